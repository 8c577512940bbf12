/*
 * Inflates the placeholder price chart row and keeps only its root as a plain View, so any root
 * type is accepted. bind does no lookups and no cast, so a null root is its only failure case.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvono.sdk.R;

public final class DummyPriceChartBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private DummyPriceChartBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static DummyPriceChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DummyPriceChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes the layout params; attaching happens solely through
        // addView below.
        View root = inflater.inflate(R.layout.ta_item_dummy_price_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DummyPriceChartBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No cast happens here, so this method cannot throw ClassCastException.
        return new DummyPriceChartBinding(rootView);
    }
}
