/*
 * Enumerates four callback kinds: login, PPU, profile and register.
 */
package com.evtetec.id.android;

public enum CallbackType {
    LOGIN, PPU, PROFILE, REGISTER;
}
