// Stand-in for github.ankushsachdeva.emojicon.emoji.Emojicon (emojicon library): one emoji as text.
package github.ankushsachdeva.emojicon.emoji;

public class Emojicon {
    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }
}
