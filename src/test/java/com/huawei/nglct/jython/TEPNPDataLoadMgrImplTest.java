package com.huawei.nglct.jython;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.jarpackage.PnpPackage;
import com.huawei.nglct.nelist.pnp.TEPNPDataLoadMgr;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The PNP reload of the started program (the jython part's activator registers the PNP package directory): an
 * NE's PNP load, as the NE list makes it for the NE's version (TELCTNEImpl), reads the record files of the
 * packages of that version on disk and the managers answer their values; a changed record in a newer package is
 * read by the next load.
 */
class TEPNPDataLoadMgrImplTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final String BOARD = "PNPTESTBOARD";

    @TempDir
    static Path dir;

    private static HttpServer controller;

    private static Main main;

    @BeforeAll
    static void start() throws Exception {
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
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    @Test
    void changedRecordIsReloadedAndAnswered() throws Exception {
        PnpPackage pnp = (PnpPackage) TEJarPackageManager.getInstance().getJarPackage(TEPNPDataLoadMgr.PNP_BUNDLE_NAME);
        Path root = Path.of(pnp.getRealPath(TEPNPDataLoadMgr.PNPFILEPATH_SINGLE));
        TEPNPDataLoadMgr loader = (TEPNPDataLoadMgr) Class.forName("com.huawei.nglct.jython.TEPNPDataLoadMgrImpl")
            .getDeclaredConstructor().newInstance();

        writeBoardType(root.resolve("05.01.01"), 4097);
        loader.load("05.01.01");
        assertEquals(4097, SDXMLInterpreterMgr.getInstance().getMacroValueByName(BOARD));

        writeBoardType(root.resolve("05.01.02"), 4098);
        loader.load("05.01.02");
        assertEquals(4098, SDXMLInterpreterMgr.getInstance().getMacroValueByName(BOARD));
    }

    /** The record of the package's board-type table that names the test board. */
    private static void writeBoardType(Path pnpPackage, int cpType) throws Exception {
        Path records = Files.createDirectories(pnpPackage.resolve("pnp_pl/lct/en_US"));
        Files.writeString(records.resolve("SDXMLInterpreterMgr_AddMacroValue.json"),
            "[{\"boardFullName\":\"" + BOARD + "\",\"cpType\":" + cpType + "}]");
    }
}
