package com.huawei.trans.communication.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNEPingNEReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNEPingNERsp;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.dcn.AsnCommuGetGneDataCondReq;
import com.huawei.trans.asn.dcn.AsnCommuGetGneDataCondRsp;
import com.huawei.trans.asn.dcn.AsnCommuGetGneDataRsp;
import com.huawei.trans.asn.dcn.AsnCommuGetNeDataReq;
import com.huawei.trans.asn.dcn.AsnCommuNeTestReq;
import com.huawei.trans.asn.dcn.AsnGneData;
import com.huawei.trans.asn.dcn.AsnGneType;
import com.huawei.trans.asn.dcn.AsnNMGnePara;
import com.huawei.trans.asn.dcn.AsnSetNMGneParaReq;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import net.quarania.fstru.FStruct;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The communication part's activator in the start registers the communication task, whose commands come over the
 * message bus: the NE IP query answers the NEs the program's device service knows (NE 27, of the stand-in type, as
 * the NE manager records it) and refuses the others; the NE communication test refuses an NE that has no
 * communication record. A ping from an NE runs on the device (NE 1, of the stand-in type, whose diagnose schema
 * translation and feature the mediation ships: the NETCONF device stand-in, reached with the NETCONF parameters set
 * by the program's own command), which answers the start and reports the ping's result; a ping from an NE the
 * program can't reach (NE 27: no NETCONF parameters) fails with zeroed statistics. A gateway NE's SSH port (NE 8411,
 * whose NETCONF parameters the platform keeps in its common database, ucommonDB) is set by the GNE parameter command
 * and read back by the GNE query.
 */
@Tag("nemgr_vmf")
class CommunicationTaskTest {
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2257, (char) 1);

    private static final int GET_NE_IP = 2121840;

    private static final int TEST_NE_COMMU_STATE = 2121743;

    private static final int NE_PING_NE = 11536421;

    private static final int GET_GNE_DATA = 2121736;

    private static final int SET_NM_GNE_PARA = 2121784;

    private static NetconfDevice device;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        clear();
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            sql.executeUpdate("delete from T_DevSysInfo where devID = 28");
            sql.executeUpdate("delete from T_CommuNE where devID = 28");
            sql.executeUpdate("insert into T_EthGne (devID, devPhyID, devGneType, devIP, devPort)"
                + " values (8411, 98411, 1, '192.0.2.41', 1400)");
        }
        NetConfPara para = new NetConfPara();
        para.setDevID(8411);
        para.setDevIP("192.0.2.41");
        para.setPort(22);
        try (SessionFactory db = new Configuration().configure("boot/home/app/nemgr/nemgr_vmf/conf/ucommonDB.cfg.xml")
            .buildSessionFactory(); Session session = db.openSession()) {
            session.beginTransaction();
            session.saveOrUpdate(para);
            session.getTransaction().commit();
        }
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
    }

    @AfterAll
    static void stop() throws Exception {
        device.close();
        clear();
    }

    /** NE 8411's GNE record and its NETCONF parameters in ucommonDB, which the start and the tests store. */
    private static void clear() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement("delete from T_EthGne where devID = ?")) {
            sql.setInt(1, 8411);
            sql.executeUpdate();
        }
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/ucommonDB?useSSL=false",
            "netmgr", "netmgr")) {
            // the table the start's mapping makes
            if (db.getMetaData().getTables(null, null, "T_NetConfPara", null).next()) {
                try (PreparedStatement sql = db.prepareStatement("delete from T_NetConfPara where devID = ?")) {
                    sql.setInt(1, 8411);
                    sql.executeUpdate();
                }
            }
        }
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    @Test
    void neIpIsAnsweredForKnownNesOnly() {
        AsnCommuGetNeDataReq req = new AsnCommuGetNeDataReq();
        req.userId = BigInteger.ONE;
        req.neIdList.add(BigInteger.valueOf(27));
        req.neIdList.add(BigInteger.valueOf(28));
        AsnCommuGetGneDataRsp rsp = new AsnCommuGetGneDataRsp();
        send(GET_NE_IP, req, rsp);

        assertEquals(1, rsp.gneDataList.size());
        AsnGneData ne = rsp.gneDataList.get(0);
        assertEquals(27, ne.gneId);
        assertEquals(0x0A000007, ne.gneIpAddress);
        assertEquals(2, rsp.ret.size());
        assertTrue(rsp.ret.get(0).ret.isSuccess);
        AsnOneReturn unknown = rsp.ret.get(1);
        assertEquals(28, unknown.id.intValue());
        assertFalse(unknown.ret.isSuccess);
        assertEquals(1107499878, unknown.ret.retCode.intValue());
    }

    @Test
    void neWithoutCommunicationRecordFailsTheTest() {
        AsnCommuNeTestReq req = new AsnCommuNeTestReq();
        req.userId = BigInteger.ONE;
        req.neIdList.add(BigInteger.valueOf(28));
        AsnBulkReturn rsp = new AsnBulkReturn();
        send(TEST_NE_COMMU_STATE, req, rsp);

        assertEquals(1, rsp.size());
        assertEquals(28, rsp.get(0).id.intValue());
        assertFalse(rsp.get(0).ret.isSuccess);
        assertEquals(1090609156, rsp.get(0).ret.retCode.intValue());
    }

    /** A ping of three packets from the NE to 127.0.0.1 (mode 1: the IP as a number). */
    private static QAsnNEPingNERsp ping(int srcNE) {
        QAsnNEPingNEReq req = new QAsnNEPingNEReq();
        req.userID = 1;
        req.mode = BigInteger.ONE;
        req.srcNE = srcNE;
        req.dstNE = "2130706433".getBytes(StandardCharsets.UTF_8);
        req.sendMsgeLen = BigInteger.valueOf(64);
        req.sendMsgNum = BigInteger.valueOf(3);
        req.sendMsgInterval = BigInteger.valueOf(10);
        req.replyTimeOut = BigInteger.valueOf(100);
        QAsnNEPingNERsp rsp = new QAsnNEPingNERsp();
        send(NE_PING_NE, req, rsp);
        return rsp;
    }

    /** The ping is started on the device, its result read from it: every packet answered. */
    @Test
    void pingFromAnNeIsAnsweredWithTheDevicesResult() {
        QAsnNEPingNERsp rsp = ping(1);
        assertTrue(rsp.errCode.isSuccess);
        assertEquals(1, rsp.isReachable.intValue());
        assertEquals(100, rsp.receivedPercent.intValue());
    }

    @Test
    void pingFromAnUnreachableNeFails() {
        QAsnNEPingNERsp rsp = ping(27);
        assertFalse(rsp.errCode.isSuccess);
        assertEquals(0, rsp.isReachable.intValue());
        assertEquals(0, rsp.receivedPercent.intValue());
    }

    /** NE 8411's GNE parameters as stored (IP 192.0.2.41, port 1400), with the SSH port given. */
    private static AsnBulkReturn setGneSshPort(int sshPort) {
        AsnNMGnePara para = new AsnNMGnePara();
        para.neId = BigInteger.valueOf(8411);
        para.gneType = new AsnGneType(1);
        para.ip = BigInteger.valueOf(0xC0000229L);
        para.port = BigInteger.valueOf(1400);
        para.gneSshPort = BigInteger.valueOf(sshPort);
        AsnSetNMGneParaReq req = new AsnSetNMGneParaReq();
        req.userId = BigInteger.ONE;
        req.gneParaList.add(para);
        AsnBulkReturn rsp = new AsnBulkReturn();
        send(SET_NM_GNE_PARA, req, rsp);
        return rsp;
    }

    @Test
    void aGnesSshPortIsSetReadBackAndNotSetAgain() {
        assertTrue(setGneSshPort(830).get(0).ret.isSuccess);

        AsnCommuGetGneDataCondReq req = new AsnCommuGetGneDataCondReq();
        req.userId = BigInteger.ONE;
        req.neIdList.add(BigInteger.valueOf(8411));
        AsnCommuGetGneDataCondRsp rsp = new AsnCommuGetGneDataCondRsp();
        send(GET_GNE_DATA, req, rsp);
        assertEquals(1, rsp.gneDataList.size());
        AsnGneData gne = rsp.gneDataList.get(0);
        assertEquals(1400, gne.gneIpPort);
        assertEquals(830, gne.gneSshPort);

        // the port it already has is not written again, and the entry is not refused for it
        assertTrue(setGneSshPort(830).get(0).ret.isSuccess);
    }
}
