/*
 * Tests the VR list task and the virtual router service and sync handler against rows stored in
 * the database. start() boots the application, empties the VR table and merges three VRs: VR 0
 * without a description and VR 7 on NE 1, and VR 3 on NE 2. list() turns (NE, VR) pairs into one
 * request and sends it. names() flattens each NE's answer into sorted "vrID:name[:descr]" strings,
 * so assertions do not depend on answer order. The last test renames the table to make the task's
 * query fail, and renames it back in a finally block.
 */
package com.huawei.vmf.adapter.lrvr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrID;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeVrInfo;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnVrInfo;
import com.huawei.network.qasn.m_q_inventory_ip_common_op.QAsnGetVrListReq;
import com.huawei.network.qasn.m_q_inventory_ip_common_op.QAsnGetVrListRsp;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;
import com.huawei.vmf.adapter.fservice.lrvr.service.IVirtualRouterService;
import com.huawei.vmf.adapter.lrvr.sync.VirtualRouterSyncHandler;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's activator in the start registers the VR list task; its commands come over the message
 * bus, and it answers with the virtual routers the device sync stored in the database (MariaDB,
 * through the framework's DAO and a mapping of the VR table). The sync handler finds the IDs of the
 * VRs a device deleted in the same table.
 */
@Tag("nemgr_vmf")
class VirtualRouterTaskTest {
    /**
     * The process the requests are addressed to; the next constant is the process whose proxy
     * sends them.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2161, (char) 1);

    /**
     * Command code of the VR list request.
     */
    private static final int GET_VR_LIST = 0x2AA00D;

    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        // the VR table of the shipped DAO settings, as the classes before left it
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.executeUpdate("delete from T_LrvrVirtualRouter");
        }
        // what the device sync stores: VRs of NE 1 (one without description) and of NE 2
        Context synced = new Context();
        // The VR without a description checks that the answer then carries no description, which
        // names() renders as no third field.
        synced.addChangeRecord(VirtualRouter.class).addCreate(List.of(vr(1, 0, "_public_", null),
            vr(1, 7, "vpn-a", "customer A"), vr(2, 3, "vpn-b", "customer B")));
        DaoFactory.getInstance().getDefaultVmfDao(synced).merge(false, VirtualRouter.class);
    }

    @AfterAll
    static void stop() throws Exception {
        // Empties the whole table, leaving it as start() found it before seeding.
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.executeUpdate("delete from T_LrvrVirtualRouter");
        }
    }

    private static VirtualRouter vr(int devID, int vrID, String name, String descr) {
        VirtualRouter vr = new VirtualRouter();
        vr.setDevID(devID);
        vr.setVrID(vrID);
        vr.setVrName(name);
        vr.setDescr(descr);
        return vr;
    }

    /**
     * Takes (NE, VR) pairs, so the argument count must be even, or neAndVr[i + 1] runs past the
     * end. A null VR asks for every VR of that NE; for example, list(1, null) is expected to
     * answer VR 0 and VR 7 of NE 1.
     */
    private static QAsnGetVrListRsp list(Integer... neAndVr) {
        QAsnGetVrListReq req = new QAsnGetVrListReq();
        for (int i = 0; i < neAndVr.length; i += 2) {
            QAsnNeIDAndVrID entry = new QAsnNeIDAndVrID();
            entry.iNeID = neAndVr[i];
            entry.poVrID = neAndVr[i + 1];
            req.lstNeIDAndVrID.add(entry);
        }
        MSGHead head = MSGHeadBuilder.buildMSGHead(GET_VR_LIST, SERVER);
        head.receiverModule = 5;
        QAsnGetVrListRsp rsp = new QAsnGetVrListRsp();
        // Asserting the send result first separates a transport failure from an empty answer.
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 20));
        return rsp;
    }

    /**
     * For example, VR 7 becomes "7:vpn-a:customer A" and VR 0 with a null description becomes
     * "0:_public_".
     */
    private static List<String> names(QAsnNeVrInfo ne) {
        List<String> names = new ArrayList<>();
        for (Object vr : ne.lstVrInfo) {
            QAsnVrInfo info = (QAsnVrInfo) vr;
            names.add(info.vrID + ":" + new String(info.vrName, StandardCharsets.UTF_8)
                + (null == info.poVrDescr ? "" : ":" + new String(info.poVrDescr, StandardCharsets.UTF_8)));
        }
        // A null comparator sorts by the strings' natural order.
        names.sort(null);
        return names;
    }

    @Test
    void listsTheVirtualRoutersOfAnNe() {
        QAsnGetVrListRsp rsp = list(1, null);
        assertEquals(1, rsp.lstNeVrInfo.size());
        QAsnNeVrInfo ne = (QAsnNeVrInfo) rsp.lstNeVrInfo.get(0);
        assertEquals(1, ne.neID);
        assertEquals(List.of("0:_public_", "7:vpn-a:customer A"), names(ne));
    }

    @Test
    void listsOneVirtualRouterByNeAndVrID() {
        // VR 9 does not exist on NE 1, so only NE 2's entry is answered; no empty entry is added
        // for NE 1.
        QAsnGetVrListRsp rsp = list(2, 3, 1, 9);
        assertEquals(1, rsp.lstNeVrInfo.size());
        QAsnNeVrInfo ne = (QAsnNeVrInfo) rsp.lstNeVrInfo.get(0);
        assertEquals(2, ne.neID);
        assertEquals(List.of("3:vpn-b:customer B"), names(ne));
    }

    @Test
    void listsAWholeNeAndOneVirtualRouterInOneRequest() {
        QAsnGetVrListRsp rsp = list(1, null, 2, 3);
        assertEquals(2, rsp.lstNeVrInfo.size());
        // Keyed by neID because the order of the NE entries is not asserted.
        Map<Integer, List<String>> byNe = new HashMap<>();
        for (Object ne : rsp.lstNeVrInfo) {
            byNe.put(((QAsnNeVrInfo) ne).neID, names((QAsnNeVrInfo) ne));
        }
        assertEquals(Map.of(1, List.of("0:_public_", "7:vpn-a:customer A"), 2, List.of("3:vpn-b:customer B")), byNe);
    }

    @Test
    void otherFeaturesFindTheVirtualRoutersThroughTheService() throws Exception {
        // The activator registers the service. getVrList(1) counts NE 1's two stored VRs.
        IVirtualRouterService service = Activator.getService(IVirtualRouterService.class);
        assertEquals(2, service.getVrList(1).size());
        // The lookup key has only the device and VR IDs, with no name; the answer is looked up
        // with the same object.
        VirtualRouter key = vr(2, 3, null, null);
        assertEquals("vpn-b", service.getVrNameByVrID(List.of(key)).get(key).getVrName());
    }

    @Test
    void aVirtualRouterGoneFromTheDeviceGetsItsIdFromTheDatabase() {
        // the device reports the deleted VR by its name only
        IMOChangeRecord<VirtualRouter> changes = new Context().addChangeRecord(VirtualRouter.class);
        VirtualRouter deleted = vr(1, 0, "vpn-a", null);
        changes.addDelete(deleted);
        new VirtualRouterSyncHandler().doDelete(null, changes);
        assertEquals(7, deleted.getVrID());
    }

    @Test
    void aDatabaseFailureAnswersWithNoVirtualRouters() throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            // With the table renamed, the task's query fails. The send still returns 0, and the
            // answer is an empty list rather than an error.
            sql.execute("RENAME TABLE T_LrvrVirtualRouter TO T_LrvrVirtualRouterAside");
            try {
                QAsnGetVrListRsp rsp = list(1, null);
                assertTrue(rsp.lstNeVrInfo.isEmpty());
            } finally {
                // Renamed back in finally so the other tests, which run in no fixed order, still
                // find the table.
                sql.execute("RENAME TABLE T_LrvrVirtualRouterAside TO T_LrvrVirtualRouter");
            }
        }
    }
}
