/*
 * Sends JSON GET and POST requests over HTTPS through the Restful client library and returns the
 * response body as a string. Both methods build the same parameters: the JSON content type, the
 * fixed User-Agent, and the caller's JSON as the raw body. They then ask RestfulFactory for an
 * HTTPS client and send the request. Only status 200 yields content; any other status, or any
 * thrown exception, is logged and gives null.
 */
package com.huawei.trans.common.util.restful;

import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RestfulUtil {
    private static final Logger LOG = LoggerFactory.getLogger(RestfulUtil.class);

    /**
     * HTTP GET 请求
     * @param restUrl 请求地址
     * @param paramsJson Json格式的请求参数
     * @return 请求成功时返回响应内容，否则返回null
     */
    public static String get(String restUrl, String paramsJson) {
        // Stays null unless a 200 response arrives, so null is the caller's only failure signal.
        String result = null;

        // 构造Http请求参数
        Restful rest;
        RestfulParametes restParams = new RestfulParametes();
        restParams.putHttpContextHeader(RestfulConsts.CONTENT_TYPE, RestfulConsts.CONTENT_TYPE_DFAULT_VALUE);
        restParams.putHttpContextHeader(RestfulConsts.USER_AGENT, RestfulConsts.V8_TRANS_PROCESS_NAME);

        // 放入Json格式的参数
        restParams.setRawData(paramsJson);

        try {
            // The client is fetched inside the try, so a factory failure is logged and turns into
            // null rather than propagating.
            rest = RestfulFactory.getRestInstance(RestfulConsts.HTTPS_PROTOCOL);

            // 发送请求
            RestfulResponse response = rest.get(restUrl, restParams);

            // 获取返回的数据
            int rspStatus = response.getStatus();
            // Only exactly 200 counts as success; for example, 201 or 204 returns null even though
            // the server accepted the call.
            if (rspStatus != 200) {
                LOG.error("rest call failed : {}.", response.getResponseContent());
                return result;
            }

            // 构造请求结果
            result = response.getResponseContent();

            LOG.info("rest call success: {}.", result);
        } catch (Exception e) {
            // Catches every Exception, so network or client errors never reach the caller.
            LOG.error("rest call failed.", e);
        }

        return result;
    }


    /**
     * HTTP POST 请求
     * @param restUrl 请求地址
     * @param paramsJson Json格式的请求参数
     * @return 请求成功时返回响应内容，否则返回null
     */
    public static String post(String restUrl, String paramsJson) {
        // Same flow as get, differing only in calling rest.post.
        String result = null;

        // 构造Http请求参数
        Restful rest;
        RestfulParametes restParams = new RestfulParametes();
        restParams.putHttpContextHeader(RestfulConsts.CONTENT_TYPE, RestfulConsts.CONTENT_TYPE_DFAULT_VALUE);
        restParams.putHttpContextHeader(RestfulConsts.USER_AGENT, RestfulConsts.V8_TRANS_PROCESS_NAME);

        // 放入Json格式的参数
        restParams.setRawData(paramsJson);

        try {
            rest = RestfulFactory.getRestInstance(RestfulConsts.HTTPS_PROTOCOL);

            // 发送请求
            RestfulResponse response = rest.post(restUrl, restParams);

            // 获取返回的数据
            int rspStatus = response.getStatus();
            if (rspStatus != 200) {
                LOG.error("rest call failed : {}.", response.getResponseContent());
                return result;
            }

            // 构造请求结果
            result = response.getResponseContent();

            LOG.info("rest call success: {}.", result);
        } catch (Exception e) {
            LOG.error("rest call failed.", e);
        }

        return result;
    }
}
