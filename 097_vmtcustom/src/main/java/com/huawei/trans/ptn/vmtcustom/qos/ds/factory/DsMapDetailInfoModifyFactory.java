package com.huawei.trans.ptn.vmtcustom.qos.ds.factory;

import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsApplyObj;
import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapBase;
import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapPriRel;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;

import java.util.List;

/**
 * .
 * Description: Modify DsMap detail info
 */
public interface DsMapDetailInfoModifyFactory {
    /**
     * modify ds map in rel
     * @param lstInRel in rel list
     * @return modify result
     */
    OperResult<DataTableModel, ErrorTypeInfo> modifyInRelInfo(
            DeviceForm deviceForm, QosDsMapBase dsMapBase, List<QosDsMapPriRel> lstInRel);

    /**
     * modify ds map out rel
     * @param lstOutRel out rel list
     * @return modify result
     */
    OperResult<DataTableModel, ErrorTypeInfo> modifyOutRelInfo(
            DeviceForm deviceForm, QosDsMapBase dsMapBase, List<QosDsMapPriRel> lstOutRel);

    /**
     * modify ds map apply object
     * @param lstApplyObj apply object list
     * @return modify result
     */
    OperResult<DataTableModel, ErrorTypeInfo> modifyAppyObjInfo(
            DeviceForm deviceForm, QosDsMapBase dsMapBase, List<QosDsApplyObj> lstApplyObj);

}
