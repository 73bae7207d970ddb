package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

/**
 * Stand-in for io.github.rockerhieu:emojicon's EmojiconsFragment (the library is not served by any
 * registry): a backspace key over a grid of common emoji, drawn with the system font (the
 * "useSystemDefaults" argument is accepted and has no other choice). Taps go to the parent fragment,
 * or else the activity, when it implements the listener.
 */
public class EmojiconsFragment extends Fragment {
    /**
     * One fixed grid of these emoji, where the library offers tabbed emoji categories and a
     * recent-emoji page.
     */
    private static final String EMOJI = "😀😁😂🤣😃😄😅😆😉😊😋😎😍😘🙂🤗🤔😐😶🙄😏😣😥😮😯😪😫😴😌😛😜😝"
            + "😒😓😔😕🙃😲😷🤒😭😱😡👍👎👌👏🙏💪💔🌹🎉";

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    private <T> T listener(Class<T> type) {
        Object owner = getParentFragment() != null ? getParentFragment() : getActivity();
        return type.isInstance(owner) ? type.cast(owner) : null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        List<String> emojis = new ArrayList<>();
        EMOJI.codePoints().forEach(cp -> emojis.add(new String(Character.toChars(cp))));

        TextView backspace = new TextView(context);
        backspace.setText("⌫");
        backspace.setTextSize(24);
        backspace.setPadding(24, 8, 24, 8);
        // One call per tap; the library's backspace keeps repeating while it is held down.
        backspace.setOnClickListener(v -> {
            OnEmojiconBackspaceClickedListener l = listener(OnEmojiconBackspaceClickedListener.class);
            if (l != null) {
                l.onEmojiconBackspaceClicked(v);
            }
        });

        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new ArrayAdapter<String>(context, 0, emojis) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView view = convertView != null ? (TextView) convertView : new TextView(context);
                view.setText(getItem(position));
                view.setTextSize(24);
                view.setGravity(Gravity.CENTER);
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            EmojiconGridFragment.OnEmojiconClickedListener l = listener(EmojiconGridFragment.OnEmojiconClickedListener.class);
            if (l != null) {
                l.onEmojiconClicked(new Emojicon(emojis.get(position)));
            }
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams top = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        top.gravity = Gravity.END;
        root.addView(backspace, top);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }
}
