/*
 * Client that sends TelemetryData to the client telemetry service through the shared ApiManager.
 * The static CLIENT_SETTINGS pairs a TelemetryClientBuilder with a new client key, and the
 * constructor hands it to ApiClientBase. sendTelemetryData builds a call spec that requires
 * DocumentParser.FEATURE and may attach a telemetry listener to the task. It posts a QueuedCall to
 * the manager's handler and returns the task, which completes when the runner reports through the
 * completion source.
 */
package telemetry;

import android.content.Context;
import android.os.SystemClock;

import actions.TaskAction;
import apicalls.ApiCallRunner;
import apicalls.ApiCallSpec;
import apicalls.ApiKey;
import apicalls.ApiManager;
import apicalls.CallTelemetryListener;
import apicalls.HandlerExecutor;
import apicalls.QueuedCall;
import features.ApiFeature;
import gmsapi.ApiClientBase;
import gmsapi.ApiSettings;
import gmsclient.Clock;
import gmsclient.TelemetryData;
import ipc.ApiHandler;
import parser.DocumentParser;
import tasks.CompletableTask;
import tasks.CompletionSource;

public final class TelemetryClient extends ApiClientBase {
    public static final ApiClientBase.Api CLIENT_SETTINGS;

    static {
        ApiClientBase.ClientKey multiFactory2 = new ApiClientBase.ClientKey();
        TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder(0);
        CLIENT_SETTINGS = new ApiClientBase.Api(clientBuilder, multiFactory2);
    }

    public final CompletableTask sendTelemetryData(TelemetryData telemetryData) {
        ApiCallSpec builder = new ApiCallSpec();
        builder.features = new ApiFeature[]{DocumentParser.FEATURE};
        // Missing features are reported rather than resolved automatically.
        builder.autoResolveMissingFeatures = false;
        builder.runner = new TaskAction(telemetryData, 12);
        // This copy carries the builder's methodKey, which decides below whether call telemetry is
        // recorded.
        ApiCallSpec request = new ApiCallSpec(builder, (ApiFeature[]) builder.features, false, builder.methodKey);
        CompletionSource taskCompletionSource = new CompletionSource();
        ApiManager baseGmsClient = this.apiManager;
        baseGmsClient.getClass();
        int i = request.methodKey;
        ApiHandler handler = baseGmsClient.handler;
        CompletableTask task = taskCompletionSource.task;
        // A methodKey of 0 skips call telemetry. Otherwise a listener stamped with the wall clock
        // and elapsed realtime is added, but only when the manager has telemetry enabled.
        if (i != 0) {
            ApiKey key = apiKey;
            CallTelemetryListener listener;
            if (!baseGmsClient.isTelemetryEnabled()) {
                listener = null;
            } else {
                Clock.getInstance().getClass();
                listener = new CallTelemetryListener(baseGmsClient, i, key, System.currentTimeMillis(), SystemClock.elapsedRealtime());
            }
            if (listener != null) {
                handler.getClass();
                // The listener is run through an executor that wraps the manager's handler.
                HandlerExecutor executor = new HandlerExecutor(handler);
                task.addCompleteListener(executor, listener);
            }
        }
        ApiCallRunner runner = new ApiCallRunner(request, taskCompletionSource, exceptionMapper);
        // Posts the call with message code 4 and the manager's current request counter. The task
        // is returned at once, before the call runs.
        handler.sendMessage(handler.obtainMessage(4, new QueuedCall(runner, baseGmsClient.requestCounter.get(), this)));
        return task;
    }

    public TelemetryClient(Context context) {
        super(context, CLIENT_SETTINGS, ApiSettings.DEFAULT);
    }
}
