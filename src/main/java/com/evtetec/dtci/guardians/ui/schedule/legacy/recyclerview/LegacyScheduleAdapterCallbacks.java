/*
 * Declares callbacks for creating and binding LegacyScheduleViewHolder rows, for handling collapse
 * and clock time updates, and for emitting dismissals as an Observable. DefaultImpls lets callers
 * leave out view, title and images by passing a bit mask.
 */
package com.evtetec.dtci.guardians.ui.schedule.legacy.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import com.evtetec.datg.nebula.pluto.model.Image;
import com.evtetec.dtci.guardians.ui.schedule.legacy.LegacyScheduleItem;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;

public interface LegacyScheduleAdapterCallbacks {
    Observable<Unit> dismissObservable();

    void onBindViewHolder(LegacyScheduleViewHolder legacyScheduleViewHolder, LegacyScheduleItem scheduleItem, int position, int backgroundColor, int textColor, View view, String title, String subtitle, String description, String time, List<Image> images);

    void onCollapse();

    LegacyScheduleViewHolder onCreateViewHolder(ViewGroup viewGroup);

    void updateClockTime(Date date);

    public static final class DefaultImpls {
        // Fills in the Kotlin default arguments whose bits are set in the mask.
        public static void onBindViewHolder(LegacyScheduleAdapterCallbacks legacyScheduleAdapterCallbacks, LegacyScheduleViewHolder holder, LegacyScheduleItem item, int position, int backgroundColor, int textColor, View view, String title, String subtitle, String description, String time, List images, int defaultsMask, Object marker) {
            // A non-null marker signals a super call with defaults, which this path can't
            // dispatch. It throws before any binding happens.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onBindViewHolder");
            }
            // Bits 32, 64 and 1024 match parameters five, six and ten, counting from holder at
            // zero. With mask 1056, view becomes null and images an empty list, while title is
            // kept.
            legacyScheduleAdapterCallbacks.onBindViewHolder(holder, item, position, backgroundColor, textColor, (defaultsMask & 32) != 0 ? null : view, (defaultsMask & 64) != 0 ? null : title, subtitle, description, time, (defaultsMask & 1024) != 0 ? CollectionsKt.emptyList() : images);
        }
    }
}
