package com.cylaza.sdk.resource;

import android.app.Application;

/**
 * Finds the app's resources by their R name, as "R.layout._activity_splash" or "R.id.splash_ad_container".
 */
public class ResourceLookup {

    private static Application application;

    public static void init(Application application) {
        ResourceLookup.application = application;
    }

    /**
     * The id of "R.type.name", or 0 when there is none.
     */
    public static int lookup(String name) {
        String[] parts = name.split("\\.");
        return application.getResources().getIdentifier(parts[2], parts[1], application.getPackageName());
    }
}
