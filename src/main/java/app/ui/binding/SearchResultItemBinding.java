/*
 * Binds the search result row: a ConstraintLayout holding an icon, a title, a subtitle and two
 * skeleton layouts. inflate creates R.layout.ta_view_search_result_item and hands the root to
 * bind. bind looks up all five children in field order and either builds the binding or throws a
 * NullPointerException for the first missing id. Callers reach every view through the returned
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.welvono.sdk.R;

public final class SearchResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * A SkeletonLayout from the skeleton library. The binding holds imagesSkeleton and textsSkeleton
   * as separate references and does not toggle either itself.
   */
  @NonNull
  public final SkeletonLayout imagesSkeleton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SkeletonLayout textsSkeleton;

  @NonNull
  public final TextView title;

  private SearchResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull SkeletonLayout imagesSkeleton, @NonNull TextView subtitle,
      @NonNull SkeletonLayout textsSkeleton, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.imagesSkeleton = imagesSkeleton;
    this.subtitle = subtitle;
    this.textsSkeleton = textsSkeleton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes false for attachment, so the root stays unattached unless the addView branch
   * runs. That branch needs a non-null parent.
   */
  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ta_view_search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A gap at subtitle leaves id at R.id.subtitle, so textsSkeleton and title are never searched
    // and the message names subtitle.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imagesSkeleton;
      SkeletonLayout imagesSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (imagesSkeleton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textsSkeleton;
      SkeletonLayout textsSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (textsSkeleton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows all five lookups.
      return new SearchResultItemBinding((ConstraintLayout) rootView, icon, imagesSkeleton, subtitle,
          textsSkeleton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
