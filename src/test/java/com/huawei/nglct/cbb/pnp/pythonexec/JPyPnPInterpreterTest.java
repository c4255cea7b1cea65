package com.huawei.nglct.cbb.pnp.pythonexec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.beldatra.boot.VmfApp;

import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The PNP interpreter of the started program runs the device packages' interpretpnp.py scripts it finds under the
 * data root (U2000_DATA_ROOT, the home: etc/oss_cfg/devicepkg/nemgr_trans/devicepnp2/<device>/<version>/, beside
 * the package's version_pnp.xml), calling each script's interpretPNPByLCT with the caller's arguments.
 */
@Tag("nemgr_vmf")
class JPyPnPInterpreterTest {
    /**
     * The script writes "<caller> <datainterface>" to result.txt in the folder the interpreter
     * passes as ossroot, creating that folder first.
     */
    private static final String SCRIPT = "from java.io import File, FileWriter\n"
        + "def interpretPNPByLCT(args):\n"
        + "    File(args['ossroot']).mkdirs()\n"
        + "    out = FileWriter(File(args['ossroot'], 'result.txt'))\n"
        + "    out.write('%s %s' % (args['caller'], args['datainterface']))\n"
        + "    out.close()\n";

    private static VmfApp app;

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
    }

    @AfterAll
    static void stop() throws Exception {
        // the test's package and what its script wrote leave the shared app's home
        FileUtils.deleteDirectory(app.dir.resolve("home/etc/oss_cfg/devicepkg/nemgr_trans/devicepnp2/dev").toFile());
        // The script's output file is removed separately because it lies outside the package
        // folder.
        Files.deleteIfExists(app.dir.resolve("home/logs/pnp2/result.txt"));
    }

    @Test
    void scriptOfAPackageRunsOnceForItsVersion() throws Exception {
        Path home = app.dir.resolve("home");
        // Device folder "dev", version folder "1.0". The script and version_pnp.xml must sit side
        // by side here.
        Path version = Files.createDirectories(home.resolve("etc/oss_cfg/devicepkg/nemgr_trans/devicepnp2/dev/1.0"));
        Files.writeString(version.resolve("interpretpnp.py"), SCRIPT);
        // devdirname names the "dev" folder created above. The version attributes are what the
        // interpreter records for this package.
        Files.writeString(version.resolve("version_pnp.xml"), "<root><package><dev devtype=\"1\" devdirname=\"dev\">"
            + "<version PNPBaseVer=\"1.0.0.0\" PNPVersion=\"1\" PNPBaseFormatVer=\"1\"/></dev></package></root>");
        Path result = home.resolve("logs/pnp2/result.txt");
        // 0 is the interpreter's success return.
        assertEquals(0, JPyPnPInterpreter.getInstance().execPnpInterpretWhenProcStartRun());
        // the stand-alone caller, and the default data interface version without trans_static_var.cfg
        assertEquals("lct [2]", Files.readString(result));

        // the same package version is not interpreted again
        Files.delete(result);
        // The result file was deleted first, so it would reappear if the script ran a second time.
        assertEquals(0, JPyPnPInterpreter.getInstance().execPnpInterpretWhenProcStartRun());
        assertFalse(Files.exists(result));
    }
}
