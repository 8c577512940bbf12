/*
 * Binds the currency sheet layout, holding the search bar view, the text field and the
 * RecyclerView list beside the root. inflate creates the layout and calls bind. bind looks up each
 * child by id from the root and builds the binding only when all three are found, throwing
 * otherwise.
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

import com.google.android.material.textfield.TextInputEditText;
import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.SearchBarView;

/**
 * The currency sheet: search bar with its field and the currency list.
 */
public final class CurrenciesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SearchBarView, so the view with this id must be of that class.
   */
  @NonNull
  public final SearchBarView searchBarTextInputLayout;

  /**
   * searchField is looked up from the root independently of the search bar, so it is found whether
   * or not it sits inside that bar.
   */
  @NonNull
  public final TextInputEditText searchField;

  @NonNull
  public final RecyclerView currencies;

  private CurrenciesFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull SearchBarView searchBarTextInputLayout, @NonNull TextInputEditText searchField, @NonNull RecyclerView currencies) {
    this.rootView = rootView;
    this.searchBarTextInputLayout = searchBarTextInputLayout;
    this.searchField = searchField;
    this.currencies = currencies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrenciesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrenciesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. With attachToRoot false, the call returns the sheet's
    // own root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.ta_fragment_currencies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrenciesFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run search bar, field, list. For example, with only the list missing, the first two
    // succeed and the message names currencies.
    missingId: {
      id = R.id.searchBarTextInputLayout;
      SearchBarView searchBarTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarTextInputLayout == null) {
        break missingId;
      }

      id = R.id.searchField;
      TextInputEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.currencies;
      RecyclerView currencies = ViewBindings.findChildViewById(rootView, id);
      if (currencies == null) {
        break missingId;
      }

      return new CurrenciesFragmentBinding((ConstraintLayout) rootView, searchBarTextInputLayout, searchField, currencies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
