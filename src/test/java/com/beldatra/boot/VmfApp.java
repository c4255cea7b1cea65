package com.beldatra.boot;

import com.huawei.core.util.common.TEClassUtil;
import com.huawei.nglct.bundleactivator.Tl1NeCommonActivator;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.IntStream;
import java.util.stream.Stream;

/**
 * nemgr_vmf (process 1900) started once in a test JVM, as its tests use it: beside the main controller stand-in and the
 * process's internal router stand-in, its home, the platform's cipher keys (CIPHER_KEY_DIR) and the stand-ins' keys
 * in a folder of the JVM, the databases written into the app conf file as the install writes them
 * ({@link AppInstall#databases}). Before the start, the NE manager's records of every device the tests use, which the
 * start's device service loads once, and no sync record of an earlier run; the main controller holds the event
 * subscriptions the tests take; the home holds the files that the parts read once at the start (the parts' jar,
 * {@link #JAR}, and the shared error texts, {@link #FILES}). The test classes of surefire's nemgr_vmf group (pom.xml)
 * run in one JVM and share it; the JVM's end stops it.
 */
public final class VmfApp {
    /**
     * The main controller's event subscriptions: the start's process (1900/1) takes event 1; the tests' client
     * (2251/1), with handler 9, the TP-OAM on-demand tests' reports (TpoamOnDemandTaskTest).
     */
    private static final String[] SUBSCRIPTIONS = Stream.concat(Stream.of(subscription(1, 1900, 1)),
        IntStream.of(11536339, 69871, 69872, 69875, 69874).mapToObj(event -> subscription(event, 2251, 9)))
        .toArray(String[]::new);

    /**
     * The files of the parts' jar, {@code <APP_ROOT>/weblct/plugins/<name of the parts' class directory>.jar}, whose
     * files the device bundles' activators register at the start: one of each bundle that the tests look up
     * (RTNDevBundleActivatorTest, SDHDevBundleActivatorTest, WDMDevBundleActivatorTest, PTNDevBundleActivatorTest,
     * Tl1NeCommonActivatorTest, with a class file of the jar, which the TL1 NE common activator leaves out).
     */
    private static final Map<String, String> JAR = Map.of("nemgr/device/rtn/ne_95/conf/versionrelation.xml",
        "<versionrelation/>", "nemgr/device/sdh/conf/ne.xml", "<ne/>", "nemgr/device/wdm/conf/ne.xml", "<ne/>",
        "nemgr/device/ptn/conf/ne.xml", "<ne/>", "nemgr/tl1necommon/conf/tl1describ.xml", "<TL1Definitions/>",
        "com/huawei/nglct/bundleactivator/Tl1NeCommonActivator.class", "<TL1Definitions/>");

    /**
     * The files of the home that the parts read once: the error resource file of the language under the shared
     * resource folder (the error code TransCommonActivatorTest has translated).
     */
    private static final Map<String, String> FILES = Map.of(
        "data/etc/oss_cfg/nemgr/v8common/plugins/com.huawei.vmf.res/vmf/res/en_US/qat/errorcode.xml",
        "<resource><item name=\"1107498872\">The IP address is invalid.</item></resource>");

    /**
     * Set only once Main.start has returned. A failed start leaves it null, so the next call
     * starts again.
     */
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
        // Synchronized and checked, so all classes of the group share one start.
        if (app == null) {
            Path dir = Files.createTempDirectory("nemgr_vmf");
            System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
            System.setProperty("ds.AllowSystemExit", "true");
            // Devices are recorded before Main.start, since the device service loads them only
            // once.
            recordDevices();
            // the sync records an earlier run left: the start would sync their NEs
            try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false", "netmgr",
                "netmgr"); Statement sql = db.createStatement()) {
                sql.executeUpdate("delete from DataSyncSNNode");
            }
            // the platform's window of 125's timed full sync (0 h to its morningTimeEnd, 6 h unless set): none, so the
            // timer syncs no test device between the tests' own syncs whatever the time of day
            MainControllerStandIn.USER_CFG.put("NEMGR_VMF/morningTimeEnd", "0");
            // The jar and files go into the home before the start, because the parts read them
            // only then.
            home(dir.resolve("home"));
            Properties settings = Main.settings();
            settings.setProperty("imap.home", dir.resolve("home").toString());
            settings.setProperty("http.port", "0");
            HttpServer controller = MainControllerStandIn.start(SUBSCRIPTIONS);
            HttpsServer router = InternalRouterStandIn.start(dir, "nemgr_vmf");
            AppInstall.databases();
            app = new VmfApp(dir, Main.start(settings), controller, router);
        }
        return app;
    }

    /**
     * The devices of the tests, of the stand-in type unless another is given: ID and address, a device an address of
     * those the tests' NETCONF device stand-ins answer at (the app keeps a device's NETCONF session arguments by its
     * address); the devices without mediation data of their type (a PE8000, an OSN1800) and an NE40E and a PTN 7900
     * (MediationTest). The gateway NE of NEIPResLockerFactoryTest is 7041, VmtDataProcessFactoryTest's device 146 and
     * InventoryRestTest's 147; no device is 145 (DeviceMgrIntegrationTest).
     */
    private static void recordDevices() {
        // Each of these devices gets an address of its own, e.g. 7 gets 127.0.0.7.
        for (int id : new int[] {7, 98, 130}) {
            VmfDevice.record(id, "127.0.0." + id);
        }
        // Devices 1 and 7041 share 127.0.0.1. Since the app keeps NETCONF session arguments by
        // address, they share them too.
        for (int id : new int[] {1, 7041}) {
            VmfDevice.record(id, "127.0.0.1");
        }
        VmfDevice.record(10063, "127.0.0.63");
        for (int id : new int[] {2, 8, 99, 147, 10064}) {
            VmfDevice.record(id, "127.0.0.2");
        }
        for (int id : new int[] {101, 103, 104, 106}) {
            VmfDevice.record(id, "127.0.2." + id);
        }
        VmfDevice.record(146, "127.0.1.146");
        VmfDevice.record(27, "10.0.0.7");
        VmfDevice.record(3, "127.0.0.3", 1800, "OSN1800", "V100R001C00");
        VmfDevice.record(42, "127.0.4.2", 40, "NE40E", "V800R005C00");
        VmfDevice.record(44, "127.0.4.4", 7900, "PTN 7900", "V100R006C00");
        VmfDevice.record(82, "127.0.0.2", 8000, "PE8000", "V100R001C00");
    }

    /** Writes the parts' jar ({@link #JAR}) and the files ({@link #FILES}) into the home. */
    private static void home(Path home) throws IOException {
        Path plugins = Files.createDirectories(home.resolve("app/weblct/plugins"));
        // the parts of the build share one class directory, whose name the jar has
        String name = TEClassUtil.getJarNameOfClass(Tl1NeCommonActivator.class);
        // The jar's name comes from the class directory of Tl1NeCommonActivator, so it matches the
        // name under which the parts look for their files.
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(plugins.resolve(name + ".jar")))) {
            // a jar's folders are entries of it too
            out.putNextEntry(new JarEntry("nemgr/"));
            // Each value is written as that entry's whole content, in UTF-8.
            for (Map.Entry<String, String> file : JAR.entrySet()) {
                out.putNextEntry(new JarEntry(file.getKey()));
                out.write(file.getValue().getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        for (Map.Entry<String, String> file : FILES.entrySet()) {
            Path path = home.resolve(file.getKey());
            // Creates any missing parent folders, so each file can sit at any depth under the
            // home.
            Files.createDirectories(path.getParent());
            Files.writeString(path, file.getValue());
        }
    }

    /**
     * Only the event, process and handler vary. subscription(1, 1900, 1) gives
     * {"iEventID":1,"iProcID":1900,"iProcHandle":1,"iHandlerID":1,"iModule":0,"iPriority":0}.
     */
    private static String subscription(int event, int process, int handler) {
        return "{\"iEventID\":" + event + ",\"iProcID\":" + process + ",\"iProcHandle\":1,\"iHandlerID\":" + handler
            + ",\"iModule\":0,\"iPriority\":0}";
    }
}
