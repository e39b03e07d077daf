// Stand-in for an outside internal notification store (not served), passed to its repository.
package database;

public class NotificationDao {
}
