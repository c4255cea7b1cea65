/*
 * Builds JSON requests for a fault management REST service and reads its replies, with every HTTP
 * call going through AlarmUtil.sendRequest. It covers three flows: a scrolling query that maps
 * current alarm csn values to device subCsn values, an alarm clear whose response body is then
 * used to poll a progress job, and a device alarm sync. Each flow checks replies in the same
 * order: a null response or body first, then the HTTP status, then the parsed JSON. The class
 * keeps one piece of shared state, a static driver instance id that doSyncDevAlarm looks up on
 * first use and reuses afterwards.
 */
package com.huawei.vmf.adapter.alarm.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.RunLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

@SuppressWarnings("PMD")
public class AlarmOperationUtil {

	/**
	 * The logger.
	 */
	private static final Logger LOGGER = RunLogger
			.getLogger(AlarmOperationUtil.class);
	
	/**
	 * field: QUERY_OPERATOR_INC.<br>
	 */
	public static final String QUERY_OPERATOR_INC = "inc";
	
	/**
	 * field: QUERY_OPERATOR_IN.<br>
	 */
	public static final String QUERY_OPERATOR_IN = "in";

	/**
	 * field: QUERY_ALARM_SCROLL_URL.<br>
	 */
	public static final String QUERY_ALARM_SCROLL_URL = "/rest/fault/v1/current-alarms/scroll";
	
	/**
	 * field: ALARM_OPERATION_URL.<br>
	 */
	public static final String ALARM_OPERATION_URL = "/rest/fault/v1/operation-jobs";
	
	/**
	 * field: GET_DRIVER_INSTANCE_ID_URL.<br>
	 */
	public static final String GET_DRIVER_INSTANCE_ID_URL = "/rest/system-access/v1/accesspoint/nativeid/system?nativeId=100";
	
	/**
	 * field: ALARM_SYNC_URL.<br>
	 */
	public static final String ALARM_SYNC_URL = "/rest/fault/v1/action";
	
	/**
	 * Field: ALARM_HTTP_RSP_CODE_200,ALARM_HTTP_RSP_CODE_202.<br>
	 */
	private static final int ALARM_HTTP_RSP_CODE_200 = 200, ALARM_HTTP_RSP_CODE_202 = 202;

	/**
	 * field: QUERY_COND_DEV_CSN_NAME.<br>
	 */
	private static final String QUERY_COND_DEV_CSN_NAME = "DEVCSN";
	
	/**
	 * field: QUERY_COND_DETAIL_FDN_NAME.<br>
	 */
	private static final String QUERY_COND_DETAIL_FDN_NAME = "DETAILFDN";

	/**
	 * field: QUERY_FAIELD_NATIVE_MODN.<br>
	 */
	private static final String QUERY_FAIELD_NATIVE_MODN = "nativeMoDn";
	
	/**
	 * field: QUERY_FAIELD_SUB_CSN.<br>
	 */
	private static final String QUERY_FAIELD_SUB_CSN = "subCsn";
	
    /**
    * field: QUERY_CSN_MAX_NUM.<br>
    */
   private static final int QUERY_CSN_MAX_NUM = 10000000;

	/**
	 * field: cached driver instance id.<br>
	 */
	private static long instanceId = 0;
	
	
	/**
	 * @param: queryFields
	 * @param: name
	 * @param: field
	 * @param: operator
	 * @param: values
	 * @return: void
	 * 
	 */
	public static void addQueryCondField(List<Map<String, Object>> queryFields,
                                  String name,
                                  String field,
                                  String operator,
                                  Object values){
		// Each filter is a map with four keys. It is appended to the caller's list, so the order
		// of calls sets the order of the filters. The values argument is stored as it is, so a
		// list is serialized as a JSON array.
		Map<String, Object> fieldObj = new HashMap<String, Object>();
		fieldObj.put("field", field);
		fieldObj.put("name", name);
		fieldObj.put("operator", operator);
		fieldObj.put("values", values);
		queryFields.add(fieldObj);
	}
	
	/**
	 * @param: detailFdn
	 * @param: subCsnlist
	 * @param: iterator
	 * @return: String
	 * @throws IOException 
	 * 
	 */
	public static String getQueryDevCsnReq(String detailFdn, List<Long> subCsnlist, String iterator) throws IOException{
		// Adds two filters: subCsn "in" the given list, and nativeMoDn "inc" a one-element list
		// holding the detail FDN. The resulting body looks like
		// {"query":{"filters":[...]},"fields":["csn","subCsn"],"size":10000000,"iterator":"..."},
		// and key order is not fixed because HashMap is used.
		List<Map<String, Object>> queryCondList = new ArrayList<Map<String, Object>>();
		addQueryCondField(queryCondList,QUERY_COND_DEV_CSN_NAME,
				QUERY_FAIELD_SUB_CSN,QUERY_OPERATOR_IN, subCsnlist);
       
		List<String> nativeMoDnList = new ArrayList<String>();
		nativeMoDnList.add(detailFdn);
		addQueryCondField(queryCondList,QUERY_COND_DETAIL_FDN_NAME,
				QUERY_FAIELD_NATIVE_MODN,QUERY_OPERATOR_INC, nativeMoDnList);
        
        Map<String, Object> reqParam = new HashMap<String, Object>();
        Map<String, Object> filters = new HashMap<String, Object>();
        filters.put("filters", queryCondList);
        reqParam.put("query", filters);
        List<String> fields = new ArrayList<String>();
        fields.add("csn");
        fields.add("subCsn");
        reqParam.put("fields", fields);
        reqParam.put("size", QUERY_CSN_MAX_NUM);
        // The first page is requested with an empty iterator, which leaves the key out. The
        // iterator must not be null, because isEmpty is called on it directly.
        if(!iterator.isEmpty()){
            reqParam.put("iterator", iterator);
        }
        String jsonReq = JsonUtil.marshal(reqParam);
        LOGGER.info("The request of get device csn: {}", jsonReq);
        return jsonReq;
    }
	
	/**
	 * @param: nativeMoDn
	 * @param: subCsnlist
	 * @return: Map<Long, Long>
	 * @throws IOException 
	 * 
	 */
	public static Map<Long, Long> queryCurCsnAndDevCsn(String nativeMoDn, List<Long> subCsnlist) throws IOException{
        Map<Long, Long> csn2DevCsnMap = new HashMap<Long, Long>();
        String iterator = "";
        // Each pass sends the latest iterator. The loop ends only when a page returns zero hits or
        // when an error causes an early return.
        while(true){
        	String reqParam = getQueryDevCsnReq(nativeMoDn, subCsnlist, iterator);
        	RestfulResponse rsp = AlarmUtil.sendRequest("post", QUERY_ALARM_SCROLL_URL, reqParam);
        	// On any error the pairs collected so far are returned, so a caller gets a partial map
        	// with no sign that it is incomplete.
        	if(rsp == null || rsp.getResponseContent() == null){
        		LOGGER.error("Failed to query device csn number");
        		return csn2DevCsnMap;
        	}
        	if(ALARM_HTTP_RSP_CODE_200 != rsp.getStatus()){
				LOGGER.error("The http code of query dev csn: {}",rsp.getStatus());
				return csn2DevCsnMap;
			}
			String rspContent = rsp.getResponseContent();
			LOGGER.info("The response of query device csn number: {}",rspContent);
			JsonNode queryRetNode = JsonUtil.getMapper().readTree(rspContent);
			// Success here is resCode 1, not 0 as in AlarmConstant.SUCCESS. The resCode field must
			// be present in the reply.
			int retCode = queryRetNode.get("resCode").asInt();
			final int queryResultSuccess = 1;
			if(retCode != queryResultSuccess){
				LOGGER.error("The ret code of query dev csn: {}",retCode);
				return csn2DevCsnMap;
			}
			// If a reply has no iterator, the previous value is kept for the next request.
			if(queryRetNode.has("iterator")){
				iterator = queryRetNode.get("iterator").asText();
			}
			JsonNode resultAlarms = queryRetNode.get("hits");
			if(0 == resultAlarms.size()){
				break;
			}
			for(int i = 0 ;i < resultAlarms.size(); i++){
				JsonNode retAlarm = resultAlarms.get(i);
				// csn and subCsn are read as text and then parsed, so both numeric and quoted JSON
				// values are accepted. A repeated csn overwrites the earlier entry. For example,
				// hits [{"csn":"12","subCsn":"5"}] give the map {12=5}.
				long csn = Long.parseLong(retAlarm.get("csn").asText());
				long subCsn = Long.parseLong(retAlarm.get("subCsn").asText());
				csn2DevCsnMap.put(csn, subCsn);
			}
        }
        // This message is logged at error level on every normal end of the scroll, together with
        // the number of pairs found.
        LOGGER.error("There is no result alarms in current operation, devSnSize = {}", csn2DevCsnMap.size());
		return csn2DevCsnMap;	
	}

	/**
	 * @param: curCsnList
	 * @param: user
	 * @return: String
	 * @throws IOException 
	 * 
	 */
	public static String getAlarmClearReq(List<Long> curCsnList, String user) throws IOException{
        // Builds [{"params":{"CLEAR":"..."}}], where CLEAR holds the clear parameters as a JSON
        // string, not as a nested object. The user is wrapped as "< user >", and lightly and
        // clearType are sent as strings.
        JsonNodeFactory nodeFactory = new JsonNodeFactory(false);
        ArrayNode params = new ArrayNode(nodeFactory);
        Map<String, Object> operateParam = new HashMap<String, Object>();
        operateParam.put("csns", curCsnList);
        operateParam.put("operator", "< " + user + " >");
        operateParam.put("lightly", "true");
        operateParam.put("clearType", "1");
        ObjectNode mapInfo = new ObjectNode(nodeFactory);
        mapInfo.put("CLEAR", JsonUtil.marshal(operateParam));
        ObjectNode paramObj = new ObjectNode(nodeFactory);
        paramObj.set("params", mapInfo);
        params.add(paramObj);
        LOGGER.info("The request params of alarm clear: {}", params.toString());
        return params.toString();
	}

	/**
	 * @param: curCsnList
	 * @param: user
	 * @return: String
	 * @throws IOException 
	 * 
	 */
	public static String clearAlarmByCsn(List<Long> curCsnList, String user) throws IOException{
	       // Returns the response body, which queryAlarmClearProgress uses as the job id. The body
	       // is accepted with status 200 or 202, and null is returned on any other result.
	       String reqParam = getAlarmClearReq(curCsnList, user);
	       RestfulResponse rsp = AlarmUtil.sendRequest("post", ALARM_OPERATION_URL, reqParam);
	       if(rsp == null || rsp.getResponseContent() == null){
			LOGGER.error("The response of clear alarm is null");
			return null;
	       }
	        if(rsp.getStatus() != ALARM_HTTP_RSP_CODE_200 && rsp.getStatus() != ALARM_HTTP_RSP_CODE_202){
				LOGGER.error("Failed to send clear alarm, rspCode = {}",rsp.getStatus());
				return null;
			}
	        LOGGER.info("The response of clear alarm: {}",rsp.getResponseContent());
	        return rsp.getResponseContent();
	}
	/**
	 * @param: clrAlarmRspContent
	 * @return: int
	 * @throws JsonProcessingException 
	 * 
	 */
	public static int queryAlarmClearProgress(String clrAlarmRspContent,
                                       List<Long> failureIdList,
                                       List<Long> ignoredList,
                                       List<Long> notExistedList) throws JsonProcessingException{
        // The body is concatenated unchanged into the path. For example, a body of abc gives
        // /rest/fault/v1/operation-jobs/abc/progress, so any quotes or whitespace in the body
        // become part of the URL.
        String url = ALARM_OPERATION_URL + "/" + clrAlarmRspContent + "/progress";
        RestfulResponse rsp = AlarmUtil.sendRequest("get", url, "");
        if(rsp == null || rsp.getResponseContent() == null){
        	LOGGER.error("The response of clear alarm is null");
        	return -1;
        }
        // Return codes are -1 for no response or a non-200 status, 0 when the job has finished,
        // and 1 while it is still running, which tells the caller to poll again.
        int ret = -1;
        if(rsp.getStatus() == ALARM_HTTP_RSP_CODE_200){
        	String rspContent = rsp.getResponseContent();
        	LOGGER.info("The response of query progress: {}",rspContent);
            JsonNode queryRetNode = JsonUtil.getMapper().readTree(rspContent);
            int totalNum = queryRetNode.get("totalNum").asInt();
            int finishNum = queryRetNode.get("finishNum").asInt();
            int failedNum = queryRetNode.get("failedNum").asInt();
            // The job is finished when finishNum equals totalNum; failedNum is only logged. For
            // example, totalNum 3 and finishNum 2 return 1, and no lists are filled.
            if(totalNum == finishNum){
    			LOGGER.info("Cleared alarm successfully, totalNum = {}, failedNum = {}",totalNum,failedNum);
    			// withArray yields an empty array when the field is absent. However, extMap itself
    			// must be present, because get("extMap") is called on it directly.
    			ArrayNode failedArrayNode = (ArrayNode) queryRetNode.withArray("failureIdList");
    			AlarmUtil.arrayNode2List(failedArrayNode, failureIdList);
     			ArrayNode ignoredArrayNode = (ArrayNode) queryRetNode.get("extMap").withArray("ignored");
    			AlarmUtil.arrayNode2List(ignoredArrayNode, ignoredList);
    			ArrayNode notExistArrayNode = (ArrayNode) queryRetNode.get("extMap").withArray("notExisted");
    			AlarmUtil.arrayNode2List(notExistArrayNode, notExistedList);
    			ret = 0;
    		}
    		else{
    			ret = 1;
    		}
        }
		return ret;
	}
	
	/**
	 * @return : long
	 */
	public static long getDriverInstanceId(){
		// Returns 0 for a null response, a non-200 status, an empty data array or an IOException.
		// doSyncDevAlarm treats 0 as "not yet fetched".
		try { 
		    RestfulResponse rsp = AlarmUtil.sendRequest("get", GET_DRIVER_INSTANCE_ID_URL, "");
		    if(rsp == null || rsp.getResponseContent() == null){
		    	LOGGER.error("The response of getting driver instance is null");
		    	return 0;
		    }
		    // This local variable hides the static cache field. The cache is set only by
		    // doSyncDevAlarm from this method's return value.
		    long instanceId = 0;
		    if(rsp.getStatus() == ALARM_HTTP_RSP_CODE_200){
		    	String instanceContent = rsp.getResponseContent();
		    	LOGGER.info("The response of getting driver instance: {}",instanceContent);
		    	JsonNode instanceNode = JsonUtil.getMapper().readTree(instanceContent);
		    	// Only the first element of data is read; any further entries are ignored.
		    	ArrayNode arrayNode = (ArrayNode) instanceNode.withArray("data");
		    	if(arrayNode.size() > 0){
		    		instanceId = arrayNode.get(0).get("instanceId").asLong();
		    	}
		    }
		    return instanceId;
			} catch (IOException e) {
				LOGGER.error("getDriverInstanceId IOException");
				return 0;
			}
	}
	
	/**
	 * @param: neFdnList
	 * @param: instanceId
	 * @return: int
	 * @throws IOException 
	 * 
	 */
	private static int syncDevAlarm(List<String> neFdnList, long instanceId) throws IOException {
		// Sends {"syncNEAlarms":"..."}, where the inner string is JSON holding syncObjects keyed
		// by the instance id as text, for example {"7":["fdn"]}, with empty beginTime and endTime.
		Map<String, List<String>> instanceObjectParam = new HashMap<String, List<String>>();
		instanceObjectParam.put(String.valueOf(instanceId), neFdnList);
		JsonNode instanceNode = JsonUtil.getMapper().readTree(JsonUtil.marshal(instanceObjectParam));
		Map<String, Object> syncObjectsParams = new HashMap<String, Object>();
		syncObjectsParams.put("syncObjects", instanceNode);
		syncObjectsParams.put("beginTime", "");
		syncObjectsParams.put("endTime", "");
		Map<String, Object> paramList = new HashMap<String, Object>();
		paramList.put("syncNEAlarms" , JsonUtil.marshal(syncObjectsParams));
		String req = JsonUtil.marshal(paramList);
		LOGGER.info("The request of sync ne alarm: {}", req);
	    RestfulResponse rsp = AlarmUtil.sendRequest("post", ALARM_SYNC_URL, req);
	    if(rsp == null || rsp.getResponseContent() == null){
	    	LOGGER.error("The response of clear alarm is null");
	    	return -1;
	    }
	    // Only status 200 counts as success here, unlike the clear request, which also accepts
	    // 202.
	    if(rsp.getStatus() != ALARM_HTTP_RSP_CODE_200){
	    	LOGGER.error("syncDevAlarm, sendRequest failed, ret: {}",rsp.getStatus());
	    	return -1;
	    }
	    return 0;
	}

	/**
	 * @param: devId
	 * @return: int
	 *
	 */
	public static int doSyncDevAlarm(int devId) {
		try {
			 List<String> syncNFdn = new ArrayList<String>();

			 // The device id is turned into an NE FDN string, and a one-element list with it is
			 // sent to sync.
			 NEUniResIDParser tmpParser = new NEUniResIDParser(devId);
			 String neFdn = tmpParser.serialize();
			 syncNFdn.add(neFdn);
			 // The cache is filled only once a lookup returns a non-zero id. While it is 0, each
			 // call looks it up again, and if the lookup still fails the request is sent with "0"
			 // as the key.
			 if(instanceId == 0){
				 instanceId = getDriverInstanceId();
			 }
			 int ret = syncDevAlarm(syncNFdn, instanceId);
			 return ret;
			} catch (IOException e) {
				// Callers can tell three outcomes apart: 0 on success, -1 from a failed or
				// rejected request, and the fixed code below on an IOException.
				LOGGER.info("doSyncDeviceAlarm IOException");
				// error code for a failed alarm synchronization
				return 1107499878;
			}
	}

}
