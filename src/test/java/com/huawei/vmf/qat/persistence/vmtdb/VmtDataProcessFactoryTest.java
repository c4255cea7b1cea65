package com.huawei.vmf.qat.persistence.vmtdb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The part's activator in the start holds the Spring context through which the data processors find the device
 * service and the feature's schema translator. A change of a device's object merged through the processor factory
 * goes into the NMS database (MariaDB, through the framework's DAO and the shipped VR mapping), and the factory's
 * query reads it back from there. The VS feature's schema translator (its protocol adapter, a later part) and the
 * device service are the test's: the translator reads and writes each VR as {@code <vr><id/><name/><descr/></vr>}.
 */
class VmtDataProcessFactoryTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final int DEVICE = 146;

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false", "netmgr",
            "netmgr"); PreparedStatement sql = db.prepareStatement("delete from T_LrvrVirtualRouter where devID = ?")) {
            sql.setInt(1, DEVICE);
            sql.executeUpdate();
        } catch (SQLException e) {
            // not created yet: the framework creates it from the mappings
        }
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        main.getApplicationContext().registerBean("deviceServiceBean", IDeviceService.class,
            () -> proxy(IDeviceService.class, (method, args) -> null));
        IFeatureSchemaTranslator translator = proxy(IFeatureSchemaTranslator.class, (method, args) -> {
            switch (method) {
                case "getMoClass":
                    return VirtualRouter.class;
                case "getMoPropNameMap":
                    return Map.of("/vs/vr/name", "vrName", "/vs/vr/descr", "descr");
                case "decode":
                    decode((Collection<INode>) args[0], (ISchemaTranslationContext) args[1]);
                    return null;
                default:
                    return null;
            }
        });
        main.getApplicationContext().registerBean("featureSchemaTranslatorServiceMgrBean",
            IFeatureSchemaTranslatorServiceMgr.class, () -> proxy(IFeatureSchemaTranslatorServiceMgr.class,
                (method, args) -> "getAdapterService".equals(method)
                    && ((FeatureAdapterInfo) args[0]).getFeatureName() == FeatureName.VS ? translator : null));

        // what the device sync stored for the device
        Context synced = new Context();
        synced.addChangeRecord(VirtualRouter.class).addCreate(List.of(vr(7, "vpn-a", "customer A"),
            vr(8, "vpn-b", "customer B")));
        DaoFactory.getInstance().getDefaultVmfDao(synced).merge(false, VirtualRouter.class);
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

    private interface Answer {
        Object answer(String method, Object[] args) throws Exception;
    }

    private static <T> T proxy(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (proxy, method, args) -> "hashCode".equals(method.getName()) ? System.identityHashCode(proxy)
                : answer.answer(method.getName(), args)));
    }

    private static VirtualRouter vr(int vrID, String name, String descr) {
        VirtualRouter vr = new VirtualRouter();
        vr.setDevID(DEVICE);
        vr.setVrID(vrID);
        vr.setVrName(name);
        vr.setDescr(descr);
        return vr;
    }

    /** The VS translator's decode: one VR per {@code vr} element. */
    private static void decode(Collection<INode> nodes, ISchemaTranslationContext context) throws Exception {
        for (INode vs : nodes) {
            for (INode node : vs.getNodes("vr")) {
                VirtualRouter vr = vr(Integer.parseInt(node.getNode("id").getText()), null, null);
                vr.setVrName(null == node.getNode("name") ? null : node.getNode("name").getText());
                vr.setDescr(null == node.getNode("descr") ? null : node.getNode("descr").getText());
                context.findPersistObject(vr, node, context);
            }
        }
    }

    private static MoDataContext context(String rpcXml, Map<String, String> attrs) {
        MoDataContext context = new MoDataContext(DEVICE, 0, "vs", "/vs/vr");
        CompositeMoData data = new CompositeMoData();
        data.getLightMoData().setRpcXml(rpcXml);
        data.getLightMoData().setAttrs(attrs);
        context.setCompositeMoDatas(List.of(data));
        return context;
    }

    /** The names and descriptions of the device's VRs, as the factory's query reads them from the database. */
    private static Set<List<Object>> stored() throws Exception {
        Collection<?> rows = VmtDataProcessFactory.getInstance().queryIndexFromDB(
            context("<vs><vr><id>7</id></vr></vs>", Map.of()), List.of("vrName", "descr"));
        Set<List<Object>> stored = new HashSet<>();
        for (Object row : rows) {
            stored.add(Arrays.asList((Object[]) row));
        }
        return stored;
    }

    @Test
    void aChangeMergedThroughTheFactoryIsReadBackFromTheDatabase() throws Exception {
        VmtDataProcessFactory factory = VmtDataProcessFactory.getInstance();
        MoDataContext change = context("<vs><vr><id>7</id><name>vpn-a</name><descr>customer A2</descr></vr></vs>",
            Map.of("/vs/vr/descr", "customer A2"));
        // no modify processor registered for the class: not supported, nothing written
        assertFalse(factory.isSupport(change, OperationType.MODIFY));
        factory.mergeModifyConfigData(change);
        assertEquals(Set.of(List.of("vpn-a", "customer A"), List.of("vpn-b", "customer B")), stored());

        // as the feature adapters' activators register it
        factory.registry(VirtualRouter.class, OperationType.MODIFY, new DefaultVmtConfigDataProcessor());
        assertTrue(factory.isSupport(change, OperationType.MODIFY));
        factory.mergeModifyConfigData(change);
        assertEquals(Set.of(List.of("vpn-a", "customer A2"), List.of("vpn-b", "customer B")), stored());
    }
}
