/*
 * Dagger members injector that fills a LocaleChangeReceiver with a language MutableStateFlow.
 * injectMembers() pulls a flow from the provider at injection time and hands it to the static
 * injectState, which writes the receiver's localeStateFlow field directly. Whether receivers share
 * one flow depends on the provider passed in.
 */
package com.welvono.sdk.internal.core.utils;

import com.welvono.sdk.internal.di.LanguageFlowQualifier;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * @see MutableStateFlow
 **/
public final class StateFlowMembersInjector implements MembersInjector<LocaleChangeReceiver> {

    private final Provider<MutableStateFlow<String>> stateProvider;

    public StateFlowMembersInjector(Provider<MutableStateFlow<String>> stateProvider) {
        this.stateProvider = stateProvider;
    }

    public static MembersInjector<LocaleChangeReceiver> create(
            Provider<MutableStateFlow<String>> stateProvider
    ) {
        return new StateFlowMembersInjector(stateProvider);
    }

    @Override
    public void injectMembers(LocaleChangeReceiver instance) {
        injectState(instance, stateProvider.get());
    }

    @LanguageFlowQualifier
    public static void injectState(LocaleChangeReceiver instance, MutableStateFlow<String> state) {
        instance.localeStateFlow = state;
    }
}
