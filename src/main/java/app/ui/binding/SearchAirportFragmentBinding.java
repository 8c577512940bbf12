/*
 * Binds the ta_fragment_search_airport screen, whose ConstraintLayout root holds a divider, a
 * SearchBarView, a TextInputEditText, a ConstraintLayout Group and a RecyclerView of results.
 * inflate produces the view tree and passes it to bind; bind looks up the five children by id and
 * either returns a binding with all of them set or throws a NullPointerException naming the first
 * absent id.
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

public final class SearchAirportFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  public final SearchBarView searchBar;

  public final TextInputEditText searchField;

  public final Group searchGroup;

  public final RecyclerView searchResults;

  private SearchAirportFragmentBinding(ConstraintLayout rootView, View divider,
      SearchBarView searchBar, TextInputEditText searchField,
      Group searchGroup, RecyclerView searchResults) {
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

  public static SearchAirportFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchAirportFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, since attachToParent is false here; the
    // explicit addView below does the attaching, and fails on a null parent.
    View root = inflater.inflate(R.layout.ta_fragment_search_airport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchAirportFragmentBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id tracks the lookup currently in progress, which is what lets the code after the block
      // report the right resource name.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The searchBar field is found under the id searchBarTextInputLayout, so an error for a
      // missing search bar names that id, not searchBar.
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

      // Reached only when all five lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new SearchAirportFragmentBinding((ConstraintLayout) rootView, divider, searchBar,
          searchField, searchGroup, searchResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
