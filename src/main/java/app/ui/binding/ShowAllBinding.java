/*
 * Binds the show-all row: a LinearLayout root holding a MaterialButton, a long divider View and a
 * second LinearLayout named showAll. inflate builds the tree and calls bind. bind checks button,
 * longDivider and showAll in that order and throws for the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvono.sdk.R;

public final class ShowAllBinding implements ViewBinding {
    /**
     * The root, distinct from the showAll field; both are LinearLayouts, and getRoot returns this
     * one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final View longDivider;

    @NonNull
    public final LinearLayout showAll;

    private ShowAllBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
            @NonNull View longDivider, @NonNull LinearLayout showAll) {
        this.rootView = rootView;
        this.button = button;
        this.longDivider = longDivider;
        this.showAll = showAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.ta_item_straight_flights_show_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowAllBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: if button is found but longDivider is missing, id holds R.id.longDivider and
        // showAll is never looked up.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.longDivider;
            View longDivider = ViewBindings.findChildViewById(rootView, id);
            if (longDivider == null) {
                break missingId;
            }

            id = R.id.showAll;
            LinearLayout showAll = ViewBindings.findChildViewById(rootView, id);
            if (showAll == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, not ConstraintLayout, to match the field type. A
            // root of another type fails here after all lookups have passed.
            return new ShowAllBinding((LinearLayout) rootView, button, longDivider, showAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
