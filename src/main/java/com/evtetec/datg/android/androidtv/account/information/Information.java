/*
 * Defines a view–presenter pair in which the presenter's loadContent fills the view with sections,
 * each built from a header text resource, an icon resource, a header and its items, and the view
 * can open a privacy choices modal for a country code.
 */
package com.evtetec.datg.android.androidtv.account.information;

import android.content.Context;

import com.evtetec.datg.android.androidtv.account.information.section.SectionHeader;
import com.evtetec.datg.android.androidtv.account.information.section.SectionItem;

import java.util.List;

/**
 * Represents Information contract, between View and Presenter.
 */
public interface Information {

    interface View {
        void addSection(Integer sectionHeaderTextRes, Integer sectionIconRes,
                        SectionHeader sectionHeader, List<? extends SectionItem> items);

        Context getContext();

        void showPrivacyChoicesModal(final String countryCode);
    }

    interface Presenter {
        void loadContent();
    }
}
