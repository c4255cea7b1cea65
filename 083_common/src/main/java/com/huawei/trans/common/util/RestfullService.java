/*
 * Sends HTTPS REST requests described by RestReqMapping annotations. The caller passes a class and
 * a method name. getResponse and getHttpStatus look up that method's annotation, substitute URL
 * placeholders, build a JSON body from one of two maps and dispatch on the HTTP verb. getObject
 * and getObjectArray wrap getResponse and hand back the raw response text inside a fastjson
 * container. Every entry point returns a Result whose error code starts at 2 and is set to 0 only
 * when a request has been sent.
 */
package com.huawei.trans.common.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.core.util.errorcode.Result;
import com.huawei.vmf.common.util.JsonUtil;

import java.lang.reflect.Method;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RestfullService {
    
    private static final Logger logger = LoggerFactory.getLogger(RestfullService.class);
    
    public static Result<JSONObject> getObject(Class<?> cl, String func, Map<String, String> urlParams,
        Map<String, String> bodyParams, Map<String, String> bodyParamsJson) {
        // The error code stays 2 when getResponse fails, and the result object is then never set.
        Result<JSONObject> res = new Result<JSONObject>(2);
        
        try {
            Result<RestfulResponse> result = RestfullService
                .getResponse(cl, func, urlParams, bodyParams, bodyParamsJson);
            
            if (result.isSucess()) {
                RestfulResponse response = result.getResultObj();
                
                JSONObject resultJsonObj = new JSONObject();
                // The raw response text is stored unparsed, as both the key and the value of one
                // entry.
                resultJsonObj.put(response.getResponseContent(), response.getResponseContent());
                logger.info("the message from restfull API is: " + resultJsonObj.toString());
                res.setErrcode(0);
                res.setResultObj(resultJsonObj);
            }
            
        }
        catch (JSONException e) {
            logger.error("JSONException failed");
        }
        
        return res;
    }
    
    public static Result<JSONArray> getObjectArray(Class<?> cl, String func, Map<String, String> urlParams,
        Map<String, String> bodyParams, Map<String, String> bodyParamsJson) {
        // The error code stays 2 on failure, so callers must check isSucess before they read the
        // array.
        Result<JSONArray> res = new Result<JSONArray>(2);
        
        try {
            Result<RestfulResponse> result = RestfullService
                .getResponse(cl, func, urlParams, bodyParams, bodyParamsJson);
            
            if (result.isSucess()) {
                RestfulResponse response = result.getResultObj();
                
                JSONArray resultJsonObj = new JSONArray();
                // The array gets exactly one element, the raw response body text. TEAllNeUtil
                // relies on this by reading element 0 and comparing it with "[]" to detect an
                // empty result.
                resultJsonObj.add(response.getResponseContent());
                logger.info("the message from restfull API is: " + resultJsonObj.toString());
                res.setErrcode(0);
                res.setResultObj(resultJsonObj);
            }
            
        }
        catch (JSONException e) {
            logger.error("JSONException failed");
        }
        
        return res;
    }
    
    public static Result<RestfulResponse> getResponse(Class<?> cl, String func, Map<String, String> urlParams,
        Map<String, String> bodyParams, Map<String, String> bodyParamsJson) {
        // Starts as failure with error code 2. Any of the three caught exceptions leaves it that
        // way, and only the end of the try block switches it to 0.
        Result<RestfulResponse> res = new Result<RestfulResponse>(2);
        
        try {
            // func must name a no-argument method declared directly on cl. Inherited methods are
            // not found by getDeclaredMethod, and a missing name ends in NoSuchMethodException,
            // which leaves the failure code in place.
            Method m = cl.getDeclaredMethod(func);
            RestReqMapping restMapping = m.getAnnotation(RestReqMapping.class);
            
            String url = restMapping.value();
            String method = restMapping.method();
            RestfulParametes param = new RestfulParametes();
            
            param.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
            // placeholders "{name}" in the url are replaced by the given values
            if (null != urlParams && !urlParams.isEmpty()) {
                // Each "{key}" is replaced literally. Example: the value "/nes/{id}" with
                // {"id":"7"} becomes "/nes/7".
                for (Map.Entry<String, String> urlParam : urlParams.entrySet()) {
                    url = url.replace("{" + urlParam.getKey() + "}", urlParam.getValue());
                }
            }
            if (null != bodyParams && !bodyParams.isEmpty()) {
                // Every entry overwrites the raw body, so with several entries only the one
                // iterated last is sent. Example: {"phyID":"5"} produces the body ["5"].
                for (Map.Entry<String, String> key : bodyParams.entrySet()) {
                    param.setRawData("[\"" + key.getValue() + "\"]");//pay attention to \"
                }
            }
            // This is applied after bodyParams, so when both maps are non-empty the JSON of
            // bodyParamsJson replaces the array body.
            if (null != bodyParamsJson && !bodyParamsJson.isEmpty()) {
                param.setRawData(JsonUtil.toJson(bodyParamsJson));
            }
            
            Restful rest = RestfulFactory.getRestInstance("https");
            // A verb other than the four below sends no request and leaves this empty response in
            // place, and the result is still marked as success.
            RestfulResponse response = new RestfulResponse();
            if (method.equals("POST")) {
                response = rest.post(url, param);
            }
            else if (method.equals("GET")) {
                response = rest.get(url, param);
            }
            else if (method.equals("PUT")) {
                response = rest.put(url, param);
            }
            else if (method.equals("DELETE")) {
                response = rest.delete(url, param);
            }
            
            // The HTTP status is only logged here. A response with any status, including error
            // statuses, is returned with error code 0.
            int iRet = response.getStatus();
            logger.info("getResponseCode success: http status = {}", iRet);
            
            res.setErrcode(0);
            res.setResultObj(response);
            
        }
        catch (ServiceException e) {
            logger.error("ServiceException failed ", e);
        }
        catch (NoSuchMethodException e) {
            logger.error("Cant find the method, please check again!", e);
        }
        catch (SecurityException e) {
            logger.error("SecurityException failed ", e);
        }
        
        return res;
    }
    
    public static Result<Integer> getHttpStatus(Class<?> cl, String func, Map<String, String> urlParams,
        Map<String, String> bodyParams, Map<String, String> bodyParamsJson) {
        // Repeats getResponse's request building and dispatch, but returns only the HTTP status.
        // The same failure rules apply: the code stays 2 on a caught exception.
        Result<Integer> res = new Result<Integer>(2);
        
        try {
            Method m = cl.getDeclaredMethod(func);
            RestReqMapping restMapping = m.getAnnotation(RestReqMapping.class);
            
            String url = restMapping.value();
            String method = restMapping.method();
            RestfulParametes param = new RestfulParametes();
            
            param.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
            // placeholders "{name}" in the url are replaced by the given values
            if (null != urlParams && !urlParams.isEmpty()) {
                for (Map.Entry<String, String> urlParam : urlParams.entrySet()) {
                    url = url.replace("{" + urlParam.getKey() + "}", urlParam.getValue());
                }
            }
            if (null != bodyParams && !bodyParams.isEmpty()) {
                for (Map.Entry<String, String> bodyParam : bodyParams.entrySet()) {
                    param.setRawData("[\"" + bodyParam.getValue() + "\"]");//pay attention to \"
                }
            }
            if (null != bodyParamsJson && !bodyParamsJson.isEmpty()) {
                param.setRawData(JsonUtil.toJson(bodyParamsJson));
            }
            
            Restful rest = RestfulFactory.getRestInstance("https");
            RestfulResponse response = new RestfulResponse();
            if (method.equals("POST")) {
                response = rest.post(url, param);
            }
            else if (method.equals("GET")) {
                response = rest.get(url, param);
            }
            else if (method.equals("PUT")) {
                response = rest.put(url, param);
            }
            else if (method.equals("DELETE")) {
                response = rest.delete(url, param);
            }
            
            int iRet = response.getStatus();
            logger.info("getResponseCode success: http status = {}", iRet);
            
            res.setErrcode(0);
            // iRet is auto-boxed into the Integer result. Example: an HTTP 200 reply gives error
            // code 0 with result object 200.
            res.setResultObj(iRet);
            
        }
        catch (ServiceException e) {
            logger.error("ServiceException failed ", e);
        }
        catch (NoSuchMethodException e) {
            logger.error("Cant find the method, please check again!", e);
        }
        catch (SecurityException e) {
            logger.error("SecurityException failed ", e);
        }
        
        return res;
    }
}
