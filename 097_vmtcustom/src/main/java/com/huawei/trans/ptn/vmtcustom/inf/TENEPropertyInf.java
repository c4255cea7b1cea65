package com.huawei.trans.ptn.vmtcustom.inf;

import com.huawei.trans.ptn.vmtcustom.neproperty.TENEProperty;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;

import java.util.List;

/**
 * TENEPropertyInf：网元属性接口
 */
public interface TENEPropertyInf {
    /**
     * 查询NE属性
     *
     * @param device Ne信息
     * @param neId   网元Id
     * @return OperResult<TENEProperty, ErrorTypeInfo>操作结果
     */
    OperResult<TENEProperty, ErrorTypeInfo> queryNEProperty(DeviceForm device, int neId);
    
    /**
     * 修改网元ID
     *
     * @param device 设备信息
     * @param list   属性列表
     * @return OperResult<DataTableModel, ErrorTypeInfo>操作结果
     */
    OperResult<DataTableModel, ErrorTypeInfo> modifyNeId(DeviceForm device, List<TENEProperty> list);
    
    /**
     * 修改系统相关信息
     *
     * @param device 设备信息
     * @param list   属性列表
     * @return OperResult<DataTableModel, ErrorTypeInfo>操作结果
     */
    OperResult<DataTableModel, ErrorTypeInfo> modifySystemInfo(DeviceForm device, List<TENEProperty> list);
}
