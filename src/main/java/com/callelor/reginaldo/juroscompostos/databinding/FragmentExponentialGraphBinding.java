/*
 * Binds the exponential-graph layout to typed references for its progress bar, chart button and
 * line chart. Both inflate overloads inflate the layout and delegate to bind. bind looks up the
 * three ids in order and throws a NullPointerException naming the first one not found. The root
 * must be a ConstraintLayout, because bind casts it.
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
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;

public final class FragmentExponentialGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar exponentialProgress;

  @NonNull
  public final MaterialButton exponentialSeeChartButton;

  /**
   * A chart view from the imported charting library; if the view under this id has another class,
   * bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final LineChart interestExponentialGraph;

  private FragmentExponentialGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar exponentialProgress,
      @NonNull MaterialButton exponentialSeeChartButton,
      @NonNull LineChart interestExponentialGraph) {
    this.rootView = rootView;
    this.exponentialProgress = exponentialProgress;
    this.exponentialSeeChartButton = exponentialSeeChartButton;
    this.interestExponentialGraph = interestExponentialGraph;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExponentialGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attaching, when requested, is done by
   * addView and needs a non-null parent.
   */
  @NonNull
  public static FragmentExponentialGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exponential_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExponentialGraphBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return, so control reaches the throw with id set to the lookup that
    // returned null.
    missingId: {
      id = R.id.exponentialProgress;
      ProgressBar exponentialProgress = rootView.findViewById(id);
      if (exponentialProgress == null) {
        break missingId;
      }

      id = R.id.exponentialSeeChartButton;
      MaterialButton exponentialSeeChartButton = rootView.findViewById(id);
      if (exponentialSeeChartButton == null) {
        break missingId;
      }

      id = R.id.interestExponentialGraph;
      LineChart interestExponentialGraph = rootView.findViewById(id);
      if (interestExponentialGraph == null) {
        break missingId;
      }

      // The root is cast directly: a root that is not a ConstraintLayout throws ClassCastException
      // here, even when all three children were found.
      return new FragmentExponentialGraphBinding((ConstraintLayout) rootView, exponentialProgress,
          exponentialSeeChartButton, interestExponentialGraph);
    }
    // getResourceName gives the failing id in package:type/name form; a missing chart, for
    // example, yields a message ending in id/interestExponentialGraph.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
