/*
 * Plain enums for user actions, video categories, aspect constraints, show types and show
 * prefixes.
 */
package com.evtetec.datg.android.abc.common.extensions

enum class UserAction { DIALOG_APPEAR, DIALOG_EXIT, CLICK, DIALOG_ERROR }

enum class VideoCategory { TYPICAL_SHOW, DAILY_SHOW, SPECIAL_MOVIE, CLIP }

enum class ConstraintAspectBy { NONE, WIDTH, HEIGHT }

enum class ShowType { MOVIE, SPECIAL }

enum class ShowPrefix { DCOM }
