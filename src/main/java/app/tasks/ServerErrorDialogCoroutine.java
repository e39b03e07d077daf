package app.tasks;

import android.content.Context;

import gms.client.DialogUtils;
import com.fentario.ilias.R;

/**
 * Shows the generic server error message, using the context held by the adapter. That context must
 * still be able to show a dialog.
 */
public final class ServerErrorDialogCoroutine extends w8.h_2 implements c9.p_2 {
    public final VoiceMailMessageAdapter host;

    public ServerErrorDialogCoroutine(VoiceMailMessageAdapter voiceMailMessageAdapter, u8.e_2 continuation) {
        super(continuation);
        this.host = voiceMailMessageAdapter;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new ServerErrorDialogCoroutine(this.host, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ServerErrorDialogCoroutine coroutine = (ServerErrorDialogCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(result);
        Context context = this.host.context;
        // Only the message text is supplied. The title and the other slots are null, and the
        // numeric flags are passed exactly as they stand.
        DialogUtils.showMessageDialog(context, null, context.getString(R.string.message_error_server), null, null, null, null, null, false, 4090);
        return r8.i_2.a;
    }
}
