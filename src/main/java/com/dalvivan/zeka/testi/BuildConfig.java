package com.dalvivan.zeka.testi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
