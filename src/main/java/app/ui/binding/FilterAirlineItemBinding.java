/*
 * Binds the airline filter row, keeping its logo image, name text and CheckBox with the root.
 * inflate creates the row and calls bind. bind returns a binding only if all three are found under
 * the root and otherwise throws NullPointerException with the missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvono.sdk.R;

/**
 * An airline filter row: the logo, the name and its checkbox.
 */
public final class FilterAirlineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  /**
   * A plain android.widget.CheckBox, unlike the MaterialRadioButton stored as checkbox in the
   * country row, although both use R.id.checkbox.
   */
  @NonNull
  public final CheckBox checkbox;

  private FilterAirlineItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo, @NonNull TextView title, @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.logo = logo;
    this.title = title;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAirlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterAirlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot, so the call returns the row root itself; attaching, if asked,
    // happens right after through addView.
    View root = inflater.inflate(R.layout.ta_item_filter_airline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterAirlineItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The order logo, title, checkbox decides the reported id. For example, a row missing both
    // logo and checkbox reports logo.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      return new FilterAirlineItemBinding((ConstraintLayout) rootView, logo, title, checkbox);
    }
    // Reached only through a break. getResourceName expands id to a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
