/*
 * Runs the screen for creating a recipe or editing one, with its name, texts, optional image and
 * up to seven macro slots. Each slot is an edit field paired with a delete icon, and a slot's
 * visibility is the only record of whether it is in use. On submit, the visible slots are read
 * back into the macros list, and the form and macro maps go to the view model. A picked image is
 * uploaded through the view model, and its URL comes back through an observer into imageURL. A
 * success result logs an analytics event and closes the screen.
 */
package com.evberio.fitsw.activity.recipes

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.databinding.ActivityRecipeAddEditBinding
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.recipes.Macro
import com.evberio.fitsw.model.revamped.recipes.Recipe
import com.evberio.fitsw.utils.Constants
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.app.RecipesViewModel
import com.rengwuxian.materialedittext.MaterialEditText
import com.squareup.picasso.Picasso
import java.io.File
import java.text.DecimalFormat
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

class AddEditRecipeActivity : BaseActivity() {
    private lateinit var binding: ActivityRecipeAddEditBinding
    private var viewModel: RecipesViewModel? = null
    private val context = this@AddEditRecipeActivity
    private var recipe: Recipe? = null
    private var recipeImage: File? = null
    private var user: User? = null
    /**
     * Filled by setUpMacrosList on each submit and cleared at the end of addOrEditRecipe, so a
     * second tap starts from an empty list rather than sending the same macros twice.
     */
    private val macros: MutableList<Macro> = ArrayList<Macro>()
    private var selectFrom = ""
    /**
     * macroName and macroUnit mirror the macro name and unit inputs through the TextWatchers in
     * setUpListeners; the no-argument addMacroView reads them.
     */
    private var macroName = ""
    private var macroUnit = ""
    private val mTAG = "AddEditRecipeActivity"
    /**
     * Holds the image URL to send: the existing recipe image in edit mode, replaced by each
     * non-empty upload result; it is sent as "image" only when non-empty.
     */
    private var imageURL = ""
    /**
     * "edit" selects the update path; any other value selects the create path, including "null",
     * which is what a missing extra becomes after toString.
     */
    private var action: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecipeAddEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[RecipesViewModel::class.java]
        // Must run before setUpObservers and initAndSetUpView, because both branch on action.
        getDataFromPreviousActivity()
        setUpListeners()
        setUpObservers()
        initAndSetUpView()

    }

    private fun setUpObservers() {
        // Only the LiveData that matches the current mode is observed, so the other result never
        // reaches this screen.
        if(action == "edit"){
            viewModel!!.isRecipeUpdated().observe(this) { isRecipeUpdated ->
                updatingRecipe(isRecipeUpdated)
            }
        }else{
            viewModel!!.isRecipeAdded().observe(this) { isRecipeAdded ->
                addingRecipe(isRecipeAdded)
            }
        }

        // Null or empty emissions are ignored, so imageURL keeps its previous value, such as the
        // existing recipe image.
        viewModel!!.getImageUrl().observe(this) {
            if(!it.isNullOrEmpty()){
                imageURL = it
                Log.i(mTAG, "Recipe image url : $imageURL")
            }
        }

        viewModel!!.loadingData.observe(this) { loading -> handleProgress(loading) }
    }

    private fun getDataFromPreviousActivity() {
        user = intent.getParcelableExtra("user")
        recipe = intent.getParcelableExtra("recipe")
        action = intent.getStringExtra("action").toString()
        Log.i(mTAG, "Recipe  : $recipe")
    }

    private fun addingRecipe(finished: Boolean?) {
        // A false result does nothing and the screen stays open.
        if (finished!!) {
            callDialogOfSuccessfully()
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.METHOD, "1")
            firebaseAnalytics.logEvent("recipe_created", bundle)
        }
    }

    private fun updatingRecipe(finished: Boolean?){
        if(finished!!){
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.METHOD, "1")
            firebaseAnalytics.logEvent("recipe_updated", bundle)
            callDialogOfSuccessfully()
        }
    }

    /**
     * Only finishes the activity; no dialog is shown.
     */
    private fun callDialogOfSuccessfully() {
        finish()
    }

    private fun initAndSetUpView() {
        initBackButton()
        // The four standard macro slots start hidden and become visible through
        // setMacrosViewVisible, setRecipeData or the slot-filling addMacroView.
        binding.etCalories.visibility = View.GONE
        binding.etFats.visibility = View.GONE
        binding.etCarbs.visibility = View.GONE
        binding.etProtein.visibility = View.GONE
        binding.ivCaloriesDelete.visibility =View.GONE
        binding.ivFatsDelete.visibility =View.GONE
        binding.ivCarbsDelete.visibility =View.GONE
        binding.ivProteinDelete.visibility = View.GONE


        if(action == "edit"){
            initToolbar(getString(R.string.edit_recipe), null)
            binding.btnAddRecipe.text = context.resources.getString(R.string.edit_recipe)
            setRecipeData(recipe)
        }else{
            initToolbar(getString(R.string.add_recipe), null)
            binding.btnAddRecipe.text = context.resources.getString(R.string.add_recipe)
        }
    }

    private fun setRecipeData(recipe: Recipe?) {
        // The two lists are parallel by index, so stored macro i goes into field i and icon i in
        // this fixed order, whatever its name. A recipe whose first macro is protein therefore
        // fills the etCalories field with a "protein" label.
        val macroTextViews = listOf(binding.etCalories, binding.etFats, binding.etCarbs, binding.etProtein, binding.etAddedMacroOne, binding.etAddedMacroTwo, binding.etAddedMacroThree)
        val macroIvDeletes = listOf(binding.ivCaloriesDelete, binding.ivFatsDelete, binding.ivCarbsDelete, binding.ivProteinDelete, binding.ivMacroOneDelete, binding.ivMacroTwoDelete, binding.ivMacroThreeDelete)

        recipe?.macros?.let { macros ->
            val macrosIterator = macros.listIterator()
            // "0.##" drops trailing zeros and keeps at most two decimals: 10.0 becomes "10", 12.5
            // stays "12.5", and 3.14159 becomes "3.14".
            val df = DecimalFormat("0.##")
            for (i in 0 until macros.size) {
                if (macrosIterator.hasNext()) {
                    val currentMacro = macrosIterator.next()
                    binding.groupMacros.visibility = View.VISIBLE
                    binding.btnAddMacros.visibility = View.GONE
                    val macroNameValue = currentMacro.macro.toString()
                    val macroUnitValue = currentMacro.unit.toString()
                    // Writes the label "name ( unit ) " and the text "0"; the text is overwritten
                    // with the stored quantity just below.
                    addMacroView(macroNameValue, macroUnitValue, macroTextViews[i], macroIvDeletes[i])

                    val strQty = try {
                        // Convert the Double to String
                        df.format(currentMacro.qty)
                    } catch (e: Exception) {
                        Log.e(mTAG, "Get recipe data, error when converting macros quantity : $e")
                    }
                    macroTextViews[i].setText(strQty.toString())
                } else {
                    macroTextViews[i].visibility = View.GONE
                    macroIvDeletes[i].visibility = View.GONE

                }
            }
        }

        // Only non-blank values are copied, so a null recipe leaves every field empty.
        if(recipe?.name.isNullOrBlank() == false){
            binding.etRecipeName.setText(recipe?.name.toString())
        }
        if(recipe?.directions.isNullOrBlank() == false){
            binding.etRecipeDirection.setText(recipe?.directions.toString())
        }
        if(recipe?.ingredients.isNullOrBlank() == false){
            binding.etRecipeIngredients.setText(recipe?.ingredients.toString())
        }
        if(recipe?.add_ins.isNullOrBlank() == false){
            binding.etRecipeAddIns.setText(recipe?.add_ins.toString())
        }
        if(recipe?.link.isNullOrBlank() == false){
            binding.etRecipeLink.setText(recipe?.link.toString())
        }
        if(recipe?.image.isNullOrBlank() == false){
            Picasso.get()
                .load(recipe?.image)
                .placeholder(R.drawable.no_image_placeholder)
                .fit()
                .noFade()
                .centerCrop()
                .into(binding.ivRecipeImage)
            // Keeping the existing URL means an update without a new picture still sends the
            // current image.
            imageURL = recipe?.image.toString()
            Log.i(Utils.TAG,"ImageFile from edit is $imageURL")

        }
    }

    private fun setUpListeners() {
        binding.btnAddImage.setOnClickListener{
            uploadImage()
        }
        binding.ivRecipeImage.setOnClickListener{
            uploadImage()
        }
        binding.btnAddAMacro.setOnClickListener{
            addMacroView()
        }
        binding.btnAddMacros.setOnClickListener{
            setMacrosViewVisible()
        }
        binding.ivMacroOneDelete.setOnClickListener{
            deleteMacro(binding.etAddedMacroOne, it)
        }
        binding.ivMacroTwoDelete.setOnClickListener{
            deleteMacro(binding.etAddedMacroTwo, it)
        }
        binding.ivMacroThreeDelete.setOnClickListener{
            deleteMacro(binding.etAddedMacroThree, it)
        }
        binding.ivCaloriesDelete.setOnClickListener{
            deleteMacro(binding.etCalories, it)
        }
        binding.ivCarbsDelete.setOnClickListener{
            deleteMacro(binding.etCarbs, it)
        }
        binding.ivFatsDelete.setOnClickListener{
            deleteMacro(binding.etFats, it)
        }
        binding.ivProteinDelete.setOnClickListener{
            deleteMacro(binding.etProtein, it)
        }
        binding.btnAddRecipe.setOnClickListener{
            addOrEditRecipe()
        }
        binding.etMacroName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                macroName = s.toString()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etMacroUnit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                macroUnit = s.toString()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * The name is the only required field; the method returns before any macros are collected.
     * Empty directions, ingredients, add-ins or link are sent as empty strings. In edit mode
     * nothing is sent when the recipe or its id is null.
     */
    private fun addOrEditRecipe() {
        val hashMap = HashMap<String, String>()
        val name = binding.etRecipeName.text.toString()
        val directions = binding.etRecipeDirection.text.toString()
        val ingredients = binding.etRecipeIngredients.text.toString()
        val addIns = binding.etRecipeAddIns.text.toString()
        val link = binding.etRecipeLink.text.toString()


        // Only emptiness is checked, so a name made of spaces is accepted.
        if(name.isNotEmpty()){
            hashMap["name"] = name
        }else{
            binding.etRecipeName.error = context.resources.getString(R.string.recipe_name_blank)
            Utils.showSnackbar(context, context.resources.getString(R.string.recipe_name_blank))
            return
        }

        // Must run before populateMacrosFieldMap, which reads the macros list this fills.
        setUpMacrosList()
        hashMap["directions"] = directions
        hashMap["add_ins"] = addIns
        hashMap["ingredients"] = ingredients
        hashMap["link"] = link


        if (imageURL.isNotEmpty()){
            hashMap["image"] = imageURL
            Log.i(mTAG,"Image url changed   : $imageURL")
        }

        if(action == "edit"){
            if(recipe != null && recipe?.id != null){
                viewModel?.updateRecipe(user, recipe?.id, hashMap, populateMacrosFieldMap())
                Log.i(mTAG, "Update Recipe, macros : $macros")
            }
        }else{
            viewModel?.createRecipe(user, hashMap, populateMacrosFieldMap())
            Log.i(mTAG, "Create Recipe, macros : $macros")
        }

        // Runs after both view model calls, whose macro maps were already built from the list.
        macros.clear()
    }

    /**
     * Flattens the macros into indexed form keys. For example, Calories 250 kcal at index 0
     * becomes macros[0][macro]=Calories, macros[0][qty]=250.0 and macros[0][unit] holding the unit
     * text. The quantity keeps Double formatting, so 250 is sent as "250.0".
     */
    private fun populateMacrosFieldMap(): HashMap<String, String> {
        val hashMapMacros = HashMap<String, String>()

        for (i in 0 until macros.size) {
            hashMapMacros["macros[$i][macro]"] = macros[i].macro.toString()
            hashMapMacros["macros[$i][qty]"] = macros[i].qty.toString()
            hashMapMacros["macros[$i][unit]"] = macros[i].unit.toString()
        }
        Log.i(mTAG,"Hash map macros : $hashMapMacros")

        return hashMapMacros
    }

    /**
     * Collects visible slots in the order calories, carbs, fats, protein, then the three added
     * slots, and that order sets the indexes sent. setRecipeData fills slots in a different order:
     * calories, fats, carbs, protein.
     */
    private fun setUpMacrosList() {
        if(binding.etCalories.visibility == View.VISIBLE){
            val labelText = binding.etCalories.floatingLabelText.toString()
            val macroQty = binding.etCalories.text
            addMacroItemToList(labelText,macroQty)
        }
        if(binding.etCarbs.visibility == View.VISIBLE){
            val labelText = binding.etCarbs.floatingLabelText.toString()
            val macroQty = binding.etCarbs.text
            addMacroItemToList(labelText,macroQty)
        }
        if(binding.etFats.visibility == View.VISIBLE){
            val labelText = binding.etFats.floatingLabelText.toString()
            val macroQty = binding.etFats.text
            addMacroItemToList(labelText,macroQty)
        }
        if(binding.etProtein.visibility == View.VISIBLE){
            val labelText = binding.etProtein.floatingLabelText.toString()
            val macroQty = binding.etProtein.text
            addMacroItemToList(labelText,macroQty)
        }
        if(binding.etAddedMacroOne.visibility == View.VISIBLE){
            val labelText = binding.etAddedMacroOne.floatingLabelText.toString()
            val macroQty = binding.etAddedMacroOne.text
            addMacroItemToList(labelText,macroQty)
        }
        if(binding.etAddedMacroTwo.visibility == View.VISIBLE){
            val labelText = binding.etAddedMacroTwo.floatingLabelText.toString()
            val macroQty = binding.etAddedMacroTwo.text
            addMacroItemToList(labelText,macroQty)
        }
        if(binding.etAddedMacroThree.visibility == View.VISIBLE){
            val labelText = binding.etAddedMacroThree.floatingLabelText.toString()
            val macroQty = binding.etAddedMacroThree.text
            addMacroItemToList(labelText,macroQty)
        }
    }

    private fun addMacroItemToList(labelText: String, macroQty: Editable?) {
        var macroQtyValue = 0.0
        if (macroQty != null && macroQty.isNotEmpty()) {
            macroQtyValue = macroQty.toString().toDoubleOrNull() ?: 0.0
            Log.i(mTAG,"MacroQtyValue : $macroQtyValue")
        }

        // The floating label has the form "name ( unit ) "
        val labelTextArray = labelText.split("(")
        Log.i(mTAG,"LabelText : $labelText")

        // For "Calories ( kcal ) ", the split gives "Calories " and " kcal ) ", and the trailing
        // space is trimmed here to give "Calories".
        val macroNameValue =
            if (labelTextArray[0].endsWith(" ")) labelTextArray[0].trim().toString()
            else labelTextArray[0]
        Log.i(mTAG,"LabelText, macroNameValue : $macroNameValue")

        // Only the ")" is removed, so " kcal ) " becomes " kcal  " with its surrounding spaces
        // kept.
        val macroUnitValue =
            labelTextArray[1].replace(")", "", true)
        Log.i(mTAG,"LabelText, macroUnitValue : $macroUnitValue")

        val macro = Macro(macroNameValue, macroQtyValue, macroUnitValue, 0)
        macros.add(macro)
        Log.i(mTAG,"Macros : $macros")

    }

    /**
     * Hiding the field removes it from setUpMacrosList and frees the slot for the slot-filling
     * addMacroView. The label is cleared so no stale name remains in the slot.
     */
    private fun deleteMacro(editText: MaterialEditText, ivView: View) {
        editText.setText("")
        editText.setHelperText("")
        editText.setFloatingLabelText("")
        editText.setHint("")
        editText.visibility = View.GONE
        ivView.visibility = View.GONE
    }

    private fun addMacroView(
        macroName: String,
        macroUnit: String,
        editText: MaterialEditText,
        ivView: ImageView
    ) {
        // This exact "name ( unit ) " format is what addMacroItemToList parses back into a name
        // and unit.
        editText.setFloatingLabelText("$macroName ( $macroUnit ) ")
        editText.setHint(macroName)
        editText.setText("0")
        editText.visibility =View.VISIBLE
        ivView.visibility = View.VISIBLE
    }

    /**
     * Only changes visibility; labels and text already in the four standard slots are left as they
     * are.
     */
    private fun setMacrosViewVisible() {
        binding.btnAddMacros.visibility = View.GONE
        binding.groupMacros.visibility = View.VISIBLE
        binding.tvTotalMacrosLabel.visibility = View.VISIBLE
        binding.etCalories.visibility =View.VISIBLE
        binding.etFats.visibility =View.VISIBLE
        binding.etCarbs.visibility =View.VISIBLE
        binding.etProtein.visibility =View.VISIBLE
        binding.ivCaloriesDelete.visibility =View.VISIBLE
        binding.ivFatsDelete.visibility =View.VISIBLE
        binding.ivCarbsDelete.visibility =View.VISIBLE
        binding.ivProteinDelete.visibility = View.VISIBLE
    }

    /**
     * Fills the first hidden slot, trying the three added slots before the standard ones freed by
     * deletion. When all seven are visible, it shows the max_of_7 message instead. The name and
     * unit inputs are not cleared afterwards, so repeated taps add the same macro again.
     */
    private fun addMacroView() {
        if(validFields()){
            if (binding.etAddedMacroOne.visibility == View.GONE) {
                addMacroView(macroName, macroUnit,binding.etAddedMacroOne,binding.ivMacroOneDelete )
            } else if (binding.etAddedMacroTwo.visibility == View.GONE) {
                addMacroView(macroName, macroUnit,binding.etAddedMacroTwo,binding.ivMacroTwoDelete )
            } else if (binding.etAddedMacroThree.visibility == View.GONE) {
                addMacroView(macroName, macroUnit,binding.etAddedMacroThree,binding.ivMacroThreeDelete )
            } else if (binding.etCalories.visibility == View.GONE) {
                addMacroView(macroName, macroUnit,binding.etCalories,binding.ivCaloriesDelete )
            } else if (binding.etFats.visibility == View.GONE) {
                addMacroView(macroName, macroUnit,binding.etFats,binding.ivFatsDelete )
            } else if (binding.etCarbs.visibility == View.GONE) {
                addMacroView(macroName, macroUnit,binding.etCarbs,binding.ivCarbsDelete )
            } else if (binding.etProtein.visibility == View.GONE) {
                addMacroView(macroName, macroUnit,binding.etProtein,binding.ivProteinDelete )
            } else{
                Utils.showSnackbar(context, context.resources.getString(R.string.max_of_7))
            }
        }
    }

    /**
     * Only emptiness is checked, so whitespace-only input passes.
     */
    private fun validFields(): Boolean {

        if (binding.etMacroName.text.isEmpty()) {
            binding.etMacroName.error = "Empty macro name"
            return false
        }
        if (binding.etMacroUnit.text.isEmpty()) {
            binding.etMacroUnit.error = "Empty macro unit"
            return false
        }

        return true
    }

    /**
     * Runtime permissions apply only from API 23, so older devices open the picker directly. On
     * API 33 and above, the media-read permissions replace the storage permission, and the
     * reassignment persists for later calls.
     */
    private fun uploadImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission = newPermissions
            }
            if (Utils.hasPermission(context, *permission)) {
                showSelectPicDialog()
            } else {
                // REQUEST_CODE_EXTERNAL_STORAGE is handled in onRequestPermissionsResult, which
                // opens the picker once any of them is granted.
                ActivityCompat.requestPermissions(context, permission, Constants.REQUEST_CODE_EXTERNAL_STORAGE)
            }
        } else {
            showSelectPicDialog()
        }
    }

    private fun showSelectPicDialog() {
        // The tapped item is matched by comparing its text with "Camera"; any other item opens the
        // gallery.
        val items = arrayOf<CharSequence>("Camera", "Gallery")
        val builder = AlertDialog.Builder(context)
        builder.setTitle(resources.getString(R.string.select_from))
        builder.setItems(items) { dialog, item ->
            when {
                items[item] == "Camera" -> {
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        // After a grant, REQUEST_CODE_CAMERA_PERMISSION opens the camera directly
                        // in onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(context,arrayOf(Manifest.permission.CAMERA),Constants.REQUEST_CODE_CAMERA_PERMISSION)
                    } else {
                        selectFrom = "Camera"
                        EasyImage.openCamera(context, 7459)
                    }
                }
                else -> {
                    selectFrom = "Image"
                    EasyImage.openGallery(context, 7458)
                }
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * EasyImage decodes the picker result and calls back with the chosen file.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyImage.handleActivityResult(requestCode, resultCode, data, context, object : DefaultCallback() {
            override fun onImagePickerError(
                e: Exception,
                source: EasyImage.ImageSource,
                type: Int
            ) {
                Utils.showSnackbar(context,getString(R.string.error_picking_image))
                Log.e(Utils.TAG,"Error is :$e")
                hideProgressDialog()
            }
            override fun onImagePicked(
                imageFile: File,
                source: EasyImage.ImageSource,
                type: Int
            ) {
                // The local file is previewed at once and then uploaded. imageURL changes only
                // when getImageUrl emits, so a submit before then sends the previous URL.
                recipeImage = imageFile

                Picasso.get()
                    .load(imageFile)
                    .placeholder(R.drawable.no_image_placeholder)
                    .fit()
                    .centerCrop()
                    .into(binding.ivRecipeImage)
                viewModel!!.uploadImage(imageFile,context)
                Log.d(Utils.TAG, "Recipe uploadImage : ${imageFile.name}")

            }
            // A cancelled camera capture can leave a file behind, which is deleted here;
            // cancelling the gallery needs no cleanup.
            override fun onCanceled(source: EasyImage.ImageSource, type: Int) {
                super.onCanceled(source, type)
                if (source == EasyImage.ImageSource.CAMERA) {
                    val photoFile = EasyImage.lastlyTakenButCanceledPhoto(context)
                    photoFile?.delete()
                }
            }
        })


    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            Constants.REQUEST_CODE_CAMERA_PERMISSION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectFrom = "Camera"
                    EasyImage.openCamera(context, 7459)
                }
            }
            // Each denied permission before the first grant shows a snackbar. When the rationale
            // flag is false after a denial, the system will not prompt again, hence the different
            // message. Denials listed after the first grant are not reported.
            Constants.REQUEST_CODE_EXTERNAL_STORAGE -> {
                // The dialog opens once, at the first permission granted.
                for (i in permissions.indices) {
                    val permission = permissions[i]
                    val grantResult = grantResults[i]
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(context,permission)
                        if (!showRationale) {
                            Utils.showSnackbar(context,getString(R.string.permission_not_granted))
                        } else{
                            Utils.showSnackbar(context,getString(R.string.storage_permission_required))
                        }
                    } else if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        showSelectPicDialog()
                        break
                    }
                }
            }

        }
    }

    /**
     * Starts as the legacy storage permission; uploadImage swaps in newPermissions on API 33 and
     * above.
     */
    private var permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private val newPermissions = arrayOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES)

}
