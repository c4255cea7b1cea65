/*
 * Manages NETCONF communication parameters of network elements through REST calls to a parameter
 * service and an id-mapping service. Device ids become native ids of the form NE=<id>. Converting
 * a NetConfPara to a NECommuParamDTO looks up the element's resource id with an id-mapping POST.
 * Adds and modifies send DTOs as JSON bodies, in pages of 500 when batched, while queries and
 * deletes put the native ids into a URL query string in groups of 100. Every request carries a
 * JSON content-type header, and HTTP error statuses become VMFException through processException's
 * table of codes.
 */
package com.huawei.vmf.netconf.para.utils;

import com.huawei.communicate.core.IRWebClient;
import com.huawei.communicate.core.IRWebResponse;
import com.huawei.u2020.u2020ipcommon.cbb.perf.BatchGrouper;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.common.util.JsonUtil;
import com.huawei.vmf.netconf.para.Activator;
import com.huawei.vmf.netconf.para.model.NECommuParamDTO;
import com.huawei.vmf.netconf.para.model.NECommuParamsDTO;
import com.huawei.vmf.netconf.para.model.QueryIdMappingRsp;
import com.huawei.vmf.netconf.para.model.QueryIdsReq;
import com.huawei.vmf.netconf.para.model.SourceTagIdMappingEntity;
import com.huawei.wrap.WrapUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NECommuParamsUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(NECommuParamsUtil.class);

    private static final int SUCCESS = 200;
    /**
     * Page size for batched add and modify bodies; batch size 100 below is used for id lists
     * placed in URLs.
     */
    private static final int PAGESIZE = 500;
    private static final int SIZE_OF_SINGLE_BATCH = 100;

    private static final String CONTENT_TYPE = "Content-Type";
    private static final String APPLICATION_JSON = "application/json;charset=UTF-8";

    /**
     * Lookup table used only by processException; it matches by code, so the order of the
     * constants does not matter.
     */
    private enum ERRORCODE {
        INVALIDPARAMS(400, "INVALIDPARAMS"),
        URLPRIVILEGEERROR(403, "URLPRIVILEGEERROR"),
        NOFIND(404, "NOFIND"),
        FLOWCONTROL(406, "FLOWCONTROL"),
        INNERWRONG(500, "INNERWRONG"),
        GATEWAYERROR(502, "GATEWAYERROR"),
        OUTOFSERVICE(503, "OUTOFSERVICE"),
        TOOMANYREQUESTS(429, "TOOMANYREQUESTS"),
        FAILEDDEPENDENCY(424, "FAILEDDEPENDENCY"),
        TIMEOUT(504, "TIMEOUT"),
        INNERPROCESSERROR(599, "INNERPROCESSERROR");

        int code;
        String message;

        ERRORCODE(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    private static String neCommuParamsUrl = WrapUtil.getIRBaseURL() + "/rest/neresmgmtservice/v1/necommuparams";
    /**
     * The %s receives comma-joined native ids, e.g. ids [5, 7] give nativeids=NE=5,NE=7; type
     * NETCONF and remark IP are fixed, so GET and DELETE only touch NETCONF/IP records.
     */
    private static String urlPattern = neCommuParamsUrl + "?nativeids=%s&commuparam-type=" + "NETCONF" + "&commuparam-remark=" +
            "IP";


    /**
     * Reads every device id from the device service, which must be non-null or requireNonNull
     * throws NullPointerException, then queries in groups of 100 and flattens the result into
     * NetConfPara objects.
     */
    public static List<NetConfPara> queryAllNetconfParas() throws VMFException {

        List<Integer> devIds = Objects.requireNonNull(Activator.getDeviceService()).getAllDevices().
            stream().map(MO::getDevID).collect(Collectors.toList());
        NECommuParamsDTO neCommuParamsDTO = queryNetconfParams(devIds);
        return getNetconfParams(neCommuParamsDTO);
    }

    /**
     * Builds one DTO, which costs an id-mapping lookup, and posts it alone through
     * addNECommuParams.
     */
    public static void sinlgeAddByPara(NetConfPara para) throws VMFException {
        NECommuParamDTO neCommuParamDTO = netConfPara2DTO(para);
        NECommuParamsDTO operNeCommuParamsDTO = new NECommuParamsDTO();
        operNeCommuParamsDTO.addNeCommuParamsItem(neCommuParamDTO);
        addNECommuParams(operNeCommuParamsDTO);

    }

    /**
     * Reuses one container, flushing it every 500 items and once more for the remainder; e.g. 1200
     * items post at i=499 and i=999, then the last 200 after the loop.
     */
    public static void batchAdd(List<NECommuParamDTO> addNECommuParamDTOs) throws VMFException {
        NECommuParamsDTO operNeCommuParamsDTO = new NECommuParamsDTO();
        for (int i = 0; i < addNECommuParamDTOs.size(); i++) {
            operNeCommuParamsDTO.addNeCommuParamsItem(addNECommuParamDTOs.get(i));
            if ((i + 1) % PAGESIZE == 0) {
                addNECommuParams(operNeCommuParamsDTO);
                operNeCommuParamsDTO.getNeCommuParams().clear();
            }
        }
        // Sends the remainder; an empty input list sends nothing.
        if (!operNeCommuParamsDTO.getNeCommuParams().isEmpty()) {
            addNECommuParams(operNeCommuParamsDTO);
            operNeCommuParamsDTO.getNeCommuParams().clear();
        }
    }

    /**
     * Applies one shared parameter template to many devices, one DTO per map entry, then pages
     * them through batchAdd.
     */
    public static void batchAddByDevIds(Map<Integer, String> devID2IPaddr, NetConfPara netConfPara) throws VMFException {
        List<NECommuParamDTO> addNECommuParamDTOs = new ArrayList<>();
        for (Map.Entry<Integer, String> mapEntry : devID2IPaddr.entrySet()) {
            // The caller's netConfPara is mutated in place; each DTO is built right after the
            // setters, so it takes that entry's id and IP, and afterwards the object keeps the
            // last entry's values.
            netConfPara.setDevID(mapEntry.getKey());
            netConfPara.setDevIP(mapEntry.getValue());
            NECommuParamDTO neCommuParamDTO = netConfPara2DTO(netConfPara);
            addNECommuParamDTOs.add(neCommuParamDTO);
        }
        batchAdd(addNECommuParamDTOs);
    }

    /**
     * Splits the ids into full slices of 100 and one tail; e.g. 250 ids give num=2, slices [0,100)
     * and [100,200), then [200,250).
     */
    public static void deleteNetconfPara(List<Integer> devIds) throws VMFException {
        int size = devIds.size();
        int num = size / SIZE_OF_SINGLE_BATCH;
        int i;
        for (i = 0; i < num; i++) {
            List<Integer> subDevIds = devIds.subList(i * SIZE_OF_SINGLE_BATCH, (i + 1) * SIZE_OF_SINGLE_BATCH);
            single4batchDeleteNetconfParas(subDevIds);
        }
        // Runs only when size is not a multiple of 100; an empty list sends no request.
        if (i * SIZE_OF_SINGLE_BATCH < devIds.size()) {
            List<Integer> lastDevIds = devIds.subList(i * SIZE_OF_SINGLE_BATCH, devIds.size());
            single4batchDeleteNetconfParas(lastDevIds);
        }
    }

    /**
     * Sends a DELETE with the native ids in the query string; a transport exception is only
     * logged, leaving resp null, which the status check then turns into a VMFException with a
     * fixed code.
     */
    private static void single4batchDeleteNetconfParas(List<Integer> devIds) throws VMFException {
        String nativeIds = devIds.stream().map(item -> "NE=" + item).collect(Collectors.joining(","));
        String url = String.format(urlPattern,nativeIds);
        HashMap<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json;charset=UTF-8");
        IRWebResponse resp = null;
        try {
            resp = IRWebClient.delete(url, header);
        } catch (Exception e) {
            LOGGER.error("delete netconf para error",e);
        }
        if (!isRspOk(resp)) {
            LOGGER.error("delete netconf para error", resp);
            throw new VMFException(1107498880);
        }
    }

    /**
     * Integer division by 200 equals 1 for any status from 200 to 399, so DELETE accepts redirects
     * and other 2xx codes, unlike the other calls, which require exactly 200.
     */
    private static boolean isRspOk(IRWebResponse resp) {
        return resp != null && resp.getStatusLine() != null && resp.getStatusLine().getStatusCode() / SUCCESS == 1;
    }

    /**
     * Keys come from parseNetConfPara; if two DTOs give equal keys, Collectors.toMap throws
     * IllegalStateException. Null input yields an empty map.
     */
    public static Map<NetConfPara, NECommuParamDTO> parseMap(NECommuParamsDTO neCommuParamsDTO) {
        if (neCommuParamsDTO == null) {
            return new HashMap<>();
        }
        List<NECommuParamDTO> neCommuParams = neCommuParamsDTO.getNeCommuParams();
        return neCommuParams.stream().collect(Collectors.toMap(NECommuParamDTO::parseNetConfPara, item -> item));
    }

    /**
     * Null input yields an empty list rather than null.
     */
    public static List<NetConfPara> getNetconfParams(NECommuParamsDTO neCommuParamsDTO) {
        if (neCommuParamsDTO == null) {
            return new ArrayList<>();
        }
        List<NECommuParamDTO> neCommuParams = neCommuParamsDTO.getNeCommuParams();
        return neCommuParams.stream().map(NECommuParamDTO::parseNetConfPara).collect(Collectors.toList());
    }

    /**
     * resids are used only in log messages; the GET filters by the native ids alone.
     */
    private static NECommuParamsDTO queryNetconfParams(String resids, String nativeIds) throws VMFException {
        String url = String.format(urlPattern, nativeIds);
        HashMap<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json;charset=UTF-8");
        IRWebResponse restResp = null;
        try {
            restResp = IRWebClient.get(url, header);
        } catch (Exception e) {
            LOGGER.error("get {} error happen", url);
        }
        // A transport failure or missing status line returns null instead of throwing; the batch
        // query callback then raises the VMFException.
        if (restResp == null || restResp.getStatusLine() == null) {
            LOGGER.error("query netconf paras restResp is null.resids: {} , nativeids: {}", resids, nativeIds);
            return null;
        }
        if (restResp.getStatusLine().getStatusCode() == SUCCESS) {
            return JsonUtil.fromJson(restResp.getContent(), NECommuParamsDTO.class);
        }
        // Codes listed in ERRORCODE throw here; any other non-200 code returns and the method
        // gives null.
        processException("queryNetconfParams is {},params: {}", restResp.getStatusLine().getStatusCode(),
                "resids:" + resids + ",nativeIds:" + nativeIds);
        return null;
    }

    /**
     * Uses BatchGrouper with a group size of 100; the callback appends each group's records to one
     * shared accumulator.
     */
    public static NECommuParamsDTO queryNetconfParams(List<Integer> devIds) throws VMFException {
        NECommuParamsDTO neCommuParamsDTO = new NECommuParamsDTO();
        LOGGER.info("start invoke query api...");
        //批量查询参数
        BatchGrouper.groupBatchCall(devIds, SIZE_OF_SINGLE_BATCH, new BatchGrouper.BatchCall<Integer, VMFException>() {
            @Override
            public void call(List<Integer> list) throws VMFException {
                NECommuParamsDTO singleTimeNetconfParams = querySingleTimeNetconfParams(list);
                if (singleTimeNetconfParams != null && singleTimeNetconfParams.getNeCommuParams() != null) {
                    neCommuParamsDTO.addNeCommuParamsItems(singleTimeNetconfParams.getNeCommuParams());
                } else {
                    // A failed group throws from the callback instead of skipping it, so the
                    // caller never gets a partial result silently.
                    throw new VMFException(-1, "singleTimeNetconfParams is null.");
                }
            }
        });
        return neCommuParamsDTO;
    }

    /**
     * Makes two requests per group: the id-mapping POST first, then the parameter GET. A failed
     * mapping lookup returns null without calling the GET.
     */
    private static NECommuParamsDTO querySingleTimeNetconfParams(List<Integer> devIds) throws VMFException {
        String nativeIds = devIds.stream().map(item -> "NE=" + item).collect(Collectors.joining(","));
        List<SourceTagIdMappingEntity> sourceTagIdMappingEntities = queryResidsNativeIdMapByNativeIds(devIds);
        if (sourceTagIdMappingEntities == null) {
            LOGGER.error("queryNetconfParams. Query resids is failed. sourceTagIdMappingEntities is null." +
                    " ID : {}", nativeIds);
            return null;
        }
        // e.g. mappings with ids r1 and r2 give "r1,r2".
        String resids = sourceTagIdMappingEntities.stream().map(SourceTagIdMappingEntity::getId).
                collect(Collectors.joining(","));
        return queryNetconfParams(resids, nativeIds);
    }

    /**
     * Sends the whole DTO as one PUT body with no paging; batchModify does the paging.
     */
    public static void modifyNetconfParams(NECommuParamsDTO neCommuParamsDTO) throws VMFException {
        HashMap<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json;charset=UTF-8");
        String body = JsonUtil.toJson(neCommuParamsDTO);
        IRWebResponse restResp = null;
        try {
            restResp = IRWebClient.put(neCommuParamsUrl, header, body);
        } catch (Exception e) {
            LOGGER.error("put /rest/neresmgmtservice/v1/necommuparams error happen");
        }
        // A transport failure or a missing status line is logged and then reported to the caller
        // as a VMFException.
        if (restResp == null || restResp.getStatusLine() == null) {
            LOGGER.error("modifyNetconfParams netconf paras restResp is null. NECommuParamsDTO: {} ",
                    "NETCONF");
            throw new VMFException(-1, "modifyNetconfParams restResp is null.");
        }
        // Only exactly 200 counts as success; other codes go to processException, which throws for
        // listed codes and returns quietly for any other.
        if (restResp.getStatusLine().getStatusCode() == SUCCESS) {
            LOGGER.info("modifyNetconfParams modify sucess");
            return;

        } else {
            processException("modify Netconf Params is {}, params: {}",
                    restResp.getStatusLine().getStatusCode(), "NETCONF");
        }
    }

    /**
     * POSTs the native ids as a JSON body and returns the mapping entities from the response. A
     * transport failure, or an error code missing from ERRORCODE, gives null, and a listed error
     * code throws.
     */
    public static List<SourceTagIdMappingEntity> queryResidsNativeIdMapByNativeIds(List<Integer> devIds) throws VMFException {
        String url = WrapUtil.getIRBaseURL() + "/rest/idmappingservice/v1/ids/actions/query";
        HashMap<String, String> idmapHeader = new HashMap<>(1);
        idmapHeader.put(CONTENT_TYPE, APPLICATION_JSON);
        QueryIdsReq queryIdsReq = new QueryIdsReq();
        List<String> nativeIds = devIds.stream().map(item -> "NE=" + item).collect(Collectors.toList());
        queryIdsReq.setNativeIds(nativeIds);
        String nativeIdsBody = JsonUtil.toJson(queryIdsReq);
        IRWebResponse restResp = null;
        try {
            restResp = IRWebClient.post(url, idmapHeader, nativeIdsBody);
        } catch (Exception e) {
            LOGGER.error("post /rest/idmappingservice/v1/ids/actions/query error happen");
        }
        if (restResp == null || restResp.getStatusLine() == null) {
            LOGGER.error("queryResidsByNativeIds Query resids restResp is null. ID ; {}", nativeIds);
            return null;
        }
        // Reads getIdMappings straight from the parsed body; a body parsing to null would raise
        // NullPointerException here.
        if (restResp.getStatusLine().getStatusCode() == SUCCESS) {
            QueryIdMappingRsp queryIdMappingRsp =
                    JsonUtil.fromJson(restResp.getContent(), QueryIdMappingRsp.class);
            return queryIdMappingRsp.getIdMappings();
        }
        // Joined only to make the log message readable.
        String nativeIdStr = String.join(",", nativeIds);
        processException("queryResidsByNativeIds Query resids restResp is {}.ID:{}",
                restResp.getStatusLine().getStatusCode(), nativeIdStr);
        return null;
    }

    /**
     * Posts the DTO as one JSON body; callers such as batchAdd keep each body to at most 500
     * items.
     */
    public static void addNECommuParams(NECommuParamsDTO neCommuParams) throws VMFException {
        HashMap<String, String> idmapHeader = new HashMap<>(1);
        idmapHeader.put(CONTENT_TYPE, APPLICATION_JSON);

        String neCommuParamsBody = JsonUtil.toJson(neCommuParams);
        IRWebResponse restResp = null;
        try {
            restResp = IRWebClient.post(neCommuParamsUrl, idmapHeader, neCommuParamsBody);
        } catch (Exception e) {
            LOGGER.error("post /rest/neresmgmtservice/v1/necommuparams error happen");
        }

        // As with modify, a missing response is logged and the method throws, so a batch add stops
        // at a lost page.
        if (restResp == null || restResp.getStatusLine() == null) {
            LOGGER.error("Add neCommuParams restResp result is null, the params: {}", "NETCONF");
            throw new VMFException(-1, "addNECommuParams restResp is null.");
        }

        if (restResp.getStatusLine().getStatusCode() == SUCCESS) {
            LOGGER.info("addNECommuParams invoke add api success,params:{}", "NETCONF");
            return;
        }
        processException("addNECommuParams invoke add api restResp is {}.params:{}", restResp.getStatusLine().getStatusCode(),
                "NETCONF");
    }

    /**
     * Searches ERRORCODE linearly; logStr needs two placeholders, filled with the code's name and
     * params. On a match it logs and throws VMFException(-1, name); an unknown code, e.g. 418,
     * returns without logging or throwing.
     */
    public static void processException(String logStr, int code, String params) throws VMFException {
        for (ERRORCODE errorcode : ERRORCODE.values()) {
            if (code == errorcode.code) {
                LOGGER.error(logStr, errorcode.message, params);
                throw new VMFException(-1, errorcode.message);
            }
        }
    }

    /**
     * Pages the DTOs in groups of 500 into one reused container and sends a PUT for each page.
     */
    public static void batchModify(List<NECommuParamDTO> modifyNECommuParamDTOs) throws VMFException {
        NECommuParamsDTO operNeCommuParamsDTO = new NECommuParamsDTO();
        BatchGrouper.groupBatchCall(modifyNECommuParamDTOs, PAGESIZE,new BatchGrouper.BatchCall<NECommuParamDTO, VMFException>() {
            @Override
            public void call(List<NECommuParamDTO> list) throws VMFException {
                for (int i = 0; i < list.size(); i++) {
                    operNeCommuParamsDTO.addNeCommuParamsItem(list.get(i));
                }
                modifyNetconfParams(operNeCommuParamsDTO);
                // Clearing after each PUT keeps items of one page out of the next; if the PUT
                // throws, this line is not reached.
                operNeCommuParamsDTO.getNeCommuParams().clear();
            }
        });
    }

    /**
     * The id-mapping lookup must return at least one entry: null fails requireNonNull with
     * NullPointerException, and an empty list fails iterator().next() with NoSuchElementException.
     */
    public static NECommuParamDTO netConfPara2DTO(NetConfPara netConfPara) throws VMFException {
        String nativeId = "NE=" + netConfPara.getDevID();
        // Only the first mapping's id is used as the resource id.
        String neResId = Objects.requireNonNull(queryResidsNativeIdMapByNativeIds(Collections.singletonList(netConfPara.getDevID()))).
                iterator().next().getId();
        NECommuParamDTO neCommuParamDTO = new NECommuParamDTO();
        neCommuParamDTO.setNeNativeId(nativeId);
        neCommuParamDTO.setNeResId(neResId);
        neCommuParamDTO.setCommuParamType("NETCONF");
        neCommuParamDTO.setCommuParamRemark("IP");
        neCommuParamDTO.parseNECommuParamDTO(netConfPara);
        // The IP is set after parseNECommuParamDTO, so the device IP is the final value of that
        // field whatever the parse wrote.
        neCommuParamDTO.setNeIP(netConfPara.getDevIP());
        return neCommuParamDTO;
    }
    
}
