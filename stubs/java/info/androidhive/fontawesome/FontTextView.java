// Stand-in for info.androidhive fontawesome's FontTextView (not served): a TextView drawn with the
// Font Awesome font from the app's assets (fonts/fontawesome-webfont.ttf), so its text, e.g.
// R.string.fa_check_square, shows as an icon. Without that asset it keeps the default typeface.
package info.androidhive.fontawesome;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FontTextView extends AppCompatTextView {
    static final String FONT_ASSET = "fonts/fontawesome-webfont.ttf";
    private static Typeface sTypeface;
    private static boolean sLoaded;

    public FontTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    private void applyFont(Context context) {
        Typeface typeface = typeface(context);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    private static synchronized Typeface typeface(Context context) {
        if (!sLoaded) {
            sLoaded = true;
            try {
                sTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_ASSET);
            } catch (RuntimeException e) {
                sTypeface = null;
            }
        }
        return sTypeface;
    }
}
