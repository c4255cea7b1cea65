/*
 * Looks up user configuration items in the MCDB database and caches their values in memory. A
 * single lazily created instance holds one cache for the TRANS subsystem, and a static map holds
 * one cache per other subsystem name. A lookup reads the cache first. On a miss it queries the
 * database for rows matching the subsystem, the PUBLIC file name and the item name, and stores
 * every row returned. One TRANS item is first fetched through a REST call to MCService. Cached
 * entries are never removed.
 */
package com.huawei.core.util.database;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.core.util.errorcode.Result;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.UserCfgParam;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserCfgParamMgr {

    private final Logger logger = LoggerFactory.getLogger(UserCfgParamMgr.class);

    private UserCfgParamMgr() {

    }

    /**
     * Database name passed to DaoFactory for every query.
     */
    private static final String MCDB_NAME = "MCDB";

    private static final String TRANS_SUBSYSTEAM = "TRANS";

    private static final String PUBLIC_FIELNAME = "PUBLIC";

    /**
     * Per-instance cache for the TRANS subsystem, filled by both the REST path and the database
     * path and read by the item-name lookups with and without a cache flag.
     */
    private Map<String, String> TransMap = new Hashtable<String, String>();

    // 用户数据与NEMgr项目相关
    public static final String V8TRANS_SUBSYSTEAM = "NEMGR_V8TRANS";

    /**
     * Static cache keyed by subsystem name, each value a Hashtable from item name to value; a
     * subsystem's entry is created on first use even if its query then finds nothing.
     */
    private static final Map<String, Map<String, String>> allSubSystemCfgsMap = new HashMap<String, Map<String, String>>();

    private static volatile UserCfgParamMgr uniqueInstance = null;

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the instance
     * exists, and the second null check inside the lock stops two threads from each creating one.
     */
    public static UserCfgParamMgr getInstance() {
        if (null == uniqueInstance) {
            synchronized (UserCfgParamMgr.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new UserCfgParamMgr();
                }
            }
        }
        return uniqueInstance;
    }

    public String GetTransValueByName(String strItemName) {
        return GetTransValueByName(strItemName, true);
    }

    /**
     * Returns null when neither the cache nor the database has the item. With useCache false the
     * database is queried anyway, yet a value cached earlier is still returned if the query finds
     * no row.
     */
    public String GetTransValueByName(String strItemName, boolean useCache) {
        // 该配置项直接从MCService查询，不走数据库
        if ("NESVC_V8TRANS_1_SBIPROXYSSLPORT".equals(strItemName) && !TransMap.containsKey(strItemName)) {
            // Runs only while the item is not yet cached. When the REST call fails, resultObj is
            // null, the error is logged and the lookup goes on to the database path below.
            Result<UserCfgParam> cfgParamResult = GetValueByNameFromMCService(TRANS_SUBSYSTEAM, strItemName);
            UserCfgParam resultObj = cfgParamResult.getResultObj();
            if (resultObj != null && resultObj.getStrItemName() != null && resultObj.getStrItemValue() != null) {
                TransMap.put(resultObj.getStrItemName(), resultObj.getStrItemValue());
            } else {
                logger.error("Failed to get user cfg param: {}", resultObj);
            }
        }

        if (useCache && TransMap.containsKey(strItemName)) {
            return TransMap.get(strItemName);
        } else {
            // Every row the query returns is cached, not just the requested item, so the final
            // containsKey check decides what is returned.
            Result<Collection<UserCfgParam>> result = GetValueByNameFromDB(TRANS_SUBSYSTEAM, strItemName);
            if (result.isSucess() && result.getResultObj() != null) {
                for (UserCfgParam param : result.getResultObj()) {
                    TransMap.put(param.getStrItemName(), param.getStrItemValue());
                }
            }

            if (TransMap.containsKey(strItemName)) {
                return TransMap.get(strItemName);
            } else {
                return null;
            }
        }

    }

    /**
     * Same cache-then-database lookup for any subsystem, using that subsystem's map in
     * allSubSystemCfgsMap; null rows are skipped and null is returned when the item is not found.
     */
    public String GetTransValueByName(String strSubsystem, String strItemName) {

        if (!allSubSystemCfgsMap.containsKey(strSubsystem)) {
            allSubSystemCfgsMap.put(strSubsystem, new Hashtable<String, String>());
        }

        Map<String, String> subSystemCfgsMap = allSubSystemCfgsMap.get(strSubsystem);
        if (subSystemCfgsMap.containsKey(strItemName)) {
            return subSystemCfgsMap.get(strItemName);
        } else {
            Result<Collection<UserCfgParam>> result = GetValueByNameFromDB(strSubsystem, strItemName);
            if (result.isSucess() && result.getResultObj() != null) {
                for (UserCfgParam param : result.getResultObj()) {
                    if (param != null) {
                        subSystemCfgsMap.put(param.getStrItemName(), param.getStrItemValue());
                    }
                }
            }
        }
        if (subSystemCfgsMap.containsKey(strItemName)) {
            return subSystemCfgsMap.get(strItemName);
        } else {
            return null;
        }
    }

    /**
     * Builds one condition object and asks the DAO for rows whose strSubSystemName, strItemName
     * and strFileName equal it. On VMFException no rows are set on the result and it carries the
     * exception's error code, so callers that check isSucess and a non-null list store nothing.
     */
    private Result<Collection<UserCfgParam>> GetValueByNameFromDB(String strSubsystem, String strItemName) {

        UserCfgParam codition = new UserCfgParam();
        codition.setStrSubSystemName(strSubsystem);
        codition.setStrFileName(PUBLIC_FIELNAME);
        codition.setStrItemName(strItemName);

        Collection<UserCfgParam> conditions = new ArrayList<UserCfgParam>();
        conditions.add(codition);

        Result<Collection<UserCfgParam>> result = Result.SUCESS();

        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(MCDB_NAME, ctx);

        try {
            Collection<UserCfgParam> params =
                    dao.queryByFields(UserCfgParam.class, new String[] {"strSubSystemName", "strItemName",
                            "strFileName"}, conditions, false);
            result.setResultObj(params);
        } catch (VMFException e) {

            logger.error("Failed to get user cfg param:" + conditions.toString(), e);
            result.setErrcode(e.getErrorCode());
        }
        return result;
    }

    /**
     * 通过MCService的REST接口查询用户配置项
     * @param strSubsystem 子系统名
     * @param strItemName 配置项名
     */
    private Result<UserCfgParam> GetValueByNameFromMCService(String strSubsystem, String strItemName) {
        // Posts a JSON body naming the subsystem and item over https. A non-200 status becomes a
        // ServiceException that is caught below, so a bad status, malformed JSON or a missing
        // entry all yield a result with Result.FAILED()'s error code and no object.
        String restUrl = "/rest/mc/v1/usercfg/quary_usercfg";
        RestfulParametes param = new RestfulParametes();
        param.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
        JSONObject paramJson = new JSONObject();
        paramJson.put("strSubSystemName", strSubsystem);
        paramJson.put("strItemName", strItemName);
        param.setRawData(paramJson.toString());
        Restful rest = RestfulFactory.getRestInstance("https");
        Result<UserCfgParam> result = Result.SUCESS();
        try {
            RestfulResponse response = rest.post(restUrl, param);
            if (response.getStatus() != 200) {
                logger.error("Failed to get user cfg param:{}", paramJson.toString());
                throw new ServiceException("get user cfg param response status is " + response.getStatus());
            }
            String responseContent = response.getResponseContent();
            JSONObject jsonObject = JSON.parseObject(responseContent);
            // Only the first element of each nested array is read. An empty array or missing key
            // raises a runtime exception other than JSONException, which is caught below.
            JSONObject userCfgInfoList = jsonObject.getJSONArray("UserCfgInfoList").getJSONObject(0);
            JSONObject userCfgInfo = userCfgInfoList.getJSONArray("UserCfgInfo").getJSONObject(0);
            UserCfgParam userCfgParam = (UserCfgParam) JSON.parseObject(userCfgInfo.toString(), UserCfgParam.class);
            // Edit type and upgrade policy are read explicitly from the keys iEditType and
            // iUpdatePolicy and overwrite whatever the bean parse set.
            userCfgParam.setIntEditType(userCfgInfo.getInteger("iEditType"));
            userCfgParam.setIntUpgradePolicy(userCfgInfo.getInteger("iUpdatePolicy"));
            result.setResultObj(userCfgParam);
        } catch (ServiceException e) {
            logger.error("Failed to get user cfg param:{}", paramJson.toString(), e);
            result.setErrcode(Result.FAILED().getErrcode());
        } catch (JSONException e) {
            logger.error("Failed cast json result, json str is :{}", paramJson.toString(), e);
            result.setErrcode(Result.FAILED().getErrcode());
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            logger.error("User cfg param missing in json result, json str is :{}", paramJson.toString(), e);
            result.setErrcode(Result.FAILED().getErrcode());
        }
        return result;
    }
}
