package com.beldatra.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrID;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeVrInfo;
import com.huawei.network.qasn.m_q_inventory_ip_common_op.QAsnGetVrListReq;
import com.huawei.network.qasn.m_q_inventory_ip_common_op.QAsnGetVrListRsp;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;

import com.beldatra.base.framework.Activator;

/**
 * The start with its shipped app settings, as the README's start command runs it: the boot activator and
 * the parts' activators come up, the bus set-up takes the process's commands from the router (MRB path,
 * let in by the shipped auth rules) to the task registered for them (132's VR list, task manager 5 of the
 * shipped taskmgr.xml; a command no task takes gets the servlet's error), and a cluster status posted to the framework's servlet is kept in the database of
 * the shipped DAO settings.
 */
class MainTest {
    private static final int GET_VR_LIST = 0x2AA00D;

    @TempDir
    Path home;

    @Test
    void startsWithTheShippedSettingsAndRunsTheJoinedJobs() throws Exception {
        // Set before the start so that exits stay allowed in the test JVM.
        System.setProperty("ds.AllowSystemExit", "true");
        // The reply registers this process as 1900 with handle 1, the receiver that the posts
        // below address.
        HttpServer controller = MainControllerStandIn.start("{\"iEventID\":1,\"iProcID\":1900,\"iProcHandle\":1,"
            + "\"iHandlerID\":1,\"iModule\":0,\"iPriority\":0}");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", home.toString());
        // Port 0 lets the server pick a free port. getPort returns the port actually bound.
        settings.setProperty("http.port", "0");
        Main main = Main.start(settings);
        try {
            assertTrue(new File(home.toFile(), "var/default.instance").isFile());
            assertTrue(new File(home.toFile(), "app/conf/taskmgr.xml").isFile());
            // The start makes APP_ROOT, as seen through System.getenv, point under the new home.
            assertEquals(home.resolve("app").toString(), System.getenv("APP_ROOT"));
            assertNotNull(Activator.getInstance());
            assertNotNull(main.getFramework().getBundleContext()
                .getServiceReference("com.beldatra.base.framework.Framework"));
            HttpClient http = HttpClient.newHttpClient();
            String base = "http://127.0.0.1:" + main.getPort();
            // A path that no servlet serves gets 404.
            assertEquals(404, http.send(HttpRequest.newBuilder(URI.create(base + "/none")).build(),
                HttpResponse.BodyHandlers.ofString()).statusCode());

            VirtualRouter vr = new VirtualRouter();
            vr.setDevID(1900);
            vr.setVrID(7);
            vr.setVrName("vpn-a");
            // The virtual router is stored before the query so the list has exactly one entry to
            // return.
            merge(vr, true);
            QAsnGetVrListReq req = new QAsnGetVrListReq();
            QAsnNeIDAndVrID ne = new QAsnNeIDAndVrID();
            // Only NE 1900 is asked for, matching the stored router's device.
            ne.iNeID = 1900;
            req.lstNeIDAndVrID.add(ne);
            FStruEncoder enc = new FStruEncoder();
            req.serialize(enc);
            HttpResponse<byte[]> reply = post(http, base, GET_VR_LIST, enc.toByteArray());
            assertEquals(200, reply.statusCode());
            // X-Result 0 marks a command the task handled.
            assertEquals("0", reply.headers().firstValue("X-Result").orElse(null));
            QAsnGetVrListRsp rsp = new QAsnGetVrListRsp();
            rsp.deserialize(new FStruDecoder(reply.body()));
            // The row is deleted before the checks, so a failing assertion does not leave it
            // behind.
            merge(vr, false);
            // a command no task of the process takes gets the servlet's error
            assertEquals(501, post(http, base, 0x7FFF0001, new byte[0]).statusCode());
            assertEquals(1, rsp.lstNeVrInfo.size());
            assertEquals(1, ((QAsnNeVrInfo) rsp.lstNeVrInfo.get(0)).lstVrInfo.size());

            HttpResponse<String> status = http.send(HttpRequest.newBuilder(URI.create(base + "/clusterstatus"))
                .POST(HttpRequest.BodyPublishers.ofString("{\"status\":\"active\"}")).build(),
                HttpResponse.BodyHandlers.ofString());
            assertEquals("{\"return-info\":\"success\"}", status.body());
            // Reads the row straight from tempdb on the local MySQL, which the shipped DAO
            // settings are expected to use.
            try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
                "netmgr", "netmgr"); Statement sql = db.createStatement();
                ResultSet rs = sql.executeQuery("select cfgStatus from ClusterStatusInfo")) {
                assertTrue(rs.next());
                assertEquals("active", rs.getString(1));
            }
        } finally {
            main.stop();
            controller.stop(0);
            // Cleared so later tests in this JVM do not pick up this start's settings.
            for (String name : new String[] {"imap.home", "imap.config", "ds.config.home", "ds.AllowSystemExit",
                "roa.rest.host", "roa.rest.port"}) {
                System.clearProperty(name);
            }
        }
        // After stop, the framework is back in RESOLVED.
        assertEquals(Bundle.RESOLVED, main.getFramework().getState());
    }

    /** Posts a command to this process (1900/1) as the bus router forwards it. */
    private static HttpResponse<byte[]> post(HttpClient http, String base, int cmdCode, byte[] body)
        throws Exception {
        // Sender 2101/1 and receiver 1900/1 go in headers, and the encoded request is the body.
        return http.send(HttpRequest.newBuilder(URI.create(base + "/rest/mrb/v1/message"))
            .header("X-Cmd-Code", String.valueOf(cmdCode))
            .header("X-Sender-ProcID", "2101").header("X-Sender-ProcHandle", "1")
            .header("X-Receiver-ProcID", "1900").header("X-Receiver-ProcHandle", "1")
            .POST(HttpRequest.BodyPublishers.ofByteArray(body)).build(), HttpResponse.BodyHandlers.ofByteArray());
    }

    /** Stores or deletes a virtual router as the device sync does, through the framework's DAO. */
    private static void merge(VirtualRouter vr, boolean create) throws Exception {
        Context context = new Context();
        if (create) {
            context.addChangeRecord(VirtualRouter.class).addCreate(vr);
        } else {
            context.addChangeRecord(VirtualRouter.class).addDelete(vr);
        }
        DaoFactory.getInstance().getDefaultVmfDao(context).merge(false, VirtualRouter.class);
    }
}
