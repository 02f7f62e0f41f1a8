package com.privitra.altimeter.activities;

import android.view.LayoutInflater;

import app.binding.ActivityMyClickBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A function object that the base activity calls to inflate this screen's binding.
 */
final class MyClickActivityInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityMyClickBinding> {
    public static final MyClickActivityInflater INFLATER;

    MyClickActivityInflater() {
        // Arity 1, plus the owner class, name and JVM signature of the referenced inflate method.
        super(1, ActivityMyClickBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/privitra/altimeter/databinding/ActivityMyClickBinding;", 0);
    }

    @Override
    public final ActivityMyClickBinding invoke(final LayoutInflater layoutInflater) {
        return ActivityMyClickBinding.inflate(layoutInflater);
    }

    static {
        INFLATER = new MyClickActivityInflater();
    }
}
