/*
 * Specializes the dom4j node processor so that the MO type used for each LightMO is read from that
 * MO itself.
 */
package com.huawei.vmf.qat.xmlprocessor.core.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

public class CustomDom4JNodeProcessorImpl extends Dom4JNodeProccessorImpl
{
    @Override
    protected MOType getMoType(LightMO mo)
    {
        return mo.getMOType();
    }
}
