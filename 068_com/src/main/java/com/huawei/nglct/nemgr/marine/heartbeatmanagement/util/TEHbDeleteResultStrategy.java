package com.huawei.nglct.nemgr.marine.heartbeatmanagement.util;

/**
 * Strategy
 */
public interface TEHbDeleteResultStrategy {
    /**
     * Method description:Delete result strategy interface
     */
    public void deleteResult();
}
