// Stand-in for Firebase Crashlytics' FileStore/report persistence (not served): m, n and o are its
// report directories; j(files) turns a listFiles() result into a list.
package f7;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class b_2 {
    public Object m;
    public Object n;
    public Object o;

    public static List j(Object[] files) {
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }
}
