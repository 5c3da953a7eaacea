/*
 * Declares the Kochava tracker contract: expose the measurement object and record deep links and
 * video starts.
 */
package com.evtetec.datg.android.abc.analytics.kochava;

import com.evtetec.datg.groot.kochava.KochavaMeasurement;
import com.evtetec.datg.nebula.pluto.model.Video;

public interface Kochava {
   public interface Tracker {
      KochavaMeasurement getKochavaMeasurement();

      void trackDeepLink(String deepLink);

      void trackVideoStart(Video video);
   }
}
