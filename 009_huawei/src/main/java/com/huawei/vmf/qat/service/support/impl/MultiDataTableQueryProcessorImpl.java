/*
 * Serves multi-table GUI queries for a device feature, where each primary row is paired with
 * related-feature rows. Each query entry point, directly or through queryData, checks rights and
 * resolves the MO type, domain device form, table id, schema id and columns. It then either pages
 * data out of the in-memory database and its views or queries the device and caches the result. On
 * a device query the first page is built and returned at once. Unless the cached result fits in
 * one page, a worker thread keeps saving the remaining rows and their related rows into the same
 * table. Later paging and column filtering read that table, rerunning queryData when it is missing
 * or flagged for refresh.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.uflight.threadpool.ThreadPool;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.thread.CommonThread;
import com.huawei.vmf.common.util.TaskContext;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.CustomTabConditionUtil;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.keyrefext.KeyRefExtInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondition;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.extendpoint.ifm.IInterfaceSortedExtPoint;
import com.huawei.vmf.qat.extendpoint.persistence.IPersistenceDBCache;
import com.huawei.vmf.qat.persistence.vmtdb.MoDataContext;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.domain.ColFilterParam;
import com.huawei.vmf.qat.service.domain.CustomTabConditions;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.PageQueryParam;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.board.BoardQueryProp;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.modify.MultiDataTableModel;
import com.huawei.vmf.qat.service.externalservice.IVmtQueryDataProcessorExt;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameConstants;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * Overrides the inherited query entry points so a tab's primary rows and their related-feature
 * rows (MultiMOData) come back in one MultiDataTableModel; the services, managers, factories,
 * logger and SIZE_QUERY_LIMIT it uses come from QueryProcessorImpl.
 */
public class MultiDataTableQueryProcessorImpl extends QueryProcessorImpl {
    /**
     * FlexE-400GE_xpathValue
     */
    private static final String FLEXE_400GE_XPATHVALUE = "FlexE-400GE_xpathValue";
    /**
     * FlexE-200GE_xpathValue
     */
    private static final String FLEXE_200GE_XPATHVALUE = "FlexE-200GE_xpathValue";

    /**
     * FlexE-50GE_xpathValue
     */
    private static final String FLEXE_50GE_XPATHVALUE = "FlexE-50GE_xpathValue";
    
    
    /**
     * FlexE_50_100GE_xpathValue
     */
    private static final String FLEXE_50_100GE_XPATHVALUE = "FlexE-50_100GE_xpathValue";
    
    /**
     * FlexE_100GE_xpathValue
     */
    private static final String FLEXE_100GE_XPATHVALUE = "FlexE-100GE_xpathValue";

    /**
     * FlexE-tabId
     */
    private static final String FLEXE_TABID = "FlexE-tabId";

    /** 
     * 判断是否是三级及以上的子表,如果是返回true
     * 
     * @param tabId tabId
     * @return 是否是三级及以上的子表
     */
    public boolean isFromThirdTab(String tabId) {
        // A null or empty tab id is treated as a top-level tab and only logged.
        if (StringUtils.isEmpty(tabId)) {
            logger.info("isFromThirdTab(),tabId is null or empty");
            return false;
        }
        // A comma-separated id marks a nested tab: "a,b" splits into two parts and returns true,
        // "a" gives one part and returns false, and "a," also gives one because split drops
        // trailing empty strings.
        String[] tabIds = tabId.split(",");
        if (tabIds.length > 1) {
            return true;
        }
        return false;
    }
    
    /**
     * 查询Data，多表情况下需要查询多张表。
     * 
     * @param deviceForm 设备基本信息
     * @param featureForm 当前功能特性Form
     * @param frameForm 当前功能特性的界面类型Form
     * @param fiterNodes 筛选条件
     * @param dataTblColumns 动态TABLE列对象
     * @param isGUIFilter 是否是筛选
     * @return DataTableModel
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> queryData(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<List<NodeContent>> fiterNodes, List<DataTblColumn> dataTblColumns,
            String isGUIFilter) {
        // Runs first because it does the rights check, sets the first-open and primary-device
        // holders, stops earlier queries and, when the device must be asked, passes fiterNodes
        // through the tab filter processing.
        boolean isQueryFromDB = isQueryFromDB(deviceForm, featureForm, fiterNodes);
        
        // moType may be null; getTableId then leaves the table xpath null.
        MOType moType = getMoTypeInfoMgr().getMOType(deviceForm, featureForm, frameForm);
        
        // The domain device form, not the raw one, feeds the table id, schema id and column
        // provider, while the rights check and logging use the raw deviceForm.
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        
        // 获取所有的GUI过滤条件,包括请求中的条件和保存的条件.
        List<HistoryConditions> allHisConditions = getAllHisConditions(deviceForm, featureForm, frameForm, 
            isGUIFilter, moType, fiterNodes);
        
        // Keys the cached table that the query service and table manager create, fill and page for
        // this session, device and tab.
        TableId tableId = getTableId(deviceForm, featureForm, frameForm, domainDeviceForm, moType);
        
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);

        // History columns are derived from the merged conditions, which can be null when nothing
        // was ever stored for this tab's history key.
        List<DataTblColumn> hisConditionColumns = getGuiService().genHisConditionDataTblColums(moType, allHisConditions);
        
        // Columns supplied by the client are reused; only a null list makes getColumns build them
        // from the column provider.
        List<DataTblColumn> columns = getColumns(deviceForm, featureForm, dataTblColumns, domainDeviceForm, moType,
                schemaId);

        BoardQueryProp boardQueryProp = ConfigFrameUtil.genBoardQueryProp(featureForm);
        
        // columnsTemp is a cloned, extended copy used for the query itself, while columns stays
        // the display set passed to the model factory.
        List<DataTblColumn> columnsTemp = customColumnsbyAppendColumn(deviceForm, featureForm, columns);
        // A non-null ViewInfo marks the table as backed by a database view; without one the view
        // path is skipped even when isQueryFromDB is true.
        ViewInfo viewInfo = getQueryService().getViewInfo(tableId);
        
        OperResult<DataTableModel, ErrorTypeInfo> operResult = new OperResult<DataTableModel, ErrorTypeInfo>();
        Collection<?> viewResultCol = null;
        // View path: indexes are read from the database view, related rows are built for one page,
        // and the result is returned without contacting the device.
        if (isQueryFromDB && null != viewInfo) {
            //创建临时表名并持久化到内存数据库中.
            String strQueryId = getQueryService().createDBTable(tableId);
            try {
                // A QatOperException here ends the request with an error result; it does not fall
                // back to the device query.
                viewResultCol = getQueryService().queryAllIndex(tableId, schemaId, boardQueryProp,
                    fiterNodes, columnsTemp, SessionDataHolder.isFirstOpenPage(), viewInfo);
            } catch (QatOperException e) {
                return getErrorInfoOperResult(featureForm, schemaId, operResult, e);
            }
            // A null or empty index result leaves viewResultCol empty, which routes the request to
            // the device query below.
            if (!CollectionUtils.isEmpty(viewResultCol)) {
                // An empty page with the standard records-per-page size is handed to the view
                // query together with the index results.
                DataPage viewDataPage = new DataPage(new ArrayList<MOData>(), new PageInfo(
                    ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE));
                List<MultiMOData> multiMODatas = queryMultiMOData(domainDeviceForm, featureForm, frameForm, tableId, 
                    viewDataPage, schemaId, null, columns, getAppendColumnInfos(domainDeviceForm, featureForm),
                        viewInfo,viewResultCol);

                if (null == multiMODatas) {
                    // The view data could not be built, so the device query below is used instead.
                    viewResultCol = null;
                } else {
                    // 封装返回数据 
                    MultiDataTableModel multiDataTableModel =  queryPageInfoDataByView(deviceForm, featureForm, frameForm, 
                        columns, tableId, viewDataPage, allHisConditions, columnsTemp, hisConditionColumns, -1, multiMODatas);
                    // The page info carries the id of the temporary table created above.
                    multiDataTableModel.getPageInfo().setQueryId(strQueryId);
                    // Sets the row count from the view indexes and persists the related rows and
                    // model for later paging.
                    saveH2ForViewIndex(tableId, viewInfo, viewResultCol, multiMODatas, multiDataTableModel);
                    operResult.setReturnObj(multiDataTableModel);
                }
            }
        }
        
        // Device path, taken when the DB is not to be used, no view exists, the view returned no
        // indexes, or the view rows could not be built; operResult is replaced here, so anything
        // set earlier is discarded.
        if (!isQueryFromDB || null == viewInfo || CollectionUtils.isEmpty(viewResultCol)) {
            //真实请求网元查询数据
            operResult = getNEQueryResult(deviceForm, featureForm, frameForm, fiterNodes, columns, isGUIFilter,
                allHisConditions, tableId, schemaId, hisConditionColumns, boardQueryProp, columnsTemp);
            logger.info("end queryData or queryDataByCondition ");
        }
        // Runs on both paths to copy the request's primary-DB-cache flag into the table's page
        // info and then clear it.
        updatePageInfo(tableId);
        return operResult;
    }

    /**
     * 查询Data，多表情况下需要查询多张表。
     * 
     * @param deviceForm 设备基本信息
     * @param featureForm 当前功能特性Form
     * @param frameForm 当前功能特性的界面类型Form
     * @param rowId 行号
     * @param dataTblColumns 动态TABLE列对象
     * @param isGUIFilter 是否是筛选
     * @param test 是否是TEST接口
     * @return DataTableModel
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> queryData(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, String rowId, List<DataTblColumn> dataTblColumns, String isGUIFilter, String test,
            Boolean isParentColumnFilter) {
        // Row-driven variant: it never tries the database or a view and always queries the device,
        // with filters built from the given row.
        logger.info("start queryData test. DeviceForm = {}; FeatureForm = {};rowId={}",
                new Object[] {deviceForm.toString(), featureForm.toString(), rowId});

        // The same fixed command code is checked by every query path in this class, and the check
        // runs before any holder or session state is changed.
        long cmdCode = 11544604L;
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()), (int)cmdCode, true);

        // Stores the row id in the session holder for code later in this request that reads the
        // current row.
        SessionDataHolder.setCurrentQueryRowId(rowId);
        SessionDataHolder.setIsFirstOpenPage(Boolean.toString(featureForm.getIsFirstOpenPage()));

        OperResult<DataTableModel, ErrorTypeInfo> operResult = new OperResult<DataTableModel, ErrorTypeInfo>();
        // Unlike isQueryFromDB, this stop call also passes the feature xpath and does not look at
        // whether the tab is nested.
        if (!isFromChildDataTable()) {
            getTableManager().stopQuery(JSONRPCContextHolder.getHttpSessionId(), deviceForm.getDeviceIp(),
                    featureForm.getXpath());
        }
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());

        // The GUI type is set on the form before the MO type, filters and columns are resolved
        // from it.
        featureForm.setGuiType(getGuiType());
        
        MOType moType = getMoTypeInfoMgr().getMOType(deviceForm, featureForm, frameForm);
        
        
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        
       
        List<List<NodeContent>> filterNodes = constructFilterConditions(rowId, isParentColumnFilter, domainDeviceForm,
                featureForm, frameForm);
        // No filter for the row means nothing to query: an OperResult with no return object is
        // sent back.
        if (CommonUtil.isEmpty(filterNodes)) {
            return operResult;
        }
        
        
        // 获取所有的GUI过滤条件,包括请求中的条件和保存的条件.
        List<HistoryConditions> allHisConditions = getAllHisConditions(deviceForm, featureForm, frameForm, 
            isGUIFilter, moType, filterNodes);
        
        TableId tableId = getTableId(deviceForm, featureForm, frameForm, domainDeviceForm, moType);
        
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);

        List<DataTblColumn> hisConditionColumns = getGuiService().genHisConditionDataTblColums(moType, allHisConditions);

        
        List<DataTblColumn> columns = getColumns(deviceForm, featureForm, dataTblColumns, domainDeviceForm, moType,
                schemaId);

        BoardQueryProp boardQueryProp = ConfigFrameUtil.genBoardQueryProp(featureForm);
        
        List<DataTblColumn> columnsTemp = customColumnsbyAppendColumn(deviceForm, featureForm, columns);

        // Same device query as the main queryData, so the first page is returned now and a worker
        // thread loads the rest.
        operResult = getNEQueryResult(deviceForm, featureForm, frameForm, filterNodes, columns, isGUIFilter,
                allHisConditions, tableId, schemaId, hisConditionColumns, boardQueryProp, columnsTemp);
        logger.info("end queryData test");
        return operResult;
    }

    /**
     * 保存查询结果
     * @param tableId tableid
     * @param viewInfo ViewInfo
     * @param viewResultCol 临时表查询结果
     * @param multiMODatas 二次查询结果
     * @param multiDataTableModel 多表对象
     */
    private void saveH2ForViewIndex(
        TableId tableId, 
        ViewInfo viewInfo,
        Collection<?> viewResultCol,
        List<MultiMOData> multiMODatas,
        MultiDataTableModel multiDataTableModel) {
        // The row count comes from the view index result, so a view returning 1200 index entries
        // reports 1200 rows.
        multiDataTableModel.getPageInfo().setRowCount(viewResultCol.size());
        getQueryService().saveH2DBForViewIndex(tableId, multiMODatas, multiDataTableModel, viewResultCol, viewInfo);
    }

    /**
     * 获取错误响应
     * @param featureForm FeatureForm
     * @param schemaId SchemaId
     * @param operResult OperResult
     * @param e QatOperException
     * @return OperResult
     */
    private OperResult<DataTableModel, ErrorTypeInfo> getErrorInfoOperResult(
        FeatureForm featureForm, SchemaId schemaId,
        OperResult<DataTableModel, ErrorTypeInfo> operResult,QatOperException e) {
        // Builds an error result tagged with the schema's device type and version and the feature
        // name and xpath, keeping the exception's code, message and parameters.
        logger.error("Query view error. errorcode={}, {}", e.getErrorCode(), e);
        ErrorTypeInfo typeInfo = new ErrorTypeInfo(
            schemaId.getDeviceType(), schemaId.getDeviceVersion(), 
            featureForm.getFeatureName(), featureForm.getXpath(), null);
        
        operResult.setResultType(OperResultType.OPER_NOK);
        OperErrorInfo<ErrorTypeInfo> errorInfo = new OperErrorInfo<ErrorTypeInfo>(typeInfo, e.getErrorCode(), 
            e.getInitMessage());
        errorInfo.setErrParas(e.getErrorParas());
        operResult.addError(errorInfo);
        return operResult;
    }
    
    /**
     * 判断是否后台请求网元
     * 
     * @param deviceForm deviceForm
     * @param featureForm featureForm
     * @param fiterNodes fiterNodes
     * @return 是否从数据库中查询数据
     */
    private boolean isQueryFromDB(DeviceForm deviceForm, FeatureForm featureForm,
        List<List<NodeContent>> fiterNodes) {
        // Besides choosing the data source, this method does the request set-up for queryData:
        // rights check, first-open flag, primary device, GUI type and stopping earlier queries.
        logger.info("start queryData.DeviceForm = {}; FeatureForm = {}"
            ,deviceForm.toString(),featureForm.toString());

        long cmdCode = 11544604L;
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()), (int)cmdCode, true);

        SessionDataHolder.setIsFirstOpenPage(Boolean.toString(featureForm.getIsFirstOpenPage()));

        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());

        featureForm.setGuiType(getGuiType());

        // Earlier queries for this session and device are stopped only for a top-level, non-child
        // table; child tables and comma-nested tabs leave the running query alone.
        if (!isFromChildDataTable() && !isFromThirdTab(featureForm.getTabId())) {
            getTableManager().stopQuery(JSONRPCContextHolder.getHttpSessionId(), deviceForm.getDeviceIp());
        }

        // 存储FuncnodeName和tabId到线程中供后面初始化数据使用
        Object cacheDBObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IPersistenceDBCache.class);
        // The function node and tab id are stored only when a persistence cache extension is
        // registered; the NE worker thread repeats this before each fetch.
        if (cacheDBObj != null) {
            TaskContext.setFuncNode(featureForm.getFuncnodeName());
            TaskContext.setTabID(featureForm.getTabId());
        }
        
        // The table manager decides from device, feature xpath and the first-open flag whether
        // database data can serve this request.
        boolean isQueryFromDB = getTableManager().isQueryFromDB(deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()), featureForm.getXpath(),
                SessionDataHolder.isFirstOpenPage());

        // Filters are rewritten with the tab's custom filter conditions only when the device will
        // be queried; the DB path uses fiterNodes as given.
        if (!isQueryFromDB) {
            TabFilterCondInfo filterCondInfo = getCustomTabMgr().getTabFilterConditionInfo(
                    deviceForm.getDeviceType(), 
                    deviceForm.getDeviceVersion(),
                    featureForm.getFuncnodeName(), 
                    featureForm.getTabId());
            processNodeContentProperties(fiterNodes, filterCondInfo);
            processNodeContents(fiterNodes);
        }
        return isQueryFromDB;
    }

    /**
     * 真实请求网元查询数据,便于TabTest调用
     * 
     * @param deviceForm deviceForm
     * @param featureForm featureForm
     * @param frameForm frameForm
     * @param fiterNodes fiterNodes
     * @param columns columns
     * @param isGUIFilter isGUIFilter
     * @param allHisConditions allHisConditions
     * @param tableId tableId
     * @param schemaId schemaId
     * @param hisConditionColumns hisConditionColumns
     * @param boardQueryProp boardQueryProp
     * @param columnsTemp columnsTemp
     * @return 封装的结果
     */
    private OperResult<DataTableModel, ErrorTypeInfo> getNEQueryResult(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<List<NodeContent>> fiterNodes, List<DataTblColumn> columns, String isGUIFilter,
            List<HistoryConditions> allHisConditions, TableId tableId, SchemaId schemaId,
            List<DataTblColumn> hisConditionColumns, BoardQueryProp boardQueryProp,
            List<DataTblColumn> columnsTemp) {
        // Starts the device query, returns the first page immediately and hands the remaining rows
        // to a background thread that fills the cache table.
        DataPage dataPage = null;

        OperResult<DataTableModel, ErrorTypeInfo> operResult = new OperResult<DataTableModel, ErrorTypeInfo>();
        try {
            logger.info("start getQueryService().startQuery");
            PerfLogger.debug("start startQuery.");
            // The returned page can hold more rows than one page; the extra rows are split off
            // below and handled by a worker thread.
            dataPage = getQueryService().startQuery(tableId, schemaId, boardQueryProp, fiterNodes, 
                columnsTemp, false, SessionDataHolder.isFirstOpenPage());
            logger.info("end getQueryService().startQuery");
            
            // Customisation runs on the whole page returned by the device, before it is split.
            customMOsFromDataPage(deviceForm, featureForm, frameForm, dataPage);
            PerfLogger.debug("end startQuery.");
            
        } catch (QatOperException e) {
            // On failure no cache table is created and no worker thread is started; the error
            // carries the schema's device type and version with the feature name and xpath.
            logger.error("Query Data error. errorcode=" + e.getErrorCode(), e);
            ErrorTypeInfo typeInfo = new ErrorTypeInfo(
                schemaId.getDeviceType(), schemaId.getDeviceVersion(), 
                featureForm.getFeatureName(), featureForm.getXpath(), null);
            
            operResult.setResultType(OperResultType.OPER_NOK);
            OperErrorInfo<ErrorTypeInfo> errorInfo = new OperErrorInfo<ErrorTypeInfo>(typeInfo, e.getErrorCode(), 
                e.getInitMessage());
            errorInfo.setErrParas(e.getErrorParas());
            operResult.addError(errorInfo);
            return operResult;
        }
        
        List<MOData> primaryDatas = dataPage.getMoList();
        // The first page holds the smaller of page size and rows returned: with page size 50 and
        // 120 rows it takes 50, with 30 rows it takes all 30.
        int iPageSize = dataPage.getPageInfo().getPageSize();
        int iAllCount = primaryDatas.size();
        if (iAllCount < iPageSize) {
            iPageSize = iAllCount;
        }

        List<MOData> firstPageDatas = new ArrayList<MOData>(iPageSize);
        for (int i = 0; i < iPageSize; i ++) {
            firstPageDatas.add(primaryDatas.get(i));
        }

        //创建临时表名并持久化到内存数据库中.
        String strQueryId = getQueryService().createDBTable(tableId);

        DataPage firstDataPage = new DataPage(firstPageDatas, dataPage.getPageInfo());
        
        // Saves the first page with row count -1; related rows for these MOs are queried
        // synchronously, so the first response already includes them.
        MultiDataTableModel multiDataTableModel = queryPageInfoData(deviceForm, featureForm, frameForm, columns, tableId, 
            firstDataPage, allHisConditions, columnsTemp, hisConditionColumns, firstPageDatas, 
             SessionDataHolder.isFirstOpenPage(), null, -1);
        multiDataTableModel.getPageInfo().setQueryId(strQueryId);
        // The reported row count is only the first page, e.g. 50 of 120.
        multiDataTableModel.getPageInfo().setRowCount(iPageSize);
        operResult.setReturnObj(multiDataTableModel);

        // Three cases: DB-cached data larger than one page goes to the DB worker, DB-cached data
        // that fits one page gets its final save at once, and device data always goes to the NE
        // worker, which also fetches further batches from the device.
        if (dataPage.isUseDBCache()) {
            if (iAllCount > dataPage.getPageInfo().getPageSize()) {
                DBRelatedFeatureDataThread oRelatedFeatureThread = new DBRelatedFeatureDataThread(
                        JSONRPCContextHolder.getHttpSessionId(), deviceForm, featureForm, frameForm, columns, tableId,
                        dataPage, allHisConditions, columnsTemp, hisConditionColumns,
                        SessionDataHolder.isFirstOpenPage());
                ThreadPool.getInstance().execute(oRelatedFeatureThread);
            } else {
                getQueryService().saveH2DB(tableId, null, null, true, -1);
            }
        } else {
            NERelatedFeatureDataThread oRelatedFeatureThread = new NERelatedFeatureDataThread(
                    JSONRPCContextHolder.getHttpSessionId(), deviceForm, featureForm, frameForm, columns, tableId,
                    dataPage, allHisConditions, columnsTemp, hisConditionColumns, SessionDataHolder.isFirstOpenPage());
            ThreadPool.getInstance().execute(oRelatedFeatureThread);
        }

        // Filters and the GUI-filter flag are stored with the table so setCustomTabFilter can
        // rerun the same query later.
        getQueryService().setFiterNodes(tableId, fiterNodes, isGUIFilter);
        return operResult;
    }
    private TableId getTableId(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            DeviceForm domainDeviceForm, MOType moType) {
        // Uses the MO type xpath, or null when moType is null; getTableIdFromData builds the same
        // id but takes the xpath from the feature form.
        TableId tableId =  new TableId(
                JSONRPCContextHolder.getHttpSessionId(), 
                domainDeviceForm.getOfficeName(), 
                domainDeviceForm.getDeviceIp(), 
                Integer.valueOf(domainDeviceForm.getDevId()), 
                domainDeviceForm.getVrId(),
                featureForm.getFeatureName(),
                frameForm.isWorkspace(),
                String.valueOf(domainDeviceForm.getType()),
                null != moType ? moType.getXPath() : null
                , null,
                null, 
                featureForm.getKeyrefXpath(),
                featureForm.getTabId(),
                ViewType.valueOf(deviceForm.getViewType()),
                deviceForm.getE2eViewId());
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        return tableId;
    }

    private List<DataTblColumn> getColumns(DeviceForm deviceForm, FeatureForm featureForm, List<DataTblColumn> columns,
            DeviceForm domainDeviceForm, MOType moType, SchemaId schemaId) {
        // Columns are generated only when the caller passes null; a supplied list, even an empty
        // one, is used as is.
        if (null == columns) {
            PerfLogger.debug("start getColumnProvider.");
            ColumnProvider columnProvider = columnCustomizer.getCurrencyColumnProvider(schemaId, false,
                    domainDeviceForm,featureForm, false);
            PerfLogger.debug("start getColumnProvider.");
            PerfLogger.debug("start genDataTblColums.");
            columns = getGuiService().genDataTblColums(moType, columnProvider, featureForm, deviceForm);
            PerfLogger.debug("end genDataTblColums.");
        }
        // Custom tab filter conditions are attached to the columns in either case, but only when a
        // custom tab manager exists.
        if (null != getCustomTabMgr()) {            
            CustomTabConditionUtil.setColumnCustomTabFilterConds(deviceForm,
                featureForm, getCustomTabMgr(), columns);
        }
        return columns;
    }
    
    private List<HistoryConditions> getAllHisConditions(
        DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        String isGUIFilter, MOType moType, List<List<NodeContent>> filterNodes) {
        // Conditions live in the HTTP session under a key of tab id, xpath and workspace flag,
        // e.g. tab "t1", xpath "/a/b" and workspace true give "historycondition_flag_t1/a/btrue",
        // with "_keyref" appended for keyref features.
        HttpSession session = JSONRPCContextHolder.getHttpSession();
        List<HistoryConditions> newConditonList = null;
        // 获取历史过滤条件,第一次进入或GUIFilter是false的情况下为null.
        String hisConditionKey = "historycondition_flag_"
            + featureForm.getTabId()
            + featureForm.getXpath()
            + frameForm.isWorkspace();
        if (!CommonUtil.isEmpty(featureForm.getRefFeatureName())) {
            hisConditionKey = hisConditionKey + "_keyref";
        }
        // Only a GUI filter request recomputes and stores the list; any other value returns what
        // was stored earlier, or null if nothing was.
        if ("true".equals(isGUIFilter)) {
            List<HistoryConditions> savedHisConditions = (null != session) ? 
                (List<HistoryConditions>) session.getAttribute(hisConditionKey) : null;
           
            // 历史过滤条件,首先清空历史条件列表,然后，如果当前有GUI条件，合并到历史条件列表
            newConditonList = getHisCondService().getHistoryConditionList(
               deviceForm, featureForm, savedHisConditions, filterNodes, moType);
            //过滤后保存历史条件
            synchronized (session) {
                // The write is made under the session lock so concurrent requests in one session
                // do not interleave their writes.
                session.setAttribute(hisConditionKey, newConditonList);
            }
        }
        return (List<HistoryConditions>) session.getAttribute(hisConditionKey);
    }
    
    /**
     * 按条件查询Data，多表情况下需要查询多张表。
     * 
     * @param deviceForm 设备基本信息
     * @param featureForm 当前功能特性Form
     * @param frameForm 当前功能特性的界面类型Form
     * @param filterConditon 过滤条件
     * @param columns 动态TABLE列对象
     * @return DataTableModel
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> queryDataByCondition(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, HistoryConditions filterConditon,
            List<DataTblColumn> columns) {
        // Turns one condition object into filter nodes, merges custom tab conditions where needed,
        // and calls queryData as a GUI filter so the filters are stored as the new history.
        logger.info("start queryDataByCondition DeviceForm = {}; FeatureForm = {}",
                deviceForm.toString(), featureForm.toString());
        featureForm.setGuiType(getGuiType());
        
        // When the tab condition contains one of the configured values, the tab id is replaced by
        // the configured one before the MO type is resolved.
        if (isFlexECondition(featureForm.getCondition())) {
            featureForm.setTabId(SystemConfiguration.getProperty(FLEXE_TABID));
        }
        MOType moType = getMoTypeInfoMgr().getMOType(deviceForm, featureForm, frameForm);

        String keyrefXpath = featureForm.getKeyrefXpath();
        KeyRefExtInfo keyRefExtInfo = featureForm.getKeyrefExtInfo();
        String actionXpath = featureForm.getActionXpath();
        // Combining is needed for a keyref whose source and target type xpaths are equal.
        boolean isNeedCombineConds = keyrefXpath != null && keyRefExtInfo != null
                && keyRefExtInfo.getSrcTypeXPath().equals(keyRefExtInfo.getTargetTypeXPath());
        boolean isE2EView = deviceForm.getViewType().equals(ViewType.e2e.getDescription());

        // 合并自定义Tab条件
        HistoryConditions hisCond = filterConditon;

        // Tab conditions are merged into the given condition for actions without a keyref, for
        // keyrefs with equal source and target types, and for every E2E view.
        if ((null != actionXpath && (StringUtils.isEmpty(keyrefXpath) || isNeedCombineConds)) || isE2EView) {
            CustomTabConditions tabConditions = CustomTabConditionUtil.getCustomTabConditions(deviceForm, featureForm,
                    getCustomTabMgr());
            hisCond = CustomTabConditionUtil.meger2HisCondtions(tabConditions, hisCond);
        }

        // If there is still no condition, the tab conditions alone become the filter; with no tab
        // conditions hisCond stays null.
        if (null == hisCond && null != getCustomTabMgr()) {
            CustomTabConditions tabConditions = CustomTabConditionUtil.getCustomTabConditions(deviceForm, featureForm,
                    getCustomTabMgr());
            if (null != tabConditions) {
                hisCond = new HistoryConditions(tabConditions.getConditions());
            }
        }

        // 原始传进来的条件
        List<List<NodeContent>> fiterNodes = getHisCondService().convertConditionToNode(hisCond, featureForm, moType);

        // The literal "true" makes getAllHisConditions store these filters as the new history.
        return queryData(deviceForm, featureForm, frameForm, fiterNodes, columns, "true");
    }
    
    /**
     * 获取属性关联的条件中是否有FlexE
     * @param featureFormCondition TabId关联的条件
     * @return 是否关联FlexE
     */
    private boolean isFlexECondition(String featureFormCondition) {
        // Up to five configured values are collected, skipping unset or empty ones, and the
        // condition matches if it contains any of them as a substring.
        String flexEXpath400GE = SystemConfiguration.getProperty(FLEXE_400GE_XPATHVALUE);
        String flexEXpath200GE = SystemConfiguration.getProperty(FLEXE_200GE_XPATHVALUE);
        String flexEXpath50GE = SystemConfiguration
                .getProperty(FLEXE_50GE_XPATHVALUE);
        String flexEXpath50or100GE = SystemConfiguration
                .getProperty(FLEXE_50_100GE_XPATHVALUE);
        String flexEXpath100GE = SystemConfiguration
                .getProperty(FLEXE_100GE_XPATHVALUE);        
        List<String> flexEConditions = new ArrayList<String>();
        if (!StringUtils.isEmpty(flexEXpath400GE)) {
            flexEConditions.add(flexEXpath400GE);
        }
        if (!StringUtils.isEmpty(flexEXpath200GE)) {
            flexEConditions.add(flexEXpath200GE);
        }
        if (!StringUtils.isEmpty(flexEXpath50GE)) {
            flexEConditions.add(flexEXpath50GE);
        }
        if (!StringUtils.isEmpty(flexEXpath50or100GE)) {
            flexEConditions.add(flexEXpath50or100GE);
        }        
        if (!StringUtils.isEmpty(flexEXpath100GE)) {
            flexEConditions.add(flexEXpath100GE);
        }        

        for (String flexECondition : flexEConditions) {
            // A null condition matches nothing, so the method then returns false.
            if (null != featureFormCondition && featureFormCondition.contains(flexECondition)) {
                return true;
            }
        }       
        return false;
    }

    /**
     * 按列条件查询Data，多表情况下需要查询多张表。
     * 
     * @param deviceForm 设备基本信息
     * @param featureForm 当前功能特性Form
     * @param frameForm 当前功能特性的界面类型Form
     * @param columns 动态TABLE列对象
     * @param colParam 过滤条件
     * @return DataTableModel
     */
    @Override
    public OperResult<DataTableModel, ObjectUtils.Null> queryDataByFilter(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<DataTblColumn> columns, List<ColFilterParam> colParam, 
            PageQueryParam pageQueryParam) {
        // Reads page 0 of the cached table with the column filters applied; it does not rerun the
        // device query.
        logger.info("query start queryDataByFilter.DeviceForm = {}; FeatureForm = {}",
                deviceForm.toString(), featureForm.toString());

        preQueryDataByPage(deviceForm, featureForm);
        
        DeviceForm domainDeviceForm = ConfigFrameUtil
                .getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        
        // The id here takes its xpath from the feature form rather than the MO type.
        TableId tableId = getTableIdFromData(deviceForm, featureForm, frameForm, domainDeviceForm);
        
        if (null != getCustomTabMgr()) {
            CustomTabConditionUtil.setColumnCustomTabFilterConds(deviceForm,
                featureForm, getCustomTabMgr(), columns);
        }
    
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        ViewInfo viewInfo = getQueryService().getViewInfo(tableId);
        // If the view check fails, the error is logged and the plain index filter is used.
        boolean isQueryFromView = isQueryFromView(tableId, viewInfo);
        
        //第一页
        int pageIndex = 0;
        // Passed empty to the query service and then to the model factory, so the related rows
        // come back through this list.
        List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>();
        OperResult<DataTableModel, ObjectUtils.Null> operResult = new OperResult<DataTableModel, ObjectUtils.Null>();
        DataPage dataPage;
        try {
            logger.info("start getQueryService().queryPageByColFilter");
            //在此处如果是子级、三级TAB页，判断过滤列是否在columns中，不在需要加上_Display后缀
            //获取合并conditions。
            getDisPlayXPth(columns, colParam);
            // The view variant also needs the schema, forms, columns and append-column infos to
            // build related rows from the view.
            if (isQueryFromView) {
                dataPage = getQueryService().queryPageByColFilter(tableId, pageIndex, colParam, pageQueryParam,
                        multiMODatas, schemaId, deviceForm, featureForm, frameForm, columns,
                        getAppendColumnInfos(domainDeviceForm, featureForm), viewInfo, null);
            } else {
                dataPage = getQueryService().queryPageByColFilter(tableId, pageIndex, colParam, pageQueryParam,
                        multiMODatas);
            }

            logger.info("end getQueryService().queryPageByColFilter");
            // MOs are customised only when the page has a list.
            if (null != dataPage.getMoList()) {
                customMOsFromDataPage(deviceForm, featureForm, frameForm, dataPage);
            }
        } catch (QatOperException e) {
            logger.error("Query Data error. errorcode={}", e.getErrorCode(), e);
            // Errors use the domain device form's type and version; the caller gets OPER_NOK with
            // the exception's code and parameters.
            setOperResult(featureForm, operResult, domainDeviceForm, e);
            return operResult;
        }
        
        // 封装返回数据
        List<DataTblColumn> columnsTemp = getGuiService().customColumnsBySubTab(deviceForm, featureForm,columns);
        // The model is built from the filtered page and the related rows, with no history
        // conditions.
        MultiDataTableModel multiDataTableModel = dataTableModelFactory.createMultiModel(
                deviceForm,
                featureForm,
                null,
                columns,
                dataPage,
                multiMODatas,
                columnsTemp);
        operResult.setReturnObj(multiDataTableModel);
        updatePageInfo(tableId);
        logger.info("query queryDataByFilter end...");
        return operResult;
    }
    

    /**
     * Copies the request's primary-DB-cache flag onto the cached table's page info when both
     * exist, and in every case resets the holder to null so the value does not carry over.
     */
    private void updatePageInfo(TableId tableId) {
        if (getTableManager().isExisted(tableId)) {
            // 放到PageInfo中最后作为客户端查询的参考
            PageInfo pageInfo = getTableManager().getPageInfo(tableId);
            if (pageInfo != null) {
                pageInfo.setPrimaryUseDBCache(SessionDataHolder.isPrimaryUseDBCache());
            }
        }
        SessionDataHolder.setIsPrimaryUseDBCache(null);
    }
    private boolean isQueryFromView(TableId tableId, ViewInfo viewInfo) {
        boolean isQueryFromView = false;
        // Any QatOperException counts as no view, so callers fall back to index paging.
        try {
         // 判断是否是走视图查询
            isQueryFromView = getTableManager().isUseH2Indexs(tableId, viewInfo);
        } catch (QatOperException e) {
            logger.error("QatOperException[isUseH2Indexs failed!]:[MultiDataTableQueryProcessorImpl.java]", e);
        }
        return isQueryFromView;
    }
    
    /**
     * Same fields as getTableId, except that the xpath comes from the feature form and no MO type
     * is needed.
     */
    private TableId getTableIdFromData(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm,
            DeviceForm domainDeviceForm) {
        TableId tableId = new TableId(
            JSONRPCContextHolder.getHttpSessionId(), 
            domainDeviceForm.getOfficeName(), 
            domainDeviceForm.getDeviceIp(), 
            Integer.valueOf(domainDeviceForm.getDevId()), 
            domainDeviceForm.getVrId(),
            featureForm.getFeatureName(),
            frameForm.isWorkspace(),
            String.valueOf(domainDeviceForm.getType()),
            featureForm.getXpath(),
            null, 
            null, 
            featureForm.getKeyrefXpath(),
            featureForm.getTabId(),
            ViewType.valueOf(deviceForm.getViewType()),
            deviceForm.getE2eViewId());
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        return tableId;
    }
    
    private void setOperResult(FeatureForm featureForm,  
            OperResult<DataTableModel, ObjectUtils.Null> operResult, DeviceForm domainDeviceForm,
            QatOperException e) {
        ErrorTypeInfo typeInfo = new ErrorTypeInfo(
            domainDeviceForm.getDeviceType(), domainDeviceForm.getDeviceVersion(), 
            featureForm.getFeatureName(), featureForm.getXpath(), null);
        
        operResult.setResultType(OperResultType.OPER_NOK);
        // The error type parameter is ObjectUtils.Null here, so the error info is built untyped
        // and added with a raw cast.
        OperErrorInfo<?> errorInfo = new OperErrorInfo<Object>(typeInfo, e.getErrorCode(), e.getInitMessage());
        errorInfo.setErrParas(e.getErrorParas());
        operResult.addError((OperErrorInfo) errorInfo);
    }
    
    /**
     * 按分页条件查询Data，多表情况下需要查询多张表。
     * 
     * @param deviceForm 设备基本信息
     * @param featureForm 当前功能特性Form
     * @param frameForm 当前功能特性的界面类型Form
     * @param columns 动态TABLE列对象
     * @return DataTableModel
     */
    @Override
    public OperResult<DataTableModel, ObjectUtils.Null> queryDataByPage(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, List<DataTblColumn> columns, 
            PageQueryParam pageQueryParam) {
        // Serves a later page, optionally sorted, from the cached table; if the table is missing
        // or needs refreshing, setCustomTabFilter reruns queryData first.
        logger.info("query queryDataByPage start.DeviceForm = {}; FeatureForm = {}; PageQueryParam = {}", 
            new Object[]{deviceForm.toString(), featureForm.toString(), pageQueryParam.toString()});
        preQueryDataByPage(deviceForm, featureForm);
        OperResult<DataTableModel, ObjectUtils.Null> operResult = 
            new OperResult<DataTableModel, ObjectUtils.Null>();
        
        List<DataTblColumn> colunsTmp = getGuiService().customColumnsBySubTab(
                deviceForm, featureForm, columns);
        // A null column set ends the request with a fixed error code and no data.
        if (colunsTmp == null) {
            logger.error("colunsTmp is null");
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107525677);
            return operResult;
        }

        MOType moType = getMoTypeInfoMgr().getMOType(deviceForm, featureForm, frameForm);

        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        
        TableId tableId = getTableId(deviceForm, featureForm, frameForm, domainDeviceForm, moType);
        // The feature form's column filter is put on the id before any lookup, so every call below
        // uses it.
        tableId.setFilterTempTable(featureForm.getColumnFilter());
        // May rerun the full queryData, which rebuilds the cached table before it is paged.
        setCustomTabFilter(deviceForm, featureForm, frameForm, columns, tableId);
        
        List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>();
        SchemaId  schemaId  = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        ViewInfo viewInfo = getQueryService().getViewInfo(tableId);
        boolean isQueryFromView = isQueryFromView(tableId, viewInfo);
        DataPage dataPage;
        // View-backed tables are paged through GetDataPageFromView; others go through getDataPage
        // with the customised columns.
        if (isQueryFromView) {
            try {
                GetDataPageFromView refObj = 
                    new GetDataPageFromView(deviceForm, featureForm, frameForm, columns, pageQueryParam, 
                        domainDeviceForm, tableId, multiMODatas, schemaId, viewInfo);
                dataPage = refObj.invoke();
            } catch (QatOperException ex) {
                return getErrorOperResult(operResult, ex);
            }
        } else {
            try {
                dataPage = getDataPage(pageQueryParam, colunsTmp, tableId, multiMODatas);

                if (null != dataPage.getMoList()) {
                    customMOsFromDataPage(deviceForm, featureForm, frameForm, dataPage);
                }
            } catch (QatOperException ex) {
                return getErrorOperResult(operResult, ex);
            }
        }

        // The primary-DB-cache flag is set while the model is built and cleared right after.
        SessionDataHolder.setIsPrimaryUseDBCache(Boolean.toString(dataPage.getPageInfo().isPrimaryUseDBCache()));
        
        // The model gets an empty MO list with the real page info, so its rows come from
        // multiMODatas.
        DataPage tmpDataPage = new DataPage(new ArrayList<MOData>(), dataPage.getPageInfo());
        //重载动态TABLE返回封装
        DataTableModel multiDataTableModel = dataTableModelFactory.createMultiModel(deviceForm, featureForm, null,
                columns, tmpDataPage, multiMODatas, colunsTmp);
        logger.info("query queryDataByPage end...");
        SessionDataHolder.setIsPrimaryUseDBCache(null);
        operResult.setReturnObj(multiDataTableModel);
        return operResult;
    }
    
    private DataPage getDataPage(PageQueryParam pageQueryParam, List<DataTblColumn> colunsTmp, TableId tableId,
            List<MultiMOData> multiMODatas) throws QatOperException {
        DataPage dataPage;
        // Sorted pages use the sort attribute path and type; unsorted pages pass the xpaths of the
        // customised columns in column order.
        if (pageQueryParam.isSorted()) {
            dataPage = getQueryService().getSortedPageByIndex(tableId, pageQueryParam.getPageIndex(), 
                pageQueryParam.getAttrPath(), pageQueryParam.getSortType(), multiMODatas);
        } else {
            List<String> colXpaths = new ArrayList<String>(colunsTmp.size());
            for (DataTblColumn dtc : colunsTmp) {
                colXpaths.add(dtc.getXpath());
            }
            dataPage = getQueryService().getNewPageByIndex(tableId, 
                pageQueryParam.getPageIndex(), colXpaths, multiMODatas);
        }
        return dataPage;
    }
    
    private void setCustomTabFilter(DeviceForm deviceForm, FeatureForm featureForm, 
            FrameForm frameForm, List<DataTblColumn> columns, TableId tableId) {
        if (null != getCustomTabMgr()) {
            CustomTabConditionUtil.setColumnCustomTabFilterConds(deviceForm, featureForm, 
                getCustomTabMgr(), columns);
        }

        // The full query reruns with the stored filters and GUI-filter flag when the table is
        // missing or the service flags it for refresh; its result is discarded and only the
        // rebuilt table is used.
        if ((!getTableManager().isExisted(tableId)) 
            || getQueryService().isNeedQueryData(tableId)) {
            this.queryData(deviceForm, featureForm, frameForm, 
                getQueryService().getFiterNodes(tableId), columns, 
                getQueryService().isGUIFilter(tableId));
        }
    }
    
    private OperResult<DataTableModel, ObjectUtils.Null> getErrorOperResult(
        OperResult<DataTableModel, ObjectUtils.Null> operResult, QatOperException ex) {
        // Exception details are only logged; the result carries the same fixed error code used for
        // a null column set.
        logger.error("QatOperException[QueryService.startQuery failed!]:"
            + "[QueryDataImpl.java][queryNodeInfo]", ex);
        operResult.setResultType(OperResultType.OPER_NOK);
        operResult.addError(1107525677);
        return operResult;
    }
    
    private void preQueryDataByPage(DeviceForm deviceForm, FeatureForm featureForm) {
        // Shared set-up for paging and filtering: rights check, first-open flag and GUI type,
        // without stopping earlier queries.
        long cmdCode = 11544604L;
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()), (int)cmdCode, true);

        SessionDataHolder.setIsFirstOpenPage(Boolean.toString(featureForm.getIsFirstOpenPage()));

        featureForm.setGuiType(getGuiType());
    }
    
    protected List<TabAppendColumnInfo> getAppendColumnInfos(DeviceForm deviceForm, FeatureForm featureForm) {
        // Looked up by the given form's device type and version together with the feature's
        // function node and tab id.
        List<TabAppendColumnInfo> tabAppendColumnInfos = getCustomTabMgr().getAppendColumnInfos(
            deviceForm.getDeviceType(), deviceForm.getDeviceVersion(), 
            featureForm.getFuncnodeName(), featureForm.getTabId());
        return tabAppendColumnInfos;
    }

    private List<DataTblColumn> customColumnsbyAppendColumn(DeviceForm deviceForm, FeatureForm featureForm,
            List<DataTblColumn> columns) {
        // Each column is cloned, so appending and sub-tab customisation never change the caller's
        // list.
        List<DataTblColumn> tmpColumns =  new ArrayList<DataTblColumn>(columns.size());
        for (DataTblColumn column : columns) {
            tmpColumns.add(column.clone());
        }
        List<TabAppendColumnInfo> tabAppendColumns = getAppendColumnInfos(deviceForm, featureForm);
        // With no append infos the clones go straight to sub-tab customisation.
        if (CommonUtil.isEmpty(tabAppendColumns)) {
            return getGuiService().customColumnsBySubTab(deviceForm, featureForm, tmpColumns);
        }
        for (TabAppendColumnInfo tabAppendColumn : tabAppendColumns) {
            TabFilterCondInfo tabFilter = tabAppendColumn.getFilterCondition();
            List<List<TabFilterCondition>> conditions = tabFilter.getConditions();
            // Each OR group adds one bare column for its first condition's source attribute:
            // groups [c1, c2], [] and [c3] add columns for c1 and c3, and the empty group is
            // skipped.
            for (List<TabFilterCondition> condition : conditions) {
                // 每一或条件是个单项条件。
                if (CommonUtil.isEmpty(condition)) {
                    continue;
                }
                TabFilterCondition attrCondition = condition.get(0);
                DataTblColumn column = new DataTblColumn();
                column.setXpath(attrCondition.getSrcAttrXpath());
                tmpColumns.add(column);
            }
        }
        return getGuiService().customColumnsBySubTab(deviceForm, featureForm, tmpColumns);
    }
    private List<MultiMOData> queryRelatedFeatureDatas(DeviceForm deviceForm,
            FeatureForm featureForm,
            FrameForm frameForm,
            List<DataTblColumn> columns,
            DataPage dataPage,
            Boolean isFirstOpenPage,
            String sessionId) {
        // A null or empty page gives an empty list without calling the query service.
        List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>();
        if (null == dataPage || CommonUtil.isEmpty(dataPage.getMoList())) {
            return multiMODatas;
        }       
        List<MOData> primaryDatas = dataPage.getMoList();

        // Append-column infos come from the GUI service here, not from getAppendColumnInfos.
        multiMODatas = getQueryService().queryRelatedFeatureDatas(deviceForm, featureForm, frameForm, columns,
                primaryDatas, getGuiService().getAppendColumnInfos(deviceForm, featureForm), isFirstOpenPage, sessionId);
        return multiMODatas;
    }
    
    /**
     * 多表时，未构建列，子级三级Tab页过滤列xpath需要加_Display
     * @param columns columns
     * @param colFilterParam colFilterParam
     */
    private void getDisPlayXPth(List<DataTblColumn> columns, List<ColFilterParam> colFilterParam) {
        // Filter params on columns that cannot be table-filtered get the suffix, e.g. a
        // non-filterable column "/x/y" turns param "/x/y" into "/x/y_Display"; params change in
        // place, and each such column renames at most one param.
        for (DataTblColumn column : columns) {
            if (column.isCanTableFilter()) {
                continue;
            }
            for (ColFilterParam filterColumn :colFilterParam) {
                if (column.getXpath().equals(filterColumn.getXpath())) {
                    filterColumn.setXpath(filterColumn.getXpath() + "_Display");
                    break;
                }
            }
        }
    }

    // 封装返回数据
    private MultiDataTableModel queryPageInfoData(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            List<DataTblColumn> columns, TableId tableId, DataPage dataPage, List<HistoryConditions> allHisConditions,
            List<DataTblColumn> columnsTemp, List<DataTblColumn> hisConditionColumns, List<MOData> pageDatas,
            boolean isFirstOpenPage, String sessionId, int rowCount) {
        // Queries related rows for the page, builds the model and saves both into the cache table
        // as a non-final save with the given row count.
        logger.info("start queryPageInfoData");
        List<MultiMOData> multiMODatas = queryRelatedFeatureDatas(deviceForm, featureForm, frameForm, columns,
                dataPage, isFirstOpenPage, sessionId);
        logger.info("end queryPageInfoData");
        MultiDataTableModel multiDataTableModel = dataTableModelFactory.createMultiModel(deviceForm, featureForm,
                allHisConditions, columns, dataPage, multiMODatas, columnsTemp);
        multiDataTableModel.setHistoryConditionColumnList(hisConditionColumns);
        // Every call saves, so the first page and each background batch all land in the same table
        // id.
        getQueryService().saveH2DB(tableId, multiMODatas, multiDataTableModel, false, rowCount);
        return multiDataTableModel;
    }
    
    // 封装返回数据
    private List<MultiMOData> queryMultiMOData(
        DeviceForm deviceForm, FeatureForm featureForm, 
        FrameForm frameForm, TableId tableId, DataPage dataPage,
        SchemaId schemaId, String sessionId,
        List<DataTblColumn> columns, 
        List<TabAppendColumnInfo> tabAppendColumnInfos,
        ViewInfo viewInfo,
        Collection<?> viewResultCol) {
        // The session id is null when called from queryData; the page and view results go to the
        // query service unchanged.
        List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>();
        logger.info("start queryPageInfoDataByView");
        try {
            multiMODatas = getQueryService().queryDBMosByView(tableId, schemaId, deviceForm, featureForm, frameForm, 
                columns, tabAppendColumnInfos, viewInfo, sessionId, dataPage, viewResultCol);
        } catch (VMFException e) {
            // A view failure is logged and null is returned, so the caller can tell a failure
            // from a view with no data.
            logger.error("queryMultiMOData error :" + e);
            multiMODatas = null;
        }
        logger.info("end queryPageInfoDataByView");
        return multiMODatas;
    }
    
    // 封装返回数据
    private MultiDataTableModel queryPageInfoDataByView(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            List<DataTblColumn> columns, TableId tableId, DataPage dataPage, List<HistoryConditions> allHisConditions,
            List<DataTblColumn> columnsTemp, List<DataTblColumn> hisConditionColumns,int rowCount, List<MultiMOData> multiMODatas) {
        // Unlike queryPageInfoData it neither queries related rows nor saves; the caller supplies
        // multiMODatas and saves them with the view indexes.
        MultiDataTableModel multiDataTableModel = dataTableModelFactory.createMultiModel(deviceForm, featureForm,
                allHisConditions, columns, dataPage, multiMODatas, columnsTemp);
        multiDataTableModel.setHistoryConditionColumnList(hisConditionColumns);
        return multiDataTableModel;
    }
    
    /**
     * Background worker for DB-cached results larger than one page: it saves the rows after the
     * first page in batches with their related rows, then makes the final save; the session id is
     * read on the request thread and passed in.
     */
    private class DBRelatedFeatureDataThread extends CommonThread {
        
        private String sessionId;
        private DeviceForm deviceForm;
        private FeatureForm featureForm;
        private FrameForm frameForm;
        private List<DataTblColumn> columns;
        private TableId tableId;
        private DataPage dataPage;
        private List<HistoryConditions> allHisConditions;
        private List<DataTblColumn> columnsTemp;
        private List<DataTblColumn> hisConditionColumns;
        private boolean isFirstOpenPage;
        
         
        public DBRelatedFeatureDataThread(String sessionId, DeviceForm deviceForm,
                     FeatureForm featureForm,
                     FrameForm frameForm,
                     List<DataTblColumn> columns,
                     TableId tableId,
                     DataPage dataPage,
                     List<HistoryConditions> allHisConditions,
                     List<DataTblColumn> columnsTemp,
                     List<DataTblColumn> hisConditionColumns,
                     boolean isFirstOpenPage) {
            this.sessionId = sessionId;
            this.deviceForm = deviceForm;
            this.featureForm = featureForm;
            this.frameForm = frameForm;
            this.columns = columns;
            this.tableId = tableId;
            this.dataPage = dataPage;
            this.allHisConditions = allHisConditions;
            this.columnsTemp = columnsTemp;
            this.hisConditionColumns = hisConditionColumns;
            this.isFirstOpenPage = isFirstOpenPage;
        }

        /**
         * Returns null in every case; results reach the client only through the cache table.
         */
        @Override
        protected Object excute() {

            // Starts at index pageSize because the request thread already saved the first page.
            List<MOData> primaryDatas = dataPage.getMoList();
            int iPageSize = dataPage.getPageInfo().getPageSize();
            int iAllCount = primaryDatas.size();
            List<MOData> pageDatas = new ArrayList<MOData>();

            int count = 0;
            for (int i = iPageSize; i < iAllCount; i ++) {
                // Stops taking rows once the table no longer exists; rows already collected still
                // reach the leftover save, but the final save is skipped.
                if (getTableManager().isExisted(tableId)) {
                    pageDatas.add(primaryDatas.get(i));
                }
                else {
                    break;
                }
                
                // 每累计500条数据保存一次
                if (0 != count && 0 == count % 500) {
                    // The check runs after each add, before count is incremented, so the first
                    // batch holds 501 rows and later ones 500; e.g. 1300 remaining rows are saved
                    // as 501, 500 and a leftover 299.
                    DataPage firstDataPage = new DataPage(pageDatas, dataPage.getPageInfo());
                    
                    queryPageInfoData(deviceForm, featureForm, frameForm, 
                        columns, tableId, firstDataPage, allHisConditions, columnsTemp, 
                        hisConditionColumns, pageDatas, isFirstOpenPage, sessionId, -1);
                    pageDatas = new ArrayList<MOData>();
                }
                count ++;
            }
            
            // Saves the rows that did not fill a whole batch.
            if (pageDatas.size() > 0) {
                DataPage firstDataPage = new DataPage(pageDatas, dataPage.getPageInfo());
                queryPageInfoData(deviceForm, featureForm, frameForm, 
                    columns, tableId, firstDataPage, allHisConditions, columnsTemp, 
                    hisConditionColumns, pageDatas, isFirstOpenPage, sessionId, -1);
            }
            // The final save runs only if the table still exists.
            if (!getTableManager().isExisted(tableId)) {
                return null;
            }
            // 把数据存储到数据库中
            getQueryService().saveH2DB(tableId, null, null, true, -1);
            return null;
        }
        
    }
    /**
     * Background worker for device results: it saves rows beyond the first page, then keeps
     * fetching MO batches from the device until none are left, the table disappears or the size
     * limit is passed, and ends with a final save carrying the total count.
     */
    private class NERelatedFeatureDataThread extends CommonThread {
        
        private String sessionId;
        private DeviceForm deviceForm;
        private FeatureForm featureForm;
        private FrameForm frameForm;
        private List<DataTblColumn> columns;
        private TableId tableId;
        private DataPage dataPage;
        private List<HistoryConditions> allHisConditions;
        private List<DataTblColumn> columnsTemp;
        private List<DataTblColumn> hisConditionColumns;
        private boolean isFirstOpenPage;
        
         
        public NERelatedFeatureDataThread(String sessionId, DeviceForm deviceForm,
                    FeatureForm featureForm,
                    FrameForm frameForm,
                    List<DataTblColumn> columns,
                    TableId tableId,
                    DataPage dataPage,
                    List<HistoryConditions> allHisConditions,
                    List<DataTblColumn> columnsTemp,
                    List<DataTblColumn> hisConditionColumns,
                    boolean isFirstOpenPage) {
            this.sessionId = sessionId;
            this.deviceForm = deviceForm;
            this.featureForm = featureForm;
            this.frameForm = frameForm;
            this.columns = columns;
            this.tableId = tableId;
            this.dataPage = dataPage;
            this.allHisConditions = allHisConditions;
            this.columnsTemp = columnsTemp;
            this.hisConditionColumns = hisConditionColumns;
            this.isFirstOpenPage = isFirstOpenPage;
        }

        @Override
        protected Object excute() {
            List<LightMO> pageMoList = null;
            List<MOData> primaryDatas = dataPage.getMoList();
            int iPageSize = dataPage.getPageInfo().getPageSize();
            int iAllCount = primaryDatas.size();
            // Rows beyond the first page that startQuery already returned are customised and saved
            // first, with the total so far as row count.
            if (iAllCount > iPageSize) {
                List<MOData> pageDatas = new ArrayList<MOData>(iPageSize);
                for (int i = iPageSize; i < iAllCount; i ++) {
                    pageDatas.add(primaryDatas.get(i));
                }
                DataPage oDataPage = new DataPage(pageDatas, dataPage.getPageInfo());
                
                customMOsFromDataPage(deviceForm, featureForm,
                        frameForm, oDataPage);
                queryPageInfoData(deviceForm, featureForm, frameForm, 
                    columns, tableId, oDataPage, allHisConditions, columnsTemp, 
                    hisConditionColumns, pageDatas, isFirstOpenPage, sessionId, iAllCount);
            }

            // Each fetch repeats on this worker thread the task-context set-up that isQueryFromDB
            // does on the request thread.
            do {
                // 存储FuncnodeName和tabId到线程中供后面初始化数据使用
                Object cacheDBObj = FrameExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IPersistenceDBCache.class);
                if (null != cacheDBObj) 
                {
                    TaskContext.setFuncNode(featureForm.getFuncnodeName());
                    TaskContext.setTabID(featureForm.getTabId());
                }
                pageMoList = getQueryService().getNextMoList(sessionId, tableId, isFirstOpenPage);
                // A null or empty batch means the device has no more data.
                if (null == pageMoList || pageMoList.isEmpty()) {
                    break;
                }
                
                // Raw LightMOs pass through the general preprocessing extension, then an
                // xpath-specific one found by the extension's simple name plus the table xpath,
                // then optional port-name sorting, all before they are wrapped as MOData.
                MoDataContext moDataContext = new MoDataContext(Integer.parseInt(deviceForm.getDevId()),
                    0, featureForm.getFeatureName(), featureForm.getXpath());
                IVmtQueryDataProcessorExt vmtQueryDataProcessorExt = (IVmtQueryDataProcessorExt) 
                        VmtExtendPointMgr.getInstance().getExtendPoitService(IVmtQueryDataProcessorExt.class);
                if (null != vmtQueryDataProcessorExt)
                {
                    vmtQueryDataProcessorExt.preProcessData(null, pageMoList, moDataContext);
                }
                IVmtQueryDataProcessorExt vmtQueryDataCustom = (IVmtQueryDataProcessorExt) VmtExtendPointMgr.getInstance()
                        .getMultiextendPoitService(IVmtQueryDataProcessorExt.class.getSimpleName() + tableId.getXpath());
                if (null != vmtQueryDataCustom){
                    vmtQueryDataCustom.preProcessData(null, pageMoList, moDataContext);
                }
                
                Object obj = FrameExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IInterfaceSortedExtPoint.class);
                if (null != obj) {
                    IInterfaceSortedExtPoint sortExtPoint = (IInterfaceSortedExtPoint)obj;
                    sortExtPoint.sortPortNameForPtn(pageMoList);
                }
               
                
                List<MOData> pageDatas = new ArrayList<MOData>(pageMoList.size());
                // Once the running count is already past SIZE_QUERY_LIMIT, the fetched batch is
                // dropped and fetching stops.
                if (iAllCount > SIZE_QUERY_LIMIT) {
                    break;
                }
                for (LightMO oLightMO : pageMoList) {
                    // Each MO gets the next cache row index: with 120 rows counted, a batch of 30
                    // gets indexes "120" to "149" and leaves the count at 150; the inner break
                    // keeps at most one row past the limit.
                    iAllCount ++;
                    int cacheMOTableIndex = iAllCount - 1;
                    MOData oMOData = new MOData(oLightMO, String.valueOf(cacheMOTableIndex));
                    pageDatas.add(oMOData);
                    if (iAllCount > SIZE_QUERY_LIMIT) {
                        break;
                    }
                }
                
                logger.info("the current page count = {}", iAllCount);
                
                DataPage oDataPage = new DataPage(pageDatas, dataPage.getPageInfo());
                
                customMOsFromDataPage(deviceForm, featureForm,
                        frameForm, oDataPage);
                // Each batch is saved with the running total as row count.
                queryPageInfoData(deviceForm, featureForm, frameForm, 
                        columns, tableId, oDataPage, allHisConditions, columnsTemp, 
                        hisConditionColumns, pageDatas, isFirstOpenPage, sessionId, iAllCount);
            } while (getTableManager().isExisted(tableId) && !pageMoList.isEmpty());
            if (!getTableManager().isExisted(tableId)) {
                return null;
            }
            // 把数据存储到数据库中
            getQueryService().saveH2DB(tableId, null, null, true, iAllCount);
            return null;
        }
        
    }
    
    /**
     * Holds the arguments of one view-backed page request so invoke can choose the sorted or
     * unsorted view query.
     */
    private class GetDataPageFromView {
        private DeviceForm deviceForm;
        private FeatureForm featureForm;
        private FrameForm frameForm;
        private List<DataTblColumn> columns;
        private PageQueryParam pageQueryParam;
        private DeviceForm domainDeviceForm;
        private TableId tableId;
        private List<MultiMOData> multiMODatas;
        private SchemaId schemaId;
        private ViewInfo viewInfo;

        GetDataPageFromView(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
                List<DataTblColumn> columns, PageQueryParam pageQueryParam, DeviceForm domainDeviceForm,
                TableId tableId, List<MultiMOData> multiMODatas, SchemaId schemaId, ViewInfo viewInfo) {
            this.deviceForm = deviceForm;
            this.featureForm = featureForm;
            this.frameForm = frameForm;
            this.columns = columns;
            this.pageQueryParam = pageQueryParam;
            this.domainDeviceForm = domainDeviceForm;
            this.tableId = tableId;
            this.multiMODatas = multiMODatas;
            this.schemaId = schemaId;
            this.viewInfo = viewInfo;
        }

        public DataPage invoke() throws QatOperException {
            DataPage dataPage;
            // Both view queries get the append-column infos for the domain device form and a null
            // session id; sorted requests also pass the sort attribute path and type.
            if (pageQueryParam.isSorted()) {
                dataPage = getQueryService().getNewSortedPageData(tableId, 
                        schemaId, deviceForm, 
                        featureForm, frameForm, 
                        columns, getAppendColumnInfos(domainDeviceForm, featureForm), viewInfo, null,
                        pageQueryParam.getPageIndex(), pageQueryParam.getAttrPath(), 
                        pageQueryParam.getSortType(), multiMODatas);
            } else {
                dataPage = getQueryService().getNewPageData(tableId, 
                        schemaId, deviceForm, 
                        featureForm, frameForm, 
                        columns, getAppendColumnInfos(domainDeviceForm, featureForm), viewInfo, null,
                        pageQueryParam.getPageIndex(), multiMODatas);
            }
            // MOs are customised only when the view returned a list.
            if (dataPage.getMoList() != null) {
                customMOsFromDataPage(deviceForm, featureForm, frameForm, dataPage); 
            }
            return dataPage;
        }
    }
}
