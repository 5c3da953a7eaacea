package com.evtetec.datg.android.abc.analytics;

import com.evtetec.datg.groot.Oops;

public final class AnalyticsTrackerKt {
   private static final String TAG = "AnalyticsTracker";
   private static final String AYSW_LAYOUT_TITLE = "are you still watching";

   // Returns the Oops instrumentation code, or "none" for other throwables or a missing code.
   static final String getInstrumentationCode(Throwable throwable) {
      // A null throwable also fails the instanceof test, so it yields "none" rather than throwing.
      Oops oops = throwable instanceof Oops ? (Oops) throwable : null;
      if (oops != null) {
         String code = oops.instrumentationCode();
         if (code != null) {
            return code;
         }
      }

      return "none";
   }
}
