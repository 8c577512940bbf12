/*
 * Nests a NavHostFragment in a bare container view, so each subclass screen keeps its own back
 * stack for the graph it names. navigateToTab and the tab tests reach that host as this fragment's
 * child primary navigation fragment.
 */
package com.welvono.sdk.internal.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.navigation.fragment.NavHostFragment
import com.welvono.sdk.R

/**
 * Hosts the navigation graph named by navGraph in a child NavHostFragment, which handles back
 * presses; the host is created once and restored with the fragment afterwards.
 */
abstract class ContainerFragment : Fragment() {

    abstract val navGraph: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fixed id is where the child fragment manager places the host and where it restores
        // it later.
        return FragmentContainerView(inflater.context).apply { id = R.id.fragment_container }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the restored host is already here, and replacing it would drop its back
        // stack.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            val host = NavHostFragment.create(navGraph)
            childFragmentManager.commit {
                replace(R.id.fragment_container, host)
                setPrimaryNavigationFragment(host)
            }
        }
    }
}
