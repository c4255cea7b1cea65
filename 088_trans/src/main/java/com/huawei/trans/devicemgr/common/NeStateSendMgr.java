/*
 * Sends network element communication states to a state monitor REST service, keyed by UUIDs
 * looked up from each element's native ID (FDN). postToStateMonitorService collects the FDNs from
 * its input map and calls getUUIDByFDN to query the ID mapping service. It then builds one
 * ObjectStateEntity per mapped FDN and posts them wrapped in ObjectStateEntities. Both requests
 * are HTTPS JSON POSTs with the same Content-Type and User-Agent headers, and each counts as
 * successful only on status 200. Failures are logged rather than thrown, so callers see an empty
 * map or a false return.
 */
package com.huawei.trans.devicemgr.common;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NeStateSendMgr {
    private static final Logger LOGGER = LoggerFactory.getLogger(NeStateSendMgr.class);
    
    /**
     * Field names of the ID mapping service: the request is {"nativeIds": [...]}, and each entry
     * of the response's idMappings array carries nativeId and id.
     */
    private static final String IDMAPPING_REQ_PARAM_FDNS = "nativeIds";
    
    private static final String IDMAPPING_RSP_PARAM_UUID_LIST = "idMappings";
    
    private static final String IDMAPPING_RSP_PARAM_ID = "id";
    
    private static final String IDMAPPING_RSP_PARAM_NATIVEID = "nativeId";
    
    /**
     * postToStateMonitorService posts the state list to this URL.
     */
    public static final String INV_STATE_QUERY_UUID_BY_FDN_URL = "/rest/statemonitorservice/v1/states";
    
    public static final String IDMAPPING_QUERY_UUID_BY_FDN_URL = "/rest/idmappingservice/v1/ids/actions/query";
    
    public static final String OBJECT_STATES = "objectstates";
    
    public static final String NE_COMUU_STATE = "FixedNetworkElement.commuState";
    
    /**
     * Passed to RestfulFactory to obtain the client used for both requests.
     */
    public static final String HTTPS_PROTOCOL = "https";
    
    public static final String CONTENT_TYPE = "Content-Type";
   
    public static final String CONTENT_TYPE_DFAULT_VALUE = "application/json;charset=UTF-8";
    
    public static final String USER_AGENT = "User-Agent";
    
    public static final String V8_TRANS_PROCESS_NAME = "nemgr_v8trans_1";
    
    public static Map<String, String> getUUIDByFDN(List<String> fdnList) {
        Map<String, String> uuIdmap = new HashMap<String, String>();
        try {
            // Null or empty input returns an empty map without sending any request.
            if (fdnList == null || fdnList.isEmpty()) {
                return new HashMap<String, String>();
            }
            
            JSONArray fdnJsonArr = new JSONArray();
            fdnJsonArr.addAll(fdnList);
            JSONObject requestJson = new JSONObject();
            requestJson.put(IDMAPPING_REQ_PARAM_FDNS, fdnJsonArr);
            LOGGER.info("NeStateSendMgr get uuid begin to send message, {}", fdnJsonArr.toString());
            // Stays null if the call throws, which the check below turns into an empty map.
            String result = null;
            RestfulParametes restParams = new RestfulParametes();
            restParams.putHttpContextHeader(CONTENT_TYPE, CONTENT_TYPE_DFAULT_VALUE);
            restParams.putHttpContextHeader(USER_AGENT, V8_TRANS_PROCESS_NAME);
            restParams.setRawData(requestJson.toString());
            
            try {
                Restful rest = RestfulFactory.getRestInstance(HTTPS_PROTOCOL);
                RestfulResponse response = rest.post(IDMAPPING_QUERY_UUID_BY_FDN_URL, restParams);
                int rspStatus = response.getStatus();
                // Any status other than 200 returns an empty map after logging the response body.
                if (rspStatus != 200) {
                    LOGGER.error("rest call failed : {} ,result = {}", response.getResponseContent(), rspStatus);
                    return new HashMap<String, String>();
                }
                result = response.getResponseContent();
                
            } catch (Exception e) {
                LOGGER.error("rest call failed,url is {}", IDMAPPING_QUERY_UUID_BY_FDN_URL);
            }
            
            if (result == null) {
                LOGGER.error("rest call failed,response is null ,url is {}", IDMAPPING_QUERY_UUID_BY_FDN_URL);
                return new HashMap<String, String>();
            }
            
            JSONObject responseJson = JSONObject.parseObject(result);
            JSONArray UUIDMappingList = responseJson.getJSONArray(IDMAPPING_RSP_PARAM_UUID_LIST);

            // Malformed JSON or a missing idMappings array throws into the outer catch, which
            // returns whatever mappings were added before the failure; a repeated nativeId keeps
            // the last id.
            for (int i = 0; i < UUIDMappingList.size(); i++) {
                JSONObject UUIDMapping = UUIDMappingList.getJSONObject(i);
                String mappingFDN = UUIDMapping.getString(IDMAPPING_RSP_PARAM_NATIVEID);
                String uuID = UUIDMapping.getString(IDMAPPING_RSP_PARAM_ID);
                uuIdmap.put(mappingFDN, uuID);
                LOGGER.info("NeStateSendMgr  get fdn = {}, UUID = {}", mappingFDN, uuID);
            }
            
            return uuIdmap;
            
        } catch (Exception ex) {
            LOGGER.error("NeStateSendMgr Failed to get UUIDMAP, {}", ex.toString());
        }
        
        return uuIdmap;
    }
    
    public static boolean postToStateMonitorService(Map<String, String> neStateMap) throws IOException {
        // True only when the state post returns status 200.
        boolean success = false;
        List<String> fdnList = new ArrayList<>();
        for (Map.Entry<String, String> entry : neStateMap.entrySet()) {
            fdnList.add(entry.getKey());
        }
        
        // FDNs that have no mapping in the response are skipped without a log, because the loop
        // below visits only mapped ones.
        Map<String, String> uuIdmap = getUUIDByFDN(fdnList);
        
        ArrayList<ObjectStateEntity> stateList = new ArrayList<ObjectStateEntity>();
        if (uuIdmap != null) {
            for (Map.Entry<String, String> entryId : uuIdmap.entrySet()) {
                // A mapped FDN whose state value is null is skipped and logged.
                if (null == neStateMap.get(entryId.getKey())) {
                    LOGGER.error("NeStateSendMgr get UUID failed , fdn = {}", entryId.getKey());
                    continue;
                }
                
                // Each entity takes the current epoch milliseconds as a decimal string, so
                // entities in one batch can carry slightly different times.
                Long time = System.currentTimeMillis();
                ObjectStateEntity stateEntity = new ObjectStateEntity();
                stateEntity.setChangeTime(time.toString());
                stateEntity.setId(entryId.getValue());
                stateEntity.setStatetype(NE_COMUU_STATE);
                stateEntity.setStatevalue(neStateMap.get(entryId.getKey()));
                stateList.add(stateEntity);
                
            }
            // Nothing is posted when no entity was built, e.g. for empty input or when no UUIDs
            // were found.
            if (stateList.isEmpty()) {
                LOGGER.error("NeStateSendMgr get No UUID");
                return false;
            }
            
            try {
                ObjectStateEntities entities = new ObjectStateEntities();
                entities.setObjectstates(stateList);
                RestfulParametes restParams = new RestfulParametes();
                restParams.putHttpContextHeader(CONTENT_TYPE, CONTENT_TYPE_DFAULT_VALUE);
                restParams.putHttpContextHeader(USER_AGENT, V8_TRANS_PROCESS_NAME);
                // The body is the ObjectStateEntities wrapper serialized by JsonUtil.
                restParams.setRawData(JsonUtil.marshal(entities));
                Restful rest = RestfulFactory.getRestInstance(HTTPS_PROTOCOL);
                RestfulResponse response = rest.post(INV_STATE_QUERY_UUID_BY_FDN_URL, restParams);
                int rspStatus = response.getStatus();
                if (rspStatus != 200) {
                    LOGGER.error("rest call failed : {},result = {}", response.getResponseContent(), rspStatus);
                } else {
                    success = true;
                }
            } catch (Exception ex) {
                // Network or serialization errors are logged and leave the result false.
                LOGGER.error("NeStateSendMgr Failed to send ne state, {}", ex.toString());
            }
        }
        return success;
    }
}
