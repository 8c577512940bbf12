/*
 * Asks a yes-or-no question and hands the answer back through the Fragment Result API instead of a
 * callback. The caller registers a listener under requestKey on the same fragment manager that
 * shows this dialog, and reads a Boolean under resultKey. Every way out sends exactly one result:
 * each button sets one before dismissing, and a cancel sets false in onCancel.
 */
package com.welvono.sdk.internal.ui.views.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.binding.VerticalConfirmationDialogBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.BaseDialogFragment

/**
 * A confirmation with its buttons one above the other. The answer goes to requestKey under
 * resultKey: true for the positive button, false for the negative one or a cancel.
 */
internal class VerticalConfirmationDialogFragment : BaseDialogFragment(R.layout.ta_dialog_confirmation_vertical) {

    private val binding by viewBinding(VerticalConfirmationDialogBinding::bind)

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onCancel runs when the dialog is cancelled, as by back, and not after dismiss(), so a
        // button's result is never followed by this false.
        setFragmentResult(requestKey, bundleOf(resultKey to false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()

        // The window background is always cleared here, whereas InformationDialogFragment leaves
        // the choice to a flag.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.dialogTitle.text = getString(args.getInt(titleKey))
        // Unlike the information dialog's message, the subtitle is required, because its id goes
        // straight to getString.
        binding.dialogMessage.text = getString(args.getInt(subtitleKey))
        if (args.getBoolean(gravityCenterKey)) {
            binding.dialogTitle.gravity = Gravity.CENTER
            binding.dialogMessage.gravity = Gravity.CENTER
        }
        binding.positiveButton.text = getString(args.getInt(positiveButtonKey))
        binding.negativeButton.text = getString(args.getInt(negativeButtonKey))

        // The result is set before dismiss so it is delivered although the fragment goes away.
        binding.positiveButton.setOnClickListener {
            setFragmentResult(requestKey, bundleOf(resultKey to true))
            dismiss()
        }
        binding.negativeButton.setOnClickListener {
            setFragmentResult(requestKey, bundleOf(resultKey to false))
            dismiss()
        }
    }

    companion object Factory {

        /**
         * Public so that callers can listen on this key; a newer result under the same key
         * replaces one that was not yet delivered.
         */
        const val requestKey = "vertical_confirmation_dialog_request_key"
        const val resultKey = "vertical_confirmation_dialog_result_key"

        private const val titleKey = "title"
        private const val subtitleKey = "subtitle"
        private const val positiveButtonKey = "positive_button"
        private const val negativeButtonKey = "negative_button"
        private const val gravityCenterKey = "gravity_center"

        fun create(
            @StringRes titleResId: Int,
            @StringRes subtitleResId: Int,
            @StringRes positiveButtonResId: Int,
            @StringRes negativeButtonResId: Int,
            withGravityCenter: Boolean = false,
            cancelable: Boolean = true
        ): VerticalConfirmationDialogFragment {
            return VerticalConfirmationDialogFragment().apply {
                arguments = bundleOf(
                    titleKey to titleResId,
                    subtitleKey to subtitleResId,
                    positiveButtonKey to positiveButtonResId,
                    negativeButtonKey to negativeButtonResId,
                    gravityCenterKey to withGravityCenter
                )
                // With cancelable false, back does nothing and only the two buttons close the
                // dialog.
                isCancelable = cancelable
            }
        }
    }
}
