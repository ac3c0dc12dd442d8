/*
 * One page of an intro sequence showing a title, a message and a vector image passed in as
 * arguments. newInstance packs the three values into the argument bundle, onCreate copies them
 * into fields, and onViewCreated pushes them into the views. The fragment must be built through
 * newInstance to show anything.
 */
package com.ixtevik.libfinances.ui.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.ixtevik.commons.ixtevik_ktx.exts.createVectorDrawable
import com.ixtevik.libfinances.databinding.FragmentBaseIntroBinding

class BaseIntroFragment : Fragment() {

    private var _binding: FragmentBaseIntroBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView.
     */
    private val binding get() = _binding!!

    private var title: String? = null
    private var message: String? = null
    /**
     * Stays -1 when the fragment has no arguments; with arguments lacking the key, getInt gives 0
     * instead.
     */
    private var drawableRes: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(ARG_TITLE)
            message = it.getString(ARG_MESSAGE)
            drawableRes = it.getInt(ARG_IMAGE_RES_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBaseIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.baseIntroTitle.text = title
        binding.baseIntroMessage.text = message
        // Any failure building the drawable, such as an invalid resource id, leaves the image
        // empty instead of crashing the screen.
        val drawable: VectorDrawableCompat? = try { createVectorDrawable(drawableRes) } catch (t: Throwable) { null }
        binding.baseIntroImage.setImageDrawable(drawable)
    }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_MESSAGE = "message"
        const val ARG_IMAGE_RES_ID = "image_res_id"

        fun newInstance(title: String, message: String, @DrawableRes drawableRes: Int): BaseIntroFragment {
            val fragment = BaseIntroFragment()
            val bundle = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putInt(ARG_IMAGE_RES_ID, drawableRes)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
