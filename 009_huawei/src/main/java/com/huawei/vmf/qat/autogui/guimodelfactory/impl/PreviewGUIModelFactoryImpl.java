/*
 * Builds the preview table shown after a template import for one or more imported LightMO trees.
 * initDisplayData first walks every tree and records the root type xpaths plus the xpaths of types
 * that have at least one non-null attribute value. genChildMOTypesRows later skips any child whose
 * type xpath is not in that set. For each root object, the root row and its attribute rows are
 * rendered, then createAllMOTypeRows recurses depth-first through the children, appending row
 * scripts to one shared list in visiting order. A shared StringBuffer collects per-row color
 * entries and ends up as the ConfigData table ID.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableRow;
import com.huawei.vmf.qat.autogui.guimodelfactory.PreviewGUIModelFactory;
import com.huawei.vmf.qat.autogui.service.Content;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.service.impl.GUIModelImpl;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.util.Util;
import com.huawei.vmf.qat.autogui.widgetsdata.ConfigData;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.autogui.widgetsdata.WidgetsData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 模板导入后生成preview界面的实现类
 */
public class PreviewGUIModelFactoryImpl implements PreviewGUIModelFactory
{
    /**
     * 本函数只用与模板导入时，生成全部表格信息
     * 
     * @param mos
     *            母对象，因为可能不止一个对象导入
     * @return 整个表格的相关生成信息
     */
    @Override
    public GUIModel genaratePreviewGUIModel(List<LightMO> mos)
    {
        GUIModel guiModel = new GUIModelImpl();
        ConfigData configData = new ConfigData();
        TableRowsWidgetsData rowsWidgetsData = new TableRowsWidgetsData();
        List<TreeTableRow> tableRows = new ArrayList<TreeTableRow>(mos.size());
        List<String> rootNodeInfos = new ArrayList<String>();
        Map<String, List<MOType>> motypesMap = new HashMap<String, List<MOType>>();

        Set<String> elementList = new HashSet<String>();
        List<Content> contentList = new ArrayList<Content>();

        // This must run before the loop, because genChildMOTypesRows relies on the elements set
        // filled here.
        this.initDisplayData(rootNodeInfos, motypesMap, elementList, contentList, mos);

        String ancestorRow = "";
        // Each root object starts from an empty ancestor id and suffix _0.
        String initinalSuffix = "_0";
        StringBuffer colorData = new StringBuffer();
        List<String> tableRowsString = new ArrayList<String>();

        for (LightMO mo : mos)
        {
            // Root attribute rows are always rendered in blue; child rows take their color from
            // PreviewTool.getEditedColor.
            String color = "blue";
            MOType motype = mo.getMOType();
            // One Content per attribute of the type, or an empty list when every value is null.
            contentList = createContents(mo);

            TreeTableRow rootRow = PreviewTool.genMOTypeRow(ancestorRow, initinalSuffix,
                    motype, "");
            tableRows.add(rootRow);

            String parentId = rootRow.getRowId();

            List<AttributeTypeGroup> ags = motype.getAttributeTypeGroupList();
            // 生成arrayTable对话框中的各属性行
            if (!CommonUtil.isEmpty(ags) && PreviewTool.checkAttributeGroup(ags, contentList))
            {
                // Attribute rows come from exactly one of two cases: the type has groups and
                // PreviewTool.checkAttributeGroup accepts them for these contents, or the type has
                // no groups at all. Groups that fail the check give no attribute rows.
                List<TreeTableRow> attributesRow = PreviewTool.genAttributesRow(parentId,
                        initinalSuffix, motype, contentList, color, colorData);
                tableRows.addAll(attributesRow);
            }
            if (CommonUtil.isEmpty(ags))
            {
                List<TreeTableRow> attributesRow = PreviewTool.genAttributesRow(parentId,
                        initinalSuffix, motype, contentList, color, colorData);
                tableRows.addAll(attributesRow);
            }

            // tableRows is cleared after each pass, so each root object's rows are written once.
            for (TreeTableRow attributeRow : tableRows)
            {
                String tableRowString = attributeRow.getRowScript();
                tableRowsString.add(tableRowString);
            }
            tableRows.clear();

            // 生成子节点的类型的行信息
            List<LightMO> childrenMOs = mo.getAllChildren();
            // Children are numbered from 0, and that index becomes the suffix of the child's rows,
            // so the second child gets _1.
            int len = childrenMOs.size();
            for (int i = 0; i < len; i++)
            {
                createAllMOTypeRows(childrenMOs.get(i), parentId, colorData,
                        tableRowsString, i, elementList);
            }

        }

        rowsWidgetsData.setTableRows(tableRowsString);
        configData.setRowsData(rowsWidgetsData);
        configData.setTableID(colorData.toString());
        WidgetsData widgetsData = new WidgetsData();
        widgetsData.setConfigData(configData);
        guiModel.setWidgetsData(widgetsData);
        return guiModel;

    }

    /**
     * Returns true when every value is null, and also when the attribute list is empty; the first
     * non-null value ends the scan with false.
     */
    private boolean checkAttrsBlank(List<AttributeType> attrs, LightMO mo)
    {
        boolean blank = true;
        for (AttributeType attr : attrs)
        {
            String value = mo.getAttributeValue(attr);
            if (null != value)
            {
                blank = false;
                break;
            }
        }
        return blank;
    }

    /**
     * Renders one object's rows and then recurses into its children. Grandchildren attach to the
     * first row returned, the type's list row. If this object produced no rows, its children
     * attach to the parentId this call received. Sibling indices restart at 0 on each level, so
     * suffixes repeat across branches.
     */
    private void createAllMOTypeRows(LightMO mo, String parentId, StringBuffer colorData,
            List<String> tableRowsString, int i, Set<String> elements)
    {
        List<Content> contentList = createContents(mo);

        List<TreeTableRow> childMOTypesRows = genChildMOTypesRows(parentId, "_" + i, mo,
                elements, contentList, colorData);
        for (TreeTableRow attributeRow : childMOTypesRows)
        {
            String tableRowString = attributeRow.getRowScript();
            tableRowsString.add(tableRowString);
        }

        if (childMOTypesRows.size() > 0)
        {
            parentId = childMOTypesRows.get(0).getRowId();
        }

        List<LightMO> children = mo.getAllChildren();
        int len = children.size();
        for (int j = 0; j < len; j++)
        {
            createAllMOTypeRows(children.get(j), parentId, colorData, tableRowsString, j,
                    elements);
        }
    }

    /**
     * Each Content is marked selected and carries the raw attribute value, null included, as long
     * as at least one value is non-null.
     */
    private List<Content> createContents(LightMO mo)
    {
        List<Content> contents = new ArrayList<Content>();
        MOType motype = mo.getMOType();
        List<AttributeType> attrs = motype.getAllAttributeTypeList();
        if (!checkAttrsBlank(attrs, mo))
        {
            Content content = null;
            for (AttributeType attr : attrs)
            {
                content = new Content();
                content.setXpath(attr.getXPath());
                content.setSelected("true");
                content.setValue(mo.getAttributeValue(attr));
                contents.add(content);
            }
        }
        return contents;
    }

    private List<TreeTableRow> genChildMOTypesRows(String parentId, String suffix,
            LightMO mo, Set<String> elements, List<Content> contents, StringBuffer colorData)
    {
        List<TreeTableRow> childMOTypesRows = new ArrayList<TreeTableRow>();
        MOType childMOType = mo.getMOType();
        // Types never recorded by initDisplayData give no rows, for example a child type none of
        // whose instances has any attribute value.
        if (!elements.contains(childMOType.getXPath()))
        {
            return childMOTypesRows;
        }

        // 子节点类型不为空，且不是readonly的
        if (0 != childMOType.getConfList().size() && !Util.isMOReadOnly(childMOType))
        {
            // A list row with the fixed suffix "List" comes first, and its id becomes the parent
            // of the instance row.
            TreeTableRow childMOTypeRowList = GuiTool.genMOTypeRow(parentId,
                    "List", childMOType,
                    "childList", false);

            parentId = childMOTypeRowList.getRowId();

            TreeTableRow childMOTypeRow = GuiTool.genMOTypeRow(parentId, suffix,
                    childMOType, "child", false);

            String color = PreviewTool.getEditedColor(mo);

            // One color entry per instance row: the row id, "_P0", the color, "_P0", appended with
            // no other separator.
            colorData.append(childMOTypeRow.getRowId());
            colorData.append("_P0");
            colorData.append(color);
            colorData.append("_P0");

            // The list row must stay at index 0, because createAllMOTypeRows takes the first row's
            // id as the parent for the children.
            childMOTypesRows.add(childMOTypeRowList);

            childMOTypesRows.add(childMOTypeRow);

            TreeTableRow motypeRootRow = TempletTool.genMOTypeRootRow(parentId, suffix,
                    childMOType, new ArrayList<>(), "none", null);

            childMOTypesRows.add(motypeRootRow);
            // Attribute rows hang under an id rebuilt from the type xpath and this object's
            // suffix, not under the instance row id.
            parentId = GUIUtil.genRowId(childMOType.getXPath(), suffix);

            // 生成arrayTable对话框中的各属性行
            List<TreeTableRow> attributesRows = PreviewTool.genAttributesRow(parentId,
                    suffix, childMOType, contents, color, colorData);
            childMOTypesRows.addAll(attributesRows);
        }
        return childMOTypesRows;
    }

    /**
     * rootNodeInfos and motypesMap get one entry per root, keyed by type name, so a later root
     * with the same name replaces the earlier map entry.
     */
    private void initDisplayData(List<String> rootNodeInfos,
            Map<String, List<MOType>> motypesMap, Set<String> elements,
            List<Content> contents, List<LightMO> mos)
    {
        List<MOType> motypes = null;
        for (LightMO mo : mos)
        {
            MOType motype = mo.getMOType();
            String name = motype.getName();
            rootNodeInfos.add(name);
            motypes = new ArrayList<MOType>();
            motypes.add(motype);
            motypesMap.put(name, motypes);
            elements.add(motype.getXPath());
            initRowData(elements, contents, mo);
        }
    }

    /**
     * Adds this type's xpath when any attribute value is non-null, appends one Content per
     * attribute to the shared list, then repeats for every descendant depth-first.
     */
    private void initRowData(Set<String> elements, List<Content> contents, LightMO mo)
    {
        MOType motype = mo.getMOType();
        String motypeXpath = motype.getXPath();
        // MOType根节点属性
        List<AttributeType> attrs = motype.getAllAttributeTypeList();
        if (!checkAttrsBlank(attrs, mo))
        {
            elements.add(motypeXpath);
            Content content = null;
            for (AttributeType attr : attrs)
            {
                content = new Content();
                content.setXpath(attr.getXPath());
                content.setSelected("true");
                content.setValue(mo.getAttributeValue(attr));
                contents.add(content);
            }
        }

        List<LightMO> children = mo.getAllChildren();
        for (LightMO child : children)
        {
            initRowData(elements, contents, child);
        }

    }

}
