/*
 * Holds the views of one voicemail list row, looked up once when the holder is built, plus public
 * fields for the owning adapter and a playback thread. resetProgress and stopPlayback are suspend
 * functions that switch to the main dispatcher before running their job. clearData and syncData
 * run their job directly on the calling thread. Each job receives this holder.
 */
package app.tasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import com.fentario.ilias.R;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.recyclerview.widget.RecyclerView;
import kotlinx.coroutines.Dispatchers;

public final class VoicemailViewHolder extends RecyclerView.ViewHolder {
    public static final int STATE_IDLE = 0;
    public final VoiceMailMessageAdapter adapter;
    /**
     * Not final and starts as null; no code in this class assigns it.
     */
    public Thread playbackThread;
    public final ProgressBar progressBar;
    public final ImageView stopButton;
    public final TextView subtitleBisView;
    public final TextView subtitleView;
    public final TextView titleRightView;
    public final TextView titleView;

    public VoicemailViewHolder(VoiceMailMessageAdapter voiceMailMessageAdapter, View view) {
        super(view);
        this.adapter = voiceMailMessageAdapter;
        // checkNotNullExpressionValue throws NullPointerException when an id is missing from the
        // row layout. Each following cast throws ClassCastException if the view has another type.
        View title = view.findViewById(R.id.list_item_voicemail_title);
        Intrinsics.checkNotNullExpressionValue(title, "findViewById(...)");
        this.titleView = (TextView) title;
        View subtitle = view.findViewById(R.id.list_item_voicemail_subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitle, "findViewById(...)");
        this.subtitleView = (TextView) subtitle;
        View subtitleBis = view.findViewById(R.id.list_item_voicemail_subtitle_bis);
        Intrinsics.checkNotNullExpressionValue(subtitleBis, "findViewById(...)");
        this.subtitleBisView = (TextView) subtitleBis;
        View titleRight = view.findViewById(R.id.list_item_voicemail_title_right);
        Intrinsics.checkNotNullExpressionValue(titleRight, "findViewById(...)");
        this.titleRightView = (TextView) titleRight;
        View progress = view.findViewById(R.id.list_item_voicemail_progress);
        Intrinsics.checkNotNullExpressionValue(progress, "findViewById(...)");
        this.progressBar = (ProgressBar) progress;
        View stop = view.findViewById(R.id.list_item_voicemail_stop_button);
        Intrinsics.checkNotNullExpressionValue(stop, "findViewById(...)");
        this.stopButton = (ImageView) stop;
        // The stop button and the progress bar start hidden and take no layout space.
        stop.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
    }

    public final Object resetProgress(Continuation continuation) {
        // Runs HolderResetJob through withContext on the main dispatcher. The result is
        // COROUTINE_SUSPENDED while the job is pending, and Unit otherwise.
        Object result = BuildersKt.withContext(Dispatchers.getMain(), (scope, c) -> { new HolderResetJob(this).run(); return Unit.INSTANCE; }, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object stopPlayback(Continuation continuation) {
        // Same pattern as resetProgress, but runs ThreadInterruptCoroutine.
        Object result = BuildersKt.withContext(Dispatchers.getMain(), new ThreadInterruptCoroutine(this, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /** Shows the row's indeterminate progress (the share action's download). */
    public final void clearData() {
        // Unlike resetProgress, there is no dispatcher switch here, so the job runs on whatever
        // thread calls this.
        new HolderProgressShowJob(this).run();
    }

    /** Hides it again. */
    public final void syncData() {
        // As with clearData, the job runs on the calling thread.
        new HolderProgressHideJob(this).run();
    }
}
