/*
 * Wraps a decoded token held as nested maps and reads its fields by fixed key paths through
 * JsonUtil.getObjectByPath. Each getter returns the value only when it has the expected type,
 * String or List, and returns null otherwise. Subclasses read the shared map and path constants
 * directly and may override getRoleList, getSourceName and getTargetName; in this class the source
 * is the user name and the target is the domain name.
 */
package com.huawei.cloudsop.common.tokenhelper.token;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.cloudsop.common.tokenhelper.util.json.JsonUtil;

import java.util.List;
import java.util.Map;

public class TokenMapObj {

    protected final static OssLog LOGGER = OssLogFactory.getLog(TokenMapObj.class);
    /**
     * Package-private so subclasses in this package can read it; the constructor stores the
     * caller's map itself.
     */
    Map<String, Object> tokenObj = null;

    /**
     * Each array is a path of nested keys; for example, TOKEN_USER_DOMAIN_ID reads token, then
     * user, then domain, then id.
     */
    final static String[] TOKEN_EXPIRE_TIME = { "token", "expires_at" };
    final static String[] TOKEN_USER_DOMAIN_ID = { "token", "user", "domain", "id" };
    final static String[] TOKEN_USER_ID = { "token", "user", "id" };
    final static String[] TOKEN_USER_NAME = { "token", "user", "name" };
    final static String[] TOKEN_ROLES = { "token", "roles" };

    final static String[] TOKEN_USER_DOMAIN_NAME = { "token", "user", "domain", "name" };
    final static String[] TOKEN_PROJECT_ID = { "token", "project", "id" };
    final static String[] TOKEN_PROJECT_NAME = { "token", "project", "name" };

    /**
     * Paths for the user named under token/assumeBy, laid out like the user paths above.
     */
    final static String[] OM_AGENCY_USER_ID = { "token", "assumeBy", "user", "id"};
    final static String[] OM_AGENCY_USER_NAME = { "token", "assumeBy", "user", "name"};
    final static String[] OM_AGENCY_ORG_ID = { "token", "assumeBy", "user", "domain", "id"};
    final static String[] OM_AGENCY_ORG_NAME = { "token", "assumeBy", "user", "domain", "name"};

    public TokenMapObj(Map<String, Object> tokenMapObj) {
        tokenObj = tokenMapObj;
    }

    public Map<String, Object> getTokenMapObj() {
        return tokenObj;
    }

    /**
     * Returns expires_at as the raw string, without parsing it.
     */
    public String getTokenExpireTime() {
        Object tenanteIDObj = JsonUtil.getObjectByPath(tokenObj, TOKEN_EXPIRE_TIME);
        if (tenanteIDObj instanceof String) {
            return (String)tenanteIDObj;
        }

        return null;
    }

    public String getTenantID() {
        Object tenanteIDObj = JsonUtil.getObjectByPath(tokenObj, TOKEN_USER_DOMAIN_ID);
        if (tenanteIDObj instanceof String) {
            return (String)tenanteIDObj;
        }

        return null;
    }

    /**
     * Same lookup as getTenantID, both reading token/user/domain/id.
     */
    public String getDomainID() {
        return getTenantID();
    }

    /**
     * The list is returned as stored; its element types are not checked.
     */
    public List<?> getRoleList(){
        Object roleListObj = JsonUtil.getObjectByPath(tokenObj, TOKEN_ROLES);
        if (roleListObj instanceof List) {
            return (List<?>) roleListObj;
        }

        return null;
    }

    public String getUserID() {
        Object tenanteIDObj = JsonUtil.getObjectByPath(tokenObj, TOKEN_USER_ID);
        if (tenanteIDObj instanceof String) {
            return (String)tenanteIDObj;
        }

        return null;
    }

    public String getUserName() {
        Object tenanteIDObj = JsonUtil.getObjectByPath(tokenObj, TOKEN_USER_NAME);
        if (tenanteIDObj instanceof String) {
            return (String)tenanteIDObj;
        }

        return null;
    }

    public String getDomainName() {
        Object domainNameObj = JsonUtil.getObjectByPath(tokenObj, TOKEN_USER_DOMAIN_NAME);
        if (domainNameObj instanceof String) {
            return (String)domainNameObj;
        }

        return null;
    }

    public String getProjectId(){
        Object projectId = JsonUtil.getObjectByPath(tokenObj, TOKEN_PROJECT_ID);
        if (projectId instanceof String) {
            return (String)projectId;
        }

        return null;
    }

    public String getProjectName(){
        Object projectName = JsonUtil.getObjectByPath(tokenObj, TOKEN_PROJECT_NAME);
        if (projectName instanceof String) {
            return (String)projectName;
        }

        return null;
    }

    /**
     * In this class the source name is the user name and the target name is the domain name;
     * SIAToken overrides both.
     */
    public String getSourceName(){
        return getUserName();
    }

    public String getTargetName(){
        return getDomainName();
    }
}
