/*
 * Wraps a REST fault service and a local alarm-explanation table so callers can query current and
 * history alarms and acknowledge, unacknowledge or clear alarms. Queries turn a field-to-values
 * map or FDN and type lists into a JSON filter body, send it through sendRequest, and pass each
 * JSON hit to convertAlarmObj. That conversion adds reason, advice and meaning text from
 * TEAlarmStaticDataMgr and localized status text from the alarm source file. Current alarms are
 * fetched page by page using the iterator token the server returns, while history alarms take one
 * call for CSNs and a second for details. All members are static and the logger is the only shared
 * state.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.clientsdk.RestClientUtil;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.util.fdn.FDNUtil;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 告警业务的工具类
 */
public class TEAlarmUtil
{
    private static final Logger logger = LoggerFactory.getLogger(TEAlarmUtil.class);

    /**
     * 东8时区
     */
    public final static int EQUATION_OF_TIME = 8;

    /**
     * 告警源文件的加载路径 使用路径分隔符
     */
    public static final String ALARM_SOURCE_FILE = "res" + File.separator
        + "alarmsource_" + TENEListUtils.getLanguage() + ".ini";

    /**
     * 分页查询当前告警的url
     */
    public static final String QUERY_ALARM_SCROLL_URL = "/rest/fault/v1/current-alarms/scroll";

    /**
     * 告警操作的URL
     */
    public static final String ALARM_OPERATION_URL = "/rest/fault/v1/operation-jobs";

    /**
     * 查询历史告警CSN url
     */
    public static final String QUERY_ALARM_HISTORY_CSNS_URL = "/rest/fault/v1/history-alarms/csns";

    /**
     * 查询历史告警详细信息 url
     */
    public static final String QUERY_ALARM_HISTORY_DETAIL_URL = "/rest/fault/v1/history-alarms";

    /**
     * FDN
     */
    public static final String QUERY_ALARM_FDN = "nativeMoDn";

    /**
     * 告警级别
     */
    public static final String QUERY_ALARM_LEVEL = "severity";

    /**
     * 告警名称
     */
    public static final String QUERY_ALARM_NAME = "alarmName";

    /**
     * 发生时间
     */
    public static final String QUERY_ALARM_OCCUR = "occurUtc";

    /**
     * 告警类型
     */
    public static final String QUERY_ALARM_TYPE = "eventType";

    /**
     * 描述符，表包含，模糊搜
     */
    public static final String QUERY_OPERATOR_INC = "inc";

    /**
     * 描述符，表明范围，可以多个搜索项
     */
    public static final String QUERY_OPERATOR_IN = "in";

    /**
     * 描述符，表示有两个值构成时间区间
     */
    public static final String QUERY_OPERATOR_BETWEEN = "between";

    public static final String HTTP_POST = "POST";

    public static final String HTTP_GET = "GET";

    /**
     * Sent as "size" in every current and history query body. The current-alarm loops keep
     * requesting pages until one comes back empty, so this limits each page, not the total number
     * of alarms.
     */
    public static final int QUERY_MAX_SIZE = 2000;

    /**
     * 告警查询返回码
     */
    public static final int ALARM_HTTP_RSP_CODE_200 = 200;

    /**
     * Status the operation endpoint returns when it accepts a job. sendAlramOperaton then reads
     * the body as a job id and fetches that job's progress.
     */
    public static final int ALARM_HTTP_RSP_CODE_202 = 202;

    /**
     * 构造函数
     */
    private TEAlarmUtil()
    {
    	
    }

    /**
     *  根据告警reasionID，获取reasion信息
     * @param groupID
     * @param alarmID
     * @param reasionID
     * @return
     */
    public static String getStrReasionByReasionID(int groupID, int alarmID, int reasionID)
    {
        // getAlarmData supplies candidate entries, but the loop still checks group, alarm and
        // reason IDs. It returns the first full match's reason, or an empty string when no entry
        // matches.
        Vector<TEAlarmExpInfo> alarmData = TEAlarmStaticDataMgr.getInstance().getAlarmData(groupID, alarmID);
        Iterator<TEAlarmExpInfo> iterator = alarmData.iterator();
        while (iterator.hasNext())
        {
            TEAlarmExpInfo almExp = iterator.next();
            if (almExp.getGroupID() == groupID && almExp.getAlarmID() == alarmID && almExp.getReasonID() == reasionID)
            {
                return almExp.getReason();
            }
        }
        return "";
    }

    /**
     * 根据告警ID，获取告警名称
     * @param groupID
     * @param alarmID
     * @return
     */
    public static String getAlarmNameByAlarmID(int groupID, int alarmID)
    {
        // Same scan as the reason lookup but without a reason ID, so the first entry for the
        // group/alarm pair wins. An empty string comes back when there is none.
        Vector<TEAlarmExpInfo> alarmData = TEAlarmStaticDataMgr.getInstance().getAlarmData(groupID, alarmID);
        Iterator<TEAlarmExpInfo> iterator = alarmData.iterator();
        while (iterator.hasNext())
        {
            TEAlarmExpInfo almExp = iterator.next();
            if (almExp.getGroupID() == groupID && almExp.getAlarmID() == alarmID)
            {
                return almExp.getAlarmName();
            }
        }
        return "";
    }

    /**
     * 获取告警处理建议
     *
     * @param groupID 告警组号
     * @param alarmID 告警ID
     * @return 告警处理建议
     */
    public static String getAlarmAdvice(int groupID, int alarmID)
    {
        // First entry matching group and alarm supplies the advice; an empty string if none
        // matches.
        Vector<TEAlarmExpInfo> alarmData = TEAlarmStaticDataMgr.getInstance().getAlarmData(groupID, alarmID);
        Iterator<TEAlarmExpInfo> iterator = alarmData.iterator();
        while (iterator.hasNext())
        {
            TEAlarmExpInfo almExp = iterator.next();
            if (almExp.getGroupID() == groupID && almExp.getAlarmID() == alarmID)
            {
                return almExp.getAdvice();
            }
        }
        return "";
    }

    /**
     * 获取告警含义
     *
     * @param groupID 告警组号
     * @param alarmID 告警ID
     * @return 告警含义
     */
    public static String getAlarmMeaning(int groupID, int alarmID)
    {
        // First entry matching group and alarm supplies the meaning; an empty string if none
        // matches.
        Vector<TEAlarmExpInfo> alarmData = TEAlarmStaticDataMgr.getInstance().getAlarmData(groupID, alarmID);
        Iterator<TEAlarmExpInfo> iterator = alarmData.iterator();
        while (iterator.hasNext())
        {
            TEAlarmExpInfo almExp = iterator.next();
            if (almExp.getGroupID() == groupID && almExp.getAlarmID() == alarmID)
            {
                return almExp.getMeaning();
            }
        }
        return "";
    }

    /**
     * 查询网元单板的告警
     *
     * @param user
     * @param neid
     * @param ucHandler
     * @param slotids 槽位列表
     * @return
     */
    public static List<TEAlarm> queryNEAlarm(String user, int neid, int ucHandler, List<Integer> slotids)
    {
        // One FDN string is built per slot of the given NE. An empty slot list leaves fdnList
        // empty, and getQueryCsnReq then adds no nativeMoDn condition, so the query is not
        // narrowed to any board.
        List<String> fdnList = new ArrayList<String>();
        int size = slotids.size();
        for (int i = 0; i < size; i++)
        {
            String fdn = FDNUtil.getFdnStr(-1, neid, slotids.get(i), 0, 0, null, null);
            fdnList.add(fdn);
        }
        // An empty type list means no eventType condition is added, so alarms of every type on
        // these boards are returned.
        List<String> alarmTypeList = new ArrayList<String>();
        TEAlarmQueryResponse rsp =queryCurrentAlarm(fdnList,alarmTypeList);

        // Failures inside queryCurrentAlarm only end its paging loop, so alarms gathered before
        // the failure are still converted here.
        List<TEAlarmObj> alarmObjList = rsp.getAlarmObjList();
        List<TEAlarm> alarmList = new ArrayList<TEAlarm>();
        for (TEAlarmObj alarmObj : alarmObjList)
        {
            alarmList.add(convertToTEAlarm(alarmObj));
        }
        return alarmList;
    }

    /**
     * 根据过滤条件查询当前告警
     *
     * @param filterMap
     * @return
     */
    public static TEAlarmQueryResponse queryCurrentAlarm(Map<String, List<String>> filterMap) {
        TEAlarmQueryResponse response = new TEAlarmQueryResponse();
        List<TEAlarmObj> alarmObjList = new ArrayList<TEAlarmObj>();
        // An empty iterator marks the first page, because getCurrentAlarmReq leaves the iterator
        // key out of the body when it is empty.
        String iterator = "";
        // The loop stops on a null response or body, a non-200 status, "hits" that is not an
        // array, an empty hits array, or any exception. Pages gathered so far are kept. Example:
        // pages of 2000, 2000 and 500 followed by an empty page cost four requests and yield 4500
        // alarms.
        while (true) {
            try {
                String reqParam = getCurrentAlarmReq(filterMap, iterator);
                logger.info("query current alarm,param: {}", reqParam);
                RestfulResponse rsp = sendRequest(HTTP_POST, QUERY_ALARM_SCROLL_URL, reqParam);
                if (null == rsp || null == rsp.getResponseContent()) {
                    logger.error("Failed to query device csn");
                    break;
                } else {
                    // msgCode holds the status of the latest response, so after a normal end it is
                    // 200 and after an HTTP failure it is that page's code.
                    response.setMsgCode(rsp.getStatus());
                    if (ALARM_HTTP_RSP_CODE_200 != rsp.getStatus()) {
                        logger.error("The http code of query dev csn: {}", rsp.getStatus());
                        break;
                    } else {
                        String rspContent = rsp.getResponseContent();
                        // 构造JSONObject对象
                        JSONObject resultObject = JSON.parseObject(rspContent);
                        // 解析hits和iterator
                        if (resultObject.get("hits") instanceof JSONArray) {
                            JSONArray hitsArray = (JSONArray) resultObject.get("hits");
                            if (hitsArray.size() == 0) {
                                break;
                            }
                            for (int i = 0; i < hitsArray.size(); i++) {
                                JSONObject alarmObject = hitsArray.getJSONObject(i);
                                alarmObjList.add(convertAlarmObj(alarmObject));
                            }
                            // The token for the next page comes from the response. If the key is
                            // absent, getString yields null, and the isEmpty call in the next
                            // request build throws; the catch below then ends the loop.
                            iterator = resultObject.getString("iterator");
                        } else {
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // Catches parse and conversion errors too, such as a non-numeric csn raised from
                // convertAlarmObj, so one bad hit ends paging for the rest.
                logger.error("parse response error {}", e);
                break;
            }
        }
        response.setAlarmList(alarmObjList);
        return response;
    }


    /**
     * 根据设备fdn和告警类型，查询当前告警
     *
     * @param fdnList
     * @param alarmTypeList
     * @return
     */
    public static TEAlarmQueryResponse queryCurrentAlarm(List<String> fdnList,List<String> alarmTypeList)
    {
        // Runs the same paging loop as the map-based overload; only the request body differs,
        // built by getQueryCsnReq from the FDN and type lists.
        TEAlarmQueryResponse response = new TEAlarmQueryResponse();
        List<TEAlarmObj> alarmObjList = new ArrayList<TEAlarmObj>();
        String iterator = "";
        while (true)
        {
            try
            {
                // The iterator from the previous page is fed back in, and the body is otherwise
                // rebuilt identically on every pass.
                String reqParam = getQueryCsnReq(fdnList,alarmTypeList,iterator);

                RestfulResponse rsp = sendRequest(HTTP_POST,QUERY_ALARM_SCROLL_URL,reqParam);
                if (null == rsp || null == rsp.getResponseContent())
                {
                    logger.error("Failed to query device csn");
                    break;
                }
                else
                {
                    response.setMsgCode(rsp.getStatus());
                    if (ALARM_HTTP_RSP_CODE_200 != rsp.getStatus())
                    {
                        logger.error("The http code of query dev csn: {}",rsp.getStatus());
                        break;
                    }
                    else
                    {
                        String rspContent = rsp.getResponseContent();
                        //构造JSONObject对象
                        JSONObject resultObject = JSON.parseObject(rspContent);
                        //解析hits和iterator
                        if (resultObject.get("hits") instanceof JSONArray)
                        {
                            JSONArray hitsArray = (JSONArray) resultObject.get("hits");
                            if (hitsArray.size() == 0)
                            {
                                break;
                            }
                            for (int i = 0; i < hitsArray.size(); i++)
                            {
                                JSONObject alarmObject = hitsArray.getJSONObject(i);
                                alarmObjList.add(convertAlarmObj(alarmObject));
                            }
                            iterator = resultObject.getString("iterator");
                        }
                        else
                        {
                            break;
                        }
                    }
                }
            }
            catch (Exception e)
            {
                logger.error("parse response error {}", e );
                break;
            }
        }
        response.setAlarmList(alarmObjList);
        return response;
    }

    /**
     * 查询历史告警
     *
     * @param filterMap
     * @return
     */
    public static TEAlarmQueryResponse queryHistoryAlarm(Map<String, List<String>> filterMap)
    {
        // The HTTP work, including both CSN and detail calls, happens in sendHistoryAlarmQuery;
        // this method only parses the final body.
        TEAlarmQueryResponse response = new TEAlarmQueryResponse();
        List<TEAlarmObj> alarmObjList = new ArrayList<TEAlarmObj>();

        RestfulResponse restRsp = sendHistoryAlarmQuery(filterMap);
        // A null response leaves msgCode unset and returns an empty list. A non-200 status is
        // recorded and also yields an empty list.
        if (null != restRsp)
        {
            response.setMsgCode(restRsp.getStatus());
            if (ALARM_HTTP_RSP_CODE_200 == restRsp.getStatus())
            {
                // 获取结果
                String rspContent = restRsp.getResponseContent();
                try
                {
                    // The body here is a JSON array: either the detail response or the "[]" that
                    // sendHistoryAlarmQuery substitutes when no CSN was found.
                    JSONArray result = JSON.parseArray(rspContent);
                    if (null != result)
                    {
                        for (int i = 0; i < result.size(); i++)
                        {
                            JSONObject jsonObject = result.getJSONObject(i);
                            alarmObjList.add(convertAlarmObj(jsonObject));
                        }
                    }
                }
                catch (Exception e)
                {
                    logger.error("parse response error {}", e );
                    // On any parse or conversion error msgCode becomes 2 and the method returns
                    // before setAlarmList, so no partial list is attached on this path.
                    response.setMsgCode(2);
                    return response;
                }
            }
        }
        response.setAlarmList(alarmObjList);
        return response;
    }

    /**
     * 查询历史告警，根据其一查出来所有的csn，然后根据csn查到所有告警的详细信息
     *
     * @param filterMap
     * @return
     */
    private static RestfulResponse sendHistoryAlarmQuery(Map<String, List<String>> filterMap)
    {
        // Step one posts the filters to the CSN endpoint; the body carries no fields or iterator,
        // so only one call is made for CSNs.
        String reqParam = getHistoryAlarmReq(filterMap);

        // 发送第一次查询请求
        RestfulResponse response = sendRequest(HTTP_POST, QUERY_ALARM_HISTORY_CSNS_URL, reqParam);

        List<String> csnsList = new ArrayList<String>();

        // 处理第一次请求响应
        if (null != response && ALARM_HTTP_RSP_CODE_200 == response.getStatus())
        {
            String rspContent = response.getResponseContent();
            try
            {
                // 构造JSONObject对象
                JSONObject resultObject = JSON.parseObject(rspContent);
                // Only a "csns" array is read; any other shape leaves csnsList empty and leads to
                // the empty-result branch below.
                if (resultObject.get("csns") instanceof JSONArray)
                {
                    JSONArray csnsArray = resultObject.getJSONArray("csns");

                    for (int i = 0; i < csnsArray.size(); i++)
                    {
                        csnsList.add(csnsArray.getString(i));
                    }
                }
            }
            catch (Exception e)
            {
                logger.error("The result:{} parse to JsonObject error", rspContent);
                // Overwriting the status with 2 makes queryHistoryAlarm skip parsing. The empty
                // csnsList also sends this response to the "[]" branch, so the caller ends up with
                // msgCode 2 and no alarms.
                response.setStatus(2);
            }
        }

        // Step two turns the CSNs into repeated query parameters for a GET. Example: CSNs 11 and
        // 12 build "csns=11&csns=12&", the trailing '&' is removed, and the URL becomes
        // QUERY_ALARM_HISTORY_DETAIL_URL + "?csns=11&csns=12".
        if (!csnsList.isEmpty())
        {
            // 拼接参数，后续查询
            StringBuilder sb = new StringBuilder();
            for (String csns : csnsList)
            {
                sb.append("csns").append('=').append(csns).append('&');
            }
            String csnsParam = sb.deleteCharAt(sb.length() - 1).toString();

            // 拼接URL
            String detailAlramUrl = QUERY_ALARM_HISTORY_DETAIL_URL + '?' + csnsParam;

            // 发送第二次请求查询告警详细信息
            response = sendRequest(HTTP_GET, detailAlramUrl, null);
        }
        // 没有查到csn，则返回一个空的告警列表
        else if (null != response)
        {
            // With no CSNs, the first call's body is replaced by an empty JSON array so
            // queryHistoryAlarm parses zero alarms. The status from that first call is kept.
            response.setResponseJson(new JSONArray().toJSONString());
        }
        return response;
    }

    /**
     * 构造查询过滤条件
     *
     * @param filterMap
     * @return
     */
    private static String getHistoryAlarmReq(Map<String, List<String>> filterMap)
    {
        // Produces {"query":{"filters":[...]},"size":2000}. If marshalling fails the result is
        // null, which sendRequest still sends as the raw body.
        Map<String, Object> reqParam = new HashMap<String, Object>();
        List<TEAlarmQueryCond> queryCondList = getFilterParams(filterMap);

        Map<String, List<TEAlarmQueryCond>> filters = new HashMap<String, List<TEAlarmQueryCond>>();
        filters.put("filters", queryCondList);

        reqParam.put("query", filters);
        reqParam.put("size", QUERY_MAX_SIZE);

        String jsonReq = null;
        try
        {
            jsonReq = JsonUtil.marshal(reqParam);
        }
        catch (IOException e)
        {
            logger.error("marshal reqParam error {}",e);
        }

        return jsonReq;
    }

    /**
     * 获取当前告警请求参数
     *
     * @param filterMap 查询条件
     * @param iterator 分页查询标识
     * @return
     */
    private static String getCurrentAlarmReq(Map<String, List<String>> filterMap, String iterator)
    {
        // Same shape as the history body plus the requested fields, and the paging iterator when
        // one is held.
        Map<String, Object> reqParam = new HashMap<String, Object>();
        List<TEAlarmQueryCond> queryCondList = getFilterParams(filterMap);

        Map<String, List<TEAlarmQueryCond>> filters = new HashMap<String, List<TEAlarmQueryCond>>();
        filters.put("filters", queryCondList);

        reqParam.put("query", filters);
        reqParam.put("size", QUERY_MAX_SIZE);
        reqParam.put("fields", getFileds());

        if (!iterator.isEmpty())
        {
            reqParam.put("iterator", iterator);
        }

        String jsonReq = null;
        try
        {
            jsonReq = JsonUtil.marshal(reqParam);
        }
        catch (IOException e)
        {
            logger.error("marshal reqParam error {}",e);
        }

        return jsonReq;
    }

    /**
     * 拼接过滤查询条件
     * @param filterMap
     * @return
     */
    private static List<TEAlarmQueryCond> getFilterParams(Map<String, List<String>> filterMap)
    {
        // Keys whose value list is empty are skipped. nativeMoDn gets "inc", occurUtc gets
        // "between" and every other key gets "in". Example: {"severity":["1","2"],
        // "nativeMoDn":[]} yields the single condition severity in [1,2]. Conditions follow the
        // map's key order.
        List<TEAlarmQueryCond> queryCondList = new ArrayList<TEAlarmQueryCond>();
        for (String key : filterMap.keySet())
        {
            List<String> values = filterMap.get(key);
            if (!values.isEmpty())
            {
                TEAlarmQueryCond queryFdnCond = null;
                switch (key)
                {
                    case QUERY_ALARM_FDN:
                        queryFdnCond = new TEAlarmQueryCond(key, key, QUERY_OPERATOR_INC, values);
                        break;
                    case QUERY_ALARM_OCCUR:
                        queryFdnCond = new TEAlarmQueryCond(key, key, QUERY_OPERATOR_BETWEEN,values);
                        break;
                    default:
                        queryFdnCond = new TEAlarmQueryCond(key, key, QUERY_OPERATOR_IN, values);
                        break;
                }
                queryCondList.add(queryFdnCond);
            }
        }
        return queryCondList;
    }

    private static List<TEAlarmSortBean> getSortList()
    {
        List<TEAlarmSortBean> sortList = new ArrayList<TEAlarmSortBean>();
        TEAlarmSortBean sortBean = new TEAlarmSortBean("CSN","desc");
        sortList.add(sortBean);

        return sortList;
    }

    private static List<String> getFileds()
    {
        // Fields requested for each current-alarm page. convertAlarmObj parses csn, alarmId,
        // alarmGroupId, severity, acked, cleared and occurUtc as numbers, so dropping any of them
        // makes conversion throw.
        List<String> fileds = Arrays.asList("csn", "alarmGroupId","deviceTypeId",
                "alarmId", "alarmName", "eventType", "severity", "meName",
                "affectedService", "nativeMoDn", "occurUtc",
                "clearUtc", "acked", "cleared", "ackUser", "moi", "reasonId",
                "comment", "additionalInformation");
        return fileds;
    }

    /**
     * 获取查询CSN请求参数
     * @param fdnList
     * @return
     */
    private static String getQueryCsnReq(List<String> fdnList,List<String> alarmTypeList, String iterator)
    {
        // A condition is added only for a non-empty list: FDNs match with "inc" and alarm types
        // with "in". With both lists empty the filters array is empty.
        Map<String, Object> reqParam = new HashMap<String, Object>();
        List<TEAlarmQueryCond> queryCondList = new ArrayList<TEAlarmQueryCond>();

        if (fdnList.size() > 0)
        {
            TEAlarmQueryCond queryFdnCond = new TEAlarmQueryCond("nativeMoDn", "nativeMoDn", "inc",fdnList);
            queryCondList.add(queryFdnCond);
        }

        if (alarmTypeList.size() > 0)
        {
            TEAlarmQueryCond queryAlarmTypeCond = new TEAlarmQueryCond("eventType", "eventType", "in",alarmTypeList);
            queryCondList.add(queryAlarmTypeCond);
        }

        Map<String, List<TEAlarmQueryCond>> filters = new HashMap<String, List<TEAlarmQueryCond>>();
        filters.put("filters", queryCondList);

        reqParam.put("query", filters);
        reqParam.put("fields", getFileds());
        if (!iterator.isEmpty())
        {
            reqParam.put("iterator", iterator);
        }
        reqParam.put("size", QUERY_MAX_SIZE);

        String jsonReq = null;
        try
        {
            jsonReq = JsonUtil.marshal(reqParam);
        }
        catch (IOException e)
        {
            logger.error("marshal reqParam error {}",e);
        }

        return jsonReq;
    }

    /**
     * 执行RESTFUL接口请求，接口统一调用方法
     * @param method
     * @param reqUrl
     * @return
     */
    public static RestfulResponse sendRequest(String method, String reqUrl,String reqParam)
    {
        // Each request carries a JSON content-type header and reqParam as raw data, which is null
        // for the GET calls. A ServiceException is logged and turns into a null return, which
        // every caller treats as failure; other runtime exceptions propagate.
        RestfulResponse response = null;
        
        try 
        {
            RestfulParametes parameters = new RestfulParametes();
            parameters.putHttpContextHeader("Content-Type", "application/json;charset=utf8");
            parameters.setRawData(reqParam);

            response = RestClientUtil.invokeMethod(method, reqUrl, 
                    parameters, RestfulFactory.getRestInstance());
        }
        catch (ServiceException e)
        {
            logger.error("sendRequest failed ,the error is {}",e);
        }
        
        return response;
    }

    /**
     * 对告警进行手工操作（确认、清除、取消确认）
     * @param curCsnList
     * @param operator
     * @param cmdCode
     * @return
     */
    public static RestfulResponse sendAlramOperaton(List<BigInteger> curCsnList, String operator, int cmdCode)
    {
        // A 202 reply means the operation was accepted as a job. Its body is taken as the job id
        // and the progress response replaces the original. Any other status is returned as is, and
        // a marshalling IOException yields null.
        RestfulResponse response = null;
        try
        {
            String reqParam = getAlarmOperationReq(curCsnList, operator, cmdCode);
            response = sendRequest(HTTP_POST, ALARM_OPERATION_URL, reqParam);
            
            if (null != response && ALARM_HTTP_RSP_CODE_202 == response.getStatus())
            {
                String jobId = response.getResponseContent();
                // Example: a body of 42 gives ALARM_OPERATION_URL + "/42/progress". Progress is
                // fetched once, not polled.
                String progressUrl = ALARM_OPERATION_URL + '/' + jobId + "/progress";
                response = sendRequest(HTTP_GET, progressUrl, null);
            }
        }
        catch (IOException e)
        {
            logger.error("sendAlramOperaton failed ,the error is {}",e);
        }
        
        return response;
    }

    /**
     * 获取手工操作请求参数
     * @param curCsnList
     * @param operator
     * @param cmdCode
     * @return
     * @throws IOException
     */
    private static String getAlarmOperationReq(List<BigInteger> curCsnList,
            String operator,
            int cmdCode) throws IOException
    {
        //构造一个JsonNodeFactory对象
        JsonNodeFactory factory = new JsonNodeFactory(false);
        // 首先构造一个Map，用于存放参数组成
        Map<String, Object> operateParam = new HashMap<String, Object>();
        // The CSN and operator map is marshalled to a string and stored as a string value. The
        // result is [{"params":{"ACK":"{\"csns\":[...],\"operator\":\"...\"}"}}], with JSON nested
        // inside a JSON string.
        operateParam.put("csns", curCsnList);
        operateParam.put("operator", operator);
     
        // 将Map序列化为JSON字符串，后续将作为请求的一个参数
        ObjectNode ackObject = new ObjectNode(factory);
        // Any cmdCode other than the three listed, for example 0, is sent as an ACK operation.
        switch (cmdCode)
        {
            case 2180105:  //取消确认告警
                ackObject.put("UNACK", JsonUtil.marshal(operateParam));
                break;
            case 2180104: //清除告警
                ackObject.put("CLEAR", JsonUtil.marshal(operateParam));
                break;
            case 2099264: //确认告警
                ackObject.put("ACK", JsonUtil.marshal(operateParam));
                break;
            default:
                ackObject.put("ACK", JsonUtil.marshal(operateParam));
                break;
        }
        ObjectNode paramObject = new ObjectNode(factory);
        paramObject.set("params", ackObject);

        ArrayNode paramList = new ArrayNode(factory);
        paramList.add(paramObject);

        logger.info("The request params of alarm operation: {}",paramList.toString());

        return paramList.toString();
    }

    private static TEAlarm convertToTEAlarm(TEAlarmObj alarmObj)
    {
        // Copies the fields shared with the TEAlarm model. Type and level are parsed with
        // Integer.valueOf, so a non-numeric eventType throws here, outside queryCurrentAlarm's
        // catch. Group ID, ack status, reason, advice and meaning are not carried over.
        TEAlarm alarm = new TEAlarm();

        alarm.setEvtSerialNum(alarmObj.getSerialNo());
        alarm.setAlarmID(alarmObj.getAlarmID());
        alarm.setAlarmName(alarmObj.getAlarmName());
        alarm.setAlarmType(Integer.valueOf(alarmObj.getAlarmType()));
        alarm.setAlarmLevel(Integer.valueOf(alarmObj.getLevel()));

        alarm.setMonObject(alarmObj.getMonObject());
        alarm.setMeName(alarmObj.getMeName());
        alarm.setStrFdn(alarmObj.getFdn());
        alarm.setStartTime(alarmObj.getStartTime());
        alarm.setEndTime(alarmObj.getEndTime());
        alarm.setAlmDetail(alarmObj.getAlarmDetail());
        alarm.setEndStatus(alarmObj.getEndStatus());
        
        return alarm;
    }
    
    private static TEAlarmObj convertAlarmObj(JSONObject alarmObject)
    {
        TEAlarmObj alarmObj = new TEAlarmObj();
        // Numeric values arrive as strings and are parsed. A missing or non-numeric csn, alarmId,
        // alarmGroupId or severity throws, which ends the calling query's loop.
        alarmObj.setSerialNo(Integer.valueOf(alarmObject.getString("csn")));
        int alarmId = Integer.valueOf(alarmObject.getString("alarmId"));
        alarmObj.setAlarmID(alarmId);
        int groupId = Integer.valueOf(alarmObject.getString("alarmGroupId"));
        alarmObj.setGroupID(groupId);
        alarmObj.setAlarmName(alarmObject.getString("alarmName"));
        alarmObj.setAlarmType(alarmObject.getString("eventType"));
        alarmObj.setLevel(Integer.valueOf(alarmObject.getString("severity")));
        // Severity is kept twice: parsed as an int for level and as the raw string for alarmLevel.
        alarmObj.setAlarmLevel(alarmObject.getString("severity"));
        alarmObj.setMeName(alarmObject.getString("meName"));
        alarmObj.setMonObject(alarmObject.getString("moi"));
        alarmObj.setFdn(alarmObject.getString("nativeMoDn"));
        // Any positive acked or cleared value maps to the localized "acked" or "cleared" text from
        // ALARM_SOURCE_FILE. Zero or a negative value maps to "unacked" or "uncleared".
        Integer ackValue = Integer.valueOf(alarmObject.getString("acked"));
        if (ackValue > 0)
        {
            alarmObj.setAckStatus(TENEListUtils.getString("acked",ALARM_SOURCE_FILE));
        }
        else
        {
            alarmObj.setAckStatus(TENEListUtils.getString("unacked",ALARM_SOURCE_FILE));
        }
        Integer clearValue = Integer.valueOf(alarmObject.getString("cleared"));
        if (clearValue > 0)
        {
            alarmObj.setEndStatus(TENEListUtils.getString("cleared",ALARM_SOURCE_FILE));
        }
        else
        {
            alarmObj.setEndStatus(TENEListUtils.getString("uncleared",ALARM_SOURCE_FILE));
        }
        alarmObj.setAckUserName(alarmObject.getString("ackUser"));
        // moi fills both the monitored object and the location.
        alarmObj.setLocation(alarmObject.getString("moi"));
        alarmObj.setAlarmDetail(alarmObject.getString("additionalInformation"));
        // Reason text is looked up only when reasonId is present. Advice and meaning are always
        // looked up and come back as empty strings when the table lacks the group/alarm pair.
        if (alarmObject.getString("reasonId") != null)
        {
            String alarmReason = getStrReasionByReasionID(groupId, alarmId, Integer.valueOf(alarmObject.getString("reasonId")));
            alarmObj.setAlarmReason(alarmReason);
        }
        alarmObj.setAdvice(getAlarmAdvice(groupId, alarmId));
        alarmObj.setMeaning(getAlarmMeaning(groupId, alarmId));
        if (alarmObject.get("comment") != null)
        {
            alarmObj.setRemark(alarmObject.getString("comment"));
        }

        // occurUtc is required because getAlarmTime parses it unconditionally. clearUtc is
        // converted only when present, so an uncleared alarm gets no end time here.
        Calendar startCal = getAlarmTime(alarmObject.getString("occurUtc"));
        alarmObj.setStartTime(startCal);

        if (alarmObject.get("clearUtc") != null)
        {
            Calendar clearCal = getAlarmTime(alarmObject.getString("clearUtc"));
            alarmObj.setEndTime(clearCal);
        }
        return alarmObj;
    }

    private static Calendar getAlarmTime(String timeStr)
    {
        // Parses epoch milliseconds in the default time zone, then moves the time back
        // EQUATION_OF_TIME hours through the 12-hour HOUR field. The lenient calendar normalizes
        // negative hours across AM/PM and days. Example: 15:00 (HOUR 3, PM) becomes HOUR -5, which
        // resolves to 07:00 the same day, and 02:00 becomes HOUR -6, which is 18:00 the previous
        // day.
        Calendar calendar = Calendar.getInstance();
        Long clearTime = Long.valueOf(timeStr);

        calendar.setTimeInMillis(clearTime);
        calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) - EQUATION_OF_TIME);

        return calendar;
    }
}
