/*
 * Wraps a month item layout whose root is itself a single TextView, so bind only checks for null
 * and casts the given view.
 */
package ru.dornevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.dornevia.calendar.R;

public final class CalendarItemMonthBinding implements ViewBinding {
  private final TextView rootView;

  private CalendarItemMonthBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static CalendarItemMonthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarItemMonthBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view. The view is added below only when asked, so passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.calendar_item_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalendarItemMonthBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CalendarItemMonthBinding((TextView) rootView);
  }
}
