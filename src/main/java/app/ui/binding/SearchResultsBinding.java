/*
 * Binds the search results screen: the app bar, the skeleton loading view and the results
 * RecyclerView, each kept with the ConstraintLayout root. The inflate overloads create the screen
 * from its layout and pass it to bind. bind can also wrap a root that already exists. An instance
 * exists only when all three children were found, so the fields never need null checks.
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

import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.FlightsAppBarView;
import com.welvono.sdk.internal.ui.views.SearchResultLoadingView;

/**
 * The search results screen: app bar, loading skeleton and the results list.
 */
public final class SearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlightsAppBarView appBar;

  /**
   * The loading skeleton and the list are separate children of the same root. Nothing here
   * switches their visibility, so showing one and hiding the other is up to the caller.
   */
  @NonNull
  public final SearchResultLoadingView progressSkeleton;

  @NonNull
  public final RecyclerView searchResultsList;

  private SearchResultsBinding(@NonNull ConstraintLayout rootView, @NonNull FlightsAppBarView appBar, @NonNull SearchResultLoadingView progressSkeleton, @NonNull RecyclerView searchResultsList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progressSkeleton = progressSkeleton;
    this.searchResultsList = searchResultsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off so that this method alone decides whether parent receives the
    // screen. A null parent with attachToParent true fails when addView is called.
    View root = inflater.inflate(R.layout.ta_fragments_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appBar;
      FlightsAppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.progressSkeleton;
      // The declared type must match the view in the layout. findChildViewById returns it
      // unchecked, so a mismatch surfaces here as ClassCastException.
      SearchResultLoadingView progressSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (progressSkeleton == null) {
        break missingId;
      }

      id = R.id.searchResultsList;
      RecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsList == null) {
        break missingId;
      }

      return new SearchResultsBinding((ConstraintLayout) rootView, appBar, progressSkeleton, searchResultsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
