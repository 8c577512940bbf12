/*
 * Gives typed access to the children of the ta_item_not_straight_flight layout, whose root is a
 * MaterialCardView holding five text views, two image views and one plain View. Inflation through
 * either inflate overload always ends in bind, which resolves eight children by ID one after
 * another and stops at the first absent one. The resulting holder is immutable; callers read the
 * public fields and get the card itself through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvono.sdk.R;

public final class NotStraightFlightItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView airlines;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView departTransferCount;

  @NonNull
  public final ImageView logo1;

  @NonNull
  public final ImageView logo2;

  /**
   * Typed only as View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View longDivider;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private NotStraightFlightItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView airlines, @NonNull TextView counter,
      @NonNull TextView departTransferCount, @NonNull ImageView logo1, @NonNull ImageView logo2,
      @NonNull View longDivider, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.airlines = airlines;
    this.counter = counter;
    this.departTransferCount = departTransferCount;
    this.logo1 = logo1;
    this.logo2 = logo2;
    this.longDivider = longDivider;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotStraightFlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotStraightFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent, when given, still supplies layout params;
    // attaching happens below only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ta_item_not_straight_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotStraightFlightItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Eight lookups run in the order airlines, counter, departTransferCount, logo1, logo2,
    // longDivider, price, title; if only logo2 is absent, the first four succeed, id is left at
    // R.id.logo2, and the exception text ends with that ID's full resource name.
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

      id = R.id.departTransferCount;
      TextView departTransferCount = ViewBindings.findChildViewById(rootView, id);
      if (departTransferCount == null) {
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

      id = R.id.longDivider;
      View longDivider = ViewBindings.findChildViewById(rootView, id);
      if (longDivider == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a MaterialCardView; the cast fails with ClassCastException
      // otherwise.
      return new NotStraightFlightItemBinding((MaterialCardView) rootView, airlines, counter,
          departTransferCount, logo1, logo2, longDivider, price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
