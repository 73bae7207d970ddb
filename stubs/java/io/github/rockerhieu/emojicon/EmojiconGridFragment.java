package io.github.rockerhieu.emojicon;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

/**
 * Stand-in for io.github.rockerhieu:emojicon's EmojiconGridFragment (the library is not served by
 * any registry): only its click listener, which EmojiconsFragment's grid calls.
 */
public final class EmojiconGridFragment {
    /**
     * This class cannot be created here, unlike the library's, which is a Fragment showing one
     * page of emoji.
     */
    private EmojiconGridFragment() {
    }

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
