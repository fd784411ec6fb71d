/*
 * Shows a user's custom forms and runs the create, rename, duplicate, delete, edit and assign
 * actions on them. A view model scoped to the host activity holds the form data and a set of flag
 * LiveData values. setObserves reacts to each flag by opening a dialog or another activity, and
 * the dialogs call back into the view model. Forms reach the screen through the forms LiveData and
 * updateRecycler, which builds the adapter once and then passes it each new list. In
 * onViewCreated, the list request uses the user from the arguments. The trainer check runs after
 * that user may be replaced by the one stored in PrefManager.
 */
package com.evberio.fitsw.fragment.custom_forms

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.HomeScreenActivity
import com.evberio.fitsw.activity.custom_forms.AddEditCustomFormActivity
import com.evberio.fitsw.activity.custom_forms.AssignCustomFormActivity
import com.evberio.fitsw.adapter.custom_forms.CustomFormsAdapter
import com.evberio.fitsw.databinding.FragmentCustomFormsBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.custom_forms.CustomForm
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel

class CustomFormsFragment : BaseFragment() {
    private lateinit var viewModel: CustomFormsViewModel
    /**
     * Uses the runtime class name, so a subclass would log under its own name.
     */
    private val TAG = this.javaClass.name
    private lateinit var binding: FragmentCustomFormsBinding
    /**
     * Starts from the fragment arguments and may be replaced in onViewCreated by the stored user.
     * It is also sent to the editor and assign activities.
     */
    private var user: User? = null
    /**
     * True only when the user's trainer field is exactly the string "1". It decides whether the
     * add and delete-all buttons are shown.
     */
    private var isTrainer: Boolean = false
    /**
     * This field is not cleared when the view goes away. updateRecycler builds a new adapter
     * whenever the current RecyclerView has none.
     */
    private var adapter: CustomFormsAdapter? = null
    /**
     * Holds the last list received from the forms LiveData.
     */
    private var listOfForms = listOf<CustomForm>()

    companion object {

        // Stores the user under the "user" key, which onViewCreated reads back. A null user is
        // stored as null and then meets the null checks there.
        @JvmStatic
        fun newInstance(user: User?): CustomFormsFragment {
            val fragment = CustomFormsFragment()
            val args = Bundle()
            args.putParcelable("user", user)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentCustomFormsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as HomeScreenActivity).setTvToolBarTitle(getString(R.string.custom_forms))

        // Scoped to the activity, so the same instance and its LiveData outlive this fragment's
        // view. The adapter shares this instance, since it receives it in updateRecycler.
        viewModel = ViewModelProvider(requireActivity()).get(
            CustomFormsViewModel::class.java
        )

        if (arguments != null) {
            user = requireArguments().getParcelable("user")
        }

        // Clients load only the forms assigned to them. Any other case, including a null user,
        // loads every custom form. This check reads the argument user, before the stored user
        // replaces it below.
        if (user?.dataNoArray?.isUserAClient == true) {
            viewModel.getAllAssignedForms()
        } else {
            viewModel.getAllCustomForms()
        }

        setObserves()
        showProgress()

        // The stored user is used when present. The argument user is kept only if PrefManager
        // returns null.
        user = PrefManager.getInstance(context).user ?: user

        viewModel.loadingData?.observe(viewLifecycleOwner) { state ->
            when (state) {
                1 -> {
                    showProgress()
                }

                else -> {
                    hideProgress()
                }
            }
        }

        isTrainer = user?.dataNoArray?.trainer == "1"

        // Non-trainers get both buttons hidden, so this screen offers creation and delete-all only
        // to trainers.
        if (isTrainer) {
            binding.fab.visibility = View.VISIBLE
            binding.fab.setOnClickListener {
                createNewCustomFormDialog()
            }

            binding.btnDeleteAll.visibility = View.VISIBLE

            binding.btnDeleteAll.setOnClickListener {
                deleteAllFormsDialog()
            }
        } else {
            binding.fab.visibility = View.GONE
            binding.btnDeleteAll.visibility = View.GONE
        }
    }

    private fun updateRecycler(listOfForms: List<CustomForm>) {
        // A fresh adapter is built in two cases: the field is null (first list), or the current
        // view's RecyclerView has no adapter. For example, when the view is rebuilt while the
        // fragment lives on, the field still holds the old adapter but the new RecyclerView has
        // none, so a new adapter is made.
        if (adapter == null || binding.recycler.adapter == null) {
            binding.recycler.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The adapter is built once per view, and later lists go through updateList. The client
            // flag is captured here, so a later change to the user will not reach the adapter.
            adapter = CustomFormsAdapter(listOfForms, viewModel, user?.dataNoArray?.isUserAClient)
            binding.recycler.adapter = adapter
        } else {
            adapter!!.updateList(listOfForms)
        }

        // An empty list hides the recycler and shows the nothing-to-show message instead. The
        // adapter still receives the empty list.
        if (listOfForms.isNullOrEmpty()) {
            binding.tvAlternateMessage.text = getString(R.string.nothing_to_show)
            binding.recycler.visibility = View.GONE
            binding.tvAlternateMessage.visibility = View.VISIBLE
        } else {
            binding.recycler.visibility = View.VISIBLE
            binding.tvAlternateMessage.visibility = View.GONE
        }
    }

    private fun showProgress() {
        showProgressDialog()
    }

    private fun hideProgress() {
        hideProgressDialog()
    }

    private fun setObserves() {
        // State 1 shows the progress dialog, and any other value, including null, hides it. The
        // observer is tied to the view lifecycle, so values arrive only while the view is at least
        // started.
        viewModel.loadingData?.observe(viewLifecycleOwner) { state ->
            when (state) {
                1 -> {
                    showProgress()
                }

                else -> {
                    hideProgress()
                }
            }
        }

        viewModel.forms.observe(viewLifecycleOwner) { forms ->
            listOfForms.toMutableList().clear()
            // Each emission replaces the whole list, which is then redrawn.
            listOfForms = forms
            updateRecycler(listOfForms)
        }

        viewModel.deleteFormDialogClicked.observe(viewLifecycleOwner) { showDeleteFormDialog ->
            if (showDeleteFormDialog) {
                // The id is read from formId at the moment the flag fires. Resetting the flag
                // afterwards stops the dialog from opening again when LiveData redelivers its last
                // value to a new observer.
                deleteFormDialog(viewModel.formId.value)
                viewModel.hideDeleteFormDialog()
            }
        }

        viewModel.formDeleted.observe(viewLifecycleOwner) { formDeleted ->
            if (formDeleted) {
                Utils.showSnackbar(context, getString(R.string.form_deleted_successfully))
            }
        }

        viewModel.allFormsDeleted.observe(viewLifecycleOwner) { allFormsDeleted ->
            if (allFormsDeleted) {
                Utils.showSnackbar(context, getString(R.string.all_forms_deleted_success))
                // Clears the screen at once rather than waiting for a new forms emission.
                updateRecycler(emptyList())
            }
        }

        viewModel.formCreated.observe(viewLifecycleOwner) { formCreated ->
            if (formCreated) {
                Utils.showSnackbar(context, getString(R.string.form_created_successfully))
                // A newly created form goes straight to the editor in "add" mode.
                openFormForAddingQuestion("add")
            }
        }

        viewModel.updateFormTitleDialogClicked.observe(viewLifecycleOwner) { showUpdateFormTitleDialog ->
            if (showUpdateFormTitleDialog) {
                // As with the delete flag, the form is read from viewModel.form, and the flag is
                // set back to false once the dialog is open.
                updateFormTitleDialog(viewModel.form.value)
                viewModel.setUpdateFormDialogClicked(false)
            }
        }

        viewModel.duplicateFormDialogClicked.observe(viewLifecycleOwner) { showDuplicateFormDialog ->
            if (showDuplicateFormDialog) {
                duplicateFormDialog(viewModel.form.value)
                viewModel.setDuplicateFormDialogClicked(false)
            }
        }

        viewModel.formTitleUpdated.observe(viewLifecycleOwner) { formTitleUpdated ->
            if (formTitleUpdated) {
                Utils.showSnackbar(context, getString(R.string.form_title_updated_successfully))
            }
        }

        viewModel?.creteEditFormDialogClicked!!.observe(viewLifecycleOwner) { showCreateEditFormDialog ->
            if (showCreateEditFormDialog) {
                openFormForAddingQuestion("edit")
            }
        }

        viewModel.assignDialogClicked.observe(viewLifecycleOwner) { showAssignDialog ->
            if (showAssignDialog) {
                // Resetting the flag after launching keeps a redelivered true from opening the
                // assign screen a second time.
                openAssignFormActivity(viewModel.form.value)
                viewModel.setShowAssignDialogFalse()
            }
        }
    }

    /**
     * The two call sites pass "add" or "edit" as the action. The editor also receives the user,
     * the form, the client flag and the client id as extras.
     */
    private fun openFormForAddingQuestion(action: String) {
        // Runs before form.value is read below, so the extras carry whatever value form holds
        // after this call.
        viewModel.clearViewModelValues()

        val intent = Intent(activity, AddEditCustomFormActivity::class.java)
        intent.putExtra("user", user)
        intent.putExtra("custom_form", viewModel.form.value)
        intent.putExtra("action", action)
        intent.putExtra("is_client", user?.dataNoArray?.isUserAClient)
        intent.putExtra("clientId", user?.dataNoArray?.userIdNumber)
        startActivity(intent)
    }

    private fun deleteFormDialog(formId: Int?) {
        val builder = context?.let { AlertDialog.Builder(it) }
        builder?.setTitle(getString(R.string.alert))
            ?.setMessage(getString(R.string.are_you_sure_delete))
            ?.setPositiveButton(R.string.ok) { dialog, _ ->
                viewModel.deleteCustomForm(formId ?: -1)
                dialog.dismiss()
            }
            ?.setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }

        val dialog: AlertDialog? = builder?.create()
        dialog?.show()
    }

    private fun updateFormTitleDialog(form: CustomForm?) {
        // Starts as the current title and follows every edit, so saving without typing sends the
        // unchanged title.
        var formTitle = form?.formTitle
        val layoutInflater = LayoutInflater.from(context)
        val dialogView = layoutInflater.inflate(
            R.layout.dialog_edit_custom_form_title,
            binding.root,
            false,
        )
        val input = dialogView.findViewById<TextInputEditText>(R.id.customFormTitleEditText)
        input?.setText(formTitle)
        input.doAfterTextChanged { formTitleUpdated ->
            formTitle = formTitleUpdated.toString()
        }
        val builder = context?.let { AlertDialog.Builder(it) }
        builder?.setView(dialogView)
        // The dialog title shows the original form title even while the field is being edited.
        builder?.setTitle("${getString(R.string.edit)} ${form?.formTitle}")
            ?.setPositiveButton(R.string.save) { dialog, _ ->
                if (form != null) {
                    Log.d(TAG, "Edit Custom form title  : $formTitle")
                    viewModel.updateCustomFormTitle(form.formId, formTitle.toString())
                }
                dialog.dismiss()
            }
            ?.setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }

        val dialog: AlertDialog? = builder?.create()
        dialog?.show()
    }

    private fun createNewCustomFormDialog() {
        // Tracks the field's latest text, so saving passes whatever the field holds at that
        // moment.
        var formTitle = ""
        val layoutInflater = LayoutInflater.from(context)
        val dialogView =
            layoutInflater.inflate(R.layout.dialog_create_custom_form_title, binding.root, false)
        val input = dialogView.findViewById<TextInputEditText>(R.id.customFormCreateTitleEditText)
        input.doAfterTextChanged { formTitleUpdated ->
            formTitle = formTitleUpdated.toString()
        }
        val builder = context?.let { AlertDialog.Builder(it) }
        builder?.setView(dialogView)
        builder?.setTitle(getString(R.string.create_new_form))
            ?.setPositiveButton(R.string.save) { dialog, _ ->
                Log.d(TAG, "Edit Custom form title  : $formTitle")
                viewModel.createForm(formTitle)
                dialog.dismiss()
            }
            ?.setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }

        val dialog: AlertDialog? = builder?.create()
        dialog?.show()
    }

    private fun deleteAllFormsDialog() {
        val builder = context?.let { AlertDialog.Builder(it) }
        builder?.setTitle(getString(R.string.alert))
            ?.setMessage(getString(R.string.are_you_sure_delete_forms))
            ?.setPositiveButton(R.string.ok) { dialog, _ ->
                viewModel.deleteAllForms()
                dialog.dismiss()
            }
            ?.setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }

        val dialog: AlertDialog? = builder?.create()
        dialog?.show()
    }

    private fun duplicateFormDialog(form: CustomForm?) {
        val builder = context?.let { AlertDialog.Builder(it) }
        builder?.setTitle(getString(R.string.alert))
            ?.setMessage(getString(R.string.are_you_sure_duplicate_form))
            ?.setPositiveButton(R.string.ok) { dialog, _ ->
                viewModel.copyForm(form?.formId ?: -1, form?.formTitle ?: "")
                dialog.dismiss()
            }
            ?.setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }

        val dialog: AlertDialog? = builder?.create()
        dialog?.show()
    }

    private fun openAssignFormActivity(form: CustomForm?) {
        // Launches only after onCreateView has set the binding, that is, once the fragment has
        // built its view.
        if (this::binding.isInitialized) {
            val intent = Intent(activity, AssignCustomFormActivity::class.java)
            intent.putExtra("user", user)
            intent.putExtra("custom_form", form)
            assignFormResultLauncher.launch(intent)
        }
    }

    /**
     * Created as a property initializer, so the launcher is registered while the fragment is
     * constructed. The Activity Result API requires registration before the fragment is created.
     */
    private val assignFormResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // Success requires both RESULT_OK and a true "clients_assigned" extra. Missing
                // data or a missing extra counts as false, and no message is shown.
                val clientsAssigned = data?.getBooleanExtra("clients_assigned", false) ?: false
                if (clientsAssigned) {
                    Utils.showSnackbar(requireContext(),
                        getString(R.string.form_assigned_successfully)
                    )
                }
            }
        }
}
