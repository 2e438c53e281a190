/*
 * Gathers the clock checks of the cat's day. It formats and parses the stored text dates and tests
 * or counts the time elapsed since a stamp, in minutes, quarters, half hours and hours. It also
 * compares calendar days in the device's time zone. Nearly every method reads
 * System.currentTimeMillis, so answers change with the clock; isQuarter also keeps its start in
 * SpUtils.
 */
package com.example.rensaro.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random

/**
 * Time helpers of the cat's day: dates are kept as "yyyy-MM-dd HH:mm:ss" text (longToDate and
 * converTime turn one into the other), time stamps as milliseconds (seconds are accepted where
 * the server sends them).
 */
object DateUtils {

    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"
    private const val MINUTE = 60 * 1000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    /** Stored dates are written the same whatever the app language (th_TH would count Buddhist years). */
    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH)

    /** Milliseconds of a stamp that may be in seconds. */
    private fun millis(time: Long): Long = if (time in 1 until 100_000_000_000L) time * 1000 else time

    /** Now as a date text. */
    fun longToDate(): String = longToDate(System.currentTimeMillis())

    /**
     * A new formatter on each call means callers on different threads never share one
     * SimpleDateFormat, which is not thread-safe.
     */
    fun longToDate(time: Long): String = format(PATTERN).format(Date(time))

    /** Milliseconds of a date text (a text of digits is taken as a stamp); now if it can't be read. */
    fun converTime(date: String?): Long {
        // Blank input gives now, just like unreadable text.
        if (date.isNullOrBlank()) return System.currentTimeMillis()
        // For example, 1700000000 is below 100000000000, so it is read as seconds and becomes
        // 1700000000000 milliseconds; a value at or above that bound is kept as milliseconds.
        date.trim().toLongOrNull()?.let { return millis(it) }
        return try {
            // Parsed in the device's default time zone; parse reads from the start of the text and
            // ignores anything after the pattern.
            format(PATTERN).parse(date.trim())?.time ?: System.currentTimeMillis()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
    }

    /** Night (20:00 to 6:00): the rooms show their night pictures. */
    fun timeInterval(): Boolean {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // For example, 20:30 and 05:59 count as night, while 06:00 and 19:59 do not.
        return hour >= 20 || hour < 6
    }

    /** Whether the stamp (seconds or milliseconds) is still to come: the cat is out or asleep until then. */
    fun getDateLong(time: String?): Boolean {
        // Missing or non-numeric text gives false, the same as a time that has passed.
        val stamp = time?.trim()?.toLongOrNull() ?: return false
        return millis(stamp) > System.currentTimeMillis()
    }

    /** Clock time of a stamp, e.g. the time the cat comes home. */
    fun getDateFromTimeMillis(time: Long): String = format("HH:mm").format(Date(millis(time)))

    /** At least half an hour has passed since the time. */
    fun isMoreThanHalfHour(time: Long): Boolean = System.currentTimeMillis() - time >= 30 * MINUTE

    /** The number of whole half hours since the time. */
    fun isMoreThanHalfHourSum(time: Long): Int =
        ((System.currentTimeMillis() - time) / (30 * MINUTE)).coerceAtLeast(0).toInt()

    /** At least an hour has passed since the time (one more poop). */
    fun isHour(time: Long): Boolean = System.currentTimeMillis() - time >= HOUR

    /** The time of the first poop has come: an hour after the time. */
    fun timeComparison(time: Long): Boolean = isHour(time)

    /** A quarter of an hour has passed since the stored "quarter" time (stored now on the first call). */
    fun isQuarter(): Boolean {
        var quarter = SpUtils.getLong("quarter", 0L)
        // 0 means no start has been stored, so the first call stores now and returns false.
        if (quarter == 0L) {
            quarter = System.currentTimeMillis()
            SpUtils.putLong("quarter", quarter)
        }
        return System.currentTimeMillis() - quarter >= 15 * MINUTE
    }

    /** The number of whole quarters of an hour since the time. */
    fun isQuartersum(time: Long): Int =
        ((System.currentTimeMillis() - time) / (15 * MINUTE)).coerceAtLeast(0).toInt()

    /** At least the given minutes have passed since the time. */
    fun isJianGeTiame(time: Long, minutes: Int): Boolean =
        System.currentTimeMillis() - time >= minutes.coerceAtLeast(1) * MINUTE

    /** The number of whole intervals of the given minutes since the time. */
    fun youliTime(time: Long, minutes: Int): Int =
        ((System.currentTimeMillis() - time) / (minutes.coerceAtLeast(1) * MINUTE)).coerceAtLeast(0).toInt()

    /**
     * Midnight at the start of the stamp's day in the default time zone.
     */
    private fun dayStart(time: Long): Long {
        val c = Calendar.getInstance()
        c.timeInMillis = time
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }

    /**
     * Rounding absorbs days of 23 or 25 hours at daylight-saving changes; for example, 23 h over
     * 24 h is about 0.96, which rounds to 1 day.
     */
    private fun daysBetween(from: Long, to: Long): Int =
        Math.round((dayStart(to) - dayStart(from)).toDouble() / DAY).toInt()

    /**
     * Either side may be in seconds or in milliseconds.
     */
    fun isSameDay(a: Long, b: Long): Boolean = dayStart(millis(a)) == dayStart(millis(b))

    /** The time lies on an earlier day than today. */
    fun isNextDay(time: Long): Boolean = dayStart(millis(time)) < dayStart(System.currentTimeMillis())

    /** The day of now is exactly the given number of days after the day of start. */
    fun isDifferSomeDay(now: Long, start: Long, days: Int): Boolean =
        daysBetween(millis(start), millis(now)) == days

    /** The cat's age in days from its birth date. */
    fun getOldContrastNew(birthDate: String?): String {
        // A missing birth date or "0" gives the age "0"; an unreadable date is read as now by
        // converTime, which also gives 0.
        if (birthDate.isNullOrBlank() || birthDate == "0") return "0"
        // A birth date in the future would give a negative count, so it shows as 0.
        return daysBetween(converTime(birthDate), System.currentTimeMillis()).coerceAtLeast(0).toString()
    }

    /** A sleep length in minutes, 30 to 90. */
    fun getRandomLong2(): Int = 30 + Random().nextInt(61)
}
