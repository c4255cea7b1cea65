package com.huawei.nglct.nemgr.otn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCNtf;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortAttrTemplate;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNTTPsUseStateReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNTTPsUseStateRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNTTPUseState;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnPortIndexAndFb;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.service.ITEOTNPathService;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.trans.basemoadapter.impl.single.TEV8SingleNEListMgr;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.extendpoint.framework.ISubMessageMgr;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The OTN Q layer in the started program (stand-alone): its activator registers its tasks with the command
 * dispatcher and its event handlers with the NE manager's event service. The TTP use-state query answers from 049's
 * path manager; the cross-connect event handler reports what it is handed. The OTN port query reads the port's
 * attributes through the NE manager, which can't read an NE here (no NE-type Qx descriptions): the task answers with
 * the port's error and no port.
 */
class QLayerActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final int NE_ID = 7601;

    @TempDir
    static Path dir;

    private static HttpServer controller;

    private static Main main;

    @BeforeAll
    static void start() throws Exception {
        // the paths of this test's NE, left as the last run left them
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false", "netmgr",
            "netmgr"); PreparedStatement sql = db.prepareStatement("delete from T_OTNPath where devID = ?")) {
            sql.setInt(1, NE_ID);
            sql.executeUpdate();
        } catch (SQLException e) {
            // not created yet: the framework creates it from the mappings
        }
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
    }

    @AfterAll
    static void stop() throws Exception {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private static int send(int command, int taskManager, FStruct req, FStruct rsp) throws Exception {
        MSGHead head = MSGHeadBuilder.buildMSGHead(command, new ProcessInfo((char) 1900, (char) 1));
        head.receiverModule = (byte) taskManager;
        return MsgProxy.getProxyService(new ProcessInfo((char) 2252, (char) 1)).sendMessage(head, req, rsp, 30);
    }

    @Test
    void otnPortQueryOfAnUnknownNeAnswersThePortsError() throws Exception {
        QAsnPortIndex port = new QAsnPortIndex();
        port.neID = 90;
        port.shelfID = 0;
        port.slotID = 3;
        port.portID = 1;
        QAsnGetOTNPortInfoReq req = new QAsnGetOTNPortInfoReq();
        req.portIndexList = new QAsnPortIndexList();
        req.portIndexList.add(port);
        req.attrTemplate = new QAsnOTNPortAttrTemplate();
        QAsnGetOTNPortInfoRsp rsp = new QAsnGetOTNPortInfoRsp();
        assertEquals(0, send(0x28004c, 5, req, rsp));

        // the NE manager has no NE 90: the read fails (-1), and the port (slot, port, no sub-object) is named
        assertEquals(-1, rsp.result.result);
        assertEquals(0, rsp.portInfoList.size());
        QAsnErrInfo error = (QAsnErrInfo) rsp.result.errList.get(0);
        assertEquals(-1, error.errCode);
        assertEquals(List.of(90, 3, 1, 255), List.copyOf(error.objID));
    }

    @Test
    void ttpUseStateQueryAnswersThePortsPathsFromThePathManager() throws Exception {
        // 082 registers a null NE list service outside an integrated deployment: the single NE list takes its place
        TEServiceManager.getInstance().getServices(INEListService.class.getName())
            .set(0, TEV8SingleNEListMgr.getInstance());
        TEV8SingleNEListMgr.getInstance().addNE(new TETransNE(NE_ID, "NE1", 1, "127.0.0.1", 22, 1992, "V100R010", "OSN"));
        TEOTNPathObj path = new TEOTNPathObj(new TETransPort(NE_ID, 1, 3, 255, 1), 2, "ODU2");
        path.setFbType(1);
        // the path carries traffic in its in direction
        path.setInUseCapacity(1);
        assertTrue(((ITEOTNPathService) TEServiceManager.getInstance().getService(ITEOTNPathService.class.getName()))
            .addPath(path).isSucess());

        QAsnPortIndexAndFb port = new QAsnPortIndexAndFb();
        port.portIndex.neID = NE_ID;
        port.portIndex.shelfID = 1;
        port.portIndex.slotID = 3;
        port.portIndex.portID = 1;
        QAsnGetOTNTTPsUseStateReq req = new QAsnGetOTNTTPsUseStateReq();
        req.portIndexAndFbList.add(port);
        QAsnGetOTNTTPsUseStateRsp rsp = new QAsnGetOTNTTPsUseStateRsp();
        assertEquals(0, send(2621798, 3, req, rsp));

        assertTrue(rsp.result.isSuccess);
        assertEquals(1, rsp.ttpUseStateList.size());
        QAsnOTNTTPUseState state = (QAsnOTNTTPUseState) rsp.ttpUseStateList.get(0);
        assertEquals(List.of(NE_ID, 1, 1, 2), List.of(state.ttpIndex.neID, state.ttpIndex.portID,
            state.ttpIndex.fbTpye, state.ttpIndex.location1));
        assertEquals(BigInteger.ONE, state.ttpUseState);
    }

    @Test
    void crossConnectEventReachesItsHandlerWhichReportsTheCreatedCrossConnect() throws Exception {
        Map<Integer, FStruct> reports = new ConcurrentHashMap<>();
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ISubMessageMgr.class, new ISubMessageMgr() {
            @Override
            public void sendNoReliableEvent(int eventID, FStruct content) {
            }

            @Override
            public void sendReliableEvent(int eventID, FStruct content) {
                reports.put(eventID, content);
            }
        });
        try {
            TEWDMEXC xc = new TEWDMEXC(NE_ID);
            xc.setSrcSlotID(3);
            xc.setSrcPortID(1);
            xc.setSrcPathID(1);
            xc.setSnkSlotID(4);
            xc.setSnkPortID(2);
            xc.setSnkPathID(1);
            MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT", NE_ID);
            event.setObject("createEXC", List.of(xc));
            event.setObject("taskFlag", "GUI");
            ((NemgrEventManagerIF) TEServiceManager.getInstance().getService(NemgrEventManagerIF.class))
                .sendSyncEvent(event);
        } finally {
            FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ISubMessageMgr.class, null);
        }

        // the sync handler reports the created cross-connect once, under the process ID of the OTN service
        QAsnCreateOTNXCNtf created = (QAsnCreateOTNXCNtf) reports.get(2191394);
        assertEquals(4027, created.procID);
        assertEquals("GUI", new String(created.taskFlag));
        assertEquals(1, created.xcList.size());
        QAsnOTNXCPair pair = (QAsnOTNXCPair) created.xcList.get(0);
        assertEquals(List.of(NE_ID, 3, 4), List.of(pair.workXC.neID, pair.workXC.srcTTP.slotID, pair.workXC.snkTTP.slotID));
    }
}
