package login;

/** Starts the auto-login when its dialog's OK is pressed. */
public interface AutoLoginCallback {
    void run();
}
