/*
 * Bottom sheet that shows an optional image, title, message, button and logo, hiding each view
 * whose value is absent. The primary constructor stores the values and passes onDismiss to
 * BaseBottomSheetDialog, and createView reads them when the layout is inflated. The button is
 * tinted from the settings' branding color. A click runs the optional onButtonClick handler and
 * then dismisses the dialog.
 */
package com.syvinor.shake.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.syvinor.shake.R;
import com.syvinor.shake.internal.utils.ColorUtils;
import com.syvinor.shake.internal.utils.ViewUtils;
import com.syvinor.shake.internal.view.LogoView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShakeBottomSheetDialog extends BaseBottomSheetDialog {

    private final String title;
    private final String message;
    private final String buttonText;
    private final Function0<Unit> onButtonClick;
    private final Integer imageRes;
    private final boolean showLogo;
    private final SettingsRepository settings;

    // Default-argument constructor: set bits of defaultsMask make the matching arguments fall back to their defaults.
    public ShakeBottomSheetDialog(String title, String message, String buttonText, Function0 onButtonClick,
                                  Function0 onDismiss, Integer imageRes, boolean showLogo, SettingsRepository settings,
                                  int defaultsMask, DefaultConstructorMarker marker) {
        // Title and message have no mask bit, so they are always taken as given. For example, mask
        // 0x84 sets buttonText to null and settings to ServiceLocator's repository, and keeps
        // every other argument.
        this(title, message, (defaultsMask & 4) != 0 ? null : buttonText,
                (defaultsMask & 8) != 0 ? null : onButtonClick, (defaultsMask & 0x10) != 0 ? null : onDismiss,
                (defaultsMask & 0x20) != 0 ? null : imageRes, (defaultsMask & 0x40) != 0 ? false : showLogo,
                (defaultsMask & 0x80) != 0 ? ServiceLocator.getSettingsRepository() : settings);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.shake_sdk_bottom_sheet_dialog_message, null);

        // A null settings object or null branding passes a null color to parseColor.
        int buttonColor =
                ColorUtils.parseColor(ColorUtils.INSTANCE, view.getContext(), settings != null && settings.getBranding() != null ? settings.getBranding().getColor() : null, 0, 4, null);

        ImageView imageView = view.findViewById(R.id.shake_sdk_dialog_image);
        // Each optional view is hidden when its value is null and filled otherwise; an empty
        // string still shows the view.
        if (imageRes == null) {
            imageView.setVisibility(View.GONE);
        }
        if (imageRes != null) {
            imageView.setImageResource(imageRes.intValue());
        }

        TextView titleView = view.findViewById(R.id.shake_sdk_dialog_title);
        if (title == null) {
            titleView.setVisibility(View.GONE);
        }
        if (title != null) {
            titleView.setText(title);
        }

        TextView messageView = view.findViewById(R.id.shake_sdk_dialog_message);
        if (message == null) {
            messageView.setVisibility(View.GONE);
        }
        if (message != null) {
            messageView.setText(message);
        }

        MaterialButton button = view.findViewById(R.id.shake_sdk_dialog_button);
        if (buttonText == null) {
            button.setVisibility(View.GONE);
        }
        if (buttonText != null) {
            button.setText(buttonText);
        }
        // The tint and click listener are applied even when the button is hidden because
        // buttonText is null.
        button.setBackgroundColor(buttonColor);
        ViewUtils.setOnClickListener(button, new ClickListener());

        LogoView logoView = view.findViewById(R.id.shake_sdk_dialog_logo);
        // The logo is hidden only when showLogo is false; otherwise the layout's own visibility
        // applies.
        if (!showLogo) {
            logoView.setVisibility(View.GONE);
        }

        Intrinsics.checkNotNullExpressionValue(view, "view");
        return view;
    }

    public ShakeBottomSheetDialog(String title, String message, String buttonText, Function0<Unit> onButtonClick,
                                       Function0<Unit> onDismiss, Integer imageRes, boolean showLogo,
                                       SettingsRepository settings) {
        // onDismiss is not kept in this class; BaseBottomSheetDialog receives it.
        super(onDismiss);
        this.title=title;
        this.message=message;
        this.buttonText=buttonText;
        this.onButtonClick=onButtonClick;
        this.imageRes=imageRes;
        this.showLogo=showLogo;
        this.settings=settings;
    }

    /**
     * Kotlin lambda of arity one that ViewUtils calls with the clicked view; invoke adapts the
     * generic call to onClick.
     */
    final class ClickListener extends Lambda implements Function1 {
        ClickListener() {
            super(1);
        }
        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The handler is optional. If it throws, dismissDialog is not reached.
            Function0 clickHandler = ShakeBottomSheetDialog.getClickHandler(ShakeBottomSheetDialog.this);
            if (clickHandler != null) {
                clickHandler.invoke();
            }
            ShakeBottomSheetDialog.this.dismissDialog();
        }
        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Static accessor through which the inner listener reads the private onButtonClick field.
     */
    public static final Function0 getClickHandler(ShakeBottomSheetDialog dialog) {
        return dialog.onButtonClick;
    }
}
