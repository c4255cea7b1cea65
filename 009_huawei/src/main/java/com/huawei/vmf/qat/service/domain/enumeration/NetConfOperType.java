/*
 * Two constants with no fields, one for each netconf operation kind.
 */
package com.huawei.vmf.qat.service.domain.enumeration;

/**
 * netconf操作类型
 */
public enum NetConfOperType {
    EDIT_CFG, EXECUTE_ACTION
}
