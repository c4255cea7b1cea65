/*
 * Answers whether a network element exists, and looks up its ID, by calling REST services through
 * RestfullService. Each query puts a single value in bodyParams, so the request body is a
 * one-element JSON array. It then reads element 0 of the returned array, which is the raw response
 * text, and treats the exact text "[]" as no match. Lookups that need fields strip one pair of
 * outer brackets and parse the rest as one JSON object. The DWDM type constants filter the name
 * query.
 */
package com.huawei.trans.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.commextend.dbpool.DBConfiguration;
import com.huawei.core.util.errorcode.Result;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEAllNeUtil {
    private static final Logger logger = LoggerFactory.getLogger(TEAllNeUtil.class);

    /** MySQL数据库 */
    public static final int MYSQL = 2;

    /** zenith数据库 */
    public static final int ZENITH = 3;

    public static final int DWDM_OTM = 0x763;

    public static final int DWDM_OLA = 0x765;

    public static final int DWDM_OADM = 0x764;

    public static final int DWDM_OEQ = 0x76A;

    /**
     * Element IDs are 32-bit values in the unsigned range, so this bit is held in a long.
     */
    private static final long UPLOADING_NEID = 0x80000000L;

    /**
     * 当前数据库是否MySql，GaussDB
     * 
     * @return 是否mysql
     */
    private static boolean isMySqlGaussDB() {
        int dbtype = DBConfiguration.getInstance().getDbType();
        // True for database type 2 or 3 and false for every other type.
        return (MYSQL == dbtype || ZENITH == dbtype);
    }

    /**
     * 判定phyID的设备是否存在
     * 
     * @param phyID 设备物理ID
     * @return 结果
     */
    public static boolean isExistPhyIDFromIs(int phyID) {
        boolean res = false;

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phyID", String.valueOf(phyID));
        // The body sent is ["<phyID>"], built from the single bodyParams entry.
        Result<JSONArray> result = RestfullService.getObjectArray(RestfullInterface.class, "getDevByPhyIDFromIS",
            null, params, null);
        if (result.isSucess()) {
            // Any text other than exactly "[]" counts as found, including text with whitespace
            // such as "[ ]".
            if (!"[]".equals(result.getResultObj().get(0))) {
                res = true;
            }
        }
        return res;
    }

    /**
     * 判定该名称的非dwdm设备是否存在
     * 
     * @param neName 设备名称
     * @return 结果
     */
    public static boolean isExsitNeName(String neName) {
        boolean res = false;

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("name", neName);
        Result<JSONArray> result = RestfullService.getObjectArray(RestfullInterface.class, "getDevByNameFromIS",
            null, params, null);
        try {
            if (result.isSucess()) {
                if (!"[]".equals(result.getResultObj().get(0))) {
                    String jsonStr = result.getResultObj().getString(0);
                    // Removes one pair of outer brackets. Example: [{"type":1891}] becomes
                    // {"type":1891}, which JSON.parseObject can read.
                    if (jsonStr.startsWith("[") && jsonStr.endsWith("]")) {
                        jsonStr = jsonStr.substring(1, jsonStr.length() - 1);
                    }

                    JSONObject jsonObject = JSON.parseObject(jsonStr);
                    Object jsonType = jsonObject.get("type");
                    // The "type" field may be a number or a numeric string, since its toString
                    // form is parsed.
                    int type = Integer.parseInt(jsonType.toString());

                    // 排除dwdm设备
                    if (!((type == DWDM_OTM) || (type == DWDM_OADM) || (type == DWDM_OLA) || (type == DWDM_OEQ))) {
                        res = true;
                    }
                }
            }
        }
        catch (JSONException e) {
            String errInfo = "Failed to check whether the NeName exists.";
            logger.error("[TEAllNeUtil]" + errInfo, e);
        }

        return res;
    }

    /**
     * 判定该ip的设备是否存在
     * 
     * @param ip 设备ip地址
     * @return 结果
     */
    public static boolean isExsitNeIP(String ip) {
        boolean res = false;

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ip", ip);
        Result<JSONArray> result = RestfullService.getObjectArray(RestfullInterface.class, "getDevByNeIpFromIS",
            null, params, null);
        if (result.isSucess()) {
            if (!"[]".equals(result.getResultObj().get(0))) {
                res = true;
            }
        }
        return res;
    }

    //根据ip获取neid
    public static int getNEIDByIP(String ip) {
        // Stays -1 when the request fails, when the result is "[]", or when parsing throws
        // JSONException.
        int devID = -1;

        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("ip", ip);
            Result<JSONArray> result = RestfullService.getObjectArray(RestfullInterface.class, "getDevByNeIpFromIS",
                null, params, null);
            if (result.isSucess()) {
                if (!"[]".equals(result.getResultObj().get(0))) {
                    String jsonStr = result.getResultObj().getString(0);
                    if (jsonStr.startsWith("[") && jsonStr.endsWith("]")) {
                        jsonStr = jsonStr.substring(1, jsonStr.length() - 1);
                    }
                    JSONObject jsonNe = JSON.parseObject(jsonStr);
                    devID = jsonNe.getIntValue("neid");
                }
                
            }
        }
        catch (JSONException e) {
            logger.error("JSONException failed!");
        }

        return devID;
    }

    public static Result<Integer> getDevIDByPhyIDFromIS(int phyID) {
        // Error code 2 means the request failed or no element matched. The ID is set only on a
        // parsed match.
        Result<Integer> res = new Result<Integer>(2);
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("phyID", String.valueOf(phyID));
            Result<JSONArray> result = RestfullService.getObjectArray(RestfullInterface.class,
                "getDevByPhyIDFromIS", null, params, null);

            if (result.isSucess()) {
                if (!"[]".equals(result.getResultObj().get(0))) {
                    String jsonStr = result.getResultObj().getString(0);
                    if (jsonStr.startsWith("[") && jsonStr.endsWith("]")) {
                        jsonStr = jsonStr.substring(1, jsonStr.length() - 1);
                    }
                    JSONObject jsonNe = JSON.parseObject(jsonStr);
                    // Reads the "neid" field as an int from the single parsed object.
                    int devID = jsonNe.getIntValue("neid");

                    res.setErrcode(0);
                    res.setResultObj(devID);
                }
            }
        }
        catch (JSONException e) {
            logger.error("JSONException failed!");
        }
        return res;
    }
}
