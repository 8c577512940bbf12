/*
 * Binds the ta_item_ticket_card_header layout, giving typed access to eleven child views under a
 * ConstraintLayout root: two nested ConstraintLayouts, five TextViews, two ImageViews, a
 * MaterialSwitch and a MaterialButton. inflate builds the view tree and passes it to bind, which
 * resolves each child by id one after another and creates the binding only when all eleven are
 * present. The first absent child ends bind with a NullPointerException carrying its resource
 * name, so a returned binding has every field set, and the private constructor ensures bind is the
 * only way to create one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.welvono.sdk.R;

public final class TicketCardHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout addLuggageLayout;

  public final TextView addLuggageText;

  public final ConstraintLayout luggageBg;

  public final ImageView luggageImg;

  public final TextView luggageInfo;

  public final ImageView luggageInfoImg;

  public final TextView luggagePrice;

  public final MaterialSwitch luggageSwitch;

  public final TextView passengersCount;

  public final TextView price;

  public final MaterialButton seller;

  private TicketCardHeaderBinding(ConstraintLayout rootView,
      ConstraintLayout addLuggageLayout, TextView addLuggageText,
      ConstraintLayout luggageBg, ImageView luggageImg,
      TextView luggageInfo, ImageView luggageInfoImg,
      TextView luggagePrice, MaterialSwitch luggageSwitch,
      TextView passengersCount, TextView price, MaterialButton seller) {
    this.rootView = rootView;
    this.addLuggageLayout = addLuggageLayout;
    this.addLuggageText = addLuggageText;
    this.luggageBg = luggageBg;
    this.luggageImg = luggageImg;
    this.luggageInfo = luggageInfo;
    this.luggageInfoImg = luggageInfoImg;
    this.luggagePrice = luggagePrice;
    this.luggageSwitch = luggageSwitch;
    this.passengersCount = passengersCount;
    this.price = price;
    this.seller = seller;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TicketCardHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TicketCardHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent supplies layout parameters only; the
    // root is added afterwards when attachToParent is true, which throws if parent is null.
    View root = inflater.inflate(R.layout.ta_item_ticket_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TicketCardHeaderBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is reassigned before each of the eleven lookups, so when a break leaves the block it
    // still holds the id that returned null.
    missingId: {
      // Lookups run in field order from addLuggageLayout to seller; when several views are absent,
      // only the earliest in this order is named in the exception.
      id = R.id.addLuggageLayout;
      ConstraintLayout addLuggageLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLuggageLayout == null) {
        break missingId;
      }

      id = R.id.addLuggageText;
      TextView addLuggageText = ViewBindings.findChildViewById(rootView, id);
      if (addLuggageText == null) {
        break missingId;
      }

      id = R.id.luggageBg;
      ConstraintLayout luggageBg = ViewBindings.findChildViewById(rootView, id);
      if (luggageBg == null) {
        break missingId;
      }

      id = R.id.luggageImg;
      ImageView luggageImg = ViewBindings.findChildViewById(rootView, id);
      if (luggageImg == null) {
        break missingId;
      }

      id = R.id.luggageInfo;
      TextView luggageInfo = ViewBindings.findChildViewById(rootView, id);
      if (luggageInfo == null) {
        break missingId;
      }

      id = R.id.luggageInfoImg;
      ImageView luggageInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (luggageInfoImg == null) {
        break missingId;
      }

      id = R.id.luggagePrice;
      TextView luggagePrice = ViewBindings.findChildViewById(rootView, id);
      if (luggagePrice == null) {
        break missingId;
      }

      id = R.id.luggageSwitch;
      MaterialSwitch luggageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (luggageSwitch == null) {
        break missingId;
      }

      id = R.id.passengersCount;
      TextView passengersCount = ViewBindings.findChildViewById(rootView, id);
      if (passengersCount == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.seller;
      MaterialButton seller = ViewBindings.findChildViewById(rootView, id);
      if (seller == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a root of another type throws
      // ClassCastException only after all child lookups succeed.
      return new TicketCardHeaderBinding((ConstraintLayout) rootView, addLuggageLayout,
          addLuggageText, luggageBg, luggageImg, luggageInfo, luggageInfoImg, luggagePrice,
          luggageSwitch, passengersCount, price, seller);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
