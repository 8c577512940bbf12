/*
 * Wraps the select-all row of a filter list and exposes its single checkbox. Inflating creates the
 * row from its layout and binds it. Binding an existing row only checks that the checkbox is
 * present and keeps it with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvono.sdk.R;

/**
 * The row that checks or clears every option of a filter.
 */
public final class FilterSelectAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  private FilterSelectAllBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSelectAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the row's root are not turned into layout parameters,
    // so the caller has to supply them when adding the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSelectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ta_item_filter_select_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSelectAllBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The cast runs only after the checkbox is found. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not with the missing-view message.
      return new FilterSelectAllBinding((ConstraintLayout) rootView, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
