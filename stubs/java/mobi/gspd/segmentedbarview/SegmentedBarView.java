// Stand-in for mobi.gspd.segmentedbarview.SegmentedBarView: draws its segments side by side across
// the view, each as wide as its range, in its colour, with a small gap between them.
package mobi.gspd.segmentedbarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SegmentedBarView extends View {

    private final List<Segment> mSegments = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SegmentedBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSegments(List<Segment> segments) {
        mSegments.clear();
        mSegments.addAll(segments);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSegments.isEmpty()) return;
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (Segment segment : mSegments) {
            min = Math.min(min, segment.getMin());
            max = Math.max(max, segment.getMax());
        }
        if (max <= min) return;
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingRight() - left;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float gap = getResources().getDisplayMetrics().density;
        for (Segment segment : mSegments) {
            float start = left + width * (segment.getMin() - min) / (max - min);
            float end = left + width * (segment.getMax() - min) / (max - min);
            mPaint.setColor(segment.getColor());
            canvas.drawRect(start + gap / 2f, top, end - gap / 2f, bottom, mPaint);
        }
    }
}
