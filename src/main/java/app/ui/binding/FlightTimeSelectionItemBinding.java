/*
 * Wraps the ta_item_ticket_card_fligh_time_selection layout, whose root is itself a RecyclerView,
 * so bind does no child lookups and exposes that same root a second time as recyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvono.sdk.R;

public final class FlightTimeSelectionItemBinding implements ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView recyclerView;

  private FlightTimeSelectionItemBinding(RecyclerView rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static FlightTimeSelectionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FlightTimeSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ta_item_ticket_card_fligh_time_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlightTimeSelectionItemBinding bind(View rootView) {
    // A null root would pass the casts below unchanged, so it is rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView and rootView end up as the same object; a root of any other type throws
    // ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FlightTimeSelectionItemBinding((RecyclerView) rootView, recyclerView);
  }
}
