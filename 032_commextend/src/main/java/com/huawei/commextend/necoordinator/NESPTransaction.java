/*
 * Groups registered stored procedures into one database transaction, runs them under a lock on
 * tbl_NESPLock, and collects each procedure's return code. Callers get an instance from
 * getInstance, queue procedures with addNESP, call exec one or more times, and read results
 * through resultOf and getLastExecResult. They must end with destroy. exec opens a pooled
 * connection and creates a per-instance result table, then starts the transaction and takes the
 * lock. For each queued procedure it inserts a result row, calls every matching registration read
 * from tbl_RegNESP, and adds the return code to that row. destroy reports new device IDs, commits,
 * drops the table and closes the connection. The numeric database type from DBConfiguration picks
 * the SQL form at each step.
 */
package com.huawei.commextend.necoordinator;

import com.huawei.commextend.dbpool.DBConfiguration;
import com.huawei.commextend.dbpool.DBPool;
import com.huawei.commextend.impl.necoordinator.SPHelper;
import com.huawei.communicate.core.info.ProcessInfo;

import java.math.BigInteger;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 定义网元级SP操作类
 */
public final class NESPTransaction {
    /**
     * 串行方式(LOCK表为独占)
     */
    public static final int SERIAL = 1;
    /**
     * 锁表的默认超时时间,单位:秒
     */
    public static final int DEFAULT_TIMEOUT = 60;
    // 分配网元ID
    public static final String P_ALLOCDEVID = "p_AllocDevID";
    // 批量校验网元ID
    public static final String P_VERIFYDEVID = "p_VerifyDevID";
    // 判断网元是否存在
    public static final String P_HASNEEXISTED = "p_HasNEExisted";
    // 获取网元数量
    public static final String P_GETNUMOFNE = "p_GetNumOfNE";
    // 获取网元上限
    public static final String P_GETLICENSENUMOFNE = "p_GetLicenseNumOfNE";
    // 全局网元属性校验
    public static final String P_CHECKGNE = "p_CheckGne";
    // 网元名称校验
    public static final String P_ISNENAMEOCCUPIED = "p_IsNENameOccupied";
    // 批量校验TL1PHYID和LOID的合法性
    public static final String P_VERIFYPHYID = "p_VerifyPhyID";
    // 根据PHYID获取DEVID
    public static final String P_GETDEVIDBYPHYID = "p_GetDevIDByPhyID";
    // 根据DEVID获取PHYID
    public static final String P_GETPHYIDBYDEVID = "p_GetPhyIDByDevID";
    // 根据网元ID获取网元及相关信息
    public static final String P_GETGNEDETAIL = "p_GetGneDetail";
    // 获取网元TL1PHYID
    public static final String P_ALLOCTL1PHYID = "p_AllocTL1PhyID";
    // 协议一致性校验
    public static final String P_CHECKGNEPROTOCOL = "p_CheckGneProtocol";
    // 根据网元地址等信息获取网元ID或网元LOGICAL ID
    public static final String P_GETNEIDBYADDR = "p_GetNeidByAddr";
    
    /**
     * SpNo无效值
     */
    private static final int INVALID_SP_NO = -1;
    
    /**
     * select result of data
     */
    private static final String STR_SQL_SELECT_RESULT_TABLE = 
            "select spName, userSPNo, result from %s";
    
    /**
     * create the result table to store the sp result
     */
    private static final String STR_SQL_CREATE_RESULT_TABLE = 
            "create table %s (spName varchar(128) not null, "
            + "userSPNo int not null, result int, " 
            + "primary key(spName, userSPNo))\n ";
    
    /**
     * prepareConnection uses this creation statement for database types 2 and 3. Every other type
     * uses the plain create statement with the prefixed table name.
     */
    private static final String STR_SQL_CREATE_RESULT_TABLE_MYSQL = 
            "create temporary table %s (spName varchar(128) not null, "
            + "userSPNo int not null, result int, " 
            + "primary key(spName, userSPNo))";
    
    /**
     * select sp register info
     */
    private static final String STR_SQL_SELECT_NESP_REG_INFO = 
            "select cNeMgrSvrProcType, cNeMgrSvrProcHandle, "
            + "cDbName, cNeSPName, cDbServerName "
            + "from tbl_RegNESP";
    
    /**
     * drop the result table
     */
    private static final String STR_SQL_DROP_RESULT_TABLE = 
            "if object_id('tempdb..%s') is not null\n drop table %s";
    
    /**
     * destroy picks the drop statement by type: this one for type 2, the next one for type 3, and
     * the object_id check for every other type.
     */
    private static final String STR_SQL_DROP_RESULT_TABLE_MYSQL = 
            "DROP TEMPORARY TABLE IF EXISTS %s";
    
    private static final String STR_SQL_DROP_RESULT_TABLE_ZENITH = 
            "DROP TABLE IF EXISTS %s";
    
    /**
     * delete data which is same in result table
     */
    private static final String STR_SQL_DELETE_RESULT_TABLE = 
            "delete %s";
    
    private static final String STR_SQL_DELETE_RESULT_TABLE_MYSQL = 
            "truncate %s";
    
    private static final int INT_2 = 2;
    
    /**
     * parallel mode
     */
    public static final int PARALLEL = 2;
    
    /**
     * 1000
     */
    private static final int INT_1000 = 1000;

    private static final Logger LOGGER = 
            LoggerFactory.getLogger(NESPTransaction.class);
    
    /**
     * close db fail
     */
    private static final String CLOSE_DB_CONNECTION_FAIL = "Close DB Connection Fail!";
    
    /**
     * Passed on to NECoordinatorService when destroy reports new device IDs.
     */
    private ProcessInfo info;
    
    /** 
     * 事务状态
     */
    private static enum TRANSTATE {
        /**
         * The constructor sets INIT, and destroy sets it again after a successful commit.
         * setTranstate moves INIT to BEGIN once the transaction starts, and BEGIN to LOCKED once
         * getLock succeeds.
         */
        INIT,
        BEGIN,
        LOCKED,
        PAUSE;
    }
    
    /**
     * allocate by add Operation
     */
    private final List<NESP> alNESPs = new ArrayList<NESP>();
    
    /**
     * 网元SP注册信息
     */
    private final List<NESPRegInfo> alNERegInfos = new ArrayList<NESPRegInfo>();
    
    /**
     * when exec procedures, store all procedures returned value
     */
    private final List<Map<Integer, Object>> alLastExecResult =
            new ArrayList<Map<Integer, Object>>();
    
    /**
     * allocate by prepareConnect operation 
     */
    private Connection conn = null;
    
    /**
     * conn original transaction isolation type
     */
    private int connIsolationType;
    
    /**
     * build by getInstance Operation
     */
    private int isolationLevel = SERIAL;

    /**
     * transaction state
     */
    private TRANSTATE state;

    /**
     * has exec finished network count
     */
    private int finishedNESPCount;

    /**
     * random name table 
     */
    private String randomTableName;

    /**
     * 构造函数
     * @param iL ISOLATION 参数
     * @param infoParam infoParam
     */
    private NESPTransaction(int iL, ProcessInfo infoParam) {
        this.info = infoParam;
        this.isolationLevel = iL;
        this.state = TRANSTATE.INIT;
        this.finishedNESPCount = 0;
        // The table name is a prefix followed by 32 hex characters: no extra prefix for type 2,
        // "#" for type 3 and "##" for the others. Create, insert, update, select and drop all
        // format this one name, so it stays fixed for the life of the instance. The registration
        // list loaded just below is not checked for failure here; prepareConnection loads it again
        // before any procedure runs.
        if (2 == DBConfiguration.getInstance().getDbType()) {
            this.randomTableName = "SumNESPResult_" + generateRandomStr();
        } else if (3 == DBConfiguration.getInstance().getDbType()) {
            this.randomTableName = "#SumNESPResult_" + generateRandomStr();
        } else {
            this.randomTableName = "##SumNESPResult_" + generateRandomStr();
        }
        // 获取网元SP信息
        getNESPRegInfo();
    }

    /**
     * 获取SP的新实例
     * @return NESPTransaction
     * @param info info
     * @param isolationLevel ISOLATION 参数
     */
    public static NESPTransaction getInstance(ProcessInfo info, int... isolationLevel) {
        // With no isolation argument the instance is SERIAL. Only the first vararg is read. Any
        // value other than SERIAL takes the shared-lock branches in getSYBASELock and
        // getMSSQLLock.
        if (isolationLevel.length == 0) {
            return new NESPTransaction(SERIAL, info);
        }
        return new NESPTransaction(isolationLevel[0], info);
    }

    /**
     * 添加执行的SP
     * @param spName SP名称
     */
    public void addNESP(String spName) {
        // Entries added without a number all carry INVALID_SP_NO (-1). resultOf(spName) looks them
        // up with the same value.
        addNESP(spName, INVALID_SP_NO);
    }

    /**
     * 添加执行的SP
     * @param spName SP名称
     * @param spNo SP编号
     */
    public void addNESP(String spName, int spNo) {
    	NESP tempSP = new NESP(spName, spNo);
    	// Duplicates are found through NESP.equals, logged and dropped, so the first entry wins.
    	// The list order is the order in which exec runs the procedures.
    	if(alNESPs.contains(tempSP)) {
    		LOGGER.error("AddNESP receive duplicate paras,spName:{},spNo:{}",
    				spName, spNo);
    		return;
    	}
    	
    	alNESPs.add(tempSP);
    }

    /**
     * 添加执行的SP
     * @param spName SP名称
     * @param paras SP参数
     */
    public void addNESP(String spName, List<SPParameter> paras) {
        addNESP(spName, INVALID_SP_NO, paras);
    }

    /**
     * 添加执行的SP
     * @param spName SP名称
     * @param spNo SP编号
     * @param paras SP参数
     */
    public void addNESP(String spName, int spNo, List<SPParameter> paras) {
    	NESP tempSP = new NESP(spName, spNo, paras);
    	// Same duplicate rule as the overload above. The parameters of a rejected duplicate are
    	// discarded, not merged.
    	for (NESP sp : this.alNESPs) {
			if (sp.equals(tempSP)) {
				LOGGER.error("AddNESP receive duplicate paras,spName:{},spNo:{}",
						spName, spNo);
				return;
			}
		}
        
        alNESPs.add(tempSP);
    }

    /**
     * 清除数据,包括清除网元操作、网元执行结果、归还数据库连接。
     * 必须调用此方法，否则过多调用可能造成OutOfMemory或者数据库连接池
     * 连接不足。
     */
    public void destroy() {
        PreparedStatement pstmt = null;
        // If no connection was ever assigned, no database work happens and only the queued entries
        // are cleared.
        if (null != conn) {
        	try {
        		try {
					// New device IDs are checked and reported only when the lock was taken. This
					// runs on the same connection, before the commit below.
					if (TRANSTATE.LOCKED == state) {
						if (!alNESPs.isEmpty()) {
							sendCreateDevMsg();
						}
					}
				} catch (Exception e) {
					LOGGER.error("NESPTransacton destory, sendCreateDevMsg exception", e);
				}
            	
				try {
					// The commit runs only if a transaction was started. state goes back to INIT
					// only when both the commit and the autocommit reset succeed.
					if (TRANSTATE.INIT != state) {
						conn.commit();
						conn.setAutoCommit(true);
						LOGGER.debug("destory set auto commit true");
						state = TRANSTATE.INIT;
					}
				} catch (Exception e) {
					LOGGER.error("NESPTransacton destory, commit exception", e);
				}
				
				try {
					// Restores the isolation level that prepareConnection saved, for type 1 only.
					if (1 == DBConfiguration.getInstance().getDbType()) {
						LOGGER.debug("set connIsolationType={}", connIsolationType);
						conn.setTransactionIsolation(connIsolationType);
					}
				} catch (Exception e) {
					LOGGER.error("NESPTransacton destory, setTransactionIsolation exception", e);
				}
				
				try {
					// If the transaction connection is already closed, a fresh pooled connection
					// is fetched just to drop the result table.
					if (null == conn || conn.isClosed()) {
						conn = DBPool.getInstance().getConnection();
					}
					if (conn != null && !conn.isClosed()) {
						if (2 == DBConfiguration.getInstance().getDbType()) {
							pstmt = conn.prepareStatement(String.format(
									STR_SQL_DROP_RESULT_TABLE_MYSQL,
									randomTableName, randomTableName));
						} else if (3 == 
								DBConfiguration.getInstance().getDbType()) {
							pstmt = conn.prepareStatement(String.format(
									STR_SQL_DROP_RESULT_TABLE_ZENITH,
									randomTableName));
						} else {
							pstmt = conn.prepareStatement(String
									.format(STR_SQL_DROP_RESULT_TABLE,
											randomTableName,
											randomTableName));
						}
						
					    pstmt.execute();
					    LOGGER.debug("Exec sql {}; {}", STR_SQL_DROP_RESULT_TABLE,
					    		randomTableName);
					} else {
						LOGGER.error("NESPTransacton destory, connection is close. "
								+ "Exec sql{} ; {} fail.",
								STR_SQL_DROP_RESULT_TABLE, randomTableName);
					}
				} catch (Exception e) {
					LOGGER.error("NESPTransacton destory, drop table exception", e);
				}
        	} finally {
                try {
    				// A second commit happens if autocommit is still off, for example when the
    				// commit above threw. The connection is then closed. The conn field keeps the
    				// closed object, so a later exec sees isClosed and calls prepareConnection
    				// again.
    				if (!conn.getAutoCommit()) {
                        // 释放连接前提交
        				conn.commit();
    					conn.setAutoCommit(true);
    				}
                } catch (Exception e) {
                    LOGGER.error("NESPTransacton destory finally, commit exception", e);
                }
                
                closeRes(conn, pstmt, null);
            }
        }
        
        // After this, resultOf finds no entries and returns 0. getLastExecResult keeps its rows
        // until the next exec clears them.
        alNESPs.clear();
        this.finishedNESPCount = 0;
    }

    /**
     * 每执行完一个SP后调用以获取执行结果
     * @return List of map
     */
    public List<Map<Integer, Object>> getLastExecResult() {
        // Returns the live list. After exec it holds every result-set row from all procedures run
        // in that call, in order. Each row is a map from 1-based column index to value.
        return alLastExecResult;
    }

    /**
     * 获取SP的执行结果,此方法在SP执行后调用
     * @param spName SP名称
     * @return int 结果
     */
    public int resultOf(String spName) {
        return resultOf(spName, INVALID_SP_NO);
    }

    /**
     * 获取SP的执行结果,此方法在SP执行后调用
     * @param spName SP名称
     * @param spNo SP编号
     * @return int 结果
     */
    public int resultOf(String spName, int spNo) {
        // Returns the result of the first queued entry equal to the key. A missing entry also
        // returns 0, which is the same as a zero return code. Results are filled in only by
        // getResultFromDB at the end of a successful exec.
        NESP temp = new NESP(spName, spNo);
        for (NESP sp : this.alNESPs) {
            if (sp.equals(temp)) {
                return sp.result;
            }
        }

        return 0;
    }
    
    /**
     * 根据PhyId获取DevId
     * @param phyId 物理ID
     * @return devId
     */
    private int getDevIDByPhyIdForMysql(int phyId) {
        
		// Tries each registration named p_GetDevIDByPhyID in turn, each on its own pooled
		// connection outside the transaction. It returns the first positive out value. A null
		// connection or an SQLException moves on to the next registration, and 0 means none gave a
		// positive ID.
		for (NESPRegInfo nespRegInfo : this.alNERegInfos) {
			if (P_GETDEVIDBYPHYID.equalsIgnoreCase(nespRegInfo.spName)) {

				Connection connection = null;
				CallableStatement cstmt = null;
				int exeRe = 0;
				try {
					connection = DBPool.getInstance()
							.getConnection();

					if (null == connection) {
	                    LOGGER.error("Get DB Connection Fail.");
	                    continue;
	                }

					// For example, tableName for the registered database gives T, and the call
					// becomes "{call T(?,?)}". Parameter 1 is the phyId input and parameter 2 is
					// the integer output.
					String procname = "{call " + DBConfiguration.getInstance().tableName(nespRegInfo.dbName, P_GETDEVIDBYPHYID) + "(?,?)}";
					cstmt = connection.prepareCall(procname);

					cstmt.setInt(1, phyId);
					cstmt.registerOutParameter(2, Types.INTEGER);

					cstmt.execute();
					exeRe = cstmt.getInt(2);

					if (exeRe > 0) {
						return exeRe;
					}
				} catch (SQLException e1) {
					LOGGER.error("Query SubscribEvents Fail!", e1);
				} finally {
					releaseDBRes(connection, cstmt, null);
				}
			}
		}
        return 0;
    }
    
    /**
     * 根据PhyId获取DevId
     * @param phyId 物理ID
     * @return devId
     */
    public int getDevIDByPhyId(int phyId) {
        // Types 2 and 3 use a JDBC call with an out parameter. Every other type runs a text batch
        // that selects the return value.
        if(2 == DBConfiguration.getInstance().getDbType() || 3 == DBConfiguration.getInstance().getDbType())
            return getDevIDByPhyIdForMysql(phyId);
        else 
            return getDevIDByPhyIdForSybase(phyId);
    }
    
    private int getDevIDByPhyIdForSybase(int phyId) {
        String lineSep = System.getProperty("line.separator");
        // With phyId 7 and database D, the formatted batch is: declare @devType int; set @devType
        // = 7; exec @devType=D..p_GetDevIDByPhyID @devType; select @devType as result. The return
        // value comes back as column 1.
        String queryReceiveBuffer = "declare @devType int" + lineSep +
                "set @devType = %s" + lineSep +
                "exec @devType=%s..p_GetDevIDByPhyID @devType" + lineSep +
                "select @devType as " + "result";
       
        for (NESPRegInfo nespRegInfo : this.alNERegInfos) {
            if (P_GETDEVIDBYPHYID.equalsIgnoreCase(nespRegInfo.spName)) {

                Connection connection = null;
                PreparedStatement pstmt = null;
                ResultSet rs = null;
                try {
                    connection = DBPool.getInstance().getConnection();
                    
                    if (null == connection) {
                        LOGGER.error("Get DB Connection Fail.");
                        continue;
                    }
                    
                    pstmt = connection.prepareStatement(String.format(
                            queryReceiveBuffer, phyId, nespRegInfo.dbName));
                    
                    rs = pstmt.executeQuery();
                    // The first positive value in any row is returned. Otherwise the loop falls
                    // through to the next registration.
                    while (rs.next()) {
                        int exeRe = rs.getInt(1);
                        if (exeRe > 0) {
                            return exeRe;
                        }
                    }
                } catch (SQLException e1) {
                    LOGGER.error("Query SubscribEvents Fail!", e1);
                } finally {
                    try {
                        if (null != rs) {
                            rs.close();
                        }
                        
                        if (null != pstmt) {
                            pstmt.close();
                        }
                        
                        if (null != connection) {
                            connection.close();
                        }
                    } catch (Exception e) {
                        LOGGER.error(CLOSE_DB_CONNECTION_FAIL, e);
                    }
                }
            }
        }
        
        return 0;
    }
    
    
    /**
     * Release a database connection
     * @param connection Database connection
     * @param stmt Statement
     * @param rs ResultSet
     */
    protected void releaseDBRes(Connection connection,
            Statement stmt, ResultSet rs) {
        // Result set, statement and connection are each closed in their own try, so a failure
        // closing one still closes the others. Failures are logged at info level.
        try {
            if (null != rs) {
                rs.close();
            }
        } catch (SQLException e) {
            LOGGER.info("Close DB ResultSet Fail!", e);
        }

        try {
            if (null != stmt) {
                stmt.close();
            }
        } catch (SQLException e) {
            LOGGER.info("Close DB Statement Fail!", e);
        }

        try {
            if (null != connection) {
                connection.close();
            }
        } catch (SQLException e) {
            LOGGER.info("Close DB Connection Fail!", e);
        }
    }

    /**
     * 执行SP调用，数据库锁表默认超时时间为60秒
     * @return int SP执行结果
     * @see NESPTransaction.DEFAULT_TIMEOUT
     */
    public int exec() {
        // Uses DEFAULT_TIMEOUT, 60 seconds, for the lock wait.
        return exec(DEFAULT_TIMEOUT);
    }

    /**
     * 执行SP调用,执行结果可通过getLastExecResult()和resultOf()获取
     * @param timeout 锁表超时,单位:秒
     * @return 0-成功, 其他-失败
     */
    public int exec(int timeout) {
        int ret = 0;
        
        try {
			// A connection is prepared only when none exists or it is closed. Repeated exec calls
			// therefore reuse the same connection, transaction and lock until destroy.
			if ((null == conn) || conn.isClosed()) {
			    ret = prepareConnection();
			    // 除了超时,不管哪个失败(DB网络异常、操作数据库失败)都返回失败
			    if (0 != ret) {
			        LOGGER.info("Get Connection Fail.");
			        return ret;
			    }
			}
			
			ret = setTranstate(timeout);
			if (0 != ret) {
				return ret;
			}
			
			// 清空上次的结果
			alLastExecResult.clear();
			int nsize = alNESPs.size();
			// Resumes at finishedNESPCount. For example, with 3 queued, the first exec runs
			// indexes 0 to 2 and sets the count to 3. After two more addNESP calls, the next exec
			// runs only 3 and 4, inside the same transaction. If a procedure fails, the count is
			// not advanced.
			for (int n = this.finishedNESPCount; n < nsize; ++n) {
			    ret = execOneNESP(alNESPs.get(n));
			    if (0 != ret) {
			        // 除了超时,不管哪个失败(DB网络异常、操作数据库失败)都返回失败
			        return ret;
			    }
			}
			
			finishedNESPCount = alNESPs.size();
        } catch (Exception e) {
            LOGGER.error("Exec Fail!", e);
            // Any unexpected exception becomes the general failure code 1090646291.
            return 1090646291;
        }
        
        // Success also depends on reading the result table back into the queued entries.
        return getResultFromDB();
    }
    
    private int setTranstate(int timeout) throws SQLException {
		// 加锁、解锁选择同个连接，尽量保证加锁解锁的连接数一致
    	int ret = 0;
		// The transaction is started only from INIT and the lock is taken only from BEGIN. An
		// already LOCKED instance passes straight through. If getLock fails, state stays BEGIN, so
		// the next exec retries only the lock.
		if (state == TRANSTATE.INIT) {
		    setBeginTran();
			state = TRANSTATE.BEGIN;
		}
		
		if (TRANSTATE.BEGIN == state) {
			ret = getLock(timeout);
			if (0 != ret) {
				return ret;
			}
			
			state = TRANSTATE.LOCKED;
		}
		
		// Any state other than LOCKED at this point, such as PAUSE, is reported as the general
		// failure code.
		if (TRANSTATE.LOCKED != state) {
			return 1090646291;
		}
		
		return ret;
	}

    private void setBeginTran() throws SQLException {
       // Type 0 opens the transaction with an explicit begin tran. The other types turn autocommit
       // off. destroy commits in either case.
       if(0 == DBConfiguration.getInstance().getDbType()) {
    	   PreparedStatement pstmt = null;
    	   try {
    		   pstmt = conn.prepareStatement("begin tran");
    		   pstmt.execute();
    		} finally {
				if (null != pstmt) {
					pstmt.close();
				}

			}
       } else {
    	   conn.setAutoCommit(false);
       }
		
	}

	/**
     * 执行单条网元操作
     * @param sp SP对象
     * @return 0-成功 其他-失败
     */
    private int execOneNESP(NESP sp) {
        CallableStatement cstmt = null;
        PreparedStatement stmt = null;
        StringBuilder osSQL = new StringBuilder();
        // A row with result 0 is inserted before any call, so that updateNESPResult can add return
        // codes to it. The table key is (spName, userSPNo).
        osSQL.append(" insert into ").append(randomTableName)
                .append("(spName, userSPNo, result) values (?,?,0)");

        try {
            stmt = conn.prepareStatement(osSQL.toString());
            int index = 1;
            stmt.setString(index++, sp.spName);
            stmt.setInt(index, sp.userSPNo);
            stmt.executeUpdate();

            for (NESPRegInfo nespRegInfo : this.alNERegInfos) {
                // Every registration whose name matches, ignoring case, is called and its code is
                // added. For example, two matches returning 0 and 3 leave 3 in the row. With no
                // match the row stays 0 and the method still returns 0.
                if (sp.spName.equalsIgnoreCase(nespRegInfo.spName)) {
                    // Parameter positions differ by type. Types 2 and 3 take inputs at 1..n and
                    // return the code as an out parameter at n+1. Other types return the code at
                    // position 1 and take inputs at 2..n+1.
                    if (2 == 
                    		DBConfiguration.getInstance().getDbType() ||
                    		3 == DBConfiguration.getInstance().getDbType()) {
                    	cstmt = conn.prepareCall(getExecSQLForMysql(sp, nespRegInfo.dbName));
                    	fillStmtParamForMysql(cstmt, sp);
                    	cstmt.registerOutParameter(sp.paras.size() + 1, Types.INTEGER);
                    } else {
                        cstmt = conn.prepareCall(getExecSQL(sp, nespRegInfo.dbName));
                        cstmt.registerOutParameter(1, Types.INTEGER);                        
                        fillStmtParam(cstmt, sp);
                    }
                    
                    cstmt.execute();

                    // If reading the result sets or output parameters fails here, it is only
                    // logged. The SP's return code is still stored in its result row.
                    try {
                        // 保存执行结果
                        saveExecResult(cstmt);
                        // 回填输出参数
                        fillNESPOutResult(cstmt, sp);
                    } catch (SQLException e) {
                    	// 当没有返回结果集时将出现exception
                    	LOGGER.error("execOneNESP Exec Result null!");
                    } finally {
                        // The return code is read whatever happened above. An SQLException from
                        // getInt reaches the outer catch and fails this procedure.
                        if (2 == DBConfiguration.getInstance().getDbType() ||
                                3 == DBConfiguration.getInstance().getDbType()) {
                            updateNESPResult(sp, cstmt.getInt(sp.paras.size() + 1));
                        } else {
                            updateNESPResult(sp, cstmt.getInt(1));
                        }
                    }
                }
            }

            
        } catch (SQLException e) {
            LOGGER.error("Exec Fail!", e);
            // Stops exec at this procedure. Rows already inserted or updated stay in the open
            // transaction.
            return 1090646291;
        } finally {
            closeRes(null, cstmt, null);
            closeRes(null, stmt, null);
        }

        return 0;
        
    }
    /**
     * 生成请求执行网元操作的SQL
     * @param userSP SP对象
     * @param dbName 数据库名称
     * @return SQL语句
     */
    private String getExecSQL(NESP userSP, String dbName) {
        // For example, database D, procedure p and two parameters give "{? = call D.dbo.p(?,?)}".
        // With no parameters the parentheses are left out: "{? = call D.dbo.p}".
        StringBuilder osSQL = new StringBuilder();
        osSQL.append("{? = call ").append(dbName).append(".dbo.")
                .append(userSP.spName);
        int size = userSP.paras.size();
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                osSQL.append("(");
            }

            osSQL.append("?");
            if (i != size - 1) {
                osSQL.append(",");
            } else {
                osSQL.append(")");
            }
        } 
        osSQL.append("}");
        LOGGER.debug(osSQL.toString());
        return osSQL.toString();
    }
    
    /**
     * 生成请求执行网元操作的SQL
     * @param userSP SP对象
     * @param dbName 数据库名称
     * @return SQL语句
     */
    private String getExecSQLForMysql(NESP userSP, String dbName) {
        StringBuilder osSQL = new StringBuilder();
        // Always opens with one placeholder for the trailing out parameter. For example, two
        // parameters give "{call T(?,?,?)}" and none give "{call T(?)}", where T comes from
        // tableName.
        osSQL.append("{call ").append(DBConfiguration.getInstance().tableName(dbName, userSP.spName)).append("(?");
        int size = userSP.paras.size();
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                osSQL.append(",");
            }

            osSQL.append("?");
            if (i != size - 1) {
                osSQL.append(",");
            }
        }
        osSQL.append(')').append('}');
        LOGGER.debug(osSQL.toString());
        return osSQL.toString();
    }

    /**
     * 保存SP返回的所有结果集到alLastExecResult
     * @param cstmt statement
     * @throws SQLException 读取结果集失败
     */
    private void saveExecResult(CallableStatement cstmt) throws SQLException {
		// Walks every result of the call and skips update counts. It stops when there is no result
		// set and the update count is -1, which is the JDBC end-of-results condition. Failures are
		// rethrown with the message only, and execOneNESP logs them and still records the return
		// code.
		boolean hasMoreResultSets = true;
		ResultSet rs = null;
		int updateCount = -1;
		try {
			rs = cstmt.getResultSet();
			updateCount = cstmt.getUpdateCount();
			while (true) {
				if (updateCount != -1) {
					hasMoreResultSets = cstmt.getMoreResults();
					if (hasMoreResultSets) {
						rs = cstmt.getResultSet();
					} else {
						rs = null;
					}

					updateCount = cstmt.getUpdateCount();
				} else {
					if (rs != null) {
						// Each row becomes a new map, so rows from several result sets and
						// procedures are kept side by side in alLastExecResult.
						int colCount = rs.getMetaData().getColumnCount();
						// traverse all the rows
						while (rs.next()) {
							// store this row of the result board
							Map<Integer, Object> execResult = new HashMap<Integer, Object>();
							// traverse every column key, value
							for (int i = 1; i <= colCount; i++) {
								execResult.put(i, rs.getObject(i));
							}
							// store the Hashmap
							this.alLastExecResult.add(execResult);
						}
					}

					hasMoreResultSets = cstmt.getMoreResults();
					if (hasMoreResultSets) {
						rs = cstmt.getResultSet();
					} else {
						rs = null;
					}

					updateCount = cstmt.getUpdateCount();
				}

				if (!((updateCount != -1) || (rs != null))) {
					break;
				}
			}
		} catch (SQLException e) {
			LOGGER.error("saveExecResult fail!", e);
			throw new SQLException(e.getMessage());
		} finally {
			try {
				if (null != rs) {
					rs.close();
				}
			} catch (Exception e) {
				LOGGER.error(CLOSE_DB_CONNECTION_FAIL, e);
			}
		}
	}

    /**
     * 填充输入参数
     * @param cstmt statement
     * @param sp sp interface
     */
    private void fillStmtParam(CallableStatement cstmt, NESP sp) {
        int size = sp.paras.size();
        // Inputs start at position 2 because position 1 holds the return value in this call form.
        // SPHelper.convertParameter binds each parameter.
        for (int i = 0; i < size; i++) {
            SPHelper.convertParameter(cstmt, i + 2, sp.paras.get(i));
        }
    }
    
    private void fillStmtParamForMysql(CallableStatement cstmt, NESP sp) {
        int size = sp.paras.size();
        for (int i = 0; i < size; i++) {
            // Inputs start at position 1. The out parameter follows them at size + 1.
            SPHelper.convertParameter(cstmt, i + 1, sp.paras.get(i));
        }
    }
    /**
     * 填充输出参数
     * @param cstmt statement
     * @param sp sp interface
     */
    private void fillNESPOutResult(CallableStatement cstmt, NESP sp) {
        int size = sp.paras.size();
        // The offset matches the input positions used when the parameters were bound, so each
        // SPParameter reads back from its own slot.
        int offset = (2 == DBConfiguration.getInstance().getDbType() ||
                3 == DBConfiguration.getInstance().getDbType()) ? 1 : 2;
        for (int i = 0; i < size; i++) {
            SPHelper.fillOutputParameter(cstmt, i + offset, sp.paras.get(i));
        }
    }

    /**
     * 更新最终结果
     * @param sp sp
     * @param result result
     */
    private void updateNESPResult(NESP sp, int result) {
        StringBuilder osSQL = new StringBuilder();
        // The return code is added to the existing value, not assigned, which sums codes when
        // several registrations match. The int is written into the SQL text. A failure is only
        // logged, so exec can still report success with an unchanged row.
        osSQL.append(" update ").append(randomTableName)
                .append(" set result = result + ").append(result)
                .append(" where spName= ? and userSPNo= ?");
        if (LOGGER.isDebugEnabled()) {
        	LOGGER.debug("updateNESPResult SQL:{}", osSQL.toString());
        } 
        PreparedStatement pstmt = null;
        String sqlStr = osSQL.toString();
        try {
            pstmt = conn.prepareStatement(sqlStr);
            pstmt.setString(1, sp.spName);
            pstmt.setInt(2, sp.userSPNo);
            pstmt.executeUpdate();
        } catch (SQLException e) {
        	LOGGER.error("updateNESPResult Fail,SQL is:{}. error message is : {}",
                    sqlStr, e.getMessage());
        } finally {
            closeRes(null, pstmt, null);
        }
    }
    

    /**
     * 获取从数据库获取结果集
     * @return result
     */
    private int getResultFromDB() {
        PreparedStatement ps = null;
        ResultSet rs = null;
        // Reads every row of the result table, including rows from earlier exec calls on this
        // instance.
        String sql = String.format(STR_SQL_SELECT_RESULT_TABLE, randomTableName);
        try {
            ps = conn.prepareStatement(sql);
            rs = ps.executeQuery();
            while (rs.next()) {
                String dbSpName = rs.getString("spName");
                int dbUserspno = rs.getInt("userSPNo");
                for (NESP sp : this.alNESPs) {
                    // Matches name ignoring case, and number exactly. Every matching queued entry
                    // receives the stored sum.
                    if (sp.spName.equalsIgnoreCase(dbSpName) &&
                            sp.userSPNo == dbUserspno) {
                        sp.result = rs.getInt("result");
                    }
                }
            }
        } catch (Exception e) {
            if (LOGGER.isErrorEnabled()) {
            	LOGGER.error("Get Result From DB Fail:" + sql, e);
            } 
            
            return 1090646291;
        } finally {
            try {
                if (null != rs) {
                    rs.close();
                }
            } catch (SQLException e) {
            	LOGGER.error(CLOSE_DB_CONNECTION_FAIL, e);
            }

            try {
                if (null != ps) {
                    ps.close();
                }
            } catch (SQLException e) {
            	LOGGER.error(CLOSE_DB_CONNECTION_FAIL, e);
            }
        }
        return 0;
    }

    /**
     * Copies every other character forward in one array. For example, "a-b-c" with '-' gives "abc"
     * with pos = 3. Null, empty or absent-character input is returned unchanged.
     */
    private String remove(String str, char remove) {
        if ((str == null) || str.isEmpty() || (str.indexOf(remove) == -1)) {
            return str;
        }
        char[] chars = str.toCharArray();
        int pos = 0;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] != remove) {
                chars[pos++] = chars[i];
            }
        }
        return new String(chars, 0, pos);
    }
    
    private String generateRandomStr() {
        // A UUID string is 36 characters with 4 hyphens, so the result is 32 hex characters.
        String uuid = UUID.randomUUID().toString();
        return remove(uuid, '-');
    }
    
    private int prepareConnection() {
        PreparedStatement pstmt = null;
        // The field is set before the checks below. On a later failure it stays assigned to the
        // open connection.
        conn = DBPool.getInstance().getConnection();
        if (null == conn) {
            return 1090646291;
        }

        // Registrations are reloaded on a separate pooled connection, so procedures added to
        // tbl_RegNESP since construction are seen.
        if (0 != getNESPRegInfo()) {
            return 1090646291;
        }

        try {
            if (2 == DBConfiguration.getInstance().getDbType() ||
            		3 == DBConfiguration.getInstance().getDbType()) {
                pstmt = conn.prepareStatement(String.format(
                		STR_SQL_CREATE_RESULT_TABLE_MYSQL, randomTableName));
                LOGGER.info("Exec SQL:{}", String.format(
                        STR_SQL_CREATE_RESULT_TABLE_MYSQL, randomTableName));
            } else {
                pstmt = conn.prepareStatement(String.format(
                        STR_SQL_CREATE_RESULT_TABLE, randomTableName));
                LOGGER.debug("Exec SQL:{}", String.format(
                        STR_SQL_CREATE_RESULT_TABLE, randomTableName));
            }
            
            // The result table is created before setTranstate starts the transaction on this
            // connection.
            pstmt.execute();
            pstmt.close();
                       
        } catch (Exception e) {
            if (LOGGER.isErrorEnabled()) {
            	LOGGER.error("Exec SQL Fail:" + STR_SQL_CREATE_RESULT_TABLE, e);
            } 
            
            return 1090646291;
        } finally {
            closeRes(null, pstmt, null);
        }
        
        try {
			// For type 1 only, the current isolation level is saved and READ_COMMITTED is set if
			// it differs. destroy restores the saved value.
			if (1 == DBConfiguration.getInstance().getDbType()) {
				connIsolationType = conn.getTransactionIsolation();
				LOGGER.debug("get connIsolationType={}", connIsolationType);
				if (connIsolationType != Connection.TRANSACTION_READ_COMMITTED) {
					conn.setTransactionIsolation(
							Connection.TRANSACTION_READ_COMMITTED);
				}
			}
		} catch (Exception e) {
			LOGGER.error("conn set transaction isolation exception", e);
			return 1090646291;
		}

        return 0;
    }
    
    /**
     * 读取网元SP注册信息
     * @return 0-成功 其他-失败
     */
    private int getNESPRegInfo() {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Connection connt = null;
        try {
            connt = DBPool.getInstance().getConnection();
            if (null == connt) {
                LOGGER.error("get db connection fail");
                return 1090646291;
            }
            
            pstmt = connt.prepareStatement(STR_SQL_SELECT_NESP_REG_INFO);
            rs = pstmt.executeQuery();
            // The list is cleared only after the query succeeds, so a failed query keeps the
            // previous registrations. A failure while reading rows leaves a partial list.
            this.alNERegInfos.clear();
            while (rs.next()) {
                NESPRegInfo tempSp = new NESPRegInfo();
                tempSp.procID = rs.getInt("cNeMgrSvrProcType");
                tempSp.procHandle = rs.getInt("cNeMgrSvrProcHandle");
                tempSp.dbName = rs.getString("cDbName");
                tempSp.spName = rs.getString("cNeSPName");
                tempSp.serverName = rs.getString("cDbServerName");
                
                this.alNERegInfos.add(tempSp);
            }
        } catch (Exception e) {
            LOGGER.error("Get NESP Register Info Fail, maybe database is not "
                    + "init success", e.getMessage());
            return 1090646291;
        } finally {
            try {
                if (null != rs) {
                    rs.close();
                }
                if (null != pstmt) {
                    pstmt.close();
                }
                if (null != connt) {
                    connt.close();
                }
            } catch (Exception e) {
                LOGGER.error("Close DB Connection Fail!", e.getMessage());
            }
        }
        return 0;
    }

    public List<NESPRegInfo> getAllRegInfo() { 
        // Returns the live list that getNESPRegInfo refills.
        return alNERegInfos;
    }
        
    /**
     * 发送增量网元消息
     */
    private void sendCreateDevMsg() {
        List<BigInteger> newDevIDs = new ArrayList<BigInteger>();
        CallableStatement cstmt = null;
        StringBuilder osSQL = new StringBuilder();
        // 判断网元是否存在
        if (2 == DBConfiguration.getInstance().getDbType() ||
        		3 == DBConfiguration.getInstance().getDbType()) {
            // The existence check always targets the MCDB database. Types 2 and 3 pass the ID at
            // position 1 with the output at 2. Other types put the return value at 1 and the ID at
            // 2.
            osSQL.append("{call MCDB.");
            osSQL.append(P_HASNEEXISTED);
            osSQL.append("(?,?)}");
        } else {        
            osSQL.append("{? = call MCDB.dbo.");
            osSQL.append(P_HASNEEXISTED);
            osSQL.append("(?)");
            osSQL.append("}");
        }
        LOGGER.debug(osSQL.toString());
        try {
            cstmt = conn.prepareCall(osSQL.toString());
            for (NESP it : this.alNESPs) {
                // Candidates are p_AllocDevID entries with a nonzero result and p_VerifyDevID
                // entries with a zero result, compared after trim and ignoring case. The entry's
                // result value is passed as the device ID.
                if ((it.spName.trim().equalsIgnoreCase(P_ALLOCDEVID)
						&& (it.result != 0))
						|| ((it.spName.trim().equalsIgnoreCase(P_VERIFYDEVID))
								&& (it.result == 0))) {
                	
                	if (2 == DBConfiguration.getInstance().getDbType() ||
                    		3 == DBConfiguration.getInstance().getDbType()) {
                    	cstmt.setInt(1, it.result);
                    	cstmt.registerOutParameter(2, Types.INTEGER);
                    } else {
                    	cstmt.registerOutParameter(1, Types.INTEGER);
                    	cstmt.setInt(2, it.result);
                    }
                	// execute returns true only when the first result is a result set. Only then
                	// is the ID added. clearParameters lets the same statement be reused for the
                	// next entry.
                	if (cstmt.execute()) {
                		newDevIDs.add(BigInteger.valueOf(it.result));                   
                    }
                    cstmt.clearParameters();                    
                }
            }
        } catch (Exception e) {
            LOGGER.error("Call p_HasNEExisted error.", e);
        } finally {
            closeRes(null, cstmt, null);
        }
        
        // No notification is sent when no ID qualified or the existence check threw.
        if (newDevIDs.isEmpty()) {
            return;
        }
        
        // 发送增量网元消息
        //lint -e429
        NECoordinatorService service = NECoordinatorService.getInstance(info);
        // Receives all qualifying IDs in one call, in queue order.
        service.notifyNECreate(newDevIDs, info);
        //lint +e429
    }
    
    /**
     * 对NESP Lock TABLE加锁
     * @param timeout 锁超时,单位:秒
     * @return 0-成功 其他-失败
     */
    private int getLock(int timeout) {
        // Types 2 and 3 share one branch. Any unknown type fails with the general failure code.
        switch(DBConfiguration.getInstance().getDbType()) {
        case 0:
            return getSYBASELock(timeout);
        case 1:
            return getMSSQLLock(timeout);
        case 2:
            return getMYSQLLock(timeout);
        case 3:
            return getMYSQLLock(timeout);
        default:
            return 1090646291;
        }
    }
    
    /**
     * Takes no database lock and always reports success.
     */
    private int getMYSQLLock(int timeout) {
        return 0;
    }
    
    /**
     * 对NESP Lock TABLE加锁
     * @param timeout 锁超时,单位:秒(执行时换算为毫秒)
     * @return 0-成功 其他-失败
     */
    private int getMSSQLLock(int timeout) {
        // Saves the current lock timeout, then sets the new one in milliseconds (60 seconds gives
        // 60000). It then touches tbl_NESPLock and restores the saved timeout.
        int connTimeout = 0;
        StringBuilder osSQL = new StringBuilder();
        PreparedStatement pstmt1 = null;
        PreparedStatement pstmt2 = null;
        PreparedStatement pstmt3 = null;
        PreparedStatement pstmt4 = null;
        ResultSet rs = null;

        try {
            osSQL.append("select @@LOCK_TIMEOUT\n");
            LOGGER.debug(osSQL.toString());
            
            pstmt1 = conn.prepareStatement(osSQL.toString());
            rs = pstmt1.executeQuery();
            if (rs.next()) {
                connTimeout = rs.getInt(1);
            }
            
            osSQL = new StringBuilder();
            osSQL.append("SET LOCK_TIMEOUT ");
            osSQL.append(timeout * INT_1000);
            LOGGER.debug(osSQL.toString());
            pstmt2 = conn.prepareStatement(osSQL.toString());
            pstmt2.execute();
            
            osSQL = new StringBuilder();
            // SERIAL increments the row value, which takes a write lock held until commit. Other
            // levels read the value with a REPEATABLEREAD hint, which holds a shared lock.
            if (this.isolationLevel == SERIAL) {
                osSQL.append("update tbl_NESPLock set value = value + 1 ");
            } else {
                osSQL.append("declare @lock_result int \n ");
                osSQL.append("select @lock_result=value from tbl_NESPLock ");
                osSQL.append("with (REPEATABLEREAD) ");
            }
            LOGGER.debug(osSQL.toString());
            pstmt3 = conn.prepareStatement(osSQL.toString());
            pstmt3.execute();

            osSQL = new StringBuilder();
            osSQL.append("SET LOCK_TIMEOUT ");
            osSQL.append(connTimeout);
            LOGGER.debug(osSQL.toString());
            
            pstmt4 = conn.prepareStatement(osSQL.toString());
            pstmt4.execute();
        } catch (Exception e) {
            LOGGER.error("Lock DB Fail:{}. "
                    + "error message is: {}", osSQL.toString(),
                    e.getMessage());
            // Lock failures return 1090646293, a code distinct from the general failure code.
            return 1090646293;
        } finally {   
            try {
				if (null != rs) {
					rs.close();
				}
				if (null != pstmt1) {
					pstmt1.close();
				}
			} catch (Exception e) {
				LOGGER.error(CLOSE_DB_CONNECTION_FAIL, e.getMessage());
			}
            closeRes(null, pstmt2, null);
            closeRes(null, pstmt3, null);
            closeRes(null, pstmt4, null);
        }
        
        return 0;
    }

    /**
     * 对NESP Lock TABLE加锁
     * @param timeout 锁超时,单位:秒(小于0时不指定等待时间)
     * @return 0-成功 其他-失败
     */
    private int getSYBASELock(int timeout) {
        // For example, SERIAL with timeout 60 gives "lock table tbl_NESPLock in exclusive mode
        // wait 60". Other levels use share mode.
        StringBuilder osSQL = new StringBuilder();
        osSQL.append("lock table tbl_NESPLock in ");
        if (SERIAL == this.isolationLevel) {
            osSQL.append("exclusive mode ");
        } else {
            osSQL.append("share mode ");
        }

        // A negative timeout leaves out the wait clause.
        if (timeout >= 0) {
            osSQL.append("wait ").append(timeout);
        }

        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(osSQL.toString());
            stmt.execute();
        } catch (Exception e) {
            if (LOGGER.isErrorEnabled()) {
            	LOGGER.error("Lock DB Fail:" + osSQL.toString(), e);
            } 
            
            return 1090646293;
        } finally {
            closeRes(null, stmt, null);
        }

        return 0;
    }
    
    /**
     * Each resource is closed in its own try so one failure does not skip the rest. Callers pass
     * null for the connection when only a statement on the transaction connection should be
     * closed.
     */
    private void closeRes(Connection connection, Statement stmt, ResultSet rs) {
        try {
            if (null != rs) {
            	try {
        			rs.close();
        		} catch (Exception e) {
        			LOGGER.error("close rs exception");
        		}
            }
            if (null != stmt) {
            	try {
        			stmt.close();
        		} catch (Exception e) {
        			LOGGER.error("close stmt exception");
        		}
            }
            if (null != connection) {
            	try {
        			connection.close();
        		} catch (Exception e) {
        			LOGGER.error("close stmt exception");
        		}
            }
        } catch (Exception e) {
            LOGGER.error("Close Connection Fail.", e);
        }
    }
}
