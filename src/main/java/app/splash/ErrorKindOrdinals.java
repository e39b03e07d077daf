package app.splash;

// Maps the enum's ordinals to the case labels of a switch over it.
import app.billing.Element;

public abstract class ErrorKindOrdinals {
    public static final int[] $SwitchMap$x2$k_2;

    static {
        // Sized by the enum's value count; ordinals that are never set stay 0 and match no case
        // label.
        int[] map = new int[Element.values().length];
        // Each entry is guarded, so a constant missing at run time leaves that slot 0 instead of
        // failing class loading.
        try {
            Element kind = Element.INTERNAL_ERROR;
            map[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Element kind = Element.INTERNAL_ERROR;
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Element kind = Element.INTERNAL_ERROR;
            map[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$x2$k_2 = map;
    }
}
