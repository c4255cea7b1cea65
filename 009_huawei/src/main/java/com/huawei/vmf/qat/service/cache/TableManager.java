package com.huawei.vmf.qat.service.cache;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.cache.dao.SortType;
import com.huawei.vmf.qat.service.cache.impl.DBTable;
import com.huawei.vmf.qat.service.domain.ColFilterParam;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.PageQueryParam;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.DataOperType;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Manages the cached tables that back paged query results, keyed by TableId.
 */
public interface TableManager {
    
    /**
     * Adds one MO row to the table and returns a string result for the new row.
     */
    String addRow(TableId tableId, LightMO mo)
        throws QatOperException;
    
    /**
     * 将mo记录插入到内存表中
     * 
     * @param tableId 内存表的id
     * @param mo  当前mo 记录
     * @throws QatOperException 异常
     */    
    void addRowToDBCache(TableId tableId, LightMO mo)
        throws QatOperException;    

    /**
     * 将新增的mo集合插入到内存表中
     * 
     * @param tableId 内存表的id
     * @param mos 当前mo 集合
     * @throws QatOperException 异常
     */    
    void updateRowsOfDBCache(TableId tableId, List<LightMO> mos)
        throws QatOperException;    
    
    /**
     * 将mo记录删除到内存表中
     * 
     * @param tableId 内存表的id
     * @param mo  当前mo 记录
     * @throws QatOperException 异常
     */    
    void deleteRowOfDBCache(TableId tableId, LightMO mo)
        throws QatOperException;      
    
    /**
     * Adds a list of MO rows to the table in one call.
     */
    void addRows(TableId tableId, List<LightMO> mos)
        throws QatOperException;
    
    /**
     * Deletes the row whose key matches keyValue.
     */
    void deleteRow(TableId tableId, String keyValue)
        throws QatOperException;
    
    /**
     * Deletes the row that matches the given MO.
     */
    void deleteRow(TableId tableId, LightMO mo)
        throws QatOperException;
        
    /**
     * Deletes one cached table.
     */
    void deleteTable(TableId tableId)
        throws QatOperException;
    
    /**
     * Deletes every cached table that belongs to the session.
     */
    void deleteTables(String sessionId)
        throws QatOperException;

    /**
     * Deletes the tables tied to this session, view, view type and device when QAT is closed.
     */
    void deleteTablesOnQatClosed(String sessionId, String e2eViewId, ViewType type, String deviceName) throws QatOperException;

    // 退出QAT时删除相关表，bExit表示是否为退出操作
    default void deleteTablesOnQatClosed(String sessionId, DeviceForm deviceForm, ViewType viewType, String e2eViewId, boolean bExit)throws QatOperException {};

    /**
     * Returns the values each column can be filtered on, taking the filters already applied into
     * account.
     */
    Map<DataTblColumn, List<String>> getColFilters(TableId tableId, List<DataTblColumn> cols, List<ColFilterParam> filters)
            throws QatOperException;
    
    /**
     * Returns the index of the row that follows keyValue.
     */
    String getNextIndex(TableId tableId, String keyValue)
        throws QatOperException;
    
    /**
     * Fills one page by page number, writing row ids into idList and row data into moList.
     */
    DataPage getPage(TableId tableId,
        int pageNumber,         
        List<String> idList,
        List<MultiMOData> moList)                   
        throws QatOperException;


    
    /**
     * 获取当前tableId中的指定行的索引
     * @param tableId
     * @param pageNumber
     * @param viewInfo
     * @param page
     * @param physicalTblName
     * @return
     * @throws QatOperException
     */
    Map<String, List<?>> getPageIndex(TableId tableId, int pageNumber, ViewInfo viewInfo, DataPage page, String physicalTblName) throws QatOperException;


    /**
     * 获取当前tableId中的所有行的索引
     * @param tableId
     * @param viewInfo
     * @return
     * @throws QatOperException
     */
    Map<String, List<?>> getAllPageIndex(TableId tableId, ViewInfo viewInfo) throws QatOperException;

    /**
     * 保存列属性的显示值，比如是否是隐藏值
     * @param tableId
     * @param displayValueMap
     * @throws QatOperException
     */
    void saveDiaplayValueMap(TableId tableId, Map<String, String> displayValueMap) throws QatOperException;
    
    /**
     * 获取列属性的显示值，比如是否是隐藏值
     * @param tableId
     * @throws QatOperException
     */
    Map<String, String> getDisplayValueMap(TableId tableId) throws QatOperException;
    
    /**
     * Returns every record for keyValue, ordered by sortType.
     */
    DataPage getPageAllRecords(TableId tableId, String keyValue, SortType sortType)
        throws QatOperException;
    
    /**
     * Returns one page of records for keyValue, sized by pageSize and chosen by currentPageNo.
     */
    DataPage getPageRecordsByIndex(TableId tableId, String keyValue, SortType sortType, int pageSize, int currentPageNo, List<MultiMOData> moList)
            throws QatOperException;
    
    /**
     * key为fdn:neCode:domain的形式
     * @param keyValue
     * @return
     */
    PageInfo getPageInfo(String keyValue);

    /**
     * Removes the page info for keyValue and returns it.
     */
    PageInfo removePageInfo(String keyValue);
    
    /**
     * Returns the page info for the given table.
     */
    PageInfo getPageInfo(TableId tableId);
    
    /**
     * Returns a single row by its key value.
     */
    LightMO getRow(TableId tableId, String keyValue)
        throws QatOperException;
    
    /**
     * Tells whether args is a different filter from the one the table already has.
     */
    boolean isNewFilter(TableId tableId, List<String> args)
        throws QatOperException;
    
    /**
     * Tells whether the page size, sort column and sort direction differ from the table's current
     * sort.
     */
    boolean isNewSort(TableId tableId, int pageSize, String sortName, SortType sortType)
        throws QatOperException;
    
    /**
     * Returns a page sorted by sortName and sortType; the rows are written into moList.
     */
    DataPage getSortedPage(TableId tableId, int pageSize, String sortName, SortType sortType, List<MultiMOData> moList)                      
        throws QatOperException;
    
    /**
     * Same as the method above, but also takes a view so that view-specific columns are used.
     */
    DataPage getSortedPage(TableId tableId, int pageSize, String sortName, SortType sortType, List<MultiMOData> moList, ViewInfo viewInfo)
            throws QatOperException;
    
    /**
     * Tells whether a cached table exists for tableId.
     */
    boolean isExisted(TableId tableId);

    /**
     * 是否存在内存表cache配置项
     * @param tableId
     * @return 是否存在内存表cache配置项
     */
    boolean isExistDBCachePolicy(TableId tableId);

    /**
     * Runs a paged query with the column filters applied and writes the rows into moList.
     */
    DataPage queryPageByColFilter(TableId tableId, int pageSize, List<ColFilterParam> filterResult, 
                        PageQueryParam request, List<MultiMOData> moList) 
            throws QatOperException;
    
    /**
     * Rebuilds the sorted copy of the table once its data has changed.
     */
    void refreshSortedTable(TableId tableId)
        throws QatOperException;
    
    /**
     * Starts a query from the given MO and returns the rows it finds.
     */
    List<LightMO> startQuery(TableId tableId, LightMO mo)
        throws QatOperException;

    /**
     * Starts a query at startMo; length and opType decide how much data is read and how it is
     * read.
     */
    DataPage startQuery(TableId tableId, LightMO startMo, LightMO length, DataOperType opType)
        throws QatOperException;

    /**
     * 途中起始行查询
     * @param tableId 表id
     * @param startMo 开始mo
     * @param mrefMos 过滤mo列表
     * @param appendMos 追加mo列表
     * @param opType 操作类型
     * @param isInter 是否截取中间mo数据
     * @param isInclude 是否包含开始mo
     * @throws QatOperException
     */
    DataPage startQuery(TableId tableId, LightMO startMo, List<String> mrefMos, LightMO appendMos,
            DataOperType opType, Boolean isInter, Boolean isInclude) throws QatOperException;

    /**
     * 索引查询所有实例数据（途中起始）
     * @param tableId 表id
     * @param startMo 开始mo
     * @param mrefMos 过滤mo列表
     * @param appendMos 追加mo列表
     * @param isInclude 是否包含开始mo
     * @param indexes 索引列表
     * @param physicalIndex 物理索引
     * @throws QatOperException
     */
    Collection<?> queryAllIndex(TableId tableId, LightMO startMo, List<String> mrefMos, LightMO appendMos,
            Boolean isInclude, List<String> indexes, String physicalIndex) throws QatOperException;

    /**
     * 控制MO列表<br/>
     * @param tableId 表id
     * @param filterMo 过滤的MO
     * @param mo 数据库中MO
     * @return
     */
    List<LightMO> convertLightMO(TableId tableId, MOType filterMo, List<LightMO> mo, String sessionId)
            throws QatOperException;

    /**
     * Returns the session's next batch of MOs; isNeedlast asks for the last record to be included.
     */
    List<LightMO> getNextMoList(String sessionId, TableId tableId, boolean isNeedlast);

    /**
     * 根据MOType与参数,开始查询
     * 
     * @param tableId
     *            表id
     * @param keyValue
     *            参数
     * @param mo
     *            MO类型
     * @return 查询结果
     * @throws QatOperException
     */
    List<LightMO> startQuery(TableId tableId, String keyValue, LightMO mo)
            throws QatOperException;
    
    /**
     * Replaces the row stored under keyValue with value.
     */
    void updateRow(TableId tableId, String keyValue, LightMO value)
        throws QatOperException;
    
    /**
     * 批量更新表数据
     * @param tableId
     * @param moDatas
     * @throws QatOperException
     */
    void updateRows(TableId tableId, List<MOData> moDatas)
        throws QatOperException;
    
    /**
     * 依据更新表数据
     * @param tableId
     * @param mo
     * @throws QatOperException
     */
    void updateRowByMo(TableId tableId, LightMO mo)
        throws QatOperException;

    /**
     * Updates several rows, each one matched by its MO.
     */
    void updateRowByMos(TableId tableId, List<LightMO> mos)
            throws QatOperException;

    /**
     * 停止指定表的查询<br/>
     * 
     * @param sessionId
     * @param tableId
     */
    void stopQuery(String sessionId, String tableId);

    /**
     * 停止指定表的查询<br/>
     * 
     * @param sessionId
     * @param tableId
     * @param currentIndex
     */
    void stopQuery(String sessionId, String tableId, String currentIndex);

    /**
     * 判断是否从数据库查询<br/>
     * @param sessionId
     * @param pageNo
     * @return
     */
    boolean isQueryFromDB(String sessionId, int pageNo, String currentIndex, Boolean isInclude);

    /**
     * 创建数据库表，并设置表名
     * @param tableId
     * @return
     */
    String createDBTable(TableId tableId);

    /**
     * 保存临时表数据到临时表
     * @param tableId
     * @param datas
     * @param model
     * @param viewData 通过索引查询到的数据
     * @param viewInfo
     * @param physicalTableName
     * @return
     */
    String saveH2DBForViewIndex(TableId tableId, List<MultiMOData> datas, DataTableModel model,
            Collection<?> viewData, ViewInfo viewInfo, String physicalTableName);

    /**
     * 对H2数据库批量进行数据插入<br/>
     * @param tableId 表id
     * @param viewData 通过索引查询到的数据
     * @param viewInfo 窗口视图信息
     * @return
     */
    String addRowIndex2H2DB(TableId tableId, Collection<?> viewData, ViewInfo viewInfo) throws QatOperException;

    /**
     * 过滤器是否使用缓存索引<br/>
     * @param tableId 表id
     * @param viewInfo 窗口视图信息
     * @return
     */
    boolean isUseH2Indexs(TableId tableId, ViewInfo viewInfo) throws QatOperException;

    /**
     * 根据表id获取缓存
     * @param tableId 表id
     * @return 数据表缓存实例
     */
    DBTable getTableById(TableId tableId) throws QatOperException;

    /**
     * 创建索引规则<br/>
     * @param viewInfo 窗口视图信息
     * @return 索引规则
     */
    List<String> getIndexXpathList(ViewInfo viewInfo);

    /**
     * 保存临时表数据到临时表
     * @param tableId
     * @param datas
     * @param model
     * @param isQueryAll
     * @param length
     * @return
     */
    String saveH2DB(TableId tableId, List<MultiMOData> datas, DataTableModel model, boolean isQueryAll, int length);

    /**
     *  批量更新表数据到缓存表中
     * @param tableId 表id
     * @param mos 存储数据的数组
     * @throws QatOperException
     */
    String addRow2H2DB(TableId tableId, List<MultiMOData> mos) throws QatOperException;


    /**
     * 判断nodeContent中是否包含过滤信息<br/>
     * @param tableId 表id
     * @return 是否缓存
     */
    boolean isNeedQueryData(TableId tableId);

    /**
     * 保存过滤树节点中的所有属性<br/>
     * @param tableId 表id
     * @param nodecontent 节点内容
     * @param currentIndex
     */
    void setFiterNodes(TableId tableId, List<List<NodeContent>> nodecontent, String currentIndex);

    /**
     * 获取所有的过滤属性<br/>
     * @param tableId 表id
     * @return
     */
    List<List<NodeContent>> getFiterNodes(TableId tableId);

    /**
     * 是否是GUI树的过滤操作，是则返回对应的手动刷新对应的最大值
     * @param tableId
     * @return
     */
    String isGUIFilter(TableId tableId);
    /**
     * 获取记录所在的页码
     * @param tableId
     * @param columnName
     * @param where
     * @param isOriginSQL
     * @return
     */
    Map<String, Integer> getRecordPageNo(TableId tableId, String columnName, String where, boolean isOriginSQL) throws QatOperException;

    /**
     * Updates whether a row is selected; the default implementation does nothing.
     */
    default void updateRowSelected(TableId tableId, String moKey, LightMO mo, boolean isQuerySelected) throws QatOperException {};


}
