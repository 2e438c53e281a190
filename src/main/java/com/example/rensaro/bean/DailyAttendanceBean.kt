/*
 * Holds an integer index beside a Task list; the reference is fixed, but the ArrayList itself
 * stays mutable.
 */
package com.example.rensaro.bean

import java.util.ArrayList

data class DailyAttendanceBean(
    val taskIndex: Int,
    val tasks: ArrayList<Task>
)
