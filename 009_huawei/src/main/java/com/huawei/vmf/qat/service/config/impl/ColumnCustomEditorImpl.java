/*
 * Reads and saves which columns a table view shows, split into normal and advanced columns. Reads
 * resolve the table's MO type through schemaInfoMgr and decide whether the feature's tab counts as
 * a custom tab. They then pick a ColumnProvider, ask one of two GUI services for ColumnCustomData,
 * and flatten that data into '@'-joined strings in a ColumnCustomInfo. Saves use the same
 * custom-tab test to choose between tab-level and feature-level XML storage on columnCustomizer.
 * All collaborators are injected through the setters and must be set before any public method
 * runs, since none is null-checked.
 */
package com.huawei.vmf.qat.service.config.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.ColumnCustomGuiService;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.CustomColumnProvider;
import com.huawei.vmf.qat.autogui.widgetsdata.ColumnCustomData;
import com.huawei.vmf.qat.autogui.widgetsdata.ColumnInfo;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.config.ColumnCustomEditor;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.column.ColumnCustomInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of ColumnCustomEditor interface, call methods in this class to
 * add column custom service functions.
 */
public class ColumnCustomEditorImpl implements ColumnCustomEditor {

    /**
     * Answers whether a device type, version and funcnode have custom tab info, and computes the
     * displayable attribute types for custom tabs.
     */
    private CustomColumnProvider tabColumnProvider;

    /**
     * Main customizer: supplies column providers for both tab and schema lookups and performs both
     * kinds of XML save.
     */
    private ColumnCustomizer columnCustomizer;

    /**
     * Last fallback, used only by the ancestor lookup when a resumeDefault request still finds no
     * normal attribute xpaths on columnCustomizer.
     */
    private ColumnCustomizer defaultColumnCustomizer;

    /**
     * Builds column data when isWorkspace is anything other than the exact string "true".
     */
    private ColumnCustomGuiService guiService;

    /**
     * Builds column data only when isWorkspace equals "true", compared case-sensitively.
     */
    private ColumnCustomGuiService guiServiceOnlyConf;

    /**
     * Resolves the MO type for a schema, instance layer and xpath, always with GUIType.COLUMN.
     */
    private SchemaInfoMgr schemaInfoMgr;

    /**
     * Lists the appended column infos of a tab; an empty list on an interface tab turns off
     * custom-tab handling.
     */
    private CustomTabMgr customTabMgr;

    @Override
    public ColumnCustomInfo getAncestorColCustomInfo(final SchemaId schemaId, final TableId tableId,
            final String isWorkspace, final String neName, final DeviceForm deviceForm, final FeatureForm featureForm) {
        // neName is not passed on, so the result depends only on schema, table, workspace flag,
        // device and feature.
        ColumnCustomData columnCustomData = getAncestorColumnCustomData(schemaId, tableId, isWorkspace,
                deviceForm, featureForm);
        return generateColumnCustomInfo(columnCustomData);
    }

    @Override
    public ColumnCustomInfo getColCustomInfo(final SchemaId schemaId, final TableId tableId,
            final String isWorkspace, final String neName, final DeviceForm deviceForm, final FeatureForm featureForm) {

        // Same flow as the ancestor variant, except the GUI services are asked for
        // genColumnCustomGui rather than genAncestorColumnCustomGui.
        ColumnCustomData columnCustomData = getColumnCustomData(schemaId, tableId, isWorkspace, deviceForm,
                featureForm);
        return generateColumnCustomInfo(columnCustomData);
    }

    @Override
    public OperResult<String, Void> saveColumnInfo(final TableId tableId, final String neName,
            final List<String> normalXpathList, final List<String> advanceXpathList, final String featureName,
            final String xpath, final DeviceForm deviceForm, final FeatureForm featureForm) {
        // The flag starts true and is cleared in three cases: no funcnode name, no custom tab info
        // for the device and funcnode, or an empty append-column list on a tab id ending in the
        // interface path.
        boolean isCustomTab = true;
        // featureForm is dereferenced without a check, so callers must pass a non-null form.
        if (featureForm.getFuncnodeName() == null) {
            isCustomTab = false;
        } else {
            if (this.tabColumnProvider.hasCustomTabInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                    featureForm.getFuncnodeName())) {
                List<TabAppendColumnInfo> appendColumnInfos = this.customTabMgr
                        .getAppendColumnInfos(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                                featureForm.getFuncnodeName(), featureForm.getTabId());
                // Both conditions must hold, so a tab with no appended columns is still handled as
                // a custom tab unless its id ends with the interface path. Because the tab id is
                // read here, it must not be null whenever the append list is empty.
                if (CommonUtil.isEmpty(appendColumnInfos)
                        && featureForm.getTabId().endsWith("feature]/ifm/interfaces/interface")) {
                    isCustomTab = false;
                }
            } else {
                isCustomTab = false;
            }

            if (isCustomTab) {
                // Tab-level save is keyed by funcnode name and tab id; featureName and xpath are
                // ignored on this path.
                return this.columnCustomizer.saveTabColumnInfoToXML(normalXpathList, advanceXpathList,
                        featureForm.getFuncnodeName(), featureForm.getTabId());
            }
        }
        // Reached both when funcnode is null and when the custom-tab checks fail; the save is
        // keyed by featureName and xpath.
        return this.columnCustomizer.saveColumnInfoToXML(normalXpathList, advanceXpathList, featureName, xpath);
    }

    /**
     * Generate column custom information.
     * 
     * @param columnCustomData
     *            Column custom data provided by guiService.
     * @return ColumnCustomInfo column custom information.
     */
    private ColumnCustomInfo generateColumnCustomInfo(ColumnCustomData columnCustomData) {
        // columnCustomData is dereferenced directly, so both GUI services must return non-null
        // data. The individual lists may be null, and a null list yields empty strings.
        List<ColumnInfo> normalColumnList = columnCustomData.getNormalProperty();
        List<ColumnInfo> advanceColumnList = columnCustomData.getAdvancedProperty();

        StringBuffer normalInfo = new StringBuffer();
        StringBuffer normalTooltips = new StringBuffer();
        StringBuffer normalTypes = new StringBuffer();
        StringBuffer keyInfo = new StringBuffer();
        StringBuffer patentInfo = new StringBuffer();
        // Fills five buffers in one pass over the normal list, so normal xpaths, tooltips and
        // types stay index-aligned with each other.
        getKeyAndCusInfo(normalColumnList, normalInfo, normalTooltips, normalTypes, keyInfo, patentInfo);

        StringBuffer advanceInfo = new StringBuffer();
        StringBuffer advanceTooltips = new StringBuffer();
        StringBuffer advanceTypes = new StringBuffer();
        if (null != advanceColumnList) {
            // Xpaths, tooltips and types are joined in parallel, so the nth '@'-separated entry of
            // each string belongs to the same column. For advanced xpaths "/a" and "/b",
            // advanceInfo becomes "/a@/b", with no trailing separator.
            for (int i = 0; i < advanceColumnList.size(); i++) {
                ColumnInfo columnInfo = advanceColumnList.get(i);
                String tempXpath = columnInfo.getXpath();
                advanceInfo.append(tempXpath);
                if (i < (advanceColumnList.size() - 1)) {
                    advanceInfo.append('@');
                }

                String tooltip = columnInfo.getTooltip();
                // StringBuffer.append of a null String appends the text "null", which keeps the
                // tooltip string aligned with the xpath string.
                advanceTooltips.append(tooltip);
                if (i < (advanceColumnList.size() - 1)) {
                    advanceTooltips.append('@');
                }

                String type = columnInfo.getType();
                advanceTypes.append(type);
                if (i < (advanceColumnList.size() - 1)) {
                    advanceTypes.append('@');
                }

            }
        }

        // The key and parent strings go to the constructor; the advanced and normal triples are
        // added afterwards through the build methods.
        ColumnCustomInfo columnCustomInfo = new ColumnCustomInfo(keyInfo.toString(), patentInfo.toString());
        columnCustomInfo.buildAdvance(advanceInfo.toString(), advanceTooltips.toString(), advanceTypes.toString());
        columnCustomInfo.buildNormal(normalInfo.toString(), normalTooltips.toString(), normalTypes.toString());
        return columnCustomInfo;
    }

    /**
     * Get ancestor column custom data
     * 
     * @param schemaId
     *            Instance's schema id
     * @param tableId
     *            TableId identifier for MO, includes xpath
     * @param isWorkspace
     *            "true" to use the configuration-only GUI service; otherwise
     *            the normal GUI service is used.
     * @param deviceForm
     *            Info about NE
     * @param featureForm
     *            Info about feature
     * @return ColumnCustomData column custom data from guiService.
     */
    private ColumnCustomData getAncestorColumnCustomData(final SchemaId schemaId, final TableId tableId,
            final String isWorkspace, final DeviceForm deviceForm, final FeatureForm featureForm) {
        String xpath = tableId.getXpath();
        // The MO type is resolved before any branching and is passed to every later call,
        // including both GUI services.
        MOType motype = this.schemaInfoMgr.getMOType(schemaId, tableId.getInstanceLayer(), xpath, GUIType.COLUMN);
        ColumnProvider columnProvider = null;
        // These stay empty on the non-custom-tab path, so the GUI service then receives empty
        // attribute lists and relies on the provider alone.
        List<AttributeType> normalList = new ArrayList<AttributeType>();
        List<AttributeType> allList = new ArrayList<AttributeType>();

        boolean isCustomTab = true;
        if (null == featureForm.getFuncnodeName()) {
            isCustomTab = false;
        } else {
            if (this.tabColumnProvider.hasCustomTabInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                    featureForm.getFuncnodeName())) {
                List<TabAppendColumnInfo> appendColumnInfos = this.customTabMgr.getAppendColumnInfos(
                        deviceForm.getDeviceType(), deviceForm.getDeviceVersion(), featureForm.getFuncnodeName(),
                        featureForm.getTabId());
                if (CommonUtil.isEmpty(appendColumnInfos)
                        && featureForm.getTabId().endsWith("feature]/ifm/interfaces/interface")) {
                    isCustomTab = false;
                }
            } else {
                isCustomTab = false;
            }
        }

        // resumeDefault asks for the default tab provider instead of the customized one.
        if (isCustomTab) {
            boolean isDefault = false;
            if ("resumeDefault".equals(tableId.getCondition())) {
                isDefault = true;
                columnProvider = this.columnCustomizer.getTabColumnProvider(deviceForm, featureForm, false,
                        isDefault);
                // If the default tab provider has no normal attribute xpaths and hasCustomTabInfo
                // now reports false, the lookup falls back to the schema-level provider. If that
                // provider is also empty, it falls back to defaultColumnCustomizer.
                if (CommonUtil.isEmpty(columnProvider.getAllNormalAttributeXpaths())
                        && !this.tabColumnProvider.hasCustomTabInfo(deviceForm.getDeviceType(),
                                deviceForm.getDeviceVersion(), featureForm.getFuncnodeName())) {
                    columnProvider = this.columnCustomizer.getColumnProvider(schemaId, false);
                    if (CommonUtil.isEmpty(columnProvider.getAllNormalAttributeXpaths())) {
                        columnProvider = this.defaultColumnCustomizer.getColumnProvider(schemaId, false);
                    }
                }
            } else {
                columnProvider = this.columnCustomizer.getTabColumnProvider(deviceForm, featureForm, false,
                        isDefault);
            }
            // normalList is filtered through the chosen provider, while allList passes null as the
            // provider so that it covers every displayable attribute of the tab.
            normalList = tabColumnProvider.getDisplayAttrTypes(motype, featureForm, deviceForm, columnProvider);
            allList = tabColumnProvider.getDisplayAttrTypes(motype, featureForm, deviceForm, null);
        } else {
            // Goes through the getCustomizer hook, so a subclass can pick the customizer per
            // table.
            columnProvider = getCustomizer(tableId).getColumnProvider(schemaId, false);
            if ("resumeDefault".equals(tableId.getCondition())) {
                // The default flag is set on the provider object itself, so it has to be cleared
                // again after the GUI data is built.
                columnProvider.setDefault(true);
            }
        }

        ColumnCustomData columnCustomData = null;
        if ("true".equals(isWorkspace)) {
            columnCustomData = guiServiceOnlyConf.genAncestorColumnCustomGui(motype, columnProvider, normalList,
                    allList);
        } else {
            columnCustomData = guiService.genAncestorColumnCustomGui(motype, columnProvider, normalList, allList);
        }
        // Clears the default flag in both branches once generation has returned. This keeps the
        // flag from carrying over into later uses of the same provider object.
        if ("resumeDefault".equals(tableId.getCondition())) {
            columnProvider.setDefault(false);
        }

        return columnCustomData;
    }

    /**
     * Get column custom data
     * 
     * @param schemaId
     *            Instance's schema id
     * @param tableId
     *            TableId identifier for MO, includes xpath
     * @param isWorkspace
     *            "true" to use the configuration-only GUI service; otherwise
     *            the normal GUI service is used.
     * @param deviceForm
     *            Info about NE
     * @param featureForm
     *            Info about feature
     * @return ColumnCustomData column custom data from guiService.
     */
    private ColumnCustomData getColumnCustomData(final SchemaId schemaId, final TableId tableId,
            final String isWorkspace, final DeviceForm deviceForm, final FeatureForm featureForm) {

        String xpath = tableId.getXpath();
        MOType motype = this.schemaInfoMgr.getMOType(schemaId, tableId.getInstanceLayer(), xpath, GUIType.COLUMN);
        ColumnProvider columnProvider = null;
        List<AttributeType> normalList = new ArrayList<AttributeType>();
        List<AttributeType> allList = new ArrayList<AttributeType>();

        // This is the same custom-tab decision as in saveColumnInfo and the ancestor lookup.
        boolean isCustomTab = null != featureForm.getFuncnodeName()
                && this.tabColumnProvider.hasCustomTabInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                        featureForm.getFuncnodeName());
        // getAppendColumnInfos is queried only for custom tabs, and the interface-path suffix test
        // then decides whether an empty list turns the flag off.
        if (isCustomTab && CommonUtil.isEmpty(this.customTabMgr.getAppendColumnInfos(deviceForm.getDeviceType(),
                deviceForm.getDeviceVersion(), featureForm.getFuncnodeName(), featureForm.getTabId()))
                && featureForm.getTabId().endsWith("feature]/ifm/interfaces/interface")) {
            isCustomTab = false;
        }
        if (isCustomTab) {
            boolean isDefault = false;
            // Unlike the ancestor lookup, the default tab provider is used here as returned, with
            // no fallback when it has no normal attribute xpaths.
            if ("resumeDefault".equals(tableId.getCondition())) {
                isDefault = true;
            }
            columnProvider = this.columnCustomizer.getTabColumnProvider(deviceForm, featureForm, false, isDefault);
            normalList = tabColumnProvider.getDisplayAttrTypes(motype, featureForm, deviceForm, columnProvider);
            allList = tabColumnProvider.getDisplayAttrTypes(motype, featureForm, deviceForm, null);
        } else {
            columnProvider = getCustomizer(tableId).getColumnProvider(schemaId, false);
            if ("resumeDefault".equals(tableId.getCondition())) {
                columnProvider.setDefault(true);
            }
        }

        ColumnCustomData columnCustomData = null;

        if ("true".equals(isWorkspace)) {
            // The same MO type, provider and lists go to whichever GUI service the workspace flag
            // selects.
            columnCustomData = guiServiceOnlyConf.genColumnCustomGui(motype, columnProvider, normalList, allList);
        } else {
            columnCustomData = guiService.genColumnCustomGui(motype, columnProvider, normalList, allList);
        }
        // Resets the default flag set above so the provider is not left in default mode.
        if ("resumeDefault".equals(tableId.getCondition())) {
            columnProvider.setDefault(false);
        }

        return columnCustomData;
    }

    /**
     * Always returns columnCustomizer whatever the table id; being protected, it serves as the
     * override point for both read paths on the non-custom-tab route.
     */
    protected ColumnCustomizer getCustomizer(final TableId tableId) {
        return this.columnCustomizer;
    }

    /*
     * Collects the normal column info, the key columns (those that cannot be
     * advanced) and the parent columns, each joined by '@'.
     */
    private void getKeyAndCusInfo(final List<ColumnInfo> normalColumnList, final StringBuffer normalInfo,
            final StringBuffer normalTooltips, final StringBuffer normalTypes, final StringBuffer keyInfo,
            final StringBuffer parentInfo) {
        // A null list leaves all five buffers empty, which yields empty strings in the
        // ColumnCustomInfo.
        if (null == normalColumnList) {
            return;
        }
        for (int i = 0; i < normalColumnList.size(); i++) {
            ColumnInfo columnInfo = normalColumnList.get(i);
            String tempXpath = columnInfo.getXpath();
            normalInfo.append(tempXpath);
            // A separator is added after every entry except the last one in the whole list.
            if (i < (normalColumnList.size() - 1)) {
                normalInfo.append("@");
            }

            String tooltip = columnInfo.getTooltip();
            normalTooltips.append(tooltip);
            if (i < (normalColumnList.size() - 1)) {
                normalTooltips.append("@");
            }

            String type = columnInfo.getType();
            normalTypes.append(type);
            if (i < (normalColumnList.size() - 1)) {
                normalTypes.append("@");
            }

            // Key and parent separators depend on the position in the full normal list, not among
            // matching columns. For columns A (key), B, C (key), keyInfo becomes "A@C": A is not
            // last, so it gets '@', and C is last, so it gets none.
            if (!columnInfo.isCanAsAdvance()) {
                keyInfo.append(tempXpath);
                if (i < (normalColumnList.size() - 1)) {
                    keyInfo.append("@");
                }
            }
            // A column can be both key and parent, in which case its xpath is added to both
            // strings.
            if (columnInfo.isParent()) {
                parentInfo.append(tempXpath);
                if (i < (normalColumnList.size() - 1)) {
                    parentInfo.append("@");
                }
            }
        }
    }

    /**
     * Set tabColumnProvider
     * 
     * @param tabColumnProvider
     *            Instance of tabColumnProvider
     */
    public void setTabColumnProvider(final CustomColumnProvider tabColumnProvider) {
        // Used both for the custom-tab test and for building the attribute lists of custom tabs.
        this.tabColumnProvider = tabColumnProvider;
    }

    /**
     * Set columnCustomizer
     * 
     * @param columnCustomizer
     *            Instance of columnCustomizer
     */
    public void setColumnCustomizer(final ColumnCustomizer columnCustomizer) {
        // Used by the read paths through getCustomizer, by the tab-provider lookups and by both
        // save paths.
        this.columnCustomizer = columnCustomizer;
    }

    /**
     * Set defaultColumnCustomizer
     * 
     * @param defaultColumnCustomizer
     *            instance of defaultColumnCustomizer
     */
    public void setDefaultColumnCustomizer(final ColumnCustomizer defaultColumnCustomizer) {
        // Needed only when a resumeDefault ancestor lookup falls through to its last fallback.
        this.defaultColumnCustomizer = defaultColumnCustomizer;
    }

    /**
     * Set guiService
     * 
     * @param guiService
     *            guiService for creating custom data
     */
    public void setGuiService(final ColumnCustomGuiService guiService) {
        // Required for every read whose isWorkspace is not "true".
        this.guiService = guiService;
    }

    /**
     * Set guiServiceOnlyConf
     * 
     * @param guiServiceOnlyConf
     *            guiServiceOnlyConf for creating custom data
     */
    public void setGuiServiceOnlyConf(final ColumnCustomGuiService guiServiceOnlyConf) {
        // Required for reads whose isWorkspace is "true".
        this.guiServiceOnlyConf = guiServiceOnlyConf;
    }

    /**
     * Set schemaInfoMgr
     * 
     * @param schemaInfoMgr
     *            schemaInfoMgr for getting MO types
     */
    public void setSchemaInfoMgr(final SchemaInfoMgr schemaInfoMgr) {
        // Needed by both read paths before any branching.
        this.schemaInfoMgr = schemaInfoMgr;
    }

    /**
     * Set customTabMgr
     * 
     * @param customTabMgr
     *            customTabMgr for getting the custom tab information
     */
    public void setCustomTabMgr(final CustomTabMgr customTabMgr) {
        // Needed whenever a funcnode has custom tab info, on both the read and save paths.
        this.customTabMgr = customTabMgr;
    }

}
