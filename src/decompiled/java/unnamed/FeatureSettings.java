/*
 * Immutable value holding one set of camera feature choices: the mode, the maximum bit depth,
 * video capture, stabilization, the Ultra HDR and high-speed flags, the feature-combination flags,
 * and a target FPS range with a strictness flag. copy builds a new instance that changes only the
 * combination-query flag and, depending on a mask bit, the FPS range. equals, hashCode and
 * toString each cover all ten fields, so instances with equal values behave alike as map keys.
 */
package unnamed;

import android.util.Range;

public final class FeatureSettings
{
    public final int cameraMode;
    public final byte requiredMaxBitDepth;
    public final boolean hasVideoCapture;
    public final VideoStabilization videoStabilization;
    public final boolean isUltraHdrOn;
    public final boolean isHighSpeedOn;
    public final boolean isFeatureComboInvocation;
    public final boolean requiresFeatureComboQuery;
    public final Range<Integer> targetFpsRange;
    public final boolean isStrictFpsRequired;

    public FeatureSettings(final int cameraMode, final int n, final boolean hasVideoCapture, final VideoStabilization videoStabilization, final boolean isUltraHdrOn, final boolean isHighSpeedOn, final boolean isFeatureComboInvocation, final boolean requiresFeatureComboQuery, final Range<Integer> targetFpsRange, final boolean isStrictFpsRequired) {
        this.cameraMode = cameraMode;
        // The int argument is narrowed to a byte, so values outside -128 to 127 wrap; for example,
        // 200 is stored as -56.
        this.requiredMaxBitDepth = (byte)n;
        this.hasVideoCapture = hasVideoCapture;
        this.videoStabilization = videoStabilization;
        this.isUltraHdrOn = isUltraHdrOn;
        this.isHighSpeedOn = isHighSpeedOn;
        this.isFeatureComboInvocation = isFeatureComboInvocation;
        this.requiresFeatureComboQuery = requiresFeatureComboQuery;
        this.targetFpsRange = (Range)targetFpsRange;
        this.isStrictFpsRequired = isStrictFpsRequired;
    }

    /**
     * requiresFeatureComboQuery always comes from the argument, whatever the mask, and every other
     * field except targetFpsRange is carried over from settings. For example, mask 0 installs
     * range, while mask 0x100 ignores it.
     */
    public static FeatureSettings copy(final FeatureSettings settings, final boolean requiresFeatureComboQuery, final Range range, final int mask) {
        // bit 0x100 keeps the current target FPS range
        final Range targetFpsRange = (mask & 0x100) != 0 ? settings.targetFpsRange : range;
        // The byte field widens to int here and the constructor narrows it back, so the stored
        // value stays the same.
        return new FeatureSettings(settings.cameraMode, settings.requiredMaxBitDepth, settings.hasVideoCapture, settings.videoStabilization, settings.isUltraHdrOn, settings.isHighSpeedOn, settings.isFeatureComboInvocation, requiresFeatureComboQuery, targetFpsRange, settings.isStrictFpsRequired);
    }

    @Override
    public final boolean equals(final Object o) {
        // videoStabilization is compared by reference, while targetFpsRange uses Range.equals on
        // its bounds. targetFpsRange must be non-null, or this throws.
        return this == o || (o instanceof FeatureSettings && this.cameraMode == ((FeatureSettings)o).cameraMode && this.requiredMaxBitDepth == ((FeatureSettings)o).requiredMaxBitDepth && this.hasVideoCapture == ((FeatureSettings)o).hasVideoCapture && this.videoStabilization == ((FeatureSettings)o).videoStabilization && this.isUltraHdrOn == ((FeatureSettings)o).isUltraHdrOn && this.isHighSpeedOn == ((FeatureSettings)o).isHighSpeedOn && this.isFeatureComboInvocation == ((FeatureSettings)o).isFeatureComboInvocation && this.requiresFeatureComboQuery == ((FeatureSettings)o).requiresFeatureComboQuery && this.targetFpsRange.equals(((FeatureSettings)o).targetFpsRange) && this.isStrictFpsRequired == ((FeatureSettings)o).isStrictFpsRequired);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiply-by-31 chain, using the same fields
        // as equals so that equal instances hash alike. videoStabilization and targetFpsRange must
        // be non-null here.
        final int base = Integer.hashCode(this.cameraMode) * 31;
        final int withVideo = HashCombiner.mixBoolean(HashCombiner.mixInt(this.requiredMaxBitDepth, base, 31), 31, this.hasVideoCapture);
        final int withFlags = HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixBoolean((this.videoStabilization.hashCode() + withVideo) * 31, 31, this.isUltraHdrOn), 31, this.isHighSpeedOn), 31, this.isFeatureComboInvocation), 31, this.requiresFeatureComboQuery);
        final int withRange = (this.targetFpsRange.hashCode() + withFlags) * 31;
        return Boolean.hashCode(this.isStrictFpsRequired) + withRange;
    }

    @Override
    public final String toString() {
        return "FeatureSettings(cameraMode=" + this.cameraMode + ", requiredMaxBitDepth=" + this.requiredMaxBitDepth + ", hasVideoCapture=" + this.hasVideoCapture + ", videoStabilization=" + this.videoStabilization + ", isUltraHdrOn=" + this.isUltraHdrOn + ", isHighSpeedOn=" + this.isHighSpeedOn + ", isFeatureComboInvocation=" + this.isFeatureComboInvocation + ", requiresFeatureComboQuery=" + this.requiresFeatureComboQuery + ", targetFpsRange=" + this.targetFpsRange + ", isStrictFpsRequired=" + this.isStrictFpsRequired + ')';
    }
}
