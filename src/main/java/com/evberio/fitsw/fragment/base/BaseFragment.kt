package com.evberio.fitsw.fragment.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.evberio.fitsw.interfaces.FragmentWithBackPressed
import com.evberio.fitsw.utils.Utils
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog

/**
 * Base of the drawer screens: the progress dialog, the back key (not handled unless a screen
 * overrides onBackPressed) and a listener told when the view has been created.
 */
abstract class BaseFragment : Fragment(), FragmentWithBackPressed {

    /** The progress dialog, once showProgressDialog has built it. */
    var progressDialog: SweetAlertDialog? = null
        /**
         * The dialog can only be set from within this class.
         */
        private set

    /** Told from onViewCreated that this fragment's view has been created. */
    var viewCreatedListener: FragmentCreatedListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is called after super, so it sees a created view.
        viewCreatedListener?.onViewCreated(this)
    }

    fun showProgressDialog() {
        // A detached fragment shows nothing.
        val context = context ?: return
        // The dialog is built once and reused on later calls.
        val dialog = progressDialog ?: Utils.progressDialog(context).also { progressDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    fun hideProgressDialog() {
        progressDialog?.let { if (it.isShowing) it.dismiss() }
    }

    /** A screen replaced while its requests are under way takes its progress dialog with it. */
    override fun onDestroyView() {
        hideProgressDialog()
        super.onDestroyView()
    }

    /** loading counts the requests under way: above 0 shows the progress dialog, else hides it. */
    fun handleProgress(loading: Int?) {
        // Null or 0 hides the dialog.
        if (loading != null && loading > 0) showProgressDialog() else hideProgressDialog()
    }

    /** True when the screen handled the back key itself. */
    override fun onBackPressed(): Boolean = false

    companion object {
        interface FragmentCreatedListener {
            fun onViewCreated(createdFragment: BaseFragment)
        }
    }
}
