// Stand-in: SmartRefreshLayout's layout interface, handed to its listeners (see SmartRefreshLayout).
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
}
