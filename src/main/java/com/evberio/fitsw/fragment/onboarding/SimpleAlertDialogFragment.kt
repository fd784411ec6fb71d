/*
 * Shows a title, a body and up to two buttons, either as a dialog window or, when the
 * show-as-dialog argument is false, as an ordinary embedded fragment view. Title, body and mode
 * travel in the arguments bundle built by newInstance and are read in onCreate. Button text and
 * click listeners are held only in fields set through the chained setters, so those setters must
 * run before the view is created, because onViewCreated reads the fields once to fill the layout.
 */
package com.evberio.fitsw.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evberio.fitsw.databinding.FragmentSimpleDialogFragmentBinding

class SimpleAlertDialogFragment : DialogFragment() {

    private var title: String? = null
    private var body: String? = null
    private var posText: String? = null
    private var negText: String? = null
    private var posListener: View.OnClickListener? = null
    private var negListener: View.OnClickListener? = null
    private var _binding: FragmentSimpleDialogFragmentBinding? = null
    /**
     * Throws if used before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(TITLE)
            body = it.getString(BODY)
            // When this is false, the fragment is shown as a normal view and no dialog window is
            // created.
            showsDialog= it.getBoolean(SHOW_AS_DIALOG, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSimpleDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.run {
            text = title
        }
        binding.tvBody.run {
            text = body
        }
        // Null or blank text leaves the layout's own button label in place.
        if(!posText.isNullOrBlank()) {
            binding.btnOk.text = posText
        }
        if(!negText.isNullOrBlank()) {
            binding.btnCancel.text = negText
        }
        // A button is made visible only when its listener was given; without one, its visibility
        // stays as the layout defines it.
        posListener?.let {
            binding.btnOk.visibility = View.VISIBLE
            binding.btnOk.setOnClickListener(it)
        }
        negListener?.let {
            binding.btnCancel.visibility = View.VISIBLE
            binding.btnCancel.setOnClickListener(it)
        }
    }

    /**
     * Returns this so the setters can be chained after newInstance; the values take effect only if
     * set before onViewCreated runs.
     */
    fun setPositiveButton(text: String?, listener: View.OnClickListener): SimpleAlertDialogFragment {
        this.posText = text
        this.posListener = listener
        return this
    }

    fun setNegativeButton(text: String?, listener: View.OnClickListener): SimpleAlertDialogFragment {
        this.negText = text
        this.negListener = listener
        return this
    }

    /**
     * When showsDialog is false the dialog is null and this does nothing; otherwise the window
     * spans the full width and wraps its height to the content.
     */
    override fun onStart() {
        super.onStart()

        // Set the dialog size with window params

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    companion object {

        const val TITLE = "title"
        const val BODY = "body"
        const val SHOW_AS_DIALOG = "show_as_dialog"

        @JvmStatic
        fun newInstance(title: String?, body: String?, showAsDialog: Boolean): SimpleAlertDialogFragment {
            return SimpleAlertDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(BODY, body)
                    putBoolean(SHOW_AS_DIALOG, showAsDialog)
                }
            }
        }
    }
}
