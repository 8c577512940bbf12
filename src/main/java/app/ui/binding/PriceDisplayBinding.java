/*
 * Binds the price display screen, keeping its toolbar and the RecyclerView of options together
 * with the root. Inflating builds the screen from its layout and binds it. Binding an existing
 * root checks that both children are there before an instance is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.welvono.sdk.R;

/**
 * The price display screen: toolbar and the list of display options.
 */
public final class PriceDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView prices;

  private PriceDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView prices) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.prices = prices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is detached and carries no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ta_fragment_price_display, parent, false);
    if (attachToParent) {
      // Done after inflation, not by the inflater, so the return value stays the screen root
      // whatever the flag.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDisplayBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.prices;
      RecyclerView prices = ViewBindings.findChildViewById(rootView, id);
      if (prices == null) {
        break missingId;
      }

      // Reached only when toolbar and prices were both found, so every field of the instance is
      // non-null.
      return new PriceDisplayBinding((ConstraintLayout) rootView, toolbar, prices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
