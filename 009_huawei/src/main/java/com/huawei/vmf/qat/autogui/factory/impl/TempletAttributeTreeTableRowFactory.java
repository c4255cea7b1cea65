package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextEditableCellImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.TableRowType;
import com.huawei.vmf.qat.autogui.util.GUIUtil;

public class TempletAttributeTreeTableRowFactory extends
        AbstractTempletAttributeTreeTableRowFactory {

  /**
   * <p>Title: getAttributeValueCell</p>
   * <p>Description: key reference types 1 and 2 get an editable text cell.</p>
   * @param attribute
   * @param valueColumnId
   * @param keyRefType
   * @param value
   * @return the value cell
   * @see com.huawei.vmf.qat.autogui.factory.impl.AbstractTempletAttributeTreeTableRowFactory
   *       #getAttributeValueCell(com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType, java.
   *       lang.String, int, java.lang.String)
   */
  @Override
  protected TreeTableCell getAttributeValueCell(final AttributeType attribute,
        final String valueColumnId, final int keyRefType, final String value) {
    // Only key reference types 1 and 2 get a free-text editable cell. Every other type uses the
    // parent's cell.
    if (1 == keyRefType || 2 == keyRefType) {
      TreeTableCell attributeCellValue = new TextEditableCellImpl(valueColumnId, value);
      String typeName = attribute.getTypeName();
      attributeCellValue.setTypeName(typeName);
      // The type name and schema directory are set on the cell itself, because the editable cell
      // constructor takes only the id and the value.
      attributeCellValue.setDirectory(GUIUtil.getSchemaFileName(attribute));
      return attributeCellValue;
    }
    return super.getAttributeValueCell(attribute, valueColumnId, keyRefType, value);
  }
  /**
   * <p>Title: getAttributeRowType</p>
   * @param attribute
   * @return TableRowType.PROPERTY
   * @see com.huawei.vmf.qat.autogui.factory.impl.AbstractTempletAttributeTreeTableRowFactory
   *       #getAttributeRowType(com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType)
   */
  @Override
  protected TableRowType getAttributeRowType(final AttributeType attribute) {
      // Every attribute row here is a PROPERTY row, whatever the attribute is.
      return TableRowType.PROPERTY;
  }
}
