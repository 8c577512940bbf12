/*
 * Gson adapter that turns a JSON string into a LocalDate.
 */
package com.welvono.sdk.internal.core.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal class LocalDateDeserializer : JsonDeserializer<LocalDate> {
    /**
     * Text not in that exact form, such as a month without its leading zero, makes parse throw
     * DateTimeParseException, and the Gson read fails.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LocalDate {
        // Reads the yyyy-MM-dd form that LocalDateSerializer writes.
        return LocalDate.parse(json.asString, DateTimeFormatter.ISO_LOCAL_DATE)
    }
}
