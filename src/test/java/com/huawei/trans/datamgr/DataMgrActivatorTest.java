package com.huawei.trans.datamgr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.beldatra.boot.V8Trans;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;
import com.huawei.trans.common.nefileoper.NeFileOperAdaperInterface;
import com.huawei.trans.common.nefileoper.NeFileOperAdapterMgr;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The data manager's NE file operation over HFCP as its Activator registers it in the nemgr_v8trans start (type 1,
 * the one a full sync fetches the NE's sync file with): the file is fetched by the NE's physical ID from the Qx NE
 * stand-in, an NE the program created (0x203000); a file the NE lacks gives the NE's error.
 */
@Tag("nemgr_v8trans")
class DataMgrActivatorTest {
    private static final String LOCALHOST = InetAddress.getLoopbackAddress().getHostAddress();

    private static final int PHYSICAL_NEID = 0x00090062;

    private static final int OPER_TYPE_HFCP = 1;

    private static final String NE_PATH = "/ofs1/cfg";

    private static final int VERSION = 0x05010000;

    @TempDir
    static Path dir;

    private static NeStandIn ne;

    @BeforeAll
    static void start() throws Exception {
        // The NE is listening before the program starts, so the NE created on the next lines can
        // reach it.
        ne = new NeStandIn(new QxNe(PHYSICAL_NEID, VERSION, "public"));
        V8Trans.start();
        V8Trans.createNe(ne, PHYSICAL_NEID, VERSION, "ne-datamgr");
    }

    @AfterAll
    static void stop() throws Exception {
        ne.close();
    }

    @Test
    void theNesSyncFileIsFetchedOverHfcp() throws Exception {
        // i * 3 wraps when narrowed to a byte (i = 86 gives 258, stored as 2), so the content is
        // not constant and a reordered or cut-short transfer fails the array comparison.
        byte[] content = new byte[1500];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (i * 3);
        }
        // the NE holds the file (put there over HFCP)
        String sent = Files.createDirectories(dir.resolve("ne")) + File.separator;
        // sent ends with the separator because the HFCP calls take the directory and the file name
        // apart.
        Files.write(Path.of(sent, "SYNC_DEV62.zip"), content);
        // The file is put on the NE first, so the fetch below has something to read; 0 is success.
        assertEquals(0, TEHFCPFileUtil.sendFileToNE(LOCALHOST, PHYSICAL_NEID, NE_PATH, sent, "SYNC_DEV62.zip"));

        // Type 1 is found only because the Activator registered it during the start.
        NeFileOperAdaperInterface hfcp = NeFileOperAdapterMgr.getInstance().findInterface(OPER_TYPE_HFCP);
        String local = dir.resolve("sync") + File.separator;
        // The local directory is never created here, so the fetch has to place the file under it
        // itself.
        assertEquals(0, hfcp.getFileFromNe(0, PHYSICAL_NEID, NE_PATH, local, "SYNC_DEV62.zip"));
        assertArrayEquals(content, Files.readAllBytes(Path.of(local, "SYNC_DEV62.zip")));
    }

    @Test
    void aFileTheNeLacksGivesTheNesError() {
        NeFileOperAdaperInterface hfcp = NeFileOperAdapterMgr.getInstance().findInterface(OPER_TYPE_HFCP);
        String local = dir.resolve("missing") + File.separator;
        // The NE's own error code is passed back unchanged.
        assertEquals(QxNe.HFCP_NO_FILE, hfcp.getFileFromNe(0, PHYSICAL_NEID, NE_PATH, local, "absent.zip"));
        // A failed fetch leaves no file behind.
        assertFalse(Files.exists(Path.of(local, "absent.zip")));
    }
}
