package com.huawei.nglct.jython;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.VmfApp;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.jarpackage.PnpPackage;
import com.huawei.nglct.nelist.pnp.TEPNPDataLoadMgr;

import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The PNP reload of the started program (the jython part's activator registers the PNP package directory): an
 * NE's PNP load, as the NE list makes it for the NE's version (TELCTNEImpl), reads the record files of the
 * packages of that version on disk and the managers answer their values; a changed record in a newer package is
 * read by the next load.
 */
@Tag("nemgr_vmf")
class TEPNPDataLoadMgrImplTest {
    /**
     * The board name doubles as the macro name the interpreter manager answers.
     */
    private static final String BOARD = "PNPTESTBOARD";

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
    }

    @AfterAll
    static void stop() throws Exception {
        // the test's packages leave the shared app's PNP folder
        for (String version : new String[] {"05.01.01", "05.01.02"}) {
            // Both package versions the test writes are removed, since the PNP folder belongs to
            // the shared app.
            FileUtils.deleteDirectory(root().resolve(version).toFile());
        }
    }

    /** The folder of the PNP packages. */
    private static Path root() {
        // The PNP package is found by its bundle name. The cast fails if another package type is
        // registered under it.
        PnpPackage pnp = (PnpPackage) TEJarPackageManager.getInstance().getJarPackage(TEPNPDataLoadMgr.PNP_BUNDLE_NAME);
        return Path.of(pnp.getRealPath(TEPNPDataLoadMgr.PNPFILEPATH_SINGLE));
    }

    @Test
    void changedRecordIsReloadedAndAnswered() throws Exception {
        Path root = root();
        // A fresh loader is created by class name, so the test depends only on the
        // TEPNPDataLoadMgr interface. A renamed class fails here at run time.
        TEPNPDataLoadMgr loader = (TEPNPDataLoadMgr) Class.forName("com.huawei.nglct.jython.TEPNPDataLoadMgrImpl")
            .getDeclaredConstructor().newInstance();

        writeBoardType(root.resolve("05.01.01"), 4097);
        loader.load("05.01.01");
        assertEquals(4097, SDXMLInterpreterMgr.getInstance().getMacroValueByName(BOARD));

        // A newer version whose record changes cpType. If the load kept the earlier record, 4097
        // would still be answered.
        writeBoardType(root.resolve("05.01.02"), 4098);
        loader.load("05.01.02");
        assertEquals(4098, SDXMLInterpreterMgr.getInstance().getMacroValueByName(BOARD));
    }

    /** The record of the package's board-type table that names the test board. */
    private static void writeBoardType(Path pnpPackage, int cpType) throws Exception {
        // Records sit under pnp_pl/lct/en_US inside each version's package folder.
        Path records = Files.createDirectories(pnpPackage.resolve("pnp_pl/lct/en_US"));
        // One record, pairing the board's full name with its cpType, which the macro lookup then
        // answers under that name.
        Files.writeString(records.resolve("SDXMLInterpreterMgr_AddMacroValue.json"),
            "[{\"boardFullName\":\"" + BOARD + "\",\"cpType\":" + cpType + "}]");
    }
}
