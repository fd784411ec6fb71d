/*
 * Moves a whole recipe, its text fields plus nested tag and macro lists, through an Android
 * Parcel. writeToParcel emits seven strings, then each list as a presence flag, a count and the
 * items written by their own writeToParcel, then youtube_id. createFromParcel reads exactly that
 * sequence back, so any reorder on one side shifts every later read.
 */
package com.evberio.fitsw.model.revamped.recipes

import android.os.Parcel
import android.os.Parcelable

data class Recipe(var id: String?,
             var name: String?,
             var ingredients: String?,
             var add_ins: String?,
             var directions: String?,
             var link: String?,
             var image: String?,
             var tags: List<RecipeTag>?,
             var macros: List<Macro>?,
             var youtube_id: String?): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags : Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(ingredients)
        parcel.writeString(add_ins)
        parcel.writeString(directions)
        parcel.writeString(link)
        parcel.writeString(image)
        // Example: two tags and null macros give seven strings, 1, 2, the id and name of each tag,
        // 0, then youtube_id.
        if(tags == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(tags!!.size)
            for(tag in tags!!){
                tag.writeToParcel(parcel, flags)
            }
        }

        if(macros == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(macros!!.size)
            for(macro in macros!!){
                macro.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(youtube_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Recipe>{
        /**
         * Reads into locals strictly in write order; each list item is decoded in place by the
         * nested CREATOR, which consumes just its own fields.
         */
        override fun createFromParcel(parcel: Parcel): Recipe {
            val id: String? = parcel.readString()
            val name: String? = parcel.readString()
            val ingredients: String? = parcel.readString()
            val addins: String? = parcel.readString()
            val directions: String? = parcel.readString()
            val link: String? = parcel.readString()
            val image: String? = parcel.readString()
            var tags: List<RecipeTag>? = null
            // A zero flag means the list was null and no count follows; a nonzero flag means a
            // count, possibly 0, then that many tags.
            if(parcel.readInt() != 0){
                tags = ArrayList()
                val tagCount = parcel.readInt()
                // With a count of 0 the range 0..-1 is empty, giving an empty list rather than
                // null.
                for(i in 0..tagCount-1){
                    tags.add(RecipeTag.createFromParcel(parcel))
                }
            }
            var macros: List<Macro>? = null
            if(parcel.readInt() != 0){
                macros = ArrayList()
                val macroCount = parcel.readInt()
                for(i in 0..macroCount-1){
                    macros.add(Macro.createFromParcel(parcel))
                }
            }
            val youtube_id: String? = parcel.readString()
            return Recipe(id,
                        name,
                        ingredients,
                        addins,
                        directions,
                        link,
                        image,
                        tags,
                        macros,
                        youtube_id)
        }

        override fun newArray(size: Int): Array<Recipe?> {
            return arrayOfNulls(size)
        }

    }
}
