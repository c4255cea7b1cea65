/*
 * Adds one column for each primary-key attribute of every ancestor of a complex type to a data
 * table's column list, ordered from the topmost ancestor down to the direct parent.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.Assert;

public class DataTblGuiServiceImpl extends AbstractDataTblGuiService
{
    /*
     *
     * <功能简述> 设置父类的主键列
     *
     * @param complexType
     *            模型
     * @param columns
     *            列
     */
  @Override
    protected void setParentAttributeColumns(ComplexType complexType, List<DataTblColumn> columns)
    {
        Assert.notNull(complexType, "complexType must not be null.");
        // 所有父的主键属性
        List<AttributeType> parentKeyAttributes = new ArrayList<AttributeType>();
        MOType parentType = complexType.getParent();
        // Walks up from the direct parent. For a parent P with keys [p1, p2] and a grandparent G
        // with keys [g1, g2], the list becomes [p2, p1, g2, g1] when reverseList reverses each
        // level.
        while (null != parentType)
        {
            // 要从祖先开始取,所以先反转
            parentKeyAttributes.addAll(CommonUtil.reverseList(parentType.getKeyAttributeTypeList()));
            // 找爷爷主键
            parentType = parentType.getParent();
        }
        // 反转属性从高到低,这里要从高到底读取属性
        for (int i = parentKeyAttributes.size() - 1; i >= 0; i--)
        {
            // Reading the list backwards yields g1, g2, p1, p2: ancestors come first, and each
            // level keeps its own key order. A type with no parent adds nothing.
            columns.add(createDataTblColumn(parentKeyAttributes.get(i)));
        }
    }
}
