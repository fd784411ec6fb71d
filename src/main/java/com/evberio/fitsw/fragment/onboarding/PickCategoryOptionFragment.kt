/*
 * Shows the options of one category as radio buttons built at runtime and reports the user's
 * choices to the registered listeners. The Category is read from the arguments under CATEGORY in
 * onCreate and rendered in onViewCreated. Each check change sends onOptionSelected. The Next
 * button sends onFinish with the current selection, or shows a toast if nothing is selected.
 */
package com.evberio.fitsw.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evberio.fitsw.databinding.FragmentPickCategoryOptionBinding
import com.evberio.fitsw.model.revamped.Category
import com.evberio.fitsw.model.revamped.CategoryOption
import com.evberio.fitsw.utils.Utils

class PickCategoryOptionFragment : Fragment() {


    private var category: Category? = null
    /**
     * Listeners are notified in the order they registered, and one registered twice is called
     * twice.
     */
    private val observers = arrayListOf<OnFinishedListener>()

    private lateinit var binding: FragmentPickCategoryOptionBinding
    /**
     * Holds the last checked option. It stays null until the user checks a button, and while it is
     * null Next only shows the toast.
     */
    private var selected: CategoryOption? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stays null if there are no arguments or no value under CATEGORY; setOptions then
            // renders nothing.
            category = it.getParcelable(CATEGORY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPickCategoryOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOptions(category)

        binding.radioGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Radio button ids are the option indexes
                selected = category?.options?.get(checkedId)
                selected?.let {
                    this@PickCategoryOptionFragment.notifySelected(it)
                }
            }

        })

        binding.btnNext.setOnClickListener {
            selected?.let {
                this@PickCategoryOptionFragment.notifyFinished(it)
            } ?: kotlin.run {
                Toast.makeText(context, "Please select an option.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Removes existing buttons first, so calling it again replaces the options instead of
     * appending to them. It uses binding, so it only works after onCreateView.
     */
    fun setOptions(category: Category?){

        category?.let {
            binding.tvCategory.text = it.name
            binding.radioGroup.removeAllViews()
            // The side margins come from Utils.getPixelValue(30, context), while the top and
            // bottom margins use 20 directly as pixel values.
            val margin = Utils.getPixelValue(30, context)
            it.options?.forEachIndexed { index, categoryOption ->
                val button = RadioButton(context)
                button.text = categoryOption.name
                // Ids run 0 to n-1 in option order, matching the index lookup in the check
                // listener.
                button.id = index


                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT)

                params.setMargins(margin, 20, margin, 20)
                button.layoutParams = params

                binding.radioGroup.addView(button)
            }
        }
    }

    fun registerObserver(observer: OnFinishedListener){
        observers.add(observer)
    }

    /**
     * Fires on every check change, so listeners may get several selections before onFinish.
     */
    fun notifySelected(selectedOption: CategoryOption){
        observers.forEach {
            it.onOptionSelected(selectedOption)
        }
    }

    fun notifyFinished(selectedOption: CategoryOption){
        observers.forEach {
            it.onFinish(selectedOption)
        }
    }

    companion object {

        const val CATEGORY = "category"

        @JvmStatic
        fun newInstance(category: Category) =
            PickCategoryOptionFragment().apply {
                arguments = Bundle().apply {
                    // Category is stored as a Parcelable so that onCreate can read it back.
                    putParcelable(CATEGORY, category)
                }
            }
    }

    interface OnFinishedListener{
        fun onFinish(selectedOption: CategoryOption)
        fun onOptionSelected(selectedOption: CategoryOption)
    }
}
