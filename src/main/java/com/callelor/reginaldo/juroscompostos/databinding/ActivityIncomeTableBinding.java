/*
 * Gives typed access to the views of the activity_income_table layout. inflate builds the tree and
 * passes its root to bind, which finds the RecyclerView, the ScrollView, the title LinearLayout
 * and the toolbar by id, in that order. A binding is returned only when all four lookups succeed.
 * The first lookup that returns null ends the search, and a NullPointerException naming that id is
 * thrown.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;

@SuppressWarnings("all")
public final class ActivityIncomeTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewIncomeTable;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final Toolbar toolbar2;

  private ActivityIncomeTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewIncomeTable, @NonNull ScrollView scrollView2,
      @NonNull LinearLayout title, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.recyclerViewIncomeTable = recyclerViewIncomeTable;
    this.scrollView2 = scrollView2;
    this.title = title;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_income_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeTableBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break, id holds exactly the id that
    // failed. The String declared after the block reuses the label's name, which Java allows
    // because labels have their own namespace.
    missingId: {
      id = R.id.recycler_view_income_table;
      RecyclerView recyclerViewIncomeTable = rootView.findViewById(id);
      if (recyclerViewIncomeTable == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      return new ActivityIncomeTableBinding((ConstraintLayout) rootView, recyclerViewIncomeTable,
          scrollView2, title, toolbar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
