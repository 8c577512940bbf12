/*
 * Inflates a ticket card and binds its ConstraintLayout root together with eleven children: a
 * material card, an airlines text, four info texts, three logo images and two skeleton
 * placeholders. inflate produces the detached or attached row and hands it to bind, which walks
 * the ids in a fixed chain. bind constructs the holder only after every id resolves; a missing id
 * stops the chain and raises a NullPointerException carrying that id's resource name. A returned
 * binding therefore never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.card.MaterialCardView;
import com.welvono.sdk.R;

public final class TicketCardBinding2 implements ViewBinding {
    @NonNull
    public final TextView airlines;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final SkeletonLayout imageSkeleton;
    @NonNull
    public final TextView info1;
    @NonNull
    public final TextView info2;
    @NonNull
    public final TextView info3;
    @NonNull
    public final TextView info4;
    @NonNull
    public final ImageView logo1;
    @NonNull
    public final ImageView logo2;
    @NonNull
    public final ImageView logo3;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SkeletonLayout skeleton;

    /**
     * Several parameters share a type, so a swapped argument would still compile. Parameter order
     * must match the call in bind.
     */
    private TicketCardBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView airlines, @NonNull MaterialCardView card, @NonNull SkeletonLayout imageSkeleton, @NonNull TextView info1, @NonNull TextView info2, @NonNull TextView info3, @NonNull TextView info4, @NonNull ImageView logo1, @NonNull ImageView logo2, @NonNull ImageView logo3, @NonNull SkeletonLayout skeleton) {
        this.rootView = rootView;
        this.airlines = airlines;
        this.card = card;
        this.imageSkeleton = imageSkeleton;
        this.info1 = info1;
        this.info2 = info2;
        this.info3 = info3;
        this.info4 = info4;
        this.logo1 = logo1;
        this.logo2 = logo2;
        this.logo3 = logo3;
        this.skeleton = skeleton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TicketCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent here only supplies layout params. Attaching happens through addView when
        // attachToParent is true, which therefore requires parent to be non-null.
        View root = inflater.inflate(R.layout.ta_view_card_ticket_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketCardBinding2 bind(@NonNull View rootView) {
        // Lookup order: airlines, card, imageSkeleton, info1 to info4, logo1 to logo3, skeleton.
        // id is updated before each call, so it always names the current target.
        int id = R.id.airlines;
        TextView airlines = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (airlines != null) {
            id = R.id.card;
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (card != null) {
                id = R.id.imageSkeleton;
                SkeletonLayout imageSkeleton = (SkeletonLayout) ViewBindings.findChildViewById(rootView, id);
                if (imageSkeleton != null) {
                    // Example: with airlines, card and imageSkeleton present but info1 and info3
                    // missing, the chain stops at info1 and the error names info1 only.
                    id = R.id.info1;
                    TextView info1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (info1 != null) {
                        id = R.id.info2;
                        TextView info2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (info2 != null) {
                            id = R.id.info3;
                            TextView info3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (info3 != null) {
                                id = R.id.info4;
                                TextView info4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (info4 != null) {
                                    id = R.id.logo1;
                                    ImageView logo1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (logo1 != null) {
                                        id = R.id.logo2;
                                        ImageView logo2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (logo2 != null) {
                                            id = R.id.logo3;
                                            ImageView logo3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (logo3 != null) {
                                                // skeleton is the last lookup, so its absence is
                                                // reported only when all ten other views were found.
                                                id = R.id.skeleton;
                                                SkeletonLayout skeleton = (SkeletonLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (skeleton != null) {
                                                    // The root cast runs only after all lookups succeed;
                                                    // a root that is not a ConstraintLayout throws
                                                    // ClassCastException instead of the missing-view
                                                    // error.
                                                    return new TicketCardBinding2((ConstraintLayout) rootView, airlines, card, imageSkeleton, info1, info2, info3, info4, logo1, logo2, logo3, skeleton);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // At this point id is the one whose lookup returned null; getResourceName turns it into
        // its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
