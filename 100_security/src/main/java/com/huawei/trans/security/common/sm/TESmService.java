/*
 * Looks up user and alarm data from platform REST services over an "https" client and converts the
 * JSON replies. One lazily created instance serves three lookups: user ID to user name, user name
 * to user ID, and group plus alarm ID to raw alarm data. Each call gets its own REST client. The
 * methods report failure in different ways: the name lookup throws NemgrException, or returns ""
 * when there is no body; the ID lookup returns 0; the alarm lookup returns null.
 */
package com.huawei.trans.security.common.sm;

import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.trans.util.fservice.security.service.ISmService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESmService implements ISmService {
    //单例类
    private static volatile TESmService uniqueInstance = null;
    private final Logger logger = LoggerFactory.getLogger(TESmService.class);
    private TESmService(){

    }
    public static TESmService getInstance(){

        // Double-checked locking on a volatile field, so concurrent first calls still create a
        // single instance.
        if (null == uniqueInstance){
            synchronized (TESmService.class){
                if (null == uniqueInstance){
                    uniqueInstance = new TESmService();
                }
            }
        }

        return uniqueInstance;
    }

    /**
     * 根据用户id获取用户名
     * @param  userID 用户id
     */
    public String getUserName(int userID) throws NemgrException {
        // The user ID appears both in the path and as the operatorId parameter.
        String restUrl = "/rest/plat/uam/v1/_users/"+userID;
        RestfulResponse response =null;
        String result = null;
        JSONObject resultJsonObj = null;
        Restful rest;
        String username;
        try
        {
            RestfulParametes param = new RestfulParametes();
            param.put("operatorId",String.valueOf(userID));
            rest =  RestfulFactory.getRestInstance("https");
            response = rest.get(restUrl, param);
            result = response.getResponseContent();
            // A missing body returns "" without error, whereas a body with no userName throws.
            if(result==null){
                return "";
            }
            resultJsonObj = JSONObject.parseObject(result);

            username = resultJsonObj.getString("userName");
            if(username==null||username.isEmpty()){
                logger.error("Failed to get user name from platform:"+userID);
                // This exception is caught by the handler below and replaced with one carrying the
                // same text. Callers therefore see one failure type for network errors, parse
                // errors and a missing name alike.
                throw new NemgrException("Failed to get user name from platform."+userID);
            }
            logger.info("userID={}, userName={}",userID,username);
            return username;
        }
        catch(Exception e)
        {
            logger.error("Failed to get user name from platform:"+userID);
            throw new NemgrException("Failed to get user name from platform."+userID);
        }
    }

    /**
     * 根据组id和告警id获取告警信息
     * @param  groupID 组id
     * @param alarmID 告警id
     */
    public String getFault(int groupID,int alarmID){
        String restUrl = "/rest/plat/FmAdapterService/v1/fmAsnAdapter";
        String result = null;
        Restful rest;
        RestfulResponse response = null;
        RestfulParametes param  = new RestfulParametes();

        // The body is built by concatenation. For example, groupID 3 and alarmID 17 give
        // {"code":9998,"getAllExpFlg":false,"almInfos":[{"AlarmID":17,"GroupID":3}]}.
        String msg = "{\"code\":9998,\"getAllExpFlg\":false,\"almInfos\":"+"[{\"AlarmID\":" + alarmID+ ",\"GroupID\":" +groupID + "}]}";
        param.setRawData(msg);
        try{
            rest =  RestfulFactory.getRestInstance("https");
            response = rest.put(restUrl, param);
            result = response.getResponseContent();
            // A null body is logged and then returned as is, so callers get null both here and
            // when an exception occurs.
            if(result==null){
                logger.info("[TEAlarmStaticDataMgr] get alarmdata failed");
            }
            logger.debug("[TEAlarmStaticDataMgr] get alarmdata success: {}.", result);
            return result;
        }catch (Exception e){
            logger.error("Failed to get alarm static data.", e);
            return null;
        }

    }

    /**
     * 根据用户名获取用户id
     * @param  userName 用户名
     */
    public int getUserID(String userName) throws NemgrException {
        // 0 is the failure value: it is returned for any non-200 status, for any exception, and
        // when the call never reaches the parse step.
        int userId = 0;
        String restUrl = "/rest/plat/uam/v2/users/user/" + userName;
        RestfulResponse response = null;
        String result = null;
        JSONObject resultJsonObj = null;
        try{
            RestfulParametes param = new RestfulParametes();
            param.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
            Restful rest = RestfulFactory.getRestInstance("https");
            response = rest.get(restUrl, param);
            int iRet = response.getStatus();
            // For example, a 404 status logs the name and returns 0 without reading the body.
            if (200 != iRet){
                logger.error("Failed to get user info from platform:"+userName);
                return userId;
            }
            result = response.getResponseContent();
            resultJsonObj = JSONObject.parseObject(result);
            // getIntValue yields 0 when userId is absent, so a reply without that key cannot be
            // told apart from a failure.
            userId = resultJsonObj.getIntValue("userId");
        }catch (Exception e){
            logger.error("Failed to get user info from platform:"+userName);
        }


        return userId;
    }

    

}
