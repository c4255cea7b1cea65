package com.huawei.vmf.adapter.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.asndatasource.AsnDelayLoadObjStruct;
import com.huawei.network.qasn.asndatasource.AsnDelayLoadReq;
import com.huawei.network.qasn.asndatasource.AsnDelayLoadRsp;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnGetResNameByFdnReq;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnGetResNameByFdnRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnResNameAndFdn;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetBoardsOXCRuleReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetBoardsOXCRuleRsp;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnQueryOTUDataReq;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnQueryOTUDataRsp;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.FeatureSyncHandlerExtManager;
import com.huawei.vmf.adapter.framework.syncdata.FullSyncFileInfo;
import com.huawei.vmf.adapter.framework.syncdata.IFeatureSyncHandle;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.wdm.model.WdmPort;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityGetInvResInfoListRsp;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityInvResInfo;
import com.huawei.vmf.adaptor.inventory.asn.AsnEntityGetEntityResInfoReq;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import net.quarania.fstru.FStruct;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * A device's inventory synchronised by the part's DEVM sync handler (a bean of the start, found by the framework as
 * the feature's handler) from the device's data, decoded by the device model's schema translators and stored in the
 * database through the inventory mappings; the boards are then answered by InventoryQueryTask over the bus (as is
 * the alarm source tree's delay-load of a port, with no children), a
 * chassis's name by qtask.InventoryTask, and the device's CPU and memory by the device information REST resource.
 * OTNPortTask answers its commands that no earlier part holds, and reads a stored WDM port's OTU data (WDM) from
 * the device. The device (NE 130, of the stand-in type NE9000
 * V800R008C10, whose DEVM translators 117 holds) is the NETCONF device stand-in, known to the program's device service
 * as the NE manager records it, reached by the program's NETCONF client factory with the NETCONF parameters set by the
 * program's own command; device 3, an OSN1800 the NE manager records too, has no translators.
 */
@Tag("nemgr_vmf")
class InventorySyncTest {
    /**
     * Destination process of every bus request; send also sets its receiver module to 5.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    /**
     * Sending process of the bus requests; the same identity is passed to VmfDevice.setNetconf.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2251, (char) 1);

    /**
     * Command codes of the bus requests, each sent with its own request and response structures.
     */
    private static final int QUERY_CARD_LIST = 0x00b02939;

    private static final int GET_RES_NAME_BY_FDN = 11537904;

    private static final int GET_BOARDS_OXC_RULE = 2621551;

    private static final int QUERY_OTU_DATA = 11537813;

    private static final int DELAY_LOAD = 0x00b00214;

    private static final int DEVICE = 130;

    /**
     * Three entities chained through entContainedIn: the chassis 16842753 contains slot container
     * 16908289, which contains the LPU 17039361. The card list test expects exactly one entry,
     * this LPU, with its name, vendor type and hardware revision. The CPU usage of 17 and the
     * memory total of 4096 are checked through the REST resource.
     */
    private static final String DEVM = "<devm xmlns=\"http://www.huawei.com/netconf/vrp\"><phyEntitys>"
        + "<phyEntity><entIndex>16842753</entIndex><entClass>chassis</entClass><position>1</position>"
        + "<entName>NE9000-8</entName><entVendorType>NE9000-8</entVendorType><entOperState>normal</entOperState>"
        + "<entContainedIn>0</entContainedIn><entParentRelPos>1</entParentRelPos></phyEntity>"
        + "<phyEntity><entIndex>16908289</entIndex><entClass>container</entClass><position>1</position>"
        + "<entName>slot 1</entName><entContainedIn>16842753</entContainedIn><entParentRelPos>1</entParentRelPos>"
        + "</phyEntity>"
        + "<phyEntity><entIndex>17039361</entIndex><entClass>lpuModule</entClass><position>1</position>"
        + "<entName>LPU 1</entName><entVendorType>CR5D0L2XFA</entVendorType><entOperState>normal</entOperState>"
        + "<entSystemOid>1.3.6.1.4.1.2011.20.3.1.3.17</entSystemOid>"
        + "<entContainedIn>16908289</entContainedIn><entParentRelPos>1</entParentRelPos>"
        + "<entHardwareRev>VER.B</entHardwareRev></phyEntity></phyEntitys>"
        + "<cpuInfos><cpuInfo><position>1</position><systemCpuUsage>17</systemCpuUsage></cpuInfo></cpuInfos>"
        + "<memoryInfos><memoryInfo><position>1</position><osMemoryTotal>4096</osMemoryTotal>"
        + "<osMemoryUse>1024</osMemoryUse><osMemoryFree>3072</osMemoryFree><osMemoryUsage>25</osMemoryUsage>"
        + "</memoryInfo></memoryInfos></devm>";

    /**
     * A sysUpTime of 86400 seconds is 24 × 3600, one day, which the REST test expects as
     * "1days0hours0minutes".
     */
    private static final String SYSTEM = "<system xmlns=\"http://www.huawei.com/netconf/vrp\"><systemInfo>"
        + "<sysUpTime>86400</sysUpTime></systemInfo></system>";

    /**
     * Kept for its HTTP port and for the directory where sync packages are written.
     */
    private static VmfApp app;

    private static NetconfDevice device;

    private static String password;

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
        password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        // The device is started before setNetconf, which needs its port, and is bound to the
        // address given in the NETCONF parameters.
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD, "127.0.0.130");
        clear();
        VmfDevice.setNetconf(CLIENT, DEVICE, "127.0.0.130", device.getPort());
        INetconfClient client = client();
        try {
            // Both payloads are written into the device's configuration; collect later reads the
            // DEVM part back with a get.
            client.editConfig(TargetType.RDB, DEVM, null);
            client.editConfig(TargetType.RDB, SYSTEM, null);
        } finally {
            client.close();
        }
    }

    @AfterAll
    static void stop() throws Exception {
        // The device is closed before clear, so clear runs after it even though it touches only
        // the database.
        device.close();
        clear();
    }

    /** NE 130's inventory and ports, which the tests store. */
    private static void clear() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false", "netmgr",
            "netmgr")) {
            for (String table : new String[] {"T_InvChassis", "T_InvSlot", "T_InvBoard", "T_WdmPort", "T_Port"}) {
                // A table the schema lacks gives no metadata row and is skipped, so the loop only
                // deletes from tables that exist.
                if (db.getMetaData().getTables(null, null, table, null).next()) {
                    // The table name is concatenated from the fixed array; only the device ID is
                    // bound as a parameter.
                    try (PreparedStatement sql = db.prepareStatement("DELETE FROM " + table + " WHERE devID = ?")) {
                        sql.setInt(1, DEVICE);
                        sql.executeUpdate();
                    }
                }
            }
        }
    }

    private static INetconfClient client() throws Exception {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.130", VmfDevice.USER, password,
            device.getPort(), "inventory-test");
    }

    /** The device's DEVM data as the sync collects it: the reply to a get of the feature, in the sync package. */
    private static FullSyncFileInfo collect() throws Exception {
        String reply;
        // The client is closed in the finally block once the reply is read, before the package is
        // written.
        INetconfClient client = client();
        try {
            reply = client.get(FilterType.SUBTREE, "<devm xmlns=\"http://www.huawei.com/netconf/vrp\"/>", null, false)
                .getReply();
        } finally {
            client.close();
        }
        // where the sync's packages are kept: the application's share folder
        Path zip = app.dir.resolve("home").resolve("data").resolve("devm_" + System.nanoTime() + ".zip");
        // Closing both streams finishes the entry and the archive before the handler is given the
        // file's path.
        try (OutputStream out = Files.newOutputStream(zip); ZipOutputStream entries = new ZipOutputStream(out)) {
            entries.putNextEntry(new ZipEntry("devm_syncFull_1.xml"));
            entries.write(reply.getBytes(StandardCharsets.UTF_8));
        }
        FullSyncFileInfo files = new FullSyncFileInfo();
        // The entry name must match the one written above; the info maps that entry to the zip's
        // path.
        files.addZipEntryFileInfo("devm_syncFull_1.xml", zip.toString());
        return files;
    }

    private static int sync(int devID) throws Exception {
        // Takes the first handler registered under the key devm and calls its full sync directly,
        // not over the bus.
        IFeatureSyncHandle handler = FeatureSyncHandlerExtManager.getFeatureExtSyncHandlers("devm").get(0);
        // Returns the handler's result code; the tests expect 0 for device 130.
        return handler.fullSyncHandler(DataSyncProcessNode.createSingleFeatureSyncJob(devID, FeatureName.DEVM),
            collect(), new Context());
    }

    /**
     * The 0 asserted here is only the send's result; each caller checks the result carried in its
     * response.
     */
    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    /**
     * Asks for the card list of one device, using the fixed frame, slot, sub-slot and port values
     * shown; only iDevID varies.
     */
    private static AsnEmlEntityGetInvResInfoListRsp cards(int devID) {
        AsnEntityGetEntityResInfoReq req = new AsnEntityGetEntityResInfoReq();
        req.iUserID = BigInteger.ONE;
        req.iDevID = BigInteger.valueOf(devID);
        req.iFrameNum = BigInteger.valueOf(-1);
        req.iSlotNum = BigInteger.ZERO;
        req.iSubSlotNum = BigInteger.ZERO;
        req.iPortNum = BigInteger.ZERO;
        AsnEmlEntityGetInvResInfoListRsp rsp = new AsnEmlEntityGetInvResInfoListRsp();
        send(QUERY_CARD_LIST, req, rsp);
        return rsp;
    }

    @Test
    void aDevicesInventoryIsSynchronisedAndQueried() throws Exception {
        // Runs the sync in this test, so the card list below reflects the three entities written
        // in setup.
        assertEquals(0, sync(DEVICE));

        AsnEmlEntityGetInvResInfoListRsp rsp = cards(DEVICE);
        assertEquals(BigInteger.ZERO, rsp.iErrCode);
        // Of the three entities, the card list must hold only the LPU.
        assertEquals(1, rsp.lstEntityInfo.size());
        AsnEmlEntityInvResInfo board = rsp.lstEntityInfo.get(0);
        assertEquals("LPU 1", new String(board.strDescr, StandardCharsets.UTF_8));
        assertEquals("CR5D0L2XFA", new String(board.strTypeName, StandardCharsets.UTF_8));
        assertEquals("VER.B", new String(board.strHardVersion, StandardCharsets.UTF_8));

        // Posts the device ID in the neids list; the answer is checked only for the CPU, memory
        // and up-time fields.
        HttpResponse<String> info = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(
            "http://127.0.0.1:" + app.main.getPort() + "/rest/inventory/v1/getdeviceinfo")).POST(
                HttpRequest.BodyPublishers.ofString("{\"neids\":[" + DEVICE + "]}")).build(),
            HttpResponse.BodyHandlers.ofString());
        assertEquals(200, info.statusCode(), info.body());
        assertTrue(info.body().contains("\"system-cpu-usage\":17"), info.body());
        assertTrue(info.body().contains("\"os-memory-total\":4096"), info.body());
        assertTrue(info.body().contains("\"device-up-time\":\"1days0hours0minutes\""), info.body());
    }

    @Test
    void theNameOfASynchronisedChassisIsFoundByItsFdn() throws Exception {
        // Syncs first, so the chassis is stored before its name is asked for.
        assertEquals(0, sync(DEVICE));
        QAsnGetResNameByFdnReq req = new QAsnGetResNameByFdnReq();
        QAsnUniResID chassis = new QAsnUniResID();
        chassis.neID = DEVICE;
        // The FDN "NE=130,FR=1" is built from the device ID; strMOC is set to an empty array
        // rather than left unset.
        chassis.strFDN = ("NE=" + DEVICE + ",FR=1").getBytes(StandardCharsets.UTF_8);
        chassis.strMOC = new byte[0];
        req.fdnList.add(chassis);
        QAsnGetResNameByFdnRsp rsp = new QAsnGetResNameByFdnRsp();
        send(GET_RES_NAME_BY_FDN, req, rsp);
        assertEquals(0, rsp.result.result);
        assertEquals(1, rsp.resNameAndFdnList.size());
        // The expected name carries the device ID 130 and the chassis's entName from DEVM.
        assertEquals("PE-130-NE9000-8", new String(((QAsnResNameAndFdn) rsp.resNameAndFdnList.get(0)).resName,
            StandardCharsets.UTF_8));
    }

    @Test
    void theOtnPortTaskAnswersNoCrossConnectRulesForBoards() {
        // No sync runs first: only the NE ID is set, and the answer must still succeed, with an
        // empty rule list.
        QAsnGetBoardsOXCRuleReq req = new QAsnGetBoardsOXCRuleReq();
        req.neID = DEVICE;
        QAsnGetBoardsOXCRuleRsp rsp = new QAsnGetBoardsOXCRuleRsp();
        send(GET_BOARDS_OXC_RULE, req, rsp);
        assertEquals(0, rsp.errorInfo.result);
        assertTrue(rsp.boardOXCRuleList.isEmpty());
    }

    @Test
    void theDelayLoadOfAPortAnswersAnEmptySuccessfulTree() {
        // the alarm source tree asks for a port's children, which the inventory doesn't list
        AsnDelayLoadReq req = new AsnDelayLoadReq();
        // The function ID and the object type 20 are fixed values; the object ID list holds only
        // the device ID.
        req.funcId = BigInteger.valueOf(0xB00282);
        AsnDelayLoadObjStruct port = new AsnDelayLoadObjStruct();
        port.type = BigInteger.valueOf(20);
        port.objIDList.add(BigInteger.valueOf(DEVICE));
        req.objList.add(port);
        AsnDelayLoadRsp rsp = new AsnDelayLoadRsp();
        send(DELAY_LOAD, req, rsp);
        // Both the return code and the success flag are checked, so an empty tree counts as
        // success only when both agree.
        assertEquals(BigInteger.ZERO, rsp.result.retCode);
        assertTrue(rsp.result.isSuccess);
    }

    /** The FEC type and pre-FEC bit error rate (flags 0x2 and 0x20) of the port of slot 1 at that position. */
    private static QAsnQueryOTUDataRsp otuData(int portID) {
        QAsnQueryOTUDataReq req = new QAsnQueryOTUDataReq();
        req.bdPort.neID = DEVICE;
        req.bdPort.slotID = 1;
        req.bdPort.portID = portID;
        // 0x22 is 0x2 | 0x20, the two flags requested together.
        req.dataFlag = BigInteger.valueOf(0x22);
        QAsnQueryOTUDataRsp rsp = new QAsnQueryOTUDataRsp();
        send(QUERY_OTU_DATA, req, rsp);
        return rsp;
    }

    @Test
    void theOtuDataOfAStoredWdmPortIsReadFromTheDevice() throws Exception {
        // the port and its WDM interface as the inventory sync stores them
        Port port = new Port();
        port.setDevID(DEVICE);
        port.setVrID(0);
        port.setName("GigabitEthernet1/0/2");
        port.setSlotID(1);
        port.setParentRelPosition(2);
        port.setEntPosition("1/0/2");
        WdmPort wdmPort = new WdmPort();
        wdmPort.setDevID(DEVICE);
        wdmPort.setVrID(0);
        wdmPort.setIfName("Wdm1/0/2");
        wdmPort.setEthIfName("GigabitEthernet1/0/2");
        Context stored = new Context();
        // Both rows go through one Context as creates, and merge stores them the way the inventory
        // sync would.
        stored.addChangeRecord(Port.class).addCreate(port);
        stored.addChangeRecord(WdmPort.class).addCreate(wdmPort);
        DaoFactory.getInstance().getDefaultVmfDao(stored).merge(false, Port.class, WdmPort.class);
        // Added as device state, not configuration, keyed by the WDM port's ifName Wdm1/0/2, which
        // the task must find from the stored WDM port.
        device.addState("<wdm xmlns=\"http://www.huawei.com/netconf/vrp\"><wdmPort><ifName>Wdm1/0/2</ifName>"
            + "<fecMode>2</fecMode><preFecBERCoefficient>15</preFecBERCoefficient><preFecBERPower>6</preFecBERPower>"
            + "</wdmPort></wdm>");

        // Position 2 in slot 1 resolves to the port stored above.
        QAsnQueryOTUDataRsp rsp = otuData(2);
        assertEquals(0, rsp.result.result);
        // FEC mode 2 (enhanced) is reported as 180
        assertEquals(BigInteger.valueOf(180), rsp.fecType);
        // The coefficient 15 and the power 6 come back unchanged from preFecBERCoefficient and
        // preFecBERPower.
        assertEquals(BigInteger.valueOf(15), rsp.berCoef);
        assertEquals(BigInteger.valueOf(6), rsp.berExp);
        // a port the inventory doesn't hold
        assertEquals(1, otuData(9).result.result);
    }

    @Test
    void aDeviceWithoutTranslatorsIsNotSynchronised() throws Exception {
        // collect always reads device 130's DEVM data, so the result code here turns on device 3,
        // not on what was collected.
        assertEquals(1107499871, sync(3));
        // The failed sync leaves no boards stored for device 3.
        assertTrue(cards(3).lstEntityInfo.isEmpty());
    }
}
