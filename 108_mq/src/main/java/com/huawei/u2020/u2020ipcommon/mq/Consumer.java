/*
 * Callback that receives one Message and may raise ServiceException.
 */
package com.huawei.u2020.u2020ipcommon.mq;

import com.huawei.bsp.remoteservice.exception.ServiceException;

public interface Consumer {
    public void consume(Message msg) throws ServiceException;
}
