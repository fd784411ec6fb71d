/*
 * Lists form categories loaded through CustomFormsViewModel and lets the user delete one after
 * confirming in a dialog. onCreate starts the load, then observes two view-model streams: the
 * category list, which rebuilds the adapter each time a non-empty list arrives, and a delete
 * signal carrying a category id, where 0 means no pending request. Leaving the screen by the
 * confirm button or by back always reports a changed flag to the caller, whether or not anything
 * was deleted.
 */
package com.evberio.fitsw.activity.custom_forms

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.adapter.custom_forms.CustomFormsCategoryListAdapter
import com.evberio.fitsw.databinding.ActivityCustomFormCategoryBinding
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.custom_forms.CustomForm
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel

class CustomFormCategoryActivity : BaseActivity() {

    /**
     * ========================= Class Variable Initialization =========================
     */
    private lateinit var binding: ActivityCustomFormCategoryBinding
    private lateinit var viewModel: CustomFormsViewModel
    private var adapter: CustomFormsCategoryListAdapter? = null

    private var user: User? = null
    private var customForm: CustomForm? = null

    /**
     * ========================= Default Override function =========================
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        intent?.apply {
            user = getParcelableExtra("user")
            customForm = getParcelableExtra("custom_form")
        }

        super.onCreate(savedInstanceState)
        binding = ActivityCustomFormCategoryBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[CustomFormsViewModel::class.java]

        setContentView(binding.root)
        initToolbar(getString(R.string.category_list), null)
        initBackButton()

        binding.btnConfirm.setOnClickListener {
            // Routed through onBackPressed so the confirm button sets the same result as the back
            // key.
            onBackPressed()
        }

        viewModel.getQuestionOptions()
        viewModel.categoryList.observe(this) {
            // An empty list is ignored, so the previously shown list and adapter stay in place.
            if (it.isNotEmpty()) {
                binding.rvCategories.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                adapter = CustomFormsCategoryListAdapter(it, viewModel)
                binding.rvCategories.adapter = adapter
            }
        }

        viewModel.deleteCategoryClicked.observe(this) { categoryId ->
            if (categoryId != 0) {
                removeFormCategoryDialog(categoryId)
                // Resetting the signal to 0 stops the same id from reopening the dialog when the
                // value is delivered again, and the 0 is then skipped by the check above.
                viewModel.deleteSingleCategoryClicked(0)
            }
        }
    }

    /**
     * A null id still shows the dialog, but OK then only dismisses it without removing anything.
     */
    private fun removeFormCategoryDialog(categoryId: Int?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.alert))
        builder.setMessage(getString(R.string.are_you_sure_delete_category))
        builder.setPositiveButton(R.string.ok) { dialogInterface: DialogInterface, _: Int ->
            categoryId?.let {
                viewModel.removeFormCategory(it)
            }
            dialogInterface.dismiss()
        }
        builder.setNegativeButton(R.string.cancel) { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * The result is set before super.onBackPressed so the caller receives RESULT_OK with
     * category_changed set to true.
     */
    override fun onBackPressed() {
        Intent().apply {
            putExtra("category_changed", true)
            setResult(Activity.RESULT_OK, this)
        }
        super.onBackPressed()
    }
}
