/*
 * Wraps an async callback so that a non-200 response gets one retry through an ErrorHandler before
 * the result reaches the delegated callback. The constructor stores only the delegate. init must
 * be called before any callback to supply the client, method, arguments, handler and token helper.
 * While errorHandler is null, callback passes nothing on.
 */
package com.huawei.bsp.biz.rest;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulAsyncCallback;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.lang.reflect.Method;

import org.apache.commons.lang3.ArrayUtils;

/**
 * restful异步代理
 */
public class RestfulAsyncProxy implements RestfulAsyncCallback {

    /**
     * Set before onError runs, so any later non-200 callback on this instance goes straight to
     * ResponseErrorParser. Each proxy allows one retry.
     */
    private boolean retried;
    private Restful rest;
    private Method method;
    private Object[] args;
    private RestfulAsyncCallback delegated;
    private ErrorHandler errorHandler;
    private ServiceTokenHelper svcTkHelper;

    /**
     * Constructor of Restful asynchronous agent.
     * @param delegatedCallback delegated asynchronous callback.
     */
    public RestfulAsyncProxy(RestfulAsyncCallback delegatedCallback) {
        delegated = delegatedCallback;
    }

    /**
     * Initialization method.
     * @param restRequest restful request.
     * @param restMethod restful method.
     * @param restArgs restful arguments.
     * @param errHandler error handler.
     * @param tokenHelper token helper.
     */
    public void init(Restful restRequest, Method restMethod, Object[] restArgs, ErrorHandler errHandler,
        ServiceTokenHelper tokenHelper) {
        rest = restRequest;
        method = restMethod;
        // Copies the array so later changes to the caller's array do not alter the retry
        // arguments. The elements are shared.
        args = ArrayUtils.clone(restArgs);
        errorHandler = errHandler;
        svcTkHelper = tokenHelper;
    }

    @Override
    public void callback(RestfulResponse response) {
        if (null != errorHandler) {
            // Only exactly 200 counts as success; any other status, including other 2xx codes,
            // takes the error path.
            if (response.getStatus() == 200) {
                delegated.callback(response);
            } else {
                if (retried) {
                    delegated.handleExcepion(ResponseErrorParser.parse(response, args));
                } else {
                    try {
                        retried = true;
                        // Whatever onError returns is passed to the delegate as a normal response.
                        // Exceptions from it arrive at the delegate through handleExcepion
                        // instead.
                        RestfulResponse rsp = (RestfulResponse) errorHandler.onError(response, rest, method, args,
                            svcTkHelper);
                        delegated.callback(rsp);
                    } catch (ServiceException e) {
                        delegated.handleExcepion(e);
                    } catch (ReflectiveOperationException e) {
                        delegated.handleExcepion(e);
                    }
                }
            }
        }
    }

    @Override
    public void handleExcepion(Throwable e) {
        // Exceptions reported by the client go to the delegate directly, with no retry.
        delegated.handleExcepion(e);
    }

}
