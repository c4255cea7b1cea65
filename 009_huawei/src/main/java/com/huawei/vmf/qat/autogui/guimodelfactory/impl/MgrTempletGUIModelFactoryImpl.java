/*
 * Builds the GUI model for a template-management tree table out of managed-object (MO) types. Both
 * public methods gather TreeTableRow objects into one flat list: root or feature rows first, then
 * for each MO type its root row, its attribute rows and, recursively, the rows of its child MO
 * types. One verification-info list and one tooltip map are passed down the recursion and filled
 * along the way. At the end each row gives its script string and hide flag to two parallel lists,
 * and these are packed with the verification info and tooltips into TempletMgrData inside
 * WidgetsData.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableRow;
import com.huawei.vmf.qat.autogui.guimodelfactory.MgrTempletGUIModelFactory;
import com.huawei.vmf.qat.autogui.service.Content;
import com.huawei.vmf.qat.autogui.service.CustomMOTypeInfo;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.service.impl.GUIModelImpl;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.widgetsdata.TempletMgrData;
import com.huawei.vmf.qat.autogui.widgetsdata.WidgetsData;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.VerificationInfo;
import com.huawei.vmf.qat.service.support.impl.TooltipProviderImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MgrTempletGUIModelFactoryImpl implements MgrTempletGUIModelFactory
{
    @Override
    public GUIModel generateCustomTempletGUIModel(List<CustomMOTypeInfo> customMOTypeInfoLst, String featureInfo)
            throws QatOperException
    {
        TempletMgrData templetData = new TempletMgrData();
        List<VerificationInfo> atributesVerInfo = new ArrayList<VerificationInfo>();
        List<TreeTableRow> tableRows = new ArrayList<TreeTableRow>();
        List<String> tableRowsString = new ArrayList<String>(tableRows.size());
        Map<String, String> atributesTooltipMap = new HashMap<String, String>();

        // An empty featureInfo means a plain custom template: each entry's rows are appended in
        // list order with no grouping row. A null featureInfo skips this branch and throws
        // NullPointerException at split.
        if ("".equals(featureInfo))
        {
            for (CustomMOTypeInfo customMOTypeInfo : customMOTypeInfoLst)
            {
                List<TreeTableRow> motypeRows = genCustomMORows(customMOTypeInfo, atributesVerInfo,
                        atributesTooltipMap, null);
                tableRows.addAll(motypeRows);
            }
        }
        else
        { // feature template
            // Feature names are joined by the literal "]@@]". For example, "A]@@]B" yields feature
            // A's row followed by the rows of entries whose schema name is A, then the same for B.
            String[] featureList = featureInfo.split("]@@]");
            for (String featureName : featureList)
            {
                List<CustomMOTypeInfo> customList = getMOTypeListByFeature(customMOTypeInfoLst, featureName);
                // The feature row takes its MO type from the first matching entry, so every
                // feature name must match at least one entry's schema name; otherwise get(0)
                // throws IndexOutOfBoundsException.
                TreeTableRow rootRow = TempletTool.genFeatureRow(featureName, new ArrayList<Content>(), "deploy",
                        customList.get(0).getRealMOType());
                tableRows.add(rootRow);
                for (CustomMOTypeInfo customMOTypeInfo : customList)
                {
                    List<TreeTableRow> motypeRows = genCustomMORows(customMOTypeInfo, atributesVerInfo,
                            atributesTooltipMap, null);
                    tableRows.addAll(motypeRows);
                }
            }
        }

        GUIModel guiModel = new GUIModelImpl();
        // Sized like tableRows so that index i in tableRowsString and isHideFlg describes the same
        // row.
        List<String> isHideFlg = new ArrayList<String>(tableRows.size());
        for (TreeTableRow tableRow : tableRows)
        {
            tableRowsString.add(tableRow.getRowScript());// 表格的信息
            isHideFlg.add(String.valueOf(tableRow.isHide()));// 是否隐藏
        }
        templetData.setAllAtributeVerInfo(atributesVerInfo);
        templetData.setTableRows(tableRowsString);
        templetData.setTableRowTooltipMap(atributesTooltipMap);
        templetData.setIsHideLst(isHideFlg);

        WidgetsData widgetsData = new WidgetsData();
        widgetsData.setTempletMgrData(templetData);
        guiModel.setWidgetsData(widgetsData);
        return guiModel;
    }

    @Override
    public GUIModel generateTempletGUIModel(List<String> rootInfoList, Map<String, List<MOType>> motypesMap,
            List<com.huawei.vmf.qat.autogui.service.Element> elementList, List<Content> contentList)
                                    throws QatOperException
    {
        TempletMgrData templetData = new TempletMgrData();
        List<VerificationInfo> atributesVerInfo = new ArrayList<VerificationInfo>();
        List<TreeTableRow> tableRows = new ArrayList<TreeTableRow>();
        List<String> tableRowsString = new ArrayList<String>(tableRows.size());
        Map<String, String> atributesTooltipMap = new HashMap<String, String>();
        // Every root row is added before any MO type row; each MO type row refers to its root
        // through the parent id passed to genMOTypeRows.
        List<TreeTableRow> rootsRow = genRootRows(rootInfoList, elementList, contentList);
        tableRows.addAll(rootsRow);
        for (String rootInfo : rootInfoList)
        {
            // Each rootInfo must be a key of motypesMap; a missing key returns null and the loop
            // throws NullPointerException.
            List<MOType> motypes = motypesMap.get(rootInfo);
            for (MOType motype : motypes)
            {
                List<TreeTableRow> motypeRows = genMOTypeRows(rootInfo, motype, elementList, contentList,
                        atributesVerInfo, atributesTooltipMap);
                tableRows.addAll(motypeRows);
            }
        }
        GUIModel guiModel = new GUIModelImpl();
        List<String> isHideFlg = new ArrayList<String>(tableRows.size());
        for (TreeTableRow tableRow : tableRows)
        {
            tableRowsString.add(tableRow.getRowScript());// 表格的信息
            isHideFlg.add(String.valueOf(tableRow.isHide()));// 是否隐藏
        }
        templetData.setAllAtributeVerInfo(atributesVerInfo);
        templetData.setTableRows(tableRowsString);
        templetData.setTableRowTooltipMap(atributesTooltipMap);
        templetData.setIsHideLst(isHideFlg);

        WidgetsData widgetsData = new WidgetsData();
        widgetsData.setTempletMgrData(templetData);
        guiModel.setWidgetsData(widgetsData);
        return guiModel;
    }

    /**
     * Recursively emits an MO type's root row under the given parent id, then its attribute rows,
     * then the rows of its selected children. The verification info and tooltips are added to the
     * caller's shared collections rather than returned. Every call shown here passes null for
     * hideAttributeLst.
     */
    private List<TreeTableRow> genCustomMORows(CustomMOTypeInfo customMOTypeInfo,
            List<VerificationInfo> attributesVerInfo, Map<String, String> atributesTooltipMap,
            List<String> hideAttributeLst)
                                    throws QatOperException
    {
        String parentId = customMOTypeInfo.getTreeTblParentId();
        MOType motype = customMOTypeInfo.getRealMOType();
        String rootXpath = customMOTypeInfo.getRootXpath();
        List<Content> contentList = customMOTypeInfo.getContentListt();
        List<String> selMOxpathLst = customMOTypeInfo.getSelChildMOTypeLst();
        List<TreeTableRow> motypeRows = new ArrayList<TreeTableRow>();
        String xpath = motype.getXPath();
        // 机构根节点
        TreeTableRow motypeRootRow = TempletTool.genMOTypeRootRow(parentId, motype, null, contentList);
        motypeRows.add(motypeRootRow);
        // From here on, attribute rows and child MO rows use this MO type's generated row id as
        // their parent, genRowId(xpath, "_0").
        parentId = GUIUtil.genRowId(xpath, "_0");
        // 机构下的属性节点
        List<TreeTableRow> attributesRow = null;
        // The MO type that is the template root gets root attribute rows; every deeper MO type
        // gets custom attribute rows.
        if (rootXpath.equals(motype.getXPath()))
        {
            attributesRow = TempletTool.genRootAttributesRow(parentId, motype, contentList,
                    rootXpath, hideAttributeLst);
        }
        else
        {
            attributesRow = TempletTool.genCustomAttributesRow(parentId, motype, contentList,
                    rootXpath, hideAttributeLst);
        }
        motypeRows.addAll(attributesRow);

        attributesVerInfo.addAll(GuiTool.genVerificationInfo(motype, ""));
        TooltipProviderImpl tool = new TooltipProviderImpl();
        // putAll lets a later MO type's tooltip replace an earlier one with the same key.
        atributesTooltipMap.putAll(tool.genToolTips(motype));

        // The template root's children are never expanded here, so recursion only descends from MO
        // types below the root.
        if (rootXpath.equals(motype.getXPath()))
        {
            return motypeRows;
        }

        List<MOType> childMOTypes = motype.getDirectChildrenMOType();
        for (MOType childMOType : childMOTypes)
        {
            // Children with an empty configuration list are skipped along with their whole
            // subtree.
            if (0 == childMOType.getConfList().size())
            {
                continue;
            }

            String childMOxpath = childMOType.getXPath();
            boolean bSelected = false;
            // Only children whose xpath appears in the selected list are expanded. The check is a
            // linear scan with exact string comparison.
            for (String tmp : selMOxpathLst)
            {
                if (childMOxpath.equals(tmp))
                {
                    bSelected = true;
                    break;
                }
            }
            if (bSelected)
            {
                List<TreeTableRow> childMOTypeRows = null;

                // The child gets the parent's selection list and content list, so one selection
                // list applies at every depth. Its parent id is this MO type's generated row id.
                CustomMOTypeInfo childMoTypeInfo = new CustomMOTypeInfo(childMOxpath,
                        customMOTypeInfo.getSchemaName(), parentId, customMOTypeInfo.getSelChildMOTypeLst(),
                        customMOTypeInfo.getContentListt());
                childMoTypeInfo.setRealMOType(childMOType);
                childMoTypeInfo.setRootXpath(rootXpath);

                childMOTypeRows = genCustomMORows(childMoTypeInfo, attributesVerInfo, atributesTooltipMap, null);
                motypeRows.addAll(childMOTypeRows);
            }
        }

        return motypeRows;
    }

    /**
     * Recursively emits rows for an MO type and all of its children that have configuration, with
     * no selection filtering. Basic-type elements get no MO root row, so their attributes and
     * children attach directly to the inherited parent id (rootInfo at the top level).
     */
    private List<TreeTableRow> genMOTypeRows(String rootInfo, MOType motype,
            List<com.huawei.vmf.qat.autogui.service.Element> elementList, List<Content> contentList,
            List<VerificationInfo> attributesVerInfo, Map<String, String> atributesTooltipMap)
                                    throws QatOperException
    {
        List<TreeTableRow> motypeRows = new ArrayList<TreeTableRow>();
        String xpath = motype.getXPath();
        String parentId = rootInfo;
        if (!TempletTool.isElmentBasicType(xpath, elementList))
        {
            // 机构根节点
            TreeTableRow motypeRootRow = TempletTool.genMOTypeRootRow(parentId, motype, elementList, contentList);
            motypeRows.add(motypeRootRow);
            parentId = GUIUtil.genRowId(xpath, "_0");
        }
        // 机构下的属性节点
        List<TreeTableRow> attributesRow = TempletTool.genAttributesRow(parentId, motype, contentList, null);
        motypeRows.addAll(attributesRow);

        attributesVerInfo.addAll(GuiTool.genVerificationInfo(motype, ""));
        TooltipProviderImpl tool = new TooltipProviderImpl();
        atributesTooltipMap.putAll(tool.genToolTips(motype));

        List<MOType> childMOTypes = motype.getDirectChildrenMOType();
        for (MOType childMOType : childMOTypes)
        {
            if (0 == childMOType.getConfList().size())
            {
                continue;
            }

            // parentId is either this type's generated row id or, for a basic type, the id
            // inherited from the caller.
            List<TreeTableRow> childMOTypeRows = genMOTypeRows(parentId, childMOType, elementList, contentList,
                    attributesVerInfo, atributesTooltipMap);
            motypeRows.addAll(childMOTypeRows);
        }

        return motypeRows;
    }

    /**
     * Makes one root row per entry, in order. Basic-type roots, and roots without a checkbox, get
     * a basic row; the rest get a "manage" root row built with the content list.
     */
    private List<TreeTableRow> genRootRows(List<String> rootInfoList,
            List<com.huawei.vmf.qat.autogui.service.Element> elementList, List<Content> contentList)
                                    throws QatOperException
    {
        List<TreeTableRow> rootRows = new ArrayList<TreeTableRow>(rootInfoList.size());

        TreeTableRow rootRow;
        for (String rootInfo : rootInfoList)
        {
            if (TempletTool.isElmentBasicType(rootInfo, elementList)
                    || !TempletTool.hasCheckBox(rootInfo, elementList))
            {
                rootRow = TempletTool.genBasicRootRow(rootInfo);
            }
            else
            {
                rootRow = TempletTool.genRootRow(rootInfo, contentList, "manage");
            }

            rootRows.add(rootRow);
        }
        return rootRows;
    }

    /**
     * Keeps the entries whose schema name equals featureName, in input order; the result is empty
     * when none match.
     */
    private List<CustomMOTypeInfo> getMOTypeListByFeature(List<CustomMOTypeInfo> customMOTypeInfoLst,
            String featureName)
    {
        List<CustomMOTypeInfo> motypeList = new ArrayList<CustomMOTypeInfo>();
        for (CustomMOTypeInfo motypeInfo : customMOTypeInfoLst)
        {
            if (motypeInfo.getSchemaName().equals(featureName))
            {
                motypeList.add(motypeInfo);
            }
        }
        return motypeList;
    }
}
