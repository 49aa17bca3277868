/*
 * Enum of three constants with no fields or behavior beyond their declared order.
 */
package unnamed;

public enum FeatureComboMode {
    WITHOUT_FEATURE_COMBO,
    WITH_FEATURE_COMBO,
    WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT;

    private FeatureComboMode() {
    }
}
