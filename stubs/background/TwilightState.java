// Stand-in for appcompat's TwilightManager.TwilightState (private in the real library): the cached
// sunrise/sunset state.
package background;

public final class TwilightState {
    public boolean isNight;
    public long nextUpdate;
}
