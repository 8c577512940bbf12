/*
 * Wraps the closing row of the search results list, whose whole layout is one TextView with no
 * children to look up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvono.sdk.R;

/**
 * The empty row that closes the search results list.
 */
public final class SearchResultsLastItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SearchResultsLastItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsLastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsLastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ta_item_search_results_last_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsLastItemBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. With no children to find, the missing-view path of the
    // other bindings does not exist here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException. getRoot then returns it as
    // a TextView for direct text access.
    return new SearchResultsLastItemBinding((TextView) rootView);
  }
}
