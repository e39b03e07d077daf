// Stand-in for Material's DropdownMenuEndIconDelegate (package-private in Material 1.11): the member that
// app/tasks/ClickDispatcher's merged end-icon branch (kind 3) calls. The app never builds that branch;
// Material runs its own copy.
package endicons;

public class DropdownIcon {
    /** Shows the dropdown when hidden, hides it when shown (showHideDropdown). */
    public void toggle() {
    }
}
