/*
 * Wraps the last straight-flight row, which has a LinearLayout root and one required LinearLayout
 * child named card. inflate creates the tree and hands the root to bind, which fails with a
 * NullPointerException naming the id when card is absent.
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

import com.welvono.sdk.R;

public final class LastStraightFlightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout card;

    private LastStraightFlightBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card) {
        this.rootView = rootView;
        this.card = card;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LastStraightFlightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LastStraightFlightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ta_item_straight_flight_last, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LastStraightFlightBinding bind(@NonNull View rootView) {
        // A single lookup needs no labeled block, because the id is already known when the check
        // fails.
        int id = R.id.card;
        LinearLayout card = ViewBindings.findChildViewById(rootView, id);
        if (card == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout; the cast runs only after card was found.
        return new LastStraightFlightBinding((LinearLayout) rootView, card);
    }
}
