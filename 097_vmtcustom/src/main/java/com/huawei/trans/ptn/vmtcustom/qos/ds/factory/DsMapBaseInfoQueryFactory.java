/*
 * Declares the lookup that returns the DS map base records for a device and feature form, wrapped
 * in an OperResult whose error type is Void.
 */
package com.huawei.trans.ptn.vmtcustom.qos.ds.factory;

import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapBase;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * .
 * Description: Query DsMap Base info
 */
public interface DsMapBaseInfoQueryFactory {
    String CONSTANT_STR = "";

    /**
     * query ds map base info
     */
    OperResult<List<QosDsMapBase>, Void> queryDsMapBaseInfo(
            DeviceForm deviceForm, FeatureForm featureForm);

}
