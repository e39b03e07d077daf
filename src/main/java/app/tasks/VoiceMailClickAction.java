/*
 * Pull-to-refresh listener for the voicemail screen: kind 0 launches the start loader and any
 * other kind launches the restart loader, each as a coroutine in the voicemail view model's scope.
 */
package app.tasks;

import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentario.ilias.fragments.home.VoiceMailFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VoiceMailClickAction implements SwipeRefreshLayout.OnRefreshListener {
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
                int defaultIndex = VoiceMailFragment.DEFAULT_INDEX;
                VoiceMailFragment voiceMailFragment = this.fragment;
                Intrinsics.checkNotNullParameter(voiceMailFragment, "this$0");
                // viewModelScope is cancelled when the view model is cleared, so a pending load
                // stops with it; launch returns at once and the load runs asynchronously.
                BuildersKt.launch(ViewModelKt.getViewModelScope(voiceMailFragment.getVoiceMailViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> VoiceMailStartLoaderKt.VoiceMailStartLoader(voiceMailFragment, (Continuation) c));
                break;
            default:
                int defaultIndex0 = VoiceMailFragment.DEFAULT_INDEX;
                VoiceMailFragment voiceMailFragment0 = this.fragment;
                Intrinsics.checkNotNullParameter(voiceMailFragment0, "this$0");
                // Each refresh launches a new coroutine without cancelling earlier ones, so
                // repeated pulls can overlap.
                BuildersKt.launch(ViewModelKt.getViewModelScope(voiceMailFragment0.getVoiceMailViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> VoiceMailRestartLoaderKt.VoiceMailRestartLoader(voiceMailFragment0, (Continuation) c));
                break;
        }
    }
}
