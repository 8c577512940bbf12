/*
 * Binds the ta_fragment_search_city_or_hotel screen using the same view ids and types as
 * SearchAirportFragmentBinding: a divider, a SearchBarView, a TextInputEditText, a Group and a
 * RecyclerView under a ConstraintLayout root. inflate creates the tree and hands it to bind, which
 * checks each id in turn and returns a binding only when none is missing; otherwise it throws a
 * NullPointerException carrying the first missing resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.SearchBarView;

public final class SearchCityOrHotelFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  public final SearchBarView searchBar;

  public final TextInputEditText searchField;

  public final Group searchGroup;

  public final RecyclerView searchResults;

  private SearchCityOrHotelFragmentBinding(ConstraintLayout rootView,
      View divider, SearchBarView searchBar,
      TextInputEditText searchField, Group searchGroup,
      RecyclerView searchResults) {
    this.rootView = rootView;
    this.divider = divider;
    this.searchBar = searchBar;
    this.searchField = searchField;
    this.searchGroup = searchGroup;
    this.searchResults = searchResults;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SearchCityOrHotelFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchCityOrHotelFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used for layout parameters; with attachToParent true the
    // root is added manually, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.ta_fragment_search_city_or_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchCityOrHotelFragmentBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookup order divider, search bar, field, group, results sets which single id is reported
      // when more than one view is absent.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // As in the airport screen, the searchBar field is resolved from searchBarTextInputLayout,
      // and that is the name reported if it is missing.
      id = R.id.searchBarTextInputLayout;
      SearchBarView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchField;
      TextInputEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.searchGroup;
      Group searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.searchResults;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      // The root cast is deferred until all children are found; a root of another type throws
      // ClassCastException.
      return new SearchCityOrHotelFragmentBinding((ConstraintLayout) rootView, divider, searchBar,
          searchField, searchGroup, searchResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
