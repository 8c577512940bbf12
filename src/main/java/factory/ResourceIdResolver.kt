/*
 * Turns a "type/name" string into a resource ID in the app's own package, returning 0 for blank,
 * malformed or unknown input.
 */
package factory

import android.content.Context
import javax.inject.Inject

internal class ResourceIdResolver @Inject constructor(
    private val context: Context,
) {

    fun resolveResourceId(resource: String?): Int {
        if (resource.isNullOrBlank()) {
            return 0
        }

        val resourceInfo = resource.split("/")
        // Exactly one slash is required, so "drawable/a/b" and "icon" both return 0.
        if (resourceInfo.size != 2) {
            return 0
        }

        val defType = resourceInfo[0]
        val identifier = resourceInfo[1]

        if (defType.isBlank() || identifier.isBlank()) {
            return 0
        }

        return context.resources.getIdentifier(identifier, defType, context.packageName)
    }
}
