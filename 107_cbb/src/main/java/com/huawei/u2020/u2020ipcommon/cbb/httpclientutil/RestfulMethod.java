/*
 * Maps each HTTP verb to a call on the REST client. Every constant fetches the client from
 * RestfulFactory, wraps it in a new RestAdapter and calls the adapter method of the same verb.
 * Each constant offers a form without options and one that forwards a RestfulOptions object. Both
 * return the adapter's RestfulResponse and pass its ServiceException on to the caller. Callers
 * choose the verb by constant, so a new verb needs a constant that implements both abstract
 * methods.
 */
package com.huawei.u2020.u2020ipcommon.cbb.httpclientutil;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;

/**
 * Get/Post枚举类
 *
 */
public enum RestfulMethod {
    /**
     * GET请求方法
     */
    GET {
        @Override
        public RestfulResponse method(String uri, RestfulParametes restParametes) throws ServiceException {
            // The client is fetched from the factory on each call and a fresh RestAdapter is built
            // around it, so no adapter is shared between requests.
            final Restful restful = RestfulFactory.getRestInstance();
            return new RestAdapter(restful).get(uri, restParametes);
        }

        // Same as the two-argument GET, but also hands restOptions to the adapter.
        @Override
        public RestfulResponse method(String uri, RestfulParametes restParametes, RestfulOptions restOptions)
                throws ServiceException {
            final Restful restful = RestfulFactory.getRestInstance();
            // A ServiceException from the adapter propagates unchanged; nothing here retries or
            // wraps it.
            return new RestAdapter(restful).get(uri, restParametes, restOptions);
        }
    },
    /**
     * POST请求方法
     */
    POST {
        // POST, PUT, DELETE and PATCH repeat the GET pattern and differ only in the adapter method
        // called.
        @Override
        public RestfulResponse method(String uri, RestfulParametes restParametes) throws ServiceException {
            final Restful restful = RestfulFactory.getRestInstance();
            return new RestAdapter(restful).post(uri, restParametes);
        }

        // The options overloads of every verb pass restOptions through unchanged as the adapter's
        // third argument.
        @Override
        public RestfulResponse method(String uri, RestfulParametes restParametes, RestfulOptions restOptions)
                throws ServiceException {
            final Restful restful = RestfulFactory.getRestInstance();
            return new RestAdapter(restful).post(uri, restParametes, restOptions);
        }
    },
    /**
     * PUT请求方法
     */
    PUT {
        @Override
        public RestfulResponse method(String uri, RestfulParametes restParametes) throws ServiceException {
            final Restful restful = RestfulFactory.getRestInstance();
            return new RestAdapter(restful).put(uri, restParametes);
        }

        @Override
        public RestfulResponse method(String uri, RestfulParametes restParametes, RestfulOptions restOptions)
                throws ServiceException {
            final Restful restful = RestfulFactory.getRestInstance();
            return new RestAdapter(restful).put(uri, restParametes, restOptions);
        }
    },
    /**
     * DELETE请求方法
     */
    DELETE {
        @Override
        public RestfulResponse method(String uri, RestfulParametes restParametes) throws ServiceException {
            final Restful restful = RestfulFactory.getRestInstance();
            // Nothing here checks uri or restParametes before the call; they go to the adapter as
            // given.
            return new RestAdapter(restful).delete(uri, restParametes);
        }

        @Override
        public RestfulResponse method(String uri, RestfulParametes restParametes, RestfulOptions restOptions)
                throws ServiceException {
            final Restful restful = RestfulFactory.getRestInstance();
            return new RestAdapter(restful).delete(uri, restParametes, restOptions);
        }
    },
    /**
     * PATCH请求方法
     */
    PATCH {
        @Override
        public RestfulResponse method(String uri, RestfulParametes restParametes) throws ServiceException {
            final Restful restful = RestfulFactory.getRestInstance();
            return new RestAdapter(restful).patch(uri, restParametes);
        }

        @Override
        public RestfulResponse method(String uri, RestfulParametes restParametes, RestfulOptions restOptions)
                throws ServiceException {
            final Restful restful = RestfulFactory.getRestInstance();
            return new RestAdapter(restful).patch(uri, restParametes, restOptions);
        }
    };

    /**
     * http调用方法
     *
     * @param uri           地址
     * @param restParametes 请求参数
     * @return RestfulResponse
     * @throws ServiceException 服务异常
     */
    public abstract RestfulResponse method(String uri, RestfulParametes restParametes) throws ServiceException;

    /**
     * http调用方法
     *
     * @param uri 地址
     * @param restParametes 请求参数
     * @param restOptions 请求配置项
     * @return RestfulResponse
     * @throws ServiceException 服务异常
     */
    public abstract RestfulResponse method(String uri, RestfulParametes restParametes, RestfulOptions restOptions)
            throws ServiceException;
}
