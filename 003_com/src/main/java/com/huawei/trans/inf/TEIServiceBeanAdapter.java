/*
 * Converts in both directions between a Datainterface bean and LightMO lists: toVmtMO builds MOs
 * for a device and feature, toLctDataIF writes an OperResult back into the bean, and getFunctionID
 * identifies each implementation.
 */
package com.huawei.trans.inf;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public interface TEIServiceBeanAdapter<ReturnType, OperObjType>
{
    public int getFunctionID();

    public List<LightMO> toVmtMO(DeviceForm deviceForm, FeatureForm featureForm, Datainterface beaninf);

    public void toLctDataIF(DeviceForm deviceForm, FeatureForm featureForm,
            OperResult<ReturnType, OperObjType> result, Datainterface beaninf);
}
