/*
 * Binds a layout whose root is a FragmentContainerView and which exposes no child fields; the
 * binding carries only that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.welvono.sdk.R;

public final class ResultSelectionBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  private ResultSelectionBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated from R.layout.ta_activity_result_selection_sdk. The parent, if any, only supplies
    // layout params, and attaching is done by addView.
    View root = inflater.inflate(R.layout.ta_activity_result_selection_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultSelectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen, so the cast is the only check; a root of another type throws
    // ClassCastException.
    return new ResultSelectionBinding((FragmentContainerView) rootView);
  }
}
