/*
 * Gives typed, non-null references to the views of the fragment_finances_main layout, whose root
 * is a CoordinatorLayout. A caller can call inflate, which builds the layout and passes its root
 * to bind, or call bind directly on a root that was already inflated. Either way, bind looks up
 * all nine child views by id and hands them to the private constructor. The final fields are set
 * once and never change, so one instance always matches one inflated view tree.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixtevik.libfinances.R;
import com.ixtevik.libfinances.utils.NonSwipeableViewPager;
import com.ogaclejapan.arclayout.ArcLayout;

public final class FragmentFinancesMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * CoordinatorLayout type instead of plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field here, it is non-null once built, because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final BottomAppBar financesBottomAppBar;

  @NonNull
  public final FloatingActionButton financesMainAddButton;

  @NonNull
  public final ArcLayout financesMainArcLayout;

  @NonNull
  public final BottomNavigationView financesMainBottomNav;

  @NonNull
  public final FrameLayout financesMainOverlay;

  @NonNull
  public final NonSwipeableViewPager financesMainViewPager;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final AppCompatImageView mainMoreOptions;

  @NonNull
  public final AppCompatImageView mainPremium;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private FragmentFinancesMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar financesBottomAppBar,
      @NonNull FloatingActionButton financesMainAddButton,
      @NonNull ArcLayout financesMainArcLayout,
      @NonNull BottomNavigationView financesMainBottomNav,
      @NonNull FrameLayout financesMainOverlay,
      @NonNull NonSwipeableViewPager financesMainViewPager, @NonNull AppBarLayout mainAppBar,
      @NonNull AppCompatImageView mainMoreOptions, @NonNull AppCompatImageView mainPremium) {
    this.rootView = rootView;
    this.financesBottomAppBar = financesBottomAppBar;
    this.financesMainAddButton = financesMainAddButton;
    this.financesMainArcLayout = financesMainArcLayout;
    this.financesMainBottomNav = financesMainBottomNav;
    this.financesMainOverlay = financesMainOverlay;
    this.financesMainViewPager = financesMainViewPager;
    this.mainAppBar = mainAppBar;
    this.mainMoreOptions = mainMoreOptions;
    this.mainPremium = mainPremium;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancesMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and is attached
    // nowhere, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted: the parent still supplies layout params, and the
    // call returns the layout's own root instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_finances_main, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancesMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out past the return, so only the first missing view in this order is
    // reported. For example, if financesMainOverlay is absent, the first four lookups succeed, id
    // is left as R.id.financesMainOverlay, and the last four are never tried.
    missingId: {
      id = R.id.financesBottomAppBar;
      // findViewById searches rootView and its descendants; if a view with this id has another
      // type, the assignment throws ClassCastException instead of breaking.
      BottomAppBar financesBottomAppBar = rootView.findViewById(id);
      if (financesBottomAppBar == null) {
        break missingId;
      }

      id = R.id.financesMainAddButton;
      FloatingActionButton financesMainAddButton = rootView.findViewById(id);
      if (financesMainAddButton == null) {
        break missingId;
      }

      id = R.id.financesMainArcLayout;
      ArcLayout financesMainArcLayout = rootView.findViewById(id);
      if (financesMainArcLayout == null) {
        break missingId;
      }

      id = R.id.financesMainBottomNav;
      BottomNavigationView financesMainBottomNav = rootView.findViewById(id);
      if (financesMainBottomNav == null) {
        break missingId;
      }

      id = R.id.financesMainOverlay;
      FrameLayout financesMainOverlay = rootView.findViewById(id);
      if (financesMainOverlay == null) {
        break missingId;
      }

      id = R.id.financesMainViewPager;
      NonSwipeableViewPager financesMainViewPager = rootView.findViewById(id);
      if (financesMainViewPager == null) {
        break missingId;
      }

      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.mainMoreOptions;
      AppCompatImageView mainMoreOptions = rootView.findViewById(id);
      if (mainMoreOptions == null) {
        break missingId;
      }

      id = R.id.mainPremium;
      AppCompatImageView mainPremium = rootView.findViewById(id);
      if (mainPremium == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentFinancesMainBinding((CoordinatorLayout) rootView, financesBottomAppBar,
          financesMainAddButton, financesMainArcLayout, financesMainBottomNav, financesMainOverlay,
          financesMainViewPager, mainAppBar, mainMoreOptions, mainPremium);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
