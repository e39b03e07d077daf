package app.tasks;

import com.fentario.ilias.R;

/**
 * Puts the value into the title and the not-a-contact notice into the subtitle. The holder must be
 * a DialogViewHolder, otherwise the casts throw ClassCastException.
 */
public final class NotAContactNoticeCoroutine extends w8.h_2 implements c9.p_2 {
    public final h1.v1_2 holder;
    public final String title;

    public NotAContactNoticeCoroutine(h1.v1_2 holder, String title, u8.e_2 continuation) {
        super(continuation);
        this.holder = holder;
        this.title = title;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new NotAContactNoticeCoroutine(this.holder, this.title, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        NotAContactNoticeCoroutine coroutine = (NotAContactNoticeCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(result);
        h1.v1_2 holder = this.holder;
        ((DialogViewHolder) holder).titleView.setText(this.title);
        ((DialogViewHolder) holder).subtitleView.setText(holder.a.getContext().getString(R.string.notice_not_a_contact));
        ((DialogViewHolder) holder).subtitleView.setVisibility(0);
        return r8.i_2.a;
    }
}
