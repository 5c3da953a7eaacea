package com.evtetec.datg.android.androidtv.account;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.evtetec.datg.android.androidtv.model.SideBarItemContent;

import java.util.List;

/**
 * The account page: a side menu of account items, each opening its own page beside it.
 */
public interface Account {

    interface View {
        void addHeaderItems(List<SideBarItemContent> headerItems);

        void loadAppVersion(int appNameRes, int appVersionRes, String appVersion);

        void loadCopyright(int copyrightNameRes, int copyrightRes, String year);

        /**
         * Shows the page of the selected item; false when it could not be shown.
         */
        boolean updateFragment(Fragment fragment);

        void toggleLoading(boolean visible);
    }

    interface Presenter {
        void initialize();

        void selectHeaderItem(SideBarItemContent headerItem, Activity activity, String previousModuleTitle);

        void onDestroy();
    }
}
