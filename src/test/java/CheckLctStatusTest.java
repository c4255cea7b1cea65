/*
 * Runs the CheckLctStatus main class in separate JVMs, one per scenario, and checks each run's
 * exit code, its captured output and, in one case, the status file it rewrote. startAll launches
 * all five children before any test runs and keeps each Process in RUNS under its scenario name.
 * Each test then blocks on its own child and reads the out.txt that run wrote, so the tests need
 * startAll first but may run in any order.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * CheckLctStatus run as its own JVM (it calls System.exit) with U2000_DATA_ROOT pointing at a temp
 * data root holding bin/st.ini. Each run sleeps 5 s first, so all cases are started together.
 */
class CheckLctStatusTest {

    @TempDir
    static Path tmp;

    private static final Map<String, Process> RUNS = new HashMap<>();

    private static void start(String name, String stIni) throws IOException {
        Path dataRoot = tmp.resolve(name);
        Files.createDirectories(dataRoot.resolve("bin"));
        if (stIni != null) {
            // ISO-8859-1 is the encoding Properties.load(InputStream) reads, so the child and the
            // test see the same text.
            Files.write(dataRoot.resolve("bin/st.ini"), stIni.getBytes(StandardCharsets.ISO_8859_1));
        }
        // The child uses this JVM's own java binary and class path, so it finds the CheckLctStatus
        // class compiled with the tests.
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin"
            + File.separator + "java", "-cp", System.getProperty("java.class.path"), "CheckLctStatus")
            .redirectErrorStream(true).redirectOutput(dataRoot.resolve("out.txt").toFile());
        // The variable is set only in the child's environment and leaves the test JVM unchanged.
        pb.environment().put("U2000_DATA_ROOT", dataRoot.toString());
        RUNS.put(name, pb.start());
    }

    @BeforeAll
    static void startAll() throws IOException {
        start("absent", null);
        start("started", "start=1\ntime=0\n");
        // Expected to exit 0 and write time back as 10000, which is 5000 plus the five-second
        // wait.
        start("waiting", "start=0\ntime=5000\n");
        // 180000 ms is three minutes; this run is expected to exit 1.
        start("timedOut", "start=0\ntime=180000\n");
        // With no time key, the run is expected to exit 1 and print a NumberFormatException.
        start("noTime", "start=0\n");
    }

    private static int exitCode(String name) throws InterruptedException {
        // waitFor returns the same exit value on every call, so a test may call it more than once.
        return RUNS.get(name).waitFor();
    }

    private static String output(String name) throws IOException {
        // Holds stderr as well, because redirectErrorStream merged it into stdout.
        return new String(Files.readAllBytes(tmp.resolve(name + "/out.txt")), StandardCharsets.UTF_8);
    }

    @Test
    void missingStatusFileExits1() throws Exception {
        assertEquals(1, exitCode("absent"));
        assertEquals("", output("absent"));
    }

    @Test
    void startedExits1() throws Exception {
        assertEquals(1, exitCode("started"));
        assertEquals("", output("started"));
    }

    @Test
    void notStartedKeepsWaitingAndAddsFiveSeconds() throws Exception {
        assertEquals(0, exitCode("waiting"));
        Properties p = new Properties();
        // Read only after exitCode has waited, so the child has finished writing the file.
        try (InputStream in = Files.newInputStream(tmp.resolve("waiting/bin/st.ini"))) {
            p.load(in);
        }
        assertEquals("10000", p.getProperty("time"));
        assertEquals("0", p.getProperty("start"));
    }

    @Test
    void threeMinutesWaitedExits1() throws Exception {
        assertEquals(1, exitCode("timedOut"));
        assertEquals("", output("timedOut"));
    }

    @Test
    void unreadableTimeExits1() throws Exception {
        assertEquals(1, exitCode("noTime"));
        // The output is passed as the failure message so a failing run shows what it printed.
        assertTrue(output("noTime").contains("NumberFormatException"), output("noTime"));
    }
}
