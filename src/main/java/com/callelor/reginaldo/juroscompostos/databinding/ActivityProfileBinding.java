/*
 * Maps the activity_profile layout onto eighteen typed fields under a NestedScrollView root.
 * inflate builds the view tree and forwards the root to bind. bind checks each id in the order of
 * the field list, from button_pay to toolbar, and stops at the first lookup that returns null by
 * throwing a NullPointerException with that id's resource name. Only when all eighteen views are
 * found does it call the private constructor, which just stores them, so a returned binding holds
 * no null view field.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;

@SuppressWarnings("all")
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its return type narrows the ViewBinding contract to
   * NestedScrollView, so callers need no cast.
   */
  private final NestedScrollView rootView;

  /**
   * The ids behind these fields are snake_case in some cases (button_pay, edit_name_image,
   * receive_content_switch) and camelCase in others. Renaming an id in the layout means changing
   * the matching lookup in bind.
   */
  public final AppCompatButton buttonPay;

  public final AppCompatImageView editNameImage;

  public final AppCompatImageView editPasswordImage;

  public final AppCompatTextView emailText;

  public final AppCompatTextView emailTextTop;

  public final FrameLayout frameLayout;

  public final AppCompatImageView imageView1;

  public final AppCompatTextView nameText;

  public final AppCompatTextView nameTextTop;

  public final AppCompatTextView passwordText;

  public final ProgressBar progressBar;

  public final SwitchCompat receiveContentSwitch;

  public final AppCompatTextView textView24;

  public final AppCompatTextView textView26;

  public final AppCompatTextView textView28;

  public final AppCompatTextView textView30;

  public final AppCompatTextView textView31;

  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, after every argument has passed its null check; it does no
   * validation of its own.
   */
  private ActivityProfileBinding(NestedScrollView rootView, AppCompatButton buttonPay,
      AppCompatImageView editNameImage, AppCompatImageView editPasswordImage,
      AppCompatTextView emailText, AppCompatTextView emailTextTop, FrameLayout frameLayout,
      AppCompatImageView imageView1, AppCompatTextView nameText, AppCompatTextView nameTextTop,
      AppCompatTextView passwordText, ProgressBar progressBar, SwitchCompat receiveContentSwitch,
      AppCompatTextView textView24, AppCompatTextView textView26, AppCompatTextView textView28,
      AppCompatTextView textView30, AppCompatTextView textView31, Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.editNameImage = editNameImage;
    this.editPasswordImage = editPasswordImage;
    this.emailText = emailText;
    this.emailTextTop = emailTextTop;
    this.frameLayout = frameLayout;
    this.imageView1 = imageView1;
    this.nameText = nameText;
    this.nameTextTop = nameTextTop;
    this.passwordText = passwordText;
    this.progressBar = progressBar;
    this.receiveContentSwitch = receiveContentSwitch;
    this.textView24 = textView24;
    this.textView26 = textView26;
    this.textView28 = textView28;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.toolbar = toolbar;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ActivityProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added with addView after inflation rather than by the
   * inflater, and bind then runs on the attached root. If a required view is absent, the root
   * stays in parent even though bind throws.
   */
  public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityProfileBinding bind(View rootView) {
    // id is assigned before each findViewById, so after a break it still names the lookup that
    // failed. For example, if email_text_top is absent, the first four lookups pass, the fifth
    // breaks out, and the message names email_text_top.
    int id;
    missingId: {
      id = R.id.button_pay;
      AppCompatButton buttonPay = rootView.findViewById(id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.edit_name_image;
      AppCompatImageView editNameImage = rootView.findViewById(id);
      if (editNameImage == null) {
        break missingId;
      }

      id = R.id.edit_password_image;
      AppCompatImageView editPasswordImage = rootView.findViewById(id);
      if (editPasswordImage == null) {
        break missingId;
      }

      id = R.id.email_text;
      AppCompatTextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.email_text_top;
      AppCompatTextView emailTextTop = rootView.findViewById(id);
      if (emailTextTop == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView1;
      AppCompatImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.name_text_top;
      AppCompatTextView nameTextTop = rootView.findViewById(id);
      if (nameTextTop == null) {
        break missingId;
      }

      id = R.id.password_text;
      AppCompatTextView passwordText = rootView.findViewById(id);
      if (passwordText == null) {
        break missingId;
      }

      // findViewById's result is assigned to the declared type. A view of an unrelated class under
      // this id would therefore fail with a ClassCastException instead of reaching the null check.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receive_content_switch;
      SwitchCompat receiveContentSwitch = rootView.findViewById(id);
      if (receiveContentSwitch == null) {
        break missingId;
      }

      id = R.id.textView24;
      AppCompatTextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView26;
      AppCompatTextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView28;
      AppCompatTextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView30;
      AppCompatTextView textView30 = rootView.findViewById(id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      AppCompatTextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of rootView to NestedScrollView is the last check: a root of another class passes
      // every id lookup and then fails here.
      return new ActivityProfileBinding((NestedScrollView) rootView, buttonPay, editNameImage,
          editPasswordImage, emailText, emailTextTop, frameLayout, imageView1, nameText,
          nameTextTop, passwordText, progressBar, receiveContentSwitch, textView24, textView26,
          textView28, textView30, textView31, toolbar);
    }
    // Reached only through a break, so id here is always one of the eighteen ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
