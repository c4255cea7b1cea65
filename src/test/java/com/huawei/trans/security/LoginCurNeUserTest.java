package com.huawei.trans.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.nesecurity.AsnBulkRequest;

import java.math.BigInteger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * In the stand-alone deployment (in the integrated one 088_trans's TECommMgrTask takes the command) SecurityTask
 * logs the current user in to each NE by trying its NETCONF connection, through the program's device service and
 * NETCONF client factory with the NETCONF parameters set by the program's own command: NE 7 (of the stand-in type)
 * is the NETCONF device stand-in over SSH, NE 8 is recorded at 127.0.0.2, where no device listens.
 */
@Tag("nemgr_vmf")
class LoginCurNeUserTest {
    /**
     * The process whose module 5 (SecurityTask's task manager) takes the command.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2254, (char) 1);

    private static final int LOGIN_CUR_NE_USER = 2117634;

    private static NetconfDevice device;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD, "127.0.0.7");
        VmfDevice.setNetconf(CLIENT, 7, "127.0.0.7", device.getPort());
        VmfDevice.setNetconf(CLIENT, 8, "127.0.0.2", device.getPort());
    }

    @AfterAll
    static void stop() throws Exception {
        device.close();
    }

    @Test
    void loginToEachNeTriesItsNetconfConnection() {
        AsnBulkRequest req = new AsnBulkRequest();
        req.userId = BigInteger.ONE;
        req.neIdList.add(BigInteger.valueOf(7));
        req.neIdList.add(BigInteger.valueOf(8));
        AsnBulkReturn rsp = new AsnBulkReturn();
        MSGHead head = MSGHeadBuilder.buildMSGHead(LOGIN_CUR_NE_USER, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
        // Results come in the order of neIdList: 7 first, then 8.
        AsnOneReturn seven = rsp.get(0);
        assertEquals(7, seven.id.intValue());
        assertTrue(seven.ret.isSuccess);
        AsnOneReturn eight = rsp.get(1);
        assertEquals(8, eight.id.intValue());
        assertFalse(eight.ret.isSuccess);
    }
}
