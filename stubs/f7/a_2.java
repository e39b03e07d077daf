// Stand-in for Firebase Crashlytics' file utilities (not served): a(files) deletes the files.
package f7;

import java.io.File;
import java.util.List;

public class a_2 {
    public static void a(List files) {
        for (Object file : files) {
            ((File) file).delete();
        }
    }
}
