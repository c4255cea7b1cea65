package com.huawei.vmf.qat.nms.devmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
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

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 145's DeviceMgrIntegrationImpl at the start (bean deviceMgrIntegrationBean, setters wired by type, the device
 * service the program's): 134's displayPanelServlet asks it for the device's exact type first; the NE manager has
 * recorded no device 145, so the device service has none and the bean refuses, and the servlet goes on with the type
 * the request names and answers. The user comes from the platform's session service, a loopback HTTPS server at the
 * router address (as in PanelServletsTest).
 */
class DeviceMgrIntegrationTest {
    private static final String[] SETTINGS = {"APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT", "ds.AllowSystemExit",
        "roa.rest.host", "roa.rest.port", "CIPHER_KEY_DIR"};

    @TempDir
    Path dir;

    private void keytool(String... args) throws Exception {
        String[] cmd = new String[args.length + 1];
        cmd[0] = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, cmd, 1, args.length);
        assertEquals(0, new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor());
    }

    private HttpsServer startSessionService() throws Exception {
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
        HttpsServer sessions = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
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
        Files.writeString(appConf, "{\"processes\":{\"nmstest\":{\"ir\":{\"ip\":\"127.0.0.1\",\"port\":\""
            + sessions.getAddress().getPort() + "\"}}}}");
        System.setProperty("APP_CONF_FILE", appConf.toString());
        System.setProperty("PROCESS_NAME", "nmstest");
        System.setProperty("IR_TRUST_CERT", pem.toString());
        return sessions;
    }

    @Test
    void displayPanelServletAnswersThroughTheIntegrationBean() throws Exception {
        HttpsServer sessions = startSessionService();
        System.setProperty("ds.AllowSystemExit", "true");
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        HttpServer controller = MainControllerStandIn.start();
        Main main = Main.start(settings);
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + main.getPort()
                + "/vmt/devicepanel/displayPanelServlet?devId=145&deviceIP=127.0.0.1&deviceType=NE40E"
                + "&resID=NE%3D145&isDenpence=true&indentifier=NE40E;V800R011&language=en"))
                .header("Cookie", "bspsession=good; token=good").build();
            HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
            assertEquals(200, response.statusCode());
            // no version named: the resource with no chassis, configuration path or colour
            assertEquals("NE=145@value_value@@value_value@@value_value@", response.body());
        } finally {
            main.stop();
            controller.stop(0);
            sessions.stop(0);
            for (String name : SETTINGS) {
                System.clearProperty(name);
            }
        }
    }
}
