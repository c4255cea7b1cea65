/*
 * Builds the tree-table rows and cells used to preview an MOType's attributes against template
 * content. genAttributesRow is the entry point. It first emits rows for the MOType's own
 * attributes, keeping only those checked in the content list. It then emits rows for its attribute
 * groups through genAttriGroupRows, which recurses into child groups and appends color markers to
 * a caller-supplied buffer. Each attribute row comes from genAttriubteRow, which lets
 * getAttCellValue pick the value cell's kind from the keyRef type and the attribute's kind. Other
 * helpers build MOType root and plain rows, map a LightMO "difference" property to a color name,
 * and choose the operation-type string ("both", "delete" or "none") that genMOTypeRootRow reads.
 * No state is kept between calls: results go into returned lists or into lists and buffers the
 * caller passes in.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextCell;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableRow;
import com.huawei.vmf.qat.autogui.datadictionary.impl.CheckBoxCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageTextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.SuggestButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextEditableCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TreeTableRowImpl;
import com.huawei.vmf.qat.autogui.service.Content;
import com.huawei.vmf.qat.autogui.service.Element;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableNodeData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.List;

/**
 * GUI相关操作的静态方法。
 */
public class PreviewTool
{
    
    /**
     * 检查属性组是否存在。
     * 
     * @param attributeGroups
     *            属性组列表
     * @param contentList
     *            模板内容列表
     * @return Boolean
     */
    public static boolean checkAttributeGroup(
            List<AttributeTypeGroup> attributeGroups, List<Content> contentList)
    {
        // Returns true as soon as any group matches any content entry, and false when either list
        // is empty or nothing matches.
        boolean checked = false;
        for (AttributeTypeGroup ag : attributeGroups)
        {
            String gxpath = ag.getXPath();
            for (Content content : contentList)
            {
                String xpath = content.getXpath();
                // Matching is substring containment, not equality. Group "/A/G" matches content
                // "/A/G/x", so a group counts as present when any content lies under it, but it
                // also matches "/A/G2/x".
                if (-1 != xpath.indexOf(gxpath))
                {
                    checked = true;
                    return checked;
                }
            }
        }
        return checked;
    }
    
    /**
     * 生成treetable的属性行。
     * 
     * @param parentId
     *            String 属性父行的rowid
     * @param suffix
     *            String 前台数据后缀
     * @param motype
     *            MOType 组对象
     * @param contentList
     *            List 模版内容
     * @param color
     *            String 颜色
     * @param colorData
     *            StringBuffer 保存对象颜色数据
     * @return 返回生成的属性行
     */
    public static List<TreeTableRow> genAttributesRow(String parentId,
            String suffix, MOType motype, List<Content> contentList,
            String color, StringBuffer colorData)
    {
        // Rows come out in a fixed order: direct attribute rows first, then all attribute-group
        // rows.
        List<TreeTableRow> attributesRows = new ArrayList<TreeTableRow>();
        
        List<KeyRef> keyRefs = motype.getKeyRefs();
        // Computed once here and handed to genAttriGroupRows, which needs it to build the group
        // root rows.
        String schemaFileName = GuiTool.getSchemaFileName(motype);
        // 获取属性列表
        List<AttributeType> directAttributes = motype.getSelfConfList();
        if (!CommonUtil.isEmpty(directAttributes))
        {
            // The "direct" type makes genAttributesRows keep only attributes whose xpath is
            // checked in contentList.
            List<TreeTableRow> directAttriRows = genAttributesRows(parentId,
                    suffix, directAttributes, keyRefs, contentList, "direct");
            attributesRows.addAll(directAttriRows);
        }
        // 获取属性组
        List<AttributeTypeGroup> attributeGroups = motype.getAttributeTypeGroupList();
        if (!CommonUtil.isEmpty(attributeGroups))
        {
            // colorData is shared with the caller, and each non-root group found during the
            // recursion appends an entry to it.
            List<TreeTableRow> attributeGroupRows = genAttriGroupRows(parentId,
                    suffix, attributeGroups, keyRefs, contentList,
                    schemaFileName, color, colorData);
            attributesRows.addAll(attributeGroupRows);
        }
        return attributesRows;
    }
    
    /**
     * 生成treetable的属性行。
     * 
     * @param parentId
     *            String 属性父行的rowid
     * @param suffix
     *            String 前台数据后缀
     * @param attributes
     *            List 属性列表
     * @param keyRefs
     *            KeyRef 关联数据
     * @param contentList
     *            List 模版内容
     * @param type
     *            String 行字段的类型
     * @return 返回生成的属性行
     */
    public static List<TreeTableRow> genAttributesRows(String parentId,
            String suffix, List<AttributeType> attributes,
            List<KeyRef> keyRefs, List<Content> contentList, String type)
    {
        List<TreeTableRow> attributeRows = new ArrayList<TreeTableRow>();
        for (AttributeType attribute : attributes)
        {
            // With "direct", an attribute gets a row only when it is checked in the template; with
            // "group", every attribute gets one. Any other type string produces an empty list.
            // Input order is kept.
            if (type.equals("direct")
                    && TempletTool.isCheckSelected(attribute.getXPath(),
                            contentList))
            {
                TreeTableRow attributeRow = genAttriubteRow(parentId, suffix,
                        attribute, keyRefs, contentList);
                attributeRows.add(attributeRow);
            }
            else if (type.equals("group"))
            {
                TreeTableRow attributeRow = genAttriubteRow(parentId, suffix,
                        attribute, keyRefs, contentList);
                attributeRows.add(attributeRow);
            }
        }
        return attributeRows;
    }
    
    /**
     * 生成组节点行。
     * 
     * @param parentId
     *            String 父节点id
     * @param suffix
     *            String 后缀
     * @param attributeGroups
     *            List 属性组列表
     * @param keyRefs
     *            keyRef数据
     * @param contentList
     *            List 模版内容
     * @param schemaFileName
     *            String schemaFileName
     * @param color
     *            String 前台传的颜色类型
     * @param colorData
     *            StringBuffer 保存后续要用到的颜色字段
     * @return 返回生成的属性组节点行
     */
    public static List<TreeTableRow> genAttriGroupRows(String parentId,
            String suffix, List<AttributeTypeGroup> attributeGroups,
            List<KeyRef> keyRefs, List<Content> contentList,
            String schemaFileName, String color, StringBuffer colorData)
    {
        List<TreeTableRow> groupRows = new ArrayList<TreeTableRow>();
        
        // 如果组节点的属性和模板不匹配，则直接退出，不生成
        if (!checkAttributeGroup(attributeGroups, contentList))
        {
            return groupRows;
        }
        
        for (AttributeTypeGroup attributeGroup : attributeGroups)
        {
            // 生成属性组节点rowid
            String groupRowId = GUIUtil.genRowId(attributeGroup.getXPath(),
                    suffix);
            
            // For a normalized path of the form "/Root/Group", split yields "", "Root", "Group",
            // so element 1 is the first path step. The path must have at least one step after a
            // leading slash, or index 1 is out of bounds.
            String[] xpathInfoList = CommonUtil.normalize(
                    attributeGroup.getXPath()).split("/");
            String rootXpath = "/" + xpathInfoList[1];
            // The group root row id is built with suffix + "_0", so it differs from ids built with
            // the plain suffix for the same xpath.
            String rootXpathTmp = GUIUtil
                    .genRowId(rootXpath, suffix + "_" + 0);
            
            // 标志属性是否为根组属性。
            boolean isRootGroup = true;
            // A group counts as a root group only when parentId equals its first path step.
            // Otherwise a group root row is created under parentId and the group's attributes are
            // hung beneath that row.
            if (!parentId.equals(xpathInfoList[1]))
            {
                isRootGroup = false;
                // 生成属性组根组
                TreeTableRow groupRootRow = GuiTool.genGroupRootRow(parentId,
                        rootXpathTmp, attributeGroup, schemaFileName);
                // Each entry is rowId + "_P0" + color + "_P0". For example, row id "r1" with color
                // "green" appends "r1_P0green_P0". The buffer accumulates across all recursion
                // levels.
                colorData.append(groupRootRow.getRowId());
                colorData.append("_P0");
                colorData.append(color);
                colorData.append("_P0");
                groupRows.add(groupRootRow);
            }
            // 获取属性列表
            List<AttributeType> attributes = attributeGroup.getConfList();
            
            // 非根组的属性挂在属性组根行下，根组的属性挂在属性组节点行下
            if (!isRootGroup)
            {
                // Attributes of a non-root group attach to the group root row id, while those of a
                // root group attach to the group's own row id.
                List<TreeTableRow> attributesRows = genAttributesRows(
                        rootXpathTmp, suffix, attributes, keyRefs, contentList,
                        "group");
                groupRows.addAll(attributesRows);
            }
            else
            {
                List<TreeTableRow> attributesRows = genAttributesRows(
                        groupRowId, suffix, attributes, keyRefs, contentList,
                        "group");
                groupRows.addAll(attributesRows);
            }
            // 生成子属性组集合
            List<AttributeTypeGroup> childAttributeGroups = attributeGroup
                    .getAttributeTypeGroupList();
            if (!CommonUtil.isEmpty(childAttributeGroups))
            {
                // Child groups receive groupRowId as parentId, so in the nested call that row id
                // is what gets compared with the child's first path step.
                groupRows.addAll(genAttriGroupRows(groupRowId, suffix,
                        childAttributeGroups, keyRefs, contentList,
                        schemaFileName, color, colorData));
            }
        }
        return groupRows;
    }
    
    /**
     * 生产MOType根元组行。
     * 
     * @param parentId
     *            String 父节点
     * @param suffix
     *            String 前台数据后缀
     * @param motype
     *            MOType 组对象
     * @param motyesData
     *            motype的前台数据
     * @param type
     *            String type
     * @return 返回生成的MOType根元组行
     */
    public static TreeTableRow genMOTypeRootRow(String parentId, String suffix,
            MOType motype, List<TreeTableNodeData> motyesData, String type)
    {
        String xpath = motype.getXPath();
        
        // The same rowId is later stored in the node data, which ties the front-end node data to
        // this row.
        String rowId = GUIUtil.genRowId(motype.getXPath(), suffix);
        TreeTableRow motypeRootRow = new TreeTableRowImpl(parentId, rowId,
                xpath, "#EFEFEF");
        motypeRootRow.setType(TableRowType.MOTYPE);
        
        // 单元格存储信息
        String cellDirectory = GuiTool.getSchemaFileName(motype);
        String cellValue = GuiTool.getI18nKey(motype);
        
        // "both" adds add and delete-all icons, and "delete" adds a single delete icon. Any other
        // value, including "none", adds an empty text cell, so the row still has an operation
        // column ahead of property and value.
        if (type.equals("both"))
        {
            // 生成根元组的操作列（新增，删除。）
            ImageTextCell motypeCellOperation = new ImageTextCellImpl(
                    "operation");
            // The third argument is a script expression string that looks up the tooltip text, not
            // the resolved text itself.
            ImageTextItem operImageAdd = new ImageItemImpl("new",
                    Constants.IMAGE_INSERT,
                    "jse.getI18nValue(\"qat:public\",\"popupmenu.add_d\")");
            ImageTextItem operImageDeleteAll = new ImageItemImpl("delete",
                    Constants.IMAGE_CLEAR,
                    "jse.getI18nValue(\"qat:public\",\"popupmenu.deleteall_d\")");
            motypeCellOperation.add(operImageAdd);
            motypeCellOperation.add(operImageDeleteAll);
            motypeRootRow.add(motypeCellOperation);
        }
        else if (type.equals("delete"))
        {
            // 生成根元组的操作列（删除。）
            ImageTextCell motypeCellOperation = new ImageTextCellImpl(
                    "operation", "operation");
            ImageTextItem operImageDelete = new ImageItemImpl("delete",
                    Constants.IMAGE_DELETE,
                    "jse.getI18nValue(\"qat:public\",\"popupmenu.delete_d\")");
            motypeCellOperation.add(operImageDelete);
            motypeRootRow.add(motypeCellOperation);
        }
        else
        {
            // 无操作时生成空的操作列
            TreeTableCell motypeCellOperation = new TextCellImpl("operation");
            motypeRootRow.add(motypeCellOperation);
        }
        
        // 生成根元组的类型列（文本单元）
        ImageTextCell motypeCellProperty = new ImageTextCellImpl("property");
        ImageTextItem motypeImage = new ImageItemImpl(
                Constants.IMAGE_FOLDER_OPEN);
        // An HTML non-breaking space separates the folder icon from the label.
        ImageTextItem motypeTextBlank = new TextItemImpl("&nbsp;");
        ImageTextItem motypeText = new TextItemImpl(cellDirectory, cellValue);
        motypeCellProperty.add(motypeImage);
        motypeCellProperty.add(motypeTextBlank);
        motypeCellProperty.add(motypeText);
        // 生成根元组的值列（文本单元）
        TreeTableCell motypeCellValue = new TextCellImpl("value");
        // Cells are added in column order: operation (above), then property, then value.
        motypeRootRow.add(motypeCellProperty);
        motypeRootRow.add(motypeCellValue);
        // MOType的数据
        TreeTableNodeData motypeData = getMOTypeData(rowId, motype);
        motypeData.setRowObj(motypeRootRow.getRowScript());
        motyesData.add(motypeData);
        
        return motypeRootRow;
    }
    
    /**
     * 生成MOType行。
     * 
     * @param parentId
     *            String 父节点
     * @param suffix
     *            String 前台数据后缀
     * @param motype
     *            MOType 组对象
     * @param type
     *            String type
     * @return 返回生成的MOType行
     */
    public static TreeTableRow genMOTypeRow(String parentId, String suffix,
            MOType motype, String type)
    {
        // Unlike genMOTypeRootRow, this row has no operation column and produces no node data. Its
        // label key is the MOType name + "_d" instead of getI18nKey.
        String rowId = GUIUtil.genRowId(motype.getXPath(), suffix);
        
        // 单元格存储信息
        String cellDirectory = GuiTool.getSchemaFileName(motype);
        String cellValue = motype.getName() + "_d";
        
        // 生成根元组的基本行
        TreeTableRow motypeRow = new TreeTableRowImpl(parentId, rowId,
                motype.getXPath(), "#EFEFEF");
        motypeRow.setType(TableRowType.MOTYPE);
        // 生成根元组的类型列（文本单元）
        ImageTextCell motypeProperty = new ImageTextCellImpl("property");
        ImageTextItem motypeImage = new ImageItemImpl(
                Constants.IMAGE_FOLDER_OPEN);
        ImageTextItem motypeTextBlank = new TextItemImpl("&nbsp;");
        ImageTextItem motypeText = new TextItemImpl(cellDirectory, cellValue);
        motypeProperty.add(motypeImage);
        motypeProperty.add(motypeTextBlank);
        motypeProperty.add(motypeText);
        // 生成根元组的值列（文本单元）
        TreeTableCell motypeValue = new TextCellImpl("value");
        motypeRow.add(motypeProperty);
        motypeRow.add(motypeValue);
        
        return motypeRow;
    }
    
    /**
     * xml型根据后台传的不同标志，设置不同颜色。
     * 
     * @param mo
     *            mo对象
     * @return String 颜色对应的字符串
     */
    public static String getEditedColor(LightMO mo)
    {
        // Maps the "difference" property: "create" gives green, "modify" gives blue, "delete"
        // gives gray. A missing property or any other value gives an empty string.
        String color = "";
        // 属性中有difference字段，则有颜色显示
        String dif = mo.getPropertyValue("difference");
        if (null == dif)
        {
            return color;
        }
        if (dif.equals("create"))
        {
            color = "green";
        }
        else if (dif.equals("modify"))
        {
            color = "blue";
        }
        else if (dif.equals("delete"))
        {
            color = "gray";
        }
        return color;
    }
    
    /**
     * 获取TreeTable上的MOType属性。
     * 
     * @param rowId
     *            String rowId
     * @param motype
     *            MOType 组对象
     * @return TreeTableNodeData treetable节点对象
     */
    public static TreeTableNodeData getMOTypeData(String rowId, MOType motype)
    {
        // The constructor takes minOccurs before maxOccurs, the reverse of the order they are read
        // here.
        String xpath = motype.getXPath();
        int maxOccurs = motype.getMaxOccurs();
        int minOccurs = motype.getMinOccurs();
        return new TreeTableNodeData(rowId, xpath, minOccurs, maxOccurs);
    }
    
    /**
     * 根据xpath和elementList获取MOType行的类型。
     * 
     * @param parentId
     *            XPATH
     * @param elementList
     *            Element列表
     * @return String 行字段类型
     */
    public static String getTempletMOTypeRowType(String parentId,
            List<Element> elementList)
    {
        // This variant never returns "none": without an operation the row still gets a delete
        // icon.
        String type;
        // 根据elementList判断该MOType是否有操作列
        if (TempletTool.hasOperation(parentId, elementList))
        {
            type = "both";
        }
        else
        {
            type = "delete";
        }
        return type;
    }
    
    /**
     * 根据xpath和elementList获取MOType行的类型。
     * 
     * @param parentId
     *            XPATH
     * @param selectedRootInfos
     *            String 根元组的XPATH
     * @param elementList
     *            Element列表
     * @return String 行字段类型
     */
    public static String getTempletMOTypeRowType(String parentId,
            List<String> selectedRootInfos, List<Element> elementList)
    {
        // Returns "both" only when parentId is one of the selected root xpaths and the element
        // list grants an operation. Every other case gives "none", which genMOTypeRootRow renders
        // as an empty operation cell.
        String type;
        if (isMOTypeRootRow(parentId, selectedRootInfos))
        {
            // 根据elementList判断该MOType是否有操作列
            if (TempletTool.hasOperation(parentId, elementList))
            {
                type = "both";
            }
            else
            {
                type = "none";
            }
        }
        else
        {
            type = "none";
        }
        return type;
    }
    
    /**
     * 根据xpath，elementList和contentList来判断MOType行是否显示。
     * 
     * @param xpath
     *            节点的XPATH
     * @param elementList
     *            element列表
     * @param contentList
     *            模板内容
     * @return Boolean 是否显示行字段
     * @throws QatOperException
     */
    public static boolean isMOTypeRowShow(String xpath,
            List<Element> elementList, List<Content> contentList)
            throws QatOperException
    {
        // The checks short-circuit in order, so the later checks are skipped once one is true. Any
        // of the three TempletTool calls may throw QatOperException.
        return TempletTool.isElmentBasicType(xpath, elementList)
                || TempletTool.hasCheckBox(xpath, elementList)
                || TempletTool.isCheckSelected(xpath, contentList);
    }
    
    /**
     * 生成treetable的属性行。
     * 
     * @param parentId
     *            String 属性父行的rowid
     * @param suffix
     *            String 前台数据后缀
     * @param attribute
     *            AttributeType 属性对象
     * @param keyRefs
     *            List keyRef数据
     * @param contentList
     *            List 模板内容
     * @return 返回生成的属性行
     */
    private static TreeTableRow genAttriubteRow(String parentId, String suffix,
            AttributeType attribute, List<KeyRef> keyRefs,
            List<Content> contentList)
    {
        // The row id is built from the attribute xpath and suffix, so the same attribute under
        // different suffixes gets distinct rows.
        String rowId = GUIUtil.genRowId(attribute.getXPath(), suffix);
        TreeTableRow attributeRow = new TreeTableRowImpl(parentId, rowId,
                attribute.getXPath());
        attributeRow.setType(TableRowType.PROPERTY);
        // 单元格存储信息
        String cellDirectory = GuiTool.getSchemaFileName(attribute);
        String cellValue = GuiTool.getI18nKey(attribute);
        String value = TempletTool.getContentValue(attribute.getXPath(),
                contentList);
        // A value found in the template content becomes the row's cell value and disables the
        // cell.
        if (null != value)
        {
            attributeRow.setCellValue(value);
            attributeRow.setCellEnabled(false);
        }
        // 第一列，相同
        ImageTextCell attributeCellProperty = new ImageTextCellImpl("property");
        ImageTextItem attributeImage = new ImageItemImpl(Constants.IMAGE_FILE);
        ImageTextItem attributeTextBlank = new TextItemImpl("&nbsp;");
        ImageTextItem attributeText;
        // Key takes precedence over mandatory, so a key attribute that also disallows null is
        // typed PROPERTY_KEY. The label text is the same in every branch; only the row type
        // differs.
        if (attribute.isKey())
        {
            attributeText = new TextItemImpl(cellDirectory, cellValue);
            attributeRow.setType(TableRowType.PROPERTY_KEY);
        }
        else if (!attribute.isAllowNull())
        {
            attributeText = new TextItemImpl(cellDirectory, cellValue);
            attributeRow.setType(TableRowType.PROPERTY_MANDATORY);
        }
        else
        {
            attributeText = new TextItemImpl(cellDirectory, cellValue);
        }
        
        attributeCellProperty.add(attributeImage);
        attributeCellProperty.add(attributeTextBlank);
        attributeCellProperty.add(attributeText);
        
        // Value fallback order is template content, then the schema default, then "". For example,
        // no content and no default gives an empty cell.
        if (null == value)
        {
            value = attribute.getDefaultValue();
            if (null == value)
            {
                value = "";
            }
        }
        // 第二列
        int keyRefType = GuiTool.getKeyRefType(attribute, keyRefs);
        TreeTableCell attributeCellValue = getAttCellValue(attribute,
                keyRefType, value);
        attributeRow.add(attributeCellProperty);
        attributeRow.add(attributeCellValue);
        
        return attributeRow;
    }
    
    /**
     * 根据attributeType类型生成单元格。
     * 
     * @param attribute
     *            AttributeType 属性对象
     * @param keyRefType
     *            关联属性类型
     * @param value
     *            String 节点值
     * @return TreeTableCell
     */
    private static TreeTableCell getAttCellValue(AttributeType attribute,
            int keyRefType, String value)
    {
        TreeTableCell attributeCellValue = null;
        // keyRefType 1 gives a suggest cell with click and filter handlers, and 2 gives a text
        // button cell. Any other value falls through to the attribute's own kind.
        if (1 == keyRefType)
        {
            attributeCellValue = new SuggestButtonCellImpl("value", value,
                    "doKeyRefClick", "doKeyRefFilter");
        }
        else if (2 == keyRefType)
        {
            attributeCellValue = new TextButtonCellImpl("value",
                    attribute.isChoice(), "doKeyRefClick", value);
        }
        else
        {
            // Choice is tested before boolean, so an attribute that is both gets a combo cell.
            // Boolean cells are created disabled.
            if (attribute.isChoice())
            {
                attributeCellValue = GuiTool.genComboCell("value", attribute,
                        value);
            }
            else if (attribute.isBoolean())
            {
                attributeCellValue = new CheckBoxCellImpl("value", value);
                attributeCellValue.setEnabled(false);
            }
            else if (attribute.isOneInputPassword())
            {
                attributeCellValue = new TextEditableCellImpl("value", value);
            }
            else if (attribute.isPassword())
            {
                attributeCellValue = new TextEditableCellImpl("value", value);
            }
            else
            {
                attributeCellValue = new TextEditableCellImpl("value", value);
            }
        }
        // Plain attributes that match none of the special branches get an editable text cell.
        if (null != attributeCellValue)
        {
            // Every cell is tagged with the attribute's type name and schema directory, whatever
            // its kind.
            attributeCellValue.setTypeName(attribute.getTypeName());
            attributeCellValue.setDirectory(GUIUtil.getSchemaFileName(attribute));
        }
        return attributeCellValue;
    }
    
    /**
     * 判断节点是否为根元组。
     * 
     * @param xpath
     *            根元组的XPATH
     * @param selectedRootInfos
     *            String XPATH list
     * @return Boolean
     */
    private static boolean isMOTypeRootRow(String xpath,
            List<String> selectedRootInfos)
    {
        // Uses an exact string match with a linear scan; an empty list gives false.
        for (String selectedRootInfo : selectedRootInfos)
        {
            if (xpath.equals(selectedRootInfo))
            {
                return true;
            }
        }
        return false;
    }
}
