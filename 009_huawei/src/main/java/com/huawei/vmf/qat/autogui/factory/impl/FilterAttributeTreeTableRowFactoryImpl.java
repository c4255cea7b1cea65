/*
 * Builds attribute rows for search and filter screens. The MO type's own attributes come first,
 * then its attribute groups as nested rows. Groups are walked recursively; each call handles only
 * groups whose xpath parent is the given xpath, and the normal-property flag is raised on group
 * roots that hold normal content. Choice attributes can become combo boxes with a blank first
 * entry, and every cell starts with an empty value and no star.
 */
package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.datadictionary.ComboItem;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ComboCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ComboItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiTool;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRow;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.common.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找过滤的属性行构造工厂组件
 */
public class FilterAttributeTreeTableRowFactoryImpl extends
        AttributeTreeTableRowFactoryImpl
{

    /**
     * 生成MOType的TableRow
     * 
     *@param parentId 父TableRow的Id
     *@param prefix 前缀
     *@param moType MOType
     *@param columnProvider ColumnProvider
     *@param valueColumnIds 属性配置列
     *@return 返回List<TreeTableRow>
     */
    @Override
    public List<TreeTableRow> generateAttributeRows(String parentId, String prefix,
            MOType moType, ColumnProvider columnProvider, String[] valueColumnIds)
    {
        List<TreeTableRow> attributesRows = new ArrayList<TreeTableRow>();
        // Two attribute lists are fetched for the same MO type and columns, one from the normal
        // provider and one from the advanced provider. Both are passed down to split rows into
        // normal and advanced.
        List<String> normalXpathList = this.getNormalAttrListProvider()
                .getDisplayAttrTypeXpathList(moType, columnProvider);
        List<String> advancedXpathList = this.getAdvAttrListProvider()
                .getDisplayAttrTypeXpathList(moType, columnProvider);
        List<KeyRef> keyRefs = moType.getKeyRefs();

        String schemaFileName = GuiTool.getSchemaFileName(moType);

        List<AttributeType> directAttributes = moType.getSelfAttrTypes();
        // 直接属性的rows
        if (!CommonUtil.isEmpty(directAttributes))
        {
            // Direct attribute rows go into the result before any group rows, so direct attributes
            // are listed above groups.
            List<TreeTableRow> directAttriRows = generateDirectAttributeRows(
                    parentId, prefix, normalXpathList, advancedXpathList,
                    directAttributes, keyRefs, valueColumnIds);
            attributesRows.addAll(directAttriRows);
        }

        // 属性组的rows
        List<AttributeTypeGroup> attributeGroups = moType
                .getSelfAttrTypeGroups();
        // Calls isEmpty directly, so getSelfAttrTypeGroups must not return null here.
        if (!attributeGroups.isEmpty())
        {
            // Starts from the MO type's own xpath, so only groups sitting directly under the MO
            // type are rooted at this level. The hasNormal result is not used here.
            AttrGroupTreeTableRowData attributeGroupRowData = generateAttributeGroupRows(
                    moType.getXPath(), parentId, prefix, normalXpathList,
                    advancedXpathList, attributeGroups, keyRefs,
                    schemaFileName, valueColumnIds);
            attributesRows.addAll(attributeGroupRowData.getRows());
        }
        return attributesRows;
    }

    /**
     * 生成属性组的TableRow
     * 
     *@param parentXpath MOType或AttributeGroup的路径
     *@param parentId 父结点的id
     *@param prefix id的前缀，防止有相等id
     *@param normalXpathList 普通属性列表
     *@param advancedXpathList 高级属性列表
     *@param attributeGroups AttributeGroup定义
     *@param keyRefs KeyRef定义
     *@param schemaFileName schemaFileName
     *@param valueColumnIds valueColumnIds
     *@return 生成的属性组是否有普通属性的属性组GUI数据
     */
    @Override
    protected AttrGroupTreeTableRowData generateAttributeGroupRows(
            String parentXpath, String parentId, String prefix,
            List<String> normalXpathList, List<String> advancedXpathList,
            List<AttributeTypeGroup> attributeGroups, List<KeyRef> keyRefs,
            String schemaFileName, String[] valueColumnIds)
    {
        AttrGroupTreeTableRowData groupRowData = new AttrGroupTreeTableRowData();
        List<TreeTableRow> groupRows = null;
        String xpath = null;
        for (AttributeTypeGroup attributeGroup : attributeGroups)
        {
            groupRows = new ArrayList<TreeTableRow>();

            // 属性组下的子属性组，由其父属性组的查询来实现
            xpath = attributeGroup.getXPath();
            // Keeps only direct children of parentXpath. For example, with parentXpath "/mo/g",
            // the group "/mo/g/a" matches because its prefix up to the last '/' is "/mo/g", while
            // "/mo/g/a/b" is skipped and handled by the recursive call for "/mo/g/a". Each group
            // xpath must contain '/'.
            if (parentXpath.equals(xpath.substring(0, xpath.lastIndexOf("/"))))
            {
                // 属性组的根结点
                String groupRowId = GUIUtil.genRowId(attributeGroup.getXPath(),
                        prefix);
                TreeTableRow groupRootRow = generateAttributeGroupRootRow(
                        parentId, groupRowId, attributeGroup, schemaFileName,
                        valueColumnIds);
                // The root starts as non-normal and is switched on below once it gains a normal
                // attribute or a child group with normal content.
                groupRootRow.setNormalProperty(false);

                List<AttributeType> groupAttributes = attributeGroup
                        .getSelfAttrTypes();
                // A group with no attributes of its own and no child groups is skipped here.
                if (CommonUtil.isEmpty(groupAttributes))
                {
                    if (CommonUtil.isEmpty(attributeGroup.getSelfAttrTypeGroups()))
                    {
                        continue;
                    }
                    // Replaced with an empty list so the attribute loops below run zero times and
                    // only the child groups add rows.
                    groupAttributes = new ArrayList<AttributeType>();
                }

                // The normal and advanced lists come from the same group attributes using the
                // normal and advanced xpath lists. They are rendered with different
                // normal-property flags.
                List<AttributeType> groupNormalAttributes = GuiTool
                        .getOwnGroupAttributes(xpath, getAttributes(
                                groupAttributes, normalXpathList));
                List<AttributeType> groupAdvancedAttributes = GuiTool
                        .getOwnGroupAttributes(xpath, getAttributes(
                                groupAttributes, advancedXpathList));

                // The root row is added first so it comes before its attributes and descendants; a
                // list of size 1 later means only the root was built.
                groupRows.add(groupRootRow);
                // ——————组下属性——属性
                for (AttributeType normalAttribute : groupNormalAttributes)
                {
                    TreeTableRow attributeRow = generateSingleAttributeRow(
                            groupRootRow.getRowId(), prefix, normalAttribute,
                            keyRefs, valueColumnIds, true);
                    attributeRow.setNormalProperty(true);
                    groupRows.add(attributeRow);
                    // A single normal attribute anywhere in these groups marks the whole returned
                    // data as having normal content.
                    groupRowData.setHasNormal(true);
                    groupRootRow.setNormalProperty(true);
                }
                // Advanced rows come after normal rows, are marked non-normal, and leave both
                // hasNormal and the root's flag unchanged.
                for (AttributeType advancedAttribute : groupAdvancedAttributes)
                {
                    TreeTableRow attributeRow = generateSingleAttributeRow(
                            groupRootRow.getRowId(), prefix, advancedAttribute,
                            keyRefs, valueColumnIds, true);
                    attributeRow.setNormalProperty(false);
                    groupRows.add(attributeRow);
                }

                List<AttributeTypeGroup> childAttributeGroups = attributeGroup
                        .getSelfAttrTypeGroups();
                // 属性组
                if (!CommonUtil.isEmpty(childAttributeGroups))
                {
                    // Recursion uses this group's xpath as the parent filter and its row id as the
                    // parent id; the child rows go after this group's own attribute rows.
                    AttrGroupTreeTableRowData childGroupRowData = generateAttributeGroupRows(
                            xpath, groupRowId, prefix, normalXpathList,
                            advancedXpathList, childAttributeGroups, keyRefs,
                            schemaFileName, valueColumnIds);
                    // A child group's normal content spreads upward, both to the returned data and
                    // to this group's root row.
                    if (childGroupRowData.isHasNormal() && !(groupRowData.isHasNormal()))
                    {
                        groupRowData.setHasNormal(true);

                    }
                    if(childGroupRowData.isHasNormal() && !(groupRootRow.isNormalProperty()))
                    {
                        groupRootRow.setNormalProperty(true);
                    }
                    groupRows.addAll(childGroupRowData.getRows());
                }
                // 若属性和属性组都没有，则该MOType节点下不需要显示属性组
                if (groupRows.size() > 1)
                {
                    // Rows are collected by adding to the list returned by getRows().
                    groupRowData.getRows().addAll(groupRows);
                }
            }
        }
        return groupRowData;
    }

    @Override
    protected TreeTableCell getAttributeValueCell(AttributeType attribute,
            String valueColumnId, int keyRefType, String value)
    {
        // The super cell is kept unless keyRefType is 1 and the attribute is a choice.
        TreeTableCell attributeValueCell = super.getAttributeValueCell(
                attribute, valueColumnId, keyRefType, value);
        if ((1 == keyRefType) && (attribute.isChoice()))
        {
            String cellDirectory = GuiTool.getSchemaFileName(attribute);
            String typeName = attribute.getTypeName();
            ComboCellImpl combo = new ComboCellImpl(valueColumnId, cellDirectory,
                    typeName, value);
            // 空
            ComboItem item = new ComboItemImpl(" ", cellDirectory, "");
            combo.add(item);
            List<Object> comboObjs = attribute.getEnumeration();
            for (Object comboObj : comboObjs) // itemName和itemValue相等
            {
                // For example, typeName "Color" and value RED give the display text "RED" and the
                // item value "/Color/RED".
                String cellValue = "/" + typeName + "/" + comboObj.toString();
                item = new ComboItemImpl(comboObj.toString(), cellDirectory, cellValue);
                combo.add(item);
            }
            attributeValueCell = combo;
        }
        return attributeValueCell;
    }

    // 查找界面不需要属性的默认值，所以此函数需返回空字符串
    @Override
    protected String getCellValue(AttributeType attribute)
    {
        return "";
    }

    // 查找界面属性名中不显示*
    @Override
    protected ImageTextItem getKeyTextItem(AttributeType attribute,
            TreeTableRow attributeRow)
    {
        return new TextItemImpl("");
    }

}
