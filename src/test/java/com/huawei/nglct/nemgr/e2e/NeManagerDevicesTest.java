package com.huawei.nglct.nemgr.e2e;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.beldatra.boot.V8Trans;
import com.huawei.trans.nglct.devicecache.TEDeviceCache;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The device service of the nemgr_v8trans app's integrated deployment (014's, webTransStatus 1) holds the NEs of the
 * NE managers' transaction databases, which MCDB lists (nemgr_transDB_&lt;handle&gt;) and 014's TETransDBMgr reads
 * through nemgr_transDB.cfg.xml at first use: the NE manager (a host) keeps its NEs there, which V8Trans writes
 * before the start. An NE of the stand-in NE type (1992) is held as its product and R version.
 */
@Tag("nemgr_v8trans")
class NeManagerDevicesTest {
    /** An NE whose version is within 014's R-version ranges (5.76.06.10, V100R006C00). */
    private static final int NE = 31;

    /** An NE of the stand-in NE's own version (5.1), outside those ranges. */
    private static final int NE_OUT_OF_RANGE = 32;

    @BeforeAll
    static void start() throws Exception {
        // This start writes the NE managers' NEs into the transaction database, so the device
        // cache has them before any test reads it.
        V8Trans.start();
    }

    @Test
    void theNeManagersNeIsHeldAsItsProductAndVersion() {
        // The NE is looked up by its ID in the transaction database.
        DevSysInfo device = TEDeviceCache.getInstance().getDevice(NE);

        assertEquals("ne-in-range", device.getDevName());
        assertEquals("STANDIN_NE", device.getDevProductName());
        assertEquals("V100R006C00", device.getDevProductVersion());
    }

    @Test
    void anNeOfAVersionOutsideTheRangesIsNotHeld() {
        // The answer is null rather than a partial device, because an NE outside the version
        // ranges is never put into the cache.
        assertNull(TEDeviceCache.getInstance().getDevice(NE_OUT_OF_RANGE));
    }
}
