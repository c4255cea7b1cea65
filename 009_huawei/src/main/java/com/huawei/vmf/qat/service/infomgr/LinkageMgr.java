package com.huawei.vmf.qat.service.infomgr;

import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.linkage.Linkage;
import com.huawei.vmf.qat.service.domain.linkage.LinkageExtendInfo;

import java.util.List;
import java.util.Map;

/**
 * Three getLinkages overloads exist. This one takes a single GUIType; the others take a list and
 * also load the blueprint-related linkages.
 */
public interface LinkageMgr {
    /**
     * 获取联动关系
     * 
     * @param schemaId schema唯一标识，用以获取联动关系
     * @param rootMOType 根节点，一般以设备型号获取rootMOType
     * @param guiType 表现形式
     */
    public Map<String, List<Linkage>> getLinkages(SchemaId schemaId, String rootMOType, GUIType guiType);

    /**
     * 加载完整型联动关系包括和蓝图相关的相关联动关系
     * 型号+feature+表现形式
     * 
     * @param deviceForm 设备信息
     * @param activeFeature 访问的feature
     * @param guiTypes 表现形式
     * @return 联动关系map以moType进行分组
     */
    Map<String, List<Linkage>> getLinkages(DeviceForm deviceForm, FeatureForm activeFeature, List<GUIType> guiTypes);

    /**
     * 加载完整型联动关系包括和蓝图相关的相关联动关系
     * 
     * @param schemaId schema唯一标识
     * @param rootSourceMOType 获取联动规则的根对象类型
     * @param guiTypes 表现形式
     * @return 联动关系map以moType进行分组
     */
    Map<String, List<Linkage>> getLinkages(SchemaId schemaId, String rootSourceMOType, List<GUIType> guiTypes);

    /**
     * 功能描述：获取联动规则扩展信息
     * 
     * @param schemaId
     */
    List<LinkageExtendInfo> getLinkageExtendInfos(SchemaId schemaId);
}
