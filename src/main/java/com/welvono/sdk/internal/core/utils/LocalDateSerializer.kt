/*
 * Tells Gson to write a LocalDate as a JSON string in ISO local date form: four-digit year, month
 * and day separated by dashes. This class handles only the writing direction.
 */
package com.welvono.sdk.internal.core.utils

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal class LocalDateSerializer : JsonSerializer<LocalDate> {
    override fun serialize(
        date: LocalDate,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(date.format(DateTimeFormatter.ISO_LOCAL_DATE))
    }
}
