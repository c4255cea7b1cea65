package com.huawei.trans.ptn.vmtperformance;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.ptn.vmtperformance.service.IGetCurPfmService;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The PTN performance activator in the start publishes the performance services to the other parts.
 */
class ActivatorTest {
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
    void currentPerformanceServiceIsPublished() {
        assertNotNull(TEServiceManager.getInstance().getService(IGetCurPfmService.class.getName()));
    }
}
