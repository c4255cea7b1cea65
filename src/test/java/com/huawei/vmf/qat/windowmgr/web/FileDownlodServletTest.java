package com.huawei.vmf.qat.windowmgr.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.infomgr.util.RamdomFileIdMgr;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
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
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 147_web at the start: the download servlet behind 141_qat's VMT filters serves, once, the file or folder
 * that a random file id was registered for under the temporary data folder (a folder of several files as a
 * zip); an unknown id, a missing file or a name leading out of its folder gets no file. The user (7) comes
 * from the platform's session service, a loopback HTTPS server at the router address.
 */
class FileDownlodServletTest {
    private static final String[] SETTINGS = {"APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT", "ds.AllowSystemExit",
        "roa.rest.host", "roa.rest.port"};

    @TempDir
    static Path dir;

    private static HttpsServer sessions;

    private static Main main;


    private static HttpServer controller;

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
        Files.writeString(appConf, "{\"processes\":{\"downloadtest\":{\"ir\":{\"ip\":\"127.0.0.1\",\"port\":\""
            + sessions.getAddress().getPort() + "\"}}}}");
        System.setProperty("APP_CONF_FILE", appConf.toString());
        System.setProperty("PROCESS_NAME", "downloadtest");
        System.setProperty("IR_TRUST_CERT", pem.toString());
        System.setProperty("ds.AllowSystemExit", "true");

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
    }

    @AfterAll
    static void stop() {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        if (sessions != null) {
            sessions.stop(0);
        }
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private static HttpResponse<byte[]> download(String query) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(
            URI.create("http://127.0.0.1:" + main.getPort() + "/vmt/filedownload.do?" + query))
            .header("Cookie", "bspsession=good; token=good").build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofByteArray());
    }

    @Test
    void registeredFileIsDownloadedOnce() throws Exception {
        Path file = Files.createDirectories(Path.of(GlobalConstants.TMP_DATA_DIR)).resolve("alarms.csv");
        Files.writeString(file, "ne,alarm\nNE1,LOS\n");
        RamdomFileIdMgr.getInstance().addFileId("a1.csv", "alarms.csv");

        HttpResponse<byte[]> response = download("fileName=a1.csv");
        assertEquals(200, response.statusCode());
        assertEquals("ne,alarm\nNE1,LOS\n", new String(response.body(), StandardCharsets.UTF_8));
        assertEquals("attachment;filename=alarms.csv", response.headers().firstValue("Content-Disposition").get());
        assertEquals(0, download("fileName=a1.csv").body().length);
    }

    @Test
    void folderOfTheUserWithSeveralFilesComesAsAZip() throws Exception {
        Path folder = Files.createDirectories(Path.of(GlobalConstants.TMP_DATA_DIR, "export_7"));
        Files.writeString(folder.resolve("a.txt"), "a");
        Files.writeString(folder.resolve("b.txt"), "b");
        RamdomFileIdMgr.getInstance().addFileId("z1.xls", "export");

        HttpResponse<byte[]> response = download("fileName=z1.xls");
        TreeSet<String> names = new TreeSet<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(response.body()))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                names.add(entry.getName() + "=" + new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        assertEquals("[a.txt=a, b.txt=b]", names.toString());
        assertTrue(response.headers().firstValue("Content-Disposition").get().startsWith("attachment;filename=export_"));
    }

    @Test
    void unknownMissingOrOutsideNamesGetNoFile() throws Exception {
        assertEquals(0, download("fileName=nosuch.csv").body().length);

        RamdomFileIdMgr.getInstance().addFileId("m1.csv", "missing.csv");
        assertTrue(new String(download("fileName=m1.csv").body(), StandardCharsets.UTF_8)
            .startsWith("File is not exist!"));

        // the language folder of a folder under the temporary folder, and a name leading two levels up
        Files.writeString(Files.createDirectories(Path.of(GlobalConstants.TMP_DIR)).resolve("outside.csv"), "secret");
        RamdomFileIdMgr.getInstance().addFileId("o1.csv", "../../outside.csv");
        assertEquals(0, download("fileName=o1.csv&folderName=abc&selLanuage=en").body().length);

        // a requested name outside the allowed forms is refused before any lookup
        RamdomFileIdMgr.getInstance().addFileId("../../outside", "../outside.csv");
        assertEquals(0, download("fileName=../../outside").body().length);
    }
}
