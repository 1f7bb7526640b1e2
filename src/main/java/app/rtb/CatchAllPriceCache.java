/*
 * Fetches catch-all ceiling and floor prices for an ad slot from a remote proto endpoint. It keeps
 * the last good answer per slot in SharedPreferences together with its save time. fetchPrice posts
 * the request with the current appKey, stores a successful result and falls back to defaultPrice
 * on any failure. loadPrice then serves the stored pair for one day, and setAppKey affects only
 * later posts.
 */
package app.rtb;

import android.app.Application;
import android.content.SharedPreferences;

import com.zenralix.matrix.ProtoHttpClient;
import com.zenralix.uniads.proto.nano.RTBProto$RTBCatchAllPriceRequest;
import com.zenralix.uniads.proto.nano.RTBProto$RTBCatchAllPriceResponse;

import java.util.Locale;

public class CatchAllPriceCache {
    public final Application application;
    public String appKey;

    public CatchAllPriceCache(Application application, String appKey) {
        this.application = application;
        this.appKey = appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * The slotId is only used as the storage key; the request itself carries just the keywords.
     * Failed or throwing calls are not stored, so the next loadPrice still misses.
     */
    public RTBProto$RTBCatchAllPriceResponse fetchPrice(String slotId, String[] indexes) {
        RTBProto$RTBCatchAllPriceRequest req = new RTBProto$RTBCatchAllPriceRequest();
        req.keywords = indexes;
        try {
            ProtoHttpClient.HttpProtoResult response = ProtoHttpClient.postProto(application, appKey, req, RTBProto$RTBCatchAllPriceResponse.class);
            if (response.isSuccess()) {
                savePrice(slotId, (RTBProto$RTBCatchAllPriceResponse) response.getResult());
                return (RTBProto$RTBCatchAllPriceResponse) response.getResult();
            }
            return defaultPrice();
        } catch (Throwable th) {
            th.printStackTrace();
            return defaultPrice();
        }
    }

    /**
     * A ceiling of 0 with a floor of Float.MAX_VALUE is the fallback returned whenever a fetch
     * fails, and fetchPrice never stores it.
     */
    public final RTBProto$RTBCatchAllPriceResponse defaultPrice() {
        RTBProto$RTBCatchAllPriceResponse price = new RTBProto$RTBCatchAllPriceResponse();
        price.ceilPrice = 0.0f;
        price.floorPrice = Float.MAX_VALUE;
        return price;
    }

    // Returns the stored prices only if they were saved within the last day and are not both zero.
    public RTBProto$RTBCatchAllPriceResponse loadPrice(String slotId) {
        // Unsaved keys read as 0, so a slot with no stored data fails the check below and yields
        // null. The 86400000 ms window is 24 hours, and a timestamp ahead of the current clock is
        // also rejected.
        SharedPreferences prefs = this.application.getSharedPreferences("uniads_rtb_catch_all", 4);
        long ts = prefs.getLong(String.format(Locale.ROOT, "%1$s_timestamp", slotId), 0L);
        float low = prefs.getFloat(String.format(Locale.ROOT, "%1$s_low", slotId), 0.0f);
        float high = prefs.getFloat(String.format(Locale.ROOT, "%1$s_high", slotId), 0.0f);
        long now = System.currentTimeMillis();
        if (now >= ts && now - ts <= 86400000 && (low != 0.0f || high != 0.0f)) {
            RTBProto$RTBCatchAllPriceResponse priceData = new RTBProto$RTBCatchAllPriceResponse();
            priceData.ceilPrice = low;
            priceData.floorPrice = high;
            return priceData;
        }
        return null;
    }

    public final void savePrice(String slotId, RTBProto$RTBCatchAllPriceResponse info) {
        SharedPreferences.Editor editor = this.application.getSharedPreferences("uniads_rtb_catch_all", 4).edit();
        String tsKey = String.format(Locale.ROOT, "%1$s_timestamp", slotId);
        String lowKey = String.format(Locale.ROOT, "%1$s_low", slotId);
        String highKey = String.format(Locale.ROOT, "%1$s_high", slotId);
        // ceilPrice goes to the _low key and floorPrice to the _high key, matching how loadPrice
        // reads them back. apply writes asynchronously.
        editor.putLong(tsKey, System.currentTimeMillis()).putFloat(lowKey, info.ceilPrice).putFloat(highKey, info.floorPrice).apply();
    }
}
