/*
 * Binds the ticket skeleton view, a ConstraintLayout root holding a single SkeletonLayout under
 * R.id.skeleton. inflate creates R.layout.ta_view_ticket_skeleton and passes the root to bind,
 * which checks for that one child before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.welvono.sdk.R;

public final class TicketSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkeletonLayout skeleton;

  private TicketSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkeletonLayout skeleton) {
    this.rootView = rootView;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent only shapes the root's layout params here. Attaching is a later addView call, which
   * needs a non-null parent.
   */
  @NonNull
  public static TicketSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ta_view_ticket_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketSkeletonBinding bind(@NonNull View rootView) {
    int id = R.id.skeleton;
    // A view of another class under R.id.skeleton fails with ClassCastException at this
    // assignment, not with the missing-view error below.
    SkeletonLayout skeleton = ViewBindings.findChildViewById(rootView, id);
    if (skeleton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TicketSkeletonBinding((ConstraintLayout) rootView, skeleton);
  }
}
