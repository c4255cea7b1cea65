/*
 * Stores and reads managed-object data in a JDBC cache database. Each method builds its SQL
 * through SQLFactory, takes a connection from DBDataSource, binds parameters, runs the statement,
 * and passes result sets to DBDataProcessor to be parsed into MOData, MultiMOData or page-index
 * maps. Tables with a sort order keep a companion "_order" table of ids, which the insert, delete
 * and batch paths fill or clear alongside the main table. Multi-MO cache tables are created lazily
 * by the saveH2DB methods, which store the create SQL, insert SQL and column list on the DBTable
 * so that later calls can reuse them or copy them to a temporary table by replacing the table
 * name. The three collaborators must be injected through the setters before any call, and SQL
 * failures are logged and rethrown as QatOperException.
 */
package com.huawei.vmf.qat.service.cache.dao.impl;

import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.view.ColumnInfo;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.extendpoint.ifm.IInterfaceSortedExtPoint;
import com.huawei.vmf.qat.service.cache.dao.DBDataProcessor;
import com.huawei.vmf.qat.service.cache.dao.DBDataSource;
import com.huawei.vmf.qat.service.cache.dao.DBDataUtil;
import com.huawei.vmf.qat.service.cache.dao.DaoSupport;
import com.huawei.vmf.qat.service.cache.dao.DaoSupportExt;
import com.huawei.vmf.qat.service.cache.dao.SQLFactory;
import com.huawei.vmf.qat.service.cache.dao.SortInfo;
import com.huawei.vmf.qat.service.cache.impl.DBTable;
import com.huawei.vmf.qat.service.domain.ColFilterParam;
import com.huawei.vmf.qat.service.domain.PageQueryParam;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.modify.MultiDataTableModel;
import com.huawei.vmf.qat.service.externalservice.IVmtQueryDataProcessorExt;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 数据库访问服务实现类（HSQLDB）<br>
 * 
 */
public class DaoSupportHSQLImpl implements DaoSupport, DaoSupportExt {

    /**
     * Logged by forceClose(ResultSet) together with the SQLException message.
     */
    private static final String ERROR_CLOSE_CONNECTION = "Error when close the connection!";

    private static final String ERROR_CLOSE_RESULTSET = "Error when close the resultset!";

    /**
     * Has a {} placeholder, so forceClose(PreparedStatement) passes the exception message as its
     * argument.
     */
    private static final String ERROR_CLOSE_STATEMENT = "Error when close the statement!, {}";

    /**
     * Radix used by parseColData2DBValue to turn a hex filter value into the decimal text stored
     * in the table.
     */
    private static final int HEX = 16;

    /**
     * 临时表后缀信息
     */
    private static final String TABLE_NAME_SUFFIX = "_T";

    /**
     * Logger实例
     */
    private static final Logger logger = LoggerFactory
            .getLogger(DaoSupportHSQLImpl.class);

    /**
     * default init capacity in db cache
     */
    private static final int INITIAL_CAPACITY = 2;

    /**
     * 数据库数据处理器
     */
    private DBDataProcessor dataProcessor;

    /**
     * 数据库连接源
     */
    private DBDataSource dataSource;

    /**
     * sql处理器
     */
    private SQLFactory sqlFactory;

    /**
     * 批量插入数据，内部使用，不对外接口<br>
     * 
     * @param daTable DB表封装对象
     * @param moList mo列表
     * @param hasSorted 是否有排序
     * @throws QatOperException QAT异常
     */
    @Override
    public void batchInsert(DBTable daTable, List<LightMO> moList,
            boolean hasSorted) throws QatOperException {

        // A null or empty list returns before any SQL runs. Every later step relies on
        // moList.get(0): the column list and the insert SQL both come from the first MO, so every
        // MO in the list is bound against that MO's attribute types.
        if (CommonUtil.isEmpty(moList)) {
            return;
        }

        // The same attribute list is passed to genBatchInsertValues for every row and to
        // genBatchInsertSQL, so the values in each row line up with the columns in the statement.
        List<AttributeType> attrTypes = sqlFactory.getAllAttributeTypeList(moList
                .get(0).getMOType());

        // 获取需要新插入的数据
        List<List<Object>> contentObjs = new ArrayList<List<Object>>(
                moList.size());
        // Stays null unless hasSorted; it then collects one single-column row per MO for the order
        // table.
        List<List<Object>> sortedContentObjs = null;
        // Each MO takes its id from daTable.getNextSeqID() before any SQL runs, so the sequence
        // advances once per MO in list order.
        for (LightMO mo : moList) {

            // 获取自增长id
            long moId = daTable.getNextSeqID();
            List<String> values = sqlFactory.genBatchInsertValues(mo, attrTypes,
                    true);

            // Row layout is the id followed by the serialized values in the order
            // genBatchInsertValues returns them; for example, three values give the row [id, v1,
            // v2, v3] bound as parameters 1 to 4.
            List<Object> objs = new ArrayList<Object>(values.size());
            objs.add(moId);
            for (String value : values) {
                objs.add(value);
            }

            contentObjs.add(objs);

            if (hasSorted) {
                if (sortedContentObjs == null) {
                    sortedContentObjs = new ArrayList<List<Object>>();
                }

                // The order table row holds only the same id, so rows in the main table and the
                // order table match up by that id.
                List<Object> sortedObjs = new ArrayList<Object>();
                sortedObjs.add(moId);
                sortedContentObjs.add(sortedObjs);
            }
        }

        // 生成批量插入对应的sql语句
        String sql = sqlFactory.genBatchInsertSQL(daTable.getTableName(),
                moList.get(0), attrTypes);

        // Zero for iMaxCol means no null padding, so each row binds exactly the parameters it
        // holds.
        executeBatchSQL(sql, contentObjs, 0);

        // The order-table batch runs only after the main batch has committed; if the main batch
        // fails, executeBatchSQL throws and the order table is left untouched.
        if (hasSorted) {
            String sortedQql = sqlFactory.genBatchInsertSortedSQL(daTable
                    .getTableName());

            // 有排序时增加id到tableName_order表
            if (sortedContentObjs != null) {
                executeBatchSQL(sortedQql, sortedContentObjs, 0);
            }
        }
    }

    /**
     * 创建信息模型，内部使用，不对外接口<br>
     * 
     * @param tableName 表名称
     * @param moType 信息模型
     * @throws QatOperException QAT异常
     */
    @Override
    public void createTable(String tableName, MOType moType)
            throws QatOperException {
        // Runs the single statement from genCreateSQL on its own connection; creating the order
        // table, if any, is left to the SQL factory and other callers.
        executeSQL(sqlFactory.genCreateSQL(tableName, moType));

    }

    /**
     * 内部使用，不对外接口<br>
     * 
     * @param tableName 表名称
     * @throws QatOperException QAT异常
     */
    @Override
    public void delete(String tableName) throws QatOperException {

        // Runs the statement from genDeleteAllSQL against the named table only; a companion
        // "_order" table is not touched by this overload.
        executeSQL(sqlFactory.genDeleteAllSQL(tableName));
    }

    /**
     * 从指定表删除信息<br>
     * 
     * @param tableName 表名称
     * @param moId mo id
     * @param hasSorted 是否有排序
     * @throws QatOperException QAT异常
     */
    @Override
    public void delete(String tableName, long moId, boolean hasSorted)
            throws QatOperException {
        // The main row is deleted first. When hasSorted is set, the order-table row with the same
        // id is deleted in a second, separate statement, so a failure there leaves the main row
        // already gone.
        executeSQL(sqlFactory.genDeleteSQL(tableName, moId));

        if (hasSorted) {
            executeSQL(sqlFactory.genDeleteSortedSQL(tableName, moId));
        }
    }

    /**
     * 从指定表删除信息<br>
     * 
     * @param tableName 表名称
     * @param columnInfoList 索引列表
     * @param pageIndexList 索引值列表
     * @param hasSorted 是否有排序
     * @throws QatOperException QAT异常
     */
    @Override
    public void delete(String tableName, List<ColumnInfo> columnInfoList,
            List<?> pageIndexList, boolean hasSorted) throws QatOperException {
        // The same column list and index values are applied to the main table and then, when
        // sorted, to the order table, so both delete with the same WHERE clause built by
        // genDeleteSQL.
        executeDelSQL(tableName, columnInfoList, pageIndexList);

        if (hasSorted) {
        	// The order table name is the main name plus "_order", the same naming that
        	// getIndexById uses when SortInfo is present.
        	StringBuffer tableNameSorted = new StringBuffer(tableName);
        	tableNameSorted.append("_order");
            executeDelSQL(tableNameSorted.toString(),columnInfoList, pageIndexList);
        }
    }
    
    /**
     * Only the first entry of pageIndexList is bound. An Object[] or an ArrayList entry is spread
     * over consecutive parameters starting at 1; any other value becomes parameter 1. For example,
     * a first entry {"a", 5} binds parameter 1 to "a" and parameter 2 to 5.
     */
    private void executeDelSQL(String tableName,
            List<ColumnInfo> columnInfoList, List<?> pageIndexList)
            throws QatOperException {
        Connection conn = null;
        PreparedStatement pstate = null;
        String sql = null;

        try {
            sql = sqlFactory.genDeleteSQL(tableName, columnInfoList);
            conn = dataSource.getConnection();
            pstate = conn.prepareStatement(sql);
            int index = 1;

            // An empty list returns without executing anything. The return sits inside the try
            // block, so the finally block still releases the connection and statement opened
            // above.
            if(pageIndexList.size() == 0){
                return;
            }
            Object obj = pageIndexList.get(0);
            if (obj instanceof Object[]) {
                Object[] value = (Object[]) pageIndexList.get(0);
                for (int j = 0; j < value.length; j++) {
                    pstate.setObject(index++, value[j]);
                }
            } else if (obj instanceof ArrayList) {
                List<?> objList = (ArrayList<?>) pageIndexList.get(0);
                for (int m = 0; m < objList.size(); m++) {
                    pstate.setObject(index++, objList.get(m));
                }
            } else {
                pstate.setObject(index, obj);
            }
            pstate.execute();
        } catch (SQLException e) {
            // The new exception carries only a fixed message; the SQL text and the cause message
            // go to the log instead.
            QatOperException ex = new QatOperException("Execute SQL error");
            logger.error("Execute SQL error. sql={}, {}", sql, e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, pstate, null);
        }
    }

    /**
     * 删除指定表<br>
     * 
     * @param tableName 表名称
     * @throws QatOperException QAT异常
     */
    @Override
    public void dropTable(String tableName) throws QatOperException {

        executeSQL(sqlFactory.genDropSQL(tableName));
    }

    /**
     * 查询数据，对外接口<br>
     * 
     * @param tableName 表名称
     * @param moType 信息模型
     * @param start 起始位置
     * @param size 查询记录数
     * @param filters 查询过滤条件
     * @return 始终返回null
     */
    @Override
    public List<MOData> filterQuery(String tableName, MOType moType,
            long start, long size, Map<AttributeType, String> filters) {
        return null;
    }

    /**
     * 查询各列的可选过滤值<br>
     * 
     * @param tableName 表名称
     * @param xpath 信息模型xpath
     * @param columns 表格列
     * @param colParam 列过滤条件
     * @return 列与其取值列表的映射，columns为null时返回null
     * @throws QatOperException QAT异常
     */
    @Override
    public Map<DataTblColumn, List<String>> getColFilters(String tableName,
            String xpath, List<DataTblColumn> columns,
            List<ColFilterParam> colParam) throws QatOperException {
        // Null columns give null, while an empty column list gives an empty map without any SQL
        // running.
        if(null == columns){
            return null;
        }
        Map<DataTblColumn, List<String>> colDatasMap = new HashMap<DataTblColumn, List<String>>();
        ResultSet rset = null;
        Connection conn = null;
        PreparedStatement pstate = null;
        String sql = null;
        try {
            conn = dataSource.getConnection();
            List<String> customCols = new ArrayList<String>();
            // The extension is looked up by the interface's simple name joined to the model xpath,
            // so each model can register its own list of custom attribute xpaths.
            IVmtQueryDataProcessorExt vmtQueryDataCustom = 
                    (IVmtQueryDataProcessorExt) VmtExtendPointMgr
                            .getInstance().getMultiextendPoitService(
                                    IVmtQueryDataProcessorExt.class.getSimpleName() + xpath);
            // customCols stays an empty list when no extension is registered or when the extension
            // returns null.
            if(null != vmtQueryDataCustom && null !=
            vmtQueryDataCustom.obtainAttrXpath()){
                customCols = vmtQueryDataCustom.obtainAttrXpath();
            }
            for(DataTblColumn col : columns){
                // "_P0" is replaced with "_" to get the column key; for example, "port_P0name"
                // becomes "port_name".
                String colName = col.getColumnID().replace("_P0", "_");
                // columnName is taken before "_Display" is appended, because processPreparedStat
                // compares it with each filter's column to skip this column's own filter.
                String columnName = sqlFactory.getColNameByXpath(colName);
                // Columns that cannot be filtered on, or whose xpath the extension lists as
                // custom, are read from their "_Display" companion column, so the choices offered
                // are display texts.
                if(!col.isCanTableFilter() || (customCols != null && customCols.contains(col.getXpath()))){
                    colName = colName + "_Display" ;
                }
                sql = sqlFactory.genColValusSQL(tableName,
                        xpath,colName, colParam );
                pstate = conn.prepareStatement(sql);
                // Passing this column's name drops its own filter from the bindings, so the values
                // offered for a column are limited only by the filters on the other columns.
                processPreparedStat(pstate, null, colParam, columnName);

                rset = pstate.executeQuery();
     
                List<String> values = dataProcessor.parseSingleColDataToList(rset,col);
                colDatasMap.put(col, values);
                // The statement and result set are closed after each column, but the connection is
                // passed as null so it stays open for the next column; the finally block then
                // releases the connection.
                forceClose(null, pstate, rset);
            }
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Query mo error.");
            logger.error(
                    "Execute SQL error. sql={}, {}", sql, e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, pstate, rset);
        }
        return colDatasMap;
    }

    /**
     * 查询mo id, 内部使用，不对外接口<br>
     * 
     * @param tableName 表名称
     * @param mo mo对象
     * @return 返回mo id
     * @throws QatOperException QAT异常
     */
    @Override
    public long getIdByMo(String tableName, LightMO mo) throws QatOperException {

        // The connection is taken outside the try block, so a failure inside getConnection does
        // not reach the finally block.
        Connection conn = dataSource.getConnection();
        PreparedStatement pstate = null;
        ResultSet rset = null;
        String sql = null;

        try {
            sql = sqlFactory.genGetMOSQL(tableName, mo);
            pstate = conn.prepareStatement(sql);
            // Only the key attributes of the MO are bound, so the lookup matches rows by key and
            // ignores all other attribute values.
            setMOValues(mo, pstate);
            rset = pstate.executeQuery();

            // -1 marks "no matching row", because real ids come from the table's sequence.
            if (!rset.next()) {
                return -1;
            }

            Object value = rset.getObject("vid");

            // The vid column is read as Integer and widened to long.
            return ((Integer) value).longValue();
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Query mo error.");
            logger.error("Query mo error. sql={}, moTypeXpath={}, {}", sql,
                    mo.getMOType().getXPath(), e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, pstate, rset);
        }
    }

    /**
     * serializeToPreDBData returns a flat list that holds, for each attribute in order, its value
     * followed by one entry per property. valueNum walks that layout over every attribute, while
     * temp, the parameter index, moves on only when a non-null key value is bound.
     */
    private void setMOValues(LightMO mo, PreparedStatement pstate)
            throws SQLException {

        List<AttributeType> attrTypes = sqlFactory.getAllAttributeTypeList(mo
                .getMOType());
        List<String> values = dataProcessor
                .serializeToPreDBData(mo, attrTypes, false);

        int temp = 1;
        int valueNum = 0;
        int n = attrTypes.size();
        // Example: A(key, one property), B(not a key), C(key) with values [a, pa, b, c] binds a as
        // parameter 1 and c as parameter 2, skipping pa and b. The number of parameters bound
        // equals the number of non-null key values, so it has to match the placeholders in
        // genGetMOSQL's SQL.
        for (int i = 0; i < n; i++) {
        	//只绑定非空的主键属性值，其余属性及其属性值跳过
            if(!attrTypes.get(i).isKey()){
                valueNum++;
                List<PropertyType> propertyList = attrTypes.get(i).getPropTypeList();
                valueNum+=propertyList.size();
            }else if(values.get(valueNum) != null){
                pstate.setObject(temp, values.get(valueNum));
                temp++;
                valueNum++;
                List<PropertyType> propertyList = attrTypes.get(i).getPropTypeList();
                valueNum+=propertyList.size();
            }else{
                valueNum++;
                List<PropertyType> propertyList = attrTypes.get(i).getPropTypeList();
                valueNum+=propertyList.size();
            }
        }
    }

    /**
     * 查询mo, 内部使用，不对外接口<br>
     * 
     * @param tableName 表名称
     * @param moType 信息模型
     * @param moId mo id
     * @return mo对象
     * @throws QatOperException QAT异常
     */
    @Override
    public LightMO getMoById(String tableName, MOType moType, long moId)
            throws QatOperException {

        // The id is built into the SQL by genGetMOSQL, so no parameters are bound here.
        Connection conn = dataSource.getConnection();
        PreparedStatement pstate = null;
        ResultSet rset = null;
        String sql = null;

        try {
            sql = sqlFactory.genGetMOSQL(tableName, moId);
            pstate = conn.prepareStatement(sql);
            rset = pstate.executeQuery();
            List<MOData> moList = dataProcessor.parseDBData(rset, moType,
                    sqlFactory.getAllAttributeTypeList(moType));

            // An empty result gives null; otherwise the MO of the first parsed row is returned,
            // even if several rows match.
            if (moList.size() <= 0) {
                return null;
            }

            return moList.get(0).getMO();
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Query mo error.");
            logger.error("Query mo error. sql={}, moTypeXpath={}, {}", sql,
                    moType.getXPath(), e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, pstate, rset);
        }
    }

    /**
     * 按id查询多mo表中指定信息模型的mo<br>
     * 
     * @param tableId 表标识
     * @param table 表
     * @param moId mo id
     * @return mo对象，未查到时返回null
     * @throws QatOperException QAT异常
     */
    @Override
    public LightMO getMoById(TableId tableId,DBTable table, long moId)
            throws QatOperException {

        Connection conn = dataSource.getConnection();
        PreparedStatement pstate = null;
        ResultSet rset = null;
        String sql = null;

        // parseDBData fills this list in place rather than returning it, one MultiMOData per row.
        List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>();
        
        try {
            sql = sqlFactory.genGetMOSQL(table.getTableName(), moId);
            pstate = conn.prepareStatement(sql);
            rset = pstate.executeQuery();
            dataProcessor.parseDBData(rset,
                      table.getLstAllAttr(), multiMODatas);

            if (multiMODatas.size() <= 0) {
                return null;
            }
     
            // Each row maps model xpaths to MOs; the MO stored under this tableId's xpath is
            // returned, and the result is null if the row has no MO for that xpath.
            return multiMODatas.get(0).getMoInfos().get(tableId.getXpath());
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Query mo error.");
            logger.error("Query mo error. sql= {}, moTypeXpath={}, {}", sql,
                    tableId.getFeatureName(), e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, pstate, rset);
        }
    }
    
    /**
     * 按id查询索引信息，有排序时查询tableName_order表<br>
     * 
     * @param tableId 表标识
     * @param table 表
     * @param moId mo id
     * @param viewInfo 视图信息
     * @return 索引信息
     * @throws QatOperException QAT异常
     */
    @Override
    public Map<String,List<?>> getIndexById(TableId tableId,DBTable table, long moId,ViewInfo viewInfo)
            throws QatOperException {

        Connection conn = dataSource.getConnection();
        PreparedStatement pstate = null;
        ResultSet rset = null;
        String sql = null;

        StringBuffer tableName = new StringBuffer(table.getTableName());
        try {
            // With a SortInfo the lookup goes through the order table, and the name handed to
            // getPageIndex also carries the "_order" suffix, so the processor reads the index
            // columns of the table that was actually queried.
            if(null != table.getSortInfo()){
                sql = sqlFactory.genGetMOSortedSQL(table.getTableName(), moId);
                tableName.append("_order");
            }else{
                sql = sqlFactory.genGetMOSQL(table.getTableName(), moId);
            }
            pstate = conn.prepareStatement(sql);
            rset = pstate.executeQuery();

            return  dataProcessor.
                    getPageIndex(rset, viewInfo,
                            tableName.toString());
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Query mo error.");
            logger.error("Query mo error. sql={}, moTypeXpath={}, {}", sql,
                    tableId.getFeatureName(), e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, pstate, rset);
        }
    }
    
    /**
     * 查询数据的后一条数据，内部使用，不对外接口<br>
     * 
     * @param tableName 表名称
     * @param moId mo id
     * @param hasSorted 是否有排序
     * @return 获取mo id
     * @throws QatOperException QAT异常
     */
    @Override
    public String getNextIndex(String tableName, long moId, boolean hasSorted)
            throws QatOperException {

        // Returns the neighbouring id as text: the row after moId if there is one, otherwise the
        // row before it, otherwise null.
        Connection conn = dataSource.getConnection();
        PreparedStatement pstate1 = null;
        ResultSet rset1 = null;
        String sql1 = null;
        String nextIndex = null;

        long realMoId = moId;
        try {
            // 有排序请求，需要先查询实际的id
            if (hasSorted) {
                sql1 = sqlFactory.genGetMOSortedSQL(tableName, moId);
                pstate1 = conn.prepareStatement(sql1);
                rset1 = pstate1.executeQuery();
                rset1.next();
                realMoId = (Long) rset1.getObject(1);
            }

            // pstate1 is handed to the helper, which closes it; the finally block here closes it
            // again and releases this method's connection.
            nextIndex = getNextIndex(pstate1, tableName, realMoId, hasSorted);
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Query mo error.");
            logger.error(
                    "Query mo error. sql={}, {}", sql1, e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, pstate1, rset1);
        }

        return nextIndex;
    }

    /**
     * 插入信息，对外接口<br>
     * 
     * @param tableName 表名称
     * @param mo mo对象
     * @param moId mo id
     * @param hasSorted 是否有排序
     * @throws QatOperException QAT异常
     */
    @Override
    public void insert(String tableName, long moId, LightMO mo,
            boolean hasSorted) throws QatOperException {
        Connection conn = null;
        PreparedStatement pstate = null;

        // The SQL is generated before any connection is taken, so an error in genInsertSQL occurs
        // with no resource open.
        String sql = sqlFactory.genInsertSQL(tableName, moId, mo);

        try {
            conn = dataSource.getConnection();
            pstate = conn.prepareStatement(sql);
            List<AttributeType> attrTypes = sqlFactory.getAllAttributeTypeList(mo
                    .getMOType());
            List<String> values = dataProcessor.serializeToPreDBData( mo, attrTypes, false);
            // Parameter 1 is always moId; the serialized values follow from parameter 2 on, in the
            // flat order of attribute values and their properties.
            int i = 1;
            pstate.setObject(i, moId);
            i++;
            for(String value : values){
                // Empty strings are bound as SQL NULL, so an empty value and a missing value are
                // stored the same way.
                if(null == value || 0 == value.toCharArray().length){
                    pstate.setObject(i, null);
                }else {
                    pstate.setObject(i, value);
                }
                i++;
            }
            pstate.execute();
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Execute SQL error");
            logger.error("Execute SQL error. sql={}, {}", sql, e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, pstate, null);
        }

        // The order-table row is inserted only after the main insert has succeeded and its
        // connection has been released, using a separate statement.
        if (hasSorted) {
            executeSQL(sqlFactory.genInsertSortedSQL(tableName, moId));
        }
    }

    /**
     * 准备排序查询所需的临时表，对外接口<br>
     * 
     * @param tableName 表名称
     * @param moType 信息模型
     * @param sortInfo 排序信息
     * @throws QatOperException QAT异常
     */
    @Override
    public void prepareSortedQuery(String tableName, MOType moType,
            SortInfo sortInfo) throws QatOperException {
        // Both statements run on the same connection, in order: first the statement from
        // genCreateTempSQL for the table name, then the one from genSortedQueryTempSQL, which
        // takes the sort information.
        Connection conn = dataSource.getConnection();
        PreparedStatement pstate = null;
        PreparedStatement temppstate = null;

        String createSQL = null;
        String createTempSQL = null;

        try {
            createSQL = sqlFactory.genCreateTempSQL(tableName);
            pstate = conn.prepareStatement(createSQL);
            pstate.execute();

            createTempSQL = sqlFactory.genSortedQueryTempSQL(tableName,
                    sortInfo);
            temppstate = conn.prepareStatement(createTempSQL);
            temppstate.execute();
        } catch (SQLException e) {
            QatOperException ex = new QatOperException(
                    "Prepare sort query error.");
            logger.error("Prepare sort query error. "
                    + "createSQL={}, createTempSQL={}, moTypeXpath={}, {}",
                    createSQL, createTempSQL, moType.getXPath(), e.getMessage());
            throw ex;
        } finally {
            // The three-argument forceClose closes only one statement, so the second statement is
            // closed separately.
            forceClose(conn, pstate, null);
            forceClose(temppstate);
        }
    }

    /**
     * 查询数据  <br>
     * 
     * @param tableName 表名称
     * @param moType 信息模型
     * @param start 查询位置
     * @param size 查询数量
     * @return mo列表
     * @throws QatOperException QAT异常
     */
    @Override
    public List<MOData> query(String tableName, MOType moType, long start,
            long size) throws QatOperException {

        // The PerfLogger markers separate connection, query and parsing time in the debug output.
        Connection conn = dataSource.getConnection();
        PerfLogger.debug("end getConnection.");
        PreparedStatement pstate = null;
        ResultSet rset = null;
        String sql = null;

        try {
            // start and size go to genQuerySQL unchanged; only the multi-MO overload clamps a
            // negative start.
            sql = sqlFactory.genQuerySQL(tableName, start, size);
            pstate = conn.prepareStatement(sql);
            rset = pstate.executeQuery();
            PerfLogger.debug("end query db.");
            List<MOData> mos = dataProcessor.parseDBData(rset, moType,
                    sqlFactory.getAllAttributeTypeList(moType));
            PerfLogger.debug("end dataProcessor.parseDBData.");
            return mos;
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Query error.");
            logger.error("Query error. sql={}, moTypeXpath={}, {}", sql,
                    moType.getXPath(), e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, pstate, rset);
        }
    }

    /**
     * 查询数据，并交由定制扩展点处理结果  <br>
     * 
     * @param tableId 表标识
     * @param tableName 表名称
     * @param moType 信息模型
     * @param start 查询位置
     * @param size 查询数量
     * @return mo列表
     * @throws QatOperException QAT异常
     */
    @Override
    public List<MOData> query(TableId tableId, String tableName, MOType moType,
            long start, long size) throws QatOperException {

        Connection conn = dataSource.getConnection();
        PerfLogger.debug("end getConnection.");
        PreparedStatement pstate = null;
        ResultSet rset = null;
        String sql = null;

        try {
            sql = sqlFactory.genQuerySQL(tableName, start, size);
            pstate = conn.prepareStatement(sql);
            rset = pstate.executeQuery();
            PerfLogger.debug("end query db.");
            List<MOData> mos = dataProcessor.parseDBData(rset, moType,
                    sqlFactory.getAllAttributeTypeList(moType));
            PerfLogger.debug("end dataProcessor.parseDBData.");
            // The version id is parsed only when it is non-empty and all digits; for example, "12"
            // gives 12, while "" or "a1" gives 0. The device id is passed through as it is.
            customDatas(mos, tableId.getDevId(),
                    (!StringUtils.isEmpty(tableId.getVrId()) && StringUtils.isNumeric(tableId.getVrId()))
                            ? Integer.parseInt(tableId.getVrId()) : 0);
            return mos;
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Query error.");
            // The log line separates a null moType, so the error path does not itself fail on
            // moType.getXPath().
            if (moType == null) {
                logger.error("Query error. sql={}, moType=null, {}", sql,
                        e.getMessage());
            } else {
                logger.error("Query error. sql={}, moTypeXpath={}, {}", sql,
                        moType.getXPath(), e.getMessage());
            }
            throw ex;
        } finally {
            forceClose(conn, pstate, rset);
        }
    }

    /**
     * 查询数据  <br>
     * 
     * @param tableId 表标识
     * @param tableName 表名称
     * @param moType 信息模型
     * @param startInit 查询位置，小于0时按0处理
     * @param size 查询数量
     * @param lstAllAttr 信息模型属性列表
     * @param multiMODatas 多mo查询结果数据
     * @throws QatOperException QAT异常
     */
    @Override
    public void query(TableId tableId,String tableName,MOType moType, long startInit,
            long size,List<AttributeType> lstAllAttr,List<MultiMOData> multiMODatas)
            throws QatOperException {

        Connection conn = dataSource.getConnection();
        PerfLogger.debug("end getConnection.");
        PreparedStatement pstate = null;
        ResultSet rset = null;
        String sql = null;
        long start = startInit;

        try {
            // A negative start is clamped to 0; for example, -5 becomes 0 before genQuerySQL sees
            // it.
            start = start < 0 ? 0 : start;
            sql = sqlFactory.genQuerySQL(tableName, start, size);
            pstate = conn.prepareStatement(sql);
            rset = pstate.executeQuery();
            // Rows are added to the caller's multiMODatas list; nothing is returned.
            dataProcessor.parseDBData(rset, lstAllAttr, multiMODatas);
        
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Query error.");
            logger.error("Query error. sql= {}, {}", sql, e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, pstate, rset);
        }
    }
    
    /**
     * 分页查询索引信息<br>
     * 
     * @param tableName 表名称
     * @param moType 信息模型
     * @param start 查询位置
     * @param size 查询数量
     * @param viewInfo 视图信息
     * @return 索引信息
     * @throws QatOperException QAT异常
     */
    @Override
    public Map<String, List<?>> getPageIndex(String tableName,
            MOType moType, long start, long size,ViewInfo viewInfo) throws QatOperException {

        Connection conn = dataSource.getConnection();
        PerfLogger.debug("end getConnection.");
        PreparedStatement pstate = null;
        ResultSet rset = null;
        String sql = null;

        try {
            sql = sqlFactory.genQuerySQL(tableName, start, size);
            pstate = conn.prepareStatement(sql);
            rset = pstate.executeQuery();
            // tableName is passed along so the processor can label or look up the index columns
            // for the table that was queried.
            return dataProcessor.
                    getPageIndex(rset, viewInfo, tableName);         
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Query error.");
            logger.error("Query error. sql={}", sql, e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, pstate, rset);
        }
    }

    /**
     * Does nothing when no extension is registered or when the list is empty. Otherwise the
     * extension may change the MOs in place, one attribute xpath at a time.
     */
    private void customDatas(List<MOData> moDatas,int devID,int vrID) {
        IVmtQueryDataProcessorExt vmtQueryDataProcessorExt = (IVmtQueryDataProcessorExt) VmtExtendPointMgr
                .getInstance()
                .getExtendPoitService(IVmtQueryDataProcessorExt.class);
        if (vmtQueryDataProcessorExt != null && !CollectionUtils.isEmpty(moDatas)) {
            // Collects the union of attribute xpaths over all MOs; the set removes duplicates so
            // each xpath is handled once per type name.
            Set<String> attrXpaths = new HashSet<String>();
            List<LightMO> moList = new ArrayList<LightMO>(moDatas.size());
            for (MOData moData : moDatas) {
                attrXpaths.addAll(moData.getMO().getAttributes().keySet());
                moList.add(moData.getMO());
            }
            for (String attrXpath : attrXpaths) {
                // Every attribute type is resolved from the first MO's type, so all MOs in the
                // list are treated as sharing that type.
                AttributeType attrType = moList.iterator().next().getMOType()
                        .getAttrType(attrXpath);
                List<String> typeNames = attrType.getBaseTypeNames();
                for (String typeName : typeNames) {
                    // Blank or null type names are skipped. postProcessDataAdv is called once for
                    // each base type name the extension accepts, so an attribute with two accepted
                    // type names is processed twice.
                    if (null != typeName && !"".equals(typeName.trim())) {
                        // 判断类型名称是否可以使用定制接口处理
                        if (vmtQueryDataProcessorExt.checkCustom(typeName)) {
                            vmtQueryDataProcessorExt.postProcessDataAdv(attrXpath,
                                    moList,devID,vrID);
                        }
                    }
                }
            }
        }
    }

    /**
     * 按列过滤条件查询数据<br>
     * 
     * @param tableName 表名称
     * @param xpath 信息模型xpath
     * @param moType 信息模型
     * @param start 查询位置
     * @param size 查询数量
     * @param colParam 列过滤条件
     * @return mo列表
     * @throws QatOperException QAT异常
     */
    @Override
    public List<MOData> queryByColFilter(String tableName, String xpath,
            MOType moType, int start, int size, List<ColFilterParam> colParam)
            throws QatOperException {
        Connection conn = dataSource.getConnection();
        PreparedStatement preparedStat = null;
        ResultSet rset = null;
        String sql = null;
        try {
            // A null PageQueryParam is passed here; the multi-MO overload passes the caller's.
            sql = sqlFactory.genQueryByColFilterSQL(tableName,
                    xpath, start, size, moType, colParam, null);
            preparedStat = conn.prepareStatement(sql);
            
            List<AttributeType> allAttributeType = sqlFactory.getAllAttributeTypeList(moType);
            // processPreparedStat binds the filters in colParam list order, so that order must
            // match the order in which genQueryByColFilterSQL placed the placeholders.
            processPreparedStat(preparedStat, allAttributeType,
                    colParam, null);
            rset = preparedStat.executeQuery();
            return dataProcessor.parseDBData(rset, moType,
                    sqlFactory.getAllAttributeTypeList(moType));
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Sorted query error.");
            logger.error("Sorted query error. sql={}, moTypeXpath={}, {}", sql,
                    moType.getXPath(), e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, preparedStat, rset);
        }
    }

    /**
     * Binds one or more parameters per filter, in list order, starting at index 1. A null colParam
     * binds nothing. When currentQueryColName is given, the filter on that column is skipped
     * entirely and uses no index.
     */
    private void processPreparedStat(PreparedStatement preparedStat,
            List<AttributeType> lstAllAttr,List<ColFilterParam> colParam, String currentQueryColName)
            throws SQLException {
        if(null == colParam){
            return;
        }
        int i = 1;
        for(ColFilterParam param : colParam){
            if(null != currentQueryColName){
                String colFilterXpath = sqlFactory.getColNameByXpath(param
                        .getXpath());
                if(currentQueryColName.equals(colFilterXpath)){
                    continue;
                }
            }
            // The type_all, type_null and type_notnull filters bind nothing and do not advance the
            // index.
            if("type_all".equals(param.getType()) 
                    || "type_null".equals(param.getType())
                    || "type_notnull".equals(param.getType())){
                continue;
            }else if(param.isChoice() && ("type_equals".equals(param.getType())
                    || "type_notequals".equals(param.getType()))){
                // A choice filter holds several values joined by the marker string, and each part
                // becomes its own parameter; for example, "a@xp_la@b" binds two parameters, "a"
                // and "b".
                String[] values = param.getValue().split("@xp_la@");
                for(int j = 0; j < values.length; j++){
                    preparedStat.setObject(i,
                            parseColData2DBValue(lstAllAttr, param, values[j]));
                    i++;
                }
            }else if("type_contains".equals(param.getType()) 
                    || "type_notcontains".equals(param.getType())
                    || "type_customfiltervalue".equals(param.getType())){
                // Backslash, underscore and percent are escaped with a backslash so they match
                // literally in LIKE. The backslash is escaped first so that the escapes added for
                // _ and % are not doubled. For example, "a_b" becomes "%a\_b%".
                String condition = parseColData2DBValue(lstAllAttr,
                        param, param.getValue());
                preparedStat.setObject(i, "%" +
                        condition.replaceAll("\\\\", "\\\\\\\\").
                        replaceAll("_", "\\\\_").replaceAll("%", "\\\\%") + "%");
                i++;
            }else if("type_startsWith".equals(param.getType())){
                String condition = parseColData2DBValue(lstAllAttr,
                        param, param.getValue());
                preparedStat.setObject(i,condition.replaceAll("\\\\", "\\\\\\\\").
                        replaceAll("_", "\\\\_").replaceAll("%", "\\\\%") + "%");
                i++;
            }else if("type_endsWith".equals(param.getType())){
                // Only a leading % is added, so "ab" becomes "%ab".
                String condition = parseColData2DBValue(lstAllAttr,
                        param, param.getValue());
                preparedStat.setObject(i,"%" + 
                condition.replaceAll("\\\\", "\\\\\\\\").replaceAll("_", "\\\\_").
                replaceAll("%", "\\\\%"));
                i++;
            }else if("type_between".equals(param.getType())){
                preparedStat.setObject(i, parseColData2DBValue(lstAllAttr,
                        param, param.getValue()));
                i++;
                preparedStat.setObject(i, parseColData2DBValue(lstAllAttr,
                        param, param.getValue2()));
                i++;
            }else{
                preparedStat.setObject(i,
                        parseColData2DBValue(lstAllAttr, param, param.getValue()));
                i++;
            }
        }
    }

    /**
     * 按列过滤条件查询多mo数据<br>
     * 
     * @param tableName 表名称
     * @param xpath 信息模型xpath
     * @param moType 信息模型
     * @param start 查询位置
     * @param size 查询数量
     * @param colParam 列过滤条件
     * @param lstAllAttr 信息模型属性列表
     * @param pageQueryParam 分页查询参数
     * @param multiMODatas 多mo查询结果数据
     * @throws QatOperException QAT异常
     */
    @Override
    public void queryByColFilter(String tableName,String xpath, MOType moType,
            int start, int size, List<ColFilterParam> colParam,
            List<AttributeType> lstAllAttr,PageQueryParam pageQueryParam,List<MultiMOData> multiMODatas)
            throws QatOperException {
        Connection conn = dataSource.getConnection();
        PreparedStatement preparedStat = null;
        ResultSet rset = null;
        String sql = null;

        try {
            // Same flow as the single-model overload, but with pageQueryParam and the caller's
            // attribute list; the rows go into multiMODatas.
            sql = sqlFactory.genQueryByColFilterSQL(tableName,
                    xpath, start, size, moType, colParam, pageQueryParam);
            preparedStat = conn.prepareStatement(sql);
            
            // The attribute list is passed on so parseColData2DBValue can find the basic type of
            // each filter column.
            processPreparedStat(preparedStat, lstAllAttr,
                    colParam, null);
            rset = preparedStat.executeQuery();
            dataProcessor.parseDBData(rset, lstAllAttr, multiMODatas);
      
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Sorted query error.");
            logger.error("Sorted query error. sql={}, moTypeXpath={}, {}", sql,
                    moType.getXPath(), e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, preparedStat, rset);
        }
    }
    
    /**
     * 查询信息，并排序输出 <br>
     * 
     * @param tableName 表名称
     * @param moType 信息模型
     * @param start 查询位置
     * @param size 查询数量
     * @param sortInfo 排序信息对象
     * @return mo列表
     * @throws QatOperException QAT异常
     */
    @Override
    public List<MOData> sortedQuery(String tableName, MOType moType,
            long start, long size, SortInfo sortInfo) throws QatOperException {
        Connection conn = dataSource.getConnection();
        PreparedStatement pstate = null;
        ResultSet rset = null;
        String sql = null;

        try {
            // The row window comes from genSortedQuerySQL for tableName, start and size; this
            // method only executes that SQL and parses the rows with moType.
            sql = sqlFactory.genSortedQuerySQL(tableName, start, size);
            pstate = conn.prepareStatement(sql);
            rset = pstate.executeQuery();
            return dataProcessor.parseDBData(rset, moType,
                    sqlFactory.getAllAttributeTypeList(moType));
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Sorted query error.");
            logger.error("Sorted query error. sql={}, moTypeXpath={}, {}", sql,
                    moType.getXPath(), e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, pstate, rset);
        }
    }

    /**
     * 查询信息，并排序输出 <br>
     * 
     * @param tableName 表名称
     * @param start 查询位置
     * @param size 查询数量
     * @param sortInfo 排序信息对象
     * @param lstAllAttr 信息模型属性列表
     * @param multiMODatas 多mo查询结果数据
     * @throws QatOperException QAT异常
     */
    @Override
    public void sortedQuery(String tableName, long start, long size,
            SortInfo sortInfo, List<AttributeType> lstAllAttr,List<MultiMOData> multiMODatas)
            throws QatOperException {
        Connection conn = dataSource.getConnection();
        PreparedStatement pstate = null;
        ResultSet rset = null;
        String sql = null;

        try {
            // Parses with the caller's attribute list and appends to multiMODatas in place.
            sql = sqlFactory.genSortedQuerySQL(tableName, start, size);
            pstate = conn.prepareStatement(sql);
            rset = pstate.executeQuery();
            dataProcessor.parseDBData(rset, lstAllAttr,multiMODatas);
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Sorted query error.");
            logger.error("Sorted query error. sql={}, {}", sql,
                    e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, pstate, rset);
        }
    }
    
    /**
     * 查询信息，并排序输出 <br>
     * 
     * @param tableName 表名称
     * @param start 查询位置
     * @param size 查询数量
     * @param sortInfo 排序信息对象
     * @param lstAllAttr 信息模型属性列表
     * @param multiMODatas 多mo查询结果数据
     * @param viewInfo 视图信息
     * @throws QatOperException QAT异常
     */
    @Override
    public void sortedQuery(String tableName, long start, long size,
            SortInfo sortInfo, List<AttributeType> lstAllAttr,List<MultiMOData> multiMODatas,ViewInfo viewInfo)
            throws QatOperException {
        Connection conn = dataSource.getConnection();
        PreparedStatement pstate = null;
        ResultSet rset = null;
        String sql = null;

        try {
            // Same path as the overload above; the rows are appended to multiMODatas.
            sql = sqlFactory.genSortedQuerySQL(tableName, start, size);
            pstate = conn.prepareStatement(sql);
            rset = pstate.executeQuery();
            dataProcessor.parseDBData(rset, lstAllAttr,multiMODatas);
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Sorted query error.");
            logger.error("Sorted query error. sql={}, {}", sql,
                    e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, pstate, rset);
        }
    }

    /**
     * unset data processor<br>
     */
    public void unsetDataProcessor(DBDataProcessor dataProcessor) {
        // The field is cleared only when the same instance is passed (reference comparison), so
        // unbinding an old instance after a replacement has been set leaves the new one in place.
        if (this.dataProcessor == dataProcessor) {
            this.dataProcessor = null;
        }
    }

    /**
     * unset data source<br>
     */
    public void unsetDataSource(DBDataSource dataSource) {
        if (this.dataSource == dataSource) {
            this.dataSource = null;
        }
    }

    /**
     * unset sql factory <br>
     */
    public void unsetSqlFactory(SQLFactory sqlFactory) {
        if (this.sqlFactory == sqlFactory) {
            this.sqlFactory = null;
        }
    }

    /**
     * 更新数据 <br>
     * 
     * @param tableName 表名称
     * @param mo mo对象
     * @param moId mo id
     * @throws QatOperException QAT异常
     */
    @Override
    public void update(String tableName, long moId, LightMO mo)
            throws QatOperException {
        Connection conn = null;
        PreparedStatement pstate = null;

        // The id is built into the SQL by genUpdateSQL; the parameters carry only the attribute
        // and property values.
        String sql = sqlFactory.genUpdateSQL(tableName, moId, mo);

        try {
            conn = dataSource.getConnection();
            pstate = conn.prepareStatement(sql);
            // Binds every value and property, unlike setMOValues, which binds only key values.
            genUpdateValues(mo, pstate);
            pstate.execute();
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Execute SQL error");
            logger.error("Execute SQL error. sql={}, {}", sql, e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, pstate, null);
        }
    }

    /**
     * 更新数据 <br>
     * 
     * @param tableId 表标识
     * @param table 表
     * @param index mo id
     * @param mo mo对象
     * @throws QatOperException QAT异常
     */
    @Override
    public void update(TableId tableId, DBTable table, long index,
            LightMO mo) throws QatOperException {
        Connection conn = null;
        PreparedStatement pstate = null;

        // The overload taking a DBTable uses the table's stored column list, so the bound values
        // follow that column order rather than the MO type.
        String sql = sqlFactory.genUpdateSQL(table, index, mo);

        try {
            conn = dataSource.getConnection();
            pstate = conn.prepareStatement(sql);
            genUpdateValues(table, mo, pstate);
            pstate.execute();
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Execute SQL error");
            logger.error("Execute SQL error. sql={}, {}", sql, e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, pstate, null);
        }
    }

    /**
     * 更新数据  <br>
     * 
     * @param tableName 表名称
     * @param mos mo列表
     * @throws QatOperException QAT异常
     */
    @Override
    public void batchUpdate(String tableName, List<LightMO> mos)
            throws QatOperException {
        // For each MO, the row id is found by matching its key values, and the row is then updated
        // by that id, using two statements per MO.
        Connection conn = dataSource.getConnection(); // 获取一个连接
        PreparedStatement pstate1 = null;
        PreparedStatement pstate2 = null;
        ResultSet rset1 = null;
        String sql = null;
        long moId = 0;

        for (LightMO mo : mos) {
            try {
                sql = sqlFactory.genGetMOSQL(tableName, mo);
                pstate1 = conn.prepareStatement(sql);
                setMOValues(mo, pstate1);
                rset1 = pstate1.executeQuery();

                rset1.next(); // 新实例化的ResultSet指针指向第一条记录之前

                Object value = rset1.getObject("vid");
                // vid is read as Integer and widened to long before genUpdateSQL is built.
                moId = ((Integer) value).longValue();

                // 更新数据
                sql = sqlFactory.genUpdateSQL(tableName, moId, mo);
                pstate2 = conn.prepareStatement(sql);
                genUpdateValues(mo, pstate2);
                pstate2.execute();
            } catch (SQLException e) {
                QatOperException ex = new QatOperException("SQL error.");
                logger.error(
                        "SQL error. sql={}, moTypeXpath={}, {}",
                        sql.replaceFirst("[?]", tableName), mo.getMOType()
                                .getXPath(), e.getMessage());
                throw ex;
            } finally {
                forceClose(conn, pstate1, rset1);
                forceClose(null, pstate2, null);
            }
        }
    }

    /**
     * Binds the flat value list in full: for each attribute, its value and then one value per
     * property. For example, A with two properties and B with none binds parameters 1 to 4 as [A,
     * A.p1, A.p2, B].
     */
    private void genUpdateValues(LightMO mo, PreparedStatement pstate)
            throws SQLException {

        List<AttributeType> attrTypes = sqlFactory.getAllAttributeTypeList(mo
                .getMOType());

        List<String> values = dataProcessor.serializeToPreDBData(mo, attrTypes,
                false);

        int temp = 1;
        int valueNum = 0;
        int n = attrTypes.size();
        for (int i = 0; i < n; i++) {
            pstate.setObject(temp, values.get(valueNum));
            temp++;
            valueNum++;
            List<PropertyType> propertyList = attrTypes.get(i).getPropTypeList();
            for(int j = 0;j<propertyList.size();j++){
                pstate.setObject(temp, values.get(valueNum));
                temp++;
                valueNum++;
            }
        }
    }

    /**
     * serializeNewToPreDBData already returns the values in table-column order, so they are bound
     * one by one from parameter 1.
     */
    private void genUpdateValues(DBTable table, LightMO mo,
            PreparedStatement pstate) throws SQLException {

        List<String> values = dataProcessor.serializeNewToPreDBData(mo,
                table.getLstAllAttr(), false);
        int temp = 1;
        for (String value : values) {
            pstate.setObject(temp, value);
            temp++;
        }
    }

    /**
     * 更新NE数据对象<br>
     * 
     * @param tableName 表名称
     * @param mo mo对象
     * @param moId mo id
     * @throws QatOperException QAT异常
     */
    @Override
    public void updateNEData(String tableName, long moId, LightMO mo)
            throws QatOperException {
        Connection conn = null;
        PreparedStatement pstate = null;

        String sql = sqlFactory.genUpdateNESQL(tableName, moId, mo);

        try {
            conn = dataSource.getConnection();
            pstate = conn.prepareStatement(sql);
            // Only the attribute subset chosen by getSpecifyAttributeTypeList is serialized, so
            // the SQL from genUpdateNESQL must cover the same attributes in the same order.
            List<AttributeType> attrTypes = sqlFactory.getSpecifyAttributeTypeList(mo
                    );

            List<String> values = dataProcessor.serializeToPreDBData(mo, attrTypes,
                    false);

            int temp = 1;
            int valueNum = 0;
            int n = attrTypes.size();
            // Uses the same flat layout and binding as genUpdateValues: each attribute value
            // followed by its property values.
            for (int i = 0; i < n; i++) {
                pstate.setObject(temp, values.get(valueNum));
                temp++;
                valueNum++;
                List<PropertyType> propertyList = attrTypes.get(i).getPropTypeList();
                for(int j = 0;j<propertyList.size();j++){
                    pstate.setObject(temp, values.get(valueNum));
                    temp++;
                    valueNum++;
                }
            }
            pstate.execute();
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Execute SQL error");
            logger.error("Execute SQL error. sql={}, {}", sql, e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, pstate, null);
        }
    }

    /**
     * Runs one prepared statement over every row as a single batch. iMaxCol lets rows shorter than
     * the statement's parameter count be padded with NULL.
     */
    private void executeBatchSQL(String sql, List<List<Object>> contentObjs,
            int iMaxCol) throws QatOperException {
        Connection conn = dataSource.getConnection();
        PreparedStatement pst = null;
        boolean autoCommit = true;

        try {
            // Auto-commit is turned off so the whole batch is committed once after executeBatch.
            // The previous flag is restored before the connection is handed back.
            autoCommit = conn.getAutoCommit();
            conn.setAutoCommit(false);
            pst = conn.prepareStatement(sql);

            for (List<Object> contentObj : contentObjs) {
                int i = 1;
                for (Object objAttr : contentObj) {
                    pst.setObject(i, objAttr);
                    i++;
                }
                // Trailing parameters are set to NULL up to iMaxCol; for example, iMaxCol 5 and a
                // row of 3 values set parameters 4 and 5 to NULL. With iMaxCol 0 nothing is
                // padded.
                for (; i <= iMaxCol; i++) {
                    pst.setObject(i, null);
                }
                pst.addBatch();
            }

            pst.executeBatch();
            conn.commit();
        } catch (SQLException e) {
            try {
                // The rollback discards the rows already batched, so a failed batch leaves no rows
                // behind; a rollback failure is only logged, and the original error is still
                // thrown.
                conn.rollback();
            } catch (SQLException re) {
                logger.error("executeBatchSQL rollback error. {}", re.getMessage());
            }
            QatOperException ex = new QatOperException("Execute SQL error");
            logger.error("executeBatchSQL error. sql={}, {}", sql,
                    e.getMessage());
            throw ex;
        } finally {
            try {
                // autoCommit starts as true, so if getAutoCommit itself fails, the connection is
                // set back to auto-commit.
                conn.setAutoCommit(autoCommit);
            } catch (SQLException e) {
                logger.error("executeBatchSQL restore auto-commit error. {}", e.getMessage());
            }
            forceClose(conn, pst, null);
        }
    }

    /**
     * Runs one statement with no parameters, each time on a connection taken from the data source.
     */
    private void executeSQL(String sql) throws QatOperException {
        Connection conn = null;
        PreparedStatement pstate = null;

        try {
            conn = dataSource.getConnection(); // 获取一个连接
            pstate = conn.prepareStatement(sql);
            pstate.execute();
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Execute SQL error");
            // Only the exception message is logged here, not the SQL text.
            logger.error("Execute SQL error. {}", e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, pstate, null);
        }
    }

    /**
     * The connection is passed to ConnectionWithLock.release, then the result set and statement
     * are closed; the two close helpers ignore null. Callers pass null for the connection when it
     * must stay open, as getColFilters and getRecordPageNo do.
     */
    private void forceClose(Connection conn, PreparedStatement pstate,
            ResultSet rset) {
        ConnectionWithLock.release(conn);
        forceClose(rset);
        forceClose(pstate);
    }

    private void forceClose(PreparedStatement pstate) {
        if (pstate == null) {
            return;
        }

        try {
            pstate.close();
        } catch (SQLException e) {

            logger.error(ERROR_CLOSE_STATEMENT, e.getMessage());
        }
    }

    private void forceClose(ResultSet rset) {
        if (rset == null) {
            return;
        }

        try {
            rset.close();
        } catch (SQLException e) {
            logger.error("forceClose in DaoSupportHSQLImpl ! :{}, {}",ERROR_CLOSE_CONNECTION, e.getMessage());
        }
    }

    private String getNextIndex(PreparedStatement statInit, String tableName,
            long moId, boolean hasSorted) throws QatOperException {

        // The sorted SQL reads the order table, whose second column holds the row id, while the
        // plain table's id is in column 1.
        final String sql1 = hasSorted ? sqlFactory.genNextSortedSQL(tableName,
                moId) : sqlFactory.genNextSQL(tableName, moId);

        final int column = hasSorted ? 2 : 1;

        String nextMoId = null;
        Connection conn = dataSource.getConnection();
        ResultSet rset1 = null;
        // The statement passed in is replaced by a new one; the one passed in is closed separately
        // in the finally block.
        PreparedStatement stat = statInit;

        try {
            stat = conn.prepareStatement(sql1);
            rset1 = stat.executeQuery();
            // The id is read as Integer and turned into text; no row gives null, which leads to
            // the fallback query.
            nextMoId = rset1.next() ? ((Integer) rset1.getObject(column))
                    .toString() : null;
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Execute SQL error");
            logger.error(
                    "Execute SQL error. sql={}, {}", sql1, e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, stat, rset1);
            forceClose(statInit);
        }

        // The row before moId is looked up only when no row follows it, for example when moId is
        // the last row.
        if (null != nextMoId) {
            return nextMoId;
        }

        final String sql2 = hasSorted ? sqlFactory.genPreviousSortedSQL(
                tableName, moId) : sqlFactory.genPreviousSQL(tableName, moId);

        PreparedStatement stat2 = null;
        ResultSet rset2 = null;
        // The fallback takes its own connection, because the first one was already released.
        conn = dataSource.getConnection();

        try {
            stat2 = conn.prepareStatement(sql2);
            rset2 = stat2.executeQuery();
            nextMoId = rset2.next() ? ((Integer) rset2.getObject(column))
                    .toString() : null;
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Execute SQL error");
            logger.error("Execute SQL error. sql={}, {}",
                    sql2, e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, stat2, rset2);
        }

        return nextMoId;
    }

    /**
     * 参数值parse为数据库中的转存值<br>
     * 
     * @param lstAllAttr 属性列表
     * @param param 参数信息
     * @param value 参数值
     * @return 参数对应数据库值
     */
    private String parseColData2DBValue(List<AttributeType> lstAllAttr,
            ColFilterParam param,String value) {
        /*
         * 16进制数据处理
         * 因为HexBinaryAdapter不是接口,且保存的时候没有采用uniformPager方式
         * 只能在这里处理
         */
        String dbValue = value;
        
        // With an attribute list, the basic type comes from the attribute whose xpath equals the
        // filter's xpath; if none matches, the type stays null and the value is returned
        // unchanged. Without a list, the filter's own basic type is used.
        String colValue = value;
        String xpath = param.getXpath();
        BasicType attrBasicType = null;
        if (null != lstAllAttr) {
            for (AttributeType attributeType : lstAllAttr) {
                if (attributeType.getXPath().equals(xpath)) {
                    attrBasicType = attributeType.getBasicType();
                    break;
                }
            }
        } else {
            attrBasicType = param.getBasicType();
        }
        if (BasicType.HEXBINARY.equals(attrBasicType)) {
            if (colValue != null) {
                // Only the lowercase "0x" prefix is stripped. The rest is parsed in base 16 and
                // returned as decimal text; for example, "0x1F" becomes "1F" and then "31".
                if (colValue.startsWith("0x")) {
                    colValue = colValue.substring(2);
                }
                dbValue = Long.toString(Long.valueOf(colValue, HEX));
            }
        }
        return dbValue;
    }
    
    /**
     * 将视图索引数据保存到H2DB<br>
     * 
     * @param table 表
     * @param multiMODatas 多mo查询结果数据
     * @param resultCol 查询结果集
     * @param viewInfo 视图信息
     * @param tableNameSuffix 表名后缀
     * @throws QatOperException QAT异常
     */
    @Override
    public void saveH2DBForViewIndex(DBTable table, List<MultiMOData> multiMODatas,
            Collection<?> resultCol,ViewInfo viewInfo,String tableNameSuffix)
            throws QatOperException {
        
        String strCreateTableSql = null;
        
        List<AttributeType> h2DBColAttrTypes = null;
        
        String strBatchInsertSQL = null;

        // The table is created on the first call, when it has no column list yet. The attribute
        // list is cleared at the start of each row, so what is passed on holds only the attribute
        // types of the last row, up to its first null MO.
        if (null == table.getLstAllAttr()) {
            List<AttributeType> lstAllAttr = new ArrayList<AttributeType>();
            if(multiMODatas != null){
                for (MultiMOData rowData : multiMODatas) {
                    lstAllAttr.clear();

                    for (Map.Entry<String, LightMO> entryLightMO : rowData
                            .getMoInfos().entrySet()) {
                        LightMO oLightMO = entryLightMO.getValue();
                        if (null == oLightMO) {
                            break;
                        }
                        lstAllAttr.addAll(sqlFactory.getAllAttributeTypeList(oLightMO
                                .getMOType()));
                    }
                }
            }

            h2DBColAttrTypes = new ArrayList<AttributeType>();
            // h2DBColAttrTypes goes in empty and is filled by genCreateSQLForViewIndex. Storing it
            // on the table makes later calls take the else branch.
            strCreateTableSql = sqlFactory.genCreateSQLForViewIndex(table.getTableName(),
                    viewInfo,lstAllAttr, h2DBColAttrTypes);
            executeSQL(strCreateTableSql);

            table.setCreateTableSql(strCreateTableSql);
            strBatchInsertSQL = sqlFactory.genBatchInsertSQLForViewIndex(table.getTableName(),
                    viewInfo);
            table.setBatchInsertSQL(strBatchInsertSQL);
            table.setLstAllAttr(h2DBColAttrTypes);
        } else {
            h2DBColAttrTypes = table.getLstAllAttr();
            // On later calls a non-empty suffix creates a further table named with that suffix,
            // except "_filter", which creates the table under the base name again; the insert SQL
            // stored on the table is replaced to match.
            if(!StringUtils.isEmpty(tableNameSuffix)){
                String newTableName;
                if("_filter".equals(tableNameSuffix)){
                    newTableName = table.getTableName();
                }else{
                     newTableName = table.getTableName() + tableNameSuffix;
                }
                strCreateTableSql = sqlFactory.genCreateSQLForViewIndex(newTableName, viewInfo,
                        h2DBColAttrTypes, null);
                executeSQL(strCreateTableSql);
    
                table.setCreateTableSql(strCreateTableSql);
                strBatchInsertSQL = sqlFactory.genBatchInsertSQLForViewIndex(newTableName, viewInfo);
                table.setBatchInsertSQL(strBatchInsertSQL);    
            }
            
            // The insert SQL is read back from the table, so it picks up any SQL just replaced for
            // a suffix table.
            strBatchInsertSQL = table.getBatchInsertSQL();
        }
        
        // Table creation still happens when there are no rows; only the insert is skipped.
        if(CollectionUtils.isEmpty(resultCol)){
            return;
        }
        
        int iMaxCol = 0;
        List<List<Object>> objs = new ArrayList<List<Object>>(resultCol.size());
        int index = 0;
        for (Object obj : resultCol) {
            List<Object> attrs = new ArrayList<Object>();
            // Column 1 is a running row number starting at 0. A BigDecimal or String row adds one
            // value; anything else is taken to be an Object[] and spread, so {"x", 7} becomes [0,
            // "x", 7].
            attrs.add(index++);
            if(obj instanceof BigDecimal || obj instanceof String){
                attrs.add(obj);
            }else{
                attrs.addAll(Arrays.asList((Object[])obj));
            }
            objs.add(attrs);
            // The widest row sets iMaxCol, so narrower rows are padded with NULL by
            // executeBatchSQL.
            if (attrs.size() > iMaxCol) {
                iMaxCol = attrs.size();
            }

            //获取自增长id
            table.getNextSeqID();
        }
        
        executeBatchSQL(strBatchInsertSQL, objs, iMaxCol);
    }

    /**
     * 将PRE数据保存到H2DB<br>
     * 
     * @param table 表
     * @param multiMODatas 多mo查询结果数据
     * @param dataTableModel 数据表格
     * @throws QatOperException QAT异常
     */
    @Override
    public void saveH2DB(DBTable table, List<MultiMOData> multiMODatas,
            DataTableModel dataTableModel) throws QatOperException {
        // An empty list returns before any check; a model that is not a MultiDataTableModel also
        // returns without any SQL.
        if (multiMODatas.isEmpty()) {
            return;
        }
        
        if(!(dataTableModel instanceof MultiDataTableModel)) {
            return;
        }
        
        MultiDataTableModel multiDataTableModel = (MultiDataTableModel)dataTableModel;
        
        String strCreateTableSql = null;

        String strBatchInsertSQL = null;
        List<AttributeType> h2DBColAttrTypes = null;

        if (null == table.getLstAllAttr()) {
            List<AttributeType> lstAllAttr = new ArrayList<AttributeType>();
            // The create SQL is based on the first row whose MOs are all non-null; its table index
            // replaces the default "0". If no such row exists, the attribute list from the last
            // row is used with index "0".
            String rowIndex = "0";
            for (MultiMOData rowData : multiMODatas) {

                boolean isHasNullValue = false;
                lstAllAttr.clear();

                for (Map.Entry<String, LightMO> entryLightMO : rowData
                        .getMoInfos().entrySet()) {
                    LightMO oLightMO = entryLightMO.getValue();
                    
                    if (null == oLightMO) {
                        isHasNullValue = true;
                        continue;
                    }
                    lstAllAttr.addAll(sqlFactory.getAllAttributeTypeList(oLightMO
                            .getMOType()));
                }           
                
                if (!isHasNullValue) {
                    rowIndex = rowData.getMoTableIndex();
                    break;
                }
            }

            h2DBColAttrTypes = new ArrayList<AttributeType>();
            strCreateTableSql = sqlFactory.genCreateSQL(
                    table.getTableName(), rowIndex,multiDataTableModel.getMultiFeatureAllNodeMaps(),lstAllAttr,
                            h2DBColAttrTypes);
            
            // A null create SQL is logged and the method returns with the table unchanged, so the
            // next call tries to create the table again.
            if (null == strCreateTableSql) {
                logger.error(
                        "get Table sql error, rowIndex = {}",rowIndex);
                return;
            }
            executeSQL(strCreateTableSql);

            table.setCreateTableSql(strCreateTableSql);
            strBatchInsertSQL = sqlFactory.genBatchInsertSQL(
                    table.getTableName(), h2DBColAttrTypes);
            table.setBatchInsertSQL(strBatchInsertSQL);
            table.setLstAllAttr(h2DBColAttrTypes);
        } else {
            h2DBColAttrTypes = table.getLstAllAttr();
            strBatchInsertSQL = table.getBatchInsertSQL();
        }

        List<List<String>> contentObjs = new ArrayList<List<String>>();
        // The SQL factory fills contentObjs with one string list per row, ordered by the stored
        // column list.
        sqlFactory.getBatchInsertData(table,
                multiDataTableModel.getMultiFeatureAllNodeMaps(), h2DBColAttrTypes, contentObjs);

        int iMaxCol = 0;
        List<List<Object>> objs = new ArrayList<List<Object>>(
                contentObjs.size());
        // The rows are copied into Object lists for executeBatchSQL, and the longest row sets the
        // NULL padding.
        for (List<String> contentObj : contentObjs) {
            List<Object> attrs = new ArrayList<Object>(contentObj.size());
            for (String strAttr : contentObj) {
                attrs.add(strAttr);
            }
            objs.add(attrs);
            if (contentObj.size() > iMaxCol) {
                iMaxCol = contentObj.size();
            }
        }
        executeBatchSQL(strBatchInsertSQL, objs, iMaxCol);

    }

    /**
     * 批量操作生成临时表，内部使用，不对外接口<br>
     * 
     * @param tmpTable 临时表
     * @param table 表
     * @throws QatOperException QAT异常
     */
    @Override
    public void createTable(DBTable tmpTable, DBTable table)
            throws QatOperException {

        // 获取createSql,根据表名进行替换生成临时表和批量插入语句
        String strCreateTableSql = table.getCreateTableSql();

        // The temporary table's create SQL is the stored create SQL with each match of the base
        // table name (used as a regular expression) replaced by the temporary name. A saveH2DB
        // method must have stored that SQL on the table beforehand.
        String strtmpCreateTableSql = strCreateTableSql.replaceAll(
                table.getTableName(), tmpTable.getTableName());
        logger.error("create tmpTable  sql=" + strtmpCreateTableSql);

        executeSQL(strtmpCreateTableSql);
        
        tmpTable.setCreateTableSql(strtmpCreateTableSql);

    }

    /**
     * mo数据插入新生成表，内部使用，不对外接口<br>
     * 
     * @param tmpTable 临时表
     * @param table 表
     * @param multiMODatas 多mo查询结果数据
     * @param lstAllAttr 属性列表
     * @param indexInCacheTable 缓存表中的起始索引，为null时使用mo自身索引
     * @throws QatOperException QAT异常
     */
    @Override
    public void executeBatchInsert(DBTable tmpTable, DBTable table,
            List<MultiMOData> multiMODatas, List<AttributeType> lstAllAttr,
            String indexInCacheTable) throws QatOperException {

        //根据临时表的存在个性化插入SQL
        String strBatchInsertSql = table.getBatchInsertSQL();
        // With a temporary table, the stored insert SQL is rewritten to target it, and an update
        // for the selected flag is prepared for it; without one, no selected flags are written.
        String strUpdateSelectedSQL = null;
        if(null != tmpTable){
            String strTmpBatchInsertSql = strBatchInsertSql.replaceAll(
                    table.getTableName(), tmpTable.getTableName());
            tmpTable.setBatchInsertSQL(strTmpBatchInsertSql);
            strBatchInsertSql = strTmpBatchInsertSql;
            strUpdateSelectedSQL = genUpdateSelectedSQL(tmpTable);
        }
        
        // When indexInCacheTable is given, row ids start at that value and continue with the
        // values returned by the sequence; otherwise each row keeps its own moTableIndex. For
        // example, "10" gives the first row id 10.
        String indexInCacheTableTemp = indexInCacheTable;

        List<List<Object>> sortedContentObjs = new ArrayList<List<Object>>(multiMODatas.size());
        List<List<Object>> selectedContentObjs = new ArrayList<List<Object>>(multiMODatas.size());
        boolean isSorted = table.getSortInfo()!= null;
        List<List<Object>> contentObjs = new ArrayList<List<Object>>(multiMODatas.size());
        for (MultiMOData rowData : multiMODatas) {
            // The sorting extension can reorder MO data before the attribute values are read.
            preDealMoData(rowData);
            // 获取自增长id
            long index = getIndex(indexInCacheTable,
                    indexInCacheTableTemp, rowData.getMoTableIndex());

            // Row layout: the id, then for each attribute its value, its display value, a sort
            // value when needed, and its property values, as putAttrValue appends them.
            List<Object> objs = new ArrayList<Object>(lstAllAttr.size());
            objs.add(index);
            for (AttributeType oAttribute : lstAllAttr) {

                putAttrValue(objs, rowData, oAttribute);
            }
            contentObjs.add(objs);
            
            if(strUpdateSelectedSQL != null){
                // The selected flag is queued as [flag, id], matching the update SQL's parameter
                // order, set ? where vid = ?.
                updateQuerySelected(selectedContentObjs, rowData.getIsQuerySelected(), index);
            }

            // When a temporary table is given, both sequences advance and the temporary table's
            // value is used for the next row's id.
            indexInCacheTableTemp = String.valueOf(table.getNextSeqID());
            if(null != tmpTable){
                indexInCacheTableTemp = String.valueOf(tmpTable.getNextSeqID());
            }
            
            if(isSorted){
                List<Object> sortedObjs = new ArrayList<Object>();
                sortedObjs.add(index);
                sortedContentObjs.add(sortedObjs);
            }
        }

        // Rows are inserted first, because the selected-flag updates target them by vid; the
        // order-table ids are added last, under the base table's name.
        executeBatchSQL(strBatchInsertSql, contentObjs, 0);
        
        if(!selectedContentObjs.isEmpty()){
            executeBatchSQL(strUpdateSelectedSQL,selectedContentObjs,0);
        }
        
        if(!sortedContentObjs.isEmpty()){
            String sortedQql = sqlFactory.genBatchInsertSortedSQL(table
                    .getTableName());
            executeBatchSQL(sortedQql, sortedContentObjs, 0);
        }
    }

    private void updateQuerySelected(List<List<Object>> selectedContentObjs, String isQuerySelected,
            long index) {
        // A null flag queues nothing, so that row's selected column is not updated.
        if(isQuerySelected != null){
            List<Object> objs = new ArrayList<Object>(2);
            objs.add(isQuerySelected);
            objs.add(index);
            selectedContentObjs.add(objs);
        }
    }

    private long getIndex(String indexInCacheTable,
            String indexInCacheTableTemp, String moTableIndex) {
        long index;
        if(null != indexInCacheTable){
            // Either value is parsed with Long.parseLong, so a non-numeric index throws
            // NumberFormatException.
            index = Long.parseLong(indexInCacheTableTemp);
        }else{
            index = Long.parseLong(moTableIndex);
        }
        return index;
    }

    private void preDealMoData(MultiMOData moData) {
        if (null == moData) {
            return;
        }

        Map<String, LightMO> moMap = moData.getMoInfos();
        // A null row or an empty map leaves the row unchanged.
        if ((null == moMap) || (moMap.size() == 0)) {
            return;
        }

        List<LightMO> moList = new ArrayList<LightMO>();
        for (Map.Entry<String, LightMO> entry : moMap.entrySet()) {

            LightMO lightMo = entry.getValue();
            // Null MOs are left out, so the extension only sees MOs that exist.
            if (null != lightMo) {
                moList.add(lightMo);
            }
        }
        insertSortedValue(moList);
    }

    private void insertSortedValue(List<LightMO> moList) {
        if (null == moList || moList.size() == 0) {
            return;
        }

        // When no sorting extension is registered, the list is left as it is; otherwise the
        // extension's sortPortNameForPtn receives the row's MOs.
        Object obj = FrameExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInterfaceSortedExtPoint.class);
        if (null == obj) {
            return;
        }
        else{
            IInterfaceSortedExtPoint sortedExtPoint = (IInterfaceSortedExtPoint) obj;
            sortedExtPoint.sortPortNameForPtn(moList);
         }
    }


    private void putAttrValue(List<Object> objs, MultiMOData rowData,
            AttributeType attrType) {

        // The first MO in the row with a non-null value for this attribute is used; if none has
        // one, the nearest ancestor of any MO that has it is used.
        LightMO oLightMO = findInMO(rowData, attrType);
        if (null == oLightMO) {
            oLightMO = findInParentMO(rowData, attrType);
        }

        if (null != oLightMO) {
            List<String> values = new ArrayList<String>();
            //插入属性值
            String strTmpValue = oLightMO
                    .getAttributeValue(attrType);
            // The raw value is normalized through addSingleValue for its basic type; if that adds
            // nothing, the raw value is kept.
            dataProcessor.addSingleValue(values, strTmpValue,
                    attrType.getBasicType(), true, true);
            if(!values.isEmpty()){
                strTmpValue = values.get(0);    
            }
            objs.add(strTmpValue);
            //插入属性的屏显值
            objs.add(oLightMO
                    .getAttributeDisplayValue(attrType));
            // A sort column follows only for attributes that DBDataUtil.isNeedSorted accepts, and
            // the MO's raw sort value is what gets stored.
            if(DBDataUtil.isNeedSorted(attrType)){
                dataProcessor.addSingleValue(values, String.valueOf(oLightMO
                        .getAttributeSortValue(attrType.getXPath())),
                        attrType.getBasicType(), true, true);
                objs.add(oLightMO
                        .getAttributeSortValue(attrType.getXPath()));
            }
            //插入属性属性的值
            List<PropertyType> propertyList = attrType.getPropTypeList();
            for(PropertyType property : propertyList) {
            	strTmpValue = oLightMO.getAttributeProperty(attrType.getXPath(),property);
                // A new list is made for each property so the converted value read back is that
                // property's own.
                values = new ArrayList<String>();
                dataProcessor.addSingleValue(values, strTmpValue,
                        property.getBasicType(), true, true);
                if(!values.isEmpty()){
                    strTmpValue = values.get(0);
                }
                objs.add(strTmpValue);
            }
        } else {
            // When no MO or ancestor holds the attribute, NULL is added for the value, for the
            // display value and for each property.
            objs.add(null);
            
            objs.add(null);//_Display
            
            List<PropertyType> propertyList = attrType.getPropTypeList();
            for(PropertyType propertyType : propertyList) {
                objs.add(null);
            }
        }
    }
    
    /**
     * 为H2DB添加排序索引<br>
     * 
     * @param table 表
     * @param resultCols 查询结果集
     * @param viewInfo 视图信息
     * @return 结果集为空时返回false，否则返回true
     * @throws QatOperException QAT异常
     */
    @Override
    public boolean addRowIndex2H2DB(DBTable table, 
            Collection<?> resultCols, ViewInfo viewInfo)
            throws QatOperException {
        // An empty or null collection returns false before any SQL is built.
        if (CollectionUtils.isEmpty(resultCols)) {
            return false;
        }

        String strBatchInsertSQL = null;        
        strBatchInsertSQL = sqlFactory.genBatchInsertSQLForViewIndex(table.getTableName(),
                viewInfo);
        // The insert SQL is rebuilt from the view and stored on the table, so later inserts use
        // the same columns.
        table.setBatchInsertSQL(strBatchInsertSQL);

        List<String> columnList = getViewIndex(viewInfo);

        int iMaxCol = 0;
        List<List<Object>> objs = new ArrayList<List<Object>>(resultCols.size());
        // Numbering continues from the table's current row count, so new rows follow the existing
        // ones; for example, 20 rows numbers the new ones from 20.
        int index = table.getPageInfo().getRowCount();
        logger.info("sql : {} index of H2DB : {}",strBatchInsertSQL,index);
        for (Object map : resultCols) {
            Map<String ,Object> columnValueMap = new HashMap<String ,Object>();
            // Entries that are not maps give rows with only the row number and NULL in every other
            // column. Map keys are cast to String.
            if(map instanceof Map<?,?>){
                for(Map.Entry<?,?> entry : ((Map<?,?>)map).entrySet()){
                    columnValueMap.put((String)entry.getKey(), entry.getValue());        
                }
            }
            
            List<Object> attrs = new ArrayList<Object>(columnList.size());
            attrs.add(index++);
            // Values follow the view's temporary index column order; a column missing from the map
            // gets NULL.
            for(String columnName : columnList){
                attrs.add(columnValueMap.get(columnName));
            }
            objs.add(attrs);
            iMaxCol = attrs.size() > iMaxCol ? attrs.size() : iMaxCol;
        }

        executeBatchSQL(strBatchInsertSQL, objs, iMaxCol);
        logger.info("end insert H2DB, new index of H2DB : {}",index);
        return true;
    }

    private List<String> getViewIndex(
            ViewInfo viewInfo) {
        // Keeps the column names in the order of the view's temporary index list, which is the
        // order addRowIndex2H2DB binds them in.
        List<String> list = new ArrayList<String>(viewInfo.getTempDBIndexList().size());
        for(ColumnInfo columnInfo : viewInfo.getTempDBIndexList()){
            list.add(columnInfo.getColumnName());
        }
        return list;
    }

    /**
     * 查询表列名 <br>
     * 
     * @param tableName 表名称
     * @return 返回指定表列名列表
     * @throws QatOperException QAT异常
     */
    @Override
    public List<String> getColumnNameByTableName(String tableName)
            throws QatOperException {

        String getColumnNameSql = sqlFactory
                .getColumnNameByTableName(tableName);
        Connection conn = dataSource.getConnection();
        PreparedStatement stat = null;
        ResultSet resultSet = null;
        List<String> columnName = null;
        try {
            // Each result row holds an SQL ARRAY in column 1; its first element is taken as the
            // column name. The metadata column count only sets the list's initial size.
            stat = conn.prepareStatement(getColumnNameSql);
            resultSet = stat.executeQuery();

            ResultSetMetaData metaData = resultSet.getMetaData();
            int colCount = metaData.getColumnCount();
            columnName = new ArrayList<String>(colCount);
            while (resultSet.next()) {
                Array arr = resultSet.getArray(1);
                Object[] fieldProperty = (Object[]) arr.getArray();
                String fieldName = (String) fieldProperty[0];
                columnName.add(fieldName);
            }
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Execute SQL error");
            logger.error("Execute SQL error. sql={}, {}", getColumnNameSql,
                    e.getMessage());
            throw ex;
        } finally {
            forceClose(conn, stat, resultSet);
        }
        return columnName;
    }

    private LightMO findInMO(MultiMOData rowData, AttributeType attrType) {
        if ((null == rowData) || (null == attrType)
                || (null == rowData.getMoInfos())) {
            return null;
        }
        // Returns the first MO, in the map's iteration order, whose value for the attribute is
        // non-null; null MOs are skipped.
        for (Map.Entry<String, LightMO> entryLightMO : rowData.getMoInfos()
                .entrySet()) {
            if ((null == entryLightMO.getValue())
                    || (null == entryLightMO.getValue().getAttributeValue(
                            attrType))) {
                continue;
            }
            return entryLightMO.getValue();
        }
        return null;
    }

    private LightMO findInParentMO(MultiMOData rowData, AttributeType attrType) {
        if ((null == rowData) || (null == attrType)
                || (null == rowData.getMoInfos())) {
            return null;
        }
        for (Map.Entry<String, LightMO> entryLightMO : rowData.getMoInfos()
                .entrySet()) {
            if (null == entryLightMO.getValue()) {
                continue;
            }
            if (null == entryLightMO.getValue().getParent()) {
                continue;
            }
            LightMO oParentLightMO = entryLightMO.getValue().getParent();
            // Walks each MO's parent chain from the nearest parent upward and returns the first
            // ancestor holding a value for the attribute.
            while (null != oParentLightMO) {
                if (null != oParentLightMO.getAttributeValue(attrType)) {
                    return oParentLightMO;
                }
                oParentLightMO = oParentLightMO.getParent();
            }
        }
        return null;
    }
    
    /**
     * 查询指定列值所在记录的行号<br>
     * 
     * @param table 表
     * @param columnXpath 列xpath
     * @param columnValue 列值
     * @param isViewQuery 是否视图查询
     * @return 行号，未查到时返回0
     * @throws QatOperException QAT异常
     */
    @Override
    public Integer getRecordPageNo(DBTable table, String columnXpath,
            String columnValue, boolean isViewQuery) throws QatOperException {
        // Copies the column and its rownum into a table named with the "_T" suffix, looks up the
        // NUM of the first row whose value equals columnValue, then drops that table. The result
        // is 0 when nothing matches.
        Integer row = 0;
        
        String tempTableName = table.getTableName() + TABLE_NAME_SUFFIX;
        
        String colName = sqlFactory.getColNameByXpath(columnXpath);
        
        //create temp table to get recorde index
        StringBuffer createSql = new StringBuffer("create table ");
        createSql.append(tempTableName);
        // For a view query the column name is used as it is; otherwise it is double-quoted, so its
        // exact case is kept.
        if(isViewQuery){
            createSql.append(" as select ").append(colName).append(", rownum NUM from ");
        }else{
            createSql.append(" as select \"").append(colName).append("\", rownum NUM from ");
        }
        createSql.append(table.getTableName());
        executeSQL(createSql.toString());
        
        //execute query
        StringBuffer querySql = new StringBuffer("select NUM from ");
        querySql.append(tempTableName);
        if(isViewQuery){
            querySql.append(" where " + colName + "=?");
        }else{
            querySql.append(" where \"" + colName + "\"=?");
        }

        Connection conn = dataSource.getConnection();
        PreparedStatement stat = null;
        ResultSet resultSet = null;
        try { 
        	
            // The "where 1<>1" query returns no rows but still gives metadata, and the column's
            // SQL type from it is used to bind columnValue so the string is converted to that
            // type.
            String metaSql = null;
            if (isViewQuery) {
                metaSql = "select " + colName + "  from " + tempTableName + " where 1<>1";
            } else {
                metaSql = "select \"" + colName + "\"  from " + tempTableName + " where 1<>1";
            }
            
            stat = conn.prepareStatement(metaSql);
            resultSet = stat.executeQuery();
            ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
            int type = resultSetMetaData.getColumnType(1);
            
            // The metadata statement is closed while the connection is kept for the lookup query.
            forceClose(null, stat, resultSet);
            stat = conn.prepareStatement(querySql.toString());
            stat.setObject(1, columnValue,type);
            resultSet = stat.executeQuery();
            if(resultSet.next()){
                row = Integer.valueOf((resultSet.getObject(1)).toString());
            }
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Execute SQL error");
            logger.error("Execute SQL error. sql={}, {}", querySql.toString(),
                    e.getMessage());
            // On failure the statement is closed and the temporary table dropped before the
            // exception is thrown; the finally block then releases the connection.
            forceClose(null, stat, resultSet);
            dropTable(tempTableName);
            throw ex;
        } finally {
            forceClose(conn, stat, resultSet);
        }
        
        //drop temp table
        dropTable(tempTableName);
        
        return row;
    }

    /**
     * 更新数据的选中状态  
     * 
     * @param table 表
     * @param moId 表主键
     * @param isQuerySelected 是否被选定
     * 
     * @throws QatOperException QAT异常
     */
    @Override
    public void updateSelected(DBTable table, long moId ,boolean isQuerySelected)
            throws QatOperException {
        Connection conn = null;
        
        PreparedStatement pstate = null;

        String sql = genUpdateSelectedSQL(table);

        try {
            conn = dataSource.getConnection();
            pstate = conn.prepareStatement(sql);
            int updateColIndex = 1;
            // Parameter 1 is the flag and parameter 2 the row id, matching the SQL from
            // genUpdateSelectedSQL.
            pstate.setObject(updateColIndex, isQuerySelected);
            pstate.setObject(updateColIndex + 1, moId);
            pstate.execute();
        } catch (SQLException e) {
            QatOperException ex = new QatOperException("Execute SQL error");
            logger.error("Execute SQL error. ");
            throw ex;
        } finally {
            forceClose(conn, pstate, null);
        }
    }
    
    /**
     * Builds: update <table> set "isQuerySelected" = ? where vid = ?. The quoted column name keeps
     * its exact case.
     */
    private String genUpdateSelectedSQL(DBTable table) {
        String tableName = table.getTableName();
        StringBuffer sqlBuffer = new StringBuffer("update ");
        sqlBuffer.append(tableName).append(" set ").append("\"")
                .append("isQuerySelected").append("\" = ")
                .append("?").append(" where ")
                .append("vid").append(" = ")
                .append("?");
        return sqlBuffer.toString();
    }

    /**
     * data processor <br>
     */
    public void setDataProcessor(DBDataProcessor dataProcessor) {
        // This setter and the two below must be called before any DAO method, since every query
        // uses these fields without a null check.
        this.dataProcessor = dataProcessor;
    }

    /**
     * data source <br>
     */
    public void setDataSource(DBDataSource dataSource) {

        this.dataSource = dataSource;
    }

    /**
     * sql factory <br>
     */
    public void setSqlFactory(SQLFactory sqlFactory) {
        this.sqlFactory = sqlFactory;
    }
}
