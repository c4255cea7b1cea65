/*
 * Builds the row data for a tree-table configuration GUI from managed-object types (MOType) and,
 * where given, their instances (LightMO). Public entry points first build one key-only block per
 * ancestor type (genAncestorKeyRows). They take the parent row id and position-label suffix from
 * the last of those blocks and pass control to genMoRows or a genMoRowsRecursively overload. Those
 * emit one TreeTableRowsData per object, holding attribute leaves, child-list nodes, linkages and
 * hard-spec indexes. Row ids join an xpath with a suffix that grows by "_<index>" per nesting
 * level, so a position label encodes the path down the tree. The factories, managers and display
 * flags are shared by every call and are only set through the setters; a null instance list
 * selects the default-value attribute factory.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.factory.AttributeTreeTableRowFactory;
import com.huawei.vmf.qat.autogui.factory.MOTypeTreeTableRowData;
import com.huawei.vmf.qat.autogui.factory.MOTypeTreeTableRowFactory;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiTool;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.TableRowType;
import com.huawei.vmf.qat.autogui.guiservice.ConfigTreeTableGuiService;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRow;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.CustomColumnProvider;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableNodeData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.OperationType;
import com.huawei.vmf.qat.common.domain.tab.CustomAccessLevel;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.domain.ActionInfo;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureNodeType;
import com.huawei.vmf.qat.service.domain.linkage.Linkage;
import com.huawei.vmf.qat.service.infomgr.LinkageMgr;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.HardSpecDiffService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public abstract class AbstractTreeTableConfigGuiService implements ConfigTreeTableGuiService {

    /**
     * Builds attribute rows and leaf data when instance values are shown. The ComplexType entry
     * points and the ancestor and key blocks also use it directly, whatever the instance list
     * holds.
     */
    private AttributeTreeTableRowFactory attrTreeTableRowFactory;

    /**
     * Builds the node row for each displayed child MO type under an object block; see
     * genChildrenMoListRows.
     */
    private MOTypeTreeTableRowFactory childMOTypeListTreeTableRowFactory;

    /**
     * Builds the object row only when generateMoTypeRow finds a non-empty parent row id, no remove
     * operation and no displayed read-write type; otherwise the root factory is used.
     */
    private MOTypeTreeTableRowFactory childMOTypeTreeTableRowFactory;

    /**
     * Supplies the column provider for related MO types pulled into a custom tab.
     */
    private ColumnCustomizer columnCustomizer;
    /**
     * When null, genMoRows skips all custom-tab column appending and takes linkages straight from
     * linkageMgr.
     */
    private CustomTabMgr customTabMgr;

    /**
     * Chosen by getAttributeTreeTableRowFactory when the instance list is null, that is, for
     * objects shown without instance values.
     */
    private AttributeTreeTableRowFactory defaultValueAttrTreeTableRowFactory;

    /**
     * When false, every recursive generator returns after its first block and
     * genChildrenMoListRows yields no child-list nodes.
     */
    private boolean displayChildrenMo = true;
    /**
     * When false, child-list nodes whose first non-null instance has no descendants of that type
     * are dropped, and the init methods add a null entry instead of a block for an instance with
     * no attributes and no children.
     */
    private boolean displayEmptyNodes = true;

    /**
     * Read by isDisplayReadWriteMo; it only has an effect for types whose access level is
     * READ_WRITE.
     */
    private boolean displayReadWriteMo;

    /**
     * Default GUI type for object blocks; genMoRows replaces it with MODIFY when the type is the
     * schema's first root MO type.
     */
    private GUIType guiType;
    private HardSpecDiffService hardSpecService;

    private LinkageMgr linkageMgr;

    /**
     * Root types (no parent) get child-list nodes only when this is true; it defaults to false.
     */
    private boolean rootDisplayChildren;

    /**
     * Builds the object row for ancestor blocks, for ComplexType roots, and for objects where
     * generateMoTypeRow does not choose the child factory.
     */
    private MOTypeTreeTableRowFactory rootMOTypeTreeTableRowFactory;

    /**
     * Suffix for the outermost level; genAncestorKeyRows also appends it once per ancestor level,
     * so with the default "_0" the suffixes run "_0", "_0_0", "_0_0_0".
     */
    private String rowIdInitPosLabelSuffix = "_0";
    private SchemaInfoMgr schemaInfoMgr;
    /**
     * Gives the display attribute types whose xpaths decide which related attributes count as
     * normal and how merged rows are ordered.
     */
    private CustomColumnProvider tabColumnProvider;

    /**
     * The MO type comes from mo itself. The private instance-driven recursion emits mo and then
     * every actual child instance at every depth. removeOperation is false, so a non-empty
     * parentRowId lets the child factory build the top row.
     */
    public List<TreeTableRowsData> generateExpandAllRows(final DeviceForm deviceForm, final String parentRowId,
        final String suffix, final MOType moType, final LightMO mo, final ColumnProvider columnProvider,
        final String[] valueColumnIds) {
        return genMoRowsRecursively(deviceForm, mo, columnProvider, parentRowId, suffix, valueColumnIds, false);
    }

    /**
     * Every non-null entry of mos must share one MO type, or the assertion in the private overload
     * throws. Children are then compared position by position across the instances at each depth.
     */
    public List<TreeTableRowsData> generateExpandAllRows(final DeviceForm deviceForm, final String parentRowId,
        final String suffix, final MOType moType, final List<LightMO> mos, final ColumnProvider columnProvider,
        final String[] valueColumnIds) {
        return genMoRowsRecursively(deviceForm, mos, columnProvider, parentRowId, suffix, valueColumnIds, false);
    }

    /**
     * Emits a single block for mo with its attributes and child-list nodes but no descendant
     * blocks.
     */
    public TreeTableRowsData generateExpandSelfRows(final DeviceForm deviceForm, final String parentRowId,
        final String suffix, final MOType moType, final LightMO mo, final ColumnProvider columnProvider,
        final String[] valueColumnIds) {
        return genMoRows(deviceForm, moType, CommonUtil.genList(mo), columnProvider, parentRowId, suffix, valueColumnIds,
            false);
    }

    public TreeTableRowsData generateExpandSelfRows(final DeviceForm deviceForm, final String parentRowId,
        final String suffix, final MOType moType, final List<LightMO> mos, final ColumnProvider columnProvider,
        final String[] valueColumnIds) {
        return genMoRows(deviceForm, moType, mos, columnProvider, parentRowId, suffix, valueColumnIds, false);
    }

    /**
     * Builds the ancestor blocks from the first instance's create state and then one block
     * comparing all mos. With no ancestors the block has parent id "" and the initial suffix.
     * Otherwise it hangs under the last ancestor block, with that block's position label plus "_0"
     * as its suffix.
     */
    public List<TreeTableRowsData> generateInitBatchTreeTableRowsGui(final DeviceForm deviceForm, final MOType moType,
        final List<LightMO> mos, final ColumnProvider columnProvider, final String[] valueColumnIds,
        final boolean hasChildren) {
        List<TreeTableRowsData> tableRowsDatas = genAncestorKeyRows(deviceForm, moType, mos, valueColumnIds);
        String parentRowId = "";
        String suffix = getPosLabelSuffix("");
        if (!tableRowsDatas.isEmpty()) {
            parentRowId = tableRowsDatas.get(tableRowsDatas.size() - 1).getRootRowId();
            suffix = ConfigFrameUtil.getPosLabel(parentRowId) + "_0";
        }
        // removeOperation is true here, so generateMoTypeRow always uses the root factory for this
        // top object row.
        tableRowsDatas
            .add(genMoRows(deviceForm, moType, mos, columnProvider, parentRowId, suffix, valueColumnIds, true));

        return tableRowsDatas;
    }

    /**
     * Returns null for a null type. Otherwise it builds a standalone block for a complex type: one
     * root row id, attribute leaves and no child nodes. Defaults come from the key references
     * matched against rowKeysLstLst.
     */
    public TreeTableRowsData generateInitTreeTableRowsGui(final ComplexType complexType,
        final ColumnProvider columnProvider, final List<List<NodeContent>> rowKeysLstLst,
        final String[] valueColumnIds) {
        if (null == complexType) {
            return null;
        }
        TreeTableRowsData rowsData = new TreeTableRowsData();
        String parentRowId = GUIUtil.genRowId(complexType.getXPath(), rowIdInitPosLabelSuffix);
        rowsData.setRootRowId(parentRowId);
        MOTypeTreeTableRowData moRowData = rootMOTypeTreeTableRowFactory.generateMOTypeRow(parentRowId,
            rowIdInitPosLabelSuffix, complexType, valueColumnIds);
        rowsData.setRootRowObj(moRowData.getTreeTableNodeData().getRowObj());

        List<TreeTableRow> tableRows = new ArrayList<TreeTableRow>();
        List<TreeTableRow> attributesRows =
            attrTreeTableRowFactory.generateAttributeRows(parentRowId, rowIdInitPosLabelSuffix, null, complexType,
                columnProvider, valueColumnIds);
        tableRows.addAll(attributesRows);
        // Default values are written into the row cells before the rows are turned into leaf data
        // on the next lines, so the leaves carry them.
        setTableRowDefaultValue(complexType, rowKeysLstLst, tableRows, null);
        List<TreeTableLeafData> attributesData = new ArrayList<TreeTableLeafData>();
        attributesData.addAll(attrTreeTableRowFactory.generateAttributesData(tableRows, complexType, valueColumnIds));
        // A single leaf whose normal flag is false marks the block as having advanced attributes;
        // unlike hasAdvanceAttributeOrChild, no group key is excluded here.
        for (TreeTableLeafData treeTableLeafData : attributesData) {
            if (!treeTableLeafData.getNormalFlag()) {
                rowsData.setHasAdvanced(true);
                break;
            }
        }
        rowsData.setAttributes(attributesData);
        rowsData.setNodes(new ArrayList<TreeTableNodeData>());

        return rowsData;
    }

    /**
     * A null mo means nothing exists yet, so all ancestor and object blocks are built with
     * defaults. Otherwise isCreate decides the path. An instance of another type (its parent)
     * leads to default rows for the whole subtree, including minOccurs children. An instance of
     * moType itself gives one filled block.
     */
    public List<TreeTableRowsData> generateInitTreeTableRowsGui(final DeviceForm deviceForm,
        final FeatureForm featureForm, final FrameForm frameForm, final MOType moType,
        final ColumnProvider columnProvider, final LightMO mo, final String[] valueColumnIds) {
        if (null == mo) {
            return genTableRowContainAncestorKeys(deviceForm, featureForm, frameForm, moType, columnProvider,
                valueColumnIds);
        }

        // For a create, getAncestorMos also appends mo itself. That places the parent instance at
        // the index of the last ancestor type, since mo's type is the direct parent of moType.
        List<TreeTableRowsData> tableRowsDatas = genAncestorKeyRows(deviceForm, moType, CommonUtil.genList(mo), valueColumnIds);
        String tmpParentRowId = "";
        String tmpSuffix = getPosLabelSuffix("");
        if (!tableRowsDatas.isEmpty()) {
            tmpParentRowId = tableRowsDatas.get(tableRowsDatas.size() - 1).getRootRowId();
            tmpSuffix = ConfigFrameUtil.getPosLabel(tmpParentRowId) + rowIdInitPosLabelSuffix;
        }
        boolean isCreate = isCreate(moType, mo);
        if (isCreate) {
            tableRowsDatas.addAll(genMoRowsRecursively(deviceForm, featureForm, frameForm, moType, null, columnProvider,
                tmpParentRowId, tmpSuffix, valueColumnIds, true));
        } else {
            // When empty nodes are hidden and the instance has neither attributes nor children, a
            // null is added in place of the block, so callers of the returned list have to allow
            // null entries.
            tableRowsDatas
                .add((!displayEmptyNodes && mo.getAttributes().isEmpty() && mo.getAllChildren().isEmpty()) ? null
                    : genMoRows(deviceForm, moType, CommonUtil.genList(mo), columnProvider, tmpParentRowId, tmpSuffix,
                        valueColumnIds, true));
        }

        return tableRowsDatas;
    }

    /**
     * Same flow as the feature-aware overload, but in the create branch mo itself is passed to the
     * recursion. The object block is therefore built with the value-showing factory rather than
     * the default one.
     */
    public List<TreeTableRowsData> generateInitTreeTableRowsGui(final DeviceForm deviceForm, final MOType moType,
        final ColumnProvider columnProvider, final LightMO mo, final String[] valueColumnIds) {
        if (null == mo) {
            return genTableRowContainAncestorKeys(deviceForm, moType, columnProvider, valueColumnIds);
        }

        List<TreeTableRowsData> tableRowsDatas = genAncestorKeyRows(deviceForm, moType, CommonUtil.genList(mo), valueColumnIds);
        String tmpParentRowId = "";
        String tmpSuffix = getPosLabelSuffix("");
        if (!tableRowsDatas.isEmpty()) {
            tmpParentRowId = tableRowsDatas.get(tableRowsDatas.size() - 1).getRootRowId();
            tmpSuffix = ConfigFrameUtil.getPosLabel(tmpParentRowId) + rowIdInitPosLabelSuffix;
        }
        boolean isCreate = isCreate(moType, mo);
        if (isCreate) {
            tableRowsDatas.addAll(genMoRowsRecursively(deviceForm, moType, mo, columnProvider, tmpParentRowId, tmpSuffix,
                valueColumnIds, true));
        } else {
            tableRowsDatas
                .add((!displayEmptyNodes && mo.getAttributes().isEmpty() && mo.getAllChildren().isEmpty()) ? null
                    : genMoRows(deviceForm, moType, CommonUtil.genList(mo), columnProvider, tmpParentRowId, tmpSuffix,
                        valueColumnIds, true));
        }

        return tableRowsDatas;
    }

    /**
     * Builds rows for a complex type inside an MO type, with "" as the parent of the attribute
     * rows. No object row or root row object is produced here, only a root row id.
     */
    public TreeTableRowsData generateInitTreeTableRowsGui(final MOType moType, final ComplexType complexType,
        final ColumnProvider columnProvider, final List<List<NodeContent>> rowKeysLstLst,
        final String[] valueColumnIds, final ActionInfo popActionInfo) {
        TreeTableRowsData rowsData = new TreeTableRowsData();
        List<TreeTableRow> tableRows = new ArrayList<TreeTableRow>();
        List<TreeTableRow> attributesRows =
            attrTreeTableRowFactory.generateAttributeRows("", rowIdInitPosLabelSuffix, moType, complexType,
                columnProvider, valueColumnIds);
        tableRows.addAll(attributesRows);
        String parentRowId = GUIUtil.genRowId(complexType.getXPath(), rowIdInitPosLabelSuffix);
        rowsData.setRootRowId(parentRowId);
        // When popActionInfo names one of these rows, that row's first value cell gets the pop
        // value and is disabled, and no key-reference default is applied to it.
        setTableRowDefaultValue(complexType, rowKeysLstLst, tableRows, popActionInfo);
        List<TreeTableLeafData> attributesData = new ArrayList<TreeTableLeafData>();
        attributesData.addAll(attrTreeTableRowFactory.generateAttributesData(tableRows, complexType, valueColumnIds));
        for (TreeTableLeafData treeTableLeafData : attributesData) {
            if (!treeTableLeafData.getNormalFlag()) {
                rowsData.setHasAdvanced(true);
                break;
            }
        }
        rowsData.setAttributes(attributesData);
        rowsData.setNodes(new ArrayList<TreeTableNodeData>());

        return rowsData;
    }

    /**
     * Inserts a new child with no instance: the child block and its minOccurs descendants are all
     * built from defaults.
     */
    public List<TreeTableRowsData> generateInsertChildRows(final DeviceForm deviceForm, final String parentRowId,
        final String suffix, final MOType moType, final ColumnProvider columnProvider, final String[] valueColumnIds) {
        return genMoRowsRecursively(deviceForm, moType, null, columnProvider, parentRowId, suffix, valueColumnIds,
            false);
    }

    /**
     * A non-null mo fills the inserted block's values and selects which existing children fill the
     * minOccurs child slots.
     */
    public List<TreeTableRowsData> generateInsertChildRows(final DeviceForm deviceForm, final String parentRowId,
        final String suffix, final MOType moType, final LightMO mo, final ColumnProvider columnProvider,
        final String[] valueColumnIds) {
        return genMoRowsRecursively(deviceForm, moType, mo, columnProvider, parentRowId, suffix, valueColumnIds, false);
    }

    public void setGuiType(final GUIType guiType) {
        this.guiType = guiType;
    }

    /**
     * Merges rows from related MO types into the main rows. A related row counts as normal only if
     * its xpath is among the display attribute types and lies outside the main type's xpath. A
     * related row named in positionMap is placed right after the main row it maps to and inherits
     * that row's parent. Related rows without a position go last, and the whole list is then
     * reordered by sortRowsAccordNormalXpath.
     */
    protected List<TreeTableLeafData> combineAttributesWithPosition(final List<TreeTableLeafData> srcAttributesRows,
        final List<TreeTableLeafData> relatedAttributesRows, final Map<String, String> positionMap,
        final MOType mainMoType, final DeviceForm deviceForm, final FeatureForm featureForm,
        final ColumnProvider columnProvider) {
        // With no related rows the main rows are returned unchanged, without the sort applied
        // below.
        if (CommonUtil.isEmpty(relatedAttributesRows)) {
            return srcAttributesRows;
        }
        List<AttributeType> allNormalAttributes =
            tabColumnProvider.getDisplayAttrTypes(mainMoType, featureForm, deviceForm, columnProvider);
        Set<String> relatedNormalXpaths = new HashSet<String>();
        List<String> sortNormalXpaths = new ArrayList<String>(allNormalAttributes.size());
        for (AttributeType normalAttribute : allNormalAttributes) {
            String normalXpath = normalAttribute.getXPath();
            // Any display xpath not starting with the main type's xpath is taken to belong to a
            // related type.
            if (!normalXpath.startsWith(mainMoType.getXPath())) { // related
                                                                  // attribute
                relatedNormalXpaths.add(normalXpath);
            }
            sortNormalXpaths.add(normalXpath);
        }
        for (TreeTableLeafData relatedAttributesRow : relatedAttributesRows) {
            if (relatedNormalXpaths.contains(relatedAttributesRow.getXpath())) {
                relatedAttributesRow.setNormalFlag(true);
            } else {
                relatedAttributesRow.setNormalFlag(false);
            }
        }
        List<TreeTableLeafData> allAttributesRowsWithPosition = new ArrayList<TreeTableLeafData>();
        if (CommonUtil.isEmpty(positionMap)) {
            allAttributesRowsWithPosition.addAll(srcAttributesRows);
            allAttributesRowsWithPosition.addAll(relatedAttributesRows);
        } else {
            Map<String, List<TreeTableLeafData>> attrXpathToFollowedAttributeMap =
                new HashMap<String, List<TreeTableLeafData>>();
            List<TreeTableLeafData> relatedAttributesRowsNoPosition = new ArrayList<TreeTableLeafData>();
            for (TreeTableLeafData relatedTreeTableLeafData : relatedAttributesRows) {
                String relatedXpath = relatedTreeTableLeafData.getXpath();
                // positionMap maps a related xpath to the main xpath it should follow; for example
                // {"/b/x" -> "/a/k"} puts the /b/x row directly after /a/k.
                String srcXpath = positionMap.get(relatedXpath);
                if (!CommonUtil.isEmpty(srcXpath)) {
                    List<TreeTableLeafData> followedAttributes = attrXpathToFollowedAttributeMap.get(srcXpath);
                    if (null == followedAttributes) {
                        followedAttributes = new ArrayList<TreeTableLeafData>();
                        attrXpathToFollowedAttributeMap.put(srcXpath, followedAttributes);
                    }
                    followedAttributes.add(relatedTreeTableLeafData);
                } else {
                    relatedAttributesRowsNoPosition.add(relatedTreeTableLeafData);
                }
            }
            // Walks the main rows in their existing order so each one is immediately followed by
            // the related rows bound to it.
            for (TreeTableLeafData treeTableLeafData : srcAttributesRows) {
                allAttributesRowsWithPosition.add(treeTableLeafData);
                if (attrXpathToFollowedAttributeMap.containsKey(treeTableLeafData.getXpath())) {
                    List<TreeTableLeafData> relatedFollowedRows =
                        attrXpathToFollowedAttributeMap.get(treeTableLeafData.getXpath());
                    for (TreeTableLeafData relatedFollowedRow : relatedFollowedRows) {
                        TreeTableRow treeTableRow = relatedFollowedRow.getTreeTableRow();
                        // set parent id and row object.
                        treeTableRow.setParentId(treeTableLeafData.getTreeTableRow().getParentId());
                        relatedFollowedRow.setParentId(treeTableLeafData.getParentId());
                        relatedFollowedRow.setRowObj(treeTableRow.getRowScript());
                    }
                    allAttributesRowsWithPosition.addAll(relatedFollowedRows);
                }
            }
            allAttributesRowsWithPosition.addAll(relatedAttributesRowsNoPosition);
        }
        // The final order is set here, so the placement made above only shapes the list handed to
        // the sort.
        allAttributesRowsWithPosition =
            sortRowsAccordNormalXpath(allAttributesRowsWithPosition, sortNormalXpaths, mainMoType.getXPath());
        return allAttributesRowsWithPosition;
    }

    /**
     * Builds a block for an ancestor type that holds only its key attributes, always as MODIFY
     * with MERGE operation and MODIFY linkages. A null mos asks the factory for default rows;
     * hasOneParent tells it this is the only ancestor level. The Spring assertions throw
     * IllegalArgumentException for a null type or empty value columns.
     */
    protected TreeTableRowsData genAncestorKeyMoRows(final DeviceForm deviceForm, final MOType moType,
        final List<LightMO> mos, final String parentRowId, final String suffix, final String[] valueColumnIds,
        final boolean hasOneParent) {
        Assert.notNull(moType, "moType must not be null.");
        Assert.isTrue(!CommonUtil.isEmpty(valueColumnIds), "valueColumnIds must not be empty.");

        TreeTableRowsData moRowsData = new TreeTableRowsData();
        moRowsData.setParentXpath(getParentXpath(moType));
        List<TreeTableRow> tableRows = new ArrayList<TreeTableRow>();
        String moRowId = GUIUtil.genRowId(moType.getXPath(), suffix);
        moRowsData.setRootRowId(moRowId);
        MOTypeTreeTableRowData moRowData =
            rootMOTypeTreeTableRowFactory.generateMOTypeRow(parentRowId, suffix, moType, valueColumnIds);
        tableRows.add(moRowData.getTreeTableRow());

        List<TreeTableRow> attributesRows =
            attrTreeTableRowFactory.generateAncestorKeyAttributeRows(moRowId, suffix, moType, valueColumnIds,
                hasOneParent, (null == mos));
        // Key cells are filled from mos in column order; a null or empty list leaves the factory's
        // rows untouched.
        setAttributeRowsValue(mos, attributesRows);
        tableRows.addAll(attributesRows);
        List<TreeTableLeafData> attributesDatas =
            attrTreeTableRowFactory.generateAttributesData(tableRows, moType, valueColumnIds);
        moRowsData.setHasAdvanced(hasAdvanceAttributeOrChild(attributesDatas, null));
        moRowsData.setRootRowObj(moRowData.getTreeTableNodeData().getRowObj());
        moRowsData.setAttributes(attributesDatas);
        setOperationType(moRowsData, GUIType.MODIFY);
        SchemaId schemaId = moType.getSchema().getSchemaId();

        PerfLogger.debug("start genAncestorKeyMoRows getLinkages");
        moRowsData.setFeatureLinkages(linkageMgr.getLinkages(schemaId, moType.getXPath(), GUIType.MODIFY));
        PerfLogger.debug("end genAncestorKeyMoRows getLinkages");
        PerfLogger.debug("start genAncestorKeyMoRows getLinkageExtendInfos");
        moRowsData.setLinkageExtendInfos(linkageMgr.getLinkageExtendInfos(schemaId));
        PerfLogger.debug("end genAncestorKeyMoRows getLinkageExtendInfos");
        // Hard-spec indexes need the device type and version, so without a device form they are
        // not set.
        if (null != deviceForm) {
            moRowsData.setHardSpecIndexs(hardSpecService.queryHardSpecIndexList(deviceForm.getDeviceType(),
                deviceForm.getDeviceVersion(), GUIType.MODIFY, moType, getTreeTableRowXpathList(moRowsData)));
        }

        return moRowsData;
    }

    /**
     * Emits key-only blocks for each ancestor type from the outermost inward, excluding the
     * top-level type. Each block sits one level below the previous one. A null type gives an empty
     * list. Create state comes from the first instance only.
     */
    protected List<TreeTableRowsData> genAncestorKeyRows(final DeviceForm deviceForm, final MOType moType,
        final List<LightMO> mos, final String[] valueColumnIds) {
        List<MOType> ancestorMOTypes = new ArrayList<MOType>();
        List<TreeTableRowsData> tableRowsDatas = new ArrayList<TreeTableRowsData>();
        // Holds the suffix of the current ancestor level; it grows by rowIdInitPosLabelSuffix per
        // level.
        StringBuffer tmpSuffix = new StringBuffer(getPosLabelSuffix(""));
        if (null == moType) {
            return tableRowsDatas;
        }
        boolean bCreate = false;
        if (null != mos && 0 < mos.size()) {
            bCreate = isCreate(moType, mos.get(0));
        }

        MOType parentMOType;
        int rootXpathPos = 0;
        // Stops at a type whose xpath has its last "/" at index 0. For moType "/a/b/c/d" the loop
        // collects "/a/b/c" and "/a/b" and stops at "/a", so the list is ["/a/b", "/a/b/c"].
        for (parentMOType = moType.getParent(); parentMOType != null
            && rootXpathPos != parentMOType.getXPath().lastIndexOf("/"); parentMOType = parentMOType.getParent()) {
            ancestorMOTypes.add(0, parentMOType);
        }

        TreeTableRowsData parentKeyRowsData = null;
        // Counts down from the ancestor count, so with two ancestors the outer block gets 2 and
        // the inner block 1.
        int ancestorKeyLevelPosition = ancestorMOTypes.size();
        int ancestorIndex = 0;
        String tmpParentRowId = "";
        for (MOType ancestorMOType : ancestorMOTypes) {
            // Level i takes the i-th ancestor of each instance, or null when mos is null, so those
            // rows fall back to defaults.
            parentKeyRowsData =
                genAncestorKeyMoRows(deviceForm, ancestorMOType,
                    getSpecialAncestorMOsbyIndex(deviceForm, mos, ancestorIndex, bCreate), tmpParentRowId,
                    tmpSuffix.toString(), valueColumnIds, (ancestorMOTypes.size() == 1));
            parentKeyRowsData.setAncestorLevelPosition(ancestorKeyLevelPosition);
            tableRowsDatas.add(parentKeyRowsData);
            // Equals the root row id just given to this block, so the next level hangs under it.
            tmpParentRowId = GUIUtil.genRowId(ancestorMOType.getXPath(), tmpSuffix.toString());

            tmpSuffix.append(rowIdInitPosLabelSuffix);
            --ancestorKeyLevelPosition;
            ++ancestorIndex;
        }

        return tableRowsDatas;
    }

    /**
     * A null mo stays a null list rather than a list holding null, so genMoRows picks the
     * default-value attribute factory.
     */
    protected TreeTableRowsData generateMoRows(final DeviceForm deviceForm, final FeatureForm featureForm,
        final FrameForm frameForm, final MOType moType, final LightMO mo, final ColumnProvider columnProvider,
        final String parentRowId, final String[] valueColumnIds, final boolean removeOperation, String currentSuffix) {
        List<LightMO> moList = null;
        if (null != mo) {
            moList = new ArrayList<LightMO>();
            moList.add(mo);
        }
        return genMoRows(deviceForm, featureForm, frameForm, moType, moList, columnProvider, parentRowId,
            currentSuffix, valueColumnIds, removeOperation);
    }

    protected TreeTableRowsData generateMoRows(final DeviceForm deviceForm, final MOType moType, final LightMO mo,
        final ColumnProvider columnProvider, final String parentRowId, final String[] valueColumnIds,
        final boolean removeOperation, String currentSuffix) {
        List<LightMO> moList = null;
        if (null != mo) {
            moList = new ArrayList<LightMO>();
            moList.add(mo);
        }
        return genMoRows(deviceForm, moType, moList, columnProvider, parentRowId, currentSuffix, valueColumnIds,
            removeOperation);
    }

    /**
     * Like genAncestorKeyMoRows but with plain key attribute rows from the value-showing factory,
     * always as MODIFY.
     */
    protected TreeTableRowsData genKeyMoRows(final DeviceForm deviceForm, final MOType moType, final List<LightMO> mos,
        final ColumnProvider columnProvider, final String parentRowId, final String suffix,
        final String[] valueColumnIds) {
        Assert.notNull(moType, "moType must not be null.");
        Assert.notNull(columnProvider, "columnProvider must not be null.");
        Assert.isTrue(!CommonUtil.isEmpty(valueColumnIds), "valueColumnIds must not be empty.");

        TreeTableRowsData moRowsData = new TreeTableRowsData();
        moRowsData.setParentXpath(getParentXpath(moType));
        List<TreeTableRow> tableRows = new ArrayList<TreeTableRow>();
        String moRowId = GUIUtil.genRowId(moType.getXPath(), suffix);
        moRowsData.setRootRowId(moRowId);
        MOTypeTreeTableRowData moRowData =
            rootMOTypeTreeTableRowFactory.generateMOTypeRow(parentRowId, suffix, moType, valueColumnIds);
        tableRows.add(moRowData.getTreeTableRow());

        List<TreeTableRow> attributesRows =
            attrTreeTableRowFactory.generateKeyAttributeRows(moRowId, suffix, moType, valueColumnIds);
        setAttributeRowsValue(mos, attributesRows);
        tableRows.addAll(attributesRows);
        List<TreeTableLeafData> attributesDatas =
            attrTreeTableRowFactory.generateAttributesData(tableRows, moType, valueColumnIds);
        moRowsData.setHasAdvanced(hasAdvanceAttributeOrChild(attributesDatas, null));
        moRowsData.setRootRowObj(moRowData.getTreeTableNodeData().getRowObj());
        moRowsData.setAttributes(attributesDatas);
        setOperationType(moRowsData, GUIType.MODIFY);
        SchemaId schemaId = moType.getSchema().getSchemaId();
        moRowsData.setFeatureLinkages(linkageMgr.getLinkages(schemaId, moType.getXPath(), GUIType.MODIFY));
        moRowsData.setLinkageExtendInfos(linkageMgr.getLinkageExtendInfos(schemaId));
        if (null != deviceForm) {
            moRowsData.setHardSpecIndexs(hardSpecService.queryHardSpecIndexList(deviceForm.getDeviceType(),
                deviceForm.getDeviceVersion(), GUIType.MODIFY, moType, getTreeTableRowXpathList(moRowsData)));
        }

        return moRowsData;
    }

    /**
     * Builds the full block for one object. The steps are the object row, attribute rows filled
     * from mos, and child-list node rows. Then come leaf data, optional custom-tab columns from
     * related types, the advanced flag, operation and GUI type, linkages and hard-spec indexes.
     * The order matters: leaf data are derived from the row list once it holds all three kinds of
     * rows.
     */
    protected TreeTableRowsData genMoRows(final DeviceForm deviceForm, final FeatureForm featureForm,
        final FrameForm frameForm, final MOType moType, final List<LightMO> mos,
        final ColumnProvider columnProvider, final String parentRowId, final String suffix,
        final String[] valueColumnIds, final boolean removeOperation) {
        Assert.notNull(moType, "moType must not be null.");
        Assert.notNull(columnProvider, "columnProvider must not be null.");
        Assert.isTrue(!CommonUtil.isEmpty(valueColumnIds), "valueColumnIds must not be empty.");

        TreeTableRowsData moRowsData = new TreeTableRowsData();
        moRowsData.setParentXpath(getParentXpath(moType));
        List<TreeTableRow> tableRows = new ArrayList<TreeTableRow>();
        // This id is both the block's root and the parent id passed to its attribute and
        // child-list rows.
        String moRowId = GUIUtil.genRowId(moType.getXPath(), suffix);
        moRowsData.setRootRowId(moRowId);
        MOTypeTreeTableRowData moRowData = generateMoTypeRow(parentRowId, suffix, moType, valueColumnIds, removeOperation);
        tableRows.add(moRowData.getTreeTableRow());

        // isMainMoType is true here; related types below pass false.
        List<TreeTableRow> attributesRows =
            getAttributesRows(deviceForm, featureForm, moType, mos, columnProvider, suffix, valueColumnIds, moRowId,
                true);

        setAttributeRowsValue(mos, attributesRows);
        tableRows.addAll(attributesRows);
        boolean isRoot = isRoot(moType);
        // The child-list rows are also appended to tableRows, so the leaf data built next covers
        // the object row, the attributes and these node rows.
        List<TreeTableNodeData> childrenMoListRowData =
            genChildrenMoListRows(moRowId, suffix, moType.getDirectChildrenMOType(), columnProvider, valueColumnIds,
                tableRows, mos, isRoot);

        // The schema's first root type is always treated as MODIFY; with guiType CREATE, a block
        // for that root still gets MERGE and MODIFY linkages.
        GUIType currGuiType = guiType;
        if (((MOType) moType.getSchema().getRootMOTypes().get(0)).getXPath().equals(moType.getXPath())) {
            currGuiType = GUIType.MODIFY;
        }
        List<TreeTableLeafData> attributesDatas =
            getAttributeTreeTableRowFactory((null == mos)).generateAttributesData(tableRows, moType, valueColumnIds);

        // add appendColumnInfos
        boolean hasCustomTab = false;
        // When a tab manager is set, deviceForm must be non-null, since its type and version are
        // read here.
        if (null != customTabMgr) {
            hasCustomTab = customTabMgr.hasCustomTabInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion());
        }

        if (hasCustomTab) {
            List<TabAppendColumnInfo> appendColumnInfos = getAppendColumnInfos(deviceForm, featureForm);
            if (!CommonUtil.isEmpty(appendColumnInfos)) {
                List<TreeTableLeafData> relatedAttributesDatas = new ArrayList<TreeTableLeafData>();
                Map<String, String> positionMap = new HashMap<String, String>();
                // Related schema ids are resolved against the device form for the feature's
                // domain.
                DeviceForm domainDeviceForm =
                    ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
                for (TabAppendColumnInfo tabAppendColumnInfo : appendColumnInfos) {
                    String relatedObjectXpath = tabAppendColumnInfo.getMotypeXpath();

                    // A clone is retargeted to the related xpath so the caller's feature form
                    // keeps its own xpath and name.
                    FeatureForm relatedFeatureForm = featureForm.clone();
                    relatedFeatureForm.setXpath(relatedObjectXpath);
                    String relatedFeatureName = ConfigFrameUtil.getFeauterNameFromXpath(relatedObjectXpath);
                    relatedFeatureForm.setFeatureName(relatedFeatureName);
                    SchemaId relatedSchemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, relatedFeatureForm);
                    DevInstanceLayerInfo relatedDevInstanceLayerInfo =
                        new DevInstanceLayerInfo(domainDeviceForm, relatedFeatureForm);
                    MOType relatedMOType =
                        schemaInfoMgr.getMOType(relatedSchemaId, relatedDevInstanceLayerInfo, relatedObjectXpath,
                            relatedFeatureForm.getGuiType());

                    // need to decide according to mo-type access level and
                    // tab-column.
                    if (!needProcessRelatedInfo(relatedMOType, tabAppendColumnInfo, currGuiType)) {
                        continue;
                    }

                    ColumnProvider tmpColumnProvider =
                        getColumnCustomizer().getColumnProvider(relatedSchemaId, true);
                    // Related rows reuse this block's row id and suffix, so they are generated as
                    // children of the same object row.
                    List<TreeTableRow> relatedAttributesRows =
                        getAttributesRows(deviceForm, featureForm, relatedMOType, mos, tmpColumnProvider, suffix,
                            valueColumnIds, moRowId, false);
                    if (CommonUtil.isEmpty(relatedAttributesRows)) {
                        continue;
                    }
                    List<String> appandXpaths =
                        tabAppendColumnInfo.getTabAttrSelInfo().getAttrSelInfo().getAttrInfo();
                    // Positions are merged before the empty check below, so a column entry with no
                    // listed attributes still contributes its position mappings.
                    positionMap.putAll(tabAppendColumnInfo.getTabAttrSelInfo().getPositionMap());
                    if (CommonUtil.isEmpty(appandXpaths)) { // no appended
                                                            // attributes.
                        continue;
                    }
                    // Drops related rows whose xpath is not among the attributes selected for this
                    // tab column.
                    Iterator<TreeTableRow> itAttributesRow = relatedAttributesRows.iterator();
                    while (itAttributesRow.hasNext()) {
                        TreeTableRow tmpTreeTableRow = itAttributesRow.next();
                        if (!appandXpaths.contains(tmpTreeTableRow.getXpath())) {
                            itAttributesRow.remove();
                        }
                    }
                    List<TreeTableLeafData> tmpRelatedAttributesDatas =
                        getAttributeTreeTableRowFactory((null == mos)).generateAttributesData(relatedAttributesRows,
                            relatedMOType, valueColumnIds);
                    relatedAttributesDatas.addAll(tmpRelatedAttributesDatas);
                }
                attributesDatas =
                    combineAttributesWithPosition(attributesDatas, relatedAttributesDatas, positionMap, moType,
                        deviceForm, featureForm, columnProvider);
            }
        }

        // Query blocks judge the advanced flag on attributes only; other GUI types also consider
        // child-list nodes.
        if (GUIType.QUERY.equals(guiType)) {
            moRowsData.setHasAdvanced(hasAdvanceAttributeOrChild(attributesDatas, null));
        } else {
            moRowsData.setHasAdvanced(hasAdvanceAttributeOrChild(attributesDatas, childrenMoListRowData));
        }
        moRowsData.setRootRowObj(moRowData.getTreeTableNodeData().getRowObj());
        moRowsData.setAttributes(attributesDatas);
        moRowsData.setNodes(childrenMoListRowData);
        setOperationType(moRowsData, currGuiType);
        moRowsData.setGuiType(currGuiType);

        SchemaId schemaId = moType.getSchema().getSchemaId();
        String currentFeatureRootName = Util.getFeatureName(schemaId);
        String currentMOTypeRootName = ConfigFrameUtil.getFeauterNameFromXpath(moType.getXPath());
        // The schema id is cloned before it is renamed, so the MO type's own schema id is left
        // unchanged. The rename applies when the feature name taken from the type's xpath differs
        // from the schema's feature name.
        SchemaId tempSchemaId = (SchemaId) schemaId.clone();
        if (!currentFeatureRootName.equals(currentMOTypeRootName)) {
            tempSchemaId.setName(currentMOTypeRootName);
        }
        PerfLogger.debug("start genMoRows getLinkages");
        // Custom-tab linkages start from the feature's linkages and add this type's own when the
        // feature targets another xpath.
        if (hasCustomTab) {
            Map<String, List<Linkage>> linkageMap =
                getCustomTabLinkages(deviceForm, featureForm, moType, currGuiType, tempSchemaId);
            moRowsData.setFeatureLinkages(linkageMap);
        } else {
            moRowsData.setFeatureLinkages(linkageMgr.getLinkages(tempSchemaId, moType.getXPath(), currGuiType));
        }
        PerfLogger.debug("end getLinkages");
        PerfLogger.debug("start genMoRows getLinkageExtendInfos");
        moRowsData.setLinkageExtendInfos(linkageMgr.getLinkageExtendInfos(tempSchemaId));
        PerfLogger.debug("end genMoRows getLinkageExtendInfos");
        if (null != deviceForm) {
            PerfLogger.debug("start hardSpecService.queryHardSpecIndexList");
            // The hard-spec query receives the xpaths of the child-list nodes followed by those of
            // the attribute leaves.
            moRowsData.setHardSpecIndexs(hardSpecService.queryHardSpecIndexList(deviceForm.getDeviceType(),
                deviceForm.getDeviceVersion(), currGuiType, moType, getTreeTableRowXpathList(moRowsData)));
            PerfLogger.debug("end hardSpecService.queryHardSpecIndexList");
        }

        return moRowsData;
    }

    /**
     * Same block construction as the feature-aware overload without the custom-tab columns;
     * linkages always come straight from linkageMgr for the possibly renamed schema id.
     */
    protected TreeTableRowsData genMoRows(final DeviceForm deviceForm, final MOType moType, final List<LightMO> mos,
        final ColumnProvider columnProvider, final String parentRowId, final String suffix,
        final String[] valueColumnIds, final boolean removeOperation) {
        Assert.notNull(moType, "moType must not be null.");
        Assert.notNull(columnProvider, "columnProvider must not be null.");
        Assert.isTrue(!CommonUtil.isEmpty(valueColumnIds), "valueColumnIds must not be empty.");

        TreeTableRowsData moRowsData = new TreeTableRowsData();
        moRowsData.setParentXpath(getParentXpath(moType));
        List<TreeTableRow> tableRows = new ArrayList<TreeTableRow>();
        String moRowId = GUIUtil.genRowId(moType.getXPath(), suffix);
        moRowsData.setRootRowId(moRowId);
        MOTypeTreeTableRowData moRowData = generateMoTypeRow(parentRowId, suffix, moType, valueColumnIds, removeOperation);
        tableRows.add(moRowData.getTreeTableRow());

        List<TreeTableRow> attributesRows = getAttributesRows(moType, mos, columnProvider, suffix, valueColumnIds, moRowId);

        setAttributeRowsValue(mos, attributesRows);
        tableRows.addAll(attributesRows);
        boolean isRoot = isRoot(moType);
        List<TreeTableNodeData> childrenMoListRowData =
            genChildrenMoListRows(moRowId, suffix, moType.getDirectChildrenMOType(), columnProvider, valueColumnIds,
                tableRows, mos, isRoot);

        GUIType currGuiType = guiType;
        if (((MOType) moType.getSchema().getRootMOTypes().get(0)).getXPath().equals(moType.getXPath())) {
            currGuiType = GUIType.MODIFY;
        }
        List<TreeTableLeafData> attributesDatas =
            getAttributeTreeTableRowFactory((null == mos)).generateAttributesData(tableRows, moType, valueColumnIds);

        if (GUIType.QUERY.equals(guiType)) {
            moRowsData.setHasAdvanced(hasAdvanceAttributeOrChild(attributesDatas, null));
        } else {
            moRowsData.setHasAdvanced(hasAdvanceAttributeOrChild(attributesDatas, childrenMoListRowData));
        }
        moRowsData.setRootRowObj(moRowData.getTreeTableNodeData().getRowObj());
        moRowsData.setAttributes(attributesDatas);
        moRowsData.setNodes(childrenMoListRowData);
        setOperationType(moRowsData, currGuiType);
        moRowsData.setGuiType(currGuiType);

        SchemaId schemaId = moType.getSchema().getSchemaId();
        String currentFeatureRootName = Util.getFeatureName(schemaId);
        String currentMOTypeRootName = ConfigFrameUtil.getFeauterNameFromXpath(moType.getXPath());
        SchemaId tempSchemaId = (SchemaId) schemaId.clone();
        if (!currentFeatureRootName.equals(currentMOTypeRootName)) {
            tempSchemaId.setName(currentMOTypeRootName);
        }
        PerfLogger.debug("start genMoRows getLinkages");
        moRowsData.setFeatureLinkages(linkageMgr.getLinkages(tempSchemaId, moType.getXPath(), currGuiType));
        PerfLogger.debug("end getLinkages");
        PerfLogger.debug("start genMoRows getLinkageExtendInfos");
        moRowsData.setLinkageExtendInfos(linkageMgr.getLinkageExtendInfos(tempSchemaId));
        PerfLogger.debug("end genMoRows getLinkageExtendInfos");
        if (null != deviceForm) {
            PerfLogger.debug("start hardSpecService.queryHardSpecIndexList");
            moRowsData.setHardSpecIndexs(hardSpecService.queryHardSpecIndexList(deviceForm.getDeviceType(),
                deviceForm.getDeviceVersion(), currGuiType, moType, getTreeTableRowXpathList(moRowsData)));
            PerfLogger.debug("end hardSpecService.queryHardSpecIndexList");
        }

        return moRowsData;
    }

    /**
     * Emits the block for moType and then, for each displayed child type, minOccurs child blocks,
     * recursing through the overload without feature data. Child slot i uses the i-th existing
     * child of mo. Every slot uses child 0 when mo has fewer children than minOccurs, and null
     * when mo is null or has none. With minOccurs 2 and one existing child, both slots show that
     * child.
     */
    protected List<TreeTableRowsData> genMoRowsRecursively(final DeviceForm deviceForm, final FeatureForm featureForm,
        final FrameForm frameForm, final MOType moType, final LightMO mo, final ColumnProvider columnProvider,
        final String parentRowId, final String suffix, final String[] valueColumnIds, final boolean removeOperation) {
        Assert.notNull(moType, "moType must not be null.");
        Assert.notNull(columnProvider, "columnProvider must not be null.");
        Assert.isTrue(!CommonUtil.isEmpty(valueColumnIds), "valueColumnIds must not be empty.");

        List<TreeTableRowsData> tableRowsDatas = new ArrayList<TreeTableRowsData>();

        // A null or empty suffix becomes the initial suffix, so a top-level call with "" still
        // yields ids ending in "_0".
        String currentSuffix = getPosLabelSuffix(suffix);
        tableRowsDatas.add(generateMoRows(deviceForm, featureForm, frameForm, moType, mo, columnProvider, parentRowId,
            valueColumnIds, removeOperation, currentSuffix));

        // if not load children MO, then return directly.
        if (!displayChildrenMo) {
            return tableRowsDatas;
        }

        List<MOType> childrenMoTypes = moType.getDirectChildrenMOType();
        int tmpChildMoNumber = 0;
        String tmpMoListRowId = null;
        String tmpSuffix = null;
        LightMO nextMo = null;
        for (MOType childMoType : childrenMoTypes) {
            if (notDisplayChildMo(childMoType, null)) {
                continue;
            }
            // Children are parented to an id built from the child type's xpath and this block's
            // suffix, not to this block's root id.
            tmpMoListRowId = GUIUtil.genRowId(childMoType.getXPath(), currentSuffix);
            tmpChildMoNumber = getMoNumber(mo, childMoType);

            FeatureForm cloneFeature = featureForm.clone();
            if (tmpChildMoNumber > 0) {
                cloneFeature.setGroupXpath("");
                cloneFeature.setFeatureNodeType(FeatureNodeType.OBJECT);
            }
            for (int i = 0; i < tmpChildMoNumber; ++i) {
                // Extends the suffix by the slot index; under "_0" the slots become "_0_0", "_0_1"
                // and so on.
                tmpSuffix = currentSuffix + "_" + i;

                nextMo = (null == mo || CommonUtil.isEmpty(mo.getChildren(childMoType))) ? null
                    : (LightMO) mo.getChildren(childMoType)
                        .get(mo.getChildren(childMoType).size() < tmpChildMoNumber ? 0 : i);

                tableRowsDatas.addAll(genMoRowsRecursively(deviceForm, childMoType, nextMo, columnProvider, tmpMoListRowId,
                    tmpSuffix, valueColumnIds, false));
            }
        }

        return tableRowsDatas;
    }

    /**
     * Same traversal as the feature-aware overload: minOccurs slots per displayed child type, with
     * nested blocks always passing removeOperation false.
     */
    protected List<TreeTableRowsData> genMoRowsRecursively(final DeviceForm deviceForm, final MOType moType,
        final LightMO mo, final ColumnProvider columnProvider, final String parentRowId, final String suffix,
        final String[] valueColumnIds, final boolean removeOperation) {
        Assert.notNull(moType, "moType must not be null.");
        Assert.notNull(columnProvider, "columnProvider must not be null.");
        Assert.isTrue(!CommonUtil.isEmpty(valueColumnIds), "valueColumnIds must not be empty.");

        List<TreeTableRowsData> tableRowsDatas = new ArrayList<TreeTableRowsData>();

        String currentSuffix = getPosLabelSuffix(suffix);
        tableRowsDatas.add(generateMoRows(deviceForm, moType, mo, columnProvider, parentRowId, valueColumnIds,
            removeOperation, currentSuffix));

        // if not load children MO, then return directly.
        if (!displayChildrenMo) {
            return tableRowsDatas;
        }

        List<MOType> childrenMoTypes = moType.getDirectChildrenMOType();
        int tmpChildMoNumber = 0;
        String tmpMoListRowId = null;
        String tmpSuffix = null;
        LightMO nextMo = null;
        for (MOType childMoType : childrenMoTypes) {
            if (notDisplayChildMo(childMoType, null)) {
                continue;
            }
            tmpMoListRowId = GUIUtil.genRowId(childMoType.getXPath(), currentSuffix);
            // The slot count comes from the schema alone, so existing children beyond minOccurs
            // get no block here.
            tmpChildMoNumber = getMoNumber(mo, childMoType);

            for (int i = 0; i < tmpChildMoNumber; ++i) {
                tmpSuffix = currentSuffix + "_" + i;

                nextMo = (null == mo || CommonUtil.isEmpty(mo.getChildren(childMoType))) ? null
                    : (LightMO) mo.getChildren(childMoType)
                        .get(mo.getChildren(childMoType).size() < tmpChildMoNumber ? 0 : i);

                tableRowsDatas.addAll(genMoRowsRecursively(deviceForm, childMoType, nextMo, columnProvider, tmpMoListRowId,
                    tmpSuffix, valueColumnIds, false));
            }
        }

        return tableRowsDatas;
    }

    /**
     * Builds everything from defaults for an object that does not exist yet: null instances for
     * the ancestors, then the object and its minOccurs descendants under the last ancestor block.
     */
    protected List<TreeTableRowsData> genTableRowContainAncestorKeys(final DeviceForm deviceForm,
        final FeatureForm featureForm, final FrameForm frameForm, final MOType moType,
        final ColumnProvider columnProvider, final String[] valueColumnIds) {
        List<TreeTableRowsData> tableRowsDatas = genAncestorKeyRows(deviceForm, moType, null, valueColumnIds);
        String parentRowId = "";
        String suffix = getPosLabelSuffix("");
        int lastElement = tableRowsDatas.size() - 1;
        if (!tableRowsDatas.isEmpty()) {
            parentRowId = tableRowsDatas.get(lastElement).getRootRowId();
            suffix = ConfigFrameUtil.getPosLabel(parentRowId) + "_0";
        }
        tableRowsDatas.addAll(genMoRowsRecursively(deviceForm, featureForm, frameForm, moType, null, columnProvider,
            parentRowId, suffix, valueColumnIds, true));

        return tableRowsDatas;
    }

    /**
     * Same as the feature-aware variant but without feature or frame data.
     */
    protected List<TreeTableRowsData> genTableRowContainAncestorKeys(final DeviceForm deviceForm,
        final MOType moType, final ColumnProvider columnProvider, final String[] valueColumnIds) {
        List<TreeTableRowsData> tableRowsDatas = genAncestorKeyRows(deviceForm, moType, null, valueColumnIds);
        String parentRowId = "";
        String suffix = getPosLabelSuffix("");
        int lastElement = tableRowsDatas.size() - 1;
        if (!tableRowsDatas.isEmpty()) {
            parentRowId = tableRowsDatas.get(lastElement).getRootRowId();
            suffix = ConfigFrameUtil.getPosLabel(parentRowId) + "_0";
        }
        tableRowsDatas.addAll(genMoRowsRecursively(deviceForm, moType, null, columnProvider, parentRowId, suffix,
            valueColumnIds, true));

        return tableRowsDatas;
    }

    /**
     * Lists mo's ancestors from the outermost down. Instances whose type has no parent are left
     * out, so the top-level instance never appears. mo is appended when creating, since it is then
     * the parent of the type being created. mo must be non-null.
     */
    protected List<LightMO> getAncestorMos(final DeviceForm deviceForm, final LightMO mo, final boolean isCreate) {
        List<LightMO> ancestorMos = new ArrayList<LightMO>();

        LightMO ancestorMo = mo.getParent();
        int listHeader = 0;
        while (null != ancestorMo && null != ancestorMo.getMOType().getParent()) {
            // Inserting at index 0 reverses the upward walk, so the outermost kept ancestor comes
            // first.
            ancestorMos.add(listHeader, ancestorMo);
            ancestorMo = ancestorMo.getParent();
        }
        if (isCreate) {
            ancestorMos.add(mo);
        }
        return ancestorMos;
    }

    protected List<TabAppendColumnInfo> getAppendColumnInfos(final DeviceForm deviceForm,
        final FeatureForm featureForm) {
        // Looks up the tab's extra columns by device type, version, function node name and tab id.
        return customTabMgr.getAppendColumnInfos(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
            featureForm.getFuncnodeName(), featureForm.getTabId());
    }

    protected List<TreeTableRow> getAttributesRows(final DeviceForm deviceForm, final FeatureForm featureForm,
        final MOType moType, final List<LightMO> mos, final ColumnProvider columnProvider, final String suffix,
        final String[] valueColumnIds, final String moRowId, final boolean isMainMoType) {
        // The instance list only decides the factory; the instance values are applied afterwards
        // by setAttributeRowsValue.
        return getAttributeTreeTableRowFactory((null == mos)).generateAttributeRows(deviceForm, featureForm, moRowId,
            suffix, moType, columnProvider, valueColumnIds, isMainMoType);
    }

    protected List<TreeTableRow> getAttributesRows(final MOType moType, final List<LightMO> mos,
        final ColumnProvider columnProvider, final String suffix, final String[] valueColumnIds, final String moRowId) {
        return getAttributeTreeTableRowFactory((null == mos)).generateAttributeRows(moRowId, suffix, moType,
            columnProvider, valueColumnIds);
    }

    /**
     * True means no instance data, so rows come from the default-value factory.
     */
    protected AttributeTreeTableRowFactory getAttributeTreeTableRowFactory(final boolean isCreate) {
        return (isCreate ? defaultValueAttrTreeTableRowFactory : attrTreeTableRowFactory);
    }

    protected AttributeTreeTableRowFactory getAttrTreeTableRowFactory() {
        return attrTreeTableRowFactory;
    }

    /**
     * The count comes from the type alone: 0 when the child type is hidden, otherwise its
     * minOccurs.
     */
    protected int getMoNumber(final LightMO mo, final MOType moType) {
        int moNumberZero = 0;
        return notDisplayChildMo(moType, null) ? moNumberZero : moType.getMinOccurs();
    }

    /**
     * Null or empty falls back to rowIdInitPosLabelSuffix; anything else is returned unchanged.
     */
    protected String getPosLabelSuffix(final String suffix) {
        return (CommonUtil.isEmpty(suffix)) ? rowIdInitPosLabelSuffix : suffix;
    }

    /**
     * True when mo is an instance of a different type than moType, which the callers treat as
     * creating a child under mo; mo must be non-null.
     */
    protected boolean isCreate(final MOType moType, final LightMO mo) {
        return (!mo.getMOType().getXPath().equals(moType.getXPath()));
    }

    /**
     * A ZO type is hidden only when it is read-only. Any other type is hidden at access levels up
     * to READ_WRITE, unless it is exactly READ_WRITE and read-write types are shown. The mos
     * argument is not consulted.
     */
    protected boolean notDisplayChildMo(final MOType moType, final List<LightMO> mos) {
        if (moType.isZOType()) {
            return (moType.getAccessLevel().getAccessLevel() == AccessLevel.READ_ONLY.getAccessLevel());
        } else {
            return (moType.getAccessLevel().getAccessLevel() <= AccessLevel.READ_WRITE.getAccessLevel())
                && !isDisplayReadWriteMo(moType);
        }
    }

    /**
     * Fills the value cells of each attribute row from mos in order. Cells whose id contains
     * "value" or "batchcolumn" qualify. A "batchcolumn" cell reads the current instance without
     * using up its slot, so the next value cell reads the same instance. A null instance uses up
     * its slot and leaves the cell untouched. With mos [A, null, B] and cells value0 to value2,
     * value0 gets A, value1 stays as built and value2 gets B.
     */
    protected void setAttributeRowsValue(final List<LightMO> mos, final List<TreeTableRow> tableRows) {
        if (CommonUtil.isEmpty(mos)) {
            return;
        }

        String tmpAttributeXpath = null;
        int moIndex = 0;
        List<TreeTableCell> rowCells = null;
        int moSize = mos.size();
        LightMO tmpMo = null;
        String tmpAttributeValue = null;
        String tmpAttrDisplayValue = null;
        for (TreeTableRow tableRow : tableRows) {
            if (!TableRowType.isAttributeRow(tableRow.getType())) {
                continue;
            }
            rowCells = tableRow.getTreeTableCellList();
            tmpAttributeXpath = tableRow.getXpath();
            moIndex = 0;
            for (TreeTableCell rowCell : rowCells) {
                // Cells past the number of instances keep the values the factory put in them.
                if (moIndex >= moSize) {
                    break;
                }
                if (!(rowCell.getCellId().contains("value") || rowCell.getCellId().contains("batchcolumn"))) {
                    continue;
                }
                tmpMo = mos.get(moIndex++);
                if (null == tmpMo) { // the mo list may contain null entries.
                    continue;
                }
                if (rowCell.getCellId().contains("batchcolumn")) {
                    --moIndex;
                }
                tmpAttributeValue = GUIUtil.getAttributeValue(tmpAttributeXpath, tmpMo);
                tmpAttrDisplayValue = tmpMo.getAttributeDisplayValue(tmpAttributeXpath);
                AttributeType attribute = tmpMo.getMOType().getAttrType(tmpAttributeXpath);
                // An empty or missing boolean value is shown as "false"; the display value is
                // still taken from the instance as is.
                if (null != attribute && attribute.isBoolean()
                    && (null == tmpAttributeValue || "".equals(tmpAttributeValue))) {
                    tmpAttributeValue = "false";
                }

                rowCell.setValue(tmpAttributeValue);
                rowCell.setDisplayValue(tmpAttrDisplayValue);
                // Besides the cell, the value is recorded on the row in its cell-value list and
                // keyed by cell id.
                tableRow.appendCellValues(tmpAttributeValue);
                tableRow.add2CellItems(rowCell.getCellId(), tmpAttributeValue);
            }
        }
    }

    /**
     * Orders rows as follows. Direct rows (those whose parent xpath, the text before the last "/",
     * is not a group row) come first: normal xpaths in accordNormalXpaths order, then the rest.
     * Each group row then follows with its normal children and then its other children. Example:
     * normal ["/m/a", "/m/g/b"] over rows /m/a, /m/c, group /m/g, /m/g/b and /m/g/d gives /m/a,
     * /m/c, /m/g, /m/g/b, /m/g/d.
     */
    protected List<TreeTableLeafData> sortRowsAccordNormalXpath(
        final List<TreeTableLeafData> srcTreeTableLeafDataRows, final List<String> accordNormalXpaths,
        final String rootXpath) {
        List<String> allAdvanceXpaths = new ArrayList<String>();
        List<String> directXpaths = new ArrayList<String>();
        List<String> groupXpaths = new ArrayList<String>();
        List<TreeTableLeafData> sortedTreeTableLeafDataRows = new ArrayList<TreeTableLeafData>(groupXpaths.size());

        Map<String, List<String>> groupToChildXpathsMap = new HashMap<String, List<String>>();
        Map<String, TreeTableLeafData> xpathToTreeTableLeafDataMap = new HashMap<String, TreeTableLeafData>();
        for (TreeTableLeafData treeTableLeafData : srcTreeTableLeafDataRows) {
            // Rows with the same xpath collapse to the last one, since the map keeps one row per
            // xpath.
            xpathToTreeTableLeafDataMap.put(treeTableLeafData.getXpath(), treeTableLeafData);
            if (treeTableLeafData.getTreeTableRow().getType() == TableRowType.GROUP) {
                groupToChildXpathsMap.put(treeTableLeafData.getXpath(), new ArrayList<String>());
            }
        }
        // Group order and the order of non-normal rows follow HashMap key order, which is
        // unspecified.
        groupXpaths.addAll(groupToChildXpathsMap.keySet());
        allAdvanceXpaths.addAll(xpathToTreeTableLeafDataMap.keySet());
        allAdvanceXpaths.removeAll(groupXpaths);
        allAdvanceXpaths.removeAll(accordNormalXpaths);
        for (String accordNormalXpath : accordNormalXpaths) {
            // An xpath with no "/" makes substring(0, -1) throw StringIndexOutOfBoundsException.
            String tmpParentXpath = accordNormalXpath.substring(0, accordNormalXpath.lastIndexOf("/"));
            if (groupXpaths.contains(tmpParentXpath)) { // group
                groupToChildXpathsMap.get(tmpParentXpath).add(accordNormalXpath);
            } else {
                directXpaths.add(accordNormalXpath);
            }
        }
        for (String advanceXpath : allAdvanceXpaths) {
            String tmpParentXpath = advanceXpath.substring(0, advanceXpath.lastIndexOf("/"));
            if (groupXpaths.contains(tmpParentXpath)) { // group
                groupToChildXpathsMap.get(tmpParentXpath).add(advanceXpath);
            } else {
                directXpaths.add(advanceXpath);
            }
        }
        for (String xpath : directXpaths) {
            // Normal xpaths with no matching row are skipped, so display attributes absent from
            // the input add nothing.
            if (null != xpathToTreeTableLeafDataMap.get(xpath)) {
                sortedTreeTableLeafDataRows.add(xpathToTreeTableLeafDataMap.get(xpath));
            }
        }
        for (String groupXpath : groupXpaths) {
            sortedTreeTableLeafDataRows.add(xpathToTreeTableLeafDataMap.get(groupXpath));
            for (String groupChildXpath : groupToChildXpathsMap.get(groupXpath)) {
                if (null != xpathToTreeTableLeafDataMap.get(groupChildXpath)) {
                    sortedTreeTableLeafDataRows.add(xpathToTreeTableLeafDataMap.get(groupChildXpath));
                }
            }
        }

        return sortedTreeTableLeafDataRows;
    }

    /**
     * True as soon as one configuration attribute has exactly READ_CREATE access; a null level or
     * an empty list counts as no.
     */
    private boolean accessForZOType(final ComplexType complexType) {
        List<AttributeType> attributes = complexType.getConfList();
        AccessLevel tmpAccessLevel = null;
        for (AttributeType attribute : attributes) {
            tmpAccessLevel = attribute.getAccessLevel();
            if (null != tmpAccessLevel && tmpAccessLevel.getAccessLevel() == AccessLevel.READ_CREATE.getAccessLevel()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A ZO type is creatable when it has a READ_CREATE attribute. Any other type must not be an
     * attribute group, must have a parent, and needs access of at least READ_CREATE.
     */
    private boolean canCreate(final ComplexType complexType) {
        if (complexType.isZOType()) {
            return (accessForZOType(complexType));
        } else {
            return !((complexType instanceof AttributeTypeGroup) || (null == complexType.getParent()))
                && complexType.getAccessLevel().getAccessLevel() >= AccessLevel.READ_CREATE.getAccessLevel();
        }
    }

    /**
     * Returns one node per displayed child type. Each node row is also appended to the caller's
     * tableRows and flagged normal. The result is an empty list when there are no child types,
     * child display is off, or the type is a root while rootDisplayChildren is false. That empty
     * list is Collections.emptyList, which is immutable.
     */
    private List<TreeTableNodeData> genChildrenMoListRows(final String parentId, final String suffix,
        final List<MOType> childrenMoTypes, final ColumnProvider columnProvider, final String[] valueColumnIds,
        final List<TreeTableRow> tableRows, final List<LightMO> mos, final boolean isRoot) {
        if (CommonUtil.isEmpty(childrenMoTypes) || !(displayChildrenMo && (rootDisplayChildren || !isRoot))) {
            return Collections.emptyList();
        }
        List<TreeTableNodeData> moTypesData = new ArrayList<TreeTableNodeData>(childrenMoTypes.size());
        MOTypeTreeTableRowData moTypeListRow = null;
        for (MOType childMoType : childrenMoTypes) {
            if (notDisplayChildMo(childMoType, mos)
                || (!displayEmptyNodes && isEmptyDescendants(mos, childMoType))) {
                continue;
            }
            moTypeListRow =
                childMOTypeListTreeTableRowFactory.generateMOTypeRow(parentId, suffix, childMoType, valueColumnIds);
            tableRows.add(moTypeListRow.getTreeTableRow());
            moTypeListRow.getTreeTableNodeData().setNormalFlag(true);
            moTypesData.add(moTypeListRow.getTreeTableNodeData());
        }

        return moTypesData;
    }

    private MOTypeTreeTableRowData generateMoTypeRow(final String parentRowId, final String suffix,
        final MOType moType, final String[] valueColumnIds, final boolean removeOperation) {
        // A remove operation, a top-level row (empty parent id) or a displayed read-write type
        // uses the root factory; every other row uses the child factory.
        if (removeOperation || CommonUtil.isEmpty(parentRowId) || isDisplayReadWriteMo(moType)) {
            return rootMOTypeTreeTableRowFactory.generateMOTypeRow(parentRowId, suffix, moType, valueColumnIds);
        } else {
            return childMOTypeTreeTableRowFactory.generateMOTypeRow(parentRowId, suffix, moType, valueColumnIds);
        }
    }

    /**
     * Walks actual instances instead of schema counts: one block for mo, then one per existing
     * child, recursively. Children are grouped by the key of mo's child map. A key the type cannot
     * resolve to a direct child type is not filtered and is still shown.
     */
    private List<TreeTableRowsData> genMoRowsRecursively(final DeviceForm deviceForm, final LightMO mo,
        final ColumnProvider columnProvider, final String parentRowId, final String suffix,
        final String[] valueColumnIds, final boolean removeOperation) {
        Assert.notNull(mo, "mo must not be null.");
        Assert.notNull(columnProvider, "columnProvider must not be null.");
        Assert.isTrue(!CommonUtil.isEmpty(valueColumnIds), "valueColumnIds must not be empty.");

        List<TreeTableRowsData> tableRowsDatas = new ArrayList<TreeTableRowsData>();
        MOType moType = mo.getMOType();

        String currentSuffix = getPosLabelSuffix(suffix);
        tableRowsDatas.add(genMoRows(deviceForm, moType, CommonUtil.genList(mo), columnProvider, parentRowId,
            currentSuffix, valueColumnIds, removeOperation));

        // if not load children MO, then return directly.
        if (!displayChildrenMo) {
            return tableRowsDatas;
        }

        Map<String, List<LightMO>> childrenMos = mo.getAllChildrenMap();
        MOType tmpChildMoType = null;
        List<LightMO> tmpChildrenMos = null;
        String tmpMoListRowId = null;
        String tmpSuffix = null;
        for (Map.Entry<String, List<LightMO>> childMoEntry : childrenMos.entrySet()) {
            tmpChildMoType = moType.getDirectChildMOType(childMoEntry.getKey());
            if (tmpChildMoType != null && notDisplayChildMo(tmpChildMoType, null)) {
                continue;
            }
            tmpChildrenMos = childMoEntry.getValue();
            // Each child instance gets a suffix ending in its index within its own group, so
            // siblings of different types can share an index.
            tmpMoListRowId = GUIUtil.genRowId(childMoEntry.getKey(), currentSuffix);
            for (int i = 0; i < tmpChildrenMos.size(); ++i) {
                tmpSuffix = currentSuffix + "_" + i;
                tableRowsDatas.addAll(genMoRowsRecursively(deviceForm, tmpChildrenMos.get(i), columnProvider,
                    tmpMoListRowId, tmpSuffix, valueColumnIds, false));
            }
        }

        return tableRowsDatas;
    }

    /**
     * Compares several instances of one type side by side. Each block holds mos as parallel value
     * columns, and each child slot takes the i-th child of every instance, or null where an
     * instance has fewer. With mos [A, B], A having children A0 and A1 and B only B0, the slots
     * are [A0, B0] and [A1, null].
     */
    private List<TreeTableRowsData> genMoRowsRecursively(final DeviceForm deviceForm, final List<LightMO> mos,
        final ColumnProvider columnProvider, final String parentRowId, final String suffix,
        final String[] valueColumnIds, final boolean removeOperation) {
        Assert.isTrue(!CommonUtil.isEmpty(mos), "mo must not be empty.");
        // Null entries are allowed; only the non-null ones must share a type.
        Assert.isTrue(hasSameMoType(mos), "mo list must has same moType.");
        Assert.notNull(columnProvider, "columnProvider must not be null.");
        Assert.isTrue(!CommonUtil.isEmpty(valueColumnIds), "valueColumnIds must not be empty.");

        List<TreeTableRowsData> tableRowsDatas = new ArrayList<TreeTableRowsData>();
        MOType moType = getMOType(mos);

        String currentSuffix = getPosLabelSuffix(suffix);
        tableRowsDatas.add(genMoRows(deviceForm, moType, mos, columnProvider, parentRowId, currentSuffix, valueColumnIds,
            removeOperation));
        // if not load children MO, then return directly.
        if (!displayChildrenMo) {
            return tableRowsDatas;
        }

        List<MOType> childrenMoTypes = moType.getDirectChildrenMOType();
        int tmpMaxChildrenMoSize = 0;
        String tmpMoListRowId = null;
        String tmpSuffix = null;
        for (MOType childMoType : childrenMoTypes) {
            if (notDisplayChildMo(childMoType, mos)) {
                continue;
            }
            List<List<LightMO>> childrenMos = getChildrenMos(mos, childMoType);
            // Skips a child type when every instance is null or returns null for it; non-null
            // empty lists pass but then give zero slots.
            if (isNullCollection(childrenMos)) {
                continue;
            }
            tmpMoListRowId = GUIUtil.genRowId(childMoType.getXPath(), currentSuffix);
            // The slot count is the longest child list among the instances.
            tmpMaxChildrenMoSize = CommonUtil.getMaxSize(childrenMos);

            for (int i = 0; i < tmpMaxChildrenMoSize; ++i) {
                tmpSuffix = currentSuffix + "_" + i;
                tableRowsDatas.addAll(genMoRowsRecursively(deviceForm, getComparedChildren(childrenMos, moType, i),
                    columnProvider, tmpMoListRowId, tmpSuffix, valueColumnIds, false));
            }
        }

        return tableRowsDatas;
    }

    /**
     * Keeps one entry per instance, null for a null instance, so column positions stay aligned.
     */
    private List<List<LightMO>> getChildrenMos(final List<LightMO> mos, final MOType childMoType) {
        List<List<LightMO>> childrenMos = new ArrayList<List<LightMO>>(mos.size());
        for (LightMO mo : mos) {
            childrenMos.add((null != mo) ? mo.getChildren(childMoType) : null);
        }
        return childrenMos;
    }

    /**
     * Column j of the result holds the childIndex-th child of instance j, or null when that list
     * is missing or too short.
     */
    private List<LightMO> getComparedChildren(final List<List<LightMO>> childMOsList, final MOType moType,
        final int childIndex) {
        List<LightMO> comparedChildren = new ArrayList<LightMO>(childMOsList.size());
        for (List<LightMO> childMOs : childMOsList) {
            comparedChildren.add((null != childMOs && childMOs.size() > childIndex) ? childMOs.get(childIndex) : null);
        }
        return comparedChildren;
    }

    /**
     * Starts from the feature's linkages for the current GUI type. When the feature targets
     * another xpath, the type's own linkages are merged in per event key: a new key is added, and
     * an existing non-empty list is extended with the type's entries.
     */
    private Map<String, List<Linkage>> getCustomTabLinkages(final DeviceForm deviceForm,
        final FeatureForm featureForm, final MOType moType, final GUIType currGuiType, final SchemaId tempSchemaId) {
        Map<String, List<Linkage>> linkageMap =
            linkageMgr.getLinkages(deviceForm, featureForm, Arrays.asList(new GUIType[] {currGuiType}));
        if (!featureForm.getXpath().equals(moType.getXPath())) {
            Map<String, List<Linkage>> moLinkageMap = linkageMgr.getLinkages(tempSchemaId, moType.getXPath(), currGuiType);
            for (Map.Entry<String, List<Linkage>> entry : moLinkageMap.entrySet()) {
                String linkageEvent = entry.getKey();
                // merge
                List<Linkage> linkages = linkageMap.get(linkageEvent);
                if (CommonUtil.isEmpty(linkages)) {
                    linkageMap.put(linkageEvent, entry.getValue());
                } else {
                    linkages.addAll(entry.getValue());
                }
            }

        }
        return linkageMap;
    }

    /**
     * Returns the type of the first non-null instance and throws IllegalArgumentException when
     * none is found.
     */
    private MOType getMOType(final List<LightMO> mos) {
        for (LightMO mo : mos) {
            if (null == mo) {
                continue;
            }
            return mo.getMOType();
        }
        throw new IllegalArgumentException("mo list must not be empty.");
    }

    /**
     * A root type gets "" as its parent xpath.
     */
    private String getParentXpath(final MOType moType) {
        MOType parent = moType.getParent();
        return (null == parent) ? "" : parent.getXPath();
    }

    /**
     * Returns null for null mos so the caller's ancestor block falls back to defaults. Otherwise
     * it takes each instance's ancestor at the given depth. An instance with a shorter ancestor
     * chain adds nothing, so the result can be shorter than mos and its positions need not match.
     */
    private List<LightMO> getSpecialAncestorMOsbyIndex(final DeviceForm deviceForm, final List<LightMO> mos,
        final int index, final boolean isCreate) {
        if (null == mos) {
            return null;
        }
        List<LightMO> ancestorMOs = new ArrayList<LightMO>();
        List<LightMO> tmpAncestorMOs = null;
        for (LightMO mo : mos) {
            tmpAncestorMOs = getAncestorMos(deviceForm, mo, isCreate);
            if (index < tmpAncestorMOs.size()) {
                ancestorMOs.add(tmpAncestorMOs.get(index));
            }
        }
        return ancestorMOs;
    }

    /**
     * Resolves a default through key references. The first key reference listing the attribute
     * among its source fields gives the target field at the same position. For source [x, y] and
     * target [p, q], attribute y resolves to q. That target's value is then taken from the first
     * node-content attribute whose row id equals it. "" means no reference or no matching content.
     */
    private String getTableRowDefaultValue(final ComplexType groupType, final AttributeType attributeType,
        final List<NodeContent> nodeContentList) {
        List<KeyRef> keyRefList = groupType.getKeyRefs();
        List<String> sourceFieldXpathList = null;
        List<String> targetFieldXpathList = null;
        String targetAttributeXpath = null;

        for (KeyRef keyRef : keyRefList) {
            sourceFieldXpathList = keyRef.getSrcFieldXPaths();
            targetFieldXpathList = keyRef.getTargetFieldXPaths();
            int n = sourceFieldXpathList.size();
            for (int i = 0; i < n; i++) {
                if (sourceFieldXpathList.get(i).equals(attributeType.getXPath())) {
                    targetAttributeXpath = targetFieldXpathList.get(i);
                    break;
                }
            }
            // Stops at the first key reference that yields a target, so later references never
            // override it.
            if (targetAttributeXpath != null) {
                break;
            }
        }
        if (null == targetAttributeXpath) {
            return "";
        }
        for (NodeContent nodeContent : nodeContentList) {
            List<Attribute> attributeList = nodeContent.getAttributes();
            for (Attribute attribute : attributeList) {
                if (attribute.getRowId().equals(targetAttributeXpath)) {
                    return attribute.getValue();
                }
            }
        }

        return "";
    }

    /**
     * Lists child-node xpaths first, then attribute xpaths, in block order; both lists must be
     * non-null.
     */
    private String[] getTreeTableRowXpathList(final TreeTableRowsData moRowsData) {
        List<TreeTableNodeData> treeTableNodeDataList = moRowsData.getNodes();
        List<TreeTableLeafData> attributes = moRowsData.getAttributes();
        List<String> xpathList = new ArrayList<String>();
        for (TreeTableNodeData nodeData : treeTableNodeDataList) {
            xpathList.add(nodeData.getXpath());
        }
        for (TreeTableLeafData attribute : attributes) {
            xpathList.add(attribute.getXpath());
        }
        String[] xpaths = new String[xpathList.size()];
        xpathList.toArray(xpaths);
        return xpaths;
    }

    /**
     * True when some attribute leaf is not normal and its group key is not 2, or when some child
     * node is not normal. A null list counts as having none.
     */
    private boolean hasAdvanceAttributeOrChild(final List<TreeTableLeafData> attributesDatas,
        final List<TreeTableNodeData> childrenMoListRowDatas) {
        boolean hasAdvanceAttribute = false;
        boolean hasAdvanceChild = false;

        if (null != attributesDatas) {
            for (TreeTableLeafData attributesData : attributesDatas) {
                if (!attributesData.getNormalFlag() && (attributesData.getGroupKey() != 2)) {
                    hasAdvanceAttribute = true;
                    break;
                }
            }
        }

        if (null != childrenMoListRowDatas) {
            for (TreeTableNodeData childrenMoListRowData : childrenMoListRowDatas) {
                if (!childrenMoListRowData.getNormalFlag()) {
                    hasAdvanceChild = true;
                    break;
                }
            }
        }
        return hasAdvanceAttribute || hasAdvanceChild;
    }

    /**
     * Null entries are ignored, so a list holding only nulls passes; an empty or null list fails.
     */
    private boolean hasSameMoType(final List<LightMO> mos) {
        if (CommonUtil.isEmpty(mos)) {
            return false;
        }
        String tmpXpath = null;
        for (LightMO mo : mos) {
            if (null == mo) { // the mo list may contain null entries.
                continue;
            }
            if (null == tmpXpath) {
                tmpXpath = mo.getMOType().getXPath();
            } else if (!tmpXpath.equals(mo.getMOType().getXPath())) {
                return false;
            }
        }

        return true;
    }

    /**
     * True only for types whose access level is READ_WRITE while read-write types are set to be
     * displayed.
     */
    private boolean isDisplayReadWriteMo(final MOType moType) {
        return (AccessLevel.READ_WRITE == moType.getAccessLevel()) && isDisplayReadWriteMo();
    }

    /**
     * True when the collection is empty or every element is null; the collection itself must be
     * non-null.
     */
    private <T> boolean isNullCollection(final Collection<T> l) {
        for (T o : l) {
            if (null != o) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the first non-null instance is checked; a null list or one holding only nulls reports
     * not empty, so the node stays shown.
     */
    private boolean isEmptyDescendants(final List<LightMO> mos, final MOType childMoType) {
        if (null == mos) {
            return false;
        }
        for (LightMO mo : mos) {
            if (null != mo) {
                return mo.getDescendants(childMoType).isEmpty();
            }
        }
        return false;
    }

    /**
     * Root means the type has no parent type.
     */
    private boolean isRoot(final MOType moType) {
        return (null == moType.getParent());
    }

    /**
     * Only CREATE restricts related types; any other GUI type processes them all.
     */
    private boolean needProcessRelatedInfo(final MOType relatedMOType,
        final TabAppendColumnInfo tabAppendColumnInfo, final GUIType guiType) {
        boolean needProcess = true;
        if (guiType == GUIType.CREATE) {
            if (!canCreate(relatedMOType)
                || (tabAppendColumnInfo.getCustomAccess().getAccessLevel() < CustomAccessLevel.readCreate
                    .getAccessLevel())) {
                needProcess = false;
            }
        }
        return needProcess;
    }

    private void setOperationType(final TreeTableRowsData moRowsData, final GUIType guiType) {
        // CREATE maps to CREATE, CLONE and MODIFY both map to MERGE, and any other GUI type, such
        // as QUERY, leaves the operation type unset.
        switch (guiType) {
            case CREATE:
                moRowsData.setOperationType(OperationType.CREATE);
                break;
            case CLONE:
                LoggerFactory.getLogger(AbstractTreeTableConfigGuiService.class).debug("setOperationType guiType is CLONE.");
                moRowsData.setOperationType(OperationType.MERGE);
                break;
            case MODIFY:
                moRowsData.setOperationType(OperationType.MERGE);
                break;
            default:
                break;
        }
    }

    /**
     * Fills value cells from key-reference defaults or the attribute's schema default; a null
     * rowKeysListList leaves every row alone. Value cell i uses rowKeysListList.get(i - 2), so a
     * non-empty list needs one entry per value column. An empty list gives every cell the schema
     * default.
     */
    private void setTableRowDefaultValue(final ComplexType groupType, final List<List<NodeContent>> rowKeysListList,
        final List<TreeTableRow> tableRows, final ActionInfo popActionInfo) {
        if (rowKeysListList == null) {
            return;
        }
        AttributeType attributeType = null;
        List<TreeTableCell> rowCells = null;
        TreeTableCell rowCell = null;
        String value = "";

        for (TreeTableRow tableRow : tableRows) {
            // Each row's xpath is looked up on the group type to get the attribute whose defaults
            // apply.
            attributeType = groupType.getAttrType(tableRow.getXpath());
            value = "";
            rowCells = tableRow.getTreeTableCellList();
            // the first two cells are not value cells and get no default value
            int n = rowCells.size();
            for (int i = 2; i < n; i++) {
                rowCell = rowCells.get(i);
                // The pop attribute gets the pop value in its first value cell only, which is then
                // disabled; the break leaves the remaining cells as they were.
                if ((null != popActionInfo) && tableRow.getXpath().equals(popActionInfo.getPopAttrXpath())) {
                    rowCell.setValue(popActionInfo.getPopValue());
                    rowCell.setEnabled(false);
                    break;
                }
                if (rowKeysListList.size() > 0) {
                    value = getTableRowDefaultValue(groupType, attributeType, rowKeysListList.get(i - 2));
                }

                if (value != null && !value.equals("")) {
                    value = value.replaceAll("[\"]", "\"");
                } else {
                    // When key references give nothing, the schema default of the attribute is
                    // used.
                    value = attributeType.getDefaultValue();
                }

                // IP-address attributes have their value upper-cased.
                if (GuiTool.isIPAddress(attributeType)) {
                    value = CommonUtil.toUpperCase(value);
                }

                rowCell.setValue(value);
            }
        }
    }

    public void setAttrTreeTableRowFactory(final AttributeTreeTableRowFactory attrTreeTableRowFactory) {
        this.attrTreeTableRowFactory = attrTreeTableRowFactory;
    }

    public MOTypeTreeTableRowFactory getChildMOTypeListTreeTableRowFactory() {
        return childMOTypeListTreeTableRowFactory;
    }

    public void setChildMOTypeListTreeTableRowFactory(
        final MOTypeTreeTableRowFactory childMOTypeListTreeTableRowFactory) {
        this.childMOTypeListTreeTableRowFactory = childMOTypeListTreeTableRowFactory;
    }

    public void setChildMOTypeTreeTableRowFactory(final MOTypeTreeTableRowFactory childMOTypeTreeTableRowFactory) {
        this.childMOTypeTreeTableRowFactory = childMOTypeTreeTableRowFactory;
    }

    public ColumnCustomizer getColumnCustomizer() {
        return columnCustomizer;
    }

    public void setColumnCustomizer(final ColumnCustomizer columnCustomizer) {
        this.columnCustomizer = columnCustomizer;
    }

    public CustomTabMgr getCustomTabMgr() {
        return customTabMgr;
    }

    public void setCustomTabMgr(final CustomTabMgr customTabMgr) {
        this.customTabMgr = customTabMgr;
    }

    public void setDefaultValueAttrTreeTableRowFactory(
        final AttributeTreeTableRowFactory defaultValueAttrTreeTableRowFactory) {
        this.defaultValueAttrTreeTableRowFactory = defaultValueAttrTreeTableRowFactory;
    }

    /**
     * Read by every recursive generator and by genChildrenMoListRows, so it applies to every call
     * made after it is set.
     */
    public void setDisplayChildrenMo(final boolean displayChildrenMo) {
        this.displayChildrenMo = displayChildrenMo;
    }

    /**
     * Also changes the init methods, which then add null entries for empty instances.
     */
    public void setDisplayEmptyNodes(final boolean displayEmptyNodes) {
        this.displayEmptyNodes = displayEmptyNodes;
    }

    public boolean isDisplayReadWriteMo() {
        return displayReadWriteMo;
    }

    public void setDisplayReadWriteMo(final boolean displayReadWriteMo) {
        this.displayReadWriteMo = displayReadWriteMo;
    }

    public void setHardSpecService(final HardSpecDiffService hardSpecService) {
        this.hardSpecService = hardSpecService;
    }

    public void setLinkageMgr(final LinkageMgr linkageMgr) {
        this.linkageMgr = linkageMgr;
    }

    /**
     * Only affects whether root types get child-list nodes; non-root types are not affected.
     */
    public void setRootDisplayChildren(final boolean rootDisplayChildren) {
        this.rootDisplayChildren = rootDisplayChildren;
    }

    public void setRootMOTypeTreeTableRowFactory(final MOTypeTreeTableRowFactory rootMOTypeTreeTableRowFactory) {
        this.rootMOTypeTreeTableRowFactory = rootMOTypeTreeTableRowFactory;
    }

    /**
     * Changes the first-level suffix and the per-ancestor growth, and so every row id built
     * afterwards.
     */
    public void setRowIdInitPosLabelSuffix(final String rowIdInitPosLabelSuffix) {
        this.rowIdInitPosLabelSuffix = rowIdInitPosLabelSuffix;
    }

    public SchemaInfoMgr getSchemaInfoMgr() {
        return schemaInfoMgr;
    }

    public void setSchemaInfoMgr(final SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }

    public CustomColumnProvider getTabColumnProvider() {
        return tabColumnProvider;
    }

    public void setTabColumnProvider(final CustomColumnProvider tabColumnProvider) {
        this.tabColumnProvider = tabColumnProvider;
    }

}
