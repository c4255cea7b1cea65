/*
 * Drives the interface REST resources over HTTP, then checks the device's configuration through a
 * separate NETCONF client and, where a read resource exists, the resource's answer. The class-wide
 * start and stop both run clear, so the tests begin and end without device 1's interface,
 * net-slice and Eth-Trunk1 rows. Each test starts its own device, points device 1's NETCONF
 * parameters at that device's port, and saves the rows the resource needs through a Hibernate
 * session before sending the request. It then reads the device back with a fresh client. The
 * client and the device are each closed in a finally block, so a failed assertion still releases
 * them.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.NetSlice;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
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
 * interface query resource reads them back; so do the members added to a trunk (the trunk member resource). Net
 * slices added to and deleted from physical ports over the net-slice resource (type phyport) go to the device as the
 * ports' netSlices. The device (NE 1, of the stand-in type, whose interface and trunk schema translations the
 * mediation ships) is the NETCONF device stand-in, reached through the program's device service and NETCONF client
 * factory with the NETCONF parameters set by the program's own command: an interface element with its name,
 * description, MTU and net slices, a trunk element with its members.
 */
@Tag("nemgr_vmf")
class InterfaceRestTest {
    /**
     * Process identity passed to VmfDevice.setNetconf in each test when device 1's NETCONF
     * parameters are set.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2262, (char) 1);

    @BeforeAll
    static void start() throws Exception {
        // The application is started before clear, because clear opens its session through the
        // application's DAO factory.
        VmfApp.start();
        // Removes device 1's rows left from an earlier run, so the saves in the tests start from
        // an empty set for that device.
        clear();
    }

    @AfterAll
    static void stop() {
        // Removes the rows the tests saved and those the resources stored for device 1.
        clear();
    }

    /** Device 1's interfaces with their net slices, and its Eth-Trunk1 with its members, which the tests store. */
    private static void clear() {
        // The session is closed by try-with-resources; the deletes below take effect only at the
        // commit.
        try (Session session = DaoFactory.getInstance().getDefaultVmfDao(null).getSf().openSession()) {
            session.beginTransaction();
            // An HQL bulk delete that uses the entity's fully qualified class name as the entity
            // name; it removes every interface of device 1, not only those the tests save.
            session.createQuery("delete from " + Interface.class.getName() + " where devID = :devID")
                .setParameter("devID", 1).executeUpdate();
            session.createQuery("delete from " + NetSlice.class.getName() + " where devID = :devID")
                .setParameter("devID", 1).executeUpdate();
            // Members are listed first, so Eth-Trunk1's member rows are deleted before its trunk
            // row; both deletes are limited to device 1 and that name.
            for (Class<?> trunk : new Class<?>[] {TrunkMemberIf.class, TrunkIf.class}) {
                session.createQuery("delete from " + trunk.getName() + " where devID = :devID and ifName = :ifName")
                    .setParameter("devID", 1).setParameter("ifName", "Eth-Trunk1").executeUpdate();
            }
            // One commit covers all four deletes; an exception before it leaves the transaction
            // uncommitted.
            session.getTransaction().commit();
        }
    }

    private static INetconfClient client(NetconfDevice device, String password) {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER, password,
            device.getPort(), "ifm-rest-test");
    }

    /**
     * Builds a new HttpClient for each call and sends any method with a string body, an empty one
     * for GET, to the application's HTTP port. The status is not checked here, so callers assert
     * it and pass the body as the failure message.
     */
    private static HttpResponse<String> send(Main main, String method, String path, String body) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + main.getPort()
            + path)).method(method, HttpRequest.BodyPublishers.ofString(body)).build(),
            HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void interfaceChangedOverRestIsReadBack() throws Exception {
        // Only main is taken from the start, to learn the port of the HTTP server.
        Main main = VmfApp.start().main;
        // The client factory receives the password in the platform cipher tool's encrypted form,
        // while the device is started with the plain one.
        String password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        NetconfDevice device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        try {
            // From here on the application's edits for device 1 go to this test's device.
            VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());

            // LoopBack1 of device 1 as the database holds it
            Interface loopBack = new Interface();
            loopBack.setDevID(1);
            loopBack.setVrID(0);
            loopBack.setIfName("LoopBack1");
            loopBack.setIfDescr("old");
            loopBack.setIfMtu(1500);
            // The FDN is derived from devID, vrID and ifName before it is set on the row, and the
            // same string is sent in both request bodies, so the resources find this row.
            String fdn = new InterfaceFdnParser().getFdn(loopBack);
            loopBack.setFdn(fdn);
            try (Session session = DaoFactory.getInstance().getDefaultVmfDao(null).getSf().openSession()) {
                session.beginTransaction();
                // The PATCH needs an existing row; its "old" description and 1500 MTU make the
                // change visible.
                session.save(loopBack);
                session.getTransaction().commit();
            }

            HttpResponse<String> modified = send(main, "PATCH", "/rest/ifm/v1/interfacefornbi",
                "{\"devId\":1,\"ifFdn\":\"" + fdn + "\",\"description\":\"to PE2\",\"mtu\":1600}");
            assertEquals(200, modified.statusCode(), modified.body());
            INetconfClient client = client(device, password);
            try {
                // Reads the device's configuration as text, to see what the PATCH sent over
                // NETCONF.
                String config = client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
                // The check relies on the device writing ifName, ifDescr and ifMtu in that order,
                // with no whitespace between them.
                assertTrue(config.contains("<ifName>LoopBack1</ifName><ifDescr>to PE2</ifDescr><ifMtu>1600</ifMtu>"),
                    config);
            } finally {
                client.close();
            }

            // Queries the same FDN; "to PE2" and 1600 in the answer show that the change reached
            // what the query resource reads, not only the device.
            HttpResponse<String> read = send(main, "POST", "/rest/ifm/v1/queryinterfaces",
                "{\"queryConditions\":[{\"ifFdn\":\"" + fdn + "\"}]}");
            assertEquals(200, read.statusCode(), read.body());
            assertTrue(read.body().contains("\"description\":\"to PE2\""), read.body());
            assertTrue(read.body().contains("\"mtu\":1600"), read.body());
        } finally {
            device.close();
        }
    }

    @Test
    void everyTrunkMemberAddedOverRestReachesTheDeviceAndIsReadBack() throws Exception {
        Main main = VmfApp.start().main;
        String password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        NetconfDevice device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        try {
            VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());

            // Eth-Trunk1 of device 1 as the database holds it, without members
            TrunkIf trunk = new TrunkIf();
            trunk.setDevID(1);
            trunk.setVrID(0);
            trunk.setIfName("Eth-Trunk1");
            try (Session session = DaoFactory.getInstance().getDefaultVmfDao(null).getSf().openSession()) {
                session.beginTransaction();
                session.save(trunk);
                session.getTransaction().commit();
            }

            HttpResponse<String> added = send(main, "POST", "/rest/ifm/v1/trunkmemberif",
                "{\"devID\":1,\"ifName\":\"Eth-Trunk1\",\"trunkMemberIfs\":["
                    + "{\"memberIfName\":\"GigabitEthernet0/1/1\"},{\"memberIfName\":\"GigabitEthernet0/1/2\"}]}");
            assertEquals(200, added.statusCode(), added.body());
            // Besides HTTP 200, the body must carry errorCode 0, the resource's own result.
            assertTrue(added.body().contains("\"errorCode\":0"), added.body());
            INetconfClient client = client(device, password);
            try {
                String config = client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
                // Both members are checked separately, so a request that applied only the first
                // one fails here.
                assertTrue(config.contains("<memberIfName>GigabitEthernet0/1/1</memberIfName>"), config);
                assertTrue(config.contains("<memberIfName>GigabitEthernet0/1/2</memberIfName>"), config);
            } finally {
                client.close();
            }

            // The query string carries the device ID and the trunk name as bare values, in that
            // order.
            HttpResponse<String> read = send(main, "GET", "/rest/ifm/v1/trunkmemberif?1&Eth-Trunk1", "");
            assertTrue(read.body().contains("\"memberIfName\":\"GigabitEthernet0/1/1\""), read.body());
            assertTrue(read.body().contains("\"memberIfName\":\"GigabitEthernet0/1/2\""), read.body());
        } finally {
            device.close();
        }
    }

    @Test
    void sliceDeletedInOneRequestWithAnAddedSliceIsRemovedFromItsPort() throws Exception {
        Main main = VmfApp.start().main;
        String password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        NetconfDevice device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        try {
            VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());

            // GigabitEthernet0/1/0 and 0/1/1 of device 1 as the database holds them
            String[] fdns = new String[2];
            try (Session session = DaoFactory.getInstance().getDefaultVmfDao(null).getSf().openSession()) {
                session.beginTransaction();
                // Creates GigabitEthernet0/1/0 and 0/1/1; fdns[i] holds the FDN of port i for the
                // requests below.
                for (int i = 0; i < fdns.length; i++) {
                    Interface port = new Interface();
                    port.setDevID(1);
                    port.setVrID(0);
                    port.setIfName("GigabitEthernet0/1/" + i);
                    fdns[i] = new InterfaceFdnParser().getFdn(port);
                    port.setFdn(fdns[i]);
                    session.save(port);
                }
                session.getTransaction().commit();
            }

            // poMask 1 adds slice 3 to GigabitEthernet0/1/1 (fdns[1]); the later request uses
            // poMask 2 for the delete.
            HttpResponse<String> created = send(main, "POST", "/rest/ifm/v1/netslice/phyport",
                "[{\"devId\":1,\"ctpKey\":\"" + fdns[1] + "\",\"poMask\":1,\"sliceId\":3}]");
            assertEquals(200, created.statusCode(), created.body());
            INetconfClient client = client(device, password);
            try {
                String config = client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
                // The first request must have reached the device, or the later absence of slice 3
                // would prove nothing.
                assertTrue(config.contains("<sliceInstanceId>3</sliceInstanceId>"), config);

                // slice 5 added on the one port and slice 3 deleted from the other, in one request
                HttpResponse<String> changed = send(main, "POST", "/rest/ifm/v1/netslice/phyport",
                    "[{\"devId\":1,\"ctpKey\":\"" + fdns[0] + "\",\"poMask\":1,\"sliceId\":5},"
                        + "{\"devId\":1,\"ctpKey\":\"" + fdns[1] + "\",\"poMask\":2,\"sliceId\":3}]");
                assertEquals(200, changed.statusCode(), changed.body());
                // The same open client reads again, after the second request.
                config = client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
                assertTrue(config.contains("<sliceInstanceId>5</sliceInstanceId>"), config);
                // Slice 3 was only ever on port 0/1/1, so its absence anywhere in the
                // configuration shows the delete was applied even though it shares the request
                // with slice 5's add.
                assertFalse(config.contains("<sliceInstanceId>3</sliceInstanceId>"), config);
            } finally {
                client.close();
            }
        } finally {
            device.close();
        }
    }
}
