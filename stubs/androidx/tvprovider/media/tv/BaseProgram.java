// Stand-in for androidx.tvprovider (served by no registry): the program fields shared by preview and watch-next rows of android.media.tv.TvContract
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.media.tv.TvContentRating;
import android.media.tv.TvContract;
import android.net.Uri;

public abstract class BaseProgram {
    final ContentValues values;

    BaseProgram(ContentValues values) {
        this.values = values;
    }

    static ContentValues readRow(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return values;
    }

    public long getId() {
        Long id = values.getAsLong(TvContract.PreviewPrograms._ID);
        return id == null ? -1 : id;
    }

    public String getInternalProviderId() {
        return values.getAsString(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID);
    }

    public boolean isBrowsable() {
        Integer browsable = values.getAsInteger(TvContract.PreviewPrograms.COLUMN_BROWSABLE);
        return browsable != null && browsable == 1;
    }

    public ContentValues toContentValues() {
        return new ContentValues(values);
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        final ContentValues values = new ContentValues();

        /**
         * Every value is stored as its string form, or as null; androidx.tvprovider's builders put
         * ints and longs into ContentValues as numbers.
         */
        T put(String column, Object value) {
            values.put(column, value == null ? null : value.toString());
            return (T) this;
        }

        public T setType(int type) {
            return put(TvContract.PreviewPrograms.COLUMN_TYPE, type);
        }

        public T setTitle(String title) {
            return put(TvContract.PreviewPrograms.COLUMN_TITLE, title);
        }

        public T setEpisodeTitle(String episodeTitle) {
            return put(TvContract.PreviewPrograms.COLUMN_EPISODE_TITLE, episodeTitle);
        }

        public T setDescription(String description) {
            return put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description);
        }

        public T setPosterArtUri(Uri posterArtUri) {
            return put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, posterArtUri);
        }

        public T setIntentUri(Uri intentUri) {
            return put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, intentUri);
        }

        public T setInteractionType(int interactionType) {
            return put(TvContract.PreviewPrograms.COLUMN_INTERACTION_TYPE, interactionType);
        }

        public T setInternalProviderId(String internalProviderId) {
            return put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, internalProviderId);
        }

        /**
         * A null array throws here, whereas androidx.tvprovider stores null for a null or empty
         * array.
         */
        public T setContentRatings(TvContentRating[] contentRatings) {
            StringBuilder ratings = new StringBuilder();
            for (TvContentRating rating : contentRatings) {
                ratings.append(ratings.length() == 0 ? "" : ",").append(rating.flattenToString());
            }
            return put(TvContract.PreviewPrograms.COLUMN_CONTENT_RATING, ratings);
        }

        public T setDurationMillis(int durationMillis) {
            return put(TvContract.PreviewPrograms.COLUMN_DURATION_MILLIS, durationMillis);
        }

        public T setAvailability(int availability) {
            return put(TvContract.PreviewPrograms.COLUMN_AVAILABILITY, availability);
        }

        public T setEpisodeNumber(int episodeNumber) {
            return put(TvContract.PreviewPrograms.COLUMN_EPISODE_DISPLAY_NUMBER, episodeNumber);
        }

        public T setSeasonNumber(int seasonNumber) {
            return put(TvContract.PreviewPrograms.COLUMN_SEASON_DISPLAY_NUMBER, seasonNumber);
        }

        /** A null number clears the column; the int form, for platforms before N, is not kept by this stand-in. */
        public T setEpisodeNumber(String number, int numberAsInt) {
            return put(TvContract.PreviewPrograms.COLUMN_EPISODE_DISPLAY_NUMBER, number);
        }

        public T setSeasonNumber(String number, int numberAsInt) {
            return put(TvContract.PreviewPrograms.COLUMN_SEASON_DISPLAY_NUMBER, number);
        }

        public T setLastPlaybackPositionMillis(int lastPlaybackPositionMillis) {
            return put(TvContract.PreviewPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS, lastPlaybackPositionMillis);
        }
    }
}
