/*
 * Implements a sheet that the user can drag vertically within its layout bounds and that settles
 * to shown or hidden on release, or when show or hide is called. Every settle animation is
 * launched in the scope set by bindLifecycle and stored in animationJob, and each new launch
 * cancels the previous job. The state flow is set to EXPANDED when a show animation ends and to
 * HIDDEN when a hide animation is set up and again when it ends. bindLifecycle must run before the
 * first layout, because the layout hook hides the sheet then and throws if no scope is bound.
 */
package com.welvono.sdk.internal.ui.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.utils.await
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * A bottom sheet with the ability to slide up and down.
 * It can be moved manually by touching the view or using [hide] and [show] methods.
 * It does not provide a way to expand or collapse the sheet to a specific height.
 */
internal class SlidingBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    View.OnTouchListener {

    /**
     * Null until bindLifecycle; while null, every scope?.launch is skipped, so releases, show and
     * hide do nothing.
     */
    private var scope: CoroutineScope? = null
    private var animationJob: Job? = null
    /**
     * For example, a view at y 300 pressed at raw 900 gives -600, so a later move to raw 950
     * targets y 350.
     */
    private var touchOffsetY: Float = 0f // press offset from the top of the view
    /**
     * Space kept free at the bottom of the drag range; it is never reassigned here, so drags stay
     * within top..bottom.
     */
    private var bottomLimit: Int = 0
    private val _state = MutableStateFlow(FakeBottomSheetViewState.EXPANDED)
    val state: StateFlow<FakeBottomSheetViewState> = _state.asStateFlow()

    init {
        setBackgroundResource(R.drawable.ta_bg_dialog)
        initVisibility()
    }

    /**
     * Every event reaching this view stops the parent from intercepting, so an ancestor cannot
     * take over a drag in progress.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Raw screen coordinates of the last press, which isClick compares with the release position.
     */
    private var downX: Float = Float.MIN_VALUE
    private var downY: Float = Float.MIN_VALUE

    /**
     * Consumes DOWN, MOVE and UP and returns false for any other action, such as CANCEL, which is
     * left unhandled.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (view == null) return true
        if (event == null) return true
        val targetY: Float

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                targetY = view.y
                touchOffsetY = targetY - event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                targetY = event.rawY + touchOffsetY
                // The new y is applied only while it lies between the layout top and bottom -
                // bottomLimit; with top 100 and bottom 600, a target of 700 is ignored and the
                // sheet stays where it was.
                if (targetY >= view.top && targetY <= view.bottom - bottomLimit) {
                    view.y = targetY
                }
            }

            MotionEvent.ACTION_UP -> {
                // Cancelling first keeps one settle animation running at a time, so a release
                // during show or hide replaces that animation.
                animationJob?.cancel()
                animationJob = scope?.launch {
                    if (!isClick(downX, event.rawX, downY, event.rawY)) {
                        // Settles by position: with top 100 and bottom 600 the midpoint is 350, so
                        // a y of 400 hides the sheet and a y of 300 shows it again.
                        val middle = view.top + (view.bottom - view.top) / 2
                        if (view.y > middle) {
                            animateHide(view)
                        } else {
                            animateShow(view)
                        }
                    } else {
                        // A press and release within the isClick tolerance is passed on as a click
                        // on the view instead of moving it.
                        view.callOnClick()
                    }
                }
            }

            else -> return false
        }
        return true
    }

    /**
     * The owner's lifecycle scope then runs all animations, so pending ones end with that scope.
     */
    fun bindLifecycle(viewLifecycleOwner: LifecycleOwner) {
        scope = viewLifecycleOwner.lifecycleScope
    }

    fun hide() {
        animationJob?.cancel()
        animationJob = scope?.launch {
            animateHide(this@SlidingBottomSheet)
        }
    }

    fun show() {
        animationJob?.cancel()
        animationJob = scope?.launch {
            animateShow(this@SlidingBottomSheet)
        }
    }

    private suspend fun animateShow(view: View) {
        ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_Y,
            view.translationY,
            0f,
        ).apply {
            // Duration scales with the distance left to travel; slideDown false makes
            // calculateDuration measure y - top, which equals translationY.
            duration = calculateDuration(view, SHOW_DURATION_MS, false)
            interpolator = SlidingBottomSheet.interpolator

            // Visibility is restored when the animation starts, so a GONE sheet appears before it
            // moves.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    this@SlidingBottomSheet.visibility = VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    _state.value = FakeBottomSheetViewState.EXPANDED
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })

            start()
            await()
        }
    }

    private suspend fun animateHide(view: View) {
        ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_Y,
            view.translationY,
            view.height.toFloat(),
        ).apply {
            // state reports HIDDEN as soon as the hide animation is set up, before it starts; the
            // end listener sets it again.
            _state.value = FakeBottomSheetViewState.HIDDEN
            // Unlike animateShow, hide uses the full fixed duration whatever distance is left.
            duration = HIDE_DURATION_MS
            interpolator = SlidingBottomSheet.interpolator

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    this@SlidingBottomSheet.visibility = GONE
                    _state.value = FakeBottomSheetViewState.HIDDEN
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
            await()
        }
    }

    private fun initVisibility() {
        // If the view already has a valid layout it is hidden at once; otherwise hiding waits for
        // the next layout pass.
        if (isLaidOut && !isLayoutRequested) {
            if (scope == null) {
                throw IllegalStateException("View must be initialized in fragment ($this)")
            }
            // Shifting down by its own height puts the sheet fully below its layout position
            // before it becomes GONE.
            translationY = height.toFloat()
            visibility = GONE
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removed on its first call, so later layout passes do not hide the sheet
                    // again.
                    v.removeOnLayoutChangeListener(this)
                    if (scope == null) {
                        throw IllegalStateException("View must be initialized in fragment (${this@SlidingBottomSheet})")
                    }
                    translationY = height.toFloat()
                    visibility = GONE
                }
            })
        }

        // Registering itself as its own touch listener sends its touches into onTouch.
        setOnTouchListener(this)
    }

    /**
     * Returns defaultDuration scaled by the share of the height still to travel; for example,
     * height 400, translationY 200 and a 500 ms default give 250 ms, and a distance of 0 or less
     * gives 0.
     */
    private fun calculateDuration(view: View, defaultDuration: Long, slideDown: Boolean = true): Long {
        val height = view.bottom - view.top
        val deltaY = if (slideDown) view.bottom - view.y else view.y - view.top
        return if (deltaY > 0) ((deltaY / height) * defaultDuration).toLong() else 0
    }

    /**
     * Compares raw screen press and release coordinates with a fixed 5 px tolerance on each axis.
     */
    private fun isClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val differenceX = abs(startX - endX)
        val differenceY = abs(startY - endY)
        return !(differenceX > 5 || differenceY > 5)
    }

    companion object {

        const val HIDE_DURATION_MS: Long = 300
        private const val SHOW_DURATION_MS: Long = 500
        /**
         * One interpolator instance is shared by every show and hide animation.
         */
        private val interpolator = FastOutSlowInInterpolator()
    }
}
