// Stand-in for materialhelptutorial's TutorialItem (za.co.riggaroo, not served): one tutorial page,
// given as resource ids (0 = none), passed to MaterialTutorialActivity in the "tutorial_items" extra.
package za.co.riggaroo.materialhelptutorial;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Title and text are taken only as resource ids here, unlike the library's TutorialItem, which
 * also has a constructor taking the title and text as strings.
 */
public class TutorialItem implements Parcelable {
    private final int titleRes;
    private final int subTitleRes;
    private final int backgroundColorRes;
    private final int foregroundImageRes;
    private final int backgroundImageRes;

    public TutorialItem(int titleRes, int subTitleRes, int backgroundColorRes, int foregroundImageRes,
            int backgroundImageRes) {
        this.titleRes = titleRes;
        this.subTitleRes = subTitleRes;
        this.backgroundColorRes = backgroundColorRes;
        this.foregroundImageRes = foregroundImageRes;
        this.backgroundImageRes = backgroundImageRes;
    }

    protected TutorialItem(Parcel in) {
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getSubTitleRes() {
        return subTitleRes;
    }

    public int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    public int getForegroundImageRes() {
        return foregroundImageRes;
    }

    public int getBackgroundImageRes() {
        return backgroundImageRes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(titleRes);
        dest.writeInt(subTitleRes);
        dest.writeInt(backgroundColorRes);
        dest.writeInt(foregroundImageRes);
        dest.writeInt(backgroundImageRes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TutorialItem> CREATOR = new Creator<TutorialItem>() {
        @Override
        public TutorialItem createFromParcel(Parcel in) {
            return new TutorialItem(in);
        }

        @Override
        public TutorialItem[] newArray(int size) {
            return new TutorialItem[size];
        }
    };
}
