package app.tasks;

import com.fentario.ilias.fragments.home.VoiceMailFragment;

/**
 * Sets the voicemail view model's loading flag to true; VoiceMailLoadingOffCoroutine clears it.
 */
public final class VoiceMailLoadingOnCoroutine extends w8.h_2 implements c9.p_2 {
    public final VoiceMailFragment fragment;

    public VoiceMailLoadingOnCoroutine(VoiceMailFragment voiceMailFragment, u8.e_2 continuation) {
        super(continuation);
        this.fragment = voiceMailFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        VoiceMailLoadingOnCoroutine voiceMailLoadingOnCoroutine = (VoiceMailLoadingOnCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        voiceMailLoadingOnCoroutine.j(unit);
        return unit;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new VoiceMailLoadingOnCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object j(Object obj) {
        v8.a_2 coroutineSingletons = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(obj);
        // This uses getVoiceMailViewModel, unlike the balance and services coroutines, which read
        // getViewModel.
        this.fragment.getVoiceMailViewModel().loading.k(Boolean.TRUE);
        return r8.i_2.a;
    }
}
