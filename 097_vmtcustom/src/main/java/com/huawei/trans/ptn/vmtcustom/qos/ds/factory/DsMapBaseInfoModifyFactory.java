package com.huawei.trans.ptn.vmtcustom.qos.ds.factory;

import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapBase;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;

import java.util.List;

/**.
 * Description: Modify DsMap base info
 */
public interface DsMapBaseInfoModifyFactory {
    /**
     * modify ds map base info
     * @param lstModify ds map base list
     * @return modify result
     */
    OperResult<DataTableModel, ErrorTypeInfo> modifyDsMapBaseInfo(
            DeviceForm deviceForm, List<QosDsMapBase> lstModify);
}
