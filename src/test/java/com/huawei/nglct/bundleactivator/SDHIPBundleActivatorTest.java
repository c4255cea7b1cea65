package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.nglct.nemgr.ip.sdh.TESDHIPFileProvider;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.xml.IFileProvider;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;

/**
 * The SDH IP bundle in the started program: its activator publishes its file provider (the bundles that 060's
 * resource lookup searches) and its file registerer.
 */
class SDHIPBundleActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
    }

    @AfterAll
    static void stop() {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    @Test
    void activatorPublishesItsFileProviderAndRegisterer() throws Exception {
        BundleContext context = main.getFramework().getBundleContext();
        assertTrue(context.getServiceReferences(IFileProvider.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof TESDHIPFileProvider));
        assertTrue(context.getServiceReferences(IFileRegisterer.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof SDHIPBundleActivator));
    }
}
