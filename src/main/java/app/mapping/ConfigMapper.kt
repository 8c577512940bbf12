package app.mapping

/**
 * Маппер конфигов.
 */

interface ConfigMapper<C, P> {

	/**
	 * Turns one config item of type C into a value of type P.
	 */
	fun map(configItem: C): P
}
