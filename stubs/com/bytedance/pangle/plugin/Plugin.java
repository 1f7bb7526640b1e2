// Stand-in for the TT plugin loader's plugin record, written for this project (see PluginManager).
package com.bytedance.pangle.plugin;

public class Plugin {
    private final String name;
    private final int version;

    public Plugin(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public boolean isLoaded() {
        return true;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return name + ":" + version;
    }
}
