/*
 * Wraps the ta_item_ticket_skeleton layout, whose root is itself a TicketSkeletonView, in a
 * ViewBinding with no child fields. Both inflate overloads end in bind, which checks the root for
 * null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.TicketSkeletonView;

public final class ItemTicketSkeletonBinding implements ViewBinding {
  @NonNull
  private final TicketSkeletonView rootView;

  private ItemTicketSkeletonBinding(@NonNull TicketSkeletonView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TicketSkeletonView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ta_item_ticket_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketSkeletonBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so the only check is for a null root, reported with the
    // parameter name alone.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TicketSkeletonView; getRoot returns
    // this same view.
    return new ItemTicketSkeletonBinding((TicketSkeletonView) rootView);
  }
}
