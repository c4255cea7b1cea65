package com.huawei.vmf.qat.service.infomgr;

import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * 模板对象Mo管理类
 */
public interface TempletConfigMgr {

    /**
     * 
     * 方法作用：更新模板对象Mo
     * 
     * @param templetId 模板ID
     * @param featureName 模板对象所属Feature
     * @param moRequestLight 模板数据
     */
    void updateTemplateConfig(String templetId, String featureName, LightMO moRequestLight) throws QatOperException;

    /**
     * 
     * 方法作用：获取模板数据
     * 
     * @param deviceForm 设备
     * @param featureName 特性名称
     * @param templetId 模板ID
     * @param moId 模板数据MoId
     * @return 模板Mo列表
     */
    List<LightMO> getTemplateMos(DeviceForm deviceForm, String featureName, String templetId, String moId);

    /**
     * 
     * 方法作用：获取模板Feature下发顺序
     * 
     * @param templetId 模板ID
     * @return 模板Feature
     */
    List<String> getFeatureSequences(String templetId);

    /**
     * 
     * 方法作用：更新模板Feature下发顺序
     * 
     * @param templetId 模板ID
     * @param featureList 模板Feature列表
     */
    void updateFeatureSequence(String templetId, List<String> featureList) throws QatOperException;

    /**
     * 
     * 方法作用：重命名模板
     * 
     * @param templetId 模板ID
     * @param newTemplateName 新模板名称
     */
    void renameTemplateName(String templetId, String newTemplateName);

}
