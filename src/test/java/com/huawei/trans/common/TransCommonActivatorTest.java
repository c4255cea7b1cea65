package com.huawei.trans.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.IErrorCodeService;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The trans common activator in the start registers the error-code service, which gives an error code
 * the text of the error resource file of the language (en_US/qat/errorcode.xml under the shared resource folder,
 * <_APP_SHARE_DIR>/etc/oss_cfg/nemgr/v8common/plugins/com.huawei.vmf.res/vmf/res).
 */
class TransCommonActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final int INVALID_IP = 1107498872;

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        Path qat = Files.createDirectories(dir.resolve(
            "home/data/etc/oss_cfg/nemgr/v8common/plugins/com.huawei.vmf.res/vmf/res/en_US/qat"));
        Files.writeString(qat.resolve("errorcode.xml"),
            "<resource><item name=\"" + INVALID_IP + "\">The IP address is invalid.</item></resource>");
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
    void errorCodeIsTranslatedByItsResourceFile() {
        IErrorCodeService service =
            (IErrorCodeService) TEServiceManager.getInstance().getService(IErrorCodeService.class.getName());
        assertEquals("The IP address is invalid.", service.getErrCodeRes(INVALID_IP));
        // success has no text; a code the file does not name has none either
        assertEquals("", service.getErrCodeRes(0));
        assertNull(service.getErrCodeRes(INVALID_IP + 1));
    }
}
