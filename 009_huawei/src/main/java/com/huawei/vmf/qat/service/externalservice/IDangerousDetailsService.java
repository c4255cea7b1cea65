package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DangerousTableDetailInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;
import java.util.Map;

/**
 * <根据所选择的行修改实例，获取危险操作的详细信息>
 */
public interface IDangerousDetailsService
{
    /**
     * <根据所选择的行修改实例，获取危险操作的详细信息基类>
     * 
     * @param deviceForm 设备ID
     * @param featureForm 特性ID
     * @param frameForm 页签标记，表示哪个页签执行的操作
     * @param dangerousInfo dangerousInfo数据
     * @param nodeContentsSelectdAndOldList 在表格上所选中的行的内容的List<Map<attr, List<NodeContent>>>
     * @param guiType  界面类型
     * @param funcnodeName 节点名称
     * @return OperResult
     */
    OperResult<List<DangerousTableDetailInfo>, String> getCustomDangerousDetaiInfo(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, DangerousOperInfo dangerousInfo,
            List<Map<String, List<NodeContent>>> nodeContentsSelectdAndOldList, GUIType guiType, String funcnodeName);
}
