/*
 * Wraps the show-all currency row, whose whole layout is a single TextView used as the root. There
 * are no children to look up, so bind only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvono.sdk.R;

public final class CurrencyShowAllBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private CurrencyShowAllBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CurrencyShowAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurrencyShowAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the returned view is the TextView itself, as the cast in bind
        // expects.
        View root = inflater.inflate(R.layout.ta_item_currency_show_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurrencyShowAllBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the given root is not a TextView.
        return new CurrencyShowAllBinding((TextView) rootView);
    }
}
