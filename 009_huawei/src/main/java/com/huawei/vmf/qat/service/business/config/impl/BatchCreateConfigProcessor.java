/*
 * Handles batch creation of table rows. It builds one request MO per input row and commits them
 * all in one call. After the commit, fillResult drops the MOs that match reported errors and reads
 * the rest back from the device through refreshFromNE. It appends the read-back rows to the cached
 * table, plus an origin table and a filter temp table when column filtering is on, then fills the
 * result with the next row index and a data table model for the target page. Commit and query MOs
 * both get MERGE set on all their children, and logging splits partial successes into OK and NOK
 * entries unless an extension logger takes over.
 */
package com.huawei.vmf.qat.service.business.config.impl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.OperationType;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityOperationType;
import com.huawei.vmf.qat.common.domain.view.AttrInfo;
import com.huawei.vmf.qat.common.domain.view.ColumnInfo;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.extendpoint.ifm.IInterCreatedSortedExtPoint;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.externalservice.CustomMoUtil;
import com.huawei.vmf.qat.service.externalservice.ExtendedWriteOperLogger;
import com.huawei.vmf.qat.service.externalservice.IWriteOperLoggerService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Batchcreate配置处理
 */
public class BatchCreateConfigProcessor extends AbstractBatchConfigProcessor {
    /**
     * Used only by translatorEnum; the other methods log through getLogger().
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(BatchCreateConfigProcessor.class);

    /**
     * 批量提交
     *
     * @param sessionID       sessionID
     * @param deviceForm      设备信息
     * @param featureForm     功能信息
     * @param moData          用户数据
     * @return 批量提交结果
     */
    @Override
    protected OperResult<DataTableModel, ErrorTypeInfo> batchCommit(String sessionID, DeviceForm deviceForm,
        FeatureForm featureForm, List<LightMO> moData) {
        // The whole MO list goes to the commit executor in a single call, and no MO is filtered
        // out here.
        return getCommitExecutor().batchCommitByExcuteBatch(sessionID, deviceForm, featureForm, moData);
    }

    /**
     * 构造提交对象MO
     *
     * @param deviceForm       设备信息
     * @param featureForm      功能信息
     * @param schemaId         schemaId
     * @param lrvrType         LRVR
     * @param nodeContentLists 一级节点内容
     * @param nodeLabels       节点标签
     * @return 提交对象MO
     */
    @Override
    protected List<LightMO> constructCommitMOs(DeviceForm deviceForm, FeatureForm featureForm, SchemaId schemaId,
        LRVRType lrvrType, List<List<NodeContent>> nodeContentLists, List<NodeLabel> nodeLabels, String xpath) {
        // lrvrType is not used. getGuiType() decides whether constructMOs strips empty-string
        // attributes, which happens only for GUIType.CREATE.
        return constructMOs(deviceForm, featureForm, schemaId, nodeContentLists, nodeLabels, getGuiType(), xpath);
    }

    /**
     * 构造查询对象MO
     *
     * @param deviceForm       设备信息
     * @param featureForm      功能信息
     * @param schemaId         schemaId
     * @param lrvrType         LRVR
     * @param nodeContentLists 一级节点内容
     * @param nodeLabels       节点标签
     * @param oldMos           旧Mo对象
     * @param currentXpath     当前界面
     * @param queryColumns     查询属性
     * @return 查询对象MO
     */
    @Override
    protected List<LightMO> constructQueryMOs(DeviceForm deviceForm, FeatureForm featureForm, SchemaId schemaId,
        LRVRType lrvrType, List<List<NodeContent>> nodeContentLists, List<NodeLabel> nodeLabels, List<LightMO> oldMos,
        String currentXpath, List<DataTblColumn> queryColumns) {
        // Builds one query MO per row, in input order. Each is composed with GUIType.QUERY rather
        // than the commit GUI type.
        List<LightMO> queryMos = new ArrayList<LightMO>(nodeContentLists.size());
        LightMO createdMo = null;
        // 构造一个数据表格内的当前操作界面批量查询数据
        for (List<NodeContent> nodes : nodeContentLists) {
            createdMo = getRequestDataFactory()
                .composeMoWithDefault(deviceForm, featureForm, schemaId, nodes, nodeLabels, GUIType.QUERY);
            // MERGE is set on the whole composed tree before selectSingleMo narrows it to the
            // currentXpath node, so the selected node's children already carry the operation.
            getRequestDataFactory().setOperationRecursively(createdMo.getAllChildren(), OperationType.MERGE);
            createdMo = selectSingleMo(createdMo, currentXpath);
            // The MO that is queued is the one returned by removeAndaddEmptyAttributes, which
            // adjusts its attributes against queryColumns.
            queryMos.add(getRequestDataFactory().removeAndaddEmptyAttributes(createdMo, queryColumns));
        }
        return queryMos;
    }

    @Override
    protected void fillResult(FeatureForm featureForm, DeviceForm domainDeviceForm, FrameForm frameForm, TableId tableId,
        List<DataTblColumn> queryColumns, List<String> queryKeyArr,
        OperResult<DataTableModel, ErrorTypeInfo> operResult, List<LightMO> mos) {
        // Nothing is done for OPER_NOK, and the result then carries no return object from this
        // method.
        if (operResult.getResultType() != OperResultType.OPER_NOK) {
            // When the commit was not fully OK and errors exist, the MOs matched by those errors
            // are dropped. If every MO failed, the method returns with the result unchanged.
            List<LightMO> mosTmp = getRefreshMos(mos, operResult);
            if (mosTmp.isEmpty()) {
                return;
            }
            List<LightMO> refreshedMos = refreshFromNE(mosTmp, domainDeviceForm, featureForm);
            // refreshFromNE returns an empty list whenever the device read is not OPER_OK. A
            // partial commit then becomes NOK, and any other state becomes OPER_OK_QUERY_NODATA.
            if (CommonUtil.isEmpty(refreshedMos)) {
                if (operResult.getResultType() == OperResultType.OPER_POK) {
                    operResult.setResultType(OperResultType.OPER_NOK);
                } else {
                    operResult.setResultType(OperResultType.OPER_OK_QUERY_NODATA);
                }
                // The generic error is added only when no errors were already recorded, so per-MO
                // errors from a partial commit are kept without the generic one.
                if (CommonUtil.isEmpty(operResult.getErrors())) {
                    operResult.addError(1107525812);
                    this.getLogger()
                        .error("The NE data is NULL " + "Querying the record " + "after VMT commit edit-config messages ");
                }
                return;
            }
            PageInfo prePage = null;
            String nextIndexInCacheTable = null;

            // From here on, the list used is the one shiftRefreshedMos returns from the queried
            // MOs and the device's answer.
            refreshedMos = shiftRefreshedMos(mosTmp, refreshedMos);
            CustomMoUtil.vmtExtendMOs(domainDeviceForm, featureForm, refreshedMos);

            // The current page info is cloned before any cache writes, so the snapshot passed to
            // getTargetPageInfo does not share the table manager's object.
            if (this.getTableManager().isExisted(tableId) && this.getTableManager().getPageInfo(tableId) != null) {
                prePage = this.getTableManager().getPageInfo(tableId).clone();
            }

            PageInfo originPageInfo = null;
            List<MultiMOData> multiMODataRow = null;
            // 更新缓存表
            if (!refreshedMos.isEmpty()) {
                try {
                    // The order of writes is: dealFilter first writes the origin table with the
                    // filter flag off, then getNextIndex writes the main table and, when filtering
                    // is on, the filter temp table.
                    originPageInfo = this.dealFilter(featureForm, domainDeviceForm, frameForm, refreshedMos);
                    multiMODataRow = this.getMultiMOFromLightMO(refreshedMos);
                    ViewInfo viewInfo = this.getQueryService().getViewInfo(tableId);
                    nextIndexInCacheTable = this.getNextIndex(featureForm, tableId, multiMODataRow, viewInfo);
                } catch (QatOperException e) {
                    this.getLogger().error("Failed to update cache table by batchcreate operation ", e);
                    operResult.setResultType(OperResultType.OPER_NOK);
                    operResult.addError(1107525822);
                    return;
                }
            }

            // 获取刷新后缓存表中当前页的数据
            PageInfo pageInfo = getTargetPageInfo(tableId, prePage);
            // The value added may be null when no rows were written.
            operResult.addNextOperObj(nextIndexInCacheTable);
            DataTableModel dataTableModel =
                getDataTableModelFactory().createModel(domainDeviceForm, featureForm, null, queryColumns, null,
                    pageInfo);
            // This stays null unless column filtering is on, because only dealFilter sets it.
            dataTableModel.setColfilterOriginPageInfo(originPageInfo);
            operResult.setReturnObj(dataTableModel);
        }
    }

    /**
     * 获取下一条数据的索引
     *
     * @param featureForm featureForm
     * @param tableId tableId
     * @param multiMODataRow multiMODataRow
     * @param viewInfo viewInfo
     * @return 下一条数据的索引
     * @throws QatOperException QatOperException
     */
    private String getNextIndex(FeatureForm featureForm, TableId tableId,
            List<MultiMOData> multiMODataRow, ViewInfo viewInfo) throws QatOperException {

        String nextIndexInCacheTable;
        // There are two paths. With H2 indexes, only the index column values are inserted.
        // Otherwise the table is created if it is missing and full rows are inserted. With column
        // filtering on, the same insert is repeated after setting the filter flag on the caller's
        // tableId. The flag stays set, so the later getTargetPageInfo in fillResult sees it, and
        // the returned index comes from that second insert.
        if (this.getTableManager().isUseH2Indexs(tableId, viewInfo)) {
            Collection<?> rowIndexs = getRowIndexsFromMODatas(multiMODataRow, viewInfo);
            nextIndexInCacheTable = this.getTableManager().addRowIndex2H2DB(tableId, rowIndexs, viewInfo);
            if (featureForm.getColumnFilter()) {
                tableId.setFilterTempTable(true);
                nextIndexInCacheTable = this.getTableManager().addRowIndex2H2DB(tableId, rowIndexs, viewInfo);
            }
        } else {
            if (!this.getTableManager().isExisted(tableId)) {
                this.getTableManager().createDBTable(tableId);
            }
            nextIndexInCacheTable = this.getTableManager().addRow2H2DB(tableId, multiMODataRow);
            if (featureForm.getColumnFilter()) {
                tableId.setFilterTempTable(true);
                nextIndexInCacheTable = this.getTableManager().addRow2H2DB(tableId, multiMODataRow);
            }
        }
        return nextIndexInCacheTable;
    }

    /**
     * 获取最后插入的索引值
     *
     * @param multiMODatas  批量查询结果
     * @param viewInfo      视图信息
     * @return 最后插入的索引值
     */
    private Collection<?> getRowIndexsFromMODatas(List<MultiMOData> multiMODatas, ViewInfo viewInfo) {

        // Returns one single-entry map per index column and MO for which a value was found. For
        // example, 2 index columns and 3 distinct row maps give at most 6 maps, grouped by column.
        List<Map<?, ?>> indexsList = new ArrayList<Map<?, ?>>();
        if (CollectionUtils.isEmpty(multiMODatas)) {
            return indexsList;
        }
        // A HashSet removes equal row maps, so the order of MOs within each column group is not
        // fixed.
        Set<Map<String, LightMO>> moInfoList = new HashSet<Map<String, LightMO>>();
        for (MultiMOData data : multiMODatas) {
            moInfoList.add(data.getMoInfos());
        }
        List<ColumnInfo> indexColumnNamesList = viewInfo.getTempDBIndexList();
        Map<String, AttrInfo> attrMap = viewInfo.getColumnNameAttrMap();
        Map<String, String> enumMap = getEnumFieldFromViewInfo(viewInfo);
        if (!moInfoList.isEmpty()) {
            for (ColumnInfo columnInfo : indexColumnNamesList) {
                String columnName = columnInfo.getColumnName();
                // Every temp index column must have an entry in the column-name attribute map, or
                // this lookup fails with a NullPointerException.
                String xpath = attrMap.get(columnName).getXpath();
                putColMap(indexsList, moInfoList, enumMap, columnName, xpath);
            }
        }
        return indexsList;
    }

    /**
     * 最后插入的数据
     *
     * @param list      最后插入的数据集合
     * @param moInfoList      批量查询结果集
     * @param enumMap      枚举字段以及类路径封装
     * @param columnName      列名
     * @param xpath      XPATH
     */
    private void putColMap(List<Map<?, ?>> list, Set<Map<String, LightMO>> moInfoList, Map<String, String> enumMap, String columnName,
            String xpath) {
        // Visits every MO of every row for one column, so a row holding several MOs can contribute
        // several values for the same column.
        for (Map<String, LightMO> moInfos : moInfoList) {
            for (Map.Entry<String, LightMO> entry : moInfos.entrySet()) {
                addList(list, enumMap, columnName, xpath, entry);
            }
        }
    }

    /**
     * 插入最后插入的数据
     *
     * @param list      最后插入的数据集合
     * @param enumMap      枚举字段以及类路径封装
     * @param columnName      列名
     * @param xpath      XPATH
     * @param entry      最后插入的数据
     */
    private void addList(List<Map<?, ?>> list, Map<String, String> enumMap, String columnName, String xpath,
            Map.Entry<String, LightMO> entry) {
        // The value is read by xpath from the MO and, if it is absent there, from its parent. When
        // neither holds it, no map is added for this MO.
        String columnValue = entry.getValue().getAttributeValue(xpath);
        Map<String, String> columnValueMap = new HashMap<String, String>();
        if (columnValue == null) {
            if (entry.getValue().getParent() != null) {
                columnValue = entry.getValue().getParent().getAttributeValue(xpath);
                if (columnValue != null) {
                    // Enum values are stored as their numeric codes so that they match the values
                    // in the cache table.
                    columnValue = translatorEnum(enumMap, columnName, columnValue);
                    columnValueMap.put(columnName, columnValue);
                    list.add(columnValueMap);
                }
            }
        } else {
            columnValue = translatorEnum(enumMap, columnName, columnValue);
            columnValueMap.put(columnName, columnValue);
            list.add(columnValueMap);
        }
    }

    /**
     * 转换枚举字段
     *
     * @param enumMap      枚举字段以及类路径封装
     * @param columnName      列名
     * @param columnValue      列值
     */
    private String translatorEnum(Map<String, String> enumMap, String columnName, String columnValue) {
        // Only columns listed in enumMap are translated. The class is loaded through VmfMO's class
        // loader, and the inner class is looked up as the column name plus "_ENUM", for example
        // column "state" gives "state_ENUM".
        if (enumMap.containsKey(columnName)) {
            String className = enumMap.get(columnName);
            try {
                Class<?> clz = VmfMO.class.getClassLoader().loadClass(className);
                Class<?> innerClass = ConfigFrameUtil.getInnerClass(clz, columnName + "_ENUM");
                Integer enumObj = ConfigFrameUtil.defaultGetEnumValue(innerClass, columnValue);
                // If there is no mapping for the value, the original string is kept.
                return enumObj == null ? columnValue : enumObj.toString();
            } catch (ClassNotFoundException e) {
                // A missing class is only logged, and the untranslated value is returned.
                LOGGER.error("ClassNotFoundException : {}", className);
                return columnValue;
            }
        } else {
            return columnValue;
        }
    }

    /**
     * 获取枚举字段以及类路径
     *
     * @param viewInfo      视图信息
     */
    private Map<String, String> getEnumFieldFromViewInfo(ViewInfo viewInfo) {
        Map<String, String> result = new HashMap<String, String>();
        for (String field : viewInfo.getColumnNameAttrMap().keySet()) {
            // Only attributes whose isEnum is exactly the string "true" count. Each maps to the
            // class path it names.
            if ("true".equals(viewInfo.getColumnNameAttrMap().get(field).getIsEnum())) {
                result.put(field, viewInfo.getColumnNameAttrMap().get(field).getClassPath());
            }
        }
        return result;
    }

    /**
     * 通过LightMO获取MultiMOData
     *
     * @param mos      LightMO对象
     * @return MultiMOData对象
     */
    private List<MultiMOData> getMultiMOFromLightMO(List<LightMO> mos) {
        // Wraps each MO as its own row keyed by the XPath of its MO type, so a row always holds
        // exactly one MO here.
        if (CommonUtil.isEmpty(mos)) {
            return new ArrayList<MultiMOData>();
        }
        List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>(mos.size());
        for (LightMO mo : mos) {
            // The extension point is looked up again for every MO. When it is registered, it
            // reorders port names inside the MO in place before the MO is wrapped, which changes
            // the caller's objects.
            Object obj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
                IInterCreatedSortedExtPoint.class);
            //进行排序，和查询排一样，目前仅PTN的支持种类
            if (null != obj) {
                IInterCreatedSortedExtPoint sortedExtPoint = (IInterCreatedSortedExtPoint) obj;
                sortedExtPoint.sortPortNameForPtn(mo);
            }

            MultiMOData rowData = new MultiMOData();
            rowData.addMOInfo(mo.getMOType().getXPath(), mo);
            multiMODatas.add(rowData);
        }

        return multiMODatas;
    }

    @Override
    protected List<LightMO> refreshFromNE(List<LightMO> mos, DeviceForm domainDeviceForm, FeatureForm featureForm) {
        for (LightMO mo : mos) {
            // reduceMoForQuery changes the same MO objects in place. fillResult later passes these
            // objects to shiftRefreshedMos.
            reduceMoForQuery(mo);
        }

        // The session is taken from the current JSON-RPC context rather than from a parameter.
        String sessionID = JSONRPCContextHolder.getHttpSessionId();
        OperResult<List<LightMO>, String> operResult = this.getGetExecutor().batchCommitGet(sessionID, domainDeviceForm,
            featureForm, mos);
        // Any result other than OPER_OK, including a partial one, yields an empty list, and
        // fillResult treats that as no data.
        if (operResult.getResultType() == OperResultType.OPER_OK) {
            return operResult.getReturnObj();
        } else {
            return new ArrayList<LightMO>();
        }
    }

    @Override
    protected String updateCacheTable(TableId tableId, List<String> queryKeyArr, List<LightMO> refreshedMos)
        throws QatOperException {
        // An empty or null list returns "" without touching the table.
        if (CommonUtil.isEmpty(refreshedMos)) {
            return "";
        }

        // Removes the first MO from the caller's list. For example, with 3 MOs the first is added
        // through addRow and its index is returned, the other 2 go through addRows, and the
        // caller's list is left with 2.
        LightMO firstMO = refreshedMos.remove(0);
        String nextIndexInCacheTable = "";

        nextIndexInCacheTable = this.getTableManager().addRow(tableId, firstMO);
        this.getTableManager().addRows(tableId, refreshedMos);

        return nextIndexInCacheTable;
    }

    @Override
    protected void writeOperlogger(List<LightMO> mos, String xPath, String deviceIp, String vrId, LRVRType lrvrType,
        OperResultType resultType, List<? extends OperErrorInfo<?>> errors,
        SecondAuthResultInfo secondAuthResultInfo, long cmdCode, String funcnodeName, String tableId) {
        // The extension logger is selected by function node name and table id. When one is found,
        // it receives all arguments unchanged and the default split is skipped.
        ExtendedWriteOperLogger configOrigin = new ExtendedWriteOperLogger(funcnodeName, tableId);
        IWriteOperLoggerService writeOperLogger = (IWriteOperLoggerService) VmtExtendPointMgr.getInstance()
            .getMultiextendPoitService(configOrigin);
        if (writeOperLogger != null) {
            writeOperLogger
                .writeOperlogger(mos, xPath, deviceIp, vrId, lrvrType, resultType, errors, secondAuthResultInfo,
                    cmdCode, funcnodeName, tableId);
        } else {
            // For a partial success, each MO is classed by whether the errors name it. For
            // example, 5 MOs with 2 matched errors give 3 MOs logged as OK with no errors and 2
            // logged as NOK with the full error list. Both writes happen even when one list is
            // empty.
            if (OperResultType.OPER_POK == resultType) {
                List<LightMO> successfulMOs = new ArrayList<LightMO>();
                List<LightMO> failMOs = new ArrayList<LightMO>();
                for (LightMO mo : mos) {
                    if (ConfigFrameUtil.isErrorMo((List) errors, mo)) {
                        failMOs.add(mo);
                    } else {
                        successfulMOs.add(mo);
                    }
                }
                getOperLoggerWritter().writeOperlogger(successfulMOs, xPath, deviceIp, vrId, lrvrType,
                    OperResultType.OPER_OK, cmdCode,
                    null);
                getOperLoggerWritter().writeOperlogger(failMOs, xPath, deviceIp, vrId, lrvrType,
                    OperResultType.OPER_NOK, cmdCode, errors);
            } else {
                // Any other result type logs every MO under that single type with the given
                // errors.
                getOperLoggerWritter().writeOperlogger(mos, xPath, deviceIp, vrId, lrvrType, resultType, cmdCode,
                    errors);
            }
        }
    }

    /**
     * 根据guiType类型构造多个交互对象
     *
     * @param deviceForm   设备信息
     * @param featureForm  功能信息
     * @param schemaId     schemaId
     * @param contentLists 二级节点内容
     * @param nodeLabels   节点标签
     * @param guiType      CREATE\QUERY
     * @return 交互数据
     */
    private List<LightMO> constructMOs(DeviceForm deviceForm, FeatureForm featureForm, SchemaId schemaId,
        List<List<NodeContent>> contentLists, List<NodeLabel> nodeLabels, GUIType guiType, String xpath) {
        // The output can be shorter than contentLists, because rows whose selectSingleMo result is
        // null are skipped.
        List<LightMO> requestData = new ArrayList<LightMO>(contentLists.size());
        LightMO createdMo = null;
        // 构造一个数据表格内的多个操作界面批量交互数据
        for (List<NodeContent> nodes : contentLists) {
            createdMo = getRequestDataFactory()
                .composeMoWithDefault(deviceForm, featureForm, schemaId, nodes, nodeLabels, guiType);
            createdMo = selectSingleMo(createdMo, xpath);
            if (createdMo == null) {
                continue;
            }
            // Null children are removed before MERGE is set recursively, so the operation is
            // applied only to real child MOs.
            createdMo.removeNullChildMos();
            getRequestDataFactory().setOperationRecursively(createdMo.getAllChildren(), OperationType.MERGE);
            // Only create requests drop empty-string attributes; other GUI types keep them.
            if (GUIType.CREATE.equals(guiType)) {
                removeEmptyAttributes(createdMo.getAllChildren());
            }
            requestData.add(createdMo);
        }
        return requestData;
    }

    /**
     * 去除mo里面包含的空属性
     *
     * @param moList mo列表
     */
    private void removeEmptyAttributes(List<LightMO> moList) {
        // Walks the child tree depth first. Only attributes equal to "" are removed, not null
        // ones, and each removal is logged as a warning.
        for (LightMO childMo : moList) {
            Map<String, String> attributes = childMo.getAttributes();
            for (Map.Entry<String, String> attributesEntry : attributes.entrySet()) {
                if ("".equals(attributesEntry.getValue())) {
                    this.getLogger().warn("removeEmptyAttribute: " + attributesEntry.getKey());
                    childMo.removeAttriubteValue(attributesEntry.getKey());
                }
            }
            removeEmptyAttributes(childMo.getAllChildren());
        }
    }

    /**
     * 获取刷新后的MO.
     *
     * @param mos MO列表
     * @param operResult 批量提交Mo的结果
     * @return mos 刷新后的Mo列表
     */
    private List<LightMO> getRefreshMos(List<LightMO> mos, OperResult<DataTableModel, ErrorTypeInfo> operResult) {
        // The caller's list is returned as is when the commit was OK or when no errors were
        // reported. Otherwise a new list is built without the MOs matched by isSameErrorMo. For
        // example, 4 MOs with 1 matched error leave 3.
        if (OperResultType.OPER_OK != operResult.getResultType() && !CommonUtil.isEmpty(operResult.getErrors())) {
            List<LightMO> moOuts = new ArrayList<LightMO>();
            List<OperErrorInfo<ErrorTypeInfo>> errors = operResult.getErrors();
            boolean isFound = false;
            for (LightMO mo : mos) {
                isFound = ConfigFrameUtil.isSameErrorMo(errors, mo);
                if (!isFound) {
                    moOuts.add(mo);
                }
            }
            return moOuts;
        }
        return mos;
    }

    @Override
    protected long getCmdCode(String currentXpath) {
        // The feature name is derived from the xpath, and the command code is looked up for a
        // CREATE operation with a fixed numeric code as the last argument.
        String feauterName = ConfigFrameUtil.getFeauterNameFromXpath(currentXpath);
        long cmdCode = getFineAuthorityInfoMgr().getCmdCode(feauterName, currentXpath,
            FineAuthorityOperationType.CREATE,
            11544599L);
        return cmdCode;
    }

    /**
     *  列过滤
     */
    private PageInfo dealFilter(FeatureForm featureForm, DeviceForm domainDeviceForm,FrameForm frameForm,
        List<LightMO> refreshedMos) throws QatOperException {
        PageInfo originPageInfo = null;
        // Only runs with column filtering on. It writes the rows into the unfiltered origin table
        // and returns that table's page info.
        if (featureForm.getColumnFilter()) {
            TableId originTableId = this.getTableId(domainDeviceForm, featureForm, frameForm);
            // The flag is forced off so these rows go to the origin table and not to the filter
            // temp table.
            originTableId.setFilterTempTable(false);
            // The list is copied, but the MOs inside it are shared. This means
            // getMultiMOFromLightMO's sorting runs on the same MOs again when getNextIndex wraps
            // them.
            List<LightMO> copyMos = new ArrayList<LightMO>(refreshedMos);
            List<MultiMOData> multiMODataRow = this.getMultiMOFromLightMO(copyMos);
            this.getTableManager().addRow2H2DB(originTableId, multiMODataRow);
            originPageInfo = this.getTableManager().getPageInfo(originTableId);
        }
        return originPageInfo;
    }
}
