/*
 * Resolves a phone number to a contact name and then updates a voicemail row on the main thread.
 * invokeSuspend asks ContactLookup for the name, then launches exactly one of two UI coroutines in
 * a new MainScope on Dispatchers.Main: ShowNoticeCoroutine when a name was found,
 * NotAContactNoticeCoroutine otherwise. The body never suspends, so the lookup runs on whichever
 * dispatcher started this coroutine; only the view writes move to the main thread.
 */
package app.tasks;

import android.content.Context;

import app.contacts.ContactLookup;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// Looks up the contact name for the number and shows it, or a "not a contact" notice.
public final class ContactNameLookupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Row to update. Its itemView supplies the Context for the lookup, and it is passed on to the
     * UI coroutines, which cast it to VoicemailViewHolder.
     */
    public final RecyclerView.ViewHolder holder;
    /**
     * Holds the phone number that is looked up. It becomes the row title when no contact matches,
     * and the subtitle when one does.
     */
    public final String name;

    public ContactNameLookupCoroutine(RecyclerView.ViewHolder holder, String str, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.name = str;
    }

    /**
     * Builds a fresh instance that carries the same holder and number, bound to the given
     * continuation; the scope argument is not stored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContactNameLookupCoroutine(this.holder, this.name, continuation);
    }

    /**
     * Creates a fresh instance and runs its body at once with Unit. Because the body never
     * suspends, the result is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContactNameLookupCoroutine coroutine = (ContactNameLookupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the coroutine was resumed with a failed Result, before any
        // lookup or view work starts.
        ResultKt.throwOnFailure(result);
        RecyclerView.ViewHolder holder = this.holder;
        Context context = holder.itemView.getContext();
        String str = this.name;
        String nameContact = ContactLookup.getContactName(context, str);
        // A null or whitespace-only name, such as "  ", counts as no match.
        if (nameContact == null || StringsKt.isBlank(nameContact)) {
            CoroutineScope scope = CoroutineScopeKt.MainScope();
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NotAContactNoticeCoroutine(holder, str, null));
        } else {
            CoroutineScope scope = CoroutineScopeKt.MainScope();
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Argument order matters here: the contact name becomes the title and the number the
            // subtitle.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowNoticeCoroutine(holder, nameContact, str, null));
        }
        return Unit.INSTANCE;
    }
}
