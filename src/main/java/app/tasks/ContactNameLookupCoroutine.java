package app.tasks;

import android.content.Context;

import app.contacts.ContactLookup;

// Looks up the contact name for the number and shows it, or a "not a contact" notice.
public final class ContactNameLookupCoroutine extends w8.h_2 implements c9.p_2 {
    public final h1.v1_2 holder;
    public final String name;

    public ContactNameLookupCoroutine(h1.v1_2 holder, String str, u8.e_2 continuation) {
        super(continuation);
        this.holder = holder;
        this.name = str;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new ContactNameLookupCoroutine(this.holder, this.name, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ContactNameLookupCoroutine coroutine = (ContactNameLookupCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(result);
        h1.v1_2 holder = this.holder;
        Context context = holder.a.getContext();
        String str = this.name;
        // The lookup runs inside this coroutine. Both UI outcomes are launched as separate
        // coroutines.
        String nameContact = ContactLookup.getContactName(context, str);
        // A null name and a blank name both count as not a contact.
        if (nameContact == null || k9.h_2.k0(nameContact)) {
            kotlinx.coroutines.internal.b_2 scope = i6.b_2.a();
            kotlinx.coroutines.scheduling.d_2 dispatcher = l9.c0_2.a;
            q6.a_2.l(scope, kotlinx.coroutines.internal.l_2.a, new NotAContactNoticeCoroutine(holder, str, null), 2);
        } else {
            kotlinx.coroutines.internal.b_2 scope = i6.b_2.a();
            kotlinx.coroutines.scheduling.d_2 dispatcher = l9.c0_2.a;
            // The title gets the contact name and the subtitle gets the raw value that was looked
            // up.
            q6.a_2.l(scope, kotlinx.coroutines.internal.l_2.a, new ShowNoticeCoroutine(holder, nameContact, str, null), 2);
        }
        return r8.i_2.a;
    }
}
