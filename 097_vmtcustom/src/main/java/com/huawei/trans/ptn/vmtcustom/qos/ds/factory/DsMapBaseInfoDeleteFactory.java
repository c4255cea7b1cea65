package com.huawei.trans.ptn.vmtcustom.qos.ds.factory;

import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapBase;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;

import java.util.List;

/**
 * .
 * Description: Delete DsMap Base info
 */
public interface DsMapBaseInfoDeleteFactory {
    /****
     * delete ds map base info
     * @param lstDel ds map base list
     * @return delete result
     */
    OperResult<DataTableModel, ErrorTypeInfo> deleteDsMapBaseInfo(
            DeviceForm deviceForm, List<QosDsMapBase> lstDel);
}
