/*
 * Defines the data access layer behind the table cache. It creates, drops and clears tables, and
 * inserts, updates and deletes single or batched LightMO rows addressed by a long index. It pages
 * through rows by id range, optionally sorted or filtered by column. Many reads come in two forms:
 * one returns a List of MOData, the other fills a caller-supplied List of MultiMOData. Later
 * methods build the H2-named tables for view indexes and find which page a record is on.
 */
package com.huawei.vmf.qat.service.cache.dao;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.cache.impl.DBTable;
import com.huawei.vmf.qat.service.domain.ColFilterParam;
import com.huawei.vmf.qat.service.domain.PageQueryParam;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface DaoSupport {
    /**
     * Reads the rows of the named table between fromId and toId that also match the filters map,
     * which pairs each attribute with a value.
     */
    List<MOData> filterQuery(String tableName,
        MOType moType,
        long fromId, 
        long toId,
        Map<AttributeType, String> filters);
    
    /**
     * Returns a map from each requested column to its list of string values, given the column
     * filters already in force.
     */
    Map<DataTblColumn, List<String>> getColFilters(String sessionId, String userId, List<DataTblColumn> cols, List<ColFilterParam> currentFilters)
        throws QatOperException;

    /**
     * Paged by an int from and length, unlike the long id bounds that the range queries take.
     */
    List<MOData> queryByColFilter(String sessionId,
        String userId, 
        MOType moType,
        int from, 
        int length, 
        List<ColFilterParam> filters)
            throws QatOperException;

    /**
     * Same filter query, but the chosen attributes and the PageQueryParam also shape it, and rows
     * go into the caller's moList instead of a return value.
     */
    void queryByColFilter(String sessionId,
            String userId, 
            MOType moType,
            int from, 
            int length, 
            List<ColFilterParam> filters,
            List<AttributeType> attrs,
            PageQueryParam request,
            List<MultiMOData> moList)
                throws QatOperException;

    /**
     * Inserts every LightMO in values into the table described by DBTable as one batch, passing
     * isClient along as insert and delete do.
     */
    void batchInsert(DBTable table, List<LightMO> values, boolean isClient)
        throws QatOperException;
    
    /**
     * Builds the table layout from moType. Compare createTable(DBTable, DBTable) further down.
     */
    void createTable(String tableName, MOType moType)
        throws QatOperException;
    
    void delete(String tableName)
        throws QatOperException;
    
    /**
     * Index-addressed delete; the one-argument overload takes only the table name.
     */
    void delete(String tableName, long index, boolean isClient)
        throws QatOperException;
    
    void dropTable(String tableName)
        throws QatOperException;
    
    LightMO getMoById(String tableName, MOType moType, long index)
        throws QatOperException;

    /**
     * The opposite of getMoById: it maps a LightMO back to its long index.
     */
    long getIdByMo(String tableName, LightMO mo)
            throws QatOperException;

    /**
     * Overload that works from a TableId and a DBTable instead of a table name and MOType.
     */
    LightMO getMoById(TableId tableId, DBTable table, long index)
        throws QatOperException;
    
    /**
     * Returns the index that follows id as a String, not a long.
     */
    String getNextIndex(String tableName, long id, boolean isClient)
        throws QatOperException;
    
    void insert(String tableName, long index, LightMO value, boolean isClient)
        throws QatOperException;
    
    /**
     * Takes the same SortInfo as sortedQuery. SortInfo equality compares only attribute path and
     * direction, so two requests with the same path and direction count as the same sort.
     */
    void prepareSortedQuery(String tableName, MOType moType, SortInfo sortInfo)
        throws QatOperException;
    
    List<MOData> query(String tableName, MOType moType, long fromId, long toId)
        throws QatOperException;
    
    List<MOData> sortedQuery(String tableName, MOType moType, long fromId, long toId, SortInfo sortInfo)
        throws QatOperException;

    /**
     * Writes the sorted range into moList instead of returning MOData; the overload below adds
     * ViewInfo.
     */
    void sortedQuery(String tableName, 
            long fromId, 
            long toId, 
            SortInfo sortInfo, 
            List<AttributeType> attrs, 
            List<MultiMOData> moList) 
            throws QatOperException;
    
    void sortedQuery(String tableName, 
            long fromId, 
            long toId, 
            SortInfo sortInfo, 
            List<AttributeType> attrs, 
            List<MultiMOData> moList,
            ViewInfo viewInfo) 
            throws QatOperException;
    
    /**
     * Replaces the row at index. batchUpdate takes a list without indexes, and updateNEData is a
     * separate path with the same arguments.
     */
    void update(String tableName, long index, LightMO value)
        throws QatOperException;
    
    void update(TableId tableId, DBTable table, long index, LightMO value)
            throws QatOperException;

    void batchUpdate(String tableName, List<LightMO> datas)
        throws QatOperException;
    
    void updateNEData(String tableName, long index, LightMO value)
        throws QatOperException;
    
    /**
     * Variant of query that also takes the TableId.
     */
    List<MOData> query(TableId tableId, String tableName, MOType moType, long fromId, long toId)
            throws QatOperException;

    /**
     * Fills moList with the range instead of returning a list.
     */
    void query(TableId tableId, String tableName, MOType moType, long fromId, long toId, List<AttributeType> attrs,
            List<MultiMOData> moList) throws QatOperException;
    
    /**
     * 获取指定分页的索引
     * @param tableName
     * @param moType
     * @param fromId
     * @param toId
     * @param viewInfo
     * @return
     */
    Map<String, List<?>> getPageIndex(String tableName, MOType moType, long fromId, long toId, ViewInfo viewInfo)
            throws QatOperException;

    /**
     * 保存表数据到表中
     * @param table
     * @param datas
     * @param viewData 通过索引查询到的数据
     * @param viewInfo
     * @param physicalTableName
     * @throws QatOperException
     */
    void saveH2DBForViewIndex(DBTable table, List<MultiMOData> datas, Collection<?> viewData, ViewInfo viewInfo,
            String physicalTableName) throws QatOperException;

    /**
     * 保存表数据到表中
     * @param table 表信息
     * @param moList 表数据实际存储的MO列表
     * @param tableModel 表模型
     * @throws QatOperException
     */
    void saveH2DB(DBTable table, List<MultiMOData> moList, DataTableModel tableModel)
            throws QatOperException;

    /**
     * 创建新表并建立索引<br/>
     * @param table
     * @param tmpTableModel
     * @throws QatOperException
     */
    void createTable(DBTable table, DBTable tmpTableModel) throws QatOperException;
    
    /** 批量插入数据<br/>
     * @param table
     * @param tmpTableModel
     * @param datas
     * @param attrs
     * @throws QatOperException
     */
    void executeBatchInsert(DBTable table, DBTable tmpTableModel, List<MultiMOData> datas, List<AttributeType> attrs,
            String physicalIndex) throws QatOperException;

    /**
     * 对H2数据库批量进行数据插入<br/>
     * @param table 表信息
     * @param viewData 通过索引查询到的数据
     * @param viewInfo 窗口视图信息
     * @return
     */
    boolean addRowIndex2H2DB(DBTable table, Collection<?> viewData, ViewInfo viewInfo) throws QatOperException;

    /** 获取表的列名<br/>
     * @param tableName
     * @return
     */
    List<String> getColumnNameByTableName(String tableName) throws QatOperException;

    /**
     * 通过索引条件查询其对应的数据所在的页码<br/>
     * @param table 表信息
     * @param index 要查询的索引
     * @param viewId 索引视图
     * @return 对应的页码
     * @throws QatOperException
     */
    Integer getRecordPageNo(DBTable table, String index, String viewId, boolean isManual) throws QatOperException;

    /**
     * The default body does nothing, so an implementation that does not override it ignores the
     * call without error.
     */
    default void updateSelected(DBTable table, long longMoKey, boolean isQuerySelected) throws QatOperException {};


}
