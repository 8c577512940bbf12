/*
 * Reduces Wish inputs into the buy-ticket State and emits OpenUrl side effects. A ProposalClicked
 * wish sets loading and starts trackClick, whose network result is fed back through intentions as
 * Loaded or ShowError, so each click passes through reduce twice. Retry replays the remembered
 * click when online and otherwise reports a no-internet error.
 */
package com.welvono.sdk.flights.ui.viewmodels

import android.content.Context
import androidx.lifecycle.viewModelScope
import errors.ApiException
import flights.api.UrlFetchService
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.utils.isOnline
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class BuyTicketViewModel @Inject constructor(
    private val context: Context,
    private val buyTicketLinkUseCase: UrlFetchService,
) : BaseViewModel<BuyTicketViewModel.Wish, BuyTicketViewModel.State, BuyTicketViewModel.SideEffect>() {

    /**
     * Only ProposalClicked is stored here; while it is null, Retry resends nothing and the state
     * stays as it is.
     */
    private var lastWish: Wish? = null

    sealed class Wish {
        class ProposalClicked(val resultsUrl: String, val searchId: String, val proposalId: String) :
            Wish()

        object Retry : Wish()

        class Loaded(
            val url: String,
            val method: String,
            val params: String,
            val expireAt: Long,
        ) : Wish()

        class ShowError(val error: Throwable) : Wish()
    }

    data class State(
        val loading: Boolean = true,
        val error: Throwable? = null,
        val url: String = "",
        val method: String = "",
        val expireAt: Long = 0L,
    )

    sealed class SideEffect {
        class OpenUrl(val url: String, val method: String, val params: String) : SideEffect()
    }

    override val _state: MutableStateFlow<State> = MutableStateFlow(State())

    override fun reduce(wish: Wish): State {
        val current = state.value
        return when (wish) {
            is Wish.ProposalClicked -> {
                // Stored before the request starts so a failed fetch can be retried with the same
                // ids.
                lastWish = wish
                trackClick(wish.resultsUrl, wish.searchId, wish.proposalId)
                current.copy(loading = true, error = null)
            }
            is Wish.Retry -> {
                if (context.isOnline()) {
                    // The resent click goes back through reduce, which clears the error and sets
                    // loading again.
                    lastWish?.let { intentions.trySend(it) }
                    current
                } else {
                    // The error is queued as a wish, not returned, so the state changes only when
                    // ShowError is reduced.
                    intentions.trySend(Wish.ShowError(ApiException.NoInternetException(UnknownHostException())))
                    current
                }
            }
            is Wish.Loaded -> {
                // The side effect is sent before the new state is returned.
                sideEffectChannel.trySend(SideEffect.OpenUrl(wish.url, wish.method, wish.params))
                current.copy(loading = false, url = wish.url, method = wish.method, expireAt = wish.expireAt)
            }
            is Wish.ShowError -> current.copy(loading = false, error = wish.error)
        }
    }

    private fun trackClick(resultsUrl: String, searchId: String, proposalId: String) {
        // With searchId "s1" and proposalId "p2" the path is /searches/s1/clicks/p2 over https, so
        // resultsUrl must be a bare host without a scheme.
        val url = "https://$resultsUrl/searches/$searchId/clicks/$proposalId"

        viewModelScope.launch {
            buyTicketLinkUseCase.fetchUrl(url)
                .onSuccess { buyTicketLink ->
                    intentions.trySend(
                        Wish.Loaded(
                            url = buyTicketLink.url,
                            method = buyTicketLink.method,
                            params = buyTicketLink.params.toList().joinToString("&") { "${it.first}=${it.second}" },
                            expireAt = buyTicketLink.expireAt
                        )
                    )
                }
                .onFailure { intentions.trySend(Wish.ShowError(it)) }
        }
    }
}
