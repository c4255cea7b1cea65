/*
 * Static helper that registers sub-resource types with a REST service. addSubResource marshals the
 * list to JSON and posts it with JSON content headers to the sub-resource-type metadata path. Only
 * HTTP 200 counts as success; other statuses and service or IO exceptions are logged and returned
 * as false, so callers see a single boolean.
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
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SubResourceService {
    private final static Logger log = LoggerFactory.getLogger(SubResourceService.class);

    private static final String SUB_RESOURCE_URL = "/rest/resource/v2/metadatas/sub-resource-type";

    private static final int HTTP_SUCCESS = 200;
    
    /**
     * Only static members are used, so no instance is ever needed.
     */
    private SubResourceService() {
    }

    /**
     * The JSON Content-Type and Accept headers are set on every request, but the body is attached
     * only when non-null; a null body posts headers alone.
     */
    private static RestfulParametes createRestParam(String body) {
        Map<String, String> contextHeader = new HashMap<>();
        contextHeader.put("Content-Type", "application/json");
        contextHeader.put("Accept", "application/json");
        RestfulParametes restParam = new RestfulParametes();
        restParam.setHeaderMap(contextHeader);
        if (Objects.nonNull(body)) {
            restParam.setRawData(body);
        }
        return restParam;
    }

    /**
     * 增加多个资源类型
     *
     * @return 是否成功
     */
    public static boolean addSubResource(List<AddSubResourceModel> datas) {
        Restful restful = RestfulFactory.getRestInstance();
        try {
            RestfulParametes restParam = createRestParam(JsonUtil.marshal(datas));
            RestfulResponse rsp = restful.post(SUB_RESOURCE_URL, restParam);
            log.info("addSubResource post end:{}", rsp.getStatus());
            // Only exactly 200 succeeds; a 201 or 204, for instance, falls through to the error
            // logs and returns false.
            if (rsp.getStatus() == HTTP_SUCCESS) {
                return true;
            }
            log.error("addSubResource.post error. param {}", restParam.toString());
            log.error("addSubResource.post error. error code {}", rsp.getStatus());
        } catch (ServiceException | IOException e) {
            log.info("addSubResource.post failed");
        }

        return false;
    }
}
