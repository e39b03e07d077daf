// Stand-in for Material's DropdownMenuEndIconDelegate (package-private in Material 1.11, its popup
// fields private): the members that login/TouchListener's merged dropdown-touch branch calls. The app
// never builds that branch; Material runs its own copy.
package dropdown;

public class DropdownController {
    /** When the dropdown popup was last shown or hidden (dropdownPopupActivatedAt). */
    public long activatedAt;
    /** The popup's state changed since the last touch (dropdownPopupDirty). */
    public boolean dirty;

    /** Shows the popup when hidden, hides it when shown (showHideDropdown). */
    public void toggle() {
    }
}
