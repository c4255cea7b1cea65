package com.huawei.trans.ptn.lldp.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.V8Trans;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.NeTransStandIn;
import com.beldatra.stub.ne.QxNe;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.communicate.util.receive.ILiteReceiver;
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
import com.huawei.trans.nglct.devicecache.TEDeviceCache;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The LLDP activator in the nemgr_v8trans start registers its tasks with the command dispatcher (commands to process
 * 4027). A link search sent to it reads the link-detect neighbours of a slot from the NE over NETCONF: NE 36, of the
 * stand-in NE type, created by the program, recorded by the NE manager (a host: its transaction database, where 014's
 * device service finds it, and its NE transport process, which answers the NE's record with its version) and reached
 * with the NETCONF parameters set by the program's own command over EQX on its Qx link to the NETCONF device stand-in,
 * whose neighbour table is its state data. A neighbour whose NE the program doesn't know is a discrete link. A link
 * search of an NE the device service doesn't hold gives no links. An NM IP set on a port (its interface in the
 * interface table, as the interface sync writes it) is set on the interface on the device and occupied at the
 * united device manager's IP allocation (a platform process, the test's); one with a task flag other than allocate
 * or cancel is refused.
 */
@Tag("nemgr_v8trans")
class LldpTaskTest {
    /**
     * Both commands go to task manager 5 through V8Trans.send.
     */
    private static final int START_LINK_SEARCH = 0xb006a0;

    private static final int SET_PORT_IP = 0xb00da9;

    /** The NE's ID, that of its record in the NE manager's transaction database (V8Trans's). */
    private static final int NE_ID = 36;

    /** The port the NM IP is set on (a logical port, found by its FDN in the interface table). */
    private static final String PORT_FDN = "NE=" + NE_ID + ",LP=16|65571|1";

    /** An NE the device service doesn't hold. */
    private static final int UNKNOWN_NE = 99;

    /** The NE transport process, which the main controller names the NE's owner. */
    private static final ProcessInfo TRANSPORT = new ProcessInfo((char) 0x0FB9, (char) 1);

    private static final int PHYSICAL_NEID = 0x00090066;

    /** A version within 014's R-version ranges (5.76.06.10, V100R006C00). */
    private static final int VERSION = 0x054C060A;

    /** The NE manager's client process (V8Trans's), which sets the NE's NETCONF parameters. */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2252, (char) 1);

    private static final String NETCONF_USER = "netconf";

    private static final String NETCONF_PASSWORD = "Dev1ce-pass";

    /** The united device manager, whose IP allocation gives every IP asked for (11537564). */
    private static final ProcessInfo UNITED_DM = new ProcessInfo((char) 3022, (char) 1);

    private static final int OCCUPY_IP = 11537564;

    private static final BlockingQueue<QAsnOccupyIPReq> OCCUPIED = new LinkedBlockingQueue<>();

    private static NetconfDevice device;

    private static NeStandIn ne;

    @BeforeAll
    static void start() throws Exception {
        device = NetconfDevice.start(NETCONF_USER, NETCONF_PASSWORD);
        // slot 3 of the NE has a neighbour on NE 0x9000F, slot 4, port 2
        device.addState("<lldp xmlns=\"http://www.huawei.com/netconf/vrp\"><neighbor><ifName>GE0/3/0/1</ifName>"
            + "<txNeId>0x9000E</txNeId><rxNeId>0x9000F</rxNeId><rxSlotId>4</rxSlotId><rxCardId>0</rxCardId>"
            + "<rxPortId>2</rxPortId></neighbor></lldp>");
        QxNe qxNe = new QxNe(PHYSICAL_NEID, VERSION, "public");
        qxNe.carry(device);
        ne = new NeStandIn(qxNe);
        V8Trans.start();
        // The tables and requests below use NE_ID, while the transport record and the NETCONF
        // parameters use the returned ID, so the two are taken to be equal.
        int neId = V8Trans.createNe(ne, PHYSICAL_NEID, VERSION, "ne-lldp", NE_ID);
        new NeTransStandIn(TRANSPORT).record(neId, PHYSICAL_NEID, "ne-lldp", 1992, VERSION);
        // the NE's NETCONF parameters (11537984) for its address in the device service
        VmfDevice.setNetconf(CLIENT, V8Trans.SERVER, neId, TEDeviceCache.getInstance().getDevice(neId).getDevIP(),
            device.getPort());
        // Cleared first, so a row left by an earlier run doesn't sit beside the one inserted next.
        deleteInterfaces();
        // The set finds this row by PORT_FDN. Its ifName, GE0/3/0/9, is the name the device's
        // configuration must then show.
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); PreparedStatement port = db.prepareStatement(
                "insert into T_Interface (devID, vrID, ifName, fdn) values (?, 0, 'GE0/3/0/9', ?)")) {
            port.setInt(1, NE_ID);
            port.setString(2, PORT_FDN);
            port.executeUpdate();
        }
        IProxyService allocation = MsgProxy.getProxyService(UNITED_DM);
        allocation.addMessageListener(OCCUPY_IP, new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                QAsnOccupyIPReq req = new QAsnOccupyIPReq();
                AsnCoder.deserialize(msg.getData(), req);
                OCCUPIED.add(req);
                QAsnOccupyIPRsp rsp = new QAsnOccupyIPRsp();
                rsp.olstOccuIPSta.addAll(req.olstOccuIP);
                // Returns false when the response can't be sent.
                return 0 == allocation.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader), rsp);
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        });
    }

    @AfterAll
    static void stop() throws Exception {
        ne.close();
        device.close();
        deleteInterfaces();
    }

    /** The NE's interfaces and their IPv4 addresses in the interface table. */
    private static void deleteInterfaces() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            sql.executeUpdate("delete from T_Ipv4Address where devID = " + NE_ID);
            sql.executeUpdate("delete from T_Interface where devID = " + NE_ID);
        }
    }

    /**
     * For example, searchSlot(36, 3) asks for the area "NE=36,S=3" with MOC "S".
     */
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

    @Test
    void theNeighboursOfASlotAreReadFromTheDevice() {
        QAsnStartLinkSearchRsp rsp = searchSlot(NE_ID, 3);
        assertTrue(rsp.result.isSuccess);
        // The neighbour's NE, 0x9000F, is unknown to the program, so it comes back as the single
        // discrete link.
        assertEquals(1, rsp.discreteLinkList.size());
        QAsnDiscreteLinkStru link = (QAsnDiscreteLinkStru) rsp.discreteLinkList.get(0);
        assertEquals(0x9000F, link.outDomainPhyID);
        assertEquals(4, link.outDomainPort.slotID);
        assertEquals(2, link.outDomainPort.portID);
    }

    /** An NE the device service doesn't hold is left out of the search: the answer carries no link of it. */
    @Test
    void anNeTheDeviceServiceDoesntHoldGivesNoLinks() {
        QAsnStartLinkSearchRsp rsp = searchSlot(UNKNOWN_NE, 3);
        assertTrue(rsp.result.isSuccess);
        assertTrue(rsp.discreteLinkList.isEmpty());
        assertTrue(rsp.linkList.isEmpty());
    }

    /**
     * One port per request, with an empty mask; the address goes as its dotted text in UTF-8.
     */
    private static QAsnSetPortIPRsp setPortIP(BigInteger flag, String ip) {
        QAsnPortIPSetInfo port = new QAsnPortIPSetInfo();
        port.portIndex.neID = NE_ID;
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

    /**
     * The NM IP is set on the port's interface on the device and occupied at the IP allocation; a second one takes the
     * first's place on the device.
     */
    @Test
    void anNmIpSetOnAPortIsSetOnTheDevice() throws Exception {
        assertEquals(0, setPortIP(BigInteger.ZERO, "10.93.1.1").result.result);
        // the first port IP occupied (an NE's creation occupies its NE IP, type 2)
        QAsnOccupyIPReq occupied;
        // Other occupy requests, such as the NE creation's of type 2, may come first. Each poll
        // waits up to 10 seconds, and null means nothing came.
        do {
            occupied = OCCUPIED.poll(10, TimeUnit.SECONDS);
            assertNotNull(occupied);
        } while (occupied.poIPType != 1);
        assertEquals(0x0A5D0101L, ((QAsnPortIpInfo) occupied.olstOccuIP.get(0)).portIp.longValue());

        assertEquals(0, setPortIP(BigInteger.ZERO, "10.93.1.5").result.result);
        String config = device.answer("<rpc message-id=\"1\" xmlns=\"urn:ietf:params:xml:ns:netconf:base:1.0\">"
            + "<get-config><source><running/></source></get-config></rpc>");
        // The interface must carry only the second IP; any trace of the first fails the test.
        assertTrue(config.contains("<ifName>GE0/3/0/9</ifName>") && config.contains("<ipAddr>10.93.1.5</ipAddr>")
            && !config.contains("10.93.1.1"), config);
    }

    /** A task flag other than allocate (0) or cancel (1) is refused. */
    @Test
    void anUnknownTaskFlagIsRefused() {
        assertEquals(1107499878, setPortIP(BigInteger.TWO, "10.93.1.9").result.result);
    }
}
