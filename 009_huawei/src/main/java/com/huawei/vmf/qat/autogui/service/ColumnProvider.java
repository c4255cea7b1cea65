package com.huawei.vmf.qat.autogui.service;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;

import java.util.List;

/** 
 * the interface for columns which will be shown in the GUI.
 *
 */
public interface ColumnProvider {
    /**
     * get the advanced attributes user selected.
     *
     * @return List<AttributeType> attributes.
     */
    List<AttributeType> getAdvanceAttributes(ComplexType mOType);

    /**
     * get the normal attributes user selected.
     *
     * @return List<AttributeType> attributes.
     */
    List<AttributeType> getNormalAttributes(ComplexType mOType);

    /**
     * get the xpaths of the normal attributes.
     *
     * @param mOType complex type
     * @return List<String> Attribute Xpath List.
     */
    List<String> getNormalAttributeXpaths(ComplexType mOType);

    /**
     * get the normal MO types.
     *
     * @param mOType complex type
     * @return List<MOType>
     */
    List<MOType> getNormalMOTypes(ComplexType mOType);

    /**
     * get the xpaths of the normal attributes in the custom file.
     *
     * @return List<String> Attribute Xpath List.
     */
    List<String> getNormalAttributeXpathsInCustomFile(ComplexType mOType);

    /**
     * get the xpaths of all normal attributes.
     *
     * @return List<String> Attribute Xpath List.
     */
    List<String> getAllNormalAttributeXpaths();

    /**
     * set the default flag.
     *
     * @param isDefault default flag
     */
    void setDefault(boolean isDefault);
}
