/*
 * Holds typed references to the root ConstraintLayout and the two TextViews of the
 * ta_item_ticket_card_flight_direction layout, so callers can reach them without repeated view
 * lookups. An instance comes either from inflate, which builds the view tree and hands it to bind,
 * or from bind on a view inflated elsewhere; the constructor is private, so any instance has
 * passed bind's checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvono.sdk.R;

public final class FlightDirectionCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView flightDirection;

  public final TextView flightDuration;

  private FlightDirectionCardBinding(ConstraintLayout rootView,
      TextView flightDirection, TextView flightDuration) {
    this.rootView = rootView;
    this.flightDirection = flightDirection;
    this.flightDuration = flightDuration;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FlightDirectionCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent only supplies layout
   * parameters, and the view is added by hand afterwards; passing true with a null parent fails at
   * addView with a NullPointerException.
   */
  public static FlightDirectionCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ta_item_ticket_card_flight_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlightDirectionCardBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each lookup, so after a break it names exactly the view that was absent,
    // and the exception message reports that resource name.
    missingId: {
      id = R.id.flightDirection;
      TextView flightDirection = ViewBindings.findChildViewById(rootView, id);
      if (flightDirection == null) {
        break missingId;
      }

      id = R.id.flightDuration;
      TextView flightDuration = ViewBindings.findChildViewById(rootView, id);
      if (flightDuration == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException rather
      // than the missing-view error.
      return new FlightDirectionCardBinding((ConstraintLayout) rootView, flightDirection,
          flightDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
