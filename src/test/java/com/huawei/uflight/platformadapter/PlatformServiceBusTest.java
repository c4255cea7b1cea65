/*
 * Tests the adapter's bus calls to two platform processes, first with nobody answering and then
 * with in-process receivers standing in for them. noRouter points the bus router at a local port
 * with nothing listening, so a message no receiver here takes cannot be delivered. serve registers
 * a receiver that decodes the request into its class and replies with whatever the given function
 * returns; startServices installs four such commands. The tests run in the order given because the
 * first needs no receivers, and startServices is only called in the second. lastAuthCheck carries
 * the last decoded secondary-auth request from a receiver to the assertions.
 */
package com.huawei.uflight.platformadapter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.uflight.platformadapter.asn.AsnGetUserIDByNameReq;
import com.huawei.uflight.platformadapter.asn.AsnGetUserIDByNameRsp;
import com.huawei.uflight.platformadapter.asn.AsnIsNeedSecondaryAuthReq;
import com.huawei.uflight.platformadapter.asn.AsnIsNeedSecondaryAuthRsp;
import com.huawei.uflight.platformadapter.asn.AsnSecondaryAuthReq;
import com.huawei.uflight.platformadapter.asn.AsnSecondaryAuthRsp;
import com.huawei.uflight.platformadapter.asn.AsnTopoIfRefreshDevSnmpParaReq;
import com.huawei.uflight.platformadapter.asn.OperationCondition;
import com.huawei.uflight.platformadapter.asn.SMUser;

import java.io.IOException;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The adapter's calls to the platform's user-management and security processes go over the message
 * bus. Receivers registered in the test answer for those processes as the services would: user IDs by
 * name, whether an access needs a secondary authentication, its confirmation, and a user's devices.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PlatformServiceBusTest {
    /** The user-management process, to which user IDs are sent in the cloud environment. */
    private static final ProcessInfo USER_MANAGEMENT = new ProcessInfo((char) 0xBCE, (char) 1);

    /**
     * The security process, which answers the secondary-auth, confirmation and device commands.
     */
    private static final ProcessInfo SECURITY = new ProcessInfo((char) 0x34, (char) 1);

    /**
     * The one name the user lookup knows, with its ID.
     */
    private static final Map<String, Long> USERS = Map.of("alice", 1001L);

    /**
     * Set inside the receiver and read by the test. It is volatile so the write is visible to the
     * test thread, whichever thread runs the receiver.
     */
    private static volatile AsnIsNeedSecondaryAuthReq lastAuthCheck;

    @BeforeAll
    static void noRouter() throws IOException {
        // messages for a process not hosted here go to the bus router: make that a closed local port
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("MDPPort", String.valueOf(socket.getLocalPort()));
        }
        System.setProperty("MDPIP", "127.0.0.1");
    }

    @AfterAll
    static void clear() {
        System.clearProperty("MDPPort");
        System.clearProperty("MDPIP");
    }

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** Registers a service command that decodes the request and answers with what answer makes of it. */
    private static <Q extends FStruct> void serve(ProcessInfo process, int cmdCode, Class<Q> requestType,
        Function<Q, FStruct> answer) {
        IProxyService service = MsgProxy.getProxyService(process);
        service.addMessageListener(cmdCode, new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                try {
                    // Each request type is built through its no-argument constructor and then
                    // filled from the message data.
                    Q req = requestType.getDeclaredConstructor().newInstance();
                    req.deserialize(new FStruDecoder(msg.getData()));
                    // The response header is derived from the request's header so the reply goes
                    // back to the caller. The receiver reports the message as handled only when
                    // sending returns 0.
                    return service.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader),
                        answer.apply(req)) == 0;
                } catch (ReflectiveOperationException | FStruException e) {
                    // Checked failures are wrapped because receiveMessage cannot throw them.
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        });
    }

    private static void startServices() {
        serve(USER_MANAGEMENT, 1159, AsnGetUserIDByNameReq.class, req -> {
            AsnGetUserIDByNameRsp rsp = new AsnGetUserIDByNameRsp();
            // Only the first requested name is looked up. If it is found, the result is 0 and one
            // user echoes the name with its ID, so the known name gives 1001. Otherwise the result
            // is SECU_ERR_USER_NOEXIST and the user list is empty.
            Long id = USERS.get(new String(req.strUserNameList.get(0), StandardCharsets.UTF_8));
            rsp.result = BigInteger.valueOf(id == null ? SecurityManager.SECU_ERR_USER_NOEXIST : 0);
            if (id != null) {
                SMUser user = new SMUser();
                user.userID = BigInteger.valueOf(id);
                user.strUserName = req.strUserNameList.get(0);
                rsp.userList.add(user);
            }
            return rsp;
        });
        serve(SECURITY, 1668, AsnIsNeedSecondaryAuthReq.class, req -> {
            // Keeps the decoded request for the assertions, then answers 1 only for the delete
            // access and 0 for any other.
            lastAuthCheck = req;
            AsnIsNeedSecondaryAuthRsp rsp = new AsnIsNeedSecondaryAuthRsp();
            rsp.result = BigInteger.valueOf("delete".equals(new String(req.access.accessName, StandardCharsets.UTF_8))
                ? 1 : 0);
            return rsp;
        });
        serve(SECURITY, 1669, AsnSecondaryAuthReq.class, req -> {
            AsnSecondaryAuthRsp rsp = new AsnSecondaryAuthRsp();
            // Accepts only one fixed user and password pair; anything else gets the password-check
            // error code.
            boolean ok = "bob".equals(new String(req.userName, StandardCharsets.UTF_8))
                && "secret".equals(new String(req.password, StandardCharsets.UTF_8));
            rsp.result = BigInteger.valueOf(ok ? 0 : SecurityManager.SECU_ERR_PASSWORD_CHECK_ERROR);
            return rsp;
        });
        serve(SECURITY, 1028, AsnTopoIfRefreshDevSnmpParaReq.class, req -> {
            // Request and reply share one list type. The user ID goes in as the first element, and
            // that user's device IDs come back: two for 1001 and none for any other ID.
            AsnTopoIfRefreshDevSnmpParaReq devices = new AsnTopoIfRefreshDevSnmpParaReq();
            if (req.get(0).longValue() == 1001L) {
                devices.add(BigInteger.valueOf(4097));
                devices.add(BigInteger.valueOf(4098));
            }
            return devices;
        });
    }

    @Test
    @Order(1)
    void withoutTheServicesCallsFailAndLeaveTheCallersDataAlone() {
        // With no receivers and the router unreachable, each call fails with its own error value:
        // -1 for the lookup, confirmation and device calls, and OTHER_ERROR for the check.
        assertEquals(-1L, SecurityManager.getUserID("alice"));
        assertEquals(EncapImapAuthUtil.OTHER_ERROR,
            EncapImapUtil.checkOperationSecondaryAuth("tok-1", "EMS.MO", "delete", new ArrayList<>()));
        assertEquals(-1, EncapImapUtil.confirmOperationSecondaryAuth("tok-1", "bob", utf8("secret")));
        List<Integer> devices = new ArrayList<>(List.of(1));
        assertEquals(-1, EncapImapUtil.getUserMngDevices(1001, null, devices, 0));
        // After the failed call, the device list must still hold only its original entry.
        assertEquals(List.of(1), devices);
    }

    @Test
    @Order(2)
    void adapterCallsGetTheServicesAnswers() {
        startServices();

        assertEquals(1001L, SecurityManager.getUserID("alice"));
        // An unknown name gives -1L even though the service replied, so a nonzero result maps to
        // the same value as a failed call.
        assertEquals(-1L, SecurityManager.getUserID("mallory"));

        OperationCondition condition = new OperationCondition();
        condition.setType(utf8("PORT"));
        condition.setNumber(2);
        condition.setFdn(List.of("NE=4097"));
        // The answer 1 for delete is passed straight through. The captured request shows that the
        // token, object class, condition number and FDN were all carried over as bytes.
        assertEquals(1, EncapImapUtil.checkOperationSecondaryAuth("tok-1", "EMS.MO", "delete", List.of(condition)));
        assertArrayEquals(utf8("tok-1"), lastAuthCheck.token);
        assertArrayEquals(utf8("EMS.MO"), lastAuthCheck.access.objectClassName);
        assertEquals(BigInteger.valueOf(2), lastAuthCheck.operationObj.get(0).number);
        assertArrayEquals(utf8("NE=4097"), lastAuthCheck.operationObj.get(0).fdns.get(0));
        // The byte-array token overload with a non-delete access gets 0.
        assertEquals(0, EncapImapUtil.checkOperationSecondaryAuth(utf8("tok-1"), "EMS.MO", "query", List.of()));

        assertEquals(0, EncapImapUtil.confirmOperationSecondaryAuth("tok-1", "bob", utf8("secret")));
        // A wrong password returns the service's error code unchanged.
        assertEquals(SecurityManager.SECU_ERR_PASSWORD_CHECK_ERROR,
            EncapImapUtil.confirmOperationSecondaryAuth("tok-1", "bob", utf8("guess")));

        List<Integer> devices = new ArrayList<>(List.of(1));
        assertEquals(0, EncapImapUtil.getUserMngDevices(1001, null, devices, 0));
        // The two device IDs are appended after the existing entry rather than replacing it.
        assertEquals(List.of(1, 4097, 4098), devices);
    }

    @Test
    @Order(3)
    void rightChecksForAUserWhoseRolesCannotBeReadAreDenied() {
        // no address is configured for the internal REST router, so reading alice's roles fails and they are empty
        assertFalse(EncapImapUtil.checkUserOperation(1001L, 201, 0L, 4097L, 1L));
        // The device-level check is denied for the same user and arguments.
        assertFalse(EncapImapUtil.checkDeviceOperation(1001L, 201, 0L, 4097L, 1L));
    }
}
