/*
 * Holds a static table that maps one exception id to a replacement id. addExceptionMapping fills
 * the table, and mappingException throws AuthServiceException carrying the replacement id when one
 * is registered for the given id. With no entry it returns normally, so callers can invoke it
 * unconditionally.
 */
package com.huawei.cloudsop.common.tokenhelper.util;

import com.google.common.collect.Maps;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 异常id映射工具类，提供异常id的映射和反映射支持
 * 
 */
public class ExceptionMapping {
    private static final OssLog LOGGER = OssLogFactory.getLogger(ExceptionMapping.class);

    /**
     * 映射异常缓存
     */
    private static final Map<String, String> OM_EXCEPTION_MAPPING;

    static {
        // Sized for one entry; the map grows as further mappings are added.
        OM_EXCEPTION_MAPPING = Maps.<String, String> newHashMapWithExpectedSize(1);
    }

    public static void addExceptionMapping(String exceptionId, String expectedExceptionId) {
        // Pairs with an empty or null id are silently ignored; adding the same exceptionId again
        // replaces its earlier target.
        if (StringUtils.isNotEmpty(exceptionId) && StringUtils.isNotEmpty(expectedExceptionId)) {
            LOGGER.warn("exceptionId is {}, and expectedExceptionId is {}", exceptionId, expectedExceptionId);
            OM_EXCEPTION_MAPPING.put(exceptionId, expectedExceptionId);
        }
    }

    public static void mappingException(String exceptionId) throws AuthServiceException {
        // An unregistered or null id yields null here, so no exception is thrown.
        String expectedExceptionId = OM_EXCEPTION_MAPPING.get(exceptionId);
        if (StringUtils.isNotEmpty(expectedExceptionId)) {
            throw new AuthServiceException(expectedExceptionId, expectedExceptionId);
        }
    }

}
