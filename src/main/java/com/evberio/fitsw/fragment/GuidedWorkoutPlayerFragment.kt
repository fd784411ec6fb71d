/*
 * Plays a workout as a guided chain of timed work and rest periods. On view creation the routine
 * is flattened into exerciseList, one entry per exercise per set, and position walks that list.
 * setUI shows the entry at position and parses its work or rest duration into exerciseTime, in
 * seconds. A 6000 ms begin countdown then starts countDownTimer; when a work period ends, isActive
 * flips, the finished set is reported to the host through listener, and restTimer runs, whose end
 * advances position and starts the next work timer. Pause and reset cancel and rebuild these
 * timers from the remaining milliseconds kept in time, because a CountDownTimer cannot be paused.
 */
package com.evberio.fitsw.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.events.WorkoutDetailsExerciseAdapter
import com.evberio.fitsw.databinding.FragmentGuidedWorkoutPlayerBinding
import com.evberio.fitsw.model.revamped.Exercise
import com.evberio.fitsw.model.revamped.ExerciseGroup
import com.evberio.fitsw.model.revamped.ExercisePair
import com.evberio.fitsw.model.revamped.Workout
import com.evberio.fitsw.utils.GlideApp
import com.evberio.fitsw.utils.metricToTime
import com.evberio.fitsw.utils.timeToMetric

class GuidedWorkoutPlayerFragment : Fragment() {
    /**
     * Read from the arguments in onCreate; with no workout the routine loop adds nothing and setUI
     * leaves the screen through onBackPressed.
     */
    private var workout: Workout? = null
    /**
     * Index into exerciseList of the entry shown; setRestTimer's onFinish is the only place it
     * grows, and setUI pulls it back to the last index if it runs past the end.
     */
    private var position = 0
    /**
     * Duration in seconds of the current work or rest period, set by setUI from the entry's time
     * or rest string; timers multiply it by 1000.
     */
    private var exerciseTime: Long = 0
    private var exerciseType = ""

    private lateinit var binding: FragmentGuidedWorkoutPlayerBinding
    /**
     * Each Triple holds the exercise, the set index used for "Set:" and set_data, and the
     * exercise's index within its group.
     */
    private val exerciseList: MutableList<Triple<Exercise, Int, Int>> = mutableListOf()
    private lateinit var exercise: Triple<Exercise, Int, Int>

    private lateinit var countDownTimer: CountDownTimer
    private lateinit var restTimer: CountDownTimer
    private lateinit var beginTimer: CountDownTimer

    /**
     * True during a work period and false during rest; it decides which timer pause, reset and
     * resume act on, and which duration setUI parses.
     */
    private var isActive = true
    private var isPlaying: Boolean = false

    private var set = 0
    /**
     * Milliseconds left in the running timer, written on every tick, so a resume can rebuild the
     * timer from where it stopped.
     */
    private var time: Long = 0

    private lateinit var listener: WorkoutDetailsExerciseAdapter.ExerciseListClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if arguments exist but hold no workout, so newInstance is the expected
            // way to create this fragment.
            workout = it.getParcelable<Workout>(WORKOUT)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGuidedWorkoutPlayerBinding.inflate(inflater, container, false)
        // The hosting context must implement ExerciseListClickListener, or this cast throws.
        listener =
            context as WorkoutDetailsExerciseAdapter.ExerciseListClickListener
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        workout?.routine?.forEach { exerciseGroup ->
            when (exerciseGroup.typeEnum) {
                // Superset groups go set by set through all pairs, so sets 2 and pairs A, B give
                // A0, B0, A1, B1.
                ExerciseGroup.TypeEnum.SUPERSET -> {
                    repeat(exerciseGroup.sets) { //loop through sets groups of superset
                        exerciseGroup.exercise_ids.forEachIndexed { ix, exercisePair ->
                            fillList(exercisePair, it, ix)
                        }
                    }
                }
                ExerciseGroup.TypeEnum.HEADING -> {}//ignore
                else -> {
                    // Other groups finish every set of one exercise before the next, so the same
                    // input gives A0, A1, B0, B1.
                    exerciseGroup.exercise_ids.forEachIndexed { ix, exercisePair ->
                        repeat(exerciseGroup.sets) { //fill exerciseGroup.sets times
                            fillList(exercisePair, it, ix)
                        }
                    }
                }
            }
        }

        // isActive starts true and position 0, so this loads the first entry and its work
        // duration.
        setUI()
        // Overwrites the raw time string setUI put in tvTimer with the parsed seconds in display
        // form.
        binding.tvTimer.text = metricToTime(exerciseTime.toInt())

        binding.ivBackArrow.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.btnPause.setOnClickListener {
            // A pause cancels whichever timer is running; time already holds its remaining
            // milliseconds from the last tick.
            if (isPlaying) {
                isPlaying = false
                if (isActive) {
                    countDownTimer.cancel()
                    setPlayPauseBtn(false)
                } else {
                    restTimer.cancel()
                    setPlayPauseBtn(false)
                }
            } else {
                isPlaying = true
                setPlayPauseBtn(true)
                resumePlaybackTimer()
            }
        }

        binding.btnReset.setOnClickListener {
            // Reset sets time back to the full period; when playing, the current timer restarts
            // with one extra second, and when paused, only time changes, so the next resume runs
            // exactly exerciseTime * 1000 ms.
            if (isPlaying) {
                binding.tvTimer.text = metricToTime(exerciseTime.toInt())
                time = exerciseTime * 1000
                if (isActive) {
                    countDownTimer.cancel()
                    setCountDownTimer(time + 1000)
                    countDownTimer.start()
                } else {
                    restTimer.cancel()
                    setRestTimer(time + 1000)
                    restTimer.start()
                }
            } else {
                binding.tvTimer.text = metricToTime(exerciseTime.toInt())
                time = exerciseTime * 1000
            }

        }


        // set up button states
        setButtonState(false)

        // Pre-start countdown: 6000 ms with a tick each second, each tick showing the whole
        // seconds left in tvBeginNumber.
        beginTimer = object : CountDownTimer(6000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                if (::binding.isInitialized) {
                    binding.tvBeginNumber.text = (millisUntilFinished / 1000).toString()
                }
            }

            override fun onFinish() {
                binding.rlBeginHolder.visibility = View.GONE
                setButtonState(true)
                // countDownTimer exists by now because setCountDownTimer(null) runs synchronously
                // just after this timer starts.
                countDownTimer.start()
                isPlaying = true
            }
        }.start()

        // Both timers must be built here with exerciseTime from the first setUI, before beginTimer
        // finishes or any button handler runs.
        setCountDownTimer(null)
        setRestTimer(null)
    }


    private fun setCountDownTimer(inputTime: Long?) {
        //SET COUNTDOWN
        countDownTimer =
            object : CountDownTimer(inputTime ?: (exerciseTime * 1000 + 1000), 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    time = millisUntilFinished
                    val finalCountString =
                        metricToTime(millisUntilFinished.toInt() / 1000)

                    if (::binding.isInitialized) {
                        binding.tvTimer.text = finalCountString
                        // On the last entry every tick hides the next-exercise preview and clears
                        // isPlaying, so the next press of the pause button takes the resume
                        // branch.
                        if (position + 1 == exerciseList.size)
                        {
                            binding.clNextHolder.visibility = View.INVISIBLE
                            isPlaying = false
                        }
                    }

                }

                override fun onFinish() {
                    isActive = false
                    // With entries left, setUI restyles for rest at the same position and parses
                    // that entry's rest string into exerciseTime before restTimer is built from
                    // it.
                    if (position + 1 < exerciseList.size) {
                        setUI()
                        setRestTimer(exerciseTime * 1000 + 1000)
                        restTimer.start()
                    } else {
                        // On the last entry the bar is filled, since position + 1 equals
                        // exerciseList.size, which is its max; no rest timer follows.
                        binding.pbWorkoutProgress.progress = position + 1
                    }

                    // exercise still refers to the entry that just finished, since the rest path
                    // calls setUI without moving position.
                    if (::exercise.isInitialized) {
                        // Superset entries and other entries both pass the set index.
                        if (exercise.first.superset == 1) { //superset
                            listener.onAutofillClicked(exercise.first, exercise.second)
                            listener.onCompleteChecked(exercise.first, exercise.second, true)
                        } else {
                            listener.onAutofillClicked(exercise.first, exercise.second)
                            listener.onCompleteChecked(exercise.first, exercise.second, true)
                        }
                    }
                }
            }
    }

    private fun setRestTimer(inputTime: Long?) {
        //SET COUNTDOWN
        restTimer = object : CountDownTimer(inputTime ?: (exerciseTime * 1000 + 1000), 1000) {

            override fun onTick(millisUntilFinished: Long) {
                time = millisUntilFinished
                val finalCountString =
                    metricToTime(millisUntilFinished.toInt() / 1000)
                if (::binding.isInitialized) {
                    binding.tvTimer.text = finalCountString
                }
            }

            override fun onFinish() {
                isActive = true
                // Advancing position before setUI makes it load the next entry and parse its work
                // time, as isActive is already true.
                position++
                setUI()
                setCountDownTimer(exerciseTime * 1000 + 1000)
                countDownTimer.start()
            }
        }
    }


    /**
     * Restyles for work or rest, loads the entry at position into the views and sets exerciseTime;
     * an empty list ends the screen instead.
     */
    private fun setUI() {
        if (isActive) {
            val color = ContextCompat.getColor(requireContext(), R.color.lite_blue)
            binding.tvTimer.setTextColor(color)
            binding.tvIsActive.setTextColor(color)
            binding.tvIsActive.text = getText(R.string.active)
        } else {
            val color = ContextCompat.getColor(requireContext(), R.color.app_base_color)
            binding.tvTimer.setTextColor(color)
            binding.tvIsActive.setTextColor(color)
            binding.tvIsActive.text = getText(R.string.rest)
        }

        if (exerciseList.size > 0) {
            if (position >= exerciseList.size) {
                position--
            }
            exercise = exerciseList[position]
            exerciseType = exercise.first.type.toString()
            // On the last entry nextPosition stays equal to position, so the next-exercise views
            // show the current exercise.
            var nextPosition = position
            if (position < exerciseList.size - 1) {
                nextPosition = position + 1
            }

            val nextExercise: Triple<Exercise, Int, Int> = exerciseList[nextPosition]
            if (::exercise.isInitialized) {
                // Destructuring takes the exercise and its set index, which picks the set_data
                // row; set_data needs an entry for each set index or this throws.
                val (firstAfter, superset) = exercise

                val title = firstAfter.name
                val setSuffix = "Set: " + (superset + 1)
                val nextTitle = nextExercise.first.name

                // This local time is the exercise's duration string and shadows the
                // remaining-milliseconds field of the same name.
                val time = firstAfter.time
                val rest = firstAfter.rest

                val previewSrc = firstAfter.preview_src
                val nextPreviewSource = nextExercise.first.preview_src

                binding.exerciseTitle.text = title
                binding.tvSet.text = setSuffix

                binding.pbWorkoutProgress.max = exerciseList.size
                binding.pbWorkoutProgress.progress = position
                binding.tvNextExerciseName.text = nextTitle

                binding.tvTimer.text = time
                // The type is compared as a string: "exercise" shows reps and weight, any other
                // type shows distance, resistance and incline.
                if (exerciseType == "exercise") {
                    binding.tvRepsLabel.text = getString(R.string.reps)
                    binding.tvWeightLabel.text = getString(R.string.weight)
                    binding.tvInclineLabel.visibility = View.GONE
                    binding.tvInclineValue.visibility = View.GONE

                    binding.tvRepsValue.text =
                        "${firstAfter.set_data[superset].assigned.reps}"
                    binding.tvWeightValue.text =
                        "${firstAfter.set_data[superset].assigned.weight}"
                } else {
                    binding.tvRepsLabel.text = getString(R.string.distance)
                    binding.tvWeightLabel.text = getString(R.string.resistance)
                    binding.tvInclineLabel.visibility = View.VISIBLE
                    binding.tvInclineValue.visibility = View.VISIBLE

                    binding.tvRepsValue.text =
                        "${firstAfter.set_data[superset].assigned.distance}"
                    binding.tvWeightValue.text =
                        "${firstAfter.set_data[superset].assigned.resistance}"
                    binding.tvInclineValue.text =
                        "${firstAfter.set_data[superset].assigned.incline}"
                }
                GlideApp.with(this).load(previewSrc).placeholder(R.drawable.ic_pic).centerInside()
                    .into(binding.ivPreview)
                GlideApp.with(this).load(nextPreviewSource).placeholder(R.drawable.ic_pic)
                    .centerInside()
                    .into(binding.ivNextPreview)

                // A string without ":" is treated as seconds alone, so "45" becomes "00:45" before
                // timeToMetric; the result is taken as seconds.
                val parsedTime = when {
                    isActive -> {
                        //work
                        if (time.contains(":")) {
                            timeToMetric(time)
                        } else {
                            timeToMetric("00:${time}")
                        }
                    }
                    else -> {
                        //rest
                        if (rest.contains(":")) {
                            timeToMetric(rest)
                        } else {
                            timeToMetric("00:${rest}")
                        }
                    }
                }

                exerciseTime = parsedTime.toLong()
            }
        } else {
            activity?.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Cancelling stops ticks and finishes that would touch views and listener after
        // destruction; each lateinit check covers a fragment destroyed before onViewCreated built
        // that timer.
        cancelTimers()
        super.onDestroy()
    }


    private fun fillList(
        exercisePair: ExercisePair,
        sequence: Int,
        setNr: Int
    ) {
        workout?.exerciseMap?.get(exercisePair.id)?.let {
            // An id present in both exerciseMap and cardioMap adds two entries, and an id in
            // neither adds none.
            exerciseList.add(Triple(it, sequence, setNr))
        }
        workout?.cardioMap?.get(exercisePair.id)?.let {
            exerciseList.add(Triple(it, sequence, setNr))
        }
    }

    private fun cancelTimers() {
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }

        if (::restTimer.isInitialized) {
            restTimer.cancel()
        }

        if (::beginTimer.isInitialized) {
            beginTimer.cancel()
        }
    }

    private fun setButtonState(enabled: Boolean) {
        // Both focus and click are switched so the buttons cannot be used before the timers are
        // ready.
        binding.btnReset.isFocusable = enabled
        binding.btnPause.isFocusable = enabled

        binding.btnReset.isClickable = enabled
        binding.btnPause.isClickable = enabled
    }

    /**
     * Rebuilds the paused timer from time, the milliseconds left, without the extra second used
     * for fresh periods.
     */
    private fun resumePlaybackTimer() {
        when {
            isActive -> {
                countDownTimer.cancel()
                setCountDownTimer(time)
                countDownTimer.start()
            }
            else -> {
                restTimer.cancel()
                setRestTimer(time)
                restTimer.start()
            }
        }
    }


    /**
     * The parameter shadows the isPlaying field: true shows the pause look, red background with
     * white text, and false shows the play look.
     */
    private fun setPlayPauseBtn(isPlaying: Boolean) {
        when {
            isPlaying -> {
                binding.btnPause.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.red_button
                    )
                binding.tvBtnPause.text = getText(R.string.pause)
                binding.tvBtnPause.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tvBtnPause.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_baseline_pause_circle_outline_24,
                    0,
                    0,
                    0
                )
            }
            else -> {
                binding.btnPause.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.white_button_red_boarder
                )
                binding.tvBtnPause.text =
                    getText(R.string.play)
                binding.tvBtnPause.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_color
                    )
                )
                binding.tvBtnPause.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_baseline_play_circle_outline_24,
                    0,
                    0,
                    0
                )
            }
        }
    }

    companion object {
        const val WORKOUT = "workout"

        /**
         * Stores the workout under WORKOUT, the key onCreate reads it back from.
         */
        @JvmStatic
        fun newInstance(workout: Workout) =
            GuidedWorkoutPlayerFragment().apply {
                arguments = bundleOf(WORKOUT to workout)
            }
    }
}
