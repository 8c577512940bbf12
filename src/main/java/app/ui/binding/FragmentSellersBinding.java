/*
 * Binds the views of the ta_fragment_sellers layout to typed final fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up nine required child views in a fixed order and builds the instance only when every one
 * is found. getRoot then returns the ConstraintLayout root that all the fields sit under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.welvono.sdk.R;

public final class FragmentSellersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to ConstraintLayout,
   * so a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility sets the visibility of
   * each view it references in the layout.
   */
  @NonNull
  public final Group baggageSwitchGroup;

  @NonNull
  public final View bottomLongDivider;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final MaterialSwitch onlyLuggageSwitch;

  @NonNull
  public final TextView onlyLuggageTitle;

  @NonNull
  public final RecyclerView sellersList;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDivider;

  private FragmentSellersBinding(@NonNull ConstraintLayout rootView, @NonNull Group baggageSwitchGroup,
      @NonNull View bottomLongDivider, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull MaterialSwitch onlyLuggageSwitch, @NonNull TextView onlyLuggageTitle,
      @NonNull RecyclerView sellersList, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.baggageSwitchGroup = baggageSwitchGroup;
    this.bottomLongDivider = bottomLongDivider;
    this.dragHandle = dragHandle;
    this.onlyLuggageSwitch = onlyLuggageSwitch;
    this.onlyLuggageTitle = onlyLuggageTitle;
    this.sellersList = sellersList;
    this.subtitle = subtitle;
    this.title = title;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout_ attributes become layout params, while false
    // keeps the inflater returning the root itself rather than the parent; attaching is done in
    // the next step.
    View root = inflater.inflate(R.layout.ta_fragment_sellers, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellersBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its id.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found; when several are absent, the first in this order is the one reported.
    missingId: {
      id = R.id.baggageSwitchGroup;
      Group baggageSwitchGroup = ViewBindings.findChildViewById(rootView, id);
      if (baggageSwitchGroup == null) {
        break missingId;
      }

      id = R.id.bottomLongDivider;
      View bottomLongDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomLongDivider == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.onlyLuggageSwitch;
      MaterialSwitch onlyLuggageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onlyLuggageSwitch == null) {
        break missingId;
      }

      id = R.id.onlyLuggageTitle;
      TextView onlyLuggageTitle = ViewBindings.findChildViewById(rootView, id);
      if (onlyLuggageTitle == null) {
        break missingId;
      }

      id = R.id.sellersList;
      RecyclerView sellersList = ViewBindings.findChildViewById(rootView, id);
      if (sellersList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new FragmentSellersBinding((ConstraintLayout) rootView, baggageSwitchGroup,
          bottomLongDivider, dragHandle, onlyLuggageSwitch, onlyLuggageTitle, sellersList, subtitle,
          title, topDivider);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:id/entry, e.g. ending in id/sellersList if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
