/*
 * Holds typed references to the eight child views of a cheapest-flight row, so callers use fields
 * instead of repeated id lookups. Every instance comes from bind, which both inflate overloads
 * call once the layout exists. bind looks each required view up in a fixed order and either builds
 * the binding or throws, naming the first id it could not find. The fields are final and set once,
 * so a binding keeps pointing at the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvono.sdk.R;

public final class CheapestStraightFlightBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the given view to ConstraintLayout, so the layout's
     * root must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView airlines;

    @NonNull
    public final TextView counter;

    @NonNull
    public final TextView description;

    @NonNull
    public final ConstraintLayout icons;

    @NonNull
    public final ImageView logo1;

    @NonNull
    public final ImageView logo2;

    @NonNull
    public final TextView price;

    @NonNull
    public final View shortDivider;

    /**
     * Private, so a binding can only be built by bind after every lookup has returned a view.
     */
    private CheapestStraightFlightBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView airlines, @NonNull TextView counter, @NonNull TextView description,
            @NonNull ConstraintLayout icons, @NonNull ImageView logo1, @NonNull ImageView logo2,
            @NonNull TextView price, @NonNull View shortDivider) {
        this.rootView = rootView;
        this.airlines = airlines;
        this.counter = counter;
        this.description = description;
        this.icons = icons;
        this.logo1 = logo1;
        this.logo2 = logo2;
        this.price = price;
        this.shortDivider = shortDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheapestStraightFlightBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means nothing is attached and the root gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheapestStraightFlightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from it, while false
        // keeps the view detached. When attachToParent is true the parent must be non-null,
        // because addView is called on it directly.
        View root = inflater.inflate(R.layout.ta_item_straight_flight_cheapest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheapestStraightFlightBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: if airlines and counter are found but description is absent, id is left at
        // R.id.description and control skips the return and reaches the throw.
        missingId: {
            id = R.id.airlines;
            TextView airlines = ViewBindings.findChildViewById(rootView, id);
            if (airlines == null) {
                break missingId;
            }

            id = R.id.counter;
            TextView counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.icons;
            ConstraintLayout icons = ViewBindings.findChildViewById(rootView, id);
            if (icons == null) {
                break missingId;
            }

            id = R.id.logo1;
            ImageView logo1 = ViewBindings.findChildViewById(rootView, id);
            if (logo1 == null) {
                break missingId;
            }

            id = R.id.logo2;
            ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
            if (logo2 == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.shortDivider;
            View shortDivider = ViewBindings.findChildViewById(rootView, id);
            if (shortDivider == null) {
                break missingId;
            }

            return new CheapestStraightFlightBinding((ConstraintLayout) rootView, airlines, counter,
                    description, icons, logo1, logo2, price, shortDivider);
        }
        // Converts the numeric id to its resource name, so the message names the view instead of a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
