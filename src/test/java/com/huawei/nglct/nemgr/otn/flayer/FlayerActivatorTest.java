package com.huawei.nglct.nemgr.otn.flayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.beldatra.boot.Main;
import com.beldatra.boot.VmfApp;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueRsp;

import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The OTN F layer activator in the start registers its task classes with the command dispatcher: a port's
 * path-view attribute (its loopback) asked for over the bus reaches the CP objects task, which checks the
 * sender's right on the NE first and answers the denial in the reply. Reading the attribute itself needs the NE's
 * device description and the NE manager's authorisation service, which the stand-alone start doesn't have.
 */
@Tag("nemgr_vmf")
class FlayerActivatorTest {
    /**
     * The client process the request is sent from, and to which the reply returns.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2173, (char) 1);

    private static final int GET_PATHVIEW_VALUE = 2179550;

    private static final int ITEMID_LOOPBACK = 0x0020;

    /** The NE manager's error code of an operation the user has no right to. */
    private static final int NO_RIGHT = 1090615377;

    private static ProcessInfo server;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        Properties settings = Main.settings();
        // The server's process ID and handle come from the started program's settings; the char
        // casts keep only the low 16 bits of each value.
        server = new ProcessInfo((char) Integer.parseInt(settings.getProperty("system.ProcID")),
            (char) Integer.parseInt(settings.getProperty("system.ProcHandle")));
    }

    @Test
    void portAttributeReadWithoutRightIsDenied() {
        AsnGetPathViewValueReq req = new AsnGetPathViewValueReq();
        // User 1 has no right on NE 73, so the task answers with the denial before it needs the
        // NE's device description.
        req.userID = 1;
        req.missionID = 1;
        req.itemID = ITEMID_LOOPBACK;
        req.neID = 73;
        req.slotID = 2;
        MSGHead head = MSGHeadBuilder.buildMSGHead(GET_PATHVIEW_VALUE, server);
        head.receiverModule = 5;
        AsnGetPathViewValueRsp rsp = new AsnGetPathViewValueRsp();
        // sendMessage must return 0 before the reply's fields mean anything; 20 is the wait passed
        // along with the request.
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 20));
        // A denied read fills only the result; the loopback value is never read.
        assertFalse(rsp.result.isSuccess);
        assertEquals(NO_RIGHT, rsp.result.retCode.intValue());
    }
}
