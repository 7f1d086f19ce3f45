/*
 * Sends an event in each of its three forms through UMManager and checks the log lines the
 * analytics agent writes, in order.
 */
package com.syrara.um;

import static com.syrara.AppHost.events;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UMManagerTest {

    @Test
    public void eachFormOfEventReachesTheAnalyticsClient() {
        UMManager.Event("Start");
        UMManager.Event("Level", "3");
        UMManager.Event("Buy", Map.of("item", "coin"));

        // Map.of with one entry keeps the map's text fixed as {item=coin}.
        assertEquals(List.of("onEvent Start", "onEvent Level 3", "onEvent Buy {item=coin}"), events());
    }
}
