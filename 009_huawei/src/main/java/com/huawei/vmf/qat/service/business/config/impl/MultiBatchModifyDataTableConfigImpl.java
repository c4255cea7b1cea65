/*
 * Modifies several data-table rows on a device in one batch, then reads the changed rows back to
 * refresh the cached table and the screen. multiBatchCommitConfig checks the caller's command
 * right and builds commit MOs per row. A registered extension service can build them instead of
 * the submitted node maps. The MOs are then validated, second authorization runs, and the batch is
 * committed. Afterwards it either flags a full query or hands query MOs to fillResult, which
 * re-reads them, updates the cache and builds the returned DataTableModel. Cache row indexes are
 * paired with MO lists by position, so getRefreshMos prunes both together.
 */
package com.huawei.vmf.qat.service.business.config.impl;

import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.extendpoint.qat.IIsNeedQueryNE;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.DataTblGuiService;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityOperationType;
import com.huawei.vmf.qat.common.domain.tab.TabInfo;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureConfigInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureConfigInfos;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.modify.ModifyData;
import com.huawei.vmf.qat.service.externalservice.CustomMoUtil;
import com.huawei.vmf.qat.service.externalservice.ExtendedModifyDataService;
import com.huawei.vmf.qat.service.externalservice.ExtendedWriteOperLogger;
import com.huawei.vmf.qat.service.externalservice.IModifyDataService;
import com.huawei.vmf.qat.service.externalservice.IWriteOperLoggerService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * Executors, factories, the query service and the table manager come from getters that are not
 * declared here, so they are inherited through AbstractBatchConfigProcessor.
 */
public class MultiBatchModifyDataTableConfigImpl extends AbstractBatchConfigProcessor {
    
    /**
     * Used directly by the extension-point and H2 paths; other steps log through getLogger().
     */
    protected static final Logger logger = LoggerFactory.getLogger(MultiBatchModifyDataTableConfigImpl.class);
    
    /**
     * Injected through setCustomTabMgr and dereferenced without a null check in preFillResult, so
     * it must be set before any commit runs.
     */
    private CustomTabMgr customTabMgr;
    
    /**
     * Injected through setGuiService and used without a null check wherever custom sub-tab columns
     * are computed.
     */
    private DataTblGuiService guiService;
    
    /**
    * batch commit config
    */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> multiBatchCommitConfig(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<String> indexesInCacheTable, List<Map<String, List<NodeContent>>> nodesMapList,
            List<NodeLabel> nodeLabels, List<DataTblColumn> columns, DangerousOperInfo dangerourOperInfo,
            SecondAuthUserInfo userInfo) {
        
        // Entry point for a batch modify: indexesInCacheTable holds the cache row index of each
        // modified row, and nodesMapList holds one map per row from feature key to its node
        // contents.
        getLogger().info("modify records. DeviceForm is {},FeatureForm is {}", deviceForm, featureForm);
        
        long cmdCode;
        // For the clock sync feature with a non-empty group xpath, the right is looked up under
        // the group xpath; every other feature uses its own xpath.
        if ("/clocksync".equals(featureForm.getXpath()) && !CommonUtil.isEmpty(featureForm.getGroupXpath())) {
            cmdCode = getCmdCode(featureForm.getGroupXpath());
        } else {
            cmdCode = getCmdCode(featureForm.getXpath());
        }
        
        // Runs before any MO is built; devId must parse as an int, otherwise parseInt throws
        // NumberFormatException, and the long command code is narrowed to int.
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()), (int) cmdCode, true);
        
        featureForm.setGuiType(getGuiType());
        
        OperResult<DataTableModel, ErrorTypeInfo> operResult =
                new OperResult<DataTableModel, ErrorTypeInfo>();
        
        List<FeatureConfigInfos> featureConfigInfoList = new ArrayList<FeatureConfigInfos>();
        
        // logCommitMOs feed the operation log, allCommitMOs are validated, and queryMos are
        // re-read after the commit; they are filled either by the extension service or by the loop
        // below.
        List<LightMO> logCommitMOs = new ArrayList<LightMO>();
        List<LightMO> allCommitMOs = new ArrayList<LightMO>();
        List<LightMO> queryMos = new ArrayList<LightMO>();
        ExtendedModifyDataService modifyDataServiec = new ExtendedModifyDataService(featureForm.getFuncnodeName(),featureForm.getTabId());
        // The extension service is chosen by function node name and tab id; when one is found it
        // replaces the local MO construction entirely.
        IModifyDataService modifyDataService = (IModifyDataService) VmtExtendPointMgr.getInstance()
                .getMultiextendPoitService(modifyDataServiec);
        if(modifyDataService != null) {
            logger.info("do init featureConfigInfoList info by extend point");
            try
            {
                OperResult<ModifyData, String> result = modifyDataService.multiBatchCommitConfig(deviceForm,
                    featureForm, frameForm, indexesInCacheTable, nodesMapList, nodeLabels, columns,
                    dangerourOperInfo, userInfo);
                ModifyData modifyDataInfo = result.getReturnObj();
                logCommitMOs.addAll(modifyDataInfo.getLogCommitMOs());
                allCommitMOs.addAll(modifyDataInfo.getAllCommitMOs());
                queryMos.addAll(modifyDataInfo.getQueryMos());
                featureConfigInfoList.addAll(modifyDataInfo.getFeatureConfigInfoList());
            } catch (Exception e) {
                logger.error("failed init featureConfigInfoList info by extend point");
                operResult.setResultType(OperResultType.OPER_NOK);
                return operResult;
            }
        }else {
            // One iteration per submitted row: it produces one FeatureConfigInfos holding the
            // row's main feature MO and the modified related-feature MOs.
            for (Map<String, List<NodeContent>> nodeMaps : nodesMapList) {
                FeatureConfigInfo mainFeatureConfigInfo = null;
                List<FeatureConfigInfo> relatesFeatureConfigInfos = new ArrayList<FeatureConfigInfo>();
                for (Map.Entry<String, List<NodeContent>> entry : nodeMaps.entrySet()) {
                    List<NodeContent> nodeContents = entry.getValue();
                    if (CommonUtil.isEmpty(nodeContents)) {
                        continue;
                    }
                    // The xpath of an entry is taken from the row id of its last node content, and
                    // it decides whether the entry is the main feature or a related one.
                    String xpath = nodeContents.get(nodeContents.size() - 1).getRowId();
                    FeatureForm tempFeatureForm = featureForm.clone();
                    tempFeatureForm.setFeatureName(ConfigFrameUtil.getFeauterNameFromXpath(entry.getKey()));
                    tempFeatureForm.setXpath(xpath);
                    // Related features drop the group xpath so their schema id and MO are built
                    // from their own xpath alone.
                    if (!featureForm.getXpath().equals(xpath)) {
                        tempFeatureForm.setGroupXpath(null);
                    }
                    SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, tempFeatureForm);
                    LightMO tmpMo =
                            getRequestDataFactory().composeAncestorKeyMOs(deviceForm, tempFeatureForm, schemaId,
                                    nodeContents, getGuiType());
                    // A null MO is only logged; it is still added to the lists below like any
                    // other MO.
                    if (tmpMo == null) {
                        logger.error("config mo is null, schemaId is {}", schemaId);
                    }
                    // Main-feature entry: committed and logged, and a separate QUERY-type MO is
                    // composed with the custom sub-tab columns' attributes reset for the later
                    // re-read.
                    if (featureForm.getXpath().equals(xpath)) {
                        logCommitMOs.add(tmpMo);
                        allCommitMOs.add(tmpMo);
                        mainFeatureConfigInfo = new FeatureConfigInfo(featureForm, tmpMo);
                        LightMO tmpQueryMo = getRequestDataFactory().composeAncestorKeyMOs(deviceForm, featureForm, schemaId,
                                nodeContents, GUIType.QUERY);
                        List<DataTblColumn> customTemp = guiService.customColumnsBySubTab(deviceForm, featureForm, columns);
                        queryMos.add(getRequestDataFactory().removeAndaddEmptyAttributes(tmpQueryMo, customTemp));
                    } else if (ConfigFrameUtil.isModified(tmpMo, xpath)) {
                        allCommitMOs.add(tmpMo);
                        if (!ConfigFrameUtil.isKeyMO(tmpMo)) {
                            logCommitMOs.add((LightMO) tmpMo.createSimpleClone());
                        }
                        relatesFeatureConfigInfos.add(new FeatureConfigInfo(tempFeatureForm, tmpMo));
                    }
                }
                // If a row had no entry matching the main xpath, mainFeatureConfigInfo stays null
                // here.
                featureConfigInfoList.add(new FeatureConfigInfos(mainFeatureConfigInfo, relatesFeatureConfigInfos));
            }
        }
        // Every later step (validation, commit, query, logging) uses this form resolved for the
        // feature's domain instead of the raw deviceForm.
        DeviceForm domainDeviceForm =
                ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        
        // Attribute values are checked first; linkage between values is checked against the cached
        // table rows only if that first check left the result OK.
        getRequestDataFactory().verifyMOsAttributeValue(operResult, allCommitMOs);
        if (OperResultType.OPER_OK == operResult.getResultType()) {
            TableId table = getTableId(domainDeviceForm, featureForm, frameForm);
            getRequestDataFactory().batchVerifyMOLinkageValue(operResult, domainDeviceForm, featureForm,
                    allCommitMOs, table, indexesInCacheTable);
        }
        
        // Validation failure: the failed attempt is logged without second-auth data, the session
        // handler is invoked, and nothing is sent to the device.
        if (OperResultType.OPER_NOK == operResult.getResultType()) {
            writeOperlogger(logCommitMOs, featureForm.getXpath(), domainDeviceForm.getDeviceIp(),
                    domainDeviceForm.getVrId(), domainDeviceForm.getType(), operResult.getResultType(),
                    operResult.getErrors(), null, cmdCode, featureForm.getFuncnodeName(),featureForm.getTabId());
            HttpReqParaExceptionHandler.invalidSession(JSONRPCContextHolder.getHttpServletRequest(), null);
            return operResult;
        }
        
        // Second authorization is evaluated for the dangerous-operation info;
        // processSecondAuthResult may turn the result away from OPER_OK, which stops the commit
        // below.
        SecondAuthResultInfo resultInfo =
                getSecondAuthResult(domainDeviceForm, featureForm, frameForm, dangerourOperInfo, userInfo,
                        nodesMapList);
        
        processSecondAuthResult(domainDeviceForm, featureForm, operResult, logCommitMOs,
                resultInfo, cmdCode);
        
        // commit config
        if (OperResultType.OPER_OK != operResult.getResultType()) {
            return operResult;
        }
        
        // requestMsgList is handed to the commit executor and then given to the IIsNeedQueryNE
        // extension.
        List<String> requestMsgList = new ArrayList<String>();
        // operResult is replaced by the commit result, so from here on its type and errors
        // describe the device commit.
        operResult =
                getCommitExecutor().multiBatchCommitByExcuteBatch(JSONRPCContextHolder.getHttpSessionId(),
                        domainDeviceForm, featureForm, featureConfigInfoList, requestMsgList);
        IIsNeedQueryNE needQueryNEImpl = (IIsNeedQueryNE) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IIsNeedQueryNE.class);
        // Without an IIsNeedQueryNE extension the device is always re-queried after the commit.
        boolean isNeedQueryNE = true;
        if(needQueryNEImpl != null) {
            isNeedQueryNE = needQueryNEImpl.isNeedQueryNE(AsnUtil.integerValue(deviceForm.getDevId()), requestMsgList);
        }
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        // When the schema or tab requires a full query, the FULLQUERY flag is returned and no
        // per-row refresh or cache update happens here.
        if ((queryService.isFullQuery(schemaId, featureForm.getXpath(), getGuiType()) || isFullQueryByTabId(featureForm.getTabId()))
                && isNeedQueryNE) {
            operResult.addAdditionalMsg("FULLQUERY", "true");
        } else {
            // The filter temp table flag follows the column filter setting, so with a column
            // filter active the filtered view is the table refreshed.
            TableId tableId = getTableId(domainDeviceForm, featureForm, frameForm);
            tableId.setFilterTempTable(featureForm.getColumnFilter());
            if(isNeedQueryNE) {
                // Only for locally built MOs: non-key related MOs are re-queried as well, grouped
                // by the xpath of their root MO so each group is queried in one batch.
                if(null == modifyDataService) {
                    Map<String,List<LightMO>> updateMOMap = new HashMap<String,List<LightMO>>();
                    List<LightMO> updateMos = new ArrayList<LightMO>();
                    for (FeatureConfigInfos featureConfigInfo : featureConfigInfoList)
                    {
                        for(FeatureConfigInfo relatesfeatureConfigInfo : featureConfigInfo.getRelatesFeatureConfigInfos())
                        {
                            if (!ConfigFrameUtil.isKeyMO(relatesfeatureConfigInfo.getLightMo())) {
                                LightMO tmprelatesQueryMo = relatesfeatureConfigInfo.getLightMo();
                                List<DataTblColumn> customTemp;
                                customTemp = guiService.customColumnsBySubTab(deviceForm, featureForm, columns);
                                getRequestDataFactory().removeAndaddEmptyAttributes(tmprelatesQueryMo, customTemp);
                                LightMO rootMO = XMLTools.getRoot(tmprelatesQueryMo);
                                // A related MO with no root has no xpath to group under and is
                                // skipped.
                                if (null==rootMO)
                                {
                                    continue;
                                }
                                String rootXPath = rootMO.getMOType().getXPath();
                                // While the map is empty the first MO goes into the list declared
                                // above; after that, each root xpath gets its existing list or a
                                // new one.
                                if(!CommonUtil.isEmpty(updateMOMap))
                                {
                                    updateMos = updateMOMap.get(rootXPath);
                                    if(CommonUtil.isEmpty(updateMos))
                                    {
                                        updateMos = new ArrayList<LightMO>();
                                    }
                                }
                                updateMos.add(tmprelatesQueryMo);
                                updateMOMap.put(rootXPath, updateMos);
                            }
                        }
                    }
                    if(!updateMOMap.isEmpty())
                    {
                        for(Map.Entry<String,List<LightMO>> entry : updateMOMap.entrySet())
                        {
                            // Each group gets its own copy of the indexes because getRefreshMos
                            // may remove entries from the list it is given; the original list is
                            // kept for the main query below.
                            List<String> indexesInCacheTableCopy = new ArrayList<String>(indexesInCacheTable);
                            fillResult(featureForm, domainDeviceForm, frameForm,tableId, columns, indexesInCacheTableCopy,
                                operResult, entry.getValue());
                        }
                    }
                }
                // The main-feature query MOs are re-read last; this call sets the DataTableModel
                // returned to the caller.
                fillResult(featureForm, domainDeviceForm, frameForm, tableId, columns, indexesInCacheTable,
                    operResult, queryMos);
            }else{
                // With no device re-query needed, preFillResult clears the return object and
                // fillResult stops before any query.
                fillResult(featureForm, domainDeviceForm, frameForm, tableId, columns, indexesInCacheTable,
                    operResult, allCommitMOs, isNeedQueryNE);
            }
        }
        
        // Final operation log after the commit, carrying the commit result, its errors and the
        // second-auth result.
        writeOperlogger(logCommitMOs, featureForm.getXpath(), domainDeviceForm.getDeviceIp(),
                domainDeviceForm.getVrId(), domainDeviceForm.getType(), operResult.getResultType(),
                operResult.getErrors(), resultInfo, cmdCode, featureForm.getFuncnodeName(),featureForm.getTabId());
        return operResult;
    }
    /**
     * True only for this one exact tab id string; any other tab id, including null, returns false.
     */
    private boolean isFullQueryByTabId(String tabId){
        if ("flexEMode]/ifm/interfaces/interface".equals(tabId)) {
            return true;
        }
        return false;
    }
    /**
     * Always returns a new empty list; this class composes its commit MOs inside
     * multiBatchCommitConfig instead.
     */
    @Override
    protected List<LightMO> constructCommitMOs(DeviceForm deviceForm, FeatureForm featureForm,
            SchemaId schemaId, LRVRType type,List<List<NodeContent>> nodesList,List<NodeLabel> nodeLabel, String xpath) {
        return new ArrayList<LightMO>();
    }
    
    /**
     * Keeps the inherited signature and always asks for a device re-query.
     */
    @Override
    protected void fillResult(FeatureForm featureForm, DeviceForm domainDeviceForm, FrameForm frameForm,
            TableId tableId, List<DataTblColumn> columns, List<String> indexesInCacheTable,
            OperResult<DataTableModel, ErrorTypeInfo> operResult, List<LightMO> mos) {
        fillResult(featureForm, domainDeviceForm, frameForm, tableId, columns, indexesInCacheTable,
                operResult, mos, true);
    }
    
    /**
     * Re-reads mos from the device and refreshes the cache and the returned model. A commit that
     * ended OPER_NOK leaves operResult untouched.
     */
    protected void fillResult(FeatureForm featureForm, DeviceForm domainDeviceForm, FrameForm frameForm,
            TableId tableId, List<DataTblColumn> columns, List<String> indexesInCacheTable,
            OperResult<DataTableModel, ErrorTypeInfo> operResult, List<LightMO> mos, boolean isNeedQueryNE) {
        // modify operation failed do not need to refresh data
        if (OperResultType.OPER_NOK != operResult.getResultType()) {
            // Stops here, with a null return object, when the tab is configured not to re-query
            // after modify or when isNeedQueryNE is false.
            if (!preFillResult(featureForm, domainDeviceForm, operResult, isNeedQueryNE)){
                return;
            }
            
            // On a partial result, rows whose MOs match a commit error are dropped from mosTmp and
            // from indexesInCacheTable; if every row failed there is nothing to refresh.
            List<LightMO> mosTmp = getRefreshMos(mos, operResult, indexesInCacheTable);
            if (mosTmp.size() == 0) {
                return;
            }
            
            // The query is built from the full mos list, not mosTmp; shiftRefreshedMos later
            // aligns the answer with mosTmp.
            for (LightMO mo : mos) {
                reduceMoForQuery(mo);
            }
            OperResult<List<LightMO>, String> getOperResult =
                    getGetExecutor().batchCommitGet(JSONRPCContextHolder.getHttpSessionId(),
                            domainDeviceForm, featureForm, mos);
            // A failed re-read keeps the commit as done but downgrades the result to
            // OPER_OK_QUERY_FAILED, so no cache update or model is produced.
            if (OperResultType.OPER_NOK == getOperResult.getResultType()) {
                operResult.setResultType(OperResultType.OPER_OK_QUERY_FAILED);
                operResult.addError(1107525812);
                getLogger().error(
                        " Querying the records failed after VMT commit edit-config messages .the errorcode is ");
                return;
            }
            
            List<LightMO> refreshedMos = getOperResult.getReturnObj();
            // An empty answer is reported as OPER_OK_QUERY_NODATA with the same error code, also
            // without touching the cache.
            if (CommonUtil.isEmpty(refreshedMos)) {
                operResult.setResultType(OperResultType.OPER_OK_QUERY_NODATA);
                operResult.addError(1107525812);
                getLogger().error("The NE data is NULL Querying the records after VMT commit edit-config messages ");
            } else {
                refreshedMos = getLightMOS(featureForm, domainDeviceForm, frameForm, mosTmp,refreshedMos);
                // update cache
                if (!isUseH2Indexs(tableId)) {
                    // Stops when the DB cache update fails; updateCache has already marked the
                    // result OPER_NOK.
                    if (!updateCache(tableId, indexesInCacheTable, operResult, refreshedMos))
                    {
                        return;
                    }
                    
                    // With a column filter the refreshed rows are also written to the unfiltered
                    // origin table so both views stay consistent.
                    if (featureForm.getColumnFilter()) {
                        TableId originTableId = getTableId(domainDeviceForm, featureForm, frameForm);
                        originTableId.setFilterTempTable(false);
                        updateColFilterOriginTbl(refreshedMos, originTableId);
                    }
                }
                
                // Pairs the refreshed MOs with the surviving cache indexes by position to build
                // the rows of the returned model.
                List<MOData> primaryDatas = getPrimaryDatas(indexesInCacheTable, refreshedMos);
                
                // return result
                DataTableModel dataModel =
                        getDataTableModel(featureForm, domainDeviceForm, frameForm, columns, primaryDatas);
                operResult.setReturnObj(dataModel);
            }
            
        }
    }
    
    @Override
    protected String updateCacheTable(TableId tableId, List<String> indexesInCacheTable, List<LightMO> mos) {
        // Spring's Assert.notEmpty throws IllegalArgumentException on a null or empty list.
        // fillResult only calls this after checking that the refreshed MOs are not empty.
        Assert.notEmpty(indexesInCacheTable, "indexesInCacheTable must be not empty!");
        Assert.notEmpty(mos, "mos must be not empty!");
        int number1 = 0;
        int number2 = 0;
        try {
            number1 = indexesInCacheTable.size();
            number2 = mos.size();
            if (0 != number1 && 0 != number2) {
                // Updates as many rows as the shorter list allows. With 3 indexes and 2 MOs only
                // the first 2 MOs are written. Each row is matched by the MO itself, not by the
                // index value.
                int number = number1 > number2 ? number2 : number1;
                for (int i = 0; i < number; i++) {
                    getTableManager().updateRowByMo(tableId, mos.get(i));
                }
            }
        } catch (QatOperException e) {
            getLogger().error("Modify update table failed!", e);
        }
        // Always returns null.
        return null;
    }
    
    /**
     * The first failing update ends the loop, leaving later rows in the origin table unchanged;
     * the exception is logged and not rethrown.
     */
    protected void updateColFilterOriginTbl(List<LightMO> refreshedMos, TableId originTableId) {
        try {
            for (LightMO mo : refreshedMos) {
                getTableManager().updateRowByMo(originTableId, mo);
            }
        } catch (QatOperException e) {
            getLogger().error("Modify update colFilter origin table failed!", e);
        }
    }
    
    @Override
    protected void updateDBCacheTable(TableId tableId, List<LightMO> mos) throws QatOperException {
        if (getTableManager().isExistDBCachePolicy(tableId)) {
            getTableManager().updateRowsOfDBCache(tableId, mos);
        }
    }
    
    @Override
    protected void writeOperlogger(List<LightMO> mos, String xpath, String deviceIp, String vrId,
            LRVRType type, OperResultType resultType, List<? extends OperErrorInfo<?>> errors,
            SecondAuthResultInfo secondAuthResultInfo, long cmdCode,String funcnodeName,String tableId) {
        // As in the commit path, an extension service registered for the function node name and
        // table id takes over logging completely.
        ExtendedWriteOperLogger extendedWriteOperLogger = new ExtendedWriteOperLogger(funcnodeName,tableId);
        IWriteOperLoggerService writeOperLoggerService = (IWriteOperLoggerService)VmtExtendPointMgr.getInstance().getMultiextendPoitService(extendedWriteOperLogger);
        if(writeOperLoggerService !=null) {
            logger.info("do write operation logs by extend point");
            try {
                writeOperLoggerService.writeOperlogger(mos, xpath, deviceIp, vrId, type, resultType, errors, secondAuthResultInfo, cmdCode, funcnodeName, tableId);
            }catch(Exception e) {
                logger.info("do write operation logs by extend point occours error");
            }
            return;
        }
        // A partial result (OPER_POK) is split so each MO is logged with its own outcome. MOs
        // matched by an error are logged as OPER_NOK with the errors, and the rest as OPER_OK
        // without errors.
        if (OperResultType.OPER_POK == resultType) {
            List<LightMO> successfulMOs = new ArrayList<LightMO>();
            List<LightMO> failedMOs = new ArrayList<LightMO>();
            for (LightMO mo : mos) {
                // The unchecked cast assumes the errors carry ErrorTypeInfo payloads, as the
                // OperResult errors passed by this class do.
                if (ConfigFrameUtil.isErrorMo((List<OperErrorInfo<ErrorTypeInfo>>) errors, mo)) {
                    failedMOs.add(mo);
                    continue;
                }
                successfulMOs.add(mo);
            }
            
            getOperLoggerWritter()
                    .writeOperlogger(successfulMOs, xpath, deviceIp, vrId, type, OperResultType.OPER_OK,
                            cmdCode, null, secondAuthResultInfo);
            getOperLoggerWritter().writeOperlogger(failedMOs, xpath, deviceIp, vrId, type,
                    OperResultType.OPER_NOK, cmdCode, errors, secondAuthResultInfo);
        } else {
            // Any other result type logs all MOs in one entry with the given result type and
            // errors.
            getOperLoggerWritter().writeOperlogger(mos, xpath, deviceIp, vrId, type, resultType, cmdCode,
                    errors, secondAuthResultInfo);
        }
    }
    
    /**
     * Precondition: indexesInCacheTable is at least as long as mos and in the same order,
     * otherwise get(index) throws. If the result is OPER_OK or has no errors, mos is returned and
     * the indexes are left unchanged.
     */
    private List<LightMO> getRefreshMos(List<LightMO> mos,
            OperResult<DataTableModel, ErrorTypeInfo> operResult, List<String> indexesInCacheTable) {
        if (OperResultType.OPER_OK != operResult.getResultType()
                && !CommonUtil.isEmpty(operResult.getErrors())) {
            List<LightMO> moOuts = new ArrayList<LightMO>();
            Set<String> newIndexs = new HashSet<String>();
            List<OperErrorInfo<ErrorTypeInfo>> errors = operResult.getErrors();
            boolean isFound = false;
            int index = 0;
            // Example: mos [A, B, C] with indexes [3, 7, 9] where only B matches an error gives
            // moOuts [A, C] and leaves the index list as [3, 9].
            for (LightMO mo : mos) {
                isFound = ConfigFrameUtil.isSameErrorMo(errors, mo);
                if (!isFound) {
                    moOuts.add(mo);
                    newIndexs.add(indexesInCacheTable.get(index));
                }
                index++;
            }
            // The index list is pruned in place by value, so the caller's list changes; a
            // duplicate index value survives if any of its copies belongs to a kept MO.
            Iterator<String> iter = indexesInCacheTable.iterator();
            while (iter.hasNext()) {
                String indexNum = iter.next();
                if (!newIndexs.contains(indexNum)) {
                    iter.remove();
                }
            }
            
            return moOuts;
        }
        
        return mos;
    }
    
    @Override
    protected long getCmdCode(String xpath) {
        // The right code is looked up by the feature name derived from the xpath, the xpath itself
        // and the MODIFY operation type, with the fixed long literal passed as the last argument.
        return getFineAuthorityInfoMgr().getCmdCode(
                ConfigFrameUtil.getFeauterNameFromXpath(xpath), xpath,
                FineAuthorityOperationType.MODIFY, 11544600L);
    }
    
    /**
     * Returns false when the view info or H2 check throws, so the caller falls back to updating
     * the cache tables.
     */
    private boolean isUseH2Indexs(TableId tableId) {
        boolean isUseH2Indexs = false;
        try {
            ViewInfo viewInfo = getQueryService().getViewInfo(tableId);
            isUseH2Indexs = getTableManager().isUseH2Indexs(tableId, viewInfo);
        } catch (QatOperException e) {
            logger.error("confirm H2DB table failed! {} ", e);
        }
        return isUseH2Indexs;
    }
    
    private boolean updateCache(TableId tableId, List<String> indexesInCacheTable,
            OperResult<DataTableModel, ErrorTypeInfo> operResult, List<LightMO> refreshedMos) {
        // Failures in the in-memory update are only logged inside updateCacheTable. A DB cache
        // failure marks the result OPER_NOK, adds an error and returns false.
        updateCacheTable(tableId, indexesInCacheTable, refreshedMos);
        try {
            updateDBCacheTable(tableId, refreshedMos);
        } catch (QatOperException e) {
            getLogger().error("Failed to update db cache table by modify operation ", e);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107525825);
            return false;
        }
        return true;
    }
    
    private DataTableModel getDataTableModel(FeatureForm featureForm, DeviceForm domainDeviceForm,
            FrameForm frameForm, List<DataTblColumn> columns, List<MOData> primaryDatas) {
        // The clone carries the QUERY GUI type for the related-feature query, leaving the caller's
        // featureForm with its modify GUI type for building the model.
        FeatureForm featureFormClone = featureForm.clone();
        featureFormClone.setGuiType(GUIType.QUERY);
        List<MultiMOData> multiMODatas =getQueryService().queryRelatedFeatureDatas(domainDeviceForm, featureFormClone, frameForm,
                        columns, primaryDatas);
        
        List<DataTblColumn> customTemp = guiService.customColumnsBySubTab(domainDeviceForm, featureForm, columns);
        return getDataTableModelFactory().createMultiModel(domainDeviceForm, featureForm, null,
                columns, null, multiMODatas, customTemp);
    }
    
    private List<MOData> getPrimaryDatas(List<String> indexesInCacheTable, List<LightMO> refreshedMos) {
        // Sets the session's first-page and primary-DB-cache flags to the string "false" before
        // the primary data is built.
        SessionDataHolder.setIsFirstOpenPage(Boolean.toString(false));
        SessionDataHolder.setIsPrimaryUseDBCache(Boolean.toString(false));
        
        List<MOData> primaryDatas = new ArrayList<MOData>(refreshedMos.size());
        int refreshMOSize = refreshedMos.size();
        // Stops at the shorter list: 3 refreshed MOs and 2 indexes give 2 MOData entries, each MO
        // paired with the index at the same position.
        for (int refreshMONum = 0; refreshMONum < refreshMOSize
                && refreshMONum < indexesInCacheTable.size(); refreshMONum++) {
            MOData modata =
                    new MOData(refreshedMos.get(refreshMONum), indexesInCacheTable.get(refreshMONum));
            primaryDatas.add(modata);
        }
        return primaryDatas;
    }
    
    private boolean preFillResult(FeatureForm featureForm, DeviceForm domainDeviceForm,
            OperResult<DataTableModel, ErrorTypeInfo> operResult, boolean isNeedQueryNE) {
        // The tab setting is looked up by device type, device version, function node name and tab
        // id; with no TabInfo found, only isNeedQueryNE decides.
        TabInfo tabInfo =
                customTabMgr.getTabInfo(domainDeviceForm.getDeviceType(), domainDeviceForm.getDeviceVersion(),
                featureForm.getFuncnodeName(),featureForm.getTabId());
        // Either stop clears the return object, so the caller gets no data table model for this
        // request.
        if (null != tabInfo && !tabInfo.isNeedToQueryFromNEAfterModify()) {
            operResult.setReturnObj(null);
            return false;
        }
        
        if (!isNeedQueryNE) {
            operResult.setReturnObj(null);
            return false;
        }
        return true;
    }

    private List<LightMO> getLightMOS(FeatureForm featureForm, DeviceForm domainDeviceForm,
            FrameForm frameForm, List<LightMO> mosTmp, List<LightMO> mos) {
        FeatureForm customFeatureForm = featureForm.clone();
        // Aligns the device answer with the rows kept in mosTmp, then applies the extension and
        // public-type customizations to that list under a QUERY-type copy of the form.
        List<LightMO> refreshedMos = shiftRefreshedMos(mosTmp, mos);
        customFeatureForm.setGuiType(GUIType.QUERY);
        CustomMoUtil.vmtExtendMOs(domainDeviceForm, customFeatureForm, refreshedMos);
        getPubtypeCustomTypeFactory().customMOs(domainDeviceForm, customFeatureForm, frameForm, refreshedMos);
        return refreshedMos;
    }

    /**
     * Injection setter; must be called before any batch commit because preFillResult uses the
     * field without a null check.
     */
    public void setCustomTabMgr(CustomTabMgr customTabMgr) {
        this.customTabMgr = customTabMgr;
    }

    /**
     * Injection setter; the commit and result-building paths call the service without a null
     * check.
     */
    public void setGuiService(DataTblGuiService guiService) {
        this.guiService = guiService;
    }
}
