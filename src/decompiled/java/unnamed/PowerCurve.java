/*
 * CurveFunction that first turns negative input into 0, then raises it to a power. Mode 0 uses
 * 1/exponent, and any other mode uses exponent itself. With exponent 2, input 9 gives 3 in mode 0
 * and 81 in the other modes.
 */
package unnamed;

public final class PowerCurve implements CurveFunction {
    public final byte mode;
    public final double exponent;

    public PowerCurve(double d, byte b) {
        this.mode = b;
        this.exponent = d;
    }

    @Override
    public final double applyCurve(double d) {
        switch (this.mode) {
            case 0:
                return Math.pow(d < 0.0d ? 0.0d : d, 1.0d / this.exponent);
            default:
                return Math.pow(d < 0.0d ? 0.0d : d, this.exponent);
        }
    }
}
