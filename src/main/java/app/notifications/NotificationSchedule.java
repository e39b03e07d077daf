/*
 * Immutable value pairing a time with a flag for whether it may be postponed. Equality, hash and
 * string form are all built from both fields.
 */
package app.notifications;

public final class NotificationSchedule {
    public final long time;
    public final boolean canBePostponed;

    /**
     * The flag comes first in the arguments, the reverse of the field order.
     */
    public NotificationSchedule(boolean canBePostponed, long time) {
        this.time = time;
        this.canBePostponed = canBePostponed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationSchedule)) return false;

        NotificationSchedule other = (NotificationSchedule) o;
        return time == other.time && canBePostponed == other.canBePostponed;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit time into an int by xoring its halves, then times 31 plus the flag;
        // time 5 with true gives 5*31+1 = 156.
        return ((int) (time ^ (time >>> 32)) * 31) + (canBePostponed ? 1 : 0);
    }

    @Override
    public String toString() {
        return "NotificationSchedulingTime(time=" + time + ", canBePostponed=" + canBePostponed + ")";
    }
}
