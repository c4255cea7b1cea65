/*
 * Builds every tree-table row for the template view of one MOType and packages the rows for the
 * front end. generateTempletRows calls genMOTypeRows, which walks the MOType and its direct
 * children depth-first. For each MOType it emits a root row (unless it is a basic element type),
 * its attribute rows, and, for each child shown, a child-list row followed by that child's own
 * rows. The caller's serialNumbers and suffixMap maps are updated along the way to give each
 * MOType occurrence a distinct suffix, and the attribute and node data lists are filled during the
 * same walk. Finally each row is turned into its script string, and MAPPING_MOTYPE_LIST rows are
 * also collected into a separate list.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableRow;
import com.huawei.vmf.qat.autogui.guimodelfactory.TempletTableRowsFactory;
import com.huawei.vmf.qat.autogui.service.Content;
import com.huawei.vmf.qat.autogui.service.Element;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableNodeData;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 生产显示模版的界面的treetable的工厂。
 */
public class TempletTableRowsFactoryImpl implements TempletTableRowsFactory
{
    
    /**
     * 构造函数。
     * 
     */
    public TempletTableRowsFactoryImpl()
    {
        
    }
    
    /**
     * Row scripts keep the order in which genMOTypeRows produced the rows.
     */
    @Override
    public TableRowsWidgetsData generateTempletRows(String parentRowID,
            String suffix, MOType motype, List<Element> elementList,
            List<Content> contentList, Map<String, Integer> serialNumbers,
            Map<String, String> suffixMap,
            Map<String, List<MOType>> mappingMOTypeInfo,
            Map<String, String> mappingXpathInfo) throws QatOperException
    {
        
        TableRowsWidgetsData rowsWidgetsData = new TableRowsWidgetsData();
        
        // 获取treetable的MOType行
        List<TreeTableRow> tableRows = new ArrayList<TreeTableRow>();
        List<String> tableRowsString = new ArrayList<String>(tableRows.size());
        List<TreeTableLeafData> attributesData = new ArrayList<TreeTableLeafData>();
        List<TreeTableNodeData> motyesData = new ArrayList<TreeTableNodeData>();
        // MOType子行数据
        List<TreeTableRow> motypeRows = genMOTypeRows(parentRowID, suffix,
                motype, elementList, contentList, attributesData, motyesData,
                serialNumbers, suffixMap, mappingMOTypeInfo, mappingXpathInfo);
        tableRows.addAll(motypeRows);
        
        List<TreeTableRow> mappingListNode = new ArrayList<TreeTableRow>();
        // 获取每个行的text字符串
        for (TreeTableRow tableRow : tableRows)
        {
            // The type is null-checked before comparison. Mapping rows are still added to the
            // script list as well as to the separate mapping list.
            if ((tableRow.getType() != null) && tableRow.getType().equals(TableRowType.MAPPING_MOTYPE_LIST))
            {
                mappingListNode.add(tableRow);
            }
            String tableRowString = tableRow.getRowScript();
            tableRowsString.add(tableRowString);
        }
        rowsWidgetsData.setMappingList(mappingListNode);
        rowsWidgetsData.setTableRows(tableRowsString);
        rowsWidgetsData.setAttributes(attributesData);
        rowsWidgetsData.setNodes(motyesData);
        return rowsWidgetsData;
    }
    
    /**
     * 生成treetable的MOType行。
     * 
     * @param parentId
     *            String MOType父行的rowid
     * @param parentSuffix
     *            String 父节点后缀
     * @param motype
     *            MOType 组对象
     * @param elementList
     *            Element element列表
     * @param contentList
     *            List 模版内容
     * @param attributesData
     *            导入模板获取属性
     * @param motyesData
     *            导入模板获取元组属性
     * @param serialNumbers
     *            多个元组合并成一个显示，此map用来记录相同BO的数目
     * @param suffixMap
     *            模板的方式一级存储所有元组对应的rowId 的后缀
     * @param mappingMOTypeInfo
     *            所有的导出oss根元素
     * @param mappingXpathInfo
     *            所有的导出oss的xpath
     * @return 返回生成的MOType行
     * @throws QatOperException
     *             operation exception
     */
    private List<TreeTableRow> genMOTypeRows(String parentId,
            String parentSuffix, MOType motype, List<Element> elementList,
            List<Content> contentList, List<TreeTableLeafData> attributesData,
            List<TreeTableNodeData> motyesData,
            Map<String, Integer> serialNumbers, Map<String, String> suffixMap,
            Map<String, List<MOType>> mappingMOTypeInfo,
            Map<String, String> mappingXpathInfo) throws QatOperException
    {
        List<TreeTableRow> motypeRows = new ArrayList<TreeTableRow>();
        
        String xpath = motype.getXPath();
        
        // 通过记录serialNumbers来对元组对象的后缀赋值，防止出现相同的后缀对象。
        int serialNumber = serialNumbers.get(xpath) + 1;
        // serialNumbers must already hold an entry for this xpath, since unboxing a missing value
        // throws NullPointerException. For example, count 2 with parentSuffix "_1" stores 3 and
        // gives "_1_3".
        serialNumbers.put(xpath, serialNumber);
        // suffixMap is overwritten on each visit, so it keeps the suffix of the most recent
        // occurrence of each xpath.
        String moSuffix = parentSuffix + "_" + serialNumber;
        // 将元组和对应的前台数据的后缀关联
        suffixMap.put(xpath, moSuffix);
        
        // 如果是基础元组，只会显示本身的属性，没有根MOTYPE行
        if (!TempletTool.isElmentBasicType(xpath, elementList))
        {
            // 操作列 根据xpath从elementList中判断是否有操作列
            String type = DeployTempletTool.getTempletMOTypeRowType(
                    parentId, elementList);
            // 生成MOType根节点行
            TreeTableRow motypeRootRow = TempletTool.genMOTypeRootRow(parentId,
                    moSuffix, motype, motyesData, type, mappingXpathInfo);
            // Once a root row exists, the attribute rows and child-list rows hang under it. For a
            // basic element type they hang directly under the incoming parent instead.
            motypeRows.add(motypeRootRow);
            // 此处父行改为当前生成的根myotype行。
            parentId = GUIUtil.genRowId(xpath, moSuffix);
        }
        // 生成属性行
        List<TreeTableRow> attributesRow = DeployTempletTool.genAttributesRow(
                parentId, moSuffix, motype, contentList, mappingXpathInfo,
                true, false);
        // genAttributesData receives motypeRows before any child rows are appended, so it sees
        // only this MOType's root and attribute rows.
        motypeRows.addAll(attributesRow);
        // 获取attributesData数据
        attributesData.addAll(GuiTool.genAttributesData(motypeRows, motype));
        // 获取指定元组的所有子元组列表
        List<MOType> childMOTypes = motype.getDirectChildrenMOType();
        // Only direct children are visited here; deeper levels are reached through the recursive
        // call below.
        for (MOType childMOType : childMOTypes)
        {
            // 没有属性的子元组不显示
            if (0 == childMOType.getConfList().size())
            {
                // Children with no attributes are skipped entirely, including their subtrees.
                continue;
            }
            // 子元组行需要显示时才生成
            if (TempletTool.isMOTypeRowShow(childMOType, elementList,
                    contentList))
            {
                // The list row uses moSuffix + "List", and childParentId is built from the same
                // xpath and suffix. The recursion passes moSuffix, so a child's suffix becomes,
                // for example, "_1_3_1".
                TreeTableRow childMOTypeRow = GuiTool.genMOTypeRow(parentId,
                        moSuffix + "List", childMOType, "childList", true);
                // 添加节点
                motypeRows.add(childMOTypeRow);
                // 根元组下是子元组列表，所以此处父节点为childMOTypeRow所在
                // 对于普通元组来说，需要生成根元组行
                String childParentId = GUIUtil.genRowId(
                        childMOType.getXPath(), moSuffix + "List");
                // 递归生成子行
                List<TreeTableRow> childMOTypeRows = genMOTypeRows(
                        childParentId, moSuffix, childMOType, elementList,
                        contentList, attributesData, motyesData, serialNumbers,
                        suffixMap, mappingMOTypeInfo, mappingXpathInfo);
                // 递归生成的子行
                motypeRows.addAll(childMOTypeRows);
            }
        }
        
        // The resulting order is this MOType's root row, its attribute rows, then for each shown
        // child a list row followed by that child's whole subtree.
        return motypeRows;
    }
}
