package app.tasks;

/**
 * Fills the dialog row with a title and subtitle and shows the subtitle. The holder must be a
 * DialogViewHolder, otherwise the casts below throw ClassCastException.
 */
public final class ShowNoticeCoroutine extends w8.h_2 implements c9.p_2 {
    public final String title;
    public final String subtitle;
    public final h1.v1_2 holder;

    public ShowNoticeCoroutine(h1.v1_2 holder, String title, String subtitle, u8.e_2 continuation) {
        super(continuation);
        this.holder = holder;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new ShowNoticeCoroutine(this.holder, this.title, this.subtitle, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ShowNoticeCoroutine coroutine = (ShowNoticeCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(result);
        // Visibility 0 is View.VISIBLE, so a subtitle hidden earlier appears again.
        h1.v1_2 holder = this.holder;
        ((DialogViewHolder) holder).titleView.setText(this.title);
        ((DialogViewHolder) holder).subtitleView.setText(this.subtitle);
        ((DialogViewHolder) holder).subtitleView.setVisibility(0);
        return r8.i_2.a;
    }
}
