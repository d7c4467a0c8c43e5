/*
 * A base class for bottom sheets. onCreateView passes only the inflater on to the subclass's
 * createView and ignores the container and the saved state. The dismiss callback is stored once at
 * construction and can be null.
 */
package com.syvinor.shake.internal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A bottom sheet whose content createView gives. onDismiss, when not null, runs each time it is
 * dismissed.
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {
    private final Function0<Unit> onDismiss;

    protected BaseBottomSheetDialog(Function0<Unit> onDismiss) {
        this.onDismiss = onDismiss;
    }

    protected abstract View createView(LayoutInflater inflater);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own dismissal handling runs before the callback, so the callback sees an
        // already dismissed sheet.
        super.onDismiss(dialog);
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }

    /**
     * A public wrapper around dismiss, so classes outside the fragment can close the sheet.
     */
    public void dismissDialog() {
        dismiss();
    }
}
