/*
 * Fills, once at class load, a table indexed by AppModel.Phase ordinal: ONBOARDING, GUIDE, TOURIST
 * and ADMIN get 1 to 4 in that order, and any other phase stays 0.
 */
package unnamed;

import com.cysatec.spolokh.app.AppModel;

// Maps each AppModel.Phase ordinal to the case label used when switching on a phase
public abstract class AppPhaseOrdinalMap {
   public static final int[] PHASE_ORDINALS;

   static {
      int[] ordinals = new int[AppModel.Phase.values().length];
      // A phase constant missing at run time only leaves its own slot at 0 rather than failing
      // class loading.
      try {
         ordinals[AppModel.Phase.ONBOARDING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[AppModel.Phase.GUIDE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[AppModel.Phase.TOURIST.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[AppModel.Phase.ADMIN.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      PHASE_ORDINALS = ordinals;
   }
}
