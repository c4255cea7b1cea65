package com.huawei.vmf.qat.capabilitymgr.functreemgr;

/**
 * Type of a function tree node, as named by the node's type text in the tree files
 * ("manager", "feature", "content", "url", "customurl").
 */
public enum FuncTreeNodeType
{
    /**
     * The constant names are the tree files' type texts in upper case.
     */
    MANAGER, FEATURE, CONTENT, URL, CUSTOMURL
}
