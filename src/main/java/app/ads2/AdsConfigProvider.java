/*
 * Builds the full default storage with every page enabled, then returns the ads configuration
 * parsed from its key_ads_configuration bytes.
 */
package app.ads2;

import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsConfiguration;

/**
 * The demo ads configuration of the ad test screen: the one bundled with the app's default
 * settings (PreferenceStorageFactory).
 */
public final class AdsConfigProvider {
    public static UniAdsProto$AdsConfiguration buildConfiguration() {
        try {
            for (PreferenceProto$PreferenceItem item : PreferenceStorageFactory.INSTANCE.buildStorage(true).items) {
                if ("key_ads_configuration".equals(item.key)) {
                    return UniAdsProto$AdsConfiguration.parseFrom(item.getBytesValue());
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when the key is absent or when building or parsing throws: the result is an
        // empty configuration, never null.
        return new UniAdsProto$AdsConfiguration();
    }
}
