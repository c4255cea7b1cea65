package com.beldatra.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;

import com.beldatra.base.framework.Activator;

class MainTest {
    @TempDir
    Path home;

    @Test
    void startsTheBootActivatorAndStopsCleanly() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", home.toString());
        settings.setProperty("http.port", "0");
        Main main = Main.start(settings);
        try {
            assertTrue(new File(home.toFile(), "var/default.instance").isFile());
            assertNotNull(Activator.getInstance());
            assertNotNull(main.getFramework().getBundleContext()
                .getServiceReference("com.beldatra.base.framework.Framework"));
            assertNotNull(main.getApplicationContext().getBean("com.huawei.weblct.refactorframe.Activator"));
            assertNotNull(main.getApplicationContext().getBean("com.huawei.trans.bundleactivator.AsnBundleActivator"));
            assertNotNull(main.getApplicationContext().getBean("com.huawei.nglct.bundleactivator.AsnBundleActivator"));
            HttpResponse<String> response = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + main.getPort() + "/none")).build(),
                HttpResponse.BodyHandlers.ofString());
            assertEquals(404, response.statusCode());
        } finally {
            main.stop();
            for (String name : new String[] {"imap.home", "imap.config", "ds.config.home"}) {
                System.clearProperty(name);
            }
        }
        assertEquals(Bundle.RESOLVED, main.getFramework().getState());
    }
}
