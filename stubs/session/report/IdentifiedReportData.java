// Stand-in for a Crashlytics report model base (AutoValue, outside internal, not served).
package session.report;

public class IdentifiedReportData extends IdentifiedReport {
    public final String identifier;

    public IdentifiedReportData(String identifier) {
        this.identifier = identifier;
    }
}
