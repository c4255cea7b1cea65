/*
 * Wraps permission checks and secondary-authentication exchanges. The right checks build a
 * one-entry ASN right list from user, object type, subtype, object and command IDs, pass it to
 * InterfaceRightCheck and turn a 0 result into true; the list variants repeat that for each
 * command. The secondary-authentication calls build ASN requests, send them to the PROC_ID_SEC
 * process through sendMessageUseCmdCode with TIME_OUT, and return the response's result field, or
 * an error code when the send fails.
 */
package com.huawei.uflight.platformadapter;

import com.huawei.commextend.frameutil.InterfaceRightCheck;
import com.huawei.commextend.frameutil.asn.AsnSMRightCheckReq;
import com.huawei.commextend.frameutil.asn.AsnSMRightCheckReqSeqOf;
import com.huawei.commextend.frameutil.asn.AsnSMRightInfo;
import com.huawei.communicate.core.ConnectManager;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.uflight.platformadapter.asn.Access;
import com.huawei.uflight.platformadapter.asn.AsnIsNeedSecondaryAuthReq;
import com.huawei.uflight.platformadapter.asn.AsnIsNeedSecondaryAuthRsp;
import com.huawei.uflight.platformadapter.asn.AsnSecondaryAuthReq;
import com.huawei.uflight.platformadapter.asn.AsnSecondaryAuthRsp;
import com.huawei.uflight.platformadapter.asn.OperationCondition;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class EncapImapAuthUtil {

    private EncapImapAuthUtil() {

    }

    /**
     * Returned by checkOperationSecondaryAuth when the send reports a non-zero code;
     * confirmOperationSecondaryAuth returns -1 instead.
     */
    static final int OTHER_ERROR = -100;

    /**
     * Timeout argument passed unchanged to sendMessage for both secondary-authentication requests.
     */
    static final int TIME_OUT = 90;


    private static final Logger LOGGER = LoggerFactory.getLogger(EncapImapAuthUtil.class);

    /**
     * Checks one command with InterfaceRightCheck.checkRightByUserID; a result of 0 gives true and
     * any other value gives false.
     */
    static boolean checkUserOperation(long userID, int otid, long ostid, long oid, long cmdID) {
        AsnSMRightInfo asnInfo = new AsnSMRightInfo();
        asnInfo.userid = BigInteger.valueOf(userID);
        // otid goes through its decimal text, which for an int gives the same value as
        // BigInteger.valueOf.
        asnInfo.otid = new BigInteger(Integer.toString(otid));
        asnInfo.ostid = BigInteger.valueOf(ostid);
        asnInfo.oid = BigInteger.valueOf(oid);
        asnInfo.cmdid = BigInteger.valueOf(cmdID);

        AsnSMRightCheckReq asnReq = new AsnSMRightCheckReq();
        AsnSMRightCheckReqSeqOf asnSeqOf = new AsnSMRightCheckReqSeqOf();
        asnSeqOf.add(asnInfo);
        asnReq.rightList = asnSeqOf;
        int result = InterfaceRightCheck.checkRightByUserID(asnReq);
        boolean userOperation = true;
        if (0 == result) {
            LOGGER.info("checkUserOperation: start checkUserOperation sucess");
        } else {
            LOGGER.error("checkUserOperation: start checkUserOperation error. There is no response message.");
            userOperation = false;
        }
        return userOperation;
    }

    /**
     * Runs a separate right check for each command ID rather than one batched request; an empty
     * list gives an empty map, a repeated ID keeps the last result, and a null element throws
     * NullPointerException when unboxed.
     */
    static Map<Long, Boolean> checkUserOperation(int userID, int otid, long ostid, long oid, List<Long> cmdIDList) {
        Map<Long, Boolean> map = new HashMap<>();
        for (long cmdID : cmdIDList) {
            map.put(cmdID, checkUserOperation(userID, otid, ostid, oid, cmdID));
        }
        return map;
    }

    /**
     * Builds the same request as checkUserOperation but sends it to checkDeviceRightByUserID; on
     * failure the non-zero result is logged with the command ID.
     */
    static boolean checkDeviceOperation(long userID, int otid, long ostid, long oid, long cmdID) {

        AsnSMRightInfo asnInfo = new AsnSMRightInfo();
        asnInfo.userid = BigInteger.valueOf(userID);
        asnInfo.otid = new BigInteger(Integer.toString(otid));
        asnInfo.ostid = BigInteger.valueOf(ostid);
        asnInfo.oid = BigInteger.valueOf(oid);
        asnInfo.cmdid = BigInteger.valueOf(cmdID);
        AsnSMRightCheckReq asnReq = new AsnSMRightCheckReq();
        AsnSMRightCheckReqSeqOf asnSeqOf = new AsnSMRightCheckReqSeqOf();
        asnSeqOf.add(asnInfo);
        asnReq.rightList = asnSeqOf;
        boolean deviceOperationRight = false;
        int result = InterfaceRightCheck.checkDeviceRightByUserID(asnReq);
        if (0 == result) {
            LOGGER.info("checkDeviceOperation sucess. cmdID is {}", cmdID);
            deviceOperationRight = true;
        } else {
            LOGGER.error("checkDeviceOperation error. cmdID is {}, result is {}", cmdID, result);
        }
        return deviceOperationRight;
    }

    /**
     * Widens userID to long and checks each command separately, with the same empty, duplicate and
     * null behaviour as the user-right list variant.
     */
    static Map<Long, Boolean> checkDeviceOperation(int userID, int otid, long ostid, long oid, List<Long> cmdIDList) {
        Map<Long, Boolean> map = new HashMap<>();
        for (long cmdID : cmdIDList) {
            map.put(cmdID, checkDeviceOperation(userID, otid, ostid, oid, cmdID));
        }
        return map;
    }

    static int checkOperationSecondaryAuth(byte[] token, String objectClassName, String accessName,
                                           List<OperationCondition> list) {
        AsnIsNeedSecondaryAuthReq asnReq = new AsnIsNeedSecondaryAuthReq();
        Access accnfo = new Access();
        // Names are sent as UTF-8 bytes and the token as a copy; a null token, class name or
        // access name throws NullPointerException before anything is sent.
        accnfo.objectClassName = objectClassName.getBytes(StandardCharsets.UTF_8);
        accnfo.accessName = accessName.getBytes(StandardCharsets.UTF_8);
        asnReq.token = Arrays.copyOf(token, token.length);
        asnReq.access = accnfo;
        asnReq.operationObj.addAll(list);

        AsnIsNeedSecondaryAuthRsp asnCheckRsp = new AsnIsNeedSecondaryAuthRsp();

        int result = sendMessageUseCmdCode(Constants.CmdCode.CHECK_CMD_SECONDARY_AUTH, asnReq, asnCheckRsp, TIME_OUT);
        if (0 == result) {
            // asnCheckRsp is read only when the send returned 0; otherwise its result field is
            // ignored.
            return asnCheckRsp.result.intValue();

        } else {
            LOGGER.error("checkUserOperation: start checkUserOperation error. There is no response message. {}", result);
            return OTHER_ERROR;
        }

    }

    /**
     * Sends the user name as UTF-8 and copies of token and password under
     * CONFIRM_CMD_SECONDARY_AUTH; returns the response result on a 0 send code and -1 otherwise.
     */
    static int confirmOperationSecondaryAuth(byte[] token, String userName, byte[] password) {
        AsnSecondaryAuthReq asnReq = new AsnSecondaryAuthReq();
        asnReq.token = Arrays.copyOf(token, token.length);
        asnReq.userName = userName.getBytes(StandardCharsets.UTF_8);
        asnReq.password = Arrays.copyOf(password, password.length);

        AsnSecondaryAuthRsp asnCheckRsp = new AsnSecondaryAuthRsp();

        int result = sendMessageUseCmdCode(Constants.CmdCode.CONFIRM_CMD_SECONDARY_AUTH, asnReq, asnCheckRsp,
                TIME_OUT);
        if (0 == result) {
            return asnCheckRsp.result.intValue();
        } else {
            LOGGER.error("checkUserOperation: start checkUserOperation error. There is no response message. {}", result);
            return -1;
        }

    }

    /**
     * Addresses the request to PROC_ID_SEC with handle and module 0, sends it through the default
     * process's proxy and returns the send code; rsp is passed to sendMessage, and callers read it
     * only after a 0 code.
     */
    private static int sendMessageUseCmdCode(int cmdCode, FStruct req, FStruct rsp, int timeOut) {
        MSGHead msgHead = MSGHeadBuilder.createMSGHead(cmdCode);
        msgHead.receiverProcID = Constants.PROC_ID_SEC;
        msgHead.receiverProcHandle = (char) 0;
        msgHead.receiverModule = 0;
        return MsgProxy.getProxyService(ConnectManager.getDefaultProcessInfo()).sendMessage(msgHead, req, rsp, timeOut);
    }

}
