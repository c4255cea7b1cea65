/*
 * Runs route policy, IPv4 prefix filter, SoO extended community filter and RD filter commands end
 * to end against the running application. Each test builds a request structure, sends it over the
 * message bus through send, then checks the response, the running configuration read back from the
 * local NETCONF device by deviceConfig and, for route policies, row counts in the database. start
 * must run first: it launches the application and the device, empties the filter tables, and
 * registers NE 1 at the device's port and NE 2 at an address and port where nothing listens. The
 * device, its encrypted password and the database URL are static state shared by every test, and
 * tests that create objects delete them again under names used by no other test.
 */
package com.huawei.vmf.adapter.route;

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
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutePolicyID;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetRoutePolicyReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetRoutePolicyRsp;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixFilterRulesInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixNameIndex;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateIPPrefixReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateIPPrefixRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDeleteIPPrefixReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDeleteIPPrefixRsp;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyInfo;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyNodeInfo;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyNodeInfoList;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyRulesInfo;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyRulesInfoList;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnCreateRoutePolicyReq;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnCreateRoutePolicyRsp;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnDeleteRoutePolicyReq;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnDeleteRoutePolicyRsp;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnModifyRoutePolicyReq;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnModifyRoutePolicyRsp;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnQueryRoutePolicyReq;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnQueryRoutePolicyRsp;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnCreateExtCommunityFilterSooReq;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnCreateExtCommunityFilterSooRsp;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnDeleteExtCommunityFilterSooReq;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnDeleteExtCommunityFilterSooRsp;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnExtCommunityFilterNameIndex;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnExtMatchConditionInfo;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnCreateIPRDFilterReq;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnCreateIPRDFilterRsp;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnDeleteIPRDFilterReq;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnDeleteIPRDFilterRsp;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnIPRDFilterRulesInfo;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's activator in the start registers the route task; its route policy and IP prefix commands come over the
 * message bus. A route policy whose node matches and applies a cost is created on the device over NETCONF and stored
 * with both rules (MariaDB, through the shipped mapping), listed by the NE's route policy query, answered with its
 * rules by the policy's query from the store and deleted from both; an IPv4 prefix filter with a node
 * the same way, a second delete refused as it is no longer stored; a SoO extended community filter with its
 * condition's route targets and an RD filter with its node's RDs the same way. The device (NE 1, of the
 * stand-in type, whose supported features and RTP schema translation the mediation ships) is the NETCONF device
 * stand-in, reached through the program's device service and NETCONF client factory with the NETCONF parameters set
 * by the program's own command; NE 2 is recorded at 127.0.0.2 where nothing answers.
 */
@Tag("nemgr_vmf")
class RoutePolicyTaskTest {
    /**
     * Used both by start's table cleanup and by rowsOf, so both see the same schema.
     */
    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    /**
     * SERVER is the process the message head is addressed to; CLIENT is the process whose proxy
     * sends the requests and also the sender of the NETCONF settings registered in start.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2401, (char) 1);

    /**
     * Command codes placed in the message head by send; each one must match the request and
     * response structure types the caller passes with it, or the server decodes the wrong
     * structure.
     */
    private static final int GET = 11535893;

    private static final int CREATE = 11537035;

    private static final int MODIFY = 11537043;

    private static final int DELETE = 11537044;

    private static final int QUERY = 11537048;

    private static final int CREATE_IP_PREFIX = 11537772;

    private static final int DELETE_IP_PREFIX = 11537774;

    private static final int CREATE_SOO = 11545656;

    private static final int DELETE_SOO = 11545658;

    private static final int CREATE_RD_FILTER = 11545651;

    private static final int DELETE_RD_FILTER = 11545653;

    private static final int UNREACHABLE_DEVICE = 2;

    /**
     * Started in start and closed in stop; its port is read both by the NETCONF registration and
     * by every deviceConfig session.
     */
    private static NetconfDevice device;

    /**
     * Encrypted form of the device password, handed by deviceConfig to the client factory instead
     * of the plain text.
     */
    private static String password;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        // Encrypted before the device is started, but only deviceConfig uses it, so the order
        // against the next line does not matter.
        password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        // Runs before any test, so rows left by an earlier run cannot make a create collide or a
        // row count come out high.
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            for (String table : new String[] {"T_RoutePolicy", "T_RoutePolicyNode", "T_PrefixFilter", "T_PrefixFilterNode", "T_ExtCmntySoo", "T_ExtCmntySooBasNode", "T_RdFilter", "T_RdFilterNode", "T_RdFilterValue"}) {
                sql.execute("DELETE FROM " + table);
            }
        }
        // Binding port 0 lets the system pick a free port; the socket is closed on leaving the try
        // block, so the port is free and has no listener when NE 2 is registered with it.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Needs the device already started, because its port is only known once start on the
        // device has returned.
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        VmfDevice.setNetconf(CLIENT, UNREACHABLE_DEVICE, "127.0.0.2", closedPort);
    }

    @AfterAll
    static void stop() throws Exception {
        // Closes the device started in start; the application started by VmfApp is left running.
        device.close();
    }

    /** The running configuration of the stand-in. */
    private static String deviceConfig() throws Exception {
        // Opens a fresh SSH session on every call, so each call sees the configuration as it is at
        // that moment rather than a cached copy.
        INetconfClient client = new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER,
            password, device.getPort(), "route-policy-test");
        try {
            // Reads the running database with a subtree filter but no filter content, so the whole
            // configuration comes back as one string for contains checks.
            return client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
        } finally {
            // Closing in finally keeps a failed read from leaving the session open; callers in
            // assertions call this twice per check because the message argument is evaluated
            // eagerly, opening two sessions each time.
            client.close();
        }
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        // The head carries the command code and is addressed to SERVER; receiverModule is then set
        // on the built head before sending.
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        // The zero checks only that the message was sent and answered within the wait of 30;
        // whether the command succeeded is in the response structure, which each caller checks
        // itself.
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    /** Creates the policy on the NE with node 10, which permits (match mode 0), with the node's rules. */
    private static QAsnCreateRoutePolicyRsp create(int neID, String name, QAsnRoutePolicyRulesInfo... rules) {
        // Every policy built here has the single node 10 of type 0 with operation mask 1; the
        // modify test relies on node 10 existing with match mode 0.
        QAsnRoutePolicyNodeInfo node = new QAsnRoutePolicyNodeInfo();
        node.iNodeID = BigInteger.TEN;
        node.iNodeType = BigInteger.ZERO;
        node.poOperMask = BigInteger.ONE;
        // With no rules the node's rule list is left as the structure created it, which is how the
        // unreachable-NE test sends a policy without rules.
        if (rules.length > 0) {
            node.lstRulesInfo = new QAsnRoutePolicyRulesInfoList();
            for (QAsnRoutePolicyRulesInfo rule : rules) {
                node.lstRulesInfo.add(rule);
            }
        }
        QAsnCreateRoutePolicyReq req = new QAsnCreateRoutePolicyReq();
        // The key's FDN and MOC are sent as empty byte arrays; callers that later query or delete
        // use the key from the response rather than this one.
        req.routepolicy.routePolicyKey.neID = neID;
        req.routepolicy.routePolicyKey.strFDN = new byte[0];
        req.routepolicy.routePolicyKey.strMOC = new byte[0];
        req.routepolicy.strName = name.getBytes(StandardCharsets.UTF_8);
        req.routepolicy.polstNodeInfo = new QAsnRoutePolicyNodeInfoList();
        req.routepolicy.polstNodeInfo.add(node);
        QAsnCreateRoutePolicyRsp rsp = new QAsnCreateRoutePolicyRsp();
        send(CREATE, req, rsp);
        return rsp;
    }

    /**
     * Sends the NE-wide list request and asserts it succeeded, so callers only check the list
     * itself.
     */
    private static QAsnGetRoutePolicyRsp policiesOf(int neID) {
        QAsnGetRoutePolicyReq req = new QAsnGetRoutePolicyReq();
        req.neID = neID;
        QAsnGetRoutePolicyRsp rsp = new QAsnGetRoutePolicyRsp();
        send(GET, req, rsp);
        assertTrue(rsp.result.isSuccess);
        return rsp;
    }

    /** A node's rule: action 1 matches, 2 applies; the rule's name (6: cost) and its value. */
    private static QAsnRoutePolicyRulesInfo rule(int action, int name, String value) {
        // Example: rule(1, 6, "20") is a match rule on name 6 with value "20", and rule(2, 6,
        // "30") an apply rule with value "30"; both carry operation mask 1.
        QAsnRoutePolicyRulesInfo rule = new QAsnRoutePolicyRulesInfo();
        rule.iObjAction = BigInteger.valueOf(action);
        rule.iObjName = BigInteger.valueOf(name);
        rule.poAttrList = value.getBytes(StandardCharsets.UTF_8);
        rule.poOperMask = BigInteger.ONE;
        return rule;
    }

    /** The node's rules as action/name=value. */
    private static String rulesOf(QAsnRoutePolicyNodeInfo node) {
        StringBuilder rules = new StringBuilder();
        // Each entry ends with a space, so rule(1, 6, "20") gives "1/6=20 " and a check for
        // "1/6=20 " cannot match a value such as "200".
        for (Object o : node.lstRulesInfo) {
            QAsnRoutePolicyRulesInfo rule = (QAsnRoutePolicyRulesInfo) o;
            rules.append(rule.iObjAction).append('/').append(rule.iObjName).append('=')
                .append(new String(rule.poAttrList, StandardCharsets.UTF_8)).append(' ');
        }
        return rules.toString();
    }

    private static int rowsOf(String table, String name) throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement("SELECT COUNT(*) FROM " + table + " WHERE name = ?")) {
            sql.setString(1, name);
            try (ResultSet rows = sql.executeQuery()) {
                // COUNT(*) always returns one row, so next is called once without checking its
                // result.
                rows.next();
                return rows.getInt(1);
            }
        }
    }

    @Test
    void routePolicyIsCreatedOnTheDeviceListedReadBackAndDeleted() throws Exception {
        // The match rule puts cost 20 and the apply rule cost 30 into node 10, which the device
        // configuration below shows as matchCost and applyCost.
        QAsnCreateRoutePolicyRsp created = create(1, "rp1", rule(1, 6, "20"), rule(2, 6, "30"));
        assertEquals(0, created.result.retCode);
        assertTrue(deviceConfig().contains("<routePolicy><name>rp1</name><routePolicyNode><nodeSequence>10"
            + "</nodeSequence><matchMode>0</matchMode>"), deviceConfig());
        assertTrue(deviceConfig().contains("<matchCost><costValue>20</costValue></matchCost>"), deviceConfig());
        // The apply rule's value 30 appears with applyChoice replace, a choice the request never
        // sends.
        assertTrue(deviceConfig().contains("<applyCost><applyChoice>replace</applyChoice><costValue>30</costValue>"
            + "</applyCost>"), deviceConfig());
        // One row per rule in each of the two cost tables, keyed by the policy name.
        assertEquals(1, rowsOf("T_MatchCost", "rp1"));
        assertEquals(1, rowsOf("T_ApplyCost", "rp1"));

        QAsnGetRoutePolicyRsp listed = policiesOf(1);
        // Exactly one policy is expected on NE 1, which holds only because every other test
        // deletes the policy it created on that NE.
        assertEquals(1, listed.routePolicyList.size());
        assertEquals("rp1", new String(((QAsnRoutePolicyID) listed.routePolicyList.get(0)).routePolicyName,
            StandardCharsets.UTF_8));

        // The key comes from the create response, so query and delete use the key as the server
        // answered it.
        QAsnUniResID key = created.routepolicy.routePolicyKey;
        QAsnQueryRoutePolicyReq query = new QAsnQueryRoutePolicyReq();
        query.lstRoutePolicyKey.add(key);
        QAsnQueryRoutePolicyRsp read = new QAsnQueryRoutePolicyRsp();
        send(QUERY, query, read);
        // The query and delete responses report success in result.result, while create and modify
        // use result.retCode.
        assertEquals(0, read.result.result);
        assertEquals(1, read.lstRoutePolicy.size());
        QAsnRoutePolicyInfo policy = (QAsnRoutePolicyInfo) read.lstRoutePolicy.get(0);
        // The rules are read from the store by the query, and must come back in the same
        // action/name=value form that was sent.
        String rules = rulesOf((QAsnRoutePolicyNodeInfo) policy.polstNodeInfo.get(0));
        assertTrue(rules.contains("1/6=20 "), rules);
        assertTrue(rules.contains("2/6=30 "), rules);

        QAsnDeleteRoutePolicyReq delete = new QAsnDeleteRoutePolicyReq();
        delete.lstRoutePolicyKey.add(key);
        QAsnDeleteRoutePolicyRsp deleted = new QAsnDeleteRoutePolicyRsp();
        send(DELETE, delete, deleted);
        assertEquals(0, deleted.result.result);
        // After the delete the name must be gone from the device, from the NE's policy list and
        // from both cost tables.
        assertFalse(deviceConfig().contains("rp1"), deviceConfig());
        assertTrue(policiesOf(1).routePolicyList.isEmpty());
        assertEquals(0, rowsOf("T_MatchCost", "rp1") + rowsOf("T_ApplyCost", "rp1"));
    }

    @Test
    void aCreatedRoutePolicyIsAnsweredWithItsNodeMarkedAsAdded() {
        QAsnCreateRoutePolicyRsp created = create(1, "rp3", rule(1, 6, "20"));
        // The finally block deletes rp3 even when an assertion fails; the delete's own result is
        // not checked.
        try {
            assertEquals(0, created.result.retCode);
            assertEquals(1, created.routepolicy.polstNodeInfo.size());
            QAsnRoutePolicyNodeInfo node = (QAsnRoutePolicyNodeInfo) created.routepolicy.polstNodeInfo.get(0);
            assertEquals(BigInteger.TEN, node.iNodeID);
            // The response answers with the node's operation mask set to the add bit, matching the
            // mask create sent.
            assertEquals(BigInteger.ONE, node.poOperMask, "the node's add bit 0x1");
        } finally {
            QAsnDeleteRoutePolicyReq delete = new QAsnDeleteRoutePolicyReq();
            delete.lstRoutePolicyKey.add(created.routepolicy.routePolicyKey);
            send(DELETE, delete, new QAsnDeleteRoutePolicyRsp());
        }
    }

    @Test
    void aNodesMatchModeChangedAloneReachesTheDevice() throws Exception {
        QAsnCreateRoutePolicyRsp created = create(1, "rp4", rule(1, 6, "20"));
        try {
            assertEquals(0, created.result.retCode);
            // The modify request carries node 10 alone with no rules and node type 1; the mask 4
            // marks only the match mode as changed.
            QAsnRoutePolicyNodeInfo node = new QAsnRoutePolicyNodeInfo();
            node.iNodeID = BigInteger.TEN;
            node.iNodeType = BigInteger.ONE;
            node.poOperMask = BigInteger.valueOf(4);
            QAsnModifyRoutePolicyReq req = new QAsnModifyRoutePolicyReq();
            req.routepolicy.routePolicyKey.neID = 1;
            req.routepolicy.routePolicyKey.strFDN = new byte[0];
            req.routepolicy.routePolicyKey.strMOC = new byte[0];
            req.routepolicy.strName = "rp4".getBytes(StandardCharsets.UTF_8);
            req.routepolicy.polstNodeInfo = new QAsnRoutePolicyNodeInfoList();
            req.routepolicy.polstNodeInfo.add(node);
            QAsnModifyRoutePolicyRsp modified = new QAsnModifyRoutePolicyRsp();
            send(MODIFY, req, modified);
            assertEquals(0, modified.result.retCode);
            // the match-mode change bit 0x4 alone: node 10 now denies (match mode 1)
            assertTrue(deviceConfig().contains("<routePolicy><name>rp4</name><routePolicyNode><nodeSequence>10"
                + "</nodeSequence><matchMode>1</matchMode>"), deviceConfig());
        } finally {
            // Removes rp4 whatever the modify outcome, so a failed run leaves no policy on NE 1
            // for the listing test to count.
            QAsnDeleteRoutePolicyReq delete = new QAsnDeleteRoutePolicyReq();
            delete.lstRoutePolicyKey.add(created.routepolicy.routePolicyKey);
            send(DELETE, delete, new QAsnDeleteRoutePolicyRsp());
        }
    }

    @Test
    void routePolicyOnAnNeThatDoesNotAnswerIsNeitherCreatedNorStored() {
        // No rules are passed, so the node goes out without a rule list; the create fails because
        // NE 2 does not answer.
        QAsnCreateRoutePolicyRsp refused = create(UNREACHABLE_DEVICE, "rp2");
        assertEquals(1107495873, refused.result.retCode);
        // The NE's policy list stays empty, so a failed device create leaves nothing stored for
        // that NE.
        assertTrue(policiesOf(UNREACHABLE_DEVICE).routePolicyList.isEmpty());
    }

    /**
     * Deletes by NE 1 and name only; the caller reads result.result and the error list from the
     * response.
     */
    private static QAsnDeleteIPPrefixRsp deleteIpPrefix(String name) {
        QAsnIPPrefixNameIndex index = new QAsnIPPrefixNameIndex();
        index.neID = 1;
        index.ipPrefixName = name.getBytes(StandardCharsets.UTF_8);
        QAsnDeleteIPPrefixReq req = new QAsnDeleteIPPrefixReq();
        req.lstIpPrefixNameIndex.add(index);
        QAsnDeleteIPPrefixRsp rsp = new QAsnDeleteIPPrefixRsp();
        send(DELETE_IP_PREFIX, req, rsp);
        return rsp;
    }

    @Test
    void ipv4PrefixIsCreatedOnTheDeviceAndDeletedAndAnUnknownOneIsNotDeleted() throws Exception {
        QAsnIPPrefixFilterRulesInfo rule = new QAsnIPPrefixFilterRulesInfo();
        // The rule's index becomes the device node's nodeSequence, so "10" here shows as
        // nodeSequence 10 below; the address and mask are sent as text.
        rule.index = "10".getBytes(StandardCharsets.UTF_8);
        rule.matchMode = 0;
        rule.ipAddress = "10.1.0.0".getBytes(StandardCharsets.UTF_8);
        rule.mask = "16".getBytes(StandardCharsets.UTF_8);
        rule.poOperMask = 1;
        QAsnCreateIPPrefixReq req = new QAsnCreateIPPrefixReq();
        req.ipPrefixInfo.ipPrefixNameIndex.neID = 1;
        req.ipPrefixInfo.ipPrefixNameIndex.ipPrefixName = "pf1".getBytes(StandardCharsets.UTF_8);
        req.ipPrefixInfo.filterRulesList.add(rule);
        QAsnCreateIPPrefixRsp created = new QAsnCreateIPPrefixRsp();
        send(CREATE_IP_PREFIX, req, created);
        assertEquals(0, created.result.retCode);
        assertTrue(deviceConfig().contains("<prefixFilter><name>pf1</name><prefixFilterNode><nodeSequence>10"
            + "</nodeSequence>"), deviceConfig());
        assertTrue(deviceConfig().contains("<address>10.1.0.0</address>"), deviceConfig());

        // The first delete succeeds and removes the filter's name from the device configuration.
        assertEquals(0, deleteIpPrefix("pf1").result.result);
        assertFalse(deviceConfig().contains("pf1"), deviceConfig());

        // no longer stored: refused (its error 1107499886, or 1107499884 when the IPv6 filters' service ran first)
        QAsnDeleteIPPrefixRsp refused = deleteIpPrefix("pf1");
        assertEquals(1107499878, refused.result.result);
        // The refusal carries exactly one error entry, for the one name index in the request.
        assertEquals(1, refused.result.errList.size());
    }

    @Test
    void aCreatedSooFilterIsAnsweredWithItsConditionValuesAsSent() throws Exception {
        // The condition's value holds two route targets separated by a space, sent as one byte
        // string.
        QAsnExtMatchConditionInfo condition = new QAsnExtMatchConditionInfo();
        condition.nodeSequence = "5".getBytes(StandardCharsets.UTF_8);
        condition.matchMode = 0;
        condition.value = "100:1 100:2".getBytes(StandardCharsets.UTF_8);
        condition.poOperMask = 1;
        QAsnExtCommunityFilterNameIndex index = new QAsnExtCommunityFilterNameIndex();
        index.neID = 1;
        index.extCmtyFilterType = 1;
        index.extCmtyFilterName = "soo2".getBytes(StandardCharsets.UTF_8);
        QAsnCreateExtCommunityFilterSooReq req = new QAsnCreateExtCommunityFilterSooReq();
        req.extCmtyFilerSooInfo.extCmtyFilterNameIdx = index;
        req.extCmtyFilerSooInfo.matchConditionList.add(condition);
        QAsnCreateExtCommunityFilterSooRsp created = new QAsnCreateExtCommunityFilterSooRsp();
        send(CREATE_SOO, req, created);
        try {
            assertEquals(0, created.result.retCode);
            // The answer's first condition must hold the same two values in the same single string
            // that was sent.
            QAsnExtMatchConditionInfo answered =
                created.extCmtyFilerSooInfo.matchConditionList.get(0);
            assertEquals("100:1 100:2", new String(answered.value, StandardCharsets.UTF_8));
        } finally {
            // Deletes soo2 by the same name index object sent with the create, whatever the
            // assertions found.
            QAsnDeleteExtCommunityFilterSooReq delete = new QAsnDeleteExtCommunityFilterSooReq();
            delete.lstExtCmtyFilterNameIdx.add(index);
            send(DELETE_SOO, delete, new QAsnDeleteExtCommunityFilterSooRsp());
        }
    }

    @Test
    void sooAndRdFiltersAreCreatedOnTheDeviceWithTheirConditionsAndDeleted() throws Exception {
        QAsnExtMatchConditionInfo condition = new QAsnExtMatchConditionInfo();
        condition.nodeSequence = "5".getBytes(StandardCharsets.UTF_8);
        condition.matchMode = 0;
        condition.value = "100:1 100:2".getBytes(StandardCharsets.UTF_8);
        condition.poOperMask = 1;
        QAsnExtCommunityFilterNameIndex index = new QAsnExtCommunityFilterNameIndex();
        index.neID = 1;
        index.extCmtyFilterType = 1;
        index.extCmtyFilterName = "soo1".getBytes(StandardCharsets.UTF_8);
        QAsnCreateExtCommunityFilterSooReq req = new QAsnCreateExtCommunityFilterSooReq();
        req.extCmtyFilerSooInfo.extCmtyFilterNameIdx = index;
        req.extCmtyFilerSooInfo.matchConditionList.add(condition);
        QAsnCreateExtCommunityFilterSooRsp created = new QAsnCreateExtCommunityFilterSooRsp();
        send(CREATE_SOO, req, created);
        assertEquals(0, created.result.retCode);
        // On the device the space-separated value is split into stringValue1 100:1 and
        // stringValue2 100:2 inside node 5, and filter type 1 is kept.
        assertTrue(deviceConfig().contains("<extCmntySoo><sooName>soo1</sooName><filterType>1</filterType>"
            + "<extCmntySooBasNode><nodeSequence>5</nodeSequence><matchMode>0</matchMode><stringValue1>100:1"
            + "</stringValue1><stringValue2>100:2</stringValue2></extCmntySooBasNode></extCmntySoo>"), deviceConfig());

        QAsnDeleteExtCommunityFilterSooReq delete = new QAsnDeleteExtCommunityFilterSooReq();
        delete.lstExtCmtyFilterNameIdx.add(index);
        QAsnDeleteExtCommunityFilterSooRsp deleted = new QAsnDeleteExtCommunityFilterSooRsp();
        // Deleting with the same name index removes soo1 from the device before the RD filter part
        // runs.
        send(DELETE_SOO, delete, deleted);
        assertEquals(0, deleted.result.result);
        assertFalse(deviceConfig().contains("soo1"), deviceConfig());

        QAsnIPRDFilterRulesInfo rule = new QAsnIPRDFilterRulesInfo();
        rule.nodeSequence = "5".getBytes(StandardCharsets.UTF_8);
        rule.matchMode = 0;
        // The RDs are sent the same way, as one space-separated string.
        rule.rd = "100:1 100:2".getBytes(StandardCharsets.UTF_8);
        rule.poOperMask = 1;
        QAsnCreateIPRDFilterReq rdReq = new QAsnCreateIPRDFilterReq();
        rdReq.ipRDFilterInfo.ipRDFilterNameIndex.neID = 1;
        // The RD filter is keyed by the numeric index 7 on NE 1, with no name; the device shows it
        // as rdIndex 7.
        rdReq.ipRDFilterInfo.ipRDFilterNameIndex.index = 7;
        rdReq.ipRDFilterInfo.filterRulesList.add(rule);
        QAsnCreateIPRDFilterRsp rdCreated = new QAsnCreateIPRDFilterRsp();
        send(CREATE_RD_FILTER, rdReq, rdCreated);
        assertEquals(0, rdCreated.result.retCode);
        // Each of the two RDs becomes its own rdFilterValue element within node 5, in the order
        // they were sent.
        assertTrue(deviceConfig().contains("<rdFilter><rdIndex>7</rdIndex><rdFilterNode><nodeSequence>5</nodeSequence>"
            + "<matchMode>0</matchMode><rdFilterValue><rdValue>100:1</rdValue></rdFilterValue><rdFilterValue>"
            + "<rdValue>100:2</rdValue></rdFilterValue></rdFilterNode></rdFilter>"), deviceConfig());

        QAsnDeleteIPRDFilterReq rdDelete = new QAsnDeleteIPRDFilterReq();
        // The delete reuses the create request's name index, so NE and index match exactly.
        rdDelete.lstIpRDFilterNameIndex.add(rdReq.ipRDFilterInfo.ipRDFilterNameIndex);
        QAsnDeleteIPRDFilterRsp rdDeleted = new QAsnDeleteIPRDFilterRsp();
        send(DELETE_RD_FILTER, rdDelete, rdDeleted);
        assertEquals(0, rdDeleted.result.result);
        // Checks that no RD filter of any index is left on the device, not only index 7.
        assertFalse(deviceConfig().contains("<rdFilter>"), deviceConfig());
    }
}
