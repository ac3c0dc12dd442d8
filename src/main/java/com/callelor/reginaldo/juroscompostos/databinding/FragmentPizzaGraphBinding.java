/*
 * Binds the pizza-graph layout to typed references for its PizzaChart and progress bar. inflate
 * hands the inflated root to bind. bind looks up interestChart, then pizzaProgress, and throws a
 * NullPointerException naming the first one missing. The root must be a ConstraintLayout, because
 * bind casts it.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;
import com.callelor.reginaldo.juroscompostos.utils.PizzaChart;

public final class FragmentPizzaGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own PizzaChart; a view of another class under this id fails on assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final PizzaChart interestChart;

  @NonNull
  public final ProgressBar pizzaProgress;

  private FragmentPizzaGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull PizzaChart interestChart, @NonNull ProgressBar pizzaProgress) {
    this.rootView = rootView;
    this.interestChart = interestChart;
    this.pizzaProgress = pizzaProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPizzaGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching calls addView on parent, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentPizzaGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pizza_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPizzaGraphBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw with id still set to the lookup that returned
    // null.
    missingId: {
      id = R.id.interestChart;
      PizzaChart interestChart = rootView.findViewById(id);
      if (interestChart == null) {
        break missingId;
      }

      id = R.id.pizzaProgress;
      ProgressBar pizzaProgress = rootView.findViewById(id);
      if (pizzaProgress == null) {
        break missingId;
      }

      return new FragmentPizzaGraphBinding((ConstraintLayout) rootView, interestChart,
          pizzaProgress);
    }
    // getResourceName gives the id in package:type/name form; a missing progress bar, for example,
    // yields a message ending in id/pizzaProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
