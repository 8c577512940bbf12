/*
 * Shared patterns for the date range texts; formatEpochAsDateOrTime also uses the short one, so
 * changing that pattern changes its texts too.
 */
package com.welvono.sdk.internal.utils

import java.time.format.DateTimeFormatter

/**
 * Day and month formats of the date range texts, e.g. "5", "5 March" and "5 Mar", in the
 * device language.
 */
internal val dayOfMonthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d")
internal val longDayMonthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM")
internal val shortDayMonthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM")
