package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;

/**
 * The NG-WDM device bundle in the started program (V8 status, stand-alone): its activator starts and publishes its
 * file registerer.
 */
class NGWDMDevBundleActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    @TempDir
    Path dir;

    @Test
    void activatorPublishesItsFileRegisterer() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        HttpServer controller = MainControllerStandIn.start();
        Main main = Main.start(settings);
        try {
            BundleContext context = main.getFramework().getBundleContext();
            assertTrue(context.getServiceReferences(IFileRegisterer.class, null).stream()
                .anyMatch(ref -> context.getService(ref) instanceof NGWDMDevBundleActivator));
        } finally {
            main.stop();
            controller.stop(0);
            for (String name : SETTINGS) {
                System.clearProperty(name);
            }
        }
    }
}
