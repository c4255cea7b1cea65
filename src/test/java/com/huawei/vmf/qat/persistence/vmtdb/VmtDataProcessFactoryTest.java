package com.huawei.vmf.qat.persistence.vmtdb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's activator in the start holds the Spring context through which the data processors find the device
 * service and the feature's schema translator. A change of a device's object merged through the processor factory
 * goes into the NMS database (MariaDB, through the framework's DAO and the shipped static ARP mapping), and the
 * factory's query reads it back from there. The device is one the NE manager recorded (of the stand-in type), whose
 * ARP schema translation the mediation ships: each static entry {@code <static-arp><ip/><vrf/><mac/></static-arp>}.
 */
@Tag("nemgr_vmf")
class VmtDataProcessFactoryTest {
    /**
     * The device id on every seeded row and on the context; delete() removes only this device's
     * rows, so rows of other devices in the shared table stay.
     */
    private static final int DEVICE = 146;

    private static final String ENTRY = "/arp/static-arp";

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        // Clears rows a run that stopped early may have left, so the baseline holds exactly the
        // two entries seeded below.
        delete();

        // what the device sync stored for the device
        Context synced = new Context();
        synced.addChangeRecord(ArpStaticTable.class).addCreate(List.of(entry("10.1.1.7", "00e0-fc00-0001"),
            entry("10.1.1.8", "00e0-fc00-0002")));
        // This seeded pair is the baseline both assertions of the test compare against.
        DaoFactory.getInstance().getDefaultVmfDao(synced).merge(false, ArpStaticTable.class);
    }

    @AfterAll
    static void stop() throws Exception {
        delete();
    }

    /** Deletes the device's static entries. */
    private static void delete() throws Exception {
        // Needs the local MariaDB (reached by the MySQL JDBC URL) with database tempdb and these
        // credentials; the row deletion goes straight to the table, not through the DAO.
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false", "netmgr",
            "netmgr"); PreparedStatement sql = db.prepareStatement("delete from T_ArpStaticTable where devID = ?")) {
            sql.setInt(1, DEVICE);
            sql.executeUpdate();
        }
    }

    /** A static entry of the device in VPN vpn-a. */
    private static ArpStaticTable entry(String ip, String mac) {
        ArpStaticTable entry = new ArpStaticTable();
        entry.setDevID(DEVICE);
        entry.setIpAddr(ip);
        entry.setVrfName("vpn-a");
        entry.setMacAddr(mac);
        return entry;
    }

    private static MoDataContext context(String rpcXml, Map<String, String> attrs) {
        // The attribute keys of a change are built on ENTRY, e.g. ENTRY + "/mac".
        MoDataContext context = new MoDataContext(DEVICE, 0, "arp", ENTRY);
        CompositeMoData data = new CompositeMoData();
        data.getLightMoData().setRpcXml(rpcXml);
        data.getLightMoData().setAttrs(attrs);
        context.setCompositeMoDatas(List.of(data));
        return context;
    }

    /** The addresses and MACs of the device's entries, as the factory's query reads them from the database. */
    private static Set<List<Object>> stored() throws Exception {
        Collection<?> rows = VmtDataProcessFactory.getInstance().queryIndexFromDB(
            context("<arp><static-arp><ip>10.1.1.7</ip><vrf>vpn-a</vrf></static-arp></arp>", Map.of()),
            List.of("ipAddr", "macAddr"));
        Set<List<Object>> stored = new HashSet<>();
        for (Object row : rows) {
            // Each row is an Object[] in the order of the asked columns (ipAddr, macAddr); wrapped
            // as a List so the set compares contents, since arrays compare by identity.
            stored.add(Arrays.asList((Object[]) row));
        }
        return stored;
    }

    @Test
    void aChangeMergedThroughTheFactoryIsReadBackFromTheDatabase() throws Exception {
        VmtDataProcessFactory factory = VmtDataProcessFactory.getInstance();
        MoDataContext change = context("<arp><static-arp><ip>10.1.1.7</ip><vrf>vpn-a</vrf><mac>00e0-fc00-00a1</mac>"
            + "</static-arp></arp>", Map.of(ENTRY + "/mac", "00e0-fc00-00a1"));
        // no modify processor registered for the class: not supported, nothing written
        assertFalse(factory.isSupport(change, OperationType.MODIFY));
        // Without a processor the merge writes nothing, so the next assertion still sees the
        // seeded MACs.
        factory.mergeModifyConfigData(change);
        assertEquals(Set.of(List.of("10.1.1.7", "00e0-fc00-0001"), List.of("10.1.1.8", "00e0-fc00-0002")), stored());

        // as the feature adapters' activators register it
        factory.registry(ArpStaticTable.class, OperationType.MODIFY, new DefaultVmtConfigDataProcessor());
        // The registration stays on the singleton factory for the rest of the run.
        assertTrue(factory.isSupport(change, OperationType.MODIFY));
        factory.mergeModifyConfigData(change);
        assertEquals(Set.of(List.of("10.1.1.7", "00e0-fc00-00a1"), List.of("10.1.1.8", "00e0-fc00-0002")), stored());
    }
}
