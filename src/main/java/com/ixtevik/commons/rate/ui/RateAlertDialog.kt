/*
 * A rating dialog built as a DialogFragment, set up through chained setters that only store values
 * in fields. After the framework creates the view, onViewCreated looks up the child views and
 * handleViews copies the stored title, description, image and buttons into them. Each text can be
 * given as a resource id or a String, and the String is applied second, so it wins when both are
 * set. Button listeners receive the dialog so they can dismiss it. show swallows exceptions, and
 * onDismiss forwards to an optional listener.
 */
package com.ixtevik.commons.rate.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.ixtevik.commons.ixtevik_ktx.exts.hideView
import com.ixtevik.commons.ixtevik_ktx.exts.setVisible
import com.ixtevik.commons.rate.R

class RateAlertDialog : DialogFragment() {

    /**
     * These view references stay null until onViewCreated runs. The nullable calls elsewhere
     * tolerate any id the layout lacks.
     */
    private var tvTitle: AppCompatTextView? = null
    private var tvDescription: AppCompatTextView? = null
    private var ivImage: AppCompatImageView? = null

    private var btPositive: MaterialButton? = null
    private var btNegative: MaterialButton? = null
    private var btNeutral: MaterialButton? = null

    /**
     * These fields hold the resource-id forms of the texts and the image. The String forms are
     * kept separately below.
     */
    private var titleRes: Int? = null
    private var descriptionRes: Int? = null
    private var imageResource: Int? = null

    /**
     * Each flag is set only by that button's setter and decides whether the button is shown at
     * all.
     */
    private var hasPositiveButton = false
    private var hasNegativeButton = false
    private var hasNeutralButton = false

    private var positiveButtonTitleRes: Int? = null
    private var negativeButtonTitleRes: Int? = null
    private var neutralButtonTitleRes: Int? = null

    private var positiveButtonTitle: String? = null
    private var negativeButtonTitle: String? = null
    private var neutralButtonTitle: String? = null

    private var onPositiveButtonClickListener: OnPositiveButtonClickListener? = null
    private var onNegativeButtonClickListener: OnNegativeButtonClickListener? = null
    private var onNeutralButtonClickListener: OnNeutralButtonClickListener? = null

    private var onDismissListener: OnDismissListener? = null

    private var title: String? = null
    private var description: String? = null
    /**
     * When this is null, the DialogFragment default theme is used.
     */
    private var themeRes: Int? = null

    // region Super Override

    override fun getTheme(): Int {
        // The framework reads the theme when it creates the dialog, so setTheme must be called
        // before show to take effect.
        return themeRes ?: super.getTheme()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_rate, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvTitle = view.findViewById(R.id.tvTitle)
        tvDescription = view.findViewById(R.id.tvDescription)
        ivImage = view.findViewById(R.id.ivImage)

        btPositive = view.findViewById(R.id.btnActionPositive)
        btNegative = view.findViewById(R.id.btnActionNegative)
        btNeutral = view.findViewById(R.id.btnActionNeutral)

        // Stored values are pushed into the views once per view creation. Setters called
        // afterwards do not refresh what is on screen.
        handleViews()
    }

    // endregion

    // region Handle Views

    private fun handleViews() {
        handleTitle()
        handleDescription()
        handleImage()
        handleButtons()
    }

    private fun handleButtons() {
        // A button is visible only if one of its setters was called, whichever overload was used.
        btPositive?.setVisible(hasPositiveButton)
        btNegative?.setVisible(hasNegativeButton)
        btNeutral?.setVisible(hasNeutralButton)

        positiveButtonTitleRes?.let { btPositive?.setText(it) }
        negativeButtonTitleRes?.let { btNegative?.setText(it) }
        neutralButtonTitleRes?.let { btNeutral?.setText(it) }

        // This runs after the resource-id text, so a String title replaces it.
        positiveButtonTitle?.let { btPositive?.text = it }
        negativeButtonTitle?.let { btNegative?.text = it }
        neutralButtonTitle?.let { btNeutral?.text = it }

        // Each listener field is read at click time, not when the click handler is attached. With
        // a null listener, a click does nothing and the dialog stays open.
        btPositive?.setOnClickListener { onPositiveButtonClickListener?.onPositiveButtonClick(this@RateAlertDialog) }
        btNegative?.setOnClickListener { onNegativeButtonClickListener?.onNegativeButtonClick(this@RateAlertDialog) }
        btNeutral?.setOnClickListener { onNeutralButtonClickListener?.onNeutralButtonClick(this@RateAlertDialog) }
    }

    private fun handleTitle() {
        // The view is hidden only when neither form was given. Otherwise the given text replaces
        // the layout's text.
        if (titleRes == null && title == null) tvTitle?.hideView()

        titleRes?.let { tvTitle?.setText(it) }
        title?.let { tvTitle?.text = it }
    }

    private fun handleDescription() {
        if (descriptionRes == null && description == null) tvDescription?.hideView()

        descriptionRes?.let { tvDescription?.setText(it) }
        description?.let { tvDescription?.text = it }
    }

    private fun handleImage() {
        if (imageResource == null) ivImage?.hideView()
        // When no image was set, the Elvis return leaves the method before setImageResource is
        // called.
        ivImage?.setImageResource(imageResource ?: return)
    }


    // endregion

    // region Builder Functions

    fun setTheme(@StyleRes themeRes: Int): RateAlertDialog {
        this.themeRes = themeRes
        return this
    }

    /**
     * Like the other setters, this only stores the value and returns the same instance for
     * chaining.
     */
    fun setTitle(@StringRes title: Int): RateAlertDialog {
        this.titleRes = title
        return this
    }

    fun setDescription(@StringRes description: Int): RateAlertDialog {
        this.descriptionRes = description
        return this
    }

    fun setTitle(title: String): RateAlertDialog {
        this.title = title
        return this
    }

    fun setDescription(description: String): RateAlertDialog {
        this.description = description
        return this
    }

    fun setImageResource(@DrawableRes resource: Int): RateAlertDialog {
        this.imageResource = resource
        return this
    }

    /**
     * Only the positive setters give the listener a null default. The negative and neutral setters
     * need it passed explicitly, though null is allowed.
     */
    fun setPositiveButton(
        @StringRes textId: Int,
        onPositiveButtonClickListener: OnPositiveButtonClickListener? = null
    ): RateAlertDialog {
        this.hasPositiveButton = true
        this.onPositiveButtonClickListener = onPositiveButtonClickListener
        this.positiveButtonTitleRes = textId
        return this
    }

    fun setNegativeButton(
        @StringRes textId: Int,
        onNegativeButtonClickListener: OnNegativeButtonClickListener?
    ): RateAlertDialog {
        this.hasNegativeButton = true
        this.onNegativeButtonClickListener = onNegativeButtonClickListener
        this.negativeButtonTitleRes = textId
        return this
    }

    fun setNeutralButton(
        @StringRes textId: Int,
        onNeutralButtonClickListener: OnNeutralButtonClickListener?
    ): RateAlertDialog {
        this.hasNeutralButton = true
        this.onNeutralButtonClickListener = onNeutralButtonClickListener
        this.neutralButtonTitleRes = textId
        return this
    }

    fun setPositiveButton(
        text: String,
        onPositiveButtonClickListener: OnPositiveButtonClickListener? = null
    ): RateAlertDialog {
        this.hasPositiveButton = true
        this.onPositiveButtonClickListener = onPositiveButtonClickListener
        this.positiveButtonTitle = text
        return this
    }

    fun setNegativeButton(
        text: String,
        onNegativeButtonClickListener: OnNegativeButtonClickListener?
    ): RateAlertDialog {
        this.hasNegativeButton = true
        this.onNegativeButtonClickListener = onNegativeButtonClickListener
        this.negativeButtonTitle = text
        return this
    }

    fun setNeutralButton(text: String, onNeutralButtonClickListener: OnNeutralButtonClickListener?): RateAlertDialog {
        this.hasNeutralButton = true
        this.onNeutralButtonClickListener = onNeutralButtonClickListener
        this.neutralButtonTitle = text
        return this
    }

    /**
     * At most one dismiss listener is kept; a second call replaces the first.
     */
    fun setDismissListener(onDismissListener: OnDismissListener): RateAlertDialog {
        this.onDismissListener = onDismissListener
        return this
    }

    // endregion

    // region Listeners Interfaces

    interface OnPositiveButtonClickListener {
        fun onPositiveButtonClick(rateAlertDialog: RateAlertDialog)
    }

    interface OnNegativeButtonClickListener {
        fun onNegativeButtonClick(rateAlertDialog: RateAlertDialog)
    }

    interface OnNeutralButtonClickListener {
        fun onNeutralButtonClick(rateAlertDialog: RateAlertDialog)
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    // endregion

    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from showing is printed rather than rethrown, for example the
        // IllegalStateException FragmentManager raises after state is saved. The caller gets no
        // signal that the dialog did not appear.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before the framework's own dismiss handling, for every dismissal path,
        // including dismiss() from a button and user cancellation.
        onDismissListener?.onDismiss()
        super.onDismiss(dialog)
    }
}
