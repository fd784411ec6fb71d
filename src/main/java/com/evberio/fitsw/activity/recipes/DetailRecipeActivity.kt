/*
 * Shows one recipe that arrives as Intent extras: its image, its name, up to seven macro rows, and
 * bulleted text for ingredients, add-ins and instructions. onCreate reads the extras, builds the
 * toolbar with an Edit label, then initViews fills every view and wires the link button and the
 * image tap. A tap switches between the thumbnail and a YouTube player fragment placed in
 * youtubeStub; the player key comes from PrefManager, or from LoginViewModel.getSecretKey when
 * that is empty. With no video id, or when the player fails to start, goToLink opens the recipe
 * link in a browser, and the stored player and fullscreen flag let Back leave fullscreen first.
 */
package com.evberio.fitsw.activity.recipes

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.databinding.ActivityRecipeDetailBinding
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.recipes.Recipe
import com.evberio.fitsw.utils.GlideApp
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.validations.LoginViewModel
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat

class DetailRecipeActivity : BaseActivity() {

    val context = this@DetailRecipeActivity
    /**
     * Filled from the "user" extra; it decides whether Edit is shown and is what
     * keyFallbackRoutine sends when asking for the player key.
     */
    private var user: User? = null
    var recipe: Recipe? = null
    /**
     * Player key kept across taps: once it is set from PrefManager or the server, later taps reuse
     * it even if the preference is null.
     */
    var key: String? = null
    /**
     * Assigned in initToolBarMenu, which must run before initViews calls setEditTextVisibility, or
     * the visibility and click listener calls would act on null.
     */
    private var tvEdit: TextView? = null
    lateinit var binding: ActivityRecipeDetailBinding
    /**
     * Last player handed over by a successful initialization; only onBackPressed reads it.
     */
    var mYoutubePlayer: YouTubePlayer? = null
    /**
     * Written only by the player's fullscreen listener.
     */
    var isVideoFullscreen: Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecipeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(getString(R.string.recipe_details), null)
        initBackButton()
        initToolBarMenu()

        // Must run before the null check and initViews, since both read recipe.
        getDataFromPreviousActivity()

        // finish() does not leave onCreate, so initViews still runs; with a null recipe its reads
        // are null-safe or sit behind blank checks that treat null as blank.
        if (recipe == null) {
            Utils.showSnackbarShort(context, getString(R.string.something_went_wrong))
            finish()

        }

        initViews()
    }

    /**
     * The keys "user" and "recipe" match the ones openEditRecipeActivity writes for the edit
     * screen.
     */
    private fun getDataFromPreviousActivity() {
        user = intent.getParcelableExtra("user")
        recipe = intent.getParcelableExtra("recipe")
    }

    private fun initToolBarMenu() {
        setTopRight(BaseActivity.TopRightType.TEXT)
        tvEdit = tvTopRightMessage
        tvEdit?.text = resources.getString(R.string.edit)
    }

    private fun initViews() {
        // Null or failing image sources show the placeholder drawable.
        GlideApp.with(this).load(recipe?.image).error(R.drawable.no_image_placeholder)
                .into(binding.ivRecipeImage)

        // Also sets the recipe name, which no other method does.
        setupVideoOrLink()
        setEditTextVisibility()
        //set labels and values visibility and text
        val tvLabelsList = listOf(
                binding.tvLabel1,
                binding.tvLabel2,
                binding.tvLabel3,
                binding.tvLabel4,
                binding.tvLabel5,
                binding.tvLabel6,
                binding.tvLabel7
        )

        // Values line up index by index with the seven labels above, so both lists must keep the
        // same order and length.
        val tvValuesList = listOf(
                binding.tvValue1,
                binding.tvValue2,
                binding.tvValue3,
                binding.tvValue4,
                binding.tvValue5,
                binding.tvValue6,
                binding.tvValue7
        )

        // Null when recipe or macros is null; hasNext() == true then fails on every pass and all
        // seven rows are hidden.
        val iterator = recipe?.macros?.listIterator()
        // At most two decimals and no trailing zeros: 12.50 becomes "12.5" and 3.0 becomes "3".
        val df = DecimalFormat("0.##")
        // Fills rows in order: with 3 macros, rows 0 to 2 show and rows 3 to 6 are hidden; macros
        // after the seventh are never shown.
        for (i in 0 until 7) {
            if (iterator?.hasNext() == true) {
                tvLabelsList[i].visibility = View.VISIBLE
                tvValuesList[i].visibility = View.VISIBLE
                val macro = iterator.next()
                tvLabelsList[i].text = macro.macro
                // If formatting throws, the row shows 0 followed by the unit instead of failing
                // the screen.
                val qty = try {
                    df.format(macro.qty)
                } catch (e: Exception) {
                    0
                }
                tvValuesList[i].text = ("$qty ${macro.unit}")
            } else {
                tvLabelsList[i].visibility = View.GONE
                tvValuesList[i].visibility = View.GONE
            }
        }

        var spannable: SpannableStringBuilder

        //ingredients
        if (recipe?.ingredients.isNullOrBlank()) {
            binding.tvIngredientsLabel.visibility = View.GONE
            binding.tvIngredients.visibility = View.GONE
        } else {
            binding.tvIngredientsLabel.visibility = View.VISIBLE
            binding.tvIngredients.visibility = View.VISIBLE
            // The !! cannot fail here, because the blank check above already ruled out a null
            // recipe and a null field.
            spannable = recipe!!.ingredients?.let { addBulletToList(it) }!!
            binding.tvIngredients.text = spannable
        }

        //add-ins
        if (recipe?.add_ins.isNullOrBlank()) {
            binding.tvAddInsLabel.visibility = View.GONE
            binding.tvAddIns.visibility = View.GONE
        } else {
            binding.tvAddInsLabel.visibility = View.VISIBLE
            binding.tvAddIns.visibility = View.VISIBLE
            spannable = recipe!!.add_ins?.let { addBulletToList(it) }!!
            binding.tvAddIns.text = spannable
        }

        //instructions
        if (recipe?.directions.isNullOrBlank()) {
            binding.tvInstructionsLabel.visibility = View.GONE
            binding.tvInstructions.visibility = View.GONE
        } else {
            binding.tvInstructionsLabel.visibility = View.VISIBLE
            binding.tvInstructions.visibility = View.VISIBLE
            spannable = recipe!!.directions?.let { addBulletToList(it) }!!
            binding.tvInstructions.text = spannable
        }
    }

    /**
     * A null flag (no user, no data) counts as not a client, so Edit stays visible.
     */
    private fun setEditTextVisibility() {
        val isClient = user?.dataNoArray?.isUserAClient
        if (isClient == true) tvEdit?.visibility = View.GONE
        else { // not a client, or unknown
            tvEdit?.visibility = View.VISIBLE
            tvEdit?.setOnClickListener { openEditRecipeActivity() }
        }
    }

    /**
     * Sends the same recipe and user plus action "edit", then closes this screen so it is not left
     * behind the editor.
     */
    private fun openEditRecipeActivity() {
        val intent = Intent(this@DetailRecipeActivity, AddEditRecipeActivity::class.java)
        intent.putExtra("recipe", recipe)
        intent.putExtra("user", user)
        intent.putExtra("action", "edit")
        startActivity(intent)
        finish()
    }

    private fun addBulletToList(lines: String): SpannableStringBuilder {

        // Gap of 10dp in pixels, truncated: at density 2.0 this is 20, at 1.5 it is 15.
        val bulletGapWidth: Int = dp(10).toInt()
        val linesArray = lines.split("\n")
        val builder = SpannableStringBuilder()

        for (i in linesArray.indices) {
            val line = linesArray[i]
            // lines starting with '@' are added as-is, without a bullet
            if (line.isNotEmpty() && line[0] == '@') {
                builder.append(line)
            } else {
                if (line.isNotEmpty()) {
                    val spannable = SpannableString(line)
                    spannable.setSpan(BulletSpan(bulletGapWidth),
                            0, line.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(spannable)
                }
            }

            // Newlines go only between lines, so the text never ends with an extra empty line.
            if (i < linesArray.size - 1) builder.append("\n")
        }

        return builder
    }

    /**
     * Converts dp to pixels by the screen density; callers round down as needed.
     */
    private fun dp(dp: Int): Float {
        return resources.displayMetrics.density * dp
    }

    private fun setupVideoOrLink() {
        binding.tvRecipeName.text = recipe?.name

        // Three cases: no video id opens the link, a visible thumbnail starts the player, and a
        // visible player is swapped back for the thumbnail.
        binding.btnLink.setOnClickListener {
            if (recipe?.youtube_id.isNullOrBlank()) goToLink()
            else if (binding.ivRecipeImage.isVisible) {

                //initializing youtube player
                val secretKey = PrefManager.getInstance(context).secretKey
                // The preference value replaces the cached key only when it is non-null.
                if (secretKey != null) key = secretKey

                // A new fragment is made for each start and replaces whatever youtubeStub held
                // before.
                val yt = YouTubePlayerSupportFragmentX.newInstance()
                supportFragmentManager.beginTransaction().replace(R.id.youtubeStub, yt!!).commit()

                // With no key yet, keyFallbackRoutine fetches one and initializes this same
                // fragment.
                if (key.isNullOrEmpty()) keyFallbackRoutine(yt)
                else yt.initialize(key!!, object : YouTubePlayer.OnInitializedListener {     //initializing the youtube player

                    public override fun onInitializationSuccess(
                        provider: YouTubePlayer.Provider?,
                        youTubePlayer: YouTubePlayer,
                        b: Boolean
                    ) {
                        binding.apply {
                            youtubeStub.visibility = View.VISIBLE
                            ivRecipeImage.visibility = View.GONE
                        }

                        mYoutubePlayer = youTubePlayer //set the player to mYoutubePlayer
                        // Safe to force here, since this path is only reached when youtube_id was
                        // not blank.
                        youTubePlayer.loadVideo(recipe!!.youtube_id) //load the video
                        // Flags of 0 hide the player's own fullscreen button; fullscreen can still
                        // be entered in other ways, which the listener below tracks.
                        youTubePlayer.setFullscreenControlFlags(0) // disable fullscreen to hide the fullscreen button

                        youTubePlayer.setOnFullscreenListener(
                            YouTubePlayer.OnFullscreenListener { fullscreen ->
                                isVideoFullscreen = fullscreen
                                // Leaving fullscreen hands orientation back to the sensor.
                                if (!fullscreen) {
                                    //if not on fullscreen mode, allow sensor to toggle between portrait/landscape
                                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                                }
                            })
                    }

                    // Failure restores the thumbnail, then opens the link, which returns quietly
                    // when there is none.
                    public override fun onInitializationFailure(
                        provider: YouTubePlayer.Provider,
                        youTubeInitializationResult: YouTubeInitializationResult
                    ) {
                        //if there was an error initializing the player: hide the player,
                        //set the thumbnail back and open the recipe link instead
                        binding.apply {
                            youtubeStub.visibility = View.GONE
                            ivRecipeImage.visibility = View.VISIBLE
                        }

                        goToLink()
                    }
                })

            } else { // player is displayed
                // Only visibility changes; the player and mYoutubePlayer are kept until the next
                // start replaces them.
                binding.apply {
                    ivRecipeImage.visibility = View.VISIBLE
                    youtubeStub.visibility = View.GONE
                }
            }
        }

        // Depends only on the link, so a recipe with a video but no link has no button; tapping
        // the image still starts the video.
        if (recipe?.link.isNullOrBlank()) binding.btnLink.visibility = View.GONE

        // Same flow as the button, except the key is passed without !!.
        binding.ivRecipeImage.setOnClickListener {
            if (!recipe?.youtube_id.isNullOrBlank()) {
                if (binding.ivRecipeImage.isVisible) {

                    val secretKey = PrefManager.getInstance(context).secretKey
                    if (secretKey != null) key = secretKey

                    val yt = YouTubePlayerSupportFragmentX.newInstance()
                    supportFragmentManager.beginTransaction().replace(R.id.youtubeStub, yt!!).commit() // Set the youtubeStub

                    if (key.isNullOrEmpty()) keyFallbackRoutine(yt)
                    else yt.initialize(key, object : YouTubePlayer.OnInitializedListener { //initializing the youtube player

                        public override fun onInitializationSuccess(
                            provider: YouTubePlayer.Provider?,
                            youTubePlayer: YouTubePlayer,
                            b: Boolean
                        ) {
                            binding.apply {
                                youtubeStub.visibility = View.VISIBLE
                                ivRecipeImage.visibility = View.GONE
                            }

                            mYoutubePlayer = youTubePlayer //set the player to mYoutubePlayer
                            youTubePlayer.loadVideo(recipe!!.youtube_id) //load the video
                            youTubePlayer.setFullscreenControlFlags(0) // disable fullscreen to hide the fullscreen button

                            youTubePlayer.setOnFullscreenListener(
                                YouTubePlayer.OnFullscreenListener { fullscreen ->
                                    isVideoFullscreen = fullscreen
                                    if (!fullscreen) {
                                        //if not on fullscreen mode, allow sensor to toggle between portrait/landscape
                                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                                    }
                                })
                        }

                        public override fun onInitializationFailure(
                            provider: YouTubePlayer.Provider,
                            youTubeInitializationResult: YouTubeInitializationResult
                        ) {
                            //if there was an error initializing the player: hide the player,
                            //set the thumbnail back and open the recipe link instead
                            binding.apply {
                                youtubeStub.visibility = View.GONE
                                ivRecipeImage.visibility = View.VISIBLE
                            }

                            goToLink()
                        }
                    })

                } else { // player is displayed
                    binding.apply {
                        ivRecipeImage.visibility = View.VISIBLE
                        youtubeStub.visibility = View.GONE
                    }
                }
            } else goToLink()
        }
    }

    /**
     * Returns quietly when there is no user, and shows an error when the user data or email is
     * missing. The request runs on the io scheduler with its result on the main thread; only
     * success "1" stores the returned key for later taps and initializes the player with the same
     * callbacks as the tap handlers. Any other outcome shows an error and leaves the thumbnail in
     * place.
     */
    private fun keyFallbackRoutine(yt: YouTubePlayerSupportFragmentX) {
        val viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        if (user == null) return
        if (user?.dataNoArray == null ||
                user?.dataNoArray?.email == null) {
            Utils.showSnackbar(context, getString(R.string.something_went_wrong))
            return
        }

        viewModel.getSecretKey(user!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<String>> {
                    // The Disposable is not kept, so nothing cancels the request if the screen
                    // closes.
                    override fun onSubscribe(d: Disposable) {}

                    public override fun onSuccess(apiResponse: ApiResponse<String>) {
                        // success is compared as a string; only "1" counts.
                        when (apiResponse.success) {
                            "1" -> {
                                key = apiResponse.data
                                yt.initialize(key, object : YouTubePlayer.OnInitializedListener { //initializing the youtube player

                                    public override fun onInitializationSuccess(
                                        provider: YouTubePlayer.Provider?,
                                        youTubePlayer: YouTubePlayer,
                                        b: Boolean
                                    ) {
                                        binding.apply {
                                            youtubeStub.visibility = View.VISIBLE
                                            ivRecipeImage.visibility = View.GONE
                                        }

                                        mYoutubePlayer = youTubePlayer //set the player to mYoutubePlayer
                                        youTubePlayer.loadVideo(recipe!!.youtube_id) //load the video
                                        youTubePlayer.setFullscreenControlFlags(0) // disable fullscreen to hide the fullscreen button

                                        youTubePlayer.setOnFullscreenListener(
                                            YouTubePlayer.OnFullscreenListener { fullscreen ->
                                                isVideoFullscreen = fullscreen
                                                if (!fullscreen) {
                                                    //if not on fullscreen mode, allow sensor to toggle between portrait/landscape
                                                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                                                }
                                            })
                                    }

                                    public override fun onInitializationFailure(
                                        provider: YouTubePlayer.Provider,
                                        youTubeInitializationResult: YouTubeInitializationResult
                                    ) {
                                        //if there was an error initializing the player: hide the player,
                                        //set the thumbnail back and open the recipe link instead
                                        binding.apply {
                                            youtubeStub.visibility = View.GONE
                                            ivRecipeImage.visibility = View.VISIBLE
                                        }

                                        goToLink()
                                    }
                                })
                            }
                            else -> Utils.showSnackbar(context, getString(R.string.something_went_wrong))
                        }
                    }

                    public override fun onError(e: Throwable) {
                        // The error text is added after the message.
                        Utils.showSnackbar(context, getString(R.string.something_went_wrong) + " \n " + e)
                    }
                })
    }

    internal fun goToLink() {
        if (recipe?.link == null) return
        if (recipe!!.link!!.isNotBlank()) {
            var link = recipe!!.link!!

            if (!link.contains("http://") &&
                    !link.contains("https://") &&
                    !link.contains("http")
            ) link = "https://$link"

            val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(link))

            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Opens the browser as a new task rather than on top of this screen's task.
            browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // With no app able to open the link, the failure is logged and shown as a short
            // message instead of crashing.
            try {
                startActivity(browserIntent)
            } catch (e: Exception) {
                Log.e(Utils.TAG(context), "Exception when opening link: $e")
                Utils.showSnackbarShort(
                        context,
                        getString(R.string.error_opening_link))
            }
        } else {
            Utils.showSnackbarShort(context, getString(R.string.missing_or_invalid_link))
        }
    }

    /**
     * While the video is fullscreen, Back only leaves fullscreen; the next press closes the
     * screen.
     */
    override fun onBackPressed() {
        // If we're in fullscreen, just cancel out of it:
        if (mYoutubePlayer != null &&
                isVideoFullscreen
        ) {
            mYoutubePlayer!!.setFullscreen(false)
            return
        }

        super.onBackPressed()
    }
}
