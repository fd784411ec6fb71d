// Stand-in for mobi.gspd.segmentedbarview.Segment: one range of a SegmentedBarView and its colour.
package mobi.gspd.segmentedbarview;

public class Segment {

    private final int mMin;
    private final int mMax;
    private final int mColor;

    public Segment(int min, int max, int color) {
        mMin = min;
        mMax = max;
        mColor = color;
    }

    public int getMin() {
        return mMin;
    }

    public int getMax() {
        return mMax;
    }

    public int getColor() {
        return mColor;
    }
}
