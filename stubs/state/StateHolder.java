// Stand-in for an outside interface the merged CallBlockHelper implements (EmojiCompat/AndroidX no-op base).
package state;

public interface StateHolder {
    void clearState();
}
