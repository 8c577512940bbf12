/*
 * Binds the seven day labels of a days-bar layout whose views are placed straight into a
 * caller-supplied parent rather than under a root of their own. inflate adds the layout's views
 * into the parent and then hands the parent to bind. bind looks up each label by ID and either
 * builds the binding or throws, naming the first label it could not find. The binding keeps only
 * the root and the seven views found at bind time.
 */
package ru.dornevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dornevia.calendar.R;

public final class CalendarDaysBarViewBinding implements ViewBinding {
  private final View rootView;

  public final TextView day1;

  public final TextView day2;

  public final TextView day3;

  public final TextView day4;

  public final TextView day5;

  public final TextView day6;

  public final TextView day7;

  private CalendarDaysBarViewBinding(View rootView, TextView day1, TextView day2, TextView day3,
      TextView day4, TextView day5, TextView day6, TextView day7) {
    this.rootView = rootView;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the layout's views go directly into it. The two-argument
   * inflate attaches them, and the parent itself becomes the binding's root.
   */
  public static CalendarDaysBarViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.calendar_days_bar_view, parent);
    return bind(parent);
  }

  public static CalendarDaysBarViewBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing view. For example, if day_1 and day_2 exist but day_3 does not, the
    // exception names day_3 and day_4 to day_7 are never looked up.
    missingId: {
      id = R.id.day_1;
      TextView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day_2;
      TextView day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day_3;
      TextView day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day_4;
      TextView day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day_5;
      TextView day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day_6;
      TextView day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day_7;
      TextView day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      return new CalendarDaysBarViewBinding(rootView, day1, day2, day3, day4, day5, day6, day7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
