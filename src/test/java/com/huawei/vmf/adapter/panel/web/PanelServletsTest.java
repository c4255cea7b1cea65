package com.huawei.vmf.adapter.panel.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.INetconfClientFactory;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import com.huawei.vmf.qat.nms.devmgr.DeviceMgrIntegrationImpl;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 134_panel at the start: PanelActivator starts (file monitor) and the panel servlets answer behind 141_qat's VMT
 * filters: a device's panel (boards and ports) is read from the NETCONF device stand-in's physical entities; a
 * panel request for an NE no device answers is refused; the display of a device type and version runs its PnP check
 * and serves the device's chassis and their number (the shipped chassis query). The user comes from the platform's
 * session service, a loopback HTTPS server at the router address (as in FileDownlodServletTest).
 */
class PanelServletsTest {
    private static final String[] SETTINGS = {"APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT", "ds.AllowSystemExit",
        "roa.rest.host", "roa.rest.port", "CIPHER_KEY_DIR"};

    private static final String PANEL = "/vmt/devicepanel/getDeviceStateDataServlet?deviceType=NE40E"
        + "&deviceVersion=V800R011&isIndependence=true&indentifier=NE40E;V800R011;1&framePostion=1&devIP=";

    @TempDir
    static Path dir;

    private static HttpsServer sessions;

    private static HttpServer controller;

    private static Main main;

    private static NetconfDevice device;

    private static void keytool(String... args) throws Exception {
        String[] cmd = new String[args.length + 1];
        cmd[0] = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, cmd, 1, args.length);
        assertEquals(0, new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor());
    }

    @BeforeAll
    static void start() throws Exception {
        Path store = dir.resolve("ir.p12");
        Path pem = dir.resolve("ir.pem");
        keytool("-genkeypair", "-alias", "ir", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=localhost",
            "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.toString(),
            "-storepass", "changeit");
        keytool("-exportcert", "-rfc", "-alias", "ir", "-keystore", store.toString(), "-storepass", "changeit",
            "-file", pem.toString());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        sessions = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        sessions.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // the session service confirms the token "good" (user 7)
        sessions.createContext("/rest/plat/ssm/v1/authorization/verify", ex -> {
            byte[] reply = String.valueOf("good".equals(ex.getRequestHeaders().getFirst("x-service-token")))
                .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("X-User-Id", "7");
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        sessions.start();
        Path appConf = dir.resolve("app_version.json");
        Files.writeString(appConf, "{\"processes\":{\"paneltest\":{\"ir\":{\"ip\":\"127.0.0.1\",\"port\":\""
            + sessions.getAddress().getPort() + "\"}}}}");
        System.setProperty("APP_CONF_FILE", appConf.toString());
        System.setProperty("PROCESS_NAME", "paneltest");
        System.setProperty("IR_TRUST_CERT", pem.toString());
        System.setProperty("ds.AllowSystemExit", "true");
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        device = NetconfDevice.start("netconf", "Dev1ce-pass");
        String password = PlatformCipherTool.encrypt("Dev1ce-pass".getBytes(StandardCharsets.UTF_8));

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        // the program's NETCONF client factory (079_trans's) for all devices but the stand-in at 127.0.0.1
        INetconfClientFactory<?> program =
            main.getApplicationContext().getBean("abstractNetconfClientFactoryBean", INetconfClientFactory.class);
        main.getApplicationContext().registerBean("abstractNetconfClientFactoryBean", INetconfClientFactory.class,
            () -> (INetconfClientFactory<?>) Proxy.newProxyInstance(INetconfClientFactory.class.getClassLoader(),
                new Class<?>[] {INetconfClientFactory.class}, (proxy, method, args) -> "getNetconfClient".equals(
                method.getName()) && "127.0.0.1".equals(((NetconfAccessInfo) args[0]).getDevIp())
                ? new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", "netconf", password,
                device.getPort(), "panel-test") : method.invoke(program, args)));
        // the platform's device service (a later part's; the device-manager integration would be wired to it at the
        // start): the stand-alone panel's device 0 is none it manages
        IDeviceService devices = (IDeviceService) Proxy.newProxyInstance(IDeviceService.class.getClassLoader(),
            new Class<?>[] {IDeviceService.class}, (proxy, method, args) -> {
                throw new VMFException(1);
            });
        main.getApplicationContext().registerBean("deviceServiceBean", IDeviceService.class, () -> devices);
        main.getApplicationContext().getBean("deviceMgrIntegrationBean", DeviceMgrIntegrationImpl.class)
            .setDeviceService(devices);
        // the device's chassis (entity 1) holds a slot (2) with board 10, which has port 100
        INetconfClient client = new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", "netconf",
            password, device.getPort(), "panel-test");
        try {
            client.editConfig(TargetType.RDB, "<devm xmlns=\"http://www.huawei.com/netconf/vrp\"><phyEntitys>"
                + entity(1, "chassis", 0, "NE40E-X8", "1") + entity(2, "slot", 1, "", "1/1")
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
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        if (sessions != null) {
            sessions.stop(0);
        }
        if (device != null) {
            device.close();
        }
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private static HttpResponse<String> get(String path) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + main.getPort() + path))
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
        // the device's PnP check runs (no hardware list for NE40E V800R011, no package), then the shipped chassis
        // query reads the device's chassis and their number; the device manager knows no such device (no multi)
        HttpResponse<String> response = get("/vmt/devicepanel/displayPanelServlet?devId=1&deviceIP=127.0.0.1"
            + "&deviceType=NE40E&deviceVersion=V800R011&resID=NE%3D1&isDenpence=true&indentifier=NE40E;V800R011"
            + "&language=en");
        assertEquals(200, response.statusCode());
        assertTrue(response.body().startsWith("NE=1@value_value@<response><resultType resType=\"OPER_OK\"/><data>"
            + "<frames maxChassisNum=\"1\"><chassis index=\"1\" position=\"1\""), response.body());
        assertTrue(response.body().contains("type=\"NE40E-X8\""), response.body());
        assertTrue(response.body().contains("<deviceInfo deviceID=\"null\" isMulti=\"false\" />"), response.body());
    }

    @Test
    void panelOfUnknownNeIsRefused() throws Exception {
        // the program's factory has no connection to such an NE: the device connection error answers
        HttpResponse<String> response = get(PANEL + "127.0.0.9");
        assertEquals(200, response.statusCode());
        assertTrue(response.body().contains("<resultType resType=\"OPER_NOK\"/>"), response.body());
        assertTrue(response.body().contains("errorCode=\"1107495873\""), response.body());
    }
}
