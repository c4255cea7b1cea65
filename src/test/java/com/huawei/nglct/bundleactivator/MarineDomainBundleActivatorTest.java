/*
 * Starts the nemgr_v8trans application once for the whole class, with one NE whose Qx link is open
 * and created in the application, then drives the marine bundle through its HTTP pages and through
 * V8Trans.send. The HTTP tests send the platform token in a header and read XML params from the
 * body; the send tests fill ASN request objects and check the response fields. traceFile uses the
 * Le writer to build the binary trace files that the graph servlet reads. All shared state is
 * static and set in start before any test.
 */
package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.V8Trans;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineSLMBUSwitchLockReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineSLMBUSwitchLockRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultRunFlagReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultRunFlagRsp;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.util.string.IFileRegisterer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

/**
 * The marine domain bundle in the nemgr_v8trans start, for an NE the program created (0x203000, its Qx link open),
 * which 082's NE list holds: the OTDR graph servlet answers with the data points and spans its code reads from a
 * trace file, and refuses a file the NE has not; the NE's current time is served (the pages reached with the
 * platform's token, which the sign-in service issued); the marine quick fault task, which the activator's start-up
 * work registers after the OTDR, undersea equipment and OCAE notice handlers (conf/qxdescrib.xml), answers its run flag.
 */
@Tag("nemgr_v8trans")
class MarineDomainBundleActivatorTest {
    /**
     * Passed both to the QxNe and to createNe.
     */
    private static final long PHYSICAL_NEID = 0x00090068L;

    private static V8Trans app;

    private static NeStandIn ne;

    /**
     * The NE id returned by createNe and used in every request; getRealNEID maps it back for the
     * trace folder.
     */
    private static int neId;

    /**
     * Token issued for the CMDID_SS_QUERY_SYSMONI right and sent by post in the token header.
     */
    private static String token;

    private static String weblct;

    @BeforeAll
    static void start() throws Exception {
        ne = new NeStandIn(new QxNe(PHYSICAL_NEID, 0x05010000, "public"));
        app = V8Trans.start();
        weblct = "http://127.0.0.1:" + app.main.getPort() + "/weblct/";
        neId = V8Trans.createNe(ne, PHYSICAL_NEID, 0x05010000, "ne-68");
        token = MainControllerStandIn.issueToken(TERightCheckMgr.CMDID_SS_QUERY_SYSMONI);
    }

    @AfterAll
    static void stop() throws Exception {
        // Only the NE is closed; the application is not stopped here.
        ne.close();
    }

    /**
     * Sends an empty-bodied POST with all parameters in the query string, using a new HttpClient
     * for each call.
     */
    private static HttpResponse<String> post(String path) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(weblct + path)).header("token", token)
            .POST(HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void activatorPublishesItsFileRegisterer() throws Exception {
        BundleContext context = app.main.getFramework().getBundleContext();
        // Passes when any registered IFileRegisterer service is this bundle's activator.
        assertTrue(context.getServiceReferences(IFileRegisterer.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof MarineDomainBundleActivator));
    }

    @Test
    void graphOfATraceFile() throws Exception {
        String fileName = "1_mid_test.sor";
        // The trace goes in the folder the OTDR manager derives for the NE. The file and folder
        // are deleted right after the request and before the assertions, so a failed assertion
        // leaves nothing behind; the folder delete succeeds only if the folder is empty.
        File folder = new File(TESLMOTDRDataMgr.getAbstractPath(TESLMOTDRDataMgr.getRealNEID(neId)));
        folder.mkdirs();
        File file = new File(folder, fileName);
        Files.write(file.toPath(), traceFile(new int[] {2000, 3000, 3000, 1000}, true));
        HttpResponse<String> response = post("xmldata?fileName=" + fileName + "&neID=" + neId);
        file.delete();
        folder.delete();
        assertEquals(200, response.statusCode());
        // points -2000 -3000 -3000 -1000 in units of 1000: -2, then differences -1 . 1
        assertTrue(response.body().contains("<param name=\"totalPointCount\" value=\"4\"/>")
            && response.body().contains("<param name=\"curvinfo\" value=\"-2 -1 . 1\"/>")
            && response.body().contains("<param name=\"spanid\" value=\"0\"/><param name=\"spanLength\" value=\"50.000004\"/>"),
            response.body());
    }

    @Test
    void graphOfATraceFileWithoutSpans() throws Exception {
        // a trace of data points alone, without the line monitoring block
        String fileName = "3_mid_test.sor";
        File folder = new File(TESLMOTDRDataMgr.getAbstractPath(TESLMOTDRDataMgr.getRealNEID(neId)));
        folder.mkdirs();
        File file = new File(folder, fileName);
        Files.write(file.toPath(), traceFile(new int[] {2000, 3000, 3000, 1000}, false));
        HttpResponse<String> response = post("xmldata?fileName=" + fileName + "&neID=" + neId);
        file.delete();
        folder.delete();
        assertEquals(200, response.statusCode());
        assertTrue(response.body().contains("<param name=\"totalPointCount\" value=\"4\"/>"), response.body());
    }

    @Test
    void graphOfAMissingFileIsRefused() throws Exception {
        // No file with this name is written; the refusal still comes with HTTP 200 and carries the
        // error code in the body.
        HttpResponse<String> response = post("xmldata?fileName=2_mid_none.sor&neID=" + neId);
        assertEquals(200, response.statusCode());
        assertTrue(response.body().contains("errorcode=\"1090781211\""), response.body());
    }

    @Test
    void currentTimeOfTheNe() throws Exception {
        HttpResponse<String> response = post("getCurrentTimeString?neID=" + neId);
        assertEquals(200, response.statusCode());
        // (?s) lets .* cross line breaks, and the value must have the shape yyyy-MM-dd followed by
        // eight digits or colons.
        assertTrue(response.body().matches("(?s).*name=\"timeformatstr\" value=\"\\d{4}-\\d{2}-\\d{2} [0-9:]{8}\".*"),
            response.body());
    }

    @Test
    void quickFaultRunFlagThroughTheStart() {
        AsnGetMarineQuickFaultRunFlagReq req = new AsnGetMarineQuickFaultRunFlagReq();
        req.userID = BigInteger.ONE;
        AsnGetMarineQuickFaultRunFlagRsp rsp = new AsnGetMarineQuickFaultRunFlagRsp();
        // Sent with user 1 through the application's message dispatch; the flag is expected to be
        // 0 with a successful result.
        V8Trans.send(2181239, 0, req, rsp);
        assertTrue(rsp.result.isSuccess);
        assertEquals(BigInteger.ZERO, rsp.runFlag);
    }

    @Test
    void lockOfAnUnknownBuAnswersItsErrorCode() {
        AsnMarineSLMBUSwitchLockReq req = new AsnMarineSLMBUSwitchLockReq();
        req.userID = BigInteger.ONE;
        req.neID = BigInteger.valueOf(neId);
        // No BU with this name exists on the NE.
        req.buName = "bu-none".getBytes(StandardCharsets.UTF_8);
        req.sessionID = "session-1".getBytes(StandardCharsets.UTF_8);
        req.step = BigInteger.ONE;
        req.operType = BigInteger.ZERO;
        AsnMarineSLMBUSwitchLockRsp rsp = new AsnMarineSLMBUSwitchLockRsp();
        V8Trans.send(0x2143ED, 0, req, rsp);
        // refused with the BU query's own error, not an index exception
        assertNotEquals(BigInteger.ZERO, rsp.result.retCode);
    }

    @Test
    void activatingALinePortWithoutTemporaryFilesDoesNothing() {
        // the activate-baseline step for a port of which the program holds no temporary test file
        TESLMOTDRDataMgr.activeLine(neId, 1, neId, 1, 1);
    }

    /** A trace file (little-endian blocks): the map, the line monitoring block with one span if asked, the data points. */
    private static byte[] traceFile(int[] points, boolean spans) {
        // When spans is false, slm and slmEntry are empty writers and add no bytes to the file.
        Le slm = !spans ? new Le() : new Le().str("SpecProp").chars("SL").chars("IN").i32(-100).i32(-200).i32(10).i32(1000)
            .chars("PN").i16(7).chars("AV").i32(1).i16(1)
            .i16(1).i32(50000).i16(200).i32(146800).str("G652").i32(0).i32(100).i32(50).i16(180);
        // The block holds its name, the point count, 1, the count again and 1, then each point as
        // a 16-bit value; 2000 becomes the bytes D0 07.
        Le dpts = new Le().str("DataPts").i32(points.length).i16(1).i32(points.length).i16(1);
        for (int point : points) {
            dpts.i16(point);
        }
        Le slmEntry = !spans ? new Le() : new Le().str("SpecProp").i16(100).i32(slm.size());
        // The map records its own length. It is first built with 0 in that field to measure
        // itself, then rebuilt with the measured size; i32 always writes 4 bytes, so the length
        // stays the same. The entry count is 3 with spans (map, line monitoring, data points) and
        // 2 without.
        Le map = new Le().str("Map").i16(100).i32(0).i16(spans ? 3 : 2).bytes(slmEntry.out.toByteArray())
            .str("DataPts").i16(100).i32(dpts.size());
        int mapSize = map.size();
        map = new Le().str("Map").i16(100).i32(mapSize).i16(spans ? 3 : 2).bytes(slmEntry.out.toByteArray())
            .str("DataPts").i16(100).i32(dpts.size());
        // The blocks follow in the order the map lists them: map, line monitoring block, data
        // points.
        return new Le().bytes(map.out.toByteArray()).bytes(slm.out.toByteArray()).bytes(dpts.out.toByteArray())
            .out.toByteArray();
    }

    /**
     * Little-endian byte writer whose methods append to out and return this for chaining.
     */
    private static class Le {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Le i16(int value) {
            // ByteArrayOutputStream.write keeps only the low 8 bits, so value and value >> 8 give
            // the low and high bytes; -100 becomes 9C FF.
            out.write(value);
            out.write(value >> 8);
            return this;
        }

        Le i32(int value) {
            // Low 16 bits first, then the high 16; 50000 becomes 50 C3 00 00.
            return i16(value).i16(value >> 16);
        }

        Le chars(String text) {
            return bytes(text.getBytes(StandardCharsets.US_ASCII));
        }

        Le str(String text) {
            // chars adds no terminator; str appends a zero byte after the ASCII text.
            chars(text);
            out.write(0);
            return this;
        }

        Le bytes(byte[] data) {
            out.writeBytes(data);
            return this;
        }

        int size() {
            return out.size();
        }
    }
}
