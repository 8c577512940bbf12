/*
 * Binds the other screen's layout: a back button, an AnimatedLoaderView, an AppBarLayout stored as
 * toolbar, and a WebView. inflate builds the tree and calls bind. bind checks the four views in
 * the order back button, loader, toolbar, web view, and throws for the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.AnimatedLoaderView;

public final class OtherFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final AnimatedLoaderView loader;

    /**
     * Typed as AppBarLayout even though the field is named toolbar, so callers get the app bar
     * container rather than a Toolbar.
     */
    @NonNull
    public final AppBarLayout toolbar;

    @NonNull
    public final WebView webView;

    /**
     * Private, so a binding exists only when all four views were found.
     */
    private OtherFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
            @NonNull AnimatedLoaderView loader, @NonNull AppBarLayout toolbar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.loader = loader;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, using parent for layout params; attaching afterwards requires parent
        // to be non-null.
        View root = inflater.inflate(R.layout.ta_fragment_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: if loader is present but the web view is missing, id ends as R.id.web_view and
        // the message names that resource.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.loader;
            AnimatedLoaderView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The layout id is web_view while the field is webView, so renaming one does not carry
            // over to the other.
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only after every lookup returned a view; the root must be a ConstraintLayout
            // for the cast.
            return new OtherFragmentBinding((ConstraintLayout) rootView, backBtn, loader, toolbar,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
