/*
 * Builds the template-deployment GUI model as a tree table of rows, node data and attribute data
 * derived from MO types. The custom path starts from feature rows and keeps only MO types whose
 * xpath is a key of the per-xpath content map. The templet path starts from root nodes picked by
 * checkbox state and filters with element and content lists. Both walk the MO type tree
 * recursively, merge rows through a de-duplicating helper and fill node and attribute lists passed
 * down the recursion. They then store the row scripts in a fresh WidgetsData.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableRow;
import com.huawei.vmf.qat.autogui.guimodelfactory.DeployTempletGUIModelFactory;
import com.huawei.vmf.qat.autogui.service.Content;
import com.huawei.vmf.qat.autogui.service.Element;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.service.impl.GUIModelImpl;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.autogui.widgetsdata.TempletDeployData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableNodeData;
import com.huawei.vmf.qat.autogui.widgetsdata.WidgetsData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeployTempletGUIModelFactoryImpl implements
        DeployTempletGUIModelFactory {

    /**
     * Assigned only at the start of generateCustomTmpDeployGUIModel and read by every row
     * generator, so generateTempletGUIModel uses the value left by the last custom call, or false
     * on a new instance.
     */
    private boolean isDiaplayMantory;

    /**
     * generate Guide GUI
     * 
     * @param featureInfo
     *            feature MO type per feature name
     * @param moTypeInfo
     *            the key is mo xpath, the value is the content of mo
     * @param mappingMOTypeInfo
     *            mapping MO types per xpath
     * @param mappingXpathInfo
     *            mapping xpath information
     * @param rootSequence
     *            ordered feature names of the root rows
     * @param isDiaplay
     *            whether mandatory attributes are displayed
     * @return GUi model for adaptation laryer
     */
    @Override
    public GUIModel generateCustomTmpDeployGUIModel(
            Map<String, MOType> featureInfo,
            Map<String, List<Content>> moTypeInfo,
            Map<String, List<MOType>> mappingMOTypeInfo,
            Map<String, String> mappingXpathInfo, List<String> rootSequence,
            boolean isDiaplay) throws QatOperException {
        // Must be stored before any rows are built, because the recursive generators read the
        // field instead of taking it as a parameter.
        isDiaplayMantory = isDiaplay;
        GUIModel oGUIModel = new GUIModelImpl();
        TempletDeployData templetData = cloneTempletDeployData();

        // TableRowsWidgetsData
        List<TreeTableRow> tableRows = new ArrayList();
        List<TreeTableLeafData> attributesData = new ArrayList();
        List<TreeTableNodeData> motyesData = new ArrayList();
        TableRowsWidgetsData rowsWigData = new TableRowsWidgetsData();

        List<String> tableRowsString = new ArrayList(tableRows.size());

        // Feature row scripts are concatenated here in rootSequence order and stored as the root
        // row object, besides being added to the ordinary row list.
        StringBuffer rootRowObjs = new StringBuffer();
        for (int i = 0; i < rootSequence.size(); i++) {
            String feature = rootSequence.get(i);
            MOType featureMOType = featureInfo.get(feature);

            // The feature name is also passed below as the parent id, so root MO type rows hang
            // under this feature row.
            TreeTableRow rootRow = TempletTool.genFeatureRow(feature,
                    new ArrayList(), "deploy", featureMOType);
            rootRowObjs.append(rootRow.getRowScript());
            // The feature row goes through the de-duplicating helper, but the MO type rows below
            // are appended with addAll and are not checked against rows already present.
            addSingleRowsInfo(tableRows, rootRow);
            // 每一个MOType 的根节点和节点属性
            List<TreeTableRow> motypeTableRows = genCustomMOTypeRows(feature,
                    featureMOType, moTypeInfo, mappingMOTypeInfo,
                    mappingXpathInfo, attributesData, motyesData, "");
            // 包含所有的节点和属性节点
            tableRows.addAll(motypeTableRows);
        }

        rowsWigData.setRootRowObj(rootRowObjs.toString());
        rowsWigData.setNodes(motyesData);
        rowsWigData.setAttributes(attributesData);

        // 存放list类型的mo
        List<TreeTableRow> mappingListNode = new ArrayList();
        // Rows typed MAPPING_MOTYPE_LIST are also collected as the mapping list; a null type fails
        // the check. Every row contributes its script, with no removal of duplicate scripts,
        // unlike generateTempletGUIModel.
        for (TreeTableRow tableRow : tableRows) {
            if (tableRow.getType() != null
                    && tableRow.getType().equals(
                            TableRowType.MAPPING_MOTYPE_LIST))
                mappingListNode.add(tableRow);
            String tableRowString = tableRow.getRowScript();
            tableRowsString.add(tableRowString);
        }
        rowsWigData.setMappingList(mappingListNode);
        rowsWigData.setTableRows(tableRowsString);

        templetData.setRowsData(rowsWigData);
        WidgetsData widgetsData = new WidgetsData();
        widgetsData.setTempletDeployData(templetData);
        oGUIModel.setWidgetsData(widgetsData);

        return oGUIModel;
    }

    /**
     * generate Guide GUI
     * 
     * @param rootNodeInfos
     *            root node names
     * @param motypesMap
     *            MO types per root node name
     * @param elementList
     *            element list for templet
     * @param contentList
     *            content list for templet
     * @return GUi model for adaptation laryer
     */
    @Override
    public GUIModel generateTempletGUIModel(List<String> rootNodeInfos,
            Map<String, List<MOType>> motypesMap, List<Element> elementList,
            List<Content> contentList) throws QatOperException {
        // Unlike the custom path, this path sets neither a root row object nor a mapping list.
        TempletDeployData templetData = cloneTempletDeployData();
        // TableRowsWidgetsData
        TableRowsWidgetsData rowsWigData = new TableRowsWidgetsData();
        List<TreeTableRow> tableRows = new ArrayList();
        List<String> tableRowsString = new ArrayList<String>();
        List<TreeTableLeafData> attributesData = new ArrayList();
        List<TreeTableNodeData> motyesData = new ArrayList();

        // Roots are filtered first, so both the root rows and the MO type walk cover only selected
        // roots, in their original order.
        List<String> selectedRootInfos = getSelectedRootNodes(rootNodeInfos,
                elementList, contentList);
        List<TreeTableRow> rootRows = genRootRows(selectedRootInfos,
                contentList);
        addRowsInfo(tableRows, rootRows);

        for (String selectedRootInfo : selectedRootInfos) {
            // Each selected root name is looked up as a key of motypesMap, and that name becomes
            // the parent id of its MO type rows.
            List<MOType> motypes = motypesMap.get(selectedRootInfo);
            for (MOType motype : motypes) {
                if (DeployTempletTool.isMOTypeRowShow(motype, elementList,
                        contentList)) {
                    List<TreeTableRow> motypeRows = genMOTypeRows(
                            selectedRootInfo, selectedRootInfos, motype,
                            elementList, contentList, attributesData, motyesData);
                    addRowsInfo(tableRows, motypeRows);
                }
            }
        }

        GUIModel guiModel = new GUIModelImpl();

        rowsWigData.setNodes(motyesData);
        rowsWigData.setAttributes(attributesData);
        // Scripts are de-duplicated by string content, keeping the first, so distinct row objects
        // producing the same script appear once.
        for (TreeTableRow tableRow : tableRows) {
            String tableRowString = tableRow.getRowScript();
            if (!tableRowsString.contains(tableRowString))
                tableRowsString.add(tableRowString);
        }
        rowsWigData.setTableRows(tableRowsString);

        templetData.setRowsData(rowsWigData);

        WidgetsData widgetsData = new WidgetsData();
        widgetsData.setTempletDeployData(templetData);

        guiModel.setWidgetsData(widgetsData);

        return guiModel;
    }

    /**
     * Merges in order, so the first occurrence of a row keeps its position.
     */
    private void addRowsInfo(List<TreeTableRow> allRows,
            List<TreeTableRow> rowInfos) {
        for (TreeTableRow row : rowInfos) {
            addSingleRowsInfo(allRows, row);
        }
    }

    private void addSingleRowsInfo(List<TreeTableRow> allRows,
            TreeTableRow rowInfo) {
        // Duplicate detection relies on List.contains, that is on TreeTableRow.equals.
        if (!allRows.contains(rowInfo))
            allRows.add(rowInfo);
    }

    /**
     * A new empty instance per call, so generated models never share deploy data.
     */
    private TempletDeployData cloneTempletDeployData() {
        return new TempletDeployData();
    }

    /**
     * Adds one MO type's row and attribute rows and returns the parent id its children must use.
     * If xpath is not a key of moTypeInfo nothing is added and parentId returns unchanged. For the
     * top-level MO type the incoming feature id is returned; otherwise the row id built from xpath
     * and childSuffix, e.g. suffix "_0_0" at the second level.
     */
    private String genCustomMotypeRows(String parentId, MOType motype,
            Map<String, List<Content>> moTypeInfo,
            Map<String, String> mappingXpathInfo,
            List<TreeTableLeafData> attributesData,
            List<TreeTableNodeData> motyesData, List<TreeTableRow> motypeRows,
            String xpath, Set<String> motypeKeySet, String rootXpath,
            String childSuffix) {
        // type of root row
        if (motypeKeySet.contains(xpath)) {
            // Root MO type attributes use genRootAttr with the fixed suffix "_0" and the root flag
            // true; deeper ones use genAttributesRow with childSuffix and false.
            if (xpath.equals(rootXpath)) {
                String feature = parentId;
                String type = "none";
                TreeTableRow motypeRootRow = TempletTool.genMOTypeRootRow(
                        parentId, childSuffix, motype, motyesData, type,
                        mappingXpathInfo);
                addSingleRowsInfo(motypeRows, motypeRootRow);

                // Attribute rows hang under the MO type row, so parentId switches to that row's id
                // before they are generated.
                parentId = GUIUtil.genRowId(xpath, "_0");

                List<TreeTableRow> attributesRow = DeployTempletTool
                        .genRootAttr(parentId, "_0", motype,
                                moTypeInfo.get(xpath), mappingXpathInfo,
                                isDiaplayMantory, true);

                addRowsInfo(motypeRows, attributesRow);
                // genAttributesData receives the whole motypeRows list built so far, here the MO
                // type row plus its attribute rows.
                attributesData.addAll(GuiTool.genAttributesData(motypeRows,
                        motype));
                // Restores the feature id, so children of the root MO type attach to the feature
                // row instead of nesting under the root MO type row.
                parentId = feature;
            } else {
                String type = "none";
                TreeTableRow motypeRootRow = TempletTool.genMOTypeRootRow(
                        parentId, childSuffix, motype, motyesData, type,
                        mappingXpathInfo);
                addSingleRowsInfo(motypeRows, motypeRootRow);

                parentId = GUIUtil.genRowId(xpath, childSuffix);

                List<TreeTableRow> attributesRow = DeployTempletTool
                        .genAttributesRow(parentId, childSuffix, motype,
                                moTypeInfo.get(xpath), mappingXpathInfo,
                                isDiaplayMantory, false);

                addRowsInfo(motypeRows, attributesRow);
                attributesData.addAll(GuiTool.genAttributesData(motypeRows,
                        motype));

            }
        }
        return parentId;
    }

    /**
     * Recursively builds rows for an MO type and its descendants, returned depth first.
     * parentSuffix grows by "_0" per level: the top call passes "", giving "_0", its children
     * "_0_0", and so on.
     */
    private List<TreeTableRow> genCustomMOTypeRows(String parentId,
            MOType motype, Map<String, List<Content>> moTypeInfo,
            Map<String, List<MOType>> mappingMOTypeInfo,
            Map<String, String> mappingXpathInfo,
            List<TreeTableLeafData> attributesData,
            List<TreeTableNodeData> motyesData, String parentSuffix) {
        // gen Mo Rows
        List<TreeTableRow> motypeRows = new ArrayList();

        String xpath = motype.getXPath();
        Set<String> motypeKeySet = moTypeInfo.keySet();
        // For "/a/b/c" the split gives "", "a", "b", "c", so rootXpath is "/a"; the normalized
        // xpath must start with "/" and hold a segment.
        String[] xpathInfoList = CommonUtil.normalize(xpath).split("/");
        String rootXpath = "/" + xpathInfoList[1];

        // 子节点命名
        String childSuffix = parentSuffix + "_0";

        // A top-level MO type is walked even without an entry in moTypeInfo; then no row is added
        // for it and its children attach to parentId directly.
        if (motypeKeySet.contains(xpath) || xpath.equals(rootXpath)) {
            // type of root row
            parentId = genCustomMotypeRows(parentId, motype, moTypeInfo,
                    mappingXpathInfo, attributesData, motyesData, motypeRows,
                    xpath, motypeKeySet, rootXpath, childSuffix);

            List<MOType> childMOTypes = motype.getDirectChildrenMOType();

            for (MOType childMOType : childMOTypes) {
                // A child is taken only if its xpath is a key of moTypeInfo, its conf list is
                // non-empty and isMOTypeRowShow accepts it, checked with an empty element list and
                // the child's own contents.
                if (motypeKeySet.contains(childMOType.getXPath())) {
                    // 判断节点显示的条件，节点的读写属性是否为只读，是否有mantory的属性
                    if (0 == childMOType.getConfList().size()
                            || !DeployTempletTool.isMOTypeRowShow(childMOType,
                                    new ArrayList<Element>(),
                                    moTypeInfo.get(childMOType.getXPath()))) {
                        continue;
                    }

                    String childParentId = parentId;

                    // creatable child MO types get an extra list row
                    AccessLevel acc = childMOType.getAccessLevel();
                    // Only READ_CREATE children get an intermediate "childList" row; its id, made
                    // from the child xpath and childSuffix + "List" (e.g. "_0List"), becomes the
                    // child's parent id.
                    if (acc == AccessLevel.READ_CREATE) {
                        TreeTableRow childMOTypeRow = TempletTool.genMOTypeRow(
                                parentId, childSuffix + "List", childMOType,
                                "childList", true, isDiaplayMantory);
                        addSingleRowsInfo(motypeRows, childMOTypeRow);
                        childParentId = GUIUtil.genRowId(childMOType.getXPath(),
                                childSuffix + "List");
                    }

                    List<TreeTableRow> childMOTypeRows = genCustomMOTypeRows(
                            childParentId, childMOType, moTypeInfo,
                            mappingMOTypeInfo, mappingXpathInfo,
                            attributesData, motyesData, childSuffix);
                    addRowsInfo(motypeRows, childMOTypeRows);

                    addRowsInfo(motypeRows, childMOTypeRows);

                }
            }
        }
        return motypeRows;
    }

    /**
     * Recursive templet-path counterpart with a fixed "_0" suffix at every depth and filtering by
     * the given element and content lists.
     */
    private List<TreeTableRow> genMOTypeRows(String parentId,
            List<String> selectedRootInfos, MOType motype,
            List<Element> elementList, List<Content> contentList,
            List<TreeTableLeafData> attributesData,
            List<TreeTableNodeData> motyesData) throws QatOperException {
        // gen Mo Rows
        List<TreeTableRow> motypeRows = new ArrayList();

        // type of root row
        String xpath = motype.getXPath();
        // An MO type that is a basic type element gets no row; its node data is still recorded,
        // and parentId stays as passed, so its attributes attach straight to the parent row.
        if (!TempletTool.isElmentBasicType(xpath, elementList)) {

            // The row type depends on the parent id (the root name at top level, a list row id
            // below), the selected roots and the elements.
            String type = DeployTempletTool.getTempletMOTypeRowType(parentId,
                    selectedRootInfos, elementList);
            TreeTableRow motypeRootRow = TempletTool.genMOTypeRootRow(parentId,
                    "_0", motype, motyesData, type, null);
            addSingleRowsInfo(motypeRows, motypeRootRow);
            motypeRows.add(motypeRootRow);

            parentId = GUIUtil.genRowId(xpath, "_0");
        } else {
            String rowId = GUIUtil.genRowId(motype.getXPath(), "_0");
            TreeTableNodeData motypeData = TempletTool.getMOTypeData(rowId,
                    motype);
            motyesData.add(motypeData);
        }

        List<TreeTableRow> attributesRow = DeployTempletTool.genAttributesRow(
                parentId, "_0", motype, contentList, null, isDiaplayMantory,false);

        addRowsInfo(motypeRows, attributesRow);
        attributesData
                .addAll(GuiTool.genAttributesData(motypeRows, motype));

        List<MOType> childMOTypes = motype.getDirectChildrenMOType();
        // Same display filter as the custom path, but every accepted child gets a "childList" row
        // regardless of access level.
        for (MOType childMOType : childMOTypes) {
            // 判断节点显示的条件，节点的读写属性是否为只读，是否有mantory的属性
            if (0 == childMOType.getConfList().size()
                    || !DeployTempletTool.isMOTypeRowShow(childMOType,
                            elementList, contentList)) {
                continue;
            }

            TreeTableRow childMOTypeRow = TempletTool.genMOTypeRow(parentId,
                    "_0List", childMOType, "childList", true, isDiaplayMantory);
            addSingleRowsInfo(motypeRows, childMOTypeRow);

            String childParentId = GUIUtil.genRowId(childMOType.getXPath(),
                    "_0List");

            List<TreeTableRow> childMOTypeRows = genMOTypeRows(childParentId,
                    selectedRootInfos, childMOType, elementList, contentList,
                    attributesData, motyesData);
            addRowsInfo(motypeRows, childMOTypeRows);
        }
        return motypeRows;

    }

    /**
     * One root row per selected root, in order; de-duplication happens only when addRowsInfo
     * merges them.
     */
    private List<TreeTableRow> genRootRows(List<String> selectedRootInfos,
            List<Content> contentList) throws QatOperException {
        List<TreeTableRow> rootRows = new ArrayList(selectedRootInfos.size());
        for (String rootInfo : selectedRootInfos) {
            TreeTableRow rootRow = TempletTool.genRootRow(rootInfo, contentList,
                    "deploy");
            rootRows.add(rootRow);
        }
        return rootRows;
    }

    private List<String> getSelectedRootNodes(List<String> rootNodeInfos,
            List<Element> elementList, List<Content> contentList)
            throws QatOperException {
        List<String> selectedRootNodes = new ArrayList();
        for (String rootNodeInfo : rootNodeInfos) {
            // "basic" and any root without a checkbox in elementList are always kept; a root with
            // a checkbox is kept only if contentList marks it selected.
            if (rootNodeInfo.equals("basic")
                    || !TempletTool.hasCheckBox(rootNodeInfo, elementList)) {
                selectedRootNodes.add(rootNodeInfo);
            } else {
                if (TempletTool.isCheckSelected(rootNodeInfo, contentList)) {
                    selectedRootNodes.add(rootNodeInfo);
                }
            }
        }
        return selectedRootNodes;
    }
}
