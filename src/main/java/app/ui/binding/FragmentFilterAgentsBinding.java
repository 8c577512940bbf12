/*
 * Holds direct references to the children of the ta_fragment_filter_agents layout: a drag handle,
 * a title, two plain dividers, a RecyclerView and a TAButton, all under a ConstraintLayout root.
 * Both inflate overloads end in bind, which can also be called on a view inflated elsewhere. bind
 * resolves each child once by id, so callers read public final fields instead of repeating
 * lookups. It stops with the resource name of the first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.TAButton;

/**
 * The private constructor leaves bind as the only way to build an instance, so every instance has
 * all six child fields non-null.
 */
public final class FragmentFilterAgentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView agentsList;

  @NonNull
  public final View divider;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final TAButton selectBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleDivider;

  private FragmentFilterAgentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView agentsList, @NonNull View divider,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull TAButton selectBtn,
      @NonNull TextView title, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.agentsList = agentsList;
    this.divider = divider;
    this.dragHandle = dragHandle;
    this.selectBtn = selectBtn;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterAgentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterAgentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is what bind needs; parent is still passed so the root's layout attributes are
    // resolved against it. parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.ta_fragment_filter_agents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterAgentsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.agentsList;
      RecyclerView agentsList = ViewBindings.findChildViewById(rootView, id);
      if (agentsList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      TAButton selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      return new FragmentFilterAgentsBinding((ConstraintLayout) rootView, agentsList, divider,
          dragHandle, selectBtn, title, titleDivider);
    }
    // Only reached through a break, so id still holds the lookup that failed; e.g. with divider
    // and title both absent, the search stops at divider and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
