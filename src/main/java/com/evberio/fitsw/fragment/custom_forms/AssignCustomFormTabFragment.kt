/*
 * Lets a user assign a custom form to clients, or manage the clients it is already assigned to.
 * The "arg_object" argument picks the tab. Position 0 shows the assign tab: clients are picked in
 * SelectClientsActivity or covered by the all-clients checkbox, then sent to the view model. Any
 * other position lists the current assignees and offers single or bulk removal behind a
 * confirmation dialog. Both tabs talk to one CustomFormsViewModel scoped to this fragment. Results
 * flow back through its LiveData, whose observers are tied to the host activity's lifecycle, and
 * each change rebuilds the matching list.
 */
package com.evberio.fitsw.fragment.custom_forms

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.custom_forms.SelectClientsActivity
import com.evberio.fitsw.adapter.custom_forms.CustomFormsClientListAdapter
import com.evberio.fitsw.databinding.FragmentAssignCustomTabBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.custom_forms.ClientObject
import com.evberio.fitsw.model.custom_forms.CustomForm
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel

class AssignCustomFormTabFragment : BaseFragment() {
    private lateinit var binding: FragmentAssignCustomTabBinding
    private var user: User? = null
    private var assigningClients: ArrayList<ClientObject> = arrayListOf()
    private var customForm: CustomForm? = null
    private var allClients = false
    private var assignToFuture = false
    private var assignedClients: ArrayList<ClientObject> = arrayListOf()
    private var position = -1
    private lateinit var viewModel: CustomFormsViewModel

    /**
     * This is a property initializer because the result API needs the launcher registered before
     * the fragment is created. On RESULT_OK with a "client_list" extra, the list goes into the
     * view model rather than into assigningClients. The selectedClientsList observer then copies
     * it back and redraws.
     */
    private val selectClientsResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val assigningClients: ArrayList<ClientObject>? = data?.getParcelableArrayListExtra("client_list")
            if (assigningClients != null) {
                // After recreation this callback can run before onCreateView has assigned
                // viewModel. The provider is scoped to this fragment, so onCreateView later gets
                // the same instance.
                if (!this::viewModel.isInitialized) viewModel =  ViewModelProvider(this)[CustomFormsViewModel::class.java]
                viewModel.setSelectedClientListValue(assigningClients)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, position keeps -1 and the existing-clients tab is shown. With
        // arguments but no "arg_object" key, getInt returns 0 and the assign tab is shown.
        arguments?.let {
            user = it.getParcelable("user")
            customForm = it.getParcelable("custom_form")
            position = it.getInt("arg_object")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAssignCustomTabBinding.inflate(inflater, container, false)
        viewModel =  ViewModelProvider(this)[CustomFormsViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (position == 0) {
            // This observer is the only path that refreshes assigningClients after selection, and
            // it replaces the list reference each time.
            viewModel.selectedClientsList.observe(requireActivity()) { selectedClients ->
                assigningClients = selectedClients
                setClientsAdapter()
            }
            // On success the host activity finishes with RESULT_OK and a "clients_assigned" flag,
            // so its caller can refresh.
            viewModel.clientsAssignedSuccess.observe(requireActivity()) { clientsAssigned ->
                if (clientsAssigned) {
                    val bundle = Intent()
                    bundle.putExtra("clients_assigned", true)
                    activity?.setResult(Activity.RESULT_OK, bundle)
                    activity?.onBackPressed()
                }
            }

            binding.clNewTab.visibility = View.VISIBLE
            binding.clExistingTab.visibility = View.GONE

            binding.btnSelectClients.setOnClickListener { goToSelectClients() }

            // allClients is read only when Assign is pressed. Checking it hides the picked list
            // but keeps it, so unchecking shows the same selection again.
            binding.cbAllClients.setOnCheckedChangeListener { _, isChecked ->
                allClients = isChecked
                setAllClientsCheckView(isChecked)
            }

            binding.cbAutoAssign.setOnCheckedChangeListener { _, isChecked ->
                assignToFuture = isChecked
            }

            binding.btnClose.setOnClickListener { activity?.onBackPressed() }

            binding.btnAssign.setOnClickListener { assignClients() }

            // This draws the initial state. With nothing picked yet, only the empty-list text
            // shows.
            setClientsAdapter()
        }
        else {
            binding.clNewTab.visibility = View.GONE
            binding.clExistingTab.visibility = View.VISIBLE

            // The value is a client id. Null or -1 means no removal is pending.
            viewModel.removeSingleClicked.observe(requireActivity()) { removeSingleClicked ->
                if (removeSingleClicked != null && removeSingleClicked != -1) {
                    showRemoveDialog(removeSingleClicked)
                }
            }

            // Once a removal succeeds, the list is fetched again and the flag is reset to false.
            // LiveData hands its latest value to new observers, so without the reset a returning
            // observer would fetch again.
            viewModel.assignedClientsRemoved.observe(requireActivity()) { assignedClientsRemoved ->
                if (assignedClientsRemoved) {
                    customForm?.formId?.let { formId -> viewModel.getClients(formId, false) }
                    viewModel.setAssignedClientsRemovedValue(false)
                }
            }

            // This is the initial load of current assignees. Nothing is requested when there is no
            // form or form id.
            customForm?.formId?.let { formId -> viewModel.getClients(formId, false) }

            viewModel.assignedClientsList.observe(requireActivity()) { assignedClientsList ->
                if (assignedClientsList != null) {
                    assignedClients = assignedClientsList
                    setAssignedClientsAdapter()
                }
            }

            binding.btnDeleteAll.setOnClickListener { showRemoveDialog(null) }
        }
    }

    /**
     * Both tabs share this field. It holds whichever adapter was built last.
     */
    private lateinit var adapter: CustomFormsClientListAdapter
    private fun setClientsAdapter() {
        if (assigningClients.isNotEmpty()) {
            binding.rvClients.visibility = View.VISIBLE
            binding.tvNoClients.visibility = View.INVISIBLE
            binding.rvClients.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // A new adapter is built on every change, and assigning = true marks it as the pending
            // selection rather than the assigned list.
            adapter = CustomFormsClientListAdapter(assigningClients, null, viewModel, isAdding = false, assigning = true)
            binding.rvClients.adapter = adapter
        }
        else {
            binding.rvClients.visibility = View.INVISIBLE
            binding.tvNoClients.visibility = View.VISIBLE
        }
    }

    private fun setAssignedClientsAdapter() {
        if (assignedClients.isNotEmpty()) {
            binding.rvExistingClients.visibility = View.VISIBLE
            binding.tvNoClientsAssigned.visibility = View.GONE
            binding.btnDeleteAll.visibility = View.VISIBLE
            binding.rvExistingClients.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = CustomFormsClientListAdapter(assignedClients, null, viewModel, isAdding = false, assigning = false)
            binding.rvExistingClients.adapter = adapter
        }
        else {
            binding.rvExistingClients.visibility = View.GONE
            binding.tvNoClientsAssigned.visibility = View.VISIBLE
            binding.btnDeleteAll.visibility = View.GONE
        }
    }

    private fun goToSelectClients() {
        activity?.let {
            val intent = Intent(it, SelectClientsActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("user", user)
            // The current selection goes along so the picker opens with it. "form_id" is added
            // only when a form is present.
            bundle.putParcelableArrayList("client_list", assigningClients)
            customForm?.let { customFormObject -> bundle.putInt("form_id", customFormObject.formId) }
            intent.putExtras(bundle)
            selectClientsResultLauncher.launch(intent)
        }
    }

    private fun setAllClientsCheckView(isChecked: Boolean) {
        if (isChecked) {
            binding.rvClients.isClickable = false
            binding.rvClients.visibility = View.GONE
            binding.btnSelectClients.isClickable = false
            binding.btnSelectClients.alpha = 0.5f

            binding.tvNoClients.visibility = View.GONE
        }
        else {
            binding.rvClients.isClickable = true
            binding.rvClients.visibility = View.VISIBLE
            binding.btnSelectClients.isClickable = true
            // Only this branch sets isEnabled. Checking "all clients" changes just clickability
            // and alpha.
            binding.btnSelectClients.isEnabled = true
            binding.btnSelectClients.alpha = 1.0f

            // The list is made visible even when empty. The empty text is added only when nothing
            // has been picked.
            if (assigningClients.isEmpty()) {
                binding.tvNoClients.visibility = View.VISIBLE
            }
        }
    }

    private fun assignClients() {
        // Clients with userIdNumber 12 and 40 become ["12", "40"]. With allClients checked, the
        // list is replaced by null and the true flag is passed instead.
        var clients: List<String>? = assigningClients.map { it.userIdNumber.toString() }
        if (allClients) {
            clients = null
        }

        // A missing form is sent as id -1, and the auto-assign checkbox is sent as 1 or 0.
        viewModel.addFormToMultipleClients(clients, customForm?.formId ?: -1, if (assignToFuture) 1 else 0, allClients)
    }

    private fun showRemoveDialog(clientId: Int?) {
        // A null clientId means every assigned client is being removed. Otherwise it is the single
        // client's id.
        val message = if (clientId == null) getString(R.string.remove_all_assigned_question) else getString(R.string.remove_single_client_question)

        // Without an attached context the builder is null and no dialog is shown.
        val alertBuilder = context?.let { AlertDialog.Builder(it) }
        alertBuilder?.setTitle(getString(R.string.alert))
            ?.setMessage(message)
            ?.setPositiveButton(R.string.ok) { dialog, _ ->
                if (clientId == null) {
                    // Bulk removal passes a null client list and true, and uses -1 when the form
                    // is missing.
                    viewModel.removeFormMultipleClients(null, customForm?.formId ?: -1,true)
                }
                else {
                    // Single removal is skipped entirely when the form id is unknown.
                    customForm?.formId?.let { formId -> viewModel.removeFormFromClient(clientId, formId) }
                }
                dialog.dismiss()
            }
            ?.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }

        alertBuilder?.let {
            val alertDialog: AlertDialog = it.create()
            alertDialog.show()
        }
    }
}
