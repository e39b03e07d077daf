/*
 * Observer callback for the two Room-backed LiveData a user id is watched through: kind 0 receives
 * general info, and any other kind receives a thresholds list. Each non-null emission asks the
 * fragment to refresh the widget data for the stored user id; a null emission is ignored.
 * WidgetObserverLambda creates one of each per user id.
 */
package app.widget.configurator;

import android.util.Log;

import app.cache.GeneralInfoRoom;

import com.fentario.ilias.fragments.widget_configurator.HomeFragment;

import com.fentario.ilias.BuildConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QueryObserverLambda extends Lambda implements Function1 {
    // 0: general info observer, otherwise thresholds observer
    public final int kind;
    /**
     * Used only in the debug log text.
     */
    public final boolean init;
    public final String userId;
    public final HomeFragment fragment;

    public QueryObserverLambda(boolean init, String userId, HomeFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.init = init;
        this.userId = userId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                GeneralInfoRoom it = (GeneralInfoRoom) o;
                if (BuildConfig.DEBUG) {
                    // While the cached id still equals userId, the cached getter returns the same
                    // instance that is being observed.
                    Log.d("HomeFragment", "makeQuery: init=" + init + " getGeneralInfoLive(" + userId + "), retrieved=" + fragment.getWidgetViewModel().getGeneralInfoLiveCached(userId).getValue());
                }
                if (it != null) {
                    fragment.refreshWidgetData(userId);
                }
                return Unit.INSTANCE;
            }
            default: {
                List thresholds = (List) o;
                if (BuildConfig.DEBUG) {
                    Log.d("HomeFragment", "makeQuery: init=" + init + " getThresholdsLive(" + userId + "), retrieved=" + fragment.getWidgetViewModel().getThresholdsLiveCached(userId).getValue());
                }
                if (thresholds != null) {
                    fragment.refreshWidgetData(userId);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
