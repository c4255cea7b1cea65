/*
 * Checks that NECoordinatorService for NE manager 3400/1 sends an add notice and then a delete
 * notice for NE 17 to the controller process over the message bus. One receiver, registered for
 * both command codes, queues each message. assertNotice takes the messages in arrival order and
 * decodes each body as an AsnDevIDListOfNEMgr to check the device list and the process IDs.
 */
package com.huawei.commextend.necoordinator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.huawei.communicate.asn1.AsnDevIDListOfNEMgr;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.communicate.util.receive.ILiteReceiver;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * An NE manager process's NE coordinator tells the main controller (process 3001 on the bus; a
 * receiver in the test stands in for it) of the NEs it creates and deletes.
 */
class NECoordinatorServiceTest {
    private static final ProcessInfo NE_MANAGER = new ProcessInfo((char) 3400, (char) 1);

    /**
     * The controller's process type comes from the coordinator's own constant, so the listener
     * sits where the service sends.
     */
    private static final ProcessInfo CONTROLLER =
        new ProcessInfo(NECoordinatorConstants.ProcessDefine.U2KRECPROCID, (char) 1);

    /**
     * Shared by both command codes; entries keep their arrival order.
     */
    private static final BlockingQueue<MSGPacketExt> RECEIVED = new LinkedBlockingQueue<>();

    @BeforeAll
    static void controller() {
        ILiteReceiver receiver = new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                // add on an unbounded queue returns true, so every message is reported as handled.
                return RECEIVED.add(msg);
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        };
        MsgProxy.getProxyService(CONTROLLER).addMessageListener(NECoordinatorConstants.CmdCode.NOTIFY_NEMGR_ADD_NE,
            receiver);
        MsgProxy.getProxyService(CONTROLLER).addMessageListener(NECoordinatorConstants.CmdCode.NOTIFY_NEMGR_DEL_NE,
            receiver);
    }

    /**
     * Fails if nothing arrives within 10 seconds. It then checks the command code, that the only
     * device ID is 17, that source and sink process types are both 3400, and that the source
     * handle is 1.
     */
    private static void assertNotice(int cmdCode) throws InterruptedException {
        MSGPacketExt msg = RECEIVED.poll(10, TimeUnit.SECONDS);
        assertNotNull(msg, "notice " + cmdCode);
        assertEquals(cmdCode, msg.getCmdCode());
        AsnDevIDListOfNEMgr body = new AsnDevIDListOfNEMgr();
        AsnCoder.deserialize(msg.getData(), body);
        assertEquals(List.of(BigInteger.valueOf(17)), body.devIDList);
        assertEquals(3400, body.srcProcID.procType);
        assertEquals(1, body.srcProcID.procHandle);
        assertEquals(3400, body.snkProcID.procType);
    }

    @Test
    void createdAndDeletedNEsReachTheController() throws InterruptedException {
        NECoordinatorService service = NECoordinatorService.getInstance(NE_MANAGER);
        // Each notice is checked before the next call, so a delete notice cannot be mistaken for
        // the add notice.
        assertEquals(0, service.notifyNECreate(17));
        assertNotice(NECoordinatorConstants.CmdCode.NOTIFY_NEMGR_ADD_NE);
        assertEquals(0, service.notifyNEDelete(17));
        assertNotice(NECoordinatorConstants.CmdCode.NOTIFY_NEMGR_DEL_NE);
    }
}
