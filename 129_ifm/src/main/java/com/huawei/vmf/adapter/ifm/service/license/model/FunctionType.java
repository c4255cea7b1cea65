/*
 * Names the three kinds of license operation a processor performs: compute, check, and
 * apply-or-release.
 */
package com.huawei.vmf.adapter.ifm.service.license.model;

public enum FunctionType {
    /**
     * 计费项：计费
     */
    COMPUTE,
    /**
     * 计费项：校验
     */
    CHECK,
    /**
     * 计费项：授权
     */
    APPLYORRELEASE
}
