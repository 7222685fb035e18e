package com.elrato.moneyspent

import android.view.View
import com.elrato.moneyspent.activities.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Temporary pipeline smoke test; the lead replaces it with real tests.
@RunWith(RobolectricTestRunner::class)
class SmokeTmpTest {
    @Test
    fun homeScreenShowsClock() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(activity.findViewById<View>(R.id.tv_clock))
    }
}
