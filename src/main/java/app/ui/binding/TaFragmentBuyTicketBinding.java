/*
 * Binds the ticket purchase screen: toolbar, title, animated loader, full-screen error view and a
 * WebView, all under one ConstraintLayout root. The inflate overloads build the screen from its
 * layout and call bind. bind looks up the five children in that order and builds an instance only
 * if every one is present. The binding holds references only: it loads nothing into the WebView
 * and switches no views between loading, error and content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.welvono.sdk.R;
import com.welvono.sdk.internal.ui.views.AnimatedLoaderView;
import com.welvono.sdk.internal.ui.views.FullScreenErrorView;

/**
 * The buy screen: toolbar with title, loader, error view and the web view of the seller's page.
 */
public final class TaFragmentBuyTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Found through the screen root, not through toolbar, wherever it sits in the layout.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final AnimatedLoaderView loader;

  @NonNull
  public final FullScreenErrorView errorView;

  /**
   * Held for as long as the binding is kept, so a caller that keeps the binding keeps this WebView
   * object reachable too.
   */
  @NonNull
  public final WebView webView;

  private TaFragmentBuyTicketBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView title, @NonNull AnimatedLoaderView loader, @NonNull FullScreenErrorView errorView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.title = title;
    this.loader = loader;
    this.errorView = errorView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaFragmentBuyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaFragmentBuyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ta_fragment_buy_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaFragmentBuyTicketBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // toolbar is tried first, so a layout missing every child is reported for toolbar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.loader;
      AnimatedLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.errorView;
      FullScreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All five arguments are non-null here, since each null lookup breaks out before this line.
      return new TaFragmentBuyTicketBinding((ConstraintLayout) rootView, toolbar, title, loader, errorView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
