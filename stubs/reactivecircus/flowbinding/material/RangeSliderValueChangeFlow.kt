// Stand-in for FlowBinding's flowbinding-material (io.github.reactivecircus.flowbinding), which no
// registry serves: RangeSlider.valuesChanges(), as the filters screen calls it.
package reactivecircus.flowbinding.material

import androidx.annotation.CheckResult
import com.google.android.material.slider.RangeSlider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import reactivecircus.flowbinding.common.InitialValueFlow
import reactivecircus.flowbinding.common.asInitialValueFlow

/**
 * The slider's values: the current ones first on collection, then every change, whoever makes
 * it. The listener is removed when collection ends.
 */
@CheckResult
fun RangeSlider.valuesChanges(): InitialValueFlow<List<Float>> = callbackFlow {
    // Unlike FlowBinding, which checks for the main thread before adding its listener, this stub
    // checks nothing.
    val listener = RangeSlider.OnChangeListener { slider, _, _ ->
        trySend(slider.values)
    }
    addOnChangeListener(listener)
    awaitClose { removeOnChangeListener(listener) }
}
    .conflate()
    .asInitialValueFlow { values }
