/*
 * Exercises TENECommMgr end to end against a NeStandIn listening on loopback TCP. connect()
 * registers the physical-to-logical NE id pairing and opens the link, then waits for the NM-port
 * grant. After that, tests send operations parsed from portType XML, and SNMP PDUs, over the same
 * link. The NE 7 connection is static and shared by every test: it is opened once in connect() and
 * closed in disconnect(). The state-listener test opens and closes its own NE 8. Several tests
 * write a value first and read it back in a later call.
 */
package com.huawei.uflight.qxprotocol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.snmp4j.PDU;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.PortType;
import com.huawei.uflight.qxprotocol.snmp.SnmpCommuMgr;
import com.huawei.uflight.util.SecurityUtil;

/**
 * Qx5 commands and SNMP messages to the NE stand-in over TCP through TENECommMgr.
 */
class TENECommMgrTest {
    /**
     * Loopback address passed to both createConect and closeConnect.
     */
    private static final String LOCALHOST = InetAddress.getLoopbackAddress().getHostAddress();

    /**
     * Comm type passed to setCommType at connect and again to closeConnect.
     */
    private static final int TCP = 1;

    /** Interface version of the NE; a Qx5 reply is only taken when its version starts with 0x05. */
    private static final int VERSION = 0x05010000;

    /**
     * Logical id that commands and SNMP requests are addressed to; connect() pairs it with
     * PHYSICAL_NEID through putLogicNEID.
     */
    private static final int NEID = 7;

    /**
     * Physical id the QxNe is built with; the manager learns to map it to NEID before connecting.
     */
    private static final long PHYSICAL_NEID = 0x00090007L;

    /**
     * Static so the one directory serves the whole class; it is exported as CIPHER_KEY_DIR from
     * connect() to disconnect().
     */
    @TempDir
    static Path keys;

    private static NeStandIn ne;

    @BeforeAll
    static void connect() throws Exception {
        // Set before the NE and the connection are created, so anything reading it during connect
        // sees the temp directory.
        System.setProperty("CIPHER_KEY_DIR", keys.toString());
        // Community "public" is the same one the SNMP test later gives SnmpCommuMgr.init.
        ne = new NeStandIn(new QxNe(PHYSICAL_NEID, VERSION, "public"));
        // The test expects createConect to return 0 for this connection.
        assertEquals(0, connect(NEID, PHYSICAL_NEID, ne));
    }

    @AfterAll
    static void disconnect() throws Exception {
        // Closes the manager's side with the same id, port, address and type used at connect, then
        // stops the NE and clears the property set in connect().
        TENECommMgr.getInstance().closeConnect(NEID, ne.getPort(), LOCALHOST, TCP);
        ne.close();
        System.clearProperty("CIPHER_KEY_DIR");
    }

    /**
     * Connects and waits until the NE has granted the NM port, without which no command is sent.
     */
    private static int connect(int neId, long physicalNeId, NeStandIn standIn) throws Exception {
        // Released by the NM-id listener. It is registered before createConect so that a grant
        // arriving during the connect is not missed.
        CountDownLatch nmPort = new CountDownLatch(1);
        TENECommMgr.getInstance().putLogicNEID(physicalNeId, neId);
        TENECommMgr.getInstance().registerNENMIDListener(neId, (id, granted) -> nmPort.countDown());
        QxNEConnectInfo info = new QxNEConnectInfo();
        info.setLogicNeID(neId);
        info.setPort(standIn.getPort());
        info.setIpAddress(LOCALHOST);
        info.setCommType(TCP);
        info.setNeVersion(VERSION);
        // The result is returned only after the grant wait, so a connect that never gets its grant
        // fails on the 10 s await.
        int result = TENECommMgr.getInstance().createConect(info);
        assertTrue(nmPort.await(10, TimeUnit.SECONDS));
        return result;
    }

    @Test
    void operationsGoOutAsQx5CommandsAndRepliesFillTheirOutputs() throws Exception {
        // Write call: the input parts, typed BYTE, INT, LONG and VAR, carry the values, and the
        // output asks only for the fault.
        List<Operation> ops = operations(
            "<operation cmdid='4660'><input>"
                + "<part name='slot' type='BYTE' value='5'/><part name='port' type='INT' value='513'/>"
                + "<part name='rate' type='LONG' value='70000'/><part name='name' type='VAR' value='west-1'/>"
                + "</input><output><fault/></output></operation>");
        assertEquals(0, TENECommMgr.getInstance().sendCommand(NEID, ops, 10).retCode);

        // Read call for the same cmdid. The output parts have byte lengths 1, 2 and 4 matching
        // BYTE, INT and LONG, plus a variable-length VAR. A second operation, 4661, was never
        // written.
        ops = operations(
            "<operation cmdid='4660'><output><part name='slot' type='BYTE' length='1'/>"
                + "<part name='port' type='INT' length='2'/><part name='rate' type='LONG' length='4'/>"
                + "<part name='name' type='VAR'/><fault/></output></operation>",
            "<operation cmdid='4661'><output><part name='slot' type='BYTE' length='1'/><fault/></output></operation>");
        // Both operations go out in one sendCommand; the reply values are written into the
        // Operation objects in ops.
        assertEquals(0, TENECommMgr.getInstance().sendCommand(NEID, ops, 10).retCode);

        // Each operation is expected to get exactly one Output, with every part value rendered as
        // a decimal string.
        Output stored = ops.get(0).getOutput(0);
        assertEquals(1, ops.get(0).getOutputCount());
        assertEquals("5", stored.getPartValue("slot"));
        assertEquals("513", stored.getPartValue("port"));
        assertEquals("70000", stored.getPartValue("rate"));
        assertEquals("west-1", stored.getPartValue("name"));
        // The fault of the stored command carries result code 0.
        assertTrue(xml(stored).contains("code=\"0\""));
        // Never stored on the NE: the command's result code lands in the fault.
        assertTrue(xml(ops.get(1).getOutput(0)).contains("code=\"" + QxNe.RESULT_NO_DATA + "\""));
    }

    @Test
    void aLongParameterTravelsInSeveralFrames() throws Exception {
        // A 2500-character VAR value, which the test name says travels in several frames; the
        // read-back must return all 2500 characters unchanged.
        char[] text = new char[2500];
        Arrays.fill(text, 'q');
        String value = new String(text);
        assertEquals(0, TENECommMgr.getInstance().sendCommand(NEID, operations(
            "<operation cmdid='4662'><input><part name='text' type='VAR' value='" + value + "'/></input>"
                + "<output><fault/></output></operation>"), 10).retCode);

        List<Operation> get = operations(
            "<operation cmdid='4662'><output><part name='text' type='VAR'/><fault/></output></operation>");
        assertEquals(0, TENECommMgr.getInstance().sendCommand(NEID, get, 10).retCode);
        assertEquals(value, get.get(0).getOutput(0).getPartValue("text"));
    }

    @Test
    void snmpRequestsTravelInQxFrames() throws Exception {
        // Initialises SnmpCommuMgr for v2c with the community encrypted by SecurityUtil. send then
        // addresses the NE by logical id, so the PDUs use the Qx link rather than a UDP target.
        SnmpCommuMgr.init(SnmpConstants.version2c, SecurityUtil.encryptByBlowfish("public"));
        // Standard MIB-2 sysName.0; the SET stores "ne-7" and the GET below must read it back.
        OID sysName = new OID("1.3.6.1.2.1.1.5.0");
        PDU set = new PDU();
        set.setType(PDU.SET);
        set.add(new VariableBinding(sysName, new OctetString("ne-7")));
        ResponseEvent answer = SnmpCommuMgr.instance().send(set, NEID, 3000);
        assertNotNull(answer.getResponse());

        PDU get = new PDU();
        get.setType(PDU.GET);
        get.add(new VariableBinding(sysName));
        // MIB-2 sysLocation.0 was never set, so it comes back as noSuchObject in the same response
        // that carries sysName.
        get.add(new VariableBinding(new OID("1.3.6.1.2.1.1.6.0")));
        PDU response = SnmpCommuMgr.instance().send(get, NEID, 3000).getResponse();
        assertEquals(new OctetString("ne-7"), response.get(0).getVariable());
        assertEquals(Null.noSuchObject, response.get(1).getVariable());
    }

    @Test
    void theNeStateListenerHearsTheLinkComeAndGo() throws Exception {
        // A separate NE with its own logical and physical ids, so dropping its link does not
        // disturb the shared NE 7 connection.
        int neId = 8;
        BlockingQueue<Integer> states = new LinkedBlockingQueue<>();
        // Registered before connect so no notice of this NE is lost; states are 1 for connected
        // and 0 for not connected.
        TENECommMgr.getInstance().registerNEStateListener(neId, (id, state) -> states.add(state));
        NeStandIn other = new NeStandIn(new QxNe(0x00090008L, VERSION, "public"));
        assertEquals(0, connect(neId, 0x00090008L, other));
        assertTrue(heard(states, 1));

        // Drops any earlier 0, for example one from the registration, so the next wait sees only
        // notices caused by the close.
        states.clear();
        // Closing the NE's side breaks the link, which should make the manager report state 0.
        other.close();
        assertTrue(heard(states, 0));
        TENECommMgr.getInstance().closeConnect(neId, other.getPort(), LOCALHOST, TCP);
    }

    /**
     * Notices run on a thread pool, so the "not connected" of the registration can come after the
     * "connected" of the connect.
     */
    private static boolean heard(BlockingQueue<Integer> states, int state) throws InterruptedException {
        // One 10 s deadline covers all polls, and states other than the one wanted are skipped.
        // For example, with 0 then 1 queued and state 1 wanted, the 0 is dropped and the 1 returns
        // true.
        long deadline = System.currentTimeMillis() + 10000;
        Integer next;
        // Once the deadline has passed, the timeout is zero or negative, so poll returns null at
        // once on an empty queue and the loop ends with false.
        while (null != (next = states.poll(deadline - System.currentTimeMillis(), TimeUnit.MILLISECONDS))) {
            if (state == next) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps the operation fragments in one portType element so PortType.unmarshal parses them
     * together; the returned list keeps their order.
     */
    private static List<Operation> operations(String... operations) throws Exception {
        PortType portType = PortType.unmarshal(new StringReader(
            "<portType name='test'>" + String.join("", operations) + "</portType>"));
        return Arrays.asList(portType.getOperation());
    }

    /**
     * Marshals an Output back to XML so tests can search for the fault's code attribute.
     */
    private static String xml(Output output) throws Exception {
        StringWriter out = new StringWriter();
        output.marshal(out);
        return out.toString();
    }
}
