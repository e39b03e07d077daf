// Stand-in for a Crashlytics report model base (AutoValue, outside internal, not served).
package session.report;

public abstract class FilesPayloadBase {
}
