/*
 * Successful CaptureResult that carries two maps, deferred and outputSurfaceMap. Its equality,
 * hash and text form all derive from those two maps.
 */
package unnamed;

import java.util.Map;

public final class CaptureSuccess implements CaptureResult {
    public final Map deferred;
    public final Map outputSurfaceMap;

    public CaptureSuccess(Map map, Map map2) {
        this.deferred = map;
        this.outputSurfaceMap = map2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptureSuccess)) {
            return false;
        }
        CaptureSuccess captureSuccess = (CaptureSuccess) obj;
        // Uses Map.equals, so two results match when both maps hold equal entries, whatever Map
        // class backs them.
        return this.deferred.equals(captureSuccess.deferred) && this.outputSurfaceMap.equals(captureSuccess.outputSurfaceMap);
    }

    @Override
    public final int hashCode() {
        // The combination depends on order: deferred's hash times 31, plus outputSurfaceMap's
        // hash. For example, hashes 2 and 5 give 2*31+5 = 67.
        return this.outputSurfaceMap.hashCode() + this.deferred.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Success(deferred=" + this.deferred + ", outputSurfaceMap=" + this.outputSurfaceMap + ")";
    }
}
