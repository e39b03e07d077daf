// Stand-in for Firebase Crashlytics' CrashlyticsController (not served): the collaborators its
// send/delete-reports continuation reaches, and a(controller, sessionId) (write a session).
package b7;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public class j_2 {
    /** Filter of the files of a crash report. */
    public static f_2 p = new f_2();

    public p_2 b;
    public Worker d;
    public FileStore f;
    public ReportingCoordinator k;
    public TaskCompletionSource<Object> o;

    public static void a(j_2 controller, String sessionId) {
    }

    /** CrashlyticsBackgroundWorker: j is its executor. */
    public static class Worker {
        public Executor j;
    }

    /** FileStore: k is the root files directory. */
    public static class FileStore {
        public Object k;
    }

    /** SessionReportingCoordinator: b.b is its report persistence. */
    public static class ReportingCoordinator {
        public Persistence b;
    }

    public static class Persistence {
        public f7.b_2 b;
    }
}
