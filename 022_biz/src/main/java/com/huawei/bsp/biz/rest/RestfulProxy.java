/*
 * Wraps any Restful implementation in a JDK dynamic proxy that rewrites arguments before each call
 * and sends non-200 responses through a shared error handler. A proxy from getRestful forwards
 * every interface call to invoke. There, wrapArgs replaces a null RestfulParametes with an empty
 * one and swaps a callback for a RestfulAsyncProxy, and the target chosen by getRest is then
 * called. The target and error handler are static, so setRest and setErrorHandler affect every
 * proxy, including ones created earlier. The optional token helper belongs to each proxy and is
 * passed to both the error handler and the async adapter.
 */
package com.huawei.bsp.biz.rest;

import com.huawei.bsp.biz.rest.impl.DefaultErrorHandler;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulAsyncCallback;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * JDK动态代理类, IOC方式利用RestfulImpl实例化Restful
 * 对于调用，优先使用setRest设置的Restful实现，否则使用RestfulFactory.getRestInstance()缺省实现
 * 
 */
public final class RestfulProxy implements InvocationHandler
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
    private RestfulProxy()
    {
    }
    
    /**
     * 私有构造方法
     */
    private RestfulProxy(ServiceTokenHelper svcTkHelper)
    {
        this.svcTkHelper = svcTkHelper;
    }
    
    /**
     * 获得Restful实例
     * @return Restful 接口的一个实现实例
     */
    public static Restful getRestful()
    {
        // Each call builds a new handler, so the asyncProxy field is never shared between proxies;
        // the token helper stays null here.
        return (Restful) Proxy.newProxyInstance(Restful.class.getClassLoader(),
            new Class<?>[] {Restful.class}, new RestfulProxy());
    }
    
    /**
     * 获得Restful实例
     * @param svcTkHelper 客户端获取Token的实现
     * @return Restful 接口的一个实现实例
     */
    public static Restful getRestful(ServiceTokenHelper svcTkHelper)
    {
        return (Restful) Proxy.newProxyInstance(Restful.class.getClassLoader(),
            new Class<?>[] {Restful.class}, new RestfulProxy(svcTkHelper));
    }
    
    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
        throws Throwable
    {
        try
        { // 反射异常需要转储为真实异常
            AtomicBoolean isAsynCall = new AtomicBoolean();
            RestfulResponse rsp = null;
            // Declared parameter types are used rather than the runtime argument classes, so a
            // null argument is still recognised by its type.
            Object[] wrapedArgs = wrapArgs(method.getParameterTypes(), args,
                isAsynCall);
            // The async adapter is initialised before the call, so a fast response is not dropped.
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
            rsp = (RestfulResponse) method.invoke(getRest(), wrapedArgs);
            // An asynchronous call always returns null here; its result reaches the caller only
            // through the adapter that wraps the callback.
            if (isAsynCall.get())
            {
                return null;
            }
            else
            {
                // Only status 200 counts as success. Any other code, such as 201 or 404, goes to
                // the error handler, and the handler's return value becomes the caller's result.
                if (rsp.getStatus() == 200)
                {
                    return rsp;
                }
                else
                {
                    // The handler gets the target from a second getRest call, which asks
                    // RestfulFactory again when no instance has been injected.
                    return errorHandler.onError(rsp, getRest(), method,
                        wrapedArgs, svcTkHelper);
                }
            }
            
        }
        catch (InvocationTargetException e)
        {
            // Unwraps the reflection wrapper so callers see the exception the target itself threw
            // rather than InvocationTargetException.
            throw e.getTargetException();
        }
    }
    
    /**
     * Fills a new array and leaves the caller's argument array untouched; each slot is classified
     * by the declared parameter type at the same index.
     */
    private Object[] wrapArgs(Class<?>[] types, Object[] args,
        AtomicBoolean isAsynCall)
    {
        // A no-argument interface method gives a null args array, and returning null lets
        // Method.invoke treat it as an empty argument list.
        if (args == null)
            return null;
        Object[] wrapedArgs = new Object[args.length];
        for (int i = 0; i < args.length; i++)
        {
            // 如果是第一个参数，并且是String类型，则添加时间戳
            if (i == 0 && String.class.isAssignableFrom(types[i]))
            {
                String path = (String) args[i];
                wrapedArgs[i] = addTimeStamp(path);
            }
            if (RestfulParametes.class.isAssignableFrom(types[i]))
            {
                // 防止参数为空
                RestfulParametes param = (args[i] == null)
                    ? new RestfulParametes() : (RestfulParametes) args[i];
                wrapedArgs[i] = param;
            }
            else if (RestfulAsyncCallback.class.isAssignableFrom(types[i]))
            {
                // The adapter is also kept in an instance field; invoke initialises the one found
                // in the wrapped arguments of its own call.
                asyncProxy = new RestfulAsyncProxy(
                    (RestfulAsyncCallback) args[i]);
                wrapedArgs[i] = asyncProxy;
                // Marks the call as asynchronous for invoke; a method with several callback
                // parameters would get one adapter each, and the field would keep the last.
                isAsynCall.set(true);
            }
            else
            {
                wrapedArgs[i] = args[i];
            }
        }
        return wrapedArgs;
    }
    
    /**
     * 增加时间戳
     * @param path -- url
     * @return String
     */
    private String addTimeStamp(String path)
    {
        // 如果path中包含?
        if (path.contains("?"))
        {
            // Example: /a?x=1 becomes /a?x=1&_=<current millis>, while /a becomes /a?_=<current
            // millis>.
            path += "&_=" + System.currentTimeMillis();
        }
        else
        {
            path += "?_=" + System.currentTimeMillis();
        }
        return path;
    }
    
    /**
     * 注入Restful实例
     * @param rest Restful实例
     */
    public static void setRest(Restful rest)
    {
        // Static, so this replaces the target for every proxy built by this class, whether created
        // before or after this call.
        RestfulProxy.rest = rest;
    }
    
    /**
     * 获取Restful实例
     * @return Restful实例
     */
    private static Restful getRest()
    {
        // An injected instance wins; otherwise the factory is asked on each call, including
        // repeated calls within one invoke.
        return (rest == null ? RestfulFactory.getRestInstance() : rest);
    }
    
    /**
     * 注入错误处理对象
     * @param errorHandler 错误处理对象
     */
    public static void setErrorHandler(ErrorHandler errorHandler)
    {
        // Like setRest, this is global to every proxy this class creates.
        RestfulProxy.errorHandler = errorHandler;
    }
}
