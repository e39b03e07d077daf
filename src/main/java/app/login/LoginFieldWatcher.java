/*
 * Mirrors edits in a login text field into the fragment's view model and refreshes the button
 * states after each change. fieldIndex 0 writes to username, and any other value writes to
 * password.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.fentario.ilias.fragments.LoginFragment;

public final class LoginFieldWatcher implements TextWatcher {
   public final int fieldIndex;
   public final LoginFragment fragment;

   public LoginFieldWatcher(LoginFragment loginFragment, int fieldIndex) {
      this.fieldIndex = fieldIndex;
      this.fragment = loginFragment;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
   }

   @Override
   public final void onTextChanged(CharSequence stringSubstitution, int i, int i2, int i3) {
     switch (fieldIndex) {

         case 0 -> {
            // String.valueOf turns a null sequence into the text "null" instead of throwing.
            fragment.getViewModel().username.setValue(String.valueOf(stringSubstitution));

            // The buttons are refreshed only after the view model holds the new text, so their
            // state reflects it.
            LoginFragment.updateButtonStates(fragment);
         }
         default -> {
            fragment.getViewModel().password.setValue(String.valueOf(stringSubstitution));

            LoginFragment.updateButtonStates(fragment);
         }
     }
   }
}
