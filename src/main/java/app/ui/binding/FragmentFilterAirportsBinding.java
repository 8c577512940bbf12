/*
 * Binds the ta_fragment_filter_airports layout to an object that exposes its RecyclerView,
 * TAButton, title, drag handle and two dividers as public final fields, with the ConstraintLayout
 * root behind getRoot. Each inflate overload inflates the layout and hands the root to bind, and
 * bind can also be used alone on an existing view. Lookups run once, in a fixed order, inside a
 * labeled block. A single missing child ends the block and turns into an exception, so no partly
 * filled binding is ever created.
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

/**
 * Built only by bind through the private constructor; the fields are final and set exactly once.
 */
public final class FragmentFilterAirportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView airportsList;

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

  private FragmentFilterAirportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView airportsList, @NonNull View divider,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull TAButton selectBtn,
      @NonNull TextView title, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.airportsList = airportsList;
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
  public static FragmentFilterAirportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterAirportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, so that bind gets the
    // layout root rather than parent; the view is then added with addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ta_fragment_filter_airports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterAirportsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Every failing check leaves id set to the id it just tried; e.g. a layout missing only
    // selectBtn reaches the throw below with id equal to R.id.selectBtn.
    missingId: {
      id = R.id.airportsList;
      RecyclerView airportsList = ViewBindings.findChildViewById(rootView, id);
      if (airportsList == null) {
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

      // The root must be a ConstraintLayout or the cast throws.
      return new FragmentFilterAirportsBinding((ConstraintLayout) rootView, airportsList, divider,
          dragHandle, selectBtn, title, titleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
