// Stand-in for an R8-merged Crashlytics internal (not served): the holder whose field k carries the
// app Context when Crashlytics detects the development platform (app/widget3/WidgetDataBuilder kind 9).
package v3;

public class n_2 {
    public Object k;
}
