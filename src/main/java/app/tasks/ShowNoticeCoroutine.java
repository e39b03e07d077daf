/*
 * Fills a voicemail row with a title and a visible subtitle on the main thread.
 * ContactNameLookupCoroutine launches it when a contact name was found, passing the name as title
 * and the phone number as subtitle. NotAContactNoticeCoroutine handles numbers with no match.
 */
package app.tasks;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowNoticeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String title;
    public final String subtitle;
    /**
     * Row to fill. It must be a VoicemailViewHolder, or the casts below throw.
     */
    public final RecyclerView.ViewHolder holder;

    public ShowNoticeCoroutine(RecyclerView.ViewHolder holder, String title, String subtitle, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowNoticeCoroutine(this.holder, this.title, this.subtitle, continuation);
    }

    /**
     * Runs the body on a fresh instance straight away and returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowNoticeCoroutine coroutine = (ShowNoticeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The subtitle is made visible after its text is set, so a row whose subtitle was hidden
        // now shows it.
        RecyclerView.ViewHolder holder = this.holder;
        ((VoicemailViewHolder) holder).titleView.setText(this.title);
        ((VoicemailViewHolder) holder).subtitleView.setText(this.subtitle);
        ((VoicemailViewHolder) holder).subtitleView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
