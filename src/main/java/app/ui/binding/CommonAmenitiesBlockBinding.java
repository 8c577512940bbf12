/*
 * Inflates the amenities block layout and holds typed references to its LinearLayout root, an
 * inner info LinearLayout and a title TextView. Both inflate overloads end in bind, which looks up
 * each required child by id and builds the holder only when every lookup succeeds. If a lookup
 * fails, bind throws instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvono.sdk.R;

public final class CommonAmenitiesBlockBinding implements ViewBinding {
    @NonNull
    public final LinearLayout infoBlock;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleText;

    private CommonAmenitiesBlockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout infoBlock, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.infoBlock = infoBlock;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommonAmenitiesBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached for
        // the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonAmenitiesBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params here.
        // Attaching is done by addView below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.ta_view_common_amenities_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonAmenitiesBlockBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it holds the first id not found. For
        // example, with info_block present and title_text_view absent, the message names
        // title_text_view.
        int id = R.id.info_block;
        LinearLayout infoBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (infoBlock != null) {
            id = R.id.title_text_view;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                return new CommonAmenitiesBlockBinding((LinearLayout) rootView, infoBlock, titleText);
            }
        }
        // getResourceName gives the full package:type/entry form, which pinpoints the missing view
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
