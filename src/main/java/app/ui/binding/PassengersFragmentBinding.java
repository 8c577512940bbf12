/*
 * Gives typed access to the eleven required views of the passengers layout: three
 * PassengersCountView fields, two MaterialRadioButton fields, a RadioGroup, a TAButton, two
 * TextViews, an ImageView and a divider View. inflate creates the tree and hands its root to bind.
 * bind finds the views in alphabetical id order and throws for the first one missing. The private
 * constructor is called only when all eleven are found, so every field of a returned binding is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.PassengersCountView;
import com.welvono.sdk.internal.ui.views.TAButton;

public final class PassengersFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * adults, babies and children share the PassengersCountView type, so swapping their positions
     * in a constructor call would still compile.
     */
    @NonNull
    public final PassengersCountView adults;

    @NonNull
    public final PassengersCountView babies;

    /**
     * business and economy are both MaterialRadioButton, so they too can be swapped in a
     * constructor call without a compile error.
     */
    @NonNull
    public final MaterialRadioButton business;

    @NonNull
    public final PassengersCountView children;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialRadioButton economy;

    @NonNull
    public final ImageView grapple;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TAButton selectButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView typeTitle;

    /**
     * Private; it takes the views in the same alphabetical order that bind finds them and assigns
     * each to the field of the same name.
     */
    private PassengersFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull PassengersCountView adults, @NonNull PassengersCountView babies,
            @NonNull MaterialRadioButton business, @NonNull PassengersCountView children,
            @NonNull View divider, @NonNull MaterialRadioButton economy, @NonNull ImageView grapple,
            @NonNull RadioGroup radioGroup, @NonNull TAButton selectButton, @NonNull TextView title,
            @NonNull TextView typeTitle) {
        this.rootView = rootView;
        this.adults = adults;
        this.babies = babies;
        this.business = business;
        this.children = children;
        this.divider = divider;
        this.economy = economy;
        this.grapple = grapple;
        this.radioGroup = radioGroup;
        this.selectButton = selectButton;
        this.title = title;
        this.typeTitle = typeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PassengersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PassengersFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params. addView then
        // attaches the view when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.ta_fragment_passengers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PassengersFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: if adults, babies and business are found but children is missing, id is
        // R.id.children when the block is left, and divider through typeTitle are never looked up.
        missingId: {
            id = R.id.adults;
            PassengersCountView adults = ViewBindings.findChildViewById(rootView, id);
            if (adults == null) {
                break missingId;
            }

            id = R.id.babies;
            PassengersCountView babies = ViewBindings.findChildViewById(rootView, id);
            if (babies == null) {
                break missingId;
            }

            id = R.id.business;
            MaterialRadioButton business = ViewBindings.findChildViewById(rootView, id);
            if (business == null) {
                break missingId;
            }

            id = R.id.children;
            PassengersCountView children = ViewBindings.findChildViewById(rootView, id);
            if (children == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.economy;
            MaterialRadioButton economy = ViewBindings.findChildViewById(rootView, id);
            if (economy == null) {
                break missingId;
            }

            id = R.id.grapple;
            ImageView grapple = ViewBindings.findChildViewById(rootView, id);
            if (grapple == null) {
                break missingId;
            }

            // radioGroup is found by its own lookup; the binding holds it and the two buttons as
            // independent fields.
            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.selectButton;
            TAButton selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.typeTitle;
            TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
            if (typeTitle == null) {
                break missingId;
            }

            // Runs only after all eleven lookups succeeded. The root is cast to ConstraintLayout
            // here, so a root of another type fails with ClassCastException instead of the
            // missing-view message.
            return new PassengersFragmentBinding((ConstraintLayout) rootView, adults, babies,
                    business, children, divider, economy, grapple, radioGroup, selectButton, title,
                    typeTitle);
        }
        // Converts whichever id was current at the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
