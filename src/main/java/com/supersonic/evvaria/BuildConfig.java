package com.supersonic.evvaria;

/**
 * The build's constants, as the Android build writes them for a release build of the full app.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.supersonic.evvaria";
    public static final String VERSION_NAME = "2.6.2";
    /** The demo build shows sample data and keeps sync and inspection actions off. */
    public static final boolean DEMO = false;
}
