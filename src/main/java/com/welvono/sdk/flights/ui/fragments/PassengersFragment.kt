/*
 * Drives a bottom-sheet dialog where the user picks adult, child and baby counts and a cabin
 * class. Every button press and radio change becomes a Wish sent to PassengersViewModel's
 * intentions channel. The fragment draws each emitted State and gates the plus and minus buttons.
 * The starting PassengersInfo comes in through the arguments and is sent to the view model only on
 * first creation. A confirm side effect logs analytics, posts the chosen info as a fragment result
 * under REQUEST_KEY and dismisses the dialog, while cancelling posts a null result under the same
 * key.
 */
package com.welvono.sdk.flights.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welvono.sdk.R
import app.ui.binding.PassengersFragmentBinding
import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.flights.ui.viewmodels.PassengersViewModel
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.domain.flights.FlightType
import com.welvono.sdk.internal.domain.flights.PassengersInfo
import com.welvono.sdk.internal.ui.base.BaseBottomSheetDialogFragment
import com.welvono.sdk.internal.ui.utils.collectInLifecycle
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.utils.getParcelableCompat
import javax.inject.Inject

internal class PassengersFragment : BaseBottomSheetDialogFragment() {

    companion object {

        val TAG: String = PassengersFragment::class.java.simpleName

        /**
         * A result under this key carries SELECTED_PASSENGERS_INFO, which is a PassengersInfo
         * after confirming or null after cancelling.
         */
        const val REQUEST_KEY = "passengers_fragment_request_key"
        const val SELECTED_PASSENGERS_INFO = "selected_passengers_info"

        private const val BUNDLE_KEY = "selected_passengers_info_bundle_key"

        /**
         * A null passengersInfo is stored as is, and onCreate later replaces it with a default
         * PassengersInfo().
         */
        fun newInstance(passengersInfo: PassengersInfo?) = PassengersFragment().apply {
            arguments = bundleOf(BUNDLE_KEY to passengersInfo)
        }
    }

    override val fullScreen: Boolean = false
    /**
     * vmFactory is lateinit and filled by this injection, so the viewModels delegate can be read
     * only after inject() has run.
     */
    override fun inject() = FlightsComponent2.getComponent().inject(fragment = this)

    override val viewModel: PassengersViewModel by viewModels { vmFactory }

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: AnalyticsTracker

    private val binding by viewBinding(PassengersFragmentBinding::bind)

    /**
     * The null result lets the listener tell a dismissal without confirming apart from a confirmed
     * selection.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(REQUEST_KEY, bundleOf(SELECTED_PASSENGERS_INFO to null))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the view model, kept across configuration changes, already holds the
        // edited counts, so sending SetPassengers again would overwrite them with the original
        // arguments.
        if (savedInstanceState == null) {
            val passengersInfo = requireArguments().getParcelableCompat(BUNDLE_KEY, PassengersInfo::class.java)
            viewModel.intentions.trySend(
                PassengersViewModel.Wish.SetPassengers(passengersInfo ?: PassengersInfo())
            )
        }
    }

    /**
     * The view is inflated here without attaching, and the viewBinding delegate binds to it lazily
     * on first access.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ta_fragment_passengers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeState()

        // The open event fires on every view creation, including recreation after a configuration
        // change.
        analytics.trackEvent(AnalyticsEvent.OpenPassengersSelection)
    }

    private fun initViews() {
        binding.adults.setLabels(R.string.ta_passengers_adults, R.string.ta_passengers_adults_description)
        binding.children.setLabels(R.string.ta_passengers_children, R.string.ta_passengers_children_description)
        binding.babies.setLabels(R.string.ta_passengers_babies, R.string.ta_passengers_babies_description)
        // The first lambda sends a decrease Wish and the second sends an increase Wish, and the
        // same pattern holds for the children and babies rows.
        binding.adults.setCallbacks(
            { viewModel.intentions.trySend(PassengersViewModel.Wish.ChangeAdults(increase = false)) },
            { viewModel.intentions.trySend(PassengersViewModel.Wish.ChangeAdults(increase = true)) },
        )
        binding.children.setCallbacks(
            { viewModel.intentions.trySend(PassengersViewModel.Wish.ChangeChildren(increase = false)) },
            { viewModel.intentions.trySend(PassengersViewModel.Wish.ChangeChildren(increase = true)) },
        )
        binding.babies.setCallbacks(
            { viewModel.intentions.trySend(PassengersViewModel.Wish.ChangeBabies(increase = false)) },
            { viewModel.intentions.trySend(PassengersViewModel.Wish.ChangeBabies(increase = true)) },
        )
        binding.selectButton.setOnClickListener {
            viewModel.intentions.trySend(PassengersViewModel.Wish.Confirm)
        }
    }

    private fun observeState() {
        // Both flows are collected against viewLifecycleOwner, so rendering touches binding only
        // while the view exists.
        viewModel.state.collectInLifecycle(viewLifecycleOwner) { state ->
            renderState(state)
        }
        viewModel.sideEffectFlow.collectInLifecycle(viewLifecycleOwner) { sideEffect ->
            handleSideEffect(sideEffect)
        }
    }

    /**
     * The enabled flags keep the total at 9 or fewer, adults at 1 or more, children at 6 or fewer,
     * and babies no more than adults. For example, with 2 adults and 2 babies the babies plus
     * button is off, and at a total of 9 every plus button is off.
     */
    private fun renderState(state: PassengersViewModel.State) {
        val passengersInfo = state.passengersInfo

        binding.adults.setPassengerCount(passengersInfo.adultsCount)
        binding.adults.setButtonsEnabled(
            minusButtonEnabled = passengersInfo.adultsCount > 1,
            plusButtonEnabled = passengersInfo.totalCount < 9,
        )
        binding.children.setPassengerCount(passengersInfo.childrenCount)
        binding.children.setButtonsEnabled(
            minusButtonEnabled = passengersInfo.childrenCount > 0,
            plusButtonEnabled = passengersInfo.totalCount < 9 && passengersInfo.childrenCount < 6,
        )
        binding.babies.setPassengerCount(passengersInfo.babiesCount)
        binding.babies.setButtonsEnabled(
            minusButtonEnabled = passengersInfo.babiesCount > 0,
            plusButtonEnabled = passengersInfo.totalCount < 9 && passengersInfo.babiesCount < passengersInfo.adultsCount,
        )
        // The class is reapplied on every render, not only when it changes.
        updateFlightType(passengersInfo.flightType)
    }

    private fun updateFlightType(flightType: FlightType) {
        val radioGroup = binding.radioGroup
        // The previous render's listener is taken off and the checked button set before the
        // listener is attached again, so re-rendering state does not echo a ChangeFlightType wish
        // back to the view model.
        radioGroup.setOnCheckedChangeListener(null)
        applyFlightType(flightType)
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val type = if (checkedId == R.id.economy) FlightType.ECONOMY else FlightType.BUSINESS
            viewModel.intentions.trySend(PassengersViewModel.Wish.ChangeFlightType(type))
        }
    }

    /**
     * The checked radio button is drawn with ta_primary and the other with ta_onSurfacePrimary.
     * Because check() here would trigger a checked-change listener, updateFlightType removes the
     * listener first.
     */
    private fun applyFlightType(flightType: FlightType) {
        when (flightType) {
            FlightType.ECONOMY -> {
                binding.radioGroup.check(R.id.economy)
                binding.economy.setTextColor(getColorFromAttr(R.attr.ta_primary))
                binding.business.setTextColor(getColorFromAttr(R.attr.ta_onSurfacePrimary))
            }
            FlightType.BUSINESS -> {
                binding.radioGroup.check(R.id.business)
                binding.business.setTextColor(getColorFromAttr(R.attr.ta_primary))
                binding.economy.setTextColor(getColorFromAttr(R.attr.ta_onSurfacePrimary))
            }
        }
    }

    private fun handleSideEffect(event: PassengersViewModel.SideEffect) {
        when (event) {
            is PassengersViewModel.SideEffect.PassengersConfirmed -> {
                val info = event.passengersInfo
                // The analytics event reports babies as infants and takes the class from
                // analyticsTripClass.
                analytics.trackEvent(
                    AnalyticsEvent.SelectPassengers(
                        passengersAdultsCount = info.adultsCount,
                        passengersChildrenCount = info.childrenCount,
                        passengersInfantsCount = info.babiesCount,
                        tripClass = info.flightType.analyticsTripClass,
                    )
                )
                // The result is posted before dismiss(), so the listener gets the confirmed info
                // even though the dialog closes right after.
                setFragmentResult(REQUEST_KEY, bundleOf(SELECTED_PASSENGERS_INFO to event.passengersInfo))
                dismiss()
            }
        }
    }
}
