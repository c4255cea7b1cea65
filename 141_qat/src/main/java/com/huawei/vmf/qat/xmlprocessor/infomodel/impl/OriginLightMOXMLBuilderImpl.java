/*
 * Keeps the original MO tree unchanged by making genCustomMo do nothing.
 */
package com.huawei.vmf.qat.xmlprocessor.infomodel.impl;

import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

public class OriginLightMOXMLBuilderImpl extends LightMOXMLBuilderImpl {
    @Override
    public void genCustomMo(LightMO originalMo) {
        // 对原始mo树不做修改
    }
}
