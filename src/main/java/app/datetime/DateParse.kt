package app.datetime

import com.renvolia.framework.utils.dtm.DateTimeManager
import java.util.Date
import java.util.Locale

// region String.toDate

/**
 * String to [Date] with a given format
 * @param locale the locale to be used, defaults to [Locale.ENGLISH]
 * @param format the date format to parse with
 * @return a localised date
 */
fun String.toDate(locale: Locale = Locale.ENGLISH, format: String): Date? =
    DateTimeManager(locale = locale).apply { addDateTimeInputFormat(format) }.parseDateTime(this)

/**
 * String to date
 * @param locale the locale to be used, defaults to [Locale.ENGLISH]
 * @return a localised date
 */
fun String.toDate(locale: Locale = Locale.ENGLISH): Date? =
    DateTimeManager(locale = locale).parseDateTime(this)
// endregion
