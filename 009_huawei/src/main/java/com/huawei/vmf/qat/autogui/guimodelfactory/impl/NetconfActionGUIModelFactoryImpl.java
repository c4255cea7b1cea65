/*
 * Builds the GUI model for a NETCONF action input form from a complex type. Each attribute becomes
 * one tree-table row: a property cell with an icon, a spacer, a label and a red asterisk for key
 * or mandatory attributes, followed by value cells. With no action keys there is one "value0"
 * column; otherwise there is one column per action-key map. The value cell kind comes from an
 * integer code: GuiTool.getKeyRefType's result, or, when that is 0, a code taken from the
 * attribute's choice, boolean or password flags. The rows' scripts, the per-attribute leaf data
 * and the "config" verification info are combined into ConfigData.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextCell;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableRow;
import com.huawei.vmf.qat.autogui.datadictionary.impl.CheckBoxCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.DateTimeChooserCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageTextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.PasswordButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.SuggestButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextEditableCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TreeTableRowImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.NetconfActionGUIModelFactory;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.service.impl.GUIModelImpl;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.widgetsdata.ConfigData;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.autogui.widgetsdata.WidgetsData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.service.domain.VerificationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NetconfActionGUIModelFactoryImpl implements NetconfActionGUIModelFactory
{
    @Override
    public GUIModel generateActionXUIInfo(ComplexType motype, List<Map<String, String>> actionKeys)
    {
        // A null type yields a null model, not an empty one.
        if (null == motype)
        {
            return null;
        }
        TableRowsWidgetsData rowsWidgetsData = new TableRowsWidgetsData();
        List<TreeTableLeafData> attributesData = new ArrayList<TreeTableLeafData>();
        // Every attribute row gets the same empty parent id.
        List<TreeTableRow> tableRows = genAttributesRow("", motype, actionKeys);

        attributesData.addAll(GuiTool.genAttributesData(tableRows, motype));
        List<String> tableRowsString = new ArrayList<String>(tableRows.size());
        for (TreeTableRow attributeRow : tableRows)
        {
            String tableRowString = attributeRow.getRowScript();
            tableRowsString.add(tableRowString);
        }
        GUIModel guiModel = new GUIModelImpl();
        rowsWidgetsData.setTableRows(tableRowsString);
        rowsWidgetsData.setAttributes(attributesData);
        List<VerificationInfo> verificationInfos = GuiTool.genVerificationInfo(motype, "config");
        ConfigData configData = new ConfigData();
        configData.setRowsData(rowsWidgetsData);
        configData.setTotalAttriubteRow(verificationInfos);
        WidgetsData widgetsData = new WidgetsData();
        widgetsData.setConfigData(configData);
        guiModel.setWidgetsData(widgetsData);
        return guiModel;
    }

    private TreeTableRow genAttributeRow(String parentId, AttributeType attribute, List<KeyRef> keyRefs,
            List<Map<String, String>> actionKeys)
    {
        // Each "/" in the xpath becomes "_0"; for example, "/a/b" gives row id "_0a_0b".
        String rowId = attribute.getXPath().replaceAll("/", "_0");
        TreeTableRow attributeRow = attribute.isKey() ? new TreeTableRowImpl(parentId, rowId, attribute.getXPath(),
                "#EFEFEF") : new TreeTableRowImpl(parentId, rowId, attribute.getXPath());
        attributeRow.setType(TableRowType.PROPERTY);
        // 属性显示名称
        String cellDirectory = GuiTool.getSchemaFileName(attribute);
        String cellValue = GuiTool.getI18nKey(attribute);
        String value = attribute.getDefaultValue();
        // Only a non-null default is stored on the row, but the value cells below still receive
        // value even when it is null.
        if (null != value)
        {
            attributeRow.setCellValue(value);
        }

        // property column
        ImageTextCell attributeCellProperty = new ImageTextCellImpl("property");
        ImageTextItem attributeImage = new ImageItemImpl(Constants.IMAGE_FILE);
        ImageTextItem attributeTextBlank = new TextItemImpl("&nbsp;");
        attributeCellProperty.setBackgroundColor("#cccccc");
        ImageTextItem attributeText = null;
        ImageTextItem keyText;
        // key and mandatory attributes get a red asterisk
        if (attribute.isKey())
        {
            attributeText = new TextItemImpl(cellDirectory, cellValue);
            keyText = new TextItemImpl("<font color=red>*</font>");
            attributeRow.setType(TableRowType.PROPERTY_KEY);
        }
        else if (!attribute.isAllowNull())
        {
            attributeText = new TextItemImpl(cellDirectory, cellValue);
            keyText = new TextItemImpl("<font color=red>*</font>");
            attributeRow.setType(TableRowType.PROPERTY_MANDATORY);
        }
        else
        {
            attributeText = new TextItemImpl(cellDirectory, cellValue);
            keyText = new TextItemImpl("");
        }

        attributeCellProperty.add(attributeImage);
        attributeCellProperty.add(attributeTextBlank);
        attributeCellProperty.add(attributeText);
        attributeCellProperty.add(keyText);
        attributeRow.add(attributeCellProperty);
        // 输入参数列
        if (!CommonUtil.isEmpty(actionKeys))
        {
            getAttrRow(attribute, keyRefs, actionKeys, attributeRow, value);
            return attributeRow;
        }
        // value column
        String colName = "value0";
        TreeTableCell attributeCellValue;
        // A key's value cell shows the default value and is disabled.
        if (attribute.isKey())
        {
            // 主键是自动带出的，不可编辑
            attributeCellValue = new TextEditableCellImpl(colName, value);
            attributeCellValue.setEnabled(false);
        }
        else
        {
            int keyRefType = getAttributeValueCellType(attribute, keyRefs);
            attributeCellValue = getValueCell(attribute, keyRefType, value, colName);
        }

        attributeRow.add(attributeCellValue);

        return attributeRow;
    }

    private List<TreeTableRow> genAttributesRow(String parentId, ComplexType motype,
            List<Map<String, String>> actionKeys)
    {

        // The type's key refs go to every attribute row so that each row can choose its value cell
        // kind.
        List<KeyRef> keyRefs = motype.getKeyRefs();
        List<AttributeType> directAttributes = motype.getAllAttributeTypeList();
        List<TreeTableRow> attributesRows = new ArrayList<TreeTableRow>(directAttributes.size());
        for (AttributeType attributeType : directAttributes)
        {
            TreeTableRow treeTableRow = genAttributeRow(parentId, attributeType, keyRefs, actionKeys);
            attributesRows.add(treeTableRow);
        }
        return attributesRows;
    }

    /**
     * When GuiTool gives 0 (no key ref), the flags are checked in order: choice gives 3, boolean
     * 4, one-input password 7 and password 6, and the first match wins. Any nonzero code is kept
     * unchanged. For example, a boolean attribute with no key ref gives 4, which makes a
     * CheckBoxCellImpl.
     */
    private int getAttributeValueCellType(AttributeType attribute, List<KeyRef> keyRefs)
    {
        int keyRefType = GuiTool.getKeyRefType(attribute, keyRefs);

        if (0 == keyRefType)
        {
            if (attribute.isChoice())
            {
                keyRefType = 3;
            }
            else if (attribute.isBoolean())
            {
                keyRefType = 4;
            }
            else if (attribute.isOneInputPassword())
            {
                keyRefType = 7;
            }
            else if (attribute.isPassword())
            {
                keyRefType = 6;
            }
        }

        return keyRefType;
    }

    private void getAttrRow(AttributeType attribute, List<KeyRef> keyRefs,
            List<Map<String, String>> actionKeys, TreeTableRow attributeRow, String value)
    {

        // count names the columns value0, value1, … in actionKeys order. A key attribute shows
        // that map's value for its xpath, which is null if absent; every other attribute gets a
        // cell built from the same default value in each column.
        int count = 0;
        for (Map<String, String> actionKey : actionKeys)
        {
            TreeTableCell attributeCellValue = null;
            String colName = "value" + count;

            if (attribute.isKey())
            {
                attributeCellValue = new TextEditableCellImpl(colName, actionKey.get(attribute.getXPath()));
                // 主键是自动带出的，不可编辑
                attributeCellValue.setEnabled(false);
            }
            else
            {
                int keyRefType = getAttributeValueCellType(attribute, keyRefs);
                attributeCellValue = getValueCell(attribute, keyRefType, value, colName);
            }

            attributeRow.add(attributeCellValue);
            count++;
        }
    }

    private TreeTableCell getValueCell(AttributeType attribute, int valueCellType, String value, String colName)
    {
        TreeTableCell valueCell = null;

        // The fallback mapping never gives 1, 2 or 5, so those codes come only from
        // GuiTool.getKeyRefType.
        switch (valueCellType)
        {
        case 0:
            valueCell = new TextEditableCellImpl(colName, value);
            break;
        case 1:
            valueCell = new SuggestButtonCellImpl(colName, value, "doKeyRefClick", "doKeyRefFilter");
            break;
        case 2:
            valueCell = new TextButtonCellImpl(colName, attribute.isChoice(), "doKeyRefClick", value);
            break;
        case 3:
            valueCell = GuiTool.genComboCell(colName, attribute, value);
            break;
        case 4:
            valueCell = new CheckBoxCellImpl(colName, value);
            break;
        case 5:
            // date type
            int dtType = 0; // datetime
            dtType = attribute.isDate() ? 1 : dtType;
            dtType = attribute.isTime() ? 2 : dtType;
            valueCell = new DateTimeChooserCellImpl(colName, value, dtType);
            ((DateTimeChooserCellImpl) valueCell).setSupportLocalize(GUIUtil.supportLocalize(attribute.getXPath()));
            break;
        case 6: // password
            // Password cells start with empty text whatever the default value.
            valueCell = new PasswordButtonCellImpl(colName, "", "doPasswordClick");
            break;
        case 7:// key password
            valueCell = new PasswordButtonCellImpl(colName, "", "doKeyPasswordClick");
            break;
        default:
            // Any code outside 0–7 throws IllegalArgumentException naming the code and the
            // attribute's xpath.
            throw new IllegalArgumentException("valueCellType is error. valueCellType=" + valueCellType
                    + ", attributeXpath=" + attribute.getXPath());
        }

        // Every cell built by the switch gets the attribute's type name and schema directory.
        valueCell.setTypeName(attribute.getTypeName());
        valueCell.setDirectory(GUIUtil.getSchemaFileName(attribute));

        return valueCell;
    }
}
