package com.huawei.vmf.qat.service.support.netconfaction;

import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

/**
 * 本类为发送危险操作的接口定义
 */
public interface NetconfActionService
{
    /**
     * 组装危险操作的配置数据
     * @param rowsData 危险操作的配置数据
     * @return 表单信息
     */
    public String composeActionRowsInfo(TableRowsWidgetsData rowsData);
    
    /**
     * 填充取消信息到Map中
     * @param tableId 发送操作的表单唯一标识
     * @param isCancelSendFlag 是否取消标志
     */
    public void saveIsCancleFlag2Map(TableId tableId, boolean isCancelSendFlag);
    
    /**
     * 发送危险操作相关的XML配置
     * @param httpSessionId 会话的唯一标识
     * @param deviceForm 设备信息表单
     * @param featureForm 特性信息表单
     * @param lightMo 表单配置数据
     * @param action 操作
     * @param cmdCode 命令码
     * @param isWriteLog 是否写日志
     * @return 操作结果
     */
    OperResult<String, String> sendActionXmlCmd(String httpSessionId, DeviceForm deviceForm,
        FeatureForm featureForm, LightMO lightMo, Type action, long cmdCode, boolean isWriteLog);
    
    /**
     * 发送危险操作相关的XML配置
     * @param httpSessionId 会话的唯一标识
     * @param deviceForm 设备信息表单
     * @param featureForm 特性信息表单
     * @param lightMo 表单配置数据
     * @param action 操作
     * @param cmdCode 命令码
     * @param isWriteLog 是否写日志
     * @param checkResultInfo 二级认证结果
     * @return 操作结果
     */
    OperResult<String, String> sendActionXmlCmd(String httpSessionId, DeviceForm deviceForm,
        FeatureForm featureForm, LightMO lightMo, Type action, long cmdCode, boolean isWriteLog,
        SecondAuthResultInfo checkResultInfo);
}
