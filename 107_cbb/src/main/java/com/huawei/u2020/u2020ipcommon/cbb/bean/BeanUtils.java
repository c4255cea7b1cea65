/*
 * Copies matching properties from one bean to another through Apache Commons BeanUtils, turning
 * any failure into a logged ServiceException.
 */
package com.huawei.u2020.u2020ipcommon.cbb.bean;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.u2020.u2020ipcommon.cbb.json.JsonUtil;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.Logger;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.LoggerFactory;

/**
 * 对象属性拷贝工具类
 *
 */
public class BeanUtils {
    private final static Logger logger = LoggerFactory.getLogger(JsonUtil.class);

    public static void copyProperties(Object source, Object target)
        throws ServiceException {
        try {
            // The library takes the destination first, so the arguments are swapped against this
            // method's own source-then-target order.
            org.apache.commons.beanutils.BeanUtils.copyProperties(target, source);
        } catch (Exception e) {
            logger.error("failed to copy the properties: {}", e.toString());
            throw new ServiceException("failed to copy the properties");
        }
    }
}
