package app.billing;

import android.content.Context;
import android.util.Log;

public final class DataRetrievalFailureCoroutine extends w8.h_2 implements c9.p_2 {
    public final boolean authError;
    public final androidx.fragment.app.a0_2 fragment;
    public final String userId;
    public final Context context;

    public DataRetrievalFailureCoroutine(Context context, androidx.fragment.app.a0_2 fragment, String userId, u8.e_2 continuation, boolean authError) {
        super(continuation);
        this.authError = authError;
        this.fragment = fragment;
        this.userId = userId;
        this.context = context;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new DataRetrievalFailureCoroutine(this.context, this.fragment, this.userId, continuation, this.authError);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((DataRetrievalFailureCoroutine) a((l9.t_2) obj, (u8.e_2) obj2)).j(r8.i_2.a);
    }

    @Override
    public final Object j(Object obj) {
        v8.a_2 coroutineSingletons = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(obj);
        String tag = DataRepository.TAG;
        androidx.fragment.app.a0_2 fragment = this.fragment;
        boolean hasFragment = fragment != null;
        boolean authError = this.authError;
        Log.e(tag, "failedDataRetrieval: called, authError=" + authError + ", fragment=" + hasFragment);
        r8.i_2 unit = r8.i_2.a;
        Context context = this.context;
        if (authError) {
            if (fragment != null && fragment.P != null) {
                fragment.X().post(new f1.e_2(context, 2));
            }
            String navigatorTag = Navigator.TAG;
            Navigator.navigate(fragment, null, this.userId, 2);
            return unit;
        }
        if (fragment != null && fragment.P != null) {
            fragment.X().post(new f1.e_2(context, 3));
        }
        return unit;
    }
}
