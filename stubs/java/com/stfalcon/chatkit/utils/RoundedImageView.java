// Stand-in for ChatKit's RoundedImageView (ChatKit is not served): an image view whose four corners
// are rounded by the radii of the given dimension resources (0 = square corner).
package com.stfalcon.chatkit.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImageView extends AppCompatImageView {
    private final float[] mRadii = new float[8];
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCorners(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        float[] corners = {radius(leftTop), radius(rightTop), radius(rightBottom), radius(leftBottom)};
        for (int i = 0; i < 4; i++) {
            mRadii[2 * i] = corners[i];
            mRadii[2 * i + 1] = corners[i];
        }
        invalidate();
    }

    private float radius(int dimenRes) {
        return dimenRes == 0 ? 0f : getResources().getDimension(dimenRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
