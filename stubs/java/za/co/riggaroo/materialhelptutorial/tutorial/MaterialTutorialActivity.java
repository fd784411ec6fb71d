// Stand-in for materialhelptutorial's MaterialTutorialActivity (za.co.riggaroo, not served): shows
// the TutorialItems of the "tutorial_items" extra one page at a time (background colour and image,
// foreground image, title, text) with Skip and Next/Done; finishing sets RESULT_OK.
package za.co.riggaroo.materialhelptutorial.tutorial;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import za.co.riggaroo.materialhelptutorial.TutorialItem;

/**
 * Pages change only through the Skip and Next/Done buttons, whose labels are fixed English text,
 * unlike the library's activity, which pages through a swipeable pager with a page indicator.
 */
public class MaterialTutorialActivity extends Activity {
    private static final String EXTRA_TUTORIAL_ITEMS = "tutorial_items";
    private static final String STATE_PAGE = "page";

    private ArrayList<TutorialItem> items;
    private int page;
    private FrameLayout root;
    private ImageView backgroundImage;
    private ImageView foregroundImage;
    private TextView title;
    private TextView subtitle;
    private Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = getIntent().getParcelableArrayListExtra(EXTRA_TUTORIAL_ITEMS);
        if (items == null || items.isEmpty()) {
            finishTutorial();
            return;
        }
        page = savedInstanceState == null ? 0 : savedInstanceState.getInt(STATE_PAGE, 0);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        root = new FrameLayout(this);
        backgroundImage = new ImageView(this);
        backgroundImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(backgroundImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        content.setPadding(padding, padding, padding, padding);
        foregroundImage = new ImageView(this);
        content.addView(foregroundImage);
        title = new TextView(this);
        title.setTextSize(22);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        content.addView(title);
        subtitle = new TextView(this);
        subtitle.setTextSize(16);
        subtitle.setTextColor(Color.WHITE);
        subtitle.setGravity(Gravity.CENTER);
        content.addView(subtitle);

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button skip = new Button(this);
        skip.setText("Skip");
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishTutorial();
            }
        });
        buttons.addView(skip, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        next = new Button(this);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (page + 1 < items.size()) {
                    page++;
                    showPage();
                } else {
                    finishTutorial();
                }
            }
        });
        buttons.addView(next, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        showPage();
    }

    private void showPage() {
        TutorialItem item = items.get(page);
        root.setBackgroundColor(item.getBackgroundColorRes() == 0 ? Color.BLACK
                : getResources().getColor(item.getBackgroundColorRes(), getTheme()));
        setImage(backgroundImage, item.getBackgroundImageRes());
        setImage(foregroundImage, item.getForegroundImageRes());
        setText(title, item.getTitleRes());
        setText(subtitle, item.getSubTitleRes());
        next.setText(page + 1 < items.size() ? "Next" : "Done");
    }

    private static void setImage(ImageView view, int res) {
        view.setVisibility(res == 0 ? View.GONE : View.VISIBLE);
        if (res != 0) {
            view.setImageResource(res);
        }
    }

    private static void setText(TextView view, int res) {
        view.setVisibility(res == 0 ? View.GONE : View.VISIBLE);
        if (res != 0) {
            view.setText(res);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_PAGE, page);
    }

    private void finishTutorial() {
        setResult(RESULT_OK);
        finish();
    }
}
