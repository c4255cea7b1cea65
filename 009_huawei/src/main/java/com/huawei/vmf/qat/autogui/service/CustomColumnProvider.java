package com.huawei.vmf.qat.autogui.service;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.qat.common.domain.tab.TabAttrSelInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * For generating MO attributes information.
 */
public interface CustomColumnProvider {
    /**
     * Method for generating the display of primary features.
     *
     * @param mOType complex type info
     * @param featureForm feature info select in page
     * @param deviceForm device info select in page
     * @param columnProvider columns Provider info
     * @return List<AttributeType> AttributeType list
     */
    List<AttributeType> getDisplayAttrTypes(ComplexType mOType, FeatureForm featureForm,
            DeviceForm deviceForm, ColumnProvider columnProvider);

    /**
     * Method for generating Property Tab info.
     *
     * @param mOType complex type info
     * @param attrOrPropType AttributeType  or PropertyType
     * @param featureForm feature info select in page
     * @param deviceForm device info select in page
     * @param columnProvider columns Provider info
     * @return List<PropertyType> PropertyType list
     */
    List<PropertyType> getDisplayPropTypes(ComplexType mOType, AttributeType attrOrPropType,
            FeatureForm featureForm, DeviceForm deviceForm, ColumnProvider columnProvider);

    /**
     * Method for generating Primary Feature Attributes info.
     *
     * @param mOType complex type info
     * @param featureForm feature info select in page
     * @param deviceForm device info select in page
     * @return List<AttributeType> AttributeType list
     */
    List<AttributeType> getPrimaryFeatureAttributes(ComplexType mOType,
            FeatureForm featureForm, DeviceForm deviceForm);

    /**
     * Method for check whether Custom Tab Info exists
     *
     * @param schemaName loaded schema name
     * @param tabName input tab name
     * @return boolean 
     */
    boolean hasCustomTabInfo(String schemaName, String tabName);
    
    /**
     * Overload of the two-argument check that also takes the MO xpath, so the same tab name can be
     * looked up per MO instead of per schema only.
     */
    boolean hasCustomTabInfo(String schemaName, String tabName, String moXpath);

    /**
     * Method for generating Feature Attributes info
     *
     * @param mOType complex type info
     * @param mFeatureForm feature info select in page
     * @param tabAttrSelInfo tab attribute selection info
     * @return List<AttributeType> AttributeType list
     */
    public List<AttributeType> getAttributes(ComplexType mOType, FeatureForm mFeatureForm,
            TabAttrSelInfo tabAttrSelInfo);
}
