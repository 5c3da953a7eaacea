/*
 * Shows a ScheduleView in a Robolectric activity and checks where its cells and timeline segments
 * land, with a configuration of 150 px per 30-minute segment. The scheduleView helper builds and
 * initializes the view. The first test sets a window from 30 minutes before to 90 minutes after
 * the view's current time, attaches a timeline adapter and a list adapter with one category row
 * and two channel rows, idles the main looper, and reads each cell's left edge through cellStarts.
 * The second test moves the start past the end and expects the timeline to hold no segment.
 */
package com.evtetec.dtci.guardians.ui.schedule;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleListAdapter;
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleRowViewHolder;
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleTimelineAdapter;
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleViewHolder;
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.TitleViewHolder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduleViewTest {
    private static final long MINUTE = 60_000;

    /**
     * Builds an item from a start time in ms and a length in minutes converted with MINUTE; every
     * other argument is null or false.
     */
    private static ScheduleItem item(long start, int minutes, String title) {
        return new ScheduleItem(start, minutes * MINUTE, null, null, null, title, null, null, null, null, null, null, false,
                null, null, null, null, null, null, null, null);
    }

    @Test
    public void itemsLandAtTheirTimesInTheirChannelRows() {
        // 150 px per 30-minute segment: 5 px a minute
        ScheduleConfiguration configuration = new ScheduleConfiguration(0, 0, 150f, 30, false, false, false);
        ScheduleView scheduleView = scheduleView(configuration);
        Activity activity = (Activity) scheduleView.getContext();
        long now = scheduleView.getCurrentTime();
        // The window depends on the view's own current time, so it is set only after the view
        // exists; now minus 30 to now plus 90 minutes is 120 minutes, which is four segments.
        configuration.setStartTime(now - 30 * MINUTE);
        configuration.setEndTime(now + 90 * MINUTE);

        // Adapter position 0 is the category title, and positions 1 and 2 are the channel rows
        // that cellStarts reads; Channel A fills the window with 30 + 60 + 30 minutes and Channel
        // B with 60 + 60.
        List<ScheduleHelper> rows = new ArrayList<>(Arrays.asList(
                new ScheduleCategoryRow("news", "News"),
                new ScheduleItemListRow(Arrays.asList(item(now - 30 * MINUTE, 30, "A1"), item(now, 60, "A2"), item(now + 60 * MINUTE, 30, "A3")),
                        configuration.getStartTime(), configuration.getEndTime(), null, "Channel A", null, null, null),
                new ScheduleItemListRow(Arrays.asList(item(now - 30 * MINUTE, 60, "B1"), item(now + 30 * MINUTE, 60, "B2")),
                        configuration.getStartTime(), configuration.getEndTime(), null, "Channel B", null, null, null)));
        scheduleView.setColumnHeaderAdapter(new ScheduleTimelineAdapter(configuration, R.layout.schedule_timeline_item));
        scheduleView.setScheduleAdapter(new ScheduleListAdapter(scheduleView, rows, configuration, Glide.with(activity), null,
                R.layout.schedule_category_row, R.layout.schedule_row, R.layout.schedule_item, null, false));
        // Runs the work posted to the main looper, so the view holders and cell positions read
        // below exist.
        ShadowLooper.idleMainLooper();

        RecyclerView grid = scheduleView.getScheduleRecyclerView();
        assertEquals("News", ((TitleViewHolder) grid.findViewHolderForAdapterPosition(0)).getTitleView().getText().toString());
        // Each row is scrolled so that the current time is at its leading edge; a cell is 5 px a minute wide, plus a 1 px divider.
        Map<String, Integer> a = cellStarts(grid, 1);
        assertEquals(Integer.valueOf(0), a.get("A2"));
        // A3 starts 60 minutes after now: A2's 60 minutes give 300 px, plus the 1 px divider, so
        // 301.
        assertEquals(Integer.valueOf(301), a.get("A3"));
        Map<String, Integer> b = cellStarts(grid, 2);
        // B1 starts 30 minutes before now, so its edge is 30 × 5 = 150 px left of the leading
        // edge.
        assertEquals(Integer.valueOf(-150), b.get("B1"));
        // B1's 60 minutes give 300 px, plus 1 px of divider, so 301, less the 150 px that B1
        // reaches back before now, gives 151.
        assertEquals(Integer.valueOf(151), b.get("B2"));
        // The timeline shows the segment of the current time at its leading edge.
        RecyclerView timeline = scheduleView.findViewById(R.id.columnHeaderRecycler);
        ScheduleViewHolder first = (ScheduleViewHolder) timeline.getChildViewHolder(timeline.getChildAt(0));
        // The window starts at now minus 30 minutes and segments last 30 minutes, so the second
        // segment begins exactly at now, and it is the first child.
        assertEquals(now, first.getTimeMs());
        assertEquals(0, first.itemView.getLeft());
        assertEquals(150, first.itemView.getWidth());
    }

    @Test
    public void movingTheStartPastTheTimelineDropsEverySegment() {
        ScheduleConfiguration configuration = new ScheduleConfiguration(0, 0, 150f, 30, false, false, false);
        ScheduleView scheduleView = scheduleView(configuration);
        long now = scheduleView.getCurrentTime();
        configuration.setStartTime(now);
        configuration.setEndTime(now + 60 * MINUTE);
        ScheduleTimelineAdapter timeline = new ScheduleTimelineAdapter(configuration, R.layout.schedule_timeline_item);
        scheduleView.setColumnHeaderAdapter(timeline);

        // The start moves to now plus 120 minutes, past the end at now plus 60 minutes, so the
        // window has no time left for any segment.
        scheduleView.updateStartTime2(now + 120 * MINUTE);

        assertEquals(0, timeline.getItemCount());
    }

    /** A schedule view shown in an activity, initialized with [configuration] and an empty title. */
    private static ScheduleView scheduleView(ScheduleConfiguration configuration) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScheduleView scheduleView = new ScheduleView(activity);
        // The view is placed in the activity before initialize runs; its title is a 0 × 0 View, so
        // it takes no room if laid out.
        activity.setContentView(scheduleView);
        View title = new View(activity);
        title.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        scheduleView.initialize(title, configuration, null, false, 0, 0);
        return scheduleView;
    }

    private static Map<String, Integer> cellStarts(RecyclerView grid, int row) {
        // Only children that are currently laid out are read, so a cell recycled off screen has no
        // entry, and a repeated title keeps the last cell's edge.
        RecyclerView cells = ((ScheduleRowViewHolder) grid.findViewHolderForAdapterPosition(row)).getRowRecycler();
        Map<String, Integer> starts = new HashMap<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            View cell = cells.getChildAt(i);
            // Keys each cell by the first line of its title text, since the title view may hold
            // more after a line break.
            String title = ((ScheduleViewHolder) cells.getChildViewHolder(cell)).getTitle().getText().toString().split("\n")[0];
            starts.put(title, cell.getLeft());
        }
        return starts;
    }
}
