/*
 * Gives typed access to the 46 required child views of the ta_item_ticket_card_transporter layout,
 * whose root must be a ConstraintLayout. Callers either inflate the layout through an inflate
 * overload or pass an existing root to bind. Every path ends in bind, which resolves each id in
 * alphabetical order of field name and stops at the first absent view. The result is an immutable
 * holder: all fields are final and set once in the private constructor, so callers set text, icons
 * and visibility through the fields and reach the whole card through getRoot.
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

import com.google.android.material.button.MaterialButton;
import com.welvono.sdk.R;

/**
 * Final, with a private constructor: the only way to get an instance is through bind, directly or
 * via inflate.
 */
public final class ItemTicketCardTransporterBinding implements ViewBinding {
  /**
   * The view handed to bind; every other field is a descendant found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field, this reference lives as long as the binding, so keeping the binding after
   * the view tree is discarded keeps that tree reachable.
   */
  @NonNull
  public final TextView arriveAirport;

  @NonNull
  public final TextView arriveCity;

  @NonNull
  public final TextView arriveDate;

  @NonNull
  public final ImageView arriveIcon;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass;
   * otherwise bind fails with ClassCastException at the lookup, not with the missing-view
   * NullPointerException.
   */
  @NonNull
  public final LinearLayout arrivePlaces;

  @NonNull
  public final TextView arriveTime;

  @NonNull
  public final LinearLayout arriveTimes;

  /**
   * Typed as plain View, so any widget class under this id satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View bottomLongDivider;

  @NonNull
  public final View bottomShortDivider;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView departAirport;

  @NonNull
  public final TextView departCity;

  @NonNull
  public final TextView departDate;

  @NonNull
  public final ImageView departIcon;

  @NonNull
  public final LinearLayout departPlaces;

  @NonNull
  public final TextView departTime;

  @NonNull
  public final LinearLayout departTimes;

  @NonNull
  public final TextView flightDuration;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton moreBtn;

  @NonNull
  public final TextView nightTransfer;

  @NonNull
  public final ImageView nightTransferIcon;

  /**
   * A nested ConstraintLayout. Lookups search every depth under the root, so a view inside it is
   * bound from the root by its own id, not through this field.
   */
  @NonNull
  public final ConstraintLayout nightTransferLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView transferAirportChange;

  @NonNull
  public final ImageView transferAirportChangeIcon;

  @NonNull
  public final ConstraintLayout transferAirportChangeLayout;

  /**
   * Setting this Group's visibility applies it to each view the Group references in the layout;
   * the Group itself draws nothing.
   */
  @NonNull
  public final Group transferChangeGroup;

  @NonNull
  public final ConstraintLayout transferChangeLayout;

  @NonNull
  public final TextView transferChangePrice;

  @NonNull
  public final TextView transferInfo;

  @NonNull
  public final View transferInfoBottomDivider;

  @NonNull
  public final TextView transferInfoDuration;

  /**
   * Same Group behaviour as transferChangeGroup, for the views this one references.
   */
  @NonNull
  public final Group transferInfoGroup;

  @NonNull
  public final ConstraintLayout transferInfoLayout;

  @NonNull
  public final View transferInfoTopDivider;

  @NonNull
  public final TextView transferRecheckBaggage;

  @NonNull
  public final ImageView transferRecheckBaggageIcon;

  @NonNull
  public final ConstraintLayout transferRecheckBaggageLayout;

  @NonNull
  public final TextView transferShortLayover;

  @NonNull
  public final ImageView transferShortLayoverIcon;

  @NonNull
  public final ConstraintLayout transferShortLayoverLayout;

  @NonNull
  public final TextView transferVisa;

  @NonNull
  public final ImageView transferVisaIcon;

  @NonNull
  public final ConstraintLayout transferVisaLayout;

  @NonNull
  public final TextView withoutChangeTitle;

  /**
   * Takes the root plus 46 views by position, in alphabetical order of field name, matching the
   * call at the end of bind; a new view needs a field, a parameter here, an assignment and an
   * argument there, all in the same slot.
   */
  private ItemTicketCardTransporterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arriveAirport, @NonNull TextView arriveCity, @NonNull TextView arriveDate,
      @NonNull ImageView arriveIcon, @NonNull LinearLayout arrivePlaces,
      @NonNull TextView arriveTime, @NonNull LinearLayout arriveTimes,
      @NonNull View bottomLongDivider, @NonNull View bottomShortDivider, @NonNull ImageView chevron,
      @NonNull TextView departAirport, @NonNull TextView departCity, @NonNull TextView departDate,
      @NonNull ImageView departIcon, @NonNull LinearLayout departPlaces,
      @NonNull TextView departTime, @NonNull LinearLayout departTimes,
      @NonNull TextView flightDuration, @NonNull ImageView icon, @NonNull MaterialButton moreBtn,
      @NonNull TextView nightTransfer, @NonNull ImageView nightTransferIcon,
      @NonNull ConstraintLayout nightTransferLayout, @NonNull TextView title,
      @NonNull TextView transferAirportChange, @NonNull ImageView transferAirportChangeIcon,
      @NonNull ConstraintLayout transferAirportChangeLayout,
      @NonNull Group transferChangeGroup, @NonNull ConstraintLayout transferChangeLayout,
      @NonNull TextView transferChangePrice, @NonNull TextView transferInfo,
      @NonNull View transferInfoBottomDivider, @NonNull TextView transferInfoDuration,
      @NonNull Group transferInfoGroup, @NonNull ConstraintLayout transferInfoLayout,
      @NonNull View transferInfoTopDivider, @NonNull TextView transferRecheckBaggage,
      @NonNull ImageView transferRecheckBaggageIcon,
      @NonNull ConstraintLayout transferRecheckBaggageLayout,
      @NonNull TextView transferShortLayover, @NonNull ImageView transferShortLayoverIcon,
      @NonNull ConstraintLayout transferShortLayoverLayout, @NonNull TextView transferVisa,
      @NonNull ImageView transferVisaIcon, @NonNull ConstraintLayout transferVisaLayout,
      @NonNull TextView withoutChangeTitle) {
    // Plain assignments; @NonNull holds because bind checked every argument before calling.
    this.rootView = rootView;
    this.arriveAirport = arriveAirport;
    this.arriveCity = arriveCity;
    this.arriveDate = arriveDate;
    this.arriveIcon = arriveIcon;
    this.arrivePlaces = arrivePlaces;
    this.arriveTime = arriveTime;
    this.arriveTimes = arriveTimes;
    this.bottomLongDivider = bottomLongDivider;
    this.bottomShortDivider = bottomShortDivider;
    this.chevron = chevron;
    this.departAirport = departAirport;
    this.departCity = departCity;
    this.departDate = departDate;
    this.departIcon = departIcon;
    this.departPlaces = departPlaces;
    this.departTime = departTime;
    this.departTimes = departTimes;
    this.flightDuration = flightDuration;
    this.icon = icon;
    this.moreBtn = moreBtn;
    this.nightTransfer = nightTransfer;
    this.nightTransferIcon = nightTransferIcon;
    this.nightTransferLayout = nightTransferLayout;
    this.title = title;
    this.transferAirportChange = transferAirportChange;
    this.transferAirportChangeIcon = transferAirportChangeIcon;
    this.transferAirportChangeLayout = transferAirportChangeLayout;
    this.transferChangeGroup = transferChangeGroup;
    this.transferChangeLayout = transferChangeLayout;
    this.transferChangePrice = transferChangePrice;
    this.transferInfo = transferInfo;
    this.transferInfoBottomDivider = transferInfoBottomDivider;
    this.transferInfoDuration = transferInfoDuration;
    this.transferInfoGroup = transferInfoGroup;
    this.transferInfoLayout = transferInfoLayout;
    this.transferInfoTopDivider = transferInfoTopDivider;
    this.transferRecheckBaggage = transferRecheckBaggage;
    this.transferRecheckBaggageIcon = transferRecheckBaggageIcon;
    this.transferRecheckBaggageLayout = transferRecheckBaggageLayout;
    this.transferShortLayover = transferShortLayover;
    this.transferShortLayoverIcon = transferShortLayoverIcon;
    this.transferShortLayoverLayout = transferShortLayoverLayout;
    this.transferVisa = transferVisa;
    this.transferVisaIcon = transferVisaIcon;
    this.transferVisaLayout = transferVisaLayout;
    this.withoutChangeTitle = withoutChangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout rather than View, narrowing ViewBinding's return type, so callers
    // get the card root without a cast.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot turn the root's layout_ attributes into layout params,
   * so they are dropped and nothing is attached.
   */
  @NonNull
  public static ItemTicketCardTransporterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketCardTransporterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root itself
    // rather than the parent, which is the view bind must receive; attaching is done by hand next.
    View root = inflater.inflate(R.layout.ta_item_ticket_card_transporter, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere as well as one from inflate; it only reads the tree and
   * never changes it.
   */
  @NonNull
  public static ItemTicketCardTransporterBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its id.
    int id;
    // id is reassigned before every lookup, so a break leaves it on the first view not found. The
    // alphabetical order of lookups decides what is reported when several are absent: with both
    // chevron and title gone, chevron is named.
    missingId: {
      id = R.id.arriveAirport;
      // findChildViewById runs findViewById on each direct child of rootView in turn and returns
      // the first match, or null; rootView's own id is never matched. The generic result is cast
      // to TextView right at this assignment.
      TextView arriveAirport = ViewBindings.findChildViewById(rootView, id);
      if (arriveAirport == null) {
        break missingId;
      }

      id = R.id.arriveCity;
      TextView arriveCity = ViewBindings.findChildViewById(rootView, id);
      if (arriveCity == null) {
        break missingId;
      }

      id = R.id.arriveDate;
      TextView arriveDate = ViewBindings.findChildViewById(rootView, id);
      if (arriveDate == null) {
        break missingId;
      }

      id = R.id.arriveIcon;
      ImageView arriveIcon = ViewBindings.findChildViewById(rootView, id);
      if (arriveIcon == null) {
        break missingId;
      }

      id = R.id.arrivePlaces;
      LinearLayout arrivePlaces = ViewBindings.findChildViewById(rootView, id);
      if (arrivePlaces == null) {
        break missingId;
      }

      id = R.id.arriveTime;
      TextView arriveTime = ViewBindings.findChildViewById(rootView, id);
      if (arriveTime == null) {
        break missingId;
      }

      id = R.id.arriveTimes;
      LinearLayout arriveTimes = ViewBindings.findChildViewById(rootView, id);
      if (arriveTimes == null) {
        break missingId;
      }

      id = R.id.bottomLongDivider;
      View bottomLongDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomLongDivider == null) {
        break missingId;
      }

      id = R.id.bottomShortDivider;
      // The two dividers have distinct ids and each is checked on its own, so removing either from
      // the layout makes bind fail for the whole card.
      View bottomShortDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomShortDivider == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.departAirport;
      TextView departAirport = ViewBindings.findChildViewById(rootView, id);
      if (departAirport == null) {
        break missingId;
      }

      id = R.id.departCity;
      TextView departCity = ViewBindings.findChildViewById(rootView, id);
      if (departCity == null) {
        break missingId;
      }

      id = R.id.departDate;
      TextView departDate = ViewBindings.findChildViewById(rootView, id);
      if (departDate == null) {
        break missingId;
      }

      id = R.id.departIcon;
      ImageView departIcon = ViewBindings.findChildViewById(rootView, id);
      if (departIcon == null) {
        break missingId;
      }

      id = R.id.departPlaces;
      LinearLayout departPlaces = ViewBindings.findChildViewById(rootView, id);
      if (departPlaces == null) {
        break missingId;
      }

      id = R.id.departTime;
      TextView departTime = ViewBindings.findChildViewById(rootView, id);
      if (departTime == null) {
        break missingId;
      }

      id = R.id.departTimes;
      LinearLayout departTimes = ViewBindings.findChildViewById(rootView, id);
      if (departTimes == null) {
        break missingId;
      }

      id = R.id.flightDuration;
      TextView flightDuration = ViewBindings.findChildViewById(rootView, id);
      if (flightDuration == null) {
        break missingId;
      }

      id = R.id.icon;
      // If two descendants share an id, the one under the earliest child of the root wins, so a
      // duplicate icon id elsewhere in the card would be bound instead.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      // A view of any other class under moreBtn makes this assignment throw ClassCastException
      // before the null check runs.
      MaterialButton moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.nightTransfer;
      TextView nightTransfer = ViewBindings.findChildViewById(rootView, id);
      if (nightTransfer == null) {
        break missingId;
      }

      id = R.id.nightTransferIcon;
      ImageView nightTransferIcon = ViewBindings.findChildViewById(rootView, id);
      if (nightTransferIcon == null) {
        break missingId;
      }

      id = R.id.nightTransferLayout;
      ConstraintLayout nightTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (nightTransferLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // R.id.title is the same constant the sellers and small-info bindings look up; ids are
      // shared by all layouts, so only the match inside this tree counts.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transferAirportChange;
      TextView transferAirportChange = ViewBindings.findChildViewById(rootView, id);
      if (transferAirportChange == null) {
        break missingId;
      }

      id = R.id.transferAirportChangeIcon;
      ImageView transferAirportChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferAirportChangeIcon == null) {
        break missingId;
      }

      id = R.id.transferAirportChangeLayout;
      ConstraintLayout transferAirportChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferAirportChangeLayout == null) {
        break missingId;
      }

      id = R.id.transferChangeGroup;
      // Group is a View subclass placed in the tree, so it is found the same way as any widget and
      // is just as required.
      Group transferChangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (transferChangeGroup == null) {
        break missingId;
      }

      id = R.id.transferChangeLayout;
      ConstraintLayout transferChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferChangeLayout == null) {
        break missingId;
      }

      id = R.id.transferChangePrice;
      TextView transferChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (transferChangePrice == null) {
        break missingId;
      }

      id = R.id.transferInfo;
      TextView transferInfo = ViewBindings.findChildViewById(rootView, id);
      if (transferInfo == null) {
        break missingId;
      }

      id = R.id.transferInfoBottomDivider;
      View transferInfoBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (transferInfoBottomDivider == null) {
        break missingId;
      }

      id = R.id.transferInfoDuration;
      TextView transferInfoDuration = ViewBindings.findChildViewById(rootView, id);
      if (transferInfoDuration == null) {
        break missingId;
      }

      id = R.id.transferInfoGroup;
      Group transferInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (transferInfoGroup == null) {
        break missingId;
      }

      id = R.id.transferInfoLayout;
      ConstraintLayout transferInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferInfoLayout == null) {
        break missingId;
      }

      id = R.id.transferInfoTopDivider;
      View transferInfoTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (transferInfoTopDivider == null) {
        break missingId;
      }

      id = R.id.transferRecheckBaggage;
      TextView transferRecheckBaggage = ViewBindings.findChildViewById(rootView, id);
      if (transferRecheckBaggage == null) {
        break missingId;
      }

      id = R.id.transferRecheckBaggageIcon;
      ImageView transferRecheckBaggageIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferRecheckBaggageIcon == null) {
        break missingId;
      }

      id = R.id.transferRecheckBaggageLayout;
      ConstraintLayout transferRecheckBaggageLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferRecheckBaggageLayout == null) {
        break missingId;
      }

      id = R.id.transferShortLayover;
      TextView transferShortLayover = ViewBindings.findChildViewById(rootView, id);
      if (transferShortLayover == null) {
        break missingId;
      }

      id = R.id.transferShortLayoverIcon;
      ImageView transferShortLayoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferShortLayoverIcon == null) {
        break missingId;
      }

      id = R.id.transferShortLayoverLayout;
      ConstraintLayout transferShortLayoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferShortLayoverLayout == null) {
        break missingId;
      }

      id = R.id.transferVisa;
      TextView transferVisa = ViewBindings.findChildViewById(rootView, id);
      if (transferVisa == null) {
        break missingId;
      }

      id = R.id.transferVisaIcon;
      ImageView transferVisaIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferVisaIcon == null) {
        break missingId;
      }

      id = R.id.transferVisaLayout;
      ConstraintLayout transferVisaLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferVisaLayout == null) {
        break missingId;
      }

      id = R.id.withoutChangeTitle;
      // Last lookup; only past this check is every local known to be non-null, which the
      // constructor call below relies on.
      TextView withoutChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (withoutChangeTitle == null) {
        break missingId;
      }

      // Reached only when all 46 lookups returned views. The root cast comes last, so a root of
      // another class still costs the full search before ClassCastException is thrown.
      return new ItemTicketCardTransporterBinding((ConstraintLayout) rootView, arriveAirport,
          arriveCity, arriveDate, arriveIcon, arrivePlaces, arriveTime, arriveTimes,
          bottomLongDivider, bottomShortDivider, chevron, departAirport, departCity, departDate,
          departIcon, departPlaces, departTime, departTimes, flightDuration, icon, moreBtn,
          nightTransfer, nightTransferIcon, nightTransferLayout, title, transferAirportChange,
          transferAirportChangeIcon, transferAirportChangeLayout, transferChangeGroup,
          transferChangeLayout, transferChangePrice, transferInfo, transferInfoBottomDivider,
          transferInfoDuration, transferInfoGroup, transferInfoLayout, transferInfoTopDivider,
          transferRecheckBaggage, transferRecheckBaggageIcon, transferRecheckBaggageLayout,
          transferShortLayover, transferShortLayoverIcon, transferShortLayoverLayout, transferVisa,
          transferVisaIcon, transferVisaLayout, withoutChangeTitle);
    }
    // Reached only through a break. getResourceName gives a name of the form package:id/entry,
    // e.g. ending in id/arriveCity when that lookup failed, and the message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller thus sees NullPointerException for an absent id and ClassCastException for a view
    // or root of the wrong class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
