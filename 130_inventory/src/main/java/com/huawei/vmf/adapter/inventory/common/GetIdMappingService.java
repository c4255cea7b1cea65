/*
 * Posts a list of nativeIds as JSON to the ID mapping service and reads back the mappings. A
 * status other than 200, a failed request or an unreadable body is logged and answered with a new,
 * empty IdMappingRsp instead of an exception.
 */
package com.huawei.vmf.adapter.inventory.common;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通过ID映射服务按nativeId（FDN）查询资源UUID
 */
public class GetIdMappingService {
    private static final Logger log = LoggerFactory.getLogger(GetIdMappingService.class);

    private static final String QUERY_ID_BY_NATIVEID_URL = "/rest/idmappingservice/v1/ids/actions/query";

    private static final int HTTP_SUCCESS = 200;

    /**
     * 按nativeId列表查询ID映射；查询失败时返回没有映射的应答
     *
     * @param nativeIds nativeId列表
     * @return ID映射
     */
    public IdMappingRsp getIdByNativeID(List<String> nativeIds) {
        QueryIdsReq req = new QueryIdsReq();
        req.setNativeIds(nativeIds);
        // Both headers declare JSON, matching the marshalled body and the answer that is parsed.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        try {
            RestfulParametes restParam = new RestfulParametes();
            restParam.setHeaderMap(headers);
            restParam.setRawData(JsonUtil.marshal(req));
            Restful restful = RestfulFactory.getRestInstance();
            RestfulResponse rsp = restful.post(QUERY_ID_BY_NATIVEID_URL, restParam);
            // Only 200 counts as success; any other status, other 2xx codes included, falls
            // through to the empty answer.
            if (rsp.getStatus() == HTTP_SUCCESS) {
                return JsonUtil.unMarshal(rsp.getResponseContent(), IdMappingRsp.class);
            }
            log.error("getIdByNativeID error, status {}", rsp.getStatus());
        } catch (ServiceException | IOException e) {
            log.error("getIdByNativeID failed", e);
        }
        return new IdMappingRsp();
    }
}
