/*
 * Fetches role, permission and resource-group data from callback URLs over REST and parses the
 * JSON bodies with Jackson into lists and maps. Each callback method calls restInvoker, which
 * returns null when the GET fails, then passes the response body to the matching parse method.
 * Fetch and parse ServiceExceptions are logged and end in an empty immutable collection instead of
 * an exception. The parse methods can also be called directly with a JsonNode; for null or wrongly
 * shaped input they return an empty mutable collection. A helper also wraps servlet requests as
 * MutableHttpServletRequest.
 */
package com.huawei.cloudsop.common.tokenhelper.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.http.MutableHttpServletRequest;
import com.huawei.cloudsop.common.tokenhelper.util.json.JsonHelper;
import com.huawei.cloudsop.common.tokenhelper.util.log.LogUtil;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

public class TokenParseUtil {

    private static final OssLog LOGGER = OssLogFactory.getLog(TokenParseUtil.class);

    /**
     * 从json串中解析roles中包含的role id
     * 
     * @param rolesArr rolesArr
     * @return List
     */
    public static List<Integer> parseRoleIds(JsonNode rolesArr) {
        List<Integer> roleIds = new ArrayList<Integer>();
        if (rolesArr != null && rolesArr.isArray()) {
            // Elements without "id" are skipped, and asInt turns numeric text into an int. For
            // example, [{"id":3},{"name":"x"},{"id":"7"}] gives [3, 7].
            for (JsonNode integer : rolesArr) {
                JsonNode roleid = integer.get("id");
                if (roleid != null) {
                    roleIds.add(roleid.asInt());
                }
            }
        }
        return roleIds;
    }

    private static List<?> parseRoleList(JsonNode rolesArr) {
        List<HashMap<String, String>> roles = new ArrayList<HashMap<String, String>>();

        if (rolesArr != null && rolesArr.isArray()) {
            for (JsonNode role : rolesArr) {
                JsonNode id = role.get("id");
                JsonNode name = role.get("name");
                // 最大容量设计
                HashMap<String, String> map = new HashMap<String, String>(2);
                if (id != null && name != null) {
                    // textValue returns null for non-text nodes, so a numeric id or name is stored
                    // as null.
                    map.put("id", id.textValue());
                    map.put("name", name.textValue());
                    roles.add(map);
                }
            }
        }
        return roles;
    }

    public static List<Integer> getRoleIdsByCallbackUrl(String callbackUrl) {
        RestfulResponse rsp = restInvoker(callbackUrl);

        // A null response means the GET threw; the HTTP status is not checked, so any returned
        // body is parsed.
        if (rsp != null) {
            try {
                JsonNode rolesArr = JsonHelper.parserJsonNode(rsp.getResponseContent());
                return parseRoleIds(rolesArr);
            } catch (ServiceException e) {
                LOGGER.warn("get roleid error.", e);
            }
        }
        // Reached on fetch or parse failure; the returned list is immutable.
        return Collections.emptyList();
    }

    /**
     * 根据url获取role列表
     * 
     * @param callbackUrl callbackUrl
     * @return List List
     */

    public static List<?> getRoleListByCallbackUrl(String callbackUrl) {
        RestfulResponse rsp = restInvoker(callbackUrl);
        if (rsp != null) {
            try {
                JsonNode rolesArr = JsonHelper.parserJsonNode(rsp.getResponseContent());
                return parseRoleList(rolesArr);
            } catch (ServiceException e) {
                LOGGER.warn("get roles error.", e);
            }
        }
        return Collections.emptyList();
    }

    /**
     * 从json串中解析roles的permission字段配置
     * 
     * @param permissionsObj permissionsObj
     * @return Map
     */
    public static Map<Integer, List<String>> parseRolePermissions(JsonNode permissionsObj) {
        Map<Integer, List<String>> rolePermissions = new HashMap<Integer, List<String>>();
        if (permissionsObj != null) {
            // The anonymous TypeReference keeps the generic type, so Jackson converts object keys
            // to Integer and values to string lists.
            TypeReference<Map<Integer, List<String>>> valueTypeRef =
                new TypeReference<Map<Integer, List<String>>>() {
                };

            try {
                // The node is serialised back to text and unmarshalled with the typed reference:
                // {"1":["a","b"]} gives {1=[a, b]}.
                rolePermissions.putAll((Map<Integer, List<String>>) JsonUtil.unMarshal(
                    permissionsObj.toString(), valueTypeRef));
            } catch (IOException e) {
                // Nothing was added before the failure, so an unconvertible object yields an empty
                // map.
                return rolePermissions;
            }
        }
        return rolePermissions;
    }

    /**
     * 获取Role中的permission配置
     * 
     * @param callbackUrl callbackUrl
     * @return Map
     */
    public static Map<Integer, List<String>> getRolePermissionByCallbackUrl(String callbackUrl) {
        RestfulResponse rsp = restInvoker(callbackUrl);
        if (rsp != null) {
            try {
                JsonNode permissionsObj = JsonHelper.parserJsonNode(rsp.getResponseContent());
                return parseRolePermissions(permissionsObj);
            } catch (ServiceException e) {
                LOGGER.warn("parser rolePermissions error.", e);
            }
        }
        return Collections.emptyMap();
    }

    /**
     * 获取某个特定role下的资源Group
     * 
     * @return List
     */
    public static List<String> getResourceGroups(JsonNode resArr) {
        List<String> resourceGroupIds = new ArrayList<String>();
        if (resArr != null && resArr.isArray()) {
            for (JsonNode res : resArr) {
                // As with role names, textValue makes a non-text groupId null rather than skipping
                // it.
                JsonNode groupId = res.get("groupId");
                if (groupId != null) {
                    resourceGroupIds.add(groupId.textValue());
                }
            }
        }
        return resourceGroupIds;
    }

    /**
     * 解析role和资源组的映射关系。<br>
     * 
     * @param resourcesObj resourcesObj
     * @return Map

     */
    public static Map<Integer, List<String>> parseRoleResourceGroups(JsonNode resourcesObj) {
        Map<Integer, List<String>> roleResGroups = new HashMap<Integer, List<String>>();

        if (resourcesObj != null) {
            Iterator<Map.Entry<String, JsonNode>> iter = resourcesObj.fields();
            while (iter.hasNext()) {
                Map.Entry<String, JsonNode> entry = iter.next();
                // Each field name must be a decimal role id. For example, {"5":[{"groupId":"g1"}]}
                // gives {5=[g1]}. A non-numeric key throws NumberFormatException, which the
                // callback callers do not catch because they catch only ServiceException.
                roleResGroups.put(Integer.parseInt(entry.getKey()), getResourceGroups(entry.getValue()));
            }
        }
        return roleResGroups;
    }

    /**
     * 获取role和资源组映射.<br>
     * 
     * @param callbackUrl callbackUrl
     * @return Map
     */
    public static Map<Integer, List<String>> getRoleResGroupsByCallbackUrl(String callbackUrl) {
        RestfulResponse rsp = restInvoker(callbackUrl);
        if (rsp != null) {
            try {
                JsonNode resourcesObj = JsonHelper.parserJsonNode(rsp.getResponseContent());
                return parseRoleResourceGroups(resourcesObj);
            } catch (ServiceException e) {
                LOGGER.warn("invoke callback error.", e);
            }
        }
        return Collections.emptyMap();
    }

    /**
     * 获取role关联的资源Group列表.<br>
     * 
     * @param callbackUrl callbackUrl
     * @return List
     */
    public static List<String> getRoleResGroupIds(String callbackUrl) {
        
        // The query is appended directly, so callbackUrl is expected to carry no query string of
        // its own.
        RestfulResponse rsp = restInvoker(callbackUrl + "?only-ids=true");
        
        return getGroupIds(rsp);
    }
    
    /**
     * 获取role关联的区域Group列表.<br>
     * 
     * @param callbackUrl callbackUrl
     * @return List
     */
    public static List<String> getRoleOvpnTagIds(String callbackUrl) {
        
        // Same fetch and parse as getRoleResGroupIds, but with a different query flag.
        RestfulResponse rsp = restInvoker(callbackUrl + "?isOvpnIds=true");
        
        return getGroupIds(rsp);
    }

    /**
     * 从回调响应中获取role关联的资源Group列表.<br>
     * 
     * @param rsp rsp
     * @return List
     */
    private static List<String> getGroupIds(RestfulResponse rsp) {
        
        if (rsp != null) {
            try {
                // First reads the body as a JSON array of strings. Collecting it into a Set
                // removes duplicates, and the order of the ids is not kept.
                Set<String> groups = JsonHelper.unMarshal(rsp.getResponseContent(), new TypeReference<Set<String>>() {
                });
                
                // A body of JSON null unmarshals to null and is returned as an empty list.
                return null == groups ? Collections.<String> emptyList() : new ArrayList<String>(groups);
            } catch (IOException e) {
                LOGGER.warn("parse getRoleResGroupIds error.", e);
                // 响应不是id集合时，按role与资源组的映射解析并合并所有组id
                Set<String> resourceGroupIds = new HashSet<String>();
                try {
                    JsonNode resourcesObj = JsonHelper.parserJsonNode(rsp.getResponseContent());
                    // All roles' group lists are merged into one set, so a group shared by several
                    // roles appears once. A non-numeric role key still throws
                    // NumberFormatException out of this method.
                    Collection<List<String>> resourceGroups = parseRoleResourceGroups(resourcesObj).values();
                    for (List<String> resourceGroup : resourceGroups) {
                        resourceGroupIds.addAll(resourceGroup);
                    }
                    return new ArrayList<String>(resourceGroupIds);
                } catch (ServiceException ex) {
                    LOGGER.warn("parse getRoleResGroupIds error.", ex);
                }
            }
        }
        return Collections.emptyList();
    }

    private static RestfulResponse restInvoker(String callBackUrl) {
        RestfulParametes params = new RestfulParametes();
        RestfulResponse rsp = null;
        try {
            // Plain GET with empty parameters; a ServiceException is logged and turned into a null
            // response.
            rsp = RestHelper.restFul().get(callBackUrl, params);
        } catch (ServiceException e) {
            // The URL is passed through LogUtil.normalize before it is logged.
            LOGGER.warn("invoke callback error, url="+LogUtil.normalize(callBackUrl), e);
        }
        return rsp;
    }

    /**
     * getMutableHttpServletRequest.
     * 
     * @param httpRequest ServletRequest
     * @return MutableHttpServletRequest
     */
    public static MutableHttpServletRequest getMutableHttpServletRequest(HttpServletRequest httpRequest) {
        // An existing wrapper is returned as is, so repeated calls do not nest wrappers.
        if (httpRequest instanceof MutableHttpServletRequest) {
            return (MutableHttpServletRequest) httpRequest;
        } else {
            return new MutableHttpServletRequest(httpRequest);
        }
    }
}
