/*
 * Binds the ta_item_ticket_card_skeleton layout, whose root is a CardTicketItemSkeletonView with
 * no child views bound, so the binding only exposes that root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.CardTicketItemSkeletonView;

public final class TicketCardSkeletonBinding implements ViewBinding {
  private final CardTicketItemSkeletonView rootView;

  private TicketCardSkeletonBinding(CardTicketItemSkeletonView rootView) {
    this.rootView = rootView;
  }

  @Override
  public CardTicketItemSkeletonView getRoot() {
    return rootView;
  }

  public static TicketCardSkeletonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TicketCardSkeletonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ta_item_ticket_card_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TicketCardSkeletonBinding bind(View rootView) {
    // Without this check a null root would pass the cast unchanged and the binding would hold
    // null, so null is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardTicketItemSkeletonView throws ClassCastException here.
    return new TicketCardSkeletonBinding((CardTicketItemSkeletonView) rootView);
  }
}
