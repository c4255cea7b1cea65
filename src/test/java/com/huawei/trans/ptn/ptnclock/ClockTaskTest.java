package com.huawei.trans.ptn.ptnclock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.V8Trans;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.NeTransStandIn;
import com.beldatra.stub.ne.QxNe;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnPortTransmitWarp;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnQueryTransmitWarpReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnQueryTransmitWarpRsp;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnSetTransmitWarpReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnSetTransmitWarpRsp;
import com.huawei.trans.nglct.devicecache.TEDeviceCache;
import com.huawei.trans.ptn.ptnclock.common.ClockUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcCompen;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's activator in the nemgr_v8trans start registers the clock task (commands to process 4027 over the message
 * bus). A PTP clock source's transmission delay compensation is kept in the database (MariaDB, through the shipped
 * mapping), as the device sync stored it, set on the device over NETCONF and read back from it; the source is named
 * after the NE's board in the slot, which 060 reads through 082's NE list and MO services, as the start registers
 * them. The NE (of the stand-in NE type, created by the program) is the one the NE manager recorded in its
 * transaction database before the start, which 014's device service holds, and in its NE transport process, where
 * the mediation's adapter lookup reads its version; its board is the one its inventory sync would store. The device
 * is the NETCONF device stand-in, whose sessions the NE carries over EQX on its Qx link, reached with the NETCONF
 * parameters set by the program's own command. (The forwarded faults go to 012's L3VPN task in this app: README,
 * "The integrated deployment".)
 */
@Tag("nemgr_v8trans")
class ClockTaskTest {
    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    /** The NE transport process, which the main controller names the NE's owner. */
    private static final ProcessInfo TRANSPORT = new ProcessInfo((char) 0x0FB9, (char) 1);

    /** The NE manager's client process (V8Trans's), which sets the NE's NETCONF parameters. */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2252, (char) 1);

    private static final int QUERY_TRANSMIT_WARP = 11536638;

    private static final int SET_TRANSMIT_WARP = 11536639;

    /** The set's result when a port failed */
    private static final int SET_FAILED = 547401483;

    /** A port whose compensation isn't stored */
    private static final int NO_PORT_DATA = 544223297;

    /** The NE's ID, that of its record in the NE manager's transaction database (V8Trans's). */
    private static final int NE_ID = 34;

    private static final int PHYSICAL_NEID = 0x00090074;

    /** The NE manager's version of the NE: 5.76.06.10, STANDIN_NE V100R006C00 in 014's device service. */
    private static final int VERSION = 0x054C060A;

    private static NetconfDevice device;

    private static QxNe qxNe;

    private static NeStandIn ne;

    private static int neId;

    /** The clock source name the code builds for slot 3, port 5. */
    private static String source;

    @BeforeAll
    static void start() throws Exception {
        device = NetconfDevice.start("netconf", "Dev1ce-pass");
        qxNe = new QxNe(PHYSICAL_NEID, VERSION, "public",
            QxNe.class.getResource("/nemgr/device/ngwdm/conf/qxdescrib.xml"));
        qxNe.carry(device);
        ne = new NeStandIn(qxNe);
        V8Trans.start();
        neId = V8Trans.createNe(ne, PHYSICAL_NEID, VERSION, "ne-clock", NE_ID);
        // the NE transport process, the NE's owner, which keeps its NE record as its NE login fills it
        NeTransStandIn transport = new NeTransStandIn(TRANSPORT);
        transport.addNe(neId, ne.getPort());
        transport.record(neId, PHYSICAL_NEID, "ne-clock", 1992, VERSION);
        // its board in slot 3, as the NE's inventory sync would store it, and no compensation stored yet
        deleteRows();
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.executeUpdate("insert into T_InvChassis (devID, entIndex, chassisID, chassisType) values (" + neId
                + ", 1, 0, 1)");
            sql.executeUpdate("insert into T_InvBoard (devID, entIndex, chassisID, slotID, boardType, name,"
                + " operStatus) values (" + neId + ", 2, 0, 3, 2830, 'SOTU', 3)");
        }
        source = ClockUtil.getClockSourceName(neId, 3, 5);
        // the NE's NETCONF parameters, for its address as the device service holds it; the sessions go over EQX
        VmfDevice.setNetconf(CLIENT, V8Trans.SERVER, neId, TEDeviceCache.getInstance().getDevice(neId).getDevIP(),
            device.getPort());

        // the compensation the device sync stored for port 5: none
        Context synced = new Context();
        synced.addChangeRecord(PtpSrcCompen.class)
            .addCreate(List.of(compen(PtpSrcCompen.PTP_CHANGE_TYPE_ENUM.TIME, 0)));
        DaoFactory.getInstance().getDefaultVmfDao(synced).merge(false, PtpSrcCompen.class);
    }

    @AfterAll
    static void stop() throws Exception {
        ne.close();
        device.close();
        deleteRows();
    }

    /** The NE's chassis, board and compensation rows. */
    private static void deleteRows() throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            for (String table : new String[] {"T_InvChassis", "T_InvBoard", "T_PtpSrcCompen"}) {
                sql.executeUpdate("delete from " + table + " where devID = " + neId);
            }
        }
    }

    private static PtpSrcCompen compen(Integer changeType, Integer time) {
        PtpSrcCompen compen = new PtpSrcCompen();
        compen.setDevID(neId);
        compen.setVrID(0);
        compen.setPtpClkSrcName(source);
        compen.setPtpChangeType(changeType);
        compen.setPtpChangeValueFlag(PtpSrcCompen.PTP_CHANGE_VALUE_FLAG_ENUM.POSITIVE);
        compen.setPtpTimeChangeValue(time);
        return compen;
    }

    private static QAsnPortIndex port() {
        QAsnPortIndex port = new QAsnPortIndex();
        port.neID = neId;
        port.slotID = 3;
        port.portID = 5;
        return port;
    }

    @Test
    void compensationSetOnTheDeviceIsReadBackFromIt() {
        QAsnPortTransmitWarp warp = new QAsnPortTransmitWarp();
        warp.portKey = port();
        warp.iWarpMode = PtpSrcCompen.PTP_CHANGE_TYPE_ENUM.TIME;
        warp.iWarpDirection = PtpSrcCompen.PTP_CHANGE_VALUE_FLAG_ENUM.POSITIVE;
        warp.iWarpValue = 40;
        QAsnSetTransmitWarpReq set = new QAsnSetTransmitWarpReq();
        set.lstPortTransmitWarp.add(warp);
        QAsnSetTransmitWarpRsp setRsp = new QAsnSetTransmitWarpRsp();
        V8Trans.send(SET_TRANSMIT_WARP, 5, set, setRsp);
        assertEquals(0, setRsp.oResult.result);

        QAsnQueryTransmitWarpReq query = new QAsnQueryTransmitWarpReq();
        query.lstPortKey.add(port());
        query.iQueryActual = 1;
        QAsnQueryTransmitWarpRsp found = new QAsnQueryTransmitWarpRsp();
        V8Trans.send(QUERY_TRANSMIT_WARP, 5, query, found);
        assertEquals(0, found.oResult.result);
        assertEquals(40, ((QAsnPortTransmitWarp) found.lstPortTransmitWarp.get(0)).iWarpValue);
    }

    /**
     * A compensation of a clock source the device sync didn't store (port 6 of the board's slot, named after the
     * board; the one of port 5 is stored) is refused with the code of a port without data.
     */
    @Test
    void aCompensationOfASourceTheSyncDidntStoreIsRefused() {
        QAsnPortIndex port = port();
        port.portID = 6;
        QAsnPortTransmitWarp warp = new QAsnPortTransmitWarp();
        warp.portKey = port;
        warp.iWarpMode = PtpSrcCompen.PTP_CHANGE_TYPE_ENUM.TIME;
        warp.iWarpDirection = PtpSrcCompen.PTP_CHANGE_VALUE_FLAG_ENUM.POSITIVE;
        warp.iWarpValue = 40;
        QAsnSetTransmitWarpReq set = new QAsnSetTransmitWarpReq();
        set.lstPortTransmitWarp.add(warp);
        QAsnSetTransmitWarpRsp rsp = new QAsnSetTransmitWarpRsp();
        V8Trans.send(SET_TRANSMIT_WARP, 5, set, rsp);
        assertEquals(SET_FAILED, rsp.oResult.result);
        QAsnErrInfo error = (QAsnErrInfo) rsp.oResult.errList.get(0);
        assertEquals(NO_PORT_DATA, error.errCode);
    }

    /**
     * A compensation the device doesn't take (meanwhile the NE carries no NETCONF session to it, so the deploy fails)
     * is not reported as set: the port fails with the set's failure code and is not echoed.
     */
    @Test
    void aCompensationTheDeviceDoesntTakeFailsForItsPort() {
        QAsnPortTransmitWarp warp = new QAsnPortTransmitWarp();
        warp.portKey = port();
        warp.iWarpMode = PtpSrcCompen.PTP_CHANGE_TYPE_ENUM.TIME;
        warp.iWarpDirection = PtpSrcCompen.PTP_CHANGE_VALUE_FLAG_ENUM.NEGATIVE;
        warp.iWarpValue = 70;
        QAsnSetTransmitWarpReq set = new QAsnSetTransmitWarpReq();
        set.lstPortTransmitWarp.add(warp);
        QAsnSetTransmitWarpRsp rsp = new QAsnSetTransmitWarpRsp();
        qxNe.carry(null);
        try {
            V8Trans.send(SET_TRANSMIT_WARP, 5, set, rsp);
        } finally {
            qxNe.carry(device);
        }
        assertEquals(SET_FAILED, rsp.oResult.result);
        assertEquals(SET_FAILED, ((QAsnErrInfo) rsp.oResult.errList.get(0)).errCode);
        assertEquals(0, rsp.lstPortTransmitWarp.size());
    }
}
