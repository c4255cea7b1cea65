/*
 * Implements the YANG namespace lookup extension point; getYangNamespace returns null for every
 * feature name and device id.
 */
package com.huawei.vmf.adapter.framework.service;

import com.huawei.vmf.extendpoint.netconf.namspace.IYangNameSpace;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class YangNameSpaceImpl implements IYangNameSpace {
    private static final Logger logger = LoggerFactory.getLogger(YangNameSpaceImpl.class);

    @Override
    public String getYangNamespace(String featueName, Integer devId) {
        return null;
    }

}
