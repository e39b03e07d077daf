/*
 * Immutable record used either as a feature row with an icon resource id, title and subtitle, or
 * as a message tagged with a position from a jsoup CharacterReader.
 */
package app.splash;

// kind 0 is a plain item; kind 1 is built from a reader position and prints as "<position>: message".
public final class ProFeatureItem {
    public final int kind;
    public final int number;
    public final String title;
    public final String subtitle;

    public ProFeatureItem(int number, String title, String subtitle) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.number = number;
    }

@Override
public final java.lang.String toString() {
        switch(this.kind) {
            case 1: {
                // For example, a title of "3:14" and a subtitle of "bad tag" print as "<3:14>: bad
                // tag".
                return ("<" + this.title + ">: " + this.subtitle);
            }
        }

        // Kind 0 items fall back to Object's class-name-and-hash string.
        return super.toString();
    }

    public ProFeatureItem(org.jsoup.parser.CharacterReader pro, String s) {
        this.kind = 1;
        // number holds the reader's character offset, while title records its line and column
        // joined by a colon.
        this.number = pro.pos();
        this.title = pro.lineNumber() + ":" + pro.columnNumber();
        this.subtitle = s;
    }

    public ProFeatureItem(org.jsoup.parser.CharacterReader pro, String s, Object[] args) {
        this.kind = 1;
        this.number = pro.pos();
        this.title = pro.lineNumber() + ":" + pro.columnNumber();
        // The message is built with String.format, so a pattern such as "expected %s" takes its
        // values from args.
        this.subtitle = String.format(s, args);
    }
}
