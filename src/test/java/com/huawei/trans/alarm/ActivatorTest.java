package com.huawei.trans.alarm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.V8Trans;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.parser.hwitut.TrapOIDDefine;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItem;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescription;
import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnGetSuppressedAlmReq;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnGetSuppressedAlmRsp;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAlmProgress;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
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
 * alarm located at the NE's name from 082's NE list, and the suppressed alarm query is answered over the bus. The
 * alarm trap parser and the trap processing thread are the start's (036's integrated branch).
 */
class ActivatorTest {
    private static final int GET_SUPPRESSED_ALARM = 2100308;

    private static final int VERSION = 0x05010000;

    private static final long PHYSICAL_NEID = 0x00090009L;

    private static final int ALARM_ID = 4713;

    private static final int OBJECT_TYPE = 5;

    @TempDir
    static Path dir;

    private static V8Trans app;

    private static NeStandIn ne;

    private static int neId;

    @BeforeAll
    static void start() throws Exception {
        ne = new NeStandIn(new QxNe(PHYSICAL_NEID, VERSION, "public"));
        app = V8Trans.start(dir);
        neId = V8Trans.createNe(ne, PHYSICAL_NEID, VERSION, "ne-9");
    }

    @AfterAll
    static void stop() throws Exception {
        if (app != null) {
            app.close();
        }
        ne.close();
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

    @Test
    void suppressedAlarmQueryIsAnsweredOverTheBus() {
        AsnGetSuppressedAlmReq req = new AsnGetSuppressedAlmReq();
        req.userID = BigInteger.ONE;
        req.progress = new AsnAlmProgress();
        req.progress.missionId = BigInteger.ONE;
        req.progress.base = BigInteger.ZERO;
        req.progress.scale = BigInteger.ONE;
        req.qryType.value = 1;
        req.neList.add(BigInteger.valueOf(neId));
        AsnGetSuppressedAlmRsp rsp = new AsnGetSuppressedAlmRsp();
        // the NE has no suppressed alarm stored
        V8Trans.send(GET_SUPPRESSED_ALARM, 16, req, rsp);
        assertTrue(rsp.fbList.isEmpty());
    }
}
