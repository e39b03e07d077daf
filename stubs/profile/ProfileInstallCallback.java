// Stand-in for profileinstaller's DiagnosticsCallback as R8 specialised it for its logging
// implementation (the real interface has onDiagnosticReceived/onResultReceived).
package profile;

public interface ProfileInstallCallback {
    void logCompressedDiagnostic();

    void logResult(int code, Object data);
}
