/*
 * Inflates the country list placeholder layout, whose root is a ConstraintLayout, and exposes the
 * SkeletonLayout inside it. inflate hands the new root to bind, which requires the skeleton child
 * and throws a NullPointerException naming its id when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.welvono.sdk.R;

public final class CountryListSkeletonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SkeletonLayout skeleton;

    private CountryListSkeletonBinding(@NonNull ConstraintLayout rootView, @NonNull SkeletonLayout skeleton) {
        this.rootView = rootView;
        this.skeleton = skeleton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CountryListSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached shortcut: there is no parent, so the root keeps only its own layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryListSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout's own top view
        // rather than parent. The ConstraintLayout cast in bind relies on that.
        View root = inflater.inflate(R.layout.ta_view_country_list_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountryListSkeletonBinding bind(@NonNull View rootView) {
        int id = R.id.skeleton;
        // Binding stops in two cases: a missing child throws NullPointerException, and a rootView
        // that is not a ConstraintLayout fails the cast below with ClassCastException.
        SkeletonLayout skeleton = (SkeletonLayout) ViewBindings.findChildViewById(rootView, id);
        if (skeleton != null) {
            return new CountryListSkeletonBinding((ConstraintLayout) rootView, skeleton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
