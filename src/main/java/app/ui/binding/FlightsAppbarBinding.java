/*
 * Binds the flights app bar, whose layout is inflated straight into a caller-supplied parent
 * rather than returned as a new root. The single inflate method attaches the layout to parent and
 * then binds parent itself, so rootView is that parent and every child is searched for beneath it.
 * bind resolves nine ids in a fixed chain and throws NullPointerException naming the first absent
 * one. rootView is kept as a plain View, so no root cast can fail.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.TAButton;

public final class FlightsAppbarBinding implements ViewBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout btnLayout;
    @NonNull
    public final TAButton chartsButton;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView favoriteButton;
    @NonNull
    public final TAButton filtersButton;
    @NonNull
    public final TAButton filtersButtonDisabled;
    /**
     * After inflate this is the parent passed in, not a view taken from the layout.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    private FlightsAppbarBinding(@NonNull View rootView, @NonNull ImageView backButton, @NonNull LinearLayout btnLayout, @NonNull TAButton chartsButton, @NonNull View divider, @NonNull ImageView favoriteButton, @NonNull TAButton filtersButton, @NonNull TAButton filtersButtonDisabled, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnLayout = btnLayout;
        this.chartsButton = chartsButton;
        this.divider = divider;
        this.favoriteButton = favoriteButton;
        this.filtersButton = filtersButton;
        this.filtersButtonDisabled = filtersButtonDisabled;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Unlike a detached inflate, this requires a parent, because the layout is always attached to
     * it.
     */
    @NonNull
    public static FlightsAppbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This explicit check throws a NullPointerException naming parent before the inflater
        // runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the views exist under parent before bind
        // searches it. The returned view is discarded because parent is what gets bound.
        inflater.inflate(R.layout.ta_view_flights_appbar, parent);
        return bind(parent);
    }

    @NonNull
    public static FlightsAppbarBinding bind(@NonNull View rootView) {
        // Lookup order: backBtn, btnLayout, chartsBtn, divider, favoriteBtn, filtersBtn,
        // filtersBtnDisabled, subTitile, titile. id is reassigned before each lookup, so the
        // failure message names the one that returned null.
        int id = R.id.backBtn;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.btnLayout;
            LinearLayout btnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnLayout != null) {
                id = R.id.chartsBtn;
                TAButton chartsButton = (TAButton) ViewBindings.findChildViewById(rootView, id);
                if (chartsButton != null) {
                    id = R.id.divider;
                    // No cast here, so a view of any type with this id is accepted as the divider.
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = R.id.favoriteBtn;
                        ImageView favoriteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (favoriteButton != null) {
                            id = R.id.filtersBtn;
                            TAButton filtersButton = (TAButton) ViewBindings.findChildViewById(rootView, id);
                            if (filtersButton != null) {
                                // Both the enabled and the disabled filter buttons are required;
                                // binding fails if either id is absent.
                                id = R.id.filtersBtnDisabled;
                                TAButton filtersButtonDisabled = (TAButton) ViewBindings.findChildViewById(rootView, id);
                                if (filtersButtonDisabled != null) {
                                    // The subtitle field binds the id subTitile and the title
                                    // field binds titile, so changes to those layout ids must be
                                    // mirrored in these constants.
                                    id = R.id.subTitile;
                                    TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (subtitle != null) {
                                        id = R.id.titile;
                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (title != null) {
                                            return new FlightsAppbarBinding(rootView, backButton, btnLayout, chartsButton, divider, favoriteButton, filtersButton, filtersButtonDisabled, subtitle, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to filtersBtn is present but filtersBtnDisabled is not, id
        // holds R.id.filtersBtnDisabled and that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
