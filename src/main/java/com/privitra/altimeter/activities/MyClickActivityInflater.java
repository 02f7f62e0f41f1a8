/*
 * Provides a single shared function object that inflates ActivityMyClickBinding from a
 * LayoutInflater; MyClickActivity passes INFLATER to its superclass constructor.
 */
package com.privitra.altimeter.activities;

import android.view.LayoutInflater;

import app.binding.ActivityMyClickBinding;

import kotlin.jvm.functions.Function1;

final class MyClickActivityInflater implements Function1<LayoutInflater, ActivityMyClickBinding> {
    public static final MyClickActivityInflater INFLATER;

    @Override
    public final ActivityMyClickBinding invoke(final LayoutInflater layoutInflater) {
        return ActivityMyClickBinding.inflate(layoutInflater);
    }

    static {
        INFLATER = new MyClickActivityInflater();
    }
}
