/*
 * Holds typed references to the views of the filters layout, so callers reach each view through a
 * field instead of repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both routes end in bind, which looks
 * up every required view by its resource id under the root and, only once all of them are found,
 * hands them to the private constructor. A missing view stops the process with a
 * NullPointerException naming the first absent id, so a finished instance never holds a null
 * reference. The root itself must be a ConstraintLayout, because bind casts it to that type for
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.TAButton;

/**
 * Implements the ViewBinding contract, whose only method is getRoot. Every field is final and
 * assigned once in the constructor, so the view references a binding holds never change after bind
 * returns.
 */
public final class FragmentFiltersBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed only through getRoot. It is the same
   * object that was passed to bind, narrowed to ConstraintLayout by the cast in bind's final call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view with this id in the layout must be a ConstraintLayout
   * or a subclass of it. The same type rule holds for every field below, each against its own
   * declared type.
   */
  @NonNull
  public final ConstraintLayout agencies;

  /**
   * Barrier views draw nothing of their own; in a ConstraintLayout they give sibling views an edge
   * to constrain against. The binding exposes them like any other view.
   */
  @NonNull
  public final Barrier agenciesBarrier;

  @NonNull
  public final TextView agenciesCount;

  @NonNull
  public final ConstraintLayout airlines;

  @NonNull
  public final Barrier airlinesBarrier;

  @NonNull
  public final TextView airlinesCount;

  /**
   * Typed as plain View, so any view class declared under this id satisfies the lookup. The same
   * holds for the other divider fields.
   */
  @NonNull
  public final View airlinesDivider;

  @NonNull
  public final ConstraintLayout airports;

  @NonNull
  public final Barrier airportsBarrier;

  @NonNull
  public final TextView airportsCount;

  @NonNull
  public final View airportsDivider;

  /**
   * The LinearLayout fields are containers. Code that adds or removes children through them
   * changes the hierarchy under the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout departDepartureDaysLayout;

  @NonNull
  public final TextView departDepartureTime;

  @NonNull
  public final LinearLayout departDepartureTimeLayout;

  /**
   * A RangeSlider, unlike the Slider fields, can carry more than one thumb and reports its values
   * as a list rather than a single float. Code that reads it must handle the list form.
   */
  @NonNull
  public final RangeSlider departDepartureTimeSlider;

  @NonNull
  public final TextView departDepartureTimeTitle;

  @NonNull
  public final View departDivider;

  /**
   * Despite the word Slider in its name this is a TextView, and bind finds it under the id of the
   * same name. The returnReturnSliderStart and returnReturnSliderEnd fields follow the same
   * pattern.
   */
  @NonNull
  public final TextView departReturnSliderEnd;

  @NonNull
  public final TextView departReturnSliderStart;

  @NonNull
  public final TextView departReturnTime;

  @NonNull
  public final LinearLayout departReturnTimeLayout;

  @NonNull
  public final RangeSlider departReturnTimeSlider;

  @NonNull
  public final TextView departReturnTimeTitle;

  @NonNull
  public final TextView departTitle;

  @NonNull
  public final TextView departTransferCount;

  @NonNull
  public final View divider;

  /**
   * Typed with the Material bottom sheet drag handle view, so the layout must declare that class
   * under the dragHandle id.
   */
  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final TextView flightTime;

  @NonNull
  public final View flightTimeDivider;

  @NonNull
  public final LinearLayout flightTimeLayout;

  /**
   * A single-value Material Slider, read and written as one float, in contrast to the RangeSlider
   * fields.
   */
  @NonNull
  public final Slider flightTimeSlider;

  @NonNull
  public final TextView flightTimeTitle;

  @NonNull
  public final TextView layover;

  /**
   * A MaterialSwitch: a checkable Material switch view. Listeners for its checked state are
   * attached by the code that uses this binding.
   */
  @NonNull
  public final MaterialSwitch layoverSwitch;

  @NonNull
  public final TextView luggage;

  @NonNull
  public final View luggageDivider;

  @NonNull
  public final MaterialSwitch luggageSwitch;

  @NonNull
  public final View noAirportChangeDivider;

  @NonNull
  public final MaterialSwitch noAirportsChangeSwitch;

  @NonNull
  public final TextView noAirportsChangeTitle;

  @NonNull
  public final View noNightTransferDivider;

  @NonNull
  public final MaterialSwitch noNightTransferSwitch;

  @NonNull
  public final TextView noNightTransferTitle;

  @NonNull
  public final TextView otherTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final Slider priceSlider;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView reset;

  @NonNull
  public final ConstraintLayout returnBlock;

  @NonNull
  public final View returnBlockDivider;

  @NonNull
  public final LinearLayout returnDepartureDaysLayout;

  @NonNull
  public final View returnDepartureDivider;

  @NonNull
  public final TextView returnDepartureTime;

  @NonNull
  public final LinearLayout returnDepartureTimeLayout;

  @NonNull
  public final RangeSlider returnDepartureTimeSlider;

  @NonNull
  public final TextView returnDepartureTimeTitle;

  @NonNull
  public final TextView returnFlightTime;

  @NonNull
  public final View returnFlightTimeDivider;

  @NonNull
  public final LinearLayout returnFlightTimeLayout;

  @NonNull
  public final Slider returnFlightTimeSlider;

  @NonNull
  public final TextView returnFlightTimeTitle;

  @NonNull
  public final TextView returnReturnSliderEnd;

  @NonNull
  public final TextView returnReturnSliderStart;

  @NonNull
  public final TextView returnReturnTime;

  @NonNull
  public final LinearLayout returnReturnTimeLayout;

  @NonNull
  public final RangeSlider returnReturnTimeSlider;

  @NonNull
  public final TextView returnReturnTimeTitle;

  @NonNull
  public final TextView returnTitle;

  /**
   * Typed as NestedScrollView. The views bound in this class are found anywhere under the root,
   * whether or not they sit inside this scroll container.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed with the TAButton class imported from the internal ui views package. The layout must use
   * that class, or a subclass of it, under the showButton id.
   */
  @NonNull
  public final TAButton showButton;

  @NonNull
  public final ConstraintLayout sort;

  @NonNull
  public final Barrier sortBarrier;

  @NonNull
  public final TextView sortBtn;

  @NonNull
  public final TextView sortTitle;

  @NonNull
  public final View sortingDivider;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout transferAirports;

  @NonNull
  public final Barrier transferAirportsBarrier;

  @NonNull
  public final TextView transferAirportsBtn;

  @NonNull
  public final TextView transferAirportsTitle;

  @NonNull
  public final Slider transferCountSlider;

  @NonNull
  public final TextView transferCountTitle;

  @NonNull
  public final TextView transferTime;

  @NonNull
  public final View transferTimeDivider;

  @NonNull
  public final LinearLayout transferTimeLayout;

  @NonNull
  public final Slider transferTimeSlider;

  @NonNull
  public final TextView transferTimeTitle;

  @NonNull
  public final TextView transferTitle;

  /**
   * Declared last and bound from the resource id transferlayout, which differs from the field name
   * in the case of one letter. The lookup follows the id exactly as it is spelled in the layout.
   */
  @NonNull
  public final LinearLayout transferLayout;

  private FragmentFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout agencies,
      @NonNull Barrier agenciesBarrier, @NonNull TextView agenciesCount,
      @NonNull ConstraintLayout airlines, @NonNull Barrier airlinesBarrier,
      @NonNull TextView airlinesCount, @NonNull View airlinesDivider,
      @NonNull ConstraintLayout airports, @NonNull Barrier airportsBarrier,
      @NonNull TextView airportsCount, @NonNull View airportsDivider,
      @NonNull LinearLayout departDepartureDaysLayout, @NonNull TextView departDepartureTime,
      @NonNull LinearLayout departDepartureTimeLayout,
      @NonNull RangeSlider departDepartureTimeSlider,
      @NonNull TextView departDepartureTimeTitle, @NonNull View departDivider,
      @NonNull TextView departReturnSliderEnd, @NonNull TextView departReturnSliderStart,
      @NonNull TextView departReturnTime, @NonNull LinearLayout departReturnTimeLayout,
      @NonNull RangeSlider departReturnTimeSlider, @NonNull TextView departReturnTimeTitle,
      @NonNull TextView departTitle, @NonNull TextView departTransferCount, @NonNull View divider,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull TextView flightTime,
      @NonNull View flightTimeDivider, @NonNull LinearLayout flightTimeLayout,
      @NonNull Slider flightTimeSlider, @NonNull TextView flightTimeTitle,
      @NonNull TextView layover, @NonNull MaterialSwitch layoverSwitch, @NonNull TextView luggage,
      @NonNull View luggageDivider, @NonNull MaterialSwitch luggageSwitch,
      @NonNull View noAirportChangeDivider, @NonNull MaterialSwitch noAirportsChangeSwitch,
      @NonNull TextView noAirportsChangeTitle, @NonNull View noNightTransferDivider,
      @NonNull MaterialSwitch noNightTransferSwitch, @NonNull TextView noNightTransferTitle,
      @NonNull TextView otherTitle, @NonNull TextView price, @NonNull LinearLayout priceLayout,
      @NonNull Slider priceSlider, @NonNull TextView priceTitle, @NonNull TextView reset,
      @NonNull ConstraintLayout returnBlock, @NonNull View returnBlockDivider,
      @NonNull LinearLayout returnDepartureDaysLayout, @NonNull View returnDepartureDivider,
      @NonNull TextView returnDepartureTime, @NonNull LinearLayout returnDepartureTimeLayout,
      @NonNull RangeSlider returnDepartureTimeSlider,
      @NonNull TextView returnDepartureTimeTitle, @NonNull TextView returnFlightTime,
      @NonNull View returnFlightTimeDivider, @NonNull LinearLayout returnFlightTimeLayout,
      @NonNull Slider returnFlightTimeSlider, @NonNull TextView returnFlightTimeTitle,
      @NonNull TextView returnReturnSliderEnd, @NonNull TextView returnReturnSliderStart,
      @NonNull TextView returnReturnTime, @NonNull LinearLayout returnReturnTimeLayout,
      @NonNull RangeSlider returnReturnTimeSlider, @NonNull TextView returnReturnTimeTitle,
      @NonNull TextView returnTitle, @NonNull NestedScrollView scrollView,
      @NonNull TAButton showButton, @NonNull ConstraintLayout sort, @NonNull Barrier sortBarrier,
      @NonNull TextView sortBtn, @NonNull TextView sortTitle, @NonNull View sortingDivider,
      @NonNull TextView title, @NonNull ConstraintLayout transferAirports,
      @NonNull Barrier transferAirportsBarrier, @NonNull TextView transferAirportsBtn,
      @NonNull TextView transferAirportsTitle, @NonNull Slider transferCountSlider,
      @NonNull TextView transferCountTitle, @NonNull TextView transferTime,
      @NonNull View transferTimeDivider, @NonNull LinearLayout transferTimeLayout,
      @NonNull Slider transferTimeSlider, @NonNull TextView transferTimeTitle,
      @NonNull TextView transferTitle, @NonNull LinearLayout transferLayout) {
    // Each argument is stored in its same-named field. Nothing is validated or copied here, so the
    // fields refer to the live views in the hierarchy.
    this.rootView = rootView;
    this.agencies = agencies;
    this.agenciesBarrier = agenciesBarrier;
    this.agenciesCount = agenciesCount;
    this.airlines = airlines;
    this.airlinesBarrier = airlinesBarrier;
    this.airlinesCount = airlinesCount;
    this.airlinesDivider = airlinesDivider;
    this.airports = airports;
    this.airportsBarrier = airportsBarrier;
    this.airportsCount = airportsCount;
    this.airportsDivider = airportsDivider;
    this.departDepartureDaysLayout = departDepartureDaysLayout;
    this.departDepartureTime = departDepartureTime;
    this.departDepartureTimeLayout = departDepartureTimeLayout;
    this.departDepartureTimeSlider = departDepartureTimeSlider;
    this.departDepartureTimeTitle = departDepartureTimeTitle;
    this.departDivider = departDivider;
    this.departReturnSliderEnd = departReturnSliderEnd;
    this.departReturnSliderStart = departReturnSliderStart;
    this.departReturnTime = departReturnTime;
    this.departReturnTimeLayout = departReturnTimeLayout;
    this.departReturnTimeSlider = departReturnTimeSlider;
    this.departReturnTimeTitle = departReturnTimeTitle;
    this.departTitle = departTitle;
    this.departTransferCount = departTransferCount;
    this.divider = divider;
    this.dragHandle = dragHandle;
    this.flightTime = flightTime;
    this.flightTimeDivider = flightTimeDivider;
    this.flightTimeLayout = flightTimeLayout;
    this.flightTimeSlider = flightTimeSlider;
    this.flightTimeTitle = flightTimeTitle;
    this.layover = layover;
    this.layoverSwitch = layoverSwitch;
    this.luggage = luggage;
    this.luggageDivider = luggageDivider;
    this.luggageSwitch = luggageSwitch;
    this.noAirportChangeDivider = noAirportChangeDivider;
    this.noAirportsChangeSwitch = noAirportsChangeSwitch;
    this.noAirportsChangeTitle = noAirportsChangeTitle;
    this.noNightTransferDivider = noNightTransferDivider;
    this.noNightTransferSwitch = noNightTransferSwitch;
    this.noNightTransferTitle = noNightTransferTitle;
    this.otherTitle = otherTitle;
    this.price = price;
    this.priceLayout = priceLayout;
    this.priceSlider = priceSlider;
    this.priceTitle = priceTitle;
    this.reset = reset;
    this.returnBlock = returnBlock;
    this.returnBlockDivider = returnBlockDivider;
    this.returnDepartureDaysLayout = returnDepartureDaysLayout;
    this.returnDepartureDivider = returnDepartureDivider;
    this.returnDepartureTime = returnDepartureTime;
    this.returnDepartureTimeLayout = returnDepartureTimeLayout;
    this.returnDepartureTimeSlider = returnDepartureTimeSlider;
    this.returnDepartureTimeTitle = returnDepartureTimeTitle;
    this.returnFlightTime = returnFlightTime;
    this.returnFlightTimeDivider = returnFlightTimeDivider;
    this.returnFlightTimeLayout = returnFlightTimeLayout;
    this.returnFlightTimeSlider = returnFlightTimeSlider;
    this.returnFlightTimeTitle = returnFlightTimeTitle;
    this.returnReturnSliderEnd = returnReturnSliderEnd;
    this.returnReturnSliderStart = returnReturnSliderStart;
    this.returnReturnTime = returnReturnTime;
    this.returnReturnTimeLayout = returnReturnTimeLayout;
    this.returnReturnTimeSlider = returnReturnTimeSlider;
    this.returnReturnTimeTitle = returnReturnTimeTitle;
    this.returnTitle = returnTitle;
    this.scrollView = scrollView;
    this.showButton = showButton;
    this.sort = sort;
    this.sortBarrier = sortBarrier;
    this.sortBtn = sortBtn;
    this.sortTitle = sortTitle;
    this.sortingDivider = sortingDivider;
    this.title = title;
    this.transferAirports = transferAirports;
    this.transferAirportsBarrier = transferAirportsBarrier;
    this.transferAirportsBtn = transferAirportsBtn;
    this.transferAirportsTitle = transferAirportsTitle;
    this.transferCountSlider = transferCountSlider;
    this.transferCountTitle = transferCountTitle;
    this.transferTime = transferTime;
    this.transferTimeDivider = transferTimeDivider;
    this.transferTimeLayout = transferTimeLayout;
    this.transferTimeSlider = transferTimeSlider;
    this.transferTimeTitle = transferTimeTitle;
    this.transferTitle = transferTitle;
    this.transferLayout = transferLayout;
  }

  /**
   * Satisfies ViewBinding with the covariant return type ConstraintLayout. A caller such as a
   * fragment can therefore use the result directly as its content view without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater builds no
   * LayoutParams from the root's layout attributes, so the returned root has none until it is
   * added to some container.
   */
  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent may be null and only serves as the source of the root's
   * LayoutParams during inflation.
   */
  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. LayoutInflater then returns the inflated root itself
    // rather than the parent, and that root is what bind needs. Passing the parent still lets the
    // inflater build LayoutParams from the root's layout attributes.
    View root = inflater.inflate(R.layout.ta_fragment_filters, parent, false);
    // Attaching happens only after inflation is done, by adding the root as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the same root object whether or not it was attached, so getRoot returns
    // that view in both cases.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout: a ConstraintLayout with every id below
   * somewhere under it. Each view is looked up in turn, and the local id always holds the id of
   * the latest lookup. When a lookup returns null, the block is left with id naming the view that
   * was not found.
   */
  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and reaches the
    // error path after the block.
    int id;
    // This labeled block is the single exit for every missing view. Any break jumps past the
    // return to the code that reports id, while running the block to its end always returns a
    // binding.
    missingId: {
      id = R.id.agencies;
      // findChildViewById is generic, so its result is cast to the declared local type at this
      // assignment. A view that has this id but a different class throws ClassCastException here
      // rather than reaching the null check.
      ConstraintLayout agencies = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under rootView. The break leaves id set
      // to the agencies id, so the message names it.
      if (agencies == null) {
        break missingId;
      }

      id = R.id.agenciesBarrier;
      Barrier agenciesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (agenciesBarrier == null) {
        break missingId;
      }

      id = R.id.agenciesCount;
      TextView agenciesCount = ViewBindings.findChildViewById(rootView, id);
      if (agenciesCount == null) {
        break missingId;
      }

      // Lookups run in a fixed order that is mostly alphabetical, and they stop at the first
      // failure. If both airlines and price were absent, the exception would name only airlines,
      // and fixing that would bring up price on the next run.
      id = R.id.airlines;
      ConstraintLayout airlines = ViewBindings.findChildViewById(rootView, id);
      if (airlines == null) {
        break missingId;
      }

      id = R.id.airlinesBarrier;
      Barrier airlinesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (airlinesBarrier == null) {
        break missingId;
      }

      id = R.id.airlinesCount;
      TextView airlinesCount = ViewBindings.findChildViewById(rootView, id);
      if (airlinesCount == null) {
        break missingId;
      }

      id = R.id.airlinesDivider;
      View airlinesDivider = ViewBindings.findChildViewById(rootView, id);
      if (airlinesDivider == null) {
        break missingId;
      }

      id = R.id.airports;
      ConstraintLayout airports = ViewBindings.findChildViewById(rootView, id);
      if (airports == null) {
        break missingId;
      }

      id = R.id.airportsBarrier;
      Barrier airportsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (airportsBarrier == null) {
        break missingId;
      }

      id = R.id.airportsCount;
      TextView airportsCount = ViewBindings.findChildViewById(rootView, id);
      if (airportsCount == null) {
        break missingId;
      }

      id = R.id.airportsDivider;
      View airportsDivider = ViewBindings.findChildViewById(rootView, id);
      if (airportsDivider == null) {
        break missingId;
      }

      // A LinearLayout is required here. A view of another container type under this id fails the
      // cast, even though it could hold the same children.
      id = R.id.departDepartureDaysLayout;
      LinearLayout departDepartureDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (departDepartureDaysLayout == null) {
        break missingId;
      }

      id = R.id.departDepartureTime;
      TextView departDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (departDepartureTime == null) {
        break missingId;
      }

      id = R.id.departDepartureTimeLayout;
      LinearLayout departDepartureTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (departDepartureTimeLayout == null) {
        break missingId;
      }

      // This lookup needs a RangeSlider. A plain Slider under this id would fail the cast, because
      // the two Material classes are separate types.
      id = R.id.departDepartureTimeSlider;
      RangeSlider departDepartureTimeSlider = ViewBindings.findChildViewById(rootView, id);
      if (departDepartureTimeSlider == null) {
        break missingId;
      }

      id = R.id.departDepartureTimeTitle;
      TextView departDepartureTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (departDepartureTimeTitle == null) {
        break missingId;
      }

      id = R.id.departDivider;
      View departDivider = ViewBindings.findChildViewById(rootView, id);
      if (departDivider == null) {
        break missingId;
      }

      id = R.id.departReturnSliderEnd;
      TextView departReturnSliderEnd = ViewBindings.findChildViewById(rootView, id);
      if (departReturnSliderEnd == null) {
        break missingId;
      }

      id = R.id.departReturnSliderStart;
      TextView departReturnSliderStart = ViewBindings.findChildViewById(rootView, id);
      if (departReturnSliderStart == null) {
        break missingId;
      }

      id = R.id.departReturnTime;
      TextView departReturnTime = ViewBindings.findChildViewById(rootView, id);
      if (departReturnTime == null) {
        break missingId;
      }

      id = R.id.departReturnTimeLayout;
      LinearLayout departReturnTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (departReturnTimeLayout == null) {
        break missingId;
      }

      id = R.id.departReturnTimeSlider;
      RangeSlider departReturnTimeSlider = ViewBindings.findChildViewById(rootView, id);
      if (departReturnTimeSlider == null) {
        break missingId;
      }

      id = R.id.departReturnTimeTitle;
      TextView departReturnTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (departReturnTimeTitle == null) {
        break missingId;
      }

      id = R.id.departTitle;
      TextView departTitle = ViewBindings.findChildViewById(rootView, id);
      if (departTitle == null) {
        break missingId;
      }

      id = R.id.departTransferCount;
      TextView departTransferCount = ViewBindings.findChildViewById(rootView, id);
      if (departTransferCount == null) {
        break missingId;
      }

      // The generic id divider is still looked up only beneath this root, so another layout using
      // the same name does not affect the result.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A drag handle declared under another id, or missing from the layout, ends bind here with
      // the dragHandle id in the message.
      id = R.id.dragHandle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.flightTime;
      TextView flightTime = ViewBindings.findChildViewById(rootView, id);
      if (flightTime == null) {
        break missingId;
      }

      id = R.id.flightTimeDivider;
      View flightTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (flightTimeDivider == null) {
        break missingId;
      }

      id = R.id.flightTimeLayout;
      LinearLayout flightTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightTimeLayout == null) {
        break missingId;
      }

      // A single-value Slider is required here. Declaring a RangeSlider under this id in the
      // layout would fail the cast.
      id = R.id.flightTimeSlider;
      Slider flightTimeSlider = ViewBindings.findChildViewById(rootView, id);
      if (flightTimeSlider == null) {
        break missingId;
      }

      id = R.id.flightTimeTitle;
      TextView flightTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (flightTimeTitle == null) {
        break missingId;
      }

      id = R.id.layover;
      TextView layover = ViewBindings.findChildViewById(rootView, id);
      if (layover == null) {
        break missingId;
      }

      id = R.id.layoverSwitch;
      MaterialSwitch layoverSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoverSwitch == null) {
        break missingId;
      }

      id = R.id.luggage;
      TextView luggage = ViewBindings.findChildViewById(rootView, id);
      if (luggage == null) {
        break missingId;
      }

      id = R.id.luggageDivider;
      View luggageDivider = ViewBindings.findChildViewById(rootView, id);
      if (luggageDivider == null) {
        break missingId;
      }

      id = R.id.luggageSwitch;
      MaterialSwitch luggageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (luggageSwitch == null) {
        break missingId;
      }

      id = R.id.noAirportChangeDivider;
      View noAirportChangeDivider = ViewBindings.findChildViewById(rootView, id);
      if (noAirportChangeDivider == null) {
        break missingId;
      }

      id = R.id.noAirportsChangeSwitch;
      MaterialSwitch noAirportsChangeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (noAirportsChangeSwitch == null) {
        break missingId;
      }

      id = R.id.noAirportsChangeTitle;
      TextView noAirportsChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noAirportsChangeTitle == null) {
        break missingId;
      }

      id = R.id.noNightTransferDivider;
      View noNightTransferDivider = ViewBindings.findChildViewById(rootView, id);
      if (noNightTransferDivider == null) {
        break missingId;
      }

      id = R.id.noNightTransferSwitch;
      MaterialSwitch noNightTransferSwitch = ViewBindings.findChildViewById(rootView, id);
      if (noNightTransferSwitch == null) {
        break missingId;
      }

      id = R.id.noNightTransferTitle;
      TextView noNightTransferTitle = ViewBindings.findChildViewById(rootView, id);
      if (noNightTransferTitle == null) {
        break missingId;
      }

      id = R.id.otherTitle;
      TextView otherTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherTitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // Same single-value Slider rule as flightTimeSlider. The binding hands the view over as
      // declared and applies no value range of its own.
      id = R.id.priceSlider;
      Slider priceSlider = ViewBindings.findChildViewById(rootView, id);
      if (priceSlider == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // The return block is a ConstraintLayout that bind finds and checks like any other child.
      // Views inside it, such as the return sliders below, are found by their own ids under the
      // same root, not through this container.
      id = R.id.returnBlock;
      ConstraintLayout returnBlock = ViewBindings.findChildViewById(rootView, id);
      if (returnBlock == null) {
        break missingId;
      }

      id = R.id.returnBlockDivider;
      View returnBlockDivider = ViewBindings.findChildViewById(rootView, id);
      if (returnBlockDivider == null) {
        break missingId;
      }

      id = R.id.returnDepartureDaysLayout;
      LinearLayout returnDepartureDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnDepartureDaysLayout == null) {
        break missingId;
      }

      id = R.id.returnDepartureDivider;
      View returnDepartureDivider = ViewBindings.findChildViewById(rootView, id);
      if (returnDepartureDivider == null) {
        break missingId;
      }

      id = R.id.returnDepartureTime;
      TextView returnDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (returnDepartureTime == null) {
        break missingId;
      }

      id = R.id.returnDepartureTimeLayout;
      LinearLayout returnDepartureTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnDepartureTimeLayout == null) {
        break missingId;
      }

      id = R.id.returnDepartureTimeSlider;
      RangeSlider returnDepartureTimeSlider = ViewBindings.findChildViewById(rootView, id);
      if (returnDepartureTimeSlider == null) {
        break missingId;
      }

      id = R.id.returnDepartureTimeTitle;
      TextView returnDepartureTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnDepartureTimeTitle == null) {
        break missingId;
      }

      id = R.id.returnFlightTime;
      TextView returnFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (returnFlightTime == null) {
        break missingId;
      }

      id = R.id.returnFlightTimeDivider;
      View returnFlightTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (returnFlightTimeDivider == null) {
        break missingId;
      }

      id = R.id.returnFlightTimeLayout;
      LinearLayout returnFlightTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnFlightTimeLayout == null) {
        break missingId;
      }

      id = R.id.returnFlightTimeSlider;
      Slider returnFlightTimeSlider = ViewBindings.findChildViewById(rootView, id);
      if (returnFlightTimeSlider == null) {
        break missingId;
      }

      id = R.id.returnFlightTimeTitle;
      TextView returnFlightTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnFlightTimeTitle == null) {
        break missingId;
      }

      id = R.id.returnReturnSliderEnd;
      TextView returnReturnSliderEnd = ViewBindings.findChildViewById(rootView, id);
      if (returnReturnSliderEnd == null) {
        break missingId;
      }

      id = R.id.returnReturnSliderStart;
      TextView returnReturnSliderStart = ViewBindings.findChildViewById(rootView, id);
      if (returnReturnSliderStart == null) {
        break missingId;
      }

      id = R.id.returnReturnTime;
      TextView returnReturnTime = ViewBindings.findChildViewById(rootView, id);
      if (returnReturnTime == null) {
        break missingId;
      }

      id = R.id.returnReturnTimeLayout;
      LinearLayout returnReturnTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnReturnTimeLayout == null) {
        break missingId;
      }

      // The last RangeSlider lookup. In this class exactly four fields use that type, all for
      // depart and return times, and each one is checked the same way.
      id = R.id.returnReturnTimeSlider;
      RangeSlider returnReturnTimeSlider = ViewBindings.findChildViewById(rootView, id);
      if (returnReturnTimeSlider == null) {
        break missingId;
      }

      id = R.id.returnReturnTimeTitle;
      TextView returnReturnTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnReturnTimeTitle == null) {
        break missingId;
      }

      id = R.id.returnTitle;
      TextView returnTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnTitle == null) {
        break missingId;
      }

      // The scroll container is required like every other view. A layout without a
      // NestedScrollView under this id cannot be bound at all.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // A button of another class under this id fails the cast to TAButton, even if it looks the
      // same on screen.
      id = R.id.showButton;
      TAButton showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.sort;
      ConstraintLayout sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sortBarrier;
      Barrier sortBarrier = ViewBindings.findChildViewById(rootView, id);
      if (sortBarrier == null) {
        break missingId;
      }

      id = R.id.sortBtn;
      TextView sortBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortBtn == null) {
        break missingId;
      }

      id = R.id.sortTitle;
      TextView sortTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      id = R.id.sortingDivider;
      View sortingDivider = ViewBindings.findChildViewById(rootView, id);
      if (sortingDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transferAirports;
      ConstraintLayout transferAirports = ViewBindings.findChildViewById(rootView, id);
      if (transferAirports == null) {
        break missingId;
      }

      id = R.id.transferAirportsBarrier;
      Barrier transferAirportsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (transferAirportsBarrier == null) {
        break missingId;
      }

      id = R.id.transferAirportsBtn;
      TextView transferAirportsBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferAirportsBtn == null) {
        break missingId;
      }

      id = R.id.transferAirportsTitle;
      TextView transferAirportsTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferAirportsTitle == null) {
        break missingId;
      }

      // Transfer count uses a single-value Slider, matching the price and flight time sliders
      // rather than the range sliders.
      id = R.id.transferCountSlider;
      Slider transferCountSlider = ViewBindings.findChildViewById(rootView, id);
      if (transferCountSlider == null) {
        break missingId;
      }

      id = R.id.transferCountTitle;
      TextView transferCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferCountTitle == null) {
        break missingId;
      }

      id = R.id.transferTime;
      TextView transferTime = ViewBindings.findChildViewById(rootView, id);
      if (transferTime == null) {
        break missingId;
      }

      id = R.id.transferTimeDivider;
      View transferTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (transferTimeDivider == null) {
        break missingId;
      }

      id = R.id.transferTimeLayout;
      LinearLayout transferTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferTimeLayout == null) {
        break missingId;
      }

      id = R.id.transferTimeSlider;
      Slider transferTimeSlider = ViewBindings.findChildViewById(rootView, id);
      if (transferTimeSlider == null) {
        break missingId;
      }

      id = R.id.transferTimeTitle;
      TextView transferTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferTimeTitle == null) {
        break missingId;
      }

      id = R.id.transferTitle;
      TextView transferTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferTitle == null) {
        break missingId;
      }

      // The resource id is spelled transferlayout, with a lower-case l. Renaming the field does
      // not change which view is found, but renaming the id in the layout does.
      id = R.id.transferlayout;
      LinearLayout transferLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferLayout == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast of rootView is applied last, so a
      // root that is not a ConstraintLayout fails here with ClassCastException even when all the
      // children were found. The arguments must match the constructor's parameter order one for
      // one.
      return new FragmentFiltersBinding((ConstraintLayout) rootView, agencies, agenciesBarrier,
          agenciesCount, airlines, airlinesBarrier, airlinesCount, airlinesDivider, airports,
          airportsBarrier, airportsCount, airportsDivider, departDepartureDaysLayout,
          departDepartureTime, departDepartureTimeLayout, departDepartureTimeSlider,
          departDepartureTimeTitle, departDivider, departReturnSliderEnd, departReturnSliderStart,
          departReturnTime, departReturnTimeLayout, departReturnTimeSlider, departReturnTimeTitle,
          departTitle, departTransferCount, divider, dragHandle, flightTime, flightTimeDivider,
          flightTimeLayout, flightTimeSlider, flightTimeTitle, layover, layoverSwitch, luggage,
          luggageDivider, luggageSwitch, noAirportChangeDivider, noAirportsChangeSwitch,
          noAirportsChangeTitle, noNightTransferDivider, noNightTransferSwitch, noNightTransferTitle,
          otherTitle, price, priceLayout, priceSlider, priceTitle, reset, returnBlock,
          returnBlockDivider, returnDepartureDaysLayout, returnDepartureDivider, returnDepartureTime,
          returnDepartureTimeLayout, returnDepartureTimeSlider, returnDepartureTimeTitle,
          returnFlightTime, returnFlightTimeDivider, returnFlightTimeLayout, returnFlightTimeSlider,
          returnFlightTimeTitle, returnReturnSliderEnd, returnReturnSliderStart, returnReturnTime,
          returnReturnTimeLayout, returnReturnTimeSlider, returnReturnTimeTitle, returnTitle,
          scrollView, showButton, sort, sortBarrier, sortBtn, sortTitle, sortingDivider, title,
          transferAirports, transferAirportsBarrier, transferAirportsBtn, transferAirportsTitle,
          transferCountSlider, transferCountTitle, transferTime, transferTimeDivider,
          transferTimeLayout, transferTimeSlider, transferTimeTitle, transferTitle,
          transferLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, so a missing priceSlider produces a name ending in id/priceSlider,
    // which is easier to read in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal the absent view. Any layout resource under this
    // name that lacks one of these ids, including a qualified variant of it, fails at bind time
    // rather than later, when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
