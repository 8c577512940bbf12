// Stand-in for the Appodeal ads SDK (com.appodeal.ads), which no registry serves: the calls the
// SDK makes, showing no ad. The banner view is an empty view that takes no space.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.appodeal.ads.utils.Log;

public final class Appodeal {

    public static final int BANNER_VIEW = 64;
    public static final int INTERSTITIAL = 3;

    private Appodeal() {
    }

    public static void setLogLevel(Log.LogLevel logLevel) {
    }

    public static void muteVideosIfCallsMuted(boolean muted) {
    }

    public static void initialize(Context context, String appKey, int adTypes) {
    }

    public static void setAutoCache(int adTypes, boolean autoCache) {
    }

    public static View getBannerView(Context context) {
        View view = new View(context);
        view.setVisibility(View.GONE);
        return view;
    }

    /**
     * This always returns false, so callers never show an ad, whereas the real SDK reports whether
     * a loaded ad can be shown.
     */
    public static boolean canShow(int adTypes, String placement) {
        return false;
    }

    public static boolean show(Activity activity, int adTypes, String placement) {
        return false;
    }
}
