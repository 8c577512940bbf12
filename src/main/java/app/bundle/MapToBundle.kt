package app.bundle

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Utility extension function to convert a map of key-value pairs to a Bundle.
 *
 * @receiver The map of key-value pairs to convert.
 * @return A Bundle containing the non-null entries of the map, or null if the input map is null.
 *         If the value is a List, it will be converted to a comma-separated string,
 *         cut to at most 100 characters, before adding to the Bundle.
 */
fun Map<String, Any?>?.toBundle(): Bundle?
{
    // Null values are dropped first, because a Bundle entry needs a value type; a null receiver
    // yields null rather than an empty Bundle.
    val params=this
            ?.filterValues{ it!=null }
            ?.mapValues{ (_, value) ->
    when(value){
        is List<*> -> value.joinToString(",").take(100)
        else -> value
    }}
        ?.toList()
        ?.toTypedArray()

    // Spreading the pairs into bundleOf picks each value's Bundle type from its runtime class.
    return params?.let { bundleOf(*it) }
}
