package com.huawei.trans.ptn.erps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.V8Trans;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.NeTransStandIn;
import com.beldatra.stub.ne.QxNe;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnERPSAttr;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreatERPSReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreatERPSRsp;
import com.huawei.trans.nglct.devicecache.TEDeviceCache;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * 051's ERPS ring creation (0xB008B9) in the integrated nemgr_v8trans start, taken by the VMF adapter's ErpsTask
 * (task manager 5): the ring goes to the mediation, which finds the device's supported features through the start's
 * device service (014's). A ring on an NE that service doesn't know is refused. (In this start it knows only the NEs
 * of the native NE manager's database: README, "The integrated deployment".) A ring on the NE the NE manager recorded
 * (of the stand-in NE type, created by the program, as in ClockTaskTest) is created on the device, the NETCONF device
 * stand-in, whose sessions the NE carries over EQX on its Qx link, reached with the NETCONF parameters set by the
 * program's own command.
 */
@Tag("nemgr_v8trans")
class ErpsRingCreationTest {
    /** The code's result of a configuration that failed for all its objects. */
    private static final int ALL_FAILED = 1107499878;

    /**
     * The program's database, where created rings land in T_Erps; the cleanup deletes only this
     * NE's rows.
     */
    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    /** The NE transport process, which the main controller names the NE's owner. */
    private static final ProcessInfo TRANSPORT = new ProcessInfo((char) 0x0FB9, (char) 1);

    /** The NE manager's client process (V8Trans's), which sets the NE's NETCONF parameters. */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2252, (char) 1);

    /** The NE's ID, that of its record in the NE manager's transaction database (V8Trans's). */
    private static final int NE_ID = 35;

    private static final int PHYSICAL_NEID = 0x00090064;

    /** The NE manager's version of the NE: 5.76.06.10, STANDIN_NE V100R006C00 in 014's device service. */
    private static final int VERSION = 0x054C060A;

    private static NetconfDevice device;

    private static NeStandIn ne;

    private static int neId;

    @BeforeAll
    static void start() throws Exception {
        device = NetconfDevice.start("netconf", "Dev1ce-pass");
        QxNe qxNe = new QxNe(PHYSICAL_NEID, VERSION, "public",
            QxNe.class.getResource("/nemgr/device/ngwdm/conf/qxdescrib.xml"));
        qxNe.carry(device);
        ne = new NeStandIn(qxNe);
        V8Trans.start();
        // neId is set here, so deleteRings may only run after this line; before it, neId is 0.
        neId = V8Trans.createNe(ne, PHYSICAL_NEID, VERSION, "ne-erps", NE_ID);
        // no rings stored yet
        deleteRings();
        // the NE transport process, the NE's owner, which keeps its NE record as its NE login fills it
        NeTransStandIn transport = new NeTransStandIn(TRANSPORT);
        transport.addNe(neId, ne.getPort());
        transport.record(neId, PHYSICAL_NEID, "ne-erps", 1992, VERSION);
        // the NE's NETCONF parameters, for its address as the device service holds it; the sessions go over EQX
        VmfDevice.setNetconf(CLIENT, V8Trans.SERVER, neId, TEDeviceCache.getInstance().getDevice(neId).getDevIP(),
            device.getPort());
    }

    @AfterAll
    static void stop() throws Exception {
        ne.close();
        device.close();
        deleteRings();
    }

    /** The NE's rings that the program stores. */
    private static void deleteRings() throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.executeUpdate("delete from T_Erps where devID = " + neId);
        }
    }

    /**
     * A physical port in slot 3. For example, port(35, 2) gives the FDN "NE=35,S=3,PP=1|1|2" with
     * MOC "PP".
     */
    private static QAsnUniResID port(int ne, int port) {
        QAsnUniResID id = new QAsnUniResID();
        id.neID = ne;
        id.strFDN = ("NE=" + ne + ",S=3,PP=1|1|" + port).getBytes(StandardCharsets.UTF_8);
        id.strMOC = "PP".getBytes(StandardCharsets.UTF_8);
        return id;
    }

    /**
     * One ring per request: east port 1, west port 2, with this NE as RPL owner and its RPL on the
     * east port. The request goes to task manager 5.
     */
    private static QAsnCreatERPSRsp create(int ne, int ringId) {
        QAsnERPSAttr ring = new QAsnERPSAttr();
        ring.neID = ne;
        ring.iERPSID = ringId;
        ring.eastPortIndex = port(ne, 1);
        ring.westPortIndex = port(ne, 2);
        ring.poRPLPortIndex = port(ne, 1);
        ring.iIsRPLOwner = 1;
        ring.iCtrlVlan = 100;
        ring.iHoldOffTime = 0;
        ring.iGuardTime = 200;
        ring.iPktTrsInterval = 5;
        ring.iEntityLevel = 7;
        ring.poWtrTime = 5;
        QAsnCreatERPSReq req = new QAsnCreatERPSReq();
        req.userID = 1;
        req.erpsAttrLst.add(ring);
        QAsnCreatERPSRsp rsp = new QAsnCreatERPSRsp();
        V8Trans.send(0xB008B9, 5, req, rsp);
        return rsp;
    }

    @Test
    void ringCreatedOnTheNeReachesTheDevice() throws Exception {
        assertEquals(0, create(neId, 7).result.result);
        // The ring must show up in the device's running configuration, read with a raw NETCONF
        // get-config. The configuration is printed if the check fails.
        String running = device.answer("<rpc message-id=\"1\" xmlns=\"urn:ietf:params:xml:ns:netconf:base:1.0\">"
            + "<get-config><source><running/></source></get-config></rpc>");
        assertTrue(running.contains("<ringID>7</ringID>"), running);
    }

    @Test
    void ringOnAnNeTheDeviceServiceDoesNotKnowIsRefused() {
        // NE 4711 has no record, so the device service can't find it and the whole request fails.
        assertEquals(ALL_FAILED, create(4711, 1).result.result);
    }
}
