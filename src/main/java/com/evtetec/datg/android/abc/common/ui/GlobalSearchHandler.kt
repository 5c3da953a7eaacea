/*
 * Declares no members, so implementing it only marks a type.
 */
package com.evtetec.datg.android.abc.common.ui

interface GlobalSearchHandler
