/*
 * Wraps the loader layout, which is merged into a supplied parent. The binding therefore holds
 * only that parent as its root and exposes no child views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvono.sdk.R;

/**
 * The loader's content, added to AnimatedLoaderView itself; the binding looks up no view.
 */
public final class AnimatedLoaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AnimatedLoaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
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
  public static AnimatedLoaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check stays despite the NonNull annotation, because the annotation is not enforced at
    // run time and inflating a merge layout needs a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ta_view_animated_loader, parent);
    return bind(parent);
  }

  @NonNull
  public static AnimatedLoaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens, so bind succeeds for any non-null view.
    return new AnimatedLoaderBinding(rootView);
  }
}
