/*
 * Holds the views of the ticket card layout as typed fields. inflate builds
 * R.layout.ta_fragment_ticket_card and hands its root to bind. bind finds the toolbar, the scroll
 * container, both ticket lists and the buy button by ID, and it throws as soon as one is absent.
 * Instances come only from bind, so every public field of an existing binding is set and non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.TAButton;

/**
 * The ticket card: toolbar, the scrolling card list, its copy for screenshots and the buy button.
 */
public final class TaFragmentTicketCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final RecyclerView ticketCardListForScreenshot;

  @NonNull
  public final RecyclerView ticketCardList;

  @NonNull
  public final TAButton buyBtn;

  /**
   * Private so that bind is the only way to get an instance, and bind calls it only after all five
   * children were found.
   */
  private TaFragmentTicketCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull NestedScrollView nested, @NonNull RecyclerView ticketCardListForScreenshot, @NonNull RecyclerView ticketCardList, @NonNull TAButton buyBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.nested = nested;
    this.ticketCardListForScreenshot = ticketCardListForScreenshot;
    this.ticketCardList = ticketCardList;
    this.buyBtn = buyBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view that bind received and cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static TaFragmentTicketCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams of a parent type, so use
    // the three-argument form when the result goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaFragmentTicketCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the parent's type. Attaching
    // happens separately below because inflate with attach set would return the parent, not the
    // root that bind needs.
    View root = inflater.inflate(R.layout.ta_fragment_ticket_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaFragmentTicketCardBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.ticketCardListForScreenshot;
      RecyclerView ticketCardListForScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ticketCardListForScreenshot == null) {
        break missingId;
      }

      id = R.id.ticketCardList;
      RecyclerView ticketCardList = ViewBindings.findChildViewById(rootView, id);
      if (ticketCardList == null) {
        break missingId;
      }

      id = R.id.buyBtn;
      TAButton buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      // The view passed to bind must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new TaFragmentTicketCardBinding((ConstraintLayout) rootView, toolbar, nested, ticketCardListForScreenshot, ticketCardList, buyBtn);
    }
    // id still holds the lookup that failed. For example, if the toolbar is found but nested is
    // not, id is R.id.nested and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
