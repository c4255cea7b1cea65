/*
 * Starts an snmp4j agent on a loopback UDP port chosen by the OS and answers each accepted request
 * by echoing its bindings with the value TimeTicks 42. Each test builds SnmpPara targets through a
 * shared helper, with secrets passed through SecurityUtil.encryptByBlowfish. It hands them to the
 * ping utility and compares the per-host reachability map. CIPHER_KEY_DIR points at a JUnit temp
 * directory from setup until teardown, so every encryption in the tests runs with it set.
 */
package com.huawei.uflight.ping;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.uflight.ping.snmp.SnmpPara;
import com.huawei.uflight.util.SecurityUtil;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.MessageException;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES256;
import org.snmp4j.security.SecurityModel;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * SNMP ping against an snmp4j responder on a free loopback port: SNMPv2c with the community "public", and
 * SNMPv3 with SHA authentication and AES-256 privacy (snmp4j's own AES-256 on the responder's side).
 */
class SnmpPingTest {
    /**
     * Both the target address and the key expected in the ping's result map.
     */
    private static final String HOST = "127.0.0.1";

    @TempDir
    static Path keys;

    private static Snmp responder;

    private static int port;

    @BeforeAll
    static void start() throws Exception {
        // Set before any value is encrypted for the targets.
        System.setProperty("CIPHER_KEY_DIR", keys.toString());
        SecurityProtocols.getInstance().addDefaultProtocols();
        // Registers AES-256 on the shared singleton that the USM below is built from.
        SecurityProtocols.getInstance().addPrivacyProtocol(new PrivAES256());
        // Fresh local engine id with engine boots 0; the user's auth and privacy passwords match
        // the plain texts the v3 test encrypts.
        USM usm = new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0);
        usm.addUser(new OctetString("nmuser"), new UsmUser(new OctetString("nmuser"), AuthSHA.ID,
            new OctetString("authpass1"), PrivAES256.ID, new OctetString("privpass1")));
        MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
        dispatcher.addMessageProcessingModel(new MPv2c());
        dispatcher.addMessageProcessingModel(new MPv3(usm));
        // Port 0 lets the OS pick; the real port is read once listen has bound the socket.
        DefaultUdpTransportMapping transport =
            new DefaultUdpTransportMapping(new UdpAddress(InetAddress.getLoopbackAddress(), 0));
        responder = new Snmp(dispatcher, transport);
        // answer is invoked for each incoming request the dispatcher accepts.
        responder.addCommandResponder(SnmpPingTest::answer);
        responder.listen();
        port = transport.getListenAddress().getPort();
    }

    @AfterAll
    static void stop() throws Exception {
        responder.close();
        System.clearProperty("CIPHER_KEY_DIR");
    }

    /** Answers the v3 user and the community "public". */
    private static void answer(CommandResponderEvent event) {
        // Any USM request gets an answer; otherwise the security name carries the community, and
        // anything but "public" is left unanswered, so the client sees no reply.
        if (event.getSecurityModel() != SecurityModel.SECURITY_MODEL_USM
            && !"public".equals(new String(event.getSecurityName()))) {
            return;
        }
        // Cloned so the request PDU is left as it was; only the type changes to RESPONSE, keeping
        // request id and bindings.
        PDU response = (PDU) event.getPDU().clone();
        response.setType(PDU.RESPONSE);
        for (VariableBinding vb : response.getVariableBindings()) {
            // Every binding gets the same value whatever OID was asked, so any get the ping sends
            // succeeds.
            vb.setVariable(new TimeTicks(42));
        }
        try {
            // The reply reuses the request's model, security name, level and state reference, so a
            // v3 reply goes back under the same user.
            event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(),
                event.getSecurityModel(), event.getSecurityName(), event.getSecurityLevel(), response,
                event.getMaxSizeResponsePDU(), event.getStateReference(), new StatusInformation());
        } catch (MessageException e) {
            throw new IllegalStateException(e);
        }
        // Marks the request handled so snmp4j does not pass it on further.
        event.setProcessed(true);
    }

    /** The ping hands the version to snmp4j as it is, so it takes snmp4j's version numbers. */
    private static SnmpPara target(int version, int targetPort) {
        SnmpPara para = new SnmpPara();
        para.setSnmpVersion(version);
        para.setPara(SnmpPara.TARGET_HOST, HOST);
        para.setPara(SnmpPara.TARGET_PORT, targetPort);
        // One retry keeps the wait against the silent port short.
        para.setPara(SnmpPara.RETRY_CNTS, 1);
        return para;
    }

    @Test
    void v2cPingFindsTheResponderReachableAndAClosedPortNot() throws Exception {
        SnmpPara responding = target(SnmpConstants.version2c, port);
        // The community goes in encrypted, like the v3 passwords below.
        responding.setPara(SnmpPara.V2.READ_COMMUNITY, SecurityUtil.encryptByBlowfish("public"));
        assertEquals(Map.of(HOST, true), SnmpPingUtil.getPing().ping(new SnmpPara[] {responding}));

        int closed;
        // Binds a free loopback UDP port and closes it at once, leaving a port with no listener,
        // where the ping must report false.
        try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        SnmpPara silent = target(SnmpConstants.version2c, closed);
        silent.setPara(SnmpPara.V2.READ_COMMUNITY, SecurityUtil.encryptByBlowfish("public"));
        assertEquals(Map.of(HOST, false), SnmpPingUtil.getPing().ping(new SnmpPara[] {silent}));
    }

    @Test
    void v3PingWithAes256PrivacyFindsTheResponderReachable() {
        SnmpPara para = target(SnmpConstants.version3, port);
        para.setPara(SnmpPara.V3.USER_NAME, "nmuser");
        para.setPara(SnmpPara.V3.USER_AUTH_PROTOCAL, 3);
        para.setPara(SnmpPara.V3.USER_AUTH_PASSWORD, SecurityUtil.encryptByBlowfish("authpass1"));
        // 21: the ping's own AES-256
        para.setPara(SnmpPara.V3.USER_AUTH_PRIVATE_PROTOCAL, 21);
        para.setPara(SnmpPara.V3.USER_AUTH_PRIVATE_PASSWORD, SecurityUtil.encryptByBlowfish("privpass1"));
        assertEquals(Map.of(HOST, true), SnmpPingUtil.getPing().ping(new SnmpPara[] {para}));
    }
}
