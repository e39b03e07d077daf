/*
 * Immutable value holding the details of one process exit: a process id and name, a reason code,
 * an importance, two memory figures, a timestamp and an optional trace file path. equals and
 * hashCode use the same eight fields, so instances that compare equal also hash alike. processName
 * must be non-null, because both methods call into it, while traceFile may be null.
 */
package session.report;

public final class ApplicationExitInfo extends ApplicationExitInfoBase {
    public final int pid;
    public final String processName;
    public final int reasonCode;
    public final int importance;
    public final long pss;
    public final long rss;
    public final long timestamp;
    public final String traceFile;

    public ApplicationExitInfo(int pid, String processName, int reasonCode, int importance, long pss, long rss, long timestamp, String traceFile) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ApplicationExitInfoBase) {
            ApplicationExitInfo other = (ApplicationExitInfo) obj;
            // The seven non-null fields are checked first; traceFile is compared last because it
            // is the only field that may be null.
            if (this.pid == other.pid && this.processName.equals(other.processName) && this.reasonCode == other.reasonCode && this.importance == other.importance && this.pss == other.pss && this.rss == other.rss && this.timestamp == other.timestamp) {
                String ownTraceFile = this.traceFile;
                String traceFile = other.traceFile;
                return ownTraceFile == null ? traceFile == null : ownTraceFile.equals(traceFile);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running value and then multiplied by the prime 1000003, so
        // swapping two field values changes the result.
        int hashCode = ((((((((this.pid ^ 1000003) * 1000003) ^ this.processName.hashCode()) * 1000003) ^ this.reasonCode) * 1000003) ^ this.importance) * 1000003);
        long pss = this.pss;
        long rss = this.rss;
        long timestamp = this.timestamp;
        // Each long is reduced to an int by XORing its upper 32 bits into its lower ones before
        // being folded in, the same reduction Long.hashCode uses.
        int result = ((((((hashCode ^ ((int) (pss ^ (pss >>> 32)))) * 1000003) ^ ((int) ((rss >>> 32) ^ rss))) * 1000003) ^ ((int) ((timestamp >>> 32) ^ timestamp))) * 1000003);
        String traceFile = this.traceFile;
        // A null traceFile contributes 0, which matches equals treating two null paths as equal.
        return result ^ (traceFile == null ? 0 : traceFile.hashCode());
    }

    @Override
    public final String toString() {
        return "ApplicationExitInfo{pid=" + this.pid + ", processName=" + this.processName + ", reasonCode=" + this.reasonCode + ", importance=" + this.importance + ", pss=" + this.pss + ", rss=" + this.rss + ", timestamp=" + this.timestamp + ", traceFile=" + this.traceFile + "}";
    }
}
