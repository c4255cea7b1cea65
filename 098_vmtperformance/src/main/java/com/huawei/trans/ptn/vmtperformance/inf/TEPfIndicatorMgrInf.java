package com.huawei.trans.ptn.vmtperformance.inf;

import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;
import java.util.Map;

/**
 * 指标的查询等基本操作
 * 
 */
public interface TEPfIndicatorMgrInf {

    /**
     * 通用接口：查询指标
     * 
     * @param form 设备信息
     * @param features 功能信息
     * @param frame 前端页面的form
     * @param requests 请求列表
     * @return OperResult 结果
     */
    OperResult<Map<String, List<IndicatorData>>, String> queryIndicators(DeviceForm form, FeatureForm features,
            FrameForm frame, List<NodeContent> requests);

}
