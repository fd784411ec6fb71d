/*
 * Wraps the video list that Gson maps from the on_demand_videos key and makes it Parcelable,
 * handing each element to Video.writeToParcel and Video.createFromParcel so Video defines the
 * element layout.
 */
package com.evberio.fitsw.model.ondemand

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnDemandVideos(
    @SerializedName("on_demand_videos")
    var videos:List<Video>?
):Parcelable{
    // A presence flag, then the size and each video in order
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Video.createFromParcel(parcel) })

    companion object CREATOR : Parcelable.Creator<OnDemandVideos> {
        override fun createFromParcel(parcel: Parcel): OnDemandVideos {
            return OnDemandVideos(parcel)
        }

        override fun newArray(size: Int): Array<OnDemandVideos?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val videos = this.videos
        if (videos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A null list writes only the 0 flag; two videos write 1, 2, then both Video records
            // in list order.
            parcel.writeInt(videos.size)
            for (video in videos) {
                video.writeToParcel(parcel, flags)
            }
        }
    }
}
