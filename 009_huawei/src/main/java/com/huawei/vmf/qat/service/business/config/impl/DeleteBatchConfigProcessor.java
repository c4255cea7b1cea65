/*
 * Deletes configuration records in a batch. multiBatchCommitConfig checks the caller's right for
 * the delete command code and builds one commit MO per feature for each node map. It then runs
 * value and linkage checks and second authorization before handing everything to the commit
 * executor. fillResult then removes the deleted rows from the in-memory cache table and the DB
 * cache, and from the column-filter origin table when that is enabled; on partial success it first
 * drops the failed rows. constructCommitMOs turns node lists into delete MOs with key duplicates
 * dropped, and operation logs go to an extension-point logger when one is registered.
 */
package com.huawei.vmf.qat.service.business.config.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityOperationType;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.cache.TableManagerExt;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.Property;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureConfigInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureConfigInfos;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.externalservice.ExtendedWriteOperLogger;
import com.huawei.vmf.qat.service.externalservice.IVmtCustomDeleteMO;
import com.huawei.vmf.qat.service.externalservice.IWriteOperLoggerService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * delete config records processor class.
 * 
 */
public class DeleteBatchConfigProcessor extends AbstractBatchConfigProcessor {

    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> multiBatchCommitConfig(
        DeviceForm deviceForm, List<FeatureForm> featureFormList, FrameForm frameForm,
        List<String> indexesInCacheTable, List<Map<String, List<NodeContent>>> nodesMapList,
        DangerousOperInfo dangerourOperInfo, SecondAuthUserInfo userInfo) {
        // The first feature form is the main one, so the list must be non-empty; its xpath decides
        // which MOs are logged and queried, while the other forms count as related features.
        FeatureForm mainFeatureForm = featureFormList.get(0);
        getLogger().info("delete records. DeviceForm is {},FeatureForm is {}", deviceForm,
            mainFeatureForm);
        String mainFeatureXpath = mainFeatureForm.getXpath();
        // The command code is looked up for the DELETE operation and is used both for the right
        // check and for the operation log; devId is parsed as an int, so a non-numeric id throws
        // before any MO is built.
        long cmdCode = getCmdCode(mainFeatureXpath);
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
            deviceForm.getDeviceIp(), Integer.parseInt(deviceForm.getDevId()), (int) cmdCode, true);
        OperResult<DataTableModel, ErrorTypeInfo> operResult =
            new OperResult<DataTableModel, ErrorTypeInfo>();
        // logCommitMOs holds only main-feature commit MOs and feeds the operation log, while
        // commitAllMos holds MOs of every feature and is what both verification steps check.
        List<LightMO> logCommitMOs = new ArrayList<LightMO>();
        List<LightMO> commitAllMos = new ArrayList<LightMO>();
        // the MOs for query.
        List<LightMO> queryAllMos = new ArrayList<LightMO>();
        // schemaID is overwritten for each feature that has nodes, so after the loops it holds the
        // schema of the last one processed, which is what isFullQuery receives; it stays null if
        // no feature had nodes.
        SchemaId schemaID = null;
        // The domain-specific device form is used for table ids, commit and logging, whereas MO
        // composition and the right check use the device form as passed in.
        DeviceForm domainDeviceForm =
            ConfigFrameUtil.getDeviceFormByDomain(deviceForm, mainFeatureForm.getDomain());
        List<FeatureConfigInfos> featureConfigInfoList =
            new ArrayList<FeatureConfigInfos>(nodesMapList.size());
        // Each non-empty node map, keyed by feature xpath, becomes one FeatureConfigInfos; for
        // example two maps each holding a main-feature entry give two entries for the commit
        // executor.
        for (Map<String, List<NodeContent>> nodeMap : nodesMapList) {
            if (CommonUtil.isEmpty(nodeMap)) {
                continue;
            }
            FeatureConfigInfo mainFeatureConfigInfo = null;
            List<FeatureConfigInfo> relatedFeatureConfigInfos =
                new ArrayList<FeatureConfigInfo>();
            for (FeatureForm tempFeatureForm : featureFormList) {
                if (null == tempFeatureForm) {
                    continue;
                }
                // Features with no nodes in this map are skipped, so a map that only carries
                // related-feature nodes yields a FeatureConfigInfos whose main info is null.
                List<NodeContent> nodeContents = nodeMap.get(tempFeatureForm.getXpath());
                if (CommonUtil.isEmpty(nodeContents)) {
                    continue;
                }
                schemaID = ConfigFrameUtil.genSchemaId(deviceForm, tempFeatureForm);
                LightMO tmpCommitMo =
                    getRequestDataFactory().composeAncestorKeyMOs(deviceForm, tempFeatureForm,
                        schemaID, nodeContents, getGuiType());
                // A feature whose MO could not be composed contributes nothing to commit, query or
                // logging.
                if (null == tmpCommitMo) {
                    continue;
                }

                // support attribute add one value then deleted
                dealComposedAttribute(tmpCommitMo);

                // dealComposedAttribute has already cleared the properties, so verification and
                // commit both see the nulled property values.
                commitAllMos.add(tmpCommitMo);
                if (tempFeatureForm.getXpath().equals(mainFeatureXpath)) {
                    mainFeatureConfigInfo = new FeatureConfigInfo(tempFeatureForm, tmpCommitMo);
                    logCommitMOs.add(tmpCommitMo);
                    // A second MO is composed from the same nodes in QUERY mode; these query MOs,
                    // not the commit MOs, are what fillResult uses to remove rows from the caches.
                    LightMO tmpQueryMo =
                        getRequestDataFactory().composeAncestorKeyMOs(deviceForm, tempFeatureForm,
                            schemaID, nodeContents, GUIType.QUERY);

                    // support attribute add one value then deleted
                    dealComposedAttribute(tmpQueryMo);

                    queryAllMos.add(tmpQueryMo);
                } else {
                    FeatureConfigInfo relateConfigInfo =
                        new FeatureConfigInfo(tempFeatureForm, tmpCommitMo);
                    relatedFeatureConfigInfos.add(relateConfigInfo);
                }
            }
            FeatureConfigInfos featureConfigInfos =
                new FeatureConfigInfos(mainFeatureConfigInfo, relatedFeatureConfigInfos);
            featureConfigInfoList.add(featureConfigInfos);
        }

        // A registered custom-delete extension may adjust the feature config list before
        // verification; when none is registered, the list is committed as built.
        IVmtCustomDeleteMO vmtCustomDeleteMO =
            (IVmtCustomDeleteMO) VmtExtendPointMgr.getInstance().getExtendPoitService(
                IVmtCustomDeleteMO.class);
        if (null != vmtCustomDeleteMO) {
            vmtCustomDeleteMO.handleMosToDelete(deviceForm, frameForm, featureConfigInfoList);
        }

        getRequestDataFactory().verifyMOsAttributeValue(operResult, commitAllMos);
        TableId tableId = getTableId(domainDeviceForm, mainFeatureForm, frameForm);
        tableId.setFilterTempTable(mainFeatureForm.getColumnFilter());

        // The linkage check runs only when the attribute-value check left the result OK, so a
        // value error skips it.
        if (OperResultType.OPER_OK == operResult.getResultType()) {
            getRequestDataFactory().batchVerifyMOLinkageValue(operResult, domainDeviceForm,
                mainFeatureForm, commitAllMos, tableId, indexesInCacheTable);
        }
        // NOK here means one of the two checks failed: the failure is logged without second-auth
        // info and the session is invalidated before returning, and nothing is committed.
        if (OperResultType.OPER_NOK == operResult.getResultType()) {
            writeOperlogger(logCommitMOs, mainFeatureForm.getXpath(), domainDeviceForm.getDeviceIp(),
                domainDeviceForm.getVrId(), domainDeviceForm.getType(), operResult.getResultType(),
                operResult.getErrors(), null, cmdCode, mainFeatureForm.getFuncnodeName(),
                mainFeatureForm.getTabId());
            HttpReqParaExceptionHandler.invalidSession(
                JSONRPCContextHolder.getHttpServletRequest(), null);

            return operResult;
        }
        SecondAuthResultInfo resultInfo =
            getSecondAuthResult(domainDeviceForm, mainFeatureForm, frameForm,
                dangerourOperInfo, userInfo, nodesMapList);
        // processSecondAuthResult may turn the result non-OK; in that case the method returns
        // without committing and without writing an operation log here.
        processSecondAuthResult(domainDeviceForm, mainFeatureForm, operResult,
            logCommitMOs, resultInfo, cmdCode);
        if (OperResultType.OPER_OK != operResult.getResultType()) {
            return operResult;
        }

        // operResult is replaced by the executor's result, and that result type (OK, POK or NOK)
        // drives both fillResult and the final operation log.
        operResult = getCommitExecutor().multiBatchCommitByExcuteBatch(
            JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm, mainFeatureForm,
            featureConfigInfoList);
        // do fill result for partial acceptance scenario
        fillResult(mainFeatureForm, domainDeviceForm, frameForm, tableId, null,
            indexesInCacheTable, operResult, queryAllMos);

        // FULLQUERY is flagged using the schema of the last feature processed and the main feature
        // xpath.
        if (queryService.isFullQuery(schemaID, mainFeatureXpath, getGuiType())) {
            operResult.addAdditionalMsg("FULLQUERY", "true");
        }
        writeOperlogger(logCommitMOs, mainFeatureForm.getXpath(), domainDeviceForm.getDeviceIp(),
            domainDeviceForm.getVrId(), domainDeviceForm.getType(), operResult.getResultType(),
            operResult.getErrors(), resultInfo, cmdCode, mainFeatureForm.getFuncnodeName(),
            mainFeatureForm.getTabId());
        return operResult;
    }

    /**
     * Property values are nulled first, then each non-empty node list becomes one MO; for example
     * three lists whose last two compose MOs equal by key give two MOs.
     */
    @Override
    protected List<LightMO> constructCommitMOs(DeviceForm deviceForm, FeatureForm featureForm,
        SchemaId schemaId, LRVRType type, List<List<NodeContent>> nodesLst,
        List<NodeLabel> nodeLabels, String xpath) {
        List<LightMO> moLst = new ArrayList<LightMO>(nodesLst.size());

        // delete the assigned attribute properties
        processNodeContents(nodesLst);

        for (List<NodeContent> nodes : nodesLst) {
            if (nodes.size() == 0) {
                continue;
            }
            // Only the last node, the record itself, is switched to delete; ancestor nodes keep
            // their operation, and a last node marked merge is left as merge.
            if (!"merge".equals(nodes.get(nodes.size() - 1).getOperation())) {
                nodes.get(nodes.size() - 1).setOperation("delete");
            }
            
            LightMO mo =
                getRequestDataFactory().composeAncestorKeyMOs(deviceForm, featureForm, schemaId,
                    nodes, getGuiType());

            // Each new MO is compared by key against every MO kept so far, so the first occurrence
            // of a key wins and later ones are dropped.
            boolean isSameKey = false;
            for (LightMO tempMO : moLst) {
                if (mo.isEqualsByKey(tempMO, true)) {
                    isSameKey = true;
                }
            }
            if (isSameKey) {
                continue;
            } else {
                moLst.add(mo);
            }
        }
        return moLst;
    }

    /**
     * fill the operation result.
     * 
     * @param featureForm xml描述信息@param domainDeviceForm 设备信息@param frameForm 框架信息
     * @param tableId 缓存表对象@param columns 业务操作页面指定的列@param indexesInCacheTable 缓存表索引号
     * @param operResult 业务操作返回结果
     */
    @Override
    protected void fillResult(FeatureForm featureForm, DeviceForm domainDeviceForm,
        FrameForm frameForm, TableId tableId, List<DataTblColumn> columns,
        List<String> indexesInCacheTable, OperResult<DataTableModel, ErrorTypeInfo> operResult,
        List<LightMO> mos) {
        // A failed commit leaves every cache table untouched.
        if (operResult.getResultType() == OperResultType.OPER_NOK) {
            return;
        }
        // operResult for partial acceptance should be OPER_POK
        if (operResult.getResultType() == OperResultType.OPER_POK) {
            // MOs and cache indexes are walked in step and removed in pairs, so both lists must
            // align one-to-one; for example mos [A,B,C] with indexes [3,5,7] and B in the errors
            // become [A,C] and [3,7]. The caller's lists are changed in place.
            Iterator<LightMO> iteratorMO = mos.iterator();
            Iterator<String> iteratorIndex = indexesInCacheTable.iterator();
            List<OperErrorInfo<ErrorTypeInfo>> errorTypeInfos = operResult.getErrors();
            while (iteratorMO.hasNext()) {
                LightMO tempMO = iteratorMO.next();
                iteratorIndex.next();
                if (ConfigFrameUtil.isSameErrorMo(errorTypeInfos, tempMO)) {
                    iteratorMO.remove();
                    iteratorIndex.remove();
                }
            }
        }

        String nextIndexInCacheTable = "";
        try {
            // update cache table
            nextIndexInCacheTable = updateCacheTable(tableId, indexesInCacheTable, mos);

            // update DB cache table
            updateDBCacheTable(tableId, mos);

            operResult.addNextOperObj(nextIndexInCacheTable);
        } catch (QatOperException e) {
            getLogger().error("Failed to update cache table by delete operation ", e);

            // A cache failure turns the whole result NOK with a fixed error code and skips the
            // origin-table update.
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107525825);
            return;
        }

        // para columnFilter is true
        if (featureForm.getColumnFilter()) {
            // update origin table
            TableId originTableId = getTableId(domainDeviceForm, featureForm, frameForm);
            // Clearing the filter flag makes this table id address the unfiltered origin table
            // rather than the column-filter temp table.
            originTableId.setFilterTempTable(false);
            try {
                updateColFilterOriginTbl(mos, originTableId);
            } catch (QatOperException e) {
                getLogger().error("Failed to update cache column filter table by delete operation ",
                    e);

                operResult.setResultType(OperResultType.OPER_NOK);
                operResult.addError(1107525822);
                return;
            }
            PageInfo originPageInfo = getTableManager().getPageInfo(originTableId);
            // The commit result may carry no data model, so one is created to hold the origin page
            // info.
            if (operResult.getReturnObj() == null) {
                DataTableModel datamodel = new DataTableModel();
                operResult.setReturnObj(datamodel);
            }
            operResult.getReturnObj().setColfilterOriginPageInfo(originPageInfo);
        }
    }

    /**
     * update cache table(delete rows).
     * 
     * @param tableId 缓存表对象
     * @param indexesInCacheTable 缓存表索引号
     * @return 返回下一个老化表项索引号
     */
    @Override
    protected String updateCacheTable(TableId tableId, List<String> indexesInCacheTable,
        List<LightMO> mos) throws QatOperException {
        // With no indexes there is nothing to delete, and an empty next index is returned.
        if (CommonUtil.isEmpty(indexesInCacheTable)) {
            return "";
        }
        // The first index is the fallback result when every candidate next index is itself being
        // deleted.
        String nextIndexInCacheTable = indexesInCacheTable.get(0);
        List<String> candidateIndexes = new ArrayList<String>(indexesInCacheTable.size());
        ViewInfo viewInfo = getQueryService().getViewInfo(tableId);
        // check the table is use view or not
        boolean isQueryFromView = false;
        try {
            // If the view check fails, the error is only logged and rows are deleted as if no view
            // were used.
            isQueryFromView = getTableManager().isUseH2Indexs(tableId, viewInfo);
        } catch (QatOperException e) {
            getLogger().error("QatOperException[updateCacheTable isUseH2Indexs failed!]:[DeleteBatchConfigProcessor.java]",e);
        }
        for (String indexInCacheTable : indexesInCacheTable) {
            // The next index of each row is collected before that row is deleted.
            candidateIndexes.add(getTableManager().getNextIndex(tableId, indexInCacheTable));

            // delete row of H2 cache
            ((TableManagerExt) getTableManager()).deleteRow(tableId, indexInCacheTable,
                isQueryFromView, viewInfo);
        }

        // find out next operation index if not exist in indexesInCacheTable
        for (String candidateIndex : candidateIndexes) {
            if (!indexesInCacheTable.contains(candidateIndex)) {
                nextIndexInCacheTable = candidateIndex;
                break;
            }
        }
        return nextIndexInCacheTable;
    }

    /**
     * update DB cache table.
     * 
     * @param tableId 缓存表对象
     * @param mos 所有结点信息
     */
    @Override
    protected void updateDBCacheTable(TableId tableId, List<LightMO> mos) throws QatOperException {
        // A null or empty MO list does nothing, even when a DB cache policy exists.
        if (null == mos || mos.isEmpty()) {
            return;
        }

        // update the dbCahe data
        if (getTableManager().isExistDBCachePolicy(tableId)) {
            for (LightMO mo : mos) {
                getTableManager().deleteRowOfDBCache(tableId, mo);
            }
        }

    }

    @Override
    protected void writeOperlogger(List<LightMO> mos, String xpath, String deviceIp, String vrId,
        LRVRType type, OperResultType resultType, List<? extends OperErrorInfo<?>> errors,
        SecondAuthResultInfo secondAuthResultInfo, long cmdCode, String funcnodeName, String tableId) {
        // The extension logger is looked up by function node name and table id; when found it
        // alone writes the logs, and any exception it throws is logged at info level without the
        // exception itself and then ignored.
        ExtendedWriteOperLogger extendedWriteOperLogger =
            new ExtendedWriteOperLogger(funcnodeName, tableId);
        IWriteOperLoggerService writeOperLoggerService =
            (IWriteOperLoggerService) VmtExtendPointMgr.getInstance().getMultiextendPoitService(
                extendedWriteOperLogger);
        if (writeOperLoggerService != null) {
            getLogger().info("do write operation logs by extend point");
            try {

                writeOperLoggerService.writeOperlogger(mos, xpath, deviceIp, vrId, type,
                    resultType, errors, secondAuthResultInfo, cmdCode, funcnodeName, tableId);
            } catch (Exception e) {
                getLogger().info("do write operation logs by extend point occours error");
            }
            return;
        }

        // On partial success MOs are split by whether an error matches them; for example with A
        // and C failing out of A, B, C, B is logged as OK with no errors and A and C as NOK with
        // the full error list.
        if (OperResultType.OPER_POK == resultType) {
            List<LightMO> successfulMOs = new ArrayList<LightMO>();
            List<LightMO> failedMOs = new ArrayList<LightMO>();
            for (LightMO mo : mos) {
                if (ConfigFrameUtil.isErrorMo((List) errors, mo)) {
                    failedMOs.add(mo);
                } else {
                    successfulMOs.add(mo);
                }
            }
            getOperLoggerWritter().writeOperlogger(successfulMOs, xpath, deviceIp, vrId, type,
                OperResultType.OPER_OK, cmdCode, null, secondAuthResultInfo);
            getOperLoggerWritter().writeOperlogger(failedMOs, xpath, deviceIp, vrId, type,
                OperResultType.OPER_NOK, cmdCode, errors, secondAuthResultInfo);
        } else {
            getOperLoggerWritter().writeOperlogger(mos, xpath, deviceIp, vrId, type, resultType,
                cmdCode, errors, secondAuthResultInfo);
        }
    }

    /**
     * 删除属性中一个值属性中所有的属性.
     * 
     * @param mo
     */
    private void dealComposedAttribute(LightMO mo) {
        // Walks from the MO up through its parents until a null parent ends the recursion.
        if(null == mo) {
            return;
        }
        
        Map<String, Map<String, String>> attrProperties = mo.getAllAttributeProperties();
        Map<String, String> attrs = mo.getAttributes();
        for (Map.Entry<String, Map<String, String>> attrProperty : attrProperties.entrySet()) {
            String attrXpath = attrProperty.getKey();
            String attrValue = attrs.get(attrXpath);
            // Only attributes with a non-empty value have their property values set to null;
            // attributes without a value keep their properties.
            if (!StringUtils.isEmpty(attrValue)) {
                Map<String, String> properties = attrProperty.getValue();
                for (Map.Entry<String, String> property : properties.entrySet()) {
                        property.setValue(null);
                }
            }
        }
        
        dealComposedAttribute(mo.getParent());
    }
    
    /**
     * Applies the same rule to raw node contents before they are composed: for every attribute
     * with a non-empty value, each property value is set to null, and null or empty entries are
     * skipped.
     */
    private void processNodeContents(List<List<NodeContent>> fiterNodes) {
        if(CollectionUtils.isEmpty(fiterNodes)) {
            return;
        }
        
        for(List<NodeContent> filterNode : fiterNodes) {
            if(CollectionUtils.isEmpty(filterNode)) {
                continue;
            }
            
            for(NodeContent nodeContent: filterNode) {
                if(null == nodeContent) {
                    continue;
                }
                
                List<Attribute> attributes = nodeContent.getAttributes();
                if(CollectionUtils.isEmpty(attributes)) {
                    continue;
                }
                
                for(Attribute attribute: attributes) {
                    String value = attribute.getValue();
                    if(StringUtils.isEmpty(value)) {
                        continue;
                    }
                    
                    List<Property> properties = attribute.getPropertys();
                    if(CollectionUtils.isEmpty(properties)) {
                        continue;
                    }
                    
                    for(Property property: properties){
                        property.setPropValue(null);
                    }
                }
            }
        }
    }
    
    /**
     * update column filter origin table.
     * 
     * @param mos 所有结点信息
     * @param originTableId 缓存表对象
     */
    private void updateColFilterOriginTbl(List<LightMO> mos, TableId originTableId)
        throws QatOperException {
        for (LightMO mo : mos) {
            // Only MOs whose type xpath matches the origin table are deleted there; MOs of other
            // features are left alone.
            if (mo.getMOType().getXPath().equals(originTableId.getXpath())) {
                getTableManager().deleteRow(originTableId, mo);
            }
        }
    }
    
    @Override
    protected long getCmdCode(String xpath) {
        // The feature name is derived from the xpath and looked up together with the xpath and the
        // DELETE operation type, with the fixed number passed through as the lookup's last
        // argument.
        return this.getFineAuthorityInfoMgr().getCmdCode(
            ConfigFrameUtil.getFeauterNameFromXpath(xpath), xpath,
            FineAuthorityOperationType.DELETE, 11544602L);
    }
}
