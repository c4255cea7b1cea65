package com.huawei.core.alarm.overqx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.parser.hwitut.TrapOIDDefine;
import com.huawei.core.alarm.overqx.parser.hwitut.event.HWItutEventParserCreator;
import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.alarm.overqx.task.TrapProcessTask;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.uflight.qxprotocol.QxNEConnectInfo;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.net.InetAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.snmp4j.PDU;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.VariableBinding;

/**
 * The trap-over-Qx activator in the start takes the SNMP traps the NEs report over Qx and publishes
 * ITrapOverQXService: an event trap from the NE stand-in is parsed and handed to the handler registered for
 * its event ID. The trap processing thread and the event trap parser run only in integrated deployment, so the
 * test starts them as the activator's integrated branch does.
 */
@Tag("nemgr_vmf")
class OverQxActivatorTest {
    private static final int VERSION = 0x05010000;

    private static final int NEID = 7;

    /**
     * putLogicNEID maps this physical ID to NEID; the event is expected to carry the logical ID.
     */
    private static final long PHYSICAL_NEID = 0x00090007L;

    private static final int EVENT_ID = 4711;

    private static NeStandIn ne;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        ne = new NeStandIn(new QxNe(PHYSICAL_NEID, VERSION, "public"));
        // Released when the NE's NM listener fires, so no trap is reported before the link is up.
        CountDownLatch nmPort = new CountDownLatch(1);
        // The mapping and the listener are in place before createConect, so the grant cannot be
        // missed.
        TENECommMgr.getInstance().putLogicNEID(PHYSICAL_NEID, NEID);
        TENECommMgr.getInstance().registerNENMIDListener(NEID, (id, granted) -> nmPort.countDown());
        QxNEConnectInfo info = new QxNEConnectInfo();
        info.setLogicNeID(NEID);
        info.setPort(ne.getPort());
        info.setIpAddress(InetAddress.getLoopbackAddress().getHostAddress());
        // The same comm type 1 is passed again to closeConnect on tear-down.
        info.setCommType(1);
        info.setNeVersion(VERSION);
        // A return of 0 means the connection was accepted.
        assertEquals(0, TENECommMgr.getInstance().createConect(info));
        assertTrue(nmPort.await(10, TimeUnit.SECONDS));
    }

    @AfterAll
    static void stop() throws Exception {
        // the parser the test registered and the NE's link leave the shared app
        ((ITrapOverQXService) TEServiceManager.getInstance().getService(ITrapOverQXService.class.getName()))
            .unregisterTrapParserCreator(TrapOIDDefine.EVENT_NOTIFY_OID);
        if (ne != null) {
            TENECommMgr.getInstance().closeConnect(NEID, ne.getPort(),
                InetAddress.getLoopbackAddress().getHostAddress(), 1);
            ne.close();
        }
    }

    @Test
    void eventTrapOfTheNeReachesTheHandlerOfItsId() throws Exception {
        ITrapOverQXService service =
            (ITrapOverQXService) TEServiceManager.getInstance().getService(ITrapOverQXService.class.getName());
        // The parser is registered before the processing thread starts and before any trap is
        // reported.
        service.registerTrapParserCreator(TrapOIDDefine.EVENT_NOTIFY_OID, new HWItutEventParserCreator());
        Thread processing = new Thread(new TrapProcessTask());
        // A daemon thread, so the endless processing loop never keeps the JVM alive.
        processing.setDaemon(true);
        processing.start();
        BlockingQueue<EventData> handled = new LinkedBlockingQueue<>();
        // The handler is registered before the report, so the event cannot arrive with nothing
        // listening.
        service.registerEventHandler(EVENT_ID, handled::add);

        PDU trap = new PDU();
        trap.setType(PDU.TRAP);
        // sysUpTime and snmpTrapOID come first, in the standard SNMPv2 trap layout.
        trap.add(new VariableBinding(SnmpConstants.sysUpTime, new TimeTicks(100)));
        trap.add(new VariableBinding(SnmpConstants.snmpTrapOID, TrapOIDDefine.EVENT_NOTIFY_OID));
        trap.add(new VariableBinding(TrapOIDDefine.EVENT_ID_OID, new Integer32(EVENT_ID)));
        ne.report(trap);

        EventData event = handled.poll(10, TimeUnit.SECONDS);
        assertNotNull(event);
        assertEquals(EVENT_ID, event.getAEID());
        assertEquals(NEID, event.getNeID());
    }

    @Test
    void multiShelfSlotOfAnAlarmBecomesTheShelfAndSlotOfTheNm() {
        // shelf in bits 8 to 15, slot in bits 0 to 7; the NM's big slot ID has the shelf in the high 16 bits
        assertEquals(0x20005, MultiShelfSlotUtil.getNMBigSlotID(0x205));
    }
}
