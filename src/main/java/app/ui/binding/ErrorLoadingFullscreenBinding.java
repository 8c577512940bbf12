/*
 * Inflates the fullscreen loading-error row, whose root is itself a FullScreenErrorView. bind
 * casts that root once and stores it as both rootView and errorView, so both fields always point
 * to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.FullScreenErrorView;

public final class ErrorLoadingFullscreenBinding implements ViewBinding {
    @NonNull
    public final FullScreenErrorView errorView;
    @NonNull
    private final FullScreenErrorView rootView;

    private ErrorLoadingFullscreenBinding(@NonNull FullScreenErrorView rootView, @NonNull FullScreenErrorView errorView) {
        this.rootView = rootView;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public FullScreenErrorView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ErrorLoadingFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorLoadingFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation makes root the FullScreenErrorView rather than parent, which the cast
        // in bind needs.
        View root = inflater.inflate(R.layout.ta_item_error_loading_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorLoadingFullscreenBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // One cast serves both constructor arguments. A different root type throws
        // ClassCastException here.
        FullScreenErrorView fullScreenErrorView = (FullScreenErrorView) rootView;
        return new ErrorLoadingFullscreenBinding(fullScreenErrorView, fullScreenErrorView);
    }
}
