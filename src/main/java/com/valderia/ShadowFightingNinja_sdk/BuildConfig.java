package com.valderia.ShadowFightingNinja_sdk;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
