/*
 * Hooks into JsonRpcServer in order: preProcessJson on the parsed request, preProcess before the
 * call, postProcess after it, and postProcessJson on each reply written.
 */
package com.huawei.vmf.qat.common.json;

import com.fasterxml.jackson.databind.JsonNode;

import java.lang.reflect.Method;
import java.util.List;

public interface JsonRpcInterceptor {
    void preProcessJson(JsonNode json);

    void postProcess(Object serviceInstance, Method m,
        List<JsonNode> params, JsonNode result);

    void preProcess(Object serviceInstance, Method m,
        List<JsonNode> params);
    
    void postProcessJson(JsonNode json);
}
