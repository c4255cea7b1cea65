package com.huawei.nglct.neinterface.neadapter.hfcpadapter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;
import com.huawei.uflight.qxprotocol.QxNEConnectInfo;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.communication.para.service.ITECommuNEService;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.lang.reflect.Proxy;
import java.util.Dictionary;
import java.util.Map;
import java.util.Properties;
import java.util.function.BiFunction;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.FrameworkUtil;

/**
 * Files sent to and fetched from an NE over HFCP through 060's HFCP file utilities in the started program (V8
 * status, stand-alone): 060's NE list finds the NE by its physical ID, its Qx link goes to the NE stand-in on this
 * machine, and the HFCP frames travel on that link.
 */
class TEHFCPHandlerTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port"};

    private static final String LOCALHOST = InetAddress.getLoopbackAddress().getHostAddress();

    private static final int NEID = 61;

    private static final int PHYSICAL_NEID = 0x00090061;

    private static final int TCP = 1;

    private static final String NE_PATH = "/ofs1/hwx";

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    private static NeStandIn ne;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        // the NE list and NE communication services of the V8 trans instance (of a later part) know the NE; ranked
        // above any other registered
        DevSysInfo info = new DevSysInfo();
        info.setDevID(NEID);
        info.setDevPhyID(PHYSICAL_NEID);
        info.setDevName("ne-hfcp");
        info.setDevIP(LOCALHOST);
        info.setDevTypeID(1992);
        info.setDevVersionID(0);
        info.setDevProductName("OSN 1800");
        info.setDevProductVersion("V100R019C00");
        TETransNE transNe = new TETransNE(info);
        transNe.setDevEncryptPassword(PlatformCipherTool.encrypt("ne-password".getBytes()).getBytes());
        BundleContext context = FrameworkUtil.getBundle(TEHFCPHandlerTest.class).getBundleContext();
        Dictionary<String, Object> ranked = FrameworkUtil.asDictionary(Map.of(Constants.SERVICE_RANKING, 100));
        context.registerService(INEListService.class.getName(), service(INEListService.class,
            (method, args) -> "getNEByPhyID".equals(method) && PHYSICAL_NEID == (Integer) args[0] ? transNe : null),
            ranked);
        context.registerService(ITECommuNEService.class.getName(),
            service(ITECommuNEService.class, (method, args) -> null), ranked);

        // the NE's Qx link
        ne = new NeStandIn(new QxNe(PHYSICAL_NEID, 0x05010000, "public"));
        TENECommMgr.getInstance().putLogicNEID(PHYSICAL_NEID, NEID);
        QxNEConnectInfo link = new QxNEConnectInfo();
        link.setLogicNeID(NEID);
        link.setPort(ne.getPort());
        link.setIpAddress(LOCALHOST);
        link.setCommType(TCP);
        assertEquals(0, TENECommMgr.getInstance().createConect(link));
    }

    private static Object service(Class<?> type, BiFunction<String, Object[], Object> answer) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (proxy, method, args) -> answer.apply(method.getName(), args));
    }

    @AfterAll
    static void stop() throws Exception {
        if (null != ne) {
            TENECommMgr.getInstance().closeConnect(NEID, ne.getPort(), LOCALHOST, TCP);
            ne.close();
        }
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    @Test
    void aFileSentToTheNeIsFetchedBackTheSame() throws Exception {
        // three data packets of 800 bytes at most
        byte[] content = new byte[2000];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (i * 7);
        }
        String sent = Files.createDirectories(dir.resolve("sent")) + File.separator;
        Files.write(Path.of(sent, "board.cfg"), content);
        assertEquals(0, TEHFCPFileUtil.sendFileToNE(LOCALHOST, PHYSICAL_NEID, NE_PATH, sent, "board.cfg"));

        String fetched = dir.resolve("fetched") + File.separator;
        assertEquals(0, TEHFCPFileUtil.getFileFromNE(LOCALHOST, PHYSICAL_NEID, NE_PATH, fetched, "board.cfg"));
        assertArrayEquals(content, Files.readAllBytes(Path.of(fetched, "board.cfg")));
    }

    @Test
    void aFileTheNeLacksGivesTheNesErrorAndNoLocalFile() {
        String fetched = dir.resolve("missing") + File.separator;
        assertEquals(QxNe.HFCP_NO_FILE,
            TEHFCPFileUtil.getFileFromNE(LOCALHOST, PHYSICAL_NEID, NE_PATH, fetched, "absent.cfg"));
        assertFalse(Files.exists(Path.of(fetched, "absent.cfg")));
    }
}
