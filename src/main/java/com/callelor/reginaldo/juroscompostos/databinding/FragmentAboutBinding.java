/*
 * Binds the fragment_about layout, whose root is a NestedScrollView, to one public field for each
 * of its eleven required child views. The inflate overloads create the view tree and pass its root
 * to bind. Bind resolves the children by id in declaration order and builds the holder only when
 * every one is found; otherwise it throws a NullPointerException that names the first absent id.
 * The id for adViewNative comes from the com.ixtevik.libfinances resource class rather than this
 * app's R, so that view must carry the library's id.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed only as View, so callers must cast it before using anything beyond the View API.
   */
  @NonNull
  public final View adViewNative;

  /**
   * A ConstraintLayout helper rather than a drawn widget, but it still has to be in the tree for
   * bind to succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView contentAd;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatButton knowMore;

  @NonNull
  public final AppCompatButton mobillsButton;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  /**
   * Called only from bind, after each argument has passed its null check.
   */
  private FragmentAboutBinding(@NonNull NestedScrollView rootView, @NonNull View adViewNative,
      @NonNull Barrier barrier, @NonNull CardView cardView, @NonNull CardView cardView2,
      @NonNull CardView contentAd, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatButton knowMore, @NonNull AppCompatButton mobillsButton,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5) {
    this.rootView = rootView;
    this.adViewNative = adViewNative;
    this.barrier = barrier;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.contentAd = contentAd;
    this.imageView = imageView;
    this.knowMore = knowMore;
    this.mobillsButton = mobillsButton;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the returned root carries no
    // layout params generated by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that the returned view is the inflated root, not
    // parent. Passing parent here still lets the inflater build layout params for the root. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants, so each match may sit at any
      // depth of the tree.
      id = com.ixtevik.libfinances.R.id.adViewNative;
      View adViewNative = rootView.findViewById(id);
      if (adViewNative == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.contentAd;
      CardView contentAd = rootView.findViewById(id);
      if (contentAd == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.knowMore;
      AppCompatButton knowMore = rootView.findViewById(id);
      if (knowMore == null) {
        break missingId;
      }

      // The id and the field differ only in form: the id uses an underscore, while the field uses
      // camel case.
      id = R.id.mobills_button;
      AppCompatButton mobillsButton = rootView.findViewById(id);
      if (mobillsButton == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      AppCompatTextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; a different root type throws
      // ClassCastException after all eleven lookups have passed.
      return new FragmentAboutBinding((NestedScrollView) rootView, adViewNative, barrier, cardView,
          cardView2, contentAd, imageView, knowMore, mobillsButton, textView3, textView4,
          textView5);
    }
    // Turns the numeric id of the first failed lookup into its "package:type/entry" name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
