/*
 * Tests the HFSCmd command-line tool by running each command in its own child JVM on a temporary
 * HFS root and checking the exit code, stdout, stderr and resulting files. Most runs use local
 * mode; one test leaves single mode unset so that changes also reach the store directory. The last
 * tests call parseArgs, getModePrintStr, HFSUtil.hfsPathNormalize and the client config classes
 * in-process, with no child JVM.
 */
package com.huawei.nce.hfs.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.nce.hfs.api.HFSUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * HFSCmd run as the command-line program (child JVM, since main calls System.exit) on a temp HFS
 * root, in its local mode (HOFS_SINGLE_MODE=true) and, once, against the file service.
 */
class HFSCmdTest {

    /**
     * A fresh directory per test holds the HFS root, app.conf, the store directory and err.txt.
     */
    @TempDir
    Path tmp;

    /** exit code, stdout and stderr of one HFSCmd run */
    private static final class Run {
        final int code;
        final String out;
        final String err;

        Run(int code, String out, String err) {
            this.code = code;
            this.out = out;
            this.err = err;
        }
    }

    private Path root() {
        return tmp.resolve("hfs");
    }

    /**
     * Builds a java command line with the test's classpath and HFSCmd as the main class, then adds
     * the arguments. Environment variables point the root, config file and store at the temp
     * directory. stderr is written to err.txt, which is overwritten on each run and read after the
     * child exits.
     */
    private Run hfsCmd(boolean local, String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>();
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        cmd.add("-XX:TieredStopAtLevel=1");
        cmd.add("-XX:+UseSerialGC");
        cmd.add("-cp");
        cmd.add(System.getProperty("java.class.path"));
        cmd.add(HFSCmd.class.getName());
        Collections.addAll(cmd, args);
        File errFile = tmp.resolve("err.txt").toFile();
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectError(errFile);
        Map<String, String> env = pb.environment();
        env.put("HOFS_ROOT_DIR", root().toString());
        env.put("APP_CONF_FILE", tmp.resolve("app.conf").toString());
        env.put("HOFS_STORE_DIR", tmp.resolve("store").toString());
        // Remote runs remove HOFS_SINGLE_MODE even if the test JVM inherited it.
        if (local) {
            env.put("HOFS_SINGLE_MODE", "true");
        } else {
            env.remove("HOFS_SINGLE_MODE");
        }
        Process p = pb.start();
        // stdout is read to its end before waitFor, so the child never blocks on a full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int code = p.waitFor();
        return new Run(code, out, new String(Files.readAllBytes(errFile.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Defaults to local mode.
     */
    private Run hfsCmd(String... args) throws IOException, InterruptedException {
        return hfsCmd(true, args);
    }

    /**
     * Writes a file at an HFS path under the root, creating parent directories, and returns its
     * local path.
     */
    private Path file(String hfsPath, String content) throws IOException {
        Path p = root().resolve(hfsPath);
        Files.createDirectories(p.getParent());
        return Files.write(p, content.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void rootPrintsConfiguredRootAndCreatesDefaultSubDirs() throws Exception {
        Run r = hfsCmd("root");
        assertEquals(0, r.code, r.out + r.err);
        assertTrue(r.out.contains(root().toString()), r.out);
        // The root command also creates the trans subdirectory.
        assertTrue(Files.isDirectory(root().resolve("trans")));
    }

    @Test
    void mkdirThenLsListsNewDir() throws Exception {
        Run r = hfsCmd("mkdir", "trans/t/sub");
        assertEquals(0, r.code, r.out + r.err);
        assertTrue(Files.isDirectory(root().resolve("trans/t/sub")));
        r = hfsCmd("ls", "trans/t");
        assertEquals(0, r.code, r.out + r.err);
        assertTrue(r.out.contains("sub"), r.out);
    }

    @Test
    void chmodThenLsLongShowsMode() throws Exception {
        Path f = file("trans/a.txt", "hello");
        Run r = hfsCmd("chmod", "750", "trans/a.txt");
        assertEquals(0, r.code, r.out + r.err);
        assertEquals("rwxr-x---", PosixFilePermissions.toString(Files.getPosixFilePermissions(f)));
        r = hfsCmd("ls", "-l", "trans/a.txt");
        assertEquals(0, r.code, r.out + r.err);
        // A long listing line is the mode string, the size in bytes (5 for "hello") and the HFS
        // path.
        assertTrue(r.out.contains("-rwxr-x--- 5 trans/a.txt"), r.out);
    }

    @Test
    void renameWithinDirectory() throws Exception {
        file("trans/a.txt", "x");
        Run r = hfsCmd("rename", "trans/a.txt", "trans/b.txt");
        assertEquals(0, r.code, r.out + r.err);
        assertFalse(Files.exists(root().resolve("trans/a.txt")));
        assertTrue(Files.isRegularFile(root().resolve("trans/b.txt")));
    }

    @Test
    void findPrintsNameAndLocalPath() throws Exception {
        Path f = file("trans/d/f.txt", "x");
        Run r = hfsCmd("find", "trans/d/f.txt");
        assertEquals(0, r.code, r.out + r.err);
        assertTrue(r.out.contains("f.txt " + f), r.out);
    }

    @Test
    void rmNeedsRecursiveForNonEmptyDir() throws Exception {
        file("trans/d/f.txt", "x");
        Run r = hfsCmd("rm", "trans/d");
        // Without -r a non-empty directory is refused with exit 1 and left in place; with -r it is
        // removed.
        assertEquals(1, r.code, r.out + r.err);
        assertTrue(r.out.contains("not a empty directory"), r.out);
        r = hfsCmd("rm", "-r", "trans/d");
        assertEquals(0, r.code, r.out + r.err);
        assertFalse(Files.exists(root().resolve("trans/d")));
    }

    @Test
    void updateAndCommitInLocalMode() throws Exception {
        file("trans/d/f.txt", "x");
        Run r = hfsCmd("update", "trans/d");
        assertEquals(0, r.code, r.out + r.err);
        assertTrue(r.out.contains("update trans/d success"), r.out);
        // In local mode, a commit of a path that does not exist exits with 1.
        r = hfsCmd("commit", "trans/missing");
        assertEquals(1, r.code, r.out + r.err);
        assertTrue(r.out.contains("commit: trans/missing not exist"), r.out);
    }

    @Test
    void remoteModeMirrorsTheFileService() throws Exception {
        // In remote mode mkdir creates the directory both in the store and under the local root;
        // commit then copies the local file into the store, and ls lists it.
        Run r = hfsCmd(false, "mkdir", "trans/r");
        assertEquals(0, r.code, r.out + r.err);
        assertTrue(Files.isDirectory(tmp.resolve("store/trans/r")));
        assertTrue(Files.isDirectory(root().resolve("trans/r")));
        file("trans/r/up.txt", "data");
        r = hfsCmd(false, "commit", "trans/r");
        assertEquals(0, r.code, r.out + r.err);
        assertEquals("data", Files.readString(tmp.resolve("store/trans/r/up.txt")));
        r = hfsCmd(false, "ls", "trans/r");
        assertEquals(0, r.code, r.out + r.err);
        assertTrue(r.out.contains("up.txt"), r.out);
    }

    @Test
    void renameToOtherDirectoryIsRefused() throws Exception {
        file("trans/a.txt", "x");
        // Moving from trans to ip is refused with exit 1, and the source file stays.
        Run r = hfsCmd("rename", "trans/a.txt", "ip/a.txt");
        assertEquals(1, r.code, r.out + r.err);
        assertTrue(r.out.contains("doesn't support rename to different path"), r.out);
        assertTrue(Files.exists(root().resolve("trans/a.txt")));
    }

    @Test
    void chmodAbove0750IsRejected() throws Exception {
        Path f = file("trans/a.txt", "x");
        String before = PosixFilePermissions.toString(Files.getPosixFilePermissions(f));
        // 777 is above 0750, so the error goes to stderr and the file's mode is unchanged.
        Run r = hfsCmd("chmod", "777", "trans/a.txt");
        assertEquals(1, r.code, r.out + r.err);
        assertTrue(r.err.contains("Mode is not in range"), r.err);
        assertEquals(before, PosixFilePermissions.toString(Files.getPosixFilePermissions(f)));
    }

    @Test
    void lsOfMissingPathFails() throws Exception {
        Run r = hfsCmd("ls", "trans/none");
        // A missing path gives exit status 255, not the 1 used by the other refusals above.
        assertEquals(255, r.code, r.out + r.err);
        assertTrue(r.out.contains("No such file or directory"), r.out);
    }

    @Test
    void parseArgsRejectsBadCommandLines() {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        HFSCmd cmd = new HFSCmd();
        // Redirecting out captures the messages; each of the four bad command lines (unknown
        // command, unknown option, command with no path, no arguments) prints one line.
        cmd.out = new PrintStream(buf, true);
        assertFalse(cmd.parseArgs(new String[] {"cat", "trans"}));
        assertFalse(cmd.parseArgs(new String[] {"-x", "ls"}));
        assertFalse(cmd.parseArgs(new String[] {"ls"}));
        assertFalse(cmd.parseArgs(new String[0]));
        assertEquals(String.join(System.lineSeparator(), "HFSCmd: invalid command: 'cat'",
            "HFSCmd: invalid option -- 'x'", "HFSCmd: missing HFS Path", "HFSCmd: missing operand", ""),
            buf.toString());
    }

    @Test
    void modeStringFollowsPermissionBits() {
        // Octal 0750 maps to rwx, r-x and ---, with a d prefix for a directory and - for a file.
        assertEquals("drwxr-x---", HFSCmd.getModePrintStr(true, 0750));
        assertEquals("-rw-r--r--", HFSCmd.getModePrintStr(false, 0644));
    }

    @Test
    void pathNormalizeDropsDotsAndEmptySegments() {
        // Empty segments and "." are dropped and ".." removes b, giving a/c; a leading ".." has
        // nothing to remove and is dropped; a blank path becomes empty.
        assertEquals("a/c", HFSUtil.hfsPathNormalize("//a/./b/../c//"));
        assertEquals("a", HFSUtil.hfsPathNormalize("../a"));
        assertEquals("", HFSUtil.hfsPathNormalize("  "));
    }

    @Test
    void cloudSopExClientInitsWithNoTrackerFound() {
        HFSClientConfig cfg = new HFSClientConfig();
        cfg.loadConfig(Collections.singletonMap("clientType", "CloudSOPEx"));
        HFSClientCloudSOPEx client = new HFSClientCloudSOPEx();
        // init returns 0 even though no tracker is found.
        assertEquals(0, client.init(cfg));
        assertFalse(client.isTrackerDetected());
    }

    @Test
    void unknownClientTypeIsRejected() {
        HFSClientConfig cfg = new HFSClientConfig();
        // Only the exact clientType values the config knows are accepted; this one is rejected
        // with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
            () -> cfg.loadConfig(Collections.singletonMap("clientType", "cloudsop")));
    }
}
