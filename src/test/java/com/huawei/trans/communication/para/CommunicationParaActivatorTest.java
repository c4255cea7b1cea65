/*
 * Starts the integrated app once, then checks three services the activator registers.
 * Communication parameters for a plain NE and its gateway NE are written through the framework DAO
 * and read back through the parameter service, including the gateway's address and the decrypted
 * password. The login and communication status services report a change only when the state
 * differs from the stored one. A synchronous NE-delete event clears both statuses for that NE
 * alone.
 */
package com.huawei.trans.communication.para;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.V8Trans;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.security.EncryptUtils;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.communication.para.service.ITECommuNEService;
import com.huawei.trans.communication.para.service.ITENECommStatusService;
import com.huawei.trans.communication.para.service.ITENELoginStatusService;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's activator in the nemgr_v8trans app's start (its integrated deployment) registers its communication
 * parameter, login status and communication status services with TEServiceManager and its NE-delete handler with the
 * event manager (038_util). The parameters are those the device management stores through the framework's DAO
 * (MariaDB, a mapping of the two tables).
 */
@Tag("nemgr_v8trans")
class CommunicationParaActivatorTest {
    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    /**
     * The topic the NE-delete handler is registered under; the event sent in the delete test must
     * carry exactly this name.
     */
    private static final String AFTER_DEL_NE = "com.huawei.trans.devicemgr.handler.AFTER_DEL_NE_TOPIC";

    @BeforeAll
    static void start() throws Exception {
        V8Trans.start();
    }

    /** The parameters the test stored. */
    @AfterAll
    static void stop() throws Exception {
        // The merge in the parameter test stores rows for NE 851 and gateway 852, so they are
        // deleted here to keep later runs from meeting them.
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.executeUpdate("delete from T_CommuNE where devID in (851, 852)");
            sql.executeUpdate("delete from T_EthGne where devID = 852");
        }
    }

    /**
     * Looks the registered service up by its interface; a start that failed to register one makes
     * each test fail on first use.
     */
    private static <T> T service(Class<T> type) {
        return TEServiceManager.getInstance().getService(type);
    }

    @Test
    void anNesCommunicationParametersAreReadBackThroughTheService() throws Exception {
        // NE 851 reaches the network through gateway NE 852 (physical ID 0x90852)
        TECommuNE commu = new TECommuNE();
        commu.setDevID(851);
        commu.setDevNEUser("root");
        commu.setDevEncryptPassword(EncryptUtils.encryptAESByte2Str("Pa55word".getBytes(StandardCharsets.UTF_8)));
        // Points NE 851 at the gateway by the gateway's physical ID, not its device ID;
        // getEthGneID is expected to return this value unchanged.
        commu.setDevMainGneId(0x90852);
        // Gateway type 2 marks NE 851 as reached through a gateway, while 852's type 1 marks it as
        // a gateway; isGNE is expected to follow these values.
        commu.setDevGneType(2);
        TECommuNE gneCommu = new TECommuNE();
        gneCommu.setDevID(852);
        gneCommu.setDevGneType(1);
        TEEthGne gne = new TEEthGne();
        gne.setDevID(852);
        gne.setDevPhyID(0x90852);
        gne.setDevIP("192.0.2.7");
        gne.setDevPort(1400);
        Context ctx = new Context();
        ctx.addChangeRecord(TECommuNE.class).addCreate(List.of(commu, gneCommu));
        ctx.addChangeRecord(TEEthGne.class).addCreate(gne);
        // One merge writes both change records, so the parameter rows and the gateway's address
        // row exist before the service reads them.
        DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(false, TECommuNE.class, TEEthGne.class);

        ITECommuNEService para = service(ITECommuNEService.class);
        assertEquals("root", para.getCommuNE(851).getDevNEUser());
        assertEquals(0x90852, para.getEthGneID(851));
        assertFalse(para.isGNE(851));
        assertTrue(para.isGNE(852));
        TETransNE ne = new TETransNE(851);
        // Filling the NE joins its own parameters with its gateway's record: user, password,
        // gateway type, then address and port from the TEEthGne row of 852.
        para.filledTranseNEForCommuPara(ne);
        assertEquals("root", ne.getDevNEUser());
        // The stored password is AES-encrypted, so the filled NE is expected to hold the plain
        // bytes again.
        assertArrayEquals("Pa55word".getBytes(StandardCharsets.UTF_8), ne.getDevEncryptPassword());
        assertEquals(2, ne.getNeGWType());
        assertEquals("192.0.2.7", ne.getNeGWAddress());
        assertEquals(1400, ne.getPort());

        // an NE without parameters
        assertNull(para.getCommuNE(859));
        // NE 859 has no record: the ID lookup answers -1 and the record lookup null, while isGNE
        // throws instead.
        assertEquals(-1, para.getEthGneID(859));
        assertThrows(NemgrException.class, () -> para.isGNE(859));
    }

    @Test
    void loginAndCommunicationStatusChangeOnlyWithADifferentState() {
        ITENELoginStatusService login = service(ITENELoginStatusService.class);
        // The first state for NE 853 counts as a change; repeating 1 does not, and moving to 0
        // does and is kept.
        assertTrue(login.isLoginStatusChanged(853, 1));
        assertFalse(login.isLoginStatusChanged(853, 1));
        assertTrue(login.isLoginStatusChanged(853, 0));
        assertEquals(0, login.getNeLoginStatus(853));
        ITENECommStatusService comm = service(ITENECommStatusService.class);
        assertTrue(comm.isCommStatusChanged(853, 1));
        assertFalse(comm.isCommStatusChanged(853, 1));
        assertTrue(comm.isCommStatusChanged(853, 3));
        assertEquals(3, comm.getNeCommStatus(853));
    }

    @Test
    void theNeDeleteEventRemovesTheNesStatus() {
        ITENELoginStatusService login = service(ITENELoginStatusService.class);
        ITENECommStatusService comm = service(ITENECommStatusService.class);
        login.addNeLoginStatus(854, 1);
        comm.addNeCommStatus(854, 1);
        login.addNeLoginStatus(855, 1);

        // The event's object is the deleted NE's ID; being synchronous, the handler has run before
        // the checks, which expect -1 for an NE without status.
        service(NemgrEventManagerIF.class).sendSyncEvent(new MapEvent(AFTER_DEL_NE, 854));
        assertEquals(-1, login.getNeLoginStatus(854));
        assertEquals(-1, comm.getNeCommStatus(854));
        // NE 855 was not named in the event, so its login status must survive.
        assertEquals(1, login.getNeLoginStatus(855));
    }
}
