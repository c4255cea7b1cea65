package com.huawei.trans.alarm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.V8Trans;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.parser.hwitut.TrapOIDDefine;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItem;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescription;
import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.alarm.db.TEAlmMoSvr;
import com.huawei.trans.alarm.db.po.TEAlmSuppressObj;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnGetSuppressedAlmReq;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnGetSuppressedAlmRsp;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAlmProgress;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnEventSuppressStru;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnFBSuppressStru;
import com.huawei.trans.fasn.asn_alarm.maintainstate.AsnSuppressGetRsp;
import com.huawei.trans.fasn.asn_alarm.maintainstate.AsnSuppressSetReq;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.snmp4j.PDU;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.VariableBinding;

/**
 * The trans alarm activator in the nemgr_v8trans start registers its alarm parameter converters with the
 * trap-over-Qx service and MaintTask with the command dispatcher: an alarm trap the NE (created by the program,
 * 0x203000, its Qx link open) reports over Qx, whose description names the NE with the NE name converter, becomes an
 * alarm located at the NE's name from 082's NE list, and the suppressed alarms are read and set over the bus, their
 * rows in nemgr_v8transDB. The alarm trap parser and the trap processing thread are the start's (036's integrated
 * branch).
 */
@Tag("nemgr_v8trans")
class ActivatorTest {
    private static final int GET_SUPPRESSED_ALARM = 2100308;

    private static final int SET_SUPPRESSED_ALARM = 2100309;

    /** The right the set asks the user's token for (SetAlarmSuppressTask's command ID) */
    private static final int SUPPRESS_RIGHT = 0x201020;

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2252, (char) 1);

    private static final int VERSION = 0x05010000;

    private static final long PHYSICAL_NEID = 0x00090009L;

    private static final int ALARM_ID = 4713;

    private static final int OBJECT_TYPE = 5;

    private static final int OTHER_ALARM_ID = 4714;

    private static final int SLOT = 3;

    /** A board's object type and function block type in the alarms' instances */
    private static final int BOARD_OBJECT_TYPE = 58;

    private static final int BOARD_FB = 7;

    private static NeStandIn ne;

    private static int neId;

    @BeforeAll
    static void start() throws Exception {
        ne = new NeStandIn(new QxNe(PHYSICAL_NEID, VERSION, "public"));
        V8Trans.start();
        neId = V8Trans.createNe(ne, PHYSICAL_NEID, VERSION, "ne-9");
        clear();
    }

    @AfterAll
    static void stop() throws Exception {
        ne.close();
        clear();
    }

    /** The NE's boards and suppressed alarms, which the tests store. */
    private static void clear() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false", "netmgr",
            "netmgr"); PreparedStatement delete = db.prepareStatement("delete from T_InvBoard where devID = ?")) {
            delete.setInt(1, neId);
            delete.executeUpdate();
        }
        TEAlmMoSvr.getInstance().delSuppressObjListToDBByNe(neId);
    }

    @Test
    void alarmTrapOfTheNeIsLocatedByTheRegisteredConverter() throws Exception {
        // the alarm's description, as the trap description file gives it: located by the NE's name
        TrapDescItem description = new TrapDescItem();
        description.setObjectType(OBJECT_TYPE);
        description.setAlarmID(ALARM_ID);
        description.setFbType(1);
        description.setLocateTemplate("$_NENAME_$");
        TrapDescItemParam param = new TrapDescItemParam();
        param.setParaType("INT32");
        param.setParaString("param");
        description.addParam(param);
        TrapDescription.getInstance().addAlarmDescription(description);

        ITrapOverQXService service =
            (ITrapOverQXService) TEServiceManager.getInstance().getService(ITrapOverQXService.class.getName());
        BlockingQueue<AlarmData> handled = new LinkedBlockingQueue<>();
        service.registerAlarmHandler(ALARM_ID, true, handled::add);

        // parameters: vector length, two words, then one TLV (INTEGER, 4 bytes)
        ByteBuffer params = ByteBuffer.allocate(24).putInt(12).putInt(0).putInt(0).putInt(2).putInt(4).putInt(3);
        PDU trap = new PDU();
        trap.setType(PDU.TRAP);
        trap.add(new VariableBinding(SnmpConstants.sysUpTime, new TimeTicks(100)));
        trap.add(new VariableBinding(SnmpConstants.snmpTrapOID, TrapOIDDefine.ALARM_NOTIFY_OID));
        trap.add(new VariableBinding(TrapOIDDefine.ALARM_ID_OID, new Integer32(ALARM_ID)));
        trap.add(new VariableBinding(TrapOIDDefine.ALARM_STATE_OID, new Integer32(1)));
        trap.add(new VariableBinding(TrapOIDDefine.ALARM_OBJECT_OID, new Integer32(OBJECT_TYPE)));
        trap.add(new VariableBinding(TrapOIDDefine.ALARM_PARA_OID, new OctetString(params.array())));
        ne.report(trap);

        AlarmData alarm = handled.poll(10, TimeUnit.SECONDS);
        assertNotNull(alarm);
        assertEquals(neId, alarm.getNeID());
        assertEquals("ne-9", alarm.getAELocation());
    }

    /**
     * The board's suppressed alarms, stored as the query of the NE (qryType 0) stores what the NE answers, are read
     * back from the database grouped by the board; a set of one of them (with the right the platform's user management
     * maps to the user's token) is answered for the board and removes the stored one at its key, the other stays. The
     * set's configuration doesn't reach the device (the mediation doesn't hold the NE: 1107499865; no FM translation
     * ships), which the task doesn't look at.
     */
    @Test
    void suppressedAlarmsStoredForABoardAreReadAndTheSetOneIsRemoved() throws Exception {
        // the NE's board in slot 3, as its inventory sync would store it
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false", "netmgr",
            "netmgr"); PreparedStatement delete = db.prepareStatement("delete from T_InvBoard where devID = ?");
            PreparedStatement insert = db.prepareStatement("insert into T_InvBoard (devID, entIndex, chassisID, slotID,"
                + " boardType, name, operStatus) values (?, 2, 0, ?, 2830, 'SOTU', 3)")) {
            delete.setInt(1, neId);
            delete.executeUpdate();
            insert.setInt(1, neId);
            insert.setInt(2, SLOT);
            insert.executeUpdate();
        }
        // the alarm's description on the board, as the trap description file gives it
        TrapDescItem description = new TrapDescItem();
        description.setObjectType(BOARD_OBJECT_TYPE);
        description.setAlarmID(ALARM_ID);
        description.setFbType(BOARD_FB);
        TrapDescription.getInstance().addAlarmDescription(description);
        TEAlmMoSvr.getInstance().delSuppressObjListToDBByNe(neId);
        TEAlmMoSvr.getInstance().addSuppressObjListToDB(List.of(stored(ALARM_ID), stored(OTHER_ALARM_ID)));

        AsnGetSuppressedAlmRsp found = suppressed();
        assertEquals(1, found.fbList.size());
        AsnFBSuppressStru board = found.fbList.get(0);
        assertEquals(SLOT, board.fbOID.slotID.intValue());
        assertEquals(BOARD_FB, board.fbOID.fbType.intValue());
        assertEquals(List.of(OTHER_ALARM_ID, ALARM_ID), events(board));

        // the first of them set unsuppressed on the board as it was answered
        AsnSuppressSetReq set = new AsnSuppressSetReq();
        set.userID = BigInteger.ONE;
        set.progress = new com.huawei.trans.fasn.asn_alarm.maintainstate.AsnAlmProgress();
        set.progress.missionId = BigInteger.ONE;
        set.progress.base = BigInteger.ZERO;
        set.progress.scale = BigInteger.ONE;
        var object = new com.huawei.trans.fasn.asn_alarm.maintainstate.AsnFBSuppressStru();
        object.fbOID = board.fbOID;
        var event = new com.huawei.trans.fasn.asn_alarm.maintainstate.AsnEventSuppressStru();
        event.almEventID.eventID = ALARM_ID;
        event.almEventID.eqType = 1;
        event.suppress = 0;
        object.suppressList.add(event);
        set.fbList.add(object);
        MSGHead head = MSGHeadBuilder.buildMSGHead(SET_SUPPRESSED_ALARM, V8Trans.SERVER);
        head.receiverModule = 16;
        head.setToken(MainControllerStandIn.issueToken(SUPPRESS_RIGHT).getBytes(StandardCharsets.UTF_8));
        AsnSuppressGetRsp setRsp = new AsnSuppressGetRsp();
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, set, setRsp, 60));
        assertTrue(setRsp.get(0).retStru.isSuccess);

        assertEquals(List.of(OTHER_ALARM_ID), events(suppressed().fbList.get(0)));
    }

    /** The NE's suppressed alarms as stored (qryType 1). */
    private static AsnGetSuppressedAlmRsp suppressed() {
        AsnGetSuppressedAlmReq req = new AsnGetSuppressedAlmReq();
        req.userID = BigInteger.ONE;
        req.progress = new AsnAlmProgress();
        req.progress.missionId = BigInteger.ONE;
        req.progress.base = BigInteger.ZERO;
        req.progress.scale = BigInteger.ONE;
        req.qryType.value = 1;
        req.neList.add(BigInteger.valueOf(neId));
        AsnGetSuppressedAlmRsp rsp = new AsnGetSuppressedAlmRsp();
        V8Trans.send(GET_SUPPRESSED_ALARM, 16, req, rsp);
        return rsp;
    }

    /** A suppressed alarm of the board (its port 0, path -1), as the query of the NE stores it. */
    private static TEAlmSuppressObj stored(int eventId) {
        TEAlmSuppressObj row = new TEAlmSuppressObj();
        row.setDevID(neId);
        row.setSlotID(SLOT);
        row.setPathID(-1);
        row.setFbType(BOARD_FB);
        row.setEqType(1);
        row.setEventID(eventId);
        row.setcSuppress(1);
        return row;
    }

    private static List<Integer> events(AsnFBSuppressStru object) {
        List<Integer> events = new ArrayList<>();
        for (AsnEventSuppressStru event : object.suppressList) {
            events.add(event.almEventID.eventID.intValue());
        }
        return events;
    }
}
