/*
 * Binds the icon, loader and text that the main input view places inside itself. Because the
 * layout merges into its host, inflate adds the views straight into parent and then binds parent.
 * getRoot therefore returns the host view, not a new one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvono.sdk.R;

/**
 * The views of TaMainInputView: an icon, a loader shown in its place and the text.
 */
public final class MainInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text;

  private MainInputBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull ProgressBar progress, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are added to parent, which becomes the root.
   */
  @NonNull
  public static MainInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked at run time despite the annotation, since a merge layout cannot be inflated without
    // a parent to receive its views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches, which a merge layout requires. Calling
    // this twice on the same parent adds a second set of children.
    inflater.inflate(R.layout.ta_view_main_input, parent);
    return bind(parent);
  }

  @NonNull
  public static MainInputBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Unlike the row bindings, no cast is made here, so any view holding the three children can
      // serve as root.
      return new MainInputBinding(rootView, icon, progress, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
