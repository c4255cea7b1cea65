/*
 * Builds table views that join a feature's managed objects with data from related features,
 * filling the first page during the request and the remaining rows in a background task.
 * getNEQueryResult starts the query, cuts out the first page, and has queryPageInfoData look up
 * related-feature rows, build a MultiDataTableModel and store it through saveH2DB. It then hands
 * the rest to DBRelatedFeatureDataThread when the page came from the DB cache, or to
 * NERelatedFeatureDataThread otherwise. Both tasks reuse queryPageInfoData batch by batch, stop
 * early once the table manager no longer knows the TableId, and end with a saveH2DB call that
 * carries no data and the true flag. The history condition list is the state kept per session, in
 * the HTTP session under a key built from tab id, xpath and workspace flag.
 */
package com.huawei.vmf.qat.service.business.view.impl;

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
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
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
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.service.business.view.DataTableViewFactory;
import com.huawei.vmf.qat.service.domain.ColFilterParam;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.VerificationInfo;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.board.BoardQueryProp;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.modify.MultiDataTableModel;
import com.huawei.vmf.qat.service.externalservice.IVmtQueryDataProcessorExt;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;

/**
 * Needed for the casts of HTTP session attributes to List<HistoryConditions>, which the compiler
 * cannot check.
 */
@SuppressWarnings("unchecked")
public class MultiDataTableViewFactoryImpl extends DataTableViewFactoryImpl

    implements DataTableViewFactory
{
    /**
     * Configuration key for the 200G FlexE interface xpath; like the other xpath keys,
     * isFlexECondition reads it through SystemConfiguration on every call.
     */
    private static final String FLEXE_200GE_XPATHVALUE = "FlexE-200GE_xpathValue";

    /**
     * xpath configuration item of 400G FlexE interface
     */
    private static final String FLEXE_400GE_XPATHVALUE = "FlexE-400GE_xpathValue";

    /**
     * xpath configuration item of 50G FlexE interface
     */
    private static final String FLEXE_50GE_XPATHVALUE = "FlexE-50GE_xpathValue";

    /**
     * xpath configuration item of 50G or 100G FlexE interface
     */
    private static final String FLEXE_50_100GE_XPATHVALUE = "FlexE-50_100GE_xpathValue";

    /**
     * xpath configuration item of 100G FlexE interface
     */
    private static final String FLEXE_100GE_XPATHVALUE = "FlexE-100GE_xpathValue";

    /**
     * FlexE tab id 配置项
     */
    private static final String FLEXE_TABID = "FlexE-tabId";

    /**
     * Sets the GUI type on the feature form before resolving its MOType, so the lookup and later
     * users of the form see it. It then appends the cross-feature checks, which also take the
     * tab's appended columns from getAppendColumnInfos, to the checks of the type itself. The list
     * returned by the provider is the one that is extended and returned.
     */
    @Override
    public List<VerificationInfo> getFeatureVerificationInfo(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm)
    {
        featureForm.setGuiType(getGuiType());
        // 根据特性xpath得到该特性的type信息
        MOType moType = getMoTypeInfoMgr().getMOType(deviceForm, featureForm, frameForm);
        List<VerificationInfo> verifications =
            getVerificationInfoProvider().getVerificationInfo(moType, true);

        //特性间校验
        verifications.addAll(getVerificationInfoProvider().getRelatedFeatureVerificationInfo(deviceForm,
            featureForm,
            frameForm,
            moType,
            getAppendColumnInfos(deviceForm, featureForm)));

        return verifications;

    }

    /**
     * A tab id counts as coming from a third tab when it holds more than one comma-separated part.
     * "a,b" gives two parts and true, and "a" gives false. "a," also gives false because
     * String.split drops trailing empty strings, while ",a" gives true. Null or empty ids are
     * logged and give false.
     */
    public boolean isFromThirdTab(String tabId)
    {

        if (StringUtils.isEmpty(tabId))
        {
            logger.info("isFromThirdTab(),tabId is null or empty");
            return false;
        }

        String[] strings = tabId.split(",");

        return strings.length > 1;

    }

    /**
     * Runs the main query and returns the first page synchronously, then schedules the remaining
     * work. On a QatOperException the result is OPER_NOK with a single error built from the
     * schema's device type and version and the feature name and xpath. In that case no table
     * model, background task or filter nodes are set.
     */
    private OperResult<DataTableModel, ErrorTypeInfo> getNEQueryResult(DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm,
        List<List<NodeContent>> fiterNodes, List<DataTblColumn> columns, String isGUIFilter,
        List<HistoryConditions> allHisConditions, TableId tableId, SchemaId schemaId,
        List<DataTblColumn> hisConditionColumns,
        BoardQueryProp boardQueryProp,
        List<DataTblColumn> columnsTemp
    )
    {
        DataPage dataPage = null;
        OperResult<DataTableModel, ErrorTypeInfo> operResult = new OperResult<DataTableModel, ErrorTypeInfo>();
        try
        {
            logger.info("start getQueryService().startQuery");
            PerfLogger.debug("start startQuery.");
            // The false argument and the first-open flag from SessionDataHolder are passed
            // straight through; the same flag is later given to the background task, so its
            // queries run with the value seen here.
            dataPage =
                getQueryService().startQuery(tableId,
                    schemaId,
                    boardQueryProp,
                    fiterNodes,
                    columnsTemp,
                    false,
                    SessionDataHolder.isFirstOpenPage());
            logger.info("end getQueryService().startQuery");
            // Customisation is applied to the whole returned page before the first page is cut
            // from it, so the first page and the rows handed to the background task come from the
            // same list.
            customMOsFromDataPage(deviceForm, featureForm, frameForm, dataPage);
            PerfLogger.debug("end startQuery.");
        }
        catch (QatOperException e)
        {
            logger.error("Query Data error. errorcode= {}", e.getErrorCode(), e);
            ErrorTypeInfo typeInfo =
                new ErrorTypeInfo(schemaId.getDeviceType(),
                    schemaId.getDeviceVersion(),
                    featureForm.getFeatureName(),
                    featureForm.getXpath(),
                    null);
            operResult.setResultType(OperResultType.OPER_NOK);
            // The error carries the exception's error code, its initial message and its
            // parameters.
            OperErrorInfo<ErrorTypeInfo> errorInfo = new OperErrorInfo<ErrorTypeInfo>(typeInfo, e.getErrorCode(), e.getInitMessage());
            errorInfo.setErrParas(e.getErrorParas());
            operResult.addError(errorInfo);
            return operResult;
        }

        // The first page holds at most pageSize rows. With pageSize 50 and 30 rows, iPageSize
        // drops to 30 and all rows go to the first page. With 120 rows only rows 0 to 49 do, and
        // rows 50 to 119 are left for the background task.
        List<MOData> primaryDatas = dataPage.getMoList();
        int iPageSize = dataPage.getPageInfo().getPageSize();
        int iAllCount = primaryDatas.size();
        if (iAllCount < iPageSize)
        {
            iPageSize = iAllCount;
        }
        List<MOData> firstPageDatas = new ArrayList<MOData>(iPageSize);
        for (int i = 0; i < iPageSize; i++)
        {
            firstPageDatas.add(primaryDatas.get(i));
        }
        // 特性间的数据查询都在这里查询
        String strQueryId = getQueryService().createDBTable(tableId);
        DataPage firstDataPage = new DataPage(firstPageDatas, dataPage.getPageInfo());
        // A null session id and row count -1 are passed here, as in the DB-cache task; the NE task
        // instead passes its running row total as the row count.
        MultiDataTableModel multiDataTableModel =
            queryPageInfoData(deviceForm,
                featureForm,
                frameForm,
                columns,
                tableId,
                firstDataPage,
                allHisConditions,
                columnsTemp,
                hisConditionColumns,
                firstPageDatas,
                SessionDataHolder.isFirstOpenPage(),
                null,
                -1);
        multiDataTableModel.getPageInfo().setQueryId(strQueryId);
        // The reported row count is the size of the first page, not the total returned by the
        // query: for example 50 for 120 rows with pageSize 50.
        multiDataTableModel.getPageInfo().setRowCount(iPageSize);
        operResult.setReturnObj(multiDataTableModel);

        // With the DB cache all rows already sit in dataPage, so a background task is needed only
        // when they exceed one page; otherwise the finishing saveH2DB call is made here directly.
        // Without the cache the NE task is always started, because it also pulls further pages
        // through getNextMoList.
        if (dataPage.isUseDBCache())
        {
            if (iAllCount > dataPage.getPageInfo().getPageSize())
            {
                // The session id is read here, in the request thread, and the task carries it for
                // its later related-feature queries.
                DBRelatedFeatureDataThread oRelatedFeatureThread =
                    new DBRelatedFeatureDataThread(JSONRPCContextHolder.getHttpSessionId(),
                        deviceForm,
                        featureForm,
                        frameForm,
                        columns,
                        tableId,
                        dataPage,
                        allHisConditions,
                        columnsTemp,
                        hisConditionColumns,
                        SessionDataHolder.isFirstOpenPage());
                // Runs on the shared ThreadPool, so this method returns to the caller while the
                // remaining rows are still being processed.
                ThreadPool.getInstance().execute(oRelatedFeatureThread);
            }
            else
            {
                getQueryService().saveH2DB(tableId, null, null, true, -1);
            }
        }
        else
        {
            NERelatedFeatureDataThread oRelatedFeatureThread =
                new NERelatedFeatureDataThread(JSONRPCContextHolder.getHttpSessionId(),
                    deviceForm,
                    featureForm,
                    frameForm,
                    columns,
                    tableId,
                    dataPage,
                    allHisConditions,
                    columnsTemp,
                    hisConditionColumns,
                    SessionDataHolder.isFirstOpenPage());
            ThreadPool.getInstance().execute(oRelatedFeatureThread);
        }
        // Filter nodes are stored against the table id only on success, after the background task
        // has been submitted.
        getQueryService().setFiterNodes(tableId, fiterNodes, isGUIFilter);
        return operResult;
    }

    /**
     * Builds the table's cache key from these parts: the session id; the domain device form's
     * office, IP, device id, VR id and type; the feature name, keyref xpath and tab id; the
     * workspace flag; the MOType xpath when a type is given; and the view type and e2e view id of
     * the requesting device form. Integer.valueOf throws NumberFormatException when the device id
     * is not a decimal integer.
     */
    private TableId getTableId(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        DeviceForm domainDeviceForm,
        MOType moType)
    {
        TableId tableId =
            new TableId(JSONRPCContextHolder.getHttpSessionId(),
                domainDeviceForm.getOfficeName(),
                domainDeviceForm.getDeviceIp(),
                Integer.valueOf(domainDeviceForm.getDevId()),
                domainDeviceForm.getVrId(),
                featureForm.getFeatureName(),
                frameForm.isWorkspace(),
                String.valueOf(domainDeviceForm.getType()),
                null != moType ? moType.getXPath() : null,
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

    /**
     * Columns are generated only when the caller passes none: a currency column provider is built
     * from the domain device form and then turned into table columns for the MOType. Custom tab
     * filter conditions are applied to the passed or generated list whenever a custom tab manager
     * exists, and that same list is returned.
     */
    private List<DataTblColumn> getColumns(DeviceForm deviceForm,
        FeatureForm featureForm,
        List<DataTblColumn> columns,
        DeviceForm domainDeviceForm,
        MOType moType,
        SchemaId schemaId)
    {
        if (null == columns)
        {
            PerfLogger.debug("start getColumnProvider.");
            ColumnProvider columnProvider =
                columnCustomizer.getCurrencyColumnProvider(schemaId,
                    false,
                    domainDeviceForm,
                    featureForm,
                    false);
            PerfLogger.debug("end getColumnProvider.");
            // 根据特性xpath、Type、设备信息获取表头list
            PerfLogger.debug("start genDataTblColums.");
            columns = getGuiService().genDataTblColums(moType, columnProvider, featureForm, deviceForm);
            PerfLogger.debug("end genDataTblColums.");
        }
        if (null != getCustomTabMgr())
        {
            // TAB页自定义项中需要提供needFilter属性，而且当自定义列中存在needFilter属性为true时，需要使用自定义的过滤条件进行特性的数据的过滤
            CustomTabConditionUtil.setColumnCustomTabFilterConds(deviceForm,
                featureForm,
                getCustomTabMgr(),
                columns);
        }
        return columns;
    }

    private List<HistoryConditions> getAllHisConditions(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        String isGUIFilter,
        MOType moType,
        List<List<NodeContent>> filterNodes)
    {
        HttpSession session = JSONRPCContextHolder.getHttpSession();
        List<HistoryConditions> newConditonList = null;
        // The session key joins the tab id, the feature xpath and the workspace flag. Keyref
        // features add a suffix.
        String hisConditionKey = "historycondition_flag_" + featureForm.getTabId() + featureForm.getXpath() + frameForm.isWorkspace();
        // Example key: tab id "t1", xpath "/a/b" and a non-workspace frame give
        // "historycondition_flag_t1/a/bfalse", or "historycondition_flag_t1/a/bfalse_keyref" for a
        // keyref feature. A null tab id appears in the key as "null".
        if (!CommonUtil.isEmpty(featureForm.getRefFeatureName()))
        {
            // keyref特性使用带特性标识的key
            hisConditionKey = hisConditionKey + "_keyref";
        }
        // Stored conditions are replaced only for a GUI filter. In every case the method returns
        // whatever the session holds under the key, which may be null.
        if ("true".equals(isGUIFilter))
        {
            // 构造新的历史数据
            List<HistoryConditions> savedHisConditions =
                (List<HistoryConditions>)session.getAttribute(hisConditionKey);
            // The service receives the previously stored list together with the current filter
            // nodes and MOType. Its result replaces the stored list even when it is null, and
            // setting a null session attribute removes it.
            newConditonList =
                getHisCondService().getHistoryConditionList(deviceForm,
                    featureForm,
                    savedHisConditions,
                    filterNodes,
                    moType);
            // 保存到session
            // 设置历史条件保存到session才需要同步
            synchronized (session)
            {
                session.setAttribute(hisConditionKey, newConditonList);
            }
        }
        return (List<HistoryConditions>)session.getAttribute(hisConditionKey);

    }

    /**
    * isFlexECondition
    * @param featureFormCondition 特性的过滤条件
    * @return boolean 是否flexE条件过滤
    */
    private boolean isFlexECondition(String featureFormCondition)
    {
        // Reads five configured xpath values on every call and skips those that are missing or
        // empty. The result is true when the filter condition contains any of them as a substring,
        // for example a condition that includes the configured 400GE xpath. A null condition, or
        // no configured values, gives false.
        String flexEXpath400GE = SystemConfiguration.getProperty(FLEXE_400GE_XPATHVALUE);
        String flexEXpath200GE = SystemConfiguration.getProperty(FLEXE_200GE_XPATHVALUE);

        String flexEXpath50GE = SystemConfiguration.getProperty(FLEXE_50GE_XPATHVALUE);
        String flexEXpath50or100GE = SystemConfiguration.getProperty(FLEXE_50_100GE_XPATHVALUE);
        String flexEXpath100GE = SystemConfiguration.getProperty(FLEXE_100GE_XPATHVALUE);
        List<String> flexEConditions = new ArrayList<String>();
        if (!StringUtils.isEmpty(flexEXpath400GE))
        {
            flexEConditions.add(flexEXpath400GE);
        }
        if (!StringUtils.isEmpty(flexEXpath200GE))
        {
            flexEConditions.add(flexEXpath200GE);
        }
        if (!StringUtils.isEmpty(flexEXpath50GE))
        {
            flexEConditions.add(flexEXpath50GE);
        }
        if (!StringUtils.isEmpty(flexEXpath50or100GE))
        {
            flexEConditions.add(flexEXpath50or100GE);
        }

        if (!StringUtils.isEmpty(flexEXpath100GE))
        {
            flexEConditions.add(flexEXpath100GE);
        }

        for (String flexECondition : flexEConditions)
        {
            if (null != featureFormCondition && featureFormCondition.contains(flexECondition))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the extra columns the custom tab manager defines for this device type, version,
     * function node and tab; they are used both for the verification rules and for the
     * related-feature query.
     */
    @Override
    protected List<TabAppendColumnInfo> getAppendColumnInfos(DeviceForm deviceForm,
        FeatureForm featureForm)
    {
        return getCustomTabMgr()
            .getAppendColumnInfos(deviceForm.getDeviceType(),
                deviceForm.getDeviceVersion(),
                featureForm.getFuncnodeName(),
                featureForm.getTabId());

    }

    private List<MultiMOData> queryRelatedFeatureDatas(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        List<DataTblColumn> columns, DataPage dataPage, Boolean isFirstOpenPage, String sessionId)
    {
        List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>();
        // 数据页为空时不查询相关特性
        if (null == dataPage || CommonUtil.isEmpty(dataPage.getMoList()))
        {
            return multiMODatas;
        }

        // Related-feature rows are looked up only for this page's rows, together with the tab's
        // appended columns, the first-open flag and the given session id, which is null for the
        // first page.
        List<MOData> primaryDatas = dataPage.getMoList();
        multiMODatas =
            getQueryService().queryRelatedFeatureDatas(deviceForm,
                featureForm,
                frameForm,
                columns,
                primaryDatas,
                getAppendColumnInfos(deviceForm, featureForm),
                isFirstOpenPage,
                sessionId);
        return multiMODatas;

    }

    /**
     * 对不能进行表格过滤的列，在对应过滤参数的xpath后添加 _Display
     * @param columns             表格列
     * @param colFilterParam 列的过滤参数 
     */
    private void getDisPlayXPth(List<DataTblColumn> columns, List<ColFilterParam> colFilterParam)
    {

        // Only columns that cannot be table-filtered are considered, and each renames at most one
        // filter parameter, the first with an equal xpath. For example, an unfilterable column
        // "/x/name" and a parameter "/x/name" leave the parameter as "/x/name_Display". Parameters
        // are changed in place.
        for (DataTblColumn column : columns)
        {
            if (column.isCanTableFilter())
            {
                continue;
            }
            for (ColFilterParam filterColumn : colFilterParam)
            {
                if (column.getXpath().equals(filterColumn.getXpath()))
                {
                    filterColumn.setXpath(filterColumn.getXpath() + "_Display");// 添加 _Display 标识属性
                    break;
                }

            }

        }
    }

    /**
     * 查询一页数据的相关特性数据，生成表格模型并保存到H2
     */
    private MultiDataTableModel queryPageInfoData(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        List<DataTblColumn> columns,
        TableId tableId,
        DataPage dataPage,
        List<HistoryConditions> allHisConditions,
        List<DataTblColumn> columnsTemp,
        List<DataTblColumn> hisConditionColumns,
        List<MOData> pageDatas,
        boolean isFirstOpenPage,
        String sessionId,
        int rowCount)
    {

        // Related-feature rows are fetched first because createMultiModel merges them with the
        // page's rows; saveH2DB then stores both the related rows and the finished model under the
        // table id. rowCount is only passed on to saveH2DB.
        logger.info("start queryPageInfoData");
        List<MultiMOData> multiMODatas = queryRelatedFeatureDatas(deviceForm,
            featureForm,
            frameForm,
            columns,
            dataPage,
            isFirstOpenPage,
            sessionId);
        logger.info("end queryPageInfoData");
        MultiDataTableModel multiDataTableModel =
            getDataTableModelFactory().createMultiModel(deviceForm,
                featureForm,
                allHisConditions,
                columns,
                dataPage,
                multiMODatas,
                columnsTemp);
        multiDataTableModel.setHistoryConditionColumnList(hisConditionColumns);

        getQueryService().saveH2DB(tableId, multiMODatas, multiDataTableModel, false, rowCount);
        return multiDataTableModel;

    }

    private List<MultiMOData> queryMultiMOData(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        TableId tableId,
        DataPage dataPage,
        SchemaId schemaId,
        String sessionId,
        List<DataTblColumn> columns,
        List<TabAppendColumnInfo> tabAppendColumnInfos,
        ViewInfo viewInfo,
        Collection<?> viewResultCol)
    {
        // Starts as an empty list, so when queryDBMosByView throws a VMFException, which is only
        // logged, the result is empty rather than null.
        List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>();
        logger.info("start queryPageInfoDataByView");
        try
        {
            multiMODatas =
                getQueryService().queryDBMosByView(tableId,
                    schemaId,
                    deviceForm,
                    featureForm,
                    frameForm,
                    columns,
                    tabAppendColumnInfos,
                    viewInfo,
                    sessionId,
                    dataPage,
                    viewResultCol);
        }
        catch (VMFException e)
        {
            logger.error("queryMultiMOData error :" + e);
        }

        logger.info("end queryPageInfoDataByView");
        return multiMODatas;

    }

    private MultiDataTableModel queryPageInfoDataByView(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        List<DataTblColumn> columns,
        TableId tableId,
        DataPage dataPage,
        List<HistoryConditions> allHisConditions,
        List<DataTblColumn> columnsTemp,
        List<DataTblColumn> hisConditionColumns,
        int rowCount,
        List<MultiMOData> multiMODatas)
    {

        // Builds the same model as queryPageInfoData, but from related-feature rows the caller
        // already has, and makes no query and no saveH2DB call.
        MultiDataTableModel multiDataTableModel =
            getDataTableModelFactory().createMultiModel(deviceForm,
                featureForm,
                allHisConditions,
                columns,
                dataPage,
                multiMODatas,
                columnsTemp);
        multiDataTableModel.setHistoryConditionColumnList(hisConditionColumns);

        return multiDataTableModel;

    }

    /**
     * Background task for the DB-cache case: every row past the first page is already in dataPage,
     * so it only runs related-feature queries and saves them in batches. All inputs are captured
     * at construction from the request that started it.
     */
    private class DBRelatedFeatureDataThread extends CommonThread
    {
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
            FeatureForm featureForm, FrameForm frameForm, List<DataTblColumn> columns, TableId tableId,
            DataPage dataPage, List<HistoryConditions> allHisConditions,
            List<DataTblColumn> columnsTemp, List<DataTblColumn> hisConditionColumns,
            boolean isFirstOpenPage)
        {
            super();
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
         * {@inheritDoc}
         */

        @Override
        protected Object excute()
        {
            // Walks rows from index pageSize onward and flushes a batch whenever count reaches a
            // nonzero multiple of 500. Because the check runs after the row is added, the first
            // batch holds 501 rows and later ones 500. For example, pageSize 50 and 1200 rows give
            // batches of rows 50-550 and 551-1050, then rows 1051-1199 after the loop.
            List<MOData> primaryDatas = dataPage.getMoList();
            int iPageSize = dataPage.getPageInfo().getPageSize();
            int iAllCount = primaryDatas.size();

            List<MOData> pageDatas = new ArrayList<MOData>();
            int i = iPageSize;
            int count = 0;
            while (i < iAllCount)
            {
                // When the table manager no longer knows the table id, the walk ends early; rows
                // already collected are still passed to queryPageInfoData after the loop.
                if (!getTableManager().isExisted(tableId))
                {
                    break;
                }
                pageDatas.add(primaryDatas.get(i));

                // 每500条处理一批
                if (count % 500 == 0 && count != 0)
                {
                    DataPage firstPageDataPage = new DataPage(pageDatas, dataPage.getPageInfo());
                    queryPageInfoData(deviceForm,
                        featureForm,
                        frameForm,
                        columns,
                        tableId,
                        firstPageDataPage,
                        allHisConditions,
                        columnsTemp,
                        hisConditionColumns,
                        pageDatas,
                        isFirstOpenPage,
                        sessionId,
                        -1);
                    // A fresh list is used for the next batch, leaving the one just passed to
                    // queryPageInfoData untouched.
                    pageDatas = new ArrayList<MOData>();
                }
                i++;
                count++;
            }
            if (pageDatas.size() > 0)
            {
                DataPage firstPageDataPage = new DataPage(pageDatas, dataPage.getPageInfo());
                queryPageInfoData(deviceForm,
                    featureForm,
                    frameForm,
                    columns,
                    tableId,
                    firstPageDataPage,
                    allHisConditions,
                    columnsTemp,
                    hisConditionColumns,
                    pageDatas,
                    isFirstOpenPage,
                    sessionId,
                    -1);
            }
            // The finishing saveH2DB call, the same one made directly for a single-page result, is
            // skipped when the table was removed in the meantime.
            if (!getTableManager().isExisted(tableId))
            {
                return null;
            }
            getQueryService().saveH2DB(tableId, null, null, true, -1);
            return null;
        }
    }

    /**
     * Background task for the case without the DB cache. It first saves the rows past the first
     * page that the initial query already returned. It then keeps pulling further pages from the
     * query service until none remain, the size limit is passed or the table is removed.
     */
    private class NERelatedFeatureDataThread extends CommonThread
    {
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

        public NERelatedFeatureDataThread(String sessionId, DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<DataTblColumn> columns, TableId tableId, DataPage dataPage,
            List<HistoryConditions> allHisConditions, List<DataTblColumn> columnsTemp,
            List<DataTblColumn> hisConditionColumns, boolean isFirstOpenPage)
        {
            super();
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
         * {@inheritDoc}
         */

        @Override
        protected Object excute()
        {
            // iAllCount starts as the number of rows already fetched and then grows as a running
            // total; it is both the row count given to saveH2DB and the source of each new row's
            // cache index.
            List<LightMO> pageMoList = null;
            List<MOData> primaryDatas = dataPage.getMoList();
            int iPageSize = dataPage.getPageInfo().getPageSize();
            int iAllCount = primaryDatas.size();
            // 处理首页之后剩余的已查询数据
            if (iAllCount > iPageSize)
            {
                // Rows past the first page are customised and saved as one batch with the total as
                // row count; for example, rows 50-119 of 120 with pageSize 50 are saved with row
                // count 120.
                List<MOData> pageDatas = new ArrayList<MOData>(iPageSize);
                for (int i = iPageSize; i < iAllCount; i++)
                {
                    pageDatas.add(primaryDatas.get(i));
                }
                DataPage oDataPage = new DataPage(pageDatas, dataPage.getPageInfo());
                customMOsFromDataPage(deviceForm, featureForm, frameForm, oDataPage);
                queryPageInfoData(deviceForm,
                    featureForm,
                    frameForm,
                    columns,
                    tableId,
                    oDataPage,
                    allHisConditions,
                    columnsTemp,
                    hisConditionColumns,
                    pageDatas,
                    isFirstOpenPage,
                    sessionId,
                    iAllCount);
            }

            do
            {
                // When a persistence DB cache extension is registered, the function node and tab
                // id are put in the task context before each fetch of the next page.
                Object cacheDBObj =
                    FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IPersistenceDBCache.class);
                // 存在持久化缓存扩展点时，设置任务上下文
                if (null != cacheDBObj)
                {
                    TaskContext.setFuncNode(featureForm.getFuncnodeName());
                    TaskContext.setTabID(featureForm.getTabId());
                }

                // A null or empty page means the query has nothing more, and the loop ends.
                pageMoList = getQueryService().getNextMoList(sessionId, tableId, isFirstOpenPage);
                if (null == pageMoList)
                {
                    break;
                }
                if (pageMoList.isEmpty())
                {
                    break;
                }

                // The context takes the device id as an int, so Integer.parseInt throws
                // NumberFormatException here when the id is not numeric.
                MoDataContext moDataContext = new MoDataContext(Integer.parseInt(deviceForm.getDevId()),
                    0,
                    featureForm.getFeatureName(),
                    featureForm.getXpath());

                // Two optional preprocessors receive the fetched page in turn. The general one
                // runs first, then one registered under the interface's simple name followed by
                // the table xpath, for example "IVmtQueryDataProcessorExt" + "/a/b".
                final IVmtQueryDataProcessorExt vmtQueryDataProcessorExt =
                    (IVmtQueryDataProcessorExt)VmtExtendPointMgr.getInstance()
                        .getExtendPoitService(IVmtQueryDataProcessorExt.class);

                if (null != vmtQueryDataProcessorExt)
                {
                    vmtQueryDataProcessorExt.preProcessData(null, pageMoList, moDataContext);

                }

                IVmtQueryDataProcessorExt vmtQueryDataCustom =
                    (IVmtQueryDataProcessorExt)VmtExtendPointMgr.getInstance()
                        .getMultiextendPoitService(IVmtQueryDataProcessorExt.class.getSimpleName()
                            + tableId.getXpath());

                if (null != vmtQueryDataCustom)
                {
                    vmtQueryDataCustom.preProcessData(null, pageMoList, moDataContext);
                }

                // The optional IInterfaceSortedExtPoint gets the page after preprocessing and
                // before its rows are numbered.
                Object obj =
                    FrameExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IInterfaceSortedExtPoint.class);

                if (null != obj)
                {
                    IInterfaceSortedExtPoint sortExtPoint = (IInterfaceSortedExtPoint)obj;
                    sortExtPoint.sortPortNameForPtn(pageMoList);
                }

                List<MOData> pageDatas = new ArrayList<MOData>(pageMoList.size());
                // Once the running total is already above SIZE_QUERY_LIMIT, the page just fetched
                // is dropped and the loop ends before any conversion.
                if (iAllCount > DataTableViewFactoryImpl.SIZE_QUERY_LIMIT)
                {
                    break;
                }

                // Each row gets the zero-based index of its position in the whole result,
                // continuing after the rows fetched earlier; with 120 rows before, the first new
                // row becomes index "120". The row that pushes the total past SIZE_QUERY_LIMIT is
                // still added, and the rest of that page is dropped.
                for (LightMO oLightMO : pageMoList)
                {
                    iAllCount++;
                    int cacheMOTableIndex = iAllCount - 1;
                    MOData oMOData = new MOData(oLightMO, String.valueOf(cacheMOTableIndex));
                    pageDatas.add(oMOData);
                    if (iAllCount > DataTableViewFactoryImpl.SIZE_QUERY_LIMIT)
                    {
                        break;
                    }
                }

                logger.info("the current page count = {}", iAllCount);
                DataPage oDataPage = new DataPage(pageDatas, dataPage.getPageInfo());
                customMOsFromDataPage(deviceForm, featureForm, frameForm, oDataPage);
                queryPageInfoData(deviceForm,
                    featureForm,
                    frameForm,
                    columns,
                    tableId,
                    oDataPage,
                    allHisConditions,
                    columnsTemp,
                    hisConditionColumns,
                    pageDatas,
                    isFirstOpenPage,
                    sessionId,
                    iAllCount);
                // Stops fetching further pages once the table id is gone from the table manager.
                if (!getTableManager().isExisted(tableId))
                {
                    break;
                }
            } while (true && !pageMoList.isEmpty());
            if (!getTableManager().isExisted(tableId))
            {
                return null;
            }
            // Finishing save with the final running total as row count; it is skipped when the
            // table was removed.
            getQueryService().saveH2DB(tableId, null, null, true, iAllCount);
            return null;
        }
    }
}
