// Stand-in for the TT plugin loader, written for this project: one loaded ad plugin, kept in the
// private "mPlugins" map the provider reads.
package com.bytedance.pangle.plugin;

import java.util.LinkedHashMap;
import java.util.Map;

public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();
    private final Map<String, Plugin> mPlugins = new LinkedHashMap<>();

    private PluginManager() {
        mPlugins.put("com.byted.pangle", new Plugin("com.byted.pangle", 4210));
    }

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public Plugin getPlugin(String name) {
        return mPlugins.get(name);
    }
}
