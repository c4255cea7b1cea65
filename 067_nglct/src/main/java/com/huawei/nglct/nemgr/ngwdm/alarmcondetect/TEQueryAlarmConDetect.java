/*
 * Post-processes the alarm condition detection result. When exactly one row comes back carrying
 * errors, its first error message becomes the overall error message. Every row lacking a board
 * name is then dropped.
 */
package com.huawei.nglct.nemgr.ngwdm.alarmcondetect;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TEQueryAlarmConDetect.
 *
 * <p> 告警条件侦测 
 *
 */
public class TEQueryAlarmConDetect extends TENEExplorerBean {
    private static final Logger logger = LoggerFactory.getLogger(TEQueryAlarmConDetect.class);

    @Override
    protected void modifyOutputParams() {
        BussinessParams bussinessParams = outputData.getBussinessParams();
        if (null == bussinessParams) {
            logger.error("bussinessParams is null");
            return;
        }
        
        // 只有一行数据时，以该行的错误信息作为输出错误信息
        if (bussinessParams.getRowParamsCount() == 1
                && bussinessParams.getRowParams(0).getRowErrorsCount() > 0) {
            // The message is taken only when the single row carries at least one row error.
            outputData.setErrorMessage(
                    bussinessParams.getRowParams(0).getRowErrors(0).getErrorMessage());
        }
      
        // 从后往前遍历，去除单板名称为空的行
        for (int i = bussinessParams.getRowParamsCount() - 1; i >= 0; i--) {
            // Walking from the last index down means removeRowParams(i) shifts only rows that were
            // already checked.
            RowParams rowparams = bussinessParams.getRowParams(i);
            
            // A row is removed when the boardname param is absent or its value is empty. The error
            // message above was read before this, so it survives even if that row is dropped.
            if (rowparams.getParam("boardname") == null
                    || rowparams.getParam("boardname").getValue().isEmpty()) {
                bussinessParams.removeRowParams(i);
            }
        }
    }
 
}
