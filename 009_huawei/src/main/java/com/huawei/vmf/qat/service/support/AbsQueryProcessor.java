/*
 * Implements QueryProcessor for table queries on a device feature. Its main path, queryData with a
 * list of node rows, first checks the caller's right on the device and resolves the MOType for the
 * device, feature and frame. From that MOType it builds a TableId, a SchemaId and a
 * BoardQueryProp. It then settles the column list, generating columns from customization when none
 * are given, and derives history conditions from the filter nodes. Finally it hands table, schema,
 * filters and columns to startQuery and passes the resulting DataPage to createModel. The MOType
 * must be resolved before the TableId and columns, because both read it.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.DataTblGuiService;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.common.infomgr.FineAuthorityInfoMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.domain.ColFilterParam;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.PageQueryParam;
import com.huawei.vmf.qat.service.domain.SynchronizeResult;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.board.BoardQueryProp;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Subclasses share the collaborators through protected fields; the logger is created with
 * getClass(), so each subclass logs under its own class name.
 */
public class AbsQueryProcessor
    implements QueryProcessor
{

    /**
     * LOGGER
     */
    protected final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * FineAuthorityInfoMgr
     */
    protected FineAuthorityInfoMgr fineAuthorityInfoMgr;

    /**
     * Resolves the MOType from the device, feature and frame forms; queryData calls it before
     * building the table id and columns, because both depend on the result.
     */
    protected MOTypeInfoMgr moTypeInfoMgr;

    protected TableManager tableManager;

    /**
     * Supplies the ColumnProvider used when the caller passes no columns, either tab-based or
     * schema-based.
     */
    protected ColumnCustomizer columnCustomizer;

    /**
     * Turns an MOType and a ColumnProvider into the concrete column list.
     */
    protected DataTblGuiService guiService;

    /**
     * Builds the history condition list from the current filter nodes during queryData.
     */
    private HisCondService hisCondService;

    /**
     * Decides, per device type and device version, whether column generation uses custom tab info.
     */
    private CustomTabMgr customTabMgr;

    private RequestDataFactory requestDataFactory;

    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> queryData(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, List<List<NodeContent>> nodes, List<DataTblColumn> columns, String isGUIFilter)
    {
        // Calls toString on both forms, so deviceForm and featureForm must be non-null here. The
        // right check that follows parses devId with Integer.parseInt, so a non-numeric id throws
        // NumberFormatException before any query work. It also passes the header token from the
        // JSON-RPC context, the device IP and a fixed long constant.
        logger.info("start queryData.DeviceForm = {}; FeatureForm = {};isGUIFilter = {}", deviceForm.toString(),
            featureForm.toString(), isGUIFilter);
        // 权限认证
        fineAuthorityInfoMgr.checkRight(JSONRPCContextHolder.getHeaderToken(), Integer.parseInt(deviceForm.getDevId()),
            deviceForm.getDeviceIp(), 11544604L);
        // 根据模板类型生成MOType对象
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        // 生成表模型对象
        TableId tableId = getTableId(deviceForm, featureForm, frameForm, moType);
        // The schema id comes from the device and feature forms only, not from the MOType; it
        // later selects the schema-based column provider when the device has no custom tab info.
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
        // Board query properties depend only on the feature form and go straight to startQuery.
        BoardQueryProp boardQueryProp = ConfigFrameUtil.genBoardQueryProp(featureForm);
        // 界面过滤列
        List<List<NodeContent>> fiterNodes = nodes;
        // 深定制列过滤
        List<DataTblColumn> fiterColumns = getDataTblColumns(deviceForm, featureForm, columns, moType, schemaId);
        // Starts as null, so getHistoryConditionList receives no saved conditions, only the
        // current filter nodes and the MOType.
        List<HistoryConditions> savedHisConditions = null;
        List<HistoryConditions> newConditonList =
            hisCondService.getHistoryConditionList(deviceForm, featureForm, savedHisConditions, fiterNodes, moType);
        // Runs the query with the GUI filter nodes and the passed or generated columns; the
        // related-query and first-open-page flags are passed as null.
        DataPage dataPage = startQuery(tableId, schemaId, boardQueryProp, fiterNodes, fiterColumns, null, null);
        // The DataPage from startQuery is the row source for the table model, so the query must
        // run before this step.
        createModel(deviceForm, featureForm, newConditonList, columns, moType, dataPage);
        new OperResult<DataTableModel, ErrorTypeInfo>();
        return null;
    }

    @Override
    public List<NodeContent> queryData(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        List<Map<String, String>> queryObjKeyInfoList, List<String> queryXpathList)
    {
        return null;
    }

    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> queryData(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, String rowId, List<DataTblColumn> columns, String isGUIFilter, String test,
        Boolean isParentColumnFilter)
    {
        return null;
    }

    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> queryDataByCondition(DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, HistoryConditions filterConditon, List<DataTblColumn> columns)
    {

        return null;
    }

    @Override
    public OperResult<DataTableModel, ObjectUtils.Null> queryDataByFilter(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, List<DataTblColumn> columns, List<ColFilterParam> colParam, PageQueryParam pageQueryParam)
    {

        return null;
    }

    @Override
    public OperResult<DataTableModel, ObjectUtils.Null> queryDataByPage(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, List<DataTblColumn> columns, PageQueryParam pageQueryParam)
    {

        return null;
    }

    @Override
    public OperResult<PageInfo, ErrorTypeInfo> queryPageInfo(String queryId, FeatureForm featureForm)
    {

        return null;
    }

    @Override
    public OperResult<Void, Void> stopQuery(DeviceForm deviceForm)
    {

        return null;
    }

    @Override
    public OperResult<Void, Void> stopQuery(DeviceForm deviceForm, FeatureForm featureForm)
    {

        return null;
    }

    @Override
    public OperResult<List<SynchronizeResult>, ErrorTypeInfo> synchronizeData(DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameform, List<List<NodeContent>> nodesLst,
        List<String> cacheMoTableIndexes, List<DataTblColumn> columns)
    {

        return null;
    }

    private DataPage startQuery(TableId tableId, SchemaId schemaId, BoardQueryProp boardQueryProp,
        List<List<NodeContent>> nodes, List<DataTblColumn> columns, Boolean isRelatedQuery, Boolean isFirstOpenPage)
    {

        return null;
    }

    private DataTableModel createModel(DeviceForm deviceForm, FeatureForm featureForm,
        List<HistoryConditions> conditions, List<DataTblColumn> columns, MOType moType, DataPage dataPage)
    {

        return null;
    }

    /**
     * Builds the table identifier from the HTTP session id of the current JSON-RPC context, device
     * attributes, feature name, workspace flag, MOType xpath, keyref xpath, tab id, view type and
     * end-to-end view id; two positional arguments are null. devId goes through Integer.valueOf,
     * so it must be numeric. The source attribute xpaths and the instance layer are set after
     * construction.
     */
    private TableId getTableId(DeviceForm domainDeviceForm, FeatureForm featureForm, FrameForm frameForm,
        MOType moType)
    {
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm.getOfficeName(),
            domainDeviceForm.getDeviceIp(), Integer.valueOf(domainDeviceForm.getDevId()),
            domainDeviceForm.getVrId(), featureForm.getFeatureName(), frameForm.isWorkspace(),
            String.valueOf(domainDeviceForm.getType()), moType.getXPath(), null, null, featureForm.getKeyrefXpath(),
            featureForm.getTabId(), ViewType.valueOf(domainDeviceForm.getViewType()),
            domainDeviceForm.getE2eViewId());
        // 填充tableId.sourceAttrXpathList属性
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        // 填充tableId.instanceLayer属性
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        return tableId;
    }

    /**
     * Returns the caller's columns when any are given, otherwise columns generated for the MOType
     * from customization info.
     */
    private List<DataTblColumn> getDataTblColumns(DeviceForm deviceForm, FeatureForm featureForm,
        List<DataTblColumn> columns, MOType moType, SchemaId schemaId)
    {

        // The copy means the result is never the caller's list object. columns must be non-null,
        // because the ArrayList copy constructor throws NullPointerException on null; an empty
        // list triggers generation.
        List<DataTblColumn> columnsTemp = new ArrayList<DataTblColumn>(columns);
        // 未传入列信息时，根据定制信息生成列
        if (CollectionUtils.isEmpty(columnsTemp))
        {
            // The PerfLogger debug pairs bracket provider lookup and column generation, so their
            // timings show up separately in the logs.
            PerfLogger.debug("start getColumnProvider.");
            ColumnProvider columnProvider = null;
            // A device whose type and version have custom tab info gets a tab-based provider built
            // from the forms; any other device gets a provider from the schema id. Example: with
            // no tab info for the device's type and version, the SchemaId from genSchemaId decides
            // the columns.
            if (customTabMgr.hasCustomTabInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion()))
            {
                columnProvider = columnCustomizer.getTabColumnProvider(deviceForm, featureForm, false, false);
            }
            else
            {
                // 深定制列深度
                columnProvider = columnCustomizer.getColumnProvider(schemaId, false);
            }
            PerfLogger.debug("end getColumnProvider.");
            PerfLogger.debug("start genDataTblColums.");
            // Column generation needs the MOType, the chosen provider and both forms; its result
            // replaces the empty copy.
            columnsTemp = guiService.genDataTblColums(moType, columnProvider, featureForm, deviceForm);
            PerfLogger.debug("end genDataTblColums.");
        }
        return columnsTemp;
    }

}
