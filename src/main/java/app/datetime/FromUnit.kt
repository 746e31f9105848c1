package app.datetime

import java.util.concurrent.TimeUnit

/**
 * From Unit
 */
data class FromUnit(val duration: Long, val unit: TimeUnit)

// region Long to FromUnit
/**
 * From milliseconds
 * @return [FromUnit]
 */
fun Long.fromMillis(): FromUnit =
    FromUnit(this, TimeUnit.MILLISECONDS)

/**
 * From seconds
 * @return [FromUnit]
 */
fun Long.fromSeconds(): FromUnit =
    FromUnit(this, TimeUnit.SECONDS)

/**
 * From minutes
 * @return [FromUnit]
 */
fun Long.fromMinutes(): FromUnit =
    FromUnit(this, TimeUnit.MINUTES)

/**
 * From hours
 * @return [FromUnit]
 */
fun Long.fromHours(): FromUnit =
    FromUnit(this, TimeUnit.HOURS)

/**
 * From days
 * @return [FromUnit]
 */
fun Long.fromDays(): FromUnit =
    FromUnit(this, TimeUnit.DAYS)
// endregion

// region FromUnit to Long
/**
 * Get milliseconds
 * @return the time in milliseconds
 */
fun FromUnit.toMillis(): Long =
    unit.toMillis(duration)

/**
 * Get seconds
 * @return the time in seconds
 */
fun FromUnit.toSeconds(): Long =
    unit.toSeconds(duration)

/**
 * Get minutes
 * @return the time in minutes
 */
fun FromUnit.toMinutes(): Long =
    unit.toMinutes(duration)

/**
 * Get hours
 * @return the time in hours
 */
fun FromUnit.toHours(): Long =
    unit.toHours(duration)

/**
 * Get days
 * @return the time in days
 */
fun FromUnit.toDays(): Long =
    unit.toDays(duration)
// endregion
