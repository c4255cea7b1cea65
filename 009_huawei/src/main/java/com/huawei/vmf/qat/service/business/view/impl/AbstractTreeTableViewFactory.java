package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRefType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PubtypeTypeCustomInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.ConfigTreeTableGuiService;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.tab.TabInfo;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.business.view.ConfigTreeTableViewFactory;
import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.service.support.PubtypeCustomTypeFactory;
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.support.RequestDataFactory;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

/**
 * The Class AbstractTreeTableViewFactory.
 */
public abstract class AbstractTreeTableViewFactory implements ConfigTreeTableViewFactory, InitializingBean {
    private static final Logger logger = LoggerFactory.getLogger(AbstractTreeTableViewFactory.class);

    /** The column customizer. */
    private ColumnCustomizer columnCustomizer;

    /** The custom tab mgr. */
    private CustomTabMgr customTabMgr;

    /** The gui type. */
    private GUIType guiType;

    /** The mo type info mgr. */
    private MOTypeInfoMgr moTypeInfoMgr;

    /** The gui service. */
    private ConfigTreeTableGuiService treeTableGuiService;

    private PubtypeCustomTypeFactory pubtypeCustomTypeFactory;

    private QueryService queryService;

    private ColumnCustomizer relatedColumnCustomizer;

    private RequestDataFactory requestDataFactory;

    private TableManager tableManager;

    /*
     * (non-Javadoc)
     *
     * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        // Passes the configured gui type to the gui service once all properties are set, so the
        // gui type must be injected together with the service.
        this.treeTableGuiService.setGuiType(this.guiType);
    }

    /**
     * Generate child insert view.
     *
     * @param deviceForm the device form
     * @param featureForm the feature form
     * @param frameForm the frame form
     * @return the oper result
     * @see com.huawei.vmf.qat.service.business.view.ConfigTreeTableViewFactory#generateChildInsertView(com.huawei.vmf.
     *      qat.service.domain.DeviceForm, com.huawei.vmf.qat.service.domain.feature.FeatureForm,
     *      com.huawei.vmf.qat.service.domain.FrameForm)
     */
    @Override
    public OperResult<List<TreeTableRowsData>, Void> generateChildInsertView(DeviceForm deviceForm,
             FeatureForm featureForm, FrameForm frameForm) {
        OperResult<List<TreeTableRowsData>, Void> operResult = new OperResult<List<TreeTableRowsData>, Void>();

        // The gui type is set on the form before the MO type lookup and schema id generation.
        featureForm.setGuiType(this.guiType);

        MOType moType = this.moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);

        // generate schema id
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);

        // generate the query column provider
        ColumnProvider columnProvider = genColumnProvider(schemaId);

        List<TreeTableRowsData> tableRowsDatas = this.treeTableGuiService.generateInsertChildRows(deviceForm,
                featureForm.getParentRowID(), featureForm.getSuffix(), moType, columnProvider, new String[] {"value"});
        removeChildExcludedRowDatas(deviceForm, featureForm, tableRowsDatas);

        //add guitype
        for (int i = 0; i < tableRowsDatas.size(); i++) {
            if (null != tableRowsDatas.get(i)) {
                tableRowsDatas.get(i).setGuiType(featureForm.getGuiType());
            }
        }

        operResult.setReturnObj(tableRowsDatas);
        return operResult;
    }

    /**
     * Generate child insert view.
     *
     * @param deviceForm the device form
     * @param featureForm the feature form
     * @param frameForm the frame form
     * @param keyRefTargetKeyInfos the key ref target key infos
     * @return the oper result
     * @see com.huawei.vmf.qat.service.business.view.ConfigTreeTableViewFactory#generateChildInsertView(com.huawei.vmf.
     *      qat.service.domain.DeviceForm, com.huawei.vmf.qat.service.domain.feature.FeatureForm,
     *      com.huawei.vmf.qat.service.domain.FrameForm, java.util.List)
     */
    @Override
    public OperResult<List<TreeTableRowsData>, Void> generateChildInsertView(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, List<List<NodeContent>> keyRefTargetKeyInfos) {
        OperResult<List<TreeTableRowsData>, Void> operResult = new OperResult<List<TreeTableRowsData>, Void>();

        featureForm.setGuiType(this.getGuiType());

        MOType moType = this.getMoTypeInfoMgr().getMOType(deviceForm, featureForm, frameForm);

        // generate schema id
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);

        // generate the query column provider
        ColumnProvider columnProvider = this.getColumnCustomizer().getColumnProvider(schemaId, true);

        List<TreeTableRowsData> treeTableRowsDataList = new ArrayList<TreeTableRowsData>();
        // get source LightMO list
        List<LightMO> sourceMOList = getSourceLightMOList(deviceForm, featureForm, moType, keyRefTargetKeyInfos);

        String suffix = featureForm.getSuffix();
        for (LightMO sourceMO : sourceMOList) {

            List<TreeTableRowsData> sourceRowsData = this.getGuiService().generateInsertChildRows(deviceForm,
                    featureForm.getParentRowID(), suffix, moType, sourceMO, columnProvider, new String[] {"value"});

            removeChildExcludedRowDatas(deviceForm, featureForm, sourceRowsData);

            treeTableRowsDataList.addAll(sourceRowsData);

            // update the suffix for next usage
            suffix = getSuffix(suffix);
        }

        operResult.setReturnObj(treeTableRowsDataList);
        return operResult;
    }

    protected void removePutTypeCustomType(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            List<TreeTableRowsData> tableRowsData, MOType moType, ColumnProvider columnProvider) {
    }

    /**
     * Generate init view.
     *
     * @param deviceForm the device form
     * @param featureForm the feature form
     * @param frameForm the frame form
     * @param ancestorAndNodeKeyInfos the ancestor and node key infos
     * @return the oper result
     */
    @Override
    public OperResult<List<TreeTableRowsData>, ErrorTypeInfo> generateInitView(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, List<NodeContent> ancestorAndNodeKeyInfos) {
        PerfLogger.debug("enter AbstractTreeTableViewFactory generateInitView.");
        return generateInitView(deviceForm, featureForm, frameForm, ancestorAndNodeKeyInfos, null);
    }

    /**
     * Generate init view.
     *
     * @param deviceForm the device form
     * @param featureForm the feature form
     * @param frameForm the frame form
     * @param ancestorAndNodeKeyInfos the ancestor and node key infos
     * @param indexInCacheTable the index in cache table
     * @return the oper result
     */
    @Override
    public OperResult<List<TreeTableRowsData>, ErrorTypeInfo> generateInitView(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, List<NodeContent> ancestorAndNodeKeyInfos,
            String indexInCacheTable) {
        PerfLogger.debug("start generateInitView");
        OperResult<List<TreeTableRowsData>, ErrorTypeInfo> operResult = new OperResult<List<TreeTableRowsData>, ErrorTypeInfo>();
        featureForm.setGuiType(this.guiType);

        MOType moType = this.moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        PerfLogger.debug("end AbstractTreeTableViewFactory getMOType.");

        // generate schema id
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);

        // generate the query column provider
        PerfLogger.debug("start AbstractTreeTableViewFactory getColumnProvider.");
        ColumnProvider columnProvider = genColumnProvider(schemaId);
        PerfLogger.debug("end AbstractTreeTableViewFactory getColumnProvider.");

        // get the edited mo list; if it is empty, a null mo is used.
        OperResult<List<LightMO>, ErrorTypeInfo> moResult = getMOByKeyInfos(
        		deviceForm, featureForm, ancestorAndNodeKeyInfos);
        PerfLogger.debug("end AbstractTreeTableViewFactory getMOByKeyInfos.");

        PerfLogger.debug("start AbstractTreeTableViewFactory generateInitTreeTableRowsGui.");
        if (moResult.getResultType() == OperResultType.OPER_OK) {
            LightMO mo =null;
            // An OK result with no MO still builds rows, using a null MO.
            if(CommonUtil.isEmpty(moResult.getReturnObj())){
                mo=null;
            }else{
                mo=moResult.getReturnObj().get(0);
            }
            // Password attribute values are encrypted on the MO before it is turned into rows.
            if (null != mo) {
            	mo.encryptPasswordAttributeValue();
            }
            List<TreeTableRowsData> tableRowsData = this.treeTableGuiService.generateInitTreeTableRowsGui(
                    deviceForm, moType, columnProvider, mo, new String[] {"value"});
            // Hook for subclasses; the base implementation leaves the rows unchanged.
            removePutTypeCustomType(deviceForm, featureForm, frameForm, tableRowsData, moType, columnProvider);
            
            boolean hasCustomTab = false;
            List<String> xpathList = null;
            // Without a custom tab manager no columns are excluded.
            if (this.customTabMgr != null) {
                hasCustomTab = customTabMgr.hasCustomTabInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion());
                xpathList = getExcludeColumnXpath(deviceForm, featureForm);
            }
            List<TreeTableLeafData> delList = new ArrayList<TreeTableLeafData>();
            if (hasCustomTab && xpathList != null) {
                for (String xpath : xpathList) {
                    // Only the first row's attributes are filtered, so a null or empty row list
                    // reaches this loop only if custom tab data and exclude xpaths are both
                    // present, and then fails.
                    for (TreeTableLeafData treeLeafData : tableRowsData.get(0).getAttributes()) {
                        if (xpath.equals(treeLeafData.getXpath())) {
                            delList.add(treeLeafData);
                            // An excluded leaf also drops its direct children (leaves whose parent
                            // id is its row id); grandchildren are not removed.
                            for (TreeTableLeafData childTreeLeafData : tableRowsData.get(0).getAttributes()) {
                                if (treeLeafData.getRowid().equals(childTreeLeafData.getParentId())) {
                                    delList.add(childTreeLeafData);
                                }
                            }
                        }
                    }
                }
               
            }
            // Removal is deferred until after the loops so the attribute list is not modified
            // while it is being iterated.
            if (!delList.isEmpty()) {
                tableRowsData.get(0).getAttributes().removeAll(delList);
            }
            
            operResult.setReturnObj(tableRowsData);
        }
        PerfLogger.debug("end AbstractTreeTableViewFactory generateInitTreeTableRowsGui.");

        PerfLogger.debug("start AbstractTreeTableViewFactory fillResult.");
        // Always called, even when the MO query failed; fillResult returns at once on success.
        fillResult(deviceForm, featureForm, frameForm, indexInCacheTable, operResult, moType, moResult);
        PerfLogger.debug("end generateInitView");
        return operResult;
    }
    
    public List<String> getChildExcludeColumnXpath(DeviceForm deviceForm, FeatureForm featureForm) {
    	// get the tab id , and the type is subTab, we should get it's child subTab exclude info!
    	List<String> excludeXpath = null;
    	
        try {
            // Any exception while reading tab info yields null, which callers treat as nothing to
            // exclude.
            TabInfo tabInfo = customTabMgr.getTabInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(), featureForm.getFuncnodeName(), featureForm.getTabId());
            if (tabInfo != null && tabInfo.getSubTabExtInfo() != null) {
                List<String> tabIdList =  tabInfo.getSubTabExtInfo().getAddSubTabList();
                
                if (!CommonUtil.isEmpty(tabIdList)) {
                    for (String tabId : tabIdList) {
                        // Each sub tab id is a comma separated path; the part after the last "]"
                        // of its last segment is compared with the feature's xpath.
                        String[] xpaths = tabId.split(",");
                        
                        String[] xpath = xpaths[xpaths.length - 1].split("]");
                        
                        if (xpath[xpath.length -1].equals(featureForm.getXpath())) {
                            //得到除去的字段
                            excludeXpath = customTabMgr.getExcludeColumnXpath(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(), featureForm.getFuncnodeName(), tabId);
                            // The first matching sub tab decides which columns are excluded.
                            break;
                        }
                    }    
                }  
            }
            
            return excludeXpath;
        }catch(Exception e) {
            return null;
        }
    	
    }
    
    public List<String> getExcludeColumnXpath(DeviceForm deviceForm, FeatureForm featureForm) {
    	List<String> excludeXpath = null;
    	
    	try{
    	    // Any exception yields null rather than propagating.
    	    excludeXpath = customTabMgr.getExcludeColumnXpath(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(), featureForm.getFuncnodeName(), featureForm.getTabId());
    	    return excludeXpath;
    	}catch(Exception e) {
    	    return null;
    	}
    }	

	/**
     * Gets the column customizer.
     *
     * @return the column customizer
     */
    public ColumnCustomizer getColumnCustomizer() {
        return this.columnCustomizer;
    }

	/**
	 * Gets the custom tab mgr.
	 * 
	 * @return the custom tab mgr
	 */
	public CustomTabMgr getCustomTabMgr() {
		return this.customTabMgr;
	}

	/**
     * Gets the gui service.
     *
     * @return the gui service
     */
    public ConfigTreeTableGuiService getGuiService() {
        return this.treeTableGuiService;
    }

    /**
     * Gets the gui type.
     *
     * @return the gui type
     */
    public GUIType getGuiType() {
        return this.guiType;
    }

    /**
     * Gets the mo type info mgr.
     *
     * @return the mo type info mgr
     */
    public MOTypeInfoMgr getMoTypeInfoMgr() {
        return this.moTypeInfoMgr;
    }

    /**
     * Sets the column customizer.
     *
     * @param columnCustomizer the new column customizer
     */
    public void setColumnCustomizer(ColumnCustomizer columnCustomizer) {
        this.columnCustomizer = columnCustomizer;
    }

	/**
	 * Sets the custom tab mgr.
	 * 
	 * @param customTabMgr
	 *            the new custom tab mgr
	 */
	public void setCustomTabMgr(CustomTabMgr customTabMgr) {
		this.customTabMgr = customTabMgr;
	}

    /**
     * Sets the gui service.
     *
     * @param guiService the new gui service
     */
    public void setGuiService(ConfigTreeTableGuiService guiService) {
        this.treeTableGuiService = guiService;
    }

    /**
     * Sets the gui type.
     *
     * @param guiType the new gui type
     */
    public void setGuiType(GUIType guiType) {
        this.guiType = guiType;
    }

    /**
     * Sets the mo type info mgr.
     *
     * @param moTypeInfoMgr the new mo type info mgr
     */
    public void setMoTypeInfoMgr(MOTypeInfoMgr moTypeInfoMgr) {
        this.moTypeInfoMgr = moTypeInfoMgr;
    }

    /**
     * Fill result.
     *
     * @param deviceForm the device form
     * @param featureForm the feature form
     * @param frameForm the frame form
     * @param indexInCacheTable the index in cache table
     * @param operResult the oper result
     * @param moType the mo type
     * @param moResult the mo result
     */
    protected void fillResult(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            String indexInCacheTable, OperResult<List<TreeTableRowsData>, ErrorTypeInfo> operResult, MOType moType,
            OperResult<List<LightMO>, ErrorTypeInfo> moResult) {
        // On success the result built by the caller is kept as is.
        if (moResult.getResultType() == OperResultType.OPER_OK) {
            return;
        }
        // without a cache index, only pass on the result type and errors of the mo query
        if (null == indexInCacheTable) {
            operResult.setResultType(moResult.getResultType());
            operResult.addErrors(moResult.getErrors());
            return;
        }

        // build table id to find the table in TableManager, then update the table index in cache table
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        // The table id is built from the domain device form, so it identifies the cached table of
        // that domain; the device id must parse as an integer and the view type must name a
        // ViewType constant, or this throws.
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(),
                domainDeviceForm.getOfficeName(), domainDeviceForm.getDeviceIp(),
                Integer.valueOf(Integer.parseInt(domainDeviceForm.getDevId())), domainDeviceForm.getVrId(),
                featureForm.getFeatureName(), Boolean.valueOf(frameForm.isWorkspace()).booleanValue(),
                String.valueOf(domainDeviceForm.getType()), moType.getXPath(), null, null, featureForm.getKeyrefXpath(),
                featureForm.getTabId(), ViewType.valueOf(deviceForm.getViewType()), deviceForm.getE2eViewId());
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());

        // The row at the given index is removed from the cache, and the caller receives the index
        // to continue from.
        String nextIndexInCacheTable = updateCacheTable(tableId, indexInCacheTable);
        operResult.addNextOperObj(nextIndexInCacheTable);
        operResult.setResultType(moResult.getResultType());
        operResult.addErrors(moResult.getErrors());
    }

    /**
     * Generate the query column provider.
     *
     * @param schemaId the schema id
     * @return the column provider
     */
    protected ColumnProvider genColumnProvider(SchemaId schemaId) {

        return this.columnCustomizer.getColumnProvider(schemaId, true);
    }

    /**
     * Gets the mo by key infos.
     *
     * @param deviceForm the device form
     * @param featureForm the feature form
     * @param ancestorAndNodeKeyInfos the ancestor and node key infos
     * @return the mo by key infos
     */
    protected abstract OperResult<List<LightMO>, ErrorTypeInfo> getMOByKeyInfos(DeviceForm deviceForm,
            FeatureForm featureForm, List<NodeContent> ancestorAndNodeKeyInfos);

    /**
     * Gets the source light mo list.
     *
     * @param deviceForm the device form
     * @param featureForm the feature form
     * @param moType the mo type
     * @param keyRefTargetKeyInfos the key ref target key infos
     * @return the source light mo list
     */
    protected List<LightMO> getSourceLightMOList(DeviceForm deviceForm, FeatureForm featureForm, MOType moType,
            List<List<NodeContent>> keyRefTargetKeyInfos) {
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);

        List<NodeContent> sourceNodes = getSourceNodeContentList(deviceForm, featureForm, moType, keyRefTargetKeyInfos);
        List<LightMO> sourceMOList = new ArrayList<LightMO>(sourceNodes.size());
        List<NodeContent> nodeContentList = new ArrayList<NodeContent>(sourceNodes.size());
        for (NodeContent nodeContent : sourceNodes) {
            // The same one-element list is reused for each node, so the request factory sees
            // exactly one node per call.
            nodeContentList.clear();
            nodeContentList.add(nodeContent);
            LightMO sourceMO = this.getRequestDataFactory().composeConfigAttributesMO(deviceForm, featureForm,
                    schemaId, nodeContentList, getGuiType(), true);
            sourceMOList.add(sourceMO);
        }
        return sourceMOList;
    }

    /**
     * Gets the source node content list.
     *
     * @param deviceForm the device form
     * @param featureForm the feature form
     * @param moType the mo type
     * @param keyRefTargetKeyInfos the key ref target key infos
     * @return the source node content list
     */
    protected List<NodeContent> getSourceNodeContentList(DeviceForm deviceForm, FeatureForm featureForm,
            MOType moType, List<List<NodeContent>> keyRefTargetKeyInfos) {
        // With no matching key ref, no source nodes are built and the caller generates no rows.
        KeyRef keyRef = getMatchKeyRef(moType, moType.getKeyRefs());
        if (null == keyRef) {
            logger.error("getMatchKeyRef is null");
            return new ArrayList<NodeContent>();
        }
        List<String> sourceFieldXpathList = keyRef.getSrcFieldXPaths();
        List<String> targetFieldXpathList = keyRef.getTargetFieldXPaths();
        List<NodeContent> nodeContentList = new ArrayList<NodeContent>(keyRefTargetKeyInfos.size());
        // Attributes from all ancestor key infos of one target are merged into a single source
        // node.
        for (List<NodeContent> keyRefTargetAncestorKeyInfo : keyRefTargetKeyInfos) {
            List<Attribute> attributeList = new ArrayList<Attribute>();
            for (NodeContent keyRefTargetKeyInfo : keyRefTargetAncestorKeyInfo) {
                attributeList.addAll(getSourceAttributeList(sourceFieldXpathList, targetFieldXpathList,
                        keyRefTargetKeyInfo));
            }
            NodeContent nodeContent = new NodeContent();
            nodeContent.setAttributes(attributeList);
            // The row id of each composed node is the key ref's source xpath, one node per entry
            // of the outer key info list.
            nodeContent.setRowId(keyRef.getSourceXpath());
            nodeContentList.add(nodeContent);
        }
        return nodeContentList;
    }

    /**
     * Gets the suffix.
     *
     * @param suffix the suffix
     * @return the suffix
     */
    protected String getSuffix(String suffix) {

        // Increments the number after the last underscore, keeping the rest: "row_3" gives
        // "row_4", "a_b_9" gives "a_b_10". The suffix must contain "_" followed by a decimal
        // integer, or this throws.
        return suffix.substring(0, suffix.lastIndexOf("_")) + "_"
                + (Integer.parseInt(suffix.substring(suffix.lastIndexOf("_") + 1)) + 1);
    }

    /**
     * Update cache table.
     *
     * @param tableId the table id
     * @param indexInCacheTable the index in cache table
     * @return the string
     */
    protected String updateCacheTable(TableId tableId, String indexInCacheTable) {
        // If the table manager fails, the current index is returned and the failure is only
        // logged.
        String nextIndexInCacheTable = indexInCacheTable;
        try {
            // Update indexInCacheTable to nextIndex
            nextIndexInCacheTable = this.tableManager.getNextIndex(tableId, indexInCacheTable);
            // The next index is read before the row is deleted, while the current index still
            // exists in the table.
            this.tableManager.deleteRow(tableId, indexInCacheTable);
        } catch (QatOperException e) {
            logger.error("update cache table failed!", e);
        }
        return nextIndexInCacheTable;
    }

    /**
     * Gets the match key ref.
     *
     * @param moType the mo type
     * @param keyRefList the key ref list
     * @return the match key ref
     */
    private KeyRef getMatchKeyRef(MOType moType, List<KeyRef> keyRefList) {
        // for key attribute with access level hide, we should always ignore
        List<AttributeType> keyAttriList = moType.getKeyAttributeTypeList();
        // Walks backwards so that removing an element does not shift the indices still to be
        // visited. This removes entries from the list returned by the MO type itself, not from a
        // copy made here.
        for (int i = keyAttriList.size() - 1; i >= 0; --i) {
            if (keyAttriList.get(i).getAccessLevel() == AccessLevel.HIDE) {
                keyAttriList.remove(i);
            }
        }

        // Returns the first NORMAL key ref whose source fields cover every remaining key
        // attribute; list order decides between several matches, and null means none qualifies.
        for (KeyRef keyRef : keyRefList) {
            KeyRefType keyRefType = keyRef.getKeyRefType();
            if (keyRefType != KeyRefType.NORMAL) {
                continue;
            }
            if (!isKeyAttriExistInKeyRefSourceFields(keyAttriList, keyRef)) {
                continue;
            }

            return keyRef;
        }
        return null;
    }

    /**
     * Gets the source attribute list.
     *
     * @param sourceFieldXpathList the source field xpath list
     * @param targetFieldXpathList the target field xpath list
     * @param targetNodeContent the target node content
     * @return the source attribute list
     */
    private List<Attribute> getSourceAttributeList(List<String> sourceFieldXpathList,
            List<String> targetFieldXpathList, NodeContent targetNodeContent) {
        List<Attribute> sourceKeyAttributeList = new ArrayList<Attribute>();
        for (Attribute targetKeyAttribute : targetNodeContent.getAttributes()) {
            // Source and target field lists are paired by index, so the source list must be at
            // least as long as the target list; only the first matching target field is used for
            // each attribute.
            for (int i = 0, n = targetFieldXpathList.size(); i < n; ++i) {
                if (targetFieldXpathList.get(i).equals(targetKeyAttribute.getRowId())) {
                    // The source attribute takes the target's value and display value under the
                    // paired source field xpath.
                    Attribute sourceAttribute = new Attribute(sourceFieldXpathList.get(i),
                            targetKeyAttribute.getValue());
                    sourceAttribute.setDisplayValue(targetKeyAttribute.getDisplayValue());
                    sourceKeyAttributeList.add(sourceAttribute);
                    break;
                }
            }
        }
        return sourceKeyAttributeList;
    }

    /**
     * Checks if is key attri exist in key ref source fields.
     *
     * @param keyAttriList the key attri list
     * @param keyRef the key ref
     * @return true, if is key attri exist in key ref source fields
     */
    private boolean isKeyAttriExistInKeyRefSourceFields(List<AttributeType> keyAttriList, KeyRef keyRef) {
        List<String> sourceFieldXpathList = keyRef.getSrcFieldXPaths();

        // An empty key attribute list makes this true for any key ref.
        for (AttributeType keyAttri : keyAttriList) {
            boolean find = false;
            for (int i = 0, n = sourceFieldXpathList.size(); i < n; ++i) {
                String sourceFieldXpath = sourceFieldXpathList.get(i);
                if (keyAttri.getXPath().equals(sourceFieldXpath)) {
                    find = true;
                    break;
                }
            }
            if (!find) {
                return false;
            }
        }

        return true;
    }

    /**
     * Remove the excluded columns from the child rows.
     *
     * @param deviceForm    the device form
     * @param featureForm   the feature form
     * @param tableRowsDatas    tableRowsData
     */
    private void removeChildExcludedRowDatas(DeviceForm deviceForm, FeatureForm featureForm,
            List<TreeTableRowsData> tableRowsDatas) {      
        boolean hasCustomTab = false;
        if (this.getCustomTabMgr() != null) {
            hasCustomTab = this.getCustomTabMgr().hasCustomTabInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion());
        }

        // Queried even without custom tab data, though the result is only used when such data
        // exists.
        List<String> xpathList = this.getChildExcludeColumnXpath(deviceForm, featureForm);
        List<TreeTableLeafData> delList = new ArrayList<TreeTableLeafData>();
        if (hasCustomTab && xpathList != null) {
            for (String xpath : xpathList) {
                // As in the init view, only the first row is filtered, and excluded leaves take
                // their direct children with them.
                for (TreeTableLeafData treeLeafData : tableRowsDatas.get(0).getAttributes()) {
                    if (xpath.equals(treeLeafData.getXpath())) {
                        delList.add(treeLeafData);
                        for (TreeTableLeafData childTreeLeafData : tableRowsDatas.get(0).getAttributes()) {
                            if (treeLeafData.getRowid().equals(childTreeLeafData.getParentId())) {
                                delList.add(childTreeLeafData);
                            }
                        }
                    }
                }
            }
           
        }
        if (!delList.isEmpty()) {
            tableRowsDatas.get(0).getAttributes().removeAll(delList);
        }
    }

    /**
     * Returns the leaves to remove without removing them itself; the row list is not changed.
     */
    protected List<TreeTableLeafData> getPubTypeCustomTypeLst(DeviceForm deviceForm,
            List<TreeTableRowsData> tableRowsData, MOType moType, ColumnProvider columnProvider) {
        List<String> columnXpaths = new ArrayList<String>();
        Map<AttributeType, TreeTableLeafData> attrTblLeaf = new HashMap<AttributeType, TreeTableLeafData>();
        List<TreeTableLeafData> delList = new ArrayList<TreeTableLeafData>();
        List<AttributeType> allAttrTypes = moType.getAllAttributeTypeList();

        // Null rows are dropped; if none remain, nothing is marked for removal.
        List<TreeTableRowsData> tableRowsDataTmp = tableRowsData.stream().filter(Objects::nonNull)
                .collect(Collectors.toList());
        if (tableRowsDataTmp.isEmpty()) {
            return delList;
        }
        tableRowsDataTmp.stream().map(TreeTableRowsData::getAttributes).flatMap(Collection::stream)
                .filter(Objects::nonNull).forEach(leaf -> {
                    for (AttributeType attr : allAttrTypes) {
                        // Matches by suffix, so one leaf may be mapped to several attribute types,
                        // and for an attribute type matched by several leaves the last leaf wins.
                        if (leaf.getXpath().endsWith(attr.getXPath())) {
                            attrTblLeaf.put(attr, leaf);
                        }
                    }
                    columnXpaths.add(leaf.getXpath());
                });
        List<PubtypeTypeCustomInfo> pubtypeCustomInfos = pubtypeCustomTypeFactory.getPubtypeCustomInfos(deviceForm,
                columnXpaths, moType);

        for (Map.Entry<AttributeType, TreeTableLeafData> entry : attrTblLeaf.entrySet()) {
            if (null == entry.getKey()) {
                continue;
            }
            List<String> typeNames = entry.getKey().getBaseTypeNames();
            for (String typeName : typeNames) {
                // Blank or null base type names are skipped.
                if (null == typeName || "".equals(typeName.trim())) {
                    continue;
                }

                for (PubtypeTypeCustomInfo customInfo : pubtypeCustomInfos) {
                    if (typeName.equals(customInfo.getTypeName())) {
                        CustomInfoType customType = customInfo.getCustomType();

                        switch (customType) {
                        // Only leaves whose base type is customised as VALUE_COMPOSE_TYPE are
                        // collected; other custom types leave the leaf in place.
                        case VALUE_COMPOSE_TYPE:
                            delList.add(attrTblLeaf.get(entry.getKey()));
                            break;
                        default:
                            break;
                        }
                    }
                }
            }

        }
        return delList;
    }

    public QueryService getQueryService() {
        return queryService;
    }

    public ColumnCustomizer getRelatedColumnCustomizer() {
        return relatedColumnCustomizer;
    }

    public RequestDataFactory getRequestDataFactory() {
        return requestDataFactory;
    }

    public void setPubtypeCustomTypeFactory(PubtypeCustomTypeFactory pubtypeCustomTypeFactory) {
        this.pubtypeCustomTypeFactory = pubtypeCustomTypeFactory;
    }

    public void setQueryService(QueryService queryService) {
        this.queryService = queryService;
    }

    public void setRelatedColumnCustomizer(ColumnCustomizer relatedColumnCustomizer) {
        this.relatedColumnCustomizer = relatedColumnCustomizer;
    }

    public void setRequestDataFactory(RequestDataFactory requestDataFactory) {
        this.requestDataFactory = requestDataFactory;
    }

    public TableManager getTableManager() {
        return tableManager;
    }

    public void setTableManager(TableManager tableManager) {
        this.tableManager = tableManager;
    }

}
