/*
 * Runs a batch of registered stored procedures on one pooled connection inside a single
 * transaction, after taking a lock on tbl_NESPLock whose form depends on the configured database
 * type. Callers add calls by procedure name and optional number, then call exec, which prepares
 * the connection and a per-instance result table, opens the transaction, takes the lock, runs each
 * call not yet run and reads the summed return codes back into the call entries. The mapping from
 * procedure name to owning database comes from tbl_RegNESP and is loaded at construction and again
 * when a connection is prepared. destroy must follow: it may send a device-creation notice,
 * commits, drops the result table and closes the connection.
 */
package com.huawei.trans.communication.para.task;

import com.huawei.commextend.dbpool.DBConfiguration;
import com.huawei.commextend.dbpool.DBPool;
import com.huawei.commextend.necoordinator.NECoordinatorService;
import com.huawei.commextend.necoordinator.NESPRegInfo;
import com.huawei.commextend.necoordinator.SPParameter;
import com.huawei.communicate.core.info.ProcessInfo;

import java.math.BigInteger;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each instance owns its own connection, result table name, call list and transaction state;
 * getInstance always builds a new instance.
 */
public final class NESPTransactionTask
{

    /**
     * SERIAL makes the lock exclusive for type 0 and an update of tbl_NESPLock for type 1; any
     * other value gives share mode or a REPEATABLEREAD read instead.
     */
    public static final int SERIAL = 1;
    
    public static final int PARALLEL = 2;
    
    /**
     * Lock wait in seconds used by exec(); type 1 multiplies it by 1000 for SET LOCK_TIMEOUT, so
     * 60 becomes 60000.
     */
    public static final int DEFAULT_TIMEOUT = 60;

    /**
     * With P_VERIFYDEVID, picks the entries that sendCreateDevMsg checks: this one when its result
     * is nonzero, the verify one when its result is zero.
     */
    public static final String P_ALLOCDEVID = "p_AllocDevID";

    public static final String P_VERIFYDEVID = "p_VerifyDevID";

    public static final String P_HASNEEXISTED = "p_HasNEExisted";

    public static final String P_GETDEVIDBYPHYID = "p_GetDevIDByPhyID";

    public static final String P_GETGNEDETAIL = "p_GetGneDetail";
    
    /**
     * Reads back every row of the per-instance result table so getResultFromDB can copy the
     * results into the call entries.
     */
    private static final String STR_SQL_SELECT_RESULT_TABLE = "select spName, userSPNo, result from %s";

    private static final String STR_SQL_CREATE_RESULT_TABLE = "create table %s (spName varchar(128) not null, userSPNo int not null, result int, primary key(spName, userSPNo))"
            + System.getProperty("line.separator");

    /**
     * Used for database types 2 and 3; the other types use the plain create with a prefixed name.
     */
    private static final String STR_SQL_CREATE_RESULT_TABLE_MYSQL = "create temporary table %s (spName varchar(128) not null, userSPNo int not null, result int, primary key(spName, userSPNo))";
    
    private static final String STR_SQL_SELECT_NESP_REG_INFO = "select cNeMgrSvrProcType, cNeMgrSvrProcHandle, cDbName, cNeSPName, cDbServerName from tbl_RegNESP";

    /**
     * Both placeholders receive the same table name: one for the existence test in tempdb, one for
     * the drop.
     */
    private static final String STR_SQL_DROP_RESULT_TABLE = "if object_id('tempdb..%s') is not null"
            + System.getProperty("line.separator") + "drop table %s";

    private static final String STR_SQL_DROP_RESULT_TABLE_MYSQL = "DROP TEMPORARY TABLE IF EXISTS %s";
    
    private static final String STR_SQL_DROP_RESULT_TABLE_ZENITH = "DROP TABLE IF EXISTS %s";
    
    /**
     * Stored as userSPNo when the caller gives no number, so a name added without a number matches
     * resultOf(name) and the result table row with -1.
     */
    private static final int INVALID_SP_NO = -1;

    private static final Logger LOGGER = LoggerFactory.getLogger(NESPTransactionTask.class);

    /**
     * Return codes of exec; TE_SUCCEED is also what resultOf returns for an unknown entry.
     */
    private static final int TE_SUCCEED = 0;

    private static final int TE_ERR_DATABASE_ERROR = 1090646291;

    private static final int TE_ERR_LOCK_TIMEOUT = 1090646293;  
    
    /**
     * Ordered call list; finishedNESPCount indexes into it, so entries must only be appended
     * between exec calls.
     */
    private List<TENESP> alNESPs = new ArrayList<>();

    /**
     * Rows of tbl_RegNESP; a call runs once for every row whose procedure name matches it,
     * ignoring case.
     */
    private List<NESPRegInfo> alNERegInfos = new ArrayList<>();

    /**
     * Rows from all result sets of the last exec, each a map from 1-based column index to value;
     * cleared after the lock is taken on each exec.
     */
    private List<Map<Integer, Object>> alLastExecResult = new ArrayList<>();

    private final int defaultValue = 1000;

    /**
     * exec moves INIT to BEGIN once the transaction is open and to LOCKED once the lock is held;
     * destroy returns to INIT after the commit.
     */
    private enum TRANSTATE
    {
        INIT, 
        BEGIN, 
        LOCKED,
        PAUSE
    }

    private Connection conn = null;
    
    /**
     * Saved only for database type 1 in prepareConnection so destroy can restore it.
     */
    private int connIsolationType;

    private int isolationLevel = SERIAL;

    private TRANSTATE state = null;

    /**
     * Index of the first call not yet run; set to the list size only after every call in an exec
     * succeeds, so a later exec after more addNESP calls runs only the new ones.
     */
    private int finishedNESPCount = 0;

    // 调用进程信息
    private ProcessInfo info = null;
    
    /**
     * Built once per instance from a UUID, so instances never share a result table; the prefix
     * depends on the database type.
     */
    private String randomTableName = null;

    /**
     * Loads the registration list through its own pooled connection; its status is not checked
     * here, while prepareConnection reloads the list and checks it.
     */
    private NESPTransactionTask(final int isolationLevel, final ProcessInfo info)
    {
        this.info = info;
        this.isolationLevel = isolationLevel;
        state = TRANSTATE.INIT;
        finishedNESPCount = 0;
        // Type 2 gets no prefix, type 3 gets "#", every other type gets "##", each followed by 32
        // hex characters.
        if (2 == DBConfiguration.getInstance().getDbType()){
            randomTableName = "SumNESPResult_" + generateRandomStr(); 
        }else if (3 == DBConfiguration.getInstance().getDbType()){
            randomTableName = "#SumNESPResult_" + generateRandomStr();
        }
        else{
            randomTableName = "##SumNESPResult_" + generateRandomStr();
        }
        
        getNESPRegInfo();
    }

    /**
     * 创建新的事务任务实例
     * 
     * @param info 调用进程信息
     * @param isolationLevel 隔离级别，缺省为SERIAL
     */
    public static NESPTransactionTask getInstance(final ProcessInfo info, final int... isolationLevel)
    {
        // Only the first vararg is used; with none the level is SERIAL.
        if (isolationLevel.length == 0)
        {
            return new NESPTransactionTask(SERIAL, info);
        }

        return new NESPTransactionTask(isolationLevel[0], info);
    }

    /**
     * 添加NESP
     */
    public void addNESP(final String spName)
    {
        // Without a number the call is stored under INVALID_SP_NO.
        addNESP(spName, INVALID_SP_NO);
    }

    /**
     * 添加NESP
     */
    public void addNESP(final String spName, final int spNo)
    {
        TENESP tempSp = new TENESP(spName, spNo);

        // Duplicates, as judged by TENESP.equals, are logged and dropped so a call is never
        // inserted twice into the result table.
        if (alNESPs.contains(tempSp))
        {
            LOGGER.error("AddNESP receive duplicate paras,spName:" + spName + ",spNo:" + spNo);
            return;
        }

        alNESPs.add(tempSp);
    }

    /**
     * 添加NESP
     */
    public void addNESP(final String spName, final List<SPParameter> paras)
    {
        addNESP(spName, INVALID_SP_NO, paras);
    }

    /**
     * 添加NESP
     */
    public void addNESP(final String spName, final int spNo, final List<SPParameter> paras)
    {
        // 创建当前NESP的参数
        TENESP tempSp = new TENESP(spName, spNo, paras);
        // 查询次NESP是否已经添加过
        for (TENESP sp : alNESPs)
        {
            // 已经存在相同名称的NESP调用，则不添加
            if (sp.equals(tempSp))
            {
                LOGGER.error("AddNESP receive duplicate paras,spName:" + spName + ",spNo:" + spNo);
                return;
            }
        }

        alNESPs.add(tempSp);
    }

    /**
     * 清除NESP
     */
    public void destroy()
    {
        PreparedStatement pstmt = null;
        // Without a connection nothing was executed, so only the list and counter are reset.
        if (null != conn)
        {
            try
            {
                // 如果是LOCK状态
                if (TRANSTATE.LOCKED == state)
                {
                    // 如果有通知消息,则发送通知消息
                    if (!alNESPs.isEmpty())
                    {
                        sendCreateDevMsg();
                    }
                }

                // 只要不是INIT状态,都需要提交事务
                if (TRANSTATE.INIT != state)
                {
                    // Committing ends the transaction and with it the lock taken in getLock.
                    conn.commit();
                    conn.setAutoCommit(true);
                    state = TRANSTATE.INIT;
                }

                // 隔离级恢复
                if (DBConfiguration.getInstance().getDbType() == 1 ){
                    // Restores the isolation level that prepareConnection saved and possibly
                    // raised to READ_COMMITTED for type 1.
                    conn.setTransactionIsolation(connIsolationType);
                }
                // If the connection is already closed, a fresh pooled one is fetched so the drop
                // can still be attempted.
                if (null == conn || conn.isClosed())
                {
                    conn = DBPool.getInstance().getConnection();
                }
                
                if (conn != null && !conn.isClosed())
                {
                    if(2 == DBConfiguration.getInstance().getDbType() ){
                        // Type 2 drops the temporary table, type 3 uses a single placeholder,
                        // other types use the tempdb existence test.
                        pstmt = conn.prepareStatement(String.format(Locale.ENGLISH, STR_SQL_DROP_RESULT_TABLE_MYSQL,
                                randomTableName, randomTableName));
                    }
                    else if(3 == DBConfiguration.getInstance().getDbType() ){
                        pstmt = conn.prepareStatement(String.format(Locale.ENGLISH, STR_SQL_DROP_RESULT_TABLE_ZENITH,
                                randomTableName ));
                    }
                    else
                    {
                        pstmt = conn.prepareStatement(String.format(Locale.ENGLISH, STR_SQL_DROP_RESULT_TABLE,
                                randomTableName, randomTableName));
                    }
                    pstmt.execute();
                }
            }
            catch (Exception e)
            {
                LOGGER.error("NESPTransacton destory, exception is", e);
            }
            finally
            {
                try
                {
                    // 如果没有提交，则提交
                    if (!conn.getAutoCommit())
                    {
                        conn.commit();
                        conn.setAutoCommit(true);
                    }
                }
                catch (Exception e)
                {
                    LOGGER.error("NESPTransacton destory finally, commit exception", e);
                }

                // Closes the connection but keeps the reference; exec sees it as closed and
                // prepares a new one on next use.
                closeRes(conn, pstmt, null);
            }
        }

        // After this resultOf returns 0 for every name and exec starts again from the first call
        // added.
        alNESPs.clear();
        finishedNESPCount = 0;
    }

    /**
     * Returns the live list, which the next exec clears.
     */
    public List<Map<Integer, Object>> getLastExecResult()
    {
        return alLastExecResult;
    }

    public int resultOf(final String spName)
    {
        return resultOf(spName, INVALID_SP_NO);
    }

    /**
     * Returns the result filled in by getResultFromDB; 0 means either no matching entry or a
     * summed return value of 0.
     */
    public int resultOf(final String spName, final int spNo)
    {
        // 创建当前NESP的参数
        TENESP tempSp = new TENESP(spName, spNo);

        for (TENESP sp : alNESPs)
        {
            // 找到执行结果
            if (sp.equals(tempSp))
            {
                return sp.result;
            }
        }

        return 0;
    }

    /**
     * 根据交换机的物理ID获取对应的映射ID, mysql版本特殊处理
     * 
     * @param phyId 物理ID
     * @return 映射ID，未找到时返回0
     */
    private int getDevIDByPhyIdForMysql(int phyId)
    {
        
        // Tries each registration row named p_GetDevIDByPhyID, ignoring case, on its own pooled
        // connection outside the transaction, and returns the first positive output; zero or
        // negative outputs, missing connections and SQL errors move on to the next row.
        for (NESPRegInfo nespRegInfo : alNERegInfos)
        {
            if (NESPTransactionTask.P_GETDEVIDBYPHYID.equalsIgnoreCase(nespRegInfo.spName))
            {

                Connection conne = null;
                CallableStatement cstmt = null;
                try {
                    conne = DBPool.getInstance().getConnection();
                    if (null == conne) {
                        LOGGER.error("Get DB Connection Fail.");
                        continue;
                    }
                    // tableName qualifies the procedure with the row's database name; the first
                    // placeholder takes phyId, the second receives the result.
                    String procname = "{call " + DBConfiguration.getInstance()
                            .tableName(nespRegInfo.dbName, NESPTransactionTask.P_GETDEVIDBYPHYID) + "(?,?)}";
                    cstmt = conne.prepareCall(procname);
                    cstmt.setInt(1, phyId);
                    cstmt.registerOutParameter(2, java.sql.Types.INTEGER);
                    cstmt.execute();
                    int exeRe = cstmt.getInt(2);
                    if (exeRe <= 0) {
                        // continue inside the try still runs the finally block, so the connection
                        // is released before the next row.
                        continue;
                    }
                    return exeRe;
        
                } catch (SQLException e) {
                    LOGGER.error("Query SubscribEvents Fail!");
                } finally {
                    releaseDBRes(conne, cstmt, null);
                }

            }
        }
 

        // 0 means no matching row gave a positive result.
        return 0;
    }
    
    
    /**
     * 根据交换机的物理ID获取对应的映射ID
     * 
     * @param phyId 物理ID
     * @return 映射ID，未找到时返回0
     */
    public int getDevIDByPhyId(int phyId)
    {
        
        // Types 2 and 3 use a JDBC call with an output parameter; every other type uses a batch.
        if( 2 == DBConfiguration.getInstance().getDbType() || 3 == DBConfiguration.getInstance().getDbType()){
            return getDevIDByPhyIdForMysql(phyId);
        } 
        else{
            return getDevIDByPhyIdForSybase(phyId);
        }
        
    }
    

    /**
     * 根据交换机的物理ID获取对应的映射ID
     * 
     * @param phyId 物理ID
     * @return 映射ID，未找到时返回0
     */
    private int getDevIDByPhyIdForSybase(int phyId)
    {
        String lineSep = System.getProperty("line.separator");
        // For phyId 7 and database X the batch sets @devType to 7, runs X..p_GetDevIDByPhyID with
        // it, stores the return value back in @devType and selects it as result.
        String queryReceiveBuffer = "declare @devType int" + lineSep + "set @devType = %s" + lineSep
                + "exec @devType=%s..p_GetDevIDByPhyID @devType" + lineSep + "select @devType as result";

        for (NESPRegInfo nespRegInfo : alNERegInfos)
        {
            if (NESPTransactionTask.P_GETDEVIDBYPHYID.equalsIgnoreCase(nespRegInfo.spName))
            {

                Connection conne = null;
                PreparedStatement pstmt = null;
                ResultSet rs = null;
                try {
                    conne = DBPool.getInstance().getConnection();
                    if (conne == null) {
                        LOGGER.error("Get DB Connection Fail.");
                        continue;
                    }
                    pstmt = conne.prepareStatement(
                            String.format(Locale.ENGLISH, queryReceiveBuffer, phyId, nespRegInfo.dbName));
                    rs = pstmt.executeQuery();
                    // Non-positive values skip to the next row; the first positive one is returned
                    // after finally closes the resources.
                    while (rs.next()) {
                        int exeRe = rs.getInt(1);
                        if (exeRe <= 0) {
                            continue;
                        }
                        return exeRe;
                    }
        
                } catch (SQLException e) {
                    LOGGER.error("Query SubscribEvents Fail!");
                } finally {
                    try {
                        if (rs != null)
                            rs.close();
                        if (pstmt != null)
                            pstmt.close();
                        if (conne != null)
                            conne.close();
                    } catch (Exception ex) {
                        LOGGER.error("Close DB Connection Fail!" + ex.getMessage());
                    }
                }

            }
        }
 

        return 0;
    }


    /**
     * Each resource is closed in its own try so a failure on one does not leave the others open;
     * failures are only logged.
     */
    protected void releaseDBRes(Connection conne, Statement stmt, ResultSet rs)
    {
        try
        {
            if (null != rs)
                rs.close();
        }
        catch (SQLException e)
        {
            LOGGER.info("Close DB ResultSet Fail! {}");
        }
        try
        {
            if (null != stmt)
                stmt.close();
        }
        catch (SQLException e)
        {
            LOGGER.info("Close DB Statement Fail!");
        }
        try
        {
            if (null != conne)
                conne.close();
        }
        catch (SQLException e)
        {
            LOGGER.info("Close DB Connection Fail!");
        }
    }

    /**
     * NESP执行添加的存储过程
     */
    public int exec()
    {

        // Uses the default lock wait of 60 seconds.
        return exec(DEFAULT_TIMEOUT);
    }

    /**
     * NESP执行添加的存储过程
     * 
     * @param timeout 获取锁的超时时间（秒）
     */
    public int exec(final int timeout)
    {
        // 如果连接未创建,则创建连接串
        int ret = TE_SUCCEED;

        try
        {
            // 准备连接
            if (null == conn || conn.isClosed())
            {
                ret = prepareConnection();
                if (TE_SUCCEED != ret)
                {
                    LOGGER.info("Get Connection Fail.");
                    return ret;
                }
            }

            // 设置事务状态
            ret = setTranstate(timeout);
            if (TE_SUCCEED != ret)
            {
                return ret;
            }

            // Cleared after the lock so a failed lock leaves the previous results readable.
            alLastExecResult.clear();

            // 遍历（从上次执行位置开始执行）执行所有没有执行过的被调NESP
            for (int n = finishedNESPCount, nsize = alNESPs.size(); n < nsize; n++)
            {
                // 执行一个被调NESP
                ret = execOneNESP(alNESPs.get(n));
                if (TE_SUCCEED != ret)
                {
                    return ret;
                }
            }

            // 执行成功则标记执行成功的NESP个数
            finishedNESPCount = alNESPs.size();
        }
        catch (Exception e)
        {
            // Covers exceptions such as those from isClosed or the transaction setup.
            LOGGER.error("Exec Fail!", e);
            return TE_ERR_DATABASE_ERROR;
        }

        // 从SQL获取执行结果
        return getResultFromDB();
    }

    /**
     * 设置事务状态
     * 
     * @throws SQLException
     */
    private int setTranstate(final int timeout) throws SQLException
    {
        // From INIT one call both opens the transaction and takes the lock; if the lock fails the
        // state stays BEGIN, so the next exec retries the lock without opening another
        // transaction.
        int ret = TE_SUCCEED;
        // 如果是初始化状态则改成开始状态
        if (state == TRANSTATE.INIT)
        {
            // 开始事务
            setBeginTran();
            state = TRANSTATE.BEGIN;
        }

        // 如果是开始状态
        if (TRANSTATE.BEGIN == state)
        {
            // 获取锁
            ret = getLock(timeout);
            if (TE_SUCCEED != ret)
            {
                return ret;
            }
            state = TRANSTATE.LOCKED;
        }

        // Any state other than LOCKED at this point is reported as a database error.
        if (TRANSTATE.LOCKED != state)
        {
            return TE_ERR_DATABASE_ERROR;
        }

        return ret;
    }

    private void setBeginTran() throws SQLException
    {

        // Type 0 opens the transaction with an explicit begin tran; every other type turns off
        // autocommit, and destroy commits in both cases.
        if (0 == DBConfiguration.getInstance().getDbType())
        {
            PreparedStatement pstmt = null;
            try
            {
                pstmt = conn.prepareStatement("begin tran");
                pstmt.execute();
            }
            finally
            {
                if (null != pstmt)
                {
                    pstmt.close();
                }
            }
        }
        else
        {
            conn.setAutoCommit(false);
        }
    }

    /**
     * 执行一个被调NESP
     * 
     * @param sp 被调NESP
     */
    private int execOneNESP(final TENESP sp)
    {
        CallableStatement cstmt = null;
        PreparedStatement stmt = null;
        // Each call first gets a result row with result 0; every matching registration row then
        // adds its return value, so two rows returning 3 and 4 leave 7.
        String osSQL = " insert into " + randomTableName + "(spName, userSPNo, result) values (?,?,0)";

        try
        {
            // 创建NESP的执行语句(名称，NO，结果)
            stmt = conn.prepareStatement(osSQL);

            // 填充被叫NESP信息
            int index = 1;
            stmt.setString(index++, sp.spName);
            stmt.setInt(index, sp.userSPNo);
            stmt.executeUpdate();

            // A call whose name has no registration row runs nothing and keeps result 0.
            for (NESPRegInfo nespRegInfo : alNERegInfos)
            {
                // 查询存储过程所属的数据库名称
                if (!sp.spName.equalsIgnoreCase(nespRegInfo.spName))
                {
                    continue;
                }

                //根据数据类型来处理
                if( 2 == DBConfiguration.getInstance().getDbType()|| 3 == DBConfiguration.getInstance().getDbType() ){//用于连接mysql的存储过程
                    cstmt = conn.prepareCall(getExecSQLForMysql(sp, nespRegInfo.dbName));
                    fillStmtParamForMysql(cstmt, sp);
                    cstmt.registerOutParameter(sp.paras.size()+1, java.sql.Types.INTEGER);
                }
                else{
                    cstmt = conn.prepareCall(getExecSQL(sp, nespRegInfo.dbName));
                    // 注册返回值
                    cstmt.registerOutParameter(1, java.sql.Types.INTEGER);

                    // 填充NESP执行参数
                    fillStmtParam(cstmt, sp);
                }

                // 执行存储过程
                cstmt.execute();

                // Failures reading result sets or output values are only logged; the finally block
                // still adds the return code.
                try
                {
                    // 保存执行结果
                    saveExecResult(cstmt);

                    // 填充出参数
                    fillNESPOutResult(cstmt, sp);
                }
                catch (SQLException e)
                {
                    LOGGER.error("execOneNESP Exec Result null!");
                }
                finally
                {
                    // 更新SumNESPResult表的result字段
                    
                    if(2 == DBConfiguration.getInstance().getDbType() || 3 == DBConfiguration.getInstance().getDbType())
                    {
                        // If reading the return code throws, the exception reaches the outer catch
                        // and the call fails with TE_ERR_DATABASE_ERROR.
                        updateNESPResult(sp, cstmt.getInt(sp.paras.size()+1));
                    }
                    else
                        updateNESPResult(sp, cstmt.getInt(1));
                }
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("Exec Fail!");
            return TE_ERR_DATABASE_ERROR;
        }
        finally
        {
            closeRes(null, cstmt, null);
            closeRes(null, stmt, null);
        }

        return TE_SUCCEED;
    }

    /**
     * 生成NESP执行语句
     * 
     * @param sp 被调NESP
     * @param dbName 存储过程所属的数据库名称
     */
    private String getExecSQL(final TENESP sp, final String dbName)
    {
        // With two parameters this yields "{? = call db.dbo.sp(?,?)}"; with none the parentheses
        // are omitted.
        StringBuilder osSQL = new StringBuilder();
        osSQL.append("{? = call ");

        osSQL.append(dbName);
        osSQL.append(".dbo.");

        osSQL.append(sp.spName);

        int size = sp.paras.size();
        for (int i = 0; i < size; i++)
        {
            if (i == 0)
            {
                osSQL.append("(");
            }
            osSQL.append("?");
            if (i != size - 1)
            {
                osSQL.append(",");
            }
            else
            {
                osSQL.append(")");
            }
        }

        osSQL.append("}");
        LOGGER.debug(osSQL.toString());

        return osSQL.toString();
    }
    
    
    /**
     * 生成NESP执行语句 ,用于连接mysql的存储过程
     * 
     * @param sp 被调NESP
     * @param dbName 存储过程所属的数据库名称
     */
    private String getExecSQLForMysql(final TENESP sp, final String dbName)
    {
        // The leading placeholder plus one per parameter gives n+1 placeholders: two parameters
        // yield "(?,?,?)", none yields "(?)", the last being the return code.
        StringBuilder osSQL = new StringBuilder();
        osSQL.append("{call "+DBConfiguration.getInstance().tableName(dbName, sp.spName));
        osSQL.append("(?" );

        int size = sp.paras.size();
        for (int i = 0; i < size; i++)
        {
            if (i == 0)
            {
                osSQL.append(",");
            }
            osSQL.append("?");
            if (i != size - 1)
            {
                osSQL.append(",");
            }
        }
        osSQL.append(")" );

        osSQL.append("}");
        LOGGER.debug(osSQL.toString());

        return osSQL.toString();
    }


    /**
     * 存储过程执行结果
     * 
     * @param cstmt
     * @throws SQLException
     */
    private void saveExecResult(CallableStatement cstmt) throws SQLException
    {
        // Walks every result of the call by the JDBC protocol: an update count of -1 with no
        // result set marks the end.
        ResultSet rs = null;

        int updateCount = -1;
        try
        {
            rs = cstmt.getResultSet();
            updateCount = cstmt.getUpdateCount();

            while (true)
            {

                // An update count carries no rows, so it moves straight to the next result.
                if (updateCount != -1)
                {
                    if (cstmt.getMoreResults())
                    {
                        rs = cstmt.getResultSet();
                    }
                    else
                    {
                        rs = null;
                    }
                    updateCount = cstmt.getUpdateCount();
                }
                else
                {
                    if (rs == null)
                    {
                        if (cstmt.getMoreResults())
                        {
                            rs = cstmt.getResultSet();
                        }
                        else
                        {
                            rs = null;
                        }
                        updateCount = cstmt.getUpdateCount();
                    }
                    else
                    {
                        // Each row becomes a map from 1-based column index to value, appended to
                        // alLastExecResult.
                        int colCount = rs.getMetaData().getColumnCount();
                        while (rs.next())
                        {
                            Map<Integer, Object> execResult = new HashMap<>();
                            for (int i = 1; i <= colCount; i++)
                            {
                                execResult.put(Integer.valueOf(i), rs.getObject(i));
                            }
                            alLastExecResult.add(execResult);
                        }

                        if (cstmt.getMoreResults())
                        {
                            rs = cstmt.getResultSet();
                        }
                        else
                        {
                            rs = null;
                        }
                        updateCount = cstmt.getUpdateCount();
                    }
                }

                // No result set and no update count left means every result has been consumed.
                if (updateCount == -1 && rs == null)
                {
                    break;
                }
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("saveExecResult fail!");
            // Rethrown so execOneNESP's inner catch logs it while still recording the return code.
            throw new SQLException("sql Exception");
        }
        finally
        {
            try
            {
                if (null != rs)
                {
                    rs.close();
                }
            }
            catch (Exception e)
            {
                LOGGER.error("Close DB Connection Fail!" + e.getMessage());
            }
        }
    }

    /**
     * 填充存储过程执行参数
     * 
     * @param cstmt
     * @param sp
     */
    private void fillStmtParam(CallableStatement cstmt, final TENESP sp)
    {
        int size = sp.paras.size();
        for (int i = 0; i < size; i++)
        {
            // Placeholder 1 holds the return value, so parameter i goes to placeholder i + 2.
            SPHelper.convertParameter(cstmt, i + 2, sp.paras.get(i));
        }
    }

    
    /**
     * 填充存储过程执行参数,用于连接mysql的存储过程
     * 
     * @param cstmt
     * @param sp
     */
    private void fillStmtParamForMysql(CallableStatement cstmt, final TENESP sp)
    {
        int size = sp.paras.size();
        for (int i = 0; i < size; i++)
        {
            // No leading return placeholder here, so parameter i goes to placeholder i + 1.
            SPHelper.convertParameter(cstmt, i + 1, sp.paras.get(i));
        }
    }

    /**
     * 填充NESP的出参数
     * 
     * @param cstmt
     * @param sp
     */
    private void fillNESPOutResult(final CallableStatement cstmt, final TENESP sp)
    {
        // 填充参数
        int size = sp.paras.size();
        for (int i = 0; i < size; i++)
        {
            // Uses the same placeholder offset as parameter binding: 1 for types 2 and 3, 2
            // otherwise.
            SPHelper.fillOutputParameter(cstmt, i + ((2 == DBConfiguration.getInstance().getDbType()
                    || 3 == DBConfiguration.getInstance().getDbType()) ? 1 : 2), sp.paras.get(i));
        }

    }

    /**
     * 更新NESP执行结果
     * 
     * @param sp
     * @param result
     */
    private void updateNESPResult(final TENESP sp, final int result)
    {
        // 创建SQL语句
        StringBuilder osSQL = new StringBuilder();

        String newTableName = randomTableName;
        // The result is added to the stored value, so a row starting at 0 updated with 5 then 2
        // holds 7; the number is written into the SQL text, the name and number are bound.
        osSQL.append(" update "+newTableName+" set result = result + ");
        osSQL.append(result);
        osSQL.append(" where spName= ");
        osSQL.append("?");
        osSQL.append(" and userSPNo= ");
        osSQL.append("?");
        // 执行SQL语句
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("updateNESPResult SQL:" + osSQL.toString());
        }
        PreparedStatement pstmt = null;

        String sqlStr = osSQL.toString();
        try
        {
            pstmt = conn.prepareStatement(sqlStr);
            pstmt.setString(1, sp.spName);
            pstmt.setInt(2, sp.userSPNo);
            pstmt.executeUpdate();

        }
        catch (SQLException e)
        {
            // Failures are only logged, so exec carries on and this call's row keeps its earlier
            // value.
            LOGGER.error("updateNESPResult Fail,SQL is");
        }
        finally
        {
            closeRes(null, pstmt, null);
        }
        return;
    }

    /**
     * 从数据库中获取执行结果
     */
    private int getResultFromDB()
    {
        // Copies each row's result into every entry with the same name, ignoring case, and number;
        // entries with no row keep their old result.
        String sql = String.format(Locale.ENGLISH, STR_SQL_SELECT_RESULT_TABLE, randomTableName);
        try (
                PreparedStatement ps = conn.prepareStatement(sql);
                ResultSet rs = ps.executeQuery();
            ) {
            while (rs.next())
            {
                String dbSpName = rs.getString("spName");
                int dbUserSPNo = rs.getInt("userSPNo");
                for (TENESP sp : alNESPs)
                {
                    // 找到执行结果
                    if (sp.spName.equalsIgnoreCase(dbSpName) && sp.userSPNo == dbUserSPNo)
                    {
                        sp.result = rs.getInt("result");
                    }
                }
            }
        }
        catch (Exception e)
        {
            LOGGER.error("Get Result From DB Fail:" + sql, e);
            return TE_ERR_DATABASE_ERROR;
        }

        return TE_SUCCEED;
    }

    private String remove(String str, char remove)
    {
        // Returns the input unchanged when it is null, empty or lacks the character.
        if (str == null || str.isEmpty() || str.indexOf(remove) == -1)
        {
            return str;
        }

        // Compacts the kept characters to the front of the array: "a-b-c" with '-' gives "abc".
        char[] chars = str.toCharArray();
        int pos = 0;
        for (int i = 0; i < chars.length; i++)
        {
            if (chars[i] != remove)
            {
                chars[pos++] = chars[i];
            }
        }

        return new String(chars, 0, pos);
    }

    /**
     * 生成随机字符串
     */
    private String generateRandomStr()
    {
        // The 36-character UUID text loses its four hyphens, leaving 32 hex characters.
        String uuid = UUID.randomUUID().toString();

        // 去掉“-”符号
        return remove(uuid, '-');

    }

    private int prepareConnection()
    {
        // Steps run in order: connection, reloaded registration list, result table, then isolation
        // level for type 1.
        conn = DBPool.getInstance().getConnection();
        if (null == conn)
        {
            return TE_ERR_DATABASE_ERROR;
        }

        // 获取NESP调用信息
        if (TE_SUCCEED != getNESPRegInfo())
        {
            return TE_ERR_DATABASE_ERROR;
        }

        // 创建结果表
        PreparedStatement pstmt = null;
        try
        {
            // Types 2 and 3 create a temporary table; other types create the table under its
            // prefixed name.
            if( 2 == DBConfiguration.getInstance().getDbType() || 3 == DBConfiguration.getInstance().getDbType() ){
                pstmt = conn
                .prepareStatement(String.format(Locale.ENGLISH, STR_SQL_CREATE_RESULT_TABLE_MYSQL, randomTableName));
                LOGGER.info("Exec SQL:{}",
                        String.format(Locale.ENGLISH, STR_SQL_CREATE_RESULT_TABLE_MYSQL, randomTableName));
            }else{
                pstmt = conn
                    .prepareStatement(String.format(Locale.ENGLISH, STR_SQL_CREATE_RESULT_TABLE, randomTableName));
                LOGGER.debug("Exec SQL:{}", String.format(Locale.ENGLISH, STR_SQL_CREATE_RESULT_TABLE, randomTableName));
            }
            pstmt.execute();
            pstmt.close();
        }
        catch (Exception e)
        {
            LOGGER.error("Exec SQL Fail:" + STR_SQL_CREATE_RESULT_TABLE, e);
            return TE_ERR_DATABASE_ERROR;
        }
        finally
        {
            closeRes(null, pstmt, null);
        }
        try {
            // 隔离级别设置
            if (DBConfiguration.getInstance().getDbType() == 1){
                // Saved so destroy can put the connection back to its original level.
                connIsolationType = conn.getTransactionIsolation();
                LOGGER.debug("get connIsolationType={}",connIsolationType);
                if (connIsolationType != Connection.TRANSACTION_READ_COMMITTED) {
                    conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
                }
            }          
            return TE_SUCCEED;
        }catch(Exception e){
            LOGGER.error("conn set transaction isolation exception",e);   
            return TE_ERR_DATABASE_ERROR;
        }
    }

    /**
     * 获取NESP调用信息
     */
    private int getNESPRegInfo()
    {
        // Uses its own connection, closed by try-with-resources; a null connection or failed query
        // lands in the catch, and the previous list is kept when the query itself fails.
        try (Connection connt = DBPool.getInstance().getConnection();
             PreparedStatement pstmt = connt.prepareStatement( STR_SQL_SELECT_NESP_REG_INFO);
             ResultSet rs = pstmt.executeQuery()) {
            // 查询NESP调用信息
            alNERegInfos.clear();

            while (rs.next())
            {
                NESPRegInfo tempSp = new NESPRegInfo();

                tempSp.procID = rs.getInt("cNeMgrSvrProcType");
                tempSp.procHandle = rs.getInt("cNeMgrSvrProcHandle");
                tempSp.dbName = rs.getString("cDbName");
                tempSp.spName = rs.getString("cNeSPName");
                tempSp.serverName = rs.getString("cDbServerName");

                alNERegInfos.add(tempSp);
            }
        }
        catch (Exception ex)
        {
            LOGGER.error("Get NESP Register Info Fail, maybe database is not init success", ex);
            return TE_ERR_DATABASE_ERROR;
        } 
        return TE_SUCCEED;
    }

    /**
     * Returns the live list, which the next prepareConnection refills.
     */
    public List<NESPRegInfo> getAllRegInfo()
    {
        return alNERegInfos;
    }

    private void sendCreateDevMsg()
    {
        List<BigInteger> newDevIDs = new ArrayList<>();
        CallableStatement cstmt = null;
        // 创建SQL语句
        StringBuilder osSQL = new StringBuilder();

        // Types other than 2 and 3 read p_HasNEExisted's return value from placeholder 1 and pass
        // the id at 2; types 2 and 3 pass the id at 1 and get output at 2.
        if (2 != DBConfiguration.getInstance().getDbType() &&  3 != DBConfiguration.getInstance().getDbType()) 
        {
            osSQL.append("{? = call MCDB.dbo.");
            osSQL.append(NESPTransactionTask.P_HASNEEXISTED);
            osSQL.append("(?)");
            osSQL.append("}");

        }
        else
        {
            osSQL.append("{call MCDB.");
            osSQL.append(NESPTransactionTask.P_HASNEEXISTED);
            osSQL.append("(?,?)}");
        }

        LOGGER.debug(osSQL.toString());

        try
        {
            cstmt = conn.prepareCall(osSQL.toString());

            for (TENESP it : alNESPs)
            {
                // Picks allocation calls with a nonzero result and verification calls with a zero
                // result; the result itself is passed as the device id.
                if ((it.spName.trim().equalsIgnoreCase(NESPTransactionTask.P_ALLOCDEVID) && it.result != 0)
                        || (it.spName.trim().equalsIgnoreCase(NESPTransactionTask.P_VERIFYDEVID) && it.result == 0))
                {
                    if (2 != DBConfiguration.getInstance().getDbType() && 3!=DBConfiguration.getInstance().getDbType())
                    {
                        cstmt.registerOutParameter(1, java.sql.Types.INTEGER);
                        cstmt.setInt(2, it.result);
                    }
                    else
                    {
                        cstmt.setInt(1, it.result);
                        cstmt.registerOutParameter(2, java.sql.Types.INTEGER);
                    }

                    // execute returns true only when the first result is a result set, and only
                    // then is the id queued for notification.
                    if (cstmt.execute())
                    {
                        newDevIDs.add(BigInteger.valueOf(it.result));
                    }
                    // Clears the bound values before the statement is reused for the next entry.
                    cstmt.clearParameters();
                }
            }
        }
        catch (Exception e)
        {
            LOGGER.error("Call p_HasNEExisted error.", e);
        }
        finally
        {
            closeRes(null, cstmt, null);
        }

        // No notice is sent when no id qualified or the calls failed.
        if (newDevIDs.isEmpty())
        {
            return;
        }

        // 创建并且发送NECreate消息，进行网元的建立
        NECoordinatorService service = NECoordinatorService.getInstance(this.info);
        service.notifyNECreate(newDevIDs, this.info);
    }

    private int getLock(final int timeout)
    {
        // An unknown database type yields TE_ERR_DATABASE_ERROR, which leaves the state at BEGIN.
        switch (DBConfiguration.getInstance().getDbType())
        {
            case 0:
                return getSYBASELock(timeout);
            case 1:
                return getMSSQLLock(timeout);
            case 2:
                return getMYSQLLock(timeout);
            case 3:
                return getMYSQLLock(timeout);
            default:
                return TE_ERR_DATABASE_ERROR;
        }
    }

    /**
     * Returns success without locking, so for types 2 and 3 exec takes no lock on tbl_NESPLock.
     */
    private int getMYSQLLock(final int timeout) {

            // 不加锁，直接返回成功
            return TE_SUCCEED;
    }

    private int getMSSQLLock(final int timeout)
    {
        // Reads the session's lock wait, sets it to the given timeout, takes the lock, then sets
        // the wait back to what was read.
        int connTimeout = 0;
        // 创建SQL语句
        StringBuilder osSQL = new StringBuilder(); 

        try
        {
            // 获取当前设置的锁等待时间
            osSQL.append("select @@LOCK_TIMEOUT").append(System.getProperty("line.separator"));

            try (
                PreparedStatement pstmt = conn.prepareStatement(osSQL.toString());
                ResultSet rs = pstmt.executeQuery();) {
                // With no row the saved value stays 0.
                if (rs.next())
                {
                    connTimeout = rs.getInt(1);
                }
            }
            // 设置LOCK_TIMEOUT为timeout
            osSQL = new StringBuilder();
            osSQL.append("SET LOCK_TIMEOUT ");
            // Seconds become milliseconds: a timeout of 60 sends "SET LOCK_TIMEOUT 60000".
            osSQL.append(timeout * 1000);
            try( PreparedStatement pstmt1 = conn.prepareStatement(osSQL.toString());) {
                pstmt1.execute();
            }
            osSQL = new StringBuilder();
            if (isolationLevel == SERIAL)
            {
                // Updating the row holds its write lock until the transaction ends, so SERIAL
                // callers queue behind one another.
                osSQL.append("update tbl_NESPLock set value = value + 1 ");
            }
            else
            {
                // The REPEATABLEREAD hint keeps a shared lock on the row until the transaction
                // ends, so non-SERIAL callers can run together but block a SERIAL update.
                osSQL.append("declare @lock_result int").append(System.getProperty("line.separator"))
                        .append("select @lock_result=value from tbl_NESPLock with (REPEATABLEREAD) ");
            }
            try (
                PreparedStatement  pstmt2 = conn.prepareStatement(osSQL.toString());) {
                pstmt2.execute();
            }

            // 恢复LOCK_TIMEOUT为初始值
           osSQL = new StringBuilder();
           osSQL.append("SET LOCK_TIMEOUT ");
           osSQL.append(connTimeout);
           try( PreparedStatement pstmt3 = conn.prepareStatement(osSQL.toString());) {
            pstmt3.execute();
           }

           return TE_SUCCEED;
        }
        catch (Exception e)
        {
            // osSQL holds the last statement built when the exception struck, and any failure is
            // reported as a lock timeout.
            LOGGER.error("Lock DB Fail:" + osSQL.toString() + ". error message is: " + e.getMessage());
            return TE_ERR_LOCK_TIMEOUT;
        }

    }

    private int getSYBASELock(final int timeout)
    {
        // 创建SQL语句
        StringBuilder osSQL = new StringBuilder();
        // For SERIAL with timeout 60 this builds "lock table tbl_NESPLock in exclusive mode wait
        // 60".
        osSQL.append("lock table tbl_NESPLock in ");
        if (SERIAL == isolationLevel)
        {
            osSQL.append("exclusive mode ");
        }
        else
        {
            osSQL.append("share mode ");
        }

        // A negative timeout omits the wait clause.
        if (timeout >= 0)
        {
            osSQL.append("wait ");
            osSQL.append(timeout);
        }

        PreparedStatement  stmt = null;
        try
        {
            // 执行SQL
            stmt = conn.prepareStatement(osSQL.toString());
            stmt.execute();
            return TE_SUCCEED;
        }
        catch (Exception e)
        {
            LOGGER.error("Lock DB Fail:" + osSQL.toString(), e);
            return TE_ERR_LOCK_TIMEOUT;
        }
        finally
        {
            closeRes(null, stmt, null);
        }
    }

    /**
     * Closes the result set, then statement, then connection, each in its own try so one failure
     * does not skip the rest.
     */
    private void closeRes(Connection conne, Statement stmt, ResultSet rs)
    {
        try
        {
            if (null != rs)
            {
                try
                {
                    rs.close();
                }
                catch (Exception e)
                {
                    LOGGER.error("close rs exception");
                }
            }
            if (null != stmt)
            {
                try
                {
                    stmt.close();
                }
                catch (Exception e)
                {
                    LOGGER.error("close stmt exception");
                }
            }
            if (null != conne)
            {
                try
                {
                    conne.close();
                }
                catch (Exception e)
                {
                    LOGGER.error("close stmt exception");
                }
            }
        }
        catch (Exception e)
        {
            LOGGER.error("Close Connection Fail.", e);
        }
    }

}
