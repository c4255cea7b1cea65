package com.huawei.trans.ptn.lldp.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.InternalRouterStandIn;
import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnPortIPSetInfo;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnSetPortIPReq;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnSetPortIPRsp;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnDiscreteLinkStru;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnStartLinkSearchReq;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnStartLinkSearchRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnOccupyIPReq;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnOccupyIPRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnPortIpInfo;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;


import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The LLDP activator in the start registers its tasks with the command dispatcher; a link search sent over the
 * bus reads the link-detect neighbours of a slot from the device over NETCONF (NE 1, of the stand-in type, whose
 * supported features and LLDP and IFM schema translations the mediation ships, reached through the program's device
 * service and NETCONF client factory with the NETCONF parameters set by the program's own command; the NETCONF device
 * stand-in, whose neighbour table is its state data). A neighbour whose NEs the NE list does not know is answered as
 * a discrete link to the physical NE, slot and port the device gives (stand-alone, the program has no NE list
 * service). A device that can't be reached (NE 2: nothing listens at its NETCONF port) gives no links.
 * An NM IP set on a port over the bus is set on the port's interface on the device, stored and occupied at the
 * united device manager's IP allocation (another process on the bus, the test's), so that it is not handed out again.
 */
class LldpTaskTest {
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port", "APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2241, (char) 1);

    private static final int START_LINK_SEARCH = 0xb006a0;

    private static final int SET_PORT_IP = 0xb00da9;

    private static final ProcessInfo UNITED_DM = new ProcessInfo((char) 3022, (char) 1);

    private static final BlockingQueue<QAsnOccupyIPReq> OCCUPIED = new LinkedBlockingQueue<>();

    private static final String JDBC = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    /** The port of NE 1 the NM IP is set on (a logical port, found by its FDN in the interface table). */
    private static final String PORT_FDN = "NE=1,LP=16|65571|1";

    /** The device that can't be reached: nothing listens at its NETCONF port. */
    private static final int UNREACHABLE_DEVICE = 2;

    @TempDir
    static Path dir;

    private static NetconfDevice device;

    private static Main main;

    private static HttpServer controller;

    private static HttpsServer router;

    /** The united device manager's IP allocation: every IP asked for is given. */
    public static class IpAllocation {
        @TaskDes(taskmgrID = 0, cmdCode = 0x00b00c9c)
        public void occupy(QAsnOccupyIPReq req, QAsnOccupyIPRsp rsp, Task task) {
            OCCUPIED.add(req);
            rsp.olstOccuIPSta.addAll(req.olstOccuIP);
        }
    }

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        System.setProperty("ds.AllowSystemExit", "true");
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        // slot 3 of the device has a neighbour on NE 0x9000F, slot 4, port 2
        device.addState("<lldp xmlns=\"http://www.huawei.com/netconf/vrp\"><neighbor><ifName>GE0/3/0/1</ifName>"
            + "<txNeId>0x9000E</txNeId><rxNeId>0x9000F</rxNeId><rxSlotId>4</rxSlotId><rxCardId>0</rxCardId>"
            + "<rxPortId>2</rxPortId></neighbor></lldp>");
        VmfDevice.record(1, "127.0.0.1");
        VmfDevice.record(UNREACHABLE_DEVICE, "127.0.0.2");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        router = InternalRouterStandIn.start(dir, "nemgr_vmf");
        main = Main.start(settings);
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        VmfDevice.setNetconf(CLIENT, UNREACHABLE_DEVICE, "127.0.0.2", device.getPort());

        Path taskConfig = dir.resolve("taskmgr.xml");
        Files.write(taskConfig, "<TaskMgrs><TaskMgr id=\"0\" name=\"IpAlloc\" threadnum=\"1\"/></TaskMgrs>"
            .getBytes(StandardCharsets.UTF_8));
        TaskDispatcherMgr allocation = TaskDispatcherMgr.getInstance(UNITED_DM);
        allocation.init(taskConfig.toString());
        allocation.registerTask(IpAllocation.class);
        try (Connection db = DriverManager.getConnection(JDBC, "netmgr", "netmgr");
            Statement sql = db.createStatement();
            PreparedStatement port = db.prepareStatement(
                "insert into T_Interface (devID, vrID, ifName, fdn) values (1, 0, 'GE0/3/0/9', ?)")) {
            sql.executeUpdate("delete from T_Ipv4Address where devID = 1");
            sql.executeUpdate("delete from T_Interface where devID = 1");
            port.setString(1, PORT_FDN);
            port.executeUpdate();
        }
    }

    @AfterAll
    static void stop() throws Exception {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        router.stop(0);
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        TaskDispatcherMgr.removeTaskMgr(UNITED_DM);
        device.close();
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private static QAsnStartLinkSearchRsp searchSlot(int devID, int slot) {
        QAsnUniResID area = new QAsnUniResID();
        area.neID = devID;
        area.strFDN = ("NE=" + devID + ",S=" + slot).getBytes(StandardCharsets.UTF_8);
        area.strMOC = "S".getBytes(StandardCharsets.UTF_8);
        QAsnStartLinkSearchReq req = new QAsnStartLinkSearchReq();
        req.searchArea.add(area);
        QAsnStartLinkSearchRsp rsp = new QAsnStartLinkSearchRsp();
        MSGHead head = MSGHeadBuilder.buildMSGHead(START_LINK_SEARCH, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
        return rsp;
    }

    @Test
    void theNeighboursOfASlotAreReadFromTheDevice() {
        QAsnStartLinkSearchRsp rsp = searchSlot(1, 3);
        assertTrue(rsp.result.isSuccess);
        assertEquals(1, rsp.discreteLinkList.size());
        QAsnDiscreteLinkStru link = (QAsnDiscreteLinkStru) rsp.discreteLinkList.get(0);
        assertEquals(0x9000F, link.outDomainPhyID);
        assertEquals(4, link.outDomainPort.slotID);
        assertEquals(2, link.outDomainPort.portID);
    }

    /** A device that can't be read is left out of the search: the answer carries no link of it. */
    @Test
    void aDeviceThatCantBeReachedGivesNoLinks() {
        QAsnStartLinkSearchRsp rsp = searchSlot(UNREACHABLE_DEVICE, 3);
        assertTrue(rsp.result.isSuccess);
        assertTrue(rsp.discreteLinkList.isEmpty());
        assertTrue(rsp.linkList.isEmpty());
    }

    /** The running configuration of the stand-in. */
    private static String deviceConfig() throws Exception {
        INetconfClient client = new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER,
            PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8)), device.getPort(),
            "lldp-test");
        try {
            return client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
        } finally {
            client.close();
        }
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
        MSGHead head = MSGHeadBuilder.buildMSGHead(SET_PORT_IP, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 60));
        return rsp;
    }

    /**
     * The NM IP is set on the port's interface on the device, occupied at the IP allocation and stored on the port; a
     * second one takes the first's place.
     */
    @Test
    void anNmIpSetOnAPortIsOccupiedAndReplacesTheFormerOne() throws Exception {
        QAsnSetPortIPRsp rsp = setPortIP(BigInteger.ZERO, "10.93.1.1");
        assertEquals(0, rsp.result.result);
        QAsnOccupyIPReq occupied = OCCUPIED.poll(10, TimeUnit.SECONDS);
        assertEquals(0x0A5D0101L, ((QAsnPortIpInfo) occupied.olstOccuIP.get(0)).portIp.longValue());

        assertEquals(0, setPortIP(BigInteger.ZERO, "10.93.1.5").result.result);
        try (Connection db = DriverManager.getConnection(JDBC, "netmgr", "netmgr");
            Statement sql = db.createStatement();
            ResultSet row = sql.executeQuery("select ipAddr, subnetMask from T_Ipv4Address where devID = 1")) {
            assertTrue(row.next());
            assertEquals("10.93.1.5", row.getString(1));
            assertEquals("255.255.255.252", row.getString(2));
            assertFalse(row.next());
        }
        String config = deviceConfig();
        assertTrue(config.contains("<ipAddr>10.93.1.5</ipAddr>") && !config.contains("10.93.1.1"), config);
    }

    /** A task flag other than allocate (0) or cancel (1) is refused. */
    @Test
    void anUnknownTaskFlagIsRefused() {
        assertEquals(1107499878, setPortIP(BigInteger.TWO, "10.93.1.9").result.result);
    }
}
