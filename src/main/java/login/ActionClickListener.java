package login;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import app.tasks.StopPlayerCoroutine;
import app.tasks.VoiceMailMessageAdapter;

import async.Dispatchers;

import bar.MessageBar;

import builders.BuildersKt;

import navigation.LoginLauncher;

import recycler.ItemHolder;

import support.Intrinsics;

/**
 * One listener covering three click actions chosen by kind. The runtime types of target and
 * payload must match that kind.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;     // PopupWindow, ItemHolder, or MessageBar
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
                // The casts throw ClassCastException if target or payload do not match kind 0.
                Intrinsics.checkNotNullParameter("$popupWindow", (PopupWindow)target);
                Intrinsics.checkNotNullParameter("$activity", (FragmentActivity)payload);
                ((PopupWindow)target).dismiss();
                // The popup is dismissed before the login screen is launched.
                LoginLauncher.launch(null, (FragmentActivity)payload, null, 4);
                break;
            case 1:
                Intrinsics.checkNotNullParameter("$holder", (ItemHolder)target);
                Intrinsics.checkNotNullParameter("this$0", (VoiceMailMessageAdapter)payload);
                // Stopping the player runs on the IO dispatcher and is not awaited.
                BuildersKt.launch(Intrinsics.createScope(), Dispatchers.IO,
                        new StopPlayerCoroutine((ItemHolder)target,
                                (VoiceMailMessageAdapter)payload, null), 2);
                break;
            default:
                int[] styleAttrs;
                MessageBar timer = (MessageBar)target;
                View.OnClickListener listener = (View.OnClickListener)payload;
                // The wrapped listener runs first; the bar is dismissed with code 1 afterwards.
                listener.onClick(view);
                styleAttrs = MessageBar.STYLE_ATTRS;
                timer.dispatchDismiss(1);
                break;
        }
    }
}
