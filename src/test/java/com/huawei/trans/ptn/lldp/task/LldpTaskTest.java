package com.huawei.trans.ptn.lldp.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.V8Trans;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnPortIPSetInfo;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnSetPortIPReq;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnSetPortIPRsp;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnStartLinkSearchReq;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnStartLinkSearchRsp;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The LLDP activator in the nemgr_v8trans start registers its tasks with the command dispatcher (commands to process
 * 4027). A link search of an NE the device service (014's) doesn't hold gives no links; an NM IP set with a task flag
 * other than allocate or cancel is refused. (A search or NM IP set reaching an NE the device service holds stops at
 * the mediation's adapter lookup: README, "The integrated deployment".)
 */
class LldpTaskTest {
    private static final int START_LINK_SEARCH = 0xb006a0;

    private static final int SET_PORT_IP = 0xb00da9;

    /** The port the NM IP is set on (a logical port, found by its FDN in the interface table). */
    private static final String PORT_FDN = "NE=1,LP=16|65571|1";

    /** An NE the device service doesn't hold. */
    private static final int UNKNOWN_NE = 2;

    @TempDir
    static Path dir;

    private static V8Trans app;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        app = V8Trans.start(dir);
    }

    @AfterAll
    static void stop() {
        if (app != null) {
            app.close();
        }
        System.clearProperty("CIPHER_KEY_DIR");
    }

    private static QAsnStartLinkSearchRsp searchSlot(int devID, int slot) {
        QAsnUniResID area = new QAsnUniResID();
        area.neID = devID;
        area.strFDN = ("NE=" + devID + ",S=" + slot).getBytes(StandardCharsets.UTF_8);
        area.strMOC = "S".getBytes(StandardCharsets.UTF_8);
        QAsnStartLinkSearchReq req = new QAsnStartLinkSearchReq();
        req.searchArea.add(area);
        QAsnStartLinkSearchRsp rsp = new QAsnStartLinkSearchRsp();
        V8Trans.send(START_LINK_SEARCH, 5, req, rsp);
        return rsp;
    }

    /** An NE the device service doesn't hold is left out of the search: the answer carries no link of it. */
    @Test
    void anNeTheDeviceServiceDoesntHoldGivesNoLinks() {
        QAsnStartLinkSearchRsp rsp = searchSlot(UNKNOWN_NE, 3);
        assertTrue(rsp.result.isSuccess);
        assertTrue(rsp.discreteLinkList.isEmpty());
        assertTrue(rsp.linkList.isEmpty());
    }

    private static QAsnSetPortIPRsp setPortIP(BigInteger flag, String ip) {
        QAsnPortIPSetInfo port = new QAsnPortIPSetInfo();
        port.portIndex.neID = 1;
        port.portIndex.strFDN = PORT_FDN.getBytes(StandardCharsets.UTF_8);
        port.portIndex.strMOC = "LP".getBytes(StandardCharsets.UTF_8);
        port.ipAddr.address = ip.getBytes(StandardCharsets.UTF_8);
        port.ipAddr.mask = new byte[0];
        QAsnSetPortIPReq req = new QAsnSetPortIPReq();
        req.poTaskFlg = flag;
        req.portIPList.add(port);
        QAsnSetPortIPRsp rsp = new QAsnSetPortIPRsp();
        V8Trans.send(SET_PORT_IP, 5, req, rsp);
        return rsp;
    }

    /** A task flag other than allocate (0) or cancel (1) is refused. */
    @Test
    void anUnknownTaskFlagIsRefused() {
        assertEquals(1107499878, setPortIP(BigInteger.TWO, "10.93.1.9").result.result);
    }
}
