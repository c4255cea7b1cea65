package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.modify.ModifyData;

import java.util.List;
import java.util.Map;

/**
 * 批量保存扩展接口
 */
public interface IModifyDataService
{
    /**
     * @param deviceForm 设备标识
     * @param featureForm 特性标识
     * @param frameForm 框架标识
     * @param tableIds 表格标识
     * @param ncListAll 全部数据
     * @param nodeLabels 命令
     * @param cols 列定义
     * @param dangerousInfo 危险操作信息
     * @param secondAuthInfo 二次授权用户信息
     * @return OperResult 批量提交返回结果对象
     */
    OperResult<ModifyData, String> multiBatchCommitConfig(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<String> tableIds, List<Map<String, List<NodeContent>>> ncListAll,
            List<NodeLabel> nodeLabels, List<DataTblColumn> cols, DangerousOperInfo dangerousInfo,
            SecondAuthUserInfo secondAuthInfo);

}
