package com.huawei.cloudsop.common.tokenhelper.util.rpc;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.filter.ContextUtil;
import com.huawei.cloudsop.common.tokenhelper.jwt.SIAInterfaceImpl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.jetty.http.HttpURI;
import org.eclipse.jetty.util.URIUtil;

/**
 * 动态代理 Restful 接口，给 RestfulParametes 中添加认证相关字段。
 */
public class RestAdapterProxy implements InvocationHandler {
    private static final String HTTP_SCHEME = "http";

    /**
     * restful rule auth failed
     */
    private static final String AUTH_FAILED_PREFIX = "authentication";

    /**
     * uncatch exception
     */
    private static final String UNKNOW_EXCEPTION = "com.huawei.bsp.roa.unknow.exception";

    /**
     * 被代理的 Restful 对象
     */
    private Restful rest;

    private RestAdapterProxy(Restful rest) {
        this.rest = rest;
    }

    /**
     * 获取代理对象
     *
     * @param rest 被代理的 Restful 对象
     * @return 代理对象
     */
    public static Restful getRestful(Restful rest) {
        // The proxy exposes only the Restful interface, so callers cannot cast it back to
        // RestAdapterProxy; every interface method, including the async ones, passes through
        // invoke.
        return (Restful) Proxy.newProxyInstance(Restful.class.getClassLoader(),
                new Class[] {Restful.class}, new RestAdapterProxy(rest));
    }

    /**
     * A 403 response or a 403 ServiceException triggers at most one retry, and the retry fetches
     * auth fields without the local cache. A second failure is returned or thrown unchanged.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
            throws Throwable {
        // 标志本次 是否 使用缓存 true 是 false 否
        boolean useCache = true;
        try {
            // 首先使用 使用token的方式, 封装接口方法， 获取处理过得 包装参数
            Object[] wrapArgs = wrapArgs(method.getParameterTypes(), args, true);
            // The cast assumes a RestfulResponse or null; async methods return void, so they yield
            // null and are never retried on status.
            RestfulResponse rsp = (RestfulResponse) method.invoke(rest, wrapArgs);
            // 如果 认证失败 则使用 不用本地缓存的 方式 从新请求
            if (rsp != null && rsp.getStatus() == 403) {
                // 本次请求 不使用 本地缓存。
                useCache = false;
                wrapArgs = wrapArgs(method.getParameterTypes(), args, false);
                rsp = (RestfulResponse) method.invoke(rest, wrapArgs);
            }
            return rsp;
        }
        catch (InvocationTargetException e) {
            // useCache is still true when the first call throws, which is what allows the single
            // retry; once it is false, the exception from the retry is rethrown as is.
            return invokeForServiceException(method, args, useCache, e);
        }
    }

    private Object invokeForServiceException(Method method, Object[] args, boolean useCache, InvocationTargetException e)
            throws Throwable {

        Throwable exp = e.getTargetException();
        // 如果 此次 请求 使用的是 使用 token的方式，并且 异常是 ServiceException 并且 是 认证失败
        // 或 id 为 com.huawei.bsp.roa.unknow.exception 时, 再次重试一次
        if (useCache && exp instanceof ServiceException) {
            ServiceException serviceException = (ServiceException) exp;
            // The id must start with the auth prefix or equal the unknown-exception id, and the
            // status must be 403; any other failure is thrown directly.
            if (serviceException.getHttpCode() == 403 && (serviceException.getId().startsWith(AUTH_FAILED_PREFIX) || serviceException.getId().equals(
                    UNKNOW_EXCEPTION))) {
                try {
                    // 直接获取 最新的token 进行访问
                    Object[] wrapArgs = wrapArgs(method.getParameterTypes(), args, false);
                    return method.invoke(rest, wrapArgs);
                }
                catch (InvocationTargetException ex) {
                    // 再次出现异常的话 抛出异常
                    throw ex.getTargetException();
                }
            }
        }
        // 如果不是 需要重试的异常, 抛出异常
        throw exp;
    }

    /**
     * 封装请求参数 补充鉴权相关字段，
     *
     * @param types 参数类型
     * @param args 参数的值
     * @param useCache 是否使用本地缓存
     * @return 封装后的 字段
     */
    private Object[] wrapArgs(Class<?>[] types, Object[] args, boolean useCache) {
        if (args == null) {
            return null;
        }
        // A new array is built so the caller's args array is not modified. The RestfulParametes
        // objects inside it are the caller's own, though, and get headers written onto them.
        Object[] wrapArgs = new Object[args.length];

        String path = "";
        for (int i = 0; i < args.length; i++) {
            // 第一个参数为 String 时 作为请求的url
            if (i == 0 && String.class.isAssignableFrom(types[i])) {
                path = args[i] == null ? "" : (String) args[i];
            }
            if (RestfulParametes.class.isAssignableFrom(types[i])) {
                // A null parameter object is replaced by a fresh one, so the auth headers are
                // always sent.
                RestfulParametes param = args[i] == null ? new RestfulParametes() : (RestfulParametes) args[i];
                wrapArgs[i] = setTokenToHeader(path, param, useCache);
            }
            else {
                wrapArgs[i] = args[i];
            }
        }
        return wrapArgs;
    }

    /**
     * 设置的restfulParametes中添加认证字段
     *
     * @param urlString 请求url
     * @param params 请求参数
     * @param useCache 是否使用本地缓存
     * @return 添加认证字段后的参数
     */
    private RestfulParametes setTokenToHeader(String urlString, RestfulParametes params, boolean useCache) {

        if (params == null) {
            params = new RestfulParametes();
        }
        // 添加 iam 认证字段
        SIAInterfaceImpl.setTokenToHeaders(formatUrl(urlString), params, useCache);

        // 添加 orgId 字段
        setOrgIdToHeader(params);
        return params;
    }

    /**
     * 设置相关字段到 header
     *
     * @param params 参数
     */
    private void setOrgIdToHeader(RestfulParametes params) {
        String orgId = params.getHttpContextHeader("x-org-id");

        // An x-org-id the caller already set is kept; the context value is used only when it is
        // missing or empty.
        if (StringUtils.isEmpty(orgId)) {
            params.putHttpContextHeader("x-org-id", ContextUtil.getOrgId());
        }
    }

    /**
     * 对http url 做标准化处理
     *
     * @param urlParam url
     * @return 统一处理过的url
     */
    private String formatUrl(String urlParam) {
        // 如果不是http协议 不处理
        if (!urlParam.startsWith(HTTP_SCHEME)) {
            // Relative paths such as "/rest/x" pass through unchanged; only absolute http or https
            // URLs are reduced to path plus query.
            return urlParam;
        }
        HttpURI httpUrl = new HttpURI(urlParam);
        String url;
        if (StringUtils.isEmpty(httpUrl.getQuery())) {
            url = httpUrl.getDecodedPath();
        }
        else {
            url = httpUrl.getDecodedPath() + "?" + httpUrl.getQuery();
        }
        return URIUtil.canonicalPath(url);
    }

}
