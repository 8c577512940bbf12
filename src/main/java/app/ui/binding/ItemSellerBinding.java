/*
 * Wraps the ta_item_seller layout, a ConstraintLayout with a sellerName TextView and a tariffsList
 * RecyclerView nested inside it. inflate builds the tree, and bind fetches both children by id,
 * failing with the resource name of whichever is missing first.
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

import com.welvono.sdk.R;

public final class ItemSellerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sellerName;

  /**
   * A RecyclerView inside this item's root, so each bound item carries its own list view.
   */
  @NonNull
  public final RecyclerView tariffsList;

  private ItemSellerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sellerName,
      @NonNull RecyclerView tariffsList) {
    this.rootView = rootView;
    this.sellerName = sellerName;
    this.tariffsList = tariffsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only on request; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ta_item_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.sellerName;
      TextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.tariffsList;
      RecyclerView tariffsList = ViewBindings.findChildViewById(rootView, id);
      if (tariffsList == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another view type throws ClassCastException.
      return new ItemSellerBinding((ConstraintLayout) rootView, sellerName, tariffsList);
    }
    // sellerName is checked first, so when both ids are absent the message names sellerName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
