/*
 * Checks that the mediation translator managers pick a device's schema translators and metainfo by
 * the device it names, that a translator decodes NETCONF reply XML into model objects, and that
 * the virtual router sync handler reads a router's ID from a live NETCONF device. start() boots
 * the app once and starts a NETCONF device. It registers the device's address for NE 1 and then
 * seeds the device's running configuration. The static app, device and password are shared by all
 * tests, so every test relies on start() having finished first.
 */
package com.huawei.vmf.adapter.mediation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.trans.mediation.common.TransMediationHandlerImpl;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaMetaInfoServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.SchemaTranslatorAdapterInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.lrvr.sync.VirtualRouterSyncHandler;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.extendpoint.framework.IMediationHandler;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The mediation part's translator managers in the start find a device's schema translators and
 * metainfo by its type and product version (given by the device service) among the translator
 * classes of the program, loaded through the transport's mediation handler; 132's sync handler
 * reads a new virtual router's ID from the device with them. The devices are those the NE manager recorded, as the
 * program's device service loads them: 1 is an NE9000 V800R008C10 (the NETCONF device stand-in, reached through the
 * program's NETCONF client factory with the parameters set by the program's own command), 42 an NE40E V800R005C00,
 * 3 an OSN1800 (no translators), 44 a PTN 7900 V100R006C00.
 */
@Tag("nemgr_vmf")
class MediationTest {
    /**
     * Sender identity used when the program's command sets NE 1's NETCONF parameters.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2251, (char) 1);

    private static VmfApp app;

    private static NetconfDevice device;

    /**
     * Encrypted form of the device password, since the client factory is given an encrypted
     * password; it is set in start() before client() first runs.
     */
    private static String password;

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
        // Must run before client() on the next lines, which reads this field.
        password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        // Needs device.getPort(), so it can only follow the device's start; without it the device
        // service would have no address for NE 1.
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        INetconfClient client = client();
        try {
            // Seeds a virtual system named vpn-a with ID 7, the value
            // theNewVirtualRoutersIdIsReadFromTheDevice later expects to read back.
            client.editConfig(TargetType.RDB, "<vs xmlns=\"http://www.huawei.com/netconf/vrp\"><virtualSystems><virtualSystem><vsName>vpn-a</vsName>"
                + "<vsId>7</vsId></virtualSystem></virtualSystems></vs>", null);
        } finally {
            // Closed in finally so the session is released even when the edit throws.
            client.close();
        }
    }

    @AfterAll
    static void stop() throws Exception {
        // Only the NETCONF device is closed here; the app started in start() is left running.
        device.close();
    }

    /**
     * Opens a new SSH session on each call; the caller owns it and must close it.
     */
    private static INetconfClient client() throws Exception {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER, password,
            device.getPort(), "mediation-test");
    }

    private static IFeatureSchemaTranslatorServiceMgr translators() {
        // Looked up by bean name as well as type, unlike the metainfo manager, which is found by
        // type alone.
        return app.main.getApplicationContext().getBean("featureSchemaTranslatorServiceMgrBean",
            IFeatureSchemaTranslatorServiceMgr.class);
    }

    @Test
    void aDeviceModelsMetaInfoIsFoundForItsTypeAndVersion() throws Exception {
        // the classes are loaded through the transport's mediation handler
        assertInstanceOf(TransMediationHandlerImpl.class,
            FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IMediationHandler.class));
        ISchemaMetaInfoServiceMgr metaInfos = app.main.getApplicationContext().getBean(ISchemaMetaInfoServiceMgr.class);
        // assertSame on the class demands that exact metainfo class, not a subclass; devices 1 and
        // 42 must each get the class from their own type and version package.
        assertSame(com.huawei.vmf.adapter.vs.translator.schema.ne9000.v800r008c10.metainfo.VirtualRouterMetaInfo.class,
            metaInfos.getAdapterService(new SchemaTranslatorAdapterInfo(1, FeatureName.VS, VirtualRouter.class))
                .getClass());
        assertSame(com.huawei.vmf.adapter.vs.translator.schema.ne40e.v800r005c00.metainfo.VirtualRouterMetaInfo.class,
            metaInfos.getAdapterService(new SchemaTranslatorAdapterInfo(42, FeatureName.VS, VirtualRouter.class))
                .getClass());
    }

    @Test
    void aNetconfReplyIsTranslatedToTheModelObjects() throws Exception {
        // Query results land in this context, bound to device 44, which selects that device's
        // system translator.
        QuerySchemaTranslatorContext context = new QuerySchemaTranslatorContext(44);
        // One systemInfo element is parsed and decoded, so exactly one DevSysInfo is expected,
        // with its name taken from sysName.
        translators().getAdapterService(new FeatureAdapterInfo(44, FeatureName.SYSTEM)).decode(NodeFactory.parse(
            List.of("<system><systemInfo><sysName>PTN-A</sysName><sysContact>noc</sysContact></systemInfo></system>")),
            context);
        Collection<DevSysInfo> infos = context.getQueryResult(DevSysInfo.class);
        assertEquals(1, infos.size());
        assertEquals("PTN-A", infos.iterator().next().getDevName());
    }

    @Test
    void theNewVirtualRoutersIdIsReadFromTheDevice() throws Exception {
        // The router is recorded as a create with only its device and name set; its ID starts
        // unset.
        IMOChangeRecord<VirtualRouter> created = new Context().addChangeRecord(VirtualRouter.class);
        VirtualRouter vr = new VirtualRouter();
        vr.setDevID(1);
        vr.setVrName("vpn-a");
        created.addCreate(vr);
        // The handler looks up vpn-a on device 1 and writes the ID into the same VirtualRouter
        // object, which is why the assertion reads vr directly.
        new VirtualRouterSyncHandler().doCreate(new IncreaseSyncTranslationContext(1,
            DaoFactory.getInstance().getDefaultVmfDao(new Context()), new Context()), created);
        assertEquals(7, vr.getVrID());
    }

    @Test
    void aDeviceWithoutTranslatorsGetsTheAdapterError() {
        // Device 3 has no translators, so the lookup throws rather than returning null.
        VMFException e = assertThrows(VMFException.class,
            () -> translators().getAdapterService(new FeatureAdapterInfo(3, FeatureName.VS)));
        assertEquals(1107499871, e.getErrorCode());
    }
}
