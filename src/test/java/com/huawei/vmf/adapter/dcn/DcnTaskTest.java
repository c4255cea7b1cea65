package com.huawei.vmf.adapter.dcn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoRsp;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnCoreRouteInfo;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNeCoreRouteReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNeCoreRouteRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNeCoreRouteInfo;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The DCN jobs that reach the device's DCN feature, their commands over the message bus in the start: 129's
 * interface DCN state set enables (level 1) or disables a port's DCN on the device and its port DCN state query
 * reads it back; 084's NE core route query answers the NEs the device's DCN reaches, which the device finds from
 * the host routes it holds in its DCN VPN instance out of a DCN-enabled interface (a neighbour at distance 1, an NE
 * beyond it at 2, both by the neighbour as next hop). The device (NE 1, of the stand-in type, whose translations and
 * features the mediation ships) is the NETCONF device stand-in, reached with the NETCONF parameters set by the
 * program's own command; NE 2's NETCONF port is closed, so its set fails and it has no core routes (the answer's
 * result is left unset: the task keeps the failure to itself).
 */
@Tag("nemgr_vmf")
class DcnTaskTest {
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    /**
     * This CLIENT differs from the ARP and BFD suites and is used for both setNetconf and send.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2462, (char) 1);

    private static final int SET_INTERFACE_DCN_STATE = 11546020;

    private static final int QUERY_PORT_DCN_STATE = 11546121;

    private static final int GET_NE_CORE_ROUTE = 11536417;

    /** The device at 127.0.0.2, whose NETCONF port is closed. */
    private static final int UNREACHABLE_DEVICE = 2;

    private static NetconfDevice device;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        int closedPort;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.2"))) {
            closedPort = free.getLocalPort();
        }
        VmfDevice.setNetconf(CLIENT, UNREACHABLE_DEVICE, "127.0.0.2", closedPort);
    }

    @AfterAll
    static void stop() throws Exception {
        device.close();
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    private static QAsnUniResID port(int devID, String ifName) {
        Interface ifm = new Interface();
        ifm.setDevID(devID);
        // The FDN from InterfaceFdnParser is built from the device, VR 0 and the interface name,
        // so the set and the query rebuild the same key.
        ifm.setVrID(0);
        ifm.setIfName(ifName);
        return new InterfaceFdnParser().getUniResID(ifm);
    }

    /** The port's DCN enabled (level 1) or disabled (0) on its NE. */
    private static QAsnSetPortDetailInfoRsp setDcn(int devID, String ifName, int level) {
        QAsnPortDetailInfo info = new QAsnPortDetailInfo();
        AsnUtil.setDefaultAsnValue(info);
        info.portIndex = port(devID, ifName);
        info.type = devID;
        info.level = level;
        QAsnSetPortDetailInfoReq req = new QAsnSetPortDetailInfoReq();
        req.portInfoList.add(info);
        QAsnSetPortDetailInfoRsp rsp = new QAsnSetPortDetailInfoRsp();
        send(SET_INTERFACE_DCN_STATE, req, rsp);
        return rsp;
    }

    private static QAsnGetNeCoreRouteRsp coreRoutes(int devID) {
        QAsnGetNeCoreRouteReq req = new QAsnGetNeCoreRouteReq();
        req.neIDList.add(devID);
        QAsnGetNeCoreRouteRsp rsp = new QAsnGetNeCoreRouteRsp();
        send(GET_NE_CORE_ROUTE, req, rsp);
        return rsp;
    }

    private static int neId(String ip) throws Exception {
        byte[] address = InetAddress.getByName(ip).getAddress();
        return (address[0] & 0xff) << 24 | (address[1] & 0xff) << 16 | (address[2] & 0xff) << 8 | address[3] & 0xff;
    }

    @Test
    void dcnStateSetOnThePortsIsReadBack() {
        assertEquals(0, setDcn(1, "GigabitEthernet0/1/0", 1).result.result);
        assertEquals(0, setDcn(1, "GigabitEthernet0/1/1", 1).result.result);
        // Port 0/1/1 is enabled and then disabled, so only 0/1/0 should come back as enabled.
        assertEquals(0, setDcn(1, "GigabitEthernet0/1/1", 0).result.result);

        QAsnGetPortDetailInfoReq req = new QAsnGetPortDetailInfoReq();
        // The query names only 0/1/0 and 0/1/1, so port 0/1/2, enabled by the other test, does not
        // change the count.
        req.portIndexList.add(port(1, "GigabitEthernet0/1/0"));
        req.portIndexList.add(port(1, "GigabitEthernet0/1/1"));
        QAsnGetPortDetailInfoRsp rsp = new QAsnGetPortDetailInfoRsp();
        send(QUERY_PORT_DCN_STATE, req, rsp);
        assertEquals(0, rsp.result.retCode);
        // Only ports with DCN enabled are answered.
        assertEquals(1, rsp.portInfoList.size());
        QAsnPortDetailInfo enabled = (QAsnPortDetailInfo) rsp.portInfoList.get(0);
        assertEquals(new String(port(1, "GigabitEthernet0/1/0").strFDN, StandardCharsets.UTF_8),
            new String(enabled.portIndex.strFDN, StandardCharsets.UTF_8));
        assertEquals(1, enabled.level);

        QAsnSetPortDetailInfoRsp refused = setDcn(UNREACHABLE_DEVICE, "GigabitEthernet0/1/0", 1);
        assertEquals(1107499878, refused.result.result);
        // One port result is answered for each port in the request, including a failed one.
        assertEquals(1, refused.portResultList.size());
    }

    @Test
    void neCoreRoutesAreTheNesTheDcnReaches() throws Exception {
        assertEquals(0, setDcn(1, "GigabitEthernet0/1/2", 1).result.result);
        device.addState("<rm xmlns=\"http://www.huawei.com/netconf/vrp\"><uniAf><vrfName>__dcn_vpn__</vrfName>"
            + "<afType>0</afType><topology><topologyName>base</topologyName>"
            + "<route><prefix>10.0.0.2</prefix><maskLength>32</maskLength><nextHop>10.0.0.2</nextHop>"
            + "<ifName>GigabitEthernet0/1/2</ifName></route>"
            + "<route><prefix>10.0.0.3</prefix><maskLength>32</maskLength><nextHop>10.0.0.2</nextHop>"
            + "<ifName>GigabitEthernet0/1/2</ifName></route>"
            + "<route><prefix>10.0.0.9</prefix><maskLength>32</maskLength><nextHop>10.0.0.9</nextHop>"
            + "<ifName>GigabitEthernet0/1/3</ifName></route></topology></uniAf></rm>");

        QAsnGetNeCoreRouteRsp rsp = coreRoutes(1);
        assertEquals(0, rsp.result.retCode);
        assertEquals(1, rsp.neCoreRouteList.size());
        QAsnNeCoreRouteInfo ne = (QAsnNeCoreRouteInfo) rsp.neCoreRouteList.get(0);
        assertEquals(1, ne.neID);
        assertEquals(2, ne.coreRouteList.size());
        for (Object each : ne.coreRouteList) {
            QAsnCoreRouteInfo route = (QAsnCoreRouteInfo) each;
            assertEquals(neId("10.0.0.2"), route.nextHopNE);
            assertEquals(route.destNEID == neId("10.0.0.2") ? 1 : 2, route.metric.intValue());
            assertFalse(neId("10.0.0.9") == route.destNEID);
        }

        // the task keeps the query's failure in a result of its own, not in the answer: no routes, none successful
        QAsnGetNeCoreRouteRsp unreachable = coreRoutes(UNREACHABLE_DEVICE);
        assertFalse(unreachable.result.isSuccess);
        assertEquals(0, unreachable.neCoreRouteList.size());
    }
}
