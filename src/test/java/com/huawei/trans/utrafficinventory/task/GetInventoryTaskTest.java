/*
 * Boots the application against a local database seeded with NE 7031 and two of its interfaces,
 * then sends inventory and progress commands over the message bus as a client process and checks
 * the replies and the CSV files they name. send wraps every exchange and fails the test at once if
 * the bus call does not return 0; inventory and progress build the request structures, with all
 * text fields as UTF-8 bytes. Each test uses its own session ID, and each test that reads a CSV
 * deletes it afterwards.
 */
package com.huawei.trans.utrafficinventory.task;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.trans.utrafficinventory.asn.AsnGetInvenResourceDataReq;
import com.huawei.trans.utrafficinventory.asn.AsnGetInvenResourceDataResp;
import com.huawei.trans.utrafficinventory.asn.AsnGetOperProgressReq;
import com.huawei.trans.utrafficinventory.asn.AsnGetOperProgressResp;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Properties;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The traffic inventory part's activator in the start registers the inventory tasks, whose commands come over the
 * message bus: the inventory of a resource class is written as CSV files (the NEs the device manager keeps in
 * T_DevSysInfo, one row each, the requested columns, filtered by one column's value); the progress query reports
 * a finished mission with its files once, then no more. An unknown resource class is refused. The Flex Ethernet
 * interfaces are the NE's interfaces (T_Interface) of the Flex Ethernet interface types, as the device reports them.
 */
class GetInventoryTaskTest {
    /**
     * System property names cleared after all tests, so none carries over into later test classes.
     */
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    /**
     * Sender of every request; SERVER is the receiver.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2258, (char) 1);

    /**
     * Command code of the inventory request; GET_PROGRESS below queries a session's mission.
     */
    private static final int GET_INVENTORY = 2180222;

    private static final int GET_PROGRESS = 2180223;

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
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            // Only this test's rows are removed before being inserted again, so a rerun does not
            // meet its own leftovers and other devices stay in the table.
            sql.executeUpdate("delete from T_DevSysInfo where devID = 7031");
            sql.executeUpdate("insert into T_DevSysInfo (devID, devPhyID, devName, devIP, devTypeID, devVersionID,"
                + " devProductName, devProductVersion, operStatus)"
                + " values (7031, 9031, 'inv-ne', '10.0.0.31', 1992, 0, 'OSN 1800', 'V100R019C00', 1)");
            sql.executeUpdate("delete from T_Interface where devID = 7031");
            // Both rows share the description the interface test filters on; they differ in name,
            // speed and interface type, so the row left out of that CSV is left out by its type.
            sql.executeUpdate("insert into T_Interface (devID, vrID, ifName, ifDescr, ifOperSpeed, iQIfType) values"
                + " (7031, 0, 'FlexE-100G0/1/1', 'inv-if', 10000, 65636),"
                + " (7031, 0, 'GigabitEthernet0/1/0', 'inv-if', 1000, 65551)");
        }
    }

    @AfterAll
    static void stop() {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    /**
     * Module 5 of SERVER takes the command; a non-zero return fails the test before any response
     * field is read, and 30 is passed as the wait for the reply.
     */
    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    /**
     * Request text fields are byte arrays; the tests decode reply fields with the same charset.
     */
    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Default query: rows whose showName is "inv-ne", with three columns that give the CSV header
     * showName,ipAddress,communicationState in this order.
     */
    private static AsnGetInvenResourceDataResp inventory(String session, String resourceClass) {
        return inventory(session, resourceClass, "showName=\"inv-ne\"", "showName", "ipAddress", "communicationState");
    }

    private static AsnGetInvenResourceDataResp inventory(String session, String resourceClass, String filter,
        String... columns) {
        AsnGetInvenResourceDataReq req = new AsnGetInvenResourceDataReq();
        req.iUserID = BigInteger.ONE;
        req.strSessionID = bytes(session);
        req.strVersion = bytes("");
        req.strMocClass = bytes(resourceClass);
        // The row filter has the form column="value", with the value in double quotes.
        req.oFilterInfo.strRowFilter = bytes(filter);
        for (String column : columns) {
            // Columns are added in the order given, and the CSV header follows that order.
            req.oFilterInfo.lstColumnName.add(bytes(column));
        }
        AsnGetInvenResourceDataResp rsp = new AsnGetInvenResourceDataResp();
        send(GET_INVENTORY, req, rsp);
        return rsp;
    }

    private static AsnGetOperProgressResp progress(String session) {
        AsnGetOperProgressReq req = new AsnGetOperProgressReq();
        req.iUserID = BigInteger.ONE;
        // A progress query names the mission by the same user and session ID as the inventory
        // request.
        req.strSessionID = bytes(session);
        AsnGetOperProgressResp rsp = new AsnGetOperProgressResp();
        send(GET_PROGRESS, req, rsp);
        return rsp;
    }

    @Test
    void nesAreWrittenAsCsv() throws Exception {
        AsnGetInvenResourceDataResp rsp = inventory("inv-1", "NE");

        assertEquals(0, rsp.iRstCode.intValue());
        // isFinished of 1 means the reply already names the finished file, so no progress query is
        // needed here.
        assertEquals(1, rsp.isFinished.intValue());
        assertEquals(1, rsp.lstResultFiles.size());
        Path csv = Path.of(new String(rsp.lstResultFiles.get(0), StandardCharsets.UTF_8));
        // The seeded row with operStatus 1 comes out with the communication state CS_AVAILABLE.
        assertEquals(List.of("showName,ipAddress,communicationState", "inv-ne,10.0.0.31,CS_AVAILABLE"),
            Files.readAllLines(csv));
        Files.delete(csv);
    }

    @Test
    void flexEthernetInterfacesAreTheInterfacesOfTheirType() throws Exception {
        // The description filter matches both seeded interfaces; only showName and ifSpeed are
        // asked for.
        AsnGetInvenResourceDataResp rsp = inventory("inv-4", "FlexEthInterface", "description=\"inv-if\"", "showName",
            "ifSpeed");

        assertEquals(0, rsp.iRstCode.intValue());
        assertEquals(1, rsp.lstResultFiles.size());
        Path csv = Path.of(new String(rsp.lstResultFiles.get(0), StandardCharsets.UTF_8));
        assertEquals(List.of("showName,ifSpeed", "FlexE-100G0/1/1,10000"), Files.readAllLines(csv));
        Files.delete(csv);
    }

    @Test
    void progressReportsTheFinishedMissionOnce() throws Exception {
        // The inventory finishes within this call, so the progress query that follows finds the
        // mission done.
        AsnGetInvenResourceDataResp done = inventory("inv-2", "NE");

        AsnGetOperProgressResp rsp = progress("inv-2");
        assertEquals(0, rsp.iRstCode.intValue());
        assertEquals(1, rsp.isFinished.intValue());
        assertEquals(1, rsp.lstResultFiles.size());
        assertEquals(new String(done.lstResultFiles.get(0), StandardCharsets.UTF_8),
            new String(rsp.lstResultFiles.get(0), StandardCharsets.UTF_8));
        Files.delete(Path.of(new String(rsp.lstResultFiles.get(0), StandardCharsets.UTF_8)));
        // A second query for the same session now gets -1: the finished mission is reported only
        // once.
        assertEquals(-1, progress("inv-2").iRstCode.intValue());
    }

    @Test
    void unknownResourceClassIsRefused() {
        AsnGetInvenResourceDataResp rsp = inventory("inv-3", "Nothing");

        // An unknown class gets this non-zero result code and no file at all.
        assertEquals(1107499878, rsp.iRstCode.intValue());
        assertEquals(0, rsp.lstResultFiles.size());
    }
}
