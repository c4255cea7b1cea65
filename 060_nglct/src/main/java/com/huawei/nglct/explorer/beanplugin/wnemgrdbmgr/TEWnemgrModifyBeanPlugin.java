/*
 * Modification plugin base that returns at once when either data object or the output error
 * message is absent, or when the output error code is neither "0" nor "1". It performs no mapping
 * or storage of its own.
 */
package com.huawei.nglct.explorer.beanplugin.wnemgrdbmgr;

import com.huawei.nglct.common.datainterface.Datainterface;

/**
 * 基类。对请求数据自动按名称到mo对象与属性的映射进行插件处理。
 *
 */
public abstract class TEWnemgrModifyBeanPlugin<MOCLASS> extends TEWnemgrBeanPlugin {

    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        if (null == inputData || null == outputData || null == outputData.getErrorMessage()) {
            return;
        }
        String errorCode = outputData.getErrorMessage().getErrorcode();
        if (!(errorCode.equals(String.valueOf(0))
                || errorCode.equals(String.valueOf(1)))) {
            return;
        }
    }
}
