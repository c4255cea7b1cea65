/*
 * Runs FileAlterMonitor on a JUnit temporary directory and checks what its handlers receive. Each
 * handler from the helper pairs a file filter with a queue that its process consumer fills with
 * every AlterationResult it gets, so the test thread can wait on the queue for reports the monitor
 * delivers while it runs. One test shows created files reaching each handler whose filter accepts
 * them; the other shows that a running monitor cannot be started again. The monitor is stopped in
 * a finally block, so it stops even when an assertion fails.
 */
package com.huawei.baize.monitor.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.huawei.baize.monitor.file.model.AlterationResult;
import com.huawei.baize.monitor.file.model.AlterationType;
import com.huawei.baize.monitor.file.model.MonitorConf;
import com.huawei.baize.task.base.BaizeTaskException;

import java.io.FileFilter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileAlterMonitorTest {
    @TempDir
    Path dir;

    private static AlterationHandler handler(FileFilter filter, BlockingQueue<AlterationResult> results) {
        return new AlterationHandler() {
            @Override
            public FileFilter filter() {
                return filter;
            }

            @Override
            public Consumer<AlterationResult> process() {
                return results::add;
            }
        };
    }

    @Test
    void reportsCreatedFilesToMatchingHandlers() throws Exception {
        BlockingQueue<AlterationResult> all = new LinkedBlockingQueue<>();
        BlockingQueue<AlterationResult> xmlOnly = new LinkedBlockingQueue<>();
        // The first handler accepts every file and the second only names ending in .xml, so the
        // same creations are reported in two filtered views.
        MonitorConf conf = new MonitorConf().setLocalMonitorPath(dir).setInterval(20)
            .setHandlers(Arrays.asList(handler(file -> true, all),
                handler(file -> file.getName().endsWith(".xml"), xmlOnly)));
        FileAlterMonitor monitor = new FileAlterMonitor(conf);
        monitor.startMonitor();
        try {
            Path txt = Files.write(dir.resolve("a.txt"), new byte[] {1});
            Path xml = Files.write(dir.resolve("b.xml"), new byte[] {1});

            // The two files may land in one or two polling cycles.
            Set<String> created = new TreeSet<>();
            long deadline = System.currentTimeMillis() + 5000;
            // Results are gathered until both paths are seen or 5 seconds pass; the short 100 ms
            // poll lets the loop check its deadline often.
            while (created.size() < 2 && System.currentTimeMillis() < deadline) {
                AlterationResult res = all.poll(100, TimeUnit.MILLISECONDS);
                if (res != null) {
                    // A result without FILE_CREATE entries adds nothing to the set.
                    created.addAll(res.getMap().getOrDefault(AlterationType.FILE_CREATE, Collections.emptyList()));
                }
            }
            assertEquals(new TreeSet<>(Arrays.asList(txt.toString(), xml.toString())), created);

            AlterationResult xmlRes = xmlOnly.poll(5, TimeUnit.SECONDS);
            assertNotNull(xmlRes);
            // The .xml handler's result holds b.xml alone, so a.txt was filtered out for that
            // handler.
            assertEquals(Collections.singletonList(xml.toString()), xmlRes.getMap().get(AlterationType.FILE_CREATE));
        } finally {
            monitor.stopMonitor(1, TimeUnit.SECONDS);
        }
    }

    @Test
    void secondStartFails() throws Exception {
        FileAlterMonitor monitor = new FileAlterMonitor(new MonitorConf().setLocalMonitorPath(dir)
            .setHandlers(Collections.singletonList(handler(file -> true, new LinkedBlockingQueue<>()))));
        monitor.startMonitor();
        try {
            assertThrows(BaizeTaskException.class, monitor::startMonitor);
        } finally {
            monitor.stopMonitor(1, TimeUnit.SECONDS);
        }
    }
}
