/*
 * Builds the rows of a tree table that shows a managed-object type (MOType) for editing: root,
 * feature, MO type, attribute-group and attribute rows. Each row carries three cells: a check or
 * operation cell, a property cell with an icon, a spacer and localized label text, and a value
 * cell. The attribute entry points take the type's own attributes first and then its attribute
 * groups, recursing depth-first so that each group header row comes before its attributes and its
 * nested groups; parent row ids carry the tree shape through a flat list. Saved Content entries,
 * matched by xpath, decide which boxes start ticked and which values are prefilled, and Element
 * entries decide whether an MO type row gets a check box. All methods are static and hold no
 * state; the only argument written to is the node-data list filled by the second genMOTypeRootRow.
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
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextEditableCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TreeTableRowImpl;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.Content;
import com.huawei.vmf.qat.autogui.service.Element;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableNodeData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Template tool logic class
 */
public class TempletTool
{
    /**
     * gen attributes root rows
     */
    public static List<TreeTableRow> genAttributesRow(String parentId, MOType motype,
            List<Content> contentList, ColumnProvider columnProvider)
    {
        // Group header rows get this suffix in their row id, while attribute rows use an empty
        // suffix, so a group row and an attribute row with the same xpath still get different ids.
        String suffix = "_0";
        List<TreeTableRow> attributesRows = new ArrayList<TreeTableRow>();
        // The key references are handed down to every attribute row, where GuiTool.getKeyRefType
        // decides whether the value cell becomes a plain text cell.
        List<KeyRef> keyRefs = motype.getKeyRefs();

        // handle the attributes of DirectChildren
        String schemaFileName = GuiTool.getSchemaFileName(motype);
        List<AttributeType> directAttributes = motype.getSelfConfList();

        // When CommonUtil.isEmpty reports no direct attributes, no direct rows are added and only
        // group rows can appear.
        if (!CommonUtil.isEmpty(directAttributes))
        {
            // A null hide list means no attribute row is marked hidden; the rows hang directly
            // under the caller's parentId.
            List<TreeTableRow> directAttriRows = genAttributesRows(parentId,
                    directAttributes,
                    keyRefs,
                    contentList,
                    null);
            // Direct attribute rows go into the result before any group rows, so the list order is
            // the type's own attributes first, then its groups.
            attributesRows.addAll(directAttriRows);
        }

        // handle the attriGroups of DirectChildren
        List<AttributeTypeGroup> attributeGroups = motype.getAttributeTypeGroupList();
        if (!CommonUtil.isEmpty(attributeGroups))
        {
            // Group header rows are also attached to parentId; their own attributes and subgroups
            // attach to the group's row id inside genAttriGroupRows.
            List<TreeTableRow> attributeGroupRows = genAttriGroupRows(parentId,
                    suffix,
                    attributeGroups,
                    keyRefs,
                    contentList,
                    schemaFileName);
            attributesRows.addAll(attributeGroupRows);
        }
        return attributesRows;
    }

    /**
     * gen attributes children rows, marking those listed in hideAttributeLst as hidden
     */
    public static List<TreeTableRow> genAttributesRows(String parentId,
            List<AttributeType> attributes,
            List<KeyRef> keyRefs,
            List<Content> contentList,
            List<String> hideAttributeLst)
    {
        List<TreeTableRow> attributeRows = new ArrayList<TreeTableRow>();
        TreeTableRow attributeRow;

        // Both loops build the same rows; only this branch checks each attribute's xpath against
        // the hide list by exact string match through List.contains.
        if (hideAttributeLst != null)
        {
            for (AttributeType attribute : attributes)
            {
                attributeRow = genAttriubteRow(parentId, attribute, keyRefs, contentList);
                // For example, a hide list of ["/a/b"] and an attribute with xpath "/a/b" still
                // produce a row in the result, but that row is flagged hidden rather than left
                // out.
                if (hideAttributeLst.contains(attribute.getXPath()))
                {
                    attributeRow.setHide(true);
                }
                attributeRows.add(attributeRow);
            }
        }
        else
        {
            for (AttributeType attribute : attributes)
            {
                attributeRow = genAttriubteRow(parentId, attribute, keyRefs, contentList);
                attributeRows.add(attributeRow);
            }
        }

        return attributeRows;
    }

    /**
     * gen rows of attribute groups
     */
    public static List<TreeTableRow> genAttriGroupRows(String parentId,
            String suffix, List<AttributeTypeGroup> attributeGroups, List<KeyRef> keyRefs,
            List<Content> contentList, String schemaFileName)
    {
        // The rows of every group and nested group are collected into one flat list; parent row
        // ids, not list nesting, express the hierarchy.
        List<TreeTableRow> groupRows = new ArrayList<TreeTableRow>();

        for (AttributeTypeGroup attributeGroup : attributeGroups)
        {
            // add group root row
            List<AttributeType> attributes = attributeGroup.getConfList();
            // A group with no attributes is skipped as a whole, including all of its nested
            // groups, because the continue comes before the recursion.
            if (CommonUtil.isEmpty(attributes))
            {
                continue;
            }
            // This id becomes the parent id of the group's attribute rows and of its nested
            // groups' header rows.
            String groupRowId = GUIUtil.genRowId(attributeGroup.getXPath(), suffix);
            TreeTableRow groupRootRow = genGroupRootRow(parentId,
                    groupRowId,
                    attributeGroup,
                    contentList,
                    schemaFileName);
            // Order within a group is header row, then its attribute rows, then the rows of its
            // nested groups, depth-first.
            groupRows.add(groupRootRow);

            List<TreeTableRow> attributesRows = genAttributesRows(groupRowId,
                    attributes,
                    keyRefs,
                    contentList,
                    null);
            groupRows.addAll(attributesRows);

            List<AttributeTypeGroup> childAttributeGroups = attributeGroup.getAttributeTypeGroupList();
            if (!CommonUtil.isEmpty(childAttributeGroups))
            {
                // The recursion reuses the same suffix, key references and content; its depth is
                // bounded by how deeply the schema nests groups.
                List<TreeTableRow> childAttributeRows = genAttriGroupRows(groupRowId,
                        suffix,
                        childAttributeGroups,
                        keyRefs,
                        contentList,
                        schemaFileName);
                groupRows.addAll(childAttributeRows);
            }
        }

        return groupRows;
    }

    /**
     * add property row
     */
    public static TreeTableRow genBasicRootRow(String name)
    {
        // A null parent makes this a top-level row; the name serves as both row id and label key
        // base.
        TreeTableRow basicRootRow = new TreeTableRowImpl(null, name, name, "#EFEFEF");

        // The label is looked up in the "qat:public:" directory under the key name + "_d", for
        // example "basic" gives "basic_d".
        String cellDirectory = "qat:public:";
        String cellValue = name + "_d";

        // The basic root has a plain text cell in the check column, so it shows no check box.
        TreeTableCell rootCellChecked = new TextCellImpl("check");

        // Property cells throughout this class are built the same way: open-folder icon, a
        // non-breaking-space spacer, then the label text.
        ImageTextCell rootCellProperty = new ImageTextCellImpl("property");
        ImageTextItem rootImage = new ImageItemImpl(Constants.IMAGE_FOLDER_OPEN);
        ImageTextItem rootTextBlank = new TextItemImpl("&nbsp;");
        ImageTextItem rootText = new TextItemImpl(cellDirectory, cellValue);
        rootCellProperty.add(rootImage);
        rootCellProperty.add(rootTextBlank);
        rootCellProperty.add(rootText);

        TreeTableCell rootCellValue = new TextCellImpl("value");

        // Cells are added in the fixed column order check, property, value, which the other row
        // builders also follow.
        basicRootRow.add(rootCellChecked);
        basicRootRow.add(rootCellProperty);
        basicRootRow.add(rootCellValue);
        return basicRootRow;
    }

    /**
     * Works like genAttributesRow, but direct attributes honour hideAttributeLst, and groups go
     * through genCustomAttriGroupRows. That method keeps only groups directly under parentId and
     * omits group header rows when rootXpath equals the type's own xpath. rootXpath must be
     * non-null whenever the type has groups, because equals is called on it.
     */
    public static List<TreeTableRow> genCustomAttributesRow(String parentId, MOType motype,
            List<Content> contentList, String rootXpath, List<String> hideAttributeLst)
    {
        String suffix = "_0";
        List<TreeTableRow> attributesRows = new ArrayList<TreeTableRow>();
        List<KeyRef> keyRefs = motype.getKeyRefs();

        // handle the attributes of DirectChildren
        String schemaFileName = GuiTool.getSchemaFileName(motype);
        List<AttributeType> directAttributes = motype.getSelfConfList();

        if (!CommonUtil.isEmpty(directAttributes))
        {
            List<TreeTableRow> directAttriRows = genAttributesRows(parentId,
                    directAttributes,
                    keyRefs,
                    contentList,
                    hideAttributeLst);
            attributesRows.addAll(directAttriRows);
        }

        // handle the attriGroups of DirectChildren
        List<AttributeTypeGroup> attributeGroups = motype.getAttributeTypeGroupList();
        if (!CommonUtil.isEmpty(attributeGroups))
        {
            // The final argument is true only when the type being shown is the root type; in that
            // case genCustomAttriGroupRows emits attribute rows but no group header rows or nested
            // groups.
            List<TreeTableRow> attributeGroupRows = genCustomAttriGroupRows(parentId,
                    suffix,
                    attributeGroups,
                    keyRefs,
                    contentList,
                    schemaFileName,
                    rootXpath,
                    rootXpath.equals(motype.getXPath()));
            attributesRows.addAll(attributeGroupRows);
        }
        return attributesRows;
    }

    /**
     * Filters the given groups to those whose parent xpath matches the xpath derived from
     * parentId, then emits their rows. When isRoot is true, only attribute rows are produced;
     * otherwise each group also gets its header row and its nested groups, which use the
     * unfiltered genAttriGroupRows.
     */
    public static List<TreeTableRow> genCustomAttriGroupRows(String parentId, String suffix,
            List<AttributeTypeGroup> attributeGroups, List<KeyRef> keyRefs,
            List<Content> contentList, String schemaFileName, String rootXpath, boolean isRoot)
    {
        List<TreeTableRow> groupRows = new ArrayList<TreeTableRow>();
        // Derives an xpath from the row id: take the text before "@xp_la@" (the whole id if
        // absent), then turn every "_0" into "/". For example, "x_0y@xp_la@z" gives "x_0y", then
        // "x/y".
        String parentXpath = parentId.split("@xp_la@")[0].replaceAll("_0", "/");
        String xpath = "";

        for (AttributeTypeGroup attributeGroup : attributeGroups)
        {
            // add group root row
            xpath = attributeGroup.getXPath();
            // A group is kept only if its xpath minus the last segment equals parentXpath, for
            // example "x/y/g" becomes "x/y" and matches. Group xpaths must contain "/", or
            // substring(0, -1) throws StringIndexOutOfBoundsException.
            if (!parentXpath.equals(xpath.substring(0,
                    xpath.lastIndexOf("/"))))
            {
                continue;
            }
            String groupRowId = GUIUtil.genRowId(attributeGroup.getXPath(), suffix);
            List<AttributeType> attributes = attributeGroup.getConfList();
            if (CommonUtil.isEmpty(attributes))
            {
                continue;
            }

            // At the root level no header row is added, yet the attribute rows below still use
            // groupRowId as their parent id.
            if (!isRoot)
            {
                TreeTableRow groupRootRow = genGroupRootRow(parentId,
                        groupRowId,
                        attributeGroup,
                        contentList,
                        schemaFileName);
                groupRows.add(groupRootRow);
            }

            // Unlike genAttriGroupRows, the attributes are narrowed through
            // GuiTool.getOwnGroupAttributes keyed by the group's xpath before rows are built.
            attributes = GuiTool.getOwnGroupAttributes(xpath, attributes);
            List<TreeTableRow> attributesRows = genAttributesRows(groupRowId,
                    attributes,
                    keyRefs,
                    contentList,
                    null);
            groupRows.addAll(attributesRows);

            if (!isRoot)
            {
                List<AttributeTypeGroup> childAttributeGroups = attributeGroup.getAttributeTypeGroupList();
                // size() is called directly, so the group list must be non-null here; nested
                // groups are expanded with genAttriGroupRows, which neither filters by parent nor
                // narrows attributes.
                if (childAttributeGroups.size() > 0)
                {

                    List<TreeTableRow> childAttributeRows = genAttriGroupRows(groupRowId,
                            suffix,
                            childAttributeGroups,
                            keyRefs,
                            contentList,
                            schemaFileName);
                    groupRows.addAll(childAttributeRows);
                }
            }
        }

        return groupRows;
    }

    /**
     * feature rows generation
     */
    public static TreeTableRow genFeatureRow(String feature, List<Content> contentList,
            String type, MOType motype)
    {
        // Feature rows are top-level (null parent) and use the feature name as both id and label
        // key base.
        TreeTableRow rootRow = new TreeTableRowImpl(null, feature, feature, "#EFEFEF", true);

        // Unlike the basic root row, the label directory comes from the MO type's schema file
        // name, and the key is feature + "_d".
        String cellDirectory = GuiTool.getSchemaFileName(motype);
        String cellValue = feature + "_d";

        TreeTableCell rootCellCheck;
        // Only type "manage" gets a check box, ticked when the saved Content for the feature name
        // is selected. Any other type gets a text cell with id "operation" in place of "check".
        // type must be non-null.
        if (type.equals("manage"))
        {
            if (isCheckSelected(feature, contentList))
            {
                rootCellCheck = new CheckBoxCellImpl("check", "true");
            }
            else
            {
                rootCellCheck = new CheckBoxCellImpl("check");
            }
        }
        else
        {
            rootCellCheck = new TextCellImpl("operation");
        }

        ImageTextCell rootCellProperty = new ImageTextCellImpl("property");
        ImageTextItem rootImage = new ImageItemImpl(Constants.IMAGE_FOLDER_OPEN);
        ImageTextItem rootTextBlank = new TextItemImpl("&nbsp;");
        ImageTextItem rootText = new TextItemImpl(cellDirectory, cellValue);
        rootCellProperty.add(rootImage);
        rootCellProperty.add(rootTextBlank);
        rootCellProperty.add(rootText);

        TreeTableCell rootCellValue = new TextCellImpl("value");

        rootRow.add(rootCellCheck);
        rootRow.add(rootCellProperty);
        rootRow.add(rootCellValue);
        return rootRow;
    }

    /**
     * get one group root row
     */
    public static TreeTableRow genGroupRootRow(String parentRowID, String rowId,
            AttributeTypeGroup attributeGroup, List<Content> contentList, String schemaFileName)
    {
        // The label key is the group xpath plus "_d", looked up in the given schema file
        // directory.
        String cellValue = attributeGroup.getXPath() + "_d";

        TreeTableRow groupRootRow = new TreeTableRowImpl(parentRowID,
                rowId,
                attributeGroup.getXPath(),
                "#EFEFEF",
                true);
        // Marks the row as a group header so it can be told apart from MOTYPE and property rows.
        groupRootRow.setType(TableRowType.GROUP);

        TreeTableCell rootCellCheck;
        // The box first reflects the saved selection for the group's xpath.
        if (isCheckSelected(attributeGroup.getXPath(), contentList))
        {
            rootCellCheck = new CheckBoxCellImpl("check", "true", true);
        }
        else
        {
            rootCellCheck = new CheckBoxCellImpl("check", true);
        }

        // This overrides the saved state: a group that holds a key or mandatory attribute of its
        // own always shows a ticked, disabled box, the same rule genCheckColumCell applies to
        // single attributes.
        if (isCheckGroupNode(attributeGroup))
        {
            rootCellCheck = new CheckBoxCellImpl("check", "true", true);
            rootCellCheck.setEnabled(false);
        }

        ImageTextCell rootCellProperty = new ImageTextCellImpl("property");
        ImageTextItem rootImage = new ImageItemImpl(Constants.IMAGE_FOLDER_OPEN);
        ImageTextItem rootTextBlank = new TextItemImpl("&nbsp;");
        ImageTextItem rootText = new TextItemImpl(schemaFileName, cellValue);
        rootCellProperty.add(rootImage);
        rootCellProperty.add(rootTextBlank);
        rootCellProperty.add(rootText);

        TreeTableCell rootCellValue = new TextCellImpl("value");

        groupRootRow.add(rootCellCheck);
        groupRootRow.add(rootCellProperty);
        groupRootRow.add(rootCellValue);
        return groupRootRow;
    }

    /**
     * motype root row generation
     */
    public static TreeTableRow genMOTypeRootRow(String parentId,
            MOType motype, List<Element> elementList, List<Content> contentList)
            throws QatOperException
    {
        // The row id is the xpath plus the "_0" suffix, the same suffix the attribute builders use
        // for group rows.
        String xpath = motype.getXPath();
        String rowId = GUIUtil.genRowId(xpath, "_0");
        TreeTableRow motypeRootRow = new TreeTableRowImpl(parentId, rowId, xpath, "#EFEFEF", true);

        String cellDirectory = GuiTool.getSchemaFileName(motype);
        // The label key comes from GuiTool.getI18nKey rather than the xpath + "_d" pattern used
        // for group and root rows.
        String cellValue = GuiTool.getI18nKey(motype);

        TreeTableCell motypeCellCheck;
        // Three cases: no check box when elementList is null, no Element matches, or the Element
        // is not optional; a ticked box when optional and the saved Content is selected; otherwise
        // an unticked box.
        if (!hasCheckBox(xpath, elementList))
        {
            motypeCellCheck = new TextCellImpl("check");
        }
        else if (isCheckSelected(xpath, contentList))
        {
            motypeCellCheck = new CheckBoxCellImpl("check", "true");
        }
        else
        {
            motypeCellCheck = new CheckBoxCellImpl("check");
        }

        ImageTextCell motypeCellProperty = new ImageTextCellImpl("property");
        ImageTextItem motypeImage = new ImageItemImpl(Constants.IMAGE_FOLDER_OPEN);
        ImageTextItem motypeTextBlank = new TextItemImpl("&nbsp;");
        ImageTextItem motypeText = new TextItemImpl(cellDirectory, cellValue);
        motypeCellProperty.add(motypeImage);
        motypeCellProperty.add(motypeTextBlank);
        motypeCellProperty.add(motypeText);

        TreeTableCell motypeCellValue = new TextCellImpl("value");

        motypeRootRow.add(motypeCellCheck);
        motypeRootRow.add(motypeCellProperty);
        motypeRootRow.add(motypeCellValue);
        return motypeRootRow;
    }

    /**
     * motype root row generation with an operation cell; records the row's node data
     */
    public static TreeTableRow genMOTypeRootRow(String parentId, String suffix, MOType motype,
            List<TreeTableNodeData> motyesData, String type, Map<String, String> mappingXpathInfo)
    {
        // Unlike the first overload, the row id suffix is supplied by the caller, and the first
        // cell is always an operation cell, not a check cell.
        String xpath = motype.getXPath();
        String rowId = GUIUtil.genRowId(motype.getXPath(), suffix);
        TreeTableRow motypeRootRow = new TreeTableRowImpl(parentId, rowId, xpath, "#EFEFEF", true);
        // Tagging the row as MOTYPE distinguishes it from group and attribute rows.
        motypeRootRow.setType(TableRowType.MOTYPE);

        String cellDirectory = GuiTool.getSchemaFileName(motype);
        String cellValue = GuiTool.getI18nKey(motype);

        // "both" gives add and delete-all icons, "delete" gives a single delete icon, and any
        // other type gives an empty text operation cell. The icon text is passed as a
        // jse.getI18nValue expression naming a "qat:public" key.
        if (type.equals("both"))
        {
            ImageTextCell motypeCellOperation = new ImageTextCellImpl("operation");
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
        { // if for motype single,add a cell for delete
            // This branch uses the two-argument ImageTextCellImpl constructor, unlike the "both"
            // branch.
            ImageTextCell motypeCellOperation = new ImageTextCellImpl("operation", "operation");
            ImageTextItem operImageDelete = new ImageItemImpl("delete",
                    Constants.IMAGE_DELETE,
                    "jse.getI18nValue(\"qat:public\",\"popupmenu.delete_d\")");
            motypeCellOperation.add(operImageDelete);

            motypeRootRow.add(motypeCellOperation);
        }
        else
        {
            TreeTableCell motypeCellOperation = new TextCellImpl("operation");
            motypeRootRow.add(motypeCellOperation);
        }

        // The operation cell was added first, so the property and value cells added here keep the
        // usual three-column order.
        ImageTextCell motypeCellProperty = new ImageTextCellImpl("property");
        ImageTextItem motypeImage = new ImageItemImpl(Constants.IMAGE_FOLDER_OPEN);
        ImageTextItem motypeTextBlank = new TextItemImpl("&nbsp;");
        ImageTextItem motypeText = new TextItemImpl(cellDirectory, cellValue);
        motypeCellProperty.add(motypeImage);
        motypeCellProperty.add(motypeTextBlank);
        motypeCellProperty.add(motypeText);

        TreeTableCell motypeCellValue = new TextCellImpl("value");
        motypeRootRow.add(motypeCellProperty);
        motypeRootRow.add(motypeCellValue);

        // The node data records the row id, xpath and the type's min and max occurrence counts; it
        // is built after all three cells are in place and given the row's script, then appended to
        // the caller's list.
        TreeTableNodeData motypeData = getMOTypeData(rowId, motype);
        motypeData.setRowObj(motypeRootRow.getRowScript());
        motyesData.add(motypeData);
        return motypeRootRow;
    }

    /**
     * advance to gen the same class motype child rows
     */
    public static TreeTableRow genMOTypeRow(String parentId, String suffix, MOType motype,
            String type, boolean isClear, boolean isDiaplayMantory)
    {
        // Builds a child MO type row whose operation cell stays empty unless type is "childList";
        // the row id uses the caller's suffix.
        String rowId = GUIUtil.genRowId(motype.getXPath(), suffix);
        String cellDirectory = GuiTool.getSchemaFileName(motype);
        String cellValue = GuiTool.getI18nKey(motype);
        TreeTableRow motypeRow = new TreeTableRowImpl(parentId,
                rowId,
                motype.getXPath(),
                "#EFEFEF",
                true);
        motypeRow.setType(TableRowType.MOTYPE);
        ImageTextCell motypeOperation = new ImageTextCellImpl("operation", "operation");
        // For "childList" the label key becomes xpath + "List_d", for example "/a/b" gives
        // "/a/bList_d". The operation cell gets add, spacer and delete-all items, and the row is
        // retyped as CHILD_MOTYPE_LIST and marked fetched.
        if (type.equals("childList"))
        {
            cellValue = motype.getXPath() + "List_d";
            ImageTextItem motypeImageAdd = new ImageItemImpl("new",
                    Constants.IMAGE_INSERT,
                    "jse.getI18nValue(\"qat:public\",\"popupmenu.add_d\")");
            ImageTextItem motypeTextBlank = new TextItemImpl("&nbsp;");
            ImageTextItem motypeImageDeleteAll;
            // isClear only picks which delete-all icon is shown; the item id and text are the same
            // either way.
            if (isClear)
            {
                motypeImageDeleteAll = new ImageItemImpl("deleteAll",
                        Constants.IMAGE_CLEAR,
                        "jse.getI18nValue(\"qat:public\",\"popupmenu.deleteall_d\")");
            }
            else
            {
                motypeImageDeleteAll = new ImageItemImpl("deleteAll",
                        Constants.IMAGE_UNCLEAR,
                        "jse.getI18nValue(\"qat:public\",\"popupmenu.deleteall_d\")");
            }
            motypeOperation.add(motypeImageAdd);
            motypeOperation.add(motypeTextBlank);
            motypeOperation.add(motypeImageDeleteAll);
            motypeRow.setType(TableRowType.CHILD_MOTYPE_LIST);
            motypeRow.setFetched(true);
        }
        ImageTextCell motypeProperty = new ImageTextCellImpl("property");
        ImageTextItem motypeImage = new ImageItemImpl(Constants.IMAGE_FOLDER_OPEN);
        ImageTextItem motypeTextBlank = new TextItemImpl("&nbsp;");
        ImageTextItem motypeText = new TextItemImpl(cellDirectory, cellValue);
        motypeProperty.add(motypeImage);
        motypeProperty.add(motypeTextBlank);
        motypeProperty.add(motypeText);
        // When requested, a fourth item is appended to the property cell; it is a red asterisk
        // only for a "childList" row whose type has minOccurs above zero, otherwise empty text.
        if (isDiaplayMantory)
        {
            motypeProperty.add(getMandatoryTextItem(motype, type));
        }
        TreeTableCell motypeValue = new TextCellImpl("value");
        motypeRow.add(motypeOperation);
        motypeRow.add(motypeProperty);
        motypeRow.add(motypeValue);
        return motypeRow;
    }

    /**
     * gen root element attributes root row
     */
    public static List<TreeTableRow> genRootAttributesRow(String parentId, MOType motype,
            List<Content> contentList, String rootXpath, List<String> hideAttributeLst)
    {
        // Unlike the other attribute builders, this uses getConfList, ignores attribute groups,
        // and never hides rows; rootXpath and hideAttributeLst are not read.
        List<TreeTableRow> attrRows = new ArrayList<TreeTableRow>();
        List<KeyRef> keyRefs = motype.getKeyRefs();

        List<AttributeType> attrList = motype.getConfList();

        if (!CommonUtil.isEmpty(attrList))
        {
            List<TreeTableRow> attributesRows = genAttributesRows(parentId,
                    attrList,
                    keyRefs,
                    contentList,
                    null);
            attrRows.addAll(attributesRows);
        }
        return attrRows;
    }

    /**
     * root row generation
     */
    public static TreeTableRow genRootRow(String rootInfo, List<Content> contentList, String type)
    {
        // Same layout as genBasicRootRow, but type "manage" gives a check box ticked from the
        // saved Content for rootInfo; any other type gives a text cell with id "operation".
        TreeTableRow rootRow = new TreeTableRowImpl(null, rootInfo, rootInfo, "#EFEFEF");

        String cellDirectory = "qat:public:";
        String cellValue = rootInfo + "_d";

        TreeTableCell rootCellCheck;
        if (type.equals("manage"))
        {
            if (isCheckSelected(rootInfo, contentList))
            {
                rootCellCheck = new CheckBoxCellImpl("check", "true", true);
            }
            else
            {
                rootCellCheck = new CheckBoxCellImpl("check", true);
            }
        }
        else
        {
            rootCellCheck = new TextCellImpl("operation");
        }

        ImageTextCell rootCellProperty = new ImageTextCellImpl("property");
        ImageTextItem rootImage = new ImageItemImpl(Constants.IMAGE_FOLDER_OPEN);
        ImageTextItem rootTextBlank = new TextItemImpl("&nbsp;");
        ImageTextItem rootText = new TextItemImpl(cellDirectory, cellValue);
        rootCellProperty.add(rootImage);
        rootCellProperty.add(rootTextBlank);
        rootCellProperty.add(rootText);

        TreeTableCell rootCellValue = new TextCellImpl("value");

        rootRow.add(rootCellCheck);
        rootRow.add(rootCellProperty);
        rootRow.add(rootCellValue);

        return rootRow;
    }

    /**
     * Linear search returning the first Content whose xpath equals the given one, or null when
     * none does; both xpath and contentList must be non-null.
     */
    public static Content getContent(String xpath, List<Content> contentList)
    {
        Content content;
        Content contentData = null;
        for (Iterator<Content> kit = contentList.iterator(); kit.hasNext();)
        {
            content = kit.next();
            if (xpath.equals(content.getXpath()))
            {
                contentData = content;
                break;
            }
        }
        return contentData;
    }

    /**
     * Ignores its arguments and always returns false.
     */
    public static boolean getContentHide(String xpath, List<Content> contentList)
    {
        return false;
    }

    /**
     * Returns the string "false" when no Content matches; otherwise the Content's selected string
     * as stored.
     */
    public static String getContentSelected(String xpath, List<Content> contentList)
    {
        Content content = getContent(xpath, contentList);
        if (null == content)
        {
            return "false";
        }
        return content.getSelected();
    }

    /**
     * Returns "" when no Content matches, which genAttriubteRow treats the same as an empty saved
     * value.
     */
    public static String getContentValue(String xpath, List<Content> contentList)
    {
        Content content = getContent(xpath, contentList);
        if (null == content)
        {
            return "";
        }
        return content.getValue();
    }

    /**
     * Linear search returning the first Element with a matching xpath, or null; elementList must
     * be non-null.
     */
    public static Element getElement(String xpath, List<Element> elementList)
    {
        Element element;
        Element elementData = null;
        for (Iterator<Element> kit = elementList.iterator(); kit.hasNext();)
        {
            element = kit.next();
            if (xpath.equals(element.getXpath()))
            {
                elementData = element;
                break;
            }
        }
        return elementData;
    }

    /**
     * Bundles the row id with the type's xpath and its min and max occurrence counts for the
     * client-side node data.
     */
    public static TreeTableNodeData getMOTypeData(String rowId, MOType motype)
    {
        String xpath = motype.getXPath();
        int maxOccurs = motype.getMaxOccurs();
        int minOccurs = motype.getMinOccurs();
        return new TreeTableNodeData(rowId, xpath, minOccurs, maxOccurs);
    }

    /**
     * True only when the list is non-null, an Element matches the xpath, and its optional flag is
     * exactly the string "true", compared case-sensitively.
     */
    public static boolean hasCheckBox(String xpath, List<Element> elementList)
    {
        if (null == elementList)
        {
            return false;
        }
        Element element = getElement(xpath, elementList);
        if (null == element)
        {
            return false;
        }
        return element.getOptional().equals("true");
    }

    /**
     * Unlike hasCheckBox, this does not guard against a null elementList; the operation flag must
     * be exactly "1".
     */
    public static boolean hasOperation(String xpath, List<Element> elementList)
    {
        Element element = getElement(xpath, elementList);
        if (null == element)
        {
            return false;
        }
        return element.getOperation().equals("1");
    }

    /**
     * Returns true on the first key or mandatory attribute among the group's own attributes, as
     * narrowed by GuiTool.getOwnGroupAttributes; an empty list gives false.
     */
    public static boolean isCheckGroupNode(AttributeTypeGroup attributeGroup)
    {
        List<AttributeType> attributes = attributeGroup.getConfList();
        attributes = GuiTool.getOwnGroupAttributes(attributeGroup.getXPath(), attributes);
        for (AttributeType attr : attributes)
        {
            if (attr.isKey() || attr.isMandatory())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any attribute of the type has a saved Content entry, whatever that entry's
     * selected flag says; a type with no attributes gives false.
     */
    public static boolean isCheckSelected(MOType moType, List<Content> contentList)
    {
        List<AttributeType> attrList = moType.getConfList();
        Content content = null;
        for (AttributeType attrType : attrList)
        {
            content = getContent(attrType.getXPath(), contentList);
            if (null != content)
            {
                break;
            }
        }
        return null != content;
    }

    /**
     * Unlike the MOType overload, this requires a matching Content whose selected string is
     * exactly "true".
     */
    public static boolean isCheckSelected(String xpath, List<Content> contentList)
    {
        Content content = getContent(xpath, contentList);
        if (null == content)
        {
            return false;
        }
        return content.getSelected().equals("true");
    }

    /**
     * True only for a matching Element whose type is exactly "basic".
     */
    public static boolean isElmentBasicType(String xpath, List<Element> elementList)
    {
        Element element = getElement(xpath, elementList);
        if (null == element)
        {
            return false;
        }
        return element.getType().equals("basic");
    }

    /**
     * Short-circuit chain: a "basic" element shows the row, otherwise an optional element does,
     * otherwise saved content for any attribute does. For example, type "complex", optional
     * "false" and one attribute with saved content gives true.
     */
    public static boolean isMOTypeRowShow(MOType moType, List<Element> elementList,
            List<Content> contentList) throws QatOperException
    {
        return isElmentBasicType(moType.getXPath(), elementList) ? true : hasCheckBox(moType.getXPath(),
                elementList) ? true : isCheckSelected(moType, contentList);
    }

    // **** private method ****

    /**
     * add attribute row
     */
    private static TreeTableRow genAttriubteRow(String parentId, AttributeType attribute,
            List<KeyRef> keyRefs, List<Content> contentList)
    {
        // Attribute row ids use an empty suffix, unlike the "_0" suffix used for group and MO type
        // rows.
        String rowId = GUIUtil.genRowId(attribute.getXPath(), "");
        TreeTableRow attributeRow = new TreeTableRowImpl(parentId, rowId, attribute.getXPath());

        String cellDirectory = GuiTool.getSchemaFileName(attribute);
        String cellValue = GuiTool.getI18nKey(attribute);

        // A non-empty saved value is both stored on the row and shown in the value cell. Otherwise
        // the cell shows the default value, or "" when there is none, and setCellValue is not
        // called. For example, saved "" with default "10" shows "10".
        String value = getContentValue(attribute.getXPath(), contentList);
        if (null != value && !value.equals(""))
        {
            attributeRow.setCellValue(value);
        }
        else
        {
            value = attribute.getDefaultValue();
            if (null == value)
            {
                value = "";
            }
        }

        // Key and mandatory attributes get a ticked, disabled box; others follow the saved
        // selection.
        TreeTableCell attributeCellCheck = genCheckColumCell(attribute, contentList);

        ImageTextCell attributeCellProperty = new ImageTextCellImpl("property");
        ImageTextItem attributeImage = new ImageItemImpl(Constants.IMAGE_FILE);
        ImageTextItem attributeTextBlank = new TextItemImpl("&nbsp;");
        // An empty fourth text item follows the label in every attribute property cell.
        ImageTextItem keyText = new TextItemImpl("");
        ImageTextItem attributeText;

        // All three branches build the same label text and differ only in row type; an attribute
        // that is both key and mandatory is typed as PROPERTY_KEY because the key test comes
        // first.
        if (attribute.isKey())
        {
            attributeText = new TextItemImpl(cellDirectory, cellValue);
            attributeRow.setType(TableRowType.PROPERTY_KEY);
        }
        else if (attribute.isMandatory())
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
        attributeCellProperty.add(keyText);

        // The key reference type decides, in getCellValue, whether the value cell becomes a plain
        // text cell.
        int keyRefType = GuiTool.getKeyRefType(attribute, keyRefs);

        TreeTableCell attributeCellValue = getAttCellValue(attribute, keyRefType, value);
        attributeRow.add(attributeCellCheck);
        attributeRow.add(attributeCellProperty);
        attributeRow.add(attributeCellValue);

        return attributeRow;
    }

    private static TreeTableCell genCheckColumCell(AttributeType attribute,
            List<Content> contentList)
    {
        String xpath = attribute.getXPath();
        TreeTableCell attributeCellCheck;
        // A key or mandatory attribute cannot be unchecked: its box is always ticked and disabled,
        // regardless of saved content.
        if (attribute.isKey() || attribute.isMandatory())
        {
            attributeCellCheck = new CheckBoxCellImpl("check", "true", true);
            attributeCellCheck.setEnabled(false);
        }
        else
        {
            if (isCheckSelected(xpath, contentList))
            {
                attributeCellCheck = new CheckBoxCellImpl("check", "true", true);
            }
            else
            {
                attributeCellCheck = new CheckBoxCellImpl("check", true);
            }
        }
        return attributeCellCheck;
    }

    private static TreeTableCell getAttCellValue(AttributeType attribute, int keyRefType,
            String value)
    {
        // Only key attributes get a disabled value cell; mandatory ones stay editable.
        TreeTableCell attributeCellValue = getCellValue(attribute, keyRefType, value);
        if (attribute.isKey())
        {
            attributeCellValue.setEnabled(false);
        }
        return attributeCellValue;
    }

    /**
     * build the value cell matching the attribute's type; key-referenced attributes
     * (key ref type 1 or 2) get a plain text cell
     */
    private static TreeTableCell getCellValue(AttributeType attribute, int keyRefType, String value)
    {
        // The checks run in a fixed order, so an attribute matching several tests gets the first
        // matching cell; key references come before every type test. The key-reference text cell
        // does not receive the value.
        TreeTableCell attributeCellValue;
        if (1 == keyRefType || 2 == keyRefType)
        {
            attributeCellValue = new TextCellImpl("value");
        }
        else if (GuiTool.isIPAddress(attribute))
        {
            // The IP address cell takes its style from GuiTool.getIPStyle.
            attributeCellValue = new IPAddressCellImpl("value", value, GuiTool.getIPStyle(attribute));
        }
        else if (attribute.isChoice())
        {
            attributeCellValue = GuiTool.genComboCell("value", attribute, value);
        }
        else if (attribute.isBoolean())
        {
            attributeCellValue = new CheckBoxCellImpl("value", value, true);
        }
        else if (attribute.isTime())
        {
            // The chooser mode is 2 for time, 1 for date and 0 for date-time, and each also reads
            // a localization flag from GUIUtil.supportLocalize for the attribute's xpath.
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
        else
        {
            // Any attribute not matched above gets a free-text editable cell holding the value.
            attributeCellValue = new TextEditableCellImpl("value", value);
        }
        return attributeCellValue;
    }

    /**
     * structure the Mandatory ImageTextItem for the moType
     * 
     * @param moType MOType which mandatory is need provider
     * @param type "childList" if MOTyoe will show innner command bar "Add" button else"child"
     * @return a red asterisk item for a mandatory child list, otherwise an empty item
     */
    private static ImageTextItem getMandatoryTextItem(MOType moType, String type)
    {
        // The string comparison is written so that a null type simply yields the empty item;
        // minOccurs above zero marks the child list as needing at least one entry.
        if ("childList".equals(type) && moType.getMinOccurs() > 0)
        {
            return new TextItemImpl("<font color=red>*</font>");
        }
        // An empty item rather than null is returned, so the property cell always receives a
        // fourth item when the mandatory marker is requested.
        return new TextItemImpl("");
    }
}
