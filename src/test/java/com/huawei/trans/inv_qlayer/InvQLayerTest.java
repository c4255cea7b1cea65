package com.huawei.trans.inv_qlayer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.V8Trans;
import com.beldatra.stub.ne.NeTransStandIn;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetAllCardCfgInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetAllCardCfgInfoRsp;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnBatchDelCPRpt;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnGetCmdcodeRightMapRsp;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnRightInfo;
import com.huawei.trans.asn.config.power.AsnNEPowerSave;
import com.huawei.trans.asn.config.power.AsnQueryNePowSaveReq;
import com.huawei.trans.asn.config.power.AsnQueryNePowerRsp;
import com.huawei.trans.asn.config.power.AsnSetNePowSaveReq;
import com.huawei.trans.asn.config.power.AsnSetNePowSaveRsp;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.uflight.event.client.MapEvent;

import java.math.BigInteger;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The inventory Q layer in the nemgr_v8trans app (its own start, integrated): its activator registers its tasks with
 * the command dispatcher and its event handlers with the NE manager's event service (its lifespan servlets, behind the
 * platform's token: LifespanServletsTest). A deleted board is reported through 012's sub-message manager as a reliable
 * event, which goes over the web-trans path to an NE manager process up (the NE transport process's stand-in). An NE's
 * power-save setting is authorized by the command's right, which the platform's user management process (played
 * here) maps. NE 90 is not one the program manages: the NE reads and writes (board versions, power use) don't reach
 * an NE, and the answers carry what the code gives then.
 */
@Tag("nemgr_v8trans")
class InvQLayerTest {
    /** The NE transport process, the NE manager up that takes the reliable events (062's web-trans path). */
    private static final ProcessInfo TRANSPORT = new ProcessInfo((char) 0x0FB9, (char) 1);

    /** The platform's user management process, which maps the commands to their rights (2256916). */
    private static final ProcessInfo USER_MANAGEMENT = new ProcessInfo((char) 3022, (char) 1);

    private static final int GET_CMD_RIGHTS = 2256916;

    private static final int SET_POWER_SAVE = 0x2126DA;

    private static final int NEID = 90;

    private static NeTransStandIn transport;

    @BeforeAll
    static void start() throws Exception {
        V8Trans.start();
        transport = new NeTransStandIn(TRANSPORT);
        // the platform's user management process: the power-save setting's right
        IProxyService um = MsgProxy.getProxyService(USER_MANAGEMENT);
        um.addMessageListener(GET_CMD_RIGHTS, new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                AsnRightInfo right = new AsnRightInfo();
                right.rightCode = SET_POWER_SAVE;
                right.cmdList.add(SET_POWER_SAVE);
                AsnGetCmdcodeRightMapRsp rights = new AsnGetCmdcodeRightMapRsp();
                rights.rightList.add(right);
                return 0 == um.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader), rights);
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        });
    }

    /** The user management's rights back to the main controller stand-in's. */
    @AfterAll
    static void stop() {
        MainControllerStandIn.hostSignIn();
    }

    private static void send(int cmdCode, int taskMgr, FStruct req, FStruct rsp) {
        V8Trans.send(cmdCode, taskMgr, req, rsp);
    }

    @Test
    void cardConfigurationOfABoardTheInventoryLacksIsRefused() {
        QAsnGetAllCardCfgInfoReq req = new QAsnGetAllCardCfgInfoReq();
        req.userID = 1;
        QAsnCPIndex board = new QAsnCPIndex();
        board.neID = NEID;
        board.shelfID = 0;
        board.slotID = 3;
        req.cpIndexList.add(board);
        QAsnGetAllCardCfgInfoRsp rsp = new QAsnGetAllCardCfgInfoRsp();
        send(2622165, 5, req, rsp);

        // the board rows are not mapped in this deployment's DAO: no card, and the board's index in the errors
        assertEquals(1107329313, rsp.result.result);
        assertEquals(0, rsp.cardCfgInfoList.size());
        QAsnErrInfo error = (QAsnErrInfo) rsp.result.errList.get(0);
        assertEquals(List.of(NEID, 0, 3), List.copyOf(error.objID));
    }

    @Test
    void powerSaveSettingIsTakenAndReadBack() {
        AsnSetNePowSaveReq set = new AsnSetNePowSaveReq();
        set.userID = 1;
        AsnNEPowerSave ne = new AsnNEPowerSave();
        ne.neID = NEID;
        set.nePowerSaveList.add(ne);
        AsnSetNePowSaveRsp setRsp = new AsnSetNePowSaveRsp();
        send(SET_POWER_SAVE, 1, set, setRsp);
        // only NEs the operator may not change come back (a command without a user's token has the right it maps to)
        assertEquals(0, setRsp.nePowerSaveList.size());

        AsnQueryNePowSaveReq query = new AsnQueryNePowSaveReq();
        query.userID = 1;
        query.neNeIDList.add(BigInteger.valueOf(NEID));
        AsnQueryNePowerRsp queryRsp = new AsnQueryNePowerRsp();
        send(0x2126D9, 1, query, queryRsp);
        // one package; the NE, not reached, is left out
        assertEquals(BigInteger.ONE, queryRsp.totalPackageNo);
        assertEquals(0, queryRsp.nePowerList.size());
    }

    @Test
    void deletedBoardEventIsReportedByItsHandler() {
        MapEvent event = new MapEvent("com.huawei.trans.cpportmgr.impl.AFTER_DEL_BOARD_TOPIC", NEID);
        event.setObject(List.class.getName(), List.of(new TETransBoard(NEID, 1, 3)));
        event.setObject("userid", 7);
        TEServiceManager.getInstance().getService(NemgrEventManagerIF.class)
            .sendSyncEvent(event);

        QAsnBatchDelCPRpt report = new QAsnBatchDelCPRpt();
        AsnCoder.deserialize(transport.event(2191373), report);
        assertEquals(7, report.userID);
        QAsnCPIndex board = (QAsnCPIndex) report.cpIndexList.get(0);
        assertEquals(NEID, board.neID);
        assertEquals(1, board.shelfID);
        assertEquals(3, board.slotID);
    }
}
