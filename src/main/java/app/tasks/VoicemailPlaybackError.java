/*
 * A coroutine body that shows a short toast with the voicemail playback error string. It uses the
 * context held by the given VoiceMailMessageAdapter, changes no other state and never suspends.
 */
package app.tasks;

import android.widget.Toast;

import com.fentario.ilias.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class VoicemailPlaybackError extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VoiceMailMessageAdapter this$0;

    public VoicemailPlaybackError(VoiceMailMessageAdapter voiceMailMessageAdapter, Continuation continuation) {
        super(2, continuation);
        this.this$0 = voiceMailMessageAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the adapter reference into a new instance and ignores the first argument.
        return new VoicemailPlaybackError(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result resuming the coroutine is rethrown, and then no toast is shown.
        ResultKt.throwOnFailure(obj);
        VoiceMailMessageAdapter voiceMailMessageAdapter = this.this$0;
        // The adapter's context field is used directly, for both the toast and the string lookup,
        // with no attachment check like the fragment tasks have.
        Toast.makeText(voiceMailMessageAdapter.context, voiceMailMessageAdapter.context.getString(R.string.fragment_voice_mail_cannot_play_message), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((VoicemailPlaybackError) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
