/*
 * Reads OM-specific fields from a decoded token map by following fixed key paths, such as
 * token.user.domain.id, with JsonUtil.getObjectByPath. Role ids, role lists, resource groups and
 * ovpn tag ids come from a callback URL when the token's callback object names one, and otherwise
 * from data embedded in the token. Nested values are turned into Jackson JsonNode trees by a
 * marshal and unmarshal round trip before TokenParseUtil interprets them.
 */
package com.huawei.cloudsop.common.tokenhelper.token;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cloudsop.common.tokenhelper.util.TokenParseUtil;
import com.huawei.cloudsop.common.tokenhelper.util.json.JsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * om token
 * 
 */
public class OMToken extends TokenMapObj
{
    /**
     * OM域名id
     */
    private static final String[] OM_DOMAIN_ID = { "token", "odomain", "id" };

    /**
     * OM域名
     */
    private static final String[] OM_DOMAIN_NAME = { "token", "odomain", "name" };

    /**
     * OM租户id
     */
    private static final String[] OM_ORG_ID = { "token", "user", "domain", "id" };

    /**
     * OM租户
     */
    private static final String[] OM_ORG_NAME = { "token", "user", "domain", "name" };

    /**
     * OM_TOKEN格式如下: <br>
     * {"token" : {<br>
     * {"resources" : ["domainid" ] }<br>
     * }}
     */
    private static final String[] RESOURCES_NAME = { "token", "resources" };

    /**
     * Path to the callback object. Its roleCallBack and resourceCallBack entries, when non-empty,
     * send role and resource lookups to a URL instead of the embedded data.
     */
    private static final String[] CALLBACK_NAME = { "token", "callback" };

    /**
     * rolecallback
     */
    private static final String ROLE_CALL_BACK = "roleCallBack";

    private static final String RESOURCE_CALL_BACK = "resourceCallBack";

    public OMToken(Map<String, Object> tokenMapObj)
    {
        super(tokenMapObj);
    }

    @Override
    public String getDomainName()
    {
        // Each of these getters returns the value at its path only when that value is a String. A
        // missing path, or a value of another type such as a number, yields null.
        Object domainName = JsonUtil.getObjectByPath(tokenObj, OM_DOMAIN_NAME);
        return domainName instanceof String ? (String) domainName : null;
    }

    @Override
    public String getDomainID()
    {
        Object domainName = JsonUtil.getObjectByPath(tokenObj, OM_DOMAIN_ID);
        return domainName instanceof String ? (String) domainName : null;
    }

    public String getOrgId()
    {
        Object orgId = JsonUtil.getObjectByPath(tokenObj, OM_ORG_ID);
        return orgId instanceof String ? (String) orgId : null;
    }

    public String getOrgName()
    {
        Object orgName = JsonUtil.getObjectByPath(tokenObj, OM_ORG_NAME);
        return orgName instanceof String ? (String) orgName : null;
    }

    public String getAgencyUserId()
    {
        Object agencyId = JsonUtil.getObjectByPath(tokenObj, OM_AGENCY_USER_ID);
        return agencyId instanceof String ? (String) agencyId : null;
    }

    public String getAgencyUserName()
    {
        Object agencyName = JsonUtil.getObjectByPath(tokenObj, OM_AGENCY_USER_NAME);
        return agencyName instanceof String ? (String) agencyName : null;
    }

    public String getAgencyOrgId()
    {
        Object agencyOrgId = JsonUtil.getObjectByPath(tokenObj, OM_AGENCY_ORG_ID);
        return agencyOrgId instanceof String ? (String) agencyOrgId : null;
    }

    public String getAgencyOrgName()
    {
        Object agencyOrgName = JsonUtil.getObjectByPath(tokenObj, OM_AGENCY_ORG_NAME);
        return agencyOrgName instanceof String ? (String) agencyOrgName : null;
    }

    /**
     * A non-empty roleCallBack URL supplies the ids. Otherwise they are parsed from the embedded
     * roles, and the list is empty when tokenObj is null.
     */
    public List<Integer> getRoleIds()
    {
        List<Integer> roleIds;
        String callbackUrl = getCallbackUrl(ROLE_CALL_BACK);
        if (StringUtils.isNotEmpty(callbackUrl))
        {
            roleIds = TokenParseUtil.getRoleIdsByCallbackUrl(callbackUrl);
        }
        else
        {
            roleIds = new ArrayList<Integer>();
            if (tokenObj != null)
            {
                Object rolesObject = JsonUtil.getObjectByPath(tokenObj, TOKEN_ROLES);
                final JsonNode rolesArr = getJsonNode(rolesObject);
                roleIds.addAll(TokenParseUtil.parseRoleIds(rolesArr));
            }
        }
        return roleIds;
    }

    /**
     * Falls back to the parent's role list when no roleCallBack URL is set.
     */
    @Override
    public List<?> getRoleList()
    {
        String callbackUrl = getCallbackUrl(ROLE_CALL_BACK);
        if (StringUtils.isNotEmpty(callbackUrl))
        {
            return TokenParseUtil.getRoleListByCallbackUrl(callbackUrl);
        }
        return super.getRoleList();
    }

    /**
     * Prefers the resourceCallBack URL. Without it, the embedded resources node is parsed, and an
     * empty map is returned when that node cannot be built.
     */
    public Map<Integer, List<String>> getRoleResourceGroups()
    {
        String callbackUrl = getCallbackUrl(RESOURCE_CALL_BACK);
        if (StringUtils.isNotEmpty(callbackUrl))
        {
            return TokenParseUtil.getRoleResGroupsByCallbackUrl(callbackUrl);
        }
        else
        {
            final JsonNode resourcesObj = getJsonNode(JsonUtil.getObjectByPath(tokenObj, RESOURCES_NAME));
            if (resourcesObj != null)
            {
                return TokenParseUtil.parseRoleResourceGroups(resourcesObj);
            }
        }
        return Collections.emptyMap();
    }

    /**
     * Serializes the object and reads it back as a JsonNode so TokenParseUtil can work on a tree.
     * A serialization failure is logged and gives null, which callers treat as absent data.
     */
    private JsonNode getJsonNode(Object object)
    {
        try
        {
            return JsonUtil.unMarshal(JsonUtil.marshal(object), JsonNode.class);
        }
        catch (IOException e)
        {
            LOGGER.warn("parser json failed.");
            return null;
        }
    }

    /**
     * Ids gathered from every element of the embedded resources array go through a HashSet.
     * Duplicates across elements therefore collapse to one, and the order of the returned list is
     * not fixed.
     */
    public List<String> getResourceGroups()
    {
        String callbackUrl = getCallbackUrl(RESOURCE_CALL_BACK);
        if (StringUtils.isNotEmpty(callbackUrl))
        {
            return TokenParseUtil.getRoleResGroupIds(callbackUrl);
        }
        else
        {
            Set<String> resourceGroupIds = new HashSet<>();
            final JsonNode resourcesObj = getJsonNode(JsonUtil.getObjectByPath(tokenObj, RESOURCES_NAME));
            if (resourcesObj != null)
            {
                for (JsonNode jsonNodeObj : resourcesObj)
                {
                    resourceGroupIds.addAll(TokenParseUtil.getResourceGroups(jsonNodeObj));
                }

            }
            return new ArrayList<>(resourceGroupIds);
        }
    }

    /**
     * Tag ids are available only through the resourceCallBack URL; without it the result is an
     * empty list.
     */
    public List<String> getOvpnTagIds()
    {
        String callbackUrl = getCallbackUrl(RESOURCE_CALL_BACK);
        if (StringUtils.isNotEmpty(callbackUrl))
        {
            return TokenParseUtil.getRoleOvpnTagIds(callbackUrl);
        }
        else
        {
            return Collections.emptyList();
        }
    }

    /**
     * @return permissions map, always empty
     */
    @Deprecated
    @SuppressWarnings("squid:S1133")
    public Map<Integer, List<String>> getRolePermissions()
    {
        // 建议删除该方法，废弃接口
        return Collections.emptyMap();
    }

    /**
     * @param propName
     *            propName
     * @return callback url, "" if the property is missing, null if the token has no callback
     */
    private String getCallbackUrl(String propName)
    {
        // There are three outcomes: null when there is no callback object, an empty string when
        // the object lacks propName, and otherwise the node's textValue, which is null for a
        // non-text node. Callers test with isNotEmpty, so anything but a real URL falls back to
        // embedded data.
        final JsonNode callbackObj = getJsonNode(JsonUtil.getObjectByPath(tokenObj, CALLBACK_NAME));
        if (callbackObj != null)
        {
            final JsonNode callbackNode = callbackObj.get(propName);
            return callbackNode == null ? "" : callbackNode.textValue();
        }
        return null;
    }
}
