/*
 * Gives typed access to every view of the large info layout, from the header picture down to the
 * closing paragraph. The five step rows share one shape: a LinearLayout, an icon and a text,
 * numbered 1 to 5 in the fields, the ids and the constructor alike. inflate builds the layout and
 * passes its root to bind. bind checks all nineteen children in a fixed order and either returns a
 * complete binding or throws for the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvono.sdk.R;

/**
 * The large info sheet: picture, title, text, up to five steps with icons and a bonus paragraph.
 */
public final class BigInfoBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as the layout's root ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * All five rows are required: bind throws if any row, icon or text is absent, so a layout with
   * fewer steps cannot be bound.
   */
  @NonNull
  public final LinearLayout layout1;

  /**
   * icon1 and subtitle1 are found by their own ids from the root rather than inside layout1, and
   * the binding does not check that they sit in that row.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final TextView subtitle3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final TextView subtitle4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final TextView subtitle5;

  /**
   * The paragraph after step 5; it is also the last view bind checks.
   */
  @NonNull
  public final TextView lastParagraph;

  /**
   * Arguments run in the same order as the lookups in bind: three header views, then the row, icon
   * and text triples 1 to 5, then lastParagraph. Reordering one list without the other would
   * silently swap fields of the same type.
   */
  private BigInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img, @NonNull TextView title, @NonNull TextView subtitle, @NonNull LinearLayout layout1, @NonNull ImageView icon1, @NonNull TextView subtitle1, @NonNull LinearLayout layout2, @NonNull ImageView icon2, @NonNull TextView subtitle2, @NonNull LinearLayout layout3, @NonNull ImageView icon3, @NonNull TextView subtitle3, @NonNull LinearLayout layout4, @NonNull ImageView icon4, @NonNull TextView subtitle4, @NonNull LinearLayout layout5, @NonNull ImageView icon5, @NonNull TextView subtitle5, @NonNull TextView lastParagraph) {
    this.rootView = rootView;
    this.img = img;
    this.title = title;
    this.subtitle = subtitle;
    this.layout1 = layout1;
    this.icon1 = icon1;
    this.subtitle1 = subtitle1;
    this.layout2 = layout2;
    this.icon2 = icon2;
    this.subtitle2 = subtitle2;
    this.layout3 = layout3;
    this.icon3 = icon3;
    this.subtitle3 = subtitle3;
    this.layout4 = layout4;
    this.icon4 = icon4;
    this.subtitle4 = subtitle4;
    this.layout5 = layout5;
    this.icon5 = icon5;
    this.subtitle5 = subtitle5;
    this.lastParagraph = lastParagraph;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a root that is not yet placed in any container.
   */
  @NonNull
  public static BigInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false, and bind relies on
    // receiving the layout's own root.
    View root = inflater.inflate(R.layout.ta_fragment_big_info, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out leaves id at the value that failed. For example, if icon3 is absent, id is
    // R.id.icon3 and nothing from subtitle3 onward is looked up.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Step rows are checked one row at a time, the container before its icon and text. This
      // order decides which id is named when several are missing.
      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.subtitle3;
      TextView subtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.subtitle4;
      TextView subtitle4 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.subtitle5;
      TextView subtitle5 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle5 == null) {
        break missingId;
      }

      id = R.id.lastParagraph;
      TextView lastParagraph = ViewBindings.findChildViewById(rootView, id);
      if (lastParagraph == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new BigInfoBinding((ConstraintLayout) rootView, img, title, subtitle, layout1, icon1, subtitle1, layout2, icon2, subtitle2, layout3, icon3, subtitle3, layout4, icon4, subtitle4, layout5, icon5, subtitle5, lastParagraph);
    }
    // Turns the numeric id into its resource name, so the message shows the id as written in the
    // layout XML, for example ending in id/lastParagraph.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
