/*
 * Two constants with no fields, marking either the LR or the VR category.
 */
package com.huawei.vmf.qat.service.domain.enumeration;

/**
 * 逻辑资源和虚拟路由两种的分类
 */
public enum LRVRType {
    LR, VR
}
