/*
 * Builds data-table columns for a keyref tree on top of the ancestor-key columns from
 * DataTblGuiServiceImpl. Columns come from one of two sources. If the feature carries no tab
 * attribute-selection info, they come from the display-attribute provider, narrowed to a fixed set
 * of port XPaths when the feature condition contains a configured FlexE value. Otherwise they come
 * from keyRefColumnProvider. Appended columns come only from the feature's keyref extension info.
 * keyRefColumnProvider must be injected before the selection-info path runs.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.commonutil.SystemConfiguration;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.CustomColumnProvider;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.keyrefext.KeyRefExtInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * <一句话功能简述> 为Filter页面keyref类型的Tree提供数据列
 */
public class KeyRefDataTblGuiServiceImpl extends DataTblGuiServiceImpl
{
    //参数化千兆端口条件值---------start-------------
    private static final String FLEXE_200GE_XPATHVALUE = "FlexE-200GE_xpathValue";
    
    /**
     * Each FLEXE constant is a key looked up in SystemConfiguration, not a condition itself. The
     * configured value is what isFlexECondition searches for in the feature condition.
     */
    private static final String FLEXE_400GE_XPATHVALUE = "FlexE-400GE_xpathValue";
    
    private static final String FLEXE_50GE_XPATHVALUE = "FlexE-50GE_xpathValue";
    
    private static final String FLEXE_50_100GE_XPATHVALUE = "FlexE-50_100GE_xpathValue";
    
    private static final String FLEXE_100GE_XPATHVALUE = "FlexE-100GE_xpathValue";
    
    //参数化千兆端口条件值---------end-------------
    
    private CustomColumnProvider keyRefColumnProvider;
    
    /**
     * Column order is always ancestor keys first, then attribute columns in provider order.
     * featureForm must be non-null, because its keyref info is read without a check.
     */
    @Override
    public List<DataTblColumn> genDataTblColums(ComplexType complexType, ColumnProvider columnProvider,
            FeatureForm featureForm, DeviceForm deviceForm)
    {
        // 列集合
        List<DataTblColumn> columns = new ArrayList<DataTblColumn>();
        // 生成祖先的主键attributes
        setParentAttributeColumns(complexType, columns);

        KeyRefExtInfo keyrefExtInfo = featureForm.getKeyrefExtInfo();
        boolean hasAttrSelInfo = false;
        // Selection info counts only when both the extension info and its tab selection are
        // present; in every other case the generic provider is used.
        if (null != keyrefExtInfo && null != keyrefExtInfo.getTabAttrSelInfo())
        {
            hasAttrSelInfo = true;
        }
        if (!hasAttrSelInfo)
        {
            List<AttributeType> lisAttrType = this.getDisplayAttrTypeListProvider().getDisplayAttrTypes(complexType, columnProvider);

            // FlexE条件下只保留FlexE相关的属性
            for (AttributeType attrType : lisAttrType)
            {      
                // When the condition matches a configured FlexE value, only attributes whose XPath
                // is one of the five listed port paths are kept, in provider order.
                if (isFlexECondition(featureForm.getCondition())
                        && !isFlexERelateXpath(attrType.getXPath()))
                {
                    continue;
                    
                }
                DataTblColumn column = this.createDataTblColumn(attrType);
                // A column whose attribute has value-compose custom info for this device and GUI
                // type cannot be used as a table filter. Other columns keep the filter setting
                // createDataTblColumn gave them.
                if(getPubtypeCustomTypeFactory().hasCustomInfo(deviceForm, attrType, 
                        featureForm.getGuiType(), CustomInfoType.VALUE_COMPOSE_TYPE))
                {
                    column.setCanTableFilter(false);
                }
                columns.add(column);
            }
        }
        else
        {
            // This list is used only to mark columns. Attributes outside it get primaryFeatureAttr
            // set to false, and the rest keep what createDataTblColumn set.
            List<AttributeType> primaryFeatureAttributes = 
                    keyRefColumnProvider.getPrimaryFeatureAttributes(complexType, featureForm, deviceForm);

            for (AttributeType attrType : keyRefColumnProvider.getDisplayAttrTypes(complexType, featureForm, deviceForm, columnProvider))
            {
                DataTblColumn column = this.createDataTblColumn(attrType);
                if (!primaryFeatureAttributes.contains(attrType))
                {
                    column.setPrimaryFeatureAttr(false);
                }
                if(getPubtypeCustomTypeFactory().hasCustomInfo(deviceForm, attrType, 
                                                featureForm.getGuiType(), CustomInfoType.VALUE_COMPOSE_TYPE))
                {
                    column.setCanTableFilter(false);
                }
                columns.add(column);
            }
            
        }
        return columns;
    }
    
    /**
     * Returns true when the condition contains, as a substring, the configured value of any of the
     * five FlexE keys. Unset or empty properties are skipped, so the result is false when none are
     * configured, and a null condition is always false. For example, if the 100GE key maps to X,
     * any condition containing X matches.
     */
    private boolean isFlexECondition(String featureFormCondition)
    { 
        
        String flexEXpath400GE = SystemConfiguration.getProperty(FLEXE_400GE_XPATHVALUE);
        String flexEXpath200GE = SystemConfiguration.getProperty(FLEXE_200GE_XPATHVALUE);
        String flexEXpath50GE = SystemConfiguration.getProperty(FLEXE_50GE_XPATHVALUE);
        String flexEXpath50or100GE = SystemConfiguration.getProperty(FLEXE_50_100GE_XPATHVALUE);
        String flexEXpath100GE = SystemConfiguration.getProperty(FLEXE_100GE_XPATHVALUE);
        
        List<String> flexEConditions = new ArrayList<String>();
        
        if(!StringUtils.isEmpty(flexEXpath400GE))
        {
            flexEConditions.add(flexEXpath400GE);
        }
        if(!StringUtils.isEmpty(flexEXpath200GE)){
            flexEConditions.add(flexEXpath200GE);
        }
        if(!StringUtils.isEmpty(flexEXpath50GE)){
            flexEConditions.add(flexEXpath50GE);
        }
        if(!StringUtils.isEmpty(flexEXpath50or100GE)){
            flexEConditions.add(flexEXpath50or100GE);
        }
        if(!StringUtils.isEmpty(flexEXpath100GE)){
            flexEConditions.add(flexEXpath100GE);
        }
        
        for(String flexECondition : flexEConditions)
        {
            if(featureFormCondition != null && featureFormCondition.contains(flexECondition))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Performs an exact, case-sensitive match against five fixed port XPaths. A null XPath is not
     * related, and neither is a parent path such as /devm/ports/port/flexEPhyPort.
     */
    private boolean isFlexERelateXpath(String xpath)
    {
        Set<String> flexERelateXpaths = new HashSet<String>();
        flexERelateXpaths.add("/devm/ports/port/position");
        flexERelateXpaths.add("/devm/ports/port/portType");
        flexERelateXpaths.add("/devm/ports/port/flexEPhyPort/freeTS");
        flexERelateXpaths.add("/devm/ports/port/flexEPhyPort/bigTSInfoList");
        flexERelateXpaths.add("/devm/ports/port/flexEPhyPort/subTSInfoScope");
        return null != xpath && flexERelateXpaths.contains(xpath);
    }
    
    /**
     * Returns the keyref extension's appended-column list itself when it is non-empty. Any other
     * case yields a new empty list, never null.
     */
    @Override
    public List<TabAppendColumnInfo> getAppendColumnInfos(DeviceForm deviceForm, FeatureForm featureForm)
    {
        KeyRefExtInfo keyrefExtInfo = featureForm.getKeyrefExtInfo();
        if (keyrefExtInfo != null && !CommonUtil.isEmpty(keyrefExtInfo.getTabAppendColumnInfo()))
        {
            return keyrefExtInfo.getTabAppendColumnInfo();
        }
        
        return new ArrayList<TabAppendColumnInfo>();
    }
    
    /**
     * Agrees with getAppendColumnInfos: this is true exactly when that method would return the
     * extension's own list.
     */
    @Override
    public boolean hasAppendColumn(FeatureForm featureForm, DeviceForm deviceForm)
    {
        KeyRefExtInfo keyrefExtInfo = featureForm.getKeyrefExtInfo();
        if(null == keyrefExtInfo)
        {
            return false;
        }
        List<TabAppendColumnInfo> appendColumnInfos = keyrefExtInfo.getTabAppendColumnInfo();
        return !CommonUtil.isEmpty(appendColumnInfos);
    }

    /**
     * Sub-tab customization does nothing here: the input list is returned unchanged.
     */
    @Override
    public List<DataTblColumn> customColumnsBySubTab(
                    DeviceForm deviceForm, FeatureForm featureForm, List<DataTblColumn> columns)
    {
        return columns;
    }

    /**
     * Used only when the feature has tab attribute-selection info, so it must be set before such a
     * call.
     */
    public CustomColumnProvider getKeyRefColumnProvider()
    {
        return keyRefColumnProvider;
    }

    public void setKeyRefColumnProvider(CustomColumnProvider keyRefColumnProvider)
    {
        this.keyRefColumnProvider = keyRefColumnProvider;
    }
}
