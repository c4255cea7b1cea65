// Stand-in for the platform's REST client interface (outside code): synchronous and asynchronous HTTP calls
// addressed by a service path or a full URL.
package com.huawei.bsp.roa.util.restclient;

import com.huawei.bsp.remoteservice.exception.ServiceException;

public interface Restful {
    RestfulResponse get(String servicePath, RestfulParametes restParametes) throws ServiceException;

    RestfulResponse get(String servicePath, RestfulParametes restParametes, RestfulOptions options)
        throws ServiceException;

    RestfulResponse head(String servicePath, RestfulParametes restParametes) throws ServiceException;

    RestfulResponse head(String servicePath, RestfulParametes restParametes, RestfulOptions options)
        throws ServiceException;

    void asyncGet(String servicePath, RestfulParametes restParametes, RestfulAsyncCallback callback)
        throws ServiceException;

    void asyncGet(String servicePath, RestfulParametes restParametes, RestfulOptions options,
        RestfulAsyncCallback callback) throws ServiceException;

    RestfulResponse put(String servicePath, RestfulParametes restParametes) throws ServiceException;

    RestfulResponse put(String servicePath, RestfulParametes restParametes, RestfulOptions options)
        throws ServiceException;

    void asyncPut(String servicePath, RestfulParametes restParametes, RestfulAsyncCallback callback)
        throws ServiceException;

    void asyncPut(String servicePath, RestfulParametes restParametes, RestfulOptions options,
        RestfulAsyncCallback callback) throws ServiceException;

    RestfulResponse post(String servicePath, RestfulParametes restParametes) throws ServiceException;

    RestfulResponse post(String servicePath, RestfulParametes restParametes, RestfulOptions options)
        throws ServiceException;

    void asyncPost(String servicePath, RestfulParametes restParametes, RestfulAsyncCallback callback)
        throws ServiceException;

    void asyncPost(String servicePath, RestfulParametes restParametes, RestfulOptions options,
        RestfulAsyncCallback callback) throws ServiceException;

    RestfulResponse delete(String servicePath, RestfulParametes restParametes) throws ServiceException;

    RestfulResponse delete(String servicePath, RestfulParametes restParametes, RestfulOptions options)
        throws ServiceException;

    void asyncDelete(String servicePath, RestfulParametes restParametes, RestfulAsyncCallback callback)
        throws ServiceException;

    void asyncDelete(String servicePath, RestfulParametes restParametes, RestfulOptions options,
        RestfulAsyncCallback callback) throws ServiceException;

    RestfulResponse patch(String servicePath, RestfulParametes restParametes) throws ServiceException;

    RestfulResponse patch(String servicePath, RestfulParametes restParametes, RestfulOptions options)
        throws ServiceException;

    void asyncPatch(String servicePath, RestfulParametes restParametes, RestfulAsyncCallback callback)
        throws ServiceException;

    void asyncPatch(String servicePath, RestfulParametes restParametes, RestfulOptions options,
        RestfulAsyncCallback callback) throws ServiceException;
}
