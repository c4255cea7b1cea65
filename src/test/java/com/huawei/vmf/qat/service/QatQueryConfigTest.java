package com.huawei.vmf.qat.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.commextend.frameutil.asn.AsniMapRightCheckReq;
import com.huawei.commextend.frameutil.asn.AsniMapRightCheckRsp;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

import java.math.BigInteger;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * 009_huawei's query-and-config services as the pages reach them, over 141's JSON-RPC servlet: a device's
 * configuration is read from the device over NETCONF into the H2 cache, from which the next page is answered;
 * a change goes to the device as edit-config; a device the program does not manage is refused. The device is NE 1
 * of the stand-in type (the ifm schema of its device package the program ships), recorded by the NE manager and
 * reached through the program's device service and NETCONF client factory with the parameters set by the
 * program's own command. The platform's hosts are played: the session service (on the internal router), the
 * right check (the user manager process on the bus) and the audit service that takes the operation log.
 */
@Tag("nemgr_vmf")
class QatQueryConfigTest {
    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * The process identity under which NE 1's NETCONF parameters are set in start().
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2251, (char) 1);

    /**
     * The platform's user manager process, which checks the rights of a token, and its command; at handle 1, as
     * MainControllerStandIn.hostSignIn hosts it (what the program sends to handle 0 goes to the hosted handle that
     * takes the command; one at handle 0 would take all of them in the shared app).
     */
    private static final ProcessInfo USER_MANAGER = new ProcessInfo((char) 0xBCE, (char) 1);

    /**
     * The command code the listener in userManager() answers.
     */
    private static final int RIGHT_CHECK = 0x48B;

    private static final String DEVICE = "{\"deviceIp\":\"%s\",\"devId\":\"%d\",\"deviceType\":\"NE9000\","
        + "\"deviceVersion\":\"V800R008C10\",\"viewType\":\"vmf\",\"type\":\"LR\",\"lrRole\":\"ADMIN\"}";

    private static final String FRAME = "{\"workspace\":false}";

    /**
     * FEATURE and COLUMNS must lie under /ifm/interface, the part of the ifm tree the device
     * holds.
     */
    private static final String FEATURE = "{\"featureName\":\"ifm\",\"xpath\":\"/ifm/interface\",\"tabId\":\"ifm\"}";

    private static final String COLUMNS = "[{\"columnId\":\"ifName\",\"xpath\":\"/ifm/interface/ifName\"},"
        + "{\"columnId\":\"ifMtu\",\"xpath\":\"/ifm/interface/ifMtu\"}]";

    private static VmfApp app;

    private static NetconfDevice device;

    /** The operation logs the audit service took. */
    private static final BlockingQueue<JsonNode> LOGGED = new LinkedBlockingQueue<>();

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        // Runs before any query, so the first read from the device finds GE0/0/1; the device has
        // to be started first for its port.
        edit("<ifm xmlns=\"urn:ne9000:ifm\"><interface><ifName>GE0/0/1</ifName><ifMtu>1500</ifMtu></interface></ifm>");
        // the platform's session service, behind the router: it confirms the token "qat-good" (the program keeps a
        // verified token's user and terminal, so the token is this test's own)
        app.router.createContext("/rest/plat/ssm/v1/authorization/verify", ex -> {
            // The body is the text "true" only for the token "qat-good"; any other token is
            // refused.
            byte[] reply = String.valueOf("qat-good".equals(ex.getRequestHeaders().getFirst("x-service-token")))
                .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("X-User-Id", "7");
            ex.getResponseHeaders().add("X-Terminal-IP", "127.0.0.1");
            // The declared length must equal the bytes written next.
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        // Hosted before the first RPC, since each page call has its rights checked.
        userManager();
        // the platform's audit service
        app.controller.createContext("/rest/plat/audit/v1/logs", ex -> {
            LOGGED.add(JSON.readTree(ex.getRequestBody()));
            byte[] sn = "1".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, sn.length);
            ex.getResponseBody().write(sn);
            ex.close();
        });
        // Can only run after the device started, as its port is known from then; points NE 1 at
        // the device on this host.
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
    }

    @AfterAll
    static void stop() throws Exception {
        // Removing the paths lets another test class on the shared app register the same ones.
        app.router.removeContext("/rest/plat/ssm/v1/authorization/verify");
        app.controller.removeContext("/rest/plat/audit/v1/logs");
        device.close();
        // the user manager's rights check back to the main controller stand-in's
        MainControllerStandIn.hostSignIn();
    }

    /** The platform's user manager: the user of the token "qat-good" has the rights asked for. */
    private static void userManager() {
        IProxyService service = MsgProxy.getProxyService(USER_MANAGER);
        service.addMessageListener(RIGHT_CHECK, new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                AsniMapRightCheckReq req = new AsniMapRightCheckReq();
                AsnCoder.deserialize(msg.getData(), req);
                AsniMapRightCheckRsp rsp = new AsniMapRightCheckRsp();
                // One answer per right asked for, in order: ONE grants, ZERO refuses, so the list
                // always matches the request's length.
                rsp.result = BigInteger.ZERO;
                boolean good = "qat-good".equals(new String(req.token, StandardCharsets.UTF_8));
                for (int i = 0; i < req.rightList.size(); i++) {
                    rsp.rightList.add(good ? BigInteger.ONE : BigInteger.ZERO);
                }
                // The response head is derived from the request's head so the sender can match the
                // answer.
                service.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader), rsp);
                return true;
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        });
    }

    private static INetconfClient client() throws Exception {
        // The factory takes the password in the platform's cipher form, not as plain text.
        String password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER, password,
            device.getPort(), "qat-test");
    }

    /** Changes the running configuration of the device, as its own management would. */
    private static void edit(String config) throws Exception {
        INetconfClient client = client();
        // The client is closed even when edit-config fails, so no session is left open.
        try {
            client.editConfig(TargetType.RDB, config, null);
        } finally {
            client.close();
        }
    }

    private static JsonNode rpc(int id, String method, String params) throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
            URI.create("http://127.0.0.1:" + app.main.getPort() + "/vmt/jsonrpc"))
            .header("Cookie", "bspsession=qat-good; token=qat-good").header("BROWSERID", "browser1")
            .POST(HttpRequest.BodyPublishers.ofString("{\"jsonrpc\":\"2.0\",\"id\":" + id + ",\"method\":\""
                + method + "\",\"params\":[" + params + "]}")).build(), HttpResponse.BodyHandlers.ofString());
        return JSON.readTree(response.body());
    }

    private static JsonNode queryData(String device) throws Exception {
        // Positional params: device, feature, frame, null, columns, then "false" as a string.
        return rpc(1, "queryProcessor.queryData",
            device + "," + FEATURE + "," + FRAME + ",null," + COLUMNS + ",\"false\"");
    }

    @Test
    void queriedConfigurationComesFromTheDeviceAndItsPagesFromTheCache() throws Exception {
        JsonNode answer = queryData(String.format(DEVICE, "127.0.0.1", 1));
        assertEquals("OPER_OK", answer.path("result").path("resultType").asText(), answer.toString());
        assertTrue(answer.toString().contains("GE0/0/1"), answer.toString());

        // an interface added on the device since is not on the page: the page comes from the cache
        edit("<ifm xmlns=\"urn:ne9000:ifm\"><interface><ifName>GE0/0/2</ifName></interface></ifm>");
        // The page call has no null slot between frame and columns; pageIndex 0 is the first page.
        JsonNode page = rpc(2, "queryProcessor.queryDataByPage", String.format(DEVICE, "127.0.0.1", 1) + "," + FEATURE
            + "," + FRAME + "," + COLUMNS + ",{\"pageIndex\":0}");
        assertEquals("OPER_OK", page.path("result").path("resultType").asText(), page.toString());
        assertTrue(page.toString().contains("GE0/0/1"), page.toString());
        // GE0/0/2 is on the device by now, so its absence shows the page is served from the cache.
        assertFalse(page.toString().contains("GE0/0/2"), page.toString());
    }

    @Test
    void changedConfigurationIsSentToTheDeviceAndReadBack() throws Exception {
        String row = "\"_0ifm_0interface@xp_la@0\"";
        // ifName carries the key GE0/0/1, so the merge targets the existing interface; ifMtu 9000
        // is the change.
        JsonNode answer = rpc(3, "modifyConfigProcessor.commitConfig", String.format(DEVICE, "127.0.0.1", 1) + ","
            + FEATURE + "," + FRAME + ",null,[{\"rowId\":" + row + ",\"operation\":\"merge\",\"attributes\":["
            + "{\"rowId\":\"_0ifm_0interface_0ifName@xp_la@0\",\"value\":\"GE0/0/1\"},"
            + "{\"rowId\":\"_0ifm_0interface_0ifMtu@xp_la@0\",\"value\":\"9000\"}]}],"
            + "[{\"xpath\":\"/ifm/interface\",\"labels\":[\"0\"]}],null," + COLUMNS);
        assertEquals("OPER_OK", answer.path("result").path("resultType").asText(), answer.toString());
        // The operation log reaches the audit service asynchronously; null after 10 seconds means
        // none arrived.
        JsonNode logged = LOGGED.poll(10, TimeUnit.SECONDS);
        assertNotNull(logged, "the change's operation log reached the audit service");
        assertEquals("SUCCESSFUL", logged.path("result").asText(), logged.toString());
        // read back from the device by the next query
        JsonNode readBack = queryData(String.format(DEVICE, "127.0.0.1", 1));
        assertTrue(readBack.toString().contains("9000"), readBack.toString());
    }

    @Test
    void aDeviceTheProgramDoesNotManageIsRefused() throws Exception {
        JsonNode answer = queryData(String.format(DEVICE, "127.0.5.2", 502));
        // An unmanaged device gets a JSON-RPC error object with this code instead of a result.
        assertEquals(-32001, answer.path("error").path("code").asInt(), answer.toString());
    }
}
