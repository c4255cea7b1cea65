/*
 * Reports device synchronization progress and queries topology nodes and SNMP protocol templates
 * over REST. A progress report goes out two ways: first as an asynchronous message through one
 * shared session, then as a JSON state record posted to the topology state endpoint, whose
 * failures are only logged. The query helpers build a JSON body or a query string and send it.
 * They treat only HTTP 200 and 204 as success. On success they copy the decoded payload into a
 * collection the caller supplies and return 0. Otherwise they return the HTTP status or a fixed
 * error code.
 */
package com.huawei.vmf.adapter.common.utilty;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.communicate.core.IRWebClient;
import com.huawei.vmf.adapter.asn.common.AsSyncOneDevRsp;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProgressSender {
    private static final Logger LOGGER = LoggerFactory.getLogger(ProgressSender.class);
    public static final long DEFAULT_CLIENT_ID = 0L; // 默认值
    public static final int DEFAULT_TASK_ID = 0; // 默认值
    public static final int FINISH_PROGRESS = 100; // 设备状态同步100%
    public static final int TOPO_CMD_UPDATE_DEV_POLLSTATUS_BY_EMS = 264;
    public static final int VMF_SYNC_END_NOTIFY = 11544855;

    public static final BigInteger NE_STATUS_SYNC = BigInteger.valueOf(12);
    /**
     * One static session is shared by every progress call in the process, so all messages go
     * through the same object.
     */
    private static MdpSessionImpl commu = new MdpSessionImpl();

    private static final String NODES = "/rest/topology/v3/tsnodes";

    private static final String SNMP_TEMPLATES = "/rest/system-access/v1/protocoltemplates?protocol=SNMP";

    public static void sendProgressToClient(int cmdCode, int neID, long clientId, int progress, String syncInfo,
        int result) {
        AsSyncOneDevRsp para = new AsSyncOneDevRsp();
        para.result.retCode = BigInteger.valueOf(result);
        para.neID = BigInteger.valueOf(neID);
        para.iClientId = BigInteger.valueOf(clientId);
        para.progress = BigInteger.valueOf(progress);
        para.syncInfo = StringUtil.globalByte(syncInfo);
        // The success flag is derived from the result code. A result of 0 gives true; a result of
        // 5 gives false, while retCode still carries 5.
        para.result.isSuccess = (0 == result);
        // The message is sent before the REST refresh, so the client still receives the progress
        // even when building or posting the state record fails.
        commu.sendAyncMessage((char) 3003, (byte) 0, cmdCode, para);

        String strSyncStateData;
        try {
            strSyncStateData = getNESyncStateData(neID, progress);
            refreshNEStateForRest(neID, strSyncStateData);
        } catch (IOException | ServiceException e) {
            LOGGER.info("refreshNESyncState error, neid = {}", neID);
        }
    }

    /**
     * Builds a body of the form {"objectStates":[{nativeId, ownerId, stateType, stateValue}]} that
     * holds a single entry for the given device.
     */
    private static String getNESyncStateData(int neID, int progress)
        throws IOException {
        Map<String, Object> objectStateMap = new HashMap<>();
        NEUniResIDParser parser = new NEUniResIDParser(neID);
        // The nativeId is the string the parser serializes from the numeric neID, so the state
        // record refers to the device by that serialized form.
        String fdn = parser.serialize();
        int syncState = 1;
        // Only exactly 100 marks the device as synchronized. Progress 100 gives stateValue 0,
        // while progress 99 or 0 gives stateValue 1.
        if (FINISH_PROGRESS == progress) { // 状态0表示同步完成
            syncState = 0;
        }
        objectStateMap.put("nativeId", fdn);
        objectStateMap.put("ownerId", "100");// 字段固定为100
        objectStateMap.put("stateType", "SynState");// 字段固定为SynState
        objectStateMap.put("stateValue", syncState);

        List<Map<String, Object>> objectStateMappings = new ArrayList<>();
        objectStateMappings.add(objectStateMap);

        // 构造ObjectStateMapping.idmapBoady为ObjectStateMappings节点
        Map<String, Object> idmapBoady = new HashMap<>();
        idmapBoady.put("objectStates", objectStateMappings);

        return JsonUtil.marshal(idmapBoady);
    }

    /**
     * <br/>
     * methodDesc:通过rest接口刷新网元状态
     * <br/>
     * @param neID neID
     * @param strRawData 状态数据
     * @throws ServiceException ServiceException
     */
    public static void refreshNEStateForRest(int neID, String strRawData)
        throws ServiceException {
        LOGGER.info("start refreshNESyncState.DevID:{}.", neID);

        String strURL = "/rest/topology/v3/states";
        RestfulParametes restfullParametes = new RestfulParametes();
        restfullParametes.setRawData(strRawData);
        restfullParametes.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
        restfullParametes.putHttpContextHeader("x-request-id", IRWebClient.genDefaultRouteID());
        RestfulResponse resp = RestfulFactory.getRestInstance().post(strURL, restfullParametes);
        // Any status other than 200 or 204 is logged with the response body and the request data.
        // Nothing is thrown or returned, so the outcome is visible only in the log.
        if (resp.getStatus() != 200 && 204 != resp.getStatus()) {
            LOGGER.warn("refreshWebTopoNeState to NeStateAgent failed,  errorcode = {}, message = {}, InputStream = {}",
                resp.getStatus(), resp.getResponseContent(), strRawData);
        } else {
            LOGGER.info("refreshWebTopoNeState send device status change message to NeStateAgent succeed. DevID = {}",
                neID);
        }
    }

    /**
     * <br/>
     * methodDesc:发送进度到rest接口
     * <br/>
     * @param cmdCode cmdCode
     * @param neID neID
     * @param progress progress
     * @param syncInfo syncInfo
     * @param result result
     */
    @Deprecated
    public static void sendProgressToClient(int cmdCode, int neID, int progress, String syncInfo, int result) {
        // Delegates with client id 0, so the message carries DEFAULT_CLIENT_ID instead of a
        // caller-chosen id.
        sendProgressToClient(cmdCode, neID, DEFAULT_CLIENT_ID, progress, syncInfo, result);
    }

    /**
     * Wraps a caller-built list under the same "objectStates" key that getNESyncStateData uses, so
     * the result can be posted with refreshNEStateForRest to update several states at once.
     */
    public static String getNEStateData(List<Map<String, Object>> objectStates)
        throws IOException {
        // 构造ObjectStateMapping.idmapBoady为ObjectStateMappings节点
        Map<String, Object> idmapBoady = new HashMap<>();
        idmapBoady.put("objectStates", objectStates);
        return JsonUtil.marshal(idmapBoady);
    }

    /**
     * 通用分页查询拓扑接口 返回值リターンコード
     *
     * @param nameAndValues 查询条件
     * @param dataList 查询结果
     * @return int 返回 0 正常 其他 异常
     */
    public static int getTsNodes(Map<String, Object> nameAndValues, List<Map<String, Object>> dataList) {
        try {
            // RESTfulクライアント　ツール取得
            RestfulParametes paras;

            // HTTPヘッダ設定　パラメータ作成と取得
            String strJsonReq = getQueryCondition(nameAndValues);

            // RESTfulクライアント　呼び出し用のパラメータ設定
            paras = new RestfulParametes();
            paras.setRawData(strJsonReq);
            paras.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
            // The body is posted to the topology nodes endpoint in one call. No marker from the
            // response is used to request further pages.
            RestfulResponse resp = RestfulFactory.getRestInstance().post(NODES, paras);

            LOGGER.info("getTsNodes getResponseCode errorcode = {}, message = {}, QueryCondition = {}",
                resp.getStatus(), resp.getResponseContent(), strJsonReq);
            // A non-success HTTP status is returned as is. A 404 response returns 404, so callers
            // must treat any non-zero value as failure.
            if (resp.getStatus() != 200 && 204 != resp.getStatus()) {
                return resp.getStatus();
            } else {
                Map<String, Object> map = JsonUtil.unMarshal(resp.getResponseContent(), Map.class);
                // Optional covers a null unmarshal result. A null map and a missing "dataList" key
                // both end in the same error return.
                Object obj = Optional.ofNullable(map)
                    .orElse(Collections.emptyMap())
                    .get("dataList");
                if (obj == null) {

                    LOGGER.error("getTsNodes get dataList or map is null");
                    return 1107498866;
                }
                // Results are appended, not replaced, so a list reused across calls keeps its
                // earlier entries.
                dataList.addAll((List<Map<String, Object>>) obj);
                return 0;
            }
        } catch (ServiceException e) {
            LOGGER.error("getTsNodes fail. ServiceException: ", e);
        } catch (IOException e) {
            LOGGER.error("getTsNodes fail. IOException: ", e);
        }
        // This code is reached only after an exception, which makes exception failures
        // indistinguishable from a missing dataList.
        return 1107498866;
    }

    public static String getQueryCondition(Map<String, Object> nameAndVlaues)
        throws IOException {
        Map<String, Object> condition = new HashMap<>();
        // The request has an empty contentSelector and an empty marker and asks for at most 100
        // entries.
        condition.put("contentSelector", "");
        condition.put("marker", "");
        condition.put("limit", 100);
        List<Map<String, Object>> conditions = new ArrayList<>();
        // Each map entry becomes one case-sensitive equality filter joined with "and". For
        // example, {"name":"ne1"} yields one filter with name "name" and value "ne1". An empty map
        // yields an empty condition list.
        for (Map.Entry<String, Object> entry : nameAndVlaues.entrySet()) {
            Map<String, Object> filter = new HashMap<>();
            Map<String, Object> simple = new HashMap<>();
            filter.put("logOp", "and");
            simple.put("name", entry.getKey());
            simple.put("operator", "equal");
            simple.put("caseSensitive", true);
            simple.put("value", entry.getValue());
            filter.put("simple", simple);
            conditions.add(filter);
        }
        // The condition list is marshalled to a JSON string first and stored as a string value, so
        // the outer JSON carries it as escaped text, not as a nested array.
        condition.put("conditions", JsonUtil.marshal(conditions));
        return JsonUtil.marshal(condition);
    }

    /**
     * 获取snmp协议的模版信息
     *
     * @param snmpName 模版名称
     * @param version 版本
     * @param data 查询结果
     * @return 返回 0 正常 其他 异常
     */
    public static int getSnmpTemplates(String snmpName, String version, Map<String, Object> data) {
        LOGGER.info("start getSnmpTemplates snmpName: {} , version: {}", snmpName, version);

        try {
            // RESTfulクライアント　ツール取得
            RestfulParametes paras;

            // HTTPヘッダ設定　パラメータ作成と取得
            paras = new RestfulParametes();
            paras.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");

            StringBuilder sbl = new StringBuilder();
            // The base URL already has "?protocol=SNMP", so each optional filter is appended with
            // "&". Empty values are skipped. Values are URL-encoded, so a name with a space is
            // sent as "+".
            if (!StringUtil.isEmpty(snmpName)) {
                sbl.append("&name=").append(URLEncoder.encode(snmpName, StandardCharsets.UTF_8.name()));
            }
            if (!StringUtil.isEmpty(version)) {
                sbl.append("&version=").append(URLEncoder.encode(version, StandardCharsets.UTF_8.name()));
            }

            RestfulResponse resp = RestfulFactory.getRestInstance().get(SNMP_TEMPLATES + sbl.toString(), paras);
            LOGGER.info("getSnmpTemplates errorcode = {}, urlPara = {}", resp.getStatus(), sbl);
            if (resp.getStatus() != 200 && resp.getStatus() != 204) {
                return resp.getStatus();
            } else {
                Map<String, Object> result = JsonUtil.unMarshal(resp.getResponseContent(), Map.class);
                // Both retCode and returnCode in the body must be 0. A 200 response with a
                // non-zero code in either field still fails with the fixed error code.
                int retCode = AsnUtil.intValue((Integer) result.get("retCode"));
                int returnCode = AsnUtil.intValue((Integer) result.get("returnCode"));
                LOGGER.info("getSnmpTemplates retCode = {}, returnCode = {}", retCode, returnCode);
                if (retCode != 0 || returnCode != 0) {
                    return 1107492898;
                }

                Object obj = result.get("data");
                if (obj == null) {
                    LOGGER.error("getSnmpTemplates get data is null");
                    return 1107492898;
                } else {
                    // The "data" object is merged into the caller's map, so existing keys with the
                    // same names are overwritten.
                    data.putAll((Map<String, Object>) obj);
                    return 0;
                }
            }
        } catch (ServiceException e) {
            LOGGER.error("getSnmpTemplates fail. ServiceException: ", e);
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("getSnmpTemplates fail. UnsupportedEncodingException: ", e);
        } catch (IOException e) {
            LOGGER.error("getSnmpTemplates fail. IOException: ", e);
        }
        // This code is reached only after an exception, so encoding, service and IO failures all
        // return the same code as a non-zero body code or missing data.
        return 1107492898;
    }
}
