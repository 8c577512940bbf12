/*
 * Holds typed references to the views of one flight ticket item so callers can fill it without
 * repeated id lookups. The inflate overloads build R.layout.ta_item_flight_ticket and hand its
 * root to bind. bind searches beneath that root for each of the thirty-three required child ids in
 * field order, then passes them all to the private constructor. If any id is absent, bind stops at
 * the first gap and throws a NullPointerException naming that id, so a returned binding never
 * holds a null field. All fields are final, so the references stay fixed for the binding's
 * lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvono.sdk.R;

public final class FlightTicketBinding implements ViewBinding {
  /**
   * Root of the item, kept private and exposed only through getRoot. bind casts the inflated root
   * to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  /**
   * The one MaterialCardView field. Because bind's lookup casts without checking, a view of
   * another class under R.id.card fails with ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView departFlightTime;

  @NonNull
  public final TextView departFromCode;

  @NonNull
  public final LinearLayout departFromInfo;

  @NonNull
  public final TextView departFromTime;

  @NonNull
  public final TextView departToCode;

  @NonNull
  public final LinearLayout departToInfo;

  @NonNull
  public final TextView departToTime;

  @NonNull
  public final TextView departTransferCount;

  @NonNull
  public final LinearLayout departTransfersCities;

  @NonNull
  public final LinearLayout departTransfersInfoLayout;

  /**
   * logo1, logo2 and logo3 are three separate required ImageViews, so a layout lacking any one of
   * the three ids fails bind as a whole.
   */
  @NonNull
  public final ImageView logo1;

  @NonNull
  public final ImageView logo2;

  @NonNull
  public final ImageView logo3;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView returnFlightTime;

  @NonNull
  public final TextView returnFromCode;

  /**
   * Typed as plain View, so bind accepts any view class under this id; the same holds for
   * returnToDivider.
   */
  @NonNull
  public final View returnFromDivider;

  @NonNull
  public final LinearLayout returnFromInfo;

  @NonNull
  public final TextView returnFromTime;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view, and setting its visibility
   * applies to the views it references. It must still sit beneath the root, or bind fails like any
   * other missing child.
   */
  @NonNull
  public final Group returnGroup;

  @NonNull
  public final TextView returnToCode;

  @NonNull
  public final View returnToDivider;

  @NonNull
  public final LinearLayout returnToInfo;

  @NonNull
  public final TextView returnToTime;

  @NonNull
  public final TextView returnTransferCount;

  @NonNull
  public final LinearLayout returnTransfersCities;

  @NonNull
  public final LinearLayout returnTransfersInfoLayout;

  @NonNull
  public final TextView seatsAvailable;

  @NonNull
  public final LinearLayout seatsAvailableLayout;

  @NonNull
  public final ImageView ticketsLeftIcon;

  /**
   * Private, so bind is the only way in. It stores each reference as given and does no checks of
   * its own, relying on bind to have rejected nulls.
   */
  private FlightTicketBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull MaterialCardView card, @NonNull TextView counter,
      @NonNull TextView departFlightTime, @NonNull TextView departFromCode,
      @NonNull LinearLayout departFromInfo, @NonNull TextView departFromTime,
      @NonNull TextView departToCode, @NonNull LinearLayout departToInfo,
      @NonNull TextView departToTime, @NonNull TextView departTransferCount,
      @NonNull LinearLayout departTransfersCities,
      @NonNull LinearLayout departTransfersInfoLayout, @NonNull ImageView logo1,
      @NonNull ImageView logo2, @NonNull ImageView logo3, @NonNull TextView price,
      @NonNull TextView returnFlightTime, @NonNull TextView returnFromCode,
      @NonNull View returnFromDivider, @NonNull LinearLayout returnFromInfo,
      @NonNull TextView returnFromTime, @NonNull Group returnGroup,
      @NonNull TextView returnToCode, @NonNull View returnToDivider,
      @NonNull LinearLayout returnToInfo, @NonNull TextView returnToTime,
      @NonNull TextView returnTransferCount, @NonNull LinearLayout returnTransfersCities,
      @NonNull LinearLayout returnTransfersInfoLayout, @NonNull TextView seatsAvailable,
      @NonNull LinearLayout seatsAvailableLayout, @NonNull ImageView ticketsLeftIcon) {
    this.rootView = rootView;
    this.badge = badge;
    this.card = card;
    this.counter = counter;
    this.departFlightTime = departFlightTime;
    this.departFromCode = departFromCode;
    this.departFromInfo = departFromInfo;
    this.departFromTime = departFromTime;
    this.departToCode = departToCode;
    this.departToInfo = departToInfo;
    this.departToTime = departToTime;
    this.departTransferCount = departTransferCount;
    this.departTransfersCities = departTransfersCities;
    this.departTransfersInfoLayout = departTransfersInfoLayout;
    this.logo1 = logo1;
    this.logo2 = logo2;
    this.logo3 = logo3;
    this.price = price;
    this.returnFlightTime = returnFlightTime;
    this.returnFromCode = returnFromCode;
    this.returnFromDivider = returnFromDivider;
    this.returnFromInfo = returnFromInfo;
    this.returnFromTime = returnFromTime;
    this.returnGroup = returnGroup;
    this.returnToCode = returnToCode;
    this.returnToDivider = returnToDivider;
    this.returnToInfo = returnToInfo;
    this.returnToTime = returnToTime;
    this.returnTransferCount = returnTransferCount;
    this.returnTransfersCities = returnTransfersCities;
    this.returnTransfersInfoLayout = returnTransfersInfoLayout;
    this.seatsAvailable = seatsAvailable;
    this.seatsAvailableLayout = seatsAvailableLayout;
    this.ticketsLeftIcon = ticketsLeftIcon;
  }

  /**
   * Returns the ConstraintLayout root; the covariant override narrows the View return type of the
   * interface so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout params for the root and the XML
   * layout_ attributes of the root element are ignored.
   */
  @NonNull
  public static FlightTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root from the XML.
   * Attachment is always false there and is done by addView instead, which needs a non-null parent
   * when attachToParent is true. Either way the root then goes through bind.
   */
  @NonNull
  public static FlightTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ta_item_flight_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child beneath rootView and builds the binding, or throws
   * NullPointerException naming the first id not found. For example, if badge is found but card is
   * not, the block is left with id set to R.id.card and the message names that resource. Lookups
   * run in field order, so only the earliest missing view is reported, not every missing one.
   */
  @NonNull
  public static FlightTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes id before searching, so after a break id holds exactly the id that
    // failed. The block ends in a return, so the code after it runs only through a break.
    missingId: {
      id = R.id.badge;
      // findChildViewById is generic and its result is cast unchecked to the declared type, so a
      // view of the wrong class under this id throws ClassCastException at this assignment instead
      // of taking the break.
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.departFlightTime;
      TextView departFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (departFlightTime == null) {
        break missingId;
      }

      id = R.id.departFromCode;
      TextView departFromCode = ViewBindings.findChildViewById(rootView, id);
      if (departFromCode == null) {
        break missingId;
      }

      id = R.id.departFromInfo;
      LinearLayout departFromInfo = ViewBindings.findChildViewById(rootView, id);
      if (departFromInfo == null) {
        break missingId;
      }

      id = R.id.departFromTime;
      TextView departFromTime = ViewBindings.findChildViewById(rootView, id);
      if (departFromTime == null) {
        break missingId;
      }

      id = R.id.departToCode;
      TextView departToCode = ViewBindings.findChildViewById(rootView, id);
      if (departToCode == null) {
        break missingId;
      }

      id = R.id.departToInfo;
      LinearLayout departToInfo = ViewBindings.findChildViewById(rootView, id);
      if (departToInfo == null) {
        break missingId;
      }

      id = R.id.departToTime;
      TextView departToTime = ViewBindings.findChildViewById(rootView, id);
      if (departToTime == null) {
        break missingId;
      }

      id = R.id.departTransferCount;
      TextView departTransferCount = ViewBindings.findChildViewById(rootView, id);
      if (departTransferCount == null) {
        break missingId;
      }

      id = R.id.departTransfersCities;
      LinearLayout departTransfersCities = ViewBindings.findChildViewById(rootView, id);
      if (departTransfersCities == null) {
        break missingId;
      }

      id = R.id.departTransfersInfoLayout;
      LinearLayout departTransfersInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (departTransfersInfoLayout == null) {
        break missingId;
      }

      id = R.id.logo1;
      ImageView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      id = R.id.logo2;
      ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      id = R.id.logo3;
      ImageView logo3 = ViewBindings.findChildViewById(rootView, id);
      if (logo3 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.returnFlightTime;
      TextView returnFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (returnFlightTime == null) {
        break missingId;
      }

      id = R.id.returnFromCode;
      TextView returnFromCode = ViewBindings.findChildViewById(rootView, id);
      if (returnFromCode == null) {
        break missingId;
      }

      id = R.id.returnFromDivider;
      View returnFromDivider = ViewBindings.findChildViewById(rootView, id);
      if (returnFromDivider == null) {
        break missingId;
      }

      id = R.id.returnFromInfo;
      LinearLayout returnFromInfo = ViewBindings.findChildViewById(rootView, id);
      if (returnFromInfo == null) {
        break missingId;
      }

      id = R.id.returnFromTime;
      TextView returnFromTime = ViewBindings.findChildViewById(rootView, id);
      if (returnFromTime == null) {
        break missingId;
      }

      id = R.id.returnGroup;
      // Found like any other child even though a Group draws nothing; a layout without it fails
      // the whole bind.
      Group returnGroup = ViewBindings.findChildViewById(rootView, id);
      if (returnGroup == null) {
        break missingId;
      }

      id = R.id.returnToCode;
      TextView returnToCode = ViewBindings.findChildViewById(rootView, id);
      if (returnToCode == null) {
        break missingId;
      }

      id = R.id.returnToDivider;
      View returnToDivider = ViewBindings.findChildViewById(rootView, id);
      if (returnToDivider == null) {
        break missingId;
      }

      id = R.id.returnToInfo;
      LinearLayout returnToInfo = ViewBindings.findChildViewById(rootView, id);
      if (returnToInfo == null) {
        break missingId;
      }

      id = R.id.returnToTime;
      TextView returnToTime = ViewBindings.findChildViewById(rootView, id);
      if (returnToTime == null) {
        break missingId;
      }

      id = R.id.returnTransferCount;
      TextView returnTransferCount = ViewBindings.findChildViewById(rootView, id);
      if (returnTransferCount == null) {
        break missingId;
      }

      id = R.id.returnTransfersCities;
      LinearLayout returnTransfersCities = ViewBindings.findChildViewById(rootView, id);
      if (returnTransfersCities == null) {
        break missingId;
      }

      id = R.id.returnTransfersInfoLayout;
      LinearLayout returnTransfersInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnTransfersInfoLayout == null) {
        break missingId;
      }

      id = R.id.seatsAvailable;
      TextView seatsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (seatsAvailable == null) {
        break missingId;
      }

      id = R.id.seatsAvailableLayout;
      LinearLayout seatsAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatsAvailableLayout == null) {
        break missingId;
      }

      id = R.id.ticketsLeftIcon;
      ImageView ticketsLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketsLeftIcon == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded. The root is cast to ConstraintLayout
      // only here, so a root of another type fails with ClassCastException after the children were
      // found.
      return new FlightTicketBinding((ConstraintLayout) rootView, badge, card, counter,
          departFlightTime, departFromCode, departFromInfo, departFromTime, departToCode,
          departToInfo, departToTime, departTransferCount, departTransfersCities,
          departTransfersInfoLayout, logo1, logo2, logo3, price, returnFlightTime, returnFromCode,
          returnFromDivider, returnFromInfo, returnFromTime, returnGroup, returnToCode,
          returnToDivider, returnToInfo, returnToTime, returnTransferCount, returnTransfersCities,
          returnTransfersInfoLayout, seatsAvailable, seatsAvailableLayout, ticketsLeftIcon);
    }
    // getResourceName turns the int id into its full resource name of package, type and entry, so
    // the message is readable; for R.id.card the name ends in id/card.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
