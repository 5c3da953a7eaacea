/*
 * Declares an empty sealed base type with no members of its own.
 */
package com.evtetec.dtci.guardians.ui.schedule

sealed class ScheduleHelper
