/*
 * Declares the settings and providers a host app supplies to the shared application base:
 * identifiers, channel and process name, debug, ads and policy-update switches, default preference
 * storage, and three optional provider objects for callback registration.
 */
package app.host;

import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;

import app.provider.FeatureConfig;
import app.provider.LockerFragmentProvider;
import app.provider.PopupProvider;

public interface AppConfig {
    public String getAppId();
    public String getAnalyticsKey();
    public String getChannel();
    public String getProcessName();
    public boolean isDebug();
    public boolean isAdsEnabled();
    public boolean isPolicyUpdateEnabled();
    public PreferenceProto$PreferenceStorage getPreferenceStorage();

    public LockerFragmentProvider getEventConfig();
    public FeatureConfig getFeatureConfig();
    public PopupProvider getHandlerConfig();
}
