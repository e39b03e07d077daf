// Stand-in for the Firebase Crashlytics crash-report file filter (not served).
package b7;

import java.io.File;
import java.io.FilenameFilter;

public class f_2 implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return false;
    }
}
