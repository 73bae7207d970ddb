package io.github.rockerhieu.emojicon.emoji;

/**
 * Stand-in for io.github.rockerhieu:emojicon's Emojicon (the library is not served by any
 * registry): one emoji, as the text to insert.
 */
public class Emojicon {
    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }
}
