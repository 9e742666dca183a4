// Stand-in for github.ankushsachdeva.emojicon.EmojiconGridView (emojicon library); the app uses only
// its click listener type, the grid itself is built by the stand-in EmojiconsPopup.
package github.ankushsachdeva.emojicon;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconGridView {
    private EmojiconGridView() {
    }

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
