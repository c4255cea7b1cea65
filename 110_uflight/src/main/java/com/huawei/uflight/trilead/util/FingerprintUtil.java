/*
 * Checks an SSH server's host-key fingerprint against a per-device record held by a REST service
 * keyed by device IP, and stores new or changed fingerprints there. isFingerprintValid asks
 * queryFingerprint for a two-element array of device ID and stored fingerprint, where "x" marks
 * that no record was found; compareFingerprint then either posts a new record or puts one changed
 * field. The class also sends fingerprint alarm messages and keeps a static IP-to-ID cache. That
 * cache is read by getDevID and filled by getDevIDByIP and updateDevID(Map).
 */
package com.huawei.uflight.trilead.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.baize.web.base.ipaddress.AddressCheckUtils;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.communicate.core.Configuration;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.uflight.trilead.util.asn.AsnSSHFinger;
import com.huawei.uflight.trilead.util.asn.AsnSSHFingerList;
import com.huawei.uflight.trilead.util.asn.AsnSaveSSHFingerReq;
import com.trilead.ssh2.ConnectionInfo;
import com.trilead.ssh2.KnownHosts;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FingerprintUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(FingerprintUtil.class);

    private static final int DEV_ID_DEFAULT = 0;

    /**
     * Operation mode value under which fingerprints are recorded but not enforced; an empty mode
     * is treated the same way.
     */
    private static final String COMMISSION_MODE = "0";

    private static final int FRAMECMDCODE_SEND_FINGERPRINT_ALARM = 4193228;

    private static final int DAM_PROCESS = 0x0bb8;

    /**
     * Maps device IP to device ID. getDevIDByIP stores only positive IDs here, while
     * updateDevID(Map) copies in whatever the caller passes. No shown code removes entries.
     */
    private static Map<String, Integer> devIP2IDMap = new HashMap<>();

    private static final String FINGERPRINT = "/rest/dam/v1/fingerprint";

    // devID and fingerprint
    private static final int RESULT_LENGTH = 2;

    private FingerprintUtil() {
    }

    /**
     * 判断是否合法指纹
     * 
     * @param coninfo
     * @param hostname
     * @return boolean
     */
    public static boolean isFingerprintValid(ConnectionInfo coninfo, String hostname) {

        // Only literal IPv4 or IPv6 addresses pass, so a host name fails before any configuration
        // or REST call is made.
        if (!(AddressCheckUtils.checkIpv4(hostname)) && !(AddressCheckUtils.checkIpv6(hostname))) {
            LOGGER.error("Invalid ip address, hostname is {}", hostname);
            return false;
        }

        boolean isValid = true;
        LOGGER.info("Get Fingerprint OperationMode Start. hostname = {}", hostname);
        // A null mode means the configuration read failed and the key is rejected; empty or "0"
        // turns enforcement off.
        String operationMode = CommonDBInfoUtil.getUserCfgInfo("UNITEDMGR", "OPERATION_MODE");
        if (null == operationMode) {
            LOGGER.error("Get Fingerprint OperationMode Fail.");
            return false;
        }

        boolean needCheck = true;
        if (operationMode.isEmpty() || operationMode.equals(COMMISSION_MODE)) {
            needCheck = false;
        }

        String[] result = queryFingerprint(hostname);

        // 比较指纹
        boolean isEqu = compareFingerprint(coninfo, hostname, result, needCheck);

        // The key is accepted when enforcement is off, when it matches the stored key, or when the
        // stored device ID is 0. For example, with no record the result is {"0","x"}, so the key
        // is accepted and saved as a pending NewFingerprint. A record {"5","ab:cd"} with a
        // different key returns false.
        isValid = !needCheck || isEqu || Integer.parseInt(result[0]) == 0;
        return isValid;
    }

    private static boolean compareFingerprint(ConnectionInfo ci, String hostname, String[] result, boolean needCheck) {
        LOGGER.info("METHOD | compareFingerprint start. hostname = {}", hostname);
        // Builds the hex fingerprint from the host key algorithm and key bytes negotiated on this
        // connection.
        String fingerprint = KnownHosts.createHexFingerprint(ci.serverHostKeyAlgorithm, ci.serverHostKey);

        boolean isEqu = result[1].equals(fingerprint);
        // "x" is the placeholder queryFingerprint returns when there is no record, so a new row is
        // posted; otherwise the existing row is updated, but only if the key differs.
        if ("x".equals(result[1])) {
            insertFingerprintItem(Integer.parseInt(result[0]), hostname, fingerprint, needCheck);
        } else {
            updateFingerprintItem(hostname, fingerprint, isEqu, needCheck);
        }

        return isEqu;
    }

    private static void updateFingerprintItem(String hostname, String fingerprint, boolean isEqu, boolean needCheck) {
        LOGGER.info("METHOD | updateFingerprint start");
        if (isEqu) {
            return;
        }

        // When not enforcing, the new key overwrites the known Fingerprint; when enforcing, it
        // goes to NewFingerprint and the known key stays.
        String field = "Fingerprint";

        // 需要校验时，更新新指纹字段
        if (needCheck) {
            field = "NewFingerprint";
        }

        RestfulParametes parameters = generateUpdateFingerprintParameters(hostname, field, fingerprint);

        HttpUtil.getInstance().invokePut(FINGERPRINT, parameters);
    }

    private static void insertFingerprintItem(int devID, String hostname, String fingerprint, boolean needCheck) {
        LOGGER.info("METHOD | insertFingerprint start");

        // "--" fills the unused slot: when enforcing, the key is stored only as NewFingerprint,
        // otherwise only as Fingerprint.
        String finger1 = "--";
        String finger2 = fingerprint;

        // 不需要校验时，直接作为已知指纹插入
        if (!needCheck) {
            finger1 = fingerprint;
            finger2 = "--";
        }

        RestfulParametes parameters = generateInsertFingerprintParameters(devID, hostname, finger1, finger2);

        HttpUtil.getInstance().invokePost(FINGERPRINT, parameters);
    }

    private static String[] queryFingerprint(String hostname) {
        RestfulParametes parameters = new RestfulParametes();

        String url = FINGERPRINT + "?DevIP=" + hostname;
        String response = HttpUtil.getInstance().invokeGet(url, parameters);

        int devID = 0;
        String strPrint = "x";
        // This default {"0","x"} is returned when the body is empty, contains "null" anywhere, or
        // fails to parse as JSON.
        String[] result = new String[] {String.valueOf(devID), strPrint};

        if (!response.contains("null") && !response.isEmpty()) {
            try {
                result = convertResponse(response);
                LOGGER.info("devID = {}", result[0]);
            } catch (JsonProcessingException e) {
                LOGGER.error("METHOD | queryFingerprint error");
            }
        } else {
            LOGGER.info("response.length = 0");
        }

        return result;
    }

    private static String[] convertResponse(String response) throws JsonProcessingException {
        ObjectMapper objectMapper = new ObjectMapper();
        JsonNode jsonObj = objectMapper.readTree(response);

        String[] result = new String[RESULT_LENGTH];

        // toString on the DevID node gives its JSON text, e.g. "5" for a number, which callers
        // later pass to Integer.parseInt; textValue gives the Fingerprint string itself.
        result[0] = jsonObj.get("DevID").toString();
        result[1] = jsonObj.get("Fingerprint").textValue();
        return result;
    }

    private static RestfulParametes generateInsertFingerprintParameters(int devID, String devIP, String fingerprint,
            String newFingerprint) {
        // A LinkedHashMap keeps the JSON fields in insertion order.
        Map<String, Object> requestBody = new LinkedHashMap<>();
        requestBody.put("DevID", devID);
        requestBody.put("DevIP", devIP);
        requestBody.put("Fingerprint", fingerprint);
        requestBody.put("NewFingerprint", newFingerprint);

        RestfulParametes parameters = new RestfulParametes();
        try {
            // If marshalling fails, the error is only logged and the parameters are returned
            // without raw data.
            parameters.setRawData(JsonUtil.marshal(requestBody));
        } catch (IOException e) {
            LOGGER.error("generate the InsertFingerprint parameters error, DevID = {}, DevIP = {}", devID, devIP);
        }
        return parameters;
    }

    private static RestfulParametes generateUpdateFingerprintParameters(String devIP, String field, String fingerprint) {
        Map<String, Object> requestBody = new LinkedHashMap<>();
        requestBody.put("DevIP", devIP);
        // The body holds only DevIP and the one field being changed, either Fingerprint or
        // NewFingerprint.
        requestBody.put(field, fingerprint);

        RestfulParametes parameters = new RestfulParametes();
        try {
            parameters.setRawData(JsonUtil.marshal(requestBody));
        } catch (IOException e) {
            LOGGER.error("generate the UpdateFingerprint parameters error, devIP = {}", devIP);
        }
        return parameters;
    }

    /**
     * 发送指纹告警
     * 
     * @param devID
     * @param devIP
     */
    public static synchronized void sendFingerPrintAlarm(int devID, String devIP) {
        if (devIP == null) {
            LOGGER.error("Send FingerPrint Alarm Failed, DevID = {}, devIP = null", devID);
            return;
        }

        int devID1 = devID;
        try {
            // devID未知时，需要根据devIP查询ID
            if (devID1 == -1) {
                // -1 means the caller does not know the ID, so it is looked up from the cache or
                // the REST service.
                devID1 = getDevID(devIP);
            }

            // Only a positive ID sends an alarm; 0 means no record was found for the IP.
            if (devID1 > 0) {
                LOGGER.info("Send FingerPrint Alarm Failed, DevID = {}, devIP = {}", devID1, devIP);

                MSGHead msgHead = MSGHeadBuilder.createMSGHead(FRAMECMDCODE_SEND_FINGERPRINT_ALARM);
                // The message goes to the process identified by DAM_PROCESS, with handle and
                // module set to 0.
                msgHead.receiverProcID = DAM_PROCESS;
                msgHead.receiverProcHandle = 0;
                msgHead.receiverModule = 0;
                AsnSaveSSHFingerReq req = new AsnSaveSSHFingerReq();
                AsnSSHFinger finger = new AsnSSHFinger();
                // userID is -1 and both fingerprint fields are empty, so the alarm carries only
                // the device ID and IP.
                req.userID = BigInteger.valueOf(-1L);
                finger.neid = BigInteger.valueOf(devID1);
                finger.devip = devIP.getBytes(StandardCharsets.UTF_8);
                finger.knownFinger = "".getBytes(StandardCharsets.UTF_8);
                finger.unknownFinger = "".getBytes(StandardCharsets.UTF_8);
                AsnSSHFingerList fingerList = new AsnSSHFingerList();
                fingerList.add(finger);
                req.fingerList = fingerList;
                IProxyService proxyService = MsgProxy
                        .getProxyService(Configuration.getInstance().getDefaultProcessInfo());
                // The send is asynchronous; its result code is only logged.
                int result = proxyService.sendAsyncMessage(msgHead, req, null);
                LOGGER.info("Send FingerPrint Alarm Result = {}", result);
            } else {
                LOGGER.error("Send FingerPrint Alarm Failed, DevID = {}, devIP = {}", devID1, devIP);
            }
        } catch (Throwable e) {
            LOGGER.error("Send FingerPrint Alarm Failed", e);
        }
    }

    private static int getDevID(String devIP) {
        int devID = 0;

        // A cache hit skips the REST query; on a miss, getDevIDByIP queries and caches positive
        // IDs.
        if (devIP2IDMap.containsKey(devIP)) {
            devID = devIP2IDMap.get(devIP);
        } else {
            devID = getDevIDByIP(devIP);
        }

        return devID;
    }

    private static int getDevIDByIP(String devIP) {
        LOGGER.info("METHOD | getDevIDByIP start, devIP = {}", devIP);
        int devID = 0;
        String[] result = queryFingerprint(devIP);
        // The default query result gives "0" here, so a missing or unparseable record yields ID 0.
        devID = Integer.parseInt(result[0]);

        if (devID > 0) {
            devIP2IDMap.put(devIP, devID);
        }
        return devID;
    }

    /**
     * Device config start update device ID message. Update the device database:
     * UPDATEDEVID
     * 
     * @param devIP
     *            devIP
     */
    @Deprecated
    public static synchronized void updateDevID(String devIP) {
        LOGGER.info("METHOD | updateDevID start, devIP = {}", devIP);
        int devIDQuery = getDevIDByIP(devIP);
        // With no stored record, this inserts a row with ID 0 and "--" in both fingerprint fields.
        if (devIDQuery == DEV_ID_DEFAULT) {
            insertFingerprintItem(devIDQuery, devIP, "--", true);
        }
    }

    /**
     * Device config start update device ID message. Update the device database:
     * UPDATEDEVID
     * 
     * @param map
     *            devIP to devID map
     */
    public static synchronized void updateDevID(Map<String, Integer> map) {
        LOGGER.info("METHOD | updateDevID start, All Device List Size = {}", map.size());
        // Every entry is cached before its record is checked, so the cache holds the caller's IDs
        // even for devices not yet stored.
        devIP2IDMap.putAll(map);
        String devIP;
        int status;
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            devIP = entry.getKey();
            // Reading map.get(devIP) gives the same value as the current entry's value.
            status = updateDevID(map.get(devIP), devIP);
            LOGGER.debug("updateDevID :{}", status);
        }

    }

    public static synchronized int updateDevID(int devID, String devIP) {
        LOGGER.info("METHOD | updateDevID start, devID = {}, devIP = {}", devID, devIP);
        // A queried ID of 0 means no stored record, so a row is inserted with the caller's devID
        // and "--" in both fingerprint fields. An existing record is left unchanged, and the
        // method returns 0 in every case.
        int devIDQuery = getDevIDByIP(devIP);
        if (devIDQuery == DEV_ID_DEFAULT) {
            insertFingerprintItem(devID, devIP, "--", true);
        }
        return 0;
    }
}
