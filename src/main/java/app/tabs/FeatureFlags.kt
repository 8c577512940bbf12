/*
 * Carries two read-only switches for the flights and info tabs.
 */
package app.tabs

class FeatureFlags(
	val enableFlightsTab: Boolean,
	val enableInfoTab: Boolean,
)
