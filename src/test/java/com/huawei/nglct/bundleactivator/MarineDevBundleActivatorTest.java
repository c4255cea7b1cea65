package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.nglct.nemgr.device.marine.ngwdm.functionadapterimpl.TENGWDMPrbsTestAdapter;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEPrbsTestIF;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;

/**
 * The marine device bundle in the started program (V8 status, stand-alone): its activator publishes its file
 * registerer, which knows the files of its bundle, and its PRBS test function interface under its bundle's name.
 */
class MarineDevBundleActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    @TempDir
    Path dir;

    @Test
    void filesAndFunctionInterfaceOfTheBundleAreFound() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        HttpServer controller = MainControllerStandIn.start();
        Main main = Main.start(settings);
        try {
            BundleContext context = main.getFramework().getBundleContext();
            IFileRegisterer registerer = context.getServiceReferences(IFileRegisterer.class, null).stream()
                .map(context::getService).filter(MarineDevBundleActivator.class::isInstance).findFirst().orElseThrow();
            assertTrue(registerer.containsResFile("/nemgr/conf/ehcache-otncore-sig-3.5.0.xml"));
            assertTrue(TENEFuntionAdapterMgr.getInstance().findFunctionInterface(context.getBundle().getSymbolicName(),
                TEPrbsTestIF.class.getName()) instanceof TENGWDMPrbsTestAdapter);
        } finally {
            main.stop();
            controller.stop(0);
            for (String name : SETTINGS) {
                System.clearProperty(name);
            }
        }
    }
}
