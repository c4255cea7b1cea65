package com.beldatra.boot;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * nemgr_vmf (process 1900) started once in a test JVM, as its tests use it: beside the main controller stand-in and the
 * process's internal router stand-in, its home, the platform's cipher keys (CIPHER_KEY_DIR) and the stand-ins' keys
 * in a folder of the JVM, after the NE manager's records of the devices the tests use ({@link VmfDevice#DEVICES}),
 * which the start's device service loads. The test classes of surefire's nemgr_vmf group (pom.xml) run in one JVM
 * and share it; the JVM's end stops it.
 */
public final class VmfApp {
    private static VmfApp app;

    public final Path dir;

    public final Main main;

    public final HttpServer controller;

    public final HttpsServer router;

    private VmfApp(Path dir, Main main, HttpServer controller, HttpsServer router) {
        this.dir = dir;
        this.main = main;
        this.controller = controller;
        this.router = router;
    }

    /** The running app, started on the first call. */
    public static synchronized VmfApp start() throws Exception {
        if (app == null) {
            Path dir = Files.createTempDirectory("nemgr_vmf");
            System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
            System.setProperty("ds.AllowSystemExit", "true");
            VmfDevice.recordAll();
            Properties settings = Main.settings();
            settings.setProperty("imap.home", dir.resolve("home").toString());
            settings.setProperty("http.port", "0");
            HttpServer controller = MainControllerStandIn.start();
            HttpsServer router = InternalRouterStandIn.start(dir, "nemgr_vmf");
            app = new VmfApp(dir, Main.start(settings), controller, router);
        }
        return app;
    }
}
