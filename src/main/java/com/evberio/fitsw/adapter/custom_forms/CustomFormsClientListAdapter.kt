/*
 * Lists clients for a custom form in a RecyclerView, in one of two modes fixed at construction.
 * With isAdding set, each row shows a checkbox that is checked when the client is in
 * selectedClientList, and the delete button is hidden. Otherwise the row shows a completed or
 * incomplete label from the client's formComplete value, plus a delete button. Both modes then
 * bind the assigning flag and the client, set the name and load the circular profile picture. The
 * holder's bind does nothing, so all row state comes from onBindViewHolder.
 */
package com.evberio.fitsw.adapter.custom_forms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.CustomFormsClientItemBinding
import com.evberio.fitsw.model.custom_forms.ClientObject
import com.evberio.fitsw.utils.GlideApp
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel

/**
 * isAdding picks the row mode. assigning is only passed on to the layout as isAssigning.
 */
class CustomFormsClientListAdapter(
    private val clientList: List<ClientObject>?,
    private val selectedClientList: List<ClientObject>?,
    private val viewModel: CustomFormsViewModel, private val isAdding: Boolean,
    private val assigning: Boolean
) : RecyclerView.Adapter<CustomFormsClientListAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: CustomFormsClientItemBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
        }
    }

    /**
     * The position doubles as the id, so a client's id changes if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            CustomFormsClientItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.model = viewModel
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
        val client = clientList?.get(position)
        // Each branch sets the visibility of every view it shows or hides, because recycled rows
        // keep whatever the previous bind left.
        if (isAdding) {
            holder.binding.cbSelect.visibility = View.VISIBLE
            holder.binding.btnDelete.visibility = View.GONE
            // Selection is matched with contains, so it depends on how ClientObject defines
            // equality. The checkbox's listener acts on the bound model and user, which on a
            // recycled row is still the previous client, so the model is unset while the state
            // is restored.
            holder.binding.model = null
            if (selectedClientList != null && selectedClientList.contains(client)) {
                holder.binding.cbSelect.isChecked = true
            } else {
                holder.binding.cbSelect.isChecked = false
            }
            holder.binding.model = viewModel
        } else {
            // formComplete is compared with the string "1". Any other value, including a null
            // client, shows the incomplete label; for example "0" gives incomplete.
            if (client?.formComplete == "1") {
                holder.binding.tvCompleted.visibility = View.VISIBLE
                holder.binding.tvIncomplete.visibility = View.GONE
            } else {
                holder.binding.tvCompleted.visibility = View.GONE
                holder.binding.tvIncomplete.visibility = View.VISIBLE
            }
            holder.binding.cbSelect.visibility = View.GONE
            holder.binding.btnDelete.visibility = View.VISIBLE
        }
        holder.binding.isAssigning = assigning
        // The client is bound after the checkbox state is restored, so listeners on this row act
        // on this client from here on.
        holder.binding.user = client
        holder.binding.tvClientName.text = client?.userName
        // Glide replaces any pending load on this view and shows the placeholder while loading, so
        // a recycled row does not briefly show the previous client's picture.
        val profilePicture = holder.binding.profilePicture
        GlideApp.with(profilePicture.context)
            .load(client?.profilePic)
            .placeholder(R.drawable.ic_pic)
            .circleCrop()
            .into(profilePicture)

    }


    override fun getItemCount(): Int {
        return clientList?.size ?: 0
    }
}
