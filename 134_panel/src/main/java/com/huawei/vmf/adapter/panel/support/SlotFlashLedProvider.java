package com.huawei.vmf.adapter.panel.support;

import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;

import java.util.List;

/**
 * <p/>
 * 槽位灯亮/灭接口类
 * <p/>
 */
public interface SlotFlashLedProvider {
    /**
     * flash LED board of the specified slot and subCard slot to light or extinguish the board or subCard LED.
     *
     * @param paramterList parameter list
     * @return OperResult
     */
    OperResult<DataTableModel, ErrorTypeInfo> flashLed(List<String> paramterList);

    /**
     * 判断是否支持flash LED board of the specified slot and subCard slot to light or extinguish the board or subCard LED.
     * @param parameterList parameter list
     * @return OperResult
     */
    OperResult<DataTableModel, ErrorTypeInfo> bSupportflashLed(List<String> parameterList);
}
