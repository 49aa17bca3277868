/*
 * Capture-option unpacker that runs the base configuration first. When the
 * ImageCapturePixelHDRPlusQuirk is present and a capture mode is given, it adds a camera2
 * CONTROL_ENABLE_ZSL setting: mode 0 turns zero shutter lag on, mode 1 turns it off, and other
 * modes add nothing.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.ImageCapturePixelHDRPlusQuirk;

public final class ZslCaptureOptimizer extends OptionUnpackerBase {
    public static final ZslCaptureOptimizerCompanion Companion = new ZslCaptureOptimizerCompanion();
    public static final ZslCaptureOptimizer instance = new ZslCaptureOptimizer();

    @Override
    public final void configure(ConfigSource options, CaptureSettingsBuilder builder) {
        super.configure(options, builder);

        MutableOptionSet interactorCreator = MutableOptionSet.create();

        if (((ImageCapturePixelHDRPlusQuirk) QuirkRegistry.current().find(ImageCapturePixelHDRPlusQuirk.class)) != null
                && options.containsOption(ConfigSource.CAPTURE_MODE_OPTION)) {
            int mode = ((Integer) options.retrieveOption(ConfigSource.CAPTURE_MODE_OPTION)).intValue();
            if (mode != 0) {
                if (mode == 1) {
                    CaptureRequest.Key<Boolean> key = CaptureRequest.CONTROL_ENABLE_ZSL;
                    interactorCreator.insert(RequestOptionKeys.of(key), false);
                }
            } else {
                CaptureRequest.Key<Boolean> key = CaptureRequest.CONTROL_ENABLE_ZSL;
                interactorCreator.insert(RequestOptionKeys.of(key), true);
            }
        }
        // The wrapper is added on every call; its set is empty when the quirk or the capture mode
        // is absent, or when the mode is neither 0 nor 1.
        builder.addOptions(new OptionsWrapper(OptionSets.copyOf(interactorCreator), (byte) 10));
    }
}
