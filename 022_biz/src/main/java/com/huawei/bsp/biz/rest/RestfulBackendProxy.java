package com.huawei.bsp.biz.rest;

import com.huawei.bsp.biz.rest.impl.DefaultErrorHandler;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulAsyncCallback;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * JDK动态代理类, IOC方式利用RestfulImpl实例化Restful
 * 对于调用，优先使用setRest设置的Restful实现，否则使用HttpsBackendRest
 *
 */
public final class RestfulBackendProxy implements InvocationHandler
{
    /**
     * 提供Restful对象.
     */
    private static Restful rest;
    
    /**
     * 缺省的错误处理实现
     */
    private static ErrorHandler errorHandler = new DefaultErrorHandler();
    
    /** 为指定的URL获取对应的Token Helper */
    private ServiceTokenHelper svcTkHelper;
    
    /**
     * 异步操作适配对象
     */
    private RestfulAsyncProxy asyncProxy;
    
    /**
     * 私有构造方法
     */
    private RestfulBackendProxy()
    {
    }
    
    /**
     * 私有构造方法
     */
    private RestfulBackendProxy(ServiceTokenHelper svcTkHelper)
    {
        this.svcTkHelper = svcTkHelper;
    }
    
    /**
     * 获得Restful实例
     * @return Restful 接口的一个实现实例
     */
    public static Restful getRestful()
    {
        // Each call builds a new handler without a token helper, so the asyncProxy field is never
        // shared between proxies obtained from separate calls.
        return (Restful) Proxy.newProxyInstance(Restful.class.getClassLoader(),
            new Class<?>[] {Restful.class}, new RestfulBackendProxy());
    }
    
    /**
     * 获得Restful实例
     * @param svcTkHelper 客户端获取Token的实现
     * @return Restful 接口的一个实现实例
     */
    public static Restful getRestful(ServiceTokenHelper svcTkHelper)
    {
        // The token helper is held per proxy and is passed to the async adapter and to the error
        // handler on every call.
        return (Restful) Proxy.newProxyInstance(Restful.class.getClassLoader(),
            new Class<?>[] {Restful.class}, new RestfulBackendProxy(svcTkHelper));
    }
    
    /**
     * JDK动态代理方式，所有方法都走到这里，在这里需要对异步操作参数做处理，然后调用实际的Restful函数
     * @param proxy Proxy对象
     * @param method Restful调用的静态函数地址
     * @param args 传入参数
     * @return method.invoke返回值
     * @throws Throwable 任意抛出异常
     *         {@inheritDoc}
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
        throws Throwable
    {
        try
        { // 反射异常需要转储为真实异常
            // Set by wrapArgs when any parameter is a RestfulAsyncCallback; it decides below
            // whether the call is treated as async.
            AtomicBoolean isAsynCall = new AtomicBoolean();
            RestfulResponse response = null;
            // Wrapping must happen before the invoke, because the real implementation has to
            // receive the async adapter instead of the caller's callback.
            Object[] wrapedArgs = wrapArgs(method.getParameterTypes(), args,
                isAsynCall);
            // For an async call the adapter is initialised before the invoke with the same target
            // and arguments, so a fast response is not dropped; the response is not inspected and
            // null is returned to the caller.
            if (isAsynCall.get())
            {
                for (Object arg : wrapedArgs)
                {
                    if (arg instanceof RestfulAsyncProxy)
                    {
                        ((RestfulAsyncProxy) arg).init(getRest(), method,
                            wrapedArgs, errorHandler, svcTkHelper);
                    }
                }
            }
            // 使用包装后的参数调用实际的Restful实现
            response = (RestfulResponse) method.invoke(getRest(), wrapedArgs);
            if (isAsynCall.get())
            {
                return null;
            }
            else
            {
                // Only status 200 counts as success; any other status, including other 2xx codes,
                // goes to the error handler.
                if (response.getStatus() == 200)
                {
                    return response;
                }
                else
                {
                    // setErrorHandler accepts null, so a non-200 response is then returned to the
                    // caller unchanged.
                    if (null == errorHandler)
                    {
                        return response;
                    }
                    else
                    {
                        return errorHandler.onError(response, getRest(),
                            method, wrapedArgs, svcTkHelper);
                    }
                }
            }
            
        }
        catch (InvocationTargetException e)
        {
            // Rethrows the exception from the real implementation so callers see it rather than
            // the reflection wrapper.
            throw e.getTargetException();
        }
    }
    
    /**
     * Returns null when the method has no arguments, which Method.invoke accepts. A
     * RestfulParametes argument that is null is replaced with an empty instance. A callback
     * argument is swapped for a new RestfulAsyncProxy, also stored in this handler's field; invoke
     * initialises the adapter found in the wrapped arguments of its own call.
     */
    private Object[] wrapArgs(Class<?>[] types, Object[] args,
        AtomicBoolean isAsynCall)
    {
        if (args == null)
            return null;
        Object[] wrapedArgsArray = new Object[args.length];
        for (int i = 0; i < args.length; i++)
        {
            // 如果是第一个参数，并且是String类型，则添加时间戳
            if (i == 0 && String.class.isAssignableFrom(types[i]))
            {
                String path = (String) args[i];
                // If the first parameter is a String, the stamped path is written here; the final
                // else branch overwrites it with the original argument, because String is neither
                // RestfulParametes nor a callback.
                wrapedArgsArray[i] = addTimeStamp(path);
            }
            if (RestfulParametes.class.isAssignableFrom(types[i]))
            {
                // 防止参数为空
                RestfulParametes param = (args[i] == null)
                    ? new RestfulParametes() : (RestfulParametes) args[i];
                wrapedArgsArray[i] = param;
            }
            else if (RestfulAsyncCallback.class.isAssignableFrom(types[i]))
            {
                asyncProxy = new RestfulAsyncProxy(
                    (RestfulAsyncCallback) args[i]);
                wrapedArgsArray[i] = asyncProxy;
                isAsynCall.set(true);
            }
            else
            {
                wrapedArgsArray[i] = args[i];
            }
        }
        return wrapedArgsArray;
    }
    
    /**
     * Appends the current time as query parameter "_", for example "/a" becomes
     * "/a?_=1700000000000" and "/a?x=1" becomes "/a?x=1&_=1700000000000". A null path throws
     * NullPointerException.
     */
    private String addTimeStamp(String pathStr)
    {
        // 如果path中包含?
        if (pathStr.contains("?"))
        {
            pathStr += "&_=" + System.currentTimeMillis();
        }
        else
        {
            pathStr += "?_=" + System.currentTimeMillis();
        }
        return pathStr;
    }
    
    /**
     * 注入Restful实例
     * @param rest Restful实例
     */
    public static void setRest(Restful rest)
    {
        RestfulBackendProxy.rest = rest;
    }
    
    /**
     * 获取Restful实例
     * @return Restful实例
     */
    private static Restful getRest()
    {
        // Without an injected instance a new HttpsBackendRest is created on every call, so one
        // invoke can reach up to three different instances.
        return (rest == null ? new HttpsBackendRest() : rest);
    }
    
    /**
     * 注入错误处理对象
     * @param errorHandler 错误处理对象
     */
    public static void setErrorHandler(ErrorHandler errorHandler)
    {
        RestfulBackendProxy.errorHandler = errorHandler;
    }
}
