/*
 * Static helpers that change queried MO data in place and return nothing. customMo works on a map
 * of attributes keyed by xpath: it blanks a bfdCfgSession's minEchoRxInt when that session's
 * oneArmEcho is false. vmtExtendMOs builds a MoDataContext from the device and the feature. It
 * then passes the query results through up to two extension-point processors, the generic one
 * first and then one registered for the feature's xpath.
 */
package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.persistence.vmtdb.MoDataContext;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;
import java.util.Map;

public class CustomMoUtil {
    private static final String minEchoRxIntXpath = "/bfd/bfdCfgSessions/bfdCfgSession/minEchoRxInt";

    private static final String oneArmEchoXpath = "/bfd/bfdCfgSessions/bfdCfgSession/oneArmEcho";

    /**
     * Clears minEchoRxInt when oneArmEcho is false
     * @param nodeAttributes
     * @return void
     */
    public static void customMo(Map<String, Attribute> nodeAttributes) {
        // Null or empty maps are left unchanged. Both keys must be present, because the value of
        // one decides the other.
        if (nodeAttributes == null || nodeAttributes.size() == 0) {
            return;
        }

        if (nodeAttributes.containsKey(oneArmEchoXpath)
                && nodeAttributes.containsKey(minEchoRxIntXpath)) {
            Attribute oneArmEchoAttribute = nodeAttributes.get(oneArmEchoXpath);
            Attribute minEchoRxIntAttribute = nodeAttributes
                    .get(minEchoRxIntXpath);
            String oneArmEchoValue = oneArmEchoAttribute.getValue();
            // Only the exact lower-case string "false" clears the interval. "False", "true" or any
            // other value leaves minEchoRxInt as it is.
            if ("false".equals(oneArmEchoValue)) {
                minEchoRxIntAttribute.setValue("");
            }
        }
    }

    /**
     * Runs the query data extension points on the queried mos
     * @param deviceForm
     * @param featureForm
     * @param queryMos
     * @return void
     */

    public static void vmtExtendMOs(final DeviceForm deviceForm,
                                    final FeatureForm featureForm,
                                    List<LightMO> queryMos) {
       // The device id must be a decimal integer string, or Integer.parseInt throws
       // NumberFormatException. The second context argument is always 0 here.
       MoDataContext moDataContext = new MoDataContext(
                    Integer.parseInt(deviceForm.getDevId()),0,
                    featureForm.getFeatureName(),featureForm.getXpath());
        // The generic processor runs first. When none is registered this step is skipped and the
        // list is passed on untouched.
        IVmtQueryDataProcessorExt vmtQueryDataProcessorExt = (IVmtQueryDataProcessorExt) VmtExtendPointMgr
                .getInstance().getExtendPoitService(
                        IVmtQueryDataProcessorExt.class);
        if (null != vmtQueryDataProcessorExt) {
            vmtQueryDataProcessorExt.preProcessData(null, queryMos,moDataContext);
        }
        // The second processor is looked up under the interface's simple name followed by the
        // feature xpath, so each feature can register its own. It sees the list after the generic
        // processor has changed it.
        IVmtQueryDataProcessorExt vmtQueryDataCustom = (IVmtQueryDataProcessorExt) VmtExtendPointMgr
                .getInstance().getMultiextendPoitService(IVmtQueryDataProcessorExt.class.getSimpleName()+featureForm.getXpath());
        if (vmtQueryDataCustom != null) {
            vmtQueryDataCustom.preProcessData(null, queryMos,moDataContext);
        }
    }

}
