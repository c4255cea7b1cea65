package com.huawei.vmf.adapter.panel.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * 134_panel at the start: PanelActivator starts (file monitor) and the panel servlets answer behind 141_qat's VMT
 * filters: a device's panel (boards and ports) is read from the NETCONF device stand-in's physical entities; a
 * panel request for an NE no device answers is refused; the display of a device type and version runs its PnP check
 * and serves the device's chassis and their number (the shipped chassis query). The devices (NE 1, the stand-in; NE 2
 * at 127.0.0.2, whose NETCONF port is closed; both of the stand-in type) are reached by the program's NETCONF client
 * factory with the NETCONF parameters set by the program's own command. The user comes from the platform's session
 * service, answered at the process's internal router (the stand-in's).
 */
@Tag("nemgr_vmf")
class PanelServletsTest {
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2251, (char) 1);

    private static final String PANEL = "/vmt/devicepanel/getDeviceStateDataServlet?deviceType=NE9000"
        + "&deviceVersion=V800R008C10&isIndependence=true&indentifier=NE9000;V800R008C10;1&framePostion=1&devIP=";

    private static VmfApp app;

    private static NetconfDevice device;

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        String password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.2"))) {
            closedPort = socket.getLocalPort();
        }
        // the session service confirms the token "good" (user 7)
        app.router.createContext("/rest/plat/ssm/v1/authorization/verify", ex -> {
            byte[] reply = String.valueOf("good".equals(ex.getRequestHeaders().getFirst("x-service-token")))
                .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("X-User-Id", "7");
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        VmfDevice.setNetconf(CLIENT, 2, "127.0.0.2", closedPort);
        // the device's chassis (entity 1) holds a slot (2) with board 10, which has port 100
        INetconfClient client = new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER,
            password, device.getPort(), "panel-test");
        try {
            client.editConfig(TargetType.RDB, "<devm xmlns=\"http://www.huawei.com/netconf/vrp\"><phyEntitys>"
                + entity(1, "chassis", 0, "NE9000-8", "1") + entity(2, "slot", 1, "", "1/1")
                + entity(10, "board", 2, "LPUF-51", "1/1") + entity(100, "port", 10, "GE", "1/1/0")
                + "</phyEntitys><globalPara><maxChassisNum>1</maxChassisNum></globalPara></devm>", null);
        } finally {
            client.close();
        }
    }

    private static String entity(int index, String entClass, int containedIn, String type, String position) {
        return "<phyEntity><entIndex>" + index + "</entIndex><entClass>" + entClass + "</entClass><entContainedIn>"
            + containedIn + "</entContainedIn><entParentRelPos>1</entParentRelPos><entVendorType>" + type
            + "</entVendorType><position>" + position + "</position><entOperState>enabled</entOperState></phyEntity>";
    }

    @AfterAll
    static void stop() throws Exception {
        app.router.removeContext("/rest/plat/ssm/v1/authorization/verify");
        if (device != null) {
            device.close();
        }
    }

    private static HttpResponse<String> get(String path) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + app.main.getPort() + path))
            .header("Cookie", "bspsession=good; token=good").build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void panelOfDeviceIsServed() throws Exception {
        HttpResponse<String> response = get(PANEL + "127.0.0.1");
        assertEquals(200, response.statusCode());
        assertTrue(response.body().contains("<resultType resType=\"OPER_OK\"/>"), response.body());
        assertTrue(response.body().contains("<chassis index=\"1\" position=\"1\""), response.body());
        assertTrue(response.body().contains("<card index=\"10\" position=\"1/1\" class=\"board\" type=\"LPUF-51\""),
            response.body());
        assertTrue(response.body().contains("<port index=\"100\" position=\"1/1/0\""), response.body());
    }

    @Test
    void panelOfTypeAndVersionIsServed() throws Exception {
        // the device's PnP check runs (no hardware list for NE9000 V800R008C10, no package), then the shipped chassis
        // query reads the device's chassis and their number; the device manager has no device information of it (the
        // NE manager gives the device no role): no multi
        HttpResponse<String> response = get("/vmt/devicepanel/displayPanelServlet?devId=1&deviceIP=127.0.0.1"
            + "&deviceType=NE9000&deviceVersion=V800R008C10&resID=NE%3D1&isDenpence=true"
            + "&indentifier=NE9000;V800R008C10&language=en");
        assertEquals(200, response.statusCode());
        assertTrue(response.body().startsWith("NE=1@value_value@<response><resultType resType=\"OPER_OK\"/><data>"
            + "<frames maxChassisNum=\"1\"><chassis index=\"1\" position=\"1\""), response.body());
        assertTrue(response.body().contains("type=\"NE9000-8\""), response.body());
        assertTrue(response.body().contains("<deviceInfo deviceID=\"null\" isMulti=\"false\" />"), response.body());
    }

    @Test
    void boardColorThatIsNoColorIsNotKept() throws Exception {
        // a space after the board color passes the parameter check but decodes as no color: refused, the default
        // stays, so a request without a color regenerates the images from it
        String color = "/vmt/devicepanel/updateBoardColorServlet?noramlBoardColor=";
        try {
            HttpResponse<String> response = get(color + "64DC8C%20,FF1919:FF9600:FFFF64:32C8FF:00FA00");
            assertEquals(200, response.statusCode());
            assertEquals("<ok/>", response.body());
            response = get("/vmt/devicepanel/updateBoardColorServlet");
            assertEquals(200, response.statusCode());
            assertEquals("<ok/>", response.body());
        } finally {
            get(color + "64DC8C,FF1919:FF9600:FFFF64:32C8FF:00FA00");
        }
    }

    @Test
    void panelOfAnNeThatDoesNotAnswerIsRefused() throws Exception {
        // NE 2's NETCONF port is closed: the device connection error answers
        HttpResponse<String> response = get(PANEL + "127.0.0.2");
        assertEquals(200, response.statusCode());
        assertTrue(response.body().contains("<resultType resType=\"OPER_NOK\"/>"), response.body());
        assertTrue(response.body().contains("errorCode=\"1107495873\""), response.body());
    }
}
