package com.huawei.nglct.ngwdm_pub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * TEOTNModelShowPathMgr run as the command-line program in a temp working folder: it reads the shipped
 * core/conf/xml/ngwdm_pub/wdm_newmodel_showpath.xml from the class path and writes wdmsimpleshowpath.js there.
 */
class TEOTNModelShowPathMgrTest {

    @TempDir
    Path dir;

    @Test
    void scriptMapsPathIdsToShowPathsAndBack() throws Exception {
        // Runs the program in its own JVM with this class path so that its working folder can be
        // the temp folder. Output goes to a file, so a full pipe cannot stall waitFor.
        Process run = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator
            + "java", "-cp", System.getProperty("java.class.path"), TEOTNModelShowPathMgr.class.getName())
            .directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("out.txt").toFile()).start();
        // Any nonzero exit means the script below was not, or not fully, written.
        assertEquals(0, run.waitFor());
        String script = Files.readString(dir.resolve("wdmsimpleshowpath.js"), StandardCharsets.UTF_8);
        // path 5 is the first ODU1 of the second OTU2 (4 ODU1 to an ODU2)
        assertTrue(script.contains("\r\nwdmSimplePath[4] = \"OTU2:1-ODU2:1-ODU1:4\";\r\n"
            + "wdmSimplePath[5] = \"OTU2:2-ODU2:1-ODU1:1\";\r\n"), script);

        // This JVM's instance loads the same shipped file from the class path, so it must agree
        // with the script just written.
        TEOTNModelShowPathMgr mgr = TEOTNModelShowPathMgr.getInstance();
        // The name is matched regardless of case: the lowercase form finds path 5.
        assertEquals(5, mgr.getPathFromOTNModelShowPath("otu2:2-odu2:1-odu1:1"));
        assertEquals("ODU1", mgr.getODULevelFormPath(5));
        // ids and names outside the file
        assertEquals("9", mgr.getOTNModelShowPath(9));
        // A name with no path gives -1 rather than an exception.
        assertEquals(-1, mgr.getPathFromOTNModelShowPath("OTU2:3-ODU2:1-ODU1:1"));
    }
}
