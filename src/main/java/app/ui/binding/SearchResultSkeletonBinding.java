/*
 * Binds a skeleton row, whose root and inner skeleton container are both LinearLayouts. The
 * inflate overloads build the row from its layout and bind it. bind checks for the inner container
 * and keeps it next to the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvono.sdk.R;

/**
 * A row holding the container that the skeleton views are added to.
 */
public final class SearchResultSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a LinearLayout in the layout. A view of another type under the same identifier fails
   * at its assignment in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout skeleton;

  private SearchResultSkeletonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout skeleton) {
    this.rootView = rootView;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attributes on the row's root are not applied until the caller adds it
    // with its own layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ta_item_search_result_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultSkeletonBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.skeleton;
      LinearLayout skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the lookup, because getRoot returns that
      // type.
      return new SearchResultSkeletonBinding((LinearLayout) rootView, skeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
