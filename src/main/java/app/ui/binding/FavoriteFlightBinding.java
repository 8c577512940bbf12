/*
 * Inflates a saved-flight card and gathers its ConstraintLayout root and nine child views: a card,
 * text fields, their icons and layouts, and a favorite button. bind looks the children up one by
 * one in a fixed order, nesting each lookup inside the previous success, and builds the holder
 * only at the innermost level. The first missing id ends the chain and is reported by name through
 * a NullPointerException. The constructor only stores the references, so every public field of a
 * returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvono.sdk.R;

public final class FavoriteFlightBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView dates;
    @NonNull
    public final ImageView datesImage;
    @NonNull
    public final LinearLayout datesLayout;
    @NonNull
    public final TextView direction;
    @NonNull
    public final ImageView favoriteButton;
    @NonNull
    public final TextView passengers;
    @NonNull
    public final ImageView passengersImage;
    @NonNull
    public final LinearLayout passengersLayout;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Several parameters share a type, so a swapped argument in the call from bind would compile.
     * The order here must match that call exactly.
     */
    private FavoriteFlightBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card, @NonNull TextView dates, @NonNull ImageView datesImage, @NonNull LinearLayout datesLayout, @NonNull TextView direction, @NonNull ImageView favoriteButton, @NonNull TextView passengers, @NonNull ImageView passengersImage, @NonNull LinearLayout passengersLayout) {
        this.rootView = rootView;
        this.card = card;
        this.dates = dates;
        this.datesImage = datesImage;
        this.datesLayout = datesLayout;
        this.direction = direction;
        this.favoriteButton = favoriteButton;
        this.passengers = passengers;
        this.passengersImage = passengersImage;
        this.passengersLayout = passengersLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FavoriteFlightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given it supplies layout params; the view joins parent only through the
        // addView below.
        View root = inflater.inflate(R.layout.ta_item_favorite_flight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteFlightBinding bind(@NonNull View rootView) {
        // Nine lookups run in this order: card, dates, datesImage, datesLayout, direction,
        // favoriteBtn, passengers, passengersImage, passengersLayout. id is reassigned before each
        // lookup, so it always names the view currently being sought.
        int id = R.id.card;
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (card != null) {
            id = R.id.dates;
            TextView dates = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dates != null) {
                id = R.id.datesImage;
                ImageView datesImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (datesImage != null) {
                    id = R.id.datesLayout;
                    LinearLayout datesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (datesLayout != null) {
                        id = R.id.direction;
                        TextView direction = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (direction != null) {
                            // The lookup uses favoriteBtn while the field is favoriteButton;
                            // renaming the layout id means updating this constant.
                            id = R.id.favoriteBtn;
                            ImageView favoriteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (favoriteButton != null) {
                                id = R.id.passengers;
                                TextView passengers = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (passengers != null) {
                                    id = R.id.passengersImage;
                                    ImageView passengersImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (passengersImage != null) {
                                        id = R.id.passengersLayout;
                                        LinearLayout passengersLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (passengersLayout != null) {
                                            // Reached only when all nine lookups succeeded. The
                                            // root cast throws ClassCastException if the layout's
                                            // top view is not a ConstraintLayout.
                                            return new FavoriteFlightBinding((ConstraintLayout) rootView, card, dates, datesImage, datesLayout, direction, favoriteButton, passengers, passengersImage, passengersLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if card and dates are found but datesImage is missing, id equals
        // R.id.datesImage and the message ends with id/datesImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
