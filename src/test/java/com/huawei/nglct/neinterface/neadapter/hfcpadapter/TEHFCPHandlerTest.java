package com.huawei.nglct.neinterface.neadapter.hfcpadapter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.beldatra.boot.V8Trans;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;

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
 * Files sent to and fetched from an NE over HFCP through 060's HFCP file utilities in the nemgr_v8trans start: the NE
 * is one the program created (0x203000), which 082's NE list finds by its physical ID, with the NE user and password
 * its creation stored (085's communication record); its Qx link goes to the NE stand-in on this machine, and the
 * HFCP frames travel on that link.
 */
@Tag("nemgr_v8trans")
class TEHFCPHandlerTest {
    private static final String LOCALHOST = InetAddress.getLoopbackAddress().getHostAddress();

    private static final int PHYSICAL_NEID = 0x00090061;

    private static final String NE_PATH = "/ofs1/hwx";

    private static final int VERSION = 0x05010000;

    @TempDir
    static Path dir;

    private static NeStandIn ne;

    @BeforeAll
    static void start() throws Exception {
        ne = new NeStandIn(new QxNe(PHYSICAL_NEID, VERSION, "public"));
        V8Trans.start();
        V8Trans.createNe(ne, PHYSICAL_NEID, VERSION, "ne-hfcp");
    }

    @AfterAll
    static void stop() throws Exception {
        ne.close();
    }

    @Test
    void aFileSentToTheNeIsFetchedBackTheSame() throws Exception {
        // three data packets of 800 bytes at most
        byte[] content = new byte[2000];
        for (int i = 0; i < content.length; i++) {
            // The cast keeps the low 8 bits, so the bytes vary and a dropped or shifted packet
            // shows in the comparison. For example, i = 40 gives 280, which is stored as 24.
            content[i] = (byte) (i * 7);
        }
        // The local directory is passed separately from the file name, ending in the separator.
        String sent = Files.createDirectories(dir.resolve("sent")) + File.separator;
        Files.write(Path.of(sent, "board.cfg"), content);
        assertEquals(0, TEHFCPFileUtil.sendFileToNE(LOCALHOST, PHYSICAL_NEID, NE_PATH, sent, "board.cfg"));

        // The fetch directory is not created here, so the fetch itself has to place the file under
        // it.
        String fetched = dir.resolve("fetched") + File.separator;
        assertEquals(0, TEHFCPFileUtil.getFileFromNE(LOCALHOST, PHYSICAL_NEID, NE_PATH, fetched, "board.cfg"));
        assertArrayEquals(content, Files.readAllBytes(Path.of(fetched, "board.cfg")));
    }

    @Test
    void aFileTheNeLacksGivesTheNesErrorAndNoLocalFile() {
        String fetched = dir.resolve("missing") + File.separator;
        // The NE's HFCP error code comes back as the result in place of 0.
        assertEquals(QxNe.HFCP_NO_FILE,
            TEHFCPFileUtil.getFileFromNE(LOCALHOST, PHYSICAL_NEID, NE_PATH, fetched, "absent.cfg"));
        // A failed fetch leaves no empty or partial local file behind.
        assertFalse(Files.exists(Path.of(fetched, "absent.cfg")));
    }
}
