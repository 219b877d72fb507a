/*
 * Plain holder for one listed app: its title, store link and icon URL.
 */
package com.midedor.localemorepro;

final class MoreAppInfo {
    final MoreApp app;

    MoreAppInfo(final MoreApp app) {
        this.app = app;
    }
    public String title;
    public String storeUrl;
    public String iconUrl;
}
