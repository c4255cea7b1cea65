/*
 * Serves the data-table query requests of a device feature view. Each query entry point checks the
 * caller's right on the device, resolves the MO type and a domain-specific device form, and builds
 * a TableId that names the session's cache table. It then runs the query through QueryService or,
 * for direct device reads, GetExecutor, passes the resulting MOs through the customization hooks
 * and wraps the outcome in an OperResult. GUI filter history lives in the HTTP session under a key
 * built from the tab, xpath and workspace flag. The synchronize path re-reads chosen rows from the
 * device, writes them back into the cache table and then refreshes appended columns taken from
 * related MO types, while custom-tab filters can take their values from rows selected in other
 * tabs.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.CustomTabConditionUtil;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.DataTblGuiService;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.keyrefext.KeyRefExtInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondition;
import com.huawei.vmf.qat.common.domain.tab.TabInfo;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.cache.TableManagerExt;
import com.huawei.vmf.qat.service.cache.impl.DBTable;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.ColFilterParam;
import com.huawei.vmf.qat.service.domain.CustomTabConditions;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.PageQueryParam;
import com.huawei.vmf.qat.service.domain.Property;
import com.huawei.vmf.qat.service.domain.SynchronizeResult;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.board.BoardQueryProp;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.SynchronizeResultType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.externalservice.CustomMoUtil;
import com.huawei.vmf.qat.service.externalservice.ICustomMOs;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.DataTableModelFactory;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.HisCondService;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.service.support.PubtypeCustomTypeFactory;
import com.huawei.vmf.qat.service.support.QueryProcessor;
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.support.QueryServiceExt;
import com.huawei.vmf.qat.service.support.RequestDataFactory;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.TabInfoUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Implements QueryProcessor with collaborators handed in through setters, so every setter a call
 * path uses has to run before that path is invoked. Subclasses reach tableManager,
 * columnCustomizer and dataTableModelFactory directly and can override the protected hooks, such
 * as constructFilterConditions, constrctKeyFilterCond, updateCacheTable and
 * synchronizeRelatedData. The runtime class name also matters: isFromChildDataTable and
 * isFromKeyRefDataTable test it to decide whether a new query stops the session's running ones.
 */
public class QueryProcessorImpl implements QueryProcessor
{
    /**
     * Created from getClass(), so lines logged from a subclass instance carry the subclass name
     * rather than this one.
     */
    protected final Logger logger = LoggerFactory.getLogger(getClass());

    private static final String LIKE_ENCODE_END = "]";

    /**
     * Prefix of the session attribute key for filter history. queryData appends tab id, xpath and
     * workspace flag, and keyref lookups add KEYREF_CONDITION_FLAG; for example tab "t1", xpath
     * "/a/b" and workspace true give "historycondition_flag_t1/a/btrue".
     */
    public static final String HISTORY_CONDITION_FLAG = "historycondition_flag_";
    
    public static final int INITNUM = 0;
    
    /**
     * keyref查询标志
     */
    public static final String KEYREF_CONDITION_FLAG = "_keyref";
    
    /**
     * Read once when the class is initialized, from the sizeForDevQueryLimit setting with 64000 as
     * default; a value Integer.parseInt cannot read fails class initialization. queryPageInfo sets
     * outOfLimit once a successful query's row count reaches this number.
     */
    public static final int SIZE_QUERY_LIMIT = Integer.parseInt(SystemConfiguration.getProperty(
                    "sizeForDevQueryLimit", "64000"));
    
    /**
     * Stamped onto the FeatureForm before each MO type lookup so the lookup and later model
     * building see the same view type; the key-list queryData overrides it with GUIType.QUERY.
     */
    private GUIType guiType;

    /**
     * Owns the per-session cache tables: stopping queries, row reads, updates and deletes all go
     * through it, keyed by TableId.
     */
    protected TableManager tableManager;

    private MOTypeInfoMgr moTypeInfoMgr;

    private HisCondService hisCondService;

    protected ColumnCustomizer columnCustomizer;
    
    /**
     * Source of custom-tab definitions and their filter conditions; several paths test it for null
     * and then leave the custom-tab conditions out.
     */
    private CustomTabMgr customTabMgr;
    
    private QueryService queryService;
    
    private MOXMLBuilder moXMLBuilder;
    
    private DataTblGuiService guiService;
    
    protected DataTableModelFactory dataTableModelFactory;
    
    private RequestDataFactory requestDataFactory;
    
    private PubtypeCustomTypeFactory pubtypeCustomTypeFactory;
    
    /**
     * Performs batched get requests against the device for the key-list query, synchronizeData and
     * UpdateCache; it stays null until setGetExecutor is called.
     */
    private GetExecutor getExecutor = null;
    
    public DataTblGuiService getGuiService()
    {
        return guiService;
    }

    public MOTypeInfoMgr getMoTypeInfoMgr()
    {
        return moTypeInfoMgr;
    }

    public HisCondService getHisCondService()
    {
        return hisCondService;
    }

    public CustomTabMgr getCustomTabMgr()
    {
        return customTabMgr;
    }
    
    
    public MOXMLBuilder getMoXMLBuilder()
    {
        return moXMLBuilder;
    }

    public GUIType getGuiType()
    {
        return guiType;
    }
    
    public QueryService getQueryService()
    {
        return queryService;
    }
    
    public TableManager getTableManager()
    {
        return tableManager;
    }

    public void setGuiType(GUIType guiType)
    {
        this.guiType = guiType;
    }

    public void setTableManager(TableManager tableManager)
    {
        this.tableManager = tableManager;
    }

    public void setMoTypeInfoMgr(MOTypeInfoMgr moTypeInfoMgr)
    {
        this.moTypeInfoMgr = moTypeInfoMgr;
    }

    public void setHisCondService(HisCondService hisCondService)
    {
        this.hisCondService = hisCondService;
    }

    public void setColumnCustomizer(ColumnCustomizer columnCustomizer)
    {
        this.columnCustomizer = columnCustomizer;
    }

    public void setCustomTabMgr(CustomTabMgr customTabMgr)
    {
        this.customTabMgr = customTabMgr;
    }
    
    public void setQueryService(QueryService queryService)
    {
        this.queryService = queryService;
    }
    
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        this.moXMLBuilder = moXMLBuilder;
    }
    
    public void setGuiService(DataTblGuiService guiService)
    {
        this.guiService = guiService;
    }
    
    public void setRequestDataFactory(RequestDataFactory requestDataFactory)
    {
        this.requestDataFactory = requestDataFactory;
    }
    
    public void setPubtypeCustomTypeFactory(PubtypeCustomTypeFactory pubtypeCustomTypeFactory)
    {
        this.pubtypeCustomTypeFactory = pubtypeCustomTypeFactory;
    }
    
    public void setGetExecutor(GetExecutor getExecutor)
    {
        this.getExecutor = getExecutor;
    }
    
    public void setDataTableModelFactory(DataTableModelFactory dataTableModelFactory)
    {
        this.dataTableModelFactory = dataTableModelFactory;
    }
    
    public PubtypeCustomTypeFactory getPubtypeCustomTypeFactory()
    {
        return pubtypeCustomTypeFactory;
    }
    
    /**
     * Runs a fresh filtered query for a feature table. It stops the session's running query on the
     * device, saves GUI filter history, clears the cache table, generates columns when none are
     * passed, starts the query with the filter nodes and builds the DataTableModel from the first
     * data page. A QatOperException becomes an OPER_NOK result naming device type, version,
     * feature name and xpath; on success the model also carries the history condition columns.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> queryData(DeviceForm deviceForm, 
                                                               FeatureForm featureForm, 
                                                               FrameForm frameForm, 
                                                               List<List<NodeContent>> fiterNodes, 
                                                               List<DataTblColumn> columnList,
                                                               String isGUIFilter)
    {
        logger.info("start queryData.DeviceForm = {}; FeatureForm = {};isGUIFilter = {}",
                new Object[] {deviceForm.toString(), featureForm.toString(), isGUIFilter });
        List <DataTblColumn> columns = columnList;
        // Every rights-checked entry point in this class passes this same command code, and the
        // check runs before any query work.
        long cmdCode = 11544604L;
        // Integer.parseInt on the device id throws NumberFormatException for a non-numeric id, so
        // such a request fails here before any query or session state is touched.
        PlatformCheckRightUtil.checkRight(
                JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()),
                (int)(cmdCode), true);
        PerfLogger.debug("start queryData");
        
        // Unless the runtime class name marks a child data table, any query this session is
        // running against the same device IP is stopped before the new one starts.
        if(!isFromChildDataTable())
        {
            tableManager.stopQuery(JSONRPCContextHolder.getHttpSessionId(), deviceForm.getDeviceIp());
        }
        
        // Filter attributes that already carry a value have their property values set to null
        // here, so a value filter is not combined with property values in the query.
        processNodeContents(fiterNodes);
        
        OperResult<DataTableModel, ErrorTypeInfo> operResult = new OperResult<DataTableModel, ErrorTypeInfo>();
        // Records the primary device IP and id in PrimaryDeviceHolder for the code this request
        // calls later.
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());
        
        // Stays null unless isGUIFilter is "true"; it is then the merged history handed to
        // createModel.
        List<HistoryConditions> newConditonList = null;

        HttpSession session = JSONRPCContextHolder.getHttpSession();

        // The key is built before the MO type lookup, and the keyref suffix below is appended only
        // when the feature names a referenced feature.
        String hisConditionKey = HISTORY_CONDITION_FLAG + featureForm.getTabId() 
                               + featureForm.getXpath() + frameForm.isWorkspace();
        featureForm.setGuiType(guiType);
        
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        
        // Keyref lookups keep their history conditions under a separate session key, so they do
        // not mix with the main table's history.
        if(!CommonUtil.isEmpty(featureForm.getRefFeatureName()))
        {
            hisConditionKey += KEYREF_CONDITION_FLAG;
        }
        // History conditions are updated only for GUI filter requests.
        if("true".equals(isGUIFilter))
        {
            // The saved list may be null on the first GUI filter for a key; HisCondService merges
            // it with the new filter nodes, and the merged list replaces the session attribute
            // inside a block synchronized on the session.
            List<HistoryConditions> savedHisConditions = (List<HistoryConditions>)session
                    .getAttribute(hisConditionKey);
            newConditonList = hisCondService.getHistoryConditionList(deviceForm, 
                                                                     featureForm, 
                                                                     savedHisConditions, 
                                                                     fiterNodes,
                                                                     moType);
    
            synchronized (session)
            {
                session.setAttribute(hisConditionKey, newConditonList);
            }
        }
        // Cache table id and schema id are built from this domain-specific form, while the rights
        // check and MO type lookup above use the caller's form.
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        
        // Besides building the id from the MO type xpath, this overload deletes cached data under
        // the id, so every call starts from an empty cache table.
        TableId tableId = getTableId(deviceForm, featureForm, frameForm, moType, domainDeviceForm);

        // Read again after the possible update, so the history columns show the list just saved,
        // or the list saved earlier when this is not a GUI filter request.
        List<HistoryConditions> allHisConditions = (List<HistoryConditions>)session.getAttribute(hisConditionKey);
        
        List<DataTblColumn> hisConditionColumns = getGuiService().genHisConditionDataTblColums(
                moType,
                allHisConditions);
        
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        DataPage dataPage = null;
        DataTableModel dataModel = null;
        
        try
        {
            // A null or empty column list is replaced by columns generated for the MO type; a
            // non-empty list is used as given.
            columns = getDataTblColumns(deviceForm, featureForm, columns, moType, schemaId);
            if (null != customTabMgr)
            {
                // Custom-tab filter conditions are attached to the column objects themselves
                // before the query starts.
                CustomTabConditionUtil.setColumnCustomTabFilterConds(deviceForm, featureForm, customTabMgr, columns);
            }
            BoardQueryProp boardQueryProp = ConfigFrameUtil.genBoardQueryProp(featureForm);
            PerfLogger.debug("start startQuery.");
            // Both trailing arguments are null here, and the filter nodes are the ones already
            // stripped of property values by processNodeContents.
            dataPage = queryService.startQuery(tableId, schemaId, boardQueryProp, fiterNodes, columns, null, null);
            // Replaces the page's MO list with the customized MOs, so createModel works on the
            // customized rows.
            customMOsFromDataPage(deviceForm, featureForm, frameForm, dataPage);
            PerfLogger.debug("end startQuery.");
            PerfLogger.debug("start createModel.");
            dataModel = dataTableModelFactory.createModel(deviceForm, featureForm, newConditonList, columns, moType, dataPage);
            PerfLogger.debug("end createModel.");
            dataModel.setHistoryConditionColumnList(hisConditionColumns);
            operResult.setReturnObj(dataModel);  
        }
        catch(QatOperException e)
        {
            // Only QatOperException reaches here; other runtime exceptions leave the method. The
            // error object takes device type and version from the schema id plus feature name and
            // xpath, and the return object stays unset.
            ErrorTypeInfo typeInfo = new ErrorTypeInfo(schemaId.getDeviceType(),
                                                           schemaId.getDeviceVersion(),
                                                           featureForm.getFeatureName(),
                                                           featureForm.getXpath(),
                                                           null);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(new OperErrorInfo<ErrorTypeInfo>(typeInfo, e.getErrorCode(), e.getInitMessage()));
            logger.error("Query Data error. errorcode={} {}", e.getErrorCode(), e);
        }
        
        PerfLogger.debug("end queryData");
        logger.info("+++++++++++++++++++end queryData");
        return operResult;
    }
    
    /**
     * Fetches complete attribute sets for given objects. Each key map plus the requested attribute
     * xpaths becomes one condition and one MO asking for all attributes, trimmed to the attributes
     * the condition names, and all MOs go to the device in one batched get. Successful results are
     * customized and flattened into one NodeContent per MO; any other outcome yields an empty list
     * with no error detail.
     */
    @Override
    public List<NodeContent> queryData(DeviceForm deviceForm, 
                                       FeatureForm featureForm, 
                                       FrameForm frameForm,
                                       List<Map<String, String>> queryObjKeyInfoList,
                                       List<String> queryXpathList)
    {
        logger.info("start queryData queryObjKeyInfoList. DeviceForm = {}; FeatureForm = {}",
                deviceForm.toString(), featureForm.toString());
        
        long cmdCode = 11544604L;
        PlatformCheckRightUtil.checkRight(
                JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()),
                (int)(cmdCode), true);
        
        // Neither child-table nor keyref-table instances stop the session's running query on this
        // device.
        if(!isFromChildDataTable() && !isFromKeyRefDataTable())
        {
            tableManager.stopQuery(JSONRPCContextHolder.getHttpSessionId(), deviceForm.getDeviceIp());
        }
        
        // Forces GUIType.QUERY instead of the configured guiType, so the MO type lookup below sees
        // the query view.
        featureForm.setGuiType(GUIType.QUERY);
        
        // 获取moType信息
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        
        // 构建条件
        List<LightMO> moList = new ArrayList<LightMO>(queryObjKeyInfoList.size());
        HistoryConditions historyCondition = null;
        List<List<NodeContent>> nodeContents = null;
        LightMO mo = null;
        // Each key map yields at most one MO; a map whose condition converts to no node contents
        // is skipped, so moList can be shorter than queryObjKeyInfoList.
        for(Map<String, String> queryObjKeyInfo : queryObjKeyInfoList)
        {
            // Mutates the caller's map: every requested xpath is added with an empty value, so
            // {"/a/k":"1"} with ["/a/x"] becomes {"/a/k":"1","/a/x":""}, and an xpath already
            // present has its value replaced by "".
            addQueryAttribute(queryObjKeyInfo, queryXpathList);
            
            historyCondition = new HistoryConditions();
            historyCondition.addCondition(queryObjKeyInfo);
            // Only the first node list of the conversion is used to compose the MO.
            nodeContents = hisCondService.convertConditionToNode(historyCondition, featureForm, moType);
            
            if(null != nodeContents && !nodeContents.isEmpty())
            {    
                // 构建MO向NE查询所有相关属性
                mo = requestDataFactory.composeAllAttributesMO(domainDeviceForm, 
                                                               featureForm, 
                                                               schemaId,
                                                               nodeContents.get(0),
                                                               guiType);
                // Removes from the composed MO every attribute whose xpath is not a row id in the
                // first node list, so the device is asked only for the keys and the requested
                // attributes.
                cutMO(mo, nodeContents.get(0));
                
                moList.add(mo);
            }
        }
        
        // 进行批量查询
        OperResult<List<LightMO>, String> operResult = getExecutor.batchCommitGet(JSONRPCContextHolder.getHttpSessionId(),
                                                                                  domainDeviceForm,
                                                                                  featureForm,
                                                                                  moList);
        // Only OPER_OK counts as success; the returned MOs then pass through the pubtype
        // customization before conversion.
        if (operResult.getResultType() == OperResultType.OPER_OK)
        {
            // 对MO进行二次开发定制
            List<LightMO> customMOs = customMOs(deviceForm, featureForm, frameForm, operResult.getReturnObj());
            
            // Each MO becomes one NodeContent whose attributes include those of all its ancestors,
            // with the feature xpath as row id.
            return changeMOToNodeContent(customMOs, featureForm);
        }
        
        return new ArrayList<NodeContent>();
    }
    
    /**
     * Loads a tab whose rows depend on a row selected elsewhere. Columns are generated when none
     * are passed, and when customTabMgr is set the filter comes from the tab's custom conditions
     * or, failing those, from the key values of the selected row. The test argument is only
     * logged. Unlike the first queryData it neither stops running queries nor records filter
     * history, but it does clear the cache table through getTableId.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> queryData(DeviceForm deviceForm,
                                                               FeatureForm featureForm, 
                                                               FrameForm frameForm,
                                                               String rowId, 
                                                               List<DataTblColumn> columnList, 
                                                               String isGUIFilter, 
                                                               String test,
                                                               Boolean isParentColumnFilter)
    {
        logger.info("start queryData test.DeviceForm = {}; FeatureForm = {};rowId = {};isGUIFilter = {}",
                new Object[] {deviceForm.toString(), featureForm.toString(), rowId, isGUIFilter });
        
        long cmdCode = 11544604L;
        PlatformCheckRightUtil.checkRight(
                JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()),
                (int)(cmdCode), true);
        PerfLogger.debug("start queryData");
        
        // 创建返回结果
        OperResult<DataTableModel, ErrorTypeInfo> operResult = new OperResult<DataTableModel, ErrorTypeInfo>();
        
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());
        
        // 设置页面类型
        featureForm.setGuiType(guiType);
        
        // 获取moType数据类型
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        
        // 获取域信息
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        
        TableId tableId = getTableId(deviceForm, featureForm, frameForm, moType, domainDeviceForm);
        
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        
        DataPage dataPage;
        DataTableModel dataModel;
        List<DataTblColumn> columns = columnList;
        try
        {
            columns = getDataTblColumns(deviceForm, featureForm, columns, moType, schemaId);
            // Remains null when customTabMgr is null, which leads to an unfiltered query below.
            List<List<NodeContent>> filterNodes = null;
            if(null != customTabMgr)
            {
                CustomTabConditionUtil.setColumnCustomTabFilterConds(deviceForm, featureForm, customTabMgr, columns);
                filterNodes = constructFilterConditions(rowId, isParentColumnFilter, domainDeviceForm, featureForm, frameForm);
            }
            
            // A null filter list queries without filtering, while an empty list means every
            // condition group was dropped, for instance because a source tab had no rows or no row
            // was selected; then no query runs and the result is returned without a return object
            // or error.
            if(filterNodes == null || !filterNodes.isEmpty())
            {
                BoardQueryProp boardQueryProp = ConfigFrameUtil.genBoardQueryProp(featureForm);
                
                PerfLogger.debug("start startQuery.");
                dataPage = queryService.startQuery(tableId, schemaId, boardQueryProp, filterNodes, columns, null, null);
                customMOsFromDataPage(deviceForm, featureForm, frameForm, dataPage);
                PerfLogger.debug("end startQuery.");
                
                PerfLogger.debug("start createModel.");
                // No history list is passed, since this path keeps no filter history.
                dataModel = dataTableModelFactory.createModel(deviceForm, featureForm, null, columns, moType, dataPage);
                PerfLogger.debug("end createModel.");
                operResult.setReturnObj(dataModel);  
            }
        }
        catch(QatOperException e)
        {
            // The error object mirrors the one in the first queryData: device type and version
            // from the schema id, plus feature name and xpath.
            logger.error("Query Data error. errorcode={}", e.getErrorCode(), e);
            ErrorTypeInfo typeInfo = new ErrorTypeInfo(schemaId.getDeviceType(),
                                                           schemaId.getDeviceVersion(),
                                                           featureForm.getFeatureName(),
                                                           featureForm.getXpath(),
                                                           null);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(new OperErrorInfo<ErrorTypeInfo>(typeInfo, e.getErrorCode(), e.getInitMessage()));
        }

        PerfLogger.debug("end queryData");
        logger.info("+++++++++++++++++++end queryData");
        
        return operResult;
    }

    /**
     * Turns a saved HistoryConditions object into filter nodes and delegates to the list-based
     * queryData with isGUIFilter "true", so the conditions are also merged into session history
     * there. The rights check is done again by the delegated call.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> queryDataByCondition(DeviceForm deviceForm, 
                                                                          FeatureForm featureForm, 
                                                                          FrameForm frameForm,
                                                                          HistoryConditions filterConditon,
                                                                          List<DataTblColumn> columns)
    {
        logger.info("start queryDataByCondition. DeviceForm = {}; FeatureForm = {}",
                deviceForm.toString(), featureForm.toString());
        
        HistoryConditions tmpFilterConditon = filterConditon;
        long cmdCode = 11544604L;
        PlatformCheckRightUtil.checkRight(
                JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()),
                (int)(cmdCode), true);
        
        featureForm.setGuiType(guiType);
        
        // 获取moType信息
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        
        String keyrefXpath = featureForm.getKeyrefXpath();
        KeyRefExtInfo keyRefExtInfo = featureForm.getKeyrefExtInfo();
        // Custom-tab conditions are merged in when there is no keyref xpath or when the keyref's
        // source and target type xpaths are equal. For example keyref "/a/b" with source and
        // target "/x/y" merges them, while source "/x/y" and target "/x/z" uses filterConditon as
        // given.
        boolean isNeedCombineConds = (keyrefXpath != null) && (keyRefExtInfo != null)
                            && (keyRefExtInfo.getSrcTypeXPath().equals(keyRefExtInfo.getTargetTypeXPath()));
        if(keyrefXpath == null || "".equals(keyrefXpath) || isNeedCombineConds)
        {
            CustomTabConditions tabConditions = 
                    CustomTabConditionUtil.getCustomTabConditions(deviceForm, 
                                                                       featureForm, 
                                                                       customTabMgr);
            tmpFilterConditon = CustomTabConditionUtil.meger2HisCondtions(tabConditions, tmpFilterConditon);
        }
        // Conversion uses the MO type just looked up; the delegated queryData looks it up again
        // for its own steps.
        List<List<NodeContent>> fiterNodes = hisCondService.convertConditionToNode(tmpFilterConditon, featureForm, moType);
        
        return queryData(deviceForm, featureForm, frameForm, fiterNodes, columns, "true");
    }

    /**
     * Applies column filter parameters to the cache table already holding this feature's data and
     * returns page 0 as a DataTableModel. Unlike queryData it neither deletes the cache nor sets
     * PrimaryDeviceHolder, and its error entries also carry the exception's error parameters.
     */
    @Override
    public OperResult<DataTableModel, ObjectUtils.Null> queryDataByFilter(DeviceForm deviceForm, 
                                                              FeatureForm featureForm, 
                                                              FrameForm frameForm,
                                                              List<DataTblColumn> columns, 
                                                              List<ColFilterParam> colParam, 
                                                              PageQueryParam pageQueryParam)
    {
        logger.info("start queryDataByFilter. DeviceForm = {}; FeatureForm = {}",
                deviceForm.toString(), featureForm.toString());
        
        long cmdCode = 11544604L;
        PlatformCheckRightUtil.checkRight(
                JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()),
                (int)(cmdCode), true);
        
        OperResult<DataTableModel, ObjectUtils.Null> operResult = new OperResult<DataTableModel, ObjectUtils.Null>();
        
        featureForm.setGuiType(guiType);
        
        // 获取moType数据类型
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        
        // 获取域信息
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        
        // Built inline rather than through getTableId: it uses the feature xpath and takes view
        // type and e2e view id from the caller's deviceForm. ViewType.valueOf throws
        // IllegalArgumentException when the form's view type names no constant.
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(),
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
        // The filter request always asks for page index 0.
        int pageIndex = 0;
        DataPage dataPage = null;
        DataTableModel dataModel;
        try
        {
            dataPage = queryService.queryPageByColFilter(tableId, pageIndex, colParam, pageQueryParam, null);
            customMOsFromDataPage(deviceForm, featureForm, frameForm, dataPage);
            dataModel = dataTableModelFactory.createModel(deviceForm, featureForm, null, columns, moType, dataPage);
            operResult.setReturnObj(dataModel);  
        }
        catch (QatOperException e)
        {
            logger.error("queryDataByFilter error. errorcode={}", e.getErrorCode(), e);
            ErrorTypeInfo typeInfo = new ErrorTypeInfo(domainDeviceForm.getDeviceType(),
                                                           domainDeviceForm.getDeviceVersion(),
                                                           featureForm.getFeatureName(),
                                                           featureForm.getXpath(),
                                                           null);
            operResult.setResultType(OperResultType.OPER_NOK);
            // The error info is typed with ErrorTypeInfo while the result's error type is
            // ObjectUtils.Null, hence the raw cast when it is added.
            OperErrorInfo<?> errorInfo = new OperErrorInfo<ErrorTypeInfo>(typeInfo, e.getErrorCode(), e.getInitMessage());
            errorInfo.setErrParas(e.getErrorParas());
            operResult.addError((OperErrorInfo) errorInfo);
        }
        logger.info("query end...");
        return operResult;
    }

    /**
     * Reads one page of an existing cache table, sorted by an attribute when the page parameter
     * asks for it and otherwise by index with the given columns. The table id uses the MO type
     * xpath and points at the column-filter temporary table when the feature has a column filter,
     * so paging follows the current filter.
     */
    @Override
    public OperResult<DataTableModel, ObjectUtils.Null> queryDataByPage(DeviceForm deviceForm, 
                                                            FeatureForm featureForm, 
                                                            FrameForm frameForm,
                                                            List<DataTblColumn> columns,
                                                            PageQueryParam pageQueryParam)
    {
        logger.info("start queryDataByPage .DeviceForm = {}; FeatureForm = {};PageQueryParam ={}",
                new Object[] {deviceForm.toString(), featureForm.toString(), pageQueryParam.toString()});
        
        long cmdCode = 11544604L;
        PlatformCheckRightUtil.checkRight(
                JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()),
                (int)(cmdCode), true);
        OperResult<DataTableModel, ObjectUtils.Null> operResult = new OperResult<DataTableModel, ObjectUtils.Null>();
        DataTableModel dataModel = null;
        DataPage dataPage = null;
        try
        {
            featureForm.setGuiType(guiType);
            // 获取moType数据类型
            MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
            
            // 获取域信息
            DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
            
            TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(),
                                          domainDeviceForm.getOfficeName(),
                                          domainDeviceForm.getDeviceIp(),
                                          Integer.valueOf(domainDeviceForm.getDevId()),
                                          domainDeviceForm.getVrId(), 
                                          featureForm.getFeatureName(),
                                          frameForm.isWorkspace(),
                                          String.valueOf(domainDeviceForm.getType()), 
                                          moType.getXPath(),
                                          null,
                                          null,
                                          featureForm.getKeyrefXpath(),
                                          featureForm.getTabId(),
                                          ViewType.valueOf(deviceForm.getViewType()),
                                          deviceForm.getE2eViewId());
            
            tableId.setFilterTempTable(featureForm.getColumnFilter());
            tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
            tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
            // Sorted pages need the attribute path and sort type; unsorted pages are requested
            // with the xpath of each column, in column order.
            if(pageQueryParam.isSorted())
            {
                dataPage = queryService.getSortedPageByIndex(tableId, 
                                                             pageQueryParam.getPageIndex(), 
                                                             pageQueryParam.getAttrPath(), 
                                                             pageQueryParam.getSortType(),
                                                             null);
            }
            else
            {
                List<String> colXpath = new ArrayList<String>(columns.size());
                for(DataTblColumn dtc : columns)
                {
                    colXpath.add(dtc.getXpath());
                }
                dataPage = queryService.getPageByIndex(tableId, pageQueryParam.getPageIndex(), colXpath);
            }
            customMOsFromDataPage(deviceForm, featureForm, frameForm, dataPage);
            dataModel = dataTableModelFactory.createModel(deviceForm, featureForm, null, columns, moType, dataPage);
            operResult.setReturnObj(dataModel);
        } catch (QatOperException e)
        {
            // Every QatOperException in the block, including one from the MO type lookup, is
            // reported with the single fixed code 1107525677 rather than the exception's own code.
            logger.error("QatOperException[QueryService.startQuery failed!]:[QueryDataImpl.java][queryNodeInfo]", e);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107525677);
        }

        return operResult;
    }

    /**
     * Polls the progress of the query identified by queryId. A non-zero error code in the page
     * info marks the query complete and becomes an OPER_NOK error holding the device error
     * message; a null page info yields OPER_OK with no return object and no errors.
     */
    @Override
    public OperResult<PageInfo, ErrorTypeInfo> queryPageInfo(String queryId, FeatureForm featureForm)
    {
        // 获取分页信息
        PageInfo pageInfo = queryService.getPageInfo(queryId);
        
        OperResultType resultType = OperResultType.OPER_OK;
        
        List<OperErrorInfo<ErrorTypeInfo>> errors = new ArrayList<OperErrorInfo<ErrorTypeInfo>>();
        
        if(null != pageInfo && 0 != pageInfo.getErrorCode())
        {
            pageInfo.setComplete(true);
            OperErrorInfo<ErrorTypeInfo> errorInfo = new OperErrorInfo<ErrorTypeInfo>(pageInfo.getErrorCode());
            ErrorTypeInfo typeInfo = new ErrorTypeInfo(null, 
                                                       null, 
                                                       featureForm.getFeatureName(), 
                                                       featureForm.getXpath(), 
                                                       null);
            errorInfo.setOperObj(typeInfo);
            errorInfo.setNeErrorMsg(pageInfo.getErrorMsg());
            errors.add(errorInfo);
            resultType = OperResultType.OPER_NOK;
        }
        
        if(null != pageInfo)
        {
            if(resultType == OperResultType.OPER_OK)
            {
                // Only successful polls set outOfLimit; with the default limit of 64000, a count
                // of 64000 sets it and 63999 clears it.
                pageInfo.setOutOfLimit(pageInfo.getRowCount() >= SIZE_QUERY_LIMIT);
            }
            
            // The finish line is logged on every poll that sees a complete query, the error case
            // included.
            if(pageInfo.isComplete())
            {
                logger.info("query finish for tabId = {}, total lines = {} and columns = {}.",
                            new Object[] {featureForm.getTabId(),pageInfo.getRowCount(),pageInfo.getColCount()});
            }
        }
        
        return new OperResult<PageInfo, ErrorTypeInfo>(resultType, pageInfo, errors);
    }

    /**
     * Stops every query this session runs against the device IP; a null form does nothing, and the
     * returned result is always a fresh, empty OperResult.
     */
    @Override
    public OperResult<Void, Void> stopQuery(DeviceForm deviceForm)
    {
        OperResult<Void, Void> operResult = new OperResult<Void, Void>();
        if (null != deviceForm)
        {
            PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
            PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());
            logger.info("start stopQuery deviceForm.ip={}", deviceForm.getDeviceIp());
            tableManager.stopQuery(JSONRPCContextHolder.getHttpSessionId(), deviceForm.getDeviceIp());
            logger.info("end stopQuery deviceForm.ip={}", deviceForm.getDeviceIp());
        }
        
        return operResult;
    }

    /**
     * Stops only the session's queries for one xpath on the device; it sets the device IP in
     * PrimaryDeviceHolder but not the device id, and does nothing when the form, feature or xpath
     * is null.
     */
    @Override
    public OperResult<Void, Void> stopQuery(DeviceForm deviceForm, FeatureForm featureForm)
    {
        OperResult<Void, Void> operResult = new OperResult<Void, Void>();
        if (null != deviceForm && null != featureForm && null != featureForm.getXpath())
        {
            PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
            logger.info("start stopQuery deviceForm.ip={},xpath = {}", deviceForm.getDeviceIp(),featureForm.getXpath());
            tableManager.stopQuery(JSONRPCContextHolder.getHttpSessionId(), deviceForm.getDeviceIp(),featureForm.getXpath());
            logger.info("end stopQuery deviceForm.ip={}", deviceForm.getDeviceIp());
        }
        
        return operResult;
        
    }
    
    /**
     * Re-reads selected rows from the device and writes them back into the session's cache table.
     * nodesLst, cacheMoTableIndexes and the MO lists built from nodesLst are matched by position,
     * so position i of each describes the same row. Rows missing from the reply, or all rows when
     * the call fails, come back as ERROR results with object information, and appended columns
     * from related MO types are refreshed afterwards.
     */
    @Override
    public OperResult<List<SynchronizeResult>, ErrorTypeInfo> synchronizeData(DeviceForm deviceForm,
                                                                              FeatureForm featureForm,
                                                                              FrameForm frameform,
                                                                              List<List<NodeContent>> nodesLst,
                                                                              List<String> cacheMoTableIndexes,
                                                                              List<DataTblColumn> columns)
    {
        preSynchronizeData(deviceForm, featureForm);
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        
        // 获取moType数据类型
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameform);
        
        // Columns are generated when none are passed, then copied with the source attribute of
        // each appended-column condition added, then adjusted for sub-tabs, so the device returns
        // what the appended columns and sub-tabs need.
        List<DataTblColumn> columnsTemp = getDataTblColumns(deviceForm, featureForm, columns, moType, schemaId);
        
        columnsTemp = customColumnsByAppendColumn(deviceForm, featureForm, columnsTemp);
        columnsTemp = guiService.customColumnsBySubTab(deviceForm, featureForm, columnsTemp);
        
        // Two MOs are composed per row: the commit MO is what is sent, and the query MO built next
        // is the key used to find the row in the reply and to describe it in errors.
        List<LightMO> commitMOs = new ArrayList<LightMO>(nodesLst.size());
        
        for(List<NodeContent> nodes: nodesLst)
        {
            commitMOs.add(requestDataFactory.composeSynQueryCommitMO(schemaId,
                                                                 new DevInstanceLayerInfo(domainDeviceForm, featureForm),
                                                                 featureForm.getXpath(), 
                                                                 nodes, 
                                                                 columnsTemp));   
        }
        
        List<LightMO> moLst = new ArrayList<LightMO>(nodesLst.size());
        for(List<NodeContent> nodes: nodesLst)
        {
            moLst.add(requestDataFactory.composeQueryMo(schemaId,
                                                        new DevInstanceLayerInfo(domainDeviceForm, featureForm),
                                                        featureForm.getXpath(), 
                                                        nodes, 
                                                        columnsTemp));   
        }
        
        // Only the commit MOs are sent in the batched get.
        OperResult<List<LightMO>, String> operResult = getExecutor.batchCommitGet(JSONRPCContextHolder.getHttpSessionId(),
                                                                                  domainDeviceForm,
                                                                                  featureForm,
                                                                                  commitMOs);
        // This overload uses the feature xpath, honours the column-filter flag and, unlike the one
        // used in queryData, leaves the cache contents in place.
        TableId tableId = getTableId(featureForm, frameform, domainDeviceForm);
        
        List<SynchronizeResult> queryResult;
        // NE端同步成功
        if (operResult.getResultType() == OperResultType.OPER_OK)
        {
            // 对MO进行二次开发定制
            featureForm.setGuiType(guiType);
            // Both customization steps receive the returned MO list itself before it is written
            // into the cache.
            CustomMoUtil.vmtExtendMOs(domainDeviceForm, featureForm, operResult.getReturnObj());
            getPubtypeCustomTypeFactory().customMOs(domainDeviceForm, featureForm, frameform, operResult.getReturnObj());
            // With isRelatedUpdate false, rows the device did not return are deleted from the
            // cache and, outside H2 index mode, updated rows are also marked selected.
            queryResult = updateCacheTable(tableId, cacheMoTableIndexes, moLst, operResult, false);
            int size = cacheMoTableIndexes.size();
            // For each row the reply lacked, the key information of its query MO is attached to
            // the result so the object can be named in the error.
            for (int i = 0; i < size; i++)
            {
                // 未查到的MO记录其错误对象信息
                if (null == getDstMo(operResult.getReturnObj(), moLst.get(i)))
                {
                    queryResult.get(i).setErrorMoKeyInfo(
                            moXMLBuilder.getOperObjInfo(moLst.get(i), featureForm.getXpath()));
                }
            }
        }
        else
        {
            // The device call failed as a whole, so every row gets an ERROR result with the first
            // reported error code and device message.
            queryResult = getErrorResult(featureForm, cacheMoTableIndexes, moLst, operResult);
        }
        
        // Runs on both outcomes with the MOs the device returned, and leaves out rows whose
        // primary result is ERROR.
        synchronizeRelatedData(domainDeviceForm, featureForm, frameform, tableId, cacheMoTableIndexes, columnsTemp, operResult.getReturnObj(), queryResult);
        
        // Turns the per-row results into the operation result and the list of rows to select next.
        return initOperResult(tableId, queryResult);
    }

    /**
     * Shared preamble of synchronizeData: logs, checks the rights, records the primary device and
     * stamps guiType on the feature form.
     */
    private void preSynchronizeData(DeviceForm deviceForm, FeatureForm featureForm)
    {
        logger.info("start synchronizeData. DeviceForm = {}, ; FeatureForm = {}", deviceForm.toString(), featureForm.toString());
        
        long cmdCode = 11544604L;
        PlatformCheckRightUtil.checkRight(
                JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()),
                (int)(cmdCode), true);
        
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());
        featureForm.setGuiType(guiType);
    }
    
    /**
     * Refreshes appended columns that come from related MO types. For each appended-column
     * definition it evaluates the tab filter against every primary MO, composes a query on the
     * related type and hands the batch to UpdateCache, which writes the related data into the same
     * cache rows. Nothing happens when there are no primary MOs or no appended columns.
     */
    protected void synchronizeRelatedData(DeviceForm domainDeviceForm,
                                          FeatureForm featureForm,
                                          FrameForm frameform,
                                          TableId tableId,
                                          List<String> cacheMoTableIndexes,
                                          List<DataTblColumn> columns,
                                          List<LightMO> primaryMos,
                                          List<SynchronizeResult> primaryQueryResult)
    {
        List<TabAppendColumnInfo> tabAppendColumns = getTabAppendColumnInfos(domainDeviceForm, featureForm, primaryMos);
        if (tabAppendColumns == null)
        {
            return;
        }
        // Indexes of rows whose primary synchronization ended in ERROR are removed, so only rows
        // that synchronized are refreshed here.
        List<String> cacheIndexes = getCacheIndexs(cacheMoTableIndexes, primaryQueryResult);
        
        // One clone serves every appended column; its xpath and feature name are overwritten on
        // each pass.
        FeatureForm relatedFeatureForm = featureForm.clone();
        String sessionId = JSONRPCContextHolder.getHttpSessionId();
        for (TabAppendColumnInfo tabAppendColumn : tabAppendColumns)
        {
            TabFilterCondInfo tabFilterCondition = tabAppendColumn.getFilterCondition();
            String relatedObjectXpath = tabAppendColumn.getMotypeXpath();
            relatedFeatureForm.setXpath(relatedObjectXpath);
            String relatedFeatureName = ConfigFrameUtil.getFeauterNameFromXpath(relatedObjectXpath);
            relatedFeatureForm.setFeatureName(relatedFeatureName);
            DevInstanceLayerInfo relatedDevInstanceLayerInfo =
                    new DevInstanceLayerInfo(domainDeviceForm, relatedFeatureForm);

            // Schema id, MO type and columns of the related type are all derived from the cloned
            // form, with the columns narrowed by the related feature name.
            SchemaId relatedSchemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, relatedFeatureForm);
            MOType relatedMOType = moTypeInfoMgr.getMOType(domainDeviceForm, relatedFeatureForm, frameform);
            List<DataTblColumn> relatedColumns = ConfigFrameUtil.getRelatedColumns(columns, relatedFeatureName);
            List<LightMO> queryMos = new ArrayList<LightMO>(primaryMos.size());
            List<LightMO> commitMOs = new ArrayList<LightMO>(primaryMos.size());
            List<String> removeIndexes = new ArrayList<String>(primaryMos.size());
            // Primary MO i is paired with cache index i of the filtered index list.
            for (int i = 0; i < primaryMos.size(); i++)
            {
                LightMO primaryMo = primaryMos.get(i);
                // Only the first node list of the converted condition is used for both the query
                // MO and the commit MO.
                List<List<NodeContent>> filterNode = TabInfoUtil.convertTabConditionToNode(relatedMOType, primaryMo,
                                                                                           tabFilterCondition,
                                                                                           relatedColumns, false);
                LightMO queryMo = requestDataFactory.composeQueryMo(relatedSchemaId, relatedDevInstanceLayerInfo,
                                                                    relatedObjectXpath, filterNode.get(0), relatedColumns);
                // A query MO with no attribute or property value on itself or any ancestor is
                // skipped, and its cache index is queued for removal before the update.
                if (!isQueryMoValid(queryMo))
                {
                    removeIndexes.add(cacheIndexes.get(i));
                    continue;
                }
                queryMos.add(queryMo);
                commitMOs.add(requestDataFactory.composeSynQueryCommitMO(relatedSchemaId,
                                                                         relatedDevInstanceLayerInfo,
                                                                         relatedObjectXpath, filterNode.get(0),
                                                                         relatedColumns));
            }
            // A copy of the index list is passed because invoke removes the skipped indexes from
            // it, and each appended column must start from the full list.
            UpdateCache updateCache = new UpdateCache(domainDeviceForm, frameform, tableId, new ArrayList<String>(cacheIndexes), relatedFeatureForm, sessionId, queryMos, commitMOs, removeIndexes);
            updateCache.invoke();
        }
    }
    
    /**
     * Holds one batch of related-object queries for a single appended column and applies it to the
     * cache table in invoke. cacheIndexes is the instance's own copy; once invoke removes the
     * skipped indexes it lines up by position with queryMos and commitMOs. Example: indexes [r1,
     * r2, r3] with r2 skipped leave [r1, r3] against the queries built for r1 and r3.
     */
    private class UpdateCache
    {
        private DeviceForm domainDeviceForm;
        private FrameForm frameform;
        private TableId tableId;
        private List<String> cacheIndexes;
        private FeatureForm relatedFeatureForm;
        private String sessionId;
        private List<LightMO> queryMos;
        private List<LightMO> commitMOs;
        private List<String> removeIndexes;

        UpdateCache(
                DeviceForm domainDeviceForm,
                FrameForm frameform,
                TableId tableId,
                List<String> cacheIndexes,
                FeatureForm relatedFeatureForm,
                String sessionId,
                List<LightMO> queryMos,
                List<LightMO> commitMOs,
                List<String> removeIndexes)
        {
            this.domainDeviceForm = domainDeviceForm;
            this.frameform = frameform;
            this.tableId = tableId;
            this.cacheIndexes = cacheIndexes;
            this.relatedFeatureForm = relatedFeatureForm;
            this.sessionId = sessionId;
            this.queryMos = queryMos;
            this.commitMOs = commitMOs;
            this.removeIndexes = removeIndexes;
        }

        public void invoke()
        {
            // With no valid query MO no device call is made at all.
            if (queryMos.size() == 0)
            {
                return;
            }
            for (String removeIndex : removeIndexes)
            {
                cacheIndexes.remove(removeIndex);
            }
            OperResult<List<LightMO>, String> operResult = getExecutor.batchCommitGet(sessionId,
                    domainDeviceForm, relatedFeatureForm, commitMOs);
            // A failed batch leaves the cache unchanged and reports nothing to the caller.
            if (operResult.getResultType() == OperResultType.OPER_OK)
            {
                // 对MO进行二次开发定制
                relatedFeatureForm.setGuiType(guiType);
                CustomMoUtil.vmtExtendMOs(domainDeviceForm, relatedFeatureForm, operResult.getReturnObj());
                getPubtypeCustomTypeFactory().customMOs(domainDeviceForm, relatedFeatureForm, frameform, operResult.getReturnObj());
                // With isRelatedUpdate true, a related object the device did not return is written
                // from its query MO instead of deleting the row, and row selection is left alone.
                updateCacheTable(tableId, cacheIndexes, queryMos, operResult, true);
            }
        }
    }
    
    /**
     * Returns null, which makes synchronizeRelatedData stop, when there are no primary MOs, when
     * the GUI service reports no appended column, or when the appended-column list is null or
     * empty.
     */
    private List<TabAppendColumnInfo> getTabAppendColumnInfos(DeviceForm domainDeviceForm, FeatureForm featureForm,
                                      List<LightMO> primaryMos)
    {
        if (primaryMos.size() == 0)
        {
            return null;
        }
        if (!guiService.hasAppendColumn(featureForm, domainDeviceForm))
        {
            return null;
        }
        List<TabAppendColumnInfo> tabAppendColumns = guiService.getAppendColumnInfos(domainDeviceForm, featureForm);
        if (CommonUtil.isEmpty(tabAppendColumns))
        {
            return null;
        }
        return tabAppendColumns;
    }

    /**
     * Copies the indexes and removes, by MO key, each row whose result is ERROR; indexes [a, b, c]
     * with b failing give [a, c], and the caller's list is left unchanged.
     */
    private List<String> getCacheIndexs(
            List<String> cacheMoTableIndexes, 
            List<SynchronizeResult> primaryQueryResult)
    {
        List<String> cacheIndexes = new ArrayList<String>(cacheMoTableIndexes);
        for (int i = 0; i < primaryQueryResult.size(); i++)
        {
            if (primaryQueryResult.get(i).getResultType() == SynchronizeResultType.ERROR)
            {
                cacheIndexes.remove(primaryQueryResult.get(i).getMokey());
            }
        }
        return cacheIndexes;
    }
    
    /**
     * True when the MO or any of its ancestors has at least one non-empty attribute or property
     * value.
     */
    private boolean isQueryMoValid(LightMO mo)
    {
        if (!isAllAttributeValueEmpty(mo))
        {
            return true;
        }
        LightMO parentMo = mo.getParent();
        while (null != parentMo)
        {
            if (!isAllAttributeValueEmpty(parentMo))
            {
                return true;
            }
            parentMo = parentMo.getParent();
        }
        return false;
    }
    
    /**
     * Checks every attribute type of the MO's type, and every property type of each attribute,
     * against the MO; null and the empty string both count as empty, and the first non-empty value
     * ends the scan.
     */
    private boolean isAllAttributeValueEmpty(LightMO mo)
    {
        MOType moType = mo.getMOType();
        List<AttributeType> attributes = moType.getAllAttributeTypeList();
        for (AttributeType attribute : attributes)
        {
            String attributeValue = mo.getAttributeValue(attribute);
            if (null != attributeValue && !attributeValue.isEmpty())
            {
                return false;
            }
            
            List<PropertyType> properties = attribute.getPropTypeList();
            for (PropertyType property : properties)
            {
                String propertyValue = mo.getAttributeProperty(attribute.getXPath(), property);
                if (null != propertyValue && !propertyValue.isEmpty())
                {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Works on clones so the caller's columns stay unchanged. For every non-empty AND group of
     * each appended column's filter, a bare column with the group's first source attribute xpath
     * is added; no duplicate check is made, so two groups naming "/a/x" add two such columns.
     */
    private List<DataTblColumn> customColumnsByAppendColumn(
            DeviceForm deviceForm,
            FeatureForm featureForm,
            List<DataTblColumn> columns)
    {
        List<DataTblColumn> tmpColumns = new ArrayList<DataTblColumn>(columns.size());
        for (DataTblColumn column : columns)
        {
            tmpColumns.add(column.clone());
        }
        
        List<TabAppendColumnInfo> tabAppendColumns = guiService.getAppendColumnInfos(deviceForm, featureForm);
        if (CollectionUtils.isEmpty(tabAppendColumns))
        {
            return tmpColumns;
        }
        for (TabAppendColumnInfo tabAppendColumn : tabAppendColumns)
        {
            TabFilterCondInfo tabFilter = tabAppendColumn.getFilterCondition();
            List<List<TabFilterCondition>> conditions = tabFilter.getConditions();
            for (List<TabFilterCondition> condition : conditions)
            {
                if (CommonUtil.isEmpty(condition))
                {
                    continue;
                }
                TabFilterCondition attrCondition = condition.get(0);
                DataTblColumn column = new DataTblColumn();
                column.setXpath(attrCondition.getSrcAttrXpath());
                tmpColumns.add(column);
            }
        }
        return tmpColumns;
    }
    
    
    /**
     * Writes device results into the cache table row by row; the reply MO whose key equals mos[i]
     * updates the row at indexesInCacheTable[i]. Assert.notEmpty throws IllegalArgumentException
     * for a null or empty index list. A QatOperException stops the loop, and the results gathered
     * so far are returned.
     */
    protected List<SynchronizeResult> updateCacheTable(
                TableId tableId,
                List<String> indexesInCacheTable,
                List<LightMO> mos,
                OperResult<List<LightMO>, String> operResult,
                boolean isRelatedUpdate)
    {
        Assert.notEmpty(indexesInCacheTable, "indexesInCacheTable must be not empty!");
        List<SynchronizeResult> resultLst = new ArrayList<SynchronizeResult>(indexesInCacheTable.size());
        
        try
        {
            DBTable table = getTableManager().getTableById(tableId);
            // The view information decides H2 index mode and supplies the index xpaths used below
            // to key the index map.
            ViewInfo viewInfo = getQueryService().getViewInfo(tableId);
            boolean isUseH2Indexs = getTableManager().isUseH2Indexs(tableId, viewInfo);
            List<String> xpathList = getTableManager().getIndexXpathList(viewInfo);
            Map<String, LightMO> indexToLightMoMap = table.getIndexToLightMoMap();
            
            int size = indexesInCacheTable.size();
            for ( int i = 0; i < size; i++)
            {
                String index = indexesInCacheTable.get(i);

                LightMO mo = getDstMo(operResult.getReturnObj(), mos.get(i));
                // For related updates a missing reply falls back to the query MO, so the row is
                // rewritten instead of deleted.
                if (mo == null && isRelatedUpdate)
                {
                    mo = mos.get(i);
                }
                // The row is removed, and the code tells a successful reply that lacked this MO
                // (1107525808) apart from a failed call (1107525804).
                if(null == mo)
                {
                    deleteRow(tableId, index, viewInfo, isUseH2Indexs);
                    if(operResult.getResultType() == OperResultType.OPER_OK)
                    {
                        //查询成功但未返回该MO
                        resultLst.add(new SynchronizeResult(
                                index, SynchronizeResultType.ERROR, 1107525808, null));
                    }
                    else
                    {
                        //查询失败
                        resultLst.add(new SynchronizeResult(
                                index, SynchronizeResultType.ERROR, 1107525804, null));
                    }
                }
                else
                {
                    // In H2 index mode the table row is not updated; the MO is stored in the
                    // table's index map under a key made by concatenating, in the MO's attribute
                    // order, the values of attributes whose xpath is an index xpath. For index
                    // xpaths ["/a/k1","/a/k2"] and attributes {"/a/k1":"x","/a/k2":"7","/a/v":"v"}
                    // iterated in that order, the key is "x7".
                    if(null != viewInfo && isUseH2Indexs)
                    {
                        StringBuilder strKeyBuilder = new StringBuilder();
                        Map<String, String> moAttrMap = mo.getAttributes();
                        for (Map.Entry<String, String> entry : moAttrMap.entrySet())
                        {
                            //只有H2数据库时使用
                            for (String xpath : xpathList)
                            {
                                //原键值加到H2对象里
                               if (xpath.equals(entry.getKey()))
                                {
                                     strKeyBuilder.append(entry.getValue());
                                }
                            }
                        }
                        indexToLightMoMap.put(strKeyBuilder.toString(), mo);
                    }
                    else
                    {
                        updateRow(tableId, isRelatedUpdate, mo, index);
                    }
                    // Successful rows report their own index as the result data.
                    resultLst.add(new SynchronizeResult(
                            index, SynchronizeResultType.SUCCESS, index, null));
                }
            }
        } catch (QatOperException e)
        {
            logger.error("Modify update table failed!", e);
        }
        
        return resultLst;
    }

    /**
     * Updates the row; primary synchronization also marks it selected, and dealFilterData mirrors
     * the change when the id addresses the filter temporary table.
     */
    private void updateRow(TableId tableId, boolean isRelatedUpdate, LightMO mo, String index) throws QatOperException
    {
        tableManager.updateRow(tableId, index, mo);
        if (!isRelatedUpdate)
        {
            tableManager.updateRowSelected(tableId, index, mo, true);
        }
        dealFilterData(tableId, mo, false);
    }

    /**
     * Outside H2 index mode the old MO is read before deletion so dealFilterData can remove its
     * copy too; in H2 index mode only the row itself is deleted.
     */
    private void deleteRow(TableId tableId, String index, ViewInfo viewInfo, boolean isUseH2Indexs)
            throws QatOperException
    {
        if(null != viewInfo && isUseH2Indexs)
        {
            tableManager.deleteRow(tableId, index);
        }
        else
        {
            LightMO oldMo = tableManager.getRow(tableId, index);
            tableManager.deleteRow(tableId, index);
            dealFilterData(tableId, oldMo, true);
        }
    }
    
    /**
     * When the id addresses the filter temporary table, the flag is switched off for one call so
     * the same update or delete by MO also reaches the table the id names without the flag, then
     * switched back on. A null MO skips this.
     */
    private void dealFilterData(TableId tableId, LightMO mo, boolean isDelete) throws QatOperException
    {
        if(tableId.isFilterTempTable() && mo != null)
        {
            tableId.setFilterTempTable(false);
            if(isDelete)
            {
                tableManager.deleteRow(tableId, mo);
            }
            else
            {
                tableManager.updateRowByMo(tableId, mo);
            }
            tableId.setFilterTempTable(true);
        }
    }

    /**
     * Reads the rows of a third-level tab that depend on a row of a second-level tab. It sets the
     * feature name from the xpath, chooses a column provider, builds the tab's own filter
     * conditions by calling constructFilterConditions again, so conditions can chain across tabs,
     * combines them with secondMO into one filter MO and runs the query. Results are wrapped with
     * indexes "0", "1" and so on; a null filter MO or a QatOperException gives null.
     */
    private List<MOData> getThirdRowDatas(
            String rowId,
            Boolean isParentColumnFilter,
            DeviceForm deviceForm,
            FeatureForm featureForm, 
            FrameForm frameForm, 
            LightMO secondMO,
            DataTblColumn column)
    {
        // Mutates the caller's form: "/f/g/h" splits into ["", "f", "g", "h"], and "f" becomes the
        // feature name.
        featureForm.setFeatureName(featureForm.getXpath().split("/")[1]);
        // 获取moType数据类型
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(),
                                      domainDeviceForm.getOfficeName(),
                                      domainDeviceForm.getDeviceIp(),
                                      Integer.valueOf(domainDeviceForm.getDevId()),
                                      domainDeviceForm.getVrId(), 
                                      featureForm.getFeatureName(),
                                      frameForm.isWorkspace(),
                                      String.valueOf(domainDeviceForm.getType()), 
                                      moType.getXPath(),
                                      null,
                                      null,
                                      featureForm.getKeyrefXpath(),
                                      featureForm.getTabId(),
                                      ViewType.valueOf(deviceForm.getViewType()),
                                      deviceForm.getE2eViewId());
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        
        List<LightMO> queryResult = null;
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        try
        {
            PerfLogger.debug("start getColumnProvider.");
            
            ColumnProvider columnProvider = null;
            // A custom tab registered for the function node uses the tab column provider;
            // otherwise the schema's column provider is used.
            if(null != customTabMgr && customTabMgr.hasCustomTabInfoById(
                    deviceForm.getDeviceType(), deviceForm.getDeviceVersion(), featureForm.getFuncnodeName()))
            {
                columnProvider = columnCustomizer.getTabColumnProvider(deviceForm, featureForm, false, false);
            }
            else
            {
                columnProvider = columnCustomizer.getColumnProvider(schemaId, false);
            }
            
            PerfLogger.debug("end getColumnProvider.");
            setDataTblColums(deviceForm, featureForm, column, moType, columnProvider);
            List<List<NodeContent>> filterNodeContents = constructFilterConditions(rowId, isParentColumnFilter, domainDeviceForm, featureForm, frameForm);
            
            PerfLogger.debug("start startQuery.");
            // The filter MO combines the second-tab row with the filter conditions; a null result
            // is logged and ends the lookup with null.
            LightMO filterMO = queryService.constructFilterMO(tableId, schemaId, secondMO, filterNodeContents);
            if(null == filterMO)
            {
                logger.error("filterMO is null.");
                return null;
            }
            queryResult = queryService.startQuery(tableId, filterMO);
            PerfLogger.debug("end startQuery.");
        } catch (QatOperException e)
        {
            logger.error("getThirdRowDatas error. errorcode={}", e.getErrorCode(), e);
            return null;
        }
        
        int index = 0;
        List<MOData> result = new ArrayList<MOData>(queryResult.size());
        for (LightMO lightMO : queryResult)
        {
            result.add(new MOData(lightMO, String.valueOf(index)));
            index++;
        }
        return result;
    }
    
    /**
     * Generates the tab's columns, attaches custom-tab filter conditions when customTabMgr is set,
     * and appends the given column unless a generated column already has its xpath.
     */
    private void setDataTblColums(
            DeviceForm deviceForm, 
            FeatureForm featureForm, 
            DataTblColumn column, 
            MOType moType,
            ColumnProvider columnProvider)
    {
        PerfLogger.debug("start genDataTblColums.");
        List<DataTblColumn> columns = guiService.genDataTblColums(moType, columnProvider, featureForm, deviceForm);
        PerfLogger.debug("end genDataTblColums.");
        if (null != customTabMgr)
        {
            CustomTabConditionUtil.setColumnCustomTabFilterConds(deviceForm, featureForm, customTabMgr, columns);
        }
        Set<String> columnsXpath = new HashSet<String>(columns.size());
        for(DataTblColumn columnTemp : columns)
        {
            columnsXpath.add(columnTemp.getXpath());
        }
        if (!columnsXpath.contains(column.getXpath()))
        {
            columns.add(column);
        }
    }
    
    /**
     * Returns the given list when it is non-empty; otherwise generates columns from a provider
     * chosen by whether the device type and version have any custom tab.
     */
    private List<DataTblColumn> getDataTblColumns(
            DeviceForm deviceForm,
            FeatureForm featureForm,
            List<DataTblColumn> columns,
            MOType moType,
            SchemaId schemaId)
    {
        List<DataTblColumn> columnsTemp = columns;
        if (CollectionUtils.isEmpty(columnsTemp))
        {
            PerfLogger.debug("start getColumnProvider.");
            
            ColumnProvider columnProvider = null;
            if(customTabMgr.hasCustomTabInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion()))
            {
                columnProvider = columnCustomizer.getTabColumnProvider(deviceForm, featureForm, false, false);
            }
            else
            {
                columnProvider = columnCustomizer.getColumnProvider(schemaId, false);
            }
            
            PerfLogger.debug("start getColumnProvider.");
            
            PerfLogger.debug("start genDataTblColums.");
            columnsTemp = guiService.genDataTblColums(moType, columnProvider, featureForm, deviceForm);                  
            PerfLogger.debug("end genDataTblColums.");  
        }
        
        return columnsTemp;
    }
    
    /**
     * Builds one ERROR result per cache index for a failed batch. The first reported error
     * supplies code and device message for all rows; with no errors reported, code 1107525804 is
     * used and the message stays null.
     */
    private List<SynchronizeResult> getErrorResult(FeatureForm featureForm,
                                                   List<String> cacheMoTableIndexes,
                                                   List<LightMO> moLst,
                                                   OperResult<List<LightMO>, String> operResult)
    {
        List<SynchronizeResult> queryResult = new ArrayList<SynchronizeResult>(cacheMoTableIndexes.size());
        String errorMsg = null;
        int errorCode;
        if(!CommonUtil.isEmpty(operResult.getErrors()))
        {
            errorCode = operResult.getErrors().get(0).getErrorCode();
            errorMsg = operResult.getErrors().get(0).getNeErrorMsg();
        }
        else
        {
            errorCode = 1107525804;
        }
        int size = cacheMoTableIndexes.size();
        for (int i = 0; i < size; i++)
        {
            // 同步失败
            queryResult.add(new SynchronizeResult(cacheMoTableIndexes.get(i), SynchronizeResultType.ERROR,
                    errorCode, errorMsg, moXMLBuilder.getOperObjInfo(moLst.get(i), featureForm.getXpath())));
        }
        return queryResult;
    }
    
    /**
     * Builds the table id from the MO type xpath and deletes any cached data under it, so the
     * query about to run fills an empty table.
     */
    private TableId getTableId(
            DeviceForm deviceForm, 
            FeatureForm featureForm, 
            FrameForm frameForm, 
            MOType moType, 
            DeviceForm domainDeviceForm)
    {
        TableId tableId = getTableId(featureForm, frameForm, domainDeviceForm, moType.getXPath());
        queryService.deleteCacheByTableId(tableId);
        return tableId;
    }
    
    /**
     * Builds the table id from the feature xpath and marks it as the filter temporary table when
     * the feature has a column filter; the cache is left as it is.
     */
    private TableId getTableId(FeatureForm featureForm, FrameForm frameform, DeviceForm domainDeviceForm)
    {
        TableId tableId = getTableId(featureForm, frameform, domainDeviceForm, featureForm.getXpath());
        tableId.setFilterTempTable(featureForm.getColumnFilter());
        return tableId;
    }
    
    /**
     * Common TableId construction from the domain form: session id, office name, IP, device id
     * parsed with Integer.valueOf, vr id, feature name, workspace flag, device type, the given
     * xpath, keyref xpath, tab id, view type and e2e view id. A non-numeric device id throws
     * NumberFormatException and an unknown view type IllegalArgumentException.
     */
    private TableId getTableId(FeatureForm featureForm, FrameForm frameform, DeviceForm domainDeviceForm, String xpath)
    {
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(),
                domainDeviceForm.getOfficeName(),
                domainDeviceForm.getDeviceIp(),
                Integer.valueOf(domainDeviceForm.getDevId()),
                domainDeviceForm.getVrId(),
                featureForm.getFeatureName(),
                frameform.isWorkspace(), 
                String.valueOf(domainDeviceForm.getType()),
                xpath, 
                null,
                null,
                featureForm.getKeyrefXpath(),
                featureForm.getTabId(),
                ViewType.valueOf(domainDeviceForm.getViewType()),
                domainDeviceForm.getE2eViewId());
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        return tableId;
    }
    
    /**
     * Matches a substring of the runtime class name, so any subclass whose name contains it
     * counts.
     */
    public boolean isFromKeyRefDataTable(){
        if(this.getClass().getName().contains("KeyRefDataTableViewFactory")){
            return true;
        }
        return false;
    }

    /**
     * Same substring test as isFromKeyRefDataTable; queryData uses it to decide whether to stop
     * the session's running queries.
     */
    public boolean isFromChildDataTable()
    {
        if(this.getClass().getName().contains("ChildDataTableViewFactory"))
        {
            return true;
        }
        return false;
    }

    /**
     * Replaces the page's MO list with customized MOs, pairing the i-th customized MO with the
     * i-th original table index, so the customization has to return at least as many MOs in the
     * same order. An empty page gets a new empty list. When an ICustomMOs extension service is
     * registered, it then customizes the page in place, and the time taken is logged.
     */
    public void customMOsFromDataPage(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            DataPage dataPage)
    {
        logger.info("start customMOsFromDataPage");
        long begin = System.currentTimeMillis();
        
        List<MOData> tempMODatas = new ArrayList<MOData>();
        MOData tempMOData;
        MOData tempMoDataTemp;
        
        List<MOData> moDatas = dataPage.getMoList();
        List<LightMO> lightMoList = new ArrayList<LightMO>(moDatas.size());
        
        for(MOData moData : moDatas)
        {
            lightMoList.add(moData.getMO());
        }
        
        if(!CollectionUtils.isEmpty(lightMoList))
        {
            List<LightMO> customMOList = pubtypeCustomTypeFactory.customMOs(deviceForm, featureForm, frameForm, lightMoList);
            for(int i = 0; i < moDatas.size(); i++)
            {
                tempMOData = moDatas.get(i);
                tempMoDataTemp = new MOData(customMOList.get(i), tempMOData.getMoTableIndex());
                tempMODatas.add(tempMoDataTemp);
            }
        }
        
        dataPage.setMoList(tempMODatas);
        
        // Looked up on every call; when no service is registered the pubtype customization is the
        // only one applied.
        ICustomMOs customMOsService = (ICustomMOs) VmtExtendPointMgr.getInstance().getExtendPoitService(ICustomMOs.class);
        if(null != customMOsService)
        {
            customMOsService.customMOsFromDataPage(deviceForm, featureForm, frameForm, dataPage);
        }
        long costTime = System.currentTimeMillis() - begin;
        logger.info("end customMOsFromDataPage, cost:{}", costTime);
    }
    
    /**
     * 处理nodeContent属性的property
     * @param fiterNodes
     *            　fiterNodes
     * @param filterCondInfo
     *            　filterCondInfo
     */
    protected void processNodeContentProperties(List<List<NodeContent>> fiterNodes, TabFilterCondInfo filterCondInfo)
    {
        // Counterpart of processNodeContents: an attribute named by a condition that has a source
        // property map has its value cleared when it carries properties, so the property filter is
        // used without the value. Nothing happens without filters or conditions.
        if (CollectionUtils.isEmpty(fiterNodes) || null == filterCondInfo
                || CommonUtil.isEmpty(filterCondInfo.getConditions()))
        {
            return;
        }
        Set<String> propertyConditionXpaths = new HashSet<String>();
        List<List<TabFilterCondition>> filterConds = filterCondInfo.getConditions();
        for(List<TabFilterCondition> filterCond : filterConds)
        {
           for(TabFilterCondition condition : filterCond)
           {
               if(!CommonUtil.isEmpty(condition.getSrcPropMap()))
               {
                   propertyConditionXpaths.add(condition.getAttrXpath());
               }
           }
        }
        if(CommonUtil.isEmpty(propertyConditionXpaths))
        {
            return;
        }
        for (List<NodeContent> filterNode : fiterNodes)
        {
            if (CollectionUtils.isEmpty(filterNode))
            {
                continue;
            }
            for (NodeContent nodeContent : filterNode)
            {
                if (null == nodeContent)
                {
                    continue;
                }
                List<Attribute> attributes = nodeContent.getAttributes();
                if (CollectionUtils.isEmpty(attributes))
                {
                    continue;
                }
                for (Attribute attribute : attributes)
                {
                    // The attribute's row id is matched against the target attribute xpath of
                    // those conditions.
                    if (propertyConditionXpaths.contains(attribute.getRowId()))
                    {
                        List<Property> properties = attribute.getPropertys();
                        if (!CollectionUtils.isEmpty(properties))
                        {
                           attribute.setValue(null);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Builds the filter node lists for a tab from its custom filter conditions. Each inner list of
     * conditions is one AND group and becomes one node, or several when a condition takes values
     * from many rows of a third tab. A value is either literal or read from the row selected in a
     * source tab. Without condition info for this tab, the selected row's key values are used
     * instead through constrctKeyFilterCond.
     */
    protected List<List<NodeContent>> constructFilterConditions(
            String rowId, 
            Boolean isParentColumnFilter, 
            DeviceForm deviceForm,
            FeatureForm featureForm, 
            FrameForm frameForm)
    {
        TabFilterCondInfo filterCondInfo = customTabMgr.getTabFilterConditionInfo(deviceForm.getDeviceType(),
                                                                                       deviceForm.getDeviceVersion(),
                                                                                       featureForm.getFuncnodeName(), 
                                                                                       featureForm.getTabId());
        List<List<TabFilterCondition>> filterConds = null;
        List<List<NodeContent>> filterNodes = null;
        if (null != filterCondInfo)
        {
            filterNodes = new ArrayList<List<NodeContent>>();
            List<List<NodeContent>> tempFilterNodes = new ArrayList<List<NodeContent>>();
            // For each multi-level source tab id, maps each target attribute xpath to its source
            // attribute xpath; only the first mapping seen for an attribute is kept.
            Map<String, HashMap<String, String>> sameAttrTabIdGroups = new HashMap<String, HashMap<String, String>>();
            // Caches third-tab rows per source tab id, so several conditions on the same tab query
            // it once.
            Map<String, List<MOData>> thirdTabMOMap = new HashMap<String, List<MOData>>();
            filterConds = filterCondInfo.getConditions();
            List<MOData> moList;
            for (List<TabFilterCondition> andConditions : filterConds)
            {
                boolean isData = true;
                NodeContent nodeContent = null;
                List<Attribute> attributes = new ArrayList<Attribute>();
                moList = null;
                Map<TabFilterCondition, List<MOData>> conditionDataMap = new HashMap<TabFilterCondition, List<MOData>>();
                LightMO srcMo = null;
                Set<String> tabIdXpathList = new HashSet<String>();
                for (TabFilterCondition condition : andConditions)
                {
                    String attrXpath = condition.getAttrXpath();
                    String attrValue = condition.getValue();
                    List<Property> propertys = new ArrayList<Property>();
                    LightMO secMo = null;
                    // Only an empty value is looked up in a source tab; a condition with an empty
                    // value and no source tab is dropped from the group.
                    if (null == attrValue || "".equals(attrValue))
                    {
                        String srcTabId = condition.getSrcTabId();
                        if (null == srcTabId)
                        {
                            continue;
                        }
                        String srcAttrXpath = condition.getSrcAttrXpath();
                        Map<String, String> srcPropMap = condition.getSrcPropMap();
                        TabInfo tabInfo = customTabMgr.getTabInfo(deviceForm.getDeviceType(), 
                                                                  deviceForm.getDeviceVersion(),
                                                                  featureForm.getFuncnodeName(), 
                                                                  srcTabId);
                        String srcXpath = getSrcXpath(srcTabId, tabInfo);
                        FeatureForm tmpfeatureForm = featureForm.clone();
                        tmpfeatureForm.setTabId(srcTabId);
                        tmpfeatureForm.setXpath(srcXpath);
                        // A source tab id with a comma after position 0 names a second and a third
                        // tab; "t2,t3" qualifies, while ",t3" is treated as a single tab.
                        if (srcTabId.indexOf(",") > 0)
                        {
                            if (null == sameAttrTabIdGroups.get(srcTabId))
                            {
                                HashMap<String, String> attrTabIdGroup = new HashMap<String, String>();
                                attrTabIdGroup.put(attrXpath, srcAttrXpath);
                                sameAttrTabIdGroups.put(srcTabId, attrTabIdGroup);
                            }
                            else
                            {
                                HashMap<String, String> attrTabIdGroup = sameAttrTabIdGroups.get(srcTabId);
                                if (null == attrTabIdGroup.get(attrXpath))
                                {
                                    attrTabIdGroup.put(attrXpath, srcAttrXpath);
                                }
                            }
                            FeatureForm secFeatureForm = featureForm.clone();
                            String[] secTabIds = srcTabId.split(",");
                            secFeatureForm.setTabId(secTabIds[0]);
                            // The second tab's xpath is the text after the last "]" of its id, so
                            // an id "k]/a/b" gives "/a/b".
                            String[] secTabIdSplits = secTabIds[0].split("]");
                            secFeatureForm.setXpath(secTabIdSplits[secTabIdSplits.length - 1]);
                            // Reads the row currently selected in the second tab; it becomes the
                            // parent filter for the third tab's rows.
                            secMo = getSecRowData(rowId, isParentColumnFilter, deviceForm, secFeatureForm, frameForm);
                            DataTblColumn column = new DataTblColumn();
                            column.setXpath(condition.getSrcAttrXpath());
                            if (null == thirdTabMOMap.get(srcTabId))
                            {
                                moList = getThirdRowDatas(rowId, isParentColumnFilter, deviceForm, tmpfeatureForm, frameForm, secMo, column);
                                thirdTabMOMap.put(srcTabId, moList);
                            }
                            else
                            {
                                moList = thirdTabMOMap.get(srcTabId);
                            }
                            // When the third tab has no rows, the whole group is dropped from the
                            // result.
                            if (null == moList || moList.isEmpty())
                            {
                                isData = false;
                                break;
                            }
                            // The group's own node takes the first row's value; the other rows are
                            // added by the expansion further down.
                            srcMo = moList.get(0).getMO();
                            if (null != srcMo)
                            {
                                attrValue = srcMo.getAttributeValue(srcAttrXpath);
                            }
                            // With a property map the value is blanked and the filter relies on
                            // properties; when none of the mapped properties is found on the row,
                            // the group is dropped.
                            attrValue = (!CollectionUtils.isEmpty(srcPropMap)) ? "" : attrValue;
                            propertys = constructPropertys(srcMo, srcAttrXpath, srcPropMap);
                            if (!CollectionUtils.isEmpty(srcPropMap) && CollectionUtils.isEmpty(propertys))
                            {
                                isData = false;
                                break;
                            }
                            conditionDataMap.put(condition, moList);
                            tabIdXpathList.add(condition.getAttrXpath());
                        }
                        else
                        {
                            // Single source tab: the value comes from its selected row; with no
                            // selected row the value stays empty, the properties are empty and the
                            // group is kept.
                            srcMo = getSecRowData(rowId, isParentColumnFilter, deviceForm, tmpfeatureForm, frameForm);
                            if (null != srcMo)
                            {
                                attrValue = srcMo.getAttributeValue(srcAttrXpath);
                            }
                            attrValue = (!CollectionUtils.isEmpty(srcPropMap)) ? "" : attrValue;
                            propertys = constructPropertys(srcMo, srcAttrXpath, srcPropMap);
                        }
                    }
                    Attribute attribute = new Attribute(attrXpath, attrValue);
                    attribute.setPropertys(propertys);
                    attributes.add(attribute);
                }
                if (!isData)
                {
                    continue;
                }
                // tempFilterNodes keeps the node of every group built so far in this call, and the
                // expansion below walks all of them.
                nodeContent = new NodeContent(featureForm.getXpath(), "", attributes);
                List<NodeContent> tempHisAndConds = new ArrayList<NodeContent>();
                tempHisAndConds.add(nodeContent);
                tempFilterNodes.add(tempHisAndConds);
                // A group without multi-row conditions contributes its node as it is.
                if(conditionDataMap.size() == 0)
                {
                    filterNodes.add(tempHisAndConds);
                    continue;
                }
                // Expansion: for each multi-row condition and each of its rows, every collected
                // attribute list is copied with that condition's attribute replaced by the row's
                // values. Example: third-tab rows with port values p1 and p2 for "/a/port" yield
                // two nodes, one with "/a/port"=p1 and one with p2, other attributes copied.
                for(Map.Entry<TabFilterCondition, List<MOData>> entry : conditionDataMap.entrySet())
                {
                    List<List<Attribute>> tmpAttrLists = new ArrayList<List<Attribute>>(tempFilterNodes.size());
                    for(List<NodeContent> filterAttrs : tempFilterNodes)
                    {
                        for(NodeContent nodes : filterAttrs)
                        {
                            List<Attribute> attrs = nodes.getAttributes();
                            tmpAttrLists.add(attrs);
                        }
                    }
                    moList = conditionDataMap.get(entry.getKey());
                    if(moList == null || moList.size() < 1)
                    {
                        continue;
                    }
                    for(int i = 0; i < moList.size(); i++)
                    {
                        for(List<Attribute> attrs : tmpAttrLists)
                        {
                            List<NodeContent> hisAndConds = new ArrayList<NodeContent>();
                            NodeContent tmpNodeContent = null;
                            List<Attribute> tmpAttributes = new ArrayList<Attribute>();
                            for(Attribute attribute : attrs)
                            {
                                String tmpRowId = null;
                                String tmpAttrValue = null;
                                List<Property> tmpPropertys = null;
                                Map<String, String> srcPropMap = entry.getKey().getSrcPropMap();
                                // Only the first attribute with a given row id is kept in the
                                // copy.
                                if (existThisAttribute(tmpAttributes, attribute))
                                {
                                    continue;
                                }
                                // The replacement uses every mapping, from any multi-level source
                                // tab, that names this attribute, reading the mapped source
                                // attribute and its properties from the current row.
                                if(entry.getKey().getAttrXpath().equals(attribute.getRowId()))
                                {
                                    for (Map.Entry<String, HashMap<String, String>> sameAttrTabIdGroup : sameAttrTabIdGroups
                                            .entrySet())
                                    {
                                        HashMap<String, String> attrTabIdGroup = 
                                                sameAttrTabIdGroup.getValue();
                                        if (null != attrTabIdGroup && attrTabIdGroup.size() > 0
                                                && null != attrTabIdGroup.get(attribute.getRowId()))
                                        {
                                            for (Map.Entry<String, String> attrMap : attrTabIdGroup
                                                    .entrySet())
                                            {

                                                LightMO thirdMO = moList.get(i).getMO();
                                                tmpRowId = attrMap.getKey();
                                                tmpAttrValue = thirdMO.getAttributeValue(attrMap.getValue());
                                                tmpPropertys = constructPropertys(thirdMO, attrMap.getValue(), srcPropMap);
                                                addAttribute(tmpAttributes, tmpRowId, tmpAttrValue, tmpPropertys, srcPropMap);
                                            }
                                        }
                                    }
                                    continue;
                                }
                                // Attributes of the other multi-row conditions are left out of
                                // this copy.
                                if(tabIdXpathList.contains(attribute.getRowId()))
                                {
                                    continue;
                                }
                                tmpRowId = attribute.getRowId();
                                tmpAttrValue = attribute.getValue();
                                tmpPropertys = attribute.getPropertys();
                                addAttribute(tmpAttributes, tmpRowId, tmpAttrValue, tmpPropertys, srcPropMap);
                            }
                            tmpNodeContent = new NodeContent(featureForm.getXpath(), "", tmpAttributes);
                            // A node equal to one already in filterNodes is not added again.
                            boolean isExist = false;
                            for(List<NodeContent> filterNode : filterNodes)
                            {
                                for (NodeContent nodeCont : filterNode)
                                {
                                    if (tmpNodeContent.equals(nodeCont))
                                    {
                                        isExist = true;
                                        break;
                                    }
                                }
                                if (isExist)
                                {
                                    break;
                                }
                            }
                            if (!isExist)
                            {
                                hisAndConds.add(tmpNodeContent);
                                filterNodes.add(hisAndConds);
                            }
                        }
                    }
                }
            }
            thirdTabMOMap.clear();
        }
        else
        {
            // No custom conditions: the filter falls back to the key values of the selected row,
            // which yields null unless the tab id holds a comma after position 0.
            filterNodes = constrctKeyFilterCond(rowId, isParentColumnFilter, deviceForm, featureForm, frameForm);
        }
        return filterNodes;
    }

    /**
     * Builds target properties from a source row: each source property name in srcPropMap is read
     * from srcAttrXpath on srcMo and stored under its mapped name, so {"p1":"q1"} with p1 = "5"
     * gives one property q1 = "5". Missing values and null target names are skipped, and a null
     * srcMo gives an empty list.
     */
    private List<Property> constructPropertys(LightMO srcMo, String srcAttrXpath, Map<String, String> srcPropMap)
    {
        if (null == srcMo)
        {
            return new ArrayList<Property>();
        }
        List<Property> propertys = new ArrayList<Property>();
        for (Map.Entry<String, String> entry : srcPropMap.entrySet())
        {
            String srcPropName = entry.getKey();
            String propName = entry.getValue();
            String propValue = srcMo.getAttributeProperty(srcAttrXpath, srcPropName);
            if (null == propValue || null == propName)
            {
                continue;
            }
            Property property = new Property();
            property.setPropName(propName);
            property.setPropValue(propValue);
            propertys.add(property);
        }
        return propertys;
    }
    
    /**
     * Builds a filter from the key attributes of the row selected in the first tab of a
     * comma-separated tab id; other tab ids give null. Keys of the row and of each ancestor are
     * collected into one attribute list as the loop climbs the MO and its type, and one node per
     * level is added with that level's type xpath. With no selected row the result is an empty
     * list.
     */
    protected List<List<NodeContent>> constrctKeyFilterCond(
            String rowId, 
            Boolean isParentColumnFilter, 
            DeviceForm deviceForm,
            FeatureForm featureForm, 
            FrameForm frameForm)
    {
        String tabId = featureForm.getTabId();
        List<List<NodeContent>> filterNodes = null;
        if (tabId.indexOf(",") > 0)
        {
            filterNodes = new ArrayList<List<NodeContent>>();
            List<NodeContent> hisAndConds = new ArrayList<NodeContent>();
            NodeContent nodeContent = null;
            List<Attribute> attributes = new ArrayList<Attribute>();
            FeatureForm secFeatureForm = featureForm.clone();
            String[] secTabIds = tabId.split(",");
            secFeatureForm.setTabId(secTabIds[0]);
            // When the first id is "feature", compared case-insensitively, the xpath is taken from
            // the function node name after its last "]"; otherwise from the tab id after its last
            // "]".
            if ("feature".equals(secTabIds[0].toLowerCase(Locale.ENGLISH)))
            {
                String funcNode = secFeatureForm.getFuncnodeName();
                String[] funcNodeSplits = funcNode.split("]");
                secFeatureForm.setXpath(funcNodeSplits[funcNodeSplits.length - 1]);
            }
            else
            {
                String[] secTabIdSplits = secTabIds[0].split("]");
                secFeatureForm.setXpath(secTabIdSplits[secTabIdSplits.length - 1]);
            }

            LightMO secMo = getSecRowData(rowId, isParentColumnFilter, deviceForm, secFeatureForm, frameForm);
            if (null != secMo)
            {
                MOType moType = secMo.getMOType();
                LightMO mo = secMo;
                // The walk climbs the MO and its MO type together and stops when either has no
                // parent.
                while (null != moType && null != mo)
                {
                    Map<String, Type> allTypesMap = moType.getAllTypesMap();
                    Map<String, String> allAttrs = mo.getAttributes();
                    for(Map.Entry<String, String> entry : allAttrs.entrySet())
                    {
                        AttributeType attrType = null;
                        String  attrXpath = entry.getKey();
                        String attrValue = allAttrs.get(attrXpath);
                        if (allTypesMap.containsKey(attrXpath))
                        {
                            // Only attributes whose xpath is a type of this level's MO type and
                            // that are marked as key go into the filter.
                            attrType = (AttributeType) allTypesMap.get(attrXpath);
                            if (attrType.isKey())
                            {
                                Attribute attribute = new Attribute(attrXpath, attrValue);
                                attributes.add(attribute);
                            }
                        }
                    }
                    nodeContent = new NodeContent(moType.getXPath(), "", attributes);
                    hisAndConds.add(nodeContent);
                    moType = moType.getParent();
                    mo = mo.getParent();
                }
                filterNodes.add(hisAndConds);
            }
        }
        return filterNodes;
    }

    /**
     * Reads the currently selected row of a tab from the session's cache. A current query row id
     * held in SessionDataHolder takes precedence over rowId when it is set and differs. The table
     * id uses the xpath's first segment as feature name and points at the filter temporary table
     * when isParentColumnFilter is true; errors are logged and give null.
     */
    private LightMO getSecRowData(
            String rowId, 
            Boolean isParentColumnFilter, 
            DeviceForm deviceForm,
            FeatureForm featureForm, 
            FrameForm frameForm)
    {
        String tmpRowId = rowId;
        if(!StringUtils.isEmpty(SessionDataHolder.getCurrentQueryRowId())
                && !tmpRowId.equals(SessionDataHolder.getCurrentQueryRowId()))
        {
            tmpRowId = SessionDataHolder.getCurrentQueryRowId();
        }
        logger.info("getSecRowData, tabId={}, xpath={}", featureForm.getTabId(),
                featureForm.getXpath());
        featureForm.setGuiType(guiType);
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        String featureName;
        // For "/f/g" the feature name is "f"; an xpath without "/" is itself the feature name.
        if(featureForm.getXpath().contains("/"))
        {
            featureName = featureForm.getXpath().split("/")[1];
        }
        else
        {
            featureName = featureForm.getXpath();
        }
        
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(),
                domainDeviceForm.getOfficeName(),
                domainDeviceForm.getDeviceIp(),
                Integer.valueOf(domainDeviceForm.getDevId()),
                domainDeviceForm.getVrId(),
                featureName,
                frameForm.isWorkspace(),
                String.valueOf(domainDeviceForm.getType()),
                featureForm.getXpath(), 
                null,
                null,
                featureForm.getKeyrefXpath(),
                featureForm.getTabId(),
                ViewType.valueOf(deviceForm.getViewType()),
                deviceForm.getE2eViewId());
        tableId.setFilterTempTable(isParentColumnFilter);
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        LightMO secMO = null;
        try
        {
            ViewInfo viewInfo = getQueryService().getViewInfo(tableId);
            boolean isUseH2Indexs = false;
            try
            {
                isUseH2Indexs = tableManager.isUseH2Indexs(tableId, viewInfo);
            } catch (QatOperException e)
            {
                logger.error("QatOperException[getSecRowData isUseH2Indexs failed!]:[DataTableViewFactoryImpl.java]", e);
            }
            // Without H2 indexes the row is read directly by id; otherwise the id is mapped to
            // page indexes and the MO is rebuilt from the view, which needs the extended table
            // manager and query service.
            if (!isUseH2Indexs)
            {
                secMO = tableManager.getRow(tableId, tmpRowId);
            }
            else
            {
                // A plain TableManager cannot map the id in H2 index mode, so null is returned.
                if(!(tableManager instanceof TableManagerExt))
                {
                    return secMO;
                }
                Map<String, List<?>> pageIndexMap = ((TableManagerExt) tableManager).getIndexById(tableId,
                                                                                                  tmpRowId,
                                                                                                  viewInfo);
                if (!CollectionUtils.isEmpty(pageIndexMap))
                {
                    List<Object> pageIndexList = new ArrayList<Object>(pageIndexMap.size());
                    List<String> tabIndexList = new ArrayList<String>(pageIndexMap.size());
                    for (Map.Entry<String, List<?>> entry : pageIndexMap.entrySet())
                    {
                        tabIndexList.add(entry.getKey());
                        pageIndexList.add(entry.getValue());
                    }
                    List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>();
                    try
                    {
                        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
                        if(getQueryService() instanceof QueryServiceExt)
                        {
                            multiMODatas = ((QueryServiceExt)getQueryService()).queryDBMosByView(tableId, schemaId, domainDeviceForm,
                                    featureForm, frameForm, viewInfo, tabIndexList, pageIndexList);
                        }
                        // From the first result only the MO stored under this table's xpath is
                        // used; without QueryServiceExt the list stays empty and null is returned.
                        if (!multiMODatas.isEmpty())
                        {
                            // 返回第一个mo
                            secMO = multiMODatas.get(0).getMoInfos().get(tableId.getXpath());
                        }
                    }
                    catch (VMFException e)
                    {
                        logger.info("QueryServiceImpl getMultiMODatas error :{}", e);
                    }
                }
                else
                {
                    logger.error("getSecRowData getIndexById is empty");
                }
            }
        } catch (QatOperException e)
        {
            logger.error("getSecRowData error. errorcode={}", e.getErrorCode(), e);
        }

        return secMO;
    }
    
    /**
     * Uses the tab definition's xpath when there is one. Without it, the last comma-separated id
     * is split on "vmt]" and the part after the first marker is the xpath, so "a,bvmt]/x/y" gives
     * "/x/y"; an id without the marker makes xpaths[1] throw ArrayIndexOutOfBoundsException.
     */
    private String getSrcXpath(String srcTabId, TabInfo tabInfo)
    {
        String srcXpath;
        if(null == tabInfo)
        {
            String[] tabIds = srcTabId.split(",");
            String tabId = tabIds[tabIds.length - 1];
            String[] xpaths = tabId.split("vmt]");
            srcXpath = xpaths[1];
        }
        else 
        {
            srcXpath = tabInfo.getXpath();
        }
        return srcXpath;
    }
    
    /**
     * Blanks the value whenever a source property map is given, matching how conditions with
     * properties are built in constructFilterConditions.
     */
    private void addAttribute(List<Attribute> attributes, String rowId, String attrValue,
            List<Property> properties, Map<String, String> srcPropertyMap)
    {
        Attribute attribute = new Attribute();
        attrValue = (!CollectionUtils.isEmpty(srcPropertyMap)) ? "" : attrValue;
        attribute.setRowId(rowId);
        attribute.setValue(attrValue);
        attribute.setPropertys(properties);
        attributes.add(attribute);
    }
    
    
    /**
     * Matches on row id only; values and properties are not compared.
     */
    private boolean existThisAttribute(List<Attribute> attributes, Attribute checkAttribute)
    {
        boolean existed = false;
        
        for (Attribute attribute : attributes)
        {
            if (checkAttribute.getRowId().equals(attribute.getRowId()))
            {
                return true;
            }
            else
            {
                continue;
            }
        }
        return existed;
    }
    
    private void addEmptyKeysForMo(LightMO mo)
    {
        // 补空键值处理
        List<AttributeType> atts = mo.getMOType().getKeyAttributeTypeList();
        String attrPath = null;
        Map<String, String> moAtts = mo.getAttributes();
        if (atts == null || atts.size() == 0)
            return;

        for (AttributeType att : atts)
        {
            attrPath = att.getXPath();
            if (!moAtts.containsKey(attrPath))
            {
                mo.setAttributeValue(att.getXPath(), "");
            }
        }

    }
    
    private List<LightMO> customMOs(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            List<LightMO> mos)
    {
        return pubtypeCustomTypeFactory.customMOs(deviceForm, featureForm, frameForm, mos);
        
    }
    
    /**
     * Removes every attribute whose xpath is not a row id in the node list; a null or empty list
     * removes all attributes.
     */
    private void cutMO(LightMO mo, List<NodeContent> nodeContentList)
    {
        //去除不需要的属性
        //遍历MO上的每个属性
        //查看此属性是否在nodeContentList中
        Map<String, String> attributeMap = mo.getAttributes();
        
        //获取所有属性的xpath
        Iterator<String> attriXpathIte = attributeMap.keySet().iterator();
        String attriXpath = null;
        while(attriXpathIte.hasNext())
        {
            attriXpath = attriXpathIte.next();
            
            //如果请求体中没有此属性，移除此属性值
            if(!containAttribute(attriXpath, nodeContentList))
            {
                mo.removeAttriubteValue(attriXpath);
            }
        }
    }
    
    private boolean containAttribute(String attributeXpath, List<NodeContent> nodeContentList)
    {
        if(nodeContentList == null || nodeContentList.isEmpty())
        {
            return false;
        }
        
        for(NodeContent nodeContent : nodeContentList)
        {
            for(Attribute attribute : nodeContent.getAttributes())
            {
                if(attribute.getRowId().equals(attributeXpath))
                {
                    return true;
                }
            }
        }
        return false;
    }
    
    private void addQueryAttribute(Map<String, String> queryObjKeyInfoMap, List<String> queryXpathList)
    {
        for(String queryXpath : queryXpathList)
        {
            queryObjKeyInfoMap.put(queryXpath, "");
        }
    }
    
    /**
     * Flattens each MO with its ancestor chain into one NodeContent; the MO's own attributes come
     * first, then each parent's, and an xpath present on several levels appears once per level.
     */
    private List<NodeContent> changeMOToNodeContent(List<LightMO> resultMOList, FeatureForm featureForm)
    {
        List<NodeContent> resultContentList = new ArrayList<NodeContent>(resultMOList.size());
        NodeContent resultContent = null;
        List<Attribute> attributeList = null;
        Map<String, String> resultAttributeValueMap = null;
        
        
        LightMO parentMO = null;
        for(LightMO resultMO : resultMOList)
        {
            attributeList = new ArrayList<Attribute>();
            parentMO = resultMO;
            while(null != parentMO)
            {
                resultAttributeValueMap = parentMO.getAttributes();
                Iterator<Map.Entry<String, String>> resultAttributeXpathIte = resultAttributeValueMap.entrySet().iterator();
                Map.Entry<String, String> entry = null;
                while(resultAttributeXpathIte.hasNext())
                {
                    entry = resultAttributeXpathIte.next();
                    attributeList.add(new Attribute(entry.getKey(), entry.getValue()));
                }
                parentMO = parentMO.getParent();
            }
            resultContent = new NodeContent();
            resultContent.setRowId(featureForm.getXpath());
            resultContent.setAttributes(attributeList);
            resultContentList.add(resultContent);
        }
        
        return resultContentList;
    }
    
    /**
     * Summarizes per-row synchronization results. DELETED rows make the result OPER_POK with code
     * 1107525808, and other rows' indexes form the next-selection list; when every row was deleted
     * the result is OPER_NOK and the index after the first row is selected instead. Any ERROR row
     * then sets OPER_NOK with its own code, so one DELETED, one ERROR and one SUCCESS row end
     * OPER_NOK with two indexes selected.
     */
    protected OperResult<List<SynchronizeResult>, ErrorTypeInfo> initOperResult(TableId tableId,
            List<SynchronizeResult> queryResult)
    {
        OperResult<List<SynchronizeResult>, ErrorTypeInfo> operResult = new OperResult<List<SynchronizeResult>, ErrorTypeInfo>();
        List<String> selectTableRowIndex = new ArrayList<String>();
        int deleteNum = 0;
        for (SynchronizeResult result : queryResult)
        {
            if (result.getResultType().equals(SynchronizeResultType.DELETED))
            {
                deleteNum++;
                operResult.setResultType(OperResultType.OPER_POK);
                operResult.addError(1107525808, result.getErrorMoKeyInfo());
                continue;
            }
            else
            {
                selectTableRowIndex.add(result.getCacheMoTableIndex());
            }
        }
        // A failure to find the next index is only logged, which leaves the selection list empty.
        if (queryResult.size() == deleteNum && deleteNum != 0)
        {
            operResult.setResultType(OperResultType.OPER_NOK);
            try
            {
                selectTableRowIndex.add(tableManager.getNextIndex(tableId,
                        queryResult.get(0).getCacheMoTableIndex()));
            } catch (QatOperException e)
            {
                logger.error("get syschronize data selelt row Id is error!", e);
            }
        }
        for (SynchronizeResult result : queryResult)
        {
            if (result.getResultType().equals(SynchronizeResultType.ERROR))
            {
                operResult.setResultType(OperResultType.OPER_NOK);
                operResult.addError(result.getErrorCode(), result.getErrorMoKeyInfo(), result.getErrorMsg());
            }
        }
        operResult.setNextOperObjs(selectTableRowIndex);
        return operResult;
    }
    
    /**
     * Returns the first MO whose key equals keymo's, or null for a null or empty list or when
     * nothing matches.
     */
    protected LightMO getDstMo(List<LightMO> dstMos, LightMO keymo)
    {
        if (CommonUtil.isEmpty(dstMos))
        {
            return null;
        }
        LightMO mo = null;
        for (LightMO tmpMo : dstMos)
        {
            if (tmpMo.isEqualsByKey(keymo, true))
            {
                return tmpMo;
            }
        }
        return mo;
    }
    
    /**
     * For each attribute with a non-empty value, every property value is set to null, so the
     * attribute filters by value only; attributes with an empty value keep their properties, and
     * null or empty lists and null nodes are skipped.
     */
    protected void processNodeContents(List<List<NodeContent>> fiterNodes)
    {
        if (CollectionUtils.isEmpty(fiterNodes))
        {
            return;
        }
       
        for (List<NodeContent> filterNode : fiterNodes)
        {
            if (CollectionUtils.isEmpty(filterNode))
            {
                continue;
            }
            
            for (NodeContent nodeContent : filterNode)
            {
                if(null == nodeContent)
                {
                    continue;
                }
                List<Attribute> attributes = nodeContent.getAttributes();
                if (CollectionUtils.isEmpty(attributes))
                {
                    continue;
                }
                for (Attribute attribute : attributes)
                {
                    String value = attribute.getValue();
                    if(StringUtils.isEmpty(value))
                    {
                        continue;
                    }
                    List<Property> properties = attribute.getPropertys();
                    if(!CollectionUtils.isEmpty(properties))
                    {
                        for(Property property : properties)
                        {
                            property.setPropValue(null);
                        }
                    }
                }
            }
        }
    }
}
