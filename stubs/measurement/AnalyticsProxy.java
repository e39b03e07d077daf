// Stand-in for the GMS measurement API proxy interface (play-services-measurement internal, not served).
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsProxy {
    String getAppInstanceId();
    void setUserId(String id);
    List getConditionalUserProperties(String origin, String propertyNamePrefix);
    Map getUserProperties(String origin, String propertyNamePrefix, boolean z);
    void clearUserData(String str);
    int getUserPropertyLimit(String str);
    String getCurrentScreenName();
    void setDefaultEventParameters(Bundle bundle);
    String getGmpAppId();
    void logEvent(String origin, String name, Bundle param);
    void setConditionalUserProperty(String origin, String name, Bundle params);
    long getCurrentTimeMillis();
    String getAppId();
}
