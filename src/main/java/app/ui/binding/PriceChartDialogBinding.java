/*
 * Wraps the ta_dialog_price_chart layout in a holder of nineteen typed child references plus its
 * ConstraintLayout root. Callers get an instance from an inflate overload, which inflates the
 * layout and optionally attaches it, or by calling bind on a root they inflated themselves. Both
 * paths share the same lookup logic. bind walks the IDs in a fixed order and constructs the holder
 * only when every one of them resolves; otherwise it raises a NullPointerException naming the
 * first ID it failed to find. Nothing is mutable after construction, so the references stay tied
 * to the one view tree that was bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.FullScreenErrorView;
import com.welvono.sdk.internal.ui.views.TAButton;

public final class PriceChartDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final TextView departureDate;

  /**
   * Declared as ConstraintLayout, so the view carrying this ID must be a ConstraintLayout or a
   * subclass, or the lookup in bind fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout departureLoader;

  @NonNull
  public final RecyclerView departurePriceChart;

  @NonNull
  public final TextView departureTitle;

  @NonNull
  public final MaterialSwitch directFlightsSwitch;

  /**
   * Both dividers are typed as plain View, so their lookups accept whatever view class carries the
   * ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final FullScreenErrorView errorView;

  @NonNull
  public final MaterialSwitch luggageSwitch;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView returnDate;

  @NonNull
  public final ConstraintLayout returnLoader;

  @NonNull
  public final RecyclerView returnPriceChart;

  @NonNull
  public final TextView returnTitle;

  @NonNull
  public final TAButton searchButton;

  @NonNull
  public final TextView selectedDeparturePrice;

  @NonNull
  public final TextView selectedReturnPrice;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PriceChartDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull TextView departureDate,
      @NonNull ConstraintLayout departureLoader, @NonNull RecyclerView departurePriceChart,
      @NonNull TextView departureTitle, @NonNull MaterialSwitch directFlightsSwitch,
      @NonNull View divider, @NonNull View divider2, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull FullScreenErrorView errorView, @NonNull MaterialSwitch luggageSwitch,
      @NonNull NestedScrollView nestedScroll, @NonNull TextView returnDate,
      @NonNull ConstraintLayout returnLoader, @NonNull RecyclerView returnPriceChart,
      @NonNull TextView returnTitle, @NonNull TAButton searchButton,
      @NonNull TextView selectedDeparturePrice, @NonNull TextView selectedReturnPrice) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.departureDate = departureDate;
    this.departureLoader = departureLoader;
    this.departurePriceChart = departurePriceChart;
    this.departureTitle = departureTitle;
    this.directFlightsSwitch = directFlightsSwitch;
    this.divider = divider;
    this.divider2 = divider2;
    this.dragHandle = dragHandle;
    this.errorView = errorView;
    this.luggageSwitch = luggageSwitch;
    this.nestedScroll = nestedScroll;
    this.returnDate = returnDate;
    this.returnLoader = returnLoader;
    this.returnPriceChart = returnPriceChart;
    this.returnTitle = returnTitle;
    this.searchButton = searchButton;
    this.selectedDeparturePrice = selectedDeparturePrice;
    this.selectedReturnPrice = selectedReturnPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceChartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent: the root gets no parent layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceChartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the addView below is the only attach step and
    // runs only when asked; parent must be non-null if attachToParent is true, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.ta_dialog_price_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceChartDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Because id is reassigned just before each search, a break exits with id naming the absent
    // view. For example, if button_container, departure_date and departureLoader resolve but
    // departure_price_chart does not, the message reads "Missing required view with ID: " plus the
    // package-qualified name of departure_price_chart, and the remaining fifteen IDs are never
    // looked up.
    missingId: {
      // Layout IDs mix snake_case and camelCase; each maps to a camelCase field, so
      // button_container becomes buttonContainer while departureLoader keeps its name.
      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.departure_date;
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departureLoader;
      ConstraintLayout departureLoader = ViewBindings.findChildViewById(rootView, id);
      if (departureLoader == null) {
        break missingId;
      }

      id = R.id.departure_price_chart;
      RecyclerView departurePriceChart = ViewBindings.findChildViewById(rootView, id);
      if (departurePriceChart == null) {
        break missingId;
      }

      id = R.id.departure_title;
      TextView departureTitle = ViewBindings.findChildViewById(rootView, id);
      if (departureTitle == null) {
        break missingId;
      }

      id = R.id.direct_flights_switch;
      MaterialSwitch directFlightsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (directFlightsSwitch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.errorView;
      // As with every typed lookup here, a view of another class under this ID throws
      // ClassCastException on assignment instead of reaching the null check.
      FullScreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.luggage_switch;
      MaterialSwitch luggageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (luggageSwitch == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.return_date;
      TextView returnDate = ViewBindings.findChildViewById(rootView, id);
      if (returnDate == null) {
        break missingId;
      }

      id = R.id.returnLoader;
      ConstraintLayout returnLoader = ViewBindings.findChildViewById(rootView, id);
      if (returnLoader == null) {
        break missingId;
      }

      id = R.id.return_price_chart;
      RecyclerView returnPriceChart = ViewBindings.findChildViewById(rootView, id);
      if (returnPriceChart == null) {
        break missingId;
      }

      id = R.id.return_title;
      TextView returnTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnTitle == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TAButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.selected_departure_price;
      TextView selectedDeparturePrice = ViewBindings.findChildViewById(rootView, id);
      if (selectedDeparturePrice == null) {
        break missingId;
      }

      id = R.id.selected_return_price;
      TextView selectedReturnPrice = ViewBindings.findChildViewById(rootView, id);
      if (selectedReturnPrice == null) {
        break missingId;
      }

      // All nineteen children are found at this point; the root cast requires a ConstraintLayout
      // and throws ClassCastException for any other root.
      return new PriceChartDialogBinding((ConstraintLayout) rootView, buttonContainer,
          departureDate, departureLoader, departurePriceChart, departureTitle, directFlightsSwitch,
          divider, divider2, dragHandle, errorView, luggageSwitch, nestedScroll, returnDate,
          returnLoader, returnPriceChart, returnTitle, searchButton, selectedDeparturePrice,
          selectedReturnPrice);
    }
    // getResourceName gives the full package:type/entry form, which makes the failing ID readable
    // in logs; this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
