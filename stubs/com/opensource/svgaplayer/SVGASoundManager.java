// Stand-in for SVGAPlayer: the sound pool of SVGA animations; the stand-in plays no sound.
package com.opensource.svgaplayer;

public final class SVGASoundManager {

    private static boolean sInitialized;

    private SVGASoundManager() {
    }

    public static void init() {
        sInitialized = true;
    }

    public static boolean isInit() {
        return sInitialized;
    }
}
