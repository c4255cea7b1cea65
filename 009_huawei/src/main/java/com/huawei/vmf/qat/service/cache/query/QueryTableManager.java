package com.huawei.vmf.qat.service.cache.query;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.cache.dao.SortType;
import com.huawei.vmf.qat.service.cache.impl.DBTable;
import com.huawei.vmf.qat.service.domain.ColFilterParam;
import com.huawei.vmf.qat.service.domain.PageQueryParam;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.enumeration.DataOperType;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.Collection;
import java.util.List;

/**
 * Query Table Manager
 * 
 * Query data into table, and query data out of table
 *
 */
public interface QueryTableManager
{
    /**
     * Service the first query. Use D/P table query.
     * 
     * Though D/P table is deleted or purged, their record may still be kept in StaticData,
     * in order to process MO change info. And these records represent deleted MO data, so
     * ignore them.
     * 
     * @param tableId
     * @param moInstance the MO instance in query path.
     * @return List of LightMO
     * @throws com.huawei.vmf.qat.common.rsp.QatOperException
     */
    List<LightMO> startQuery(TableId tableId, LightMO moInstance)
            throws QatOperException;
    
    /**
     * Service the first query. Use D/P table query.
     * 
     * @param tableId
     * @param moInstance the MO instance in query path.
     * @param table
     * @return List of LightMO
     * @throws QatOperException
     */
    List<LightMO> startQuery(TableId tableId, LightMO moInstance, DBTable table)
            throws QatOperException;
    
    /**
     * Execute an partial query. The query condition can be decided by the innerQueryPath.
     * If innerQueryPath is not null,execute an partial query, or execute an full query.
     * If query procedure is not complete, DBTable's queryComplete varible will be set by 
     * false; Or set by true.
     * 
     * @param tableId
     * @param mo the MO instance in query path.
     * @param innerQueryPath the inner part in query path.
     * @param operType
     * @param table
     * @return PageData
     * @throws QatOperException
     */
    DataPage startQuery(TableId tableId, LightMO mo, LightMO innerQueryPath, DataOperType operType, DBTable table)
            throws QatOperException;

    /**
     * Create a new table and execute an partial query if necessary.
     *
     * @param tableId
     * @param mo
     * @param innerQueryPath
     * @param operType
     * @param table
     * @param isNew
     * @return
     * @throws QatOperException
     */
    DataPage startNewQuery(TableId tableId, LightMO mo, LightMO innerQueryPath, DataOperType operType, DBTable table,
            boolean isNew) throws QatOperException;

    /**
     * Query and get all specified index values.
     * 
     * @param tableId
     * @param moInstance the MO instance in query path.
     * @param indexes List of indexes attribute names
     * @param xpath the xpath of uniqueIndex MO.
     * @return a List of MOs or List of MO lists. Merged Map is MO list map;
     * 		anonymous Nested/Array is MO list; others is MO.
     * @throws QatOperException
     */
    Collection<?> queryAllIndex(TableId tableId, LightMO moInstance, List<String> indexes, String xpath)
            throws QatOperException;
    
    /**
     * Convert the List of MO instances to List of MOs which has the other MOType.
     * 
     * @param tableId
     * @param fromMOType first MOType
     * @param fromMOs in MO instances
     * @param toXpath xpath of the target MOType
     * @return MO list
     * @throws QatOperException
     */
    List<LightMO> convertLightMO(TableId tableId, MOType fromMOType, List<LightMO> fromMOs, String toXpath)
            throws QatOperException;
    
    /**
     * Get a page of data from table
     * 
     * @param tableId
     * @param table
     * @param page
     * @param size
     * @param attrs 
     * @return
     * @throws QatOperException
     */
    DataPage getPage(TableId tableId, DBTable table, int page, int size, List<String> attrs)
            throws QatOperException;

    /**
     * Pages through the table using the full attribute list, filling the given MultiMOData list
     * rather than returning MO objects directly. The list belongs to the caller.
     */
    DataPage getNewPage(TableId tableId, DBTable table, int page, int size, List<String> allAttrs,
            List<MultiMOData> multiMoDatas) throws QatOperException;

    /**
     * Get a page of sorted data from table.
     * @param tableId
     * @param table
     * @param page
     * @param size
     * @param xpath
     * @param order
     * @return PageData
     * @throws QatOperException
     */
    DataPage getSortedPage(TableId tableId, DBTable table, int page, int size, String xpath, SortType order)
            throws QatOperException;

    /**
     * Get a page of sorted data from table.
     * 
     * @param tableId
     * @param table
     * @param page
     * @param size
     * @param xpath
     * @param order
     * @return PageData
     * @throws QatOperException
     */
    DataPage getSortedPage(TableId tableId, DBTable table, int page, int size, String xpath, SortType order, List<MultiMOData> multiMoDatas)
            throws QatOperException;
    
    /**
     * Execute column filter query
     * 
     * @param tableId
     * @param pageNo
     * @param colFilterParams
     * @param table
     * @param tmpTable
     * @param filterTable
     * @return
     * @throws QatOperException
     */
    DataPage queryPageByColFilter(TableId tableId, int pageNo, List<ColFilterParam> colFilterParams, DBTable table, DBTable tmpTable, DBTable filterTable)
    		throws QatOperException;

    /**
     * Execute column filter query
     * 
     * @param tableId
     * @param pageNo
     * @param colFilterParams
     * @param table
     * @param tmpTable
     * @param filterTable
     * @return
     * @throws QatOperException
     */
    DataPage queryPageByColFilter(TableId tableId, int pageNo, List<ColFilterParam> colFilterParams,
    		DBTable table, DBTable tmpTable, DBTable filterTable, PageQueryParam params, List<MultiMOData> multiMoDatas)
    		throws QatOperException;

    /**
     * Stop query data
     * 
     * @param queryId
     * @param type
     */
    void stopQuery(String queryId, String type);
    
    /**
     * Stops a query identified by user name, session and query id, unlike the two-argument
     * overload, which identifies it by query id and type.
     */
    void stopQuery(String userName, String sessionId, String queryId);
    
    /**
     * Query remains data, used after startQuery and query isn't finish.
     * 
     * @param queryId
     * @param tableId
     * @param table
     * @return List of LightMO
     */
    List<LightMO> queryNext(String queryId, TableId tableId, DBTable table);
}
