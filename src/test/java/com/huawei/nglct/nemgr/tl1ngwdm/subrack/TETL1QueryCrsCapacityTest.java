package com.huawei.nglct.nemgr.tl1ngwdm.subrack;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.Tl1Ne;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.nglct.bundleactivator.Tl1NGWDMActivator;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Output;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.tl1.nemanager.TETL1NEBuildFactory;
import com.huawei.nglct.util.device.ne.TEDomainVersion;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A subrack's cross-connect capacity asked of a TL1 NG-WDM NE: the TL1 NG-WDM activator of the start registers
 * the files of its part's jar, where the NE type's TL1 description is found; the sub-function's RTRV goes to the
 * NE for the AID SHELF-<subrack> and the NE's answer comes back as the row's value.
 */
class TETL1QueryCrsCapacityTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    /** RTRV-CRSCAP of the NE type's TL1 description file: the subrack's AID in, its AID and capacity out */
    private static final String DESCRIPTION = "<TL1Definitions><TL1Operation cmdCode=\"RTRV\" mod1=\"CRSCAP\""
        + " name=\"RTRV-CRSCAP\"><inMsg><stagBlock><AID><part name=\"AID\" paramType=\"pos\"/></AID></stagBlock>"
        + "<msgBlock/></inMsg><outMsg><msgBlock><dataBlock paramType=\"pos\"><part name=\"AID\" paramType=\"pos\"/>"
        + "</dataBlock><dataBlock paramType=\"namePair\"><part name=\"CAPACITY\" paramType=\"namePair\"/>"
        + "</dataBlock></msgBlock><fault/></outMsg></TL1Operation></TL1Definitions>";

    private static final int NE_ID = 11;

    private static final int NE_TYPE = 70;

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        Path plugins = Files.createDirectories(dir.resolve("home/app/weblct/plugins"));
        // The jar is named after the jar that holds Tl1NGWDMActivator, so the activator registers
        // its files.
        String name = TEClassUtil.getJarNameOfClass(Tl1NGWDMActivator.class);
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(plugins.resolve(name + ".jar")))) {
            out.putNextEntry(new JarEntry("nemgr/"));
            // no bundle names the NE type's files in the class-path start: its TL1 description is taken by path,
            // the last of the places TEGetFilePath tries
            out.putNextEntry(new JarEntry("nemgr/tl1necommon/conf/tl1describ.xml"));
            out.write(DESCRIPTION.getBytes(StandardCharsets.UTF_8));
        }
        // TL1 NEs are listed in the single deployment only (the V8 NE list holds no TL1 NE)
        Path conf = Files.createDirectories(dir.resolve("home/weblct/plugins/com.huawei.weblct.rwcfgfile/common/conf"));
        // Written before Main.start so the start already reads the single deployment.
        Files.writeString(conf.resolve("system.xml"), "<system><v8status>0</v8status></system>");
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
    }

    @AfterAll
    static void stop() {
        // start() may fail before the program exists.
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    @Test
    void capacityOfTheSubrackComesFromTheNe() throws Exception {
        try (NeStandIn standIn = new NeStandIn(new Tl1Ne("NE1"))) {
            // the NE holds subrack 1's capacity
            send(standIn.getPort(), "ENT-CRSCAP:NE1:SHELF-1:1::CAPACITY=1600;");
            // Both the domain and the NE take NE_TYPE, so the NE's files resolve to that domain.
            TEGetNEDomainVersion.getInstance().addDomain(NE_TYPE,
                new TEDomainVersion(NE_TYPE, NE_TYPE, "tl1ngwdm", "", "NE", "tl1ngwdm", 0));
            TETL1NE ne = TETL1NEBuildFactory.bulidNE(NE_TYPE);
            ne.setNEID(NE_ID);
            ne.setNEName("NE1");
            ne.setNEType(NE_TYPE);
            ne.setNEGWAddress("127.0.0.1");
            ne.setPort(String.valueOf(standIn.getPort()));
            // TCP
            ne.setNEGWType(1);
            ne.setIsTL1OrQX(1);
            // addNE must return 0, or the query finds no NE.
            assertEquals(0, TENEListMgr.getInstance().addNE(ne));

            SubFunc subFunc = new SubFunc();
            // The mapping names the operation of the description file, and the output's CAPACITY
            // picks which value of the answer fills the row.
            subFunc.addQxMapping(new QxMapping("RTRV-CRSCAP"));
            Output output = new Output();
            Param capacity = new Param();
            capacity.setName("CAPACITY");
            output.addParam(capacity);
            subFunc.setOutput(output);
            Datainterface input = new Datainterface();
            input.setBussinessParams(new BussinessParams());
            RowParams row = new RowParams();
            // Subrack 1 becomes the AID SHELF-1, the one the ENT filled.
            row.addParam("subrackID", "1");
            input.getBussinessParams().addRowParams(row);
            Datainterface answer = new TETL1QueryCrsCapacity().performBussinessProcess(NE_ID, subFunc, input, null,
                "admin", "127.0.0.1");
            assertEquals("0", answer.getErrorMessage().getErrorcode());
            // The row holds the value as text: "1600", not a number.
            assertEquals("1600", answer.getBussinessParams().getRowParams(0).getParam("CAPACITY").getValue());
        }
    }

    /** one TL1 command to the NE, its answer read */
    private static void send(int port, String command) throws Exception {
        byte[] body = command.getBytes(StandardCharsets.UTF_8);
        try (Socket socket = new Socket("127.0.0.1", port)) {
            OutputStream out = socket.getOutputStream();
            // The frame is byte 3, byte 0, a 16-bit total length that counts the 4-byte head, then
            // the command. The ENT above is 40 bytes, so its length is 44.
            out.write(ByteBuffer.allocate(4 + body.length).put((byte) 3).put((byte) 0)
                .putShort((short) (4 + body.length)).put(body).array());
            DataInputStream in = new DataInputStream(socket.getInputStream());
            // The answer's head is read as one int whose low 16 bits hold the total length, so
            // length − 4 bytes follow. readFully blocks until the whole answer has arrived.
            in.readFully(new byte[(in.readInt() & 0xFFFF) - 4]);
        }
    }
}
