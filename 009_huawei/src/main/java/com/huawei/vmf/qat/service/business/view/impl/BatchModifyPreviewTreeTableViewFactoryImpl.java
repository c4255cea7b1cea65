/*
 * Builds the preview rows for a batch modification shown in a tree table. One query MO is composed
 * per selected row's key info, and they are fetched from the device in a single batch get. The
 * values being modified are copied onto every returned MO, and the MOs are turned into tree table
 * rows. Queried MOs with no key-matching result are reported as errors, and the outcome is set to
 * OK, POK or NOK from their count. The cached table rows and the next operation objects are then
 * updated to match that outcome; afterPropertiesSet must run first so the GUI service carries this
 * factory's guiType.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.ConfigTreeTableGuiService;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperErrorType;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.business.view.BatchModifyPreviewTreeTableViewFactory;
import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.support.RequestDataFactory;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * 
 * 批量修改树表预览视图工厂的实现类
 * 
 */
public class BatchModifyPreviewTreeTableViewFactoryImpl implements
        BatchModifyPreviewTreeTableViewFactory, InitializingBean {
    
    /**
     * Used only by updateCacheTable, to log a failed cache update.
     */
    private static final Logger logger = LoggerFactory.getLogger(BatchModifyPreviewTreeTableViewFactoryImpl.class);
    
    /**
     * Supplies the column provider for the schema of the previewed MOs.
     */
    private ColumnCustomizer columnCustomizer;
    
    /**
     * get mo执行器
     */
    private GetExecutor getExecutor;
    
    /**
     * 树表gui服务
     */
    private ConfigTreeTableGuiService guiService;
    
    /**
     * Pushed into guiService at startup, and passed to requestDataFactory whenever query or modify
     * MOs are composed.
     */
    private GUIType guiType;
    
    private MOXMLBuilder moXMLBuilder;
    
    private QueryService queryService;
    
    private RequestDataFactory requestDataFactory;
    
    private TableManager tableManager;
    
    /**
     * Chooses the config type sent with the batch get: true gives 2, false gives 1.
     */
    private boolean workspace = false;
    
    /**
     * Runs after all setters have been applied, so guiService must already be injected here or
     * this throws.
     */
    @Override
    public void afterPropertiesSet()
            throws Exception {
        guiService.setGuiType(guiType);
    }
    
    /**
     * Every step writes into one shared OperResult. Rows are set only when at least one MO came
     * back, and errors are added for each queried MO not found. fillResult runs last and sets the
     * cache-table focus from the final result type.
     */
    @Override
    public OperResult<List<TreeTableRowsData>, ErrorTypeInfo> generateInitView(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, List<List<NodeContent>> originalNodeKeyInfos,
            NodeContent modifiedNodeInfo, String[] valueColumnIds, List<String> indexesInCacheTable) {
        Assert.notNull(originalNodeKeyInfos, "originalNodeKeyInfos must not be null.");
        
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
        
        // Query MOs keep the order of originalNodeKeyInfos, and that order must match
        // indexesInCacheTable, because failed positions found later are used to index into that
        // list.
        List<LightMO> queryMos = composeQueryMos(deviceForm, featureForm, originalNodeKeyInfos, schemaId);
        
        OperResult<List<TreeTableRowsData>, ErrorTypeInfo> operResult =
                new OperResult<List<TreeTableRowsData>, ErrorTypeInfo>();
        
        // On a failed batch get this has already set NOK and added the device error, so the method
        // returns before any rows or cache changes are made.
        List<LightMO> originalMos = commitQueryMos(deviceForm, featureForm, operResult, queryMos);
        if (operResult.getResultType() == OperResultType.OPER_NOK) {
            return operResult;
        }
        
        // With an empty result no rows are set, but the missing-MO check below still runs and ends
        // in NOK.
        if (!CommonUtil.isEmpty(originalMos)) {
            setModifyAttributesValue(deviceForm, featureForm, originalMos, modifiedNodeInfo, schemaId);
            
            for (LightMO mo : originalMos) {
                if (null == mo) {
                    continue;
                }
                // commitQueryMos has already encrypted these MOs; this pass runs after the
                // modified values were copied in, so those values go through encryption too.
                mo.encryptPasswordAttributeValue();
            }
            
            ColumnProvider columnProvider = columnCustomizer.getColumnProvider(schemaId, true);
            // 数据库中的实际数据减少后，valueColumnIds也应该减少
            int queryErrorNum = queryMos.size() - originalMos.size();
            // The MO type of the first returned MO is used for all rows.
            List<TreeTableRowsData> tableRowsDatas =
                    guiService.generateInitBatchTreeTableRowsGui(deviceForm, originalMos.get(0).getMOType(),
                            originalMos, columnProvider, reduceColumnIds(valueColumnIds, queryErrorNum), false);
            
            operResult.setReturnObj(tableRowsDatas);
        }
        // A queried MO counts as missing when no returned MO has equal values for all of its key
        // attributes.
        List<LightMO> deletedMoList = getDeletedMoList(queryMos, originalMos);
        OperErrorInfo<ErrorTypeInfo> errorInfo = null;
        if (deletedMoList.size() > 0) {
            // Gets the query list as the total. With 5 queried, 2 missing gives POK and 5 missing
            // gives NOK; this overrides the type left by the batch get.
            operResult.setResultType(getOperResultType(queryMos, deletedMoList));
            for (LightMO mo : deletedMoList) {
                // Each missing MO gets its own error entry, with the same fixed error code and
                // post-process error type.
                errorInfo =
                        new OperErrorInfo<ErrorTypeInfo>(moXMLBuilder.getOperObjInfo(mo, featureForm.getXpath()),
                                1107525808, null, null, OperErrorType.ERROR_POSTPROCESS);
                operResult.addError(errorInfo);
            }
        }
        
        fillResult(deviceForm, featureForm, frameForm, indexesInCacheTable, queryMos, originalMos, operResult);
        
        return operResult;
        
    }
    
    /**
     * For each index, reads the following row's index before deleting that row, and returns the
     * one read for the last index processed. An empty list returns null. If the table manager
     * throws, the loop stops, the error is only logged, and the value read so far is returned.
     */
    protected String updateCacheTable(TableId tableId, List<String> indexesInCacheTable) {
        String nextIndexInCacheTable = null;
        
        try {
            for (String index : indexesInCacheTable) {
                nextIndexInCacheTable = tableManager.getNextIndex(tableId, index);
                tableManager.deleteRow(tableId, index);
            }
        } catch (QatOperException e) {
            logger.error("update cache table failed!", e);
        }
        
        return nextIndexInCacheTable;
    }
    
    /**
     * Runs the batch get against the device form for the feature's domain, within the current HTTP
     * session. Any result other than OK, POK included, is turned into NOK, and the code and device
     * message are taken from the first reported error, so such a result must carry at least one.
     */
    private List<LightMO> commitQueryMos(DeviceForm deviceForm, FeatureForm featureForm,
            OperResult<List<TreeTableRowsData>, ErrorTypeInfo> operResult, List<LightMO> queryMos) {
        OperResult<List<LightMO>, String> tmpQueryResult = null;
        
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        tmpQueryResult =
                getExecutor.batchCommitGetConfig(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm,
                        featureForm, queryMos, getCfgType());
        
        if (tmpQueryResult.getResultType() != OperResultType.OPER_OK) {
            operResult.setResultType(OperResultType.OPER_NOK);
            ErrorTypeInfo error =
                    new ErrorTypeInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                            featureForm.getFeatureName(), featureForm.getXpath(), null);
            OperErrorInfo<ErrorTypeInfo> errorInfo =
                    new OperErrorInfo<ErrorTypeInfo>(error,
                            tmpQueryResult.getErrors().get(0).getErrorCode(), tmpQueryResult.getErrors().get(0)
                                    .getNeErrorMsg());
            operResult.addError(errorInfo);
            
            // The caller returns on NOK right away, so this list is not used on that path.
            return tmpQueryResult.getReturnObj();
        }
        List<LightMO> mos = tmpQueryResult.getReturnObj();
        // Null entries in the result are skipped, not removed, so they still count towards the
        // returned size.
        for (LightMO mo : mos) {
            if (null == mo) {
                continue;
            }
            mo.encryptPasswordAttributeValue();
        }
        return tmpQueryResult.getReturnObj();
    }
    
    /**
     * The last argument false, together with guiType, is passed unchanged to the request data
     * factory for every row.
     */
    private List<LightMO> composeQueryMos(DeviceForm deviceForm, FeatureForm featureForm,
            List<List<NodeContent>> originalNodeKeyInfos, SchemaId schemaId) {
        List<LightMO> queryMos = new ArrayList<LightMO>(originalNodeKeyInfos.size());
        for (List<NodeContent> originalNodeKeyInfo : originalNodeKeyInfos) {
            queryMos.add(requestDataFactory.composeConfigAttributesMO(deviceForm, featureForm, schemaId,
                    originalNodeKeyInfo, guiType, false));
        }
        return queryMos;
    }
    
    /**
     * 判断是否有指定的MO节点
     * 
     * @param originalMos 结果MO
     * @param queryMo 指定查询的MO
     * @return 是否包含
     * 
     */
    private boolean containMo(List<LightMO> originalMos, LightMO queryMo) {
        boolean containable = false;
        for (LightMO tmo : originalMos) {
            if (isSame(queryMo, tmo)) {
                containable = true;
                break;
            }
        }
        return containable;
    }
    
    /**
     * Only acts on NOK: deletes every given row from the cache table and adds the row after the
     * last one as the next focus.
     */
    private void fillNOKResult(List<String> indexesInCacheTable,
            OperResult<List<TreeTableRowsData>, ErrorTypeInfo> operResult, TableId tableId) {
        if (operResult.getResultType() == OperResultType.OPER_NOK) {
            String focusRecordIndex = updateCacheTable(tableId, indexesInCacheTable);
            
            // 设置下一个焦点
            operResult.addNextOperObj(focusRecordIndex);
        }
    }
    
    /**
     * Positions are removed from highest to lowest so earlier removals don't shift later ones. For
     * example, indexes [a,b,c,d,e] with failed positions [3,1] sorted to [1,3] remove d then b,
     * leaving [a,c,e], which becomes the next operation objects. This changes the caller's list.
     */
    private void fillPOKResult(List<String> indexesInCacheTable, List<LightMO> queryMos, List<LightMO> originalMos,
            OperResult<List<TreeTableRowsData>, ErrorTypeInfo> operResult, TableId tableId) {
        if (operResult.getResultType() != OperResultType.OPER_POK) {
            return;
        }
        List<Integer> positions = searchFailedMoPostions(queryMos, originalMos);
        Collections.sort(positions);
        
        List<String> indexesFailed = new ArrayList<String>(positions.size());
        for (int i = positions.size() - 1; i >= 0; i--) {
            indexesFailed.add(indexesInCacheTable.remove(positions.get(i).intValue()));
        }
        updateCacheTable(tableId, indexesFailed);
        
        // 对于POK的情况，将剩余的行设置为下一操作对象
        operResult.setNextOperObjs(indexesInCacheTable);
    }
    
    /**
     * The cache table is keyed by session, the domain device's identity and view, the feature, and
     * the first query MO's XPath. So originalNodeKeyInfos must not be empty, and the device id
     * must parse as an int.
     */
    private void fillResult(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            List<String> indexesInCacheTable, List<LightMO> queryMos, List<LightMO> originalMos,
            OperResult<List<TreeTableRowsData>, ErrorTypeInfo> operResult) {
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        TableId tableId =
                new TableId(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm.getOfficeName(),
                        domainDeviceForm.getDeviceIp(), Integer.parseInt(domainDeviceForm.getDevId()),
                        domainDeviceForm.getVrId(), featureForm.getFeatureName(), frameForm.isWorkspace(),
                        domainDeviceForm.getType().toString(), queryMos.get(0).getMOType().getXPath(), null, null,
                        featureForm.getKeyrefXpath(), featureForm.getTabId(),
                        ViewType.valueOf(domainDeviceForm.getViewType()), domainDeviceForm.getE2eViewId());
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        // Sets all rows as the next objects first, which is what an OK result keeps; the NOK and
        // POK handlers below then adjust this for their own case.
        operResult.setNextOperObjs(indexesInCacheTable);
        
        fillNOKResult(indexesInCacheTable, operResult, tableId);
        
        fillPOKResult(indexesInCacheTable, queryMos, originalMos, operResult, tableId);
    }
    
    private int getCfgType() {
        return workspace ? 2 : 1;
    }
    
    /**
     * Keeps query order, so the errors added for missing MOs follow the original row order.
     */
    private List<LightMO> getDeletedMoList(List<LightMO> queryMos, List<LightMO> originalMos) {
        boolean isContain = false;
        List<LightMO> noFindList = new ArrayList<LightMO>();
        for (LightMO mo : queryMos) {
            isContain = containMo(originalMos, mo);
            if (!isContain) {
                noFindList.add(mo);
            }
        }
        return noFindList;
    }
    
    /**
     * 描述： 根据查询MO的数量和查询到的MO的数量，返回操作结果状态
     * 
     * @param originalMos 原始Mo数量
     * @param noFindList 已经删除的Mo列表
     * @return 操作结果状态
     * 
     */
    private OperResultType getOperResultType(List<LightMO> originalMos, List<LightMO> noFindList) {
        OperResultType resultType = null;
        // 已删除列表不存在Mo，执行操作状态为：操作成功
        if (0 == noFindList.size()) {
            resultType = OperResultType.OPER_OK;
        }
        // 已删除列表存在Mo，已删除Mo的数量小于原始Mo的数量，已删除列表存在Mo，执行操作状态为：操作部分成功
        else if (noFindList.size() < originalMos.size()) {
            resultType = OperResultType.OPER_POK;
        }
        // 已删除列表存在Mo，已删除Mo的数量大于或者等于原始Mo的数量，执行操作状态为：操作异常
        else {
            resultType = OperResultType.OPER_NOK;
        }
        return resultType;
    }
    
    /**
     * Compares only the key attributes of the queried MO's type. A type with no key attributes
     * makes any returned MO count as the same.
     */
    private boolean isSame(LightMO queryMo, LightMO tmo) {
        List<AttributeType> keyAttributeTypeList = queryMo.getMOType().getKeyAttributeTypeList();
        boolean same = true;
        for (AttributeType keyAttr : keyAttributeTypeList) {
            // 按照key属性判断 不同时 认为是不同的MO
            if (!tmo.getAttributeValue(keyAttr).equals(queryMo.getAttributeValue(keyAttr))) {
                same = false;
                break;
            }
        }
        return same;
    }
    
    /**
     * 查询到的MO数少于被操作的列，去掉多余的列id，保证列id数量与查询到的数据一致
     */
    private String[] reduceColumnIds(String[] valueColumnIds, int errorNumber) {
        // 没有查询失败的，直接返回
        if (errorNumber <= 0) {
            return valueColumnIds;
        }
        // Keeps the leading ids; for example, 5 ids with an error number of 2 returns the first 3.
        return Arrays.copyOf(valueColumnIds, valueColumnIds.length - errorNumber);
    }
    
    /**
     * Positions come from indexOf, so each is the first index whose element equals the queried MO
     * under LightMO's equals.
     */
    private List<Integer> searchFailedMoPostions(List<LightMO> queryMos, List<LightMO> originalMos) {
        List<Integer> positions = new ArrayList<Integer>();
        for (LightMO queryMo : queryMos) {
            if (!containMo(originalMos, queryMo)) {
                positions.add(queryMos.indexOf(queryMo));
            }
        }
        
        return positions;
    }
    
    /**
     * Copies every non-null attribute of the composed modify MO onto every returned MO,
     * overwriting the current values. A null node info, or a null composed MO, leaves the MOs
     * unchanged.
     */
    private void setModifyAttributesValue(DeviceForm deviceForm, FeatureForm featureForm,
            List<LightMO> originalMos, NodeContent modifiedNodeInfo, SchemaId schemaId) {
        if (null == modifiedNodeInfo) {
            return;
        }
        
        LightMO modifyMo = requestDataFactory.composeMO(deviceForm, featureForm, schemaId, modifiedNodeInfo, guiType);
        if (modifyMo == null) {
            return;
        }
        Map<String, String> modifyAttributes = modifyMo.getAttributes();
        
        String tmpAttributeValue = null;
        for (Map.Entry<String, String> modifyAttribute : modifyAttributes.entrySet()) {
            tmpAttributeValue = modifyAttribute.getValue();
            if (null == tmpAttributeValue) {
                continue;
            }
            
            for (LightMO originalMo : originalMos) {
                originalMo.setAttributeValue(modifyAttribute.getKey(), tmpAttributeValue);
            }
        }
    }
    
    /**
     * @param columnCustomizer 设置 columnCustomizer的值
     */
    public void setColumnCustomizer(ColumnCustomizer columnCustomizer) {
        this.columnCustomizer = columnCustomizer;
    }
    
    /**
     * @param getExecutor 设置 getExecutor的值
     */
    public void setGetExecutor(GetExecutor getExecutor) {
        this.getExecutor = getExecutor;
    }
    
    /**
     * @param guiService 设置 guiService的值
     */
    public void setGuiService(ConfigTreeTableGuiService guiService) {
        this.guiService = guiService;
    }
    
    /**
     * @param guiType 设置 guiType的值
     */
    public void setGuiType(GUIType guiType) {
        this.guiType = guiType;
    }
    
    /**
     * @param moXMLBuilder 设置 moXMLBuilder的值
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }
    
    /**
     * @param queryService 设置 queryService的值
     */
    public void setQueryService(QueryService queryService) {
        this.queryService = queryService;
    }
    
    /**
     * @param requestDataFactory 设置 requestDataFactory的值
     */
    public void setRequestDataFactory(RequestDataFactory requestDataFactory) {
        this.requestDataFactory = requestDataFactory;
    }
    
    /**
     * @param tableManager 设置 tableManager的值
     */
    public void setTableManager(TableManager tableManager) {
        this.tableManager = tableManager;
    }
    
    /**
     * @param workspace 设置 workspace的值
     */
    public void setWorkspace(boolean workspace) {
        this.workspace = workspace;
    }
    
    /**
     * @return 获取 queryService的值
     */
    public QueryService getQueryService() {
        return queryService;
    }
    
    /**
     * @return 获取 tableManager的值
     */
    public TableManager getTableManager() {
        return tableManager;
    }
    
}
