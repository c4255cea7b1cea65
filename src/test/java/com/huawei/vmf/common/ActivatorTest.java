/*
 * Packs a pnpp.7z archive into the repository under a temporary home with the 7z command, writes a
 * process version file listing two instances, then starts Main with imap.home pointing there and
 * waits for the started threads to unpack the archive. settings() saves the system properties the
 * run touches and restore() puts them back, so the JVM's properties end as they began. The single
 * test polls the unpacked version file's modified time, then checks LVS mode, the moved and
 * renamed resource, the dropped non-xml resource and the deleted package.
 */
package com.huawei.vmf.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.sun.net.httpserver.HttpServer;
import com.huawei.vmf.common.util.LVSUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The part's activator in the start: its threads check LVS mode in the appversion files under
 * APP_ROOT (an LVS group of this process instance would put its FTP files into HFS) and unpack the
 * pnp packages of the repository with the 7z command of vmf_common.cfg (the test packs them with the
 * same command).
 */
class ActivatorTest {
    /**
     * Properties the test sets or the started program may set; restore() clears each one after all
     * tests, then puts back any earlier value.
     */
    private static final String[] SETTINGS = {"PROCESS_INSTANCE_ID", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port"};

    @TempDir
    static Path dir;

    /**
     * Holds only the names that had a value before the tests; a name absent here stays cleared in
     * restore().
     */
    private static final Properties SAVED = new Properties();

    private static Path app;

    private static Path share;

    @BeforeAll
    static void settings() {
        for (String name : SETTINGS) {
            if (System.getProperty(name) != null) {
                SAVED.setProperty(name, System.getProperty(name));
            }
        }
        // the start's APP_ROOT and _APP_SHARE_DIR, where the shipped app settings (vmf_common.cfg among them) go
        app = dir.resolve("home/app");
        share = dir.resolve("home/data");
        // Matches the "inst1" key in the version file, so this process reads inst1's entry, which
        // has no lvs_groupname.
        System.setProperty("PROCESS_INSTANCE_ID", "inst1");
        System.setProperty("ds.AllowSystemExit", "true");
    }

    @AfterAll
    static void restore() {
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
        // Runs after the clearing loop, so earlier values replace anything set during the run.
        SAVED.forEach((k, v) -> System.setProperty((String) k, (String) v));
    }

    @Test
    void startsLvsCheckAndUnpacksThePnpPackages() throws Exception {
        // inst2 has an LVS group but inst1 does not, which is why isSupportLvs() is expected to be
        // false.
        write(app.resolve("etc/sysconf/nemgrServiceVersion.json"),
            "{\"processes\": {\"inst1\": {\"port\": 8001}, \"inst2\": {\"lvs_groupname\": \"lvs1\"}}}");
        Path pnpp = app.resolve("nemgr/nemgr_vmf/repository/OSN(V8)/V100R001/pnpp.7z");
        Path content = dir.resolve("content");
        write(content.resolve("version.ini"), "version=V100R001\n");
        // Fixed time in milliseconds set on version.ini before packing; a later modified time
        // after unpacking shows the file was touched.
        long packed = 1_000_000_000_000L;
        assertTrue(content.resolve("version.ini").toFile().setLastModified(packed));
        write(content.resolve("res/en_US/qat/public.xml"), "<?xml version=\"1.0\"?><res/>");
        // Not XML, so it is expected never to appear in resDir under its renamed form.
        write(content.resolve("res/en_US/qat/broken.xml"), "no xml");
        Files.createDirectories(pnpp.getParent());
        // Packs from inside content so archive paths stay relative, such as version.ini and
        // res/en_US/qat/public.xml; output is discarded so a full pipe cannot block waitFor.
        Process zip = new ProcessBuilder("7z", "a", pnpp.toString(), ".").directory(content.toFile())
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals(0, zip.waitFor());
        Path resDir = share.resolve("etc/oss_cfg/nemgr/v8common/plugins/com.huawei.vmf.res/vmf/res/en_US/qat");
        Files.createDirectories(resDir);
        // Expected unpack folder: pnpp/OSN/V100R001, without the "(V8)" of the repository folder
        // name.
        Path unpacked = share.resolve("etc/oss_cfg/nemgr/v8common/pnpp/OSN/V100R001");

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        // Port 0 lets the operating system choose a free port.
        settings.setProperty("http.port", "0");
        // Started before Main so that the program's calls get this JSON event reply; it is stopped
        // in the finally block.
        HttpServer controller = MainControllerStandIn.start("{\"iEventID\":1,\"iProcID\":1900,\"iProcHandle\":1,"
            + "\"iHandlerID\":1,\"iModule\":0,\"iPriority\":0}");
        Main main = Main.start(settings);
        try {
            Path renamed = resDir.resolve("OSN_V100R001_public.xml");
            File version = unpacked.resolve("version.ini").toFile();
            // the version file is touched last, once unpacked and moved
            for (int i = 0; i < 300 && version.lastModified() <= packed; i++) {
                Thread.sleep(100);
            }
            // only another instance of the process is in an LVS group
            assertFalse(LVSUtil.isSupportLvs());
            assertTrue(Files.exists(renamed), "resource moved into the shared res folder");
            assertFalse(Files.exists(pnpp), "package deleted after unpacking");
            assertTrue(version.lastModified() > packed, "version file touched");
            // Touching must change only the modified time, not the content.
            assertEquals("version=V100R001\n", Files.readString(version.toPath(), StandardCharsets.UTF_8));
            assertFalse(Files.exists(resDir.resolve("OSN_V100R001_broken.xml")), "non-xml resource dropped");
            assertEquals(Activator.class, Activator.getService(Activator.class).getClass());
        } finally {
            main.stop();
            controller.stop(0);
        }
    }

    private static void write(Path file, String content) throws Exception {
        Files.createDirectories(file.getParent());
        Files.writeString(file, content, StandardCharsets.UTF_8);
    }
}
