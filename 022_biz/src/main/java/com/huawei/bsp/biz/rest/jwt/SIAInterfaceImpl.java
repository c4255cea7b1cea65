/*
 * Obtains service tokens from the SIA token endpoints and attaches them to outgoing REST calls as
 * HTTP headers. A URL is mapped by prefix to a ServiceConfig. That config selects either a cached
 * token or a fresh one, fetched by posting the application's JWT, service name and role through
 * RestfulProxy. Fetched tokens go into a static map keyed by config, so every caller in the
 * process shares one cache. setTokenToHeaders does nothing unless the enableServiceIdentity
 * environment setting parses as true.
 */
package com.huawei.bsp.biz.rest.jwt;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.bsp.biz.rest.RestfulProxy;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 从sia获取token
 */
public final class SIAInterfaceImpl
{
    
    /** 日志对象 */
    private static final Logger LOGGER = LoggerFactory.getLogger(SIAInterfaceImpl.class);
    
    // 服务地址和Token的对应关系
    private static Map<ServiceConfig, CachedToken> cachedToken = new ConcurrentHashMap<ServiceConfig, CachedToken>();
    
    //IAM Token获取接口地址
    private static final String IAMTOKEN_PATH = "/rest/sia/v1/tokens/jwt/iam";
    
    //SIA Token获取接口地址
    private static final String SIATOKEN_PATH = "/rest/sia/v1/tokens/jwt/sia";
    
    //IAM Token Key，放置在HTTPHeader中
    private static final String IAM_TOKEN = "x-auth-token";
    
    //SIA Token Key, 放置在HTTPHeader中
    private static final String SIA_TOKEN = "x-access-token";
    
    //默认Token过期时间，毫秒为单位，即1小时。
    private static final long DEFAULT_TOKEN_TIME_OUT = 3600000;
    
    // sia 类型常量
    private static final String SIA_TYPE = "sia";
    
    // iam 类型常量
    private static final String IAM_TYPE = "iam";
    
    /** 私有构造方法 */
    private SIAInterfaceImpl()
    {
    }
    
    /**
     * 为Restful客户端设置HTTP头Token
     * @param url 服务端地址
     * @param params Restful客户端参数
     * @param useCache 是否使用缓存中Token
     */
    public static void setTokenToHeaders(String url, RestfulParametes params, boolean useCache)
    {
        // Boolean.parseBoolean gives false for null and for any text other than true (ignoring
        // case), so the headers stay off unless the setting is explicitly true.
        boolean enableServiceIdentity = Boolean.parseBoolean(SystemUtil.getenv("enableServiceIdentity"));
        // 未开启服务身份认证时不设置token
        if(!enableServiceIdentity)
        {
            return;
        }
        //Url映射到Service对象
        ServiceConfig config = getServiceConfigByUrl(url);
        if (config == null || params == null)
        {
            return;
        }
        //从缓存中取Token
        String cachedTokenStr = getCachedToken(config);
        String token;
        // With useCache false the cache is bypassed but still refreshed, since the server fetch
        // stores its result; a blank cached token counts as a miss.
        if (useCache && StringUtils.isNotBlank(cachedTokenStr))
        {//如果缓存有效，使用缓存中的TOKEN
            token = cachedTokenStr;
        }
        else
        {//缓存为空从服务端获取并更新缓存
            token = getTokenFromServer(config);
        }
        
        // The header name follows the config type; a type that is neither sia nor iam adds no
        // header at all.
        if (SIA_TYPE.equalsIgnoreCase(config.getType()))
        {
            params.putHttpContextHeader(SIA_TOKEN, token);
        }
        else if (IAM_TYPE.equalsIgnoreCase(config.getType()))
        {
            params.putHttpContextHeader(IAM_TOKEN, token);
        }
    }
    
    /**
     * 获取指定Url的Token
     * @param url Url地址
     * @return Token
     */
    public static String getToken(String url)
    {
        // Url映射到Service对象
        ServiceConfig config = getServiceConfigByUrl(url);
        // 先从缓存获取
        String cachedTokenStr = getCachedToken(config);
        // A token cached as empty after a failed fetch is blank here, so the next call goes back
        // to the server instead of reusing it.
        if (StringUtils.isNotBlank(cachedTokenStr))
        {
            return cachedTokenStr;
        }
        else
        {// 缓存为空从服务端获取
            return getTokenFromServer(config);
        }
    }
    
    /**
     * 依据配置从服务端获取Token
     * @param config 服务配置信息
     * @return Token，类型未知时返回空串
     */
    private static String getTokenFromServer(ServiceConfig config)
    {
        // 根据服务的配置，从对应的IAM和SIA服务获取
        if (SIA_TYPE.equalsIgnoreCase(config.getType()))
        {
            return getSIAToken(config);
        }
        else if (IAM_TYPE.equalsIgnoreCase(config.getType()))
        {
            return getIAMToken(config, null);
        }
        return StringUtils.EMPTY;
    }
    
    /**
     * 根据url返回服务配置信息
     * @param url url地址
     * @return 服务配置信息
     */
    private static ServiceConfig getServiceConfigByUrl(String url)
    {
        ServiceConfig config = null;
        // 按URL前缀匹配
        if (url.startsWith("/rest/plat/priv/v1"))
        {
            //权限模块的类型是sia,服务名PrivilegeService
            config = new ServiceConfig(SIA_TYPE, "PrivilegeService");
        }
        else
        {//默认值
            // Example: /rest/plat/priv/v1/roles maps to PrivilegeService, while any other URL,
            // such as /rest/other, maps to UniSessionService; both get type sia.
            config = new ServiceConfig(SIA_TYPE, "UniSessionService");
        }
        return config;
    }
    
    /**
     * 获取IAM Token
     * @param config proxy服务配置信息
     * @param roles 角色
     * @return IAM Token
     */
    private static String getIAMToken(ServiceConfig config, String roles)
    {
        String cmstoken = getIAMToken(config.getService(), roles);
        // The result is cached even when it is empty or null, and a 3600000 ms (one hour) lifetime
        // is passed to CachedToken.
        CachedToken cachedIamToken = new CachedToken(cmstoken, DEFAULT_TOKEN_TIME_OUT);
        cachedToken.put(config, cachedIamToken);
        return cmstoken;
    }
    
    /**
     * 获取IAM Token，不缓存
     * @param service 服务名
     * @param roles 角色
     * @return IAM Token
     */
    public static String getIAMToken(String service, String roles)
    {
        RestfulResponse rsp = null;
        try
        {
            RestfulParametes restParametes = new RestfulParametes();
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("Content-Type", "application/json");
            restParametes.setHeaderMap(paramMap);
            restParametes.setRawData(buildJWTParam(JWTHelper.getInstance().getJwt(), service, roles));
            // A null callback makes this a synchronous post through the proxy, so a non-200 status
            // first goes through RestfulProxy's error handler, and the check below sees whatever
            // that handler returns.
            rsp = RestfulProxy.getRestful().post(IAMTOKEN_PATH, restParametes, null);
            if (rsp == null)
            {
                return StringUtils.EMPTY;
            }
            else if (rsp.getStatus() != 200)
            {
                LOGGER.error("get IAM Token error: http post error, errorCode: {}", rsp.getStatus());
                return StringUtils.EMPTY;
            }
            
        }
        catch (ServiceException e)
        {
            LOGGER.error("get IAM Token error: send post request throw an exception.", e);
            return StringUtils.EMPTY;
        }
        // Reached only for a 200 response; the token field of its JSON body is returned.
        return getTokenFromResponse(rsp.getResponseContent());
    }
    
    /**
     * The cache is a thread-safe map shared by the static methods. It relies on ServiceConfig
     * equality to find an entry for each newly built config.
     */
    private static String getCachedToken(ServiceConfig config)
    {
        if (config != null)
        {
            CachedToken token = cachedToken.get(config);
            // An expired entry is not removed, only ignored; the next fetch for the same config
            // overwrites it.
            if (token != null && !token.isTokenTimeout())
            {
                return token.getToken();
            }
        }
        return null;
    }
    
    /**
     * 从响应参数中解析token字段
     * @param responseContent JSON化的参数
     * @return token字符串
     */
    private static String getTokenFromResponse(String responseContent)
    {
        String token = null;
        try
        {
            JsonNode node = JsonUtil.getMapper().readTree(responseContent);
            if (node != null)
            {
                // A body without a token field gives null, while a body that fails to parse gives
                // an empty string.
                token = (node.get("token") == null) ? null : node.get("token").textValue();
            }
            return token;
        }
        catch (IOException e)
        {
            LOGGER.error("parse token failed.", e);
            return StringUtils.EMPTY;
        }
    }
    
    /**
     * 获取SIA Token
     * @param config proxy服务配置信息
     * @return SIA Token
     */
    public static String getSIAToken(ServiceConfig config)
    {
        String cmstoken = getSIAToken(config.getService());
        CachedToken cachedSiaToken = new CachedToken(cmstoken, DEFAULT_TOKEN_TIME_OUT);
        cachedToken.put(config, cachedSiaToken);
        return cmstoken;
    }
    
    /**
     * 获取SIA Token, 不缓存
     * @param service 服务名
     * @return SIA Token
     */
    public static String getSIAToken(String service)
    {
        RestfulResponse rsp = null;
        try
        {
            RestfulParametes restParametes = new RestfulParametes();
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("Content-Type", "application/json");
            restParametes.setHeaderMap(paramMap);
            restParametes.setRawData(buildJWTParam(JWTHelper.getInstance().getJwt(), service, null));
            // The request has the same shape as the IAM fetch, except that the role is always null
            // and the path is the sia endpoint.
            rsp = RestfulProxy.getRestful().post(SIATOKEN_PATH, restParametes, null);
            if (rsp == null)
            {
                return StringUtils.EMPTY;
            }
            else if (rsp.getStatus() != 200)
            {
                LOGGER.error("get SIA Token error: http post error, errorCode: {}", rsp.getStatus());
                return StringUtils.EMPTY;
            }
        }
        catch (ServiceException e)
        {
            LOGGER.error("get SIA Token error: send post request throw an exception.", e);
            return StringUtils.EMPTY;
        }
        
        return getTokenFromResponse(rsp.getResponseContent());
    }
    
    private static String buildJWTParam(String jwt, String domain, String role)
    {
        // When no JWT was loaded or no service name is given, the request body becomes an empty
        // string and the post is still sent.
        if (StringUtils.isBlank(jwt) || StringUtils.isBlank(domain))
        {
            LOGGER.error("jwt or domain is blank");
            return StringUtils.EMPTY;
        }
        Map<String, String> param = new HashMap<String, String>();
        param.put("jwt", jwt);
        param.put("domain", domain);
        // The role key is always written; for SIA requests its value is null.
        param.put("role", role);
        try
        {
            return JsonUtil.marshal(param);
        }
        catch (IOException e)
        {
            LOGGER.error("marshal JWTParam error");
            return StringUtils.EMPTY;
        }
    }
}
