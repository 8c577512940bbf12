/*
 * Binds the calendar's main layout: a RelativeLayout root holding the days bar, the recycler list
 * and the year selector. Callers either inflate the layout, optionally adding it to a parent, or
 * pass an existing root to bind. Both paths end in bind, which finds all three children by ID
 * before building the binding. If any child is missing, no binding is built and a
 * NullPointerException names the missing ID.
 */
package ru.dornevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dornevia.calendar.DaysBarView;
import ru.dornevia.calendar.R;
import ru.dornevia.calendar.YearSelectionView;

public final class CalendarViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final DaysBarView calendarDaysBarView;

  public final RecyclerView calendarRecyclerView;

  public final YearSelectionView calendarYearSelectionView;

  private CalendarViewBinding(RelativeLayout rootView, DaysBarView calendarDaysBarView,
      RecyclerView calendarRecyclerView, YearSelectionView calendarYearSelectionView) {
    this.rootView = rootView;
    this.calendarDaysBarView = calendarDaysBarView;
    this.calendarRecyclerView = calendarRecyclerView;
    this.calendarYearSelectionView = calendarYearSelectionView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CalendarViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. Adding the view to it
    // happens below, and asking for that with a null parent throws from addView.
    View root = inflater.inflate(R.layout.calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalendarViewBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child, and the
    // children after it are not searched.
    missingId: {
      id = R.id.calendar_days_bar_view;
      DaysBarView calendarDaysBarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDaysBarView == null) {
        break missingId;
      }

      id = R.id.calendar_recycler_view;
      RecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.calendar_year_selection_view;
      YearSelectionView calendarYearSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (calendarYearSelectionView == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all three children were found.
      return new CalendarViewBinding((RelativeLayout) rootView, calendarDaysBarView,
          calendarRecyclerView, calendarYearSelectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
