/*
 * Wraps the banner row layout, whose root FrameLayout is its only bound view. inflate creates it,
 * and bind only checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvono.sdk.R;

/**
 * A row whose root holds the ad banner view added at creation.
 */
public final class AppodealBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AppodealBannerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppodealBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppodealBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the FrameLayout root comes back rather than parent, and bind then
    // casts it.
    View root = inflater.inflate(R.layout.ta_item_appodeal_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppodealBannerBinding bind(@NonNull View rootView) {
    // bind looks up no children, so the only failures are a null root, caught here, or a root that
    // is not a FrameLayout, caught at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppodealBannerBinding((FrameLayout) rootView);
  }
}
