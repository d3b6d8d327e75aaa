// Stand-in for SVGAPlayer: the sound pool of SVGA animations; the stand-in plays no sound.
package com.opensource.svgaplayer;

public final class SVGASoundManager {

    private SVGASoundManager() {
    }

    public static void init() {
    }
}
