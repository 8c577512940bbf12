/*
 * A Dagger factory for FavoriteFlightsRepository. get() fetches the preferences from its provider
 * on each call and builds a new repository, so every call yields a separate instance. create wraps
 * a provider, and newInstance builds straight from a preferences object.
 */
package repository;

import com.welvono.sdk.internal.core.prefs.flights.FavoriteFlightsPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import favorites2.FavoriteFlightsRepository;

/**
 * @see FavoriteFlightsRepository
 **/
public final class FavoriteFlightsRepositoryFactory implements Factory<FavoriteFlightsRepository> {
  private final Provider<FavoriteFlightsPreferences> prefsStoreProvider;

  public FavoriteFlightsRepositoryFactory(Provider<FavoriteFlightsPreferences> prefsStoreProvider) {
    this.prefsStoreProvider = prefsStoreProvider;
  }

  @Override
  public FavoriteFlightsRepository get() {
    return newInstance(prefsStoreProvider.get());
  }

  public static FavoriteFlightsRepositoryFactory create(
      Provider<FavoriteFlightsPreferences> prefsStoreProvider) {
    return new FavoriteFlightsRepositoryFactory(prefsStoreProvider);
  }

  public static FavoriteFlightsRepository newInstance(FavoriteFlightsPreferences prefsStore) {
    return new FavoriteFlightsRepository(prefsStore);
  }
}
