package com.huawei.vmf.adapter.respool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.VmfDevice;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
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
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The part's activator in the start registers the resource pool task; its commands come over the
 * message bus. The pools of a device type and version come from the shipped range file (VR IDs 1 to
 * 255 for every device type, taken when a virtual router of the NE has the ID) and are kept with each
 * NE's cursor in the database (MariaDB, through the framework's DAO and the shipped settings); the
 * program's device service tells the devices' type and version from the NE manager's records of NEs 1
 * and 2 (of the stand-in type).
 */
class ResPoolTaskTest {
    private static final String[] SETTINGS = {"ProcID", "ProcHandle", "ds.AllowSystemExit", "imap.home",
        "imap.config", "ds.config.home", "roa.rest.host", "roa.rest.port"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 2170, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2171, (char) 1);

    private static final int GET_CURSOR_VALUE = 11545827;

    private static final int NO_RESOURCE = 1107499878;

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        // the pool and VR tables of the shipped DAO settings, left as the last run left them
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false", "netmgr",
            "netmgr"); Statement sql = db.createStatement()) {
            for (String table : new String[] {"T_ResPoolValue", "T_ResPoolRange", "T_ResPoolInfo", "T_LrvrVirtualRouter"}) {
                try {
                    sql.executeUpdate("delete from " + table);
                } catch (SQLException e) {
                    // not created yet: the framework creates it from the mappings
                }
            }
        }
        VmfDevice.record(1, "127.0.0.1");
        VmfDevice.record(2, "127.0.0.2");
        controller = MainControllerStandIn.start("{\"iEventID\":1,\"iProcID\":2170,\"iProcHandle\":1,"
            + "\"iHandlerID\":1,\"iModule\":0,\"iPriority\":0}");
        System.setProperty("ProcID", String.valueOf((int) SERVER.getProcID()));
        System.setProperty("ProcHandle", String.valueOf((int) SERVER.getProcHandle()));
        System.setProperty("ds.AllowSystemExit", "true");

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        main = Main.start(settings);
    }

    @AfterAll
    static void stop() {
        if (main != null) {
            main.stop();
        }
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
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
    void aTypeWithoutAPoolGetsNoResource() {
        QAsnNeIDAllocResPool ne = ask("NO_SUCH_POOL", 1, 1);
        assertFalse(ne.result.isSuccess);
        assertEquals(NO_RESOURCE, ne.result.retCode);
        assertTrue(ne.resList.isEmpty());
    }
}
