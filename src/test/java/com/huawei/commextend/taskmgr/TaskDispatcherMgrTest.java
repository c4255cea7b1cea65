/*
 * Starts one TaskDispatcherMgr for process 2000 from a two-manager config written to a temporary
 * folder, registers the host-name task on it, then sends the host-name command from process 2001
 * through the message proxy and checks both the code sendMessage returns and the reply it fills.
 * The set-up must run in its order (instance, then init, then listener) before any send. The last
 * test builds a second dispatcher for process 2002, so unregistering a task there leaves the
 * shared one intact.
 */
package com.huawei.commextend.taskmgr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.commextend.frameutil.CommonUtil;
import com.huawei.commextend.frameutil.asn.AsnGetHostInfoRsp;
import com.huawei.commextend.frameutil.asn.AsnNullReq;
import com.huawei.commextend.impl.frameutil.NemgrStateEventTask;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;

import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The command path of a process: its TaskDispatcherMgr, set up from a taskmgr.xml as the process's
 * communication set-up does, with the host-name task registered the way a part's activator joins it
 * (CommonUtil.addNEMgrStateListener); commands come from another process over the message bus.
 */
class TaskDispatcherMgrTest {
    private static final ProcessInfo SERVER = new ProcessInfo((char) 2000, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2001, (char) 1);

    /**
     * Return code of sendMessage when a command reaches no task; the tests expect it both for a
     * module with no such task and for an unregistered command.
     */
    private static final int DISPATCHER_ERROR = 4;

    @TempDir
    static Path dir;

    private static TaskDispatcherMgr dispatcher;

    @BeforeAll
    static void start() throws Exception {
        Path config = dir.resolve("taskmgr.xml");
        // Manager id 0 (two threads) is the one the host-name command reaches; id 3 is declared
        // but does not answer it, which the module test relies on.
        Files.write(config, ("<TaskMgrs><TaskMgr id=\"0\" name=\"FrameTask\" threadnum=\"2\"/>"
            + "<TaskMgr id=\"3\" name=\"SyncTask\" threadnum=\"1\"/></TaskMgrs>").getBytes(StandardCharsets.UTF_8));
        dispatcher = TaskDispatcherMgr.getInstance(SERVER);
        dispatcher.init(config.toString());
        CommonUtil.addNEMgrStateListener(SERVER);
    }

    @AfterAll
    static void stop() {
        TaskDispatcherMgr.removeTaskMgr(SERVER);
    }

    private static int send(ProcessInfo to, byte module, AsnGetHostInfoRsp rsp) {
        // receiverModule picks the task manager by its id in taskmgr.xml; the reply is decoded
        // into rsp, and the call's return code is handed back unchanged.
        MSGHead head = MSGHeadBuilder.buildMSGHead(NemgrStateEventTask.FRAMECMDCODE_GET_HOST_NAME, to);
        head.receiverModule = module;
        AsnNullReq req = new AsnNullReq();
        req.userID = BigInteger.ONE;
        IProxyService client = MsgProxy.getProxyService(CLIENT);
        return client.sendMessage(head, req, rsp, 10);
    }

    @Test
    void commandComesBackWithTheReplyOfItsTask() throws Exception {
        AsnGetHostInfoRsp rsp = new AsnGetHostInfoRsp();
        assertEquals(0, send(SERVER, (byte) 0, rsp));
        assertEquals(BigInteger.ZERO, rsp.result);
        assertArrayEquals(InetAddress.getLocalHost().getHostName().getBytes(StandardCharsets.UTF_8), rsp.hostName);
    }

    @Test
    void commandForATaskManagerWithoutItGetsTheDispatcherError() {
        AsnGetHostInfoRsp rsp = new AsnGetHostInfoRsp();
        // Module 3 names the declared SyncTask manager, while 9 names no manager at all; both give
        // the same error.
        assertEquals(DISPATCHER_ERROR, send(SERVER, (byte) 3, rsp));
        assertEquals(DISPATCHER_ERROR, send(SERVER, (byte) 9, rsp));
    }

    @Test
    void unregisteredCommandGetsTheDispatcherError() {
        // A separate process id gets a separate dispatcher instance, so removing the task here
        // does not touch SERVER's dispatcher, which the other tests still use.
        ProcessInfo other = new ProcessInfo((char) 2002, (char) 1);
        TaskDispatcherMgr otherDispatcher = TaskDispatcherMgr.getInstance(other);
        otherDispatcher.init(dir.resolve("taskmgr.xml").toString());
        CommonUtil.addNEMgrStateListener(other);
        otherDispatcher.unRegisterTask(NemgrStateEventTask.class);
        assertEquals(DISPATCHER_ERROR, send(other, (byte) 0, new AsnGetHostInfoRsp()));
    }
}
