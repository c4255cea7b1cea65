package com.huawei.trans.datamgr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.common.nefileoper.NeFileOperAdaperInterface;
import com.huawei.trans.common.nefileoper.NeFileOperAdapterMgr;
import com.huawei.trans.communication.para.service.ITECommuNEService;
import com.huawei.uflight.qxprotocol.QxNEConnectInfo;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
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
 * The data manager's NE file operation over HFCP as its Activator registers it in the started program (type 1, the
 * one a full sync fetches the NE's sync file with): the file is fetched from the Qx NE stand-in by the NE's physical
 * ID; a file the NE lacks gives the NE's error.
 */
class DataMgrActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port"};

    private static final String LOCALHOST = InetAddress.getLoopbackAddress().getHostAddress();

    private static final int NEID = 62;

    private static final int PHYSICAL_NEID = 0x00090062;

    private static final int TCP = 1;

    private static final int OPER_TYPE_HFCP = 1;

    private static final String NE_PATH = "/ofs1/cfg";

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
        // the NE list and NE communication services of the V8 trans instance know the NE; ranked above the others
        DevSysInfo info = new DevSysInfo();
        info.setDevID(NEID);
        info.setDevPhyID(PHYSICAL_NEID);
        info.setDevName("ne-datamgr");
        info.setDevIP(LOCALHOST);
        info.setDevTypeID(1992);
        info.setDevVersionID(0);
        info.setDevProductName("OSN 1800");
        info.setDevProductVersion("V100R019C00");
        TETransNE transNe = new TETransNE(info);
        transNe.setDevEncryptPassword(PlatformCipherTool.encrypt("ne-password".getBytes()).getBytes());
        BundleContext context = FrameworkUtil.getBundle(DataMgrActivatorTest.class).getBundleContext();
        Dictionary<String, Object> ranked = FrameworkUtil.asDictionary(Map.of(Constants.SERVICE_RANKING, 100));
        context.registerService(INEListService.class.getName(), service(INEListService.class,
            (method, args) -> "getNEByPhyID".equals(method) && PHYSICAL_NEID == (Integer) args[0] ? transNe : null),
            ranked);
        context.registerService(ITECommuNEService.class.getName(),
            service(ITECommuNEService.class, (method, args) -> null), ranked);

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
    void theNesSyncFileIsFetchedOverHfcp() throws Exception {
        byte[] content = new byte[1500];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (i * 3);
        }
        // the NE holds the file (put there over HFCP)
        String sent = Files.createDirectories(dir.resolve("ne")) + File.separator;
        Files.write(Path.of(sent, "SYNC_DEV62.zip"), content);
        assertEquals(0, TEHFCPFileUtil.sendFileToNE(LOCALHOST, PHYSICAL_NEID, NE_PATH, sent, "SYNC_DEV62.zip"));

        NeFileOperAdaperInterface hfcp = NeFileOperAdapterMgr.getInstance().findInterface(OPER_TYPE_HFCP);
        String local = dir.resolve("sync") + File.separator;
        assertEquals(0, hfcp.getFileFromNe(0, PHYSICAL_NEID, NE_PATH, local, "SYNC_DEV62.zip"));
        assertArrayEquals(content, Files.readAllBytes(Path.of(local, "SYNC_DEV62.zip")));
    }

    @Test
    void aFileTheNeLacksGivesTheNesError() {
        NeFileOperAdaperInterface hfcp = NeFileOperAdapterMgr.getInstance().findInterface(OPER_TYPE_HFCP);
        String local = dir.resolve("missing") + File.separator;
        assertEquals(QxNe.HFCP_NO_FILE, hfcp.getFileFromNe(0, PHYSICAL_NEID, NE_PATH, local, "absent.zip"));
        assertFalse(Files.exists(Path.of(local, "absent.zip")));
    }
}
