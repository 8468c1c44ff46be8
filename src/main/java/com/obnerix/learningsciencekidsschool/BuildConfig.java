package com.obnerix.learningsciencekidsschool;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
