/*
 * Starts the trap connector once against a TrapServerStandIn on free loopback ports and checks
 * delivery and recovery. Setup writes conf/imap.cfg under a temporary APP_ROOT and points
 * MDPIP/MDPPort at a port with nothing listening. It then registers a listener for command 2256
 * that queues every TrapMSGPacket, starts the client, and waits until the server counts one
 * connector. Each test sends an SNMPv2c trap to the server's UDP port, polls the queue, and
 * decodes the PDU from the packet's ASN.1 body with trapOf. The reconnect tests first break the
 * TCP link in two different ways and then wait for the connector to register again.
 */
package com.huawei.uflight.trapconnector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.stub.trap.TrapServerStandIn;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.uflight.trapconnector.asn.AsnSendTrapStrc;
import com.huawei.uflight.trapconnector.core.TrapMSGPacket;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BERInputStream;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * The trap connector against a trap-server stand-in on free loopback ports: traps sent with snmp4j
 * to the server's UDP port reach the listeners registered with TrapCommManager. The connector talks
 * plain TCP, as ${APP_ROOT}/conf/imap.cfg gives SSLMode=0.
 */
class TrapCommManagerTest {
    /**
     * System properties set in connect and cleared in disconnect, so later classes in the same JVM
     * do not inherit them.
     */
    private static final String[] SETTINGS = {"APP_ROOT", "MDPIP", "MDPPort"};

    /**
     * The command code the listener is registered under, which every received packet must carry.
     */
    private static final int CMD_TRAP = 2256;

    private static final OID TRAP_OID = new OID("1.3.6.1.4.1.2011.2.15.2.4.0.1");

    /**
     * Each trap carries its test's message as the text value of this OID, next to TRAP_OID sent as
     * snmpTrapOID.
     */
    private static final OID TEXT_OID = new OID("1.3.6.1.4.1.2011.2.15.2.4.3.3.1");

    @TempDir
    static Path appRoot;

    private static TrapServerStandIn server;

    private static TrapCommManager manager;

    /**
     * The listener adds packets from the manager's threads; a blocking queue lets a test wait,
     * with a timeout, until one arrives.
     */
    private static final BlockingQueue<TrapMSGPacket> RECEIVED = new LinkedBlockingQueue<>();

    @BeforeAll
    static void connect() throws Exception {
        // The config is written before startClient runs; SSLMode=0 gives the plain TCP the class
        // comment describes.
        Files.createDirectories(appRoot.resolve("conf"));
        Files.write(appRoot.resolve("conf/imap.cfg"), "SSLMode=0\n".getBytes(StandardCharsets.UTF_8));
        System.setProperty("APP_ROOT", appRoot.toString());
        // the manager's own listener answers traps no task takes through the bus: keep that off the network
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("MDPIP", "127.0.0.1");
            System.setProperty("MDPPort", String.valueOf(probe.getLocalPort()));
        }

        server = new TrapServerStandIn(7);
        TrapReceiverInfo info = new TrapReceiverInfo();
        info.setIServerID(7);
        info.setCServerIP("127.0.0.1");
        info.setIServerLstPort(server.getListenPort());
        info.setIServerUdpPort(server.getUdpPort());

        manager = TrapCommManager.getInstance(new ProcessInfo((char) 1200, (char) 1));
        // Registered before startClient, so it is in place by the time the connector is up.
        manager.addMessageListener(CMD_TRAP, RECEIVED::add);
        assertEquals(0, manager.startClient(List.of(info)));
        // Checks the registration from the server side, waiting up to 10000 ms for one connector.
        assertTrue(server.awaitConnectors(1, 10000), "the connector did not register with the trap server");
    }

    @AfterAll
    static void disconnect() throws Exception {
        manager.stopClient();
        server.close();
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private static void sendTrap(String text) throws Exception {
        // A fresh snmp4j session for each trap, closed in finally even if send throws.
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        try {
            CommunityTarget target = new CommunityTarget(
                new UdpAddress(InetAddress.getLoopbackAddress(), server.getUdpPort()), new OctetString("public"));
            target.setVersion(SnmpConstants.version2c);
            PDU pdu = new PDU();
            // The first two bindings are sysUpTime and then snmpTrapOID, as an SNMPv2 trap
            // requires; the third binding carries the text.
            pdu.setType(PDU.TRAP);
            pdu.add(new VariableBinding(SnmpConstants.sysUpTime, new TimeTicks(4200)));
            pdu.add(new VariableBinding(SnmpConstants.snmpTrapOID, TRAP_OID));
            pdu.add(new VariableBinding(TEXT_OID, new OctetString(text)));
            // A trap expects no response, so send returns without waiting for a reply.
            snmp.send(pdu, target);
        } finally {
            snmp.close();
        }
    }

    /** The trap's PDU, decoded from the datagram a received message carries. */
    private static PDU trapOf(TrapMSGPacket msg) throws Exception {
        AsnSendTrapStrc trap = new AsnSendTrapStrc();
        // The body must deserialise into AsnSendTrapStrc, whose strTrapPdu holds the encoded SNMP
        // message.
        assertTrue(AsnCoder.deserialize(msg.getData(), trap), "the message body is no trap structure");
        BERInputStream in = new BERInputStream(ByteBuffer.wrap(trap.strTrapPdu));
        BER.MutableByte type = new BER.MutableByte();
        // Reads the outer SEQUENCE header, then the version, community and PDU in wire order;
        // version and community must match what sendTrap set.
        BER.decodeHeader(in, type);
        assertEquals(SnmpConstants.version2c, BER.decodeInteger(in, type));
        OctetString community = new OctetString();
        community.decodeBER(in);
        assertEquals("public", community.toString());
        PDU pdu = new PDU();
        pdu.decodeBER(in);
        return pdu;
    }

    @Test
    void aTrapSentToTheServerReachesTheRegisteredListener() throws Exception {
        sendTrap("port 3 down");

        TrapMSGPacket msg = RECEIVED.poll(10, TimeUnit.SECONDS);
        assertNotNull(msg, "no trap reached the listener");
        assertEquals(CMD_TRAP, msg.getCmdCode());
        assertEquals(0x7F000001, msg.getMheader().getSendIP());
        PDU pdu = trapOf(msg);
        assertEquals(PDU.TRAP, pdu.getType());
        assertEquals(TRAP_OID, pdu.getVariable(SnmpConstants.snmpTrapOID));
        assertEquals("port 3 down", pdu.getVariable(TEXT_OID).toString());
    }

    @Test
    void theConnectorReconnectsWhenTheServerDropsIt() throws Exception {
        // The server closes its side of the links; the connector has to notice this and register
        // again within 15 s.
        server.dropConnections();
        assertTrue(server.awaitConnectors(1, 15000), "the connector did not come back");
        // Cleared after the reconnect, so only the trap sent next can satisfy the poll.
        RECEIVED.clear();

        sendTrap("after restart");

        TrapMSGPacket msg = RECEIVED.poll(10, TimeUnit.SECONDS);
        assertNotNull(msg, "no trap reached the listener after the reconnect");
        assertEquals("after restart", trapOf(msg).getVariable(TEXT_OID).toString());
    }

    @Test
    void theConnectorReconnectsWhenAHeadDeclaresMoreThanTheReaderTakes() throws Exception {
        // Declares a body of 4 * 1024 * 1024 + 1 = 4,194,305 bytes, one byte more than the test
        // name says the reader takes; the connector is expected to come back afterwards.
        server.sendHead(4 * 1024 * 1024 + 1);
        assertTrue(server.awaitConnectors(1, 15000), "the connector did not come back");
        RECEIVED.clear();

        sendTrap("after a too long head");

        TrapMSGPacket msg = RECEIVED.poll(10, TimeUnit.SECONDS);
        assertNotNull(msg, "no trap reached the listener after the reconnect");
        assertEquals("after a too long head", trapOf(msg).getVariable(TEXT_OID).toString());
    }
}
