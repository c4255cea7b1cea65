/*
 * Obtains service tokens of the types "sia" and "iam" by posting the shared jwt to token
 * endpoints, keeps each token per ServiceConfig for one hour, and writes tokens into outgoing
 * request headers. A caller's URL is first matched to a ServiceConfig by ServiceUrlConfig.
 * setTokenToHeaders and getToken then look in the shared cache and fall back to
 * getTokenFromServer, which picks the endpoint by the config's type and stores what it fetches.
 * Network, status and parse failures are logged and become an empty string, or sometimes null,
 * rather than an exception, so callers must handle a missing token.
 */
package com.huawei.cloudsop.common.tokenhelper.jwt;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.bsp.biz.rest.jwt.ServiceConfig;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.env.SysEnvironment;
import com.huawei.cloudsop.common.tokenhelper.util.json.JsonHelper;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestHelper;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SIA接口实现类
 *
 */
public final class SIAInterfaceImpl
{
    private static final Logger LOGGER = LoggerFactory.getLogger(SIAInterfaceImpl.class);
    
    private static final String IAMTOKEN_PATH = "/rest/sia/v1/tokens/jwt/iam";
    
    private static final String SIATOKEN_PATH = "/rest/sia/v1/tokens/jwt/sia";
    
    private static final String ACCOUNT_PATH = "/rest/sia/v1/accounts/jwt";
    
    private static final String IAM_TOKEN = "x-auth-token";
    
    private static final String SIA_TOKEN = "x-access-token";
    
    /**
     * One hour in milliseconds (3600 * 1000 = 3,600,000); both cache writes use it as the token
     * lifetime.
     */
    private static final long DEFAULT_TOKEN_TIME_OUT = 3600 * 1000L;
    
    /**
     * Thread-safe map shared by all callers. Keys rely on ServiceConfig equality.
     */
    private static Map<ServiceConfig, CachedToken> cachedToken = new ConcurrentHashMap<ServiceConfig, CachedToken>();
    
    private SIAInterfaceImpl()
    {
    }
    
    /**
     * 设置token
     *
     * @param url RestUrl
     * @param restParametes RestUrl参数
     * @param allowUseCache 是否允许使用token缓存
     */
    public static void setTokenToHeaders(String url, RestfulParametes restParametes, boolean allowUseCache)
    {
        // When SysEnvironment reports this client as disabled, the request is left without any
        // token header.
        if (!SysEnvironment.isEnableSIAAuthClient())
        {
            return;
        }
        
        // A URL with no matching entry in ServiceUrlConfig yields null, and the request then goes
        // out with no token header.
        ServiceConfig serviceInfo = ServiceUrlConfig.getInstance().getUrlInfo(url);
        
        if (serviceInfo == null || restParametes == null)
        {
            return;
        }
        
        // Null when there is no entry or its hour has passed; a blank cached value also falls
        // through to a fresh request.
        String serviceToken = getCachedToken(serviceInfo);
        
        // 若允许使用token缓存，token未超过缓存时间且token不为空，则放入请求头
        if (allowUseCache && StringUtils.isNotBlank(serviceToken))
        {
            // The type, compared ignoring case, selects the header: "sia" goes in x-access-token
            // and "iam" in x-auth-token; any other type adds no header.
            if ("sia".equalsIgnoreCase(serviceInfo.getType()))
            {
                restParametes.putHttpContextHeader(SIA_TOKEN, serviceToken);
            }
            else if ("iam".equalsIgnoreCase(serviceInfo.getType()))
            {
                restParametes.putHttpContextHeader(IAM_TOKEN, serviceToken);
            }
        }
        // 若不允许使用token缓存或token缓存超过缓存时间或token为空，则发送网络请求获取token并放入请求头
        else
        {
            // A failed fetch returns an empty or null value, which is still written into the
            // header; an unknown type returns an empty string and matches neither branch.
            String token = getTokenFromServer(serviceInfo);
            
            if ("sia".equalsIgnoreCase(serviceInfo.getType()))
            {
                restParametes.putHttpContextHeader(SIA_TOKEN, token);
            }
            else if ("iam".equalsIgnoreCase(serviceInfo.getType()))
            {
                restParametes.putHttpContextHeader(IAM_TOKEN, token);
            }
        }
    }
    
    /**
     * 获取服务token
     *
     * @param url RestUrl
     * @return 返回服务token
     */
    public static String getToken(String url)
    {
        
        ServiceConfig serviceInfo = ServiceUrlConfig.getInstance().getUrlInfo(url);
        // getCachedToken accepts null, so this lookup is done before serviceInfo is checked.
        String serviceToken = getCachedToken(serviceInfo);
        
        // An unmatched URL returns null. Otherwise a live, non-blank cached token wins, and only a
        // miss goes to the server. This path does not consult the enable switch and cannot bypass
        // the cache.
        if (serviceInfo == null || StringUtils.isNotBlank(serviceToken))
        {
            return serviceToken;
        }
        else
        {
            return getTokenFromServer(serviceInfo);
        }
    }
    
    /**
     * 通过网络请求获取token
     * 
     * @param serviceInfo serviceInfo
     * @return String
     */
    private static String getTokenFromServer(ServiceConfig serviceInfo)
    {
        // The type is compared ignoring case. The sia path always stores its result, while the iam
        // path stores only a non-empty one. Any other type returns an empty string without a
        // request.
        if ("sia".equalsIgnoreCase(serviceInfo.getType()))
        {
            return getSIAToken(serviceInfo);
        }
        if ("iam".equalsIgnoreCase(serviceInfo.getType()))
        {
            // No role is sent when a token is fetched through the cache path.
            return getIAMToken(serviceInfo, null);
        }
        return "";
    }
    
    /**
     * 获取iamtoken
     *
     * @param serviceInfo 服务信息
     * @param role 角色
     * @return 返回iamtoken
     */
    private static String getIAMToken(ServiceConfig serviceInfo, String role)
    {
        String cmstoken = getIAMToken(serviceInfo.getService(), role);
        // Only a non-empty token is cached, so a failed fetch leaves any earlier entry in place,
        // where getCachedToken ignores it once expired.
        if (StringUtils.isNotEmpty(cmstoken))
        {
            CachedToken cacheToken = new CachedToken(cmstoken, DEFAULT_TOKEN_TIME_OUT);
            
            cachedToken.put(serviceInfo, cacheToken);
        }
        
        return cmstoken;
    }
    
    /**
     * 获取iamtoken
     *
     * @param service 服务名称
     * @param role 角色
     * @return 返回iamtoken
     */
    public static String getIAMToken(String service, String role)
    {
        RestfulResponse response = null;
        try
        {
            RestfulParametes restParametes = new RestfulParametes();
            restParametes.putHttpContextHeader("Content-Type", "application/json");
            
            // The body is the jwt, service and role as JSON; when the jwt or service is blank,
            // buildJWTParam returns an empty body and the request is still sent.
            restParametes.setRawData(buildJWTParam(JWTHelper.getInstance().getJwt(), service, role));
            
            response = RestHelper.backedRestFul().post(IAMTOKEN_PATH, restParametes, null);
            
            // A null response or any non-200 status gives an empty string; only a 200 body reaches
            // getTokenFromResponse below.
            if (response == null)
            {
                return "";
            }
            else if (response.getStatus() != 200)
            {
                LOGGER.error("get IAM Token error: http post error, errorCode: {}", response.getStatus());
                return "";
            }
        }
        catch (ServiceException e)
        {
            LOGGER.error("get IAM Token error: send post request throw an exception.", e);
            return "";
        }
        return getTokenFromResponse(response.getResponseContent());
        
    }
    
    private static String getCachedToken(ServiceConfig serviceInfo)
    {
        // Expired entries are not removed here, only ignored until a later put overwrites them.
        if (serviceInfo != null)
        {
            CachedToken cacheToken = cachedToken.get(serviceInfo);
            
            if (cacheToken != null && !cacheToken.isTokenTimeout())
            {
                return cacheToken.getToken();
            }
        }
        
        return null;
        
    }
    
    /**
     * 回复中获取token
     *
     * @param responseContent 响应内容
     * @return 返回token
     */
    private static String getTokenFromResponse(String responseContent)
    {
        // Reads the "token" field from the response JSON, e.g. {"token":"abc"} gives "abc". A
        // parse ServiceException gives an empty string, while a null parsed node leaves the result
        // null.
        String token = null;
        try
        {
            JsonNode node = JsonHelper.parserJsonNode(responseContent);
            if (node != null)
            {
                token = node.get("token").textValue();
            }
        }
        catch (ServiceException e)
        {
            LOGGER.error("parse token failed.", e);
            return "";
        }
        
        return token;
    }
    
    /**
     * 利用服务配置获取sia token
     * 
     * @param serviceInfo 服务信息
     * @return String
     */
    public static String getSIAToken(ServiceConfig serviceInfo)
    {
        // The result is cached even when empty; setTokenToHeaders and getToken treat a blank
        // cached value as a miss and fetch again.
        String cmstoken = getSIAToken(serviceInfo.getService());
        
        CachedToken cacheToken = new CachedToken(cmstoken, DEFAULT_TOKEN_TIME_OUT);
        
        cachedToken.put(serviceInfo, cacheToken);
        
        return cmstoken;
    }
    
    /**
     * 利用服务名称获取sia token
     * 
     * @param service 服务名称
     * @return String
     */
    public static String getSIAToken(String service)
    {
        RestfulResponse response = null;
        try
        {
            RestfulParametes restParametes = new RestfulParametes();
            restParametes.putHttpContextHeader("Content-Type", "application/json");
            
            // Same request shape as getIAMToken, but with no role, and posted to the sia token
            // path.
            restParametes.setRawData(buildJWTParam(JWTHelper.getInstance().getJwt(), service, null));
            
            response = RestHelper.backedRestFul().post(SIATOKEN_PATH, restParametes, null);
            
            if (response == null)
            {
                return "";
            }
            else if (response.getStatus() != 200)
            {
                LOGGER.error("get SIA Token error: http post error, errorCode: {}", response.getStatus());
                return "";
            }
        }
        catch (ServiceException e)
        {
            LOGGER.error("get SIA Token error: send post request throw an exception.", e);
            return "";
        }
        return getTokenFromResponse(response.getResponseContent());
    }
    
    /**
     * 构建请求JWT参数<br>
     *
     * @param jwt jwt字符串
     * @param domain 服务名称
     * @param role 角色
     * @return 返回jwt字符串
     */
    private static String buildJWTParam(String jwt, String domain, String role)
    {
        // A blank jwt, for example when JWTHelper found no file, turns every token request into
        // one with an empty body.
        if (StringUtils.isBlank(jwt) || StringUtils.isBlank(domain))
        {
            LOGGER.error("jwt or domain is blank");
            return "";
        }
        JWTParam jwtParam = new JWTParam(jwt, domain, role);
        try
        {
            // A serialisation failure is logged and, like blank input, gives an empty body.
            return JsonUtil.marshal(jwtParam);
        }
        catch (IOException e)
        {
            LOGGER.error("marshal JWTParam error");
            return "";
        }
    }
    
    /**
     * 获取IAM账号信息
     *
     * @return 返回账号信息对象
     */
    public static AccountValue getIAMAccount()
    {
        RestfulResponse response = null;
        // Created up front so the failure paths below return an empty AccountValue instead of
        // null.
        AccountValue accountValue = new AccountValue();
        try
        {
            RestfulParametes restParametes = new RestfulParametes();
            
            // Unlike the token calls, the jwt goes as a request parameter rather than a JSON body,
            // and through restFul instead of backedRestFul.
            restParametes.put("jwt", JWTHelper.getInstance().getJwt());
            response = RestHelper.restFul().post(ACCOUNT_PATH, restParametes);
            
            if (response == null)
            {
                return accountValue;
            }
            else if (response.getStatus() != 200)
            {
                LOGGER.warn("get IAM Account error: http post error, errorCode: {}", response.getStatus());
                return accountValue;
            }
        }
        catch (ServiceException e)
        {
            LOGGER.warn("get IAM Account error: send post request throw an exception.", e);
            return accountValue;
        }
        
        try
        {
            // A body that cannot be mapped to AccountValue is logged and also returns the empty
            // object.
            return JsonUtil.unMarshal(response.getResponseContent(), AccountValue.class);
        }
        catch (IOException e)
        {
            LOGGER.error("unMarshal IAM Account error.", e);
            return accountValue;
        }
    }
}
