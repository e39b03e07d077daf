/*
 * Fills a voicemail row for a number that matched no contact: the given title, plus a fixed
 * not-a-contact notice as a visible subtitle. ContactNameLookupCoroutine launches it on
 * Dispatchers.Main after an empty lookup and passes the phone number as the title.
 */
package app.tasks;

import android.view.View;
import com.fentario.ilias.R;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NotAContactNoticeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Row to fill. It is cast to VoicemailViewHolder below, so any other holder type throws
     * ClassCastException.
     */
    public final RecyclerView.ViewHolder holder;
    /**
     * Text for the title view; ContactNameLookupCoroutine passes the looked-up number.
     */
    public final String title;

    public NotAContactNoticeCoroutine(RecyclerView.ViewHolder holder, String title, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.title = title;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotAContactNoticeCoroutine(this.holder, this.title, continuation);
    }

    /**
     * Creates a new instance and runs its body once with Unit, returning Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotAContactNoticeCoroutine coroutine = (NotAContactNoticeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The notice string is resolved from the row's own context, so no separate Context needs
        // to be captured.
        RecyclerView.ViewHolder holder = this.holder;
        ((VoicemailViewHolder) holder).titleView.setText(this.title);
        ((VoicemailViewHolder) holder).subtitleView.setText(holder.itemView.getContext().getString(R.string.notice_not_a_contact));
        ((VoicemailViewHolder) holder).subtitleView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
