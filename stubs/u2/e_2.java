// Stand-in for the argument of a Firebase Crashlytics task step (R8-merged, not identified, not
// served).
package u2;

public class e_2 {
}
