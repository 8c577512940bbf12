/*
 * Binds the ta_item_ticket_card_fligh_time layout: a ConstraintLayout root holding the text and
 * time TextViews, looked up once and kept as final fields. inflate creates the views and passes
 * the root to bind, which either returns a fully populated binding or throws, so no field of a
 * returned instance is null.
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

public final class FlightTimeCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView text;

  public final TextView time;

  private FlightTimeCardBinding(ConstraintLayout rootView, TextView text,
      TextView time) {
    this.rootView = rootView;
    this.text = text;
    this.time = time;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FlightTimeCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by an explicit addView after inflating detached; a true flag
   * therefore needs a non-null parent, while a null parent with false just yields views without
   * parent layout parameters.
   */
  public static FlightTimeCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ta_item_ticket_card_fligh_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlightTimeCardBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in field order, text first, so when both views are absent the reported id is the
    // one for text.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is only cast here, after both children are found; a non-ConstraintLayout root
      // throws ClassCastException.
      return new FlightTimeCardBinding((ConstraintLayout) rootView, text, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
