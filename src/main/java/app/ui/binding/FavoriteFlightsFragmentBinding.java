/*
 * Binds the favorite-flights screen, whose only required child is a RecyclerView, to a typed
 * object. inflate builds the view tree and passes its root to bind. bind finds the list by id and
 * either returns the binding or throws a NullPointerException carrying the id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvono.sdk.R;

public final class FavoriteFlightsFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView favoriteFlights;

    private FavoriteFlightsFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView favoriteFlights) {
        this.rootView = rootView;
        this.favoriteFlights = favoriteFlights;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteFlightsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteFlightsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; a null parent is valid only while
        // attachToParent is false.
        View root = inflater.inflate(R.layout.ta_fragment_fligts_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteFlightsFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // With a single lookup, the block can only be left with id equal to R.id.favoriteFlights.
        missingId: {
            id = R.id.favoriteFlights;
            RecyclerView favoriteFlights = ViewBindings.findChildViewById(rootView, id);
            if (favoriteFlights == null) {
                break missingId;
            }

            // The root is cast only after the list was found, so it must be a ConstraintLayout.
            return new FavoriteFlightsFragmentBinding((ConstraintLayout) rootView, favoriteFlights);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
