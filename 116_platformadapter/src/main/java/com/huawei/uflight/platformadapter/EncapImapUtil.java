package com.huawei.uflight.platformadapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.communicate.core.ConnectManager;
import com.huawei.communicate.core.IRWebClient;
import com.huawei.communicate.core.IRWebResponse;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.uflight.platformadapter.asn.AsnTopoIfRefreshDevSnmpParaReq;
import com.huawei.uflight.platformadapter.asn.OperationCondition;
import com.huawei.uflight.platformadapter.util.ConditionGenerator;
import com.huawei.uflight.platformadapter.util.HttpUtil;
import com.huawei.uflight.platformadapter.util.NodeMsgParameter;
import com.huawei.uflight.platformadapter.util.SnmpMsgParameter;
import com.huawei.wrap.WrapUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.eclipse.jetty.util.StringUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static facade over the platform's REST and message interfaces; SNMP, node, name and user-device
 * queries run here, while log and authority calls are passed on unchanged to EncapImapLogUtil and
 * EncapImapAuthUtil.
 */
public final class EncapImapUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(EncapImapUtil.class);

    /**
     * Number of blank responses getNodesByDevID tolerates before it gives up and returns -1.
     */
    private static final int RETRY_TIMES = 5;

    /**
     * Pause in milliseconds between retries, so five failures block the caller for about 50
     * seconds.
     */
    private static final int SLEEP_TIME = 10000;

    /**
     * OSS_ID_MIN to OSS_ID_MAX, plus LOCAL_OSS_ID, are the device IDs that transDevId2Fdn maps to
     * the "OS=" prefix.
     */
    private static final int OSS_ID_MIN = 4161536;

    private static final int OSS_ID_MAX = 4194303;

    private static final int LOCAL_OSS_ID = 1;

    /**
     * The two ONE_ID ranges are the device IDs that transDevId2Fdn maps to the "ONE=" prefix; all
     * other IDs get "NE=".
     */
    private static final int ONE_ID_1_MIN = 4063232;

    private static final int ONE_ID_1_MAX = 4161535;

    private static final int ONE_ID_2_MIN = 234881024;

    private static final int ONE_ID_2_MAX = 251658224;

    private EncapImapUtil() {
    }

    /**
     * Request configuration of NE-SNMP parameter information
     *
     * @param devIDList device id List
     * @return DevSNMPPara result
     */
    public static List<DevSNMPPara> getDevSNMPPara(List<Integer> devIDList) {
        // A null list returns null, but an empty list still sends a query and returns a list, so
        // callers must handle both results.
        if (devIDList == null) {
            return null;
        }
        LOGGER.warn("start to get SNMP by devId, the decIDlist size is {}", devIDList.size());
        long time = System.currentTimeMillis();
        String nativeIdPre = "NE=";
        List<String> value = new ArrayList<>();
        // Every ID is sent with the "NE=" prefix, even IDs that transDevId2Fdn would prefix with
        // "OS=" or "ONE=".
        for (Integer i : devIDList) {
            value.add(nativeIdPre + i);
        }
        LOGGER.debug("the devIDlist request is {}", value.toString());
        // first query
        String marker = "";
        SnmpMsgParameter snmpMsgP = new SnmpMsgParameter();
        List<DevSNMPPara> resultList = new ArrayList<>();
        do {
            LOGGER.info("start to send request!");
            // Clears the list from the previous page. This instance is replaced after each parse,
            // so the clear only affects the first pass or an object the parser reused.
            snmpMsgP.getObjList().clear();
            RestfulParametes parameters = ConditionGenerator.generateSnmpParameters(value, marker);
            String response =
                    HttpUtil.getInstance().invokePost("/rest/resource/v2/nes/devsnmpparams/action/batch-query", parameters);
            // A blank response ends the loop at once and returns the pages gathered so far, so a
            // partial list does not show the failure; only the log records it.
            if (StringUtil.isBlank(response)) {
                if (LOGGER.isErrorEnabled()) {
                    LOGGER.error("EncapImapUtil || getDevSNMPPara failed, req.nativeId = {}, costTime = {} ms", value.toString(),
                            System.currentTimeMillis() - time);
                }
                return resultList;
            }
            try {
                snmpMsgP = JsonUtil.unMarshal(response, SnmpMsgParameter.class);
            } catch (IOException e) {
                LOGGER.error("fail to json unMarshal snmpMsgP!");
                // A parse failure also leaves the loop and returns the earlier pages as if the
                // query were complete.
                break;
            }
            LOGGER.info("snmp para is ={}", snmpMsgP.toString());
            resultList.addAll(snmpMsgP.getObjList());
            // next query
            marker = snmpMsgP.getMarker();
        } while (snmpMsgP.getIsTruncated());
        if (LOGGER.isWarnEnabled()) {
            LOGGER.warn("end to get DevSNMP parameters from cloudSop, costTime = {} ms, result size = {}",
                    System.currentTimeMillis() - time, resultList.size());
        }
        return resultList;
    }

    /**
     * write log
     *
     * @param logInfo Log information
     * @return Result returned successfully
     */
    public static int batchWriteLog(LogInfo logInfo) {
        return EncapImapLogUtil.batchWriteLog(logInfo);
    }

    /**
     * Bulk write log
     *
     * @param logInfoList Log information list
     * @return Result returned successfully
     */
    public static int batchWriteLog(List<LogInfo> logInfoList) {
        return EncapImapLogUtil.batchWriteLog(logInfoList);
    }

    /**
     * Write log in table
     *
     * @param log Log information
     * @return Result returned successfully
     */
    public static int batchWriteLogUseAsn(LogInfo log) {
        return EncapImapLogUtil.batchWriteLogUseAsn(log);
    }

    /**
     * Send message with command code
     *
     * @param cmdCode cmd Code
     * @param req     request structure
     * @param rsp     response structure
     * @return send result
     */
    private static int sendMessageUseCmdCode(int cmdCode, FStruct req, FStruct rsp) {
        // Fixed routing header: the request goes to receiver process '4', handle 0, module 0 over
        // the default connection.
        MSGHead msgHead = MSGHeadBuilder.createMSGHead(cmdCode);
        msgHead.receiverProcID = '4';
        msgHead.receiverProcHandle = (char) 0;
        msgHead.receiverModule = 0;
        return MsgProxy.getProxyService(ConnectManager.getDefaultProcessInfo()).sendMessage(msgHead, req, rsp);
    }

    /**
     * Users perform operations
     *
     * @param userID user ID
     * @param otID   Operation object type ID
     * @param ostID  Operation object instance ID
     * @param oID    Operation Object ID
     * @param cmdID  Authority (operation) ID
     * @return Whether the operation authority is allowed
     */
    public static boolean checkUserOperation(long userID, int otID, long ostID, long oID, long cmdID) {
        return EncapImapAuthUtil.checkUserOperation(userID, otID, ostID, oID, cmdID);
    }

    /**
     * Get the privileges of a user for multiple operations on the specified object instance
     *
     * @param userID    ID of the user to be queried
     * @param otID      Objec type ID
     * @param ostID     Objec Instance ID
     * @param oID       Object ID
     * @param cmdIDList List of operations to be queried (Authority ID)
     * @return Operation results of users under operations to be queried <ID of operations to be queried (AuthorityID), True (allow)/False (disallow) >
     */
    public static Map<Long, Boolean> checkUserOperation(int userID, int otID, long ostID, long oID, List<Long> cmdIDList) {
        return EncapImapAuthUtil.checkUserOperation(userID, otID, ostID, oID, cmdIDList);
    }

    /**
     * Whether the user has operation privileges for the device
     *
     * @param userID User ID to be checked
     * @param otid   Operation Object Type ID
     * @param ostid  Operating Object Instance ID
     * @param oid    Operation Object ID
     * @param cmdID  Authority (operation) ID to be checked
     * @return Whether the user has operation privileges for the device
     */
    public static boolean checkDeviceOperation(long userID, int otid, long ostid, long oid, long cmdID) {
        return EncapImapAuthUtil.checkDeviceOperation(userID, otid, ostid, oid, cmdID);
    }

    /**
     * Get the specified device operation privileges of users
     *
     * @param userID           ID of the user to be queried
     * @param otid             Objec type ID to be queried
     * @param ostid            Objec instance ID to be queried
     * @param oid              Object ID to be queried
     * @param cmdIDList Authority (operation) ID list
     * @return With AuthorityID(CmdID) as the Key, whether to allow the operation (True/False)
     */
    public static Map<Long, Boolean> checkDeviceOperation(int userID, int otid, long ostid, long oid, List<Long> cmdIDList) {
        return EncapImapAuthUtil.checkDeviceOperation(userID, otid, ostid, oid, cmdIDList);
    }

    /**
     * To perform the second authentication for operations, the user needs to carry the user name and password to be authenticated, which are saved in token.
     *
     * @param token                     Token after being authenticated
     * @param objectClassName           Class security tag name of user resource
     * @param accessName                Operation access marker
     * @param secondaryAuthorizeList    Permission control of each login operation for Users
     * @return result code
     */
    public static int checkOperationSecondaryAuth(byte[] token, String objectClassName, String accessName,
                                                  List<OperationCondition> secondaryAuthorizeList) {
        return EncapImapAuthUtil.checkOperationSecondaryAuth(token, objectClassName, accessName, secondaryAuthorizeList);
    }

    /**
     * To perform the second authentication for operations, the user needs to carry the user name and password to be authenticated, which are saved in token.
     *
     * @param token                     Token after being authenticated
     * @param objectClassName           Class security tag name of user resource
     * @param accessName                Operation access marker
     * @param secondaryAuthorizeList    Permission control of each login operation for Users
     * @return result code
     */
    public static int checkOperationSecondaryAuth(String token, String objectClassName, String accessName,
                                                  List<OperationCondition> secondaryAuthorizeList) {
        byte[] bytes = token.getBytes(StandardCharsets.UTF_8);
        return checkOperationSecondaryAuth(bytes, objectClassName, accessName, secondaryAuthorizeList);
    }

    /**
     * Verification of second Authentication by Operators
     *
     * @param token    Token after being authenticated
     * @param userName Multi-factor authentication traversal credentials
     * @param password Multi-factor authentication traversal credentials
     * @return 0: Success other: Fail
     */
    public static int confirmOperationSecondaryAuth(byte[] token, String userName, byte[] password) {
        return EncapImapAuthUtil.confirmOperationSecondaryAuth(token, userName, password);
    }

    /**
     * Verification of second Authentication by Operators
     *
     * @param token    Token after being authenticated
     * @param userName Multi-factor authentication traversal credentials
     * @param password Multi-factor authentication traversal credentials
     * @return 0: Success other: Fail
     */
    public static int confirmOperationSecondaryAuth(String token, String userName, byte[] password) {
        byte[] bytes = token.getBytes(StandardCharsets.UTF_8);
        return confirmOperationSecondaryAuth(bytes, userName, password);
    }

    /**
     * Get the devices managed by the user
     *
     * @param iUserID      User ID
     * @param iDeviceID    Device ID list
     * @param devIDList    Device list
     * @param iDevTypeID   Device type ID
     * @return Whether the operation is successful
     */
    public static int getUserMngDevices(int iUserID, List<Integer> iDeviceID, List<Integer> devIDList, int iDevTypeID) {
        // Only the user ID is sent. iDeviceID and iDevTypeID are not used, and the device IDs are
        // appended to the caller's devIDList.
        AsnTopoIfRefreshDevSnmpParaReq req = new AsnTopoIfRefreshDevSnmpParaReq();
        req.add(BigInteger.valueOf(iUserID));
        AsnTopoIfRefreshDevSnmpParaReq rsp = new AsnTopoIfRefreshDevSnmpParaReq();
        // 1028 is the command code for this request, and 0 means success; on any other result
        // devIDList is left unchanged.
        int result = sendMessageUseCmdCode(1028, req, rsp);
        if (0 == result) {
            for (BigInteger temp : rsp) {
                // The BigInteger is narrowed with intValue, so IDs larger than the int range would
                // wrap.
                int devID = temp.intValue();
                devIDList.add(devID);
            }
        }
        return result;
    }

    /**
     * Get device name
     *
     * @param devID Equipment ID
     * @return Device name
     */
    public static String getDevName(int devID) {
        String url;
        try {
            // The condition and content-selector are URL-encoded JSON; an encoding failure returns
            // "" in the same way as a device that is not found.
            url = WrapUtil.getIRBaseURL()
                    + "/rest/resource/v3/instances/objects/FixedNetworkElement?condition=" + getCondition(devID)
                    + "&content-selector=" + getContentSelector();
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("encode url failed", e);
            return "";
        }
        // Get request header
        Map<String, String> header = new HashMap<>(1);
        header.put("Content-Type", "application/json");
        // Send get request
        String strDevName = "";
        try {
            IRWebResponse response = IRWebClient.get(url, header);
            // Only HTTP 200 is read. Other statuses and exceptions are logged, and the method
            // returns "".
            if (response != null && response.getStatusLine().getStatusCode() == 200) {
                strDevName = getDevNameFromRsp(response.getContent());
            } else {
                LOGGER.error("query NE[{}] failed", devID);
            }
        } catch (Exception e) {
            LOGGER.error("query NE[{}] failed", devID, e);
        }
        return strDevName;
    }

    /**
     * Generate condition
     *
     * @param devID Equipment ID
     * @return condition
     * @throws UnsupportedEncodingException UnsupportedEncodingException
     */
    private static String getCondition(int devID) throws UnsupportedEncodingException {
        Map<String, String> simpleFilter = new HashMap<>();
        simpleFilter.put("name", "nativeId");
        simpleFilter.put("operator", "equal");
        simpleFilter.put("value", transDevId2Fdn(devID));
        Map<String, Object> filter = new HashMap<>();
        // The filter shape is
        // {"filter":{"simple":[{"name":"nativeId","operator":"equal","value":<FDN>}]}}; with one
        // entry, the query matches on exactly one nativeId.
        filter.put("simple", new Object[]{simpleFilter});
        Map<String, Object> condition = new HashMap<>();
        condition.put("filter", filter);
        String conditionStr = JSON.toJSONString(condition);
        return URLEncoder.encode(conditionStr, "utf-8");
    }

    /**
     * Equipment ID conversion for FDN
     *
     * @param devID Equipment ID
     * @return FDN
     */
    private static String transDevId2Fdn(int devID) {
        String nativeId;
        // Example: 4161536 gives "OS=4161536", 1 gives "OS=1", 4063232 gives "ONE=4063232", and 5
        // gives "NE=5". The OSS ranges are tested first.
        if ((OSS_ID_MIN <= devID && devID <= OSS_ID_MAX) || devID == LOCAL_OSS_ID) {
            // OSS
            nativeId = "OS=";
        } else if ((ONE_ID_1_MIN <= devID && devID <= ONE_ID_1_MAX) || (ONE_ID_2_MIN <= devID && devID <= ONE_ID_2_MAX)) {
            // ONE Device
            nativeId = "ONE=";
        } else {
            nativeId = "NE=";
        }
        return nativeId + devID;
    }

    /**
     * Generate content-selector
     *
     * @return content-selector
     * @throws UnsupportedEncodingException UnsupportedEncodingException
     */
    private static String getContentSelector() throws UnsupportedEncodingException {
        List<String> contentSelector = new ArrayList<>();
        contentSelector.add("name");
        // Asks for only the name attribute, encoded as ["name"].
        String contentSelectorStr = JSON.toJSONString(contentSelector);
        return URLEncoder.encode(contentSelectorStr, "utf-8");
    }

    /**
     * Take the device name out of the Json response
     *
     * @param json Json returned by request
     * @return Device name
     */
    private static String getDevNameFromRsp(String json) {
        String name = "";
        JSONObject object = JSON.parseObject(json);
        if (object == null) {
            LOGGER.error("Json parse result is null");
            return name;
        }
        // A response without objList would throw here; getDevName catches the exception, logs it
        // and returns "".
        List<Object> objList = (List<Object>) object.get("objList");
        if (objList.isEmpty()) {
            LOGGER.error("NE not found");
        } else {
            if (objList.size() > 1) {
                LOGGER.warn("More than one NE found, return the first one");
            }
            // Each entry is read as a map from attribute name to value; when several devices
            // match, only the first one's name is used.
            Map<String, String> neInfo = (Map<String, String>) objList.get(0);
            name = neInfo.get("name");
        }
        return name;
    }

    /**
     * Query node information by device ID
     *
     * @param devID  equipment ID
     * @param lstNode node list
     * @return Operation results
     */
    public static int getNodesByDevID(int devID, List<NodeStruct> lstNode) {
        LOGGER.warn("start to query node info by devId， devID = {}", devID);
        long time = System.currentTimeMillis();
        String marker = "";
        String name = "nativeId";
        // Counts down only on blank responses, and a zero count is what gives the -1 result.
        int retryCount = RETRY_TIMES;
        List<Object> nativeIdLst = new ArrayList<>();
        nativeIdLst.add("NE=" + devID);
        RestfulParametes parameters;
        NodeMsgParameter nodeMsgParameter = new NodeMsgParameter();
        String response;
        do {
            parameters = ConditionGenerator.getInstance().generateParameters(name, nativeIdLst, marker);
            // Clears the list from the previous page before the next request, mirroring the SNMP
            // loop.
            nodeMsgParameter.getDataList().clear();
            LOGGER.warn("start send restful quest to imap");
            response = HttpUtil.getInstance().invokePost("/rest/topology/v3/tsnodes", parameters);
            if (StringUtil.isBlank(response)) {
                retryCount--;
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e) {
                    LOGGER.error("EncapImapUtil || getNodesByDevID || Thread sleep error");
                }
                LOGGER.error("EncapImapUtil || getNodesByDevID failure, req.nativeId = {}", nativeIdLst.toString());
                // continue jumps to the loop condition. A blank response keeps that condition
                // true, so the same marker is retried until retryCount reaches 0.
                continue;
            }
            // Json to Java Object
            try {
                nodeMsgParameter = JsonUtil.unMarshal(response, NodeMsgParameter.class);
            } catch (IOException e) {
                if (LOGGER.isErrorEnabled()) {
                    LOGGER.error("EncapImapUtil || getNodesByDevID || JsonUtil.unMarshal failure, costTime = {} ms",
                            System.currentTimeMillis() - time);
                }
                // -2 means a response arrived but could not be parsed; nodes added from earlier
                // pages stay in lstNode.
                return -2;
            }
            for (Map<String, String> nodeInfoMap : nodeMsgParameter.getDataList()) {
                LOGGER.warn("EncapImapUtil || getNodesByDevID the node info map is {}", nodeInfoMap.toString());
                // Convert device information into node information
                lstNode.add(ConditionGenerator.getNodeInfoFromRsp(nodeInfoMap));
            }
            // Marker of the next page, if any
            marker = nodeMsgParameter.getMarker();
        } while ((nodeMsgParameter.isHasNext() || StringUtil.isBlank(response)) && retryCount > 0);
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("end to get Nodes By DevID from cloudSop, costTime = {} ms", System.currentTimeMillis() - time);
        }
        // 0 means every page was read; -1 means five blank responses in total used up the retries,
        // and lstNode may still hold earlier pages.
        return retryCount > 0 ? 0 : -1;
    }
}
