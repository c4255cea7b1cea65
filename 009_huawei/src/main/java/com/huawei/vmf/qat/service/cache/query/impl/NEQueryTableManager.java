/*
 * Runs network-element queries for a table view, reading the device's answer package by package
 * through the query device service and joining a record split across two packages by key. Two
 * flows exist: the cached flow loads the first page synchronously, writes it to the database cache
 * and hands the remaining packages to a pooled background task that flushes batches until the data
 * ends, a stop or a size limit; the page-at-a-time flow returns one page per call and keeps the
 * next package ID and a held-back last record in the data package manager between calls. Calls for
 * the same device and HTTP session are serialized on an interned lock string, and package requests
 * made from background work take the same lock. The data package manager, XML builder and query
 * device service are injected through setters and must be set before queries run.
 */
package com.huawei.vmf.qat.service.cache.query.impl;

import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.ErrorSource;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.extendpoint.ifm.IInterfaceSortedExtPoint;
import com.huawei.vmf.qat.persistence.vmtdb.MoDataContext;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.service.cache.impl.DBTable;
import com.huawei.vmf.qat.service.cache.impl.DataPackageManagerImpl;
import com.huawei.vmf.qat.service.config.QueryDevService;
import com.huawei.vmf.qat.service.domain.QueryResult;
import com.huawei.vmf.qat.service.domain.cache.DataPackage;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.enumeration.DataOperType;
import com.huawei.vmf.qat.service.externalservice.IVmtQueryDataProcessorExt;
import com.huawei.vmf.qat.service.externalservice.QueryDBMOs;
import com.huawei.vmf.qat.service.util.ConfigFrameConstants;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 主要用来保存与完成网元方面的查询动作。
 * 
 */
public class NEQueryTableManager extends AbstractQueryTableManager
{

    /**
     * logger
     */
    protected static final Logger logger = LoggerFactory.getLogger(NEQueryTableManager.class);

    /**
     * 数据包管理器。
     */
    protected DataPackageManagerImpl dpManager = null;

    /**
     * XML builder
     */
    protected MOXMLBuilder moXMLBuilder;

    /**
     * 是否分页查询。
     */
    protected boolean paged = true;

    /**
     * 设备查询服务
     */
    protected QueryDevService queryDevService;

    /**
     * 构造函数，进行运行时所需资源的初始化。
     */
    public NEQueryTableManager()
    {
        // Unbounded cached pool for the background tasks built by the private queryNext; each
        // cached-flow query that leaves packages unread submits one task, and idle threads are
        // reused.
        this.executorService = Executors.newCachedThreadPool();
    }

    /**
     * Reads the requested slice from the database cache, not the device: begin and size go to the
     * DAO with the table's name and MO type, and the rows are paired with the table's current page
     * info, so totals and error state are whatever the query flow last stored there.
     */
    @Override
    public DataPage getPage(TableId tableId, DBTable table, int begin, int size, List<String> colXpath)
            throws QatOperException
    {
        PerfLogger.debug("start dao.query.");
        List<MOData> moList = this.dao.query(tableId, table.getTableName(), table.getMoType(), begin, size);
        PerfLogger.debug("end dao.query.");
        return new DataPage(moList, table.getPageInfo());
    }

    /**
     * Performs the same cache read as getPage.
     */
    @Override
    public DataPage getNewPage(TableId tableId, DBTable table, int begin, int size, List<String> colXpath,
            List<MultiMOData> multiMODatas) throws QatOperException
    {
        PerfLogger.debug("start dao.query.");
        List<MOData> moList = this.dao.query(tableId, table.getTableName(), table.getMoType(), begin, size);
        PerfLogger.debug("end dao.query.");
        return new DataPage(moList, table.getPageInfo());
    }

    /**
     * Persists page info through the inherited page data manager; the query flows in this class
     * pass a clone of the table's page info.
     */
    @Override
    public void savePageInfo(PageInfo pageInfo, String tableName)
    {
        pageDataManager.savePageInfo(pageInfo, tableName);
    }

    /**
     * Serializes with other requests on the same device and HTTP session, then reads every answer
     * package into one list without touching the cache.
     */
    @Override
    public List<LightMO> startQuery(TableId tableId, LightMO condition) throws QatOperException
    {
        String lockKey = getDevRequestLockKey(tableId);
        synchronized (lockKey)
        {
            return startQueryLock(tableId, condition);
        }
    }

    /**
     * Same locking as above; the table's complete and stop flags let a stop end the package loop
     * early.
     */
    @Override
    public List<LightMO> startQuery(TableId tableId, LightMO condition, DBTable table) throws QatOperException
    {
        String lockKey = getDevRequestLockKey(tableId);
        synchronized (lockKey)
        {
            return startQueryLock(tableId, condition, table);
        }
    }

    /**
     * Page-at-a-time flow: under the device/session lock, returns the first page and leaves the
     * rest for later queryNext calls.
     */
    @Override
    public DataPage startNewQuery(TableId tableId, LightMO condition, LightMO currentMO, DataOperType operType,
            DBTable table, boolean isRelatedQuery) throws QatOperException
    {
        String lockKey = getDevRequestLockKey(tableId);
        synchronized (lockKey)
        {
            return startNewQueryLock(tableId, condition, currentMO, operType, isRelatedQuery);
        }
    }

    @Override
    public Collection<?> queryAllIndex(TableId tableId, LightMO condition, List<String> indexList, String sortColumn)
            throws QatOperException
    {
        return null;
    }

    @Override
    public List<LightMO> convertLightMO(TableId tableId, MOType moType, List<LightMO> dbLightMOs, String filterFlag)
            throws QatOperException
    {
        return null;
    }

    /**
     * Cached flow: under the device/session lock, loads the first page, caches it and starts
     * background loading of the rest.
     */
    @Override
    public DataPage startQuery(TableId tableId, LightMO condition, LightMO currentMO, DataOperType operType,
            DBTable table) throws QatOperException
    {
        String lockKey = getDevRequestLockKey(tableId);
        synchronized (lockKey)
        {
            return startQueryLock(tableId, condition, currentMO, operType, table);
        }
    }

    /**
     * Takes the same lock as the query methods, so it waits until a running start or locked
     * package request for this device and session finishes; then all of the session's queries on
     * that device are stopped.
     */
    @Override
    public void stopQuery(String sessionId, String deviceIp)
    {
        String lockKey = getDevRequestLockKey(deviceIp, sessionId);
        synchronized (lockKey)
        {
            dpManager.stopAllQuery(sessionId, deviceIp);
        }
    }

    /**
     * Stops only the query of the table identified by the XPath, under the same lock.
     */
    @Override
    public void stopQuery(String sessionId, String deviceIp, String xpath)
    {
        String lockKey = getDevRequestLockKey(deviceIp, sessionId);
        synchronized (lockKey)
        {
            dpManager.stopTableQuery(sessionId, deviceIp, xpath);
        }
    }

    /**
     * 获取设备和session的锁对象
     * 
     * @param deviceIp
     * @param sessionId
     * @return 锁对象
     */
    protected String getDevRequestLockKey(String deviceIp, String sessionId)
    {
        // Interning maps equal text to one shared String instance, so every thread that builds the
        // key for the same device and session synchronizes on the same object; for example device
        // "devA" with session "s1" gives the one instance of "devAs1".
        return (deviceIp + sessionId).intern();
    }

    /**
     * 获取设备和session的锁对象
     * 
     * @param tableId
     * @return 锁对象
     */
    protected String getDevRequestLockKey(TableId tableId)
    {
        // Keys the lock by the table's device IP and HTTP session ID, so different tables of one
        // session on one device share a lock.
        return getDevRequestLockKey(tableId.getDeviceIp(), tableId.getHttpSessionID());
    }

    /**
     * @param tableId
     *            tableId
     * @param table
     *            table
     * @param lastMo
     *            最后一条记录
     */
    protected void getMoreData(TableId tableId, DBTable table, LightMO lastMo)
    {
        // Background continuation of the cached flow. The carried-over last MO starts the batch,
        // and sum starts from the rows already in the table so the limit counts the whole table.
        // Each proccessPackageData call adds one package and flushes full batches; -1 means
        // stopped or no registered package, so the partial batch is dropped. The remainder is
        // inserted and merged with the final flag. After the loop or a QatOperException, the
        // complete and stop flags follow the page info's error code.
        PerfLogger.debug("enter getMoreData");
        long returnSize = 0;
        List<LightMO> returnList = new ArrayList<LightMO>();
        if (null != lastMo)
        {
            returnList.add(lastMo);
        }
        long sum = table.getSize();
        boolean isError = false;
        try
        {
            // 如果下一页存在，且当前已经处理的数据记录数没有超过上限（SIZE_QUERY_LIMIT）
            while (table.hasNextPackage() && sum < SIZE_QUERY_LIMIT)
            {
                long sizeOfPackage = proccessPackageData(tableId, table, returnList);
                if (-1 == sizeOfPackage)
                {
                    returnList.clear();
                    break;
                }
                else
                {
                    sum += sizeOfPackage;
                }

            }
            // Taken before the insert: a nonzero count means rows remain that proccessPackageData
            // did not flush.
            returnSize = returnList.size();
            PerfLogger.debug("enter addRowsByQuery");
            List<LightMO> insertMOList = addRowsByQuery(tableId, returnList, table);
            // Merging with true marks the last write; it is skipped when no rows remain.
            if (0 != returnSize)
            {
                mergeRowsByQueryToDBCache(tableId, insertMOList, true);
            }
            PerfLogger.debug("exit addRowsByQuery");
        }
        catch (QatOperException e)
        {
            logger.error("Error when get more data.", e);
            // The error is recorded on the page info so a later page read can report it; error
            // code 0 counts as success below.
            table.getPageInfo().setErrorCode(e.getErrorCode());
            table.getPageInfo().setErrorMsg(e.getInitMessage());
            isError = true;
        }
        // A nonzero error code leaves the table neither complete nor stopped.
        table.setQueryComplete(0 == table.getPageInfo().getErrorCode());
        table.setStop(0 == table.getPageInfo().getErrorCode());
        // Example: if the table already held SIZE_QUERY_LIMIT minus 10 rows and one more package
        // of 30 arrived, the loop ends with sum 20 past the limit and the out-of-limit flag is
        // set.
        table.getPageInfo().setOutOfLimit(sum >= SIZE_QUERY_LIMIT);
        // With an empty list (all rows flushed, or cleared on -1) the save decision uses sum, so
        // page info is still saved when any package was processed or the table already had rows.
        returnSize = returnList.isEmpty() ? sum : returnSize;

        if (0 != returnSize || isError)
        {
            savePageInfo(table.getPageInfo(), table.getTableName());
        }
        PerfLogger.debug("exit getMoreData");
    }

    /**
     * @param tableId
     *            tableId
     * @param table
     *            table
     * @return returnLightMOList
     */
    protected List<LightMO> getNewMoreData(TableId tableId, DBTable table, LightMO lastMo)
    {
        // Collects one page for the page-at-a-time flow from packages still pending on the device.
        // Unlike getMoreData it writes nothing to the cache; the caller gets the MOs directly.
        List<LightMO> returnList = new ArrayList<LightMO>();
        if (null != lastMo)
        {
            if (table.hasNextPackage()) // 如果当前没有下包,不需要把lastMo加入包
            {
                returnList.add(lastMo);
            }
        }
        // sum counts the prepended MO, so if RECORDS_PER_PAGE were 50 and packages held 20 with no
        // merges, the loop reads three packages: 1+20 = 21, 41, then 61 ends it.
        long sum = returnList.size();
        try
        {
            while (table.hasNextPackage() && sum < ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE)
            {
                long sizeOfPackage = proccessNewPackageData(tableId, table, returnList);
                if (-1 == sizeOfPackage)
                {
                    // -1 means the table was stopped or the package is no longer registered, so
                    // the partial page is dropped and an empty list returned.
                    returnList.clear();
                    break;
                }
                else
                {
                    sum += sizeOfPackage;
                }

            }
            return returnList;
        }
        catch (QatOperException e)
        {
            logger.error("Error when get more data.", e);
            // On a device error the error is stored on the page info and an empty list returned,
            // which makes queryNext close the device session.
            table.getPageInfo().setErrorCode(e.getErrorCode());
            table.getPageInfo().setErrorMsg(e.getInitMessage());
            returnList.clear();
        }
        return returnList;
    }

    /**
     * 用于更新本页面的第一个MO .
     * 
     * @param srcLightMOList
     *            本页包含的MO.
     * @param desLightMOList
     *            本页前一页包含的MO.
     */
    protected void updateMos(List<LightMO> srcLightMOList, List<LightMO> desLightMOList)
    {
        // Appends a package's MOs to the accumulated list, joining a record split across packages:
        // when the last accumulated MO has the same key as the package's first and merge succeeds,
        // that first MO is removed from srcLightMOList, so the caller's list shrinks and its size
        // afterwards excludes it, and the merged MO's custom XML is rebuilt. An empty source adds
        // nothing; desLightMOList must not be null.
        if (CommonUtil.isEmpty(srcLightMOList))
        {
            logger.info("updateMos failed because the srcLightMOList is null");
            return;
        }
        if (!desLightMOList.isEmpty())// 不是第一页需要合并
        {
            LightMO prepageLastLightMO = desLightMOList.get(desLightMOList.size() - 1);
            LightMO curpageFirstLightMO = srcLightMOList.get(0);
            if (prepageLastLightMO.isEqualsByKey(curpageFirstLightMO, true)
                    && prepageLastLightMO.merge(curpageFirstLightMO))// 合并后删除重复基表
            {
                logger.info("enter into the logic of remove MO from the srcLightMOList");
                srcLightMOList.remove(curpageFirstLightMO);
                moXMLBuilder.genCustomMo(prepageLastLightMO);// 获得自定义MO的XML
            }
            else if (logger.isInfoEnabled())
            {
                logger.info("doesn't merge two lightMos, prepageLastLightMO's key = {}, curpageFirstLightMO's key = {}",
                        prepageLastLightMO.toString(), curpageFirstLightMO.toString());
            }
        }
        desLightMOList.addAll(srcLightMOList);
    }

    /**
     * 获取第一个完整（达到页长度）数据对应的QueryResult. 跨包执行，需要计算跨包时key字段是否相同 <br/>
     * 继续取包
     * 
     * @param result
     *            QueryResult
     * @param tableId
     *            tblID
     * @param conditionMO
     *            conditionMO
     * @param discard
     *            discard
     * @return QueryResult
     * @throws QatOperException
     */

    private QueryResult getFirstPageResult(QueryResult result, TableId tableId, LightMO conditionMO, boolean discard)
            throws QatOperException
    {
        // Fills the first page by pulling further packages while fewer than RECORDS_PER_PAGE MOs
        // are held and the device reports more, joining boundaries through updateMos. Each package
        // counts by its size after merging, so a joined duplicate is not counted twice. The result
        // carries the accumulated list and the next package ID of the last package read.
        PerfLogger.debug("enter getFirstPageResult");
        QueryResult queryResult = new QueryResult();
        List<LightMO> moList = null;
        if (null != result)
        {
            moList = result.getMoList();
        }

        int sum = 0;

        // No MOs in the first package: the returned result has no list set, but keeps the next
        // package ID so the caller can continue.
        if (CommonUtil.isEmpty(moList))
        {
            if (null != result && result.hasNextPackage())
            {
                queryResult.setNextPackageID(result.getNextPackageID());
            }
            return queryResult;
        }
        sum = moList.size();
        List<LightMO> tempMOList = null;
        int nextPackageID = 0;
        PerfLogger.debug("exit setNextPackageID");
        while (sum < ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE && result.hasNextPackage())
        {
            PerfLogger.debug("Query datas not enough, begin get next package sum = " + sum);
            if (logger.isInfoEnabled())
            {
                logger.info("Query datas not enough, begin get next package .The current sum = " + sum);
            }
            nextPackageID = result.getNextPackageID();
            // Each fetch replaces result, so the loop condition and the final next ID track the
            // newest package.
            result = queryDevService.getNextPackageData(tableId, conditionMO, discard, nextPackageID);

            tempMOList = result.getMoList();
            PerfLogger.debug("Get next package from dev over");

            updateMos(tempMOList, moList);
            PerfLogger.debug("over updateMos");
            sum += tempMOList.size();
        }
        queryResult.setMoList(moList);
        queryResult.setNextPackageID(result.getNextPackageID());
        PerfLogger.debug("exit getFirstPageResult");
        return queryResult;
    }

    /**
     * 处理该用户的第一次查询，在这里进行了跨包的处理。需要计算跨包时key字段是否相同
     * 
     * @param result
     *            QueryResult
     * @param tableId
     *            tblID
     * @param conditionMO
     *            conditionMO
     * @param discard
     *            discard
     * @return QueryResult
     * @throws QatOperException
     */

    private QueryResult getFirstNewPageResult(QueryResult result, TableId tableId, LightMO conditionMO,
            boolean discard, boolean isRelatedQuery) throws QatOperException
    {
        // Like getFirstPageResult, but the page-size check happens before each fetch and is
        // skipped for related queries, so a related query reads every package and ends with no
        // next package. A null first result yields an empty list and no next package ID set.
        PerfLogger.debug("enter getFirstPageResult");
        List<LightMO> moList = null;
        QueryResult nextPackage = result;
        QueryResult queryResult = new QueryResult();
        if (null != nextPackage)
        {
            moList = nextPackage.getMoList();
            int sum = 0;

            sum = moList.size();
            List<LightMO> tempMOList = null;

            while (nextPackage.hasNextPackage())
            {
                logger.info("Query datas not enough, begin get next package .The current sum = {}", sum);
                // Example, assuming RECORDS_PER_PAGE were 50: packages of 30 give 30, one fetch
                // raises it to 60, then the break; a related query keeps fetching until the device
                // reports no next package.
                if (sum >= ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE && !isRelatedQuery)
                {
                    break;
                }
                nextPackage = queryDevService.getNextPackageData(tableId, conditionMO, discard,
                        nextPackage.getNextPackageID());

                tempMOList = nextPackage.getMoList();
                PerfLogger.debug("Get next package from dev over");

                updateMos(tempMOList, moList);
                PerfLogger.debug("over updateMos");
                sum += tempMOList.size();
            }
            queryResult.setMoList(moList);
            queryResult.setNextPackageID(nextPackage.getNextPackageID());
            PerfLogger.debug("exit getFirstPageResult");
            return queryResult;
        }
        else
        {
            moList = new ArrayList<LightMO>();
            queryResult.setMoList(moList);
            return queryResult;
        }
    }

    private long proccessPackageData(TableId tableId, DBTable table, List<LightMO> returnList) throws QatOperException
    {
        // Holds the table's monitor for the whole step; the device request additionally takes the
        // device/session lock nested inside it.
        synchronized (table)
        {
            // A stopped table yields -1 without any device request.
            if (table.isStop())
            {
                return -1;
            }
            QueryResult result = null;
            // The package is read only while the data package manager still registers it under the
            // table's next ID.
            if (dpManager.existDataPackage(tableId.getHttpSessionID(), tableId, table.getNextID()))
            {
                String lockKey = getDevRequestLockKey(tableId);
                synchronized (lockKey)
                {
                    result = queryDevService.getNextPackageData(tableId, table.getMoType(), false, table.getNextID());
                    // The manager and the table both move to the new next ID inside the device
                    // lock, so the next call continues from this package.
                    dpManager.setDataPackageNextId(tableId.getHttpSessionID(), tableId, result.getNextPackageID());
                    table.setNextID(result.getNextPackageID());
                }
                List<LightMO> tempMOList = result.getMoList();
                updateMos(tempMOList, returnList);
                // Below SIZE_PER_RETURN MOs the batch keeps growing across calls; the returned
                // package size still counts toward the caller's limit.
                if (returnList.size() < SIZE_PER_RETURN)
                {
                    return tempMOList.size();
                }
                if (table.hasNextPackage()) // 如果当前没有下包,不需要把lastMo加入包
                {
                    // The last MO is kept back because the next package may start with the rest of
                    // the same record, which updateMos joins on the next call.
                    LightMO lastMO = returnList.remove(returnList.size() - 1);

                    List<LightMO> insertMOList = addRowsByQuery(tableId, returnList, table);
                    // Flushed batches are merged with the non-final flag; the final merge is left
                    // to getMoreData.
                    mergeRowsByQueryToDBCache(tableId, insertMOList, false);
                    returnList.clear();
                    returnList.add(lastMO);
                }
                else
                {
                    List<LightMO> insertMOList = addRowsByQuery(tableId, returnList, table);
                    mergeRowsByQueryToDBCache(tableId, insertMOList, false);
                    returnList.clear();// 如果没有下一页，需要重新初始化列表。
                }
                // Saves page info after each flushed batch.
                savePageInfo(table.getPageInfo().clone(), table.getTableName());
                PerfLogger.debug("exit addRowsByQuery");
                return tempMOList.size();
            }
            else
            {
                // With no package registered under the next ID, a request with the discard
                // argument true is sent for that ID and -1 returned; a failure of that request is
                // only logged.
                try
                {
                    String lockKey = getDevRequestLockKey(tableId);
                    synchronized (lockKey)
                    {
                        queryDevService.getNextPackageData(tableId, table.getMoType(), true, table.getNextID());
                    }
                }
                catch (QatOperException e)
                {
                    logger.error("DataPackageManagerImpl.prepareNewQuery", e);
                }
                return -1;
            }
        }
    }

    /**
     * 处理新查询的分页数据
     * 
     * @param tableId
     * @param table
     * @param returnList
     * @return 本包的记录数，失败或已停止时为-1
     * @throws QatOperException
     */
    private long proccessNewPackageData(TableId tableId, DBTable table, List<LightMO> returnList)
            throws QatOperException
    {
        // Page-at-a-time counterpart of proccessPackageData: it fetches one package and joins it
        // into returnList but writes nothing to the cache; instead it stores the held-back last MO
        // in the data package manager for the next queryNext call. setOnlyNextID is used in place
        // of setNextID.
        synchronized (table)
        {
            if (table.isStop())
            {
                return -1;
            }
            QueryResult result = null;
            if (dpManager.existDataPackage(tableId.getHttpSessionID(), tableId, table.getNextID()))
            {
                try
                {
                    String lockKey = getDevRequestLockKey(tableId);
                    synchronized (lockKey)
                    {
                        result = queryDevService.getNextPackageData(tableId, table.getMoType(), false, table.getNextID());
                        dpManager.setDataPackageNextId(tableId.getHttpSessionID(), tableId, result.getNextPackageID());
                        table.setOnlyNextID(result.getNextPackageID());
                    }
                }
                catch (QatOperException e)
                {
                    // A failed fetch clears the stored last MO before rethrowing, so a later call
                    // does not prepend a stale record.
                    dpManager.setDataPackagelastMO(tableId.getHttpSessionID(), tableId, null);
                    throw e;
                }
                List<LightMO> tempMOList = result.getMoList();
                updateMos(tempMOList, returnList);
                // Only once the page reaches SIZE_PER_RETURN is a last MO taken off and stored;
                // with no further package nothing is kept.
                if (returnList.size() >= SIZE_PER_RETURN)
                {
                    if (table.hasNextPackage()) // 如果当前没有下包,不需要把lastMo加入包
                    {
                        LightMO lastMO = returnList.remove(returnList.size() - 1);
                        dpManager.setDataPackagelastMO(tableId.getHttpSessionID(), tableId, lastMO);

                    }
                    else
                    {
                        dpManager.setDataPackagelastMO(tableId.getHttpSessionID(), tableId, null);
                    }
                }
                if (!table.hasNextPackage()) // 进入发现没有下一页，则把最后一个lastMO设置为null
                {
                    dpManager.setDataPackagelastMO(tableId.getHttpSessionID(), tableId, null);
                }
                return tempMOList.size();
            }
            else
            {
                // Same discard-and-return -1 handling as in proccessPackageData.
                try
                {
                    String lockKey = getDevRequestLockKey(tableId);
                    synchronized (lockKey)
                    {
                        queryDevService.getNextPackageData(tableId, table.getMoType(), true, table.getNextID());
                    }
                }
                catch (QatOperException e)
                {
                    logger.error("DataPackageManagerImpl.prepareNewQuery", e);
                }
                return -1;
            }
        }
    }

    private Runnable queryNext(final TableId tableId, final DBTable table, final String primaryIp, final Integer devId,
            final LightMO lastMo)
    {
        // Builds the background task of the cached flow. The caller's primary device IP and ID,
        // captured before submission, are set again on the worker thread along with the get-next
        // feature path, because getMoreData's device requests run there. Afterwards, if a package
        // is still registered, for example when the size limit ended the loop, a discard request
        // releases it; then the NETCONF client and get-next command session are closed, with close
        // failures only logged.
        return new Runnable()
        {

            @Override
            public void run()
            {
                PerfLogger.debug("enter queryNext;");
                SessionDataHolder.setGetNextFeaturePath(tableId.getInstanceLayer() + tableId.getXpath());
                // 重新设置线程的主路由
                PrimaryDeviceHolder.setDeviceIp(primaryIp);
                PrimaryDeviceHolder.setDeviceId(devId.toString());
                getMoreData(tableId, table, lastMo);

                String lockKey = getDevRequestLockKey(tableId);
                synchronized (lockKey)
                {
                    if (table.hasNextPackage()
                            && dpManager.existDataPackage(tableId.getHttpSessionID(), tableId, table.getNextID()))
                    {
                        // 表示已经查到还有数据，为了释放数据，需要发个discard请求保证设备正常。
                        try
                        {
                            SessionDataHolder.setGetNextFeaturePath(null);
                            // lastMo serves as the request condition; a discard failure is only
                            // logged so the session is still closed below.
                            queryDevService.getNextPackageData(tableId, lastMo, true, table.getNextID());
                        }
                        catch (QatOperException e)
                        {
                            logger.error("send discard req fail!", e);
                        }
                    }
                }

                try
                {
                    ConfigFrameUtil.closeNetconfClient(tableId.getNetconfClient());
                    queryDevService.closeGetNextCmdSession(tableId.getHttpSessionID(), tableId.getInstanceLayer(),
                            tableId.getXpath());
                }
                catch (QatOperException e)
                {
                    logger.error("closeGetNextCmdSession fail!", e);
                }
                PerfLogger.debug("exit queryNext;");
            }

        };
    }

    @Override
    public List<LightMO> queryNext(String sessionId, TableId tableId, DBTable table)
    {
        // Returns the next page of the page-at-a-time flow synchronously on the caller's thread.
        // Routing holders and the get-next feature path are set from the table ID first. The data
        // package registered by startNewQuery supplies the held-back MO and, for a table without
        // an MO type yet, the next package ID and MO type. Returns null if no data package is
        // registered for the session and table.
        String primaryIp = tableId.getDeviceIp();
        Integer devId = tableId.getDevId();
        SessionDataHolder.setGetNextFeaturePath(tableId.getInstanceLayer() + tableId.getXpath());
        // 重新设置线程的主路由
        PrimaryDeviceHolder.setDeviceIp(primaryIp);
        PrimaryDeviceHolder.setDeviceId(devId.toString());
        DataPackage oDataPackage = dpManager.getDataPackage(sessionId, tableId);
        if (null == oDataPackage)
        {
            logger.error("getDataPackage is null, tableId = {}", tableId);
            return null;
        }
        LightMO lastMo = oDataPackage.getLastMo();
        if (null == table.getMoType())
        {
            table.setNextID(oDataPackage.getNextId());
            table.setMoType(oDataPackage.getMoType());
        }

        List<LightMO> returnList = getNewMoreData(tableId, table, lastMo);
        // An empty page means no more data, a stop or a device error, so the NETCONF client and
        // get-next session are closed.
        if (returnList.isEmpty())
        {
            try
            {
                ConfigFrameUtil.closeNetconfClient(tableId.getNetconfClient());
                queryDevService.closeGetNextCmdSession(tableId.getHttpSessionID(), tableId.getInstanceLayer(),
                        tableId.getXpath());
            }
            catch (QatOperException e)
            {
                logger.error("closeGetNextCmdSession fail!", e);
            }
        }
        return returnList;
    }

    private List<LightMO> startQueryLock(TableId tableId, LightMO condition) throws QatOperException
    {
        // Reads the first package and then every following package into one list; nothing is
        // cached and there is no stop check, so the whole answer is read. A null first result
        // gives an empty list, and errors are rewrapped with the same code and message.
        ArrayList<LightMO> mos = new ArrayList<LightMO>();
        try
        {
            SessionDataHolder.setGetNextFeaturePath(tableId.getInstanceLayer() + tableId.getXpath());
            QueryResult result = queryDevService.queryData(condition, tableId, false);
            if (null != result)
            {
                mos.addAll(result.getMoList());
                while (result.hasNextPackage())
                {
                    result = queryDevService.getNextPackageData(tableId, condition, false, result.getNextPackageID());
                    mos.addAll(result.getMoList());
                }
            }
            return mos;
        }
        catch (QatOperException qatEx)
        {

            throw new QatOperException(qatEx.getErrorCode(), qatEx.getInitMessage(), qatEx);
        }
    }

    private List<LightMO> startQueryLock(TableId tableId, LightMO condition, DBTable table) throws QatOperException
    {
        // Same as above but honors the table's complete and stop flags: an already finished table
        // returns an empty list without querying, and a stop seen between packages closes the
        // NETCONF client and get-next session and returns what was read. Errors are rewrapped
        // tagged with the device error source.
        ArrayList<LightMO> mos = new ArrayList<LightMO>();
        QueryResult result = null;
        try
        {
            SessionDataHolder.setGetNextFeaturePath(tableId.getInstanceLayer() + tableId.getXpath());
            if (table.isQueryComplete() || table.isStop())
            {
                return mos;
            }
            result = queryDevService.queryData(condition, tableId, false);
            if (null != result)
            {
                mos.addAll(result.getMoList());
                while (result.hasNextPackage())
                {
                    logger.info("table = " + table.toString() + ";table.isQueryComplete() ="
                            + table.isQueryComplete());
                    if (table.isQueryComplete() || table.isStop())
                    {
                        ConfigFrameUtil.closeNetconfClient(tableId.getNetconfClient());
                        queryDevService.closeGetNextCmdSession(tableId.getHttpSessionID(), tableId.getInstanceLayer(),
                                tableId.getXpath());
                        break;
                    }
                    result = queryDevService.getNextPackageData(tableId, condition, false, result.getNextPackageID());
                    mos.addAll(result.getMoList());
                    // The table tracks the next package ID as reading progresses.
                    table.setNextID(result.getNextPackageID());
                }
            }
            return mos;
        }
        catch (QatOperException qatEx)
        {

            throw new QatOperException(qatEx.getErrorCode(), qatEx.getInitMessage(), qatEx, ErrorSource.DEVICE);
        }
        finally
        {
            // A null result, from a null first package or an exception before it arrived, marks
            // the table complete and stopped so later calls return empty.
            if (null == result)
            {
                table.setQueryComplete(true);
                table.setStop(true);
            }
        }
    }

    private DataPage startQueryLock(TableId tableId, LightMO condition, LightMO currentMO, DataOperType operType,
            DBTable table) throws QatOperException
    {
        // Cached-flow entry. The first package registers a data package with its next ID when more
        // follow; getFirstPageResult then fills one page, the last MO is held back while the table
        // is not complete, the page is inserted and merged, and either a background task continues
        // from the held-back MO or, when complete, the final merge is made and the device session
        // closed. The returned page is read back through getCurrentPage.
        PerfLogger.debug("enter NETableManager.startQuery");
        String sessionId = JSONRPCContextHolder.getHttpSessionId();
        QueryResult result = null;
        try
        {

            result = getResult(tableId, condition, sessionId);
            // 查询结束后的处理
            if (result != null)
            {
                if (result.hasNextPackage())
                {
                    // Registering the package is what lets proccessPackageData read further
                    // packages later; without it the background task only sends a discard.
                    dpManager.addDataPackage(sessionId, tableId, table.getMoType());
                    dpManager.setDataPackageNextId(sessionId, tableId, result.getNextPackageID());
                }
            }

        }
        catch (QatOperException qatEx)
        {
            throw qatEx;
        }
        finally
        {
            // No first package: the table is finished at once and its page info saved in that
            // state.
            if (result == null)
            {
                table.setQueryComplete(true);
                table.setStop(true);
                // 保存页信息，执行更新操作
                savePageInfo(table.getPageInfo().clone(), table.getTableName());
            }
        }
        // 获取第一页MO结果
        PerfLogger.debug("start getFirstPageResult");
        logger.info("start getFirstPageResult from NE");
        QueryResult firstPageResult = getFirstPageResult(result, tableId, condition, false);
        logger.info("end getFirstPageResult");
        PerfLogger.debug("end getFirstPageResult from NE");
        List<LightMO> moList = firstPageResult.getMoList();
        table.setNextID(firstPageResult.getNextPackageID());
        LightMO lastMo = null;
        if (!table.isQueryComplete() && !CommonUtil.isEmpty(moList)) // 当has next包时才把最后一个MO置为null
        {
            // 处理最后一个MO可能不完整的情况
            lastMo = moList.remove(moList.size() - 1);
        }
        // Runs the inherited cache selection for this condition before the new rows are inserted.
        selRowsByCondFromDBCache(tableId, condition);
        List<LightMO> queryMos = null;
        try
        {
            PerfLogger.debug("start addRowsByQuery");
            queryMos = addRowsByQuery(tableId, moList, table);
            PerfLogger.debug("end addRowsByQuery");
        }
        catch (QatOperException qEx)
        {
            // Insert failures are rewrapped with a fixed error code and message.
            throw new QatOperException(1107525809, "insert data to table failed!.", qEx);
        }
        PerfLogger.debug("exit addRowsByQuery");
        // 保存页信息，执行更新操作
        savePageInfo(table.getPageInfo().clone(), table.getTableName());
        PerfLogger.debug("exit savePageInfo");

        // 开启线程获取ne剩余数据
        if (!table.isQueryComplete())
        {
            // Non-final merge; later merges come from the background task.
            mergeRowsByQueryToDBCache(tableId, queryMos, false);
            // 获取当前线程主路由的信息
            String primaryIp = PrimaryDeviceHolder.getDeviceIp();
            Integer devId = PrimaryDeviceHolder.getDeviceId();
            executorService.execute(queryNext(tableId, table, primaryIp, devId, lastMo));
        }
        else
        {
            mergeRowsByQueryToDBCache(tableId, queryMos, true);
            ConfigFrameUtil.closeNetconfClient(tableId.getNetconfClient());
            queryDevService.closeGetNextCmdSession(tableId.getHttpSessionID(), tableId.getInstanceLayer(),
                    tableId.getXpath());
        }

        try
        {
            // Extension-point preprocessing runs after the cache merge and changes queryMos before
            // it reaches getCurrentPage; a failure is only logged.
            vmtSortMOs(tableId, queryMos);
        }
        catch (Exception e)
        {
            logger.error("operation failed", e);
        }

        PerfLogger.debug("start getCurrentPage");
        logger.info("start getCurrentPage from cache");
        DataPage currentPage = getCurrentPage(tableId, queryMos, table);
        logger.info("end getCurrentPage from cache");
        PerfLogger.debug("end getCurrentPage");
        PerfLogger.debug("exit NETableManager.startQuery");
        return currentPage;
    }

    private DataPage startNewQueryLock(TableId tableId, LightMO condition, LightMO currentMO, DataOperType operType,
            boolean isRelatedQuery) throws QatOperException
    {
        // Page-at-a-time entry. isQueryComplete starts true and turns false only when a
        // non-related query has more packages, so a related query, which reads every package in
        // getFirstNewPageResult, counts as complete. For non-related queries the data package is
        // registered even for a single package, its next ID is updated after the first page, and
        // the held-back last MO is stored on it for queryNext. The page is merged to the cache and
        // returned whole through getAllPage.
        PerfLogger.debug("enter NETableManager.startQuery");
        boolean isQueryComplete = true;
        String sessionId = JSONRPCContextHolder.getHttpSessionId();
        QueryResult result = null;
        try
        {
            result = getResult(tableId, condition, sessionId);
            if (!isRelatedQuery && result != null)// 关联查询不记录数据包
            {
                if (result.hasNextPackage())
                {
                    isQueryComplete = false;
                }
                // The MO type comes from the condition here, whereas the cached flow uses the
                // table's.
                MOType motype = condition.getMOType();
                dpManager.addDataPackage(sessionId, tableId, motype);
                dpManager.setDataPackageNextId(sessionId, tableId, result.getNextPackageID());

            }

        }
        catch (QatOperException qatEx)
        {
            throw qatEx;
        }
        // 获取第一页MO结果
        logger.info("start getFirstPageResult from NE");
        QueryResult firstPageResult = getFirstNewPageResult(result, tableId, condition, false, isRelatedQuery);

        logger.info("end getFirstPageResult");
        if (!isRelatedQuery)
        {
            // The first page may already have read all remaining packages, which also completes
            // the query.
            if (!firstPageResult.hasNextPackage())
            {
                isQueryComplete = true;
            }
            dpManager.setDataPackageNextId(sessionId, tableId, firstPageResult.getNextPackageID());
        }
        List<LightMO> moList = firstPageResult.getMoList();
        LightMO lastMo = null;
        if (!isQueryComplete && !CommonUtil.isEmpty(moList)) // 当has next包时才把最后一个MO置为null
        {
            // 处理最后一个MO可能不完整的情况
            lastMo = moList.remove(moList.size() - 1);
        }
        if (!isRelatedQuery)
        {
            DataPackage oDataPackage = dpManager.getDataPackage(sessionId, tableId);
            if (null != oDataPackage)
            {
                oDataPackage.setLastMo(lastMo);
            }
        }

        selRowsByCondFromDBCache(tableId, condition);

        if (!isQueryComplete) // 不是最后一页，insert需要很快返回，所以只插入第一页数据
        {
            mergeRowsByQueryToDBCache(tableId, moList, false);
        }
        else
        {
            // On completion the merge is final and the NETCONF client and get-next session are
            // closed at once.
            mergeRowsByQueryToDBCache(tableId, moList, true);
            ConfigFrameUtil.closeNetconfClient(tableId.getNetconfClient());
            queryDevService.closeGetNextCmdSession(tableId.getHttpSessionID(), tableId.getInstanceLayer(),
                    tableId.getXpath());
        }

        try
        {
            // Besides vmtSortMOs, an interface sort extension point, when registered, reorders the
            // list in place before it is returned; any failure is only logged.
            vmtSortMOs(tableId, moList);
            Object sortedObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
                    IInterfaceSortedExtPoint.class);
            if (null != sortedObj)
            {
                IInterfaceSortedExtPoint sortedExtPoint = (IInterfaceSortedExtPoint) sortedObj;
                sortedExtPoint.sortPortNameForPtn(moList);
            }
        }
        catch (Exception e)
        {
            logger.error("operation failed", e);
        }

        return getAllPage(moList);

    }

    /**
     * 从设备获取到数据库处理之前，为实现定制特征调用预留
     * 
     * @param tableId
     *            tableId
     * @param queryMos
     *            queryMos
     */
    private void vmtSortMOs(TableId tableId, List<LightMO> queryMos)
    {
        // Passes the list in place through up to four extension points in fixed order: the general
        // IVmtQueryDataProcessorExt, the one registered under its simple name plus the XPath, the
        // one under simple name plus tab ID plus XPath, then the legacy QueryDBMOs port-name sort;
        // each one not registered is skipped. For XPath "/x/y" the second key is
        // "IVmtQueryDataProcessorExt/x/y". The context carries the device ID, 0, the feature name
        // and the XPath.
        MoDataContext moDataContext = new MoDataContext(tableId.getDevId(), 0, tableId.getFeatureName(),
                tableId.getXpath());
        IVmtQueryDataProcessorExt vmtQueryDataProcessorExt = (IVmtQueryDataProcessorExt) VmtExtendPointMgr
                .getInstance().getExtendPoitService(IVmtQueryDataProcessorExt.class);
        if (null != vmtQueryDataProcessorExt)
        {
            vmtQueryDataProcessorExt.preProcessData(null, queryMos, moDataContext);
        }
        // 扩展点调用
        IVmtQueryDataProcessorExt vmtQueryDataCustom = (IVmtQueryDataProcessorExt) VmtExtendPointMgr.getInstance()
                .getMultiextendPoitService(IVmtQueryDataProcessorExt.class.getSimpleName() + tableId.getXpath());
        if (vmtQueryDataCustom != null)
        {
            vmtQueryDataCustom.preProcessData(null, queryMos, moDataContext);
        }
        IVmtQueryDataProcessorExt vmtQueryDataCustomNew = (IVmtQueryDataProcessorExt) VmtExtendPointMgr.getInstance()
                .getMultiextendPoitService(IVmtQueryDataProcessorExt.class.getSimpleName() + tableId.getTabId() + tableId.getXpath());
        if (vmtQueryDataCustomNew != null)
        {
            vmtQueryDataCustomNew.preProcessData(null, queryMos, moDataContext);
        }
        // 兼容旧的排序扩展点
        Object obj = VmtExtendPointMgr.getInstance().getExtendPoitService(QueryDBMOs.class);
        if (null != obj)
        {
            QueryDBMOs queryDBMOsService = (QueryDBMOs) obj;
            queryDBMOsService.sortPortNameForPtn(queryMos);
        }
    }

    /**
     * 执行查询
     * 
     * @param tableId
     * @param condition
     * @param sessionId
     * @return 第一个数据包的查询结果
     * @throws QatOperException
     */
    private QueryResult getResult(TableId tableId, LightMO condition, String sessionId) throws QatOperException
    {
        // Resets the data package manager for this session and table before querying, sets the
        // get-next feature path and the thread's primary device from the table ID, then requests
        // the first package with discard false. The result can be null, which callers treat as an
        // empty, finished query.
        QueryResult result;
        dpManager.prepareNewQuery(sessionId, tableId);
        SessionDataHolder.setGetNextFeaturePath(tableId.getInstanceLayer() + tableId.getXpath());
        // 向设备查询，获取第一个数据包
        PerfLogger.debug("start get first package.");
        logger.info("start get first package.");
        PrimaryDeviceHolder.setDeviceIp(tableId.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(tableId.getDevId().toString());
        result = queryDevService.queryData(condition, tableId, false);
        PerfLogger.debug("end get first package.");
        logger.info("end get first package.");
        return result;
    }

    /**
     * <ul>
     * <li>设置数据包管理器。</li>
     * </ul>
     * 
     * @param dpManager
     *            数据包管理器
     */
    public void setDpManager(DataPackageManagerImpl dpManager)
    {
        // Must be set before startQuery, startNewQuery, queryNext or stopQuery run.
        this.dpManager = dpManager;
    }

    /**
     * <ul>
     * <li>spring中builder的注入</li>
     * </ul>
     * 
     * 
     * @param moXMLBuilder
     *            the builder to set
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        // Used by updateMos to rebuild the XML of a joined MO.
        this.moXMLBuilder = moXMLBuilder;
    }

    /**
     * Setter method of queryDevService
     * 
     * @param queryDevService
     *            the queryDevService to set
     */
    public void setQueryDevService(QueryDevService queryDevService)
    {
        // Issues the device query, next-package and session-close calls made in this class; must
        // be set before any query.
        this.queryDevService = queryDevService;
    }

}
