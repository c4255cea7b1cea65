/*
 * Forwards every Restful call through a JDK dynamic proxy that adds request headers and retries
 * once on HTTP 403. Each public method of RestAdapter passes its arguments straight to that proxy.
 * The proxy's invoke copies the arguments and replaces the RestfulParametes argument with one
 * carrying a token, obtained via SIAInterfaceImpl for the path and using the token cache, plus an
 * x-org-id header when the caller set none. It then calls the real client. If the result has
 * status 403, or the call throws a ServiceException with HTTP code 403, the headers are rebuilt
 * with the cache bypassed and the call is made once more. A second failure is returned or thrown
 * as it is.
 */
package com.huawei.bsp.biz.rest;

import com.huawei.bsp.biz.rest.jwt.SIAInterfaceImpl;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulAsyncCallback;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.jetty.http.HttpURI;
import org.eclipse.jetty.util.URIUtil;

/**
 * restful的适配器，用以定义一些restful的命令
 */
public class RestAdapter implements Restful {

    /**
     * Holds the proxy built in the constructor, not the raw client passed in, so header injection
     * and the 403 retry apply to every call.
     */
    private Restful rest;

    /**
     * constructor
     * @param rest rest
     */
    public RestAdapter(Restful rest) {
        // The proxy is built once per adapter and wraps the given client.
        this.rest = RestAdapterProxyForLicPriv.getRestful(rest);
    }

    @Override
    public RestfulResponse get(String pathParam, RestfulParametes restParams) throws ServiceException {
        // Every method forwards unchanged; all of the behaviour lives in the proxy handler below.
        return rest.get(pathParam, restParams);
    }

    @Override
    public RestfulResponse head(String pathParam, RestfulParametes restParams, RestfulOptions paramRestfulOptions)
        throws ServiceException {
        return rest.head(pathParam, restParams, paramRestfulOptions);
    }

    @Override
    public RestfulResponse head(String pathParam, RestfulParametes restParams) throws ServiceException {
        return rest.head(pathParam, restParams);
    }

    @Override
    public RestfulResponse get(String pathParam, RestfulParametes restParams, RestfulOptions paramRestfulOptions)
        throws ServiceException {
        return rest.get(pathParam, restParams, paramRestfulOptions);
    }

    @Override
    public void asyncGet(String pathParam, RestfulParametes restParams, RestfulAsyncCallback paramRestfulAsyncCallback)
        throws ServiceException {
        // Async methods return void, so the proxy sees a null result and cannot retry on a 403
        // response. Only a ServiceException with code 403 thrown during the call itself triggers
        // the retry.
        rest.asyncGet(pathParam, restParams, paramRestfulAsyncCallback);
    }

    @Override
    public void asyncGet(String pathParam, RestfulParametes restParams, RestfulOptions paramRestfulOptions,
        RestfulAsyncCallback paramRestfulAsyncCallback) throws ServiceException {
        rest.asyncGet(pathParam, restParams, paramRestfulOptions, paramRestfulAsyncCallback);
    }

    @Override
    public RestfulResponse put(String pathParam, RestfulParametes restParams) throws ServiceException {

        RestfulResponse rsp = rest.put(pathParam, restParams);
        return rsp;
    }

    @Override
    public RestfulResponse put(String pathParam, RestfulParametes restParams, RestfulOptions paramRestfulOptions)
        throws ServiceException {
        return rest.put(pathParam, restParams, paramRestfulOptions);
    }

    @Override
    public void asyncPut(String pathParam, RestfulParametes restParams, RestfulAsyncCallback paramRestfulAsyncCallback)
        throws ServiceException {
        rest.asyncPut(pathParam, restParams, paramRestfulAsyncCallback);
    }

    @Override
    public void asyncPut(String pathParam, RestfulParametes restParams, RestfulOptions paramRestfulOptions,
        RestfulAsyncCallback paramRestfulAsyncCallback) throws ServiceException {
        rest.asyncPut(pathParam, restParams, paramRestfulOptions, paramRestfulAsyncCallback);
    }

    @Override
    public RestfulResponse post(String pathParam, RestfulParametes restParams) throws ServiceException {
        RestfulResponse rsp = rest.post(pathParam, restParams);
        return rsp;
    }

    @Override
    public RestfulResponse post(String pathParam, RestfulParametes restParams, RestfulOptions paramRestfulOptions)
        throws ServiceException {

        return rest.post(pathParam, restParams, paramRestfulOptions);
    }

    @Override
    public void asyncPost(String pathParam, RestfulParametes restParams, RestfulAsyncCallback paramRestfulAsyncCallback)
        throws ServiceException {
        rest.asyncPost(pathParam, restParams, paramRestfulAsyncCallback);
    }

    @Override
    public void asyncPost(String pathParam, RestfulParametes restParams, RestfulOptions paramRestfulOptions,
        RestfulAsyncCallback paramRestfulAsyncCallback) throws ServiceException {
        rest.asyncPost(pathParam, restParams, paramRestfulOptions, paramRestfulAsyncCallback);
    }

    @Override
    public RestfulResponse delete(String pathParam, RestfulParametes restParams) throws ServiceException {
        return rest.delete(pathParam, restParams);
    }

    @Override
    public RestfulResponse delete(String pathParam, RestfulParametes restParams, RestfulOptions paramRestfulOptions)
        throws ServiceException {
        return rest.delete(pathParam, restParams, paramRestfulOptions);
    }

    @Override
    public void asyncDelete(String pathParam, RestfulParametes restParams,
        RestfulAsyncCallback paramRestfulAsyncCallback) throws ServiceException {
        rest.asyncDelete(pathParam, restParams, paramRestfulAsyncCallback);

    }

    @Override
    public void asyncDelete(String pathParam, RestfulParametes restParams, RestfulOptions paramRestfulOptions,
        RestfulAsyncCallback paramRestfulAsyncCallback) throws ServiceException {
        rest.asyncDelete(pathParam, restParams, paramRestfulOptions, paramRestfulAsyncCallback);

    }

    @Override
    public RestfulResponse patch(String pathParam, RestfulParametes restParams) throws ServiceException {
        return rest.patch(pathParam, restParams);
    }

    @Override
    public RestfulResponse patch(String pathParam, RestfulParametes restParams, RestfulOptions paramRestfulOptions)
        throws ServiceException {
        return rest.patch(pathParam, restParams, paramRestfulOptions);
    }

    @Override
    public void asyncPatch(String pathParam, RestfulParametes restParams,
        RestfulAsyncCallback paramRestfulAsyncCallback) throws ServiceException {
        rest.asyncPatch(pathParam, restParams, paramRestfulAsyncCallback);
    }

    @Override
    public void asyncPatch(String pathParam, RestfulParametes restParams, RestfulOptions paramRestfulOptions,
        RestfulAsyncCallback paramRestfulAsyncCallback) throws ServiceException {
        rest.asyncPatch(pathParam, restParams, paramRestfulOptions, paramRestfulAsyncCallback);
    }

    /**
     * Invocation handler behind every adapter; it is created only through getRestful.
     */
    private static class RestAdapterProxyForLicPriv implements InvocationHandler {

        private static final String ENTERPRISE_AUTH = "enterpriseAuth";
        private static final String AUTH_SCENE = "Auth.Scene";
        /**
         * Chosen once at class initialisation by comparing the Auth.Scene environment variable,
         * ignoring case, with "enterpriseAuth". A later change to the variable has no effect.
         */
        private static final String DEFAULT_ORG_ID = ENTERPRISE_AUTH.equalsIgnoreCase(SystemUtil.getenv(AUTH_SCENE)) ? "00000000-0000-0000-0000-000000000000" : "default-organization-id";
        /**
         * Matches both "http" and "https" URLs in formatUrl, since it is a prefix test.
         */
        private static final String HTTP_SCHEME = "http";
        private static final String ORGID_HEADER = "x-org-id";

        private Restful restful;

        private RestAdapterProxyForLicPriv(Restful restful) {
            this.restful = restful;
        }

        public static Restful getRestful(Restful restful) {
            // The proxy implements only the Restful interface, so it can stand in for the client
            // wherever Restful is expected.
            return (Restful) Proxy.newProxyInstance(Restful.class.getClassLoader(), new Class[] { Restful.class },
                    new RestAdapterProxyForLicPriv(restful));
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // 使用缓存token的请求若返回403，则不使用缓存重新请求一次
            boolean useCache = true;
            try {
                Object[] newArgs = wrapArgs(method.getParameterTypes(), args, useCache);
                // Reflection wraps anything the client throws in InvocationTargetException, which
                // the catch handles. A void method returns null here, so the status check is
                // skipped.
                RestfulResponse rsp = (RestfulResponse) method.invoke(restful, newArgs);
                // At most one retry. The second response is returned whatever its status.
                if (rsp != null && rsp.getStatus() == 403) {
                    useCache = false;
                    newArgs = wrapArgs(method.getParameterTypes(), args, useCache);
                    rsp = (RestfulResponse) method.invoke(restful, newArgs);
                }
                return rsp;
            } catch (InvocationTargetException e) {
                // If the retry itself throws, useCache is already false, so the handler rethrows
                // the target exception without a third attempt.
                return invokeForServiceException(method, args, useCache, e);
            }
        }

        /**
         * Retries only when the first attempt used the cache and the cause is a ServiceException
         * with code 403. Every other cause is rethrown unwrapped.
         */
        private Object invokeForServiceException(Method method, Object[] args, boolean useCache, InvocationTargetException e) throws Throwable {
            Throwable exception = e.getTargetException();
            if (useCache && exception instanceof ServiceException) {
                ServiceException serviceException = (ServiceException) exception;
                if (serviceException.getHttpCode() == 403) {
                    try {
                        Object[] newArgs = wrapArgs(method.getParameterTypes(), args, false);
                        return method.invoke(restful, newArgs);
                    } catch (InvocationTargetException ite) {
                        // Unwraps so callers see the client's own exception rather than a
                        // reflection wrapper.
                        throw ite.getTargetException();
                    }
                }
            }
            throw exception;
        }

        private Object[] wrapArgs(Class<?>[] types, Object[] args, boolean useCache) {
            // Null arguments are passed on as null, which Method.invoke accepts for a method with
            // no parameters.
            if (args == null) {
                return null;
            }
            Object[] wrapedArgsArray = new Object[args.length];
            String path = null;
            for (int i = 0; i < args.length; i++) {
                // The path is captured only from a String first parameter. It is read in the same
                // pass, so it must come before the RestfulParametes argument to be set when the
                // headers are added.
                if (i == 0 && String.class.isAssignableFrom(types[i])) {
                    path = (args[i] == null) ? "" : (String) args[i];
                }
                if (RestfulParametes.class.isAssignableFrom(types[i])) {
                    // A null parameters argument is replaced by a new object so the headers can
                    // still be set. A non-null one is the caller's own object, changed in place
                    // and reused on the retry.
                    RestfulParametes param = (args[i] == null) ? new RestfulParametes()
                            : (RestfulParametes) args[i];
                    wrapedArgsArray[i] = setTokenToHeader(path, param, useCache);
                } else {
                    wrapedArgsArray[i] = args[i];
                }
            }
            return wrapedArgsArray;
        }

        private RestfulParametes setTokenToHeader(String urlString, RestfulParametes params, boolean useCache) {
            if (params == null) {
                params = new RestfulParametes();
            }
            // The token is looked up by the formatted URL. useCache false on the retry forces a
            // token that does not come from the cache.
            SIAInterfaceImpl.setTokenToHeaders(formatUrl(urlString), params, useCache);
            setOrgIdToHeader(params);
            return params;
        }

        private void setOrgIdToHeader(RestfulParametes params) {
            // Fills the org id only when the caller has not set a non-empty one, so an explicit
            // value is never replaced.
            String orgId = params.getHttpContextHeader(ORGID_HEADER);
            if (orgId == null || orgId.isEmpty()) {
                params.putHttpContextHeader(ORGID_HEADER, DEFAULT_ORG_ID);
            }
        }

        private String formatUrl(String urlParam) {
            if (!urlParam.startsWith(HTTP_SCHEME)) {
                return urlParam;
            }
            HttpURI httpUrl = new HttpURI(urlParam);
            String url = StringUtils.isEmpty(httpUrl.getQuery()) ? httpUrl.getDecodedPath() : httpUrl.getDecodedPath() + "?" + httpUrl.getQuery();
            return URIUtil.canonicalPath(url);
        }
    }
}
