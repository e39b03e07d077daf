// Stand-in for Material's PasswordToggleEndIconDelegate (package-private in Material 1.11): the members
// that app/tasks/ClickDispatcher's merged end-icon branch (kind 4) calls. The app never builds that
// branch; Material runs its own copy.
package endicons;

import android.widget.EditText;

public class PasswordIcon {
    /** The password field whose masking the icon toggles. */
    public EditText textView;

    /** Updates the icon's checked state after the masking changed. */
    public void refresh() {
    }
}
