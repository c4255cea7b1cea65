/*
 * Builds the column definitions and row cells of a GUI data table from schema types (complex,
 * attribute and property types) and LightMO instances, and works out which table operations the
 * user may perform. Column lists come from a display-attribute provider, or from a custom-tab
 * column provider when custom-tab configuration exists for the device type and version; subclasses
 * put parent columns first through setParentAttributeColumns. Row methods walk a LightMO and its
 * ancestors, match each column xpath against the MO type's type and property maps, and turn each
 * match into a DataTblCell through genTableCell for existing data or genTableCellForCreate for
 * blank rows. A cell's widget is picked by a fixed order of checks, may then be replaced by a
 * display-type or skip cell, and may be disabled by access-level and DB-cache rules. Collaborators
 * arrive through setters; every one except customColumnSkipMgr is dereferenced without a null
 * check.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PubtypeTypeCustomInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.SimpleType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.CustomAttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang.YangAttributeType;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.datadictionary.impl.BitMaskTextButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ComboCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.DateTimeChooserCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.IPAddressCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.PasswordButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.SkipCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.SuggestButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextEditableCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TimeTickCellImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.CustomTabConditionUtil;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiResService;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiTool;
import com.huawei.vmf.qat.autogui.guiservice.DataTblCell;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.DataTblGuiService;
import com.huawei.vmf.qat.autogui.guiservice.DisplayAttrTypeListProvider;
import com.huawei.vmf.qat.autogui.guiservice.OperLevel;
import com.huawei.vmf.qat.autogui.guiservice.model.ColumnsTblParater;
import com.huawei.vmf.qat.autogui.guiservice.model.DataTblParater;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.CustomColumnProvider;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.tab.AttrCustomInfo;
import com.huawei.vmf.qat.common.domain.tab.CustomAccessLevel;
import com.huawei.vmf.qat.common.domain.tab.SubTabExtInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondition;
import com.huawei.vmf.qat.common.domain.tab.TabInfo;
import com.huawei.vmf.qat.common.infomgr.CustomAttrMgr;
import com.huawei.vmf.qat.common.infomgr.CustomColumnSkipMgr;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FilterViewInfo;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.Verification;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.PubtypeCustomTypeFactory;
import com.huawei.vmf.qat.service.support.RequestDataFactory;
import com.huawei.vmf.qat.service.support.TooltipInfoProvider;
import com.huawei.vmf.qat.service.support.VerificationInfoProvider;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Keeps no per-call state: its fields are only the injected collaborators, and every method works
 * on its arguments and on the objects those collaborators return.
 */
public abstract class AbstractDataTblGuiService implements DataTblGuiService {
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractDataTblGuiService.class);

    /**
     * Group keys that getGroupKeyValue stores on each attribute column: key attributes get 1,
     * mandatory non-key attributes get 3 and optional ones get 0.
     */
    private static final int KEY_ATTRIBUTE = 1;

    private static final int NOKEY_MANDATORY = 3;

    private static final int PROPERTY_ATTRIBUTE = 0;

    private static final String ACCESS_ANNOT = "access";

    /**
     * Protected so that subclasses can use it; getTooltip delegates to it for each attribute
     * column.
     */
    protected TooltipInfoProvider tooltipProvider;

    private CustomAttrMgr customAttrMgr;

    /**
     * Answers, per device type and version (and in some calls per function node and tab), whether
     * custom-tab configuration exists; this choice drives column selection, appended columns and
     * sub-tab columns.
     */
    private CustomTabMgr customTabMgr;

    /**
     * Supplies the display attributes when no custom tab applies, and in the two-argument
     * genDataTblColums.
     */
    private DisplayAttrTypeListProvider displayAttrTypeListProvider;

    /**
     * Reports VALUE_COMPOSE_TYPE custom info for types; such columns lose table filtering and also
     * affect canFilter and colsCanFilter.
     */
    private PubtypeCustomTypeFactory pubtypeCustomTypeFactory;

    /**
     * Composes an MO holding all attributes of a type, so that createDataCell can render blank
     * create cells.
     */
    private RequestDataFactory requestDataFactory;

    /**
     * Resolves MOTypes for createDataCell and for the key-reference target check in
     * isAllKeyInTargetFields.
     */
    private SchemaInfoMgr schemaInfoMgr;

    /**
     * Column source for the custom-tab path; it also supplies the property columns on both paths.
     */
    private CustomColumnProvider tabColumnProvider;

    /**
     * Gives the verification value type that is stored on each attribute column.
     */
    private VerificationInfoProvider verificationInfoProvider;

    /**
     * Optional: when it is null, gethasColumnSkipInfoCell leaves cells unchanged and no skip cells
     * are made.
     */
    private CustomColumnSkipMgr customColumnSkipMgr;

    /**
     * Parent columns come first, then one column per display attribute in provider order; property
     * columns are not added on this path.
     */
    @Override
    public List<DataTblColumn> genDataTblColums(final ComplexType complexType, final ColumnProvider columnProvider) {
        List<AttributeType> displayAttrList = displayAttrTypeListProvider.getDisplayAttrTypes(complexType,
                columnProvider);
        // A null provider result still yields an empty list, and it is returned before the parent
        // columns are added.
        if (null == displayAttrList) {
            LOGGER.info("displayAttrList is null");
            return new ArrayList<DataTblColumn>(1);
        }

        // Sized for the attribute columns only; the parent columns added next grow the list as
        // needed.
        List<DataTblColumn> columns = new ArrayList<DataTblColumn>(displayAttrList.size());
        setParentAttributeColumns(complexType, columns);

        for (AttributeType attrType : displayAttrList) {
            columns.add(createDataTblColumn(attrType));
        }

        return columns;
    }

    /**
     * Picks the column source from whether any custom-tab info exists for the device type and
     * version; the feature's own tab is not considered here.
     */
    @Override
    public List<DataTblColumn> genDataTblColums(final ComplexType complexType, final ColumnProvider columnProvider,
            final FeatureForm featureForm, final DeviceForm deviceForm) {
        boolean hasCustomTab = customTabMgr.hasCustomTabInfo(deviceForm.getDeviceType(), deviceForm
                .getDeviceVersion());

        if (hasCustomTab) {
            return genCustomDataTblColums(complexType, columnProvider, featureForm, deviceForm);
        } else {
            return genDefaultDataTblColums(complexType, columnProvider, featureForm, deviceForm);
        }
    }

    /**
     * Column list for devices that have custom-tab configuration: each display attribute column is
     * followed at once by the columns of its displayed properties.
     */
    private List<DataTblColumn> genCustomDataTblColums(final ComplexType complexType,
            final ColumnProvider columnProvider, final FeatureForm featureForm, final DeviceForm deviceForm) {
        List<DataTblColumn> columns = new ArrayList<DataTblColumn>();

        // Parent columns are skipped when the function node has its own custom tab, on the
        // assumption that the tab configuration decides every column it shows.
        boolean hasCustomTabById = customTabMgr.hasCustomTabInfoById(deviceForm.getDeviceType(),
                deviceForm.getDeviceVersion(), featureForm.getFuncnodeName());
        if (!hasCustomTabById) {
            setParentAttributeColumns(complexType, columns);
        }

        // Used only to clear the primary-feature flag on columns whose attribute is absent from
        // this list; membership uses the list's contains, so it relies on AttributeType equality.
        List<AttributeType> primaryFeatureAttributes = tabColumnProvider.getPrimaryFeatureAttributes(complexType,
                featureForm, deviceForm);
        for (AttributeType attrType : tabColumnProvider
                .getDisplayAttrTypes(complexType, featureForm, deviceForm, columnProvider)) {
            DataTblColumn column = createDataTblColumn(attrType);
            if (!primaryFeatureAttributes.contains(attrType)) {
                column.setPrimaryFeatureAttr(false);
            }
            // Composed-value types cannot be filtered per column, so the column's table filter is
            // switched off.
            if (pubtypeCustomTypeFactory.hasCustomInfo(deviceForm, attrType, featureForm.getGuiType(),
                    CustomInfoType.VALUE_COMPOSE_TYPE)) {
                column.setCanTableFilter(false);
            }
            columns.add(column);
            // Property columns are resolved against the attribute's parent type here, while the
            // default path passes the complex type itself.
            if (!CommonUtil.isEmpty(attrType.getPropTypeList())) {
                List<PropertyType> displayPropTypes = tabColumnProvider.getDisplayPropTypes(attrType.getParent(),
                        attrType, featureForm, deviceForm, null);
                displayPropTypes.forEach(propType -> {
                    columns.add(createDataTblColumn(propType));
                });
            }
        }

        return columns;
    }

    /**
     * Column list for devices without custom-tab configuration: parent columns are always added
     * and no primary-feature flag is touched.
     */
    private List<DataTblColumn> genDefaultDataTblColums(final ComplexType complexType,
            final ColumnProvider columnProvider, final FeatureForm featureForm, final DeviceForm deviceForm) {
        List<DataTblColumn> columns = new ArrayList<DataTblColumn>();

        setParentAttributeColumns(complexType, columns);

        for (AttributeType attrType : displayAttrTypeListProvider.getDisplayAttrTypes(complexType, columnProvider)) {
            DataTblColumn column = createDataTblColumn(attrType);
            if (pubtypeCustomTypeFactory.hasCustomInfo(deviceForm, attrType, featureForm.getGuiType(),
                    CustomInfoType.VALUE_COMPOSE_TYPE)) {
                column.setCanTableFilter(false);
            }
            columns.add(column);
            // Even on the default path, the displayed properties come from tabColumnProvider, and
            // each lands right after its attribute's column.
            if (!CommonUtil.isEmpty(attrType.getPropTypeList())) {
                List<PropertyType> displayPropTypes = tabColumnProvider.getDisplayPropTypes(complexType, attrType,
                        featureForm, deviceForm, null);
                displayPropTypes.forEach(propType -> {
                    columns.add(createDataTblColumn(propType));
                });
            }
        }

        return columns;
    }

    /**
     * One row of cells for mo and its ancestors, ordered root first: each level's cells are
     * inserted ahead of those already gathered. Example: mo C with parent P gives C's cells first,
     * and P's are then put at index 0, so the row reads P's cells followed by C's.
     */
    @Override
    public List<DataTblCell> genDataTblRow(final DeviceForm deviceForm, final FeatureForm featureForm,
            final ComplexType complexType, final List<DataTblColumn> columns, final LightMO mo) {
        List<DataTblCell> dataCells = new ArrayList<>();
        // A null column list gives an empty row; a null mo also gives an empty row, because the
        // loop never runs.
        if (columns == null) {
            return dataCells;
        }

        // Each level uses its own MOType maps, so a column is filled by whichever ancestor
        // declares that xpath.
        for (LightMO localMo = mo; null != localMo; localMo = localMo.getParent()) {
            List<DataTblCell> tempCells = new ArrayList<>(columns.size());
            MOType moType = localMo.getMOType();
            Map<String, Type> allTypesMap = moType.getAllTypesMap();
            Map<String, PropertyType> propTypesMap = moType.getAllPropertyTypesMap();
            for (DataTblColumn column : columns) {
                String columnXpath = column.getXpath();
                // Columns the level does not declare are skipped, so the row can hold fewer cells
                // than there are columns and is not index-aligned with them.
                if (!allTypesMap.containsKey(columnXpath) && !propTypesMap.containsKey(columnXpath)) {
                    continue;
                }
                // A property match is emitted before any attribute match for the same xpath, so an
                // xpath found in both maps yields two cells.
                PropertyType propType = propTypesMap.get(columnXpath);
                if (null != propType) {
                    tempCells.add(genTableCell(propType, false, null, null,
                            new DataTblParater(deviceForm, featureForm, localMo, moType, column)));
                }
                // Entries of allTypesMap under a column xpath are treated as AttributeType.
                AttributeType attrType = (AttributeType) allTypesMap.get(columnXpath);
                if (null == attrType) {
                    continue;
                }
                tempCells.add(genTableCell(attrType, false, null, null,
                        new DataTblParater(deviceForm, featureForm, localMo, moType, column)));

            }
            // Prepending at index 0 keeps ancestor levels ahead of descendant levels in the final
            // list.
            dataCells.addAll(0, tempCells);
        }
        return dataCells;
    }

    /**
     * Columns for history-query results: the parent columns, then one column per distinct
     * condition key in first-seen order. Keys are resolved on the complex type, or failing that on
     * the method named by the key's last xpath segment; keys that resolve to neither are dropped.
     */
    @Override
    public List<DataTblColumn> genHisConditionDataTblColums(final ComplexType complexType,
            final List<HistoryConditions> hisConditions) {
        List<DataTblColumn> columns = new ArrayList<DataTblColumn>();

        // Checked before the parent columns are added, so either null gives an empty list, not a
        // list of parent columns.
        if (null == hisConditions || complexType == null) {
            return columns;
        }

        setParentAttributeColumns(complexType, columns);

        List<String> xpathList = new ArrayList<String>();

        // Parent xpaths go into a set for fast lookup, while xpathList stays a list to keep the
        // order of first appearance.
        Set<String> parentXpathList = new HashSet<String>(columns.size());
        for (DataTblColumn column : columns) {
            parentXpathList.add(column.getXpath());
        }

        for (HistoryConditions hisCondition : hisConditions) {
            List<Map<String, String>> conditions = hisCondition.getConditions();
            for (Map<String, String> condition : conditions) {
                Iterator<Entry<String, String>> itor = condition.entrySet().iterator();
                while (itor.hasNext()) {
                    Entry<String, String> entry = itor.next();
                    String key = entry.getKey();

                    // Removes duplicates across all condition maps and keeps parent columns from
                    // being added twice.
                    if (!xpathList.contains(key) && !parentXpathList.contains(key)) {
                        xpathList.add(key);
                    }
                }
            }
        }

        for (String xpath : xpathList) {
            AttributeType attrType = complexType.getAttrType(xpath);
            if (null == attrType) {
                // Example: key "/a/b/m" not found as an attribute leads to getMethod("m"), and the
                // method type is then asked for "/a/b/m".
                String[] methodXpathNames = xpath.split("/");
                ComplexType methodComplexType = (ComplexType) complexType
                        .getMethod(methodXpathNames[methodXpathNames.length - 1]);
                if (null != methodComplexType) {
                    attrType = methodComplexType.getAttrType(xpath);
                }
            }

            if (null == attrType) {
                continue;
            }
            columns.add(createDataTblColumn(attrType));
        }

        return columns;
    }

    /**
     * Merges several MOs, keyed by xpath, into one row aligned to columnsTblParater's columns.
     * Empty or missing MOs get create-style cells from a freshly composed MO, and present ones get
     * cells for every level up to their root. Cells are gathered in a map by column xpath, so a
     * later MO entry or a higher ancestor overwrites an earlier cell for the same column.
     */
    @Override
    public List<DataTblCell> genMultiDataTblRow(final Map<String, LightMO> mos,
            final Map<String, CustomAccessLevel> relateFeatureAccess, final Map<String, Set<String>> dbCacheAttrMap,
            final ColumnsTblParater columnsTblParater) {
        // The result has exactly one element per column, and the element is null where no MO
        // produced a cell for that xpath.
        List<DataTblCell> dataCells = new ArrayList<DataTblCell>(columnsTblParater.getColumns().size());
        Map<String, DataTblCell> dataCellMap = new HashMap<String, DataTblCell>();

        String featureFormName = columnsTblParater.getFeatureForm().getFeatureName();
        for (Entry<String, LightMO> entry : mos.entrySet()) {
            LightMO mo = entry.getValue();
            String xpath = entry.getKey();

            // May be null; a null level means no related-feature override when cells are disabled.
            CustomAccessLevel acessLevel = relateFeatureAccess.get(xpath);
            // Null unless the map has an entry for this xpath; a null set makes isDBCacheMO false
            // in genTableCell.
            Set<String> dbCacheAttrs = (CollectionUtils.isEmpty(dbCacheAttrMap) || !dbCacheAttrMap.containsKey(xpath)) ? null
                    : dbCacheAttrMap.get(xpath);

            String featureName = ConfigFrameUtil.getFeauterNameFromXpath(entry.getKey());
            // A null MO always takes the create branch. An MO with only empty values takes it too,
            // except when it belongs to the current feature and has no related access level; then
            // its existing empty values are shown. Example: an empty MO of another feature gets
            // create cells; an empty MO of this feature with no access entry does not.
            if (null == mo || (isEmptyValue(mo) && !(featureFormName.equals(featureName) && acessLevel == null))) {
                Map<String, DataTblCell> map = createDataCell(acessLevel, entry, dbCacheAttrs, featureName,
                        columnsTblParater);
                dataCellMap.putAll(map);

            } else {
                // Walks from the MO to its root; because putAll overwrites, an ancestor's cell
                // replaces a descendant's cell for the same column xpath.
                while (mo != null) {
                    Map<String, DataTblCell> cellMap = getStringDataTblCellMap(columnsTblParater, mo, acessLevel,
                            dbCacheAttrs);
                    dataCellMap.putAll(cellMap);
                    mo = mo.getParent();
                }
            }
        }
        // Looks up each column in order, so the result is aligned with the columns even when some
        // have no cell.
        for (DataTblColumn column : columnsTblParater.getColumns()) {
            dataCells.add(dataCellMap.get(column.getXpath()));
        }

        return dataCells;
    }

    /**
     * Cells for one MO level keyed by column xpath; when an xpath is both a property and an
     * attribute, the attribute cell replaces the property cell in the map.
     */
    private Map<String, DataTblCell> getStringDataTblCellMap(final ColumnsTblParater columnsTblParater,
            final LightMO mo, final CustomAccessLevel acessLevel, final Set<String> dbCacheAttrs) {
        MOType moType = mo.getMOType();
        Map<String, DataTblCell> cellMap = new HashMap<String, DataTblCell>();
        Map<String, Type> allTypesMap = moType.getAllTypesMap();
        Map<String, PropertyType> propTypesMap = moType.getAllPropertyTypesMap();
        for (DataTblColumn column : columnsTblParater.getColumns()) {
            String columnXpath = column.getXpath();
            if (!allTypesMap.containsKey(columnXpath) && !propTypesMap.containsKey(columnXpath)) {
                continue;
            }

            PropertyType propType = propTypesMap.get(columnXpath);
            if (null != propType) {
                cellMap.put(columnXpath, genTableCell(propType, false, acessLevel, dbCacheAttrs, new DataTblParater(
                        columnsTblParater.getDeviceForm(), columnsTblParater.getFeatureForm(), mo, moType, column)));
            }
            AttributeType attrType = (AttributeType) allTypesMap.get(columnXpath);
            if (null == attrType) {
                continue;
            }
            cellMap.put(columnXpath, genTableCell(attrType, false, acessLevel, dbCacheAttrs, new DataTblParater(
                    columnsTblParater.getDeviceForm(), columnsTblParater.getFeatureForm(), mo, moType, column)));
        }
        return cellMap;
    }

    /**
     * Builds create cells for one MO entry by resolving its MOType through the feature and device
     * form for its domain, composing an MO with all attributes, and rendering only the columns
     * whose xpath belongs to this entry's feature.
     */
    private Map<String, DataTblCell> createDataCell(final CustomAccessLevel acessLevel,
            final Entry<String, LightMO> entry, final Set<String> dbCacheAttrs, final String featureName,
            final ColumnsTblParater columnsTblParater) {
        // Works on a clone so that the shared FeatureForm in columnsTblParater keeps its name and
        // xpath for the other entries.
        FeatureForm tmpFeatureForm = columnsTblParater.getFeatureForm().clone();
        tmpFeatureForm.setFeatureName(featureName);
        tmpFeatureForm.setXpath(entry.getKey());

        // The device form is picked by the feature's domain, and the schema id and layer info are
        // built from that form with the temporary feature form.
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(columnsTblParater.getDeviceForm(),
                tmpFeatureForm.getDomain());
        SchemaId tmpSchemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, tmpFeatureForm);
        DevInstanceLayerInfo tmpDevInstanceLayerInfo = new DevInstanceLayerInfo(domainDeviceForm, tmpFeatureForm);

        MOType tmpMoType = schemaInfoMgr.getMOType(tmpSchemaId, tmpDevInstanceLayerInfo, entry.getKey(),
                tmpFeatureForm.getGuiType());
        // The composed MO supplies the default values read by getDefaultCreateValue.
        LightMO tmpMo = requestDataFactory.composeAllAttributesMO(tmpMoType);

        Map<String, Type> allTypesMap = tmpMoType.getAllTypesMap();
        Map<String, PropertyType> propTypesMap = tmpMoType.getAllPropertyTypesMap();
        Map<String, DataTblCell> dataCellMap = new HashMap<String, DataTblCell>();

        for (DataTblColumn column : columnsTblParater.getColumns()) {
            String columnFeatureName = ConfigFrameUtil.getFeauterNameFromXpath(column.getXpath());
            // Columns of other features are left to their own MO entries.
            if (!columnFeatureName.equals(featureName)) {
                continue;
            }
            String columnXpath = column.getXpath();
            if (!allTypesMap.containsKey(columnXpath) && !propTypesMap.containsKey(columnXpath)) {
                continue;
            }

            PropertyType propType = propTypesMap.get(columnXpath);
            // The cell parameters use the original feature form, but the temporary MO and MO type.
            DataTblParater dataTblParater = new DataTblParater(columnsTblParater.getDeviceForm(),
                    columnsTblParater.getFeatureForm(), tmpMo, tmpMoType, column);
            if (null != propType) {
                dataCellMap.put(columnXpath,
                        genTableCellForCreate(propType, false, acessLevel, dbCacheAttrs, dataTblParater));
            }

            AttributeType attrType = (AttributeType) allTypesMap.get(columnXpath);
            if (null == attrType) {
                continue;
            }

            dataCellMap.put(columnXpath,
                    genTableCellForCreate(attrType, false, acessLevel, dbCacheAttrs, dataTblParater));
        }
        return dataCellMap;
    }

    /**
     * Treats an MO as empty when it has no attributes, or when every attribute value is empty.
     */
    private boolean isEmptyValue(final LightMO mo) {
        if (CommonUtil.isEmpty(mo.getAttributes())) {
            return true;
        }
        // 基础mo 如果只有一个属性 视为非空
        if (mo.getParent() == null && mo.getAttributes().size() == 1) {
            return false;
        }
        // Any non-empty value makes the MO non-empty. Example: {a:"", b:""} is empty, while {a:"",
        // b:"1"} is not.
        for (Map.Entry<String, String> attrEntry : mo.getAttributes().entrySet()) {
            if (!CommonUtil.isEmpty(attrEntry.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appended columns exist only under custom-tab configuration; otherwise a new, empty mutable
     * list is returned.
     */
    @Override
    public List<TabAppendColumnInfo> getAppendColumnInfos(final DeviceForm deviceForm, final FeatureForm featureForm) {
        boolean hasCustomTab = customTabMgr.hasCustomTabInfo(deviceForm.getDeviceType(), deviceForm
                .getDeviceVersion());
        if (hasCustomTab) {
            return customTabMgr.getAppendColumnInfos(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                    featureForm.getFuncnodeName(), featureForm.getTabId());
        } else {
            return new ArrayList<>();
        }

    }

    /**
     * Gathers the operation flags into one OperLevel; the seventh constructor argument is always
     * true.
     */
    @Override
    public OperLevel getOperLevel(final DeviceForm deviceForm, final ComplexType complexType,
            final List<DataTblColumn> columns, final FilterViewInfo filterViewInfo) {
        // Throws IllegalArgumentException on a null complex type; columns is not checked and must
        // not be null, since the modify and filter checks iterate it.
        Assert.notNull(complexType, "complexType must not be null");
        boolean canCreate = canCreate(complexType);
        boolean canBatchCreate = canBatchCreate(complexType);
        boolean canClone = canClone(complexType);
        boolean canDelete = canDelete(complexType);
        boolean canModify = canModify(complexType, columns);
        boolean canBatchModify = canBatchModify(complexType, columns);
        boolean canCustomColumn = canCustomColumn(complexType);
        boolean canFilter = canFilter(deviceForm, complexType, columns, filterViewInfo);
        Map<String, Boolean> colsCanFilter = colsCanFilter(deviceForm, complexType, columns);

        return new OperLevel(canCreate, canBatchCreate, canClone, canDelete, canModify, canBatchModify, true,
                canCustomColumn, canFilter, colsCanFilter);
    }

    /**
     * Mirrors getAppendColumnInfos: true only when custom-tab configuration exists and yields a
     * non-empty list.
     */
    @Override
    public boolean hasAppendColumn(final FeatureForm featureForm, final DeviceForm deviceForm) {
        boolean hasCustomTab = customTabMgr.hasCustomTabInfo(deviceForm.getDeviceType(), deviceForm
                .getDeviceVersion());
        if (hasCustomTab) {
            List<TabAppendColumnInfo> appendColumnInfos = customTabMgr.getAppendColumnInfos(deviceForm.getDeviceType(),
                    deviceForm.getDeviceVersion(), featureForm.getFuncnodeName(), featureForm.getTabId());
            return !CommonUtil.isEmpty(appendColumnInfos);
        } else {
            return false;
        }
    }

    /**
     * A null map or an MO xpath with no entry gives false; otherwise the first AttrCustomInfo
     * whose attribute xpath equals attrXpath gives true.
     */
    public boolean hasAttrCustomInfo(final Map<String, ArrayList<AttrCustomInfo>> attrCustomInfos, final String moXpath,
            final String attrXpath) {
        boolean isContain = false;
        if (attrCustomInfos != null) {
            ArrayList<AttrCustomInfo> attrList = attrCustomInfos.get(moXpath);
            if (attrList == null) {
                return false;
            }
            for (AttrCustomInfo attrCustomInfo : attrList) {
                if (attrCustomInfo.getAttrXpath().equals(attrXpath)) {
                    isContain = true;
                    break;
                }
            }
        }
        return isContain;
    }

    /**
     * Builds one column from a simple type, and for unions also builds a column per member. The
     * column id is the xpath with each "/" replaced by "_P0"; for a property, the last "/" first
     * becomes "]". Example: attribute "/a/b" gives "_P0a_P0b", and property "/a/b/p" becomes
     * "/a/b]p" and then "_P0a_P0b]p".
     */
    protected DataTblColumn createDataTblColumn(final SimpleType simpType) {
        String attrXpath = simpType.getXPath();
        String columnId = attrXpath.replaceAll("/", "_P0");
        if (simpType instanceof PropertyType) {
            int index = attrXpath.lastIndexOf('/');
            String replace = attrXpath.substring(0, index) + "]" + attrXpath.substring(index + 1);
            columnId = replace.replaceAll("/", "_P0");
        }

        // Stores one of "date", "datetime", "time", or the literal string "null" for other types.
        String timeType = getTimeType(simpType);
        DataTblColumn dataTblColumn = new DataTblColumn(columnId, attrXpath, simpType.isChoice(),
                simpType.getTypeName(), timeType);

        // The column's resource file name is keyed by the attribute xpath with "_d" appended.
        dataTblColumn.setResFileName(GuiResService.getCustomResFileName(attrXpath + "_d"));
        dataTblColumn.setBasicType(simpType.getBasicType());

        if (simpType instanceof CustomAttributeType) {
            String displayType = ((CustomAttributeType) simpType).getDisplayType();
            dataTblColumn.setDisplayType(displayType);
        }

        dataTblColumn.setValueReplace(simpType.isValueReplace());

        // Combo items gather choice entries here and bitmask entries below; only attribute columns
        // receive the map through setComboItems.
        String typeName = simpType.getTypeName();
        Map<String, String> comboItems = new HashMap<String, String>();
        List<Object> comboObjs = simpType.getEnumeration();

        addChoiceValue(simpType, typeName, comboItems, comboObjs);

        dataTblColumn.setUnion(simpType.isUnion());

        // Recurses for each union member, so nested unions get nested member columns.
        addUnionValue(simpType, dataTblColumn);

        if (simpType instanceof AttributeType) {
            AttributeType attrType = (AttributeType) simpType;

            // bitmask
            addBitMaskValue(comboItems, comboObjs, attrType);

            dataTblColumn.setComboItems(comboItems);
            int groupKeyValue = getGroupKeyValue(attrType);
            dataTblColumn.setGroupKey(groupKeyValue);

            String tooltip = getTooltip(attrType);
            dataTblColumn.setTooltip(tooltip);

            // The range tip depends on the schema id of the attribute's own schema together with
            // its xpath.
            SchemaId schemaId = simpType.getSchema().getSchemaId();
            dataTblColumn.setHasRangeTip(ConfigFrameUtil.hasRangeTip(schemaId, attrXpath));

            // The verification object is used directly and must not be null.
            Verification verification = verificationInfoProvider.getVerification(attrType);
            dataTblColumn.setVerifyType(verification.getValueType());
            setEditiable(dataTblColumn, attrType);
            // Password columns are never table-filterable.
            if (attrType.isPassword()) {
                dataTblColumn.setCanTableFilter(false);
            }
        } else {
            // Property columns are read-only; other non-attribute simple types keep the column's
            // default editability.
            if (simpType instanceof PropertyType) {
                dataTblColumn.setCanEditable(false);
            }
        }

        return dataTblColumn;
    }

    /**
     * For bitmask attributes that are not choices, maps each enumeration value to the xpath plus
     * "[bit(value)]". Example: xpath "/a/flags" and value 3 give "/a/flags[bit(3)]".
     */
    private void addBitMaskValue(final Map<String, String> comboItems, final List<Object> comboObjs,
            final AttributeType attrType) {
        if (!attrType.isChoice() && attrType.isBitMask()) {
            for (Object comboObj : comboObjs) {
                String cellValue = attrType.getXPath() + "[bit(" + comboObj.toString() + ")]";
                comboItems.put(comboObj.toString(), cellValue);
            }
        }
    }

    /**
     * Key attributes and state attributes are read-only, and every other attribute column is
     * editable.
     */
    private void setEditiable(final DataTblColumn dataTblColumn, final AttributeType attrType) {
        boolean isEditable = (!attrType.isKey() && !attrType.isState());
        dataTblColumn.setCanEditable(isEditable);
    }

    /**
     * Each union member becomes its own column, keyed by the member name from getUnionMemberTypes.
     */
    private void addUnionValue(final SimpleType simpType, final DataTblColumn dataTblColumn) {
        if (simpType.isUnion()) {
            Map<String, DataTblColumn> unionColumnMap = new HashMap<String, DataTblColumn>();
            Map<String, SimpleType> unionMemberMap = simpType.getUnionMemberTypes();
            for (Entry<String, SimpleType> entry : unionMemberMap.entrySet()) {
                unionColumnMap.put(entry.getKey(), createDataTblColumn(entry.getValue()));
            }
            dataTblColumn.setUnionMemberColumns(unionColumnMap);
        }
    }

    /**
     * Choice types map each enumeration value to "/" + type name + "/" + value. Example: type
     * "Color" with value "red" gives "/Color/red".
     */
    private void addChoiceValue(final SimpleType simpType, final String typeName,
            final Map<String, String> comboItems, final List<Object> comboObjs) {
        if (simpType.isChoice()) {
            for (Object comboObj : comboObjs) {
                String cellValue = "/" + typeName + "/" + comboObj.toString();
                comboItems.put(comboObj.toString(), cellValue);
            }
        }
    }

    private String getTimeType(final SimpleType simpType) {
        String timeType;
        if (simpType.isDate()) {
            timeType = "date";
        } else if (simpType.isDateTime()) {
            timeType = "datetime";
        } else if (simpType.isTime()) {
            timeType = "time";
        } else {
            timeType = "null";
        }
        return timeType;
    }

    /**
     * Protected so that subclasses can supply tooltips in another way.
     */
    protected String getTooltip(final AttributeType attribute) {
        return tooltipProvider.genTooltip(attribute);
    }

    /**
     * Adds the parent attribute columns of the complex type to the given columns. Implementations of this method can
     * differ in subclasses.
     *
     * @param complexType
     *            the complex Type
     * @param columns
     *            the columns
     */
    protected abstract void setParentAttributeColumns(final ComplexType complexType, final List<DataTblColumn> columns);

    /**
     * True when any configurable attribute has exactly the READ_CREATE level, compared by numeric
     * level; attributes with no level are skipped, and an empty list gives false.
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
     * ZO types never allow batch create. Otherwise the type must not be an attribute group, must
     * have a parent, and its own level must be at least READ_CREATE.
     */
    private boolean canBatchCreate(final ComplexType complexType) {
        if (complexType.isZOType()) {
            return false;
        } else {
            return !(complexType instanceof AttributeTypeGroup) && null != complexType.getParent()
                    && complexType.getAccessLevel().getAccessLevel() >= AccessLevel.READ_CREATE.getAccessLevel();
        }
    }

    /**
     * Needs a type that has some non-key attribute (counts are compared) and a level of at least
     * WRITE_ONLY, plus at least one displayed column whose attribute is non-key with a level of at
     * least READ_WRITE.
     */
    private boolean canBatchModify(final ComplexType complexType, final List<DataTblColumn> columns) {
        boolean canBatchModify = !isAllKeyAttributes(complexType)
                && complexType.getAccessLevel().getAccessLevel() >= AccessLevel.WRITE_ONLY.getAccessLevel();
        boolean hasModifiableAttribute = false;
        for (DataTblColumn column : columns) {
            AttributeType attrType = complexType.getAttrType(column.getXpath());
            if (null == attrType) {
                continue;
            }
            // An attribute with no access level counts as modifiable and ends the search after
            // logging.
            if (attrType.getAccessLevel() == null) {
                hasModifiableAttribute = true;
                LOGGER.error("The accessLevel of attribute donot define. The attribute xpath is {}",
                        attrType.getXPath());
                break;
            }
            if (!attrType.isKey()
                    && attrType.getAccessLevel().getAccessLevel() >= AccessLevel.READ_WRITE.getAccessLevel()) {
                hasModifiableAttribute = true;
                break;
            }
        }

        return canBatchModify && hasModifiableAttribute;
    }

    /**
     * Same rule as canBatchCreate: never for ZO types, else non-group, with a parent, and at least
     * READ_CREATE.
     */
    private boolean canClone(final ComplexType complexType) {
        if (complexType.isZOType()) {
            return false;
        } else {
            return !(complexType instanceof AttributeTypeGroup) && null != complexType.getParent()
                    && complexType.getAccessLevel().getAccessLevel() >= AccessLevel.READ_CREATE.getAccessLevel();
        }
    }

    /**
     * ZO types allow create only through accessForZOType; other types use the same rule as
     * canClone.
     */
    private boolean canCreate(final ComplexType complexType) {
        if (complexType.isZOType()) {
            return accessForZOType(complexType);
        } else {
            return !(complexType instanceof AttributeTypeGroup) && null != complexType.getParent()
                    && complexType.getAccessLevel().getAccessLevel() >= AccessLevel.READ_CREATE.getAccessLevel();
        }
    }

    /**
     * Judge the complexType have custom columns button or not.
     *
     * @param complexType
     *            complexType
     * @return true or false
     */
    private boolean canCustomColumn(final ComplexType complexType) {
        return !(complexType instanceof AttributeTypeGroup);
    }

    /**
     * Uses the same rule as canCreate.
     */
    private boolean canDelete(final ComplexType complexType) {
        if (complexType.isZOType()) {
            return accessForZOType(complexType);
        } else {
            return !(complexType instanceof AttributeTypeGroup) && null != complexType.getParent()
                    && complexType.getAccessLevel().getAccessLevel() >= AccessLevel.READ_CREATE.getAccessLevel();
        }
    }

    /**
     * With filter-view info that supports neither the normal filter view nor any method filter,
     * filtering is off; every other case is decided by the column-based check.
     */
    private boolean canFilter(final DeviceForm deviceForm, final ComplexType complexType,
            final List<DataTblColumn> columns, final FilterViewInfo filterViewInfo) {
        if (null != filterViewInfo) {
            if (!filterViewInfo.isSupportNormalFilterview() && CommonUtil.isEmpty(filterViewInfo.getMethodFilterList())) {
                return false;
            }

            if (!filterViewInfo.isSupportNormalFilterview() && CommonUtil.isEmpty(filterViewInfo.getMethodFilterList())) {
                return true;
            }

            return canFilter(deviceForm, columns, complexType);
        } else {

            return canFilter(deviceForm, columns, complexType);
        }

    }

    /**
     * No filtering for a 0..1 non-group container without key attributes. Otherwise the result
     * depends on the first filterable attribute that has a non-blank base type name, through
     * isNeedshield; when there is none, the result is false.
     */
    private boolean canFilter(final DeviceForm deviceForm, final List<DataTblColumn> columns,
            final ComplexType complexType) {
        if (!(complexType instanceof AttributeTypeGroup) && 0 == complexType.getMinOccurs()
                && 1 == complexType.getMaxOccurs() && CommonUtil.isEmpty(complexType.getKeyAttributeTypeList())) {
            return false;
        }

        // Counts every filterable attribute of the type, not only the displayed ones; isNeedshield
        // needs this count.
        List<AttributeType> attributeTypes = complexType.getAllAttributeTypeList();
        int supportedFilterNums = 0;
        List<AttributeType> attrTypes = new ArrayList<AttributeType>();
        // 是否组合型,是否不支持单字段筛选
        for (AttributeType attributeType : attributeTypes) {
            if (attributeType.isSupportFilter()) {
                ++supportedFilterNums;
                attrTypes.add(attributeType);
            }
        }

        List<PubtypeTypeCustomInfo> pubtypeCustomInfos = pubtypeCustomTypeFactory.getPubtypeCustomInfos(deviceForm,
                getNormalXpathList(columns), complexType);
        for (AttributeType attributeType : attrTypes) {
            List<String> typeNames = attributeType.getBaseTypeNames();
            for (String typeName : typeNames) {
                if (null == typeName || "".equals(typeName.trim())) {
                    continue;
                }
                // Returns on the first non-blank type name, so later filterable attributes and
                // type names are never examined.
                return isNeedshield(typeName, supportedFilterNums, complexType, attributeType, pubtypeCustomInfos);
            }
        }
        return false;
    }

    /**
     * True when some displayed column maps to a non-key attribute with a defined level of at least
     * READ_WRITE; columns with no access level do not count, unlike in canBatchModify. An empty
     * column list gives false.
     */
    private boolean canModify(final ComplexType complexType, final List<DataTblColumn> columns) {
        boolean canModify = false;

        for (DataTblColumn column : columns) {
            AttributeType attrType = complexType.getAttrType(column.getXpath());
            if (null != attrType && !attrType.isKey() && (null != attrType.getAccessLevel())
                    && (attrType.getAccessLevel().getAccessLevel() >= AccessLevel.READ_WRITE.getAccessLevel())) {
                canModify = true;
                break;
            }
        }
        // 查询界面上显示字段全部是key时，不能修改，且不出现修改按钮
        int keyNum = 0;
        for (DataTblColumn column : columns) {
            AttributeType attrType = complexType.getAttrType(column.getXpath());
            if (null != attrType && attrType.isKey()) {
                ++keyNum;
            }
        }
        if (columns.size() == keyNum && canModify == true) {
            canModify = false;
        }
        return canModify;
    }

    /**
     * Per-column filter flags keyed by xpath. An attribute is false once any non-blank base type
     * name is a composed-value type, and true if it has non-blank names and none of them is.
     * Attributes whose names are all blank get no entry.
     */
    private Map<String, Boolean> colsCanFilter(final DeviceForm deviceForm, final ComplexType complexType,
            final List<DataTblColumn> columns) {
        Map<String, Boolean> colsCanFilter = new HashMap<String, Boolean>();
        List<AttributeType> attributeTypes = complexType.getAllAttributeTypeList();
        List<PubtypeTypeCustomInfo> pubtypeCustomInfos = pubtypeCustomTypeFactory.getPubtypeCustomInfos(deviceForm,
                getNormalXpathList(columns), complexType);
        for (AttributeType attributeType : attributeTypes) {
            List<String> typeNames = attributeType.getBaseTypeNames();
            for (String typeName : typeNames) {
                if (null == typeName || "".equals(typeName.trim())) {
                    continue;
                }
                // The break keeps a later type name from turning false back into true.
                if (isValueComposeType(typeName, pubtypeCustomInfos)) {
                    colsCanFilter.put(attributeType.getXPath(), false);
                    break;
                } else {
                    colsCanFilter.put(attributeType.getXPath(), true);
                }
            }
        }

        List<PropertyType> propTypes = complexType.getPropTypeList();
        if (CollectionUtils.isEmpty(propTypes)) {
            return colsCanFilter;
        }

        for (PropertyType propType : propTypes) {
            if (null == propType) {
                continue;
            }

            // Property columns are always filterable.
            colsCanFilter.put(propType.getXPath(), true);
        }

        return colsCanFilter;
    }

    /**
     * This method is to Generate some table cell value from simpType etc.
     *
     * @param simType
     *            SimpleType
     * @param isUnionMember
     *            Whether union member
     * @param relateFeatureAccess
     *            Relate Feature Access
     * @param dbCacheAttrs
     *            attributes used by DBCache service
     * @param dataTblParater
     *            dataTblColumn
     * @return return the table cell value
     */
    private DataTblCell genTableCell(final SimpleType simType, final boolean isUnionMember,
            final CustomAccessLevel relateFeatureAccess, final Set<String> dbCacheAttrs,
            final DataTblParater dataTblParater) {
        // Values 1 to 4 pick key-reference widgets in initTblCell; a value of zero or below allows
        // value-replace combos.
        int keyRefType = GuiTool.getKeyRefType(simType, dataTblParater.getMoType().getKeyRefs());
        // For attributes, the value is null when the stored value is empty; for properties, it is
        // "" when missing.
        String value = getCellValue(simType, dataTblParater.getMo());

        // 首先处理有引用关系以及特殊属性的单元格数据
        TreeTableCell treeTableCell = getTreeTableCell(simType, dataTblParater, dataTblParater.getColumn().getXpath(),
                keyRefType, value);
        // Only an empty string disables a boolean cell; a null value leaves it enabled.
        boolean isEnable = true;
        if (treeTableCell == null) {
            if ("".equals(value) && simType.isBoolean()) {
                isEnable = false;
            }
            // Empty time, date and datetime values are replaced by the marker "filter" before the
            // chooser cell is built, and the same value goes into the DataTblCell.
            if ((value == null || "".equals(value))
                    && (simType.isTime() || simType.isDate() || simType.isDateTime())) {
                value = "filter";
            }
            treeTableCell = initDateTypeTblCell(simType, dataTblParater.getColumn().getXpath(),
                    dataTblParater.getColumn(), value);
        }

        // Computed before the fallback below, which may replace it with the basic type name for
        // mask and password kinds.
        String typeName = getDefaultTypeName(simType, keyRefType);

        if ((treeTableCell == null) && (simType instanceof AttributeType)) {
            AttributeType attrType = (AttributeType) simType;
            if (attrType.isBitMask() || attrType.isPassword() || attrType.isIpv4Mask()
                    || (attrType.isOneInputPassword())) {
                typeName = attrType.getBasicType().toString();
            }
            // createTblCellMask never returns null, so every attribute cell is non-null from here
            // on; property cells can still be null.
            treeTableCell = createTblCellMask(value, typeName, attrType, dataTblParater.getColumn().getXpath());
        }

        if (simType instanceof AttributeType) {
            AttributeType attrType = (AttributeType) simType;
            // A configured display type replaces any widget chosen so far with a plain text cell
            // that shows the custom resource.
            if (!CommonUtil.isEmpty(dataTblParater.getColumn().getDisplayType())) {
                treeTableCell = new TextCellImpl(dataTblParater.getColumn().getXpath(), GuiTool.getCustomResource(
                        attrType, dataTblParater.getColumn().getDisplayType()), value, null);
            }
            treeTableCell = gethasColumnSkipInfoCell(dataTblParater, value, treeTableCell,
                    dataTblParater.getColumn().getXpath());
            // Disabled for keys, non-configurable attributes, or a related-feature or attribute
            // level forbidding modify; also disabled when the MO has DB-cache attributes, the
            // session mainly uses the DB cache, and this attribute is not among them.
            boolean isCellDisable = (attrType.isKey() || !attrType.isConfigurable())
                    || isServiceForbidModify(relateFeatureAccess, attrType)
                    || ((isDBCacheMO(dbCacheAttrs))
                            && isCellDisableByDBCache(attrType.getXPath(), dbCacheAttrs));
            if (isCellDisable || (!isEnable)) {
                setCellDisable(treeTableCell);
            }
            // A display value kept on the MO overrides the shown text, including the "-" that
            // invali0InterfaceConvert may have stored.
            String displayValue = dataTblParater.getMo().getAttributeDisplayValue(attrType);
            if (displayValue != null) {
                treeTableCell.setDisplayValue(displayValue);
            }
        } else if (simType instanceof PropertyType) {
            // Property cells are always read-only.
            treeTableCell = gethasColumnSkipInfoCell(dataTblParater, value, treeTableCell,
                    dataTblParater.getColumn().getXpath());
            if (treeTableCell != null) {
                setCellDisable(treeTableCell);
            }
        }
        String scriptValue = getScript(simType, value, treeTableCell, typeName);

        DataTblCell cell = getDataTblCell(isUnionMember, dataTblParater.getColumn().getXpath(), value, treeTableCell,
                scriptValue);

        // Union members get their own cells, built through this same method with isUnionMember
        // set.
        if (simType.isUnion()) {
            setUnionMapValue(simType, relateFeatureAccess, dbCacheAttrs, dataTblParater, cell);
        }
        return cell;
    }

    /**
     * Swaps in a SkipCellImpl when a skip manager is set and it lists this xpath for the device
     * type, version, function node and tab; suggest-button cells are always kept.
     */
    private TreeTableCell gethasColumnSkipInfoCell(final DataTblParater dataTblParater, final String value,
            final TreeTableCell treeTableCell, final String xpath) {
        DeviceForm deviceForm = dataTblParater.getDeviceForm();
        FeatureForm featureForm = dataTblParater.getFeatureForm();
        TreeTableCell result;
        if (customColumnSkipMgr == null) {
            result = treeTableCell;
        } else {
            boolean flag = customColumnSkipMgr.hasColumnSkipInfo(deviceForm.getDeviceType(),
                    deviceForm.getDeviceVersion(), featureForm.getFuncnodeName(), featureForm.getTabId(), xpath);
            if (flag && !(treeTableCell instanceof SuggestButtonCellImpl)) {
                result = new SkipCellImpl(xpath, value, featureForm.getFuncnodeName(), featureForm.getTabId());
            } else {
                result = treeTableCell;
            }
        }
        return result;
    }

    /**
     * Fallback widget by fixed order: bitmask, one-input password, password, IPv4 mask, bitmap,
     * key, time tick, and otherwise an editable text cell. The result is never null. An attribute
     * that is both a one-input password and a password gets the key-password callback.
     */
    private TreeTableCell createTblCellMask(final String value, final String typeName, final AttributeType attrType,
            final String xpath) {
        TreeTableCell attributeCellValue = null;
        if (attrType.isBitMask()) {
            attributeCellValue = new BitMaskTextButtonCellImpl(xpath, attrType, "doBitMaskClick");
            attributeCellValue.setValue(value);
        } else if (attrType.isOneInputPassword()) {
            attributeCellValue = new PasswordButtonCellImpl(xpath, "", "doKeyPasswordClick");
            attributeCellValue.setTypeName(typeName);
            attributeCellValue.setValue(value);
        } else if (attrType.isPassword()) {
            attributeCellValue = new PasswordButtonCellImpl(xpath, "", "doPasswordClick");
            attributeCellValue.setTypeName(typeName);
            attributeCellValue.setValue(value);
        } else if (attrType.isIpv4Mask()) {
            attributeCellValue = new TextEditableCellImpl(xpath, value);
            attributeCellValue.setTypeName(typeName);
        } else if (attrType.isBitMap()) {
            attributeCellValue = new TextEditableCellImpl(xpath, value);
        } else if (attrType.isKey()) {
            attributeCellValue = new TextCellImpl(xpath, null, value, null);
        } else if (attrType.isTimeTick()) {
            attributeCellValue = new TimeTickCellImpl(xpath, value);
        }

        if (attributeCellValue == null) {
            attributeCellValue = new TextEditableCellImpl(xpath, value);
        }
        return attributeCellValue;
    }

    /**
     * For attributes, GUIUtil formats the value only when the stored value is non-empty, and null
     * is returned otherwise; properties use getAttributeValue; other simple types give null.
     */
    private String getCellValue(final SimpleType simType, final LightMO mo) {
        String value = null;

        if (simType instanceof AttributeType) {
            AttributeType attrType = (AttributeType) simType;
            if (!CommonUtil.isEmpty(mo.getAttributeValue(attrType))) {
                value = GUIUtil.getAttributeValue(attrType, mo);
            }
        } else if (simType instanceof PropertyType) {
            PropertyType propType = (PropertyType) simType;
            value = getAttributeValue(mo, propType);
        }
        return value;
    }

    /**
     * The property's owner path is its xpath up to the last "/". Example: "/a/b/p" reads property
     * p of "/a/b"; a missing value becomes "".
     */
    private String getAttributeValue(final LightMO mo, final PropertyType propType) {
        String value = mo.getAttributeProperty(
                propType.getXPath().substring(0, propType.getXPath().lastIndexOf('/')),
                propType);
        if (value == null) {
            value = "";
        }
        return value;
    }

    /**
     * Stamps the type name and schema directory on the cell and marks combo cells of YANG
     * attributes, then takes the cell's script. Everything up to and including the first ':' is
     * dropped. Example: "x:y" becomes "y", and a string with no ':' is kept whole, since indexOf
     * gives -1.
     */
    private String getScript(final SimpleType simType, String value, final TreeTableCell treeTableCell, final String typeName) {
        String scriptValue = value;
        if (null != treeTableCell) {
            treeTableCell.setTypeName(typeName);
            String cellDirectory = GuiTool.getSchemaFileName(simType);
            treeTableCell.setDirectory(cellDirectory);

            if (simType instanceof YangAttributeType) {
                if (treeTableCell instanceof ComboCellImpl) {
                    ((ComboCellImpl) treeTableCell).setSupportYang(true);
                }
            }

            scriptValue = treeTableCell.getCellScript();
        }

        if (scriptValue != null) {
            int index = scriptValue.indexOf(':');
            scriptValue = scriptValue.substring(index + 1);
        }

        return scriptValue;
    }

    /**
     * Recursion point for unions in edit mode: each member gets a full cell, with the same access
     * and DB-cache inputs, keyed by member name.
     */
    private void setUnionMapValue(final SimpleType simType, final CustomAccessLevel relateFeatureAccess,
            final Set<String> dbCacheAttrs, final DataTblParater dataTblParater, final DataTblCell cell) {
        cell.setUnion(simType.isUnion());
        Map<String, DataTblCell> unionCellMap = new HashMap<String, DataTblCell>();
        Map<String, SimpleType> unionMembers = simType.getUnionMemberTypes();
        for (Entry<String, SimpleType> entry : unionMembers.entrySet()) {
            unionCellMap.put(entry.getKey(), genTableCell(entry.getValue(), true, relateFeatureAccess, dbCacheAttrs,
                    dataTblParater));
        }
        cell.setUnionMemberTblCell(unionCellMap);
    }

    /**
     * Create-mode counterpart of genTableCell. The value defaults to "" and not null, there is no
     * disable for empty booleans, createability replaces configurability, and related access is
     * checked for create. The DB-cache check runs without the isDBCacheMO guard, so an empty set
     * disables the cell when the session mainly uses the DB cache.
     */
    private DataTblCell genTableCellForCreate(final SimpleType simType, final boolean isUnionMember,
            final CustomAccessLevel relateFeatureAccess, final Set<String> dbCacheAttrs,
            final DataTblParater dataTblParater) {
        String columnXpath = dataTblParater.getColumn().getXpath();
        int keyRefType = GuiTool.getKeyRefType(simType, dataTblParater.getMoType().getKeyRefs());
        String value = getDefaultCreateValue(simType, dataTblParater);

        String typeName = getDefaultTypeName(simType, keyRefType);

        TreeTableCell attributeCellValue = getTreeTableCell(simType, dataTblParater, columnXpath, keyRefType, value);

        if (attributeCellValue == null) {
            if ((null == value || "".equals(value))
                    && (simType.isTime() || simType.isDate() || simType.isDateTime())) {
                value = "filter";
            }
            attributeCellValue = initDateTypeTblCell(simType, columnXpath, dataTblParater.getColumn(), value);
        }

        if ((attributeCellValue == null) && (simType instanceof AttributeType)) {
            AttributeType attrType = (AttributeType) simType;
            if (attrType.isBitMask() || attrType.isPassword() || attrType.isIpv4Mask()
                    || attrType.isOneInputPassword()) {
                typeName = attrType.getBasicType().toString();
            }
            attributeCellValue = createTblCellMask(value, typeName, attrType, columnXpath);
        }

        if (simType instanceof AttributeType) {
            AttributeType attrType = (AttributeType) simType;
            if (!CommonUtil.isEmpty(dataTblParater.getColumn().getDisplayType())) {
                attributeCellValue = new TextCellImpl(columnXpath, GuiTool.getCustomResource(attrType,
                        dataTblParater.getColumn().getDisplayType()), value, null);
            }
            attributeCellValue = gethasColumnSkipInfoCell(dataTblParater, value, attributeCellValue, columnXpath);
            if ((attrType.isKey() || !attrType.isCreateable())
                    || isServiceForbidCreate(relateFeatureAccess)
                    || isCellDisableByDBCache(attrType.getXPath(), dbCacheAttrs)) {
                setCellDisable(attributeCellValue);
            }
            String displayValue = dataTblParater.getMo().getAttributeDisplayValue(attrType);
            if (null != displayValue) {
                attributeCellValue.setDisplayValue(displayValue);
            }
        } else if (simType instanceof PropertyType) {
            attributeCellValue = gethasColumnSkipInfoCell(dataTblParater, value, attributeCellValue, columnXpath);
            if (attributeCellValue != null) {
                setCellDisable(attributeCellValue);
            }
        }
        // Any cell that exists at this point is disabled, whatever the checks above decided.
        if (attributeCellValue != null) {
            setCellDisable(attributeCellValue);
        }
        String scriptValue = getCellScript(simType, value, typeName, attributeCellValue);

        DataTblCell cell = getDataTblCell(isUnionMember, columnXpath, value, attributeCellValue, scriptValue);

        if (simType.isUnion()) {
            setUnionMenmber(simType, relateFeatureAccess, dbCacheAttrs, dataTblParater, cell);
        }
        return cell;
    }

    /**
     * The DataTblCell holds the column xpath, the stripped script and the raw value; union members
     * also carry their cell's member script.
     */
    private DataTblCell getDataTblCell(final boolean isUnionMember, final String columnXpath, final String value,
            final TreeTableCell attributeCellValue, final String scriptValue) {
        DataTblCell cell = new DataTblCell(columnXpath, scriptValue, value);
        if (isUnionMember && attributeCellValue != null) {
            cell.setUnionCellValueScript(attributeCellValue.getUnionMemberCellScript());
        }
        return cell;
    }

    /**
     * Same steps as getScript except for the YANG combo flag; the colon prefix is stripped the
     * same way.
     */
    private String getCellScript(final SimpleType simType, String value, final String typeName,
            final TreeTableCell attributeCellValue) {
        String scriptValue = value;
        if (null != attributeCellValue) {
            attributeCellValue.setTypeName(typeName);
            String cellDirectory = GuiTool.getSchemaFileName(simType);
            attributeCellValue.setDirectory(cellDirectory);

            scriptValue = attributeCellValue.getCellScript();
        }

        if (scriptValue != null) {
            int index = scriptValue.indexOf(':');
            scriptValue = scriptValue.substring(index + 1);
        }
        return scriptValue;
    }

    /**
     * Recursion point for unions in create mode, building member cells with genTableCellForCreate.
     */
    private void setUnionMenmber(final SimpleType simType, final CustomAccessLevel relateFeatureAccess, final Set<String> dbCacheAttrs,
            final DataTblParater dataTblParater, final DataTblCell cell) {
        cell.setUnion(simType.isUnion());
        Map<String, DataTblCell> unionCellMap = new HashMap<String, DataTblCell>();
        Map<String, SimpleType> unionMembers = simType.getUnionMemberTypes();
        for (Entry<String, SimpleType> entry : unionMembers.entrySet()) {
            unionCellMap.put(entry.getKey(), genTableCellForCreate(entry.getValue(), true, relateFeatureAccess,
                    dbCacheAttrs, dataTblParater));
        }
        cell.setUnionMemberTblCell(unionCellMap);
    }

    /**
     * First widget choice, shared by both modes: attributes go through initTblCell and the
     * empty-replacement check; properties get a value-replace combo without key reference, else a
     * choice combo, else null.
     */
    private TreeTableCell getTreeTableCell(final SimpleType simType, final DataTblParater dataTblParater,
            final String columnXpath, final int keyRefType, final String value) {
        TreeTableCell attributeCellValue = null;
        if (simType instanceof AttributeType) {
            AttributeType attrType = (AttributeType) simType;
            attributeCellValue = initTblCell(dataTblParater.getColumn(), attrType, keyRefType, columnXpath, value,
                    dataTblParater.getMoType(), dataTblParater.getFeatureForm().getGuiType());
            invali0InterfaceConvert(dataTblParater.getMo(), attrType, attributeCellValue, value);
        } else if (simType instanceof PropertyType) {
            PropertyType propType = (PropertyType) simType;
            if (keyRefType <= 0 && propType.isValueReplace()) {
                attributeCellValue = GuiTool.genValueReplaceComboCell(columnXpath, propType, value);
            } else if (propType.isChoice()) {
                attributeCellValue = CustomTabConditionUtil.genComboCell(columnXpath, propType, value,
                        dataTblParater.getColumn().getTabFilterConds());
            }
        }
        return attributeCellValue;
    }

    /**
     * Value-replace attributes without key reference use their xpath minus its first character as
     * type name. Example: "/a/b" gives "a/b".
     */
    private String getDefaultTypeName(final SimpleType simType, final int keyRefType) {
        String typeName = simType.getTypeName();
        if (simType instanceof AttributeType) {
            AttributeType attrType = (AttributeType) simType;
            if (keyRefType <= 0 && attrType.isValueReplace()) {
                typeName = attrType.getXPath().substring(1);
            }
        }
        return typeName;
    }

    /**
     * Create-mode value: attributes are read through GUIUtil from the composed MO, properties from
     * their owner path, and null becomes "" for both kinds.
     */
    private String getDefaultCreateValue(final SimpleType simType, final DataTblParater dataTblParater) {
        String value = null;
        if (simType instanceof AttributeType) {
            AttributeType attrType = (AttributeType) simType;
            value = GUIUtil.getAttributeValue(attrType, dataTblParater.getMo());
            if (null == value) {
                value = "";
            }
        } else if (simType instanceof PropertyType) {
            PropertyType propType = (PropertyType) simType;
            value = dataTblParater.getMo().getAttributeProperty(
                    propType.getXPath().substring(0, propType.getXPath().lastIndexOf('/')),
                    propType);
            if (null == value) {
                value = "";
            }
        }
        return value;
    }

    /**
     * Key attributes of the MO type followed by those of each ancestor, child level first; a null
     * type gives an empty list.
     */
    private List<AttributeType> getAllKeyAttrList(final MOType moType) {
        List<AttributeType> allKeyList = new ArrayList<AttributeType>();
        if (moType != null) {
            allKeyList.addAll(moType.getKeyAttributeTypeList());
            MOType parentMOType = moType.getParent();
            while (null != parentMOType) {
                allKeyList.addAll(parentMOType.getKeyAttributeTypeList());
                parentMOType = parentMOType.getParent();
            }
        }
        return allKeyList;
    }

    /**
     * The initial value is always overwritten by one of the three branches.
     */
    private int getGroupKeyValue(final AttributeType attrType) {
        int groupKey = NOKEY_MANDATORY;
        if (attrType.isKey()) {
            // 如果是key属性
            groupKey = KEY_ATTRIBUTE;
        } else if (!attrType.isAllowNull()) {
            // 如果非key字段是必选字段

            groupKey = NOKEY_MANDATORY;
        } else {
            // 如果既不是key属性，也不是必选字段
            groupKey = PROPERTY_ATTRIBUTE;
        }
        return groupKey;
    }

    /**
     * Column xpaths in column order; a null list gives an empty list.
     */
    private List<String> getNormalXpathList(final List<DataTblColumn> columnList) {
        List<String> normalXpathList = new ArrayList<String>();
        if (null != columnList) {
            for (int i = 0; i < columnList.size(); ++i) {
                DataTblColumn columnInfo = columnList.get(i);
                normalXpathList.add(columnInfo.getXpath());
            }
        }

        return normalXpathList;
    }

    /**
     * Boolean is checked first, so a type flagged both boolean and time gets the boolean combo;
     * time, date and datetime pass the mode numbers 2, 1 and 0 to DateTimeChooserCellImpl and a
     * localize flag from the xpath.
     */
    private TreeTableCell initDateTypeTblCell(final SimpleType simType, final String columnXpath, final DataTblColumn column,
            final String value) {
        TreeTableCell attributeCellValue = null;
        if (simType.isBoolean()) {
            attributeCellValue = CustomTabConditionUtil.genBoolComboCell(columnXpath, simType, value,
                    column.getTabFilterConds());
        } else if (simType.isTime()) {
            attributeCellValue = new DateTimeChooserCellImpl(columnXpath, value, 2);
            ((DateTimeChooserCellImpl) attributeCellValue)
                    .setSupportLocalize(GUIUtil.supportLocalize(simType.getXPath()));
        } else if (simType.isDate()) {
            attributeCellValue = new DateTimeChooserCellImpl(columnXpath, value, 1);
            ((DateTimeChooserCellImpl) attributeCellValue)
                    .setSupportLocalize(GUIUtil.supportLocalize(simType.getXPath()));
        } else if (simType.isDateTime()) {
            attributeCellValue = new DateTimeChooserCellImpl(columnXpath, value, 0);
            ((DateTimeChooserCellImpl) attributeCellValue)
                    .setSupportLocalize(GUIUtil.supportLocalize(simType.getXPath()));
        }
        return attributeCellValue;
    }

    /**
     * Primary widget order: custom attribute button, union text, value-replace combo,
     * key-reference widgets for types 1 to 4, choice combo, then IP address cell; null when none
     * applies. Type 1 gets a suggest button only when isAllKeyInTargetFields holds, and a text
     * button otherwise.
     */
    private TreeTableCell initTblCell(final DataTblColumn column, final AttributeType attrType, final int keyRefType,
            final String columnXpath, final String value, final MOType moType, final GUIType guiType) {
        TreeTableCell attributeCellValue = null;
        if (attrType.isAttrCustom()) {
            if (attrType.isPassword()) {
                attributeCellValue = new PasswordButtonCellImpl(columnXpath, "", "doCustomAttrClick");
            } else {
                attributeCellValue = new TextButtonCellImpl(columnXpath, false, "doCustomAttrClick", value);
            }
        } else if (attrType.isUnion()) {
            attributeCellValue = new TextEditableCellImpl(columnXpath, value);
        } else if (keyRefType <= 0 && attrType.isValueReplace()) {
            attributeCellValue = GuiTool.genValueReplaceComboCell(columnXpath, attrType, value);
        } else if (1 == keyRefType) {
            if (isAllKeyInTargetFields(attrType, moType.getKeyRefs())) {
                attributeCellValue = new SuggestButtonCellImpl(columnXpath, value, "doKeyRefClick", "doKeyRefFilter",
                        "doKeyRefCloseUp");
            } else {
                attributeCellValue = new TextButtonCellImpl(columnXpath, attrType.isChoice(), "doKeyRefClick", value);
            }
        } else if (2 == keyRefType) {
            attributeCellValue = new TextButtonCellImpl(columnXpath, attrType.isChoice(), "doKeyRefClick", value);
        } else if (3 == keyRefType) {
            attributeCellValue = new SuggestButtonCellImpl(columnXpath, value, "doParentClick", "doParentFilter");
        } else if (4 == keyRefType) {
            attributeCellValue = new TextButtonCellImpl(columnXpath, attrType.isChoice(), "doParentClick", value);
        } else if (attrType.isChoice()) {
            boolean readOnly = isColumnNotEditable(column, moType, guiType);
            attributeCellValue = CustomTabConditionUtil.genComboCell(columnXpath, attrType, value,
                    column.getTabFilterConds(), readOnly);
        } else if (GuiTool.isIPAddress(attrType)) {
            attributeCellValue = new IPAddressCellImpl(columnXpath, value, GuiTool.getIPStyle(attrType));
        }
        return attributeCellValue;
    }

    /**
     * Read-only attributes lock the combo. READ_CREATE attributes lock it only on QUERY screens
     * and only when GUIUtil.excludeEnumValue agrees. Missing xpath or attribute, or any exception,
     * gives false.
     */
    private boolean isColumnNotEditable(final DataTblColumn column, final MOType moType, final GUIType guiType) {
        try {
            String xpath = column.getXpath();
            if (StringUtils.isEmpty(xpath)) {
                return false;
            }

            AttributeType attrType = moType.getAttrType(xpath);
            if (null == attrType) {
                return false;
            }

            AccessLevel access = attrType.getAccessLevel();
            if (AccessLevel.READ_ONLY == access) {
                return true;
            }

            if (AccessLevel.READ_CREATE != access || !GUIType.QUERY.equals(guiType)) {
                return false;
            }

            return GUIUtil.excludeEnumValue(xpath);
        } catch (Exception e) {
            LOGGER.error("isAttrReadOnly error", e);
            return false;
        }
    }

    /**
     * For key attributes with value replacement whose value maps to an empty replacement, shows
     * "-" and also stores "-" as the MO's display value; values absent from the map are left
     * untouched.
     */
    private void invali0InterfaceConvert(final LightMO mo, final AttributeType attrType,
            final TreeTableCell attributeCellValue, final String value) {
        if (attrType.isValueReplace() && attrType.isKey()) {
            if (!attrType.getValueReplaceMap().containsKey(value)) {
                return;
            }

            String valueReplace = (String) attrType.getValueReplaceMap().get(value);
            if (valueReplace.isEmpty()) {
                attributeCellValue.setDisplayValue("-");
                mo.setAttributeDisplayValue(attrType, "-");
            }
        }
    }

    /**
     * Compares only the sizes of the full attribute list and the key list.
     */
    private boolean isAllKeyAttributes(final ComplexType complexType) {
        return (complexType.getAllAttributeTypeList().size() == complexType.getKeyAttributeTypeList().size()) ? true
                : false;
    }

    /**
     * Finds the first key reference whose single source field is this attribute. It then resolves
     * the target MO type on a QUERY screen and is true only when the target and its ancestors have
     * exactly one key attribute and the reference's first target field is that key. With no
     * matching reference, the result is false.
     */
    private boolean isAllKeyInTargetFields(final SimpleType attribute, final List<KeyRef> keyRefs) {
        String attrXPathInfo = attribute.getXPath();
        boolean isOneKeyInTarget = false;
        KeyRef attriKeyRef = null;
        for (KeyRef keyRef : keyRefs) {
            List<String> attrXPaths = keyRef.getSrcFieldXPaths();
            if (attrXPaths.size() != 1) {
                continue;
            }
            if (attrXPaths.get(0).equals(attrXPathInfo)) {
                attriKeyRef = keyRef;
                break;
            }
        }

        if (null != attriKeyRef) {
            List<String> targetFieldXPaths = attriKeyRef.getTargetFieldXPaths();
            MOType targetMOType = schemaInfoMgr.getMOType(attriKeyRef.getTargetSchemaID(),
                    attriKeyRef.getTargetXpath(), GUIType.QUERY);
            List<AttributeType> targetMOTypeAllKeyAttrList = getAllKeyAttrList(targetMOType);
            if (targetMOTypeAllKeyAttrList.size() != 1) {
                return false;
            }
            return targetFieldXPaths.get(0).equals(targetMOTypeAllKeyAttrList.get(0).getXPath());
        }
        return isOneKeyInTarget;

    }

    /**
     * Gives false only when a custom info for typeName is VALUE_COMPOSE_TYPE and exactly one
     * attribute supports filtering; every other case gives true. Example: one filterable
     * composed-value attribute gives false, and three such attributes give true.
     */
    private boolean isNeedshield(final String typeName, final int supportedFilterNums, final ComplexType complexType,
            final AttributeType attributeType, final List<PubtypeTypeCustomInfo> pubtypeCustomInfos) {
        for (PubtypeTypeCustomInfo customInfo : pubtypeCustomInfos) {
            if (typeName.equals(customInfo.getTypeName())) {
                CustomInfoType customType = customInfo.getCustomType();
                switch (customType) {
                case VALUE_COMPOSE_TYPE:
                    if (1 == supportedFilterNums) {
                        return false;
                    } else if (supportedFilterNums > 1) {
                        return true;
                    }
                    break;
                default:
                    break;
                }
            }
        }

        return true;
    }

    /**
     * Without a related-feature level, create is allowed; with one, it is forbidden below
     * readWrite.
     */
    private boolean isServiceForbidCreate(final CustomAccessLevel relateFeatureAccess) {
        if (null == relateFeatureAccess) {
            return false;
        }
        return (relateFeatureAccess.getAccessLevel() < CustomAccessLevel.readWrite.getAccessLevel()) ? true : false;
    }

    private boolean isServiceForbidModify(final CustomAccessLevel relateFeatureAccess, final AttributeType attrType) {
        if (null == relateFeatureAccess) {
            // Without a related feature override, an attribute below WRITE_ONLY cannot be
            // modified; an attribute without an access level is treated as modifiable.
            if (null != attrType.getAccessLevel()
                    && attrType.getAccessLevel().getAccessLevel() < AccessLevel.WRITE_ONLY.getAccessLevel()) {
                return true;
            }

            return false;
        }

        // With a related-feature level, only that level counts, and the attribute's own level is
        // ignored.
        return (relateFeatureAccess.getAccessLevel() < CustomAccessLevel.readWrite.getAccessLevel()) ? true : false;
    }

    /**
     * Applies only when the session mainly uses the DB cache; then an attribute is disabled unless
     * it is listed, so a null or empty set disables every attribute.
     */
    private boolean isCellDisableByDBCache(final String attrXpath, final Set<String> dbCacheAttrs) {
        if (!SessionDataHolder.isPrimaryUseDBCache()) {
            return false;
        }
        return (CollectionUtils.isEmpty(dbCacheAttrs) || !dbCacheAttrs.contains(attrXpath)) ? true : false;
    }

    /**
     * An MO counts as DB-cached only when it has at least one cached attribute xpath.
     */
    private boolean isDBCacheMO(final Set<String> dbCacheAttrs) {
        return CollectionUtils.isEmpty(dbCacheAttrs) ? false : true;
    }

    /**
     * True when any custom info for the type name is VALUE_COMPOSE_TYPE; no match gives false.
     */
    private boolean isValueComposeType(final String typeName, final List<PubtypeTypeCustomInfo> pubtypeCustomInfos) {
        for (PubtypeTypeCustomInfo customInfo : pubtypeCustomInfos) {
            if (typeName.equals(customInfo.getTypeName())) {
                CustomInfoType customType = customInfo.getCustomType();
                switch (customType) {
                case VALUE_COMPOSE_TYPE:
                    return true;
                default:
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Ignores null; otherwise disables the cell and sets its fixed background colour.
     */
    private void setCellDisable(final TreeTableCell attributeCellValue) {
        if (attributeCellValue == null) {
            return;
        }
        attributeCellValue.setEnabled(false);
        attributeCellValue.setBackgroundColor("#cccccc");
    }

    /**
     * Adds hidden columns needed by sub-tab filters. For each configured sub tab, every filter
     * condition whose source tab is the current tab adds a bare column holding only the source
     * attribute xpath, unless that xpath is already present. Example: current tab "T1" and a
     * condition with srcTabId "T1" and srcAttrXpath "/a/x" add a column "/a/x".
     */
    @Override
    public List<DataTblColumn> customColumnsBySubTab(final DeviceForm deviceForm, final FeatureForm featureForm,
            final List<DataTblColumn> columns) {
        SubTabExtInfo subTabExtInfo = customTabMgr.getSubTabExtInfo(deviceForm.getDeviceType(),
                deviceForm.getDeviceVersion(), featureForm.getFuncnodeName(), featureForm.getTabId());
        if (null == subTabExtInfo) {
            // Without sub-tab info, or with no sub tabs, the caller's own list is returned, not a
            // copy.
            return columns;
        }

        List<String> subTabIdList = subTabExtInfo.getAddSubTabList();
        if (CommonUtil.isEmpty(subTabIdList)) {
            return columns;
        }

        List<DataTblColumn> tmpColumns = new ArrayList<>(columns.size());
        Set<String> columnsXpath = new HashSet<>(columns.size());
        for (DataTblColumn column : columns) {
            // Columns are cloned so that the returned list does not share column objects with the
            // input list.
            tmpColumns.add(column.clone());
            columnsXpath.add(column.getXpath());
        }

        for (String subTabId : subTabIdList) {
            TabInfo tabInfo = customTabMgr.getTabInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                    featureForm.getFuncnodeName(), subTabId);
            if (null == tabInfo) {
                continue;
            }

            TabFilterCondInfo tabFilter = tabInfo.getFilterCondition();
            if (null == tabFilter) {
                continue;
            }

            List<List<TabFilterCondition>> conditions = tabFilter.getConditions();
            if (CommonUtil.isEmpty(conditions)) {
                continue;
            }

            for (List<TabFilterCondition> condition : conditions) {
                for (TabFilterCondition attrCondition : condition) {
                    String tabId = attrCondition.getSrcTabId();
                    if (null == tabId || !tabId.equals(featureForm.getTabId())) {
                        continue;
                    }

                    String srcAttrXpath = attrCondition.getSrcAttrXpath();
                    if (columnsXpath.contains(srcAttrXpath)) {
                        continue;
                    }

                    DataTblColumn column = new DataTblColumn();
                    column.setXpath(srcAttrXpath);
                    tmpColumns.add(column);
                    // Recording the new xpath keeps later conditions from adding the same column
                    // again.
                    columnsXpath.add(srcAttrXpath);
                }
            }
        }

        return tmpColumns;
    }

    public void setTooltipProvider(final TooltipInfoProvider tooltipProvider) {
        this.tooltipProvider = tooltipProvider;
    }

    public void setCustomAttrMgr(final CustomAttrMgr customAttrMgr) {
        this.customAttrMgr = customAttrMgr;
    }

    public void setCustomTabMgr(final CustomTabMgr customTabMgr) {
        this.customTabMgr = customTabMgr;
    }

    public void setDisplayAttrTypeListProvider(final DisplayAttrTypeListProvider displayAttrTypeListProvider) {
        this.displayAttrTypeListProvider = displayAttrTypeListProvider;
    }

    public void setPubtypeCustomTypeFactory(final PubtypeCustomTypeFactory pubtypeCustomTypeFactory) {
        this.pubtypeCustomTypeFactory = pubtypeCustomTypeFactory;
    }

    public void setRequestDataFactory(final RequestDataFactory requestDataFactory) {
        this.requestDataFactory = requestDataFactory;
    }

    public void setSchemaInfoMgr(final SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }

    public void setTabColumnProvider(final CustomColumnProvider tabColumnProvider) {
        this.tabColumnProvider = tabColumnProvider;
    }

    public void setVerificationInfoProvider(final VerificationInfoProvider verificationInfoProvider) {
        this.verificationInfoProvider = verificationInfoProvider;
    }

    /**
     * May be left unset; skip cells are then never produced.
     */
    public void setCustomColumnSkipMgr(final CustomColumnSkipMgr customColumnSkipMgr) {
        this.customColumnSkipMgr = customColumnSkipMgr;
    }

    public CustomAttrMgr getCustomAttrMgr() {
        return customAttrMgr;
    }

    public DisplayAttrTypeListProvider getDisplayAttrTypeListProvider() {
        return displayAttrTypeListProvider;
    }

    public PubtypeCustomTypeFactory getPubtypeCustomTypeFactory() {
        return pubtypeCustomTypeFactory;
    }

    public RequestDataFactory getRequestDataFactory() {
        return requestDataFactory;
    }

    public SchemaInfoMgr getSchemaInfoMgr() {
        return schemaInfoMgr;
    }

    public CustomColumnSkipMgr getCustomColumnSkipMgr() {
        return customColumnSkipMgr;
    }
}
