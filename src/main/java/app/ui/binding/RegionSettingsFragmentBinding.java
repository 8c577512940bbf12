/*
 * Binds the ta_fragment_region_settings screen: a ConstraintLayout root with two divider views, a
 * RecyclerView named settings, a subtitle TextView and a MaterialToolbar. inflate builds the tree
 * and defers to bind, which resolves each child by id in a fixed order and builds the binding only
 * once all five are found. A missing child stops the process with a NullPointerException naming
 * its resource, so a returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.welvono.sdk.R;

public final class RegionSettingsFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View appBarDivider;

  public final View divider;

  public final RecyclerView settings;

  public final TextView subtitle;

  public final MaterialToolbar toolbar;

  private RegionSettingsFragmentBinding(ConstraintLayout rootView,
      View appBarDivider, View divider, RecyclerView settings,
      TextView subtitle, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarDivider = appBarDivider;
    this.divider = divider;
    this.settings = settings;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RegionSettingsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always happens detached; when attachToParent is true the root is added to parent
   * afterwards, which throws if parent is null.
   */
  public static RegionSettingsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ta_fragment_region_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegionSettingsFragmentBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The check order, appBarDivider then divider, settings, subtitle and toolbar, decides which
    // id is reported when several views are absent: only the first one found missing appears in
    // the message.
    missingId: {
      id = R.id.appBarDivider;
      View appBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (appBarDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.settings;
      RecyclerView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup succeeds, so a wrongly typed
      // root surfaces as ClassCastException.
      return new RegionSettingsFragmentBinding((ConstraintLayout) rootView, appBarDivider, divider,
          settings, subtitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
