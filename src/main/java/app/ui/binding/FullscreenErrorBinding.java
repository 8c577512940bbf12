/*
 * Binds a fullscreen error panel made of an image, a title, a subtitle and a retry button,
 * inflated directly into a given parent. inflate attaches the layout to parent and then binds
 * parent, so getRoot returns that parent. bind requires all four children and throws, naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.TAButton;

public final class FullscreenErrorBinding implements ViewBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TAButton retryButton;
    /**
     * Held as a plain View, so bind accepts any root type without a cast.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    private FullscreenErrorBinding(@NonNull View rootView, @NonNull ImageView image, @NonNull TAButton retryButton, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.retryButton = retryButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * There is no detached variant; the caller must supply the container.
     */
    @NonNull
    public static FullscreenErrorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching during inflation makes the new views findable under parent before bind runs.
        inflater.inflate(R.layout.ta_view_fullscreen_error, parent);
        return bind(parent);
    }

    @NonNull
    public static FullscreenErrorBinding bind(@NonNull View rootView) {
        // Checked in the order image, retryBtn, subtitle, title. For example, a layout lacking
        // retryBtn fails with a message naming retryBtn even if subtitle is also absent.
        int id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.retryBtn;
            // Looked up as retryBtn and cast to TAButton; a view of another type under that id
            // throws ClassCastException.
            TAButton retryButton = (TAButton) ViewBindings.findChildViewById(rootView, id);
            if (retryButton != null) {
                id = R.id.subtitle;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        return new FullscreenErrorBinding(rootView, image, retryButton, subtitle, title);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
