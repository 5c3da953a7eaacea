// Stand-in for the device's TV provider (android.media.tv.TvContract): channels, preview programs and Watch Next programs kept in memory; a program the user removes (browsable set to 0) is told to its app.
package com.android.providers.tv;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.tv.TvContract;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TvProvider extends ContentProvider {
    private static final String CHANNEL = "channel";
    private static final String PREVIEW_PROGRAM = "preview_program";
    private static final String WATCH_NEXT_PROGRAM = "watch_next_program";

    /**
     * Rows live only in memory and are lost with the process, unlike the platform provider, which
     * keeps them in a database.
     */
    private final Map<String, TreeMap<Long, ContentValues>> tables = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        tables.put(CHANNEL, new TreeMap<>());
        tables.put(PREVIEW_PROGRAM, new TreeMap<>());
        tables.put(WATCH_NEXT_PROGRAM, new TreeMap<>());
        return true;
    }

    private TreeMap<Long, ContentValues> table(Uri uri) {
        TreeMap<Long, ContentValues> table = tables.get(uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0));
        if (table == null) throw new IllegalArgumentException("Unknown URI " + uri);
        return table;
    }

    /** The rows the URI names: one by its id, or all of its table. */
    private List<Long> ids(Uri uri) {
        TreeMap<Long, ContentValues> table = table(uri);
        if (uri.getPathSegments().size() < 2) return new ArrayList<>(table.keySet());
        long id = ContentUris.parseId(uri);
        List<Long> ids = new ArrayList<>();
        if (table.containsKey(id)) ids.add(id);
        return ids;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        TreeMap<Long, ContentValues> table = table(uri);
        List<Long> ids = ids(uri);
        String[] columns = projection;
        if (columns == null) {
            Set<String> all = new LinkedHashSet<>();
            all.add(TvContract.BaseTvColumns._ID);
            for (Long id : ids) all.addAll(table.get(id).keySet());
            columns = all.toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Long id : ids) {
            ContentValues row = table.get(id);
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        long id = nextId++;
        row.put(TvContract.BaseTvColumns._ID, id);
        row.put(TvContract.BaseTvColumns.COLUMN_PACKAGE_NAME, getCallingPackage() != null ? getCallingPackage() : getContext().getPackageName());
        if (!row.containsKey(TvContract.Channels.COLUMN_BROWSABLE)) row.put(TvContract.Channels.COLUMN_BROWSABLE, 1);
        table(uri).put(id, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        TreeMap<Long, ContentValues> table = table(uri);
        List<Long> ids = ids(uri);
        for (Long id : ids) {
            ContentValues row = table.get(id);
            boolean wasBrowsable = Integer.valueOf(1).equals(row.getAsInteger(TvContract.Channels.COLUMN_BROWSABLE));
            row.putAll(values);
            boolean removed = wasBrowsable && Integer.valueOf(0).equals(row.getAsInteger(TvContract.Channels.COLUMN_BROWSABLE));
            if (removed && table == tables.get(PREVIEW_PROGRAM)) {
                tell(row, TvContract.ACTION_PREVIEW_PROGRAM_BROWSABLE_DISABLED, TvContract.EXTRA_PREVIEW_PROGRAM_ID, id);
            } else if (removed && table == tables.get(WATCH_NEXT_PROGRAM)) {
                tell(row, TvContract.ACTION_WATCH_NEXT_PROGRAM_BROWSABLE_DISABLED, TvContract.EXTRA_WATCH_NEXT_PROGRAM_ID, id);
            }
        }
        return ids.size();
    }

    private void tell(ContentValues row, String action, String extra, long id) {
        getContext().sendBroadcast(new Intent(action).setPackage(row.getAsString(TvContract.BaseTvColumns.COLUMN_PACKAGE_NAME)).putExtra(extra, id));
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        TreeMap<Long, ContentValues> table = table(uri);
        List<Long> ids = ids(uri);
        for (Long id : ids) table.remove(id);
        return ids.size();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
