// Stand-in for SVGAPlayer: a decoded animation. The stand-in does not decode SVGA; it keeps the raw bytes.
package com.opensource.svgaplayer;

import androidx.annotation.NonNull;

public class SVGAVideoEntity {

    private final byte[] mData;

    public SVGAVideoEntity(@NonNull byte[] data) {
        mData = data;
    }

    @NonNull
    public byte[] getData() {
        return mData;
    }

    /** Releases the animation's images and sounds; the stand-in holds neither, so nothing to do. */
    public void clear() {
    }
}
