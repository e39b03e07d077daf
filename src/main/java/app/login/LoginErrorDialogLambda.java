/*
 * Handles a one-argument callback for the login fragment, with kind choosing the behaviour. For
 * kind 0 the argument is the failed-login count. When that count is a positive multiple of five, a
 * dialog with an HTML-formatted message asks the user to contribute. Its OK action goes to
 * LoginDialogClickListener and its dismiss action to DialogDismissListener. Every other kind
 * ignores the argument and refreshes the fragment's button states. Unit is returned in all cases.
 */
package app.login;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.LoginFragment;

import gms.client.DialogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginErrorDialogLambda extends Lambda implements Function1 {
   public final int kind;
   public final LoginFragment fragment;

   public LoginErrorDialogLambda(LoginFragment loginFragment, int kind) {
      super(1);
      this.kind = kind;
      this.fragment = loginFragment;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0:
            Integer errorCount = (Integer) value;
            // A null count shows nothing, and so does 0, because of the positive check below.
            if (errorCount != null) {
               // Every fifth failed login asks the user to contribute
               if (errorCount > 0 && errorCount % 5 == 0) {
                  Context context = this.fragment.requireContext();
                  String title = this.fragment.getString(R.string.message_error_contribute_to_error_login_title);
                  String message = this.fragment.getString(R.string.message_error_contribute_to_error_login);
                  Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                  Spanned spanned;
                  // The fromHtml overload with a mode flag exists from API 24. Older devices use
                  // the single-argument form, which parses the same way as legacy mode.
                  if (Build.VERSION.SDK_INT >= 24) {
                     spanned = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
                     Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(...)");
                  } else {
                     spanned = Html.fromHtml(message);
                     Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(...)");
                  }

                  String okText = this.fragment.getString(R.string.message_error_contribute_to_error_ok);
                  String dismissText = this.fragment.getString(R.string.dialog_action_dismiss);
                  // Both listeners are built with kind 1, which selects their behaviour for this
                  // contribute dialog.
                  LoginDialogClickListener clickListener = new LoginDialogClickListener(this.fragment, 1);
                  DialogDismissListener dismissListener = new DialogDismissListener(1);
                  Intrinsics.checkNotNull(title);
                  Intrinsics.checkNotNull(okText);
                  Intrinsics.checkNotNull(dismissText);
                  DialogUtils.showDialog(context, title, null, okText, dismissText, clickListener, dismissListener, spanned, 4);
               }
            }
            break;
         case 1:
            // The inner switch has only one path, so every kind of 1 or more ends up refreshing
            // the buttons.
            switch (kind) {
               case 1:
               default:
                  LoginFragment.updateButtonStates(fragment);
                  break;
            }
            break;
         default:
            switch (kind) {
               case 1:
               default:
                  LoginFragment.updateButtonStates(fragment);
                  break;
            }
      }

      return unit;
   }
}
