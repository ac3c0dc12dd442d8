/*
 * Gives typed, non-null references to the four child views of the fragment_finances_questionnaire
 * layout and its CoordinatorLayout root. inflate builds the layout and passes its root to bind,
 * which looks up each view by id and calls the private constructor only if all four are found.
 * Fields are final and set once, so an instance always reflects one inflated tree.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ixtevik.libfinances.R;

public final class FragmentFinancesQuestionnaireBinding implements ViewBinding {
  /**
   * Private and exposed only by getRoot, typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton questionnaireButton;

  @NonNull
  public final AppCompatTextView questionnaireQuestionText;

  @NonNull
  public final RecyclerView questionnaireRecycler;

  @NonNull
  public final MaterialToolbar questionnaireToolbar;

  /**
   * Private, so bind is the only way to create an instance, and it has already null-checked each
   * view.
   */
  private FragmentFinancesQuestionnaireBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton questionnaireButton,
      @NonNull AppCompatTextView questionnaireQuestionText,
      @NonNull RecyclerView questionnaireRecycler,
      @NonNull MaterialToolbar questionnaireToolbar) {
    this.rootView = rootView;
    this.questionnaireButton = questionnaireButton;
    this.questionnaireQuestionText = questionnaireQuestionText;
    this.questionnaireRecycler = questionnaireRecycler;
    this.questionnaireToolbar = questionnaireToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancesQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancesQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so bind receives the layout's own root instead of the parent; the parent, when
    // present, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_finances_questionnaire, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancesQuestionnaireBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Stops at the first missing view in order. For example, if questionnaireRecycler is absent,
    // the first two lookups succeed, id stays at R.id.questionnaireRecycler, and
    // questionnaireToolbar is never looked up.
    missingId: {
      id = R.id.questionnaireButton;
      MaterialButton questionnaireButton = rootView.findViewById(id);
      if (questionnaireButton == null) {
        break missingId;
      }

      id = R.id.questionnaireQuestionText;
      AppCompatTextView questionnaireQuestionText = rootView.findViewById(id);
      if (questionnaireQuestionText == null) {
        break missingId;
      }

      id = R.id.questionnaireRecycler;
      RecyclerView questionnaireRecycler = rootView.findViewById(id);
      if (questionnaireRecycler == null) {
        break missingId;
      }

      id = R.id.questionnaireToolbar;
      MaterialToolbar questionnaireToolbar = rootView.findViewById(id);
      if (questionnaireToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentFinancesQuestionnaireBinding((CoordinatorLayout) rootView,
          questionnaireButton, questionnaireQuestionText, questionnaireRecycler,
          questionnaireToolbar);
    }
    // Reached only by a break; the numeric id becomes "package:type/name" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
