package com.huawei.vmf.adapter.arp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_arp_model.QAsnTestCaseArpInfo;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnCreateArpReq;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnCreateArpRsp;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnDeleteArpReq;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnDeleteArpRsp;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnDeployArpReq;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnDeployArpRsp;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnGetArpReq;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnGetArpRsp;
import com.huawei.vmf.adapter.arp.task.QAsnUnDeployArpReq;
import com.huawei.vmf.adapter.arp.task.QAsnUnDeployArpRsp;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's activator in the start registers ArpTask; its commands come over the message bus. A
 * static ARP entry of a test case is created in the database (MariaDB, through the shipped
 * mapping), deployed to the device over NETCONF (candidate, then commit), read back, undeployed
 * (taken off the device) and deleted. The device (NE 1, of the stand-in type, whose supported
 * features and ARP schema translation the mediation ships) is the NETCONF device stand-in, reached
 * through the program's device service and NETCONF client factory with the NETCONF parameters set
 * by the program's own command: one static-arp element per entry, deleted when the entry is taken off.
 */
@Tag("nemgr_vmf")
class ArpTaskTest {
    /**
     * SERVER is the process the commands are addressed to; CLIENT is the proxy they are sent from
     * and also the caller that sets NE 1's NETCONF parameters.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2251, (char) 1);

    /**
     * Command codes put into the message head by send(); each request type pairs with one of them.
     */
    private static final int CREATE = 11537725;

    private static final int DEPLOY = 11537728;

    private static final int UNDEPLOY = 11537729;

    private static final int DELETE = 11537730;

    private static final int GET = 11537731;

    /**
     * Shared by all tests; its port is read both by setNetconf in start() and by client().
     */
    private static NetconfDevice device;

    /**
     * Held in the encrypted form that client() hands to the NETCONF client factory, not as the
     * plain device password.
     */
    private static String password;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        // Removes NE 1 entries left by an earlier run, so case2's create does not meet a stored
        // entry with the same address.
        clear();
        // Runs after the device starts, because the port is only known once it is listening.
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
    }

    @AfterAll
    static void stop() throws Exception {
        // Closed before clear(), which only touches the database.
        device.close();
        clear();
    }

    /** NE 1's static ARP entries, which the tests store. */
    private static void clear() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement("DELETE FROM T_ArpStaticTable WHERE devID = ?")) {
            // 1 is the NE that key() always sets, so this removes exactly the entries the tests
            // create.
            sql.setInt(1, 1);
            sql.executeUpdate();
        }
    }

    private static INetconfClient client() {
        // Opens a fresh SSH session on each call; deviceConfig() closes it again.
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER, password,
            device.getPort(), "arp-test");
    }

    /** The running configuration of the stand-in. */
    private static String deviceConfig() throws Exception {
        INetconfClient client = client();
        try {
            // RDB with a subtree filter and a null filter body returns the whole configuration as
            // text; the tests only look for substrings in it.
            return client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
        } finally {
            client.close();
        }
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        // Module 5 of SERVER receives the command. The assertion covers only the message exchange
        // within 30 seconds; the task's own outcome is in the response's poResult.
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    private static QAsnUniResID key(String fdn) {
        QAsnUniResID key = new QAsnUniResID();
        key.neID = 1;
        key.strFDN = fdn.getBytes(StandardCharsets.UTF_8);
        // Only strFDN identifies the resource; the MOC is left empty.
        key.strMOC = new byte[0];
        return key;
    }

    /** Creates an entry of the test case on NE 1 in VPN vpn1 and answers the create's response. */
    private static QAsnCreateArpRsp create(String testCase, String ip, String mac) {
        QAsnTestCaseArpInfo info = new QAsnTestCaseArpInfo();
        info.oCaseKey = key(testCase);
        // Sent empty; the create response carries it filled with the ARP entry's FDN, which the
        // first test reads.
        info.oArpFdnKey = key("");
        info.ipAddr = ip.getBytes(StandardCharsets.UTF_8);
        info.macAddr = mac.getBytes(StandardCharsets.UTF_8);
        info.poOutIfName = "GE0/1/1".getBytes(StandardCharsets.UTF_8);
        info.poVrfName = "vpn1".getBytes(StandardCharsets.UTF_8);
        QAsnCreateArpReq req = new QAsnCreateArpReq();
        req.lstArpInfo.add(info);
        QAsnCreateArpRsp rsp = new QAsnCreateArpRsp();
        send(CREATE, req, rsp);
        return rsp;
    }

    private static QAsnGetArpRsp get(String testCase) {
        QAsnGetArpReq req = new QAsnGetArpReq();
        req.lstCaseKey.add(key(testCase));
        QAsnGetArpRsp rsp = new QAsnGetArpRsp();
        send(GET, req, rsp);
        // Callers therefore only get successful reads; a case with no stored entry gives an empty
        // lstArpInfo, not an error.
        assertEquals(0, rsp.poResult.result);
        return rsp;
    }

    private static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Test
    void staticEntryIsCreatedDeployedReadBackAndDeleted() throws Exception {
        // The MAC 00-e0-fc-12-34-56 is regrouped to 00e0-fc12-3456 in the returned FDN, and both
        // VLAN fields come back as -1 because none is given.
        QAsnCreateArpRsp created = create("NE=1,ArpTestCase=case1", "10.1.1.9", "00-e0-fc-12-34-56");
        assertEquals(0, created.poResult.result);
        QAsnUniResID arpKey = ((QAsnTestCaseArpInfo) created.lstArpInfo.get(0)).oArpFdnKey;
        assertEquals("NE=1,IP=10.1.1.9,VPN=vpn1,MAC=00e0-fc12-3456,VlanID=-1,CEVlanID=-1", text(arpKey.strFDN));

        QAsnDeployArpReq deploy = new QAsnDeployArpReq();
        deploy.lstArpFdnKey.add(arpKey);
        QAsnDeployArpRsp deployed = new QAsnDeployArpRsp();
        send(DEPLOY, deploy, deployed);
        assertEquals(0, deployed.poResult.result);
        assertEquals(1, deployed.lstSucArpKey.size());
        // deviceConfig() is called again only to build the failure message, so the message shows
        // the configuration as it is at that point.
        assertTrue(deviceConfig().contains("<static-arp><ip>10.1.1.9</ip><vrf>vpn1</vrf><mac>00e0-fc12-3456</mac>"
            + "</static-arp>"), deviceConfig());

        QAsnTestCaseArpInfo stored = (QAsnTestCaseArpInfo) get("NE=1,ArpTestCase=case1").lstArpInfo.get(0);
        assertEquals("10.1.1.9", text(stored.ipAddr));
        // Compared after upper-casing, so the test does not depend on the letter case the MAC is
        // stored in.
        assertEquals("00-E0-FC-12-34-56", text(stored.macAddr).toUpperCase());
        assertEquals("vpn1", text(stored.poVrfName));

        QAsnUnDeployArpReq undeploy = new QAsnUnDeployArpReq();
        undeploy.lstArpFdnKey.add(arpKey);
        QAsnUnDeployArpRsp undeployed = new QAsnUnDeployArpRsp();
        send(UNDEPLOY, undeploy, undeployed);
        assertEquals(0, undeployed.poResult.result);
        // The undeploy removes the static-arp element, so the address disappears from the running
        // configuration.
        assertFalse(deviceConfig().contains("10.1.1.9"), deviceConfig());

        QAsnDeleteArpReq delete = new QAsnDeleteArpReq();
        delete.lstCaseKey.add(key("NE=1,ArpTestCase=case1"));
        QAsnDeleteArpRsp deleted = new QAsnDeleteArpRsp();
        send(DELETE, delete, deleted);
        assertEquals(0, deleted.poResult.result);
        assertEquals(1, deleted.lstSucArpKey.size());
        // Delete works by test-case key, and afterwards get() still succeeds but returns no
        // entries.
        assertTrue(get("NE=1,ArpTestCase=case1").lstArpInfo.isEmpty());
    }

    @Test
    void anEntryWhoseAddressIsStoredWithAnotherMacIsRefused() {
        assertEquals(0, create("NE=1,ArpTestCase=case2", "10.2.2.9", "00-e0-fc-00-00-01").poResult.result);

        QAsnCreateArpRsp refused = create("NE=1,ArpTestCase=case3", "10.2.2.9", "00-e0-fc-00-00-02");
        // The overall result and the first error entry each carry their own code, and the refused
        // case is left with nothing stored.
        assertEquals(1107499878, refused.poResult.result);
        assertEquals(1107498873, ((QAsnErrInfo) refused.poResult.errList.get(0)).errCode);
        assertTrue(get("NE=1,ArpTestCase=case3").lstArpInfo.isEmpty());
    }

    /** An undeploy whose key matches no stored entry fails and lists that key as failed. */
    @Test
    void undeployOfAKeyWithNoStoredEntryFailsWithTheKeyListed() {
        String fdn = "NE=1,IP=10.4.4.9,VPN=vpn1,MAC=00e0-fc44-4444,VlanID=-1,CEVlanID=-1";
        QAsnUnDeployArpReq undeploy = new QAsnUnDeployArpReq();
        undeploy.lstArpFdnKey.add(key(fdn));
        QAsnUnDeployArpRsp undeployed = new QAsnUnDeployArpRsp();
        send(UNDEPLOY, undeploy, undeployed);
        assertEquals(1107499878, undeployed.poResult.result);
        assertEquals(1107499886, ((QAsnErrInfo) undeployed.poResult.errList.get(0)).errCode);
        assertEquals(1, undeployed.lstFailedArpKey.size());
        assertEquals(fdn, text(((QAsnUniResID) undeployed.lstFailedArpKey.get(0)).strFDN));
        // The key appears only in the failed list, never in the succeeded one.
        assertTrue(undeployed.lstSucArpKey.isEmpty());
    }
}
