/*
 * Handles the preview step of a batch modify: it builds the MOs to commit and the MOs to query,
 * then re-reads the changed records from the NE. The refreshed records are written back into the
 * cache table, and into the unfiltered origin table when column filtering is on, and a refreshed
 * data model is returned. Operation logs go through a registered extension-point service if there
 * is one, otherwise through the default writer, split by success. The methods override hooks of
 * AbstractBatchConfigProcessor, which supplies the factories, table manager and logger they share.
 */
package com.huawei.vmf.qat.service.business.config.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.OperationType;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityOperationType;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.externalservice.ExtendedWriteOperLogger;
import com.huawei.vmf.qat.service.externalservice.IWriteOperLoggerService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.Assert;

/**
 * 批量修改预览处理类
 * 
 */
public class BatchModifyPreviewConfigProcessor extends AbstractBatchConfigProcessor {
    //CHECKSTYLE:OFF
    @Override
    protected List<LightMO> constructCommitMOs(DeviceForm deviceForm, FeatureForm featureForm, SchemaId schemaId,
        LRVRType type, List<List<NodeContent>> nodesList, List<NodeLabel> nodeLabels, String xpath) {
        // The type and nodeLabels arguments are not used here; the GUI type comes from
        // getGuiType() instead.
        return constructMOs(deviceForm, featureForm, schemaId, nodesList, getGuiType(), xpath);
    }
    
    @Override
    protected List<LightMO> constructQueryMOs(DeviceForm deviceForm, FeatureForm featureForm, SchemaId schemaID,
        LRVRType type, List<List<NodeContent>> nodesList, List<NodeLabel> nodeLabels, List<LightMO> defaultMos,
        String currentXpath, List<DataTblColumn> columns) {
        // Sized for one query MO per node list, since every node list yields exactly one MO.
        List<LightMO> moList = new ArrayList<LightMO>(nodesList.size());
        LightMO tmpMo = null;
        for (List<NodeContent> nodes : nodesList) {
            tmpMo =
                getRequestDataFactory().composeConfigAttributesMO(deviceForm, featureForm, schemaID, nodes,
                    GUIType.QUERY, false);
            // Every child is marked MERGE before the attributes are adjusted to match the
            // displayed columns.
            getRequestDataFactory().setOperationRecursively(tmpMo.getAllChildren(), OperationType.MERGE);
            moList.add(getRequestDataFactory().removeAndaddEmptyAttributes(tmpMo, columns));
        }
        return moList;
    }
    
    @Override
    protected void fillResult(FeatureForm featureForm, DeviceForm domainDeviceForm, FrameForm frameForm,
        TableId tableId, List<DataTblColumn> columns, List<String> indexesInCacheTable,
        OperResult<DataTableModel, ErrorTypeInfo> operResult, List<LightMO> mos) {
        // Both OPER_OK and partial success (OPER_POK) refresh from the NE; only a total failure
        // leaves the result untouched.
        if (OperResultType.OPER_NOK != operResult.getResultType()) {
            List<LightMO> refreshedMos = refreshFromNE(mos, domainDeviceForm, featureForm);
            if (CommonUtil.isEmpty(refreshedMos)) {
                operResult.setResultType(OperResultType.OPER_NOK);
                // When the re-read returns nothing, the result is downgraded to OPER_NOK and no
                // return object is set.
                operResult.addError(1107525812);
                getLogger().error("The NE data is NULL Querying the records after VMT commit edit-config messages ");
            } else {
                // Indexes are matched against the original mos before refreshedMos is reassigned
                // on the next line, so these two steps must stay in this order.
                List<String> refreshedIndexes = matchedIndexes(mos, refreshedMos, indexesInCacheTable);
                refreshedMos = shiftRefreshedMos(mos, refreshedMos);
                // The cache update pairs index i with refreshed MO i, so both lists must be in the
                // same order.
                updateCacheTable(tableId, refreshedIndexes, refreshedMos);
                if (featureForm.getColumnFilter()) {
                    // The filtered view is backed by a temporary table, so the same records are
                    // also written into the origin table with filterTempTable set to false.
                    TableId originTableId = getTableId(domainDeviceForm, featureForm, frameForm);
                    originTableId.setFilterTempTable(false);
                    updateColFilterOriginTbl(refreshedMos, originTableId);
                }
                // get(0) is safe here because the empty case was handled above; the MO type of the
                // first record stands for all of them.
                DataTableModel dataModel =
                    getDataTableModelFactory().createModel(domainDeviceForm, featureForm, null, columns,
                        refreshedMos.get(0).getMOType(), null, refreshedMos, refreshedIndexes);
                operResult.setReturnObj(dataModel);
            }
        }
    }
    
    @Override
    protected String updateCacheTable(TableId tableId, List<String> indexesInCacheTable, List<LightMO> mos) {
        // Spring's Assert.notEmpty throws IllegalArgumentException for both null and empty lists.
        Assert.notEmpty(indexesInCacheTable, "indexesInCacheTable must be not empty!");
        Assert.notEmpty(mos, "mos must be not empty!");
        try {
            int size = indexesInCacheTable.size();
            // The loop runs over the index list, so mos needs at least as many entries. For
            // example, indexes ["3","7"] with mos [A,B] updates row 3 with A and row 7 with B.
            for (int i = 0; i < size; i++) {
                getTableManager().updateRow(tableId, indexesInCacheTable.get(i), mos.get(i));
            }
        }
        catch (QatOperException e) {
            // The first failing row ends the loop, so later rows keep their old data; the
            // exception is only logged and null is returned.
            getLogger().error("Modify update table failed!", e);
        }
        return null;
    }
    
    protected void updateColFilterOriginTbl(List<LightMO> refreshedMos, TableId originTableId) {
        try {
            for (LightMO mo : refreshedMos) {
                // Rows in the origin table are found from the MO itself rather than by cache
                // index.
                getTableManager().updateRowByMo(originTableId, mo);
            }
        }
        catch (QatOperException e) {
            // As in updateCacheTable, a failure stops the remaining updates and is only logged.
            getLogger().error("Modify update colFilter origin table failed!", e);
        }
    }
    
    //CHECKSTYLE:ON
    @Override
    protected void writeOperlogger(List<LightMO> mos, String xpath, String deviceIp, String vrId, LRVRType type,
        OperResultType resultType, List<? extends OperErrorInfo<?>> errors, SecondAuthResultInfo secondAuthResultInfo,
        long cmdCode, String funcnodeName, String tableId) {
        // 扩展点
        ExtendedWriteOperLogger extendedWriteOperLogger = new ExtendedWriteOperLogger(funcnodeName, tableId);
        // The extension point is looked up on every call, keyed by the function node name and
        // table id.
        IWriteOperLoggerService writeOperLoggerService =
            (IWriteOperLoggerService) VmtExtendPointMgr.getInstance().getMultiextendPoitService(extendedWriteOperLogger);
        if (writeOperLoggerService != null) {
            getLogger().info("do write operation logs by extend point");
            try {
                writeOperLoggerService.writeOperlogger(mos, xpath, deviceIp, vrId, type, resultType, errors,
                    secondAuthResultInfo, cmdCode, funcnodeName, tableId);
            }
            catch (Exception e) {
                // A failure in the extension service is logged at info level, and nothing falls
                // back to the default writer.
                getLogger().info("do write operation logs by extend point occours error");
            }
        }
        else {
            
            //当所有的数据都修改失败了，还需要为传入的每一个mo都写一行操作的日志。
            //而当有一部分数据修改失败了，那么可能对应的错误信息与原始的mo不能对应，只能根据错误的mo的实例的名字属性来匹配，故转成如下形式
            if (OperResultType.OPER_POK == resultType) {
                List<LightMO> successfulMOs = new ArrayList<LightMO>();
                List<LightMO> failedMOs = new ArrayList<LightMO>();
                for (LightMO mo : mos) {
                    // An MO is treated as failed if it matches any entry in errors. For example,
                    // mos [A,B,C] with an error for B logs A and C as OPER_OK with no errors, and
                    // B as OPER_NOK with the whole error list.
                    if (ConfigFrameUtil.isErrorMo((List) errors, mo)) {
                        failedMOs.add(mo);
                    }
                    else {
                        successfulMOs.add(mo);
                    }
                }
                getOperLoggerWritter().writeOperlogger(successfulMOs, xpath, deviceIp, vrId, type,
                    OperResultType.OPER_OK, cmdCode, null);
                getOperLoggerWritter().writeOperlogger(failedMOs, xpath, deviceIp, vrId, type, OperResultType.OPER_NOK,
                    cmdCode, errors);
            }
            else {
                // For OPER_OK or OPER_NOK, every MO is logged once with the overall result and the
                // same error list.
                getOperLoggerWritter().writeOperlogger(mos, xpath, deviceIp, vrId, type, resultType, cmdCode, errors);
            }
        }
    }
    
    private List<LightMO> constructMOs(DeviceForm deviceForm, FeatureForm featureForm, SchemaId schemaID,
        List<List<NodeContent>> nodesList, GUIType guiType, String xpath) {
        List<LightMO> moList = new ArrayList<LightMO>();
        /* nodes中的节点如果节点是可以修改的，则下面的构造语句会根据其内容将其对应MO的Option置上modify */
        LightMO tmpMo;
        for (List<NodeContent> nodes : nodesList) {
            // Builds the MO together with its ancestor key MOs for the given GUI type.
            tmpMo = getRequestDataFactory().composeAncestorKeyMOs(deviceForm, featureForm, schemaID, nodes, guiType);
            // MOs that hold only keys are skipped, so the returned list can be shorter than
            // nodesList.
            if (!ConfigFrameUtil.isKeyMO(tmpMo)) {
                // Narrows the composed tree down to the single MO at xpath.
                moList.add(selectSingleMo(tmpMo, xpath));
            }
        }
        return moList;
    }
    
    /**
     * The feature name is taken from the xpath and the MODIFY operation type is passed, with the
     * fixed value 11544600L as the last argument.
     */
    @Override
    protected long getCmdCode(String xpath) {
        // featureName为第四层节点名称
        return getFineAuthorityInfoMgr().getCmdCode(ConfigFrameUtil.getFeauterNameFromXpath(xpath), xpath,
            FineAuthorityOperationType.MODIFY, 11544600L);
    }
}
