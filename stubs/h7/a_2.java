// Stand-in for Firebase Crashlytics Settings.FeatureFlagData (not served).
package h7;

public final class a_2 {
    public final boolean collectReports;
    public final boolean collectAnrs;

    public a_2(boolean collectReports, boolean collectAnrs) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
    }
}
