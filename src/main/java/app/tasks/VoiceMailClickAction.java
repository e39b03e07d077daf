package app.tasks;

import com.fentario.ilias.fragments.home.VoiceMailFragment;

/**
 * Kind 0 runs the start loader, any other kind the restart loader.
 */
public final class VoiceMailClickAction implements refresh.RefreshListener {
    public final VoiceMailFragment fragment;
    public final int kind;

    public VoiceMailClickAction(VoiceMailFragment voiceMailFragment, int kind) {
        this.kind = kind;
        this.fragment = voiceMailFragment;
    }

    @Override
    public final void onRefresh() {
        switch(kind) {
            case 0:
                int defaultIndex = VoiceMailFragment.defaultIndex;
                VoiceMailFragment voiceMailFragment = this.fragment;
                helpers.Checks.checkParameter("this$0", voiceMailFragment);
                // Launched in the view model's scope, so the work is tied to the view model's
                // lifetime.
                launching.BuildersKt.launch(scopes.DBUtil.scopeOf(voiceMailFragment.getVoiceMailViewModel()), null, new VoiceMailStartLoader(voiceMailFragment, null), 3);
                break;
            default:
                int defaultIndex0 = VoiceMailFragment.defaultIndex;
                VoiceMailFragment voiceMailFragment0 = this.fragment;
                helpers.Checks.checkParameter("this$0", voiceMailFragment0);
                launching.BuildersKt.launch(scopes.DBUtil.scopeOf(voiceMailFragment0.getVoiceMailViewModel()), null, new VoiceMailRestartLoader(voiceMailFragment0, null), 3);
                break;
        }
    }
}
