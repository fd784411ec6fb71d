/*
 * Shows each food of a Nutrition as a row of square icons whose clipped fill draws how much of it
 * is completed. Rows follow the order of food_ids, and each id is resolved through foodMap to a
 * SimplifiedFood. Tapping an icon opens a fraction dialog, or an ounce picker for the water food,
 * and the chosen signed amount goes to the listener through changeComplete. The shown code never
 * changes a food itself, so a row redraws only after new data is passed to replaceNutrition.
 */
package com.evberio.fitsw.adapter.events

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterSimplifiedFoodBinding
import com.evberio.fitsw.fragment.utility.NumberPickerWithSwitchDialogFragment
import com.evberio.fitsw.model.revamped.Nutrition
import com.evberio.fitsw.model.revamped.events.SimplifiedFood
import com.evberio.fitsw.utils.Constants
import com.evberio.fitsw.utils.Utils
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The fragmentManager is needed only for the water picker; when it is null, tapping a water icon
 * does nothing.
 */
class NutritionDetailsSimplifiedFoodAdapter(
    var context: Context,
    var nutrition: Nutrition?,
    var listener: SimplifiedFoodListener,
    var fragmentManager: FragmentManager?
) :
    RecyclerView.Adapter<BaseViewHolder>() {
    interface SimplifiedFoodListener {
        /**
         * The amount is a signed change in units of the food, or the fixed value 111111.0 sent by
         * the reset button.
         */
        fun onSimpleFoodCompleted(food: SimplifiedFood?, amount: Double)
    }

    /**
     * Every icon gets this size, and the width equals the height, so icons are square.
     */
    val height: Int = Utils.getPixelValue(45, context)
    val width: Int = height

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding: AdapterSimplifiedFoodBinding = AdapterSimplifiedFoodBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SimplifiedFoodViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // The count comes from food_ids, not foodMap, so an id missing from the map still takes a
        // row, shown with no name and no icons.
        return nutrition?.food_ids?.size ?: 0
    }

    /**
     * A null argument is ignored and the current data stays shown; otherwise every row is rebound.
     */
    fun replaceNutrition(nutrition: Nutrition?) {
        if (nutrition != null) {
            this.nutrition = nutrition
            notifyDataSetChanged()
        }
    }

    inner class SimplifiedFoodViewHolder(var binding: AdapterSimplifiedFoodBinding) :
        BaseViewHolder(binding.root) {
        /**
         * This is reassigned on each bind because recycled holders move between positions.
         */
        var food: SimplifiedFood? = null
        val iconList: MutableList<ClipDrawable> = ArrayList()

        override fun bind(position: Int) {
            food = this@NutritionDetailsSimplifiedFoodAdapter.nutrition?.food_ids?.get(position)
                ?.let {
                    this@NutritionDetailsSimplifiedFoodAdapter.nutrition?.foodMap?.get(it)
                }

            // The lambdas below capture this val, so taps report the food of this bind even if the
            // field changes later.
            val bindFood = food

            val onClick = View.OnClickListener {
                val builder = AlertDialog.Builder(context, R.style.WrapContentDialog)
                val inflater = LayoutInflater.from(itemView.context)
                // The item view is passed as parent only for layout params; with attachToRoot
                // false, nothing is added to the row.
                val dialogView: View = inflater.inflate(
                    R.layout.dialog_nutrition_details_change,
                    itemView as ViewGroup, false
                )
                builder.setView(dialogView)

                val alertDialog = builder.create()
                // Each button sends its fraction, signed by the add/subtract radio in onChange,
                // then closes the dialog.
                dialogView.findViewById<Button>(R.id.btnNone)?.setOnClickListener {
                    onChange(
                        dialogView,
                        bindFood,
                        0.0
                    )
                    alertDialog.dismiss()
                }
                dialogView.findViewById<Button>(R.id.btnQuarter)?.setOnClickListener {
                    onChange(
                        dialogView,
                        bindFood,
                        0.25
                    )
                    alertDialog.dismiss()
                }
                // Thirds are approximated, so three taps of a third add 0.999 rather than exactly
                // one unit.
                dialogView.findViewById<Button>(R.id.btnThird)?.setOnClickListener {
                    onChange(
                        dialogView,
                        bindFood,
                        0.333
                    )
                    alertDialog.dismiss()
                }
                dialogView.findViewById<Button>(R.id.btnHalf)?.setOnClickListener {
                    onChange(
                        dialogView,
                        bindFood,
                        0.5
                    )
                    alertDialog.dismiss()
                }
                dialogView.findViewById<Button>(R.id.btnTwoThird)?.setOnClickListener {
                    onChange(
                        dialogView,
                        bindFood,
                        0.666
                    )
                    alertDialog.dismiss()
                }
                dialogView.findViewById<Button>(R.id.btnThreeQuarters)?.setOnClickListener {
                    onChange(
                        dialogView,
                        bindFood,
                        0.75
                    )
                    alertDialog.dismiss()
                }
                dialogView.findViewById<Button>(R.id.btnFull)?.setOnClickListener {
                    onChange(
                        dialogView,
                        bindFood,
                        1.0
                    )
                    alertDialog.dismiss()
                }
                // The left radio is labelled add, which matches onChange treating the checked left
                // button as a positive amount.
                dialogView.findViewById<RadioButton>(R.id.left)?.text =
                    context.resources?.getString(R.string.add_radio_btn)
                dialogView.findViewById<RadioButton>(R.id.right)?.text =
                    context.resources?.getString(R.string.subtract_radio_btn)

                alertDialog.show()
            }
            val onWaterClick = View.OnClickListener {
                val add = context.resources.getString(R.string.add_radio_btn)
                val subtract = context.resources.getString(R.string.subtract_radio_btn)
                fragmentManager?.let {
                    val fragment = NumberPickerWithSwitchDialogFragment()
                    fragment.max = 256
                    fragment.min = 0
                    fragment.default = 8
                    fragment.label = "oz"
                    fragment.switchLeftText = add
                    fragment.switchRightText = subtract
                    fragment.listener = object : NumberPickerWithSwitchDialogFragment.Listener {
                        override fun onFinished(value: Int, isLeftSelected: Boolean) {
                            // Picker values are ounces, and 8 oz count as one unit: subtracting 12
                            // oz sends 12 / 8 * -1 = -1.5.
                            val positive: Int = if (isLeftSelected) 1 else -1
                            changeComplete(bindFood, (value.toDouble() / 8) * positive)
                            fragment.dismiss()
                        }
                    }
                    fragment.show(it, "number_picker_with_switch")
                }
            }

            binding.tvFoodName.text = food?.name

            // A fractional quantity rounds up, so 2.5 draws 3 icons; a missing food or quantity
            // draws none.
            val quantity: Int = food?.quantity?.let { ceil(it).toInt() } ?: 0
            val completed: Double = food?.completed ?: 0.0

            // -1 is passed when the food or its id is missing.
            val drawable = Utils.getSimplifiedFoodDrawable(
                itemView.context, food?.simplified_food_id?.toInt() ?: -1
            )

            // Recycled rows still hold the icons of their last food, so they are removed before
            // new ones are added.
            binding.foodFlexBox.removeAllViews()
            iconList.clear()

            // A simplified_food_id of SIMPLE_WATER_ID switches the row to the ounce picker and the
            // ounce label.
            val waterFood = food?.simplified_food_id?.toInt() == Constants.SIMPLE_WATER_ID

            // At most 101 icons are drawn
            for (i in 0..<(min(quantity, 101))) {
                val imageView = ImageView(itemView.context)
                imageView.setImageDrawable(drawable)

                imageView.layoutParams = ViewGroup.LayoutParams(width, height)
                // Each icon loads its own layer list, so the clip level set below applies to that
                // icon only.
                val frameDrawable: LayerDrawable = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.simplified_food_layer_list
                ) as LayerDrawable
                val clipDrawable: ClipDrawable =
                    frameDrawable.findDrawableByLayerId(R.id.clip) as ClipDrawable

                // The level is the completed amount left for this icon, scaled to 10000 per unit:
                // with completed 2.4, the icon at i = 2 gets 4000, i = 0 gets 24000, and i = 3
                // gets -6000.
                clipDrawable.level = ((completed - i) * 10000).toInt()
                imageView.setBackground(frameDrawable)
                if (waterFood) {
                    imageView.setOnClickListener(onWaterClick)
                } else {
                    imageView.setOnClickListener(onClick)
                }
                binding.foodFlexBox.addView(imageView)
            }

            if (waterFood) {
                binding.tvExtra.visibility = View.VISIBLE
                // The label turns units back into ounces: completed 1.5 shows 12 oz.
                val ounces = bindFood?.completed?.let { (it * 8).roundToInt() } ?: 0
                binding.tvExtra.text = "$ounces oz"
            } else {
                binding.tvExtra.visibility = View.GONE
            }

            // Reset goes to the listener like any other change, carrying the fixed value 111111.0.
            binding.btnReset.setOnClickListener { changeComplete(food, 111111.0) }
        }

        /**
         * The radio is read when a fraction button is tapped, so the sign follows the radio state
         * at that moment; the cast requires R.id.left to be a RadioButton.
         */
        private fun onChange(dialogView: View, bindFood: SimplifiedFood?, amt: Double) {
            val add: Boolean =
                (dialogView.findViewById<View?>(R.id.left) as RadioButton).isChecked
            changeComplete(bindFood, amt * if (add) 1 else -1)
        }

        /**
         * Every change from this row, whether dialog, picker or reset, leaves the adapter only
         * through this call.
         */
        fun changeComplete(food: SimplifiedFood?, completed: Double) {
            listener.onSimpleFoodCompleted(food, completed)
        }
    }
}
