package com.huawei.vmf.qat.service.business.view;

import com.huawei.vmf.qat.common.domain.tab.TabColumnSkipInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

/**
 * 查询并组装漫游信息接口
 */
public interface FuncnodeSkipInfoProcess
{
    /**
     * 组装漫游信息
     * 
     * @param account 账户
     * @param featureId feature的唯一标识符
     * @return 组装后的漫游信息
     */
    OperResult<Map<String, List<TabColumnSkipInfo>>, ObjectUtils.Null> getFuncnodeSkipInfo(String account,
        String featureId);

    /**
     * 组装漫游到的表的对应记录需要跳转到的页码和页大小
     * 
     * @param deviceForm 设备信息
     * @param featureForm 特征信息
     * @param frameForm 要漫游到的的表的消息信息
     * @param operation 进行操作的id(add/modify)
     * @param index 要漫游到的的表的对应记录在发送到服务器的新增/修改该表记录中的index值
     * @return key为真实页码和真实页大小(RealPageNo, RealPageSize)
     */
    OperResult<Map<String, Integer>, ObjectUtils.Null> getRecordPageNo(DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, String operation, String index);

}
