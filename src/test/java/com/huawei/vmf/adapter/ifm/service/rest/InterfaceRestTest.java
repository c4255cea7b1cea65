package com.huawei.vmf.adapter.ifm.service.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.hibernate.Session;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's REST servlets in the start: an interface's description and MTU changed over HTTP (the NBI interface
 * resource) go to the device over NETCONF and into the database (MariaDB, through the shipped mapping), and the
 * interface query resource reads them back. The device (NE 1, of the stand-in type, whose interface schema
 * translation the mediation ships) is the NETCONF device stand-in, reached through the program's device service and
 * NETCONF client factory with the NETCONF parameters set by the program's own command: an interface element with its
 * name, description and MTU.
 */
@Tag("nemgr_vmf")
class InterfaceRestTest {
    /**
     * Used only for the NETCONF parameters command; the REST calls go over HTTP.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2262, (char) 1);

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        // Device 1's interfaces left by an earlier run are removed, so the save below does not
        // meet an old LoopBack1.
        clear();
    }

    @AfterAll
    static void stop() {
        clear();
    }

    /** Device 1's interfaces, which the test stores. */
    private static void clear() {
        // Deleted through the mapped entity with HQL, in its own session and transaction.
        try (Session session = DaoFactory.getInstance().getDefaultVmfDao(null).getSf().openSession()) {
            session.beginTransaction();
            session.createQuery("delete from " + Interface.class.getName() + " where devID = :devID")
                .setParameter("devID", 1).executeUpdate();
            session.getTransaction().commit();
        }
    }

    private static INetconfClient client(NetconfDevice device, String password) {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER, password,
            device.getPort(), "ifm-rest-test");
    }

    private static HttpResponse<String> send(Main main, String method, String path, String body) throws Exception {
        // A new client per request. The method is passed by name because the builder has no PATCH
        // shorthand.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + main.getPort()
            + path)).method(method, HttpRequest.BodyPublishers.ofString(body)).build(),
            HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void interfaceChangedOverRestIsReadBack() throws Exception {
        // The running app's main gives the HTTP port the requests go to.
        Main main = VmfApp.start().main;
        String password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        // Started inside the test and closed in finally, even when an assertion fails.
        NetconfDevice device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        try {
            VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());

            // LoopBack1 of device 1 as the database holds it
            Interface loopBack = new Interface();
            loopBack.setDevID(1);
            loopBack.setVrID(0);
            loopBack.setIfName("LoopBack1");
            // The description and MTU start as "old" and 1500, so the change to "to PE2" and 1600
            // can be seen.
            loopBack.setIfDescr("old");
            loopBack.setIfMtu(1500);
            // The FDN is derived from the devID, vrID and name and stored with the row; both REST
            // calls address the interface by it.
            String fdn = new InterfaceFdnParser().getFdn(loopBack);
            loopBack.setFdn(fdn);
            try (Session session = DaoFactory.getInstance().getDefaultVmfDao(null).getSf().openSession()) {
                session.beginTransaction();
                session.save(loopBack);
                session.getTransaction().commit();
            }

            HttpResponse<String> modified = send(main, "PATCH", "/rest/ifm/v1/interfacefornbi",
                "{\"devId\":1,\"ifFdn\":\"" + fdn + "\",\"description\":\"to PE2\",\"mtu\":1600}");
            // The body is shown if the status is not 200.
            assertEquals(200, modified.statusCode(), modified.body());
            INetconfClient client = client(device, password);
            try {
                // The device is checked first, then the database through the query resource.
                String config = client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
                assertTrue(config.contains("<ifName>LoopBack1</ifName><ifDescr>to PE2</ifDescr><ifMtu>1600</ifMtu>"),
                    config);
            } finally {
                client.close();
            }

            HttpResponse<String> read = send(main, "POST", "/rest/ifm/v1/queryinterfaces",
                "{\"queryConditions\":[{\"ifFdn\":\"" + fdn + "\"}]}");
            assertEquals(200, read.statusCode(), read.body());
            assertTrue(read.body().contains("\"description\":\"to PE2\""), read.body());
            assertTrue(read.body().contains("\"mtu\":1600"), read.body());
        } finally {
            device.close();
        }
    }
}
