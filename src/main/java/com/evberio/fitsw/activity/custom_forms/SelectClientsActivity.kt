/*
 * Lets the user pick clients for a form and returns the picked list to the caller. The form id and
 * any earlier picks arrive in the intent, and the earlier picks are stored in CustomFormsViewModel
 * before getClients is called. The view model's selected-client stream keeps the activity's copy
 * current. returnData then puts that copy into the result, both on confirm and on back.
 */
package com.evberio.fitsw.activity.custom_forms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.adapter.custom_forms.CustomFormsClientListAdapter
import com.evberio.fitsw.databinding.ActivitySelectClientsBinding
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.custom_forms.ClientObject
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel

class SelectClientsActivity : BaseActivity() {

    /*
    * ========================= Class Variable Initialization =========================
    * */
    private lateinit var viewModel: CustomFormsViewModel
    private var adapter: CustomFormsClientListAdapter? = null
    private var user: User? = null
    /**
     * Stays -1 when the intent has no form_id, and that value is passed unchanged to getClients.
     */
    private var formId: Int = -1
    private lateinit var binding: ActivitySelectClientsBinding
    private var assigningClients: ArrayList<ClientObject>? = null
    /*
    * ========================= Default Override function =========================
    * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectClientsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(getString(R.string.select_clients), null)
        initBackButton()

        /*
        * ========================= Class Variable Construction =========================
        * */
        viewModel = ViewModelProvider(this)[CustomFormsViewModel::class.java]

        /*
        * ========================= Getting Intent Extra =========================
        * */
        user = intent.getParcelableExtra("user")
        formId = intent.getIntExtra("form_id", -1)
        // Null when the extra is missing; then nothing is seeded into the view model, and null is
        // returned unless a selection arrives from the view model.
        assigningClients = intent.getParcelableArrayListExtra("client_list")

        /*
        * ========================= Initializing ViewModel =========================
        * */
        viewModel.loadingData?.observe(this) {
            when (it) {
                1 -> showProgressDialog()
                else -> hideProgressDialog()
            }
        }
        assigningClients?.let {
            viewModel.setSelectedClientListValue(it)
        }
        viewModel.getClients(formId, true)
        viewModel.assigningClients.observe(this) {
            if (it != null) {
                binding.rvClients.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                // The adapter is rebuilt on every non-null emission and receives the picks held at
                // that moment, which may already include later selections.
                adapter = CustomFormsClientListAdapter(it, assigningClients, viewModel, true, true)
                binding.rvClients.adapter = adapter
            }
        }
        viewModel.selectedClientsList.observe(this) {
            // Keeps the latest selection so returnData reports it rather than the list passed in.
            assigningClients = it
        }

        binding.btnConfirm.setOnClickListener {
            returnData()
            // returnData runs before finish so the result is set before the activity closes.
            finish()
        }
    }

    override fun onBackPressed() {
        returnData()
        super.onBackPressed()
    }

    /**
     * Always reports RESULT_OK, even when the list is null or unchanged.
     */
    private fun returnData() {
        Intent().apply {
            putParcelableArrayListExtra("client_list", assigningClients)
            setResult(Activity.RESULT_OK, this)
        }
    }
}
