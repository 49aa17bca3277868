/*
 * Decides whether the device needs extra cropping. The manufacturer or brand must match the maker
 * named in the check, the model must appear in ExtraCroppingQuirk's table, and that entry's
 * optional SDK range can narrow the answer.
 */
package unnamed;

import android.os.Build;
import android.util.Range;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class SamsungCroppingCheck {
    public static boolean needsExtraCropping() {
        String manufacturer = Build.MANUFACTURER;
        if (!manufacturer.equalsIgnoreCase("Samsung")) {
            String brand = Build.BRAND;
            if (!brand.equalsIgnoreCase("Samsung")) {
                return false;
            }
        }

        LinkedHashMap croppingQuirkModels = ExtraCroppingQuirk.a;

        String model = Build.MODEL;
        Locale locale = Locale.ROOT;

        // Locale.ROOT keeps the upper-casing independent of the device language; a null range
        // means every SDK level of that model qualifies.
        if (croppingQuirkModels.containsKey(model.toUpperCase(locale))) {
            Range versionRange = (Range) croppingQuirkModels.get(model.toUpperCase(locale));
            return versionRange != null
                    ? versionRange.contains(Build.VERSION.SDK_INT)
                    : true;
        }

        return false;
    }
}
