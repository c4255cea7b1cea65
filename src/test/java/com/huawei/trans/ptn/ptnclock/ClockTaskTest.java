package com.huawei.trans.ptn.ptnclock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.V8Trans;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnPortTransmitWarp;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnSetTransmitWarpReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnSetTransmitWarpRsp;
import com.huawei.trans.ptn.ptnclock.common.ClockUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcCompen;
import com.huawei.wrap.WrapUtil;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The part's activator in the nemgr_v8trans start registers the clock task (commands to process 4027 over the message
 * bus). A PTP clock source's transmission delay compensation is kept in the database (MariaDB, through the shipped
 * mapping), as the device sync stored it; the source is named after the NE's board in the slot, which 060 reads
 * through 082's NE list and MO services, as the start registers them. The NE (of the stand-in NE type, created by the
 * program) is the one the NE manager recorded in its transaction database before the start, which 014's device
 * service holds; its board is the one its inventory sync would store. (A set reaching the NE stops at the mediation's
 * adapter lookup, and the forwarded faults go to 012's L3VPN task in this app: README, "The integrated deployment".)
 */
class ClockTaskTest {
    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    /** The NE manager's transaction database */
    private static final String TRANS_DB = "jdbc:mysql://127.0.0.1:3306/nemgr_transDB_1?useSSL=false";

    private static final int SET_TRANSMIT_WARP = 11536639;

    /** The set's result when a port failed */
    private static final int SET_FAILED = 547401483;

    /** A port whose compensation isn't stored */
    private static final int NO_PORT_DATA = 544223297;

    private static final int PHYSICAL_NEID = 0x00090063;

    /** The NE manager's version of the NE: 5.76.06.10, STANDIN_NE V100R006C00 in 014's device service. */
    private static final int VERSION = 0x054C060A;

    @TempDir
    static Path dir;

    private static NeStandIn ne;

    private static V8Trans app;

    private static int neId;

    /** The clock source name the code builds for slot 3, port 5. */
    private static String source;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        // the install's app conf file: the shipped MCDB entry, its password written under the install's working key
        String conf;
        try (InputStream in = ClockTaskTest.class.getResourceAsStream("/boot/home/app/etc/app_version.json")) {
            conf = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String passwd = new String(WrapUtil.encryptByWorkingKey("netmgr".toCharArray()));
        Files.writeString(Files.createDirectories(dir.resolve("home/app/etc")).resolve("app_version.json"),
            conf.replace("\"passwd\": \"\"", "\"passwd\": \"" + passwd + "\""));
        // the NE manager's record of the NE (NE ID 1, the one the creation gets)
        try (Connection db = DriverManager.getConnection(TRANS_DB, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.execute("CREATE TABLE IF NOT EXISTS T_TransNE (neID BIGINT PRIMARY KEY, phyID BIGINT, "
                + "name VARCHAR(255), type INT, version BIGINT)");
            sql.execute("DELETE FROM T_TransNE");
            sql.execute("INSERT INTO T_TransNE (neID, phyID, name, type, version) VALUES (1, " + PHYSICAL_NEID
                + ", 'ne-clock', 1992, " + VERSION + ")");
        }
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.execute("DROP TABLE IF EXISTS T_PtpSrcCompen");
        }
        ne = new NeStandIn(new QxNe(PHYSICAL_NEID, VERSION, "public",
            QxNe.class.getResource("/nemgr/device/ngwdm/conf/qxdescrib.xml")));
        app = V8Trans.start(dir);
        neId = V8Trans.createNe(ne, PHYSICAL_NEID, VERSION, "ne-clock");
        // its board in slot 3, as the NE's inventory sync would store it
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            for (String table : new String[] {"T_InvChassis", "T_InvBoard"}) {
                sql.executeUpdate("delete from " + table + " where devID = " + neId);
            }
            sql.executeUpdate("insert into T_InvChassis (devID, entIndex, chassisID, chassisType) values (" + neId
                + ", 1, 0, 1)");
            sql.executeUpdate("insert into T_InvBoard (devID, entIndex, chassisID, slotID, boardType, name,"
                + " operStatus) values (" + neId + ", 2, 0, 3, 2830, 'SOTU', 3)");
        }
        source = ClockUtil.getClockSourceName(neId, 3, 5);

        // the compensation the device sync stored for port 5: none
        Context synced = new Context();
        synced.addChangeRecord(PtpSrcCompen.class)
            .addCreate(List.of(compen(PtpSrcCompen.PTP_CHANGE_TYPE_ENUM.TIME, 0)));
        DaoFactory.getInstance().getDefaultVmfDao(synced).merge(false, PtpSrcCompen.class);
    }

    @AfterAll
    static void stop() throws Exception {
        if (app != null) {
            app.close();
        }
        ne.close();
        try (Connection db = DriverManager.getConnection(TRANS_DB, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.execute("DELETE FROM T_TransNE");
        }
        System.clearProperty("CIPHER_KEY_DIR");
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
}
