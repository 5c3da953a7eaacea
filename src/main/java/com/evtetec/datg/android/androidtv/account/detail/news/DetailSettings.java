package com.evtetec.datg.android.androidtv.account.detail.news;

import java.util.List;

import kotlin.Pair;

/**
 * A page of the product's settings: the choices of one entry (local stations, or taking part in Nielsen
 * measurement), each a check box.
 */
public interface DetailSettings {

    interface View {
        /**
         * Each choice is its label and whether it is ticked.
         */
        void loadChoices(List<Pair<String, Boolean>> choices);
    }

    interface Presenter {
        void initialize();

        void onChoiceChanged(int position, boolean checked);

        void onDestroy();
    }
}
