/*
 * Hand-written suspend lambda run as a two-state machine. Label 0 reads the form's username and
 * password from the view model, starts the repository login and returns early if that call
 * suspends. Label 1 resumes with the login result. Both paths end in the same result handling,
 * which reports success or failure through LoginFragment's companion and posts LoginRunnable work
 * to the fragment's handler. create builds a fresh copy for each launch, so each run starts at
 * label 0.
 */
package app.login;

import androidx.lifecycle.ViewModelKt;

import app.billing.ApiResult;
import app.billing.PrirevexRepository;
import com.fentario.ilias.fragments.LoginFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import model.GeneralInfo;

/**
 * Logs in with the id and password typed into the login form (run on IO). Success stores the logged
 * user and goes home; a failure counts it and shows the error dialog. Loading ends either way.
 */
public final class LoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrirevexRepository repository;
    public final LoginFragment fragment;
    /**
     * Resume point: 0 before the login call, 1 after it; any other value makes invokeSuspend
     * throw.
     */
    private int label;

    public LoginCoroutine(PrirevexRepository repository, LoginFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginCoroutine(this.repository, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Goes through create, so a reused lambda never carries an old label.
        return ((LoginCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LoginFragment fragment = this.fragment;
        switch (label) {
            case 0: {
                // Rethrows a failure the coroutine was started with.
                ResultKt.throwOnFailure(result);
                String username = fragment.getViewModel().username.getValue();
                String password = fragment.getViewModel().password.getValue();
                // Set before the call so that, if the call suspends, the resume enters case 1 with
                // its result.
                label = 1;
                result = repository.loginWithCredentialsTask(fragment.requireContext(), username, password, this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The repository result is cast to ApiResult; its data is passed on only when it is a
        // GeneralInfo, otherwise null.
        ApiResult login = (ApiResult) result;
        GeneralInfo info = login.data instanceof GeneralInfo ? (GeneralInfo) login.data : null;
        if (login.success) {
            LoginFragment.Companion.loginSuccess(fragment, info);
            fragment.handler.post(new LoginRunnable(fragment, 0));
        } else {
            LoginFragment.Companion.reportLoginFailed(fragment, info, false);
            // The failure follow-up is launched as its own coroutine in the view model's scope on
            // the main dispatcher, not awaited here.
            BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getViewModel()), Dispatchers.getMain(),
                    CoroutineStart.DEFAULT, new LoginFailureCoroutine(fragment, null));
        }
        // Posted on both paths, after the success or failure handling.
        fragment.handler.post(new LoginRunnable(fragment, 1));
        return Unit.INSTANCE;
    }
}
