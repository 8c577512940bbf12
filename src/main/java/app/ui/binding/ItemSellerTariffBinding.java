/*
 * Maps the ta_item_seller_tariff layout onto eighteen public final fields under a ConstraintLayout
 * root: two ConstraintLayout Groups, two nested ConstraintLayouts, four icons, eight text views, a
 * divider and a TAButton. Most views come in matching pairs, one with the back prefix and one
 * without, such as backHandLuggageName and handLuggageName, or backTitle and thereTitle. inflate
 * produces the view tree, and bind resolves all eighteen children in the order the fields are
 * declared. It returns a binding only when every child exists and otherwise throws with the first
 * missing resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.TAButton;

public final class ItemSellerTariffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to all the views it references at
   * once, so setting this one field can show or hide several views together; it does not hold
   * those views as its children.
   */
  @NonNull
  public final Group backGroup;

  @NonNull
  public final Group backHandLuggageGroup;

  @NonNull
  public final ImageView backHandLuggageIcon;

  /**
   * Typed as ConstraintLayout, so the view found under this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout backHandLuggageInfo;

  @NonNull
  public final TextView backHandLuggageName;

  @NonNull
  public final TextView backHandLuggageSize;

  @NonNull
  public final ImageView backLuggageIcon;

  @NonNull
  public final TextView backLuggageName;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final TAButton buyBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView handLuggageIcon;

  @NonNull
  public final ConstraintLayout handLuggageInfo;

  @NonNull
  public final TextView handLuggageName;

  @NonNull
  public final TextView handLuggageSize;

  @NonNull
  public final ImageView luggageIcon;

  @NonNull
  public final TextView luggageName;

  @NonNull
  public final TextView thereTitle;

  /**
   * Eighteen positional arguments, including eight TextView and four ImageView parameters;
   * swapping two of the same type still compiles but binds the wrong views, so the call in bind
   * must keep this exact order.
   */
  private ItemSellerTariffBinding(@NonNull ConstraintLayout rootView, @NonNull Group backGroup,
      @NonNull Group backHandLuggageGroup, @NonNull ImageView backHandLuggageIcon,
      @NonNull ConstraintLayout backHandLuggageInfo, @NonNull TextView backHandLuggageName,
      @NonNull TextView backHandLuggageSize, @NonNull ImageView backLuggageIcon,
      @NonNull TextView backLuggageName, @NonNull TextView backTitle, @NonNull TAButton buyBtn,
      @NonNull View divider, @NonNull ImageView handLuggageIcon,
      @NonNull ConstraintLayout handLuggageInfo, @NonNull TextView handLuggageName,
      @NonNull TextView handLuggageSize, @NonNull ImageView luggageIcon,
      @NonNull TextView luggageName, @NonNull TextView thereTitle) {
    this.rootView = rootView;
    this.backGroup = backGroup;
    this.backHandLuggageGroup = backHandLuggageGroup;
    this.backHandLuggageIcon = backHandLuggageIcon;
    this.backHandLuggageInfo = backHandLuggageInfo;
    this.backHandLuggageName = backHandLuggageName;
    this.backHandLuggageSize = backHandLuggageSize;
    this.backLuggageIcon = backLuggageIcon;
    this.backLuggageName = backLuggageName;
    this.backTitle = backTitle;
    this.buyBtn = buyBtn;
    this.divider = divider;
    this.handLuggageIcon = handLuggageIcon;
    this.handLuggageInfo = handLuggageInfo;
    this.handLuggageName = handLuggageName;
    this.handLuggageSize = handLuggageSize;
    this.luggageIcon = luggageIcon;
    this.luggageName = luggageName;
    this.thereTitle = thereTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellerTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's root instead of parent;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ta_item_seller_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellerTariffBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in the same order as the fields; the first null ends the block, so later ids
      // are not searched and only the first missing one can ever be reported.
      id = R.id.backGroup;
      Group backGroup = ViewBindings.findChildViewById(rootView, id);
      if (backGroup == null) {
        break missingId;
      }

      id = R.id.backHandLuggageGroup;
      Group backHandLuggageGroup = ViewBindings.findChildViewById(rootView, id);
      if (backHandLuggageGroup == null) {
        break missingId;
      }

      id = R.id.backHandLuggageIcon;
      ImageView backHandLuggageIcon = ViewBindings.findChildViewById(rootView, id);
      if (backHandLuggageIcon == null) {
        break missingId;
      }

      id = R.id.backHandLuggageInfo;
      ConstraintLayout backHandLuggageInfo = ViewBindings.findChildViewById(rootView, id);
      if (backHandLuggageInfo == null) {
        break missingId;
      }

      id = R.id.backHandLuggageName;
      TextView backHandLuggageName = ViewBindings.findChildViewById(rootView, id);
      if (backHandLuggageName == null) {
        break missingId;
      }

      id = R.id.backHandLuggageSize;
      TextView backHandLuggageSize = ViewBindings.findChildViewById(rootView, id);
      if (backHandLuggageSize == null) {
        break missingId;
      }

      id = R.id.backLuggageIcon;
      ImageView backLuggageIcon = ViewBindings.findChildViewById(rootView, id);
      if (backLuggageIcon == null) {
        break missingId;
      }

      id = R.id.backLuggageName;
      TextView backLuggageName = ViewBindings.findChildViewById(rootView, id);
      if (backLuggageName == null) {
        break missingId;
      }

      id = R.id.backTitle;
      TextView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.buyBtn;
      // If the view under this id is not a TAButton, the typed assignment throws
      // ClassCastException rather than breaking out to the missing-view message.
      TAButton buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.handLuggageIcon;
      ImageView handLuggageIcon = ViewBindings.findChildViewById(rootView, id);
      if (handLuggageIcon == null) {
        break missingId;
      }

      id = R.id.handLuggageInfo;
      ConstraintLayout handLuggageInfo = ViewBindings.findChildViewById(rootView, id);
      if (handLuggageInfo == null) {
        break missingId;
      }

      id = R.id.handLuggageName;
      TextView handLuggageName = ViewBindings.findChildViewById(rootView, id);
      if (handLuggageName == null) {
        break missingId;
      }

      id = R.id.handLuggageSize;
      TextView handLuggageSize = ViewBindings.findChildViewById(rootView, id);
      if (handLuggageSize == null) {
        break missingId;
      }

      id = R.id.luggageIcon;
      ImageView luggageIcon = ViewBindings.findChildViewById(rootView, id);
      if (luggageIcon == null) {
        break missingId;
      }

      id = R.id.luggageName;
      TextView luggageName = ViewBindings.findChildViewById(rootView, id);
      if (luggageName == null) {
        break missingId;
      }

      id = R.id.thereTitle;
      TextView thereTitle = ViewBindings.findChildViewById(rootView, id);
      if (thereTitle == null) {
        break missingId;
      }

      // Arguments repeat the constructor's order; the root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemSellerTariffBinding((ConstraintLayout) rootView, backGroup,
          backHandLuggageGroup, backHandLuggageIcon, backHandLuggageInfo, backHandLuggageName,
          backHandLuggageSize, backLuggageIcon, backLuggageName, backTitle, buyBtn, divider,
          handLuggageIcon, handLuggageInfo, handLuggageName, handLuggageSize, luggageIcon,
          luggageName, thereTitle);
    }
    // Example: a layout lacking only thereTitle passes seventeen checks and ends here with id
    // equal to R.id.thereTitle, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
