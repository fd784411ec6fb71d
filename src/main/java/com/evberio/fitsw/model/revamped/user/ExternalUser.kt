/*
 * Holds one user account record and converts it between two forms: the ListDashboard_Detail model
 * and an Android Parcel. createListDashboardDetail and createFromListDashboardDetail copy the same
 * shared subset of fields in opposite directions. Fields outside that subset (emails, gym and
 * chain ids, sex, account_type, tags, assignments, compliance, selected) are lost on a round trip
 * through the detail form. writeToParcel and CREATOR.createFromParcel must handle the same fields
 * in the same order, with every nullable Int, list, nested object and Boolean preceded by an Int
 * presence flag.
 */
package com.evberio.fitsw.model.revamped.user

import android.os.Parcel
import android.os.Parcelable

import com.evberio.fitsw.model.ListDashboard
import com.evberio.fitsw.model.revamped.Assignment
import com.evberio.fitsw.model.revamped.UserComplianceData
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is a nullable var defaulting to null, so ExternalUser() yields an empty record
 * that createFromListDashboardDetail fills in afterwards.
 */
data class ExternalUser(
    var user_id_number:String? = null,
    var user_trainer_id:String? = null,
    var trainer_user_name:String? = null,
    var trainer_user_email:String? = null,
    var gym_id:Int? = null,
    var chain_id:Int? = null,
    var user_name:String? = null,
    var user_id:String? = null,
    var user_email:String? = null,
    var profile_pic:String? = null,
    var birthdate:String? = null,
    var phone:String? = null,
    var goals:String? = null,
    var likes:String? = null,
    var dislikes:String? = null,
    var injuries:String? = null,
    var onlinePARQExists:Int? = null,
    var par_q:String? = null,
    var contract:String? = null,
    var date_create:String? = null,
    var last_login:String? = null,
    var sex:String? = null,
    var sex_id:Int? = null,
    var account_type:String? = null,
    var tags:List<AccountTag>? = null,
    var assigned_programs:List<Assignment>? = null,
    var compliance:UserComplianceData? = null,
    var selected:Boolean? = null
):Parcelable{
    /**
     * These compare exact lowercase strings, so a null or unrecognised account_type makes all four
     * false, and at most one can be true.
     */
    val isClient:Boolean get() = account_type == "client"
    val isTrainer:Boolean get() = account_type == "trainer"
    val isGym:Boolean get() = account_type == "gym"
    val isChain:Boolean get() = account_type == "chain"

    /**
     * Builds a fresh detail object on each call, so later changes to it do not affect this user.
     * phone is written to both phoneNumber and clientPhone so readers of either field see it.
     */
    fun createListDashboardDetail(): ListDashboard.ListDashboard_Detail {
        val listDashboardDetail: ListDashboard.ListDashboard_Detail = ListDashboard.ListDashboard_Detail()
        listDashboardDetail.clientIDNumber = user_id_number
        listDashboardDetail.clientDisplayName = user_name
        listDashboardDetail.likes = likes
        listDashboardDetail.dislikes = dislikes
        listDashboardDetail.goals = goals
        listDashboardDetail.injuries = injuries
        listDashboardDetail.onlinePARQExists = onlinePARQExists
        listDashboardDetail.par_q = par_q
        listDashboardDetail.contract = contract
        listDashboardDetail.dateOfBirth = birthdate
        listDashboardDetail.clientProfilePic = profile_pic
        listDashboardDetail.clientUserID = user_id
        listDashboardDetail.clientTrainerIDNumber = user_trainer_id
        listDashboardDetail.clientsTrainerName = trainer_user_name
        listDashboardDetail.phoneNumber = phone
        listDashboardDetail.clientPhone = phone
        listDashboardDetail.clientLastLoginDate = last_login
        listDashboardDetail.clientSignUpDate = date_create

        return listDashboardDetail
    }

    companion object {
        // Nullable values are preceded by a presence flag (0 = null)
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExternalUser> {
            // Constructor arguments are positional, and each read consumes the parcel in sequence,
            // so they must follow writeToParcel's order exactly. In each "if(parcel.readInt() ==
            // 0) null else parcel.readInt()", the first read is the flag and the second is the
            // value. For example, gym_id 42 is stored as 1 then 42 and read back as 42, while null
            // is stored as a single 0. The final argument turns selected's stored 1 or 0 back into
            // true or false.
            override fun createFromParcel(parcel: Parcel): ExternalUser {
                return ExternalUser(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else  parcel.readInt(),
                    if(parcel.readInt() == 0) null else  parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else  parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else  parcel.readInt(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else ArrayList<AccountTag>().apply {
                                                    // The element count is read only after a nonzero
                                                    // flag. Each AccountTag is then read by its own
                                                    // CREATOR, which must consume exactly what
                                                    // AccountTag.writeToParcel wrote.
                                                    repeat(parcel.readInt()) {
                                                        add(AccountTag.CREATOR.createFromParcel(parcel))
                                                    } },
                    if(parcel.readInt() == 0) null else ArrayList<Assignment>().apply {
                        repeat(parcel.readInt()) {
                            // parcelableCreator from kotlinx.parcelize looks up Assignment's
                            // generated creator, since it is not referenced directly here.
                            add(parcelableCreator<Assignment>().createFromParcel(parcel))
                        } },
                    if(parcel.readInt() == 0) null else  UserComplianceData.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else  parcel.readInt() != 0,
                )
            }

            // Supplies the typed array Android needs when unparcelling arrays of this type. Slots
            // start as null.
            override fun newArray(size: Int): Array<ExternalUser?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun createFromListDashboardDetail(listDashboard: ListDashboard.ListDashboard_Detail): ExternalUser{
            return ExternalUser().apply {
                user_id_number = listDashboard.clientIDNumber
                user_name = listDashboard.clientDisplayName
                likes = listDashboard.likes
                dislikes = listDashboard.dislikes
                goals = listDashboard.goals
                injuries = listDashboard.injuries
                onlinePARQExists = listDashboard.onlinePARQExists
                par_q = listDashboard.par_q
                contract = listDashboard.contract
                birthdate = listDashboard.dateOfBirth
                profile_pic = listDashboard.clientProfilePic
                user_id = listDashboard.clientUserID
                user_trainer_id = listDashboard.clientTrainerIDNumber
                trainer_user_name = listDashboard.clientsTrainerName
                // Prefers phoneNumber and falls back to clientPhone only when it is null. An empty
                // phoneNumber is still chosen.
                phone = if(listDashboard.phoneNumber == null){
                    listDashboard.clientPhone
                } else {
                    listDashboard.phoneNumber
                }
                last_login = listDashboard.clientLastLoginDate
                date_create = listDashboard.clientSignUpDate
            }
        }
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the wire layout that createFromParcel reads back, so adding or
     * moving a field needs the same change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_id_number)
        parcel.writeString(user_trainer_id)
        parcel.writeString(trainer_user_name)
        parcel.writeString(trainer_user_email)
        // A nullable Int is stored as flag 0 alone, or as flag 1 followed by the value, because
        // Parcel has no nullable Int write.
        if(gym_id == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gym_id!!)
        }
        if(chain_id == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chain_id!!)
        }
        parcel.writeString(user_name)
        parcel.writeString(user_id)
        parcel.writeString(user_email)
        parcel.writeString(profile_pic)
        parcel.writeString(birthdate)
        parcel.writeString(phone)
        parcel.writeString(goals)
        parcel.writeString(likes)
        parcel.writeString(dislikes)
        parcel.writeString(injuries)
        if(onlinePARQExists == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(onlinePARQExists!!)
        }
        parcel.writeString(par_q)
        parcel.writeString(contract)
        parcel.writeString(date_create)
        parcel.writeString(last_login)
        parcel.writeString(sex)
        if(sex_id == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sex_id!!)
        }
        parcel.writeString(account_type)

        // A list is stored as flag, then size, then each element in order. An empty list writes 1
        // and 0 and is read back as an empty list rather than null.
        if(tags == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags!!.size)
            tags!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if(assigned_programs == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(assigned_programs!!.size)
            assigned_programs!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // The nested object has no size prefix, so its own writeToParcel and CREATOR must agree on
        // its layout.
        if(compliance == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            compliance!!.writeToParcel(parcel,flags)
        }

        // Parcel stores the Boolean as an Int: true becomes 1 and false becomes 0, after a
        // presence flag of 1.
        if(selected == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(selected!!) 1 else 0)
        }
    }
}
