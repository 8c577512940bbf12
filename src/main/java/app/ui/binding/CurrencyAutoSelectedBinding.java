/*
 * Wraps the auto-selected currency row, a layout with no bound children, so the binding holds only
 * its LinearLayout root. inflate creates the row and bind just checks and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvono.sdk.R;

public final class CurrencyAutoSelectedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CurrencyAutoSelectedBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CurrencyAutoSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurrencyAutoSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ta_item_currency_auto_selected, parent, false);
        // addView is called on parent directly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurrencyAutoSelectedBinding bind(@NonNull View rootView) {
        // There are no child lookups, so the only checks are this null test and the cast below.
        // The cast throws ClassCastException if the root is not a LinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CurrencyAutoSelectedBinding((LinearLayout) rootView);
    }
}
