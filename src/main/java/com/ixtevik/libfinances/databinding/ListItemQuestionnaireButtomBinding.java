/*
 * Binds list_item_questionnaire_buttom, a LinearLayout root with one option button, to a typed
 * field. inflate produces the tree and passes it to bind, which finds questionnaireOptionButton by
 * ID and throws a NullPointerException with that ID's resource name when it is missing.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixtevik.libfinances.R;

public final class ListItemQuestionnaireButtomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton questionnaireOptionButton;

  private ListItemQuestionnaireButtomBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton questionnaireOptionButton) {
    this.rootView = rootView;
    this.questionnaireOptionButton = questionnaireOptionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuestionnaireButtomBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuestionnaireButtomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_questionnaire_buttom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuestionnaireButtomBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.questionnaireOptionButton;
      MaterialButton questionnaireOptionButton = rootView.findViewById(id);
      if (questionnaireOptionButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListItemQuestionnaireButtomBinding((LinearLayout) rootView,
          questionnaireOptionButton);
    }
    // With a single lookup, the reported ID can only be questionnaireOptionButton's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
