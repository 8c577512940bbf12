/*
 * Binds the year selector layout: a LinearLayout root with next and previous arrow images and a
 * TextSwitcher. Both inflate overloads end in bind, which looks up the three children by ID in the
 * order next arrow, previous arrow, switcher and throws on the first one absent. Otherwise it
 * casts the root and returns a binding that holds direct references to the views.
 */
package ru.dornevia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dornevia.calendar.R;

public final class CalendarYearSelectionViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView arrowNext;

  public final ImageView arrowPrev;

  public final TextSwitcher textSwitcher;

  private CalendarYearSelectionViewBinding(LinearLayout rootView, ImageView arrowNext,
      ImageView arrowPrev, TextSwitcher textSwitcher) {
    this.rootView = rootView;
    this.arrowNext = arrowNext;
    this.arrowPrev = arrowPrev;
    this.textSwitcher = textSwitcher;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CalendarYearSelectionViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarYearSelectionViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, so the parent only shapes its layout parameters. The
    // one-argument overload passes a null parent and false, giving a view with no parent.
    View root = inflater.inflate(R.layout.calendar_year_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalendarYearSelectionViewBinding bind(View rootView) {
    int id;
    // If arrow_next is missing, id still holds R.id.arrow_next when control leaves the block, so
    // the message uses its resource name and arrow_prev is never looked up.
    missingId: {
      id = R.id.arrow_next;
      ImageView arrowNext = ViewBindings.findChildViewById(rootView, id);
      if (arrowNext == null) {
        break missingId;
      }

      id = R.id.arrow_prev;
      ImageView arrowPrev = ViewBindings.findChildViewById(rootView, id);
      if (arrowPrev == null) {
        break missingId;
      }

      id = R.id.text_switcher;
      TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      return new CalendarYearSelectionViewBinding((LinearLayout) rootView, arrowNext, arrowPrev,
          textSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
