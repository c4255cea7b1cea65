package com.huawei.nglct.nemgr.tl1necommon.fault;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.Tl1Ne;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.nglct.bundleactivator.Tl1NeCommonActivator;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.tl1.nemanager.TETL1NEBuildFactory;
import com.huawei.nglct.util.device.ne.TEDomainVersion;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A board's alarm properties asked of a TL1 NE: the RTRV-PORT built from the TL1 description file in the TL1 NE
 * common part's jar goes to the NE, and its DENY comes back as error 2 with the NE's text.
 */
class TEQueryNeAlarmPropertyTest {
    /**
     * Every system property the start or the test sets, cleared at the end so other classes in the
     * same JVM don't inherit them.
     */
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    /** RTRV-PORT of the NE type's TL1 description file: the slot's AID in, each port's AID and types out */
    private static final String DESCRIPTION = "<TL1Definitions><TL1Operation cmdCode=\"RTRV\" mod1=\"PORT\""
        + " name=\"RTRV-PORT\"><inMsg><stagBlock><AID><part name=\"AID\" paramType=\"pos\"/></AID></stagBlock>"
        + "<msgBlock/></inMsg><outMsg><msgBlock><dataBlock paramType=\"pos\"><part name=\"AID\" paramType=\"pos\"/>"
        + "</dataBlock><dataBlock paramType=\"namePair\"><part name=\"ACTTYPE\" paramType=\"namePair\"/>"
        + "</dataBlock></msgBlock><fault/></outMsg></TL1Operation></TL1Definitions>";

    private static final int NE_ID = 9;

    private static final int NE_TYPE = 64;

    @TempDir
    Path dir;

    @Test
    void deniedPortQueryGivesTheNesText() throws Exception {
        Path plugins = Files.createDirectories(dir.resolve("home/app/weblct/plugins"));
        // The jar is named after the jar that holds Tl1NeCommonActivator, so the start takes it as
        // that part's.
        String name = TEClassUtil.getJarNameOfClass(Tl1NeCommonActivator.class);
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(plugins.resolve(name + ".jar")))) {
            // The directory entry comes before the file inside it.
            out.putNextEntry(new JarEntry("nemgr/"));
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
        // Port 0 lets the system pick a free web port.
        settings.setProperty("http.port", "0");
        HttpServer controller = MainControllerStandIn.start();
        Main main = Main.start(settings);
        // Closing the NE and the finally stop the program and clear the properties even when an
        // assertion fails.
        try (NeStandIn standIn = new NeStandIn(new Tl1Ne("NE1"))) {
            // the NE type's domain, as a device package adds it; no bundle named: its files are looked up by path
            TEGetNEDomainVersion.getInstance().addDomain(NE_TYPE,
                new TEDomainVersion(NE_TYPE, NE_TYPE, "tl1ngwdm", "", "NE", "tl1ngwdm", 0));
            TETL1NE ne = TETL1NEBuildFactory.bulidNE(NE_TYPE);
            ne.setNEID(NE_ID);
            ne.setNEName("NE1");
            ne.setNEType(NE_TYPE);
            // The NE's gateway is the loopback port on which NeStandIn listens.
            ne.setNEGWAddress("127.0.0.1");
            ne.setPort(String.valueOf(standIn.getPort()));
            // TCP
            ne.setNEGWType(1);
            ne.setIsTL1OrQX(1);
            // addNE must return 0, or the query finds no NE.
            assertEquals(0, TENEListMgr.getInstance().addNE(ne));

            Datainterface input = new Datainterface();
            input.setBussinessParams(new BussinessParams());
            RowParams row = new RowParams();
            // Slot 3 becomes the RTRV-PORT's AID, which the NE denies.
            row.addParam("slotID", "3");
            input.getBussinessParams().addRowParams(row);
            // This query reads only the NE ID and the input rows; the null sub-function and extra
            // arguments don't stop it.
            ErrorMessage error = new TEQueryNeAlarmProperty().performBussinessProcess(NE_ID, null, input, null, "admin",
                "127.0.0.1").getErrorMessage();
            assertEquals("2", error.getErrorcode());
            // The NE's text is kept as it comes, with its leading and trailing spaces.
            assertEquals(" Input, Invalid ACcess identifier ", error.getErrorinfo());
        } finally {
            main.stop();
            controller.stop(0);
            for (String setting : SETTINGS) {
                System.clearProperty(setting);
            }
        }
    }
}
