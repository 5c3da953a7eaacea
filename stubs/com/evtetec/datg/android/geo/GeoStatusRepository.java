// Stand-in for the in-house geo library (android geo): the app's store of the viewer's geo status.
package com.evtetec.datg.android.geo;

import com.evtetec.datg.nebula.geo.model.Affiliate;
import com.evtetec.datg.novacorps.geo.GeoStatus;
import java.util.Date;
import java.util.List;

public interface GeoStatusRepository {
    GeoStatus getGeoStatus();
    void saveGeoStatus(GeoStatus geoStatus);
    boolean getHasValidGeoStatus();
    String getCountry();
    boolean isUsaOrTerritory();
    boolean getInEnglishRegion();
    String getDefaultLanguage();
    String getDefaultLanguageLocale();
    List<Affiliate> getAffiliates();
    List<String> getAllAffiliateIds();
    String getAffiliateId();
    String getDma();
    String getIsp();
    String getDistributionChannel();
    String getDisplayProfile();
    Date getServerTime();
}
