package com.huawei.u2020.u2020ipcommon.cbb.httpclientutil;

import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.u2020.u2020ipcommon.cbb.json.JsonUtil;

/**
 * 构造REST调用请求参数的工具类
 *
 */
public final class RestfulParametesUtil {

    private RestfulParametesUtil() {}

    /**
     * 构造JSON请求参数：Content-Type为JSON，带当前线程请求上下文的X-Mock头，请求体为body的JSON串
     *
     * @param body 请求体，字符串原样发送，为null时没有请求体
     * @return RestfulParametes
     */
    public static RestfulParametes constructRestParameters(Object body) {
        RestfulParametes parameters = new RestfulParametes();
        parameters.putHttpContextHeader(HttpContextUtil.CONTENT_TYPE_HEADER, HttpContextUtil.MEDIA_TYPE_JSON);
        HttpContextContainer.fillHeaderInfo(parameters);
        if (null != body) {
            parameters.setRawData(JsonUtil.marshalIgnoreException(body));
        }
        return parameters;
    }
}
