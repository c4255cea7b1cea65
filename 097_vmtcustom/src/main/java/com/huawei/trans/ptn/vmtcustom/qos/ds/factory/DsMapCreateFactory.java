package com.huawei.trans.ptn.vmtcustom.qos.ds.factory;

import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapInfo;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;

/**.
 * Create DsMap
 */
public interface DsMapCreateFactory {
    /**
     * create ds map
     * @param createDsMap ds map info
     * @return create result
     */
    OperResult<DataTableModel, ErrorTypeInfo> createDsMap(
            DeviceForm deviceForm,QosDsMapInfo createDsMap);
}
