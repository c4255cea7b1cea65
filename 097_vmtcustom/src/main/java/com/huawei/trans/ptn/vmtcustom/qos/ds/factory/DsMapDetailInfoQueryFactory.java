package com.huawei.trans.ptn.vmtcustom.qos.ds.factory;

import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsApplyObj;
import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapBase;
import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapPriRel;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;

import java.util.List;

/**
 * .
 * Description: Query DsMap detail info
 */
public interface DsMapDetailInfoQueryFactory {
    /**
     * query ds map in rel info
     */
    OperResult<List<QosDsMapPriRel>, Void> queryInRelInfo(
            DeviceForm deviceForm, QosDsMapBase oDsMap);

    /**
     * query ds map out rel info
     */
    OperResult<List<QosDsMapPriRel>, Void> queryOutRelInfo(
            DeviceForm deviceForm, QosDsMapBase oDsMap);

    /**
     * query apply object info
     */
    OperResult<List<QosDsApplyObj>, Void> queryAppyObjInfo(
            DeviceForm deviceForm, QosDsMapBase oDsMap);

    /**
     * query availabel port info
     */
    OperResult<List<QosDsApplyObj>, Void> queryAvilablePortInfo(
            DeviceForm deviceForm);
}
