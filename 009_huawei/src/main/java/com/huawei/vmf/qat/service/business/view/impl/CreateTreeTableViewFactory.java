/*
 * Produces the initial tree-table rows for the dialog that adds a record, extending the generic
 * tree-table view factory. generateInitView handles only features that have a custom sub-tab and
 * are opened without a keyref xpath, and otherwise defers to the parent. In that path it loads the
 * MO type and columns, composes at most one MO from the ancestor and node keys, and builds the
 * rows from it. It then prunes them: excluded attribute columns with their direct children, then
 * child-type rows and nodes excluded by the sub-tab settings, and finally pre-fills values copied
 * from the ancestor keys. fillResult completes the result whether or not the MO lookup succeeded.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiResService;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRow;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableNodeData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.tab.SubTabExtInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondition;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureNodeType;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 创建表格树初始View(用于添加表格树记录的弹出窗体) Create View on addition popup dialog for create record in table tree UI
 *
 */
public class CreateTreeTableViewFactory extends AbstractTreeTableViewFactory
{

    /**
     * 获取指定创建节点的初始数据表格树。 获取指定点击节点的初始数据表格树（初始显示）。
     *
     * @param deviceForm 设备信息，包括设备类型和序列号
     * @param featureForm 功能块、tab页等信息
     * @param frameForm 框架信息
     * @param ancestorAndNodeKeyInfos 祖先结点和操作节点的信息
     * @param indexInCacheTable 在缓存表中索引
     * @return 表格树数据
     */
    @Override
    public OperResult<List<TreeTableRowsData>, ErrorTypeInfo> generateInitView(final DeviceForm deviceForm,
        final FeatureForm featureForm, final FrameForm frameForm,
        final List<NodeContent> ancestorAndNodeKeyInfos, final String indexInCacheTable)
    {
        // Set before the branch so both the sub-tab path and the parent implementation run with
        // this tab id; only the sub-tab path removes it again.
        GuiResService.TAB_ID.set(featureForm.getTabId());

        boolean hasSubTab =
            getCustomTabMgr().hasCustomTabInfoById(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                featureForm.getFuncnodeName());

        // 只判断弹出框，不判断主界面
        if (hasSubTab && CommonUtil.isEmpty(featureForm.getKeyrefXpath()))
        {
            PerfLogger.debug("start CreateTreeTableViewFactory generateInitView");
            OperResult<List<TreeTableRowsData>, ErrorTypeInfo> operResult =
                new OperResult<List<TreeTableRowsData>, ErrorTypeInfo>();
            featureForm.setGuiType(getGuiType());

            // 新建场景
            PerfLogger.debug("start CreateTreeTableViewFactory getMOType.");
            MOType moType = getMoTypeInfoMgr().getMOType(deviceForm, featureForm, frameForm);
            PerfLogger.debug("end CreateTreeTableViewFactory getMOType.");
            // 节点列表信息
            PerfLogger.debug("start CreateTreeTableViewFactory getColumnProvider.");
            ColumnProvider columnProvider = getColumnCustomizer().getColumnProvider(moType, true);
            PerfLogger.debug("end CreateTreeTableViewFactory getColumnProvider.");

            // Yields a list with at most one MO; when the list is empty, mo below is null and the
            // row generator receives null.
            OperResult<List<LightMO>, ErrorTypeInfo> moResult =
                getMOByKeyInfos(deviceForm, featureForm, ancestorAndNodeKeyInfos);

            PerfLogger.debug("start CreateTreeTableViewFactory generateInitTreeTableRowsGui.");
            // When the lookup is not OPER_OK no rows are set on operResult, yet fillResult below
            // still runs with moResult.
            if (moResult.getResultType() == OperResultType.OPER_OK)
            {
                LightMO mo =
                    CommonUtil.isEmpty(moResult.getReturnObj()) ? null : moResult.getReturnObj().get(0);
                // 敏感字段加密
                if (null != mo && mo.getMOType() != null)
                {
                    // Runs only for a present MO that has a type, and before
                    // generateInitTreeTableRowsGui receives the MO.
                    mo.encryptPasswordAttributeValue();
                }

                // 新建场景
                List<TreeTableRowsData> tableRowsDatas =
                    getGuiService().generateInitTreeTableRowsGui(deviceForm, featureForm, frameForm, moType,
                        columnProvider, mo, new String[] {"value"});

                boolean hasCustomTab = false;
                if (getCustomTabMgr() != null)
                {
                    hasCustomTab =
                        getCustomTabMgr().hasCustomTabInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion());
                }

                // These xpaths are removed only when the device has custom tab info at all; see
                // getNeedDeleteList.
                List<String> xpathList = getExcludeColumnXpath(deviceForm, featureForm);
                List<TreeTableLeafData> delList = getNeedDeleteList(tableRowsDatas, hasCustomTab, xpathList);

                if (!delList.isEmpty())
                {
                    // Both the search and this removal touch only the first row's attributes; a
                    // non-empty delList implies that row exists.
                    tableRowsDatas.get(0).getAttributes().removeAll(delList);
                }

                removeExcludeChilds(deviceForm, featureForm, tableRowsDatas, moType);

                // 带上添加或编辑页面所有joinnodekey的属性作为默认值初始化进来，并做好显示控制
                setDefaultAttributeValue(deviceForm, featureForm, tableRowsDatas, ancestorAndNodeKeyInfos);

                operResult.setReturnObj(tableRowsDatas);
            }
            PerfLogger.debug("end CreateTreeTableViewFactory generateInitTreeTableRowsGui.");
            PerfLogger.debug("start CreateTreeTableViewFactory fillResult.");
            fillResult(deviceForm, featureForm, frameForm, indexInCacheTable, operResult, moType, moResult);
            PerfLogger.debug("end CreateTreeTableViewFactory fillResult.");

            GuiResService.TAB_ID.remove();
            PerfLogger.debug("end CreateTreeTableViewFactory generateInitView");
            return operResult;
        }
        else
        {
            // Pages without a custom sub-tab, and popups opened through a keyref xpath, use the
            // parent's generic view.
            return super.generateInitView(deviceForm, featureForm, frameForm, ancestorAndNodeKeyInfos,
                indexInCacheTable);
        }
    }

    /**
     * Collects from the first row each attribute leaf whose xpath is listed, plus the leaves whose
     * parentId equals that leaf's rowid, one level of children only; e.g. leaf "/a" with rowid r1
     * and a leaf with parentId r1 are both collected. It reads tableRowsDatas.get(0), so with a
     * custom tab and a non-null xpath list the row list must not be empty. A repeated xpath adds
     * the same leaves twice, which removeAll tolerates.
     */
    private List<TreeTableLeafData> getNeedDeleteList(List<TreeTableRowsData> tableRowsDatas, boolean hasCustomTab,
        List<String> xpathList)
    {
        List<TreeTableLeafData> delList = new ArrayList<TreeTableLeafData>();
        if (hasCustomTab && xpathList != null)
        {
            TreeTableRowsData treeTableRowsData = tableRowsDatas.get(0);
            for (String xpath : xpathList)
            {
                for (TreeTableLeafData treeLeafData : treeTableRowsData.getAttributes())
                {
                    if (xpath.equals(treeLeafData.getXpath()))
                    {
                        delList.add(treeLeafData);
                        // 需要更新attribute 的他的 儿子元素需要删掉
                        treeTableRowsData.getAttributes().stream()
                            .filter(leaf -> treeLeafData.getRowid().equals(leaf.getParentId()))
                            .forEach(leaf -> delList.add(leaf));
                    }
                }
            }
        }
        return delList;
    }

    /**
     * 根据主键节点信息组装对应的MO
     *
     * @param deviceForm 设备信息
     * @param featureForm 功能块、tab等信息
     * @param ancestorAndNodeKeyInfos 主键信息集合
     * @return LightMO 轻量级MO
     */
    @Override
    protected OperResult<List<LightMO>, ErrorTypeInfo> getMOByKeyInfos(final DeviceForm deviceForm,
        final FeatureForm featureForm, final List<NodeContent> ancestorAndNodeKeyInfos)
    {
        PerfLogger.debug("start CreateTreeTableViewFactory getMOByKeyInfos.");
        // The list is attached up front, so callers always get a non-null list, empty when nothing
        // matches or no key infos are given.
        OperResult<List<LightMO>, ErrorTypeInfo> moResult = new OperResult<List<LightMO>, ErrorTypeInfo>();
        List<LightMO> mos = new ArrayList<LightMO>();
        moResult.setReturnObj(mos);

        if (!CommonUtil.isEmpty(ancestorAndNodeKeyInfos))
        {
            SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);

            // 获取祖先节点mokey和当前节点的mokey
            for (NodeContent nodeContent : ancestorAndNodeKeyInfos)
            {
                // The first character of the row id is ignored, e.g. row id "Xport" matches
                // feature name "port". Only the first match triggers composition, and the whole
                // key list, not just that entry, goes to composeAncestorKeyMOs.
                if (nodeContent.getRowId().substring(1).equals(featureForm.getFeatureName()))
                {
                    mos.add(getRequestDataFactory().composeAncestorKeyMOs(deviceForm, featureForm, schemaId,
                        ancestorAndNodeKeyInfos, getGuiType()));
                    break;
                }
            }
        }

        PerfLogger.debug("end CreateTreeTableViewFactory getMOByKeyInfos.");
        return moResult;
    }

    /**
     * Removes rows and child nodes whose child MO type xpaths the sub-tab settings exclude.
     * Candidates are the direct child type xpaths, gathered only for OBJECT features whose MO type
     * has a parent; with no candidates or no sub-tab info nothing is removed.
     */
    private void removeExcludeChilds(final DeviceForm deviceForm, final FeatureForm featureForm,
        final List<TreeTableRowsData> tableRowsDatas, final MOType moType)
    {
        List<String> childXpaths = new ArrayList<String>();
        Set<String> delChildXpaths = new HashSet<String>();
        if (featureForm.getFeatureNodeType() == FeatureNodeType.OBJECT)
        {
            childXpaths =
                null == moType.getParent() ? Collections.<String>emptyList() : moType.getDirectChildrenMOTypeXPath();
        }

        SubTabExtInfo subTabExtInfo =
            getCustomTabMgr().getSubTabExtInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                featureForm.getFuncnodeName(), featureForm.getTabId());

        if (!CommonUtil.isEmpty(childXpaths) && null != subTabExtInfo)
        {
            List<String> selectChilds = subTabExtInfo.getChildXpaths();
            String selectChildType = subTabExtInfo.getSelectChildType();
            if (!CommonUtil.isEmpty(selectChilds))
            {
                // "exclude" deletes the listed children; "include" deletes every direct child not
                // listed, e.g. children [/a, /b, /c] with include [/b] delete /a and /c. Any other
                // type deletes nothing.
                if ("exclude".equals(selectChildType))
                {
                    delChildXpaths.addAll(selectChilds);
                }

                if ("include".equals(selectChildType))
                {
                    childXpaths.removeAll(selectChilds);
                    delChildXpaths.addAll(childXpaths);
                }
            }

            List<String> addTabs = subTabExtInfo.getAddSubTabList();

            if (!CommonUtil.isEmpty(addTabs))
            {
                for (String tab : addTabs)
                {
                    // Each added tab keeps one xpath from deletion: the text after the last ']' of
                    // the last comma-separated part, e.g. "x,p/q[k]/r" gives "/r". When that part
                    // ends with ']', split drops the trailing empty piece, so the text before the
                    // final ']' is used.
                    String[] tabs = tab.split(",");
                    String tempTab = tabs[tabs.length - 1];
                    String[] xpaths = tempTab.split("]");
                    String xpath = xpaths[xpaths.length - 1];

                    delChildXpaths.remove(xpath);
                }
            }

        }

        if (CommonUtil.isEmpty(delChildXpaths))
        {
            return;
        }

        Iterator<TreeTableRowsData> rowIter = tableRowsDatas.iterator();
        while (rowIter.hasNext())
        {
            TreeTableRowsData row = rowIter.next();

            // 判断实例的xpath是否在要删除的节点列表中,从列表中移除并退出，不需要继续判断子类节点了
            String rowXpath = row.getRootRowId().split("@xp_la@")[0].replace("_0", "/");

            // rowXpath is the root row id up to the first "@xp_la@" with each "_0" turned into
            // "/", e.g. "_0a_0b@xp_la@1" gives "/a/b"; the iterator lets the row be dropped during
            // traversal.
            if (delChildXpaths.contains(rowXpath))
            {
                rowIter.remove();
                continue;
            }

            // 实例xpath不在移除列表中则继续判断子类节点
            List<TreeTableNodeData> childNodes = row.getNodes();

            if (CommonUtil.isEmpty(childNodes))
            {
                continue;
            }

            // Only the row's direct node entries are compared; a node that matches is removed
            // through the iterator while the list is traversed.
            Iterator<TreeTableNodeData> iter = childNodes.iterator();
            while (iter.hasNext())
            {
                TreeTableNodeData nodeData = iter.next();
                if (delChildXpaths.contains(nodeData.getXpath()))
                {
                    iter.remove();
                }
            }
        }
    }

    /**
     * 带上添加或编辑页面所有joinnodekey的属性作为默认值初始化进来，并做好显示控制 <功能详细描述>
     *
     * @param deviceForm 设备信息
     * @param featureForm 功能块、tab等信息
     * @param tableRowsDatas 表格树数据列表
     * @param ancestorAndNodeKeyInfos 祖先、实例节点信息
     */
    private void setDefaultAttributeValue(final DeviceForm deviceForm, final FeatureForm featureForm,
        final List<TreeTableRowsData> tableRowsDatas, final List<NodeContent> ancestorAndNodeKeyInfos)
    {
        if (null == ancestorAndNodeKeyInfos || null == tableRowsDatas)
        {
            return;
        }
        // Nothing is filled when the tab has no filter condition info, even if key values are
        // available.
        TabFilterCondInfo tabFilterCon =
            getCustomTabMgr().getTabFilterConditionInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                featureForm.getFuncnodeName(), featureForm.getTabId());

        if (null != tabFilterCon)
        {
            // Values are keyed by attribute row id across all ancestor and node entries; a row id
            // seen again later overwrites the earlier value.
            Map<String, String> nodeValueMap = new HashMap<String, String>();
            Map<String, String> nodeDisplayValueMap = new HashMap<String, String>();

            for (NodeContent node : ancestorAndNodeKeyInfos)
            {
                for (Attribute attr : node.getAttributes())
                {
                    nodeValueMap.put(attr.getRowId(), attr.getValue());
                    nodeDisplayValueMap.put(attr.getRowId(), attr.getDisplayValue());
                }
            }

            List<List<TabFilterCondition>> conditions = tabFilterCon.getConditions();

            // Maps each target attribute xpath to the source xpath it copies from; a target listed
            // in several condition groups keeps the last source.
            Map<String, String> conditionMap = new HashMap<String, String>();
            for (List<TabFilterCondition> condition : conditions)
            {
                for (TabFilterCondition attrCondition : condition)
                {
                    conditionMap.put(attrCondition.getAttrXpath(), attrCondition.getSrcAttrXpath());
                }
            }

            for (TreeTableRowsData row : tableRowsDatas)
            {
                for (TreeTableLeafData attr : row.getAttributes())
                {
                    // Looks up through the condition's source first, then by the leaf's own xpath,
                    // and the display value always follows the same source as the value. E.g.
                    // condition /t -> /s with nodeValueMap {"/s": "7"} sets leaf /t to 7; a leaf
                    // without a condition is filled only if its own xpath is a key.
                    String value = nodeValueMap.get(conditionMap.get(attr.getXpath()));
                    String displayValue = nodeDisplayValueMap.get(conditionMap.get(attr.getXpath()));

                    if (null == value)
                    {
                        value = nodeValueMap.get(attr.getXpath());
                        displayValue = nodeDisplayValueMap.get(attr.getXpath());
                    }

                    if (null != value)
                    {
                        TreeTableRow treeTableRow = attr.getTreeTableRow();
                        TreeTableCell cell = treeTableRow.getCellbyColumnId("value");
                        // Only the "value" column is filled, and the leaf's row object is then
                        // reset from the row's script.
                        if (null != cell)
                        {
                            cell.setDisplayValue(displayValue);
                            cell.setValue(value);
                            attr.setRowObj(treeTableRow.getRowScript());
                        }
                    }
                }
            }
        }
    }
}
