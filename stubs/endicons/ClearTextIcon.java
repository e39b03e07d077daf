// Stand-in for Material's ClearTextEndIconDelegate (package-private in Material 1.11): the members that
// app/tasks/ClickDispatcher's merged end-icon branch (kind 2) calls. The app never builds that branch;
// Material runs its own copy.
package endicons;

import android.widget.EditText;

public class ClearTextIcon {
    /** The text field the icon clears. */
    public EditText editText;

    /** Updates the icon's visibility after the text changed. */
    public void refresh() {
    }
}
