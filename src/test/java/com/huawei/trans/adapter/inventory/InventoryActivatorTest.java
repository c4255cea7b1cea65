package com.huawei.trans.adapter.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptList;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetSDHPortInfoReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetSDHPortInfoRsp;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.framework.trapadmin.internal.TrapReceiver;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The trans inventory adapter in the started program (stand-alone): its activator registers InventoryTask with
 * the command dispatcher, its board event handlers and its fault listener (group in faultconfig.properties).
 */
class InventoryActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2252, (char) 1);

    private static final int NEID = 80;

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
        DevSysInfo info = new DevSysInfo();
        info.setDevID(NEID);
        main.getApplicationContext().registerBean("deviceServiceBean", IDeviceService.class,
            () -> (IDeviceService) Proxy.newProxyInstance(IDeviceService.class.getClassLoader(),
                new Class<?>[] {IDeviceService.class}, (proxy, method, args) -> "getDevSysInfo".equals(method.getName())
                    ? info : "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : null));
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
    void sdhPortQueryIsAnsweredByTheInventoryTask() {
        QAsnGetSDHPortInfoReq req = new QAsnGetSDHPortInfoReq();
        req.userID = 1;
        QAsnPortIndex port = new QAsnPortIndex();
        port.neID = NEID;
        port.shelfID = 1;
        port.slotID = 3;
        port.portID = 1;
        req.portIndexList.add(port);
        QAsnGetSDHPortInfoRsp rsp = new QAsnGetSDHPortInfoRsp();
        MSGHead head = MSGHeadBuilder.buildMSGHead(0x280035, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));

        // the port rows hold no port type in this deployment's DAO: no SDH port is found
        assertTrue(rsp.result.isSuccess);
        assertEquals(0, rsp.portInfoList.size());
    }

    @Test
    void boardStatusAlarmReachesTheBoardAlarmListeners() throws Exception {
        CompletableFuture<MapEvent> received = new CompletableFuture<>();
        ((NemgrEventManagerIF) TEServiceManager.getInstance().getService(NemgrEventManagerIF.class))
            .registerSyncEventHandler("com.huawei.trans.adapter.inventory.fault.BOARD_ALARM_BEGIN_EVENT", "test",
                event -> {
                    received.complete((MapEvent) event);
                    return new EventResponse(event, 0);
                });
        AsnForwardFaultRptStrc fault = new AsnForwardFaultRptStrc();
        zero(fault);
        fault.strFdn = ("NE=" + NEID + ",FR=1,S=3").getBytes(StandardCharsets.UTF_8);
        fault.sFaultID = BigInteger.valueOf(119);
        fault.cFaultFlag = BigInteger.ONE;
        AsnForwardFaultRptList faults = new AsnForwardFaultRptList();
        faults.add(fault);
        // the framework's fault command handler: over the bus, 2251 reaches 012's TETransL3vpnTask (last registered)
        new TrapReceiver().receivedFault(faults, null);

        MapEvent event = received.get(30, TimeUnit.SECONDS);
        assertEquals(119, event.getInt("alarmID"));
        TETransBoard board = (TETransBoard) event.getObject(TETransBoard.class.getName());
        assertEquals(NEID, board.getNeid());
        assertEquals(1, board.getSubrackid());
        assertEquals(3, board.getSlotid());
    }

    private static void zero(Object struct) throws IllegalAccessException {
        for (Field field : struct.getClass().getFields()) {
            Object value = field.get(struct);
            if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Optional.class)) {
                continue;
            }
            if (value == null && field.getType() == BigInteger.class) {
                field.set(struct, BigInteger.ZERO);
            } else if (value == null && field.getType() == byte[].class) {
                field.set(struct, new byte[0]);
            } else if (value instanceof BaseFStruct) {
                zero(value);
            }
        }
    }
}
