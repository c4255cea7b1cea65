/*
 * Checks equality in the data-sync models, which decides what a hash set keeps. A serial-number
 * node is keyed by device and platform type, with VRP as the default platform. A config change
 * event is keyed by device alone, so one device is queued only once.
 */
package com.huawei.vmf.adapter.fservice.sync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.vmf.adapter.fservice.sync.event.ConfigChangeEvent;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncPlatformType;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The data sync models: the serial number node kept per device and platform, and the config change
 * event queued once per device.
 */
class SyncModelTest {

    @Test
    void serialNodeIsKeyedByDeviceAndPlatformDefaultingToVrp() {
        // A null platform defaults to "VRP", the same as the one-argument constructor.
        DataSyncSNNode vrp = new DataSyncSNNode(5, null);
        DataSyncSNNode usp = new DataSyncSNNode(5, DataSyncPlatformType.USP);
        DataSyncSNNode uspLater = new DataSyncSNNode(5, DataSyncPlatformType.USP);
        uspLater.setCurNMSerialNum(77);
        // uspLater still equals usp afterwards, with the same hash: the current serial number is
        // not part of the key, and setting a null platform does not break the match.
        uspLater.setPlatformType(null);

        assertEquals("VRP", vrp.getPlatformType());
        assertEquals(new DataSyncSNNode(5), vrp);
        assertNotEquals(vrp, usp);
        assertEquals(usp, uspLater);
        assertEquals(usp.hashCode(), uspLater.hashCode());
    }

    @Test
    void configChangeEventsForOneDeviceAreQueuedOnce() {
        Set<ConfigChangeEvent> queue = new HashSet<>();
        // Events 3/1 and 3/2 collapse into one, so only the first argument counts. That is also
        // why (3, 9) is found in the set.
        queue.add(new ConfigChangeEvent(3, 1));
        queue.add(new ConfigChangeEvent(3, 2));
        queue.add(new ConfigChangeEvent(4, 1));

        assertEquals(2, queue.size());
        assertTrue(queue.contains(new ConfigChangeEvent(3, 9)));
    }
}
