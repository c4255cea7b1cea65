/*
 * Contract for NE panel extensions: given an MO type, device, query service, feature and frame
 * forms and an entity name, an implementation returns extra attribute groups for the panel.
 */
package com.huawei.vmf.qat.service.extenal.nepanel;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NEPanelGroupInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.QueryService;

import java.util.List;

public interface NePanelExtendGetter {
       /**
        * The implementations shown return an empty list rather than null when nothing is found,
        * and they catch QatOperException from the query themselves.
        */
       public List<NEPanelGroupInfo> doExtend(MOType moType,DeviceForm domainDeviceForm, QueryService queryService, 
               FeatureForm featureForm, FrameForm frameForm,String entityName);
}
