/*
 * Shows a dialog with one tappable emoji for each reaction option and reports the chosen option's
 * id to a listener. Every constructor stores the options and then calls init, which inflates the
 * layout and adds the emoji views to its flex box. Tapping an emoji calls
 * ReactionListener.onReactionChosen and dismisses the dialog, so setListener must be called before
 * the user can tap.
 */
package com.evberio.fitsw.fragment.notifications;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evberio.fitsw.databinding.DialogReactionsBinding;
import com.evberio.fitsw.model.notifications.ReactionOption;
import com.evberio.fitsw.utils.Utils;

import java.util.List;

public class ReactionsDialog extends Dialog {

    private ReactionListener listener;
    private List<ReactionOption> emojis;
    private DialogReactionsBinding binding;

    public ReactionsDialog(Context context, List<ReactionOption> hexCodes) {
        super(context);
        emojis = hexCodes;
        init();
    }

    public ReactionsDialog(Context context, int themeResId, List<ReactionOption> hexCodes) {
        super(context, themeResId);
        emojis = hexCodes;
        init();
    }

    public ReactionsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, List<ReactionOption> hexCodes) {
        super(context, cancelable, cancelListener);
        emojis = hexCodes;
        init();
    }

    public void setListener(ReactionListener listener) {
        this.listener = listener;
    }

    public void init() {
        binding = DialogReactionsBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // Options whose hex code is null get no view at all.
        for (int i = 0; i < emojis.size(); i++) {
            ReactionOption reaction = emojis.get(i);
            if (reaction.getHex_code() != null) {
                String hexCode = reaction.getHex_code();
                int unicodeCodePoint = -1;
                try {
                    // The code is read as base 16 and cast to int, so "41" becomes 65. A hex value
                    // that parses but is not a valid code point is not caught here, and it makes
                    // Character.toChars throw.
                    unicodeCodePoint = (int) Long.parseLong(hexCode, 16);
                } catch (NumberFormatException e) {
                    // fallback to default thumbs up if can't be parsed
                    unicodeCodePoint = 0x1F44D;
                }
                TextView emoji = new TextView(getContext());
                emoji.setText(getEmoji(unicodeCodePoint));
                emoji.setTextSize(16);

                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                emoji.setLayoutParams(layoutParams);
                // The same padding value from Utils.getPixelValue is used on all four sides.
                int pixels = Utils.getPixelValue(10, getContext());
                emoji.setPadding(pixels, pixels, pixels, pixels);
                emoji.setClickable(true);
                emoji.setFocusable(true);
                emoji.setOnClickListener(view -> {
                    // The listener gets the option's id, not its hex code, and it is not
                    // null-checked.
                    listener.onReactionChosen(reaction.getId());
                    ReactionsDialog.this.dismiss();
                });

                binding.flexBox.addView(emoji);
            }
        }
    }

    /**
     * Character.toChars returns one char for code points up to 0xFFFF and a surrogate pair above
     * that.
     */
    private String getEmoji(Integer unicode) {
        return new String(Character.toChars(unicode));
    }

    public interface ReactionListener {
        void onReactionChosen(String reactionType);
    }

}
