// Stand-in for SmartRefreshLayout's RefreshLayout (not served): the type the listeners receive.
package com.scwang.smartrefresh.layout.api;

/**
 * The layout handed to OnRefreshListener / OnLoadmoreListener. The app only passes it along.
 */
public interface RefreshLayout {
}
