package com.huawei.trans.ptn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSEnableVChnlReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSEnableVChnlRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.network.qasn.m_q_nml_protect.QAsnGetAllLMSPReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnGetAllLMSPRsp;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnSetLMSPParaReq;
import com.huawei.trans.ptn.erps.common.ErpsUniResIDParser;
import com.huawei.trans.ptn.erps.task.ErpsCmdCode;
import com.huawei.trans.ptn.lmsp.task.LmspCmdCode;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's activator in the start registers the ERPS and LMSP tasks, whose commands come over the message bus.
 * Enabling an ERPS ring's virtual channel and setting an LMSP group's parameters go to the device over NETCONF and
 * into the database (MariaDB, through the shipped mapping), where the LMSP query finds them; a device that can't be
 * reached fails the set and the stored group stays as it was. The stored ring and groups are the test's rows; the
 * devices are of the stand-in type, whose supported features and ERPS and LMSP schema translations the mediation
 * ships (one element per ring with its ID and virtual channel state, one per group with its number, revertive mode
 * and WTR time), reached through the program's device service and NETCONF client factory with the NETCONF
 * parameters set by the program's own command: NE 1 is the NETCONF device stand-in, NE 2's address has no NETCONF
 * server.
 */
@Tag("nemgr_vmf")
class PtnTaskTest {
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    /**
     * This class sends from its own client process, which is not the one the native Ethernet test
     * uses.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2271, (char) 1);

    /** The device that can't be reached: nothing listens at its NETCONF port. */
    private static final int UNREACHABLE_DEVICE = 2;

    private static NetconfDevice device;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        // Runs before the inserts, so the start's rows are the only rows of NEs 1 and 2.
        clear();
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        VmfDevice.setNetconf(CLIENT, UNREACHABLE_DEVICE, "127.0.0.2", device.getPort());

        // ring 1 and LMSP group 1 (WTR 5 minutes, one port) of devices 1 and 2
        for (int devID = 1; devID <= UNREACHABLE_DEVICE; devID++) {
            // The ring starts with its virtual channel disabled (0), so a stored 1 afterwards can
            // only come from the enable.
            sql("INSERT INTO T_Erps (devID, vrID, ringID, isVirtualChannelEnable) VALUES (" + devID + ", 0, 1, 0)");
            // The stored WTR time is 5; the unreachable device's set must leave this value in
            // place.
            sql("INSERT INTO T_LmspGroup (devID, vrID, groupID, protectType, switchMode, wtrMode, wtrTime, "
                + "sdEnableFlag, protocolType) VALUES (" + devID + ", 0, 1, 0, 0, 1, 5, 0, 0)");
            sql("INSERT INTO T_LmspPort (devID, vrID, groupID, ifName, protectType) VALUES (" + devID
                + ", 0, 1, 'GigabitEthernet0/1/0', 0)");
        }
    }

    @AfterAll
    static void stop() throws Exception {
        device.close();
        clear();
    }

    /** The rings and LMSP groups of NEs 1 and 2, which the start and the tests store. */
    private static void clear() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr")) {
            for (String table : new String[] {"T_Erps", "T_LmspGroup", "T_LmspPort"}) {
                try (PreparedStatement sql = db.prepareStatement("DELETE FROM " + table + " WHERE devID IN (?, ?)")) {
                    sql.setInt(1, 1);
                    sql.setInt(2, UNREACHABLE_DEVICE);
                    sql.executeUpdate();
                }
            }
        }
    }

    private static void sql(String statement) throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            sql.execute(statement);
        }
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    /** The WTR time of group 1 as the LMSP query answers it. */
    private static int storedWtrTime(int devID) {
        QAsnGetAllLMSPReq req = new QAsnGetAllLMSPReq();
        req.neIDList.add(devID);
        QAsnGetAllLMSPRsp rsp = new QAsnGetAllLMSPRsp();
        send(LmspCmdCode.QCmd_PTN_Lmsp_Query_AllPG, req, rsp);
        assertEquals(0, rsp.result.result);
        // Group 1 is the only group stored for each NE, so it is the first in the answer.
        return rsp.pglist.get(0).pgPara.wtrtime;
    }

    /** Group 1 set to WTR 8 minutes. */
    private static QAsnErrInfoReturn setWtrTime(int devID) {
        QAsnLMSPInfo group = new QAsnLMSPInfo();
        group.pgInfo.neID = devID;
        group.pgInfo.pgNO = 1;
        // The group is set revertive together with WTR 8, and the query reads the WTR back.
        group.pgPara.revertive = 1;
        group.pgPara.wtrtime = 8;
        QAsnSetLMSPParaReq req = new QAsnSetLMSPParaReq();
        req.pgInfoList.add(group);
        QAsnErrInfoReturn rsp = new QAsnErrInfoReturn();
        send(LmspCmdCode.QCmd_PTN_Lmsp_Set_Para, req, rsp);
        return rsp;
    }

    @Test
    void erpsVirtualChannelEnabledOnTheDeviceIsReadBackAndStored() throws Exception {
        QAsnERPSIndex ring = new QAsnERPSIndex();
        ring.neID = 1;
        ring.erpsID = BigInteger.ONE;
        // Built from NE 1, VR 0 and ring 1, which are the key columns of the stored ring.
        ring.erpsKey = new ErpsUniResIDParser(1, 0, 1).getErpsQAsnUniResID();
        QAsnERPSEnableVChnlReq req = new QAsnERPSEnableVChnlReq();
        req.erpsKeyList.add(ring);
        QAsnERPSEnableVChnlRsp rsp = new QAsnERPSEnableVChnlRsp();
        send(ErpsCmdCode.QCMD_ENABLE_ERPS_VCHANNEL, req, rsp);
        assertEquals(0, rsp.result.result);

        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement();
            ResultSet stored = sql.executeQuery("SELECT isVirtualChannelEnable FROM T_Erps WHERE devID = 1")) {
            // If the ring row were missing, getInt would throw rather than return a wrong value.
            stored.next();
            assertEquals(1, stored.getInt(1));
        }
    }

    @Test
    void lmspParametersSetOnTheDeviceAreReadBackAndStored() {
        assertEquals(0, setWtrTime(1).result);

        // Read back through the LMSP query rather than the table, so the check also covers the
        // query's mapping.
        assertEquals(8, storedWtrTime(1));
    }

    @Test
    void lmspParametersSetOnADeviceThatCantBeReachedFailAndAreNotStored() {
        assertEquals(1107499878, setWtrTime(UNREACHABLE_DEVICE).result);

        // Still the start's 5, so the failed set wrote nothing to the database.
        assertEquals(5, storedWtrTime(UNREACHABLE_DEVICE));
    }
}
