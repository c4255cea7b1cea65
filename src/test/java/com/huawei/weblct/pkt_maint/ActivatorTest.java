package com.huawei.weblct.pkt_maint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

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

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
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
 * The packet maintenance activator in the nemgr_v8trans start registers its alarm parameter converters with the
 * trap-over-Qx service: an alarm trap of an egress LSR on an NE the program created (0x203000, its Qx link open),
 * whose description locates it with the tunnel LSR ID converter, becomes an alarm located at "egress|ingress". The
 * alarm trap parser and the trap processing thread are the start's (036's integrated branch).
 */
@Tag("nemgr_v8trans")
class ActivatorTest {
    private static final int VERSION = 0x05010000;

    private static final long PHYSICAL_NEID = 0x0009000DL;

    /**
     * Ties together the description, the handler and the trap's alarm ID binding.
     */
    private static final int ALARM_ID = 4814;

    /**
     * Must match the ALARM_OBJECT_OID binding of the trap, as the description is keyed by it too.
     */
    private static final int OBJECT_TYPE = 5;

    private static NeStandIn ne;

    private static int neId;

    @BeforeAll
    static void start() throws Exception {
        ne = new NeStandIn(new QxNe(PHYSICAL_NEID, VERSION, "public"));
        V8Trans.start();
        neId = V8Trans.createNe(ne, PHYSICAL_NEID, VERSION, "ne-13");
    }

    @AfterAll
    static void stop() throws Exception {
        ne.close();
    }

    @Test
    void alarmTrapOfAnEgressLsrIsLocatedByTheTunnelConverter() throws Exception {
        // the alarm's description: located by ingress LSR ID, egress LSR ID and LSR role
        TrapDescItem description = new TrapDescItem();
        description.setObjectType(OBJECT_TYPE);
        description.setAlarmID(ALARM_ID);
        description.setFbType(1);
        description.setLocateTemplate("$TUNNEL_LSRID_1_2_3$");
        for (int i = 0; i < 3; i++) {
            TrapDescItemParam param = new TrapDescItemParam();
            param.setParaType("STRING");
            param.setParaString("param" + i);
            description.addParam(param);
        }
        TrapDescription.getInstance().addAlarmDescription(description);

        ITrapOverQXService service =
            (ITrapOverQXService) TEServiceManager.getInstance().getService(ITrapOverQXService.class.getName());
        BlockingQueue<AlarmData> handled = new LinkedBlockingQueue<>();
        // Registered before the trap is reported, so the alarm cannot pass before a handler is
        // there.
        service.registerAlarmHandler(ALARM_ID, true, handled::add);

        // parameters: vector length, two words, then three TLVs (OCTET STRING)
        byte[][] values = {"1.1.1.1".getBytes(StandardCharsets.US_ASCII),
            "2.2.2.2".getBytes(StandardCharsets.US_ASCII), "lsplsr_egress".getBytes(StandardCharsets.US_ASCII)};
        int length = 0;
        for (byte[] value : values) {
            // Each TLV takes 8 header bytes (type int, length int) plus its value: (8+7) + (8+7) +
            // (8+13) = 51.
            length += 8 + value.length;
        }
        // 12 + 51 = 63 bytes; the length word counts only the TLVs, not itself or the two zero
        // words; ByteBuffer writes big-endian.
        ByteBuffer params = ByteBuffer.allocate(12 + length).putInt(length).putInt(0).putInt(0);
        for (byte[] value : values) {
            params.putInt(4).putInt(value.length).put(value);
        }
        PDU trap = new PDU();
        trap.setType(PDU.TRAP);
        // sysUpTime and snmpTrapOID come first, the order an SNMPv2 trap requires.
        trap.add(new VariableBinding(SnmpConstants.sysUpTime, new TimeTicks(100)));
        trap.add(new VariableBinding(SnmpConstants.snmpTrapOID, TrapOIDDefine.ALARM_NOTIFY_OID));
        trap.add(new VariableBinding(TrapOIDDefine.ALARM_ID_OID, new Integer32(ALARM_ID)));
        trap.add(new VariableBinding(TrapOIDDefine.ALARM_STATE_OID, new Integer32(1)));
        trap.add(new VariableBinding(TrapOIDDefine.ALARM_OBJECT_OID, new Integer32(OBJECT_TYPE)));
        trap.add(new VariableBinding(TrapOIDDefine.ALARM_PARA_OID, new OctetString(params.array())));
        ne.report(trap);

        // The handler runs on the trap processing thread; null after 10 seconds fails here.
        AlarmData alarm = handled.poll(10, TimeUnit.SECONDS);
        assertNotNull(alarm);
        assertEquals(neId, alarm.getNeID());
        assertEquals("2.2.2.2|1.1.1.1", alarm.getAELocation());
    }
}
