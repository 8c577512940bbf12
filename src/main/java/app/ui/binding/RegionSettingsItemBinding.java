/*
 * Binds the ta_item_region_settings layout, a ConstraintLayout root with an ImageView and two
 * TextViews, to an immutable holder. inflate optionally attaches the root and then delegates to
 * bind. bind resolves the children by ID in the order chevron, preview, title, throwing a
 * NullPointerException with the resource name of the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvono.sdk.R;

public final class RegionSettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView preview;

  @NonNull
  public final TextView title;

  private RegionSettingsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull TextView preview, @NonNull TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.preview = preview;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is added below only on request; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ta_item_region_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionSettingsItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: with chevron present and preview missing, the break leaves id at R.id.preview, so
    // that name is reported and title is never looked up.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout and throws ClassCastException for any other class.
      return new RegionSettingsItemBinding((ConstraintLayout) rootView, chevron, preview, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
