/*
 * Keeps temporary database tables that cache query results for each browser session and each table
 * id, and drives paging, sorting, column filtering and row edits against them through the DAO. A
 * two-level map, session id to table id to DBTable, is the shared state, and every read or write
 * of it happens while holding one lock; dropping database tables and stopping device queries
 * happen after the lock is released. Queries go to one of two QueryTableManager instances: a
 * database-cache manager when policy and feature support allow it, otherwise a device query
 * manager. Each operation on a cached table first needs startQuery, createDBTable or a lazy create
 * through addRow, and heartbeat callbacks from the session manager tear down a session's or
 * device's tables.
 */
package com.huawei.vmf.qat.service.cache.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.VMFAssertNull;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SimpleType;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.domain.view.AttrInfo;
import com.huawei.vmf.qat.common.domain.view.ColumnInfo;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.infomgr.CustomViewInfoMgr;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.persistence.domain.TableDesc;
import com.huawei.vmf.qat.persistence.service.DevChange;
import com.huawei.vmf.qat.persistence.service.PolicyQuery;
import com.huawei.vmf.qat.persistence.vmtdb.MoDataContext;
import com.huawei.vmf.qat.persistence.vmtdb.OperationType;
import com.huawei.vmf.qat.persistence.vmtdb.VmtDataProcessFactory;
import com.huawei.vmf.qat.security.support.HeartBeatEventListener;
import com.huawei.vmf.qat.security.support.HttpSessionManager;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.util.HttpReqUtil;
import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.cache.TableManagerExt;
import com.huawei.vmf.qat.service.cache.dao.DaoSupport;
import com.huawei.vmf.qat.service.cache.dao.DaoSupportExt;
import com.huawei.vmf.qat.service.cache.dao.SortInfo;
import com.huawei.vmf.qat.service.cache.dao.SortType;
import com.huawei.vmf.qat.service.cache.query.PageDataManager;
import com.huawei.vmf.qat.service.cache.query.QueryTableManager;
import com.huawei.vmf.qat.service.cache.query.impl.NEQueryTableManager;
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
import com.huawei.vmf.qat.service.util.ConfigFrameConstants;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 表缓存管理实现. <br>
 * <p/>
 */
public class TableManagerImpl implements TableManager, HeartBeatEventListener, TableManagerExt {
    protected static final Logger logger = LoggerFactory.getLogger(TableManagerImpl.class);

    /**
     * Default page size for cache tables: it is used for lazily created tables and filter tables,
     * and by startQuery and createDBTable when paging is on.
     */
    protected static final int SIZE_PER_RETURN = ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE;

    /**
     * Upper bound on the rows one table takes in addRowsByQuery, and the page size when paging is
     * off. It is read once at class load from the sizeForDevQueryLimit property, defaulting to
     * 64000; a value that is not an integer makes class initialisation fail.
     */
    protected static final int SIZE_QUERY_LIMIT = Integer.parseInt(SystemConfiguration.getProperty
        ("sizeForDevQueryLimit", "64000"));

    /**
     * Prefix of every generated cache table name; getTableName appends the thread id and a
     * nanosecond timestamp to it.
     */
    protected static final String TABLE_NAME_PREFIX = "V_";

    /**
     * Data access object for every table operation; some calls cast it to DaoSupportExt, and those
     * calls need an instance of that type.
     */
    protected DaoSupport dao;

    /**
     * Chooses the page size of tables built by startQuery and createDBTable: RECORDS_PER_PAGE when
     * true, SIZE_QUERY_LIMIT when false.
     */
    protected boolean paged = true;

    /**
     * Session id to (table id to cache table). Each access must hold tableMapLock, because both
     * levels are plain HashMaps; an inner map is removed from here once it becomes empty.
     */
    private final Map<String, Map<TableId, DBTable>> tableMap;

    // 对tableMap进行操作时需加锁
    private final Object tableMapLock = new Object();

    /**
     * Manager picked by getQueryTableManager when the database cache can serve the query.
     */
    private QueryTableManager dbQueryTableManager;

    private HttpSessionManager httpSessionManager;

    /**
     * Device-side manager, picked by default; teardown also calls stopQuery on it for each
     * affected device IP.
     */
    private QueryTableManager neQueryTableManager;

    /**
     * Keeps page info keyed by table name so that paging state outlives a stopped query; it is
     * cleared whenever a table is dropped.
     */
    private PageDataManager pageDataManager;

    /**
     * When null, getQueryTableManager always falls back to the device manager, and isQueryFromDB
     * answers false.
     */
    private PolicyQuery policyQuery;

    /**
     * moXMLBuilder.
     */
    protected MOXMLBuilder moXMLBuilder;

    /**
     * Source of the view info that isUseH2Indexes needs for deleteRow and updateRowByMo.
     */
    private CustomViewInfoMgr customViewInfoMgr;

    /**
     * Name of a system property whose value is a tab id that must never be served from the
     * database cache.
     */
    private static final String FLEXE_TABID = "FlexE-tabId";

    /**
     * Constructor with no parameters.
     */
    public TableManagerImpl() {
        // A plain HashMap is enough here because every access is wrapped in synchronized blocks on
        // tableMapLock.
        tableMap = new HashMap<String, Map<TableId, DBTable>>();
    }

    /**
     * addRow.
     *
     * @param tableId TableId
     * @param mo LightMO
     * @return String
     * @throws QatOperException
     */
    @Override
    public String addRow(TableId tableId, LightMO mo) throws QatOperException {
        // Creates the cache table on first use, so a row can be added before any query has run for
        // this id.
        DBTable table = getTableById(tableId, mo);
        // The sequence id taken here becomes the new row's key, and it is returned to the caller.
        long moId = table.getNextSeqID();
        // Rows are inserted only once the table's query is complete; while a query is still
        // running, nothing is stored and null is returned.
        if (table.isQueryComplete()) {
            // Tables without an attribute list hold one MO type per row and use the single-row
            // insert; the flag tells the DAO to keep the sorted companion table in step.
            if (null == table.getLstAllAttr()) {
                dao.insert(table.getTableName(), moId, mo, (null != table.getSortInfo()));
            }
            else {
                String indexInCacheTable = String.valueOf(moId);
                // Multi-MO tables take a one-element batch whose single entry is keyed by the MO
                // type's xpath, with the new id as the starting cache index.
                List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>();
                MultiMOData rowData = new MultiMOData();
                rowData.addMOInfo(mo.getMOType().getXPath(), mo);
                multiMODatas.add(rowData);
                dao.executeBatchInsert(null, table, multiMODatas, table.getLstAllAttr(), indexInCacheTable);
            }
            // The table's size count must be raised after the insert; otherwise paging would not
            // show the new row.
            table.add(1);
            return String.valueOf(moId);
        }

        return null;
    }

    /**
     * addRows.
     *
     * @param tableId TableId
     * @param moList List<LightMO>
     * @throws QatOperException
     */
    @Override
    public void addRows(TableId tableId, List<LightMO> moList) throws QatOperException {
        // Unlike addRow, this fails with QatOperException when no table is registered for the id.
        DBTable table = getTableById(tableId);
        // Read before the completeness check; only the attribute-list branch uses it, as the
        // starting index of the batch.
        long moId = table.getNextSeqID();
        if (table.isQueryComplete()) {
            if (null == table.getLstAllAttr()) {
                // Single-type tables are filled through addRowsByQuery, which also enforces
                // SIZE_QUERY_LIMIT and skips MOs of another type.
                addRowsByQuery(tableId, moList);
            }
            else {
                String indexInCacheTable = String.valueOf(moId);
                List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>(moList.size());

                for (LightMO mo : moList) {
                    MultiMOData rowData = new MultiMOData();
                    rowData.addMOInfo(mo.getMOType().getXPath(), mo);
                    multiMODatas.add(rowData);
                }

                dao.executeBatchInsert(null, table, multiMODatas, table.getLstAllAttr(), indexInCacheTable);
                // Counts every MO in the batch, with no limit check, unlike the single-type path.
                table.add(multiMODatas.size());
            }
        }

        return;
    }

    /**
     * add row for dbcache.
     *
     * @param tableId TableId
     * @param mo LightMO
     * @throws QatOperException
     */
    @Override
    public void addRowToDBCache(TableId tableId, LightMO mo) throws QatOperException {
        // When the deployment is independent there is no shared database cache, so the call does
        // nothing.
        if (VmfCommonContants.isDeploymentIndependent()) {
            return;
        }
        // A missing or empty VR id becomes 0; any other value must parse as an int, or
        // NumberFormatException escapes.
        int iVrId = (StringUtils.hasLength(tableId.getVrId()) ? Integer.parseInt(tableId.getVrId()) : 0);
        try {
            MoDataContext context =
                new MoDataContext(tableId.getDevId(), iVrId, ConfigFrameUtil.getFeauterNameFromXpath(tableId
                    .getXpath()), tableId.getXpath());
            context.setParentXpaths(ConfigFrameUtil.getParentXpaths(mo.getMOType()));
            // The MO is turned into composite data, with its parent xpaths, before the create
            // merge runs.
            context.setCompositeMoDatas(ConfigFrameUtil.getCompositeMoDatas(Arrays.asList(mo), moXMLBuilder, true));
            VmtDataProcessFactory.getInstance().mergeCreateConfigData(context);
        } catch (VMFException e) {
            logger.error("add data to DB Cache failed.", e);
            // Keeps the VMF error code and drops the original exception type for callers.
            throw new QatOperException(e.getErrorCode());
        }
    }

    /**
     * canDeleteKeyAttriType.
     *
     * @param attriType AttributeType
     * @param child LightMO
     * @return boolean
     */
    public boolean canDeleteKeyAttriType(AttributeType attriType, LightMO child) {
        // Decides whether a key attribute's value may be cleared from a condition MO. A non-key
        // attribute always may. A key that already has a value may not. An empty key may be
        // cleared only when some other attribute of the same parent has a value and that attribute
        // belongs to one of the MO type's attribute groups.
        AttributeType attriType2 = null;

        if (attriType.isKey()) {
            if (!org.apache.commons.lang3.StringUtils.isEmpty(child.getAttributeValue(attriType))) {
                // 如果这个key属性本身已经有值了，则不删除
                return false;
            }

            // 判断同属于一个AttributeTypeGroup中的其他key是否存在
            List<AttributeType> allAttriTypeList2 = attriType.getParent().getAllAttributeTypeList();
            int m = allAttriTypeList2.size();
            // Scans the sibling attributes of the key's parent, skipping the key itself by
            // comparing xpaths.
            for (int j = 0; j < m; j++) {
                attriType2 = (AttributeType) allAttriTypeList2.get(j);

                if (!attriType.getXPath().equals(attriType2.getXPath())) {
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(child.getAttributeValue(attriType2))) {
                        // 属于一个AttributeTypeGroup中存在不为空的其他key，则删除
                        if (isGroupAttributeType(attriType2, child.getMOType())) {
                            return true;
                        }
                    }
                }
            }

            // No sibling in a group has a value, so the empty key is kept.
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * delete row for cache.
     *
     * @param tableId TableId
     * @param mo LightMO
     * @throws QatOperException
     */
    @Override
    public void deleteRow(TableId tableId, LightMO mo) throws QatOperException {
        // Throws if the table is missing, before the index check runs.
        DBTable table = getTableById(tableId);
        // Tables whose columns match the view's temp index columns are left untouched here.
        if (isUseH2Indexes(tableId)) {
            return;
        }
        // Finds the row by the MO's content, then deletes it by that id, updating the sorted
        // companion when sort info exists.
        long mokey = dao.getIdByMo(table.getTableName(), mo);
        dao.delete(table.getTableName(), mokey, (null != table.getSortInfo()));
        // Lowers the row count by one after every delete; this count drives page calculations.
        table.delete(1);
        return;
    }

    /**
     * isUseH2Indexes.
     *
     * @param tableId TableId
     * @return boolean
     */
    private boolean isUseH2Indexes(TableId tableId) {
        // Turns the QatOperException from isUseH2Indexs into a logged false, so callers fall back
        // to the MO-based path.
        ViewInfo viewInfo = customViewInfoMgr.getViewInfo(tableId.getTabId());
        try {
            return isUseH2Indexs(tableId, viewInfo);
        } catch (QatOperException e) {
            logger.error("cannot determine wether if is used viewinfo.", e);
        }
        return false;
    }

    /**
     * delete row for cache.
     *
     * @param tableId TableId
     * @param moKey String
     * @throws QatOperException
     */
    @Override
    public void deleteRow(TableId tableId, String moKey) throws QatOperException {
        DBTable table = getTableById(tableId);
        // The key must be a decimal long; toLong throws QatOperException otherwise.
        dao.delete(table.getTableName(), toLong(moKey), (null != table.getSortInfo()));
        table.delete(1);
    }

    @Override
    public void deleteRow(TableId tableId, String moKey, boolean isQueryFromView, ViewInfo viewInfo)
            throws QatOperException {
        DBTable table = getTableById(tableId);
        // View-based tables are keyed by index columns, so the row's index values are looked up
        // first and the delete matches on them.
        if (isQueryFromView) {
            Map<String, List<?>> pageIndexMap = getIndexById(tableId, moKey, viewInfo);
            // When no index values are found for the key, the method only logs and returns, and
            // the row count stays as it is.
            if (CollectionUtils.isEmpty(pageIndexMap)) {
                logger.error("deleteRow getIndexById is empty");
                return;
            }
            List<Object> pageIndexList = new ArrayList<Object>(pageIndexMap.size());
            // Gathers each map value, in the map's iteration order, as one element of the delete
            // arguments.
            for (Map.Entry<String, List<?>> entry : pageIndexMap.entrySet()) {
                pageIndexList.add(entry.getValue());
            }
            // Passes the view's temp index column definitions together with the values; this call
            // needs dao to be a DaoSupportExt.
            List<ColumnInfo> columnInfoList = viewInfo.getTempDBIndexList();
            ((DaoSupportExt) dao).delete(table.getTableName(), columnInfoList, pageIndexList, (null != table
                .getSortInfo()));
        }
        else {
            dao.delete(table.getTableName(), toLong(moKey), (null != table.getSortInfo()));
        }
        // The count drops by one on both the view path and the key path.
        table.delete(1);
    }

    /**
     * delete row for dbcache.
     *
     * @param tableId TableId
     * @param mo LightMO
     * @throws QatOperException
     */
    @Override
    public void deleteRowOfDBCache(TableId tableId, LightMO mo) throws QatOperException {
        if (VmfCommonContants.isDeploymentIndependent()) {
            return;
        }
        int iVrId = (StringUtils.hasLength(tableId.getVrId()) ? Integer.parseInt(tableId.getVrId()) : 0);
        try {
            MoDataContext context =
                new MoDataContext(tableId.getDevId(), iVrId, ConfigFrameUtil.getFeauterNameFromXpath(tableId
                    .getXpath()), tableId.getXpath());
            // Only contexts that support MODIFY are merged; the others are skipped with an info
            // log and no error.
            if (!VmtDataProcessFactory.getInstance().isSupport(context, OperationType.MODIFY)) {
                logger.info("updateRowsOfDBCache can not support delete vmt, context={} ", context);
                return;
            }
            context.setParentXpaths(ConfigFrameUtil.getParentXpaths(mo.getMOType()));
            context.setCompositeMoDatas(ConfigFrameUtil.getCompositeMoDatas(Arrays.asList(mo), moXMLBuilder, true));
            // Runs the delete merge for the single MO, built like the add path.
            VmtDataProcessFactory.getInstance().mergeDeleteConfigData(context);
        } catch (VMFException e) {
            logger.error("delete data of DB Cache failed.", e);
            throw new QatOperException(e.getErrorCode());
        }
    }

    /**
     * delete table.
     *
     * @param tableId TableId
     * @throws QatOperException
     */
    @Override
    public void deleteTable(TableId tableId) throws QatOperException {
        // Deregisters the table under the lock first, then closes it and drops its database tables
        // outside the lock; an unknown id is a no-op.
        closeAndDropTable(deleteTableByTableId(tableId));
    }

    /**
     * 关闭 & 删除 表.
     *
     * @param dbTableToClose DBTable
     */
    @SuppressWarnings("squid:S131")
    private void closeAndDropTable(DBTable dbTableToClose) {
        // A null value comes from deregistration finding nothing, and nothing is dropped then.
        if ((dbTableToClose == null)) {
            return;
        }

        // Marks the table stopped and complete before dropping, so its stop and completion flags
        // are set before the database tables go.
        close(dbTableToClose);
        // A sorted table has a companion named with the "_order" suffix, which must be dropped as
        // well; for example V_17123 also has V_17123_order.
        if (null != dbTableToClose.getSortInfo()) {
            dropVmtTables(Arrays.asList(dbTableToClose.getTableName(), dbTableToClose.getTableName() + "_order"));
        }
        else {
            dropVmtTables(Arrays.asList(dbTableToClose.getTableName()));
        }
    }

    /**
     * 从cacheTables里面删除此表id
     *
     * @param tableId TableId
     * @return DBTable
     * @throws QatOperException
     */
    private DBTable deleteTableByTableId(TableId tableId) throws QatOperException {
        // Removal and pruning of the session map must happen under the same lock as every other
        // map access.
        synchronized (tableMapLock)

        {
            Map<TableId, DBTable> tableIdMap = getTableIdMap(tableId.getHttpSessionID(), false);

            if (null == tableIdMap) {
                logger.info("remove cache table, tableIdMap is null.tableId={}", tableId);
                return null;
            }
            // The removed DBTable is handed back so that the caller can drop it after the lock is
            // released.
            DBTable table = tableIdMap.remove(tableId);
            if (null == table) {
                logger.info("remove cache table, tableId is null.tableId={}", tableId);
                return null;
            }
            // 清空PageInfoMgr中对应表的信息
            removePageInfo(table.getTableName());
            // Drops the session entry once its last table is gone, so that empty inner maps do not
            // build up.
            if (tableIdMap.isEmpty()) {
                tableMap.remove(tableId.getHttpSessionID());
                logger.info("remove cache table, tableIdMap is empty.tableId={}", tableId);
            }
            logger.info("to remove cache table succeed.tableId={}", tableId);
            return table;
        }

    }

    /**
     * delete tables.
     *
     * @param sessionId String
     * @throws QatOperException
     */
    @Override
    public void deleteTables(String sessionId) throws QatOperException {
        deleteSession(sessionId, null);
    }

    /**
     * 删除session
     *
     * @param browserId String
     */
    private void deleteSession(String browserId, Collection<String> devIps) {
        // The client id is filtered before it is logged.
        if (logger.isInfoEnabled()) {
            logger.info("+++remove session, clientId is " + StringUtil.filterLog(HttpReqUtil.getClientId(browserId)));
        }

        Collection<DBTable> dbTablesToClose = new ArrayList<DBTable>();

        // Device IPs passed in by the caller are copied so that the IPs of the removed tables can
        // be added without changing the caller's collection.
        Collection<String> devIpsToClose = devIps == null ? new HashSet<String>() : new HashSet<String>(devIps);

        try {
            synchronized (tableMapLock) {
                // Removes the whole session entry in one step; if the session had no tables, the
                // method returns early.
                Map<TableId, DBTable> tables = tableMap.remove(browserId);
                if (tables == null) {
                    return;
                }

                for (Entry<TableId, DBTable> entry : tables.entrySet()) {
                    // Gathers every device the session touched, so that the device manager can
                    // stop its queries later.
                    devIpsToClose.add(entry.getKey().getDeviceIp());
                    dbTablesToClose.add(entry.getValue());
                }
            }
        } finally {
            // Runs even after the early return, so devices passed in still get stopQuery even when
            // the session had no tables.
            closeAndDropTables(dbTablesToClose);

            // 清除相关设备管理缓存数据
            for (String devIp : devIpsToClose) {
                // Device queries are stopped once per distinct IP, outside the lock.
                neQueryTableManager.stopQuery(browserId, devIp);
            }
        }
    }

    /**
     * 关闭该表
     *
     * @param dbTable DBTable
     */
    private void close(DBTable dbTable) {
        if (dbTable == null) {
            return;
        }

        // Setting stop and queryComplete marks the table as stopped and complete.
        dbTable.setStop(true);

        dbTable.setQueryComplete(true);
    }

    /**
     * deleteTablesByDevIp
     *
     * @param sessionID String
     * @param devIP String
     */

    private void deleteTablesByDevIp(String sessionID, String devIP) {
        // Works like deleteSession, but keeps tables of other devices and leaves the session entry
        // in place unless it becomes empty.
        Collection<DBTable> dbTablesToClose = new ArrayList<DBTable>();
        try {
            synchronized (tableMapLock) {
                Map<TableId, DBTable> tables = tableMap.get(sessionID);
                if (tables == null) {
                    return;
                }
                Iterator<Entry<TableId, DBTable>> it = tables.entrySet().iterator();
                while (it.hasNext()) {
                    Entry<TableId, DBTable> entry = it.next();
                    TableId tableId = entry.getKey();
                    // Objects.equals lets a null device IP on either side match only another null.
                    if (!Objects.equals(tableId.getDeviceIp(), devIP)) {
                        continue;
                    }
                    logger.info("++++remove tableId, dev is {},{}", tableId.getDeviceIp(), tableId.getDevId());
                    // Removal goes through the iterator, which avoids
                    // ConcurrentModificationException.
                    it.remove();
                    dbTablesToClose.add(entry.getValue());
                }
                if (tables.isEmpty()) {
                    if (logger.isInfoEnabled()) {
                        logger.info("++++remove session,clientId is " + getClientId(sessionID));
                    }
                    tableMap.remove(sessionID);
                }
            }
        } finally {
            // Tables are dropped in finally, outside the lock, even if logging or iteration throws
            // after some were removed.
            closeAndDropTables(dbTablesToClose);
        }

    }

    /**
     * deleteTables according to QatClosed.
     *
     * @param sessionId String
     * @param devId String
     * @param viewType ViewType
     * @param e2eViewId String
     */
    @Override
    public void deleteTablesOnQatClosed(String sessionId, String devId, ViewType viewType, String e2eViewId) {
        // A null view type matches no window, so nothing is removed.
        if (null == viewType) {
            return;
        }

        Collection<DBTable> dbTablesToClose = null;
        try {
            dbTablesToClose = deleteTablesOnQatClosedImpl(sessionId, devId, viewType, e2eViewId);
        } finally {
            // Drops whatever was removed, even when the removal threw part way through; a null
            // collection is ignored.
            closeAndDropTables(dbTablesToClose);
        }
    }

    /**
     * Also needs deviceForm to be non-null, because its id is read before the removal.
     */
    @SuppressWarnings("squid:S2259")
    @Override
    public void deleteTablesOnQatClosed(String sessionId, DeviceForm deviceForm, ViewType viewType, String e2eViewId,
        boolean bExit) throws QatOperException {
        if (viewType == null) {
            return;
        }

        Collection<DBTable> dbTablesToClose = null;
        try {
            dbTablesToClose = deleteTablesOnQatClosedImpl(sessionId, deviceForm.getDevId(), viewType, e2eViewId);
        } finally {
            closeAndDropTables(dbTablesToClose);
            // Only on exit is the device query for this session and device IP stopped too.
            if (bExit == true) {
                logger.info("neManager {} closed,start DataPackageManagerImpl cache.", deviceForm.getDeviceIp());
                neQueryTableManager.stopQuery(sessionId, deviceForm.getDeviceIp());
            }
        }
    }

    /**
     * 关闭 & 删除表.
     *
     * @param dbTablesToClose Collection<DBTable>
     */
    private void closeAndDropTables(Collection<DBTable> dbTablesToClose) {
        // Null and empty collections are both ignored.
        if (CollectionUtils.isEmpty(dbTablesToClose)) {
            return;
        }

        for (DBTable dbTable : dbTablesToClose) {

            closeAndDropTable(dbTable);
        }

    }

    /**
     * deleteTablesOnQatClosedImpl
     *
     * @param sessionId String
     * @param devId String
     * @param viewType ViewType
     * @param e2eViewId String
     * @return Collection<DBTable>
     */
    private Collection<DBTable> deleteTablesOnQatClosedImpl(String sessionId, String devId, ViewType viewType,
        String e2eViewId) {
        // Removes from the session every table whose id belongs to the same window, as decided by
        // isSameQatWindow, and returns them for dropping outside the lock.
        Collection<DBTable> dbTablesToClose = new ArrayList<DBTable>();
        synchronized (tableMapLock) {
            Map<TableId, DBTable> tableIdMap = getTableIdMap(sessionId, false);
            if (null == tableIdMap) {
                return dbTablesToClose;
            }
            // Uses an explicit iterator because entries are removed while the map is being walked.
            Iterator<Entry<TableId, DBTable>> entyIte = tableIdMap.entrySet().iterator();
            while (entyIte.hasNext()) {
                Entry<TableId, DBTable> entry = entyIte.next();
                TableId tableId = entry.getKey();
                if (!isSameQatWindow(devId, viewType, e2eViewId, tableId)) {
                    continue;
                }
                dbTablesToClose.add(entry.getValue());
                entyIte.remove();

                logger.info("++remove tableId {}, clientId is {}.", tableId, getClientId(sessionId));
            }
            // The session entry is pruned when the removal empties it.
            if (tableIdMap.isEmpty()) {
                tableMap.remove(sessionId);
            }
        }
        return dbTablesToClose;
    }

    /**
     * dropVmtTables
     *
     * @param tables Collection<String>
     */
    private void dropVmtTables(Collection<String> tables) {
        // Each table is handled on its own: page info is removed first, and a failed drop is
        // logged so the remaining tables still get dropped.
        for (String tableToDrop : tables) {
            try {
                pageDataManager.removePageInfo(tableToDrop);
                dao.dropTable(tableToDrop);
            } catch (QatOperException e) {
                if (logger.isErrorEnabled()) {
                    logger.error("dropVmtTables failed, table is " + tableToDrop, e);
                }
            }

        }
    }

    /**
     * 判断两个窗口是否为同一个
     *
     * @param devId String
     * @param viewType ViewType
     * @param e2eViewId String
     * @param tableId TableId
     * @return boolean
     */
    private boolean isSameQatWindow(String devId, ViewType viewType, String e2eViewId, TableId tableId) {
        // The view types must match first; after that the e2e type compares both device id and e2e
        // view id, the vmf type compares the device id only, and any other type never matches.
        if (!viewType.equals(tableId.getViewType())) {
            return false;
        }

        switch (viewType) {
            case e2e:
                // The device id from the table id is compared as a string; for example devId "12"
                // matches a table id whose device id is 12.
                return (Objects.equals(devId, tableId.getDevId().toString()) && Objects.equals(e2eViewId,
                    tableId.getE2eViewId()));
            case vmf:
                return (Objects.equals(devId, tableId.getDevId().toString()));
            default:
                return false;

        }
    }

    /**
     * getColFilters.
     *
     * @param tableId TableId
     * @param columns List<DataTblColumn>
     * @param colParam List<ColFilterParam>
     * @return Map<DataTblColumn, List<String>>
     * @throws QatOperException
     */
    @Override
    public Map<DataTblColumn, List<String>> getColFilters(TableId tableId, List<DataTblColumn> columns,
        List<ColFilterParam> colParam) throws QatOperException {
        // 在持久对象内获取指定对象的某一列对应的所有值
        String tableName;
        // Only the table name is read under the lock; a missing session or table gives null
        // instead of an exception.
        synchronized (tableMapLock) {
            Map<TableId, DBTable> tableIdMap = getTableIdMap(tableId.getHttpSessionID(), false);

            if (null == tableIdMap || (null == tableIdMap.get(tableId))) {
                return null;
            }
            tableName = tableIdMap.get(tableId).getTableName();
        }

        try {
            // Looks the table up again to fill in missing basic types; a failure in this block is
            // logged and does not stop the filter query.
            DBTable table = getTableById(tableId);

            if ((null == table) || (null == table.getLstAllAttr())) {
                logger.error("getTableById is null.");
                return null;
            }

            // For each column parameter matched by xpath, a basic type the caller left empty is
            // taken from the table's attribute; a type already set is kept.
            for (AttributeType attributeType : table.getLstAllAttr()) {
                for (ColFilterParam tmpcolParam : colParam) {
                    if (attributeType != null && attributeType.getXPath() != null
                        && attributeType.getXPath().equals(tmpcolParam.getXpath())) {
                        if (null == tmpcolParam.getBasicType()) {
                            tmpcolParam.setBasicType(attributeType.getBasicType());
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            logger.error("getBasicType error", e);
        }

        try {
            // DAO failures are wrapped again with the table name added to the message.
            return dao.getColFilters(tableName, tableId.getXpath(), columns, colParam);
        } catch (QatOperException e) {
            throw new QatOperException("Fail to get col valus from table " + tableName, e);
        }
    }

    /**
     * getNextIndex.
     *
     * @param tableId TableId
     * @param indexInCacheTable String
     * @return String
     * @throws QatOperException
     */
    @Override
    public String getNextIndex(TableId tableId, String indexInCacheTable) throws QatOperException {
        DBTable table = getTableById(tableId);

        // A null index means there is no current row, so null is returned without touching the
        // DAO.
        if (indexInCacheTable != null) {
            return dao.getNextIndex(table.getTableName(), Integer.parseInt(indexInCacheTable),
                (null != table.getSortInfo()));
        }

        return null;
    }

    /**
     * getPage.
     *
     * @param tableId TableId
     * @param pageIndex int
     * @param colXpath List<String>
     * @param multiMODatas List<MultiMOData>
     * @return DataPage
     * @throws QatOperException
     */
    @Override
    public DataPage getPage(TableId tableId, int pageIndex, List<String> colXpath, List<MultiMOData> multiMODatas)
        throws QatOperException {
        DBTable table = getTableById(tableId);

        // Clamps the page to the valid range: -3 becomes 0, and 9 with pageCount 4 becomes 3. With
        // pageCount 0 the upper clamp gives -1, which the next statement raises back to 0.
        if (pageIndex < 0) {
            pageIndex = 0;
        }
        else {
            if (pageIndex > (table.getPageCount() - 1)) {
                pageIndex = table.getPageCount() - 1;
            }
        }
        pageIndex = (pageIndex < 0) ? 0 : pageIndex;

        // Records the clamped page on the table so that its page info reports where the user is.
        table.setCurrentPage(pageIndex);
        List<MOData> moDataList = null;

        // Single-type tables return MOData rows. For multi-MO tables the DAO fills the caller's
        // multiMODatas, and the page's row list is then null.
        if (null == table.getLstAllAttr()) {
            moDataList = dao.query(tableId, table.getTableName(), table.getMoType(), pageIndex * table.getPageSize(),
                table.getPageSize());
        }
        else {
            // Offset is page times page size; for example page 2 with size 20 reads rows from
            // offset 40.
            dao.query(tableId, table.getTableName(), table.getMoType(), pageIndex * table.getPageSize(), table
                .getPageSize(), table.getLstAllAttr(), multiMODatas);
        }

        return new DataPage(moDataList, table.getPageInfo());
    }

    /**
     * getPageIndex
     *
     * @param tableId TableId
     * @param pageIndex int
     * @param viewInfo ViewInfo
     * @param dataPage DataPage
     * @param tableNameSuffix String
     * @return Map<String, List>
     * @throws QatOperException
     */
    @Override
    public Map<String, List<?>> getPageIndex(TableId tableId, int pageIndex, ViewInfo viewInfo, DataPage dataPage,
            String tableNameSuffix) throws QatOperException {
        DBTable table = getTableById(tableId);
        // The same clamping as getPage: negative becomes 0, past the end becomes the last page,
        // and an empty table ends at 0.
        if (pageIndex < 0) {
            pageIndex = 0;
        } else if (pageIndex > (table.getPageCount() - 1)) {
            pageIndex = table.getPageCount() - 1;
        }
        pageIndex = (pageIndex < 0) ? 0 : pageIndex;
        table.setCurrentPage(pageIndex);

        String tableName = table.getTableName();
        // Any suffix other than "_filter" is appended to the registered table name, and the
        // caller's page gets this table's page info. With "_filter" the name is used as it is,
        // because saveH2DBForViewIndex registers the filter table under a name that already ends
        // with it.
        if (!"_filter".equals(tableNameSuffix)) {
            tableName = tableName + tableNameSuffix;
            dataPage.setPageInfo(table.getPageInfo());
        }
        return dao.getPageIndex(tableName, table.getMoType(), pageIndex * table.getPageSize(), table.getPageSize(), viewInfo);
    }

    /**
     * getAllPageIndex
     *
     * @param tableId TableId
     * @param viewInfo ViewInfo
     * @return Map<String, List>
     * @throws QatOperException
     */
    @Override
    public Map<String, List<?>> getAllPageIndex(TableId tableId, ViewInfo viewInfo) throws QatOperException {
        DBTable table = getTableById(tableId);
        // Passes 0 for both offset and size, unlike getPageIndex, which passes a page window.
        return dao.getPageIndex(table.getTableName(), table.getMoType(), 0L, 0L, viewInfo);
    }

    /**
     * saveDiaplayValueMap in DB base.
     *
     * @param tableId TableId
     * @param displayValueMap Map<String, String>
     * @throws QatOperException
     */
    @Override
    public void saveDiaplayValueMap(TableId tableId, Map<String, String> displayValueMap) throws QatOperException {
        DBTable table = getTableById(tableId);
        // The map is merged into the table's own display values; it lives only as long as the
        // table does.
        table.addDisplayValueMap(displayValueMap);
    }

    /**
     * getDisplayValueMap in DB base.
     *
     * @param tableId TableId
     * @return Map<String, String>
     * @throws QatOperException
     */
    @Override
    public Map<String, String> getDisplayValueMap(TableId tableId) throws QatOperException {
        DBTable table = getTableById(tableId);
        return table.getDisplayValueMap();
    }

    /**
     * 获取缓存中的所有记录.
     *
     * @param tableId TableId
     * @param attrPath String
     * @param sortType SortType
     * @return DataPage
     * @throws QatOperException
     */
    @Override
    public DataPage getPageAllRecords(TableId tableId, String attrPath, SortType sortType) throws QatOperException {

        DBTable table = getTableById(tableId);
        DataPage dataPage = null;

        // Single-type tables go through whichever manager getQueryTableManager picks, asking for
        // rows 0 to the table's current size.
        if (null == table.getLstAllAttr()) {
            QueryTableManager queryTableManager =
                getQueryTableManager(tableId.getDeviceIp(), tableId.getDevId(), tableId.getXpath(),
                    tableId.getTabId(), SessionDataHolder.isFirstOpenPage());

            if (null != sortType) {
                dataPage =
                    queryTableManager.getSortedPage(tableId, table, 0, table.getSize(), attrPath, sortType);
            }
            else {
                List<String> colXpath = new ArrayList<String>();
                // An empty column list is passed, so no column subset is requested.
                dataPage = queryTableManager.getPage(tableId, table, 0, table.getSize(), colXpath);
            }
        }
        else {
            List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>();
            // Marks the session as using the database cache before the database manager fills
            // multiMODatas.
            SessionDataHolder.setIsPrimaryUseDBCache(Boolean.toString(true));
            if (null != sortType) {
                dataPage =
                    dbQueryTableManager.getSortedPage(tableId, table, 0, table.getSize(), attrPath, sortType,
                        multiMODatas);
            }
            else {
                List<String> colXpath = new ArrayList<String>();
                dataPage = dbQueryTableManager.getNewPage(tableId, table, 0, table.getSize(), colXpath, multiMODatas);
            }

            List<MOData> moDBDataList = new ArrayList<MOData>();
            // Flattens each multi-MO row to the one MO whose key equals the table's xpath, keeping
            // the row's cache index; rows without that xpath are left out.
            for (MultiMOData multiMOData : multiMODatas) {
                Map<String, LightMO> mulMoMap = multiMOData.getMoInfos();
                for (Entry<String, LightMO> entry : mulMoMap.entrySet()) {
                    if (entry.getKey().equals(tableId.getXpath())) {
                        MOData oMOData = new MOData(entry.getValue(), multiMOData.getMoTableIndex());
                        moDBDataList.add(oMOData);
                        break;
                    }
                }
            }

            // The flattened list replaces whatever row list the manager set on the page.
            dataPage.setMoList(moDBDataList);
        }

        return dataPage;
    }

    /**
     * 获取缓存中指定记录范围的记录.
     *
     * @param tableId TableId
     * @param attrPath String
     * @param sortType SortType
     * @param begin int
     * @param size int
     * @param multiMODatas List<MultiMOData>
     * @return DataPage
     * @throws QatOperException
     */
    @Override
    public DataPage getPageRecordsByIndex(TableId tableId, String attrPath, SortType sortType, int begin, int size,
        List<MultiMOData> multiMODatas) throws QatOperException {

        DBTable table = getTableById(tableId);
        DataPage dataPage = null;

        // The manager is chosen in the same way as in getPageAllRecords, but reads only the given
        // range.
        if (null == table.getLstAllAttr()) {
            QueryTableManager queryTableManager =
                getQueryTableManager(tableId.getDeviceIp(), tableId.getDevId(), tableId.getXpath(),
                    tableId.getTabId(), SessionDataHolder.isFirstOpenPage());

            if (null != sortType) {
                dataPage =
                    queryTableManager.getSortedPage(tableId, table, begin, size, attrPath, sortType);
            }
            else {
                List<String> colXpath = new ArrayList<String>();
                dataPage = queryTableManager.getPage(tableId, table, begin, size, colXpath);
            }
        }
        else {
            // On the database path the rows land in the caller's multiMODatas and not in a
            // flattened list.
            SessionDataHolder.setIsPrimaryUseDBCache(Boolean.toString(true));
            if (null != sortType) {
                dataPage =
                    dbQueryTableManager.getSortedPage(tableId, table, begin, size, attrPath, sortType,
                        multiMODatas);
            }
            else {
                List<String> colXpath = new ArrayList<String>();
                dataPage = dbQueryTableManager.getNewPage(tableId, table, begin, size, colXpath, multiMODatas);
            }
        }

        // 判断是否缓存记录里包含了所有的记录，如果记录的范围没有涵盖所有的缓存记录，则设置数据没有完全获取标志（isComplete）为false
        int tableSize = table.getSize();
        // The page is complete only when the range reaches the end of the cache: begin 0 with size
        // 50 on 120 rows is incomplete, while begin 100 with size 50 is complete.
        if ((begin + size) < tableSize) {
            dataPage.setComplete(false);
        }
        else {
            dataPage.setComplete(true);
        }
        dataPage.setTotalSize(tableSize);

        return dataPage;
    }

    /**
     * removePageInfo.
     *
     * @param queryId String
     * @return PageInfo
     */
    @Override
    public PageInfo removePageInfo(String queryId) {
        // The query id here is a table name, the same key used by dropVmtTables and stopQuery.
        return pageDataManager.removePageInfo(queryId);
    }

    /**
     * getPageInfo.
     *
     * @param queryId String
     * @return PageInfo
     */
    @Override
    public PageInfo getPageInfo(String queryId) {
        return pageDataManager.getPageInfo(queryId);
    }

    /**
     * getPageInfo.
     *
     * @param tableId TableId
     * @return PageInfo
     */
    @Override
    public PageInfo getPageInfo(TableId tableId) {
        // Returns null instead of throwing when the session or table is missing.
        synchronized (tableMapLock) {
            Map<TableId, DBTable> tableIdMap = getTableIdMap(tableId.getHttpSessionID(), false);
            if ((null == tableIdMap) || (null == tableIdMap.get(tableId))) {
                return null;
            }
            return tableIdMap.get(tableId).getPageInfo();
        }
    }

    /**
     * 获取指定对象的值.
     *
     * @param tableId TableId
     * @param moKey String
     * @return LightMO
     * @throws QatOperException
     */
    @Override
    public LightMO getRow(TableId tableId, String moKey) throws QatOperException {
        DBTable table = getTableById(tableId);

        // Single-type tables are read by table name and MO type; multi-MO tables need the table id
        // and the full DBTable.
        if (null == table.getLstAllAttr()) {
            return dao.getMoById(table.getTableName(), table.getMoType(), toLong(moKey));
        }
        return dao.getMoById(tableId, table, toLong(moKey));
    }

    /**
     * 指定对象的取值对应的索引.
     *
     * @param tableId TableId
     * @param moKey String
     * @param viewInfo ViewInfo
     * @return Map
     * @throws QatOperException
     */
    @Override
    public Map<String, List<?>> getIndexById(TableId tableId, String moKey, ViewInfo viewInfo) throws QatOperException {
        DBTable table = getTableById(tableId);
        // Only a DaoSupportExt can resolve index values; with any other DAO the result is null,
        // which deleteRow treats as no match.
        if (dao instanceof DaoSupportExt) {
            return ((DaoSupportExt) dao).getIndexById(tableId, table, toLong(moKey), viewInfo);
        }
        return null;
    }

    /**
     * 是否是新的过滤设置.
     *
     * @param tableId TableId
     * @param filterParamList List<String>
     * @return boolean
     * @throws QatOperException
     */
    @Override
    public boolean isNewFilter(TableId tableId, List<String> filterParamList) throws QatOperException {
        DBTable table = getTableById(tableId);
        if (!CollectionUtils.isEmpty(filterParamList)) {
            // Joins the parameters with no separator, so ["a=1","b=2"] becomes "a=1b=2" and is
            // compared with the stored filter string.
            StringBuilder allFilterParamStrBuilder = new StringBuilder();
            for (String filterParam : filterParamList) {
                allFilterParamStrBuilder.append(filterParam);
            }
            if ((!org.apache.commons.lang3.StringUtils.isEmpty(allFilterParamStrBuilder))
                    && (!(allFilterParamStrBuilder.toString().equals(table.getFilterValue())))) {
                // A changed filter resets to the first page, drops the old "_filter" table so it
                // is rebuilt, and stores the new string; an identical or empty filter returns
                // false and changes nothing.
                table.setCurrentPage(0);
                dao.dropTable(table.getTableName() + "_filter");
                table.setFilterValue(allFilterParamStrBuilder.toString());
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是新的排序配置.
     *
     * @param tableId TableId
     * @param pageIndex int
     * @param attrPath String
     * @param sortType SortType
     * @return boolean
     * @throws QatOperException
     */
    @Override
    public boolean isNewSort(TableId tableId, int pageIndex, String attrPath, SortType sortType) throws QatOperException {
        DBTable table = getTableById(tableId);

        // The page is clamped the same way as in getPage, but without raising -1 back to 0 when
        // the table has no pages.
        if (pageIndex < 0) {
            pageIndex = 0;
        }
        else {
            if (pageIndex > (table.getPageCount() - 1)) {
                pageIndex = table.getPageCount() - 1;
            }
        }

        table.setCurrentPage(pageIndex);

        // The attribute path uses "]" where schema xpaths use "/"; for example "a]b" becomes "a/b"
        // before the lookup.
        String xpath = attrPath.replace("]", "/");
        SimpleType simpType = null;

        // Multi-MO tables match only their own attribute list. Single-type tables search the MO
        // type, its properties, and then its parent types.
        if (null != table.getLstAllAttr()) {
            for (AttributeType attrType : table.getLstAllAttr()) {
                if (attrType.getXPath().equals(xpath)) {
                    simpType = attrType;
                    break;
                }
            }
        }
        else {
            if (null != table.getMoType()) {
                simpType = getSimpleType(table.getMoType(), xpath);
            }
        }

        if (null == simpType) {
            // 属性为null，则认为排序元素配置与之前不一致
            return true;
        }

        // 若之前的sortInfo与现在的不一致，则重新生成排序表
        SortInfo sortInfo = new SortInfo(simpType, sortType);
        // When the sort differs, the "_order" table is dropped and the new sort info stored. It is
        // not rebuilt here; getSortedPage rebuilds it when it sees no change.
        if (!sortInfo.equals(table.getSortInfo())) {
            table.setCurrentPage(0);
            dao.dropTable(table.getTableName() + "_order");
            table.setSortInfo(sortInfo);

            return true;
        }

        return false;
    }

    /**
     * getSortedPage.
     *
     * @param tableId TableId
     * @param pageIndex int
     * @param attrPath String
     * @param sortType SortType
     * @param multiMODatas List<MultiMOData>
     * @return DataPage
     * @throws QatOperException
     */
    @Override
    public DataPage getSortedPage(TableId tableId, int pageIndex, String attrPath, SortType sortType,
            List<MultiMOData> multiMODatas) throws QatOperException {
        DBTable table = getTableById(tableId);

        if (pageIndex < 0) {
            pageIndex = 0;
        }
        else {
            if (pageIndex > (table.getPageCount() - 1)) {
                pageIndex = table.getPageCount() - 1;
            }
        }
        table.setCurrentPage(pageIndex);

        List<MOData> moList = null;
        // Converts the path in the same way as isNewSort so that xpaths compare equal.
        String xpath = attrPath.replace("]", "/");
        SimpleType simpType = null;

        if (null != table.getLstAllAttr()) {
            for (AttributeType attrType : table.getLstAllAttr()) {
                if (attrType.getXPath().equals(xpath)) {
                    simpType = attrType;
                    break;
                }
            }
        }
        else {
            // With neither an attribute list nor an MO type, nothing can be sorted, and an empty
            // page with current page info is returned.
            if (null == table.getMoType()) {
                return new DataPage(null, table.getPageInfo());
            }

            simpType = getSimpleType(table.getMoType(), xpath);
        }
        SortInfo sortInfo = null;
        // An attribute that cannot be found leaves sortInfo null, which is passed on to the DAO
        // unchanged.
        if (null != simpType) {
            sortInfo = new SortInfo(simpType, sortType);
            // A new sort goes back to page 0, rebuilds the "_order" table from the base table, and
            // records the sort, so later inserts and deletes keep that table in step.
            if (!sortInfo.equals(table.getSortInfo())) {
                pageIndex = 0;
                table.setCurrentPage(pageIndex);
                dao.dropTable(table.getTableName() + "_order");
                dao.prepareSortedQuery(table.getTableName(), table.getMoType(), sortInfo);
                table.setSortInfo(sortInfo);
            }
        }
        // A non-null multiMODatas selects the multi-MO read, which fills the list and leaves the
        // page's row list null; otherwise MOData rows are returned.
        if (null != multiMODatas) {
            dao.sortedQuery(table.getTableName(), pageIndex * table.getPageSize(), table.getPageSize(), sortInfo,
                table.getLstAllAttr(), multiMODatas);
        }
        else {
            moList = dao.sortedQuery(table.getTableName(), table.getMoType(), pageIndex * table.getPageSize(), table
            .getPageSize(), sortInfo);
        }

        return new DataPage(moList, table.getPageInfo());
    }

    /**
     * getSortedPage.
     *
     * @param tableId TableId
     * @param pageIndex int
     * @param attrPath String
     * @param sortType SortType
     * @param multiMODatas List<MultiMOData>
     * @param viewInfo ViewInfo
     * @return DataPage
     * @throws QatOperException
     */
    @Override
    public DataPage getSortedPage(TableId tableId, int pageIndex, String attrPath, SortType sortType,
            List<MultiMOData> multiMODatas, ViewInfo viewInfo) throws QatOperException {
        DBTable table = getTableById(tableId);
        // Same clamping as the other paged reads.
        if (pageIndex < 0) {
            pageIndex = 0;
        } else {
            if (pageIndex > (table.getPageCount() - 1)) {
                pageIndex = table.getPageCount() - 1;
            }
        }
        table.setCurrentPage(pageIndex);
        List<MOData> moList = null;
        String xpath = attrPath.replace("]", "/");
        SimpleType simpType = null;
        if (null != table.getLstAllAttr()) {
            for (AttributeType attrType : table.getLstAllAttr()) {
                if (attrType.getXPath().equals(xpath)) {
                    simpType = attrType;
                    break;
                }
            }
        } else {
            if (null == table.getMoType()) {
                return new DataPage(null, table.getPageInfo());
            }
            simpType = getSimpleType(table.getMoType(), xpath);
        }
        SortInfo sortInfo = null;
        if (null != simpType) {
            sortInfo = new SortInfo(simpType, sortType);
            // Unlike the overload without view info, a changed sort here keeps the requested page
            // index and does not reset it to 0.
            if (!sortInfo.equals(table.getSortInfo())) {
                dao.dropTable(table.getTableName() + "_order");
                dao.prepareSortedQuery(table.getTableName(), table.getMoType(), sortInfo);
                table.setSortInfo(sortInfo);
            }
        }
        if (null != multiMODatas) {
            // The view info goes to the DAO so that the sorted read can use the view's columns.
            dao.sortedQuery(table.getTableName(), pageIndex * table.getPageSize(),
                    table.getPageSize(), sortInfo, table.getLstAllAttr(), multiMODatas, viewInfo);
        } else {
            moList = dao.sortedQuery(table.getTableName(), table.getMoType(), pageIndex * table.getPageSize(),
                table.getPageSize(), sortInfo);
        }
        return new DataPage(moList, table.getPageInfo());
    }

    /**
     * 是否有dbcache策略配置.
     *
     * @param tableId TableId
     * @return boolean
     */
    @Override
    public boolean isExistDBCachePolicy(TableId tableId) {
        // Both the global switch and a non-empty table description for this device and xpath are
        // required.
        if (!policyQuery.isSupportDBCache()) {
            return false;
        }
        List<TableDesc> tableDesc =
            policyQuery.getTableDesc(new DevChange.DevIdentify(tableId.getDeviceIp(), tableId.getDevId()),
                tableId.getXpath());
        if ((null == tableDesc) || (tableDesc.isEmpty())) {
            return false;
        }
        return true;
    }

    /**
     * 是否存在指定的id.
     *
     * @param tableId TableId
     * @return boolean
     */
    @Override
    public boolean isExisted(TableId tableId) {
        synchronized (tableMapLock) {
            Map<TableId, DBTable> idMap = getTableIdMap(tableId.getHttpSessionID(), false);
            // Checks presence only; nothing is created.
            return (null != idMap && idMap.containsKey(tableId));
        }
    }

    /**
     * 通过列表头的过滤框自定义的条件，对表数据进行过滤，并再过滤的结果记录中查询条件分页显示.
     *
     * @param tableId TableId
     * @param pageIndex int
     * @param colParam List<ColFilterParam>
     * @param pageQueryParam PageQueryParam
     * @param multiMODatas any(key:moxpath,value:metamo)
     * @return DataPage
     * @throws QatOperException
     */
    @Override
    public DataPage queryPageByColFilter(TableId tableId, int pageIndex, List<ColFilterParam> colParam,
        PageQueryParam pageQueryParam, List<MultiMOData> multiMODatas) throws QatOperException {
        DBTable table;
        DBTable dbTableToDrop;
        DBTable tmpTable;
        DBTable filterTable;

        // Swapping the original table for a filter table must be atomic with respect to other map
        // users.
        synchronized (tableMapLock) {
            table = getTableById(tableId);
            // Flags the id as a filter temp table; deleteTableByTableId then removes the table
            // registered under the id as it stands after the flag is set.
            tableId.setFilterTempTable(true);
            dbTableToDrop = deleteTableByTableId(tableId);

            // The filter table copies the original's condition and operation type for single-type
            // tables, or its attribute list for multi-MO tables, and always uses RECORDS_PER_PAGE.
            if (null == table.getLstAllAttr()) {
                tmpTable =
                    new DBTable(getTableName(), table.getCondition(), table.getOperType(),
                        ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE);
            }
            else {
                tmpTable =
                    new DBTable(getTableName(), tableId.getFeatureType(),
                        ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE);
                tmpTable.setLstAllAttr(table.getLstAllAttr());
            }

            // Registers the new filter table under the flagged id, creating the session map if
            // needed.
            getTableIdMap(tableId.getHttpSessionID(), true).put(tableId, tmpTable);

            logger.info("[queryPageByColFilter]create cache table. tableId={},tableName={},clientId={}", tableId,
                tmpTable.getTableName(), getClientId(tableId.getHttpSessionID()));

            // 重新获取tableId对应的Table
            filterTable = getTableById(tableId);
        }

        // The database table is created and the previous filter table dropped outside the lock,
        // before the manager fills the new table from the original.
        if (null == table.getLstAllAttr()) {
            dao.createTable(tmpTable.getTableName(), tmpTable.getMoType());

            closeAndDropTable(dbTableToDrop);
            return getQueryTableManager(tableId.getDeviceIp(), tableId.getDevId(), tableId.getXpath(),
                tableId.getTabId(), SessionDataHolder.isFirstOpenPage()).queryPageByColFilter(tableId,
                pageIndex, colParam, table, tmpTable, filterTable);
        }

        dao.createTable(tmpTable, table);

        closeAndDropTable(dbTableToDrop);

        // The multi-MO path creates the filter table from the original's layout and passes the
        // paging parameters and result list to the manager.
        return getQueryTableManager(tableId.getDeviceIp(), tableId.getDevId(), tableId.getXpath(),
            tableId.getTabId(), SessionDataHolder.isFirstOpenPage()).queryPageByColFilter(tableId, pageIndex,
            colParam, table, tmpTable, filterTable, pageQueryParam, multiMODatas);
    }

    /**
     * refreshSortedTable.
     *
     * @param tableId TableId
     * @throws QatOperException
     */
    @Override
    public void refreshSortedTable(TableId tableId) throws QatOperException {
        DBTable table = getTableById(tableId);

        // Rebuilds the "_order" companion from current base data; unsorted tables are left alone.
        if (null != table.getSortInfo()) {
            dao.dropTable(table.getTableName() + "_order");
            dao.prepareSortedQuery(table.getTableName(), table.getMoType(), table.getSortInfo());
        }
    }

    /**
     * set http session manager.
     *
     * @param httpSessionManager HttpSessionManager
     */
    public void setHttpSessionManager(HttpSessionManager httpSessionManager) {
        this.httpSessionManager = httpSessionManager;
        if (this.httpSessionManager != null) {
            // Registers this instance for heartbeat events, so onSessionDead and onQatDead get
            // called; passing null registers nothing.
            this.httpSessionManager.addHeartBeatEventListener(this);
        }
    }

    /**
     * 开始查询.
     *
     * @param tableId TableId
     * @param condition LightMO
     * @return List<LightMO>
     * @throws QatOperException
     */
    @Override
    public List<LightMO> startQuery(TableId tableId, LightMO condition) throws QatOperException {
        // 删除旧的表
        deleteTable(tableId);
        // Any previous table for this id has already been dropped, so the new table starts empty
        // under a fresh name.
        DBTable table;
        table =
            new DBTable(getTableName(), condition, tableId.getFeatureType(), paged
                ? ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE : SIZE_QUERY_LIMIT);
        synchronized (tableMapLock) {
            // Only registration needs the lock. This overload does not create the database table
            // here; the chosen manager receives the DBTable.
            getTableIdMap(tableId.getHttpSessionID(), true).put(tableId, table);
        }

        logger.info("[startQuery]create cache table. tableId={},tableName={},clientId={}", tableId, table
            .getTableName(), getClientId(tableId.getHttpSessionID()));

        // 开始查询
        return getQueryTableManager(tableId.getDeviceIp(), tableId.getDevId(), tableId.getXpath(),
            tableId.getTabId(), SessionDataHolder.isFirstOpenPage()).startQuery(tableId, condition, table);
    }

    /**
     * startQuery.
     *
     * @param tableId TableId
     * @param condition LightMO
     * @param currentMO LightMO
     * @param operType DataOperType
     * @return DataPage
     * @throws QatOperException
     */
    @Override
    public DataPage startQuery(TableId tableId, LightMO condition, LightMO currentMO, DataOperType operType)
            throws QatOperException {
        // 删除旧的表
        deleteTable(tableId);

        DBTable table;
        synchronized (tableMapLock) {
            table =
                new DBTable(getTableName(), currentMO, operType, paged
                    ? ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE : SIZE_QUERY_LIMIT);

            getTableIdMap(tableId.getHttpSessionID(), true).put(tableId, table);
        }

        // The table name is filtered before it is logged.
        logger.info("[startQuery]create cache table. tableId={},tableName={},clientId={}", tableId, StringUtil
            .filterLog(table.getTableName()), getClientId(tableId.getHttpSessionID()));

        // The database table is created before the query starts, so the manager can insert into it
        // straight away.
        dao.createTable(table.getTableName(), table.getMoType());

        // 开始查询
        return getQueryTableManager(tableId.getDeviceIp(), tableId.getDevId(), tableId.getXpath(),
                tableId.getTabId(), SessionDataHolder.isFirstOpenPage()).startQuery(
                        tableId, condition, currentMO, operType, table);
    }

    /**
     * startNewQuery.
     *
     * @param tableId TableId
     * @param condition LightMO
     * @param currentMO LightMO
     * @param operType DataOperType
     * @param isRelatedQuery boolean
     * @param isFirstOpenPage boolean
     * @return DataPage
     * @throws QatOperException
     */
    public DataPage startNewQuery(TableId tableId, LightMO condition, LightMO currentMO, DataOperType operType,
            boolean isRelatedQuery, boolean isFirstOpenPage) throws QatOperException {

        // This path neither registers nor creates a table; the manager does all of the work.
        QueryTableManager queryMgr = getQueryTableManager(tableId.getDeviceIp(), tableId.getDevId(),
                tableId.getXpath(), tableId.getTabId(), isFirstOpenPage);
        DataPage oDataPage = queryMgr.startNewQuery(tableId, condition, currentMO, operType, null, isRelatedQuery);
        // The page records which backend served it: false for the device manager, true for any
        // other.
        if (queryMgr instanceof NEQueryTableManager) {
            oDataPage.setUseDBCache(false);
        } else {
            oDataPage.setUseDBCache(true);
        }

        return oDataPage;
    }

    /**
     * queryAllIndex.
     *
     * @param tableId TableId
     * @param condition LightMO
     * @param indexList List<String>
     * @param sortColumn String
     * @param isFirstOpenPage boolean
     * @return Collection<?>
     * @throws QatOperException
     */
    public Collection<?> queryAllIndex(TableId tableId, LightMO condition, List<String> indexList, String sortColumn,
                                       boolean isFirstOpenPage
                                       ) throws QatOperException {
        // A null isFirstOpenPage is replaced by the session's value inside getQueryTableManager.
        QueryTableManager queryMgr = getQueryTableManager(tableId.getDeviceIp(), tableId.getDevId(),
            tableId.getXpath(), tableId.getTabId(), isFirstOpenPage);
        return queryMgr.queryAllIndex(tableId, condition, indexList, sortColumn);
    }

    /**
     * convertLightMO.
     *
     * @param tableId TableId
     * @param moType MOType
     * @param dbLightMOs List<LightMO>
     * @param filterFlag String
     * @return List<LightMO>
     * @throws QatOperException
     */
    @Override
    public List<LightMO> convertLightMO(TableId tableId, MOType moType, List<LightMO> dbLightMOs, String filterFlag)
            throws QatOperException {

        // Always passes true for isFirstOpenPage, so the database manager is chosen whenever the
        // other conditions allow it.
        QueryTableManager queryMgr = getQueryTableManager(tableId.getDeviceIp(), tableId.getDevId(),
            tableId.getXpath(), tableId.getTabId(), true);
        return queryMgr.convertLightMO(tableId, moType, dbLightMOs, filterFlag);
    }

    /**
     * getNextMoList.
     *
     * @param sessionId String
     * @param tableId TableId
     * @param isFirstOpenPage boolean
     * @return List<LightMO>
     */
    @Override
    public List<LightMO> getNextMoList(String sessionId, TableId tableId, boolean isFirstOpenPage) {
        List<LightMO> returnList = null;
        QueryTableManager queryMgr = getQueryTableManager(tableId.getDeviceIp(), tableId.getDevId(),
                tableId.getXpath(), tableId.getTabId(), isFirstOpenPage);
        // Only the device manager supports fetching the next batch; otherwise the result is null.
        if (queryMgr instanceof NEQueryTableManager) {
            try {
                // A missing table is logged and also yields null.
                returnList = queryMgr.queryNext(sessionId, tableId, getTableById(tableId));
            } catch (QatOperException e) {
                logger.error("getTableById failed.", e);
            }
        }

        return returnList;
    }

    /**
     * 开始查询.
     *
     * @param tableId TableId
     * @param condition LightMO
     * @param removeAttriXpathList List<String>
     * @param currentMO LightMO
     * @param operType DataOperType
     * @param isRelatedQuery Boolean boolean
     * @param isFirstOpenPage boolean
     * @return DataPage
     * @throws QatOperException
     */
    @Override
    public DataPage startQuery(TableId tableId, LightMO condition, List<String> removeAttriXpathList,
            LightMO currentMO, DataOperType operType, Boolean isRelatedQuery, Boolean isFirstOpenPage)
            throws QatOperException {

        // Before the query runs, clears from the condition each attribute named in
        // removeAttriXpathList. When condition is non-null, currentMO must be non-null too.
        if (null != condition) {
            // 取得condition中属于currentMO的REXTypes(若currentMO就是condition的rootMO，则是rootMO自身的REXTypes)
            List<LightMO> childMOs = condition.getRootMO().getDescendants(currentMO.getMOType());
            // No descendants of the current type and the same type as the root means the condition
            // itself is the queried MO, and only non-key attributes are cleared from it.
            if ((childMOs.size() == 0) && (currentMO.getMOType() == condition.getRootMO().getMOType())) {
                // 若取得的childMOs的长度等于0并且currentMO的MOType与condition的rootMO的MOType相等，则是查询的模型与condition模型相同
                List<AttributeType> allAttriTypeList = condition.getMOType().getAllAttributeTypeList();
                AttributeType attriType = null;
                for (String delAttriXpath : removeAttriXpathList) {
                    int n = allAttriTypeList.size();
                    for (int i = 0; i < n; ++i) {
                        attriType = (AttributeType) allAttriTypeList.get(i);

                        // 找到对应的attriType，非key属性才能删除
                        if ((attriType.getXPath().equals(delAttriXpath)) && !attriType.isKey()) {
                            // Both the attribute value and its property values are removed; the
                            // inner loop stops at the first attribute with that xpath.
                            condition.removeAttriubteValue(delAttriXpath);
                            condition.removePropertyValues(delAttriXpath);
                            break;
                        }
                    }
                }
            }
            else {
                // Otherwise each descendant of the current type is cleaned, and
                // canDeleteKeyAttriType decides whether each attribute, key or not, may be
                // cleared.
                for (LightMO child : childMOs) {
                    // 可以直接调用attriType所在的MO的getAttributeValue来取得其属性值，并判断是否为空
                    List<AttributeType> allAttriTypeList = child.getMOType().getAllAttributeTypeList();
                    AttributeType attriType = null;
                    for (String delAttriXpath : removeAttriXpathList) {
                        int n = allAttriTypeList.size();
                        for (int i = 0; i < n; ++i) {
                            attriType = (AttributeType) allAttriTypeList.get(i);

                            // 先判断对应的attriType的key属性是否存在Key方能删除
                            if (((attriType.getXPath().equals(delAttriXpath)) && (canDeleteKeyAttriType(attriType,
                                child)))) {
                                child.removeAttriubteValue(delAttriXpath);
                                child.removePropertyValues(delAttriXpath);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // A null isFirstOpenPage takes the older path, which drops and registers a table; any
        // other value uses startNewQuery, where the manager handles the table.
        if ((null == isFirstOpenPage)) {
            return startQuery(tableId, condition, currentMO, operType);
        }
        else {
            return startNewQuery(tableId, condition, currentMO, operType, isRelatedQuery, isFirstOpenPage);
        }
    }

    @Override
    public Collection<?> queryAllIndex(TableId tableId, LightMO condition,
            List<String> removeAttriXpathList, LightMO currentMO,
            Boolean isFirstOpenPage, List<String> indexList, String sortColumn
            ) throws QatOperException {
        // Strips attributes in the same way as the startQuery overload.
        if (null != condition) {
            // 取得condition中属于currentMO的REXTypes(若currentMO就是condition的rootMO，则是rootMO自身的REXTypes)
            List<LightMO> childMOs = condition.getRootMO().getDescendants(currentMO.getMOType());
            if ((childMOs.size() == 0) && (currentMO.getMOType() == condition.getRootMO().getMOType())) {
                // 若取得的childMOs的长度等于0并且currentMO的MOType与condition的rootMO的MOType相等，则是查询的模型与condition模型相同
                List<AttributeType> allAttriTypeList = condition.getMOType().getAllAttributeTypeList();
                AttributeType attriType = null;
                for (String delAttriXpath : removeAttriXpathList) {
                    int n = allAttriTypeList.size();
                    for (int i = 0; i < n; ++i) {
                        attriType = (AttributeType) allAttriTypeList.get(i);

                        // 找到对应的attriType，非key属性才能删除
                        if ((attriType.getXPath().equals(delAttriXpath)) && !attriType.isKey()) {
                            condition.removeAttriubteValue(delAttriXpath);
                            condition.removePropertyValues(delAttriXpath);
                            break;
                        }
                    }
                }
            } else {
                for (LightMO child : childMOs) {
                    // 可以直接调用attriType所在的MO的getAttributeValue来取得其属性值，并判断是否为空
                    List<AttributeType> allAttriTypeList = child.getMOType().getAllAttributeTypeList();
                    AttributeType attriType = null;
                    for (String delAttriXpath : removeAttriXpathList) {
                        int n = allAttriTypeList.size();
                        for (int i = 0; i < n; ++i) {
                            attriType = (AttributeType) allAttriTypeList.get(i);

                            // 先判断对应的attriType的key属性是否存在Key方能删除
                            if (((attriType.getXPath().equals(delAttriXpath)) && (canDeleteKeyAttriType(attriType,
                                    child)))) {
                                child.removeAttriubteValue(delAttriXpath);
                                child.removePropertyValues(delAttriXpath);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // isFirstOpenPage must be non-null here, because unboxing a null Boolean throws
        // NullPointerException.
        return queryAllIndex(tableId, condition, indexList, sortColumn, isFirstOpenPage.booleanValue());

    }

    /**
     * 开始查询.
     *
     * @param tableId TableId
     * @param moKey String
     * @param condition LightMO
     * @return List<LightMO>
     * @throws QatOperException
     */
    @Override
    public List<LightMO> startQuery(TableId tableId, String moKey, LightMO condition) throws QatOperException {
        // The key is ignored; this is the same as startQuery with only the condition.
        return startQuery(tableId, condition);
    }

    /**
     * stopQuery.
     *
     * @param sessionId String
     * @param deviceIp String
     */
    @Override
    public void stopQuery(String sessionId, String deviceIp) {
        // Stops every table of the session on this device and keeps a copy of each one's page info
        // under its table name, so paging still works after the query ends.
        synchronized (tableMapLock) {
            Map<TableId, DBTable> tableIdMap = getTableIdMap(sessionId, false);

            if (null != tableIdMap) {
                Set<Entry<TableId, DBTable>> entrySet = tableIdMap.entrySet();
                for (Entry<TableId, DBTable> entry : entrySet) {
                    if (entry.getKey().getDeviceIp().equals(deviceIp)) {
                        close(entry.getValue());

                        // 缓存此表格的分页信息
                        pageDataManager.savePageInfo(entry.getValue().getPageInfo().clone(), entry.getValue()
                            .getTableName());
                    }
                }
            }
        }

        // The device query is stopped after the lock is released.
        neQueryTableManager.stopQuery(sessionId, deviceIp);
    }

    /**
     * 停止查询.
     *
     * @param sessionId String
     * @param deviceIp String
     * @param xpath String
     */
    @Override
    public void stopQuery(String sessionId, String deviceIp, String xpath) {
        synchronized (tableMapLock) {
            Map<TableId, DBTable> tableIdMap = getTableIdMap(sessionId, false);
            if (null != tableIdMap) {
                Set<Entry<TableId, DBTable>> entrySet = tableIdMap.entrySet();
                for (Entry<TableId, DBTable> entry : entrySet) {
                    // Only the first table matching both xpath and device IP is stopped; the loop
                    // ends there.
                    if (entry.getKey().getXpath().equals(xpath) && entry.getKey().getDeviceIp().equals(deviceIp)) {
                        // 若当前表格是要被关闭的表格，则关闭
                        close(entry.getValue());

                        // 缓存此表格的分页信息
                        pageDataManager.savePageInfo(entry.getValue().getPageInfo().clone(), entry.getValue()
                            .getTableName());
                        break;
                    }
                }

            }
        }
        // The device manager is told to stop only this xpath's query.
        neQueryTableManager.stopQuery(sessionId, deviceIp, xpath);
    }

    /**
     * 更新指定对象的值.
     *
     * @param tableId TableId
     * @param moKey String
     * @param mo LightMO
     * @throws QatOperException
     */
    @Override
    public void updateRow(TableId tableId, String moKey, LightMO mo) throws QatOperException {
        DBTable table = getTableById(tableId);
        // The key is parsed before any DAO call, so a bad key fails without side effects.
        long longMoKey = toLong(moKey);

        // Single-type tables update by name and key; multi-MO tables need the table id and DBTable
        // to map attributes.
        if (null == table.getLstAllAttr()) {
            dao.update(table.getTableName(), longMoKey, mo);
            return;
        }
        dao.update(tableId, table, longMoKey, mo);
    }

    /**
     * updateRowByMo.
     *
     * @param tableId TableId
     * @param mo LightMO
     * @throws QatOperException
     */
    @Override
    public void updateRowByMo(TableId tableId, LightMO mo) throws QatOperException {
        DBTable table = getTableById(tableId);
        // As in deleteRow, tables matching the view's index columns are not updated by MO.
        if (isUseH2Indexes(tableId)) {
            return;
        }
        long mokey = dao.getIdByMo(table.getTableName(), mo);

        if (null == table.getLstAllAttr()) {
            dao.update(table.getTableName(), mokey, mo);
            return;
        }
        dao.update(tableId, table, mokey, mo);
    }

    @Override
    public void updateRowByMos(TableId tableId, List<LightMO> mos) throws QatOperException {
        DBTable table = getTableById(tableId);
        // Batch update by table name only; no attribute list is used.
        dao.batchUpdate(table.getTableName(), mos);
    }

    /**
     * 更新多条记录.
     *
     * @param tableId TableId
     * @param moDataList List<MOData>
     * @throws QatOperException
     */
    @Override
    public void updateRows(TableId tableId, List<MOData> moDataList) throws QatOperException {
        DBTable table = getTableById(tableId);

        // Each row's cache index must parse as a long; a bad index throws part way through,
        // leaving the earlier rows updated.
        for (MOData moData : moDataList) {
            if (null == table.getLstAllAttr()) {
                dao.update(table.getTableName(), toLong(moData.getMoTableIndex()), moData.getMO());
            }
            else {
                dao.update(tableId, table, toLong(moData.getMoTableIndex()), moData.getMO());
            }
        }

        return;
    }

    @Override
    public void updateRowsOfDBCache(TableId tableId, List<LightMO> mos) throws QatOperException {
        if (VmfCommonContants.isDeploymentIndependent()) {
            return;
        }
        int iVrId = (StringUtils.hasLength(tableId.getVrId()) ? Integer.parseInt(tableId.getVrId()) : 0);
        try {
            MoDataContext context =
                new MoDataContext(tableId.getDevId(), iVrId, ConfigFrameUtil.getFeauterNameFromXpath(tableId
                    .getXpath()), tableId.getXpath());
            // Contexts that do not support MODIFY are skipped with an info log.
            if (!VmtDataProcessFactory.getInstance().isSupport(context, OperationType.MODIFY)) {
                logger.info("updateRowsOfDBCache can not support delete vmt, context={} ", context);
                return;
            }
            // Uses the first MO's type for the parent xpaths, so mos must be non-empty: on an
            // empty list the iterator throws NoSuchElementException.
            context.setParentXpaths(ConfigFrameUtil.getParentXpaths(mos.iterator().next().getMOType()));
            context.setCompositeMoDatas(ConfigFrameUtil.getCompositeMoDatas(mos, moXMLBuilder, true));
            VmtDataProcessFactory.getInstance().mergeModifyConfigData(context);
        } catch (VMFException e) {
            logger.error("modify data of DB Cache failed.", e);
            throw new QatOperException(e.getErrorCode());
        }
    }

    /**
     * addRowsByQuery
     *
     * @param tableId TableId
     * @param moList List<LightMO>
     * @return List<LightMO>
     * @throws QatOperException
     */
    protected List<LightMO> addRowsByQuery(TableId tableId, List<LightMO> moList) throws QatOperException {
        // Null or empty input returns an empty list before any table lookup.
        if (CommonUtil.isEmpty(moList)) {
            return new ArrayList<LightMO>();
        }

        DBTable table = getTableById(tableId);

        MOType motype = table.getMoType();
        int currCount = table.getPageInfo().getRowCount();

        // Room left under the cap: with the cap at 64000 and 63998 rows stored, only two more
        // matching MOs are inserted, and a full table inserts none.
        int limitCount = SIZE_QUERY_LIMIT - currCount;
        int count = 0;

        List<LightMO> insertMOList = new ArrayList<LightMO>();
        for (LightMO lightMO : moList) {
            // MOs of any type other than the table's are skipped and do not count toward the cap.
            if ((count < limitCount) && lightMO.getMOType().getXPath().equals(motype.getXPath())) {
                insertMOList.add(lightMO);
                ++count;
            }

            if (count >= limitCount) {
                break;
            }
        }

        PerfLogger.debug("start dao.insert. insertMOList size : " + insertMOList.size());
        dao.batchInsert(table, insertMOList, (null != table.getSortInfo()));
        PerfLogger.debug("end dao.insert.");

        // Adds only the number actually inserted, which matches the returned list.
        table.add(count);

        return insertMOList;
    }

    /**
     * getArrtriType
     *
     * @param motype MOType
     * @param xpath String
     * @return AttributeType
     */
    protected AttributeType getArrtriType(MOType motype, String xpath) {
        // Looks the attribute up by xpath on the type and, failing that, on its ancestors in turn;
        // null once the chain runs out.
        if (motype == null) {
            if (logger.isErrorEnabled()) {
                logger.error("Fix Question:motype == null; xpath=" + xpath);
            }

            return null;
        }
        else {
            if (logger.isErrorEnabled()) {
                logger.error("Fix Question:motype.xpath == " + motype.getXPath() + " ; xpath=" + xpath);
            }

            if (motype.getAttrType(xpath) != null) {
                return motype.getAttrType(xpath);
            }

            return getArrtriType(motype.getParent(), xpath);
        }
    }

    /**
     * getSimpleType.
     *
     * @param motype MOType
     * @param xpath String
     * @return SimpleType
     */
    protected SimpleType getSimpleType(MOType motype, String xpath) {
        // Like getArrtriType, but the type passed in is also searched for a property type;
        // ancestors are searched for attributes only.
        if (motype == null) {
            if (logger.isErrorEnabled()) {
                logger.error("Fix Question:motype == null; xpath=" + xpath);
            }

            return null;
        }
        else {
            if (logger.isErrorEnabled()) {
                logger.error("Fix Question:motype.xpath == " + motype.getXPath() + " ; xpath=" + xpath);
            }

            if (motype.getAttrType(xpath) != null) {
                return motype.getAttrType(xpath);
            }

            if (motype.getPropType(xpath) != null) {
                return motype.getPropType(xpath);
            }

            return getArrtriType(motype.getParent(), xpath);
        }
    }

    /**
     * getTableById
     *
     * @param tableId TableId
     * @return DBTable
     * @throws QatOperException
     */
    @Override
    public DBTable getTableById(TableId tableId) throws QatOperException {
        // The single place where a missing table becomes an exception; most callers depend on that
        // instead of checking for null.
        synchronized (tableMapLock) {
            Map<TableId, DBTable> tableIdMap = getTableIdMap(tableId.getHttpSessionID(), false);
            if (null != tableIdMap) {
                DBTable table = tableIdMap.get(tableId);
                if (table != null) {
                    return table;
                }
                else {
                    logger.error("The table does not exist. table is null,tabId={},clientId={}", tableId,
                        getClientId(tableId.getHttpSessionID()));
                }
            }
            else {
                logger.error("The table does not exist. tableIdMap is null,tabId={},clientId={}", tableId,
                    getClientId(tableId.getHttpSessionID()));
            }
        }

        throw new QatOperException("The table does not exist. tableId=" + tableId);
    }

    /**
     * getTableIdMap
     *
     * @param sessionid String
     * @param create boolean
     * @return Map<TableId, DBTable>
     */
    private Map<TableId, DBTable> getTableIdMap(String sessionid, boolean create) {
        // Callers must already hold tableMapLock. With create false, absence is logged and null
        // returned; with create true, an empty map is made and stored.
        Map<TableId, DBTable> tableIdMap = tableMap.get(sessionid);

        if (!create) {
            if (null == tableIdMap) {
                logger.error("try to get table does not exist. clientId is {}", getClientId(sessionid));
            }

            return tableIdMap;
        }

        if (null == tableIdMap) {
            tableIdMap = new HashMap<TableId, DBTable>();
            tableMap.put(sessionid, tableIdMap);
            logger.info("create tableIdMap, clientId is {}", getClientId(sessionid));
        }
        return tableIdMap;
    }

    /**
     * getTableName
     *
     * @return String
     */
    protected String getTableName() {
        // Unique enough across threads because it combines the thread id with System.nanoTime; for
        // example thread 17 at 123456 ns gives "V_17123456".
        return TABLE_NAME_PREFIX + Thread.currentThread().getId() + System.nanoTime();
    }

    /**
     * getQueryTableManager.
     *
     * @param deviceIp String
     * @param devID int
     * @param xpath String
     * @param tabId String
     * @param isFirstOpenPage Boolean
     * @return QueryTableManager
     */
    private QueryTableManager getQueryTableManager(String deviceIp, int devID, String xpath, String tabId,
            Boolean isFirstOpenPage) {
        // No policy, or an independent deployment, always means the device manager. The session
        // flag is set to match, and callers such as getPageAllRecords rely on it.
        if ((null == policyQuery) || VmfCommonContants.isDeploymentIndependent()) {
            if (logger.isInfoEnabled()) {
                logger.info("getQueryTableManager use neQueryTableManager, deviceIp=" + deviceIp + ",xpath=" + xpath);
            }
            SessionDataHolder.setIsPrimaryUseDBCache(Boolean.toString(false));
            return neQueryTableManager;
        }
        else {
            try {
                // A null flag is taken from the session.
                if (null == isFirstOpenPage) {
                    isFirstOpenPage = SessionDataHolder.isFirstOpenPage();
                }
                MoDataContext context =
                    new MoDataContext(devID, 0, ConfigFrameUtil.getFeauterNameFromXpath(xpath), xpath);
                List<TableDesc> tableDesc =
                    policyQuery.getTableDesc(new DevChange.DevIdentify(deviceIp, devID), xpath);
                String flexETabId = SystemConfiguration.getProperty(FLEXE_TABID);
                // The database cache is used only when all of these hold: the policy supports it,
                // this is the first page open, a table description exists, the VMT layer supports
                // QUERY, the tab id is not one of the three excluded interface tabs, and it is not
                // the tab named by the FlexE property.
                if (policyQuery.isSupportDBCache() && isFirstOpenPage && (null != tableDesc)
                    && (!tableDesc.isEmpty())
                    && VmtDataProcessFactory.getInstance().isSupport(context, OperationType.QUERY)
                    && isSupportDBCacheByTabID(tabId) && (null == flexETabId || !flexETabId.equals(tabId))) {
                    if (logger.isInfoEnabled()) {
                        logger.info("getQueryTableManager use dbQueryTableManager, deviceIp=" + deviceIp + ",xpath="
                            + xpath);
                    }
                    SessionDataHolder.setIsPrimaryUseDBCache(Boolean.toString(true));
                    return dbQueryTableManager;
                }
            } catch (VMFException e) {
                if (logger.isErrorEnabled()) {
                    logger.error("getQueryTableManager error. ", e);
                }
            }

            if (logger.isInfoEnabled()) {
                logger.info("getQueryTableManager use neQueryTableManager, deviceIp=" + deviceIp + ",xpath=" + xpath);
            }
            SessionDataHolder.setIsPrimaryUseDBCache(Boolean.toString(false));
            return neQueryTableManager;
        }
    }

    /**
     * isSupportDBCacheByTabID.
     *
     * @param tabId String
     * @return boolean
     */
    private boolean isSupportDBCacheByTabID(String tabId) {
        boolean bSupport = true;
        // These three tab ids never use the database cache.
        if ("flexEMode]/ifm/interfaces/interface".equals(tabId)
            || "flexEth]/ifm/interfaces/interface".equals(tabId)
            || "flexEPhyPort]/ifm/interfaces/interface".equals(tabId)) {
            bSupport = false;
        }
        return bSupport;
    }

    /**
     * isQueryFromDB.
     *
     * @param deviceIp String
     * @param devID int
     * @param xpath String
     * @param isFirstOpenPage Boolean
     * @return boolean
     */
    @Override
    public boolean isQueryFromDB(String deviceIp, int devID, String xpath, Boolean isFirstOpenPage) {
        // Uses the same policy, description and QUERY support checks as getQueryTableManager,
        // without the tab id exclusions, and sets the same session flag.
        if (VmfCommonContants.isDeploymentIndependent()) {
            return false;
        }
        logger.info("start isQueryFromDB");

        if (null != policyQuery) {
            if (null == isFirstOpenPage) {
                isFirstOpenPage = SessionDataHolder.isFirstOpenPage();
            }
            try {
                MoDataContext context =
                    new MoDataContext(devID, 0, ConfigFrameUtil.getFeauterNameFromXpath(xpath), xpath);
                List<TableDesc> tableDesc =
                    policyQuery.getTableDesc(new DevChange.DevIdentify(deviceIp, devID), xpath);
                if (policyQuery.isSupportDBCache() && isFirstOpenPage && (null != tableDesc)
                    && (!tableDesc.isEmpty())
                    && VmtDataProcessFactory.getInstance().isSupport(context, OperationType.QUERY)) {
                    if (logger.isInfoEnabled()) {
                        logger.info("query from DB, deviceIp=" + deviceIp + ",xpath=" + xpath);
                    }
                    SessionDataHolder.setIsPrimaryUseDBCache(Boolean.toString(true));
                    return true;
                }
            } catch (VMFException e) {
                logger.error("getQueryTableManager error. ", e);
            }
        }

        if (logger.isInfoEnabled()) {
            logger.info("query from NE, deviceIp=" + deviceIp + ",xpath=" + xpath);
        }
        SessionDataHolder.setIsPrimaryUseDBCache(Boolean.toString(false));
        return false;
    }

    /**
     * getTableById
     *
     * @param tableId TableId
     * @param currentMO LightMO
     * @return DBTable
     * @throws QatOperException
     */
    @SuppressWarnings("squid:S3776")
    private DBTable getTableById(TableId tableId, LightMO currentMO) throws QatOperException {
        DBTable tableToCreate;
        synchronized (tableMapLock) {
            // Creates the session map when absent; an existing table is returned as it is.
            Map<TableId, DBTable> tableIdMap = getTableIdMap(tableId.getHttpSessionID(), true);
            DBTable table = tableIdMap.get(tableId);

            if (null != table) {
                return table;
            }
            else {
                // The new table is registered under the lock, but its database table is created
                // afterwards without it.
                tableToCreate =
                    new DBTable(getTableName(), currentMO, tableId.getFeatureType(),
                        ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE);
                tableIdMap.put(tableId, tableToCreate);
                if (logger.isInfoEnabled()) {
                    logger.info("create clientId : " + getClientId(tableId.getHttpSessionID()));
                }
            }
        }

        dao.createTable(tableToCreate.getTableName(), tableToCreate.getMoType());
        // Marked complete and stopped, so addRow inserts at once instead of waiting for a query.
        tableToCreate.setQueryComplete(true);
        tableToCreate.setStop(true);
        return tableToCreate;
    }

    /**
     * isGroupAttributeType
     *
     * @param attriType AttributeType
     * @param parentType ComplexType
     * @return boolean
     */
    private boolean isGroupAttributeType(AttributeType attriType, ComplexType parentType) {
        // True when the attribute's xpath appears in any attribute group of the parent type; empty
        // groups are skipped.
        List<AttributeTypeGroup> groupList = parentType.getAttributeTypeGroupList();

        if (CollectionUtils.isEmpty(groupList)) {
            return false;
        }

        List<AttributeType> attrList;
        for (AttributeTypeGroup group : groupList) {
            attrList = group.getAllAttributeTypeList();

            if (CollectionUtils.isEmpty(attrList)) {
                continue;
            }
            else {
                for (AttributeType tmpAttrType : attrList) {
                    if (attriType.getXPath().equals(tmpAttrType.getXPath())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * toLong.
     *
     * @param str String
     * @return Long
     * @throws QatOperException
     */
    private Long toLong(String str) throws QatOperException {
        // Null input is rejected before parsing; text that is not a long, such as "12a", becomes a
        // QatOperException.
        VMFAssertNull.validateNullObject(str);
        try {
            return Long.valueOf(str);
        } catch (NumberFormatException e) {
            QatOperException ex = new QatOperException("The moKey must be a long value.", e);
            logger.error("The moKey must be a long value. moKey = {}", str, ex);
            throw ex;
        }
    }

    /**
     * session dead event.
     */
    public void onSessionDead(String browserId, Collection<String> devIps) {
        // Heartbeat callback: removes every table of the browser session and stops device queries
        // for the given IPs as well as those found.
        deleteSession(browserId, devIps);
    }

    /**
     * qat dead event.
     */
    public void onQatDead(String browserId, String devIp, Integer devId) {
        // Heartbeat callback for one device: drops that device's tables in the session, then stops
        // its device query.
        deleteTablesByDevIp(browserId, devIp);
        neQueryTableManager.stopQuery(browserId, devIp);
    }

    @Override
    public String createDBTable(TableId tableId) {
        try {
            logger.info("[createDBTable]create cache table start. tableId={},clientId={}", tableId,
                    StringUtil.filterLog(getClientId(tableId.getHttpSessionID())));
            // 删除旧的表
            deleteTable(tableId);
            DBTable table;
            synchronized (tableMapLock) {
                table = new DBTable(TableManagerImpl.this.getTableName(), tableId.getFeatureType(), paged
                        ? ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE : SIZE_QUERY_LIMIT);

                getTableIdMap(tableId.getHttpSessionID(), true).put(tableId, table);
            }
            logger.info("[createDBTable]create cache table end. tableId={},tableName={},clientId={}", tableId,
                    StringUtil.filterLog(table.getTableName()),
                    StringUtil.filterLog(getClientId(tableId.getHttpSessionID())));
            return table.getTableName();
        } catch (QatOperException e) {
            logger.error("deleteTable error.", e);
        }
        return null;
    }

    @Override
    public String saveH2DBForViewIndex(TableId tableId, List<MultiMOData> multiMODatas, DataTableModel multiDataTableModel,
            Collection<?> resultCol, ViewInfo viewInfo, String tableNameSuffix) {
        try {
            DBTable table = getTableById(tableId);
            DBTable tmpTable = table;

            // Only the "_filter" suffix swaps in a new table; any other suffix writes into the
            // registered table as it is.
            if (!org.apache.commons.lang3.StringUtils.isEmpty(tableNameSuffix) && ("_filter".equals(tableNameSuffix))) {
                synchronized (tableMapLock) {
                    tableId.setFilterTempTable(true);
                    DBTable dbTableToDrop = deleteTableByTableId(tableId);

                    if (null != table.getLstAllAttr()) {
                        // The filter table's name ends with the suffix, and its row count starts
                        // at the number of result indexes.
                        tmpTable = new DBTable(getTableName() + tableNameSuffix, tableId.getFeatureType(),
                                ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE);
                        tmpTable.setLstAllAttr(table.getLstAllAttr());

                        getTableIdMap(tableId.getHttpSessionID(), true).put(tableId, tmpTable);

                        logger.info("[saveH2DBForViewIndex]create cache table. tableId={},tableName={},clientId={}",
                                tableId, StringUtil.filterLog(table.getTableName()),
                                getClientId(tableId.getHttpSessionID()));
                        tmpTable.getPageInfo().setRowCount(resultCol.size());
                    }
                    // The previous filter table is dropped while the lock is still held.
                    closeAndDropTable(dbTableToDrop);
                }
            }

            logger.info("[saveH2DBForViewIndex]create cache table. tableId={},tableName={},clientId={}", tableId,
                    table.getTableName(), getClientId(tableId.getHttpSessionID()));
            dao.saveH2DBForViewIndex(tmpTable, multiMODatas, resultCol, viewInfo, tableNameSuffix);

            int rowCount;
            if (null != multiDataTableModel) {
                // Adds the other model's row count when one is given; for example 30 result rows
                // plus a model with 12 gives 42.
                rowCount = tmpTable.getPageInfo().getRowCount() + multiDataTableModel.getPageInfo().getRowCount();
            } else {
                rowCount = tmpTable.getPageInfo().getRowCount();
            }
            tmpTable.getPageInfo().setRowCount(rowCount);
            // Saves a copy of the page info under the table name, so later changes to the table do
            // not alter the saved copy.
            pageDataManager.savePageInfo(tmpTable.getPageInfo().clone(), tmpTable.getTableName());
            return tmpTable.getTableName();
        } catch (QatOperException e) {
            logger.error("saveH2DBForViewIndex error.", e);
        }
        return null;
    }


    @Override
    public String saveH2DB(TableId tableId, List<MultiMOData> multiMODatas, DataTableModel multiDataTableModel,
            boolean isComplete, int rowCount) {
        try {
            DBTable table = getTableById(tableId);
            if (null != multiDataTableModel) {
                dao.saveH2DB(table, multiMODatas, multiDataTableModel);
                // A positive rowCount replaces the count; otherwise the count grows by the number
                // of rows passed in.
                if (rowCount > 0) {
                    table.getPageInfo().setRowCount(rowCount);
                } else {
                    table.getPageInfo().setRowCount(table.getPageInfo().getRowCount() + multiMODatas.size());
                }

                pageDataManager.savePageInfo(table.getPageInfo().clone(), table.getTableName());
            }
            // On completion the saved page info is flagged complete and, for multi-MO tables,
            // carries the column count from the attribute list.
            if (isComplete) {
                table.getPageInfo().setComplete(true);
                PageInfo pageInfo = table.getPageInfo().clone();
                if (null != table.getLstAllAttr()) {
                    pageInfo.setColCount(table.getLstAllAttr().size());
                }
                pageDataManager.savePageInfo(pageInfo, table.getTableName());
            }
            return table.getTableName();
        } catch (QatOperException e) {
            logger.error("deleteTable error.", e);
        }
        return null;
    }

    public String saveH2DBForViewIndex(TableId tableId, Collection<?> resultCol, ViewInfo viewInfo) {
        return null;
    }

    @Override
    public String addRow2H2DB(TableId tableId, List<MultiMOData> multiMODatas) throws QatOperException {
        DBTable table = getTableById(tableId);

        // Only multi-MO tables accept these rows; otherwise null is returned.
        if (null == table.getLstAllAttr()) {
            return null;
        }
        // The returned index is the first cache index of this batch.
        String indexInCacheTable = String.valueOf(table.getNextSeqID());
        dao.executeBatchInsert(null, table, multiMODatas, table.getLstAllAttr(), indexInCacheTable);

        table.getPageInfo().setRowCount(table.getPageInfo().getRowCount() + multiMODatas.size());
        return indexInCacheTable;

    }

    @Override
    public String addRowIndex2H2DB(TableId tableId, Collection<?> rowIndexs, ViewInfo viewInfo) throws QatOperException {
        DBTable table = getTableById(tableId);
        if (null == table.getLstAllAttr()) {
            return null;
        }
        // The count grows only when the DAO reports success.
        boolean isSuccess = dao.addRowIndex2H2DB(table, rowIndexs, viewInfo);
        if (isSuccess) {
            table.getPageInfo().setRowCount(table.getPageInfo().getRowCount() + rowIndexs.size());
        }
        // Sorted tables get the same indexes in their "_order" companion, through a clone whose
        // name carries the suffix.
        if (table.getSortInfo() != null) {
            DBTable orderTable = (DBTable) table.clone();
            orderTable.setTableName(orderTable.getTableName() + "_order");
            dao.addRowIndex2H2DB(orderTable, rowIndexs, viewInfo);
        }
        logger.info("add RowIndex to H2DB success status is {}. size : {}", isSuccess, rowIndexs.size());
        // Returns a fresh sequence id as a string, whether or not the insert succeeded.
        return String.valueOf(table.getNextSeqID());
    }

    @Override
    public boolean isUseH2Indexs(TableId tableId, ViewInfo viewInfo) throws QatOperException {
        if (null == viewInfo) {
            return false;
        }
        DBTable table = getTableById(tableId);
        // The table matches the view only when it has exactly one more column than the view has
        // index columns and, after the first column is dropped, every other name matches one of
        // those columns, ignoring case. For example [ID, A, B] matches index columns [a, b].
        List<String> rowNames = dao.getColumnNameByTableName(table.getTableName());
        List<ColumnInfo> viewIndexInfoList = viewInfo.getTempDBIndexList();
        // A missing column list or index list is an error, not a mismatch.
        if ((null == rowNames) || (null == viewIndexInfoList)) {
            throw new QatOperException("getRowName or viewIndexInfoList falied! ");
        }
        if (rowNames.size() != (viewIndexInfoList.size() + 1)) {
            return false;
        }
        rowNames.remove(0);
        Set<String> tempColumnNameSet = new HashSet<String>();
        for (ColumnInfo columnInfo : viewIndexInfoList) {
            tempColumnNameSet.add(columnInfo.getColumnName().toLowerCase(Locale.ENGLISH));
        }
        for (String rowName : rowNames) {
            if (!tempColumnNameSet.contains(rowName.toLowerCase(Locale.ENGLISH))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public List<String> getIndexXpathList(ViewInfo viewInfo) {
        // Maps each temp index column to its attribute xpath through the view's column map,
        // skipping names that have no entry; null inputs give an empty list.
        List<String> xpathList = new ArrayList<String>();
        if (null == viewInfo) {
            return xpathList;
        }
        List<ColumnInfo> columnInfoList = viewInfo.getTempDBIndexList();
        Map<String, AttrInfo> columnNameAttrMap = viewInfo.getColumnNameAttrMap();
        if (null == columnNameAttrMap || null == columnInfoList || columnInfoList.isEmpty()) {
            return xpathList;
        }
        for (ColumnInfo columnInfo : columnInfoList) {
            AttrInfo attrInfo = columnNameAttrMap.get(columnInfo.getColumnName());
            if (null != attrInfo) {
                xpathList.add(attrInfo.getXpath());
            }
        }
        return xpathList;
    }

    @Override
    public boolean isNeedQueryData(TableId tableId) {
        DBTable table;
        try {
            table = getTableById(tableId);
            // Once batch insert SQL is set, the table is treated as already filled; a missing
            // table also yields false.
            if (null != table.getBatchInsertSQL()) {
                return false;
            }
            return true;
        } catch (QatOperException e) {
            logger.error("getTableById error.", e);
        }
        return false;
    }

    @Override
    public void setFiterNodes(TableId tableId, List<List<NodeContent>> fiterNodes, String isGUIFilter) {
        DBTable table;
        try {
            table = getTableById(tableId);
            // The filter nodes and GUI filter flag are stored on the table; a missing table is
            // only logged.
            table.setFiterNodes(fiterNodes);
            table.setIsGUIFilter(isGUIFilter);
            if (null != table.getBatchInsertSQL()) {
                return;
            }
        } catch (QatOperException e) {
            logger.error("getTableById error.", e);
        }
    }

    @Override
    public List<List<NodeContent>> getFiterNodes(TableId tableId) {
        DBTable table;
        try {
            table = getTableById(tableId);
            return table.getFiterNodes();
        } catch (QatOperException e) {
            logger.error("getTableById error.", e);
        }

        return null;
    }

    @Override
    public String isGUIFilter(TableId tableId) {
        DBTable table;
        try {
            table = getTableById(tableId);
            return table.getIsGUIFilter();
        } catch (QatOperException e) {
            logger.error("getTableById error.", e);
        }

        return null;
    }

    @Override
    public Map<String, Integer> getRecordPageNo(TableId tableId, String columnXpath, String columnValue, boolean isViewQuery)
            throws QatOperException {
        DBTable table = getTableById(tableId);
        // row is the record's 1-based position; 0 means not found, and null is returned then.
        Integer row = dao.getRecordPageNo(table, columnXpath, columnValue, isViewQuery);

        if (row == 0) {
            return null;
        }
        // Rounds up to a 1-based page: with page size 20, row 41 gives page 3, returned as 0-based
        // page 2 with rowNo 40.
        Integer pageNo = (row % table.getPageSize() == 0) ? (row / table.getPageSize()) : ((row / table.getPageSize()) + 1);
        Integer rowNo = row - 1;
        Map<String, Integer> map = new HashMap<String, Integer>();
        map.put("pageNo", pageNo - 1);
        map.put("rowNo", rowNo);
        map.put("totalPage", table.getPageCount());

        return map;
    }
    /**
     * update selected mo
     *
     * @param tableId TableId
     * @param moKey String id of this MO
     * @param mo LightMO
     * @param isQuerySelected boolean
     * @throws QatOperException
     */
    @Override
    public void updateRowSelected(TableId tableId, String moKey, LightMO mo, boolean isQuerySelected)
        throws QatOperException {
        long longMoKey = toLong(moKey);
        DBTable table = getTableById(tableId);
        dao.updateSelected(table, longMoKey, isQuerySelected);
        // For a filter table, the same selection is also written to the original table, found by
        // clearing the flag for the lookup and restoring it afterwards.
        if (!tableId.isFilterTempTable()) {
            return;
        }
        tableId.setFilterTempTable(false);
        DBTable originalTable = getTableById(tableId);
        // The original table's row is found by MO content, because filter and original tables key
        // their rows differently.
        long originalKey = dao.getIdByMo(originalTable.getTableName(), mo);
        dao.updateSelected(originalTable, originalKey, isQuerySelected);
        tableId.setFilterTempTable(true);
    }

    private String getClientId(String browserId) {
        return HttpReqUtil.getClientId(browserId);
    }

    /**
     * set dao.
     *
     * @param dao DaoSupport
     */
    public void setDao(DaoSupport dao) {
        this.dao = dao;
    }

    /**
     * 是否分页,当需要 SQL分页查询时，一个一个分页装载此参数应为 true, 而当需要一次性全部装载时，此参数应为 false.
     *
     * @param paged boolean
     */
    public void setPaged(boolean paged) {
        this.paged = paged;
    }

    /**
     * set dbQueryTableManager.
     *
     * @param dbQueryTableManager QueryTableManager
     */
    public void setDbQueryTableManager(QueryTableManager dbQueryTableManager) {
        this.dbQueryTableManager = dbQueryTableManager;
    }

    /**
     * set neQueryTableManager.
     *
     * @param neQueryTableManager QueryTableManager
     */
    public void setNeQueryTableManager(QueryTableManager neQueryTableManager) {
        this.neQueryTableManager = neQueryTableManager;
    }

    /**
     * setPageDataManager.
     *
     * @param pageDataManager PageDataManager
     */
    public void setPageDataManager(PageDataManager pageDataManager) {
        this.pageDataManager = pageDataManager;
    }

    /**
     * setPolicyQuery.
     *
     * @param policyQuery PolicyQuery
     */
    public void setPolicyQuery(PolicyQuery policyQuery) {
        this.policyQuery = policyQuery;
    }

    /**
     * setMoXMLBuilder
     *
     * @param moXMLBuilder MOXMLBuilder
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    public CustomViewInfoMgr getCustomViewInfoMgr() {
        return customViewInfoMgr;
    }

    public void setCustomViewInfoMgr(CustomViewInfoMgr customViewInfoMgr) {
        this.customViewInfoMgr = customViewInfoMgr;
    }
}
