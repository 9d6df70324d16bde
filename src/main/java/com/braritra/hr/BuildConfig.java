package com.braritra.hr;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
