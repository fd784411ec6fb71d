/*
 * Shows recipes as rows with an image, a name, a delete icon and up to seven macro label/value
 * pairs. The list comes from the constructor or from updateList, which replaces it and redraws
 * every row, and RecipeViewHolder.bind reads the recipe at its position. Taps on the card and on
 * the delete icon go to RecipeUpdateListener, and the delete icon shows only when isTrainer is
 * true.
 */
package com.evberio.fitsw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterRecipeOverviewBinding
import com.evberio.fitsw.model.revamped.recipes.Recipe
import com.evberio.fitsw.utils.GlideApp
import java.text.DecimalFormat

class RecipesAdapter(var recipes: List<Recipe>?, val listener: RecipeUpdateListener?, val isTrainer: Boolean) :
    BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = AdapterRecipeOverviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecipeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return recipes?.size ?: 0
    }

    fun updateList(list: List<Recipe>?) {
        recipes = list
        notifyDataSetChanged()
    }

    /**
     * onItemDeleted also gets the row position as it was when the row was bound.
     */
    interface RecipeUpdateListener {
        fun onItemClicked(recipe: Recipe)
        fun onItemDeleted(recipe: Recipe, position: Int)
    }

    inner class RecipeViewHolder(var binding: AdapterRecipeOverviewBinding) : BaseViewHolder(binding.root) {

        /**
         * Holds the recipe of the latest bind, so the click lambdas read it at tap time.
         */
        var recipe: Recipe? = null

        override fun bind(position: Int) {
            this.recipe = recipes?.get(position)

            // Glide shows the placeholder drawable when the image fails to load.
            GlideApp.with(itemView.context)
                .load(recipe?.image)
                .error(R.drawable.no_image_placeholder)
                .into(binding.ivRecipeImage)

            with(binding) {
                tvRecipeName.text = recipe?.name

                cardContentCL.setOnClickListener {
                    recipe?.let { listener?.onItemClicked(it) }
                }


                if (isTrainer) {
                    ivDelete.visibility = View.VISIBLE
                } else {
                    ivDelete.visibility = View.GONE
                }

                ivDelete.setOnClickListener {
                    recipe?.let { listener?.onItemDeleted(it, position) }
                }

                // Configuring the macros display
                val macroLabels = listOf(tvLabel1, tvLabel2, tvLabel3, tvLabel4, tvLabel5, tvLabel6, tvLabel7)
                // Both lists pair up by index, so slot i is tvLabel(i+1) with tvValue(i+1).
                val macroValues = listOf(tvValue1, tvValue2, tvValue3, tvValue4, tvValue5, tvValue6, tvValue7)

                val macros = recipe?.macros
                if (macros != null) {
                    // Macros fill slots in order, so a recipe with more than seven shows only the
                    // first seven, and one with three hides slots 4 to 7.
                    val macrosIter = macros.listIterator()
                    // Keeps up to two decimals and drops trailing zeros. For example, 12.0 shows
                    // as "12", 2.5 as "2.5" and 1.234 as "1.23", so with unit "g" a value reads
                    // "12 g".
                    val df = DecimalFormat("0.##")
                    for (i in 0 until 7) {
                        if (macrosIter.hasNext()) {
                            macroLabels[i].visibility = View.VISIBLE
                            macroValues[i].visibility = View.VISIBLE
                            val macro = macrosIter.next()
                            macroLabels[i].text = macro.macro
                            val qtyText = try {
                                df.format(macro.qty)
                            } catch (e: Exception) {
                                0
                            }
                            macroValues[i].text = "$qtyText ${macro.unit}"
                        } else {
                            macroLabels[i].visibility = View.GONE
                            macroValues[i].visibility = View.GONE
                            // Text is cleared as well as hidden, so a reused row keeps no text
                            // from an earlier recipe.
                            macroLabels[i].text = ""
                            macroValues[i].text = ""

                        }
                    }
                } else {
                    for (i in 0 until 7) {
                        macroLabels[i].visibility = View.GONE
                        macroValues[i].visibility = View.GONE
                        macroLabels[i].text = ""
                        macroValues[i].text = ""
                    }
                }

            }
        }
    }
}
