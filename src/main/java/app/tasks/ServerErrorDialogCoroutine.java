/*
 * Shows a generic server-error message dialog, using the Context held by a
 * VoiceMailMessageAdapter. Only the context and the error message are supplied: no title and no
 * button text. The body creates a dialog, so it must run on the main thread, and it reads the
 * adapter's context when it runs, not at construction.
 */
package app.tasks;

import android.content.Context;

import gms.client.DialogUtils;
import com.fentario.ilias.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ServerErrorDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Adapter whose context field hosts the dialog. It is read when the body runs.
     */
    public final VoiceMailMessageAdapter host;

    public ServerErrorDialogCoroutine(VoiceMailMessageAdapter voiceMailMessageAdapter, Continuation continuation) {
        super(2, continuation);
        this.host = voiceMailMessageAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServerErrorDialogCoroutine(this.host, continuation);
    }

    /**
     * Builds a new instance and runs the body directly, returning Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ServerErrorDialogCoroutine coroutine = (ServerErrorDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Context context = this.host.context;
        // The message string is resolved from the same context that hosts the dialog.
        DialogUtils.showMessageDialog(context, null, context.getString(R.string.message_error_server), null, null, null, null, null, false, 4090);
        return Unit.INSTANCE;
    }
}
