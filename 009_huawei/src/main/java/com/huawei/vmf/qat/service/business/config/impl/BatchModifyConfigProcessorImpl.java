/*
 * Applies one modification to a batch of existing configuration rows on a device and returns the
 * refreshed rows as a table model. batchCommitConfig drives the path: it checks the caller's right
 * for the feature's command code, builds a commit MO and a query MO for each selected row, merges
 * the modified values into each commit MO, and verifies values and column linkage before
 * committing through the commit executor. After a commit that is not wholly failed, it reads the
 * rows back from the device and realigns them with the cached row indexes. It then rewrites the
 * session's cache table, and also the unfiltered origin table when a column filter is on, and
 * builds the returned model. The outcome of verification or commit is written to the operation
 * log, and collaborators are set through setters.
 */
package com.huawei.vmf.qat.service.business.config.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityOperationType;
import com.huawei.vmf.qat.common.infomgr.FineAuthorityInfoMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.business.config.BatchModifyConfigProcessor;
import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.CommitExecutor;
import com.huawei.vmf.qat.service.support.DataTableModelFactory;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.OperLoggerWritter;
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.support.RequestDataFactory;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOMerger;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class BatchModifyConfigProcessorImpl implements
        BatchModifyConfigProcessor {
    private static final Logger logger = LoggerFactory.getLogger(BatchModifyConfigProcessorImpl.class);

    protected OperLoggerWritter operLoggerWritter;

    private CommitExecutor commitExecutor;

    private DataTableModelFactory dataTableModelFactory;

    private GetExecutor getExecutor;

    /**
     * Form type used when composing the commit MOs and the modify MO; the query MOs use
     * GUIType.QUERY instead.
     */
    private GUIType guiType;

    private MOMerger moMerger;

    private QueryService queryService;

    private RequestDataFactory requestDataFactory ;

    private TableManager tableManager;

    private FineAuthorityInfoMgr fineAuthorityInfoMgr;

    public static Logger getLogger() {
        return logger;
    }

    /**
     * The lists run in parallel: entry i of originalNodeKeyInfos holds the key nodes of the row
     * whose cache index is entry i of indexesInCacheTable, and that positional pairing is carried
     * through the commit, query and refresh steps. The result is OPER_NOK with errors when
     * verification fails, when the commit fails, or when the read-back is empty.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> batchCommitConfig(
            DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            List<List<NodeContent>> originalNodeKeyInfos,
            NodeContent modifiedNodeInfo, List<DataTblColumn> columns,
            List<String> indexesInCacheTable) {
        getLogger().info("delete records. DeviceForm is {},FeatureForm is {}",deviceForm,featureForm);
        String xpath = featureForm.getXpath();
        // The command code comes from the fine-authority lookup for a MODIFY of this feature and
        // is cast to int for the right check, which runs before the arguments are asserted.
        long cmdCode = getCmdCode(xpath);
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(), Integer.parseInt(deviceForm.getDevId()),
                (int) cmdCode, true);
        // A null row list or modification is rejected here with IllegalArgumentException by
        // Spring's Assert.
        Assert.notNull(originalNodeKeyInfos,"originalNodeKeyInfos must not be null.");
        Assert.notNull(modifiedNodeInfo,"modifiedNodeInfo must not be null.");
        OperResult<DataTableModel, ErrorTypeInfo> operResult = new OperResult<>();
        SchemaId schemaId = ConfigFrameUtil
                .genSchemaId(deviceForm, featureForm);
        // Commit MOs are built from each row's key nodes; the modified values are merged into them
        // below, so every selected row gets the same change.
        List<LightMO> commitMOs = constructCommitMos(deviceForm, featureForm,
                originalNodeKeyInfos, schemaId);
        // Query MOs are built from the same keys in the same order, in query form and adjusted
        // against the table columns, so the read-back after the commit asks for what the table
        // shows.
        List<LightMO> queryMos = constructQueryMos(deviceForm, featureForm,
                originalNodeKeyInfos, schemaId, columns);
        LightMO modifyMo = requestDataFactory.composeMO(deviceForm, featureForm,
                schemaId, modifiedNodeInfo, guiType);
        // A null modifyMo leaves the commit MOs as built.
        setModifyMoInfo(commitMOs, modifyMo);
        // From here on the form resolved for the feature's domain is used for verification, the
        // commit and the cache table id, while the right check and the returned model use the
        // caller's form.
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm,
                featureForm.getDomain());
        // 1,verify config data
        requestDataFactory.verifyMOsAttributeValue(operResult, commitMOs);
        // Identifies this session's cached table for the feature; the filter flag comes from the
        // feature, so with a column filter on, the filtered temporary table is the one updated.
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(),
                domainDeviceForm.getOfficeName(), domainDeviceForm.getDeviceIp(),
                Integer.valueOf(Integer.parseInt(domainDeviceForm.getDevId())), domainDeviceForm.getVrId(),
                featureForm.getFeatureName(), frameForm.isWorkspace(),
                domainDeviceForm.getType().toString(), featureForm.getXpath(), null,
                null, featureForm.getKeyrefXpath(), featureForm.getTabId(),
                ViewType.valueOf(domainDeviceForm.getViewType()),domainDeviceForm.getE2eViewId());
        tableId.setFilterTempTable(featureForm.getColumnFilter());
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        // 2,check the columns linkage value
        if (OperResultType.OPER_OK == operResult.getResultType()) {
            // Linkage is checked only when value verification left the result OK, so the two kinds
            // of error are never reported together.
            requestDataFactory.batchVerifyMOLinkageValue(operResult, domainDeviceForm, featureForm, commitMOs, tableId, indexesInCacheTable);
        }
        // On failure nothing is sent to the device: the rejected MOs are logged with cmdCode and
        // the verification result is returned as it stands.
        if (OperResultType.OPER_NOK == operResult.getResultType()) {
                operLoggerWritter.writeOperlogger(commitMOs, xpath,
                        domainDeviceForm.getDeviceIp(), domainDeviceForm.getVrId(),
                        domainDeviceForm.getType(), operResult.getResultType(), cmdCode,
                        operResult.getErrors());
            HttpReqParaExceptionHandler.invalidSession(JSONRPCContextHolder.getHttpServletRequest(),
                    null);
            return operResult;
        }
        // 3,commit config data
        operResult = commitExecutor.batchCommit(JSONRPCContextHolder
                .getHttpSessionId(), domainDeviceForm, featureForm, commitMOs);
        // The read-back runs for OPER_OK and OPER_POK and uses the query MOs, not the commit MOs.
        if(operResult.getResultType()!=OperResultType.OPER_NOK){
            List<LightMO> refreshedMos = refreshFromNE(queryMos, domainDeviceForm, featureForm);
            // An empty read-back turns even a successful commit into OPER_NOK with error code
            // 1107525812 and no return object.
            if(CommonUtil.isEmpty(refreshedMos)){
                operResult.setResultType(OperResultType.OPER_NOK);
                operResult.addError(1107525812);
                getLogger().error("The NE data is NULL Querying the record after VMT commit edit-config messages ");
            }
            else{
                // Both calls walk the query MOs in the same nested order, so the kept indexes and
                // the shifted MOs stay paired. Example: indexes ["3", "7"], query MOs for rows A
                // and B, and device rows [B] give indexes ["7"] and MOs [B].
                List<String> refreshedIndexes = matchedIndexes(queryMos, refreshedMos, indexesInCacheTable);
                refreshedMos = shiftRefreshedMos(queryMos, refreshedMos);
                updateCacheTable(tableId, refreshedIndexes, refreshedMos);
                // With a column filter the rows are also written to the unfiltered origin table,
                // whose id repeats the one above with the filter flag cleared.
                if (featureForm.getColumnFilter()){
                    TableId originTableId = new TableId(JSONRPCContextHolder
                            .getHttpSessionId(), domainDeviceForm.getOfficeName(), domainDeviceForm.getDeviceIp(),
                            Integer.valueOf(Integer.parseInt(domainDeviceForm.getDevId())), domainDeviceForm.getVrId(),
                            featureForm.getFeatureName(), frameForm.isWorkspace(),
                            domainDeviceForm.getType().toString(), featureForm.getXpath(), null,
                            null, featureForm.getKeyrefXpath(), featureForm.getTabId(),
                            ViewType.valueOf(domainDeviceForm.getViewType()), domainDeviceForm.getE2eViewId());
                    originTableId.setFilterTempTable(false);
                    originTableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
                    updateColFilterOriginTbl(refreshedMos, originTableId);
                }
                // The model is built from the caller's device form and the realigned indexes and
                // MOs.
                fillResult(deviceForm, featureForm, columns, refreshedIndexes,
                        refreshedMos, operResult);
            }
        }
        // Logged with the final result, so a partial commit is split into success and failure
        // entries.
        writeOperlogger(commitMOs, xpath,
                domainDeviceForm.getDeviceIp(), domainDeviceForm.getVrId(),
                domainDeviceForm.getType(), operResult.getResultType(), operResult
                        .getErrors(), cmdCode);
        return operResult;
    }

    /**
     * Delegates with the current HTTP session id, the same id the commit passes to the commit
     * executor.
     */
    @Override
    public OperResult<String, String> cancelBatchDispatch() {
        return commitExecutor.cancelBatchDispatch(JSONRPCContextHolder
                .getHttpSessionId());   
    }

    /**
     * Delegates with the current HTTP session id, the same id the commit passes to the commit
     * executor.
     */
    @Override
    public OperResult<Integer, String> queryBatchDispatchProgress() {
        return commitExecutor.queryBatchDispatchProgress(JSONRPCContextHolder
                .getHttpSessionId());
    }

    /**
     * If the device read is not OPER_OK, the input MOs come back unchanged, so the caller then
     * caches and returns the query MOs themselves.
     */
    protected List<LightMO> refreshFromNE(List<LightMO> mos,
            DeviceForm domainDeviceForm, FeatureForm featureForm) {
        OperResult<List<LightMO>, String> operResult = getGetExecutor().batchCommitGet(
                JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm,
                featureForm, mos);
        if(operResult.getResultType() == OperResultType.OPER_OK) {
            return operResult.getReturnObj();
        }
        return mos;
    }

    /**
     * Index i is written with MO i, so mos needs at least as many entries as indexesInCacheTable,
     * and an empty list of either fails the assertion. A QatOperException is logged and swallowed,
     * so the rows after the failed one stay unwritten while the caller carries on.
     */
    protected void updateCacheTable(TableId tableId,
            List<String> indexesInCacheTable, List<LightMO> mos) {
        Assert.notEmpty(indexesInCacheTable,"indexesInCacheTable must be not empty!");
        Assert.notEmpty(mos,"mos must be not empty!");
        try {
            int size = indexesInCacheTable.size();
            for(int i = 0; i < size; i++){
                getTableManager().updateRow(tableId, indexesInCacheTable.get(i),
                        mos.get(i));
            }
        } catch (QatOperException e) {
            getLogger().error("Modify update table failed!", e);
        }
    }

    private List<LightMO> constructCommitMos(DeviceForm deviceForm,
            FeatureForm featureForm, List<List<NodeContent>> originalNodeKeyInfos,
            SchemaId schemaId){
        return constructMos(deviceForm, featureForm, originalNodeKeyInfos, schemaId,
                guiType);
    }

    /**
     * Returns one MO per inner key list, in input order, which keeps MO i paired with cache index
     * i.
     */
    private List<LightMO> constructMos(DeviceForm deviceForm,
            FeatureForm featureForm, List<List<NodeContent>> originalNodeKeyInfos,
            SchemaId schemaId, GUIType guiType){
        List<LightMO> originalKeyMos = new ArrayList<>(originalNodeKeyInfos.size());
        for(List<NodeContent> originalNodeKeyInfo : originalNodeKeyInfos){
            originalKeyMos.add(requestDataFactory.composeAncestorKeyMOs(deviceForm, featureForm,
                    schemaId, originalNodeKeyInfo, guiType));
        }
        return originalKeyMos;
    }

    private List<LightMO> constructQueryMos(DeviceForm deviceForm,
            FeatureForm featureForm, List<List<NodeContent>> originalNodeKeyInfos,
            SchemaId schemaId, List<DataTblColumn> columns){
        List<LightMO> mos = constructMos(deviceForm, featureForm, originalNodeKeyInfos,
                schemaId, GUIType.QUERY);
        for(LightMO mo : mos){
            requestDataFactory.removeAndaddEmptyAttributes(mo, columns);
        }
        return mos;
    }

    /**
     * The MO type is taken from the first MO, so originalKeyMos must not be empty.
     */
    private void fillResult(DeviceForm deviceForm, FeatureForm featureForm, List<DataTblColumn> columns,
            List<String> indexesInCacheTable,
            List<LightMO> originalKeyMos,
            OperResult<DataTableModel, ErrorTypeInfo> operResult) {
        DataTableModel dataModel = dataTableModelFactory.createModel(deviceForm,
                featureForm, null, columns, originalKeyMos.get(0).getMOType(),
                null, originalKeyMos, indexesInCacheTable);
        operResult.setReturnObj(dataModel);
    }

    /**
     * Rows match when every key attribute of queryMo's type has an equal value in tmo, and a type
     * with no key attributes matches anything. Because tmo's value is the receiver of equals, tmo
     * must hold a value for every key.
     */
    private boolean isSame(LightMO queryMo,LightMO tmo){
        List<AttributeType> keyAttributeTypeList = queryMo.getMOType()
                .getKeyAttributeTypeList();
        boolean same=true;
        for(AttributeType keyAttr:keyAttributeTypeList){
            if (!tmo.getAttributeValue(keyAttr).equals(queryMo.getAttributeValue(keyAttr))) {
                same=false;
                break;
            }
        }
        return same;
    }

    /**
     * mergeSelf is called once per commit MO with the same modifyMo.
     */
    private void setModifyMoInfo(List<LightMO> originalMos, LightMO modifyMo) {
        if(null == modifyMo){
            return;
        }
        for(LightMO originalMo : originalMos){
            moMerger.mergeSelf(modifyMo, originalMo);
        }
    }

    /**
     * Reorders the read-back into query order: originals [A, B] and device rows [B, A] give [A,
     * B]. Device rows with no match are dropped, and an original matching two rows adds both.
     */
    private List<LightMO> shiftRefreshedMos(List<LightMO> originalKeyMos,
            List<LightMO> refreshedMos) {
        List<LightMO> shiftedMos = new ArrayList<>();
        for (LightMO originalMo : originalKeyMos) {
            for (LightMO refreshedMo : refreshedMos) {
                if (isSame(originalMo, refreshedMo)) {
                    shiftedMos.add(refreshedMo);
                }
            }
        }
        return shiftedMos;
    }

    /**
     * Uses the same nested loops as shiftRefreshedMos so the two outputs line up, and stops at the
     * shorter of the original MOs and indexes. For indexes ["3", "7"], originals [A, B] and device
     * rows [B], the result is ["7"].
     */
    private List<String> matchedIndexes(List<LightMO> originalKeyMos,
            List<LightMO> refreshedMos, List<String> indexesInCacheTable) {
        List<String> indexes = new ArrayList<>();
        for (int i = 0; i < originalKeyMos.size() && i < indexesInCacheTable.size(); i++) {
            for (LightMO refreshedMo : refreshedMos) {
                if (isSame(originalKeyMos.get(i), refreshedMo)) {
                    indexes.add(indexesInCacheTable.get(i));
                }
            }
        }
        return indexes;
    }

    /**
     * Rows are located by their MO, since no index is passed; a QatOperException is logged and
     * ends the loop early.
     */
    private void updateColFilterOriginTbl(List<LightMO> refreshedMos, TableId originTableId) {
        try {
            for (LightMO mo : refreshedMos) {
                getTableManager().updateRowByMo(originTableId, mo);
            }
        } catch (QatOperException e) {
            getLogger().error("Batch delete update colfilter origin table failed!", e);
        }
    }

    /**
     * For OPER_POK the MOs are split by ConfigFrameUtil.isErrorMo against errors: the matched ones
     * are logged as OPER_NOK with the errors and the rest as OPER_OK without errors, giving two
     * entries even when one list is empty. Any other result logs all MOs in one entry.
     */
    private void writeOperlogger(List<LightMO> mos,String xpath,String deviceIp,String vrId
            ,LRVRType type,OperResultType resultType,List<? extends OperErrorInfo<?>> errors,long cmdCode){
        if(OperResultType.OPER_POK==resultType){
            List<LightMO> successfulMOs = new ArrayList<>();
            List<LightMO> failedMOs = new ArrayList<>();
            for (LightMO mo : mos) {
                if (ConfigFrameUtil.isErrorMo((List) errors, mo)) {
                    failedMOs.add(mo);
                } else {
                    successfulMOs.add(mo);
                }
            }
            operLoggerWritter.writeOperlogger(successfulMOs, xpath,
                    deviceIp, vrId, type, OperResultType.OPER_OK, cmdCode, null);
            operLoggerWritter.writeOperlogger(failedMOs, xpath,
                    deviceIp, vrId, type, OperResultType.OPER_NOK, cmdCode, errors);
        }else{
            operLoggerWritter.writeOperlogger(mos, xpath,
                    deviceIp, vrId, type, resultType, cmdCode, errors);
        }
    }

    /**
     * The feature name is derived from the same xpath, so both arguments identify one feature for
     * the MODIFY lookup.
     */
    protected long getCmdCode(String xpath) {
        return getFineAuthorityInfoMgr().getCmdCode(
                ConfigFrameUtil.getFeauterNameFromXpath(xpath), xpath,
                FineAuthorityOperationType.MODIFY, 11544600L);
    }

    public void setOperLoggerWritter(OperLoggerWritter operLoggerWritter) {
        this.operLoggerWritter = operLoggerWritter;
    }

    public void setCommitExecutor(CommitExecutor commitExecutor) {
        this.commitExecutor = commitExecutor;
    }

    public void setDataTableModelFactory(
            DataTableModelFactory dataTableModelFactory) {
        this.dataTableModelFactory = dataTableModelFactory;
    }

    public void setGetExecutor(GetExecutor getExecutor) {
        this.getExecutor = getExecutor;
    }

    public void setGuiType(GUIType guiType) {
        this.guiType = guiType;
    }
    
    public void setMoMerger(MOMerger moMerger) {
        this.moMerger = moMerger;
    }

    public void setQueryService(QueryService queryService) {
        this.queryService = queryService;
    }

    public void setRequestDataFactory(RequestDataFactory requestDataFactory) {
        this.requestDataFactory = requestDataFactory;
    }

    public void setTableManager(TableManager tableManager) {
        this.tableManager = tableManager;
    }

    public void setFineAuthorityInfoMgr(FineAuthorityInfoMgr fineAuthorityInfoMgr) {
        this.fineAuthorityInfoMgr = fineAuthorityInfoMgr;
    }

    public DataTableModelFactory getDataTableModelFactory() {
        return dataTableModelFactory;
    }
    
    public GetExecutor getGetExecutor() {
        return getExecutor;
    }

    public QueryService getQueryService() {
        return queryService;
    }
    
    public TableManager getTableManager() {
        return tableManager;
    }

    public FineAuthorityInfoMgr getFineAuthorityInfoMgr() {
        return fineAuthorityInfoMgr;
    }
}
