// Stand-in for a Firebase Crashlytics report model class (AutoValue, not served).
package crashreport;

public class ThreadRecord {
}
