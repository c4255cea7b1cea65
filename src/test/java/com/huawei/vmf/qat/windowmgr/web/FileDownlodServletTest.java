package com.huawei.vmf.qat.windowmgr.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.infomgr.util.RamdomFileIdMgr;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * 147_web at the start: the download servlet behind 141_qat's VMT filters serves, once, the file or folder
 * that a random file id was registered for under the temporary data folder (a folder of several files as a
 * zip); an unknown id, a missing file or a name leading out of its folder gets no file. The user (7) comes
 * from the platform's session service, answered at the process's internal router (the stand-in's).
 */
@Tag("nemgr_vmf")
class FileDownlodServletTest {
    private static VmfApp app;

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
        // the session service confirms the token "download-good" (user 7; the program keeps a verified token's user,
        // so the token is this test's own)
        app.router.createContext("/rest/plat/ssm/v1/authorization/verify", ex -> {
            byte[] reply = String.valueOf("download-good".equals(ex.getRequestHeaders().getFirst("x-service-token")))
                .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("X-User-Id", "7");
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
    }

    @AfterAll
    static void stop() throws Exception {
        app.router.removeContext("/rest/plat/ssm/v1/authorization/verify");
        // the file the servlet never served (it deletes those it served) leaves the shared app's home
        Files.deleteIfExists(Path.of(GlobalConstants.TMP_DIR, "outside.csv"));
        Files.deleteIfExists(Path.of(GlobalConstants.TMP_DATA_DIR, "report.zip"));
    }

    private static HttpResponse<byte[]> download(String query) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(
            URI.create("http://127.0.0.1:" + app.main.getPort() + "/vmt/filedownload.do?" + query))
            .header("Cookie", "bspsession=download-good; token=download-good").build();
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
    void zippingTheUsersFolderLeavesAnotherZipOfTheSameNameAlone() throws Exception {
        Path folder = Files.createDirectories(Path.of(GlobalConstants.TMP_DATA_DIR, "report_7"));
        Files.writeString(folder.resolve("a.txt"), "a");
        Files.writeString(folder.resolve("b.txt"), "b");
        // another user's zip of the same folder name, still waiting to be sent
        Path other = Files.writeString(Path.of(GlobalConstants.TMP_DATA_DIR, "report.zip"), "other user's zip");
        RamdomFileIdMgr.getInstance().addFileId("z2.xls", "report");

        assertEquals(200, download("fileName=z2.xls").statusCode());
        assertTrue(Files.exists(other), "the other user's report.zip was deleted");
        assertEquals("other user's zip", Files.readString(other));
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
        assertEquals(500, download("fileName=o1.csv&folderName=abc&selLanuage=en").statusCode());

        // a requested name outside the allowed forms is refused before any lookup
        RamdomFileIdMgr.getInstance().addFileId("../../outside", "../outside.csv");
        assertEquals(500, download("fileName=../../outside").statusCode());
    }
}
