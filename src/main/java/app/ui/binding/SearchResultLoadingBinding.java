/*
 * Binds the loading state layout for search results: a ConstraintLayout root with a loading text
 * view and a skeleton layout. bind looks up loadingText and then progress_skeleton beneath the
 * root. It throws a NullPointerException naming whichever is missing first.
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

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.welvono.sdk.R;

public final class SearchResultLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingText;

  /**
   * Found under R.id.progress_skeleton, an id spelled with an underscore unlike the field name.
   * Renaming the id in the layout means changing the lookup in bind.
   */
  @NonNull
  public final SkeletonLayout progressSkeleton;

  private SearchResultLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingText, @NonNull SkeletonLayout progressSkeleton) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.progressSkeleton = progressSkeleton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls parent.addView, so a parent is required then.
   */
  @NonNull
  public static SearchResultLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ta_view_search_result_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both children are absent, only loadingText is reported, because the break happens at the
    // first failed lookup.
    missingId: {
      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.progress_skeleton;
      SkeletonLayout progressSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (progressSkeleton == null) {
        break missingId;
      }

      return new SearchResultLoadingBinding((ConstraintLayout) rootView, loadingText,
          progressSkeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
