/*
 * Declares one entry point that applies a list of AlarmSuppresses rows to the device given by a
 * DeviceForm, reporting through an OperResult typed with DataTableModel and ErrorTypeInfo.
 */
package com.huawei.trans.alarm.webimpl.alarmsuppress.business.view;

import com.huawei.trans.alarm.webimpl.alarmsuppress.domain.AlarmSuppresses;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;

import java.util.List;

public interface AlarmSuppessApplyFactory {
    /**
     * 接口处理应用入口
     */
    public OperResult<DataTableModel, ErrorTypeInfo> applyAlarmSuppesses(DeviceForm devForm,
        List<AlarmSuppresses> lstAlarmSupps);
}
