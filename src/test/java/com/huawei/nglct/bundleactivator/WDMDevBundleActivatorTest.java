package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.nemgr.device.wdm.functionadapterimpl.TEWDMSpeedModeListAdapter;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSpeedModeListAdapterIF;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The WDM device bundle in the started program (V8 status, stand-alone): its activator registers its jar package and
 * the files of its jar, and its speed-mode function interface under its jar's name.
 */
class WDMDevBundleActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final String FILE = "nemgr/device/wdm/conf/ne.xml";

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        // the part's jar in the home the start's APP_ROOT names
        Path plugins = Files.createDirectories(dir.resolve("home/app/weblct/plugins"));
        String name = TEClassUtil.getJarNameOfClass(WDMDevBundleActivator.class);
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(plugins.resolve(name + ".jar")))) {
            out.putNextEntry(new JarEntry("nemgr/"));
            out.putNextEntry(new JarEntry(FILE));
            out.write("<ne/>".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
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
    void filesOfThePartsJarAreFound() {
        IFileRegisterer registerer = (IFileRegisterer) TEServiceManager.getInstance()
            .getServices(IFileRegisterer.class.getName()).stream()
            .filter(WDMDevBundleActivator.class::isInstance).findFirst().orElseThrow();
        assertTrue(registerer.containsResFile("/" + FILE));
        String url = String.valueOf(TEResourceManager.getURL(FILE));
        assertTrue(url.startsWith("jar:") && url.endsWith(".jar!/" + FILE), url);
    }

    @Test
    void functionInterfaceIsFoundUnderTheJarsName() {
        assertTrue(TENEFuntionAdapterMgr.getInstance().findFunctionInterface(
            TEClassUtil.getJarNameOfClass(WDMDevBundleActivator.class),
            WDMSpeedModeListAdapterIF.class.getName()) instanceof TEWDMSpeedModeListAdapter);
    }
}
