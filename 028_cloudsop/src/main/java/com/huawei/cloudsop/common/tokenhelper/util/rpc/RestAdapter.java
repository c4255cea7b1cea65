/*
 * Implements Restful by passing every call unchanged to a delegate that
 * RestAdapterProxy.getRestful builds from the Restful given to the constructor. Each synchronous
 * method returns the delegate's response as it is. Each asynchronous method hands the caller's
 * callback straight to the delegate and returns nothing itself. This class adds no logic between
 * the caller and the delegate, so any change in behaviour has to come from that proxy.
 */
package com.huawei.cloudsop.common.tokenhelper.util.rpc;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulAsyncCallback;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

public class RestAdapter implements Restful {
    /**
     * Set once in the constructor and never reassigned afterwards; every method reads it without
     * any check.
     */
    private Restful rest;

    public RestAdapter(Restful rest) {
        // The Restful passed in is never called directly; every request goes to whatever the proxy
        // returns for it, and if that is null, each method throws NullPointerException on first
        // use.
        this.rest = RestAdapterProxy.getRestful(rest);
    }

    /**
     * A ServiceException from the delegate propagates to the caller unchanged, and this holds for
     * every method in the class.
     */
    public RestfulResponse get(String uri, RestfulParametes parames) throws ServiceException {
        return this.rest.get(uri, parames);
    }

    public RestfulResponse head(String uri, RestfulParametes parames, RestfulOptions option)
            throws ServiceException {
        return this.rest.head(uri, parames, option);
    }

    public RestfulResponse head(String uri, RestfulParametes parames) throws ServiceException {
        return this.rest.head(uri, parames);
    }

    /**
     * This is the overload HttpClientUtil.getForIr uses, passing its five-minute options through
     * untouched.
     */
    public RestfulResponse get(String uri, RestfulParametes parames, RestfulOptions option)
            throws ServiceException {
        return this.rest.get(uri, parames, option);
    }

    /**
     * The result arrives only through the callback; this method returns as soon as the delegate
     * accepts the call.
     */
    public void asyncGet(String uri, RestfulParametes parames, RestfulAsyncCallback callback)
            throws ServiceException {
        this.rest.asyncGet(uri, parames, callback);
    }

    public void asyncGet(String uri, RestfulParametes parames, RestfulOptions option,
            RestfulAsyncCallback callback) throws ServiceException {
        this.rest.asyncGet(uri, parames, option, callback);
    }

    /**
     * The parameters object is passed on as given, so headers and parameters set by the caller
     * reach the delegate without copying or filtering.
     */
    public RestfulResponse put(String uri, RestfulParametes parames) throws ServiceException {
        return this.rest.put(uri, parames);
    }

    public RestfulResponse put(String uri, RestfulParametes parames, RestfulOptions options)
            throws ServiceException {
        return this.rest.put(uri, parames, options);
    }

    public void asyncPut(String uri, RestfulParametes parames, RestfulAsyncCallback callback)
            throws ServiceException {
        this.rest.asyncPut(uri, parames, callback);
    }

    public void asyncPut(String uri, RestfulParametes parames, RestfulOptions options,
            RestfulAsyncCallback callback) throws ServiceException {
        this.rest.asyncPut(uri, parames, options, callback);
    }

    /**
     * The overloads with and without options map one to one onto the delegate's overloads, so
     * leaving out options means whatever default the delegate applies.
     */
    public RestfulResponse post(String uri, RestfulParametes parames) throws ServiceException {
        return this.rest.post(uri, parames);
    }

    public RestfulResponse post(String uri, RestfulParametes parames, RestfulOptions options)
            throws ServiceException {
        return this.rest.post(uri, parames, options);
    }

    public void asyncPost(String uri, RestfulParametes parames, RestfulAsyncCallback callback)
            throws ServiceException {
        this.rest.asyncPost(uri, parames, callback);
    }

    public void asyncPost(String uri, RestfulParametes parames, RestfulOptions options,
            RestfulAsyncCallback callback) throws ServiceException {
        this.rest.asyncPost(uri, parames, options, callback);
    }

    /**
     * Like the other verbs, it is forwarded under the same method name, so renaming or merging
     * overloads here would change which delegate method gets called.
     */
    public RestfulResponse delete(String uri, RestfulParametes parames) throws ServiceException {
        return this.rest.delete(uri, parames);
    }

    public RestfulResponse delete(String uri, RestfulParametes parames, RestfulOptions options)
            throws ServiceException {
        return this.rest.delete(uri, parames, options);
    }

    public void asyncDelete(String uri, RestfulParametes parames, RestfulAsyncCallback callback)
            throws ServiceException {
        this.rest.asyncDelete(uri, parames, callback);
    }

    public void asyncDelete(String uri, RestfulParametes parames, RestfulOptions options,
            RestfulAsyncCallback callback) throws ServiceException {
        this.rest.asyncDelete(uri, parames, options, callback);
    }

    /**
     * PATCH follows the same pattern as the other verbs: the synchronous form returns the
     * delegate's response and the async forms below only pass on the callback.
     */
    public RestfulResponse patch(String uri, RestfulParametes parames) throws ServiceException {
        return this.rest.patch(uri, parames);
    }

    public RestfulResponse patch(String uri, RestfulParametes parames, RestfulOptions options)
            throws ServiceException {
        return this.rest.patch(uri, parames, options);
    }

    public void asyncPatch(String uri, RestfulParametes parames, RestfulAsyncCallback callback)
            throws ServiceException {
        this.rest.asyncPatch(uri, parames, callback);
    }

    public void asyncPatch(String uri, RestfulParametes parames, RestfulOptions options,
            RestfulAsyncCallback callback) throws ServiceException {
        this.rest.asyncPatch(uri, parames, options, callback);
    }
}
