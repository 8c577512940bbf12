/*
 * Hosts a navigation graph chosen by the caller. createIntent packs a graph id and optional start
 * arguments into extras, and onCreate reads them back to set that graph on the layout's
 * NavHostFragment.
 */
package com.welvono.sdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

class TravelSdkActivity : AppCompatActivity(R.layout.ta_activity_sdk) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to 0 when the extra is absent, so launches should go through createIntent.
        val graphId = intent.getIntExtra(graphIdKey, 0)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment

        navHostFragment.navController.setGraph(graphId, this.intent.getBundleExtra(
            startArgsKey))
    }

    companion object TravelSdkLauncher {
        private const val graphIdKey = "graph_id"
        private const val startArgsKey = "start_args_key"

        fun createIntent(context: Context, graphId: Int, startArgs: Bundle?): Intent {
            return Intent(context, TravelSdkActivity::class.java).apply {
                putExtra(graphIdKey, graphId)
                putExtra(startArgsKey, startArgs)
            }
        }
    }

}
