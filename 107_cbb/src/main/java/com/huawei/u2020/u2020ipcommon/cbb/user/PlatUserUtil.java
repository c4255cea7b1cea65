/*
 * Queries the platform's management service over HTTPS for a user's iteID and for the network
 * element names that iteID may access. Both queries build a JSON body and add the caller's
 * identity headers from the current HTTP context. Each then logs the request, posts it, logs the
 * reply and parses it with JsonUtil. A null parse result becomes null or an empty list rather than
 * an exception. UserNeAuthUtil passes the result of getUserIteID into queryAuthNes.
 */
package com.huawei.u2020.u2020ipcommon.cbb.user;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;
import com.huawei.u2020.frame.error.ResponseUtils;
import com.huawei.u2020.u2020ipcommon.cbb.httpclientutil.HttpContextContainer;
import com.huawei.u2020.u2020ipcommon.cbb.httpclientutil.HttpContextUtil;
import com.huawei.u2020.u2020ipcommon.cbb.json.JsonUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PlatUser Util.
 */
public final class PlatUserUtil {

    /**
     * 根据用户id获取ite域id.
     */
    public static final String MANAGE_SO_USER_URI = "/rest/plat/manageso/msg/getManageSO/user";

    /**
     * 根据ite域ID查询该ite域上的所有ne权限.
     */
    public static final String MANAGE_SO_NE_AUTHORITY = "/rest/plat/manageso/msg/getIterNextSOIDs";

    /**
     * clientIp.
     */
    public static final String CLIENT_IP = "HHHH";

    /**
     * 用户名.
     */
    public static final String USER_NAME = "x-user-name";

    /**
     * cookie.
     */
    public static final String COOKIE = "cookie";

    private static final Logger LOGGER = OssLogFactory.getLog(PlatUserUtil.class);

    private static final String USER_ID = "userId";

    private static final String ITE_ID = "iteID";

    private static final String N_LEN = "nLen";

    private static final String TIME_STAMP = "timestamp";

    private static final int NE_MAX_COUNT = 100000;

    private PlatUserUtil() {
    }

    /**
     * 获取用户的iteID <br/>
     * Method: getUserIteID <br/>
     *
     * @param userId 用户ID
     * @return iteID <br/>
     * @throws ServiceException 异常
     */
    public static Integer getUserIteID(Integer userId) throws ServiceException {
        // Each call builds a fresh parameter object and a new RestAdapter over the "https" REST
        // instance.
        RestfulParametes para = new RestfulParametes();
        para.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
        putHttpContextHeader(para);
        Map<String, Integer> body = new HashMap<>();
        body.put(USER_ID, userId);
        body.put(TIME_STAMP, 0);
        para.setRawData(JsonUtil.marshalIgnoreException(body));
        // The full JSON request body, including the user ID, is logged at info level.
        LOGGER.info("post {}, request: {}", MANAGE_SO_USER_URI, para.getRawData());
        RestfulResponse response =
                new RestAdapter(RestfulFactory.getRestInstance("https")).post(MANAGE_SO_USER_URI, para);
        LOGGER.info("post {}, response: {}", MANAGE_SO_USER_URI, response.getResponseContent());
        // Only iteID is read from the parsed UserMo. A null parse result gives null, which callers
        // must handle.
        UserMo userMo = JsonUtil.unMarshalIgnoreException(ResponseUtils.transferResponse(response), UserMo.class);

        return null != userMo ? userMo.getIteID() : null;
    }

    /**
     * 根据iteID获取权限的网元EMSName.
     *
     * @param iteID iteID
     * @return <br/>
     * @throws ServiceException 异常
     */
    public static List<String> queryAuthNes(Integer iteID) throws ServiceException {
        RestfulParametes para = new RestfulParametes();
        para.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
        putHttpContextHeader(para);
        Map<String, Integer> body = new HashMap<>();
        body.put(ITE_ID, iteID);
        body.put(N_LEN, NE_MAX_COUNT);
        para.setRawData(JsonUtil.marshalIgnoreException(body));
        LOGGER.info("post {}, request: {}", MANAGE_SO_NE_AUTHORITY, para.getRawData());
        RestfulResponse response =
                new RestAdapter(RestfulFactory.getRestInstance("https")).post(MANAGE_SO_NE_AUTHORITY, para);
        LOGGER.info("post {}, response: {}", MANAGE_SO_NE_AUTHORITY, response.getResponseContent());
        // The reply is read as a JSON array of strings through ListStrRef. UserNeAuthUtil treats a
        // single "*" entry as access to all elements.
        List<String> ret = JsonUtil.unMarshalIgnoreException(ResponseUtils.transferResponse(response), new ListStrRef());

        // A null parse result becomes an immutable empty list, so this method never returns null.
        return null != ret ? ret : Collections.emptyList();
    }

    /**
     * 字符串列表的类型引用.
     */
    private static class ListStrRef extends TypeReference<List<String>> {

    }

    /**
     * 设置请求头部.
     *
     * @param para 头部
     */
    private static void putHttpContextHeader(RestfulParametes para) {
        // Identity headers are forwarded only when a context is present; without one, none are
        // added.
        HttpContext context = HttpContextContainer.getContext();
        if (null != context) {
            // The login address, the user name and the original request's cookie header are copied
            // under the header names declared above.
            para.putHttpContextHeader(CLIENT_IP, HttpContextUtil.getLoginAddress(context.getHttpServletRequest()));
            para.putHttpContextHeader(USER_NAME, HttpContextUtil.getUserName(context.getHttpServletRequest()));
            para.putHttpContextHeader(COOKIE, context.getHttpServletRequest().getHeader(COOKIE));
        }
    }
}
