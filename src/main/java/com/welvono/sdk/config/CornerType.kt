/*
 * Maps a name to a corner style case-insensitively, falling back to DEFAULT for unknown names.
 */
package com.welvono.sdk.config

enum class CornerType {
    SHARP, DEFAULT, ROUND;

    companion object {
        fun getByName(name: String): CornerType {
            return when (name.lowercase()) {
                "sharp" -> SHARP
                "round" -> ROUND
                else -> DEFAULT
            }
        }
    }
}
