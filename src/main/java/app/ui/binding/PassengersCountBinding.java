/*
 * Binds the title, description, count and the minus and plus buttons of the passengers counter.
 * Its layout merges into the host view: inflate adds the children to parent and binds parent. bind
 * alone can wrap a host whose children already exist.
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

import com.welvono.sdk.R;

/**
 * The views of PassengersCountView: labels, the count and the two stepper buttons.
 */
public final class PassengersCountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final TextView passengersCount;

  @NonNull
  public final TextView passengersDescription;

  @NonNull
  public final TextView passengersTitle;

  @NonNull
  public final ImageView plus;

  private PassengersCountBinding(@NonNull View rootView, @NonNull ImageView minus, @NonNull TextView passengersCount, @NonNull TextView passengersDescription, @NonNull TextView passengersTitle, @NonNull ImageView plus) {
    this.rootView = rootView;
    this.minus = minus;
    this.passengersCount = passengersCount;
    this.passengersDescription = passengersDescription;
    this.passengersTitle = passengersTitle;
    this.plus = plus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are added to parent, which becomes the root.
   */
  @NonNull
  public static PassengersCountBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so parent is required and a null one is rejected
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ta_passengers_count_view, parent);
    // Binding parent instead of an inflated root is what makes getRoot return the host. The
    // binding owns none of these views.
    return bind(parent);
  }

  @NonNull
  public static PassengersCountBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run in field order: minus, count, description, title, plus. The first absent one
    // ends the block, so a host lacking both passengersTitle and plus is reported for
    // passengersTitle only.
    missingId: {
      id = R.id.minus;
      ImageView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.passengersCount;
      TextView passengersCount = ViewBindings.findChildViewById(rootView, id);
      if (passengersCount == null) {
        break missingId;
      }

      id = R.id.passengersDescription;
      TextView passengersDescription = ViewBindings.findChildViewById(rootView, id);
      if (passengersDescription == null) {
        break missingId;
      }

      id = R.id.passengersTitle;
      TextView passengersTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengersTitle == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      return new PassengersCountBinding(rootView, minus, passengersCount, passengersDescription, passengersTitle, plus);
    }
    // getResourceName gives the full package:type/entry form, so the message points at one
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
