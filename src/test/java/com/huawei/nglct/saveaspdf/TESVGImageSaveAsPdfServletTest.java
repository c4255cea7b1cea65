package com.huawei.nglct.saveaspdf;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.VmfApp;
import com.huawei.nglct.security.WebLogin;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The SVG-to-PDF servlet at /weblct/saveSVGImageAsGrap behind 060's filters in the started program: without a
 * login the request is sent to the home page; after a login through TSLoginCheck (a first login, which leaves the
 * password to be changed) the posted SVG comes back as a PDF. The login is the shipped first user's, encrypted with
 * the served public key of the install's key pair (WebLogin).
 */
@Tag("nemgr_vmf")
class TESVGImageSaveAsPdfServletTest {
    private static VmfApp app;

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
    }

    private int port;

    @Test
    void postedSvgComesBackAsPdfAfterLogin() throws Exception {
        port = app.main.getPort();
        String form = "type=application%2Fpdf&filename=chart&nmUserName=admin&userData="
            + URLEncoder.encode("<data><title>Ports</title><table><tr><td>1</td><td>up</td></tr></table></data>",
                StandardCharsets.UTF_8)
            + "&svg=" + URLEncoder.encode("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"100\" height=\"50\">"
                + "<rect width=\"40\" height=\"20\" fill=\"red\"/></svg>", StandardCharsets.UTF_8);
        HttpResponse<byte[]> refused = post(HttpClient.newHttpClient(), "saveSVGImageAsGrap", form);
        assertEquals("/weblct/page/tohomepage.html", refused.headers().firstValue("Location").orElse(null));

        HttpClient client = WebLogin.login("http://127.0.0.1:" + port + "/weblct/");
        HttpResponse<byte[]> pdf = post(client, "saveSVGImageAsGrap", form);
        assertEquals("attachment;filename=chart.pdf", pdf.headers().firstValue("Content-disposition").orElse(null));
        assertEquals("%PDF", new String(pdf.body(), 0, 4, StandardCharsets.ISO_8859_1));
    }

    private HttpResponse<byte[]> post(HttpClient client, String servlet, String form) throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/weblct/" + servlet))
            .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form))
            .build(), HttpResponse.BodyHandlers.ofByteArray());
    }

    // Job: the served PDF carries the title and the table cells of the posted userData. Fault: text the SAX
    // parser delivers in several callbacks (here around &amp;) kept only the title's last part and split one
    // cell into several, shifting the row's columns.
    @Test
    void titleAndCellWithEntityComeWholeIntoPdf() throws Exception {
        port = app.main.getPort();
        String form = "type=application%2Fpdf&filename=links&nmUserName=admin&userData="
            + URLEncoder.encode("<data><title>Ports &amp; Links</title><table><tr><td>Port</td><td>State</td></tr>"
                + "<tr><td>1 &amp; 2</td><td>up</td></tr></table></data>", StandardCharsets.UTF_8)
            + "&svg=" + URLEncoder.encode("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"100\" height=\"50\">"
                + "<rect width=\"40\" height=\"20\" fill=\"red\"/></svg>", StandardCharsets.UTF_8);
        HttpClient client = WebLogin.login("http://127.0.0.1:" + port + "/weblct/");
        HttpResponse<byte[]> pdf = post(client, "saveSVGImageAsGrap", form);
        assertEquals("%PDF", new String(pdf.body(), 0, 4, StandardCharsets.ISO_8859_1));

        String text = new PdfTextExtractor(new PdfReader(pdf.body())).getTextFromPage(1);
        List<String> lines = Arrays.asList(text.split("\n"));
        int header = lines.indexOf("Port State");
        assertAll(() -> assertEquals("Ports & Links", lines.get(0), text),
            () -> assertEquals("1 & 2 up", header < 0 ? null : lines.get(header + 1), text));
    }
}
