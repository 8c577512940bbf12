/*
 * Inflates a currency list row and keeps its ConstraintLayout root plus a radio button, a title
 * and a subtitle. bind resolves the three children in a fixed order (radio button, subtitle,
 * title). The holder is created only once all three are found; otherwise a NullPointerException
 * names the first id that was missing.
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

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.welvono.sdk.R;

public final class CurrencyItemBinding implements ViewBinding {
    @NonNull
    public final MaterialRadioButton radioButton;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    private CurrencyItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialRadioButton radioButton, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurrencyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the row joins parent below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.ta_item_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurrencyItemBinding bind(@NonNull View rootView) {
        // The lookup order decides which id the error names when several are missing. For example,
        // with both subtitle and title absent, the search stops at R.id.subtitle and only subtitle
        // appears in the message.
        int id = R.id.checkbox;
        MaterialRadioButton radioButton = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
        if (radioButton != null) {
            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    return new CurrencyItemBinding((ConstraintLayout) rootView, radioButton, subtitle, title);
                }
            }
        }
        // Reached when any lookup returned null; id still holds that lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
