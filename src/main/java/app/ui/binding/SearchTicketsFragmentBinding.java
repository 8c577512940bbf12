/*
 * Binds the ta_fragment_search_tickets screen: a ConstraintLayout root holding a background
 * ImageView, four TaMainInputView fields (date, from, passengers, to), a MaterialCardView named
 * inputsView, a TAButton, a MaterialButton named swap and a title TextView. inflate builds the
 * tree and delegates to bind, which resolves all nine children by id in alphabetical field order.
 * The binding is built only after every lookup succeeds; the first absent child ends bind with a
 * NullPointerException naming that resource, so callers can rely on every field being non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.TAButton;
import com.welvono.sdk.internal.ui.views.TaMainInputView;

public final class SearchTicketsFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backgroundImage;

  public final TaMainInputView date;

  public final TaMainInputView from;

  public final MaterialCardView inputsView;

  public final TaMainInputView passengers;

  public final TAButton searchButton;

  public final MaterialButton swap;

  public final TextView title;

  public final TaMainInputView to;

  private SearchTicketsFragmentBinding(ConstraintLayout rootView,
      ImageView backgroundImage, TaMainInputView date,
      TaMainInputView from, MaterialCardView inputsView,
      TaMainInputView passengers, TAButton searchButton,
      MaterialButton swap, TextView title, TaMainInputView to) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.date = date;
    this.from = from;
    this.inputsView = inputsView;
    this.passengers = passengers;
    this.searchButton = searchButton;
    this.swap = swap;
    this.title = title;
    this.to = to;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SearchTicketsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchTicketsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToParent false so the parent only provides layout parameters;
    // the root is then added by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ta_fragment_search_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchTicketsFragmentBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each break jumps past the constructor call to the error path below, with id still holding
    // the value that failed, so the message always matches the view that was not found.
    missingId: {
      // The backgroundImage field comes from the id background_image, so a missing background is
      // reported under that name.
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.date;
      TaMainInputView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.from;
      TaMainInputView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.inputsView;
      MaterialCardView inputsView = ViewBindings.findChildViewById(rootView, id);
      if (inputsView == null) {
        break missingId;
      }

      id = R.id.passengers;
      TaMainInputView passengers = ViewBindings.findChildViewById(rootView, id);
      if (passengers == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TAButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.swap;
      MaterialButton swap = ViewBindings.findChildViewById(rootView, id);
      if (swap == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to;
      TaMainInputView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      // All nine views are passed in the constructor's parameter order; the ConstraintLayout cast
      // of the root is the last check and throws ClassCastException for any other root type.
      return new SearchTicketsFragmentBinding((ConstraintLayout) rootView, backgroundImage, date,
          from, inputsView, passengers, searchButton, swap, title, to);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
