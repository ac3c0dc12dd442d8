/*
 * Binds the insight layout to typed references for its cards, buttons, titles, image views, text
 * views and a guideline, all under a NestedScrollView root. The inflate overloads inflate the
 * layout and delegate to bind. bind resolves twenty-two ids in a fixed order and hands them with
 * the root to the private constructor. The first id that cannot be found ends binding with a
 * NullPointerException naming it. Callers attach getRoot themselves unless they use the
 * three-argument inflate with attachToParent set to true.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;

public final class FragmentInsightBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView controleContasCard;

  @NonNull
  public final CardView emprestimosCard;

  @NonNull
  public final AppCompatButton goToControle;

  @NonNull
  public final AppCompatButton goToEmprestimos;

  @NonNull
  public final AppCompatButton goToMobills;

  @NonNull
  public final AppCompatButton goToSemanas;

  /**
   * A Guideline is a layout helper with nothing to draw, yet bind still requires it. Removing it
   * from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final CardView mobillsCard;

  @NonNull
  public final CardView semanasCard;

  /**
   * Fields, lookups and constructor parameters follow the string order of the names, which places
   * textView10 to textView12 before textView8 and textView9.
   */
  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView titleControle;

  @NonNull
  public final AppCompatTextView titleEmprestimos;

  @NonNull
  public final AppCompatTextView titleMobills;

  @NonNull
  public final AppCompatTextView titleSemanas;

  /**
   * Takes twenty-three parameters, the root first and then the views in the order bind passes
   * them. Several share a type, such as the four CardViews and the four buttons, so swapping two
   * arguments would compile and silently bind the wrong views.
   */
  private FragmentInsightBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView controleContasCard, @NonNull CardView emprestimosCard,
      @NonNull AppCompatButton goToControle, @NonNull AppCompatButton goToEmprestimos,
      @NonNull AppCompatButton goToMobills, @NonNull AppCompatButton goToSemanas,
      @NonNull Guideline guideline, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatImageView imageView4, @NonNull AppCompatImageView imageView5,
      @NonNull AppCompatImageView imageView6, @NonNull CardView mobillsCard,
      @NonNull CardView semanasCard, @NonNull AppCompatTextView textView10,
      @NonNull AppCompatTextView textView11, @NonNull AppCompatTextView textView12,
      @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9,
      @NonNull AppCompatTextView titleControle, @NonNull AppCompatTextView titleEmprestimos,
      @NonNull AppCompatTextView titleMobills, @NonNull AppCompatTextView titleSemanas) {
    this.rootView = rootView;
    this.controleContasCard = controleContasCard;
    this.emprestimosCard = emprestimosCard;
    this.goToControle = goToControle;
    this.goToEmprestimos = goToEmprestimos;
    this.goToMobills = goToMobills;
    this.goToSemanas = goToSemanas;
    this.guideline = guideline;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.mobillsCard = mobillsCard;
    this.semanasCard = semanasCard;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.titleControle = titleControle;
    this.titleEmprestimos = titleEmprestimos;
    this.titleMobills = titleMobills;
    this.titleSemanas = titleSemanas;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes are not applied by the inflater and nothing
   * is attached.
   */
  @NonNull
  public static FragmentInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only. A true attachToParent leads to addView on parent,
   * which must then be non-null.
   */
  @NonNull
  public static FragmentInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  /**
   * Checks the children in the order below, stopping at the first null. A view with a matching id
   * but an incompatible class throws ClassCastException on assignment instead of the
   * NullPointerException below.
   */
  @NonNull
  public static FragmentInsightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, carrying the id of the lookup that failed.
    missingId: {
      id = R.id.controle_contas_card;
      CardView controleContasCard = rootView.findViewById(id);
      if (controleContasCard == null) {
        break missingId;
      }

      id = R.id.emprestimos_card;
      CardView emprestimosCard = rootView.findViewById(id);
      if (emprestimosCard == null) {
        break missingId;
      }

      id = R.id.go_to_controle;
      AppCompatButton goToControle = rootView.findViewById(id);
      if (goToControle == null) {
        break missingId;
      }

      id = R.id.go_to_emprestimos;
      AppCompatButton goToEmprestimos = rootView.findViewById(id);
      if (goToEmprestimos == null) {
        break missingId;
      }

      id = R.id.go_to_mobills;
      AppCompatButton goToMobills = rootView.findViewById(id);
      if (goToMobills == null) {
        break missingId;
      }

      id = R.id.go_to_semanas;
      AppCompatButton goToSemanas = rootView.findViewById(id);
      if (goToSemanas == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // These camel-case ids are referenced exactly as the layout names them, so renaming one
      // there requires the same change here.
      id = R.id.imageView3;
      AppCompatImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      AppCompatImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      AppCompatImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.mobills_card;
      CardView mobillsCard = rootView.findViewById(id);
      if (mobillsCard == null) {
        break missingId;
      }

      id = R.id.semanas_card;
      CardView semanasCard = rootView.findViewById(id);
      if (semanasCard == null) {
        break missingId;
      }

      id = R.id.textView10;
      AppCompatTextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      AppCompatTextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      AppCompatTextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView8;
      AppCompatTextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      AppCompatTextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.title_controle;
      AppCompatTextView titleControle = rootView.findViewById(id);
      if (titleControle == null) {
        break missingId;
      }

      id = R.id.title_emprestimos;
      AppCompatTextView titleEmprestimos = rootView.findViewById(id);
      if (titleEmprestimos == null) {
        break missingId;
      }

      id = R.id.title_mobills;
      AppCompatTextView titleMobills = rootView.findViewById(id);
      if (titleMobills == null) {
        break missingId;
      }

      id = R.id.title_semanas;
      AppCompatTextView titleSemanas = rootView.findViewById(id);
      if (titleSemanas == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind needs rootView itself to be a
      // NestedScrollView or it throws ClassCastException.
      return new FragmentInsightBinding((NestedScrollView) rootView, controleContasCard,
          emprestimosCard, goToControle, goToEmprestimos, goToMobills, goToSemanas, guideline,
          imageView3, imageView4, imageView5, imageView6, mobillsCard, semanasCard, textView10,
          textView11, textView12, textView8, textView9, titleControle, titleEmprestimos,
          titleMobills, titleSemanas);
    }
    // Reached only after a break. A missing emprestimos_card, for example, gives a message ending
    // in id/emprestimos_card, in getResourceName's package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
