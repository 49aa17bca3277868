/*
 * Immutable set of auto-zoom tuning values, compared by value. builderWithDefaults fills an
 * AutoZoomOptionsBuilder with defaults and records each slot in its setFields bit mask. The static
 * block shows the intended flow: take the defaults, change a field, then call build to get an
 * instance through the constructor. equals and hashCode read every field in the same order, so
 * equal instances hash alike. All fields are final primitives, so an instance cannot change after
 * construction.
 */
package unnamed;

public final class AutoZoomOptions {
    /**
     * Shared preset equal to the defaults except that useConfidenceScore is false; assigned once
     * while the class initializes.
     */
    public static final AutoZoomOptions NO_CONFIDENCE_SCORE;
    public final byte recentFramesContainingPredictedArea;
    public final float recentFramesIou;
    public final float maxCoverage;
    public final boolean useConfidenceScore;
    public final float lowerConfidenceScore;
    public final float higherConfidenceScore;
    /**
     * Both intervals are stored as short, so only values up to 32767 ms fit; the constructor keeps
     * the low 16 bits of its long arguments.
     */
    public final short zoomIntervalInMillis;
    public final short resetIntervalInMillis;
    public final boolean enableZoomThreshold;
    public final float zoomInThreshold;
    public final float zoomOutThreshold;

    static {
        builderWithDefaults().build();
        // Defaults with confidence scoring turned off.
        AutoZoomOptionsBuilder builder = builderWithDefaults();
        builder.useConfidenceScore = false;
        // Bit 0x10 is already set by builderWithDefaults, so this OR leaves the mask unchanged;
        // only the field value differs from the defaults.
        builder.setFields |= 0x10;
        NO_CONFIDENCE_SCORE = builder.build();
    }

    /**
     * Takes wider types than it stores: the int count is narrowed to byte and both long intervals
     * to short, so 5 stays 5, but 200 becomes -56 and 40000 ms becomes -25536.
     */
    public AutoZoomOptions(
            int recentFramesContainingPredictedArea,
            float recentFramesIou,
            float maxCoverage,
            boolean useConfidenceScore,
            float lowerConfidenceScore,
            float higherConfidenceScore,
            long zoomIntervalInMillis,
            long resetIntervalInMillis,
            boolean enableZoomThreshold,
            float zoomInThreshold,
            float zoomOutThreshold) {
        this.recentFramesContainingPredictedArea = (byte) recentFramesContainingPredictedArea;
        this.recentFramesIou = recentFramesIou;
        this.maxCoverage = maxCoverage;
        this.useConfidenceScore = useConfidenceScore;
        this.lowerConfidenceScore = lowerConfidenceScore;
        this.higherConfidenceScore = higherConfidenceScore;
        this.zoomIntervalInMillis = (short) zoomIntervalInMillis;
        this.resetIntervalInMillis = (short) resetIntervalInMillis;
        this.enableZoomThreshold = enableZoomThreshold;
        this.zoomInThreshold = zoomInThreshold;
        this.zoomOutThreshold = zoomOutThreshold;
    }

    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof AutoZoomOptions) {
            AutoZoomOptions other = (AutoZoomOptions) o;
            // Floats are compared through floatToIntBits, so two NaN values count as equal while
            // 0.0f and -0.0f do not, which matches how hashCode mixes them.
            return this.recentFramesContainingPredictedArea == other.recentFramesContainingPredictedArea
                    && Float.floatToIntBits(this.recentFramesIou) == Float.floatToIntBits(other.recentFramesIou)
                    && Float.floatToIntBits(this.maxCoverage) == Float.floatToIntBits(other.maxCoverage)
                    && this.useConfidenceScore == other.useConfidenceScore
                    && Float.floatToIntBits(this.lowerConfidenceScore) == Float.floatToIntBits(other.lowerConfidenceScore)
                    && Float.floatToIntBits(this.higherConfidenceScore) == Float.floatToIntBits(other.higherConfidenceScore)
                    && this.zoomIntervalInMillis == other.zoomIntervalInMillis
                    && this.resetIntervalInMillis == other.resetIntervalInMillis
                    && this.enableZoomThreshold == other.enableZoomThreshold
                    && Float.floatToIntBits(this.zoomInThreshold) == Float.floatToIntBits(other.zoomInThreshold)
                    && Float.floatToIntBits(this.zoomOutThreshold) == Float.floatToIntBits(other.zoomOutThreshold);
        }
        return false;
    }

    public final int hashCode() {
        // Folds the fields in the same order as equals: XOR each into the running value, then
        // multiply by 1000003. Booleans contribute 1231 or 1237, the values Boolean.hashCode uses,
        // and floats contribute their bit patterns, so equal objects give equal hashes.
        return ((((((((((0xD55C2B1B ^ this.recentFramesContainingPredictedArea) * 1_000_003
                ^ Float.floatToIntBits(this.recentFramesIou)) * 1_000_003
                ^ Float.floatToIntBits(this.maxCoverage)) * 1_000_003
                ^ (this.useConfidenceScore ? 1231 : 1237)) * 1_000_003
                ^ Float.floatToIntBits(this.lowerConfidenceScore)) * 1_000_003
                ^ Float.floatToIntBits(this.higherConfidenceScore)) * 1_000_003
                ^ (int) this.zoomIntervalInMillis) * 1_000_003
                ^ (int) this.resetIntervalInMillis) * 1_000_003
                ^ (this.enableZoomThreshold ? 1231 : 1237)) * 1_000_003
                ^ Float.floatToIntBits(this.zoomInThreshold)) * 1_000_003
                ^ Float.floatToIntBits(this.zoomOutThreshold);
    }

    public final String toString() {
        return "AutoZoomOptions{recentFramesToCheck=10, " +
                "recentFramesContainingPredictedArea=" + this.recentFramesContainingPredictedArea + ", " +
                "recentFramesIou=" + this.recentFramesIou + ", " +
                "maxCoverage=" + this.maxCoverage + ", " +
                "useConfidenceScore=" + this.useConfidenceScore + ", " +
                "lowerConfidenceScore=" + this.lowerConfidenceScore + ", " +
                "higherConfidenceScore=" + this.higherConfidenceScore + ", " +
                "zoomIntervalInMillis=" + this.zoomIntervalInMillis + ", " +
                "resetIntervalInMillis=" + this.resetIntervalInMillis + ", " +
                "enableZoomThreshold=" + this.enableZoomThreshold + ", " +
                "zoomInThreshold=" + this.zoomInThreshold + ", " +
                "zoomOutThreshold=" + this.zoomOutThreshold + "}";
    }

    public static AutoZoomOptionsBuilder builderWithDefaults() {
        AutoZoomOptionsBuilder builder = new AutoZoomOptionsBuilder();
        // Starts from whatever bits a new builder already carries and adds bit 1; the other bits
        // are added once the fields are filled.
        short setFields = (short) (builder.setFields | 1);
        builder.recentFramesContainingPredictedArea = 5;
        builder.recentFramesIou = 0.25f;
        builder.maxCoverage = 0.8f;
        builder.useConfidenceScore = true;
        builder.lowerConfidenceScore = 0.5f;
        builder.higherConfidenceScore = 0.8f;
        builder.zoomIntervalInMillis = 1500;
        builder.resetIntervalInMillis = 3000;
        builder.enableZoomThreshold = true;
        builder.zoomInThreshold = 0.1f;
        builder.zoomOutThreshold = 0.05f;
        // After this step the mask holds twelve set bits, 0x001 through 0x800, marking every
        // default as explicitly set.
        builder.setFields = (short) (setFields | 2 | 4 | 8 | 0x10 | 0x20 | 0x40 | 0x80 | 0x100 | 0x200 | 0x400 | 0x800);
        return builder;
    }
}
