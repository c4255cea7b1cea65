/*
 * Builds the rows of a tree table for filling in a deployment template, from an MOType schema
 * model and a list of saved content entries. genAttributesRow and genRootAttr are the entry
 * points: attributes pass through genAttributesRows and genAttriubteRow, and groups pass through
 * genAttriGroupRows, which recurses into child groups. genAttriubteRow builds each row from the
 * content list's selected, value and hide state and asks getAttCellValue for the editing widget.
 * The remaining public methods decide whether an MOType row is shown and which operation type it
 * gets. Every method is static and the class keeps no state, so calls can come in any order.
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
import com.huawei.vmf.qat.autogui.datadictionary.impl.DateTimeChooserCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.IPAddressCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageTextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.PasswordButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.SuggestButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextEditableCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TreeTableRowImpl;
import com.huawei.vmf.qat.autogui.service.Content;
import com.huawei.vmf.qat.autogui.service.Element;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 填写部署单TreeTable时的工具类
 * 
 */
public class DeployTempletTool
{
    /**
     * 生成属性行及属性组行
     * 
     * @param parentId parentId
     * @param suffix suffix
     * @param motype motype
     * @param contentList contentList
     * @param mappingXpathInfo mappingXpathInfo
     * @param isDiaplayMantory isDiaplayMantory
     * @param isRoot
     *            isRoot
     * @return List
     */
    public static List<TreeTableRow> genAttributesRow(String parentId, String suffix, MOType motype,
        List<Content> contentList, Map<String, String> mappingXpathInfo, boolean isDiaplayMantory, boolean isRoot)
    {
        // Rows come out in a fixed order: all direct attribute rows first, then the group rows
        // with their nested children. Callers that render the list in order depend on this.
        List<TreeTableRow> attributesRows = new ArrayList<TreeTableRow>();
        List<KeyRef> keyRefs = motype.getKeyRefs();

        // The schema file name is read once here and only the group branch uses it, where it
        // labels each group root row.
        String schemaFileName = GuiTool.getSchemaFileName(motype);
        // 当前节点下所有直接属性行
        List<AttributeType> directAttributes = motype.getSelfConfList();
        if (!CommonUtil.isEmpty(directAttributes))
        {
            // "direct" keeps only key, mandatory or already-selected attributes, so optional
            // attributes that were never chosen get no row.
            List<TreeTableRow> directAttriRows = genAttributesRows(parentId,
                suffix,
                directAttributes,
                keyRefs,
                contentList,
                mappingXpathInfo,
                "direct",
                isDiaplayMantory);
            attributesRows.addAll(directAttriRows);
        }

        // 当前节点下所有属性组行
        List<AttributeTypeGroup> attributeGroups = motype.getAttributeTypeGroupList();
        if (!CommonUtil.isEmpty(attributeGroups))
        {
            List<TreeTableRow> attributeGroupRows = genAttriGroupRows(parentId,
                suffix,
                attributeGroups,
                keyRefs,
                contentList,
                schemaFileName,
                isDiaplayMantory,
                isRoot);
            attributesRows.addAll(attributeGroupRows);
        }

        return attributesRows;
    }

    /**
     * 生成属性行："direct"时只取key、必选或已选中的属性，"group"时取全部属性
     */
    public static List<TreeTableRow> genAttributesRows(String parentId, String suffix,
        List<AttributeType> attributes, List<KeyRef> keyRefs, List<Content> contentList,
        Map<String, String> mappingXpathInfo, String type, boolean isDiaplayMantory)
    {
        // Any type other than "direct" or "group" matches neither branch, so the result is an
        // empty list.
        List<TreeTableRow> attributeRows = new ArrayList<TreeTableRow>();

        for (AttributeType attribute : attributes)
        {
            if (type.equals("direct"))
            {
                // The checks run left to right and stop at the first true one, so the content list
                // is searched only for optional, non-key attributes.
                if (attribute.isKey() || attribute.isMandatory()
                    || TempletTool.isCheckSelected(attribute.getXPath(), contentList))
                {
                    TreeTableRow attributeRow = genAttriubteRow(parentId,
                        suffix,
                        attribute,
                        keyRefs,
                        contentList,
                        mappingXpathInfo,
                        isDiaplayMantory);

                    // genAttriubteRow returns null for an optional attribute whose content is
                    // marked "false". Such rows are dropped here rather than added as empty rows.
                    if (null != attributeRow)
                    {
                        attributeRows.add(attributeRow);
                    }
                }
            }
            else if (type.equals("group"))
            {
                // Group members are all rendered without the direct filter, because
                // genAttriGroupRows has already reduced unselected groups to their key and
                // non-nullable attributes. No mapping info is passed in this branch.
                TreeTableRow attributeRow = genAttriubteRow(parentId,
                    suffix,
                    attribute,
                    keyRefs,
                    contentList,
                    null,
                    isDiaplayMantory);
                if (null != attributeRow)
                {
                    attributeRows.add(attributeRow);
                }
            }

        }// end for

        return attributeRows;
    }

    /**
     * 生成属性组行
     * 
     * @param parentId parentId
     * @param suffix suffix
     * @param attributeGroups attributeGroups
     * @param keyRefs keyRefs
     * @param contentList contentList
     * @param schemaFileName schemaFileName
     * @param isDiaplayMantory isDiaplayMantory
     * @param isRoot
     *            isRoot
     * @return List
     */
    public static List<TreeTableRow> genAttriGroupRows(String parentId, String suffix,
        List<AttributeTypeGroup> attributeGroups, List<KeyRef> keyRefs, List<Content> contentList,
        String schemaFileName, boolean isDiaplayMantory, boolean isRoot)
    {
        List<TreeTableRow> groupRows = new ArrayList<TreeTableRow>();

        // The parent xpath is rebuilt from the row id: text after the first "@xp_la@" is dropped
        // and every "_0" becomes "/". For example, "_0a_0b@xp_la@x" becomes "/a/b".
        String parentXpath = parentId.split("@xp_la@")[0].replaceAll("_0", "/");
        String xpath = "";

        for (AttributeTypeGroup attributeGroup : attributeGroups)
        {
            // Each group xpath must contain a "/". The parent part is everything before the last
            // slash, so "/a/b/g" gives "/a/b" and matches the example above.
            xpath = attributeGroup.getXPath();

            // 这里只取当前层次的属性组
            if (!parentXpath.equals(xpath.substring(0, xpath.lastIndexOf("/"))))
            {
                continue;
            }

            String groupRowId = GUIUtil.genRowId(attributeGroup.getXPath(), suffix);
            // 1. 生成根属性组
            // 2. 生成当前组下所有属性行
            List<AttributeType> attributes = attributeGroup.getConfList();
            if (CommonUtil.isEmpty(attributes))
            {
                continue;
            }

            // contentList must not be null here, because isSelcetedNode iterates it directly. A
            // group counts as selected if any of its attributes has content marked "true".
            boolean isSelcetedNode = isSelcetedNode(attributes, contentList);
            // 若这个节点没有选过，则将其属性中的key带出，其它的属性如果非必须则隐掉。
            if (!isSelcetedNode)
            {
                // filterKeyAttribute removes entries from the list it is given, in place, leaving
                // only key or non-nullable attributes. The emptiness check that follows therefore
                // sees the filtered list.
                filterKeyAttribute(attributes);

                // 如果根节点上没有mantory或key的属性，而且当前节点没有选择，则隐掉当前节点。
                if (CommonUtil.isEmpty(attributes))
                {
                    continue;
                }
            }

            // The own-group filter runs after the selection filter, so an unselected group is
            // hidden only when it has no key or mandatory attribute at all.
            attributes = GuiTool.getOwnGroupAttributes(xpath, attributes);
            // In root mode, group attributes are listed under the group row id, but no group root
            // row is added and no child groups are visited.
            if (isRoot)
            {
                List<TreeTableRow> attributesRows = genAttributesRows(groupRowId,
                    suffix,
                    attributes,
                    keyRefs,
                    contentList,
                    null,
                    "group",
                    isDiaplayMantory);
                groupRows.addAll(attributesRows);
            }
            else
            {
                // In non-root mode the group root row is added before its attribute rows, so the
                // group header comes before its members in the result.
                TreeTableRow groupRootRow = GuiTool.genGroupRootRow(parentId,
                    groupRowId,
                    attributeGroup,
                    schemaFileName);
                groupRows.add(groupRootRow);
                List<TreeTableRow> attributesRows = genAttributesRows(groupRowId,
                    suffix,
                    attributes,
                    keyRefs,
                    contentList,
                    null,
                    "group",
                    isDiaplayMantory);
                groupRows.addAll(attributesRows);
                // 3. 在当前层次上找属性组,若有则进行1
                List<AttributeTypeGroup> childAttributeGroups = attributeGroup.getAttributeTypeGroupList();
                // getAttributeTypeGroupList must return a non-null list, since size() is called on
                // it directly. The recursion passes groupRowId as the parent, and the next level
                // rebuilds its parent xpath from that id.
                if (childAttributeGroups.size() > 0)
                {
                    groupRows.addAll(genAttriGroupRows(groupRowId,
                        suffix,
                        childAttributeGroups,
                        keyRefs,
                        contentList,
                        schemaFileName,
                        isDiaplayMantory,
                        isRoot));
                }

            }// end else
        }// end for

        return groupRows;
    }

    /**
     * Unlike genAttributesRow, this reads getConfList rather than getSelfConfList and produces
     * only "direct"-filtered attribute rows, with no group rows.
     */
    public static List<TreeTableRow> genRootAttr(String parentId, String suffix, MOType motype,
        List<Content> contentList, Map<String, String> mappingXpathInfo, boolean isDiaplayMantory, boolean isRoot)
    {
        List<TreeTableRow> attributesRows = new ArrayList<TreeTableRow>();
        List<KeyRef> keyRefs = motype.getKeyRefs();

        List<AttributeType> attributes = motype.getConfList();
        if (!CommonUtil.isEmpty(attributes))
        {
            List<TreeTableRow> directAttriRows = genAttributesRows(parentId,
                suffix,
                attributes,
                keyRefs,
                contentList,
                mappingXpathInfo,
                "direct",
                isDiaplayMantory);
            attributesRows.addAll(directAttriRows);
        }

        return attributesRows;
    }

    /**
     * @param moType moType
     * @param elementList elementList
     * @param contentList contentList
     * @return boolean
     */
    public static boolean isMOTypeRowShow(MOType moType, List<Element> elementList, List<Content> contentList)
    {
        String xpath = moType.getXPath();

        // The row is shown if any test holds: a basic-type element, a checkbox element, any
        // selected configuration attribute, or any key or mandatory attribute. Evaluation stops at
        // the first true test.
        return TempletTool.isElmentBasicType(xpath, elementList) || TempletTool.hasCheckBox(xpath, elementList)
            || isCheckSelected(moType, contentList) || hasKeyOrMantory(moType);
    }

    /**
     * @param xpath xpath
     * @param elementList elementList
     * @param contentList contentList
     * @return boolean
     */
    public static boolean isMOTypeRowShow(String xpath, List<Element> elementList, List<Content> contentList)
        throws QatOperException
    {
        // Same test as the MOType overload, minus the key/mandatory check, and selection is read
        // for the xpath itself rather than for each attribute.
        return TempletTool.isElmentBasicType(xpath, elementList) || TempletTool.hasCheckBox(xpath, elementList)
            || TempletTool.isCheckSelected(xpath, contentList);
    }

    /**
     * Keeps an attribute if it is a key or disallows null. Removal goes through the iterator so
     * the loop does not hit a ConcurrentModificationException.
     */
    private static void filterKeyAttribute(List<AttributeType> attributes)
    {
        AttributeType attr = null;
        Iterator<AttributeType> confAttrIter = attributes.iterator();
        while (confAttrIter.hasNext())
        {
            attr = confAttrIter.next();
            if (!attr.isKey() && attr.isAllowNull())
            {
                confAttrIter.remove();
            }
        }
    }

    /**
     * 生成实体属性行
     * 
     * @param parentId parentId
     * @param suffix suffix
     * @param attribute attribute
     * @param keyRefs keyRefs
     * @param contentList contentList
     * @param mappingXpathInfo mappingXpathInfo
     * @param isDiaplayMantory isDiaplayMantory
     * @return TreeTableRow
     */
    private static TreeTableRow genAttriubteRow(String parentId, String suffix, AttributeType attribute,
        List<KeyRef> keyRefs, List<Content> contentList, Map<String, String> mappingXpathInfo,
        boolean isDiaplayMantory)
    {
        // The row starts as PROPERTY. The key and mandatory branches further down overwrite this
        // type.
        String rowId = GUIUtil.genRowId(attribute.getXPath(), suffix);
        TreeTableRow attributeRow = new TreeTableRowImpl(parentId, rowId, attribute.getXPath());
        attributeRow.setType(TableRowType.PROPERTY);

        String cellDirectory = GuiTool.getSchemaFileName(attribute);
        String cellValue = GuiTool.getI18nKey(attribute);

        String value = null;
        // An attribute counts as optional only when it is not a key and allows null; a key that
        // allows null still takes the key path. For an optional attribute, a selected state of
        // "false" suppresses the row entirely, while null or any other value keeps it.
        if (!attribute.isKey() && attribute.isAllowNull())
        {
            String isSelected = TempletTool.getContentSelected(attribute.getXPath(), contentList);
            if ("false".equals(isSelected))
            {
                return null;
            }
            else
            {
                value = TempletTool.getContentValue(attribute.getXPath(), contentList);
            }
        }
        else
        {
            // Key and mandatory attributes use getKeyValue, which falls back to the schema default
            // only when the content list is empty.
            value = getKeyValue(attribute, contentList);
        }

        // The row's cell value is set only from content or getKeyValue. The default-or-empty
        // fallback applied later by getValue reaches the widget but not this row value.
        if (null != value)
        {
            attributeRow.setCellValue(value);
        }

        // 取hide字段，若为true,该行则不展示给用户
        boolean isHide = TempletTool.getContentHide(attribute.getXPath(), contentList);
        attributeRow.setHide(isHide);

        TreeTableCell attributeCellOperation = new TextCellImpl("operation");

        ImageTextCell attributeCellProperty = new ImageTextCellImpl("property");

        ImageTextItem attributeImage = new ImageItemImpl(Constants.IMAGE_FILE);
        ImageTextItem attributeTextBlank = new TextItemImpl("&nbsp;");

        ImageTextItem attributeText;

        ImageTextItem keyText;
        if (attribute.isKey())
        {
            attributeText = new TextItemImpl(cellDirectory, cellValue);
            // The red asterisk marker appears only when isDiaplayMantory is true; otherwise the
            // slot holds an empty text item, so the property cell always has four items.
            keyText = (isDiaplayMantory) ? new TextItemImpl("<font color=red>*</font>") : new TextItemImpl("");
            attributeRow.setType(TableRowType.PROPERTY_KEY);
        }
        else if (!attribute.isAllowNull())
        {
            attributeText = new TextItemImpl(cellDirectory, cellValue);
            keyText = (isDiaplayMantory) ? new TextItemImpl("<font color=red>*</font>") : new TextItemImpl("");
            attributeRow.setType(TableRowType.PROPERTY_MANDATORY);
        }
        else
        {
            attributeText = new TextItemImpl(cellDirectory, cellValue);
            keyText = new TextItemImpl("");
        }

        // The property cell's items are added in a fixed order: image, spacer, label, then marker.
        attributeCellProperty.add(attributeImage);
        attributeCellProperty.add(attributeTextBlank);
        attributeCellProperty.add(attributeText);
        attributeCellProperty.add(keyText);

        // From here on, value is never null: a missing value becomes the attribute default, or ""
        // if there is no default.
        value = getValue(attribute, value);

        // 生成attribute行中Value对象
        int keyRefType = GuiTool.getKeyRefType(attribute, keyRefs);
        TreeTableCell attributeCellValue = getAttCellValue(attribute, keyRefType, value);

        // Cells are added in column order: operation, property, value.
        attributeRow.add(attributeCellOperation);
        attributeRow.add(attributeCellProperty);
        attributeRow.add(attributeCellValue);

        return attributeRow;
    }

    /**
     * 生成Value的值
     * 
     * @return TreeTableCell
     */
    private static TreeTableCell getAttCellValue(AttributeType attribute, int keyRefType, String value)
    {
        TreeTableCell attributeCellValue;

        // A key reference type of 1 or 2 takes precedence over every attribute type test. For
        // example, a choice attribute with keyRefType 2 gets a text button cell, not a combo box.
        if (1 == keyRefType)
        {
            attributeCellValue = new SuggestButtonCellImpl("value", value, "doKeyRefClick", "doKeyRefFilter");
        }
        else if (2 == keyRefType)
        {
            attributeCellValue = new TextButtonCellImpl("value", attribute.isChoice(), "doKeyRefClick", value);
        }
        else
        {
            // Among the other attributes, the type tests are checked in order and the first match
            // wins: choice, boolean, IP address, time, date, date-time, one-input password,
            // password, then plain editable text. An attribute that is both choice and boolean
            // gets a combo.
            if (attribute.isChoice())
            {
                attributeCellValue = GuiTool.genComboCell("value", attribute, value);
            }
            else
            {
                if (attribute.isBoolean())
                {
                    attributeCellValue = new CheckBoxCellImpl("value", value, true);
                }
                else if (GuiTool.isIPAddress(attribute))
                {
                    attributeCellValue = new IPAddressCellImpl("value", value, GuiTool.getIPStyle(attribute));
                }
                else if (attribute.isTime())
                {
                    // The third constructor argument selects the chooser mode: 2 for time, 1 for
                    // date and 0 for date-time, matching the three branches here.
                    attributeCellValue = new DateTimeChooserCellImpl("value", value, 2);
                    ((DateTimeChooserCellImpl) attributeCellValue).setSupportLocalize(GUIUtil.supportLocalize(attribute.getXPath()));
                }
                else if (attribute.isDate())
                {
                    attributeCellValue = new DateTimeChooserCellImpl("value", value, 1);
                    ((DateTimeChooserCellImpl) attributeCellValue).setSupportLocalize(GUIUtil.supportLocalize(attribute.getXPath()));
                }
                else if (attribute.isDateTime())
                {
                    attributeCellValue = new DateTimeChooserCellImpl("value", value, 0);
                    ((DateTimeChooserCellImpl) attributeCellValue).setSupportLocalize(GUIUtil.supportLocalize(attribute.getXPath()));
                }
                else if (attribute.isOneInputPassword())
                {
                    // Both password cells start with an empty string rather than the stored value,
                    // and they differ only in the click handler they name.
                    attributeCellValue = new PasswordButtonCellImpl("value", "", "doKeyPasswordClick");
                }
                else if (attribute.isPassword())
                {
                    attributeCellValue = new PasswordButtonCellImpl("value", "", "doPasswordClick");
                }
                else
                {
                    attributeCellValue = new TextEditableCellImpl("value", value);
                }
            }
        }

        // The type name and directory are set after the switch, so every cell kind, including the
        // key reference cells, carries them.
        attributeCellValue.setTypeName(attribute.getTypeName());
        attributeCellValue.setDirectory(GUIUtil.getSchemaFileName(attribute));

        return attributeCellValue;
    }

    private static String getKeyValue(AttributeType attribute, List<Content> contentList)
    {
        String value = null;
        // When the content list is empty, the value is the schema default. Otherwise the content
        // value is used as is, and it may be null, in which case getValue applies the default
        // later.
        if (CommonUtil.isEmpty(contentList))
        {
            value = attribute.getDefaultValue();
        }
        else
        {
            value = TempletTool.getContentValue(attribute.getXPath(), contentList);
        }

        return value;
    }

    private static String getValue(AttributeType attribute, String value)
    {
        // Only null is replaced; an empty string is returned unchanged. For example, null with
        // default "10" gives "10", and null with no default gives "".
        if (null == value)
        {
            value = attribute.getDefaultValue();
            if (null == value)
            {
                value = "";
            }
        }
        return value;
    }

    private static boolean hasKeyOrMantory(MOType moType)
    {
        // Returns on the first key or non-nullable attribute. An empty configuration list gives
        // false.
        List<AttributeType> attrList = moType.getConfList();
        Iterator<AttributeType> attrIter = attrList.iterator();
        AttributeType attr = null;
        while (attrIter.hasNext())
        {
            attr = attrIter.next();
            if (attr.isKey() || !attr.isAllowNull())
            {
                return true;
            }
        }

        return false;
    }

    private static boolean isCheckSelected(MOType moType, List<Content> contentList)
    {
        List<AttributeType> attrList = moType.getConfList();

        Content content = null;
        for (AttributeType attrType : attrList)
        {
            // Attributes with no matching content entry are skipped, and the first attribute whose
            // content is selected ends the search with true.
            content = TempletTool.getContent(attrType.getXPath(), contentList);
            if (null != content)
            {
                // A content whose selected value is null counts as not selected; like
                // isSelcetedNode, this compares with the literal first.
                if ("true".equals(content.getSelected()))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 判断xpath是否为已选中的根行
     * 
     * @param xpath xpath
     * @param selectedRootInfos selectedRootInfos
     * @return boolean
     */
    private static boolean isMOTypeRootRow(String xpath, List<String> selectedRootInfos)
    {
        // This is an exact string match against each entry. An empty selectedRootInfos list always
        // gives false.
        for (String selectedRootInfo : selectedRootInfos)
        {
            if (xpath.equals(selectedRootInfo))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取模板MOType行的类型
     * 
     * @param parentId parentId
     * @param elementList elementList
     * @return String
     */
    public static String getTempletMOTypeRowType(String parentId, List<Element> elementList)
    {
        String type;
        // 该行若不能进行任何操作，则为删除行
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
     * 获取模板MOType行的类型，非选中的根行不能操作
     * @param parentId parentId
     * @param selectedRootInfos 根信息
     * @param elementList 元素列表
     * @return String
     */
    public static String getTempletMOTypeRowType(String parentId, List<String> selectedRootInfos,
        List<Element> elementList)
    {
        String type;
        // "both" requires both that the row is a selected root and that it has an operation. Every
        // other combination gives "none", including a selected root with no operation.
        if (isMOTypeRootRow(parentId, selectedRootInfos))
        {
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
     * 判断当前属性组中的属性有没有被选中的节点
     * 
     * @param attributes attributes
     * @param contentList contentList
     * @return boolean
     */
    private static boolean isSelcetedNode(List<AttributeType> attributes, List<Content> contentList)
    {
        String attrXpath = null;
        for (AttributeType attribute : attributes)
        {
            attrXpath = attribute.getXPath();

            // This checks each attribute against each content entry, so the cost grows with
            // attributes times entries. Xpaths must match exactly, and content with a null
            // selected value counts as not selected.
            for (Content content : contentList)
            {
                if (content.getXpath().equals(attrXpath))
                {
                    if ("true".equals(content.getSelected()))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
