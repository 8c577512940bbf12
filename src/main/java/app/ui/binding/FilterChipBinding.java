/*
 * Wraps a filter chip layout whose only view is a Material Chip. bind casts the root once and
 * stores it as both root and chip, so the two fields refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.welvono.sdk.R;

public final class FilterChipBinding implements ViewBinding {
    @NonNull
    public final Chip chip;
    @NonNull
    private final Chip rootView;

    private FilterChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FilterChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps root as the Chip itself; with attachToRoot true the inflater
        // would return parent instead.
        View root = inflater.inflate(R.layout.ta_view_filter_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterChipBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        Chip chip = (Chip) rootView;
        // Both constructor arguments receive this single reference.
        return new FilterChipBinding(chip, chip);
    }
}
