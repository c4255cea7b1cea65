package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.service.ITEOTNPathService;
import com.huawei.trans.basemoadapter.impl.single.TEV8SingleNEListMgr;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The OTN core bundle in the started program (stand-alone): the OTN path service its activator registers keeps the
 * paths of an NE's port and answers them for an NE the NE list holds; an NE the list lacks gets 1090605056.
 */
class OtnCoreBundleActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    private static final int NE_ID = 4901;

    @TempDir
    Path dir;

    @Test
    void pathServiceAnswersThePathOfAListedNe() throws Exception {
        // the NE and path tables of the shipped DAO settings, left as the last run left them
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.executeUpdate("delete from T_OTNPath");
            sql.executeUpdate("delete from T_DevSysInfo where devID = " + NE_ID);
        } catch (SQLException e) {
            // not created yet: the framework creates them from the mappings
        }
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        HttpServer controller = MainControllerStandIn.start();
        Main main = Main.start(settings);
        try {
            // 082 registers a null NE list service outside an integrated deployment: the single NE list takes its place
            TEServiceManager.getInstance().getServices(INEListService.class.getName())
                .set(0, TEV8SingleNEListMgr.getInstance());
            assertEquals(0, TEV8SingleNEListMgr.getInstance().addNE(
                new TETransNE(NE_ID, "NE1", 1, "127.0.0.1", 22, 1992, "V100R010", "OSN")));
            ITEOTNPathService service = (ITEOTNPathService) TEServiceManager.getInstance()
                .getService(ITEOTNPathService.class.getName());
            TEOTNPathObj path = new TEOTNPathObj(new TETransPort(NE_ID, 1, 3, 255, 1), 1, "ODU2");
            // the path's function block type
            path.setFbType(1);
            assertTrue(service.addPath(path).isSucess());
            // a path is added once
            assertTrue(service.addPath(path).isFailed());

            assertEquals(List.of(path), TEOTNPathIF.getPathObjByPortNoforUpload(NE_ID, 1, 3, 255, 1).getResultObj());
            assertEquals(1090605056, TEOTNPathIF.getPathObjByPortNoforUpload(NE_ID + 1, 1, 3, 255, 1).getErrcode());
        } finally {
            main.stop();
            controller.stop(0);
            for (String setting : SETTINGS) {
                System.clearProperty(setting);
            }
        }
    }
}
