/*
 * Holds the single AnalysisManager, created when this holder class is first initialized.
 */
package unnamed;

final class AnalysisManagerHolder {
    static final AnalysisManager INSTANCE = new AnalysisManager();
}
