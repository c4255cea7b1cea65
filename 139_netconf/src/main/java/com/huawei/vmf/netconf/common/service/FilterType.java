package com.huawei.vmf.netconf.common.service;

/**
 * Filter of a get, get-config or sync request: a subtree filter, an XPath filter, or none.
 */
public enum FilterType
{
    SUBTREE,
    XPATH,
    /**
     * OTHERS writes no filter element and needs no extra ability.
     */
    OTHERS
}
