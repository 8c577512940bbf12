/*
 * Binds the currency row: a title text view and a text view for the chosen currency code, kept
 * with the ConstraintLayout root. inflate creates the row and binds it. bind looks up title, then
 * selectedCurrency, and creates an instance only when both exist.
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

import com.welvono.sdk.R;

/**
 * The row showing the chosen currency's code under its title.
 */
public final class SelectedCurrencyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Kept separate from title, so the code can be changed without touching the label.
   */
  @NonNull
  public final TextView selectedCurrency;

  private SelectedCurrencyItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView selectedCurrency) {
    this.rootView = rootView;
    this.title = title;
    this.selectedCurrency = selectedCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedCurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedCurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ta_item_selected_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedCurrencyItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reassigning id before each lookup is what lets the failure path name the right view. If
      // title was found but this one is missing, the message names selectedCurrency.
      id = R.id.selectedCurrency;
      TextView selectedCurrency = ViewBindings.findChildViewById(rootView, id);
      if (selectedCurrency == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before any type mismatch of the
      // root.
      return new SelectedCurrencyItemBinding((ConstraintLayout) rootView, title, selectedCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
