package com.huawei.trans.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.beldatra.boot.VmfApp;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;
import com.huawei.trans.util.pnp.IPNPSDClassMgr;
import com.huawei.trans.util.pnp.impl.PNPSDClassMgr;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The trans util activator in the start registers the PNP SD class manager and hands on the NETCONF
 * client factory bean of the start's context. An SD manager made afterwards joins the PNP SD class
 * manager, so a reload of the data (here: the class of a device type and version, from a file) is seen
 * by the loading thread only, until the swap gives it to all.
 */
@Tag("nemgr_vmf")
class TransUtilActivatorTest {
    private static final String KEY = "OSN9800.V100R001";

    @TempDir
    static Path dir;

    private static Path classFile;

    private static VmfApp app;

    /** SD data of the test: device type and version to class name. */
    static class DevClassMgrImpl extends AbstractSDMgrImpl {
        /**
         * Each impl instance holds its own copy, so the old and the reloaded data can exist side
         * by side.
         */
        final Properties classes = new Properties();

        @Override
        public void loadData() {
            try (Reader reader = Files.newBufferedReader(classFile)) {
                classes.load(reader);
            } catch (IOException e) {
                // loadData declares no checked exception, so the read failure is wrapped.
                throw new UncheckedIOException(e);
            }
        }
    }

    static class DevClassMgr extends AbstractSDMgr<DevClassMgrImpl> {
        @Override
        protected AbstractSDMgrImpl createImpl() {
            return new DevClassMgrImpl();
        }

        String classOf(String key) {
            // getImpl decides which impl, old or temporary, the calling thread sees.
            return getImpl().classes.getProperty(key);
        }
    }

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
        classFile = dir.resolve("devclass.properties");
    }

    @Test
    void netconfClientFactoryOfTheContextIsRegistered() {
        assertSame(app.main.getApplicationContext().getBean("abstractNetconfClientFactoryBean"),
            TEServiceManager.getInstance().getService(INetconfClientFactory.class.getName()));
    }

    @Test
    void reloadedClassIsSeenByTheLoadingThreadUntilTheSwap() throws Exception {
        // The manager loads on creation, so the file must be written first.
        Files.writeString(classFile, KEY + "=com.example.OsnBoardA\n");
        DevClassMgr mgr = new DevClassMgr();
        assertEquals("com.example.OsnBoardA", mgr.classOf(KEY));

        Files.writeString(classFile, KEY + "=com.example.OsnBoardB\n");
        PNPSDClassMgr pnp = (PNPSDClassMgr) TEServiceManager.getInstance().getService(IPNPSDClassMgr.class);
        try {
            // Loads the changed file into a temporary instance that only this thread sees.
            pnp.createTmp();
            assertEquals("com.example.OsnBoardB", mgr.classOf(KEY));
            // supplyAsync runs on a pool thread, which still gets the old data.
            assertEquals("com.example.OsnBoardA", CompletableFuture.supplyAsync(() -> mgr.classOf(KEY)).get());

            // After the swap the reloaded data is current for every thread.
            pnp.swapSDMgrInstance();
            assertEquals("com.example.OsnBoardB", CompletableFuture.supplyAsync(() -> mgr.classOf(KEY)).get());
        } finally {
            // the test's SD data leaves the shared app's reloads
            pnp.removeSDMgr(mgr);
        }
    }
}
