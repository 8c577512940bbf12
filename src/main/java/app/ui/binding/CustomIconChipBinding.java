/*
 * Wraps a chip icon layout that consists of one ImageView. bind stores that same view both as the
 * root and as icon, so code using either field changes the same ImageView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvono.sdk.R;

public final class CustomIconChipBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    private final ImageView rootView;

    private CustomIconChipBinding(@NonNull ImageView rootView, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomIconChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomIconChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the ImageView itself rather than parent, which the casts in
        // bind depend on.
        View root = inflater.inflate(R.layout.ta_view_custom_icon_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomIconChipBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is cast once per argument. A root that is not an ImageView fails with
        // ClassCastException before any binding exists.
        return new CustomIconChipBinding((ImageView) rootView, (ImageView) rootView);
    }
}
