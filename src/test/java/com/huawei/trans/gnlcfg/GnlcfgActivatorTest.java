/*
 * Starts the framework app, saves one general configuration attribute for an NE through the common
 * service taken from the service manager, then reads it back with a new key and checks the stored
 * string value. Rows of the test NE are deleted from the attribute table before and after the
 * tests, so a row left by an earlier run can't change what the read returns.
 */
package com.huawei.trans.gnlcfg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.beldatra.boot.VmfApp;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The general configuration activator in the start publishes the common service, whose DAO keeps an NE's
 * general configuration values as the NE's dynamic attributes in the framework's database (vmfdb.cfg.xml).
 */
@Tag("nemgr_vmf")
class GnlcfgActivatorTest {
    /**
     * The NE whose attribute rows the test writes and clear deletes.
     */
    private static final int NE_ID = 890001;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        clear();
    }

    @AfterAll
    static void stop() throws Exception {
        clear();
    }

    /** The NE's attributes, which the test stores. */
    private static void clear() throws Exception {
        // Only rows whose devID is NE_ID are deleted, so other NEs' attributes in the shared table
        // stay as they are.
        try (Connection connection = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr");
            PreparedStatement delete = connection.prepareStatement("DELETE FROM T_NEAttr WHERE devID = ?")) {
            delete.setInt(1, NE_ID);
            delete.executeUpdate();
        }
    }

    @Test
    void valueSavedThroughTheServiceIsReadBackFromTheDatabase() throws Exception {
        IGnlCfgCommonService service =
            (IGnlCfgCommonService) TEServiceManager.getInstance().getService(IGnlCfgCommonService.class.getName());
        TEGenValue value = new TEGenValue();
        value.setAttrName("GNL_ATTR_TEST");
        value.setsValue("5");
        // The map holds one key and one value, and error code 0 is the success value the test
        // expects.
        assertEquals(0, service.saveGnlAttrsToDB(
            Collections.singletonMap(new TEGenKey(new TETransNE(NE_ID), "GNL_ATTR_TEST"), value)).getErrcode());

        // The lookup uses this new key, not the saved one, so it finds the value only if keys with
        // equal NE and name match.
        TEGenKey key = new TEGenKey(new TETransNE(NE_ID), "GNL_ATTR_TEST");
        Result<Map<TEGenKey, TEGenValue>> read = service.getGnlAttrsFromDB(Collections.singletonList(key));
        // The failure flag is checked first, so a failed read shows up here rather than as an
        // error at the lookup.
        assertFalse(read.isFailed());
        assertEquals("5", read.getResultObj().get(key).getsValue());
    }
}
