/*
 * Binds the ta_item_sort_filter layout, a ConstraintLayout holding a MaterialRadioButton and a
 * title TextView. inflate creates the tree, and bind looks up both children. It returns a binding
 * only when both exist and otherwise throws with the first missing resource name.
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

public final class ItemSortFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a MaterialRadioButton; a view of another type under this id throws
   * ClassCastException at the assignment in bind instead of producing the missing-view message.
   */
  @NonNull
  public final MaterialRadioButton sortRadioButton;

  @NonNull
  public final TextView sortTitle;

  private ItemSortFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton sortRadioButton, @NonNull TextView sortTitle) {
    this.rootView = rootView;
    this.sortRadioButton = sortRadioButton;
    this.sortTitle = sortTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind; attaching is optional
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.ta_item_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.sortRadioButton;
      MaterialRadioButton sortRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (sortRadioButton == null) {
        break missingId;
      }

      id = R.id.sortTitle;
      TextView sortTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails if the layout root is of any other type.
      return new ItemSortFilterBinding((ConstraintLayout) rootView, sortRadioButton, sortTitle);
    }
    // sortRadioButton is tried first, so its name is the one reported when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
