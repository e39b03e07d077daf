/*
 * Immutable pairing of a FileList with an orgId string, where equality and hashing cover both
 * fields. files must be non-null because equals and hashCode call into it; orgId may be null.
 */
package session.report;

public final class FilesPayload extends FilesPayloadBase {
    public final FileList files;
    public final String orgId;

    public FilesPayload(FileList files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FilesPayloadBase) {
            FilesPayload other = (FilesPayload) obj;
            if (this.files.equals(other.files)) {
                String ownOrgId = this.orgId;
                String orgId = other.orgId;
                // Null-safe comparison: two null orgId values count as equal, but a null and a
                // non-null value do not.
                if (ownOrgId == null ? orgId == null : ownOrgId.equals(orgId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = (this.files.hashCode() ^ 1000003) * 1000003;
        String orgId = this.orgId;
        // A null orgId contributes 0, which keeps the hash consistent with the null-equal rule in
        // equals.
        return result ^ (orgId == null ? 0 : orgId.hashCode());
    }

    @Override
    public final String toString() {
        return "FilesPayload{files=" + this.files + ", orgId=" + this.orgId + "}";
    }
}
