/*
 * Shows the signed-in user's recipes in a list, opens a recipe's details when one is tapped, and
 * asks for confirmation before deleting one. `onCreate` takes the user from the arguments that
 * `newInstance` sets. `onViewCreated` then replaces that user with the one in `PrefManager` when
 * one is stored, links the view model's loading state to the progress dialog, and decides from the
 * trainer flag whether the add button is shown. `onStart` subscribes to the recipe list, and each
 * emitted list goes through `updateRecycler`. The adapter reports taps and delete requests back
 * through the `RecipeUpdateListener` callbacks.
 */
package com.evberio.fitsw.fragment.recipes

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.recipes.AddEditRecipeActivity
import com.evberio.fitsw.activity.recipes.DetailRecipeActivity
import com.evberio.fitsw.adapter.RecipesAdapter
import com.evberio.fitsw.databinding.FragmentBasicListBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.recipes.Recipe
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.viewmodel.app.RecipesViewModel

class RecipesFragment : BaseFragment(), RecipesAdapter.RecipeUpdateListener {
    private lateinit var binding: FragmentBasicListBinding
    /**
     * Created in `onViewCreated`, so it stays null until the view exists; every use goes through
     * `?.`.
     */
    private var viewModel: RecipesViewModel? = null
    /**
     * Starts from the fragment arguments, but the user stored in `PrefManager` replaces it when
     * one is stored.
     */
    private var user: User? = null
    private var adapter: RecipesAdapter? = null
    /**
     * Passed to the adapter when the adapter is created, so it must be set before the first list
     * arrives in `updateRecycler`.
     */
    private var isTrainer = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            user = it.getParcelable("user")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentBasicListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgress()

        viewModel = ViewModelProvider(this)[RecipesViewModel::class.java]
        val userTemp = PrefManager.getInstance(context).user
        // A stored user takes priority over the argument, and a missing one leaves the argument in
        // place.
        if (userTemp != null) user = userTemp

        viewModel?.loadingData?.observe(viewLifecycleOwner) { progress ->
            progress?.let {
                // Only the value 1 shows the dialog; 0, any other number, or null hides it.
                if (it == 1) showProgress() else hideProgress()
            } ?: hideProgress()
        }

        // True only when the user's `trainer` field is exactly the string "1"; "0", null, or a
        // missing user or `dataNoArray` gives false.
        isTrainer = user?.dataNoArray != null && user?.dataNoArray?.trainer != null && user?.dataNoArray?.trainer == "1"

        if (isTrainer) {
            binding.fab.visibility = View.VISIBLE
            binding.fab.setOnClickListener { v: View? ->
                val intent = Intent(
                        activity,
                        AddEditRecipeActivity::class.java
                )
                intent.putExtra("user", user)
                // The cast makes the null pick the `Parcelable` overload of `putExtra`. With
                // action "add", the editor gets no recipe to prefill.
                intent.putExtra("recipe", null as Parcelable?)
                intent.putExtra("action", "add")
                startActivity(intent)
            }
        } else {
            binding.fab.visibility = View.GONE
        }
    }

    private fun updateRecycler(list: List<Recipe>?) {
        // The layout manager and adapter are created once per view; later emissions only swap the
        // list so scroll position and the adapter instance are kept.
        if (adapter == null || binding.recycler.adapter == null) {
            binding.recycler.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
            )
            adapter = RecipesAdapter(list, this, isTrainer)
            binding.recycler.adapter = adapter
        } else {
            adapter?.updateList(list)
        }
        // A null list and an empty list both hide the list and show the "nothing to show" message.
        if (list.isNullOrEmpty()) {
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

    override fun onItemDeleted(recipe: Recipe, position: Int) {
        // When the fragment is detached, `context` is null, so no dialog is built and nothing is
        // deleted.
        val builder = context?.let { AlertDialog.Builder(it) }
        builder?.setTitle(getString(R.string.alert))
                ?.setMessage(getString(R.string.are_you_sure_delete))
                ?.setPositiveButton(R.string.ok) { di, which ->
                    viewModel?.deleteRecipe(user, recipe)
                    di.dismiss()
                }
                ?.setNegativeButton(R.string.cancel) { di, which ->
                    di.dismiss()
                }

        val alert = builder?.create()
        alert?.show()
    }

    override fun onItemClicked(recipe: Recipe) {
        val intent = Intent(activity, DetailRecipeActivity::class.java)
        intent.putExtra("user", user)
        intent.putExtra("recipe", recipe)
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        // Observed with `viewLifecycleOwner`, so updates stop once the view is destroyed and
        // `binding` is not touched afterwards.
        viewModel?.getRecipes(user, null, null)?.observe(viewLifecycleOwner) { list ->
            updateRecycler(
                    list
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(user: User?): RecipesFragment {
            val fragment = RecipesFragment()
            val args = Bundle()
            args.putParcelable("user", user)
            fragment.arguments = args
            return fragment
        }
    }
}
