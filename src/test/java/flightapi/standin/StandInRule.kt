/*
 * Ties one FlightApiStandIn's lifetime to JUnit's ExternalResource hooks. Because standIn is
 * lateinit, url can be read only after before() has run.
 */
package flightapi.standin

import network.header.BaseUrlInterceptor
import org.junit.rules.ExternalResource

/**
 * The flight API stand-in around each test (as a Rule) or a whole test class (as a ClassRule):
 * started with the SDK pointed at it, stopped and the setting cleared after.
 */
class StandInRule : ExternalResource() {
    private lateinit var standIn: FlightApiStandIn

    val url: String get() = standIn.url

    override fun before() {
        standIn = FlightApiStandIn.startAndPointApiHere()
    }

    override fun after() {
        standIn.stop()
        System.clearProperty(BaseUrlInterceptor.API_URL_PROPERTY)
    }
}
