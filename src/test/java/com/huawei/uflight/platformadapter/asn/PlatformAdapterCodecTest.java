/*
 * Builds sample messages of the security, topology and log exchanges and of error results. Each
 * one is serialized with an FStruEncoder, decoded into a fresh instance made by its no-arg
 * constructor, and checked twice: field by field through reflection, and byte for byte by encoding
 * the copy again. Small helpers supply text as UTF-8 bytes, numbers as BigInteger and shared
 * sub-structures, each built anew per call. Several messages go through the round trip twice,
 * first with an optional part left null and then with it set. Checks on the decoded copies confirm
 * that unset optional fields stay null and that two unset fields come back as -1.
 */
package com.huawei.uflight.platformadapter.asn;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;
import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.Test;

/**
 * The requests and responses the platform adapter exchanges with the platform's security, topology
 * and log services encode and decode back to an equal value, with their optional parts present and
 * absent.
 */
class PlatformAdapterCodecTest {
    /**
     * Text fields are byte arrays; assertSameValue compares them by content.
     */
    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Numeric fields are BigInteger; a long covers every value used here, negatives included.
     */
    private static BigInteger big(long v) {
        return BigInteger.valueOf(v);
    }

    /**
     * A fresh encoder each call, so the returned bytes hold exactly this one message.
     */
    private static byte[] encode(FStruct s) throws Exception {
        FStruEncoder enc = new FStruEncoder();
        s.serialize(enc);
        return enc.toByteArray();
    }

    /** Encodes msg, decodes it into a new instance, and checks that value and encoding come back equal. */
    private static <T extends FStruct> T roundTrip(T msg) throws Exception {
        byte[] der = encode(msg);
        @SuppressWarnings("unchecked")
        T back = (T) msg.getClass().getDeclaredConstructor().newInstance();
        back.deserialize(new FStruDecoder(der));
        // The simple class name starts the path, so a failure names the field, e.g.
        // "AsnMapIfLoadNodesAck.oNodeSet[1].iViewID".
        assertSameValue(msg, back, msg.getClass().getSimpleName());
        // Encoding the decoded copy must give the same bytes, so decoding kept everything the
        // encoder writes.
        assertArrayEquals(der, encode(back), msg.getClass().getSimpleName());
        return back;
    }

    private static void assertSameValue(Object expected, Object actual, String path) throws Exception {
        // Both null passes; only one null fails the assertEquals.
        if (expected == null || actual == null) {
            assertEquals(expected, actual, path);
        } else if (expected instanceof byte[]) {
            assertArrayEquals((byte[]) expected, (byte[]) actual, path);
        } else if (expected instanceof List) {
            List<?> e = (List<?>) expected;
            List<?> a = (List<?>) actual;
            assertEquals(e.size(), a.size(), path);
            for (int i = 0; i < e.size(); i++) {
                assertSameValue(e.get(i), a.get(i), path + "[" + i + "]");
            }
        } else if (expected instanceof FStruct) {
            assertEquals(expected.getClass(), actual.getClass(), path);
            // Walks up the superclasses so inherited fields are compared too, stopping at Object.
            for (Class<?> c = expected.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // Static fields are shared by both instances, so they are skipped.
                    if (!Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        assertSameValue(f.get(expected), f.get(actual), path + "." + f.getName());
                    }
                }
            }
        } else {
            // Everything else, such as BigInteger, Boolean and int, is compared with equals.
            assertEquals(expected, actual, path);
        }
    }

    /**
     * Built anew each call, so no two messages share a token instance.
     */
    private static AsnSMToken token() {
        AsnSMToken token = new AsnSMToken();
        token.userID = big(1001);
        token.sessionID = big(77);
        token.strToken = utf8("tok-1");
        return token;
    }

    private static AsnPara para(String name, String value) {
        AsnPara p = new AsnPara();
        p.name = utf8(name);
        p.value = utf8(value);
        return p;
    }

    private static AsnTMKEY2SVAL keyValue(String key, String value) {
        AsnTMKEY2SVAL kv = new AsnTMKEY2SVAL();
        kv.asnKey = utf8(key);
        kv.asnVal = utf8(value);
        return kv;
    }

    /**
     * A single service state entry, built anew for each node, submap and container that needs one.
     */
    private static AsnTopoStatus status() {
        AsnSeviceState state = new AsnSeviceState();
        state.iStatus = big(1);
        state.iStatusMask = big(3);
        state.iPos = big(0);
        AsnTopoStatus status = new AsnTopoStatus();
        status.add(state);
        return status;
    }

    /**
     * With withOptionals false, view id, role types, user id, role process id, alias and key-value
     * map stay null; strComment is always an empty array rather than null, so an empty text field
     * is encoded too.
     */
    private static AsnNodeTab node(boolean withOptionals) {
        AsnNodeTab n = new AsnNodeTab();
        n.strParentSubmapID = utf8("sub-1");
        n.strNodeID = utf8("node-9");
        n.iDevID = big(4097);
        n.strSymbolType = utf8("router");
        n.strNodeType = utf8("NE");
        n.strLabel = utf8("NE-9");
        n.strDevIP = utf8("10.0.0.9");
        n.iDaemoniProcID = big(3400);
        n.iHwDevFlag = new AsnNodeTabInt(AsnNodeTabInt.IHWDEVICE);
        n.iFixFlag = new AsnNodeTabInt1(AsnNodeTabInt1.INOTFIXED);
        n.oStatus = status();
        n.iLevel = big(2);
        n.iPosX = big(-10);
        n.iPosY = big(20);
        n.strComment = new byte[0];
        if (withOptionals) {
            n.iViewID = big(5);
            n.iRoleType = new ASNULList();
            n.iRoleType.add(big(1));
            n.iUserID = big(1001);
            n.iRoleDmProcID = big(3401);
            n.strNodeAlias = utf8("alias");
            n.asnKey2Val = new AsnMAPTMKEY2SVAL();
            n.asnKey2Val.add(keyValue("vendor", "x"));
        }
        return n;
    }

    /**
     * szLocation and iUserID are never set here; the parameter response below checks what they
     * decode to.
     */
    private static AsnSnmpPara snmp() {
        AsnSnmpPara p = new AsnSnmpPara();
        p.iVersion = new AsnSnmpParaInt(AsnSnmpParaInt.VERSION3);
        p.szGetCommunity = utf8("get");
        p.szSetCommunity = utf8("set");
        p.iPort = big(161);
        p.iStatusPollInterval = big(300);
        p.iConfPollInterval = big(600);
        p.iTimeout = big(5);
        p.iRetries = big(3);
        p.iUseGetBulk = new AsnSnmpParaInt1(AsnSnmpParaInt1.IUSEGETBULK);
        p.iMinRepeat = big(1);
        p.iMaxRepeat = big(10);
        p.szDevstrUserName = utf8("v3user");
        p.szContextName = utf8("ctx");
        p.szContextID = utf8("ctx-id");
        p.iAuthProto = big(2);
        p.szAuthPwd = utf8("a");
        p.iPrivProto = big(1);
        p.szPrivPwd = utf8("p");
        p.szEngineID = utf8("engine");
        return p;
    }

    @Test
    void requestsAndResponsesOfEachFamilyDecodeBackToEqualValues() throws Exception {
        // security service: user lookup, login and logout, secondary authentication, rights
        AsnGetUserIDByNameReq idReq = new AsnGetUserIDByNameReq();
        // The name list is added to without being assigned, so the constructor must create it.
        idReq.strUserNameList.add(utf8("alice"));
        roundTrip(idReq);
        AsnGetUserIDByNameRsp idRsp = new AsnGetUserIDByNameRsp();
        SMUser user = new SMUser();
        user.userID = big(1001);
        user.strUserName = utf8("alice");
        idRsp.userList.add(user);
        idRsp.result = BigInteger.ZERO;
        roundTrip(idRsp);

        AsnSMLoginReq login = new AsnSMLoginReq();
        login.user = user;
        login.pwd = utf8("pw");
        login.clientType = big(1);
        login.terminalID = utf8("127.0.0.1");
        roundTrip(login);
        AsnSMLoginRsp loginRsp = new AsnSMLoginRsp();
        loginRsp.result = BigInteger.ZERO;
        loginRsp.sessionFlag = big(1);
        loginRsp.token = token();
        // authorityList and paraList are absent on the first pass; the decoded copy keeps
        // authorityList null, and both lists are then filled and the message is encoded again.
        assertNull(roundTrip(loginRsp).authorityList);
        OperateAuthorityID right = new OperateAuthorityID();
        right.guID = big(1);
        right.objectNumber = big(2);
        right.mainType = big(3);
        right.subType = big(4);
        right.operateCmd = big(5);
        // objectType is set only on typed, so the authority list holds one entry with it and one
        // without.
        OperateAuthorityID typed = new OperateAuthorityID(right);
        typed.objectType = big(6);
        loginRsp.authorityList = new AsnSMLoginRspSeqOf();
        loginRsp.authorityList.add(right);
        loginRsp.authorityList.add(typed);
        loginRsp.paraList = new AsnSMLoginRspSeqOf1();
        loginRsp.paraList.add(para("pwdExpire", "30"));
        roundTrip(loginRsp);

        AsnSMLoginoutReq logout = new AsnSMLoginoutReq();
        logout.token = token();
        // terminalID is optional: the first pass leaves it out and checks it stays null, the
        // second sets it.
        assertNull(roundTrip(logout).terminalID);
        logout.terminalID = utf8("10.1.1.1");
        roundTrip(logout);

        AsnIsNeedSecondaryAuthReq needAuth = new AsnIsNeedSecondaryAuthReq();
        needAuth.token = utf8("tok-1");
        needAuth.access.objectClassName = utf8("EMS.MO");
        needAuth.access.accessName = utf8("delete");
        // bare sets only a type, full also a number and a list of two FDN strings; the decoded
        // bare entry must keep number and fdns null.
        OperationCondition bare = new OperationCondition();
        bare.setType(utf8("NE"));
        OperationCondition full = new OperationCondition();
        full.setType(utf8("PORT"));
        full.setNumber(2);
        full.setFdn(List.of("NE=1", "NE=2"));
        needAuth.operationObj.add(bare);
        needAuth.operationObj.add(full);
        AsnIsNeedSecondaryAuthReq needAuthBack = roundTrip(needAuth);
        assertNull(needAuthBack.operationObj.get(0).number);
        assertNull(needAuthBack.operationObj.get(0).fdns);
        AsnIsNeedSecondaryAuthRsp needAuthRsp = new AsnIsNeedSecondaryAuthRsp();
        needAuthRsp.result = big(1);
        roundTrip(needAuthRsp);
        AsnSecondaryAuthReq confirm = new AsnSecondaryAuthReq();
        confirm.token = utf8("tok-1");
        confirm.userName = utf8("bob");
        confirm.password = utf8("secret");
        roundTrip(confirm);

        AsnSMRightInfo rightInfo = new AsnSMRightInfo();
        rightInfo.userid = big(1001);
        rightInfo.otid = big(202);
        rightInfo.ostid = big(-1);
        rightInfo.oid = big(-1);
        rightInfo.cmdid = big(5001);
        AsnSMRightCheckReq rightReq = new AsnSMRightCheckReq();
        rightReq.rightList.add(rightInfo);
        roundTrip(rightReq);

        AsnNotifySecuChange notify = new AsnNotifySecuChange();
        notify.sessionUserID.userID = big(1001);
        notify.sessionUserID.sessionID = big(77);
        notify.cmdID = big(1096);
        notify.result = BigInteger.ZERO;
        notify.paraList = new AsnNotifySecuChangeSeqOf1();
        notify.paraList.add(para("reason", "locked"));
        // userIDList is never set, so the decoded copy must leave it null.
        assertNull(roundTrip(notify).userIDList);

        // topology service: nodes, submaps, device properties and SNMP parameters
        AsnMapIfLoadNodesReq nodesReq = new AsnMapIfLoadNodesReq();
        nodesReq.iUserID = big(1001);
        nodesReq.iRecNum = new AsnEnumTopoRecords(AsnEnumTopoRecords.IBYOBJID);
        nodesReq.strObjID = utf8("NE=4097");
        // The enum wrapper decodes back to the chosen constant in its value field.
        assertEquals(AsnEnumTopoRecords.IBYOBJID, roundTrip(nodesReq).iRecNum.value);
        // Second pass with the optional column-to-value map present.
        nodesReq.lstCol2Val = new AsnMAPTMKEY2SVAL();
        nodesReq.lstCol2Val.add(keyValue("devType", "router"));
        roundTrip(nodesReq);
        AsnMapIfLoadNodesAck nodesAck = new AsnMapIfLoadNodesAck();
        nodesAck.iSeqNO = big(1);
        nodesAck.iTotalNum = big(2);
        nodesAck.oNodeSet.add(node(true));
        nodesAck.oNodeSet.add(node(false));
        // The second node was built without optionals, so its view id must decode as null.
        assertNull(roundTrip(nodesAck).oNodeSet.get(1).iViewID);

        AsnSubmapTab submap = new AsnSubmapTab();
        submap.strParentSubmapID = utf8("root");
        submap.strSubmapID = utf8("sub-1");
        submap.strLabel = utf8("Sub 1");
        submap.strSymbolType = utf8("subnet");
        submap.iSubmapType = big(1);
        submap.iLayoutType = new AsnSubmapTabInt(AsnSubmapTabInt.IGENERALLAYOUT);
        submap.iFixFlag = new AsnSubmapTabInt1(AsnSubmapTabInt1.IFIXED);
        submap.oStatus = status();
        submap.iLevel = big(1);
        submap.iAppProcID = big(3);
        submap.iPosX = big(0);
        submap.iPosY = big(0);
        submap.strBackground = utf8("bg.png");
        // An empty string gives a zero-length array, as with a node's strComment.
        submap.strComment = utf8("");
        submap.oContainer = new AsnContainerTab();
        submap.oContainer.oMainNodeTab = node(false);
        submap.oContainer.iDevID = big(4097);
        submap.oContainer.oStatus = status();
        submap.oShelf = new AsnShelfTab();
        submap.oShelf.iCount = big(16);
        submap.iUserID = big(1001);
        submap.strParentFDN = utf8("OS=1");
        AsnMapIfLoadSubmapsAck submapsAck = new AsnMapIfLoadSubmapsAck();
        submapsAck.iSeqNO = big(1);
        submapsAck.iTotalNum = big(1);
        submapsAck.oSubmapSet.add(submap);
        AsnSubmapTab submapBack = roundTrip(submapsAck).oSubmapSet.get(0);
        // oSubnet and iViewID are never set on the submap, so both must decode as null.
        assertNull(submapBack.oSubnet);
        assertNull(submapBack.iViewID);

        AsnDetailDevProperty dev = new AsnDetailDevProperty();
        dev.iDevID = big(4097);
        dev.iDevTypeID = big(12);
        dev.iDevVersionID = big(3);
        dev.strDevName = utf8("NE-9");
        dev.strDevIPAddr = utf8("10.0.0.9");
        dev.strDevMACAddr = utf8("00:11:22:33:44:55");
        dev.strDevSubnetMaskAddr = utf8("255.255.255.0");
        dev.iPort = big(161);
        dev.strCodeSet = utf8("UTF-8");
        dev.oNodeSet.add(node(true));
        dev.strDevDetailVersion = utf8("V1R2");
        AsnMapIfGetDevPropertyAck devAck = new AsnMapIfGetDevPropertyAck();
        devAck.iSeqNO = big(1);
        devAck.iTotalNum = big(1);
        devAck.oDevPropertySet.add(dev);
        roundTrip(devAck);

        AsnMapIfDevParaInqResp paraRsp = new AsnMapIfDevParaInqResp();
        paraRsp.iResult = BigInteger.ZERO;
        AsnDevSnmpPara devSnmp = new AsnDevSnmpPara();
        devSnmp.iDevID = big(4097);
        devSnmp.oSnmpPara = snmp();
        paraRsp.oSnmpPara.add(devSnmp);
        AsnSnmpPara snmpBack = roundTrip(paraRsp).oSnmpPara.get(0).oSnmpPara;
        assertNull(snmpBack.szLocation);
        // iUserID is never set in snmp(), yet decodes as -1; since assertSameValue already
        // compared it with the original, the original's constructor holds -1 too.
        assertEquals(big(-1), snmpBack.iUserID);

        // The request itself is the list of device ids, filled through add.
        AsnTopoIfRefreshDevSnmpParaReq devices = new AsnTopoIfRefreshDevSnmpParaReq();
        devices.add(big(4097));
        devices.add(big(4098));
        roundTrip(devices);

        AsnGetWNEMgrParaRsp mgrPara = new AsnGetWNEMgrParaRsp();
        mgrPara.result.isSuccess = true;
        mgrPara.neID = big(4097);
        mgrPara.ipAdd = utf8("10.0.0.9");
        mgrPara.port = big(8080);
        mgrPara.appRoot = utf8("/opt/app");
        // Only isSuccess was set, and retCode comes back -1, so that is its value as constructed;
        // the second pass sets a failure code and a reason.
        assertEquals(-1, roundTrip(mgrPara).result.retCode);
        mgrPara.result.isSuccess = false;
        mgrPara.result.retCode = 17;
        mgrPara.result.reason = utf8("offline");
        roundTrip(mgrPara);

        // log service
        AsnLogInfo log = new AsnLogInfo();
        log.oTID = big(202);
        log.userID = big(1001);
        log.oTSID = big(1);
        log.cmdID = big(5001);
        log.operteObject = utf8("NE-9");
        // The address is held as a number, not as text.
        log.ipAddr = big(0x0A000009L);
        log.operateTime.year = big(2024);
        log.operateTime.month = big(5);
        log.operateTime.day = big(6);
        log.operateTime.hour = big(7);
        log.operateTime.minute = big(8);
        log.operateTime.second = big(9);
        log.errorcode = BigInteger.ZERO;
        log.operDesc = utf8("delete port");
        log.result = BigInteger.ZERO;
        log.nLogType = big(1);
        AsnBatchWriteLog batch = new AsnBatchWriteLog();
        batch.sessionUserID.userID = big(1001);
        batch.sessionUserID.sessionID = big(77);
        // The copy is taken before nLogClass and nLogGroupID are set on log, so the batch holds
        // one entry without them and one with them; entry 0 of the decoded copy must keep both
        // null.
        batch.logList.add(new AsnLogInfo(log));
        log.nLogClass = big(2);
        log.nLogGroupID = big(9);
        batch.logList.add(log);
        AsnLogInfo plainBack = roundTrip(batch).logList.get(0);
        assertNull(plainBack.nLogClass);
        assertNull(plainBack.nLogGroupID);

        // operation results with their error lists
        AsniFMSError error = new AsniFMSError();
        error.lError = big(-5);
        error.lDetail.add(big(1));
        AsniFMSUnionError failed = new AsniFMSUnionError();
        failed.lSerialNo = big(1);
        failed.lSessionID = big(77);
        failed.lErrorCode = big(0x48FFFEFL);
        failed.ucOPType = big(2);
        failed.strDetail = utf8("login error");
        // errorList is set and successList is not, so the decoded copy must keep successList null.
        error.errorList = new AsniFMSErrorSeqOf1();
        error.errorList.add(failed);
        AsniFMSError errorBack = roundTrip(error);
        assertNull(errorBack.successList);
        // strReserved was never set on the error entry, so it must stay null after decoding.
        assertNull(errorBack.errorList.get(0).strReserved);
    }
}
