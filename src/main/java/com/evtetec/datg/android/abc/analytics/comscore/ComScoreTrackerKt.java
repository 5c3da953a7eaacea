package com.evtetec.datg.android.abc.analytics.comscore;

import com.evtetec.datg.groot.comscore.ComScoreMeasurement;
import com.evtetec.datg.nebula.ads.model.AdBreak;

import kotlin.text.StringsKt;

public final class ComScoreTrackerKt {
   private static final String TAG = "ComScoreTracker";

   // The ad break id tells its position: "pre" is a preroll, "mid" a midroll, anything else a postroll.
   static final ComScoreMeasurement.ComScoreAdType getComScoreAdType(AdBreak adBreak) {
      if(adBreak != null) {
         String id = adBreak.getId();
         // Matching ignores case, and this test runs first, so an id holding both "pre" and "mid"
         // counts as a preroll.
         if(id != null && StringsKt.contains(id, "pre", true)) {
            return ComScoreMeasurement.ComScoreAdType.PREROLL;
         }
      }

      if(adBreak != null) {
         String id = adBreak.getId();
         if(id != null && StringsKt.contains(id, "mid", true)) {
            return ComScoreMeasurement.ComScoreAdType.MIDROLL;
         }
      }

      // A null break or a null id also lands here.
      return ComScoreMeasurement.ComScoreAdType.POSTROLL;
   }
}
