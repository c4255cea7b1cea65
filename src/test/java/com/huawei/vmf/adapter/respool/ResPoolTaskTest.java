package com.huawei.vmf.adapter.respool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnAskResourcePoolReq;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnAskResourcePoolRsp;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnNeIDAllocNum;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnNeIDAllocResPool;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's activator in the start registers the resource pool task; its commands come over the
 * message bus. The pools of a device type and version come from the shipped range file (VR IDs 1 to
 * 255 for every device type, taken when a virtual router of the NE has the ID) and are kept with each
 * NE's cursor in the database (MariaDB, through the framework's DAO and the shipped settings); the
 * program's device service tells the devices' type and version from the NE manager's records of NEs 1
 * and 2 (of the stand-in type).
 */
@Tag("nemgr_vmf")
class ResPoolTaskTest {
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2171, (char) 1);

    private static final int GET_CURSOR_VALUE = 11545827;

    private static final int NO_RESOURCE = 1107499878;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        // the NEs' cursors and the VR table of the shipped DAO settings, as the classes before left them (the pools
        // are the start's)
        clear();
    }

    @AfterAll
    static void stop() throws Exception {
        clear();
    }

    private static void clear() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false", "netmgr",
            "netmgr"); Statement sql = db.createStatement()) {
            for (String table : new String[] {"T_ResPoolValue", "T_LrvrVirtualRouter"}) {
                sql.executeUpdate("delete from " + table);
            }
        }
    }

    private static QAsnNeIDAllocResPool ask(String type, int neID, int count) {
        QAsnAskResourcePoolReq req = new QAsnAskResourcePoolReq();
        req.type = type.getBytes(StandardCharsets.UTF_8);
        QAsnNeIDAllocNum num = new QAsnNeIDAllocNum();
        num.neID = neID;
        num.allocNum = count;
        req.lstNeIDnum.add(num);
        MSGHead head = MSGHeadBuilder.buildMSGHead(GET_CURSOR_VALUE, SERVER);
        head.receiverModule = 5;
        QAsnAskResourcePoolRsp rsp = new QAsnAskResourcePoolRsp();
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 20));
        assertEquals(0, rsp.result.retCode);
        assertEquals(1, rsp.lstNeIDAllocRes.size());
        QAsnNeIDAllocResPool ne = (QAsnNeIDAllocResPool) rsp.lstNeIDAllocRes.get(0);
        assertEquals(neID, ne.neID);
        return ne;
    }

    private static List<String> values(QAsnNeIDAllocResPool ne) {
        assertTrue(ne.result.isSuccess);
        assertEquals(0, ne.result.retCode);
        List<String> values = new ArrayList<>();
        for (Object value : ne.resList) {
            values.add(new String((byte[]) value, StandardCharsets.UTF_8));
        }
        return values;
    }

    @Test
    void resourcesAreTakenFromThePoolAndComeBackWhenFree() throws Exception {
        assertEquals(List.of("1", "2"), values(ask("VR_ID", 1, 2)));
        assertEquals(IntStream.rangeClosed(3, 255).mapToObj(String::valueOf).collect(Collectors.toList()),
            values(ask("VR_ID", 1, 253)));

        // VR 1 is configured on the NE, VR 2 is not: past the end the pool starts again and
        // gives the free 2
        VirtualRouter vr = new VirtualRouter();
        vr.setDevID(1);
        vr.setVrID(1);
        vr.setVrName("vpn-1");
        Context configured = new Context();
        configured.addChangeRecord(VirtualRouter.class).addCreate(vr);
        DaoFactory.getInstance().getDefaultVmfDao(configured).merge(false, VirtualRouter.class);
        assertEquals(List.of("2"), values(ask("VR_ID", 1, 1)));

        // each NE has a cursor of its own
        assertEquals(List.of("1"), values(ask("VR_ID", 2, 1)));
    }

    @Test
    void aNeWithEveryIdOfThePoolConfiguredGetsNoResource() throws Exception {
        // VRs 1 to 255 are configured on NE 2: the pool has no free ID left for it
        Context configured = new Context();
        for (int id = 1; id <= 255; id++) {
            VirtualRouter vr = new VirtualRouter();
            vr.setDevID(2);
            vr.setVrID(id);
            vr.setVrName("vpn-" + id);
            configured.addChangeRecord(VirtualRouter.class).addCreate(vr);
        }
        DaoFactory.getInstance().getDefaultVmfDao(configured).merge(false, VirtualRouter.class);
        try {
            QAsnNeIDAllocResPool ne = ask("VR_ID", 2, 1);
            assertFalse(ne.result.isSuccess);
            assertEquals(NO_RESOURCE, ne.result.retCode);
            assertTrue(ne.resList.isEmpty());
        } finally {
            clear();
        }
    }

    @Test
    void aTypeWithoutAPoolGetsNoResource() {
        QAsnNeIDAllocResPool ne = ask("NO_SUCH_POOL", 1, 1);
        assertFalse(ne.result.isSuccess);
        assertEquals(NO_RESOURCE, ne.result.retCode);
        assertTrue(ne.resList.isEmpty());
    }
}
