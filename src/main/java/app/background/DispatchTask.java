/*
 * Packs many small deferred actions into one Runnable. Each instance holds a task id, a target and
 * a payload, and run() switches on the id to cast the two objects to the types that id expects and
 * perform that one action. The id must match the objects passed in: each case casts without
 * checking, so a mismatch fails with a ClassCastException. Ids 0 and 7 are the queue wrappers that
 * SerialExecutor creates; they run the payload and then tell the executor to start its next queued
 * task. Other ids deliver callbacks, update views or LiveData, finish jobs or complete results,
 * and any id without a case of its own goes to the default branch.
 */
package app.background;

import android.view.View;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q1_2;
import androidx.fragment.app.strictmode.Violation;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.profileinstaller.ProfileInstaller;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.others.ProFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.e1_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import com.fentario.ilias.BuildConfig;
import app.billing.Navigator;
import app.tasks.HolderLoadJob;
import app.tasks.HomeSupport;
import app.tasks.OwnerRefresherKt;
import app.tasks.OwnerSecondaryRefresherKt;
import app.tasks.UsageViewHolder;
import app.tasks.VoiceMailMessageAdapter;
import app.tasks.VoicemailViewHolder;
import app.splash.AuthStateViewModel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// Shared runnable whose action is picked by taskId; target and payload are the captured values.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). It is fixed at construction, so an instance performs the same
     * action each time it runs.
     */
    public final int taskId;
    /**
     * Its type depends on taskId: for example a Runnable for ids 0 and 7, or a Context for ids 5
     * and 18.
     */
    public final Object payload;
    /**
     * Usually the object the action is performed on; for ids 0 and 7 it is the SerialExecutor to
     * advance once the payload has run.
     */
    public final Object target;

    /**
     * Used by SerialExecutor in its non-zero mode. It fixes taskId at 7, whose branch runs payload
     * and then calls the executor's runNext().
     */
    public DispatchTask(SerialExecutor executor, Runnable payload) {
        this.taskId = 7;
        this.payload = payload;
        this.target = executor;
    }

    /**
     * Precondition: provider.b still holds the sentinel w6.o_2.d. After one call b holds result,
     * so a second call finds b no longer equal to d and throws.
     */
    private final void deliverProvided() {
        w6.o_2 provider = (w6.o_2) this.target;
        r7.c_2 result = (r7.c_2) this.payload;
        if (provider.b != w6.o_2.d) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        r7.a_2 previous;
        // The read and clear of a and the store of b happen together under the provider's monitor,
        // so other code synchronized on the provider sees either the old pair or the new pair,
        // never a mix.
        synchronized (provider) {
            previous = provider.a;
            provider.a = null;
            provider.b = result;
        }
        // Called after the synchronized block, so l() runs without the provider's monitor held.
        previous.l(result);
    }

    private final void addResult() {
        w6.n_2 provider = (w6.n_2) this.target;
        r7.c_2 result = (r7.c_2) this.payload;
        // Until b exists the unresolved result is kept in a. Once b is set, result.get() is added
        // to it directly. The monitor makes the null check and the add one step for other code
        // synchronized on the provider.
        synchronized (provider) {
            if (provider.b == null) {
                provider.a.add(result);
            } else {
                provider.b.add(result.get());
            }
        }
    }

    @Override
    public final void run() {
        int id = this.taskId;
        // Stays null unless id 11 finds a formatted price, so the LiveData receives null when
        // either the details or the offer is missing.
        String s = null;
        switch (id) {
            case 0: {
                SerialExecutor executor = (SerialExecutor) this.target;
                Runnable runnable = (Runnable) this.payload;
                // getClass() is called only to throw a NullPointerException early when executor is
                // null; the same pattern is used in cases 5, 6, 16, 17 and the default branch.
                executor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.runNext();
                }
            }
            case 1:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.payload);
                return;
            case 2: {
                androidx.fragment.app.i_2 transition = (androidx.fragment.app.i_2) this.target;
                q1_2 operation = (q1_2) this.payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transition, "$transitionInfo");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "$operation");
                // b() is called first. The verbose message is built only when FragmentManager
                // logging at level 2 is enabled.
                transition.b();
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                    return;
                }
                return;
            }
            case 4: {
                String policyName = (String) this.target;
                Violation violation = (Violation) this.payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(violation, "$violation");
                // Logs first so the policy name is recorded, then rethrows, so the violation
                // escapes run() on whichever thread runs this task.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + policyName, violation);
                throw violation;
            }
            case 5: {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.payload;
                initializer.getClass();
                // On API 28 and later, createAsync gives a main-looper handler that posts
                // asynchronous messages; older versions fall back to a plain main-looper handler.
                Handler handler = Build.VERSION.SDK_INT >= 28
                        ? Handler.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the profile write is
                // delayed 5000 to 5999 ms. A draw of 250, for example, posts it after 5250 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(() -> ProfileInstaller.writeProfile(context), nextInt + 5000);
                return;
            }
            case 6: {
                androidx.room.MultiInstanceInvalidationClient holder = (androidx.room.MultiInstanceInvalidationClient) this.target;
                String[] tables = (String[]) this.payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tables, "$tables");
                androidx.room.InvalidationTracker tracker = holder.getInvalidationTracker();
                // Each observer gets the same copy of the table names. Remote observers are
                // skipped. Iteration holds the observer map, so registrations cannot change
                // mid-loop.
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tablesCopy, "tables");
                synchronized (tracker.getObserverMap$room_runtime_release()) {
                    Iterator iterator = tracker.getObserverMap$room_runtime_release().iterator();
                    while (true) {
                        Iterator entries = iterator;
                        if (!entries.hasNext()) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) entries.next();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        androidx.room.InvalidationTracker.Observer key = (androidx.room.InvalidationTracker.Observer) entry.getKey();
                        androidx.room.InvalidationTracker.ObserverWrapper value = (androidx.room.InvalidationTracker.ObserverWrapper) entry.getValue();
                        if (!key.isRemote$room_runtime_release()) {
                            value.notifyByTableNames$room_runtime_release(tablesCopy);
                        }
                    }
                }
                return;
            }
            case 7: {
                Runnable runnable = (Runnable) this.payload;
                SerialExecutor executor = (SerialExecutor) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runnable, "$command");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executor, "this$0");
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.runNext();
                }
            }
            case 8: {
                Fragment navContext = (Fragment) this.target;
                Integer destination = (Integer) this.payload;
                // The NavController is looked up before the branch. The lookup therefore runs on
                // both paths, although only the login branch uses it.
                NavController navController = NavHostFragment.findNavController(navContext);
                // Only the login destination uses the explicit login-to-home action. A null or any
                // other destination navigates to home through the host activity. If
                // navContext.isAdded() is false, the call only logs an error.
                if (destination == null || destination.intValue() != R.id.nav_login_fragment) {
                    String tag = Navigator.TAG;
                    if (navContext.isAdded()) {
                        Navigation.findNavController(navContext.requireActivity(), R.id.fragmentContainer).navigate(R.id.nav_home_fragment, null, null);
                    } else {
                        Log.e(Navigator.TAG, "goToHome: both fragment and activity are null!");
                    }
                } else {
                    navController.navigate(R.id.action_nav_login_fragment_to_nav_home_fragment, null, null);
                }
                return;
            }
            case 9: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.target;
                String text = (String) this.payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                // The holder is cast to UsageViewHolder without a check, so this id may only be
                // posted with that holder type.
                UsageViewHolder usageHolder = (UsageViewHolder) holder;
                usageHolder.titleView.setText(text);
                String string = holder.itemView.getContext().getString(R.string.notice_not_a_contact);
                TextView v = usageHolder.subtitleView;
                // The subtitle gets the not-a-contact notice, resolved through the item view's
                // context, and is then made visible.
                v.setText(string);
                v.setVisibility(View.VISIBLE);
                return;
            }
            case 10: {
                VoiceMailMessageAdapter adapter = (VoiceMailMessageAdapter) this.target;
                VoicemailViewHolder holder = (VoicemailViewHolder) this.payload;
                int i = VoicemailViewHolder.STATE_IDLE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$1");
                try {
                    // Poll the player while it is playing, then report the end of playback.
                    while (true) {
                        MediaPlayer player = HomeSupport.getVoicemailPlayer(adapter.context).mediaPlayer;
                        // A null player counts as not playing: the null branch yields null, which
                        // is not equal to TRUE, so the loop ends.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(player != null ? Boolean.valueOf(player.isPlaying()) : null, Boolean.TRUE)) {
                            break;
                        }
                        CoroutineScope scope = CoroutineScopeKt.MainScope();
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        // Every 300 ms pass launches a HolderLoadJob for the holder on the main
                        // dispatcher in a fresh MainScope. About one second of playback therefore
                        // launches roughly four of them. Because Thread.sleep blocks the current
                        // thread, this case has to run off the main thread, or those launches
                        // could not run until the loop ends.
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (launchScope, c) -> new HolderLoadJob(holder).run((Continuation) c));
                        Thread.sleep(300L);
                    }
                    CoroutineScope scope = CoroutineScopeKt.MainScope();
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // Reached only when the loop ends normally; OwnerRefresher then runs once on
                    // the main dispatcher.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (launchScope, c) -> OwnerRefresherKt.OwnerRefresher(holder, (Continuation) c));
                    return;
                } catch (Exception e) {
                    if (BuildConfig.DEBUG) {
                        Log.d("VoiceMailFragment", "onProgressListening: exception " + e);
                    }
                    CoroutineScope scope = CoroutineScopeKt.MainScope();
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (launchScope, c) -> OwnerSecondaryRefresherKt.OwnerSecondaryRefresher(holder, (Continuation) c));
                }
                return;
            }
            case 11: {
                ProFragment fragment = (ProFragment) this.target;
                ToolbarCallbacks result = (ToolbarCallbacks) this.payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "$result");
                // The price goes into the text LiveData of the fragment's AuthStateViewModel.
                // setValue must be called on the main thread, so this task has to run there.
                androidx.lifecycle.MutableLiveData priceData = ((AuthStateViewModel) fragment.viewModel.getValue()).text;
                // In this case the ToolbarCallbacks holder carries a ProductDetails in owner. A
                // null details object, or a null one-time offer, leaves s null.
                com.android.billingclient.api.ProductDetails details = (com.android.billingclient.api.ProductDetails) result.owner;
                if (details != null) {
                    com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
                    if (offer != null) {
                        s = offer.getFormattedPrice();
                    }
                }
                priceData.setValue(s);
                return;
            }
            case 12: {
                JobService service = (JobInfoSchedulerService) this.target;
                JobParameters params = (JobParameters) this.payload;
                // Passing false tells JobScheduler that the job is done and should not be
                // rescheduled.
                service.jobFinished(params, false);
                return;
            }
            case 13:
                deliverProvided();
                return;
            case 14:
                addResult();
                return;
            case 16: {
                e1_2 receiver = (e1_2) this.target;
                Intent intent = (Intent) this.payload;
                receiver.getClass();
                // The instance is used only for the null check; the static e1_2.a is what handles
                // the intent.
                e1_2.a(intent);
                return;
            }
            case 17: {
                w7.n_2 source = (w7.n_2) this.target;
                TaskCompletionSource completion = (TaskCompletionSource) this.payload;
                source.getClass();
                try {
                    // The value of source.a(), or any Exception it throws, completes the task. An
                    // Error is not caught here and propagates out of run().
                    completion.setResult(source.a());
                    return;
                } catch (Exception e) {
                    completion.setException(e);
                    return;
                }
            }
            case 18: {
                a8.v_2 holder = (a8.v_2) this.target;
                Context context = (Context) this.payload;
                // The preferences are opened lazily: if a is already set or context is null,
                // nothing changes. Mode 0 is Context.MODE_PRIVATE.
                if (holder.a == null && context != null) {
                    holder.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            }
            // Every id without its own case, such as 3, 15 or anything above 18, lands here. Its
            // target must therefore be a j8.f_2 and its payload a j8.b_2, and c() receives the
            // payload's two fields a and b.
            default: {
                j8.f_2 holder = (j8.f_2) this.target;
                j8.b_2 args = (j8.b_2) this.payload;
                d8.a_2 logger = j8.f_2.A;
                holder.getClass();
                holder.c(args.a, args.b);
                return;
            }
        }
    }

    /**
     * General constructor, used for every id except the fixed 7 one. The argument order is target,
     * id, payload.
     */
    public DispatchTask(Object o, int i, Object o1) {
        this.taskId = i;
        this.target = o;
        this.payload = o1;
    }
}
