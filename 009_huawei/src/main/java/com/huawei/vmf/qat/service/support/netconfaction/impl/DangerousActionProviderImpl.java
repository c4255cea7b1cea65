/*
 * Reports which dangerous operations a feature's action model lists for a given MO type xpath.
 * afterPropertiesSet builds one action schema from a configured path, and both lookup overloads
 * share it, so schemaBuilder must be injected before Spring calls that method. Each lookup builds
 * an MO tree from a per-device, per-feature XML file and takes the entries of type
 * "/action/motype". It keeps those whose first own attribute equals the xpath, gathers their
 * children of the first direct child type, and returns each child's first attribute value. A
 * missing schema, tree, attribute type or match gives an empty list, never null.
 */
package com.huawei.vmf.qat.service.support.netconfaction.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.netconfaction.DangerousActionProvider;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;

public class DangerousActionProviderImpl implements DangerousActionProvider, InitializingBean
{
    private SchemaBuilder schemaBuilder;
    
    private MOXMLBuilder moXMLBuilder;
    
    /**
     * Built once at startup. If buildSchema returns null, both lookups skip the file and return an
     * empty list.
     */
    private Schema dangerousActionSchema;
    
    /**
     * <pre>
     * 初始化方法
     * </pre>
     * @throws Exception 初始化异常
     */
    @Override
    public void afterPropertiesSet()
        throws Exception
    {
        String actionSchemaPath = Util.getActionSchemaPath();
        // Runs once after property injection, so setSchemaBuilder must already have been called.
        dangerousActionSchema = schemaBuilder.buildSchema(actionSchemaPath);
    }
    
    /**
     * <pre>
     * 根据设备信息、特性信息、MOTYPE的xpath方式获取模型中是否存在危险操作列表
     * </pre>
     * @param deviceForm 设备信息
     * @param featureForm 特性信息
     * @param moTypeXpath MOTYPE的xpath
     * @return List<String> 存在的危险操作信息列表
     */
    @Override
    public List<String> getDangerousActionList(DeviceForm deviceForm, FeatureForm featureForm,
        String moTypeXpath)
    {
        // Returned even when nothing matches, so callers always get a list.
        List<String> actions = new ArrayList<String>();
        // 获取模型类型
        List<LightMO> dangerousActionMOList = null;
        // 获取xml
        LightMOTree dangerousActionMOXML = null;
        MOType motype = null;
        if (null != dangerousActionSchema)
        {
            // Top-level entry type of the action file. Only MOs of this type are read from the
            // tree.
            MOType dangerousmotype = dangerousActionSchema.getMOType("/action/motype");
            // 根据危险操作模型文件的路径构建模型实例
            String dangerousActionURL =
                Util.getDangerousActionXMLPath(deviceForm.getPnpForm(),
                    featureForm,
                    deviceForm);
            // The tree is rebuilt from the file on every call; nothing is cached between lookups.
            dangerousActionMOXML =
                moXMLBuilder.buildMOXMLByURL(dangerousActionURL, dangerousActionSchema);
            
            if (null != dangerousActionMOXML)
            {
                dangerousActionMOList = dangerousActionMOXML.getMOList(dangerousmotype);
            }
        }
        if (!CommonUtil.isEmpty(dangerousActionMOList))
        {
            // The first entry's type supplies both the match attribute and the child type used for
            // every entry.
            motype = dangerousActionMOList.get(0).getMOType();
            List<AttributeType> attributeList = motype.getSelfAttrTypes();
            AttributeType attributeType = null;
            if (!CommonUtil.isEmpty(attributeList))
            {
                attributeType = attributeList.get(0);// 第一个属性是用于匹配的MOTYPE的xpath
            }
            List<LightMO> childMOList = new ArrayList<LightMO>();
            // Fills childMOList in place and returns the child type, or null when the xpath
            // matched nothing.
            MOType childMOType = getChildMOList(dangerousActionMOList,
                attributeType,
                moTypeXpath,
                motype,
                childMOList);// childMOType:操作名对应的模型类型
            // With no child type there is no attribute to read, so the list stays empty.
            if (null != childMOType)
            {
                addChildAction(childMOList, childMOType, actions);
            }
        }
        return actions;
    }
    
    /**
     * <pre>
     * 根据设备信息、特性名信息、MOTYPE的xpath方式获取模型中是否存在危险操作列表
     * </pre>
     * @param deviceForm 设备信息
     * @param featureName 特性名
     * @param moTypeXpath MOTYPE的xpath
     * @return List<String> 存在的危险操作信息列表
     */
    @Override
    public List<String> getDangerousActionList(DeviceForm deviceForm, String featureName,
        String moTypeXpath)
    {
        // Same steps as the FeatureForm overload; only the file path is resolved from a bare
        // feature name.
        List<String> actions = new ArrayList<String>();
        // 获取模型类型
        List<LightMO> dangerousActionMOList = null;
        // 获取xml
        LightMOTree dangerousActionMOXML = null;
        MOType motype = null;
        if (null != dangerousActionSchema)
        {
            // Top-level entry type of the action file, as in the other overload.
            MOType dangerousmotype = dangerousActionSchema.getMOType("/action/motype");
            // 根据危险操作模型文件的路径构建模型实例
            String dangerousActionURL =
                Util.getDangerousActionXMLPath(deviceForm.getPnpForm(), featureName, deviceForm);
            dangerousActionMOXML =
                moXMLBuilder.buildMOXMLByURL(dangerousActionURL, dangerousActionSchema);
            
            if (null != dangerousActionMOXML)
            {
                dangerousActionMOList = dangerousActionMOXML.getMOList(dangerousmotype);
            }
        }
        if (!CommonUtil.isEmpty(dangerousActionMOList))
        {
            motype = dangerousActionMOList.get(0).getMOType();
            List<AttributeType> attributeList = motype.getSelfAttrTypes();
            AttributeType attributeType = null;
            if (!CommonUtil.isEmpty(attributeList))
            {
                attributeType = attributeList.get(0);// 第一个属性是用于匹配的MOTYPE的xpath
            }
            List<LightMO> childMOList = new ArrayList<LightMO>();
            // Fills childMOList in place; a null result means no entry matched the xpath.
            MOType childMOType = getChildMOList(dangerousActionMOList,
                attributeType,
                moTypeXpath,
                motype,
                childMOList);// childMOType:操作名对应的模型类型
            if (null != childMOType)
            {
                addChildAction(childMOList, childMOType, actions);
            }
        }
        return actions;
    }
    
    /**
     * <pre>
     * 添加子模型中的操作信息
     * </pre>
     * @param childMOList 子模型列表
     * @param childMOType 子模型类型
     * @param actions 子模型中的操作信息
     */
    private void addChildAction(List<LightMO> childMOList, MOType childMOType,
        List<String> actions)
    {
        if (!CommonUtil.checkPara(childMOList, childMOType))
        {
            return;
        }
        // Only the first attribute of the child type is read, and it is taken as the operation
        // name.
        List<AttributeType> childAttList = childMOType.getAllAttributeTypeList();
        AttributeType childAttType = null;
        if (!CommonUtil.isEmpty(childAttList))
        {
            childAttType = childAttList.get(0);// 取子模型类型中的第一个属性的名字
        }
        if (childAttType == null)
        {// 避免空指针
            return;
        }
        for (LightMO childMO : childMOList)
        {
            String attValue = childMO.getAttributeValue(childAttType);// 取子模型类型中的第一个属性的值
            // One entry per child MO, in list order; repeated names are kept, not merged.
            actions.add(attValue);
        }
    }
    
    /**
     * <pre>
     * 获取子模型列表
     * </pre>
     * @param dangerousActionMOList dangerousActionMOList
     * @param attributeType attributeType
     * @param moTypeXpath 模型的Xpath
     * @param motype 模型类型
     * @param childMOList 子模型列表
     * @return MOType的信息
     */
    private MOType getChildMOList(List<LightMO> dangerousActionMOList, AttributeType attributeType,
        String moTypeXpath, MOType motype, List<LightMO> childMOList)
    {
        List<LightMO> childMOListTmp = null;
        List<MOType> childMOTypeList = null;
        MOType childMOType = null;
        if (attributeType == null)
        {// 避免空指针
            // Without the match attribute no entry can be compared, so the caller adds nothing.
            return childMOType;
        }
        // Every matching entry contributes its children. For example, two entries that both carry
        // the xpath and have two and three children give five names.
        for (LightMO mo : dangerousActionMOList)
        {
            String tempXpath = mo.getAttributeValue(attributeType);
            if (null != tempXpath && tempXpath.equals(moTypeXpath))
            {
                // The child type comes from the shared motype, not from mo, so it is the same for
                // every match.
                childMOTypeList = motype.getDirectChildrenMOType();
                if (!CommonUtil.isEmpty(childMOTypeList))
                {
                    childMOType = childMOTypeList.get(0);
                    childMOListTmp = mo.getChildren(childMOType);
                }
                if (null != childMOListTmp)
                {
                    childMOList.addAll(childMOListTmp);
                }
            }
        }
        // The child type found for the matches, or null if none matched or the type has no child
        // types.
        return childMOType;
    }
    
    /**
     * <pre>
     * 设置MO的XMLbuilder
     * </pre>
     * @param moXMLBuilder moXMLBuilder
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        this.moXMLBuilder = moXMLBuilder;
    }
    
    /**
     * <pre>
     * 设置SchemaBuilder
     * </pre>
     * @param schemaBuilder schemaBuilder
     */
    public void setSchemaBuilder(SchemaBuilder schemaBuilder)
    {
        this.schemaBuilder = schemaBuilder;
    }
    
}
