/*
 * Turns the first error of a device reply into one localized description, using the PanelMsgUtil
 * resource tables.
 */
package com.huawei.vmf.adapter.panel.util;

import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.ErrorSource;

import java.util.List;

/**
 * PanelErrorUtil<br/>
 * 
 */
public class PanelErrorUtil
{
    
    /**
     * 获取错误描述。
     * 
     * 单板返回错误的错误描述，存在多条错误数据的话，高层未使用，本接口按照单条数据的方式返回错误描述。
     * 
     * @param errors 设备返回的错误信息
     * @return 错误描述
     */
    public static String getErrorDes(List<? extends ErrorInfo<?>> errors)
    {
        // Null or empty input returns this empty string, never null.
        String errorDes = "";
        
        // 没有错误直接返回空字符串
        if ((null == errors) || errors.isEmpty())
        {
            return errorDes;
        }
        
        // Only the first entry is described; any further errors are ignored.
        ErrorInfo<?> errorInfo = errors.get(0);
        int errorCode = errorInfo.getErrorCode();
        
        // A device-sourced error becomes a localized label, the device's own message, a space, a
        // second label and the numeric code. Any other source is looked up by code in the error
        // table, where 0 maps to "" and an unknown code gives null.
        if (ErrorSource.DEVICE == errorInfo.getSource())
        {
            // 返回设备错误信息
            errorDes = PanelMsgUtil.getI18NMsg("log.deverrorinfo") + errorInfo.getNeErrorMsg() + " "
                + PanelMsgUtil.getI18NMsg("log.deverrorcode") + errorInfo.getErrorCode();
        }
        else
        {
            errorDes = PanelMsgUtil.getI18NError(errorCode);
        }
        
        return errorDes;
    }
}
