package app.datetime

import java.util.concurrent.TimeUnit

/**
 * From Unit
 */
data class FromUnit(val duration: Long, val unit: TimeUnit)
