// Stand-in for MagicIndicator: blends two ARGB colours channel by channel.
package net.lucode.hackware.magicindicator.buildins;

public final class ArgbEvaluatorHolder {

    private ArgbEvaluatorHolder() {
    }

    /** fraction 0 gives startValue, 1 gives endValue. */
    public static int eval(float fraction, int startValue, int endValue) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int from = (startValue >>> shift) & 0xff;
            int to = (endValue >>> shift) & 0xff;
            result |= (Math.round(from + (to - from) * fraction) & 0xff) << shift;
        }
        return result;
    }
}
