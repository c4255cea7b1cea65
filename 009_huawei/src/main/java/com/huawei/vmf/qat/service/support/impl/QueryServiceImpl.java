/*
 * Serves the paged, sorted and filtered record lists of a configuration table UI, and works in two
 * ways. One way passes straight through to the injected TableManager's cached tables. The other
 * works on a database view: it writes a page's index tuples into a temporary table, inner-joins
 * that table with the view for one device (optionally ordering and filtering with SQL fragments
 * built here), drops the table, and turns each joined row back into LightMO objects. Condition
 * LightMO trees are built from NodeContent filter lists and their ancestor chain and sent to
 * TableManager.startQuery. Rows of related "append column" features are queried in one batch per
 * feature and matched back to each primary row inside MultiMOData wrappers. All collaborators
 * arrive through setters and are shared, read-only, by every call.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.exception.DBOperationException;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.KeyRefImpl;
import com.huawei.vmf.common.tool.MacAddressUtil;
import com.huawei.vmf.common.util.TaskContext;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.DataTblGuiService;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondInfo;
import com.huawei.vmf.qat.common.domain.view.AttrInfo;
import com.huawei.vmf.qat.common.domain.view.ColumnInfo;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.common.infomgr.CustomViewInfoMgr;
import com.huawei.vmf.qat.common.infomgr.TypeCustomInfoMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.extendpoint.persistence.IPersistenceDBCache;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.cache.dao.SortType;
import com.huawei.vmf.qat.service.cache.impl.DBTable;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.config.QueryDevService;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.ColFilterData;
import com.huawei.vmf.qat.service.domain.ColFilterParam;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.PageQueryParam;
import com.huawei.vmf.qat.service.domain.Property;
import com.huawei.vmf.qat.service.domain.QueryResult;
import com.huawei.vmf.qat.service.domain.SynchronizeResult;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.board.BoardQueryProp;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMoType;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.DataOperType;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.enumeration.SynchronizeResultType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.modify.SingleColFilterData;
import com.huawei.vmf.qat.service.externalservice.ExtendedRelatedFeatureDataInfo;
import com.huawei.vmf.qat.service.externalservice.IRelatedFeatureDataService;
import com.huawei.vmf.qat.service.externalservice.IVmtNeedFullQueryExt;
import com.huawei.vmf.qat.service.infomgr.BoardQueryConditionMgr;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.PubtypeCustomTypeFactory;
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.support.QueryServiceExt;
import com.huawei.vmf.qat.service.support.RequestDataFactory;
import com.huawei.vmf.qat.service.util.ConfigFrameConstants;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.MethodUtil;
import com.huawei.vmf.qat.service.util.TabInfoUtil;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.hibernate.StatelessSession;
import org.hibernate.internal.StatelessSessionImpl;
import org.hibernate.query.Query;
import org.hibernate.type.BooleanType;
import org.hibernate.type.IntegerType;
import org.hibernate.type.LongType;
import org.hibernate.type.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Implements both service interfaces on one object. It keeps no per-request state in fields, so
 * every piece of request context (TableId, forms, ViewInfo, session id) travels as a method
 * argument. Every setter below has to be called before the first query, because the methods
 * dereference the collaborators without null checks.
 */
public class QueryServiceImpl implements QueryService, QueryServiceExt
{
    private static final Logger logger = LoggerFactory.getLogger(QueryServiceImpl.class);
    
    /**
     * Marker with two uses. It is put at position 0 of a column's filter value list when some row
     * has an empty value. As a ColFilterParam type, getFilterParaStr turns it into an "is empty"
     * predicate.
     */
    private static final String TYPE_NULL = "type_null";
    
    /**
     * Marker put at position 1 of a filter value list, but only when TYPE_NULL was added and at
     * least one real value follows. As a filter type it builds the "not empty" predicate.
     */
    private static final String TYPE_NOTNULL = "type_notnull";
    
    /**
     * Marker appended as the last filter value when the distinct values of a column exceed the
     * maxFilterCondition limit. isNeedToTransfer treats its presence as a reason to return true.
     */
    private static final String TYPE_MORE = "type_more";
    
    /**
     * "Select everything" value. revertSpecialValue leaves it as it is, enum conversion skips it,
     * and joinQueryView drops any filter string that contains this text from the WHERE clause.
     */
    private static final String TYPE_ALL = "type_all";
    
    /**
     * Schema-qualified prefix of the per-call temporary index tables. getTempTableName adds the
     * application name, the thread id and System.nanoTime to it so that calls running at the same
     * time use different tables.
     */
    private static final String TEMP_TABLE_PREFIX = "TEMPDB.T_";
    
    /**
     * Added after each join-key equality and each filter predicate. The last one is cut off by
     * subtracting this constant's length from the builder length.
     */
    private static final String CONNECT_SYMBOL_AND = " AND ";
    
    /**
     * Separator between the selected index columns in joinQueryView. The trailing copy is removed
     * by length, in the same way as CONNECT_SYMBOL_AND.
     */
    private static final String CONNECT_SYMBOL_COMMA = " , ";
    
    /**
     * Appended before the filter predicates. joinQueryView removes it again by length when every
     * filter turned out to be TYPE_ALL.
     */
    private static final String WHERE_SYMBOL = " WHERE ";
    
    /**
     * Suffix that the UI adds to display-column xpaths. getColParamXPath cuts the xpath at its
     * first occurrence so that it matches the attribute xpaths in ViewInfo.
     */
    private static final String DISPLAY_POSTFIX = "_Display";
    
    /**
     * Placeholder in front of the column name in each filter fragment built by getFilterParaStr.
     * joinQueryView replaces it with the view alias "A" when it assembles the WHERE clause.
     */
    private static final String TABLE_ALIAS = "@table_alias@";
    
    /**
     * Fallback for the "maxFilterCondition" system property. It is parsed with Integer.parseInt on
     * every column, so a non-numeric property value throws NumberFormatException.
     */
    private static final String DEFAULT_MAX_FILTER_CONDITION = "1000";
    
    private BoardQueryConditionMgr boardQueryConditionMgr;
    
    private CustomTabMgr customTabMgr;
    
    private CustomViewInfoMgr customViewInfoMgr;
    
    private DataTblGuiService guiService;
    
    private ColumnCustomizer columnCustomizer;
    
    /**
     * GUI type used for every main-table MOType lookup through schemaInfoMgr.getMOType.
     * Related-feature lookups use the cloned FeatureForm's GUI type instead.
     */
    private GUIType guiType;
    
    private MOXMLBuilder moXMLBuilder;
    
    private PubtypeCustomTypeFactory pubtypeCustomTypeFactory;
    
    private QueryDevService queryDevService;
    
    private RequestDataFactory requestDataFactory;
    
    private SchemaInfoMgr schemaInfoMgr;
    
    /**
     * Cache of query result tables that almost every method reads or writes: pages, page indexes,
     * display value maps, filters and row updates.
     */
    private TableManager tableManager;
    
    /**
     * Second table cache. Only deleteCacheTableId uses it, clearing it right after tableManager
     * when the device view is closed.
     */
    private TableManager nePanelTableManager;
    
    private TypeCustomInfoMgr typeCustomInfoMgr;
    
    /**
     * Replaces the MO in each row of the page with the version returned by
     * pubtypeCustomTypeFactory for the given forms. Each row's cache index is kept, and so is the
     * row order. The DataPage is changed in place, not copied.
     */
    public void customMOsFromDataPage(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        DataPage dataPage)
    {
        logger.info("start customMOsFromDataPage");
        List<MOData> moDatas = dataPage.getMoList();
        // A new list is built and swapped in, so the loop never changes the list it is iterating
        // over.
        List<MOData> tempMODatas = new ArrayList<MOData>(moDatas.size());
        for (MOData moData : moDatas)
        {
            LightMO customMO = pubtypeCustomTypeFactory.customMO(deviceForm, featureForm, frameForm, moData.getMO());
            MOData tempMOData = new MOData(customMO, moData.getMoTableIndex());
            tempMODatas.add(tempMOData);
        }
        dataPage.setMoList(tempMODatas);
        logger.info("end customMOsFromDataPage");
    }
    
    /**
     * Drops every cached table of the session. A QatOperException is logged and swallowed, so
     * callers never learn whether the cleanup failed.
     */
    @Override
    public void deleteCacheBySessionId(String sessionId)
    {
        try
        {
            tableManager.deleteTables(sessionId);
        }
        catch (QatOperException e)
        {
            logger
                .error("[QueryServcieImpl:deleteCacheBySessionId failed] caused by [tableManger:deleteTables]", e);
        }
    }
    
    /**
     * Drops one cached table. Failures are only logged, as in deleteCacheBySessionId.
     */
    @Override
    public void deleteCacheByTableId(TableId tableId)
    {
        try
        {
            tableManager.deleteTable(tableId);
        }
        catch (QatOperException e)
        {
            logger.error("[QueryServcieImpl:deleteCacheByTableId failed] caused by [tableManger:deleteTable]", e);
        }
    }
    
    /**
     * Resolves the key-reference targets of one attribute into TableIds that can be queried. It
     * finds the current MOType, takes its KeyRefs (from the named action when actionxpath is
     * given, otherwise from the MO and its attribute groups), keeps those whose source fields
     * include attributeXpath, and builds one TableId per match. Each TableId is aimed at the
     * target xpath and keeps the session, device and tab context of the incoming tableId.
     */
    @Override
    public List<TableId> getKeyRefTableId(TableId tableId, SchemaId schemaId, String isWorkspace,
        String attributeXpath, String neName, String isActionOper, String actionxpath)
    {
        String actionXpath = actionxpath;
        String featureName = tableId.getFeatureName();
        String deviceIP = tableId.getDeviceIp();
        String vrId = tableId.getVrId();
        String httpSessionID = tableId.getHttpSessionID();
        List<KeyRef> keyrefList = null;
        /* 根据schemaid、tableid中的实例层、tableid中的xpath、GUIType【找到对应的MOType】 */
        MOType currentMOType = schemaInfoMgr.getMOType(schemaId, tableId.getInstanceLayer(), tableId.getXpath(),
            guiType);
        if (null != actionXpath)
        {
            /* 在查找到的MOType中，找到Action */
            actionXpath = actionXpath.replaceAll("_0", "/");
            Type actionType = currentMOType.getAction(actionXpath, ActionType.ACTION);
            /* 在Action中找到KeyRef */
            keyrefList = actionType.getKeyRefs();
        }
        else
        {
            /* 通过MOType找到KeyRef */
            keyrefList = getKeyRefList(currentMOType);
        }
        
        List<TableId> tableIds = new ArrayList<TableId>();
        // A missing or empty KeyRef list gives an empty result list, never null.
        if (null != keyrefList && keyrefList.size() > 0)
        {
            /* 根据KeyRef找到Key */  /* 有可能会有> 1个 */
            List<KeyRef> keyRefs = seekKeyRef(keyrefList, attributeXpath);
            for (KeyRef keyRef : keyRefs)
            {
                String refSchemaName = keyRef.getTargetSchemaName();
                // With no target schema name, the reference stays inside the current feature, so
                // featureName is reused.
                if (null == refSchemaName)
                {
                    String targetXpath = keyRef.getTargetXpath();
                    // Boolean.valueOf yields true only for "true" in any letter case. A null
                    // isWorkspace gives false.
                    tableIds.add(new TableId(httpSessionID, tableId.getOfficeName(), deviceIP, tableId.getDevId(),
                        vrId, featureName, Boolean.valueOf(isWorkspace).booleanValue(), neName, targetXpath, null,
                        null, null, tableId.getTabId(), tableId.getViewType(), tableId.getE2eViewId(), tableId
                            .getSourceAttrXpathList()));
                }
                else
                {
                    // Cross-schema reference: the feature name is the first dot-separated segment
                    // of the normalized schema name. For example, a normalized name "ifm.x" gives
                    // the feature "ifm".
                    String[] refFeatureNames = CommonUtil.normalize(refSchemaName).split("[.]");
                    String targetXpath = keyRef.getTargetXpath();
                    tableIds.add(new TableId(httpSessionID, tableId.getOfficeName(), deviceIP, tableId.getDevId(),
                        vrId, refFeatureNames[0], Boolean.valueOf(isWorkspace).booleanValue(), neName, targetXpath,
                        null, null, null, tableId.getTabId(), tableId.getViewType(), tableId.getE2eViewId(), tableId
                            .getSourceAttrXpathList()));
                }
            }
        }
        return tableIds;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataPage getPageAllRecords(TableId tableId, String attrPath, SortType sortType)
        throws QatOperException
    {
        return tableManager.getPageAllRecords(tableId, attrPath, sortType);
    }
    
    @Override
    public DataPage getPageRecordsByIndex(TableId tableId, String attrPath, SortType sortType,
        int begin, int size, List<MultiMOData> multiMODatas) throws QatOperException
    {
        return tableManager.getPageRecordsByIndex(tableId, attrPath, sortType, begin, size, multiMODatas);
    }
    
    /**
     * Builds a page of every indexed record of a view-backed table. It reads all index tuples,
     * builds the display columns (custom-tab columns or schema columns), and runs the view join
     * through getMultiMODatas. The caller's multiMODatas is appended to, and its final size
     * becomes the page's total size.
     */
    @Override
    public DataPage getPageRecordsByIndex(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        TableId tableId, String attrPath, SortType sortType, int begin, int size,
        List<MultiMOData> multiMODatas, ViewInfo viewInfo) throws QatOperException
    {
        List<MOData> moDatas = new ArrayList<MOData>();
        PageInfo oPageInfo = new PageInfo(ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE);
        DataPage dataPage = new DataPage(moDatas, oPageInfo);
        Map<String, List<?>> allPageIndexMap = tableManager.getAllPageIndex(tableId, viewInfo);
        List<Object> allPageIndexData = new ArrayList<Object>();
        // Keys and values are collected in the same iteration, so tabIndexList.get(i) stays paired
        // with allPageIndexData.get(i) when rows are wrapped later.
        List<String> tabIndexList = new ArrayList<String>(allPageIndexMap.entrySet().size());
        for (Map.Entry<String, List<?>> entry : allPageIndexMap.entrySet())
        {
            tabIndexList.add(entry.getKey());
            allPageIndexData.add(entry.getValue());
        }
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
        ColumnProvider columnProvider = null;
        //如果存在自定义 并且 当前tab页使用自定义tab页 ，则走自定义列流程
        if (customTabMgr.hasCustomTabInfoById(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
            featureForm.getFuncnodeName()) && CommonUtil.isEmpty(featureForm.getKeyrefXpath()))
        {
            columnProvider = columnCustomizer.getTabColumnProvider(deviceForm, featureForm, false, false);
        }
        else
        {
            columnProvider = columnCustomizer.getColumnProvider(schemaId, false);
        }
        // The all-empty template MO only supplies the MOType for column generation. Its attribute
        // values are not used here.
        LightMO mainLightMO = getQueryAllContitionMO(tableId, schemaId, null);
        List<DataTblColumn> columns = guiService.genDataTblColums(mainLightMO.getMOType(), columnProvider,
            featureForm, deviceForm);
        try
        {
            getMultiMODatas(tableId, schemaId, deviceForm, featureForm, frameForm, columns,
                getAppendColumnInfos(deviceForm, featureForm), viewInfo, null, dataPage, allPageIndexData,
                multiMODatas, tabIndexList, null, null);
        }
        catch (VMFException e)
        {
            logger.info("QueryServiceImpl getMultiMODatas error :{}", e.getMessage());
        }
        // The total is counted from multiMODatas, not from the page, so entries the caller had in
        // the list before the call are counted as well.
        dataPage.setTotalSize(multiMODatas.size());
        dataPage.setComplete(true);
        return dataPage;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataPage getPageByIndex(TableId tableId, int pageIndex, List<String> colXpath)
        throws QatOperException
    {
        return tableManager.getPage(tableId, pageIndex, colXpath, null);
    }
    
    @Override
    public DataPage getNewPageByIndex(TableId tableId, int pageIndex, List<String> colXpath,
        List<MultiMOData> multiMODatas) throws QatOperException
    {
        return tableManager.getPage(tableId, pageIndex, colXpath, multiMODatas);
    }
    
    /**
     * Returns one page in a requested sort order. When tableManager reports a new sort, every
     * index tuple is re-ordered through the view join and saved as the "_order" index table. The
     * page is then always read from "_order", and the page's rows are joined again with that sort
     * column and direction.
     */
    @Override
    public DataPage getNewSortedPageData(TableId tableId, SchemaId schemaId, DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, List<DataTblColumn> columns,
        List<TabAppendColumnInfo> tabAppendColumnInfos, ViewInfo viewInfo, String sessionId, int index,
        String attrPath, SortType sortType, List<MultiMOData> multiMODatas) throws QatOperException
    {
        List<MOData> moDatas = new ArrayList<MOData>();
        PageInfo oPageInfo = new PageInfo(ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE);
        DataPage dataPage = new DataPage(moDatas, oPageInfo);
        int pageIndex = index;
        boolean isNewSort = tableManager.isNewSort(tableId, pageIndex, attrPath, sortType);
        // The UI sends attribute paths with "]" where ViewInfo keys have "/". For example, "a]b"
        // becomes "a/b" before the lookup.
        String xpath = attrPath.replace("]", "/");
        String sortColumnName = null;
        AttrInfo attrInfo = viewInfo.getXpathAttrMap().get(xpath);
        // An attribute not present in the view falls back to the view's initial sort column, which
        // may be null.
        if (null == attrInfo)
        {
            logger.info("xpath is not exist in viewInfo, xpath:{}", xpath);
            sortColumnName = getSortColumn(viewInfo);
        }
        else
        {
            sortColumnName = attrInfo.getDbColumnName();
        }
        if (isNewSort)
        {
            // A changed sort starts again at the first page, because the old page number has no
            // meaning in the new ordering.
            pageIndex = 0;
            Map<String, List<?>> allPageIndexMap = tableManager.getAllPageIndex(tableId, viewInfo);
            List<Object> allPageIndexData = new ArrayList<Object>();
            for (Map.Entry<String, List<?>> entry : allPageIndexMap.entrySet())
            {
                allPageIndexData.add(entry.getValue());
            }
            // isSortOrFilterUsed is true with no selected column, so joinQueryView selects only
            // the index columns in sorted order. That gives exactly the tuple list to store.
            Collection<?> joinResult = getJoinQueryResult(deviceForm.getDevId(), viewInfo, allPageIndexData,
                sortColumnName, sortType, null, null, getSortColumn(viewInfo), true);
            // The "_order" suffix keeps the sorted index set apart from the base ("") and filtered
            // ("_filter") sets of the same table.
            tableManager.saveH2DBForViewIndex(tableId, null, null, joinResult, viewInfo, "_order");
        }
        Map<String, List<?>> pageIndexMap = tableManager.getPageIndex(tableId, pageIndex, viewInfo, dataPage, "_order");
        List<Object> pageIndexList = new ArrayList<Object>();
        List<String> tabIndexList = new ArrayList<String>(pageIndexMap.entrySet().size());
        for (Map.Entry<String, List<?>> entry : pageIndexMap.entrySet())
        {
            tabIndexList.add(entry.getKey());
            pageIndexList.add(entry.getValue());
        }
        try
        {
            getMultiMODatas(tableId, schemaId, deviceForm, featureForm, frameForm, columns, tabAppendColumnInfos,
                viewInfo, sessionId, dataPage, pageIndexList, multiMODatas, tabIndexList, sortColumnName, sortType);
        }
        catch (VMFException e)
        {
            logger.info("QueryServiceImpl getMultiMODatas error :{}", e.getMessage());
        }
        return dataPage;
    }
    
    /**
     * Reads one page from the base index table. The view join is sorted ascending by the view's
     * initial sort column when it has one; otherwise it runs with isNeedSort false, so no ORDER BY
     * is added at all.
     */
    @Override
    public DataPage getNewPageData(TableId tableId, SchemaId schemaId, DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, List<DataTblColumn> columns,
        List<TabAppendColumnInfo> tabAppendColumnInfos, ViewInfo viewInfo, String sessionId, int pageIndex,
        List<MultiMOData> multiMODatas) throws QatOperException
    {
        List<MOData> moDatas = new ArrayList<MOData>();
        PageInfo oPageInfo = new PageInfo(ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE);
        DataPage dataPage = new DataPage(moDatas, oPageInfo);
        // The empty suffix selects the unsorted, unfiltered index set saved when the table was
        // first filled.
        Map<String, List<?>> pageIndexMap = tableManager.getPageIndex(tableId, pageIndex, viewInfo, dataPage, "");
        List<Object> pageIndexList = new ArrayList<Object>();
        List<String> tabIndexList = new ArrayList<String>(pageIndexMap.entrySet().size());
        for (Map.Entry<String, List<?>> entry : pageIndexMap.entrySet())
        {
            tabIndexList.add(entry.getKey());
            pageIndexList.add(entry.getValue());
        }
        try
        {
            String sortColumnName = getSortColumn(viewInfo);
            if (null == sortColumnName)
            {
                getMultiMODatas(tableId, schemaId, deviceForm, featureForm, frameForm, columns,
                    tabAppendColumnInfos, viewInfo, sessionId, dataPage, pageIndexList, multiMODatas,
                    tabIndexList, null, null, false);
            }
            else
            {
                getMultiMODatas(tableId, schemaId, deviceForm, featureForm, frameForm, columns,
                    tabAppendColumnInfos, viewInfo, sessionId, dataPage, pageIndexList, multiMODatas,
                    tabIndexList, sortColumnName, SortType.ASC);
            }
        }
        catch (VMFException e)
        {
            logger.info("QueryServiceImpl getMultiMODatas error :{}", e.getMessage());
        }
        return dataPage;
    }
    
    @Override
    public PageInfo getPageInfo(String queryId)
    {
        return tableManager.getPageInfo(queryId);
    }
    
    /**
     * Same TableId construction as getKeyRefTableId. Here the KeyRefs come straight from
     * schemaInfoMgr by schema and table xpath, with no action or attribute-group lookup.
     */
    @Override
    public List<TableId> getPingTraceKeyRefTableId(TableId tableId, SchemaId schemaId, String isWorkspace,
        String attributeXpath, String neName, String isActionOper, String actionXpath)
    {
        String featureName = tableId.getFeatureName();
        String deviceIP = tableId.getDeviceIp();
        String vrId = tableId.getVrId();
        String httpSessionID = tableId.getHttpSessionID();
        List<KeyRef> keyrefList = schemaInfoMgr.getKeyRefList(schemaId, tableId.getXpath());
        List<TableId> tableIds = new ArrayList<TableId>();
        if (null != keyrefList && keyrefList.size() > 0)
        {
            List<KeyRef> keyRefs = seekKeyRef(keyrefList, attributeXpath);
            for (KeyRef keyRef : keyRefs)
            {
                String refSchemaName = keyRef.getTargetSchemaName();
                if (null == refSchemaName)
                {
                    String targetXpath = keyRef.getTargetXpath();
                    tableIds.add(new TableId(httpSessionID, tableId.getOfficeName(), deviceIP, tableId.getDevId(),
                        vrId, featureName, Boolean.valueOf(isWorkspace).booleanValue(), neName, targetXpath, null,
                        null, null, tableId.getTabId(), tableId.getViewType(), tableId.getE2eViewId(), tableId
                            .getSourceAttrXpathList()));
                }
                else
                {
                    String[] refFeatureNames = CommonUtil.normalize(refSchemaName).split("[.]");
                    String targetXpath = keyRef.getTargetXpath();
                    tableIds.add(new TableId(httpSessionID, tableId.getOfficeName(), deviceIP, tableId.getDevId(),
                        vrId, refFeatureNames[0], Boolean.valueOf(isWorkspace).booleanValue(), neName, targetXpath,
                        null, null, null, tableId.getTabId(), tableId.getViewType(), tableId.getE2eViewId(), tableId
                            .getSourceAttrXpathList()));
                }
            }
        }
        return tableIds;
    }
    
    /**
     * Builds a query MO for one child type under an existing cached row. It copies only the row's
     * key values into a fresh MO of the same type, attaches an empty child MO of childXpath, and
     * rebuilds the ancestor chain with each ancestor's key values. It returns the topmost rebuilt
     * ancestor, or null when the row is not found.
     */
    @Override
    public LightMO getQueryChildConditonMO(TableId tableId, String moKey, String childXpath)
    {
        LightMO currentMO = null;
        MOType currentMOType = null;
        LightMO newCurMO = null;
        try
        {
            currentMO = tableManager.getRow(tableId, moKey);
            if (null == currentMO)
            {
                // This exception is caught a few lines below and only logged. Control then reaches
                // the null check on currentMO, and the method returns null.
                throw new QatOperException("currentMO is null");
            }
            currentMOType = currentMO.getMOType();
            newCurMO = moXMLBuilder.createMO(currentMOType);
            addKeyAttribute(newCurMO, currentMO);
            Schema schema = currentMOType.getSchema();
            MOType childMOType = schema.getMOType(childXpath);
            LightMO childMO = moXMLBuilder.createMO(childMOType);
            DataOperType dataOperType = tableId.getFeatureType();
            String isWorkspace = ConfigFrameUtil.isWorkSpace(dataOperType);
            // In a workspace only configurable attributes are blanked on the child. Otherwise
            // every attribute is given an empty value.
            if ("true".equals(isWorkspace))
            {
                addConfigEmptyAttsForMo(childMO);
            }
            else
            {
                addEmptyAttsForMo(childMO);
            }
            newCurMO.addChild(childMO);
        }
        catch (QatOperException e)
        {
            logger.error("[QueryServcieImpl:getQueryChildConditonMO failed] caused by [tableManger:getRow]",
                e);
        }
        LightMO newParMO = null;
        MOType parentMOType = null;
        if(null == currentMO)
        {
            logger.error("getQueryChildConditonMO's currentMO is null !");
            return null;
        }
        LightMO oldParMO = currentMO.getParent();
        // The loop walks the stored row's parent chain and the MOType parent chain in step. It
        // stops early when createMO returns null, so the result may be a partial ancestor tree.
        while (null != oldParMO)
        {
            if (currentMOType != null)
            {
                parentMOType = currentMOType.getParent();
            }
            newParMO = moXMLBuilder.createMO(parentMOType);
            if (null == newParMO)
            {
                break;
            }
            addKeyAttribute(newParMO, oldParMO);
            newParMO.addChild(newCurMO);
            newCurMO = newParMO;
            currentMOType = newParMO.getMOType();
            oldParMO = oldParMO.getParent();
        }
        return newCurMO;
    }
    
    @Override
    public DataPage getSortedPageByIndex(TableId tableId, int pageIndex, String attrPath,
        SortType sortType, List<MultiMOData> multiMODatas) throws QatOperException
    {
        return tableManager.getSortedPage(tableId, pageIndex, attrPath, sortType, multiMODatas);
    }
    
    public DataPage getSortedPageByIndex(TableId tableId, int pageIndex, String attrPath, SortType sortType,
        List<MultiMOData> multiMODatas, ViewInfo viewInfo) throws QatOperException
    {
        return tableManager.getSortedPage(tableId, pageIndex, attrPath, sortType, multiMODatas, viewInfo);
    }
    
    /**
     * Cache-backed column filter lists. When tableManager returns an empty map, the result holds
     * no column entries at all, even when columns is not empty.
     */
    @Override
    public ColFilterData queryColFilterData(TableId tableId, List<DataTblColumn> columns,
        List<ColFilterParam> colParam) throws QatOperException
    {
        Map<DataTblColumn, List<String>> colFilterDataMap = tableManager.getColFilters(tableId, columns,
            colParam);
        List<SingleColFilterData> colFilterDatas = new ArrayList<SingleColFilterData>();
        if (!CommonUtil.isEmpty(colFilterDataMap))
        {
            for (DataTblColumn column : columns)
            {
                List<String> values = colFilterDataMap.get(column);
                // The transfer flag depends on the column's type and on whether the list holds
                // TYPE_NULL first or TYPE_MORE last.
                boolean isNeedToTransfer = isNeedToTransfer(column, values);
                colFilterDatas.add(new SingleColFilterData(column.getColumnID(), values, column.getXpath(),
                    isNeedToTransfer));
            }
        }
        return new ColFilterData(colFilterDatas);
    }
    
    /**
     * Builds the distinct-value list for each column's filter dropdown from the view, under the
     * filters already in force. Per column it runs a DISTINCT join on the column, turns raw values
     * into MOs, decodes them to display text through convertLightMO with "filterDecodeFlag", caps
     * the list, adds the empty markers, and saves a display-to-raw map that getFilterParamList
     * later uses to turn chosen values back into raw ones.
     */
    @Override
    public ColFilterData queryColFilterData(TableId tableId, SchemaId schemaId, DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, List<DataTblColumn> columns,
        List<ColFilterParam> colParamList, List<TabAppendColumnInfo> tabAppendColumnInfos,
        ViewInfo viewInfo, String sessionId) throws QatOperException
    {
        String sessionID = sessionId;
        Map<String, List<?>> allPageIndexMap = tableManager.getAllPageIndex(tableId, viewInfo);
        List<Object> allPageIndexData = new ArrayList<Object>();
        for (Map.Entry<String, List<?>> entry : allPageIndexMap.entrySet())
        {
            allPageIndexData.add(entry.getValue());
        }
        // Building the filter list also rewrites values inside colParamList and the isNumber flags
        // in viewInfo.
        List<String> filterParaList = getFilterParamList(tableId, schemaId, deviceForm, featureForm, frameForm,
            colParamList, tabAppendColumnInfos, viewInfo, sessionID);
        List<SingleColFilterData> colFilterDatas = new ArrayList<SingleColFilterData>(columns.size());
        for (DataTblColumn column : columns)
        {
            AttrInfo attrInfo = viewInfo.getXpathAttrMap().get(column.getXpath());
            // Columns missing from the view are skipped, so the result can hold fewer entries than
            // columns.
            if (null == attrInfo)
            {
                continue;
            }
            String selecedColumnName = attrInfo.getDbColumnName();
            // With a selected column, joinQueryView emits "SELECT DISTINCT A.col ... ORDER BY
            // A.col ASC", so joinResult holds single values, not rows.
            Collection<?> joinResult = getJoinQueryResult(deviceForm.getDevId(), viewInfo, allPageIndexData,
                getSortColumn(viewInfo), SortType.ASC, selecedColumnName, filterParaList,
                getSortColumn(viewInfo), true);
            List<String> values = new ArrayList<String>();
            List<LightMO> lightMOList = null;
            boolean hasNull = false;
            MOType mainMOType = schemaInfoMgr.getMOType(schemaId, tableId.getInstanceLayer(),
                tableId.getXpath(), guiType);
            lightMOList = new ArrayList<LightMO>();
            List<LightMO> convertedLightMOList = new ArrayList<LightMO>();
            // A column belongs to the main object when its xpath starts with the main MOType's
            // xpath. Otherwise it is looked up among the related append-column types.
            if (column.getXpath().startsWith(mainMOType.getXPath()))
            {
                for (Object object : joinResult)
                {
                    LightMO currentMO = moXMLBuilder.createMO(mainMOType);
                    // Null, "", "--" and "-1" all count as empty. They set hasNull and are left
                    // out of the value list.
                    if (null == object || "".equals(object.toString()) || "--".equals(object.toString())
                        || "-1".equals(object.toString()))
                    {
                        hasNull = true;
                    }
                    else
                    {
                        if ("true".equals(attrInfo.getIsBoolean()))
                        {
                            // Boolean columns are stored as numbers in the view. "1" becomes
                            // "true", and any other value becomes "false".
                            currentMO.setAttributeValue(column.getXpath(), "1".equals(String.valueOf(object)) ? "true" : "false");
                        }
                        else
                        {
                            currentMO.setAttributeValue(column.getXpath(), String.valueOf(object));
                        }
                        lightMOList.add(currentMO);
                    }
                }
                if (lightMOList.size() > 0)
                {
                    convertedLightMOList = tableManager.convertLightMO(tableId, mainMOType, lightMOList,
                        "filterDecodeFlag");
                }
            }
            else
            {
                // Related column: each append-column type is tried in turn, and
                // convertedLightMOList keeps the result of the last type that produced any values.
                boolean hasAppendColumns = guiService.hasAppendColumn(featureForm, deviceForm);
                if (hasAppendColumns)
                {
                    DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm,
                        featureForm.getDomain());
                    FeatureForm relatedFeatureForm = featureForm.clone();
                    for (TabAppendColumnInfo tabAppendColumnInfo : tabAppendColumnInfos)
                    {
                        lightMOList = new ArrayList<LightMO>();
                        String relatedObjectXpath = tabAppendColumnInfo.getMotypeXpath();
                        relatedFeatureForm.setXpath(relatedObjectXpath);
                        String relatedFeatureName = ConfigFrameUtil.getFeauterNameFromXpath(relatedObjectXpath);
                        relatedFeatureForm.setFeatureName(relatedFeatureName);
                        DevInstanceLayerInfo relatedDevInstanceLayerInfo = new DevInstanceLayerInfo(
                            domainDeviceForm, relatedFeatureForm);
                        // The session id is taken from the JSON-RPC thread context only when the
                        // caller passed none. It is kept for later loop iterations.
                        if (null == sessionID)
                        {
                            sessionID = JSONRPCContextHolder.getHttpSessionId();
                        }
                        SchemaId relatedSchemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm,
                            relatedFeatureForm);
                        MOType relatedMOType = schemaInfoMgr.getMOType(relatedSchemaId,
                            relatedDevInstanceLayerInfo, relatedObjectXpath, relatedFeatureForm.getGuiType());
                        for (Object object : joinResult)
                        {
                            String displayValue = CommonUtil.decodeXml(String.valueOf(object));
                            LightMO currentMO = moXMLBuilder.createMO(relatedMOType);
                            // In the related branch empty markers are skipped outright. Unlike the
                            // main branch, they do not set hasNull, so no TYPE_NULL entry is added
                            // for related columns.
                            if (null == displayValue || "--".equals(displayValue) || "null".equals(displayValue)
                                || "-1".equals(displayValue))
                            {
                                continue;
                            }
                            else
                            {
                                if ("true".equals(attrInfo.getIsBoolean()))
                                {
                                    currentMO.setAttributeValue(column.getXpath(), "1".equals(displayValue) ? "true" : "false");
                                }
                                else
                                {
                                    currentMO.setAttributeValue(column.getXpath(), displayValue);
                                }
                                lightMOList.add(currentMO);
                            }
                        }
                        if (lightMOList.size() > 0)
                        {
                            convertedLightMOList = tableManager.convertLightMO(tableId, relatedMOType,
                                lightMOList, "filterDecodeFlag");
                        }
                    }
                }
            }
            Map<String, String> displayValueMap = new HashMap<String, String>();
            int maxFilterCondition = Integer.parseInt(SystemConfiguration.getProperty(
                    "maxFilterCondition", DEFAULT_MAX_FILTER_CONDITION));
            // Example: with 1500 decoded values and the default limit of 1000, the first 1000 are
            // kept and TYPE_MORE is appended, giving 1001 entries.
            if (convertedLightMOList.size() > maxFilterCondition)
            {
                for (int i = 0; i < maxFilterCondition; i++)
                {
                    // When a decoded display value exists it is shown, and the pair is remembered
                    // so that a filter chosen by display text can be mapped back to the raw stored
                    // value.
                    if (null != convertedLightMOList.get(i).getAttributeDisplayValue(column.getXpath()))
                    {
                        values.add(String.valueOf(convertedLightMOList.get(i).getAttributeDisplayValue(
                                column.getXpath())));
                        displayValueMap.put(String.valueOf(convertedLightMOList.get(i)
                                .getAttributeDisplayValue(column.getXpath())), String.valueOf(convertedLightMOList
                                .get(i).getAttributeValue(column.getXpath())));
                    }
                    else
                    {
                        values.add(String.valueOf(convertedLightMOList.get(i).getAttributeValue(
                                column.getXpath())));
                    }
                }
                values.add(TYPE_MORE);
            }
            else
            {
                for (LightMO convertedLightMO : convertedLightMOList)
                {
                    if (null != convertedLightMO.getAttributeDisplayValue(column.getXpath()))
                    {
                        values.add(convertedLightMO.getAttributeDisplayValue(column.getXpath()));
                        displayValueMap.put(convertedLightMO.getAttributeDisplayValue(column.getXpath()),
                            convertedLightMO.getAttributeValue(column.getXpath()));
                    }
                    else
                    {
                        values.add(convertedLightMO.getAttributeValue(column.getXpath()));
                    }
                }
            }
            // Example: values ["a","b"] with hasNull become [TYPE_NULL, TYPE_NOTNULL, "a", "b"].
            // When only empties were seen, the list becomes [TYPE_NULL].
            if (hasNull)
            {
                values.add(0, TYPE_NULL);
                if (values.size() > 1)
                {
                    values.add(1, TYPE_NOTNULL);
                }
            }
            if (displayValueMap.size() > 0)
            {
                // The map is saved only when it is not empty, so a column without display values
                // does not replace the stored map.
                tableManager.saveDiaplayValueMap(tableId, displayValueMap);
            }
            boolean isNeedToTransfer = isNeedToTransfer(column, values);
            colFilterDatas.add(new SingleColFilterData(column.getColumnID(), values, column.getXpath(),
                isNeedToTransfer));
        }
        return new ColFilterData(colFilterDatas);
    }
    
    /**
     * 
     * 功能描述: 根据几何属性对缓存数据进行查询，返回查询后的结果集。
     * 
     * @param tableId 内存表ID
     * @param pageIndex 页索引
     * @param colParam 查询条件
     * @param pageQueryParam 排序条件
     * @param multiMODatas 初始MO多表对象
     * @return 查询后的结果集
     * @throws QatOperException QatOperException
     */
    @Override
    public DataPage queryPageByColFilter(TableId tableId, int pageIndex, List<ColFilterParam> colParam,
        PageQueryParam pageQueryParam, List<MultiMOData> multiMODatas) throws QatOperException
    {
        return tableManager.queryPageByColFilter(tableId, pageIndex, colParam, pageQueryParam, multiMODatas);
    }
    
    /**
     * Converts a filter value shown in the UI back to the stored form. Bitmap names go back to IDs
     * (the marker values pass through unchanged), floats are reverted, and MAC addresses are
     * converted with MacAddressUtil.convertToNeMac. Empty values and a null attribute are returned
     * unchanged. Only the first matching branch applies.
     */
    private String revertSpecialValue(AttributeType attribute, ColFilterParam colParam, String value)
    {
        if (StringUtils.isEmpty(value) || null == attribute)
        {
            return value;
        }
        String newValue = value;
        if ((attribute.isBitMap()) && (!TYPE_ALL.equals(value)) && (!TYPE_NULL.equals(value))
            && (!TYPE_NOTNULL.equals(value)))
        {
            newValue = ConfigFrameUtil.revertBitMapID(value, attribute);
        }
        else if ((attribute.isFloat()))
        {
            newValue = ConfigFrameUtil.revertFloat(value, attribute);
        }
        else if (attribute.isMacAddress())
        {
            newValue = MacAddressUtil.convertToNeMac(value);
        }
        return newValue;
    }
    
    /**
     * Linear scan of the MO type's attributes. It returns true only for an exact xpath match whose
     * attribute is a string type.
     */
    private boolean isStringType(MOType motype, String colParamXpath)
    {
        List<AttributeType> attributes = motype.getAllAttributeTypeList();
        for (AttributeType attribute : attributes)
        {
            if (colParamXpath.equals(attribute.getXPath()) && attribute.isString())
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 是否是数字类型(真正的数字类型,排除DB String Type)
     * 
     * true 数字类型, false 非数字类型
     * 
     * @param attribute the AttributeType
     * @param attrInfo the AttrInfo
     * @return boolean the boolean
     */
    private boolean isNumberType(AttributeType attribute, AttrInfo attrInfo)
    {
        if (null == attribute)
        {
            return false;
        }
        return (attribute.isBoolean())
            || (("true".equals(attrInfo.getIsEnum()))
            && !"true".equals(attrInfo.getIsDBString()))
            || (attribute.isFloat()) || (attribute.isInteger()) || (attribute.isNumber());
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public DataPage queryPageByColFilter(TableId tableId, int pageIndex, List<ColFilterParam> colParamList,
        PageQueryParam pageQueryParam, List<MultiMOData> multiMODatas, SchemaId schemaId,
        DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, List<DataTblColumn> columns,
        List<TabAppendColumnInfo> tabAppendColumnInfos, ViewInfo viewInfo, String sessionId)
        throws QatOperException
    {
        List<MOData> moDatas = new ArrayList<MOData>();
        PageInfo oPageInfo = new PageInfo(ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE);
        DataPage dataPage = new DataPage(moDatas, oPageInfo);
        Map<String, List<?>> allPageIndexMap = tableManager.getAllPageIndex(tableId, viewInfo);
        List<Object> allPageIndexData = new ArrayList<Object>();
        for (Map.Entry<String, List<?>> entry : allPageIndexMap.entrySet())
        {
            allPageIndexData.add(entry.getValue());
        }
        List<String> filterParaList = getFilterParamList(tableId, schemaId, deviceForm, featureForm, frameForm,
            colParamList, tabAppendColumnInfos, viewInfo, sessionId);
        // isNewFilter compares the built SQL fragments, so the same UI values that convert to the
        // same fragments do not trigger a new join.
        boolean isNewFilter = tableManager.isNewFilter(tableId, filterParaList);
        if (isNewFilter)
        {
            Collection<?> joinResult = getJoinQueryResult(deviceForm.getDevId(), viewInfo, allPageIndexData,
                getSortColumn(viewInfo), pageQueryParam.getSortType(), null, filterParaList,
                getSortColumn(viewInfo), true);
            // The row count is set on the page only when a new filter was joined.
            dataPage.getPageInfo().setRowCount(joinResult.size());
            tableManager.saveH2DBForViewIndex(tableId, null, null, joinResult, viewInfo, "_filter");
        }
        Map<String, List<?>> pageIndexMap = tableManager.getPageIndex(tableId, pageIndex, viewInfo, dataPage, "_filter");
        List<Object> pageIndexList = new ArrayList<Object>();
        List<String> tabIndexList = new ArrayList<String>(pageIndexMap.entrySet().size());
        for (Map.Entry<String, List<?>> entry : pageIndexMap.entrySet())
        {
            tabIndexList.add(entry.getKey());
            pageIndexList.add(entry.getValue());
        }
        try
        {
            getMultiMODatas(tableId, schemaId, deviceForm, featureForm, frameForm, columns,
                tabAppendColumnInfos, viewInfo, sessionId, dataPage, pageIndexList, multiMODatas,
                tabIndexList, null, null);
        }
        catch (VMFException e)
        {
            logger.info("QueryServiceImpl getMultiMODatas error :{}", e.getMessage());
        }
        return dataPage;
    }
    
    /**
     * Turns UI column filters into SQL predicate fragments prefixed with TABLE_ALIAS. For each
     * parameter it skips columns outside the view and empty values, maps saved display values back
     * to raw ones, converts the values for the attribute's kind, builds the fragment, then adjusts
     * quoting for numbers and booleans. It changes the ColFilterParam values and AttrInfo.isNumber
     * as side effects.
     */
    private List<String> getFilterParamList(TableId tableId, SchemaId schemaId, DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, List<ColFilterParam> colParamList,
        List<TabAppendColumnInfo> tabAppendColumnInfos, ViewInfo viewInfo, String sessionId)
        throws QatOperException
    {
        List<String> filterParaList = new ArrayList<String>(colParamList.size());
        // The map saved by the last queryColFilterData call, from display text to raw value.
        Map<String, String> displayValueMap = tableManager.getDisplayValueMap(tableId);
        for (ColFilterParam colParam : colParamList)
        {
            String colParamXpath = getColParamXPath(colParam.getXpath());
            AttrInfo attrInfo = viewInfo.getXpathAttrMap().get(colParamXpath);
            if (null == attrInfo)
            {
                continue;
            }
            
            String strDbColumnName = attrInfo.getDbColumnName();
            if (StringUtils.isEmpty(colParam.getValue()))
            {
                continue;
            }
            
            String colValue = colParam.getValue();
            // Example: when a dropdown showed "Up" for raw "1", the parameter value "Up" is
            // replaced by "1" before any conversion.
            if (!StringUtils.isEmpty(displayValueMap.get(colValue)))
            {
                colValue = displayValueMap.get(colValue);
                colParam.setValue(colValue);
            }
            
            String colValue2 = colParam.getValue2();
            if (!StringUtils.isEmpty(colValue2) && !StringUtils.isEmpty(displayValueMap.get(colValue2)))
            {
                colParam.setValue2(displayValueMap.get(colValue2));
            }
            MOType mainMOType = schemaInfoMgr.getMOType(schemaId, tableId.getInstanceLayer(),
                tableId.getXpath(), guiType);
            AttributeType attribute = mainMOType.getAttrType(colParamXpath);
            // A MAC filter compares against the fixed column "ifVMTMac" instead of the mapped
            // column, and its value is not converted here.
            if (null != attribute && attribute.isMacAddress())
            {
                String mac = colParam.getValue();
                if (StringUtils.isEmpty(mac))
                {
                    continue;
                }
                strDbColumnName = "ifVMTMac";
            }
            else if ((colParam.getXpath().startsWith(mainMOType.getXPath())))
            {
                // The isNumber flag set inside these conversions is read just below, so the
                // conversion has to run before the quote stripping.
                convertMainMOTypeColParamValue(tableId, mainMOType, colParam, attrInfo);
            }
            else
            {
                convertRelatedMOTypeColParamValue(tableId, colParam, attrInfo, deviceForm, featureForm,
                    frameForm, tabAppendColumnInfos, sessionId);
            }
            String filterStr = getFilterParaStr(colParam, strDbColumnName);
            // Example: on a numeric column, "@table_alias@.c = '5'" becomes "@table_alias@.c = 5".
            // For type_between both bounds have to pass isNumericFilterValue, or the quotes stay.
            if (attrInfo.getIsNumber() && isNumericFilterValue(colParam.getValue())
                && (!"type_between".equals(colParam.getType()) || isNumericFilterValue(colParam.getValue2())))
            {
                filterStr = filterStr.replace("'", "");
            }
            if ("true".equals(attrInfo.getIsBoolean()))
            {
                // Boolean columns are stored as 0/1, so "= 'true'" becomes "= '1'". The
                // replacement runs over the whole fragment.
                filterStr = filterStr.replace("false", "0").replace("true", "1");
            }
            filterParaList.add(filterStr);
        }
        return filterParaList;
    }
    
    private boolean isNumericFilterValue(String value)
    {
        if (StringUtils.isEmpty(value))
        {
            return true;
        }
        for (String part : value.split("@xp_la@"))
        {
            if (!NumberUtils.isCreatable(part) && !"true".equals(part) && !"false".equals(part))
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Builds one predicate for a single filter type. Every comparison quotes the value, and the
     * column is written as TABLE_ALIAS plus "." plus the column name. Unknown types fall back to
     * equality. Callers pass parameters whose value is not empty.
     */
    private String getFilterParaStr(ColFilterParam param, String strDbColumnName)
    {
        /* 对某些特殊字符做一个转码 */
        String paramValue = param.getValue();
        if (!StringUtils.isEmpty(param.getValue()))
        {
            // Single quotes are doubled for SQL string literals. For example, O'Neil becomes
            // O''Neil. The value2 of type_between is escaped the same way further down.
            paramValue = param.getValue().replaceAll("'", "''");
        }
        StringBuilder filterParamStrBuilder = new StringBuilder();
        strDbColumnName = TABLE_ALIAS + "." + strDbColumnName;
        if (TYPE_ALL.equals(param.getType()))//all
        {
            filterParamStrBuilder.append(strDbColumnName).append(" = ").append("'").append(paramValue)
                .append("'");
        }
        else if (TYPE_NULL.equals(param.getType()))//null
        {
            // The converters set "-1" (or, for booleans, false) as the empty marker on non-string
            // attributes. Those columns compare with '-1', and string columns check for '--' or
            // ''.
            if ("-1".equals(param.getValue().replace("'", ""))
                || "false".equals(param.getValue().replace("'", "")))
            {
                filterParamStrBuilder.append(strDbColumnName).append(" = ").append("'-1'");
            }
            else
            {
                // The brackets keep the OR together once fragments are joined with " AND " in
                // joinQueryView.
                filterParamStrBuilder.append("(").append(strDbColumnName).append(" = ").append("'--'").append(" or ")
                    .append(strDbColumnName).append(" = ").append("''").append(")");
            }
        }
        else if (TYPE_NOTNULL.equals(param.getType()))//notNull
        {
            if ("-1".equals(param.getValue().replace("'", ""))
                || "false".equals(param.getValue().replace("'", "")))
            {
                filterParamStrBuilder.append(strDbColumnName).append(" <> ").append("'-1'");
            }
            else
            {
                filterParamStrBuilder.append(strDbColumnName).append(" <> ").append("'--'").append(" and ")
                    .append(strDbColumnName).append(" <> ").append("''");
            }
        }
        else if ("type_contains".equals(param.getType())
            || "type_customfiltervalue".equals(param.getType()))
        {
            // Contains and free-text filters use LIKE with % on both sides. Any % or _ typed by
            // the user also acts as a wildcard.
            filterParamStrBuilder.append(strDbColumnName).append(" like ").append("'%").append(paramValue)
                .append("%'");
        }
        else if ("type_endsWith".equals(param.getType()))
        {
            filterParamStrBuilder.append(strDbColumnName).append(" like ").append("'%").append(paramValue)
                .append("'");
        }
        else if ("type_startsWith".equals(param.getType()))
        {
            filterParamStrBuilder.append(strDbColumnName).append(" like ").append("'").append(paramValue)
                .append("%'");
        }
        else if ("type_notcontains".equals(param.getType()))
        {
            filterParamStrBuilder.append(strDbColumnName).append(" not like ").append("'%").append(paramValue)
                .append("%'");
        }
        else if ("type_equals".equals(param.getType()))//equals
        {
            // Multiple choices arrive joined by "@xp_la@". For example, "a@xp_la@b" gives
            // "(@table_alias@.c = 'a' or @table_alias@.c = 'b')".
            if (param.isChoice())
            {
                String[] values = paramValue.split("@xp_la@");
                for (int i = 0; i < values.length; i++)
                {
                    if (0 == i)
                    {
                        filterParamStrBuilder.append("(");
                        filterParamStrBuilder.append(strDbColumnName).append(" = ").append("'").append(values[i])
                            .append("'");
                    }
                    else
                    {
                        filterParamStrBuilder.append(" or ");
                        filterParamStrBuilder.append(strDbColumnName).append(" = ").append("'").append(values[i])
                            .append("'");
                    }
                }
                filterParamStrBuilder.append(")");
            }
            else
            {
                filterParamStrBuilder.append(strDbColumnName).append(" = ").append("'").append(paramValue)
                    .append("'");
            }
        }
        else if ("type_notequals".equals(param.getType()))
        {
            // The negated multi-choice form joins inequalities with " and ", so a row is excluded
            // when it equals any of the chosen values.
            if (param.isChoice())
            {
                String[] values = paramValue.split("@xp_la@");
                for (int i = 0; i < values.length; i++)
                {
                    if (0 == i)
                    {
                        filterParamStrBuilder.append("(");
                        filterParamStrBuilder.append(strDbColumnName).append(" <> ").append("'").append(values[i])
                            .append("'");
                    }
                    else
                    {
                        filterParamStrBuilder.append(" and ");
                        filterParamStrBuilder.append(strDbColumnName).append(" <> ").append("'").append(values[i])
                            .append("'");
                    }
                }
                filterParamStrBuilder.append(")");
            }
            else
            {
                filterParamStrBuilder.append(strDbColumnName).append(" <> ").append("'").append(paramValue)
                    .append("'");
            }
        }
        else if ("type_minInclusive".equals(param.getType())
            || "type_later".equals(param.getType()))
        {
            filterParamStrBuilder.append(strDbColumnName).append(" >= ").append("'").append(paramValue)
                .append("'");
        }
        else if ("type_minExclusive".equals(param.getType()))//minExclusive
        {
            filterParamStrBuilder.append(strDbColumnName).append(" > ").append("'").append(paramValue)
                .append("'");
        }
        else if ("type_maxInclusive".equals(param.getType())
            || "type_earlier".equals(param.getType()))
        {
            filterParamStrBuilder.append(strDbColumnName).append(" <= ").append("'").append(paramValue)
                .append("'");
        }
        else if ("type_maxExclusive".equals(param.getType()))//maxExclusive
        {
            filterParamStrBuilder.append(strDbColumnName).append(" < ").append("'").append(paramValue)
                .append("'");
        }
        else if ("type_between".equals(param.getType()))//minInclusive, maxInclusive
        {
            String paramValue2 = param.getValue2();
            if (!StringUtils.isEmpty(param.getValue2()))
            {
                paramValue2 = param.getValue2().replaceAll("'", "''");
            }
            filterParamStrBuilder.append(strDbColumnName).append(" >= ").append("'").append(paramValue)
                .append("'");
            filterParamStrBuilder.append(" and ");
            filterParamStrBuilder.append(strDbColumnName).append(" <= ").append("'").append(paramValue2)
                .append("'");
        }
        else
        {
            filterParamStrBuilder.append(strDbColumnName).append(" = ").append("'").append(paramValue)
                .append("'");
        }
        return filterParamStrBuilder.toString();
    }
    
    /**
     * Converts a main-object filter value in place. It reverts special formats on both values,
     * replaces the first value with encoded enum values (except TYPE_ALL), maps empty markers on
     * non-string attributes to "-1", and records on attrInfo whether the column is numeric, which
     * getFilterParamList reads next.
     */
    private void convertMainMOTypeColParamValue(TableId tableId, MOType mainMOType, ColFilterParam colParam,
        AttrInfo attrInfo) throws QatOperException
    {
        String colXpath = getColParamXPath(colParam.getXpath());
        AttributeType attribute = mainMOType.getAttrType(colXpath);
        String newValue1 = revertSpecialValue(attribute, colParam, colParam.getValue());
        String newValue2 = revertSpecialValue(attribute, colParam, colParam.getValue2());
        if (null != attrInfo.getIsEnum()
            && "true".equals(attrInfo.getIsEnum())
            && !TYPE_ALL.equals(colParam.getValue()))
        {
            // The enum encoding starts again from the parameter's original value, so for enums it
            // replaces the revertSpecialValue result.
            newValue1 = convertEnumValues(tableId, mainMOType, colParam);
        }
        if ((TYPE_NULL.equals(newValue1) || TYPE_NOTNULL.equals(newValue1))
            && !isStringType(mainMOType, colXpath))
        {
            // This "-1" is what makes getFilterParaStr choose the "= '-1'" and "<> '-1'"
            // predicates.
            newValue1 = "-1";
        }
        colParam.setValue(newValue1);
        colParam.setValue2(newValue2);
        attrInfo.setIsNumber(isNumberType(attribute, attrInfo));
    }
    
    /**
     * Converts a filter value on a related append column in place. It tries each append-column MO
     * type and uses the first one whose xpath prefixes the column xpath and which declares the
     * attribute. When no type matches, the parameter and attrInfo are left unchanged.
     */
    private void convertRelatedMOTypeColParamValue(TableId tableId, ColFilterParam colParam,
        AttrInfo attrInfo, DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        List<TabAppendColumnInfo> tabAppendColumnInfos, String sessionId) throws QatOperException
    {
        boolean hasAppendColumns = guiService.hasAppendColumn(featureForm, deviceForm);
        if (hasAppendColumns)
        {
            DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm,
                featureForm.getDomain());
            FeatureForm relatedFeatureForm = featureForm.clone();
            String colXpath = getColParamXPath(colParam.getXpath());
            for (TabAppendColumnInfo tabAppendColumnInfo : tabAppendColumnInfos)
            {
                String relatedObjectXpath = tabAppendColumnInfo.getMotypeXpath();
                relatedFeatureForm.setXpath(relatedObjectXpath);
                String relatedFeatureName = ConfigFrameUtil.getFeauterNameFromXpath(relatedObjectXpath);
                relatedFeatureForm.setFeatureName(relatedFeatureName);
                DevInstanceLayerInfo relatedDevInstanceLayerInfo = new DevInstanceLayerInfo(
                    domainDeviceForm, relatedFeatureForm);
                SchemaId relatedSchemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, relatedFeatureForm);
                MOType relatedMOType = schemaInfoMgr.getMOType(relatedSchemaId, relatedDevInstanceLayerInfo,
                    relatedObjectXpath, relatedFeatureForm.getGuiType());
                if (colXpath.startsWith(relatedMOType.getXPath()))
                {
                    AttributeType attribute = relatedMOType.getAttrType(colXpath);
                    if (null == attribute)
                    {
                        continue;
                    }
                    String newValue1 = revertSpecialValue(attribute, colParam, colParam.getValue());
                    String newValue2 = revertSpecialValue(attribute, colParam, colParam.getValue2());
                    if ((TYPE_NULL.equals(newValue1) || TYPE_NOTNULL.equals(newValue1))
                        && !isStringType(relatedMOType, colXpath))
                    {
                        newValue1 = "-1";
                    }
                    if (null != attrInfo.getIsEnum()
                        && "true".equals(attrInfo.getIsEnum())
                        && !TYPE_ALL.equals(colParam.getValue()))
                    {
                        if (null == sessionId)
                        {
                            sessionId = JSONRPCContextHolder.getHttpSessionId();
                        }
                        // Enum encoding needs a TableId that points at the related feature's
                        // table, so one is built from the domain device and the cloned feature
                        // form.
                        TableId relatedTableId = new TableId(sessionId, domainDeviceForm.getOfficeName(),
                            domainDeviceForm.getDeviceIp(), Integer.valueOf(domainDeviceForm.getDevId()),
                            domainDeviceForm.getVrId(), relatedFeatureName, frameForm.isWorkspace(),
                            String.valueOf(domainDeviceForm.getType()), relatedObjectXpath, null, null,
                            relatedFeatureForm.getKeyrefXpath(), relatedFeatureForm.getTabId(),
                            ViewType.valueOf(domainDeviceForm.getViewType()),
                            domainDeviceForm.getE2eViewId());
                        relatedTableId.setInstanceLayer(relatedDevInstanceLayerInfo);
                        newValue1 = convertEnumValues(relatedTableId, relatedMOType, colParam);
                    }
                    colParam.setValue(newValue1);
                    colParam.setValue2(newValue2);
                    attrInfo.setIsNumber(isNumberType(attribute, attrInfo));
                    // Stops after the first matching related type, so a later type is never tried
                    // for the same column.
                    break;
                }
            }
        }
    }
    
    private String convertEnumValues(TableId tableId, MOType motype, ColFilterParam colParam)
        throws QatOperException
    {
        StringBuilder retStrBuilder = new StringBuilder();
        String[] values = colParam.getValue().split("@xp_la@");
        for (int i = 0; i < values.length; i++)
        {
            List<LightMO> lightMOList = new ArrayList<LightMO>();
            LightMO currentMO = moXMLBuilder.createMO(motype);
            currentMO.setAttributeValue(colParam.getXpath(), values[i]);
            lightMOList.add(currentMO);
            List<LightMO> convertedLightMOList = tableManager.convertLightMO(tableId, motype, lightMOList,
                "filterEncodeFlag");
            if (convertedLightMOList.size() <= 0)
            {
                return colParam.getValue();
            }
            String newValue = convertedLightMOList.get(0).getAttributeValue(colParam.getXpath());
            if (0 == i)
            {
                retStrBuilder.append(newValue);
            }
            else
            {
                retStrBuilder.append("@xp_la@").append(newValue);
            }
        }
        return retStrBuilder.toString();
    }
    
    /**
     * Example: "x/y_Display" becomes "x/y", and everything from the first "_Display" on is
     * dropped. Xpaths without the suffix are returned unchanged.
     */
    private String getColParamXPath(String colParamXpath)
    {
        if (colParamXpath.contains(DISPLAY_POSTFIX))
        {
            colParamXpath = colParamXpath.substring(0, colParamXpath.indexOf(DISPLAY_POSTFIX));
        }
        return colParamXpath;
    }
    
    /**
     * Reads the first-open flag and the HTTP session id from thread-bound holders, and the
     * append-column infos from the custom tab settings, then runs the full related query.
     */
    @Override
    public List<MultiMOData> queryRelatedFeatureDatas(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, List<DataTblColumn> columns, List<MOData> primaryDatas)
    {
        /* 是否是首次打开页面标志位 */
        boolean isFirstOpenPage = SessionDataHolder.isFirstOpenPage();
        String sessionId = JSONRPCContextHolder.getHttpSessionId();
        return queryRelatedFeatureDatas(deviceForm, featureForm, frameForm, columns, primaryDatas,
            getAppendColumnInfos(deviceForm, featureForm), isFirstOpenPage, sessionId);
    }
    
    /**
     * Attaches related-feature MOs to each primary row. Every primary MO is wrapped in a
     * MultiMOData. Then, for each append-column info in turn, one query MO is built per remaining
     * row, all valid conditions are sent in one startQuery, and each result is matched back to its
     * row. A "main filter condition" type removes rows that have no related match.
     */
    @Override
    public List<MultiMOData> queryRelatedFeatureDatas(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, List<DataTblColumn> columns, List<MOData> primaryDatas,
        List<TabAppendColumnInfo> tabAppendColumnInfos, Boolean isFirstOpenPage, String sessionId)
    {
        if (CommonUtil.isEmpty(primaryDatas))
        {
            // Empty input gives a new empty list, not null.
            return new ArrayList<MultiMOData>(1);
        }
        List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>(primaryDatas.size());
        for (MOData primaryData : primaryDatas)
        {
            MultiMOData multiMOData = new MultiMOData();
            multiMOData.setMoTableIndex(primaryData.getMoTableIndex());
            multiMOData.addMOInfo(featureForm.getXpath(), primaryData.getMO());
            multiMODatas.add(multiMOData);
        }
        boolean hasAppendColumns = guiService.hasAppendColumn(featureForm, deviceForm);
        if (!hasAppendColumns)
        {
            return multiMODatas;
        }
        // Thread-bound flag marking that a related query is running. It is reset to "false" just
        // before the normal return.
        SessionDataHolder.setIsQueryRelated(Boolean.toString(true));
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm,
            featureForm.getDomain());
        FeatureForm relatedFeatureForm = featureForm.clone();
        List<Integer> invalidQueryMoList = new ArrayList<Integer>();
        // Snapshot of the original wrappers. multiMODatas may shrink, and getRemainPrimaryDatas
        // uses this list to find which primary MOs are still present.
        List<MultiMOData> allMultiMODatas = new ArrayList<MultiMOData>(multiMODatas);
        List<MOData> allPrimaryDatas = primaryDatas;
        for (TabAppendColumnInfo tabAppendColumnInfo : tabAppendColumnInfos)
        {
            invalidQueryMoList.clear();
            // Only primaries whose wrappers are still present are queried, so queryMOs index i
            // lines up with multiMODatas index i.
            primaryDatas = getRemainPrimaryDatas(allPrimaryDatas, allMultiMODatas, multiMODatas);
            TabFilterCondInfo tabFilterCondition = tabAppendColumnInfo.getFilterCondition();
            boolean isMainFilterCondition = tabAppendColumnInfo.isMainFilterCondition();
            String relatedObjectXpath = tabAppendColumnInfo.getMotypeXpath();
            relatedFeatureForm.setXpath(relatedObjectXpath);
            String relatedFeatureName = ConfigFrameUtil.getFeauterNameFromXpath(relatedObjectXpath);
            relatedFeatureForm.setFeatureName(relatedFeatureName);
            DevInstanceLayerInfo relatedDevInstanceLayerInfo = new DevInstanceLayerInfo(domainDeviceForm,
                relatedFeatureForm);
            if (null == sessionId)
            {
                sessionId = JSONRPCContextHolder.getHttpSessionId();
            }
            TableId relatedTableId = new TableId(sessionId, domainDeviceForm.getOfficeName(),
                domainDeviceForm.getDeviceIp(), Integer.valueOf(domainDeviceForm.getDevId()),
                domainDeviceForm.getVrId(), relatedFeatureName, frameForm.isWorkspace(),
                String.valueOf(domainDeviceForm.getType()), relatedObjectXpath, null, null, relatedFeatureForm
                    .getKeyrefXpath(), relatedFeatureForm.getTabId(), ViewType.valueOf(domainDeviceForm
                    .getViewType()), domainDeviceForm.getE2eViewId());
            relatedTableId.setInstanceLayer(relatedDevInstanceLayerInfo);
            relatedTableId.setSourceAttrXpathList(relatedFeatureForm.getSourceAttrXpathList());
            SchemaId relatedSchemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, relatedFeatureForm);
            MOType relatedMOType = schemaInfoMgr.getMOType(relatedSchemaId, relatedDevInstanceLayerInfo,
                relatedObjectXpath, relatedFeatureForm.getGuiType());
            List<DataTblColumn> relatedColumns = ConfigFrameUtil.getRelatedColumns(columns,
                relatedFeatureName);
            // An append type with no displayed column in this table is not queried.
            if (relatedColumns.size() == 0)
            {
                continue;
            }
            Object cacheDBObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
                IPersistenceDBCache.class);
            // The function node and tab id go into the task context only when a persistence cache
            // extension point is registered.
            if (null != cacheDBObj)
            {
                TaskContext.setFuncNode(featureForm.getFuncnodeName());
                TaskContext.setTabID(featureForm.getTabId());
            }
            boolean isQueryFromDB = tableManager.isQueryFromDB(deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()), relatedObjectXpath, isFirstOpenPage);
            List<List<NodeContent>> filterNodes = new ArrayList<List<NodeContent>>(primaryDatas.size());
            List<LightMO> queryMOs = new ArrayList<LightMO>(primaryDatas.size());
            for (int i = 0; i < primaryDatas.size(); i++)
            {
                MOData primaryData = primaryDatas.get(i);
                List<List<NodeContent>> filterNode = TabInfoUtil.convertTabConditionToNode(relatedMOType,
                    primaryData.getMO(), tabFilterCondition, relatedColumns, isQueryFromDB);
                LightMO queryMo = requestDataFactory.composeAllAttributesMO(domainDeviceForm,
                    relatedFeatureForm, relatedSchemaId, filterNode.get(0), relatedFeatureForm.getGuiType());
                queryMOs.add(queryMo);
                // A query MO whose own and ancestors' values are all empty would match everything
                // in the related table. Its index is recorded, and the row later gets the bare
                // query MO instead of a match.
                if (!isQueryMoValid(queryMo))
                {
                    /* 跳过，不查询表1中null值导致表2查询出不符合条件的结果 */
                    invalidQueryMoList.add(i);
                }
                else
                {
                    filterNodes.add(filterNode.get(0));
                }
            }
            DataPage relatedDataPage = null;
            try
            {
                if (!filterNodes.isEmpty())
                {
                    logger.info("start  startQuery");
                    // One batched query covers every valid row of this append type, rather than
                    // one query per row.
                    relatedDataPage = startQuery(relatedTableId, relatedSchemaId, null, filterNodes,
                        relatedColumns, true, isFirstOpenPage);
                    logger.info("end  startQuery");
                    customMOsFromDataPage(deviceForm, relatedFeatureForm, frameForm, relatedDataPage);
                }
            }
            catch (QatOperException e)
            {
                if (logger.isErrorEnabled())
                {
                    logger.error("Query Data error. errorcode=" + e.getErrorCode(), e);
                }
            }
            // No related rows: a main-filter type clears every primary row, while the other types
            // give each row its query MO as a placeholder. Processing then continues to
            // refreshRelatedFeatureDatas only when an extension service is registered for this
            // node, tab and xpath.
            if (null == relatedDataPage || CommonUtil.isEmpty(relatedDataPage.getMoList()))
            {
                if (isMainFilterCondition)
                {
                    if (logger.isInfoEnabled())
                    {
                        logger
                            .info(
                                "RelatedFeature's mainFilterCondition is true and query result is empty. So remove {} records from query results.",
                                multiMODatas.size());
                    }
                    multiMODatas.clear();
                }
                else
                {
                    // Index j works for both lists because queryMOs and multiMODatas were built
                    // from the same remaining primaries in the same order.
                    for (int j = 0; j < queryMOs.size(); j++)
                    {
                        multiMODatas.get(j).addMOInfo(relatedObjectXpath, queryMOs.get(j));
                    }
                }
                ExtendedRelatedFeatureDataInfo extendedInfoKey = new ExtendedRelatedFeatureDataInfo(
                    relatedFeatureForm.getFuncnodeName(), relatedFeatureForm.getTabId(), relatedObjectXpath);
                IRelatedFeatureDataService relatedFeatureDatas = (IRelatedFeatureDataService)VmtExtendPointMgr
                    .getInstance().getMultiextendPoitService(extendedInfoKey);
                if (relatedFeatureDatas == null)
                {
                    continue;
                }
            }
            List<MOData> resultMOs = relatedDataPage == null ? null : relatedDataPage.getMoList();
            String funcnodeName = relatedFeatureForm.getFuncnodeName();
            String tableId = relatedFeatureForm.getTabId();
            refreshRelatedFeatureDatas(multiMODatas, queryMOs, invalidQueryMoList, relatedObjectXpath,
                resultMOs, funcnodeName, tableId, relatedTableId, isMainFilterCondition);
        }
        SessionDataHolder.setIsQueryRelated(Boolean.toString(false));
        return multiMODatas;
    }
    
    /**
     * A null result from the cache is turned into an empty list.
     */
    @Override
    public List<LightMO> startQuery(TableId tableId, LightMO conditionMO) throws QatOperException
    {
        List<LightMO> result = tableManager.startQuery(tableId, conditionMO);
        if (result == null)
        {
            return new ArrayList<LightMO>();
        }
        return result;
    }
    
    /**
     * Builds the condition MO from the filter node lists, lists the hidden attributes that do not
     * need to be fetched, builds an all-empty template for the same type, attaches board query
     * properties to the condition, and hands everything to tableManager.
     */
    @Override
    public DataPage startQuery(TableId tableId, SchemaId schemaId, BoardQueryProp boardQueryProp,
        List<List<NodeContent>> nodes, List<DataTblColumn> columns, Boolean isRelatedQuery,
        Boolean isFirstOpenPage) throws QatOperException
    {
        DataOperType operType = tableId.getFeatureType();
        LightMO conditionMO = null;
        conditionMO = getConditionMO(tableId, schemaId, nodes);
        List<String> delAttriXpaths = getDelAttriXpaths(tableId, schemaId, nodes, columns);
        LightMO currentMO = getQueryAllContitionMO(tableId, schemaId, null);
        logger.debug("[1]Return the result of create query MO");
        
        boardQueryConditionMgr.setBoardQueryProp(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
            conditionMO, boardQueryProp);
        return tableManager.startQuery(tableId, conditionMO, delAttriXpaths, currentMO, operType,
            isRelatedQuery, isFirstOpenPage);
    }
    
    /**
     * Same preparation as startQuery, but it returns only the index tuples, using the view's
     * temporary index column names and its initial sort column.
     */
    @Override
    public Collection<?> queryAllIndex(TableId tableId, SchemaId schemaId, BoardQueryProp boardQueryProp,
        List<List<NodeContent>> nodes, List<DataTblColumn> columns, Boolean isFirstOpenPage,
        ViewInfo viewInfo) throws QatOperException
    {
        LightMO conditionMO = null;
        conditionMO = getConditionMO(tableId, schemaId, nodes);
        List<String> delAttriXpaths = getDelAttriXpaths(tableId, schemaId, nodes, columns);
        LightMO currentMO = getQueryAllContitionMO(tableId, schemaId, null);
        logger.debug("[1]Return the result of create query MO");
        
        boardQueryConditionMgr.setBoardQueryProp(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
            conditionMO, boardQueryProp);
        return tableManager.queryAllIndex(tableId, conditionMO, delAttriXpaths, currentMO, isFirstOpenPage,
            getQueryIndexInfo(viewInfo), getSortColumn(viewInfo));
    }

    /**
     * With no condition lists the query asks for all records through an all-empty template.
     * Otherwise the lists are turned into a filled condition tree.
     */
    private LightMO getConditionMO(TableId tableId, SchemaId schemaId, List<List<NodeContent>> nodes)
    {
        logger.debug("[1]Start to create query MO");
        LightMO conditionMO;
        if (null == nodes || nodes.size() == 0)
        {
            // Query all records if no query condition is present
            conditionMO = getQueryAllContitionMO(tableId, schemaId, null);
        }
        else
        {
            // Update the condition MO with query value provided by the user
            conditionMO = getQueryConditionMO(tableId, schemaId, nodes);
        }
        return conditionMO;
    }

    /**
     * Builds a condition MO for each node list. The children of every later root are added under
     * the first list's root, and the method returns the condition MO built from the last list.
     */
    private LightMO getQueryConditionMO(TableId tableId, SchemaId schemaId, List<List<NodeContent>> nodes) 
    {
        List<NodeContent> nodeContent;
        LightMO tempConditionMO = null;
        LightMO tempMO = null;
        Iterator<List<NodeContent>> iterator = nodes.iterator();
        while (iterator.hasNext())
        {
            nodeContent = iterator.next();
            tempConditionMO = getQueryConditonMO(tableId, schemaId, nodeContent, null);
            LightMO rootMO = tempConditionMO.getRootMO();
            if(null == tempMO)
            {
                tempMO = rootMO;
            }
            else
            {
                tempMO.addChildren(rootMO.getAllChildren());
            }
        }
        LightMO conditionMO = tempConditionMO;
        return conditionMO;
    }

    /**
     * Hidden attributes are those not shown as columns. Any that appear in the first condition
     * list are removed, since they are still needed to match the filter. The result is null when
     * the table's MOType cannot be found.
     */
    private List<String> getDelAttriXpaths(TableId tableId, SchemaId schemaId, List<List<NodeContent>> nodes,
        List<DataTblColumn> columns)
    {
        List<String> delAttriXpaths = getAdvanceAttriXpathList(tableId, schemaId, columns);
        List<NodeContent> nodeContent = CommonUtil.isEmpty(nodes) ? null : nodes.get(0);
        delAttriXpaths = removeQueryAdvAttrXpathList(delAttriXpaths, nodeContent);
        return delAttriXpaths;
    }
    
    @Override
    public List<LightMO> getNextMoList(String sessionId, TableId tableId, boolean isFirstOpenPage)
    {
        return tableManager.getNextMoList(sessionId, tableId, isFirstOpenPage);
    }
    
    /**
     * Variant used for a second-level query. With no condition lists, it copies each attribute of
     * secondMO whose xpath matches an attribute key of the template's parent into that parent, as
     * both value and display value. conditionMO.getParent() and secondMO have to be non-null on
     * this path.
     */
    @Override
    public DataPage startQuery(TableId tableId, SchemaId schemaId, BoardQueryProp boardQueryProp,
        List<List<NodeContent>> nodes, List<DataTblColumn> columns, boolean paged, LightMO secondMO)
        throws QatOperException
    {
        DataOperType operType = tableId.getFeatureType();
        LightMO conditionMO = null;
        logger.debug("[1]Start to create query MO");
        if (null == nodes)
        {
            // Query all records if no query condition is present
            conditionMO = getQueryAllContitionMO(tableId, schemaId, null);
            Iterator<String> iterator = conditionMO.getParent().getAttributes().keySet().iterator();
            Map<String, String> secAttrMap = secondMO.getAttributes();
            while (iterator.hasNext())
            {
                String keyXpath = iterator.next();
                // parentMO.addr = secondMO.addr
                for (String secKeyXpath : secAttrMap.keySet())
                {
                    if (secKeyXpath.equals(keyXpath))
                    {
                        // Example: the parent holds key K="" and secondMO has K=7, so the parent
                        // gets value and display value 7, which limits the query to children of
                        // that parent.
                        conditionMO.getParent().setAttributeValue(keyXpath, secAttrMap.get(keyXpath));
                        conditionMO.getParent().setAttributeDisplayValue(keyXpath, secAttrMap.get(keyXpath));
                    }
                }
            }
        }
        else
        {
            // Update the condition MO with query value provided by the user
            conditionMO = getQueryConditionMO(tableId, schemaId, nodes);
        }
        List<String> delAttriXpaths = getDelAttriXpaths(tableId, schemaId, nodes, columns);
        LightMO currentMO = getQueryAllContitionMO(tableId, schemaId, null);
        logger.debug("[1]Return the result of create query MO");
        
        boardQueryConditionMgr.setBoardQueryProp(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
            conditionMO, boardQueryProp);
        // Related-query and first-open flags are passed as null on this path.
        return tableManager.startQuery(tableId, conditionMO, delAttriXpaths, currentMO, operType, null, null);
    }
    
    /**
     * Single-node-list variant without hidden-attribute pruning. A cache failure is thrown again
     * with the same code and message plus an object description built from the schema and the MO
     * type xpath.
     */
    @Override
    public DataPage startQuery(TableId tableId, SchemaId schemaId, BoardQueryProp boardQueryProp,
        List<NodeContent> nodes, String neName, boolean paged) throws QatOperException
    {
        PerfLogger.debug("enter startQuery");
        DataOperType operType = tableId.getFeatureType();
        LightMO conditionMO = null;
        if (null == nodes)
        {
            // Query all records if no query condition is present
            conditionMO = getQueryAllContitionMO(tableId, schemaId, null);
        }
        else
        {
            // Update the condition MO with query value provided by the user
            conditionMO = getQueryConditonMO(tableId, schemaId, nodes, null);
        }
        LightMO currentMO = getQueryAllContitionMO(tableId, schemaId, null);
        boardQueryConditionMgr.setBoardQueryProp(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
            conditionMO, boardQueryProp);
        DataPage dataPage = null;
        try
        {
            dataPage = tableManager.startQuery(tableId, conditionMO, currentMO, operType);
        }
        catch (QatOperException qate)
        {
            String objectStr = Util.getObjetStr(schemaId, currentMO.getMOType().getXPath());
            throw new QatOperException(qate.getErrorCode(), qate.getInitMessage(), qate, objectStr);
        }
        PerfLogger.debug("exit startQuery");
        return dataPage;
    }
    
    /**
     * Re-reads each MO from the device by its keys and syncs the cache row at the same position in
     * cacheMoTableIndexes, so that list needs at least as many entries as mos. Exactly one match
     * gives SUCCESS and updates the row; several matches give ERROR with a fixed code; no match
     * gives DELETED and removes the row; an exception gives ERROR with its own code. Each MO gets
     * exactly one result, in input order.
     */
    @Override
    public List<SynchronizeResult> startQueryByKeys(TableId tableId, List<LightMO> mos,
        List<String> cacheMoTableIndexes, LRVRType type, String currentMoXpath)
    {
        List<SynchronizeResult> queryResult = new ArrayList<SynchronizeResult>();
        for (int i = 0; i < mos.size(); i++)
        {
            LightMO mo = mos.get(i);
            String cacheMoTableIndex = cacheMoTableIndexes.get(i);
            try
            {
                QueryResult singleData = queryDevService.queryData(mo, tableId, false);
                if (null != singleData && null != singleData.getMoList() && 0 != singleData.getMoList().size())
                {
                    if (1 == singleData.getMoList().size())
                    {
                        queryResult.add(new SynchronizeResult(cacheMoTableIndex,
                            SynchronizeResultType.SUCCESS, cacheMoTableIndexes.get(i), null));
                        tableManager.updateRow(tableId, cacheMoTableIndexes.get(i), (LightMO)singleData.getMoList()
                            .get(0));
                    }
                    else
                    {
                        if (logger.isErrorEnabled())
                        {
                            logger.error("the size of query by keys is not 1.moConDitions:" + mos + " curCon:"
                                + i, new Exception());
                        }
                        queryResult.add(new SynchronizeResult(cacheMoTableIndex,
                            SynchronizeResultType.ERROR, 1107525804, "", moXMLBuilder
                                .getOperObjInfo(mo, currentMoXpath)));
                    }
                }
                else
                {
                    queryResult.add(new SynchronizeResult(cacheMoTableIndex,
                        SynchronizeResultType.DELETED, cacheMoTableIndexes.get(i), moXMLBuilder.getOperObjInfo(
                            mo, currentMoXpath)));
                    // delete the mo from the DB cache.
                    tableManager.deleteRow(tableId, cacheMoTableIndex);
                }
            }
            catch (QatOperException e)
            {
                if (logger.isErrorEnabled())
                {
                    logger.error("query mo by keys exception. moConditions:" + mos + " curCon:" + i, e);
                }
                queryResult.add(new SynchronizeResult(cacheMoTableIndex, SynchronizeResultType.ERROR, e
                    .getErrorCode(), e.getInitMessage(), moXMLBuilder.getOperObjInfo(mo, currentMoXpath)));
            }
        }
        return queryResult;
    }
    
    /**
     * Append-column definitions for the device type, version, function node and tab.
     */
    protected List<TabAppendColumnInfo> getAppendColumnInfos(DeviceForm deviceForm, FeatureForm featureForm)
    {
        return customTabMgr.getAppendColumnInfos(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
            featureForm.getFuncnodeName(), featureForm.getTabId());
    }
    
    /**
     * Gives an empty value only to configurable attributes that have none yet. Property
     * placeholders are still added for every attribute, configurable or not.
     */
    private void addConfigEmptyAttsForMo(LightMO mo)
    {
        List<AttributeType> atts = mo.getMOType().getAllAttributeTypeList();
        String attXPath = null;
        if (null != atts && 0 != atts.size())
        {
            Map<String, String> moAtts = mo.getAttributes();
            for (AttributeType att : atts)
            {
                attXPath = att.getXPath();
                if (!moAtts.containsKey(attXPath))
                {
                    if (att.isConf())
                        mo.setAttributeValue(att.getXPath(), "");
                }
                // 添加属性XPath
                addPropForMo(mo, att);
            }
        }
    }
    
    /**
     * Gives an empty value to every attribute that has none yet, and adds its property
     * placeholders. It returns quietly when the MO, its type or the type's attribute list is null.
     */
    private void addEmptyAttsForMo(LightMO mo)
    {
        if(null == mo || null == mo.getMOType() || null == mo.getMOType().getAllAttributeTypeList())
        {
            return;
        }
        List<AttributeType> atts = mo.getMOType().getAllAttributeTypeList();
        String attXPath = null;
        if (null != atts && 0 != atts.size())
        {
            Map<String, String> moAtts = mo.getAttributes();
            for (AttributeType att : atts)
            {
                attXPath = att.getXPath();
                if (!moAtts.containsKey(attXPath))
                {
                    mo.setAttributeValue(att.getXPath(), "");
                }
                // 添加属性XPath
                addPropForMo(mo, att);
            }
        }
    }
    
    /**
     * Blanks only the key attributes that have no value, so an ancestor MO in a query names its
     * keys without restricting them.
     */
    private void addEmptyKeysForMo(LightMO mo)
    {
        List<AttributeType> atts = mo.getMOType().getKeyAttributeTypeList();
        String attXPath = null;
        Map<String, String> moAtts = mo.getAttributes();
        if (null != atts && 0 != atts.size())
        {
            for (AttributeType att : atts)
            {
                attXPath = att.getXPath();
                if (!moAtts.containsKey(attXPath))
                {
                    mo.setAttributeValue(att.getXPath(), "");
                }
            }
        }
    }
    
    /**
     * The key list comes from the old MO's type and is applied to the new MO by AttributeType. A
     * missing key value is written as "", never null.
     */
    private void addKeyAttribute(LightMO newParMO, LightMO oldParMO)
    {
        if (null == newParMO || null == oldParMO)
        {
            return;
        }
        MOType motype = oldParMO.getMOType();
        List<AttributeType> keyAttrList = motype.getKeyAttributeTypeList();
        String keyValue = "";
        if (null != keyAttrList && !keyAttrList.isEmpty())
        {
            for (AttributeType keyAttr : keyAttrList)
            {
                keyValue = oldParMO.getAttributeValue(keyAttr);
                if (null == keyValue)
                {
                    keyValue = "";
                }
                newParMO.setAttributeValue(keyAttr, keyValue);
            }
        }
    }
    
    /**
     * Every declared property of the attribute gets an entry, "" when absent. Properties already
     * set are kept. The properties are stored under the attribute's own xpath.
     */
    private void addPropForMo(LightMO mo, AttributeType att)
    {
        List<PropertyType> props = att.getPropTypeList();
        String propXPath = null;
        Map<String, Map<String, String>> moProps = mo.getAllAttributeProperties();
        if (0 != props.size())
        {
            for (PropertyType prop : props)
            {
                propXPath = att.getXPath();
                if (!moProps.containsKey(propXPath))
                {
                    mo.setAttributePropertyValue(propXPath, prop.getName(), "");
                }
                else if (!moProps.get(propXPath).containsKey(prop.getName()))
                {
                    mo.setAttributePropertyValue(propXPath, prop.getName(), "");
                }
            }
        }
    }
    
    /**
     * Blanks only the requested xpaths, not the whole attribute list, and adds their property
     * placeholders. It does nothing when the MO type declares no attributes.
     */
    private void addQueryAttsForMo(LightMO mo, List<String> proList)
    {
        List<AttributeType> atts = mo.getMOType().getAllAttributeTypeList();
        if (null != atts && 0 != atts.size())
        {
            Map<String, String> moAtts = mo.getAttributes();
            for (String xpath : proList)
            {
                if (!moAtts.containsKey(xpath))
                {
                    mo.setAttributeValue(xpath, "");
                }
                addPropForMo(mo, mo.getMOType().getAttrType(xpath));
            }
        }
    }
    
    /**
     * For each direct child that is itself an MO type and has a matching condition node, it adds a
     * child MO whose keys are blanked first and then overwritten by the node's attributes and
     * properties. The recursion passes currentMO again, so MOs found deeper are attached to the
     * same currentMO.
     */
    private void constructChildMO(LightMO currentMO, MOType currentMOType, List<NodeContent> nodes)
    {
        List<Type> childTypes = currentMOType.getSelfChildren();
        for (Type childType : childTypes)
        {
            NodeContent childNode = null;
            if (childType instanceof MOType)
            {
                LightMO childMO = moXMLBuilder.createMO(childType);
                // Keys are blanked before the node values are copied, so keys that the node leaves
                // out are still present as empty conditions.
                setQueryAttribute(childMO, ((MOType)childType).getKeyAttributeTypeList());
                childNode = getSpecialNodeContentForChild(childType.getXPath(), nodes);
                if (null != childNode)
                {
                    currentMO.addChild(childMO);
                    for (Attribute attribute : childNode.getAttributes())
                    {
                        childMO.setAttributeValue(attribute.getRowId(), attribute.getValue());
                        setAttrPropValue(childMO, attribute.getRowId(), attribute.getPropertys());
                    }
                    constructChildMO(currentMO, (MOType)childType, nodes);
                }
                else
                {
                    continue;
                }
            }
            else
            {
                continue;
            }
        }
    }
    
    /**
     * Attributes of the table's MOType with no column whose xpath is equal to theirs. For example,
     * attributes {a,b,c} and columns {a} give [b, c]. The result is null when the MOType cannot be
     * resolved.
     */
    private List<String> getAdvanceAttriXpathList(TableId tableId, SchemaId schemaId, List<DataTblColumn> columns)
    {
        /* 得到高级属性Xpath */
        ArrayList<String> advanceAttriXpathList = new ArrayList<String>();
        /* 通过SchemaID、DevInstanceLayerInfo、TableId中的Xpath、GUIType
         * 找到某一个指定设备且特定Feature对应的MOType */
        MOType moType = schemaInfoMgr.getMOType(schemaId, tableId.getInstanceLayer(), tableId.getXpath(),
            guiType);
        if (moType == null)
        {
            logger.error("moType is null");
            return null;
        }
        /* 获取MOType的所有属性，未在列中出现的即为高级属性 */
        List<AttributeType> allAttriTypeList = moType.getAllAttributeTypeList();
        boolean find = false;
        for (AttributeType attriType : allAttriTypeList)
        {
            find = false;
            for (DataTblColumn column : columns)
            {
                if (column.getXpath().equals(attriType.getXPath()))
                {
                    find = true;
                    break;
                }
            }
            if (!find)
            {
                advanceAttriXpathList.add(attriType.getXPath());
            }
        }
        return advanceAttriXpathList;
    }
    
    /**
     * MO-level KeyRefs come first, then those of each attribute group in list order. Duplicates
     * are not removed.
     */
    private List<KeyRef> getKeyRefList(MOType moType) 
    {
        List<KeyRef> keyRefList = new ArrayList<KeyRef>();
        List<KeyRef> moKeyRefList = moType.getKeyRefs();
        if (moKeyRefList != null && moKeyRefList.size() > 0)
        {
            keyRefList.addAll(moKeyRefList);
        }

        List<AttributeTypeGroup> attributeGroupList = moType.getAttributeTypeGroupList();
        for (AttributeTypeGroup attributeTypeGroup : attributeGroupList)
        {
            List<KeyRef> groupKeyRefList = attributeTypeGroup.getKeyRefs();
            if (groupKeyRefList != null && groupKeyRefList.size() > 0)
            {
                keyRefList.addAll(groupKeyRefList);
            }
        }
        return keyRefList;
    }
    
    /**
     * Builds the "match everything" template. It creates the table's MO with empty attributes
     * (only configurable ones in a workspace) or only the listed xpaths, attaches it under the
     * ancestor key chain from requestDataFactory, and blanks the ancestor keys when no list is
     * given. It returns the leaf, and the ancestors are reached through getParent.
     */
    private LightMO getQueryAllContitionMO(TableId tableId, SchemaId schemaId, List<String> proList)
    {
        DataOperType dataOperType = tableId.getFeatureType();
        String isWorkspace = ConfigFrameUtil.isWorkSpace(dataOperType);
        MOType currentMOType = schemaInfoMgr.getMOType(schemaId, tableId.getInstanceLayer(),
            tableId.getXpath(), guiType);
        LightMO currentMO = moXMLBuilder.createMO(currentMOType);
        if (CommonUtil.isEmpty(proList))
        {
            // 添加属性XPath
            if ("true".equals(isWorkspace))
            {
                addConfigEmptyAttsForMo(currentMO);
            }
            else
            {
                addEmptyAttsForMo(currentMO);
            }
        }
        else
        {
            addQueryAttsForMo(currentMO, proList);
        }
        // 构造KEY MO
        LightMO parentMo = requestDataFactory.composeAncestorKeyMOs(currentMOType);
        if (null != parentMo)
        {
            parentMo.addChild(currentMO);
        }
        if (CommonUtil.isEmpty(proList))
        {
            while (null != parentMo)
            {
                addEmptyKeysForMo(parentMo);
                parentMo = parentMo.getParent();
            }
        }
        return currentMO;
    }
    
    
    /**
     * Builds a filled condition tree for one node list. The leaf is taken from the node whose
     * rowId equals the MO xpath, or else from a node that names a cross-schema KeyRef target,
     * whose target field is stored under the source field. A method type named by the first node
     * is then applied, each ancestor level is filled from the nodes, and child MOs are attached.
     */
    private LightMO getQueryConditonMO(TableId tableId, SchemaId schemaId, List<NodeContent> nodes, List<String> proList)
    {
        DataOperType dataOperType = tableId.getFeatureType();
        String isWorkspace = ConfigFrameUtil.isWorkSpace(dataOperType);
        MOType currentMOType = schemaInfoMgr.getMOType(schemaId, tableId.getInstanceLayer(),
            tableId.getXpath(), guiType);
        LightMO currentMO = moXMLBuilder.createMO(currentMOType);
        if (CommonUtil.isEmpty(proList))
        {
            // 添加属性XPath
            if ("true".equals(isWorkspace))
            {
                addConfigEmptyAttsForMo(currentMO);
            }
            else
            {
                addEmptyAttsForMo(currentMO);
            }
        }
        else
        {
            addQueryAttsForMo(currentMO, proList);
        }
        // When the MOType cannot be resolved, the MO made by createMO is returned without any
        // condition values.
        if (null == currentMOType)
        {
            logger.error("QueryServiceImpl getQueryConditonMO failed, currentMOType is null.");
            return currentMO;
        }
        NodeContent currentNode = getSpecialNodeContent(currentMOType.getXPath(), nodes);
        String targetXpath=null ;
        String sourceXpath=null;
        /*检查关键字段是否正确*/
        if(null == currentNode)
        {
            for(NodeContent nodeContent : nodes)
            {
            	List<KeyRef> keyRefs = currentMOType.getKeyRefs();
            	for(KeyRef keyRef : keyRefs)
            	{
            		// Only KeyRefs pointing to another schema and implemented as KeyRefImpl
            		// qualify, because the field xpath lists are read from the implementation
            		// class. Only the first source and target field are used.
            		if(keyRef.getTargetXpath().equals(nodeContent.getRowId())
            	           && !keyRef.getSrcSchemaID().equals(keyRef.getTargetSchemaID())
            	           && keyRef instanceof KeyRefImpl)
            	{
            	    KeyRefImpl keyRefImpl = ((KeyRefImpl)keyRef);
            		targetXpath = keyRefImpl.getTargetFieldXPaths().size() > 0 ?
            				keyRefImpl.getTargetFieldXPaths().get(0):null;
                    sourceXpath = keyRefImpl.getSrcFieldXPaths().size()>0 ?
                    		keyRefImpl.getSrcFieldXPaths().get(0):null;
                    currentNode = nodeContent;
            		break;
            	}
            	}            	
            	if(null != currentNode)
            	{
            		break;
            	}
            }            	
        }
        if (null != currentNode)
        {
            for (Attribute attribute : currentNode.getAttributes())
            {
                // An attribute belongs to the leaf when its rowId contains the leaf's xpath. Other
                // attributes of the node go through the key translation or are skipped.
                if (attribute.getRowId().contains(currentMOType.getXPath()))
                {
                    setAttributeValue(currentMO, attribute);
                    setAttrPropValue(currentMO, attribute.getRowId(), attribute.getPropertys());

                }
                else if(null != targetXpath 
                		&& null != sourceXpath
                		&& attribute.getRowId().contains(targetXpath))
                {
                	//所有的关键字段可能都不同，需要转换成源Object的关键字段
                	currentMO.setAttributeValue(sourceXpath,attribute.getValue());
                }
                else
                {
                    continue;
                }
            }
        }
        // When the first node's rowId names a method of this MO type, the method name and its
        // argument values are set on the leaf.
        if (!com.huawei.vmf.common.commonutil.CommonUtil.isEmpty(nodes)) {
            NodeContent content = nodes.get(0);
            if (null != content) {
                ComplexType methodType = MethodUtil.getMethodType(content.getRowId(), currentMOType);
                if (null != methodType) {
                    currentMO.setMethodName(methodType.getName());
                    currentMO.setMethodInfoValues(MethodUtil.getMethodValues(nodes, methodType));
                }
            }
        }
        LightMO parentMO = null;
        LightMO tempCurrentMO = currentMO;
        MOType parentMOType = currentMOType.getParent();
        MOType tmpCurrentMOType = currentMOType;
        List<AttributeType> keyAttrTypeList;
        NodeContent parentNode = null;
        // Ancestor loop: each level gets a new MO wrapping the previous one. Values come from the
        // node for that level, or else from the leaf's node, which may also carry ancestor key
        // values.
        while (null != parentMOType)
        {
            parentMO = moXMLBuilder.createMO(parentMOType);
            parentMO.addChild(currentMO);
            currentMO = parentMO;
            keyAttrTypeList = parentMOType.getKeyAttributeTypeList();
            Set<String> keyAttrTypeXpaths = new HashSet<String>(keyAttrTypeList.size());
            for (AttributeType attr : keyAttrTypeList)
            {
                keyAttrTypeXpaths.add(attr.getXPath());
            }
            // currentMOType is not changed inside the loop, so the fallback always uses the leaf
            // type's node.
            parentNode = getSpecialNodeContent(parentMOType.getXPath(), nodes);
            if(null == parentNode)
            {
                parentNode = getSpecialNodeContent(currentMOType.getXPath(), nodes);
            }
            if (null != parentNode)
            {
                List<String> keyAttrXpathsInParentNode = new ArrayList<String>();
                boolean needSetKeyAttr = false;
                for (Attribute attribute : parentNode.getAttributes())
                {
                    // An ancestor rowId is also a prefix of its descendants' rowIds. The second
                    // test keeps attributes of the level just below from being taken for this
                    // level.
                    if (attribute.getRowId().contains(parentMOType.getXPath())
                        && !attribute.getRowId().contains(tmpCurrentMOType.getXPath()))
                    {
                        // Empty key values are skipped so that unspecified keys do not become ""
                        // conditions here. They are blanked together below.
                        if (!keyAttrTypeXpaths.contains(attribute.getRowId())
                            || !StringUtils.isEmpty(attribute.getValue()))
                        {
                            setAttributeValue(currentMO, attribute);
                            setAttrPropValue(currentMO, attribute.getRowId(), attribute.getPropertys());
                            if (keyAttrTypeXpaths.contains(attribute.getRowId()))
                            {
                                keyAttrXpathsInParentNode.add(attribute.getRowId());
                            }
                            needSetKeyAttr = true;
                        }
                    }
                }
                
                // Keys the node did not supply are blanked only when the node filled at least one
                // attribute on this level. For example, with keys {A,B} and A=1 from the node, the
                // result is A=1 and B="".
                if (needSetKeyAttr)
                {
                    keyAttrTypeXpaths.removeAll(keyAttrXpathsInParentNode);
                    setQueryAttributeByXpaths(currentMO, keyAttrTypeXpaths);
                }
            }
            tmpCurrentMOType = parentMOType;
            parentMOType = parentMOType.getParent();
        }
        // Children are built under the leaf, not under the topmost ancestor, and the leaf is
        // returned.
        constructChildMO(tempCurrentMO, currentMOType, nodes);
        return tempCurrentMO;
    }
    
    /**
     * MAC values are normalised with MacAddressUtil.convertToNeMac before they are stored. Other
     * values are stored as they are.
     */
    private void setAttributeValue(LightMO mo, Attribute attribute)
    {
        AttributeType attrType = mo.getMOType().getAttrType(attribute.getRowId());
        if (attrType != null && attrType.isMacAddress())
        {
            String nemac = MacAddressUtil.convertToNeMac(attribute.getValue());
            mo.setAttributeValue(attribute.getRowId(), nemac);
        }
        else
        {
            mo.setAttributeValue(attribute.getRowId(), attribute.getValue());
        }
    }
    
    /**
     * Exact rowId match. It returns null for a null or empty list and skips null entries.
     */
    private NodeContent getSpecialNodeContent(String xPath, List<NodeContent> nodes)
    {
        if (CommonUtil.isEmpty(nodes))
        {
            return null;
        }
        for (NodeContent nodeContent : nodes)
        {
            if (null == nodeContent || !xPath.equals(nodeContent.getRowId()))
                continue;
            return nodeContent;
        }
        return null;
    }
    
    /**
     * Matches when the node's rowId is a prefix of the child's xpath and one of its attributes
     * lies under the child. For example, node "a/b" with attribute "a/b/c/x" matches child
     * "a/b/c". The node list must not be null.
     */
    private NodeContent getSpecialNodeContentForChild(String xPath, List<NodeContent> nodes)
    {
        for (NodeContent nodeContent : nodes)
        {
            if (null == nodeContent || xPath.indexOf(nodeContent.getRowId()) != 0)
                continue;
            List<Attribute> attributes = nodeContent.getAttributes();
            for (Attribute attribute : attributes)
            {
                if (attribute.getRowId().indexOf(xPath) == 0)
                    return nodeContent;
            }
        }
        return null;
    }
    
    /**
     * A property value counts as well, so an MO with only a property set is not considered empty.
     */
    private boolean isAllAttributeValueEmpty(LightMO mo)
    {
        MOType moType = mo.getMOType();
        List<AttributeType> attributes = moType.getAllAttributeTypeList();
        for (AttributeType attribute : attributes)
        {
            String attributeValue = mo.getAttributeValue(attribute);
            if (null != attributeValue && !(attributeValue.isEmpty()))
            {
                return false;
            }
            List<PropertyType> properties = attribute.getPropTypeList();
            for (PropertyType property : properties)
            {
                String propertyValue = mo.getAttributeProperty(attribute.getXPath(), property);
                if (null != propertyValue && !(propertyValue.isEmpty()))
                {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Returns false only for a plain column: not a choice, no value replacement, no display type,
     * not a bitmask, time type equal to the string "null", and not a boolean, time-tick or
     * bandwidth type. Even then it returns true when the values start with TYPE_NULL or end with
     * TYPE_MORE.
     */
    private boolean isNeedToTransfer(DataTblColumn column, List<String> values)
    {
        if (!column.isChoice() && !column.isValueReplace() && null == column.getDisplayType()
            && (column.getBasicType().getType() < BasicType.BITMASK8.getType() || column.getBasicType()
                .getType() > BasicType.BITMASK64.getType()) && "null".equals(column.getTimeType()))
        {
            if (column.getBasicType().getType() == BasicType.BOOLEAN.getType()
                || column.getBasicType().getType() == BasicType.TIMETICK.getType()
                || column.getBasicType().getType() == BasicType.BANDWIDTH.getType())
            {
                return true;
            }
            else
            {
                if (!CommonUtil.isEmpty(values) && values.get(0) != null
                    && values.get(0).equals(TYPE_NULL))
                {
                    return true;
                }
                if (!CommonUtil.isEmpty(values) && values.get(values.size() - 1) != null
                    && values.get(values.size() - 1).equals(TYPE_MORE))
                {
                    return true;
                }
                return false;
            }
        }
        return true;
    }
    
    /**
     * Valid when the MO or any of its ancestors holds a non-empty value or property.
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
     * Two-pointer identity match. It relies on multiMODatas being an order-preserving subset of
     * allMultiMODatas. For example, all [m0,m1,m2] with remaining [m0,m2] gives primaries [p0,p2].
     */
    private List<MOData> getRemainPrimaryDatas(List<MOData> allPrimaryDatas, List<MultiMOData> allMultiMODatas,
        List<MultiMOData> multiMODatas)
    {
        List<MOData> remainDatas = new ArrayList<MOData>(multiMODatas.size());
        for (int i = 0, j = 0; i < allMultiMODatas.size() && j < multiMODatas.size(); i++)
        {
            if (allMultiMODatas.get(i) == multiMODatas.get(j))
            {
                remainDatas.add(allPrimaryDatas.get(i));
                j++;
            }
        }
        return remainDatas;
    }
    
    /**
     * Matches each row's query MO to a batch result. A row marked invalid gets its query MO. A
     * valid row gets the first result that TabInfoUtil.isSameCondition accepts. With no match, the
     * row is marked for removal under a main filter condition, or given the extension service's
     * MO, or given its query MO.
     */
    private void refreshRelatedFeatureDatas(List<MultiMOData> multiMODatas, List<LightMO> queryMOs,
        List<Integer> invalidQueryMoList, String relatedObjectXpath, List<MOData> resultMOs,
        String funcnodeName, String tableId, TableId relatedTableId, boolean isMainFilterCondition)
    {
        List<MultiMOData> notFindList = new ArrayList<MultiMOData>();
        ExtendedRelatedFeatureDataInfo extendedInfoKey = new ExtendedRelatedFeatureDataInfo(funcnodeName,
            tableId, relatedObjectXpath);
        IRelatedFeatureDataService relatedFeatureDatas = (IRelatedFeatureDataService)VmtExtendPointMgr
            .getInstance().getMultiextendPoitService(extendedInfoKey);
        int length = queryMOs.size();
        for (int i = 0; i < length; i++)
        {
            // 排除无效的queryMo
            boolean isValid = true;
            for (int j = 0, size = invalidQueryMoList.size(); j < size; j++)
            {
                // The list holds Integer while i is an int, so the comparison unboxes and compares
                // values.
                if (invalidQueryMoList.get(j) == i)
                {
                    isValid = false;
                    break;
                }
            }
            LightMO queryMO = queryMOs.get(i);
            if (!isValid)
            {
                multiMODatas.get(i).addMOInfo(relatedObjectXpath, queryMO);
            }
            else
            {
                boolean isFind = false;
                if (null != resultMOs)
                {
                    int resultCount = resultMOs.size();
                    // The search starts at the row's own position and wraps around. For example,
                    // with 3 results and i=2 it checks 2, 0, 1, so results that come back in
                    // request order match on the first check.
                    for (int j = 0, index = i; j < resultCount; j++, index++)
                    {
                        if (index >= resultCount)
                        {
                            index = 0;
                        }
                        LightMO resultMO = resultMOs.get(index).getMO();
                        if (TabInfoUtil.isSameCondition(queryMO, resultMO))
                        {
                            isFind = true;
                            multiMODatas.get(i).addMOInfo(relatedObjectXpath, resultMO);
                            break;
                        }
                    }
                }
                if (!isFind)
                {
                    if (isMainFilterCondition)
                    {
                        notFindList.add(multiMODatas.get(i));
                    }
                    else if (relatedFeatureDatas != null)
                    {
                        logger.info("get related feature date info");
                        OperResult<LightMO, String> operResult = relatedFeatureDatas.getRelatedFeatureDataInfo(
                            multiMODatas.get(i), queryMO, extendedInfoKey, relatedTableId, tableManager);
                        try
                        {
                            // If the extension call throws, the row gets a null entry for this
                            // xpath instead of failing the whole page.
                            LightMO result = operResult.getReturnObj();
                            multiMODatas.get(i).addMOInfo(relatedObjectXpath, result);
                        }
                        catch (Exception e)
                        {
                            multiMODatas.get(i).addMOInfo(relatedObjectXpath, null);
                            logger.info("fail to get related feature date from extend point");
                        }
                    }
                    else
                    {
                        multiMODatas.get(i).addMOInfo(relatedObjectXpath, queryMO);
                    }
                }
            }
        }
        if (isMainFilterCondition && notFindList.size() > 0)
        {
            logger
                .info(
                    "RelatedFeature's mainFilterCondition is true and remove {} records from {} query results.",
                    notFindList.size(), multiMODatas.size());
            // Rows are removed after the loop, so index i keeps pointing at the right wrapper
            // during the loop.
            multiMODatas.removeAll(notFindList);
        }
    }
    
    /**
     * Changes the given list in place. For each condition attribute, the first equal xpath is
     * removed. The break right after the removal ends the inner iteration before the list is
     * iterated again.
     */
    private List<String> removeQueryAdvAttrXpathList(List<String> delAttriXpaths,
        List<NodeContent> nodeContentList)
    {
        /* 若无其他条件 */
        if (nodeContentList == null || nodeContentList.size() == 0)
        {
            return delAttriXpaths;
        }
        /* 从待删除列表中移除查询条件中出现的属性 */
        for (NodeContent nodeContent : nodeContentList)
        {
            if (null == nodeContent)
            {
                continue;
            }
            for (Attribute attribute : nodeContent.getAttributes())
            {
                if (null != delAttriXpaths)
                {
                    for (String delAttriXpath : delAttriXpaths)
                    {
                        if (delAttriXpath.equals(attribute.getRowId()))
                        {
                            delAttriXpaths.remove(delAttriXpath);
                            break;
                        }
                    }
                }
            }
        }
        return delAttriXpaths;
    }
    
    /**
     * Keeps, in order, every KeyRef whose source field list contains the attribute xpath exactly.
     */
    private List<KeyRef> seekKeyRef(List<KeyRef> keyrefList, String attributeXpath)
    {
        List<KeyRef> keyRefs = new ArrayList<KeyRef>();
        boolean isKeyref;
        KeyRef keyRef = null;
        for (int i = 0; i < keyrefList.size(); i++)
        {
            keyRef = keyrefList.get(i);
            isKeyref = false;
            List<String> attrXpaths = keyRef.getSrcFieldXPaths();
            for (String attrXpath : attrXpaths)
            {
                if (attrXpath.equals(attributeXpath))
                {
                    isKeyref = true;
                    break;
                }
            }
            if (isKeyref)
            {
                keyRefs.add(keyRef);
            }
        }
        return keyRefs;
    }
    
    /**
     * Copies each property name and value onto the attribute. A null MO, a null xpath or an empty
     * property list changes nothing.
     */
    private void setAttrPropValue(LightMO mo, String attrXpath, List<Property> props)
    {
        if (null == mo || null == attrXpath || CollectionUtils.isEmpty(props))
        {
            return;
        }
        for (Property property : props)
        {
            mo.setAttributePropertyValue(attrXpath, property.getPropName(), property.getPropValue());
        }
    }
    
    /**
     * Blanks each listed attribute, which makes it a query placeholder.
     */
    private void setQueryAttribute(LightMO mo, List<AttributeType> attrList)
    {
        for (AttributeType attr : attrList)
        {
            mo.setAttributeValue(attr.getXPath(), "");
        }
    }
    
    private void setQueryAttributeByXpaths(LightMO mo, Set<String> xpaths)
    {
        for (String xpath : xpaths)
        {
            mo.setAttributeValue(xpath, "");
        }
    }
    
    @Override
    public void deleteCacheTableId(DeviceForm deviceForm) 
    {
        deleteCacheTableId(deviceForm, false);
    }

    /**
     * 根据设备删除对应的缓存表
     * 
     * @param deviceForm DeviceForm
     * @param bExit boolean
     */
    @Override
    public void deleteCacheTableId(DeviceForm deviceForm, boolean bExit)
    {
        logger.info("delete cache table ID. deviceForm ={}, exit:{}", deviceForm.toString(), bExit);
        if(deviceForm.getViewType() == null)
        {
            logger.info("viewType is null");
            return;
        }
        try
        {
            ViewType viewType = ViewType.valueOf(deviceForm.getViewType());
            logger.info("delete cache table ID. deviceForm =" + deviceForm.toString());
            logger.info("start tableManager deleteTables");
            //根据sessionid和设备的ip,devid,俩种视图标记不同的表名释放缓存
            tableManager.deleteTablesOnQatClosed(JSONRPCContextHolder.getHttpSessionId(), deviceForm, viewType,
                deviceForm.getE2eViewId(), bExit);
            logger.info("start nePanelTableManager deleteTables");
            nePanelTableManager.deleteTablesOnQatClosed(JSONRPCContextHolder.getHttpSessionId(), deviceForm, viewType,
                deviceForm.getE2eViewId(), bExit);
        }
        catch(QatOperException e)
        {
            logger.error("Delete tableId cached failed", e);
        }
    }
    
    /**
     * An extension registered under the simple interface name followed by the xpath decides first.
     * Without one, the type customization settings decide.
     */
    @Override
    public boolean isFullQuery(SchemaId schemaId, String xpath, GUIType guiType)
    {
        IVmtNeedFullQueryExt vmtNeedFullQueryExt = (IVmtNeedFullQueryExt)VmtExtendPointMgr.getInstance()
            .getMultiextendPoitService(IVmtNeedFullQueryExt.class.getSimpleName() + xpath);
        if (null != vmtNeedFullQueryExt)
        {
            return vmtNeedFullQueryExt.isFullQuery(schemaId, xpath, guiType);
        }
        else
        {
            return typeCustomInfoMgr.isFullQuery(schemaId, xpath, guiType);
        }
    }
    
    /**
     * Builds the same filter MO as the secondMO variant of startQuery but does not run a query.
     */
    @Override
    public LightMO constructFilterMO(TableId tableId, SchemaId schemaId, LightMO secondMO,
        List<List<NodeContent>> nodes)
    {
        LightMO conditionMO = null;
        if (null == nodes)
        {
            // Query all records if no query condition is present
            conditionMO = getQueryAllContitionMO(tableId, schemaId, null);
            // 设置parentMO键值为secondMO对应属性值
            Iterator<String> iterator = conditionMO.getParent().getAttributes().keySet().iterator();
            Map<String, String> secAttrMap = secondMO.getAttributes();
            while (iterator.hasNext())
            {
                String keyXpath = iterator.next();
                // parentMO.addr = secondMO.addr
                for (String secKeyXpath : secAttrMap.keySet())
                {
                    if (secKeyXpath.equals(keyXpath))
                    {
                        conditionMO.getParent().setAttributeValue(keyXpath, secAttrMap.get(keyXpath));
                        conditionMO.getParent().setAttributeDisplayValue(keyXpath, secAttrMap.get(keyXpath));
                    }
                }
            }
        }
        else
        {
            // Update the condition MO with query value provided by the user
            conditionMO = getQueryConditionMO(tableId, schemaId, nodes);
        }
        return conditionMO;
    }
    
    @Override
    public String createDBTable(TableId tableId) {
        return tableManager.createDBTable(tableId);
    }
    
    @Override
    public String saveH2DB(TableId tableId, List<MultiMOData> multiMODatas,
        DataTableModel multiDataTableModel, final boolean isComplete, int rowCount) {
        return tableManager.saveH2DB(tableId, multiMODatas, multiDataTableModel, isComplete, rowCount);
    }
    
    /**
     * 
     * 功能描述: 将内存表数据保存到H2数据库中，用以数据库筛选和排序
     * 
     * @param tableId TableId
     * @param multiMODatas 多表MO数据
     * @param multiDataTableModel 多表数据内存模型
     * @param resultCol 列表数据
     * @param viewInfo 视图信息
     * @return 数据库表名
     */
    @Override
    public String saveH2DBForViewIndex(TableId tableId, List<MultiMOData> multiMODatas,
        DataTableModel multiDataTableModel, Collection<?> resultCol, ViewInfo viewInfo) {
        return tableManager.saveH2DBForViewIndex(tableId, multiMODatas, multiDataTableModel, resultCol, viewInfo, "");
    }
    
    /**
     * Each helper below creates a new ExtendedDao over the default DAO. Each database operation
     * opens and closes its own stateless session.
     */
    private <T> Collection<T> queryBySql( final String sql, Object... params) throws VMFException {
        return getExtendedDao().queryBySql(sql, params);
    }
    
    
    private <T> Collection<T> joinQueryView( final String devID,
                                             final String viewName,
                                             final String tempTableName,
                                             final List<String> indexList,
                                             final String sortColumnName,
                                             final SortType sortType,
                                             final String selectedColumnName,
                                             final List<String> filterParamList,
                                             final String initSortColumnName,
                                             final boolean isSortOrFilterUsed,
                                             boolean isNeedSort) throws Exception {
        return getExtendedDao().joinQueryView(devID, viewName,
                                              tempTableName, indexList,
                                              sortColumnName, sortType,
                                              selectedColumnName, filterParamList,
                                              initSortColumnName, isSortOrFilterUsed, isNeedSort);
    }

    private void dropTempTable(final String tempTableName) throws VMFException {
        getExtendedDao().dropTempTable(tempTableName);
    }

    private void insertTempTable(final String viewName,
                                 final String tempTableName,
                                 final List<?> dataList,
                                 final List<String> indexList) throws SQLException, VMFException {
        getExtendedDao().insertTempTable(viewName, tempTableName,
                                         dataList, indexList);
    }
    
    
    
    private ExtendedDao getExtendedDao() throws VMFException {
        return new ExtendedDao(DaoFactory.getInstance().getDefaultVmfDao(null));
    }
    
    /**
     * The order of these column names sets both the temporary table's columns and the order of the
     * values insertTempTable binds for each tuple.
     */
    private List<String> getQueryIndexInfo(ViewInfo viewInfo)
    {
        List<ColumnInfo> columnInfoList = viewInfo.getTempDBIndexList();
        List<String> indexList = new ArrayList<String>(columnInfoList.size());
        for (ColumnInfo columnInfo : columnInfoList)
        {
            indexList.add(columnInfo.getColumnName());
        }
        return indexList;
    }

    /**
     * Returns the first column whose AttrInfo has isInitSort "true", in the map's iteration order,
     * or null when there is none.
     */
    private String getSortColumn(ViewInfo viewInfo) 
    {
        for (Map.Entry<String, AttrInfo> entry : viewInfo.getColumnNameAttrMap().entrySet())
        {
            if ((!StringUtils.isEmpty(entry.getValue().getIsInitSort()))
                && ("true".equals(entry.getValue().getIsInitSort())))
            {
                return entry.getKey();
            }
        }
        return null;
    }
    
    private Collection<?> getJoinQueryResult(String devID, ViewInfo viewInfo, List<?> pageIndexList,
        String sortColumnName, SortType sortType, String selectedColumnName, List<String> filterParamList,
        String initSortColumnName, boolean isSortOrFilterUsed)
    {
        return getJoinQueryResult(devID, viewInfo, pageIndexList, sortColumnName, sortType,
            selectedColumnName, filterParamList, initSortColumnName, isSortOrFilterUsed, true);
    }
    
    /**
     * Runs the three steps in order: create and fill the temporary index table, join it with the
     * view, drop it. Any exception is logged, and whatever joinResult holds at that point (an
     * empty list when the join did not complete) is returned instead of an error.
     */
    private Collection<?> getJoinQueryResult(String devID, ViewInfo viewInfo, List<?> pageIndexList,
        String sortColumnName, SortType sortType, String selectedColumnName, List<String> filterParamList,
        String initSortColumnName, boolean isSortOrFilterUsed, boolean isNeedSort)
    {
        Collection<?> joinResult = new ArrayList<Object>();
        String dbViewName = viewInfo.getDbViewName();
        List<String> indexList = getQueryIndexInfo(viewInfo);
        String tempTableName = getTempTableName();
        try
        {
            insertTempTable(dbViewName, tempTableName, pageIndexList, indexList);
            joinResult = joinQueryView(devID, dbViewName, tempTableName, indexList, sortColumnName, sortType,
                selectedColumnName, filterParamList, initSortColumnName, isSortOrFilterUsed, isNeedSort);
            dropTempTable(tempTableName);
        }
        catch (Exception e)
        {
            logger.error("getJoinQueryResult execute SQL error:{}", e);
        }
        return joinResult;
    }
    
    /**
     * The thread id and nanosecond time make the name unique per call. The dot and the digits pass
     * isValidTableName.
     */
    private String getTempTableName() 
    {
        return TEMP_TABLE_PREFIX + DefaultConstants.getAppName() + Thread.currentThread().getId() + System.nanoTime()
            + "";
    }
    
    /**
     * Reads the view's column names with SQL built by SqlString. setLightMO reads row values by
     * the same position, so this order has to match the view's column order. An error gives an
     * empty list.
     */
    private List<String> getViewColumnName(ViewInfo viewInfo)
    {
        String dbViewName = viewInfo.getDbViewName();
        String columnsSqlBuilder = SqlString.getInstance().createSqlByViewColumnName(dbViewName);
        Collection<?> columnsNameCol = new ArrayList<Object>();
        try
        {
            columnsNameCol = queryBySql(columnsSqlBuilder);
        }
        catch (VMFException e)
        {
            logger.error("execute SQL error:{}", e);
        }
        List<String> columnsList = new ArrayList<String>(columnsNameCol.size());
        for (Object columnNameObj : columnsNameCol)
        {
            columnsList.add((String)columnNameObj);
        }
        return columnsList;
    }
    
    /**
     * The generic "feature" tab has no view of its own, so the table's xpath is used as the view
     * key.
     */
    @Override
    public ViewInfo getViewInfo(TableId tableId)
    {
        String tabId = tableId.getTabId();
        if ("feature".equals(tabId))
        {
            tabId = tableId.getXpath();
        }
        return customViewInfoMgr.getViewInfo(tabId);
    }
    
    /**
     * Builds only the first page of a view result that was already queried. It takes min(pageSize,
     * total) entries by position, labels them "0" to "n-1", and runs the view join for them. A
     * null viewInfo gives an empty list.
     */
    @Override
    public List<MultiMOData> queryDBMosByView(TableId tableId, SchemaId schemaId, DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, List<DataTblColumn> columns,
        List<TabAppendColumnInfo> tabAppendColumnInfos, ViewInfo viewInfo, String sessionId,
        DataPage dataPage, Collection<?> viewResultCol) throws VMFException
    {
        List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>();
        if (null != viewInfo)
        {
            PageInfo oPageInfo = dataPage.getPageInfo();
            oPageInfo.setCurrentPage(0);
            oPageInfo.setRowCount(viewResultCol.size());
            int iPageSize = oPageInfo.getPageSize();
            int iAllCount = viewResultCol.size();
            if (iAllCount < iPageSize)
            {
                iPageSize = iAllCount;
            }
            List<String> pageIndexList = new ArrayList<String>(iPageSize);
            List<Object> firstPageIndexData = new ArrayList<Object>(iPageSize);
            for (int i = 0; i < iPageSize; i++)
            {
                firstPageIndexData.add(getViewItem(viewResultCol, i));
                pageIndexList.add(String.valueOf(i));
            }
            getMultiMODatas(tableId, schemaId, deviceForm, featureForm, frameForm, columns,
                tabAppendColumnInfos, viewInfo, sessionId, dataPage, firstPageIndexData, multiMODatas,
                pageIndexList, null, null);
        }
        return multiMODatas;
    }
    
    /**
     * Positional access works only on List results. Other collections yield null entries.
     */
    private Object getViewItem(Collection<?> viewResultCol, int index)
    {
        if (viewResultCol instanceof List)
        {
            return ((List<?>)viewResultCol).get(index);
        }
        return null;
    }
    
    private void getMultiMODatas(TableId tableId, SchemaId schemaId, DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, List<DataTblColumn> columns,
        List<TabAppendColumnInfo> tabAppendColumnInfos, ViewInfo viewInfo, String sessionId,
        DataPage dataPage, List<?> pageIndexData, List<MultiMOData> multiMODatas, List<String> tabIndexList,
        String sortColumnName, SortType sortType) throws VMFException
    {
        getMultiMODatas(tableId, schemaId, deviceForm, featureForm, frameForm, columns, tabAppendColumnInfos,
            viewInfo, sessionId, dataPage, pageIndexData, multiMODatas, tabIndexList, sortColumnName,
            sortType, true);
    }
    
    /**
     * Turns one page of index tuples into rows. It joins the tuples with the view, converts each
     * row to a main LightMO, and replaces it with the MO cached under the same index key when the
     * table holds any. Each MO is wrapped with the matching tab index and placed on the page, then
     * the append-column data is attached.
     */
    private void getMultiMODatas(TableId tableId, SchemaId schemaId, DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, List<DataTblColumn> columns,
        List<TabAppendColumnInfo> tabAppendColumnInfos, ViewInfo viewInfo, String sessionId,
        DataPage dataPage, List<?> pageIndexData, List<MultiMOData> multiMODatas, List<String> tabIndexList,
        String sortColumnName, SortType sortType, boolean isNeedSort) throws VMFException
    {
        Collection<?> joinResult = getJoinQueryResult(deviceForm.getDevId(), viewInfo, pageIndexData,
            sortColumnName, sortType, null, null, getSortColumn(viewInfo), false, isNeedSort);
        List<String> columnList = getViewColumnName(viewInfo);
        
        LightMO mainLightMO = getQueryAllContitionMO(tableId, schemaId, null);
        List<LightMO> mainLightMOList = new ArrayList<LightMO>();
        DBTable table = null;
        Map<String, LightMO> indexToLightMoMap = null;
        try
        {
            table = tableManager.getTableById(tableId);
            mainLightMOList = convertDataToLightMO(tableId, joinResult, mainLightMO, viewInfo, columnList);
            indexToLightMoMap = table.getIndexToLightMoMap();
        }
        catch (QatOperException e)
        {
            logger.info("QueryServiceImpl converLightMO error :{}", e.getMessage());
        }
        //取得当前页的索引。去内存中找，没有的话就用查询出来的，否则用之前的
        boolean isNeedRefresh = isNeedToRefreshData(pageIndexData, indexToLightMoMap);
        int index = 0;
        List<String> xpathList = tableManager.getIndexXpathList(viewInfo);
        List<MOData> moDataList = new ArrayList<MOData>(mainLightMOList.size());
        for (LightMO lighMO : mainLightMOList)
        {
            if (isNeedRefresh)
            {
                lighMO = getNewLightMoFromMap(lighMO, xpathList, indexToLightMoMap);
            }
            MultiMOData multiMOData = new MultiMOData();
            // Rows and tab indexes are matched by position, so tabIndexList needs at least as many
            // entries as converted rows.
            multiMOData.setMoTableIndex(tabIndexList.get(index));
            multiMOData.addMOInfo(lighMO.getMOType().getXPath(), lighMO);
            moDataList.add(new MOData(lighMO, tabIndexList.get(index)));
            multiMODatas.add(multiMOData);
            index++;
        }

        
        PageInfo oPageInfo = dataPage.getPageInfo();
        oPageInfo.setComplete(true);
        dataPage.setMoList(moDataList);
        
        boolean hasAppendColumns = guiService.hasAppendColumn(featureForm, deviceForm);
        if (!hasAppendColumns)
        {
            return;
        }
        try
        {
            handleAppendLightMO(tableId, deviceForm, featureForm, frameForm, columns, tabAppendColumnInfos,
                moDataList, joinResult, columnList, viewInfo, multiMODatas, sessionId);
        }
        catch (QatOperException e)
        {
            logger.info("QueryServiceImpl converLightMO error :{}", e.getMessage());
        }
    }

    /**
     * The key is formed by concatenating the tuple's elements without separators. For example,
     * [3,"eth0"] gives "3eth0". Entries that are not lists are ignored.
     */
    private boolean isNeedToRefreshData(List<?> pageIndexData, Map<String, LightMO> indexToLightMoMap)
    {
        if (CommonUtil.isEmpty(pageIndexData) || CommonUtil.isEmpty(indexToLightMoMap))
        {
            return false;
        }
        for (Object data : pageIndexData)
        {
            if (List.class.isAssignableFrom(data.getClass()))
            {
                List<?> dataList = (List<?>)data;
                StringBuilder sb = new StringBuilder();
                for(Object obj : dataList)
                {
                    sb.append(obj);
                }
                if(indexToLightMoMap.containsKey(sb.toString()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the cache key by concatenating the values of the index xpaths in the MO's
     * attribute-map order. The key has to be built the same way as the cached map's keys. With no
     * match, the converted MO is kept.
     */
    private LightMO getNewLightMoFromMap(LightMO lighMO, List<String> xpathList,
        Map<String, LightMO> indexToLightMoMap)
    {
        if (CommonUtil.isEmpty(xpathList) || CommonUtil.isEmpty(indexToLightMoMap))
        {
            return lighMO;
        }
        StringBuilder strKeyBuilder = new StringBuilder();
        Map<String, String> moAttrMap = lighMO.getAttributes();
        for (Map.Entry<String, String> entry : moAttrMap.entrySet())
        {
            for (String xpath : xpathList)
            {
                if (xpath.equals(entry.getKey()))
                {
                    strKeyBuilder.append(entry.getValue());
                }
            }
        }
        LightMO newLightMo = indexToLightMoMap.get(strKeyBuilder.toString());
        if (null != newLightMo)
        {
            return newLightMo;
        }
        return lighMO;
    }

    /**
     * Each joined row is an Object[] in view column order. A fresh MO and a fresh parent MO are
     * made for each row, so the template must have a parent. The filled MOs are then converted by
     * tableManager with no flag.
     */
    private List<LightMO> convertDataToLightMO(TableId tableId, Collection<?> joinResult,
        LightMO currentLightMO, ViewInfo viewInfo, List<String> columnList) throws QatOperException
    {
        List<LightMO> lightMOList = new ArrayList<LightMO>(joinResult.size());
        for (Object obj : joinResult)
        {
            Object[] viewRowData = (Object[])obj;
            LightMO lightMO = moXMLBuilder.createMO(currentLightMO.getMOType());
            LightMO lightMOParent = moXMLBuilder.createMO(currentLightMO.getParent().getMOType());
            lightMO.setParent(lightMOParent);
            lightMOList.add(lightMO);
            setLightMO(lightMO, columnList, viewInfo, viewRowData);
        }
        return tableManager.convertLightMO(tableId, currentLightMO.getMOType(), lightMOList, "");
    }

    /**
     * Fills an MO from one view row, reading columns by position and matching them to attributes
     * by column name. When the attribute belongs to the parent's type rather than this MO's, the
     * whole row is also applied to the parent MO.
     */
    private void setLightMO(LightMO lightMO, List<String> columnList, ViewInfo viewInfo, Object[] viewRowData)
    {
        Map<String, Type> lightMOTypeMap = lightMO.getMOType().getAllTypesMap();
        for (int i = 0; i < columnList.size(); i++)
        {
            //使用列名直接找到属性
            AttrInfo attrInfo = viewInfo.getColumnNameAttrMap().get(columnList.get(i));
            if (null != attrInfo)
            {
                String displayValue = CommonUtil.decodeXml(String.valueOf(viewRowData[i]));
                //对于指标组来说，说的是父节点的值，但是lightMO指向的是子节点的值
                Type lightMOType = lightMOTypeMap.get(attrInfo.getXpath());
                if((null == lightMOType) || (lightMOType instanceof MOType))
                {
                    if(lightMO.getParent() == null)
                    {
                        continue;
                    }
                    Map<String, Type>  lightMOTypeParentMap = lightMO.getParent().getMOType().getAllTypesMap();
                    lightMOType = lightMOTypeParentMap.get(attrInfo.getXpath());
                    if((lightMOType !=null) && !(lightMOType instanceof MOType))
                    {
                        LightMO lightMOParent = lightMO.getParent(); 
                        setLightMO(lightMOParent, columnList, viewInfo, viewRowData);
                    }
                    else
                    {
                        continue;
                    }
                }
                if (lightMOType instanceof AttributeType)
                {
                    AttributeType type = (AttributeType)lightMOType;
                    // Non-key passwords are never copied from the view. They get the builder's
                    // conversion of a null value.
                    if (type.isPassword() && !type.isKey())
                    {
                        lightMO.setAttributeValue(attrInfo.getXpath(), moXMLBuilder.convertValue(
                            type, null));
                    }
                    else if (!"--".equals(displayValue) && !"null".equals(displayValue)
                        && !"-1".equals(displayValue))
                    {
                        if ("true".equals(attrInfo.getIsBoolean()))
                        {
                            lightMO.setAttributeValue(attrInfo.getXpath(),
                                "1".equals(displayValue) ? "true" : "false");
                        }
                        else
                        {
                            lightMO.setAttributeValue(attrInfo.getXpath(), displayValue);
                        }
                    }
                    else
                    {
                        lightMO.setAttributeValue(attrInfo.getXpath(), "");
                    }
                }
                else if (lightMOType instanceof AttributeTypeGroup)
                {
                    // For an attribute group, each attribute child's converted value is written
                    // under the group's xpath, so the last child wins.
                    AttributeTypeGroup type = (AttributeTypeGroup)lightMOType;
                    List<Type> childTypes = type.getDirectChildren();
                    for (Type childType : childTypes)
                    {
                        if (childType instanceof AttributeType)
                        {
                            AttributeType childAttributeType = (AttributeType)childType;
                            lightMO.setAttributeValue(attrInfo.getXpath(), moXMLBuilder.convertValue(
                                childAttributeType, displayValue));
                        }
                    }
                }
            }
        }
    }
    
    /**
     * For each append-column type, builds a query MO from every page row, fills it from the joined
     * view row at the same position, converts the valid ones, and attaches them to their rows. It
     * depends on joinResult being in the same order as moDataList.
     */
    public void handleAppendLightMO(TableId tableId, DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, List<DataTblColumn> columns,
        List<TabAppendColumnInfo> tabAppendColumnInfos, List<MOData> moDataList, Collection<?> joinResult,
        List<String> columnList, ViewInfo viewInfo, List<MultiMOData> multiMODatas, String sessionID) throws QatOperException
    {
        List<LightMO> lightMOList = new ArrayList<LightMO>();
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm,
            featureForm.getDomain());
        FeatureForm relatedFeatureForm = featureForm.clone();
        String sessionId = sessionID;
        for (TabAppendColumnInfo tabAppendColumnInfo : tabAppendColumnInfos)
        {
            TabFilterCondInfo tabFilterCondition = tabAppendColumnInfo.getFilterCondition();
            String relatedObjectXpath = tabAppendColumnInfo.getMotypeXpath();
            relatedFeatureForm.setXpath(relatedObjectXpath);
            String relatedFeatureName = ConfigFrameUtil.getFeauterNameFromXpath(relatedObjectXpath);
            relatedFeatureForm.setFeatureName(relatedFeatureName);
            DevInstanceLayerInfo relatedDevInstanceLayerInfo = new DevInstanceLayerInfo(domainDeviceForm,
                relatedFeatureForm);
            if (null == sessionId)
            {
                sessionId = JSONRPCContextHolder.getHttpSessionId();
            }
            SchemaId relatedSchemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, relatedFeatureForm);
            MOType relatedMOType = schemaInfoMgr.getMOType(relatedSchemaId, relatedDevInstanceLayerInfo,
                relatedObjectXpath, relatedFeatureForm.getGuiType());
            List<DataTblColumn> relatedColumns = ConfigFrameUtil.getRelatedColumns(columns,
                relatedFeatureName);
            
            lightMOList = new ArrayList<LightMO>();
            List<Integer> validRowList = new ArrayList<Integer>();
            Object[] joinResultArray = joinResult.toArray();
            for (int i=0; i<moDataList.size(); i++)
            {
                MOData primaryData = moDataList.get(i);
                List<List<NodeContent>> filterNode = TabInfoUtil.convertTabConditionToNode(relatedMOType,
                    primaryData.getMO(), tabFilterCondition, relatedColumns, true);
                LightMO queryMo = requestDataFactory.composeAllAttributesMO(domainDeviceForm,
                    relatedFeatureForm, relatedSchemaId, filterNode.get(0), relatedFeatureForm.getGuiType());
                
                if (isQueryMoValid(queryMo))
                {
                    Object[] viewRowData = (Object[])joinResultArray[i];
                    setLightMO(queryMo, columnList, viewInfo, viewRowData);
                    lightMOList.add(queryMo);
                    // validRowList records the row each converted MO belongs to, so entry j of the
                    // converted list goes to row validRowList.get(j).
                    validRowList.add(i);
                }
            }
            List<LightMO> appendLightMOList = tableManager.convertLightMO(tableId, relatedMOType, lightMOList,
                "");
            for (int j=0; j<appendLightMOList.size(); j++)
            {
                LightMO appendLightMO = appendLightMOList.get(j);
                multiMODatas.get(validRowList.get(j)).addMOInfo(appendLightMO.getMOType().getXPath(), appendLightMO);
            }
        }
    }
    
    @Override
    public boolean isNeedQueryData(TableId tableId)
    {
        return tableManager.isNeedQueryData(tableId);
    }
    
    @Override
    public void setFiterNodes(TableId tableId, List<List<NodeContent>> fiterNodes, String isGUIFilter)
    {
        tableManager.setFiterNodes(tableId, fiterNodes, isGUIFilter);
    }
    
    @Override
    public List<List<NodeContent>> getFiterNodes(TableId tableId)
    {
        return tableManager.getFiterNodes(tableId);
    }
    
    @Override
    public String isGUIFilter(TableId tableId)
    {
        return tableManager.isGUIFilter(tableId);
    }
    
    /**
     * With view index tables in use and the column mapped, the lookup uses the database column
     * name. Otherwise it falls back to matching by xpath.
     */
    @Override
    public Map<String, Integer> getRecordPageNo(TableId tableId, String tabId, String columnXpath,
        String columnValue) throws QatOperException
    {
        ViewInfo viewInfo = customViewInfoMgr.getViewInfo(tabId);
        boolean isUseH2Indexs = false;
        try
        {
        	isUseH2Indexs = tableManager.isUseH2Indexs(tableId, viewInfo);
        }
        catch (QatOperException e)
        {
        	logger.error("QatOperException[queryDataByFilter isUseH2Indexs failed!]:" + "[MultiDataTableViewFactory.java]", e);
        }
        if (isUseH2Indexs && (null != viewInfo.getXpathAttrMap())
            && (null != viewInfo.getXpathAttrMap().get(columnXpath)))
        {
            String columnName = viewInfo.getXpathAttrMap().get(columnXpath).getDbColumnName();
            return tableManager.getRecordPageNo(tableId, columnName, columnValue, true);
        }
        return tableManager.getRecordPageNo(tableId, columnXpath, columnValue, false);
    }

    /**
     * Runs the view join for the given tuples without sorting and without append columns.
     */
    @Override
    public List<MultiMOData> queryDBMosByView(TableId tableId, SchemaId schemaId, DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, ViewInfo viewInfo, List<String> tabIndexList,
        List<?> pageIndexList) throws VMFException
    {
        List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>();
        getMultiMODatas(tableId, schemaId, deviceForm, featureForm, frameForm, viewInfo, pageIndexList,
            multiMODatas, tabIndexList, null, null, false);
        return multiMODatas;
    }
    
    /**
     * Like the main getMultiMODatas, but with no DataPage and no append data. It returns without
     * adding anything when the table is missing or no rows were converted.
     */
    private void getMultiMODatas(TableId tableId, SchemaId schemaId, DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, ViewInfo viewInfo, List<?> pageIndexData,
        List<MultiMOData> multiMODatas, List<String> tabIndexList, String sortColumnName, SortType sortType,
        boolean isNeedSort) throws VMFException
    {
        Collection<?> joinResult = getJoinQueryResult(deviceForm.getDevId(), viewInfo, pageIndexData,
            sortColumnName, sortType, null, null, getSortColumn(viewInfo), false, isNeedSort);
        List<String> columnList = getViewColumnName(viewInfo);
        DBTable table = null;
        List<LightMO> mainLightMOList = new ArrayList<LightMO>();
        try
        {
            table = tableManager.getTableById(tableId);
            mainLightMOList = convertDataToLightMO(tableId, joinResult, viewInfo, columnList);
        }
        catch (QatOperException e)
        {
            logger.info("QueryServiceImpl converLightMO error :" + e.getMessage());
        }
        if ((table == null) || (mainLightMOList.size() == 0))
        {
            return;
        }
        Map<String, LightMO> indexToLightMoMap = table.getIndexToLightMoMap();
        boolean isNeedRefresh = isNeedToRefreshData(pageIndexData, indexToLightMoMap);
        int index = 0;
        List<String> xpathList = tableManager.getIndexXpathList(viewInfo);
        for (LightMO lighMO : mainLightMOList)
        {
            if (isNeedRefresh)
            {
                lighMO = getNewLightMoFromMap(lighMO, xpathList, indexToLightMoMap);
            }
            MultiMOData multiMOData = new MultiMOData();
            multiMOData.setMoTableIndex(tabIndexList.get(index));
            multiMOData.addMOInfo(lighMO.getMOType().getXPath(), lighMO);
            multiMODatas.add(multiMOData);
            index++;
        }
    }
    
    /**
     * Collects every MO type on the ancestor chains of the table's attributes, without repeats,
     * and prepares one template MO per type. It converts the joined rows once for each type that
     * owns a table attribute, and the result of the last such type in list order is returned.
     */
    private List<LightMO> convertDataToLightMO(TableId tableId, Collection<?> joinResult, ViewInfo viewInfo,
        List<String> columnList) throws QatOperException
    {
        List<LightMO> mainLightMOList = new ArrayList<LightMO>();
        DBTable table = tableManager.getTableById(tableId);
        List<AttributeType> attrTypes = table.getLstAllAttr();
        if (null == attrTypes)
        {
            logger.error("table.getLstAllAttr() is null");
            return mainLightMOList;
        }
        MOType moType = null;
        MultiMoType multiMoType = new MultiMoType();
        for(AttributeType attrType : attrTypes)
        {
            moType = attrType.getParent();
            while(null != moType)
            {
                if(!(multiMoType.getLstMoTypes().contains(moType)))
                {
                    multiMoType.getLstMoTypes().add(moType);
                }
                moType = moType.getParent();
            }
        }
        multiMoType.inIntMOInfos(moXMLBuilder);

        for(MOType oMOType : multiMoType.getLstMoTypes())
        {
            for(AttributeType attrType : attrTypes)
            {
                if(attrType.getParent().getXPath().equals(oMOType.getXPath()))
                {
                    LightMO tempMo = multiMoType.getMoInfoByMoType(oMOType);
                    mainLightMOList = convertDataToLightMO(tableId, joinResult, tempMo, viewInfo, columnList);
                    break;
                }
            }
        }
        return mainLightMOList;
    }

    /**
     * Setter injection. The wiring has to supply every collaborator before the first call.
     */
    public void setBoardQueryConditionMgr(BoardQueryConditionMgr boardQueryConditionMgr)
    {
        this.boardQueryConditionMgr = boardQueryConditionMgr;
    }
    
    public void setCustomTabMgr(CustomTabMgr customTabMgr)
    {
        this.customTabMgr = customTabMgr;
    }
    
    public void setCustomViewInfoMgr(CustomViewInfoMgr customViewInfoMgr)
    {
        this.customViewInfoMgr = customViewInfoMgr;
    }
    
    public void setGuiService(DataTblGuiService guiService)
    {
        this.guiService = guiService;
    }
    
    public void setColumnCustomizer(ColumnCustomizer columnCustomizer)
    {
        this.columnCustomizer = columnCustomizer;
    }
    
    public void setGuiType(GUIType guiType)
    {
        this.guiType = guiType;
    }
    
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        this.moXMLBuilder = moXMLBuilder;
    }
    
    public void setPubtypeCustomTypeFactory(PubtypeCustomTypeFactory pubtypeCustomTypeFactory)
    {
        this.pubtypeCustomTypeFactory = pubtypeCustomTypeFactory;
    }
    
    public void setQueryDevService(QueryDevService queryDevService)
    {
        this.queryDevService = queryDevService;
    }
    
    public void setRequestDataFactory(RequestDataFactory requestDataFactory)
    {
        this.requestDataFactory = requestDataFactory;
    }
    
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr)
    {
        this.schemaInfoMgr = schemaInfoMgr;
    }
    
    public void setTableManager(TableManager tableManager)
    {
        this.tableManager = tableManager;
    }
    
    public void setNePanelTableManager(TableManager nePanelTableManager)
    {
        this.nePanelTableManager = nePanelTableManager;
    }
    
    public void setTypeCustomInfoMgr(TypeCustomInfoMgr typeCustomInfoMgr)
    {
        this.typeCustomInfoMgr = typeCustomInfoMgr;
    }
    
    public BoardQueryConditionMgr getBoardQueryConditionMgr()
    {
        return boardQueryConditionMgr;
    }
    
    public ColumnCustomizer getColumnCustomizer()
    {
        return columnCustomizer;
    }
    
    /** 
     * 内部类，提供SQL查询及临时表操作
     */
    private static class ExtendedDao{
        /**
         * DAO whose session factory opens the stateless sessions. Every operation opens its own
         * session and closes it in finally.
         */
        private IDao agentDao;

        protected ExtendedDao(IDao dao){
            agentDao = dao;
        }

        /**
         * Binds the parameters by position, starting at 1. Long is checked before Number, so Longs
         * get LongType and other Numbers get IntegerType. Any other parameter type throws
         * VMFException before the query runs.
         */
        public <T> Collection<T> queryBySql( final String sql, Object... params) throws VMFException {
            Collection<T> result = null;
            StatelessSession session = null;
            try {
                session = agentDao.getSf().openStatelessSession();
                Query query = session.createSQLQuery(sql);
                if (params != null && params.length > 0) {
                    int index = 1;
                    for (Object objValue : params) {
                        if (objValue instanceof String) {
                            query.setParameter(index, objValue, StringType.INSTANCE);
                        } else if (objValue instanceof Long) {
                            query.setParameter(index, objValue, LongType.INSTANCE);
                        } else if (objValue instanceof Number) {
                            query.setParameter(index, objValue, IntegerType.INSTANCE);
                        } else if (objValue instanceof Boolean) {
                            query.setParameter(index, objValue, BooleanType.INSTANCE);
                        } else {
                            throw new VMFException(1107499878);
                        }
                        index++;
                    }
                }
                result = query.list();
            } finally {
                if (null != session) {
                    session.close();
                    session = null;
                }
            }

            return result;
        }
        
        
        /**
         * Builds and runs the view join. Example: indexList [ifIndex, name] gives the select list
         * " A.ifIndex ,  A.name" and the ON clause " A.ifIndex = B.ifIndex AND  A.name = B.name".
         * An empty indexList makes both substring calls fail with StringIndexOutOfBoundsException.
         */
        public <T> Collection<T> joinQueryView( final String devID,
                                                 final String viewName,
                                                final String tempTableName,
                                                final List<String> indexList,
                                                final String sortColumnName,
                                                final SortType sortType,
                                                final String selectedColumnName,
                                                final List<String> filterParamList,
                                                final String initSortColumnName,
                                                final boolean isSortOrFilterUsed,
                                                boolean isNeedSort) throws Exception 
        {
            StatelessSession session = null;
            Collection<T> result = null;
            try
            {
                session = agentDao.getSf().openStatelessSession();
                StringBuilder columnNameStrBuilder = new StringBuilder();
                StringBuilder onColumnStrBuilder = new StringBuilder();
                for (String indexStr : indexList)
                {
                    columnNameStrBuilder.append(" A.").append(indexStr).append(CONNECT_SYMBOL_COMMA);
                    onColumnStrBuilder.append(" A.").append(indexStr).append(" = B.").append(indexStr)
                        .append(CONNECT_SYMBOL_AND);
                }
                String columnNameStr = columnNameStrBuilder.substring(0, columnNameStrBuilder.length()
                    - CONNECT_SYMBOL_COMMA.length());
                String onColumnStr = onColumnStrBuilder.substring(0, onColumnStrBuilder.length()
                    - CONNECT_SYMBOL_AND.length());
                String sql;
                // Row branch, used when there is no sort column or direction, or when sort/filter
                // mode is off. It returns whole view rows of the device that have a tuple in the
                // temporary table, ordered by the given sort, else by the initial sort column when
                // isNeedSort is true, else left unordered.
                if (StringUtils.isEmpty(sortColumnName) || null == sortType || !isSortOrFilterUsed)
                {
                    StringBuilder selectStrBuilder = new StringBuilder();
                    selectStrBuilder.append("SELECT A.* FROM (").append("SELECT * FROM ").append(viewName)
                        .append(" WHERE devID = ").append("?").append(") A INNER JOIN ")
                        .append(tempTableName).append(" B ON ").append(onColumnStr);
                    if (!StringUtils.isEmpty(sortColumnName) && null != sortType)
                    {
                        selectStrBuilder.append(" ORDER BY A.").append(sortColumnName).append(" ")
                            .append(sortType);
                    }
                    else if (!StringUtils.isEmpty(initSortColumnName) && isNeedSort)
                    {
                        selectStrBuilder.append(" ORDER BY A.").append(initSortColumnName);
                    }
                    sql = selectStrBuilder.toString();
                }
                else
                {
                    // Index branch: it selects either the index columns or one DISTINCT column,
                    // always in the requested order, and applies the filter fragments.
                    StringBuilder sortStrBuilder = new StringBuilder();
                    sortStrBuilder.append("SELECT ");
                    if (StringUtils.isEmpty(selectedColumnName))
                    {
                        sortStrBuilder.append(columnNameStr);
                    }
                    else
                    {
                        sortStrBuilder.append(" DISTINCT A.").append(selectedColumnName);
                    }
                    sortStrBuilder.append(" FROM ").append(viewName).append(" A INNER JOIN ")
                        .append(tempTableName).append(" B ON ").append(onColumnStr).append(" AND A.devID = ")
                        .append("?");
                    if (!CollectionUtils.isEmpty(filterParamList))
                    {
                        sortStrBuilder.append(WHERE_SYMBOL);
                        boolean existCondition = false;
                        for (String filterParam : filterParamList)
                        {
                            // Fragments containing TYPE_ALL are dropped, and the alias placeholder
                            // becomes "A".
                            if (!filterParam.contains(TYPE_ALL))
                            {
                                sortStrBuilder.append(filterParam.replaceAll(TABLE_ALIAS, "A"))
                                    .append(CONNECT_SYMBOL_AND);
                                existCondition = true;
                            }
                        }
                        // The trailing " AND " is removed. When every fragment was dropped, the
                        // dangling " WHERE " is removed instead.
                        if (existCondition)
                        {
                            sortStrBuilder = new StringBuilder(sortStrBuilder.substring(0, sortStrBuilder
                                .length()
                                - CONNECT_SYMBOL_AND.length()));
                        }
                        else
                        {
                            sortStrBuilder = new StringBuilder(sortStrBuilder.substring(0, sortStrBuilder
                                .length()
                                - WHERE_SYMBOL.length()));
                        }
                    }
                    if (StringUtils.isEmpty(selectedColumnName))
                    {
                        sortStrBuilder.append(" ORDER BY A.").append(sortColumnName).append(" ")
                            .append(sortType);
                    }
                    else
                    {
                        sortStrBuilder.append(" ORDER BY A.").append(selectedColumnName).append(" ")
                            .append(sortType);
                    }
                    sql = sortStrBuilder.toString();
                }
                Query query = session.createSQLQuery(sql);
                // devID is the only bound parameter, at position 1 in both SQL shapes. All other
                // parts of the statement are spliced in as text.
                query.setParameter(1, devID,StringType.INSTANCE);
                logger.info(" joinQueryView createSQLQuery success");
                result = query.list();
            }
            catch (Exception e)
            {
                logger.error(" joinQueryView execute SQL error:");
                // The error is logged and thrown again, and getJoinQueryResult catches it.
                throw e;
            }
            finally
            {
                if (null != session)
                {
                    session.close();
                    session = null;
                }
            }
            return result;
        }
        
        /**
         * Rejects a name containing any of the listed punctuation characters, a tab, a line break,
         * a pipe, a question mark, angle brackets, a plus sign or a backslash. Letters, digits,
         * dots and underscores pass.
         */
        public boolean isValidTableName(String tempTableName)
        {
            String regEx = "[!@$%^&*(){}~;]|\\r|\\n|\\t|\\||\\?|\\<|\\>|\\+|\\\\";
            Pattern pattern = Pattern.compile(regEx);
            Matcher matcher = pattern.matcher(tempTableName);
            if (matcher.find())
            {
                if (logger.isErrorEnabled())
                {
                    logger.error("the input temptable name is invalid , temptale = {}", tempTableName);
                }
                return false;
            }
            return true;
        }
        
        /**
         * Creates the temporary table with DDL from SqlString and batch-inserts the index tuples
         * with one "?" per index column. Nothing happens for an empty view name. The DDL and the
         * inserts run on a connection with auto-commit off, while split DDL statements run through
         * a second handle with auto-commit on.
         */
        public void insertTempTable(final String viewName,
                                    final String tempTableName,
                                    final List<?> dataList,
                                    final List<String> indexList) throws SQLException 
        {
            if (!isValidTableName(tempTableName))
            {
                throw new SQLException("the input temptable name is invalid , temptale = " + tempTableName);
            }
            if (!StringUtils.isEmpty(viewName))
            {
                // create temp table
                StringBuilder tempTableDDL = new StringBuilder();
                StringBuilder tempTableDDLForGauss = new StringBuilder();
                SqlString.getInstance().initTempTableDDL(tempTableDDL, tempTableDDLForGauss, indexList, tempTableName, viewName);// 初始化创建表的sql
                StringBuilder indexStrBuilder = new StringBuilder();
                StringBuilder valueStrBuilder = new StringBuilder();
                for (String tempIndexStr : indexList)
                {
                    indexStrBuilder.append(tempIndexStr).append(",");
                    valueStrBuilder.append("?").append(",");
                }
                // An empty indexList makes these substring calls throw, so the view must declare
                // at least one index column.
                String indexStr = indexStrBuilder.substring(0, indexStrBuilder.length() - 1);
                String valueStr = valueStrBuilder.substring(0, valueStrBuilder.length() - 1);
                StringBuilder tempTableDML = new StringBuilder();
                tempTableDML.append("insert into ").append(tempTableName).append(" (").append(indexStr)
                    .append(") values (").append(valueStr).append(")");// 插入数据的sql
                StatelessSession session = null;
                Statement st = null;
                Statement stCommitTrue = null;
                PreparedStatement pst = null;
                PreparedStatement psForGSDDL = null;
                PreparedStatement psForDDL = null;
                PreparedStatement psForGoSplit = null;
                Connection connection = null;
                Connection connectionCommitTrue = null;
                try 
                {
                    session = agentDao.getSf().openStatelessSession();
                    connection = ((StatelessSessionImpl)session).connection();
                    connection.setAutoCommit(false);
                    st = connection.createStatement();
                    connectionCommitTrue = ((StatelessSessionImpl)session).connection();
                    connectionCommitTrue.setAutoCommit(true);
                    stCommitTrue = connectionCommitTrue.createStatement();
                    int dbType = SqlString.getInstance().returnDBType();
                    logger.info("tempTableDDLForGauss.toString(): {} -> tempTableDDL.toString(): {} -> dbType is:{}",  tempTableDDLForGauss.toString(), tempTableDDL.toString(), dbType);
                    // When the type code is 3, both prepared DDL strings run in order. Otherwise
                    // the DDL is split on the literal marker "goSplit" and each part runs with
                    // auto-commit, or it runs as one statement when the marker is absent.
                    if (dbType == 3)
                    {
                        psForGSDDL = connection.prepareStatement(tempTableDDLForGauss.toString());
                        psForGSDDL.execute();
                        psForDDL = connection.prepareStatement(tempTableDDL.toString());
                        psForDDL.execute();
                    }else
                    {
                        String sqlStr = tempTableDDL.toString();
                        if(sqlStr.contains("goSplit"))
                        {
                            String[] tempSqlStrs = sqlStr.split("goSplit");
                            for(String tempSqlStr : tempSqlStrs)
                            {
                                logger.info("tempSqlStr equals: {}", tempSqlStr);
                                stCommitTrue.executeUpdate(tempSqlStr);
                            }
                        }
                        else
                        {
                            psForGoSplit = connection.prepareStatement(sqlStr);
                            psForGoSplit.execute();
                        }
                    }
                    logger.info("create temptable success {}", tempTableName);
                    pst = connection.prepareStatement(tempTableDML.toString());
                    Object[] value;
                    for (int i = 0; i < dataList.size(); i++) 
                    {
                        int index = 1;
                        Object obj = dataList.get(i);
                        // Each tuple is bound in index column order. Arrays and ArrayLists are
                        // spread across the parameters, and any other object fills only parameter
                        // 1, so the tuple width has to equal indexList's size.
                        if (obj instanceof Object[])
                        {
                            value = (Object[])dataList.get(i);
                            for (int j = 0; j < value.length; j++)
                            {
                                pst.setObject(index++, value[j]);
                            }
                        }
                        else if (obj instanceof ArrayList)
                        {
                            List<?> objList = (ArrayList)dataList.get(i);
                            for (int m = 0; m < objList.size(); m++)
                            {
                                pst.setObject(index++, objList.get(m));
                            }
                        }
                        else 
                        {
                            pst.setObject(index, obj);
                        }
                        pst.addBatch();
                    }
                    // One batch, then one commit, for all tuples. On failure the finally block
                    // closes the resources without a rollback.
                    pst.executeBatch();
                    connection.commit();
                } 
                finally 
                {
                    // Each close has its own try, so a failure to close one resource does not keep
                    // the others open.
                    try {
                        if (pst != null) {
                            pst.close();
                        }
                    }catch (SQLException e) {
                        logger.info("close pst failed, SQLException:{}", e.getMessage());
                    }
                    try {
                        if (psForGSDDL != null) {
                            psForGSDDL.close();
                        }
                    }catch (SQLException e) {
                        logger.info("close psForGSDDL failed, SQLException:{}", e.getMessage());
                    }
                    try {
                        if (psForDDL != null) {
                            psForDDL.close();
                        }
                    }catch (SQLException e) {
                        logger.info("close psForDDL failed, SQLException:{}", e.getMessage());
                    }
                    try {
                        if (psForGoSplit != null) {
                            psForGoSplit.close();
                        }
                    }catch (SQLException e) {
                        logger.info("close psForGoSplit failed, SQLException:{}", e.getMessage());
                    }
                    try {
                        if (st != null) {
                            st.close();
                        }
                    }catch (SQLException e) {
                        logger.info("close st failed, SQLException:{}", e.getMessage());
                    }
                    try {
                        if (session != null) {
                            session.close();
                            session = null;
                        }
                    }catch (Exception e) {
                        logger.info("close session failed, SQLException:{}", e.getMessage());
                    }
                    try {
                        if (stCommitTrue != null) {
                            stCommitTrue.close();
                        }
                    }catch (SQLException e) {
                        logger.info("close stCommitTrue failed, SQLException:{}", e.getMessage());
                    }
                    try {
                        if (connection != null) {
                            connection.close();
                        }
                    }catch (SQLException e) {
                        logger.info("close connection failed, SQLException:{}", e.getMessage());
                    }
                    try {
                        if (connectionCommitTrue != null) {
                            connectionCommitTrue.close();
                        }
                    }catch (SQLException e) {
                        logger.info("close connectionCommitTrue failed, SQLException:{}", e.getMessage());
                    }
                }
            }
        }
        
        /**
         * Drops the temporary table by name. A table name cannot be a bind parameter, so the name
         * is validated first. An SQLException becomes a DBOperationException that carries the
         * statement text.
         */
        public void dropTempTable(final String tempTableName) throws VMFException
        {
            if (!isValidTableName(tempTableName))
            {
                throw new DBOperationException("the input temptable name is invalid , temptale = " + tempTableName);
            }
            if(!StringUtils.isEmpty(tempTableName))
            {
                // 表名不能作为绑定参数，此处表名已通过isValidTableName校验
                String dropSql = "drop table " + tempTableName;
                StatelessSession session = null;
                PreparedStatement pst = null;
                try
                {
                    session = agentDao.getSf().openStatelessSession();
                    pst = ((StatelessSessionImpl)session).connection().prepareStatement(dropSql);
                    pst.executeUpdate();
                    logger.info("drop temptable success {}", tempTableName);
                }
                catch (SQLException e)
                {
                    logger.error("drop temptable failed, table name is {}, {}", tempTableName, e);
                    throw new DBOperationException("dropTempTable in QueryServiceImpl " + dropSql);
                }
                finally
                {
                    if (null != pst)
                    {
                        try
                        {
                            pst.close();
                        }
                        catch (SQLException e)
                        {
                            logger.error("Close Statement failed.");
                        }
                    }
                    if (null != session)
                    {
                        session.close();
                        session = null;
                    }
                }
            }
        }
    }
}
