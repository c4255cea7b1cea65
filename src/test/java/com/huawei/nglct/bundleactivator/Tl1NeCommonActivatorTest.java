package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.util.string.IFileRegisterer;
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
 * The TL1 NE common activator in the start registers its jar package and, as an IFileRegisterer, the files of
 * that jar (<APP_ROOT>/weblct/plugins/<name of the jar or class directory of the part>.jar) by the paths
 * TEResourceManager asks with: those under the jar's top folders, not its class folders.
 */
class Tl1NeCommonActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final String DESCRIPTION = "nemgr/tl1necommon/conf/tl1describ.xml";

    private static final String CLASS_FILE = "com/huawei/nglct/bundleactivator/Tl1NeCommonActivator.class";

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        // the part's jar in the home the start's APP_ROOT names
        Path plugins = Files.createDirectories(dir.resolve("home/app/weblct/plugins"));
        String name = TEClassUtil.getJarNameOfClass(Tl1NeCommonActivator.class);
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(plugins.resolve(name + ".jar")))) {
            // a jar's folders are entries of it too
            out.putNextEntry(new JarEntry("nemgr/"));
            for (String entry : new String[] {DESCRIPTION, CLASS_FILE}) {
                out.putNextEntry(new JarEntry(entry));
                out.write("<TL1Definitions/>".getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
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
    void filesOfThePartsJarAreRegistered() {
        IFileRegisterer registerer = (IFileRegisterer) TEServiceManager.getInstance()
            .getServices(IFileRegisterer.class.getName()).stream()
            .filter(Tl1NeCommonActivator.class::isInstance).findFirst().orElseThrow();
        assertTrue(registerer.containsResFile("/" + DESCRIPTION));
        assertFalse(registerer.containsResFile("/" + CLASS_FILE));
        assertFalse(registerer.containsResFile("/nemgr/tl1necommon/conf/none.xml"));
    }
}
