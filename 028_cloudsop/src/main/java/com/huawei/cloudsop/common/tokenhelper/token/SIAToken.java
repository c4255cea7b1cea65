/*
 * Reads SIA tokens from a decoded token map, overriding the base accessors so that roles are
 * returned as a list of string maps and the source and target names come from token/iss and
 * token/aud instead of the user and domain fields, with null returned when a value is missing or
 * of another type.
 */
package com.huawei.cloudsop.common.tokenhelper.token;

import com.huawei.cloudsop.common.tokenhelper.util.json.JsonUtil;

import java.util.List;
import java.util.Map;

/**
 * the SIA Token
 */
public class SIAToken extends TokenMapObj {

    private static final String TOKEN_ISS = "token/iss";
    private static final String TOKEN_AUD = "token/aud";

    public SIAToken(Map<String, Object> tokenMapObj) {
        super(tokenMapObj);
    }

    @Override
    public List<Map<String,String>> getRoleList(){
        Object roleListObj = JsonUtil.getObjectByPath(tokenObj, TOKEN_ROLES);
        if (roleListObj instanceof List) {
            return (List<Map<String,String>>) roleListObj;
        }

        return null;
    }

    @Override
    public String getSourceName() {
        // The constant is split on "/" into the key path {"token", "iss"} for the lookup;
        // getTargetName splits token/aud the same way.
        Object iss = JsonUtil.getObjectByPath(tokenObj, TOKEN_ISS.split("/"));
        if (iss instanceof String) {
            return (String)iss;
        }

        return null;
    }

    @Override
    public String getTargetName() {
        Object iss = JsonUtil.getObjectByPath(tokenObj, TOKEN_AUD.split("/"));
        if (iss instanceof String) {
            return (String)iss;
        }

        return null;
    }
}
