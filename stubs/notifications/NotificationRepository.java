// Stand-in for an outside internal notification repository (not served).
package notifications;

import database.NotificationDao;

public class NotificationRepository {
    public static void update(NotificationRepository repository, NotificationDao dao) {
    }
}
