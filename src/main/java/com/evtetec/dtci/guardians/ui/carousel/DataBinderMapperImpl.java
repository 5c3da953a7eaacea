/*
 * Tells the data binding framework how to create bindings for the single carousel overlay metadata
 * layout and how to turn binding ids into names. getDataBinder checks a layout id against
 * layoutIdLookup, then matches the root view's tag before constructing
 * CarouselOverlayMetadataBindingImpl. getLayoutId goes the other way, from tag to layout id,
 * through LayoutIdLookup. Other layouts fall to the mappers returned by collectDependencies.
 */
package com.evtetec.dtci.guardians.ui.carousel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetec.dtci.guardians.ui.carousel.databinding.CarouselOverlayMetadataBindingImpl;

import com.evtetec.dtci.guardians.ui.carousel.CarouselLayouts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps the layout resource id to a local index that starts at 1. SparseIntArray.get returns 0
     * for unknown keys, which is why 0 or less means this mapper doesn't handle the layout.
     */
    private static final SparseIntArray layoutIdLookup;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIdLookup = sparseIntArray;
        sparseIntArray.put(CarouselLayouts.carouselOverlayMetadata, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // Adds the base adapters mapper as a dependency, so bindings from that library can be
        // resolved alongside this module's.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        // For example, a layout id missing from the table reads back as 0 and yields null without
        // touching the view.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (localizedLayoutId != 1) {
            return null;
        }
        // The tag must match exactly, including the _0 suffix. Any other non-null tag raises
        // IllegalArgumentException naming the tag it received.
        if ("layout/carousel_overlay_metadata_0".equals(tag)) {
            return new CarouselOverlayMetadataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_overlay_metadata is invalid. Received: " + tag);
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer num;
        // A null or unknown tag returns 0. The assignment inside the condition reads the map only
        // when tag is non-null.
        if (tag == null || (num = LayoutIdLookup.keys.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int id) {
        // Ids outside 0 to 16 return null, because SparseArray.get gives null for missing keys.
        return BrIdLookup.keys.get(id);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checks that the first view has a tag only when the layout is known. Every path that
        // doesn't throw returns null.
        if (views != null && views.length != 0 && layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    private static class BrIdLookup {
        static final SparseArray<String> keys;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(17);
            keys = sparseArray;
            sparseArray.put(0, "_all");
            sparseArray.put(1, "ctaButtonExpanded");
            sparseArray.put(2, "ctaButtonText");
            sparseArray.put(3, "descriptionText");
            sparseArray.put(4, "descriptionVisible");
            sparseArray.put(5, "iconLock");
            sparseArray.put(6, "indicatorCount");
            sparseArray.put(7, "indicatorSelectedIndex");
            sparseArray.put(8, "indicatorVisible");
            sparseArray.put(9, "leftArrowEnabled");
            sparseArray.put(10, "leftArrowVisible");
            sparseArray.put(11, "logoUrl");
            sparseArray.put(12, "rightArrowEnabled");
            sparseArray.put(13, "rightArrowVisible");
            sparseArray.put(14, "titleText");
            sparseArray.put(15, "titleVisible");
            sparseArray.put(16, "viewModel");
        }
    }

    private static class LayoutIdLookup {
        static final HashMap<String, Integer> keys;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(1);
            keys = hashMap;
            hashMap.put("layout/carousel_overlay_metadata_0", Integer.valueOf(CarouselLayouts.carouselOverlayMetadata));
        }
    }
}
