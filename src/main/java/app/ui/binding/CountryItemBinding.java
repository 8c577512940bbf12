/*
 * Binds the country row, exposing its name text and its MaterialRadioButton. inflate creates the
 * row and bind checks for both children, returning a binding only when both exist. Otherwise bind
 * throws NullPointerException with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.welvono.sdk.R;

/**
 * A country row: the name and a checkbox marking the chosen one.
 */
public final class CountryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * The view with this id must be a MaterialRadioButton. The assignment after the generic lookup
   * casts it and throws ClassCastException otherwise.
   */
  @NonNull
  public final MaterialRadioButton checkbox;

  private CountryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull MaterialRadioButton checkbox) {
    this.rootView = rootView;
    this.title = title;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For example, inflate(inflater, recyclerView, false) gives the row layout params from the list
   * without adding it, so the list can add it later.
   */
  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ta_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Only two lookups, title then checkbox; if both are missing, the message names title.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialRadioButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Wraps the root as a ConstraintLayout; any other root class throws ClassCastException.
      return new CountryItemBinding((ConstraintLayout) rootView, title, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
