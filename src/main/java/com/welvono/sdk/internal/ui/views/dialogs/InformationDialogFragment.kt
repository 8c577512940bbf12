/*
 * Shows a one-button notice whose texts and look come only from string resource ids and flags that
 * create puts into its arguments. onViewCreated rereads those arguments every time, so a dialog
 * rebuilt by the fragment manager after recreation looks the same. The button, and a back press
 * when the dialog is cancelable, only dismiss it, and no result is reported to the caller.
 */
package com.welvono.sdk.internal.ui.views.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.ui.binding.InformationDialogBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.BaseDialogFragment

/**
 * A title, an optional message and one button that closes the dialog.
 */
internal class InformationDialogFragment : BaseDialogFragment(R.layout.ta_dialog_information) {

    private val binding by viewBinding(InformationDialogBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()

        // The card's own corners show only when the window behind it is transparent.
        if (args.getBoolean(transparentBackgroundKey)) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // The title and button ids are required: getInt gives 0 for a missing key, and
        // getString(0) throws.
        binding.dialogTitle.text = getString(args.getInt(titleKey))
        // A null message is stored as a null value, for which getInt returns 0, so the message
        // view is hidden; a real resource id is always positive.
        val message = args.getInt(messageKey)
        binding.dialogMessage.isVisible = message > 0
        if (message > 0) {
            binding.dialogMessage.text = getString(message)
        }
        if (args.getBoolean(gravityCenterKey)) {
            binding.dialogTitle.gravity = Gravity.CENTER
            binding.dialogMessage.gravity = Gravity.CENTER
        }
        binding.dialogButton.text = getString(args.getInt(buttonKey))
        binding.dialogButton.setOnClickListener { dismiss() }
    }

    companion object Factory {

        private const val titleKey = "title"
        private const val messageKey = "message"
        private const val buttonKey = "button"
        private const val transparentBackgroundKey = "transparent_background"
        private const val gravityCenterKey = "gravity_center"

        fun create(
            @StringRes title: Int,
            @StringRes message: Int? = null,
            @StringRes primaryBtnTextId: Int,
            withTransparentBG: Boolean = false,
            withGravityCenter: Boolean = false,
            cancelable: Boolean = true
        ): InformationDialogFragment {
            return InformationDialogFragment().apply {
                arguments = bundleOf(
                    titleKey to title,
                    messageKey to message,
                    buttonKey to primaryBtnTextId,
                    transparentBackgroundKey to withTransparentBG,
                    gravityCenterKey to withGravityCenter
                )
                // isCancelable is a DialogFragment property that the fragment saves with its
                // state, so it outlives recreation, unlike a flag set on the Dialog itself.
                isCancelable = cancelable
            }
        }
    }
}
