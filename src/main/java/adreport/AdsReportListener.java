/*
 * Two callbacks with the same shape, one per stage, each carrying the ad, an error code, an event
 * type and integer parameters.
 */
package adreport;

import com.zenralix.uniads.Ad;

import java.util.Map;

/**
 * Receives the result of each ad load and show, for the key-event report.
 */
public interface AdsReportListener {
    void reportShow(Ad ad, int error, int eventType, Map<String, Integer> params);

    void reportLoad(Ad ad, int error, int eventType, Map<String, Integer> params);
}
