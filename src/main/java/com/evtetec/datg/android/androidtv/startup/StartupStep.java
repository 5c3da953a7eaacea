/*
 * Base for one startup task; execute yields a Single of Unit or throws before returning it.
 */
package com.evtetec.datg.android.androidtv.startup;

import android.content.pm.PackageManager;

import com.evtetec.datg.groot.Oops;

import kotlin.Unit;

import io.reactivex.Single;

public abstract class StartupStep {
    public abstract Single<Unit> execute() throws PackageManager.NameNotFoundException, Oops;
}
