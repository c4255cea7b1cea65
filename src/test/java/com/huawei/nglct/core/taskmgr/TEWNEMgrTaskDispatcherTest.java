package com.huawei.nglct.core.taskmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.VmfApp;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnGetHostInfoRsp;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNullReq;

import java.net.InetAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * 060's activator in the start launches the NE manager with the shipped conf/nemgr.cfg, whose module init
 * registers the host-info task with the NE manager's dispatcher; the dispatcher takes the process's commands
 * from the message bus (the router's MRB path) and sends the task's reply back.
 */
@Tag("nemgr_vmf")
class TEWNEMgrTaskDispatcherTest {
    /**
     * The host-info command code that the module init in conf/nemgr.cfg registers with the
     * dispatcher.
     */
    private static final int GET_HOST_INFO = 1048577;

    private static VmfApp app;

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
    }

    /** Posts a command to this process (1900/1) as the bus router forwards it. */
    private static HttpResponse<byte[]> post(int cmdCode, byte[] body) throws Exception {
        // The receiver headers must name this process (1900/1), or the bus does not hand the
        // message to its dispatcher.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(
            URI.create("http://127.0.0.1:" + app.main.getPort() + "/rest/mrb/v1/message"))
            .header("X-Cmd-Code", String.valueOf(cmdCode))
            .header("X-Sender-ProcID", "2101").header("X-Sender-ProcHandle", "1")
            .header("X-Receiver-ProcID", "1900").header("X-Receiver-ProcHandle", "1")
            .POST(HttpRequest.BodyPublishers.ofByteArray(body)).build(), HttpResponse.BodyHandlers.ofByteArray());
    }

    @Test
    void hostInfoCommandIsAnsweredByTheTaskTheLaunchRegistered() throws Exception {
        FStruEncoder enc = new FStruEncoder();
        // The request has no fields, but it is still encoded, because the bus body must be an
        // encoded structure.
        new AsnNullReq().serialize(enc);
        HttpResponse<byte[]> reply = post(GET_HOST_INFO, enc.toByteArray());
        assertEquals(200, reply.statusCode());
        // X-Result is the bus-level outcome, separate from rsp.result inside the body. A missing
        // header gives null and fails.
        assertEquals("0", reply.headers().firstValue("X-Result").orElse(null));
        AsnGetHostInfoRsp rsp = new AsnGetHostInfoRsp();
        rsp.deserialize(new FStruDecoder(reply.body()));
        // 0 is the task's own success code in the decoded reply.
        assertEquals(0, rsp.result);
        assertEquals(InetAddress.getLocalHost().getHostName(), new String(rsp.hostName));
        // the bus hands the dispatcher only the commands registered with it: another gets the servlet's error
        assertEquals(501, post(0x7FFF0002, new byte[0]).statusCode());
    }
}
