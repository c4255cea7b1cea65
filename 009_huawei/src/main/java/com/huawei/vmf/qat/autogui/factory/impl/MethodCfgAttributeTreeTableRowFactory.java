package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.autogui.datadictionary.ComboItem;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ComboCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ComboItemImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiTool;

import java.util.List;

/**
 * Attribute factory used by the Method configuration page.
 */
public class MethodCfgAttributeTreeTableRowFactory extends
        AttributeTreeTableRowFactoryImpl {

    /**
     * <p>Title: getSchemaFileName</p>
     * @param type
     * @return the method schema file name
     * @see com.huawei.vmf.qat.autogui.factory.impl.AttributeTreeTableRowFactoryImpl#
     * getSchemaFileName(com.huawei.vmf.common.schemaprocessor.infomodel.Type)
     */
    @Override
    protected String getSchemaFileName(final Type type) {
        // Method pages look up schema files through the method schema name rather than the base
        // name.
        return GuiTool.getMethodSchemaFileName(type);
    }

    /**
     * <p>Title: genComboCell</p>
     * @param attribute
     * @param valueColumnId
     * @param value
     * @return the combo cell filled with the enumeration values
     * @see com.huawei.vmf.qat.autogui.factory.impl.AttributeTreeTableRowFactoryImpl#
     *      genComboCell(com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType, String, String)
     */
    @Override
    protected TreeTableCell genComboCell(final AttributeType attribute,
            final String valueColumnId, final String value) {
        // The same directory is given to the combo and to each item so they resolve against one
        // schema file.
        String cellDirectory = getSchemaFileName(attribute);
        String typeName = attribute.getTypeName();
        ComboCellImpl combo = new ComboCellImpl(valueColumnId,
                        cellDirectory, typeName, value);
        // Each enumeration value becomes one item, with value "/" + typeName + "/" + value. For
        // type T and value a, that gives "/T/a".
        List<Object> comboObjs = attribute.getEnumeration();
        ComboItem item = null;
        // A null enumeration list throws here; an empty one gives a combo with no items.
        for (Object comboObj : comboObjs) {
            String cellValue = "/" + typeName 
                       + "/"
                       + comboObj.toString();
            item = new ComboItemImpl(comboObj.toString(), cellDirectory,
                    cellValue);
            combo.add(item);
        }
        return combo;
    }
}
