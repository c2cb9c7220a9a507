/*
 * Holds the app-scoped name of the C2D_MESSAGE permission as a string constant.
 */
package com.welbera.live.ptvsporttv.hdstreaming.cricketapps;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.welbera.live.ptvsporttv.hdstreaming.cricketapps.permission.C2D_MESSAGE";
    }
}
