/*
 * Dialog that shows the account's tags as chips from UsersViewModel.tags and sends create,
 * recolour and delete requests through the same view model. Each emission rebuilds the chip group;
 * tapping a chip opens a colour list built from TAG_COLORS, and its close icon asks before
 * deleting. Tags are queried each time the view is created, after the observer is set.
 */
package com.evberio.fitsw.fragment.app

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.evberio.fitsw.R
import com.evberio.fitsw.databinding.FragmentTagEditorBinding
import com.evberio.fitsw.model.revamped.user.AccountTag
import com.evberio.fitsw.viewmodel.user.UsersViewModel
import com.google.android.material.chip.Chip

/**
 * The account's client tags: add a tag, tap one to change its colour, or remove it. Shown from
 * the client list, whose tag buttons follow the same tags.
 */
class TagEditorDialogFragment : DialogFragment() {

    companion object {
        /** The colours a tag can take. */
        private val TAG_COLORS = intArrayOf(
            R.color.blue, R.color.lite_blue, R.color.primary_teal, R.color.green,
            R.color.yellow, R.color.accent, R.color.red, R.color.pill_purple_text, R.color.secondary_dark_greyish_blue
        )
    }

    private var _binding: FragmentTagEditorBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: UsersViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTagEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shares the client list's view model, so the list's tags change with these.
        viewModel = ViewModelProvider(parentFragment ?: this).get(UsersViewModel::class.java)
        viewModel.tags.observe(viewLifecycleOwner) { tags -> showTags(tags ?: emptyList()) }
        binding.btnAddNewTag.setOnClickListener {
            val name = binding.tietNewTag.text?.toString()?.trim()
            // Blank or whitespace-only names are ignored; the field is cleared only after a
            // request is sent.
            if (!name.isNullOrEmpty()) {
                viewModel.createTag(name)
                binding.tietNewTag.setText("")
            }
        }
        viewModel.queryAccountTags()
    }

    private fun showTags(tags: List<AccountTag>) {
        // Clearing first makes each emission replace the chips instead of adding to them.
        binding.tagsCG.removeAllViews()
        binding.tvInfo.visibility = if (tags.isEmpty()) View.VISIBLE else View.GONE
        // The empty-state text is shown only when there are no tags.
        if (tags.isEmpty()) binding.tvInfo.setText(R.string.no_tags_found)
        for (tag in tags) {
            val chip = layoutInflater.inflate(R.layout.material_chip_entry, binding.tagsCG, false) as Chip
            chip.text = tag.name
            // The colour is stored without '#', so one is added before parsing; e.g. "FF0000" is
            // parsed as "#FF0000".
            tag.color?.let { color ->
                // A malformed colour keeps the default tint.
                try {
                    chip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#$color"))
                } catch (ignored: IllegalArgumentException) {
                }
            }
            chip.setOnClickListener { pickColor(tag) }
            chip.setOnCloseIconClickListener { confirmDelete(tag) }
            binding.tagsCG.addView(chip)
        }
    }

    private fun pickColor(tag: AccountTag) {
        // A tag without an id cannot be updated, so tapping it does nothing.
        val tagId = tag.id ?: return
        // The same resolved list backs the swatches and the saved value, so the index which picks
        // the colour that row shows.
        val colors = TAG_COLORS.map { ContextCompat.getColor(requireContext(), it) }
        val swatches = colors.map { color ->
            SpannableString("\u2B24  ${tag.name ?: ""}").apply {
                // Only the first character takes the colour; the tag name keeps the default text
                // colour.
                setSpan(ForegroundColorSpan(color), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }.toTypedArray<CharSequence>()
        // The choice drops its alpha with 0xFFFFFF and is written as six upper-case hex digits,
        // e.g. 0xFF1E88E5 gives "1E88E5".
        AlertDialog.Builder(requireContext())
            .setItems(swatches) { _, which ->
                // The server keeps the colour as hex without '#'.
                viewModel.updateColor(tagId, String.format("%06X", colors[which] and 0xFFFFFF))
            }
            .show()
    }

    private fun confirmDelete(tag: AccountTag) {
        // Deleting also needs an id; without one the close icon does nothing.
        val tagId = tag.id ?: return
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.alert)
            .setMessage(R.string.are_you_sure_delete)
            .setPositiveButton(R.string.ok) { _, _ -> viewModel.deleteTag(tagId) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog's window exists, to make it full width with height
        // fitting its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, so no view work may run past onDestroyView.
        _binding = null
    }
}
