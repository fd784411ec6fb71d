/*
 * Shows the Google account held by GoogleUtil and lets the user link it, unlink it, open Google
 * settings or view health data. onCreate sets up the view binding and renders whatever account
 * GoogleUtil already holds, using updateUserInfo. Linking starts GoogleUtil's sign-in flow. Its
 * result comes back through onActivityResult under GoogleUtil.RC_SIGN_IN, and handleSignInResult
 * turns it into an account and refreshes the same views. Unlinking signs out and renders the empty
 * state right away.
 */
package com.evberio.fitsw.activity.account

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.activity.healthdata.HealthDataActivity
import com.evberio.fitsw.databinding.ActivityGoogleOptionsBinding
import com.evberio.fitsw.model.User
import com.evberio.fitsw.utils.GlideApp
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.utils.googlehelpers.GoogleUtil
import com.evberio.fitsw.viewmodel.user.ProfileViewModel

class GoogleOptionsActivity : BaseActivity(), View.OnClickListener {

    private val context = this
    private lateinit var binding: ActivityGoogleOptionsBinding
    private lateinit var viewModel: ProfileViewModel
    private var user: User? = null

    private val ggl: GoogleUtil = GoogleUtil.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoogleOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(context).get(ProfileViewModel::class.java)
        user = PrefManager.getInstance(context).user

        initToolbar(getString(R.string.google_options), null)
        initBackButton()
        initViews()
        // The first render uses the account GoogleUtil holds at creation time; a null account
        // shows only the link button.
        updateUserInfo(ggl.googleAccount)
    }

    private fun initViews() {
        binding.btnUnlinkAccount.setOnClickListener(this)
        binding.btnLink.setOnClickListener(this)
        binding.btnViewHealthData.setOnClickListener(this)
        binding.btnSettings.setOnClickListener(this)
    }

    /**
     * A non-null account hides the link button and shows both signed-in groups, and null does the
     * reverse, so every call sets all three visibilities.
     */
    private fun updateUserInfo(account: GoogleSignInAccount?) {
        if (account != null) {
            binding.btnLink.visibility = View.GONE
            binding.loggedInButtonsGroup.visibility = View.VISIBLE
            binding.userInfoGroup.visibility = View.VISIBLE

            // When photoUrl is null or fails to load, Glide shows ic_profile instead, still
            // cropped to a circle.
            GlideApp.with(context)
                .load(account.photoUrl)
                .error(R.drawable.ic_profile)
                .circleCrop()
                .into(binding.ivProfilePic)
            binding.tvUserDisplayName.text = account.displayName
            binding.tvUserEmail.text = account.email


        } else {
            binding.btnLink.visibility = View.VISIBLE
            binding.loggedInButtonsGroup.visibility = View.GONE
            binding.userInfoGroup.visibility = View.GONE
        }
    }

    /**
     * Handles sign in result from GoogleUtil
     * @param completedTask [GoogleSignInAccount]
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed sign-in as ApiException; the catch logs the status code
            // and shows a snackbar, leaving the views as they were.
            val account = completedTask.getResult(ApiException::class.java)
            Log.d("GoogleUtil", "handleSignInResult: successful" + account!!.displayName)
            updateUserInfo(account)
        } catch (e: ApiException) {
            Log.w("GoogleUtil", "signInResult:failed code=" + e.statusCode + " " + e.message)
            Utils.showSnackbarShort(context, "Unable to sign in")
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.btnUnlinkAccount -> {
                // The views are reset straight after signOut is called, without waiting for any
                // result from it.
                ggl.signOut()
                updateUserInfo(null)
            }

            // Nothing on screen changes here; the views refresh only once the sign-in result
            // reaches onActivityResult.
            R.id.btnLink -> ggl.startSignInActivity(context)
            R.id.btnSettings -> startActivity(Intent(context, GoogleSettingsActivity::class.java))
            R.id.btnViewHealthData -> startActivity(Intent(context, HealthDataActivity::class.java))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // After the super call, only GoogleUtil.RC_SIGN_IN is handled, and other request codes
        // fall through with no effect.
        super.onActivityResult(requestCode, resultCode, data)
        // Result returned from launching the Intent from ggl.startSignInActivity(this)
        when (requestCode) {
            // GoogleUtil launches the sign-in intent with this request code.
            GoogleUtil.RC_SIGN_IN -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            }
        }
    }

    companion object {
        private const val TAG = "GoogleOptionsActivity"

    }
}
