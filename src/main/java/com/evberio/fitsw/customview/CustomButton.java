package com.evberio.fitsw.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evberio.fitsw.databinding.CustomButtonBinding;

/**
 * The app's button: the custom_button layout (a container with a ClickableTextView) showing the
 * android:text given in XML. A tap on the inner text counts as a click on this view, so the
 * listener set on it runs.
 */
public class CustomButton extends FrameLayout {

    /**
     * Index 0 in the TypedArray below is android:text.
     */
    private static final int[] ATTRS = {android.R.attr.text};

    public CustomButton(Context context) {
        super(context);
        init(null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // attachToRoot true adds the inflated layout as this view's child.
        CustomButtonBinding binding = CustomButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, ATTRS);
            // With no android:text, getText returns null and the button shows no text.
            binding.button.setText(a.getText(0));
            a.recycle();
        }
        // The inner view takes the touch itself. Without this forward, this view's OnClickListener
        // would never run.
        binding.button.setOnClickListener(v -> performClick());
    }
}
