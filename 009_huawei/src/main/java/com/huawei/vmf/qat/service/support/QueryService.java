/*
 * Declares the query and paging layer keyed by TableId: starting queries, saving rows through
 * saveH2DB and saveH2DBForViewIndex, reading pages by index, time cursor, sort or column filter,
 * and deleting cache entries by session id, table or device. Many methods pair the TableId with a
 * SchemaId and the request's DeviceForm, FeatureForm and FrameForm. Every method that returns a
 * DataPage declares QatOperException.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.cache.dao.SortType;
import com.huawei.vmf.qat.service.domain.ColFilterData;
import com.huawei.vmf.qat.service.domain.ColFilterParam;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.PageQueryParam;
import com.huawei.vmf.qat.service.domain.SynchronizeResult;
import com.huawei.vmf.qat.service.domain.board.BoardQueryProp;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface QueryService {
    void deleteCacheBySessionId(String sessionId);

    void deleteCacheByTableId(TableId keyId);

    void deleteCacheTableId(DeviceForm requestDevice);

    /**
     * The default ignores bExit and delegates to the one-argument deleteCacheTableId, so the flag
     * has an effect only in implementations that override this method.
     */
    default void deleteCacheTableId(DeviceForm requestDevice, boolean bExit){
        deleteCacheTableId(requestDevice);
    }

    /**
     * Identifies one attribute by schema, MO DN, parameter name, array index and UDT member, and
     * returns a list of TableIds, so the result may hold several tables or none.
     */
    List<TableId> getKeyRefTableId(TableId keyId, SchemaId mokey, String moDN, String paramName, String arrayIndex,
            String udtName, String udtMemberName);

    /**
     * Finds the cached tables that the given attribute of a ping or trace action references.
     */
    List<TableId> getPingTraceKeyRefTableId(TableId tableId, SchemaId schemaId, String isWorkspace,
            String attributeXpath, String neName, String isActionOper, String actionXpath);

    /**
     * Returns a raw Collection<?>, so callers cast elements themselves; isQueryChild is a boxed
     * Boolean and can be null.
     */
    Collection<?> queryAllIndex(TableId keyId, SchemaId mokey, BoardQueryProp sharedData, List<List<NodeContent>> nodeContentList,
                            List<DataTblColumn> colList, Boolean isQueryChild, ViewInfo viewInfo) throws  QatOperException;

    DataPage getNewPageData(TableId keyId, SchemaId mokey, DeviceForm requestDevice, FeatureForm requestFeature,
                            FrameForm requestFrame, List<DataTblColumn> colList, List<TabAppendColumnInfo> appendColumns,
                            ViewInfo viewInfo, String userFilter, int pageNo, List<MultiMOData> allAppData)throws QatOperException;

    /**
     * Matches getNewPageData argument for argument except for the fName and SortType sort settings
     * added before allAppData.
     */
    DataPage getNewSortedPageData(TableId keyId, SchemaId mokey, DeviceForm requestDevice, FeatureForm requestFeature,
                                      FrameForm requestFrame, List<DataTblColumn> colList,List<TabAppendColumnInfo> appendColumns,
                                      ViewInfo viewInfo, String userFilter,int pageNo, String fName, SortType sType,
                                      List<MultiMOData> allAppData)throws QatOperException;

    /**
     * Returns a String rather than a status object and declares no checked exception.
     */
    String saveH2DB(TableId keyId, List<MultiMOData> allAppData, DataTableModel dataTable, boolean colChanged, int totalRows);

    DataPage getPageAllRecords(TableId keyId, String orderKey, SortType orderKeyType) throws QatOperException;

    DataPage getSortedPageByIndex(TableId keyId, int pageIndex, String sortFiledName, SortType sortFiledFilterType,
            List<MultiMOData> multiMOData) throws QatOperException;

    /**
     * Pages by a nextPageTime string cursor instead of a page index; the next overload adds the
     * request forms and a ViewInfo around the same cursor arguments.
     */
    DataPage getPageRecordsByIndex(TableId keyId, String nextPageTime, SortType sort, int rows, int pageRows,
            List<MultiMOData> multiMOData) throws QatOperException;

    DataPage getPageRecordsByIndex(DeviceForm requestDevice, FeatureForm requestFeature, FrameForm requestFrame,
            TableId keyId, String nextPageTime, SortType sort, int rows, int pageRows,
            List<MultiMOData> multiMOData, ViewInfo viewInfo) throws QatOperException;

    LightMO constructFilterMO(TableId searchKey, SchemaId schemaId, LightMO appMO, List<List<NodeContent>> nodeContents);

    DataPage getPageByIndex(TableId keyId, int pageIndex, List<String> moNames) throws QatOperException;

    DataPage getNewPageByIndex(TableId keyId, int pageIndex, List<String> moNames, List<MultiMOData> multiMOData) throws QatOperException;

    ColFilterData queryColFilterData(TableId searchKey, List<DataTblColumn> colList,
                                     List<ColFilterParam> colFilters) throws QatOperException;
    
    /**
     * Wider form of the column filter query that adds schema, request forms, appended columns,
     * view and a user filter string.
     */
    ColFilterData queryColFilterData(TableId searchKey, SchemaId schemaId, DeviceForm requestDevice, FeatureForm requestFeature, FrameForm requestFrame, List<DataTblColumn> colList,
            List<ColFilterParam> colFilters, List<TabAppendColumnInfo> appendColumns, ViewInfo viewInfo,
            String userFilterStr) throws QatOperException;

    DataPage queryPageByColFilter(TableId searchKey, int pageIndex, List<ColFilterParam> colFilters,
                                      PageQueryParam pageParam, List<MultiMOData> multiMOData)throws QatOperException;

    DataPage queryPageByColFilter(TableId searchKey, int pageIndex, List<ColFilterParam> colFilters,
                                      PageQueryParam pageParam, List<MultiMOData> multiMOData, SchemaId schemaId, DeviceForm requestDevice, FeatureForm requestFeature, FrameForm requestFrame, List<DataTblColumn> colList,
            List<TabAppendColumnInfo> appendColumns, ViewInfo viewInfo,
            String userFilterStr)throws QatOperException;

    /**
     * Looks up PageInfo by a plain table name string rather than a TableId, with no checked
     * exception.
     */
    PageInfo getPageInfo(String tableName);

    List<MultiMOData> queryRelatedFeatureDatas(DeviceForm requestDevice, FeatureForm requestFeature, FrameForm requestFrame, List<DataTblColumn> allColumns, List<MOData> moDatas);

    List<MultiMOData> queryRelatedFeatureDatas(DeviceForm requestDevice, FeatureForm requestFeature, FrameForm requestFrame,
            List<DataTblColumn> allColumns, List<MOData> moDatas, List<TabAppendColumnInfo> appendColumns,
            Boolean isGuiQuery, String queryType);

    /**
     * Throws VMFException rather than QatOperException; notifyData has the same Collection<?> type
     * that queryAllIndex returns.
     */
    List<MultiMOData> queryDBMosByView(TableId keyId, SchemaId mokey,
            DeviceForm requestDevice, FeatureForm requestFeature,
            FrameForm requestFrame, List<DataTblColumn> ncolList,
            List<TabAppendColumnInfo> appendColumns, ViewInfo viewInfo, String filterStr, DataPage dataPage,
            Collection<?> notifyData) throws VMFException;

    List<LightMO> startQuery(TableId keyId, LightMO appMO) throws QatOperException;

    /**
     * The DataPage startQuery overloads differ in their tail: a boxed isQueryChild with
     * isQueryMoList, a primitive isQueryChild with a filter LightMO, or one NodeContent list with
     * a sort field and a descending flag.
     */
    DataPage startQuery(TableId keyId, SchemaId mokey, BoardQueryProp sharedData, List<List<NodeContent>> nodeContentList,
            List<DataTblColumn> colList, Boolean isQueryChild, Boolean isQueryMoList) throws QatOperException;

    DataPage startQuery(TableId keyId, SchemaId mokey, BoardQueryProp sharedData, List<List<NodeContent>> nodeContentList,
            List<DataTblColumn> colList, boolean isQueryChild, LightMO filterMO) throws QatOperException;

    DataPage startQuery(TableId keyId, SchemaId mokey, BoardQueryProp sharedData, List<NodeContent> nodeContent,
            String fName, boolean bDesc) throws QatOperException;

    /**
     * Takes a field name and a bDesc order flag and, unlike the startQuery forms, declares no
     * checked exception.
     */
    List<LightMO> getNextMoList(String listfname, TableId keyId, boolean bDesc);

    List<SynchronizeResult> startQueryByKeys(TableId keyId, List<LightMO> appDataOld, List<String> fNameList, LRVRType lrvrType,
            String qType);

    LightMO getQueryChildConditonMO(TableId keyId, String tblName, String sionId);

    boolean isFullQuery(SchemaId mokey, String deviceId, GUIType guiType);

    String createDBTable(TableId tableId);

    /**
     * Like saveH2DB it returns a String, but takes notifyData and a ViewInfo in place of the
     * colChanged and totalRows arguments.
     */
    String saveH2DBForViewIndex(TableId tableId, List<MultiMOData> list,
                                DataTableModel dataTable, Collection<?> notifyData, ViewInfo viewInfo);

    ViewInfo getViewInfo(TableId tableId);

    boolean isNeedQueryData(TableId tableId);

    /**
     * setFiterNodes and getFiterNodes exchange the same List<List<NodeContent>> shape for a
     * TableId; the setter's third argument is a string named string, and isGUIFilter returns a
     * String, not a boolean.
     */
    void setFiterNodes(TableId tableId, List<List<NodeContent>> firstKeyvaluesList, String string);

    List<List<NodeContent>> getFiterNodes(TableId tableId);

    String isGUIFilter(TableId tableId);

    /**
     * All three selectors, pageSize included, are passed as strings; the result maps String keys
     * to Integer values.
     */
    Map<String, Integer> getRecordPageNo(TableId tabId, String keys,
            String pageSize, String sortFiledName) throws QatOperException;
}
