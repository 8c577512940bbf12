/*
 * Gives typed access, resolved once, to the views of the ta_fragment_filter_airlines layout: a
 * ConstraintLayout root holding a drag handle, a title, a titleDivider, a divider, a RecyclerView
 * and a TAButton. Control runs from inflate into bind, or straight into bind for a view that
 * already exists. bind checks every child in a fixed order and throws a NullPointerException
 * naming the first absent id, so a returned binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.TAButton;

public final class FragmentFilterAirlinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView airlinesList;

  @NonNull
  public final View divider;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final TAButton selectBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleDivider;

  private FragmentFilterAirlinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView airlinesList, @NonNull View divider,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull TAButton selectBtn,
      @NonNull TextView title, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.airlinesList = airlinesList;
    this.divider = divider;
    this.dragHandle = dragHandle;
    this.selectBtn = selectBtn;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterAirlinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no parent to build its layout params from and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterAirlinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; attachToParent
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.ta_fragment_filter_airlines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterAirlinesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.airlinesList;
      RecyclerView airlinesList = ViewBindings.findChildViewById(rootView, id);
      if (airlinesList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      TAButton selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all six lookups succeeded.
      return new FragmentFilterAirlinesBinding((ConstraintLayout) rootView, airlinesList, divider,
          dragHandle, selectBtn, title, titleDivider);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
