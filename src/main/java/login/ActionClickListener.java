/*
 * Shared click handler whose behaviour is chosen by kind, with target and payload cast to the
 * types that kind expects. Kind 0 dismisses a popup and navigates from the activity, and kind 1
 * launches a StopPlayerCoroutine for a voicemail row on the IO dispatcher. Any other kind forwards
 * the click to a wrapped listener and then dismisses a Snackbar.
 */
package login;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import app.tasks.StopPlayerCoroutine;
import app.tasks.VoiceMailMessageAdapter;

import kotlinx.coroutines.Dispatchers;

import com.fentario.ilias.R;
import com.google.android.material.snackbar.Snackbar;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import app.billing.Navigator;

import app.tasks.VoicemailViewHolder;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; a target or payload of the wrong type for its kind fails
     * there with ClassCastException.
     */
    public final int kind;
    public final Object target;     // PopupWindow, VoicemailViewHolder, or Snackbar
    public final Object payload;    // FragmentActivity, VoiceMailMessageAdapter, or OnClickListener

    public ActionClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((PopupWindow)target, "$popupWindow");
                Intrinsics.checkNotNullParameter((FragmentActivity)payload, "$activity");
                ((PopupWindow)target).dismiss();
                Navigator.navigate(null, (FragmentActivity)payload, null, 4);
                break;
            case 1:
                Intrinsics.checkNotNullParameter((VoicemailViewHolder)target, "$holder");
                Intrinsics.checkNotNullParameter((VoiceMailMessageAdapter)payload, "this$0");
                // A new MainScope is created per click and not kept, so the launched coroutine
                // cannot be cancelled from here.
                BuildersKt.launch(CoroutineScopeKt.MainScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, c) -> new StopPlayerCoroutine((VoicemailViewHolder)target,
                                (VoiceMailMessageAdapter)payload).invoke((Continuation) c));
                break;
            default:
                int[] styleAttrs;
                Snackbar timer = (Snackbar)target;
                View.OnClickListener listener = (View.OnClickListener)payload;
                listener.onClick(view);
                styleAttrs = R.styleable.Snackbar;
                timer.dismiss();
                break;
        }
    }
}
