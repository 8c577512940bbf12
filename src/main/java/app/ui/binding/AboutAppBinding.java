/*
 * Holds typed references to the views of the about layout, so callers reach them without lookups.
 * inflate builds the layout and hands its root to bind. bind finds each required child by id and
 * either returns a binding holding all of them or throws, naming the first one that is absent. As
 * a result, every public field is non-null once a binding exists, and the root is kept private
 * behind getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.TAButton;

/**
 * The about screen: toolbar, app icon, name, version, description and the button that opens the site.
 */
public final class AboutAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TAButton openSite;

  private AboutAppBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView title, @NonNull TextView subtitle, @NonNull LinearLayout infoLayout, @NonNull ImageView icon, @NonNull TextView description, @NonNull TAButton openSite) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.title = title;
    this.subtitle = subtitle;
    this.infoLayout = infoLayout;
    this.icon = icon;
    this.description = description;
    this.openSite = openSite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static AboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the new root itself rather than parent, which is
    // what bind needs. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.ta_fragment_about_app, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutAppBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Any break out of this block skips the return and falls through to the throw below, with id
    // still holding the id that was just looked up.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.openSite;
      TAButton openSite = ViewBindings.findChildViewById(rootView, id);
      if (openSite == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AboutAppBinding((ConstraintLayout) rootView, toolbar, title, subtitle, infoLayout, icon, description, openSite);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing title gives a
    // message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
