/*
 * Value object pairing a transport backend's status code with how long to wait before the next
 * request. Equality and hashing use both fields.
 */
package transport.backend;



public final class BackendResponse {
    public final long nextRequestWaitMillis;
    public final int status;

    public BackendResponse(int i, long j) {
        // Status 0 is rejected with a NullPointerException. Valid statuses start at 1, matching
        // the index shift in toString.
        if (i != 0) {
            this.status = i;
            this.nextRequestWaitMillis = j;
            return;
        }
        throw new NullPointerException("Null status");
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackendResponse)) {
            return false;
        }
        BackendResponse backendResponse = (BackendResponse) obj;
        if (this.status != backendResponse.status || this.nextRequestWaitMillis != backendResponse.nextRequestWaitMillis) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.status;
        long j = this.nextRequestWaitMillis;
        // j ^ (j >>> 32) folds the high 32 bits of the wait time into the low ones before the long
        // is cast to int. It is then XORed with the status, which has been mixed by the constant
        // 1000003.
        return ((i ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = this.status;
        long j = this.nextRequestWaitMillis;
        StringBuilder sb = new StringBuilder("BackendResponse{status=");
        // Status i maps to the enum constant at index i - 1, so status 1 prints the first Status
        // value. A status above the enum's size throws ArrayIndexOutOfBoundsException.
        sb.append(com.google.android.datatransport.runtime.backends.BackendResponse.Status.values()[i - 1]);
        sb.append(", nextRequestWaitMillis=");
        sb.append(j);
        sb.append("}");
        return sb.toString();
    }
}
