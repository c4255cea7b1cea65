package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.V8Trans;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.nglct.nemgr.wdm.TEWDMDomainFileProvider;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.xml.IFileProvider;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

/**
 * The WDM domain bundle in the nemgr_v8trans start: its activator publishes its file provider and its file
 * registerer; reached with the platform's token (issued by the sign-in service), its bit-test picture servlet answers
 * the PRBS chart of a port of an NE that the program created (0x203000, its Qx link open) and 082's NE list holds,
 * and its report servlet the PRBS test report as a PDF.
 */
@Tag("nemgr_v8trans")
class WDMDomainBundleActivatorTest {
    private static final long PHYSICAL_NEID = 0x00090050L;

    private static V8Trans app;

    private static NeStandIn ne;

    /**
     * The id createNe returns, not PHYSICAL_NEID; it is what each servlet query names.
     */
    private static int neId;

    private static String token;

    @BeforeAll
    static void start() throws Exception {
        ne = new NeStandIn(new QxNe(PHYSICAL_NEID, 0x05010000, "public"));
        app = V8Trans.start();
        // Needs the started app, so it follows V8Trans.start.
        neId = V8Trans.createNe(ne, PHYSICAL_NEID, 0x05010000, "ne-50");
        token = MainControllerStandIn.issueToken(TERightCheckMgr.CMDID_SS_QUERY_SYSMONI);
    }

    @AfterAll
    static void stop() throws Exception {
        ne.close();
    }

    private static HttpResponse<byte[]> get(String servlet) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:"
            + app.main.getPort() + "/weblct/" + servlet + "?neid=" + neId + "&slotid=3&port=1")).header("token", token)
            .build(), HttpResponse.BodyHandlers.ofByteArray());
    }

    @Test
    void activatorPublishesItsFileProviderAndRegisterer() throws Exception {
        BundleContext context = app.main.getFramework().getBundleContext();
        assertTrue(context.getServiceReferences(IFileProvider.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof TEWDMDomainFileProvider));
        assertTrue(context.getServiceReferences(IFileRegisterer.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof WDMDomainBundleActivator));
    }

    @Test
    void bitTestPictureOfAPortOfTheNe() throws Exception {
        HttpResponse<byte[]> response = get("wdmDownLoadBitPic");
        assertEquals(200, response.statusCode());
        // orElse("") makes a missing header fail the equality check instead of throwing.
        assertEquals("attachment;filename=prbs.jpg", response.headers().firstValue("Content-disposition").orElse(""));
        // ImageIO.read returns null when no reader recognizes the bytes, so the null check proves
        // the body decodes as a picture.
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(response.body()));
        assertNotNull(picture);
    }

    @Test
    void prbsReportOfAPortOfTheNeAsPdf() throws Exception {
        HttpResponse<byte[]> response = get("wdmPrbsRptExportServlet");
        assertEquals(200, response.statusCode());
        assertEquals("application/pdf", response.headers().firstValue("Content-Type").orElse(""));
        // ISO-8859-1 maps each byte to one character, so the first four bytes are compared to
        // "%PDF" unchanged.
        assertTrue(new String(response.body(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }
}
