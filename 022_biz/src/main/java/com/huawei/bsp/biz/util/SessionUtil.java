/*
 * Reads attributes of the caller's session by sending a GET with the session id in a header and
 * mapping the requested keys to values from the JSON reply. The token helper used for the REST
 * call is shared static state: it is made by reflection when the class loads and can be swapped
 * through the setter.
 */
package com.huawei.bsp.biz.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.biz.rest.RestAdapter;
import com.huawei.bsp.biz.rest.RestfulProxy;
import com.huawei.bsp.biz.rest.ServiceTokenHelper;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 会话管理工具类
 *
 */
public final class SessionUtil {
    /**
     * 日志记录类
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(SessionUtil.class);
    /**
     * sess服务的url
     */
    private static final String SESSION_PATH = "/i/unisess/v1/sessions/self";
    /**
     * 动态获取的service token helper类
     */
    private static ServiceTokenHelper svcTokenHelper;

    static {
        try {
            // The implementation is looked up by class name at run time; if that fails, the error
            // is logged and the helper stays null until setSvcTokenHelper supplies one.
            svcTokenHelper = (ServiceTokenHelper) Class
                .forName("com.huawei.bsp.biz.rest.gapi.impl.ServiceTokenHelperImpl").newInstance();
        }
        catch (ReflectiveOperationException e) {
            LOGGER.error("init service token helper fail");
        }
    }

    /**
     * 获取会话属性
     *
     * @param sessionId
     *        会话id
     * @param keys
     *        key的字符串
     * @return 服务器的返回结果
     * @throws ServiceException
     *         反序列化异常
     */

    public static List<String> getSessionAttr(String sessionId, String[] keys) throws ServiceException {
        RestfulParametes paramGet = new RestfulParametes();
        // The session is chosen only by this header, so the path itself always names "self".
        paramGet.putHttpContextHeader("X-Uni-Session-Id", sessionId);
        RestfulResponse rsp = new RestAdapter(RestfulProxy.getRestful(svcTokenHelper)).get(SESSION_PATH,
            paramGet);
        try {
            // The body must be a flat JSON object of string values, or the parse fails.
            Map<String, String> map = JsonUtil.unMarshal(rsp.getResponseContent(),
                new TypeReference<Map<String, String>>() {
                });
            // The result keeps the order of keys; a key absent from the reply gives a null entry.
            List<String> attrs = new ArrayList<>(keys.length);
            for (String s : keys) {
                // If the body parses to null, no entries are added and an empty list is returned.
                if (map != null) {
                    attrs.add(map.get(s));
                }
            }
            return attrs;
        }
        catch (IOException e) {
            LOGGER.error("get session attr fail");
            // A parse failure is reported as a ServiceException with code 401 rather than the
            // IOException.
            throw new ServiceException("bad_param", 401);
        }
    }

    public static void setSvcTokenHelper(ServiceTokenHelper svcTokenHelper) {
        // Replaces the helper for all later calls from every thread, since it is a static field.
        SessionUtil.svcTokenHelper = svcTokenHelper;
    }
}
