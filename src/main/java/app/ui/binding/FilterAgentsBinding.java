/*
 * Inflates a filter row with a checkbox and a title inside a ConstraintLayout and binds both by
 * id. bind checks the checkbox first, then the title. If either is missing it throws, naming
 * whichever it failed to find first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.welvono.sdk.R;

public final class FilterAgentsBinding implements ViewBinding {
    @NonNull
    public final MaterialCheckBox checkbox;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView title;

    private FilterAgentsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox checkbox, @NonNull TextView title) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FilterAgentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached variant: no parent, so the caller must add the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterAgentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params during inflation; attachToParent decides separately
        // whether addView runs.
        View root = inflater.inflate(R.layout.ta_item_filter_agents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterAgentsBinding bind(@NonNull View rootView) {
        // Order matters for the error: if both views are missing, the message names checkbox,
        // because the search stops at the first null.
        int id = R.id.checkbox;
        MaterialCheckBox checkbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkbox != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // Arguments follow the order checkbox, then title. The root must be a
                // ConstraintLayout, or the cast throws ClassCastException.
                return new FilterAgentsBinding((ConstraintLayout) rootView, checkbox, title);
            }
        }
        // id holds the lookup that failed, so the message carries that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
