/*
 * Binds the country sheet: the search bar view, its text field, a constraint Group over the search
 * widgets, the full-screen error view and the country RecyclerView, all under a ConstraintLayout
 * root. The inflate overloads build the sheet and call bind. bind looks up the five children in
 * declaration order and fails on the first one that is absent. All references are fixed at
 * construction, so the same views serve for the life of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.FullScreenErrorView;
import com.welvono.sdk.internal.ui.views.SearchBarView;

/**
 * The country sheet: search bar and field (grouped to hide together), error view and the country list.
 */
public final class TaFragmentCountriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchBarView searchBarTextInputLayout;

  /**
   * Found on its own, so its text is reached without going through searchBarTextInputLayout.
   */
  @NonNull
  public final TextInputEditText searchField;

  @NonNull
  public final FullScreenErrorView errorView;

  @NonNull
  public final RecyclerView countries;

  /**
   * A Group is a ConstraintLayout helper. Setting its visibility applies to the views it
   * references, so hiding the search bar and field goes through this one field.
   */
  @NonNull
  public final Group searchGroup;

  private TaFragmentCountriesBinding(@NonNull ConstraintLayout rootView, @NonNull SearchBarView searchBarTextInputLayout, @NonNull TextInputEditText searchField, @NonNull FullScreenErrorView errorView, @NonNull RecyclerView countries, @NonNull Group searchGroup) {
    this.rootView = rootView;
    this.searchBarTextInputLayout = searchBarTextInputLayout;
    this.searchField = searchField;
    this.errorView = errorView;
    this.countries = countries;
    this.searchGroup = searchGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaFragmentCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaFragmentCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the sheet's root, which bind needs, not
    // parent.
    View root = inflater.inflate(R.layout.ta_fragment_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaFragmentCountriesBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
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

      id = R.id.errorView;
      FullScreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.countries;
      RecyclerView countries = ViewBindings.findChildViewById(rootView, id);
      if (countries == null) {
        break missingId;
      }

      // Looked up last, so a layout missing both the list and the group reports countries.
      id = R.id.searchGroup;
      Group searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root that is not a
      // ConstraintLayout would throw ClassCastException here.
      return new TaFragmentCountriesBinding((ConstraintLayout) rootView, searchBarTextInputLayout, searchField, errorView, countries, searchGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
