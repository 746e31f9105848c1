package app.datetime

import com.renvolia.framework.utils.dtm.DateTimeManager
import java.util.Date
import java.util.Locale

/**
 * Date as String
 * @param locale the locale to be used, defaults to [Locale.getDefault]
 * @param format the format to be used
 * @return a localised formatted date as String
 */
fun Date.toDateAsString(locale: Locale = Locale.getDefault(), format: String): String? =
    DateTimeManager().formatDateTime(this, format, locale)

/**
 * Time as String
 * @param locale the locale to be used, defaults to [Locale.getDefault]
 * @param format the format to be used, defaults to `"HH:mm"`
 * @return a localised formatted date as String
 */
fun Date.toTimeAsString(locale: Locale = Locale.getDefault(), format: String = "HH:mm"): String? =
    DateTimeManager().formatDateTime(this, format, locale)
