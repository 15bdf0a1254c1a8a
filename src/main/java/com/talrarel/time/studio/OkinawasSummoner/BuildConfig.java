package com.talrarel.time.studio.OkinawasSummoner;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
