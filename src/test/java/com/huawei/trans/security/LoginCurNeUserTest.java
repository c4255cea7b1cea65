package com.huawei.trans.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.nesecurity.AsnBulkRequest;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.INetconfClientFactory;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import com.huawei.vmf.netconf.transport.SSH;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * In the stand-alone deployment (in the integrated one 088_trans's TECommMgrTask takes the command) SecurityTask
 * logs the current user in to each NE by trying its NETCONF connection: NE 7 and NE 8 are the NETCONF device
 * stand-in over SSH, and the device refuses NE 8's password.
 */
class LoginCurNeUserTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port", "CIPHER_KEY_DIR"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2254, (char) 1);

    private static final int LOGIN_CUR_NE_USER = 2117634;

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    private static NetconfDevice device;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        System.setProperty("ds.AllowSystemExit", "true");
        device = NetconfDevice.start("netconf", "Dev1ce-pass");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        // the device service (a later part's) has no cached NE: the NEs are read from the database
        main.getApplicationContext().registerBean("deviceServiceBean", IDeviceService.class,
            () -> (IDeviceService) Proxy.newProxyInstance(IDeviceService.class.getClassLoader(),
                new Class<?>[] {IDeviceService.class},
                (proxy, method, args) -> "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : null));
        // in place of the program's NETCONF client factory (079_trans's, EQX by device id)
        main.getApplicationContext().registerBean("abstractNetconfClientFactoryBean", INetconfClientFactory.class,
            () -> (INetconfClientFactory<?>) Proxy.newProxyInstance(INetconfClientFactory.class.getClassLoader(),
                new Class<?>[] {INetconfClientFactory.class}, (proxy, method, args) -> {
                    if (!"testConnective".equals(method.getName())) {
                        return "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : null;
                    }
                    NetconfAccessInfo ne = (NetconfAccessInfo) args[0];
                    CommunicateArg ssh = new CommunicateArg(ne.getDevIp(), "netconf", PlatformCipherTool.encrypt(
                        (ne.getDevId() == 8 ? "wrong" : "Dev1ce-pass").getBytes(StandardCharsets.UTF_8)),
                        device.getPort());
                    ssh.setProtocol(SSH.class.getName());
                    return NetconfClientCommonFactory.testConnective(new NetconfAccessInfo(ssh));
                }));
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            sql.executeUpdate("delete from T_DevSysInfo where devID in (7, 8)");
            sql.executeUpdate("insert into T_DevSysInfo (devID, devPhyID, devName, devIP, devTypeID, devVersionID,"
                + " devProductName, devProductVersion, operStatus) values"
                + " (7, 9007, 'ne-north', '127.0.0.1', 1992, 0, 'OSN 1800', 'V100R019C00', 1),"
                + " (8, 9008, 'ne-south', '127.0.0.1', 1992, 0, 'OSN 1800', 'V100R019C00', 1)");
        }
    }

    @AfterAll
    static void stop() throws Exception {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        device.close();
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    @Test
    void loginToEachNeTriesItsNetconfConnection() {
        AsnBulkRequest req = new AsnBulkRequest();
        req.userId = BigInteger.ONE;
        req.neIdList.add(BigInteger.valueOf(7));
        req.neIdList.add(BigInteger.valueOf(8));
        AsnBulkReturn rsp = new AsnBulkReturn();
        MSGHead head = MSGHeadBuilder.buildMSGHead(LOGIN_CUR_NE_USER, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
        AsnOneReturn seven = rsp.get(0);
        assertEquals(7, seven.id.intValue());
        assertTrue(seven.ret.isSuccess);
        AsnOneReturn eight = rsp.get(1);
        assertEquals(8, eight.id.intValue());
        assertFalse(eight.ret.isSuccess);
    }
}
