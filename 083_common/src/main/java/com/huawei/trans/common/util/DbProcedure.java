/*
 * Checks whether a network element already exists by physical ID, by name or by IP. The
 * physical-ID check asks the transaction task for a device ID. The name and IP checks build a
 * procedure call whose form depends on the database type: a JDBC call escape with bound parameters
 * for MySQL and Zenith, or a script with declared variables for other types. Both forms hold a %s
 * that isProcedureExceHavingResult fills with the database name of each registration whose
 * procedure name matches.
 */
package com.huawei.trans.common.util;

import com.huawei.commextend.dbpool.DBConfiguration;
import com.huawei.commextend.dbpool.DBPool;
import com.huawei.commextend.necoordinator.NESPRegInfo;
import com.huawei.commextend.necoordinator.SPParameter;
import com.huawei.commextend.necoordinator.SPParameterType;
import com.huawei.trans.communication.para.task.NESPTransactionTask;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DbProcedure {
	private static final Logger LOGGER = LoggerFactory.getLogger(DbProcedure.class);
	/** 由于DeviceID是自增长所以不会出现值为0的ID，故取值0用来判断空ID*/ 
	private static final int NULL_NE_ID = 0;   
	/**
	 * Both query helpers use it to list registered procedures and their databases.
	 */
	private static final NESPTransactionTask TRANSACTION = NESPTransactionTask.getInstance(
			ProcessInfoHelper.getRuntimeProcessInfo());	
	/** MYSQL数据库匹配标识 */
	public static final int MYSQL = 2;
	/** ZENITH数据库匹配标识(集中式) */
    public static final int ZENITH = 3;
    
	private static final String P_ISNENAMEOCCUPIED = "p_IsNENameOccupied";
    private static final String P_CHECKGNE = "p_CheckGne";
    
    /**
     * True for the two types handled with callable statements. Any other type falls back to the
     * script form.
     */
    private static boolean isMySqlGaussDB() {
    	int dbtype = DBConfiguration.getInstance().getDbType();
    	if (MYSQL == dbtype || ZENITH == dbtype) {
    		return true;
    	}
    	
    	return false;
    }
    
    /**
     * 判断网元编号是否存在
     */
    public static boolean isExistPhyID(int phyID) {
    	// 0 never names a real device, so it returns false here and also marks a failed lookup
    	// below.
    	if (phyID == NULL_NE_ID) {
    		return false;
    	}
    	
    	NESPTransactionTask transAction = NESPTransactionTask.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
    	int neID = transAction.getDevIDByPhyId(phyID);
    	return neID != NULL_NE_ID;
    }
    
    /**
     * 判断网元名是否存在
     */
    public static boolean isExsitNeName(String neName) {
    	StringBuffer tmpIsNENameOccupied = new StringBuffer();
    	
    	String lineSep = System.getProperty("line.separator");
    	if (isMySqlGaussDB()) {
    		tmpIsNENameOccupied.append("{call %s." + P_ISNENAMEOCCUPIED + "(?, ?)}");
    		List<SPParameter> spParameters = new ArrayList<SPParameter>(2);
			SPParameter para = new SPParameter(Types.VARCHAR, neName);
			spParameters.add(para);
			// The last parameter is IN_OUT with 0 as input, and its value after execution is the
			// answer.
			para = new SPParameter(Types.INTEGER, SPParameterType.IN_OUT, 0);
			spParameters.add(para);
			return isProcedureExceHavingResult(P_ISNENAMEOCCUPIED, tmpIsNENameOccupied.toString(), spParameters);
		} else {
		   	// 转义引号防止注入，转义百分号以便后续格式化数据库名
		   	tmpIsNENameOccupied.append("declare @retRst int").append(lineSep)
			.append("declare @strNEName varchar(255)").append(lineSep)
			.append("set @strNEName = '")
			.append(neName == null ? null : neName.replace("'", "''").replace("%", "%%")).append("'").append(lineSep)
			.append("exec @retRst=%s..").append(P_ISNENAMEOCCUPIED).append(" @strNEName").append(lineSep)
			.append("select @retRst as result");
	    	// The script runs the procedure into @retRst and selects it as a single column. For a
	    	// null neName, StringBuffer writes the text null between the quotes.
	    	return isProcedureExceHavingResult(P_ISNENAMEOCCUPIED, tmpIsNENameOccupied.toString());
		}
    }
    
    /**
     * 判断网元IP是否存在
     */
    public static boolean isExsitNeIP(String ip) {
    	StringBuffer tmpCheckGne = new StringBuffer();
    	
    	String lineSep = System.getProperty("line.separator");
    	
    	if (isMySqlGaussDB()) {
    		tmpCheckGne.append("{call %s." + P_CHECKGNE + "(?, ?, ?, ?)}");
    		List<SPParameter> spParameters = new ArrayList<SPParameter>(4);
    		// The IP goes in as a NUMERIC long. An empty string and 0 follow it, and the fourth
    		// slot, IN_OUT, returns the answer.
    		SPParameter para = new SPParameter(Types.NUMERIC, TECommonUtils.convertIPStrToLong(ip));
			spParameters.add(para);
			para = new SPParameter(Types.VARCHAR, "");
			spParameters.add(para);
			para = new SPParameter(Types.INTEGER, 0);  
			spParameters.add(para);
			para = new SPParameter(Types.INTEGER, SPParameterType.IN_OUT, 0);
			spParameters.add(para);
			return isProcedureExceHavingResult(P_CHECKGNE, tmpCheckGne.toString(), spParameters);
		} else {
	    	// Here the IP is appended to the script as a number from convertIPStrToLong rather
	    	// than as a quoted string.
	    	tmpCheckGne.append("declare @retRst int").append(lineSep)
		    .append("declare @ip numeric(18,2)").append(lineSep)
		    .append("declare @nsap varchar(254)").append(lineSep)
		    .append("declare @com int").append(lineSep)
		    .append("set @ip = ").append(TECommonUtils.convertIPStrToLong(ip)).append(lineSep)
		    .append("set @nsap = ''").append(lineSep)
		    .append("set @com = 0").append(lineSep)
		    .append("exec @retRst=%s..").append(P_CHECKGNE).append(" @ip, @nsap, @com").append(lineSep)
		    .append("select @retRst as result");
	   return isProcedureExceHavingResult(P_CHECKGNE, tmpCheckGne.toString());
	   }
    }
    
    
    /**
     * Tries each registration whose procedure name matches regSPName, ignoring case. For each one
     * it takes a pooled connection, puts the database name into %s, binds the parameters at
     * positions 1 to n and runs the call. It returns true as soon as one database reports a value
     * above 0. A missing connection, an SQLException or a result of 0 moves on to the next entry,
     * and false comes only after all entries are tried.
     */
    private static boolean isProcedureExceHavingResult(String regSPName, String procedureSql, List<SPParameter> spParameters) {
    	List<NESPRegInfo> allNERegInfos = TRANSACTION.getAllRegInfo();
    	for (NESPRegInfo nespRegInfo : allNERegInfos) {
		    if (regSPName.equalsIgnoreCase(nespRegInfo.spName)) {
				Connection conn = null;
				CallableStatement cstmt = null;
				ResultSet rs = null;
				try {
					conn = DBPool.getInstance().getConnection();
					if (null == conn) {
						LOGGER.info("isProcedureExceHavingResult Get DB Connection Fail.");
					}
					if(conn != null) {
						cstmt = conn.prepareCall(String.format(procedureSql, nespRegInfo.dbName));
						int size = spParameters.size();
						for (int i = 0; i < size; i++) {
							convertParameter(cstmt, i+1, spParameters.get(i));
						}
		            }
					
					// Only the last position is read back, so the output parameter must be the
					// last entry in spParameters: position 2 for the name check and 4 for the IP
					// check.
					int outputIndex = spParameters.size();
		            if (null != cstmt) {
		            	cstmt.execute(); 
			            int exeRe = cstmt.getInt(outputIndex);
			            if (exeRe > 0) {
			            	return true;
			            }
		            }
				} catch (SQLException e) {
					LOGGER.error("isProcedureExceHavingResult Query SubscribEvents Fail!");
				} finally {
					// Runs on every path, including the early return true, so each tried entry
					// gives back its connection.
					releaseDBRes(conn, cstmt, rs);
				}
		    }
    	}
    	return false;
    }
    
    /**
     * 执行数据库语句查询返回结果
     */
    private static boolean isProcedureExceHavingResult(String regSPName, String procedureSql) {
    	// Script form: the whole text runs as a query, and any row whose first column is above 0
    	// gives true. Otherwise the per-entry rules of the callable form apply.
    	List<NESPRegInfo> allNERegInfos = TRANSACTION.getAllRegInfo();
    	for (NESPRegInfo nespRegInfo : allNERegInfos) {
		    if (regSPName.equalsIgnoreCase(nespRegInfo.spName)) {
				Connection conn = null;
				PreparedStatement pstmt = null;
				ResultSet rs = null;
				try {
					conn = DBPool.getInstance().getConnection();
					if (null != conn) {
						pstmt = conn
				                .prepareStatement(String.format(procedureSql, nespRegInfo.dbName));
					} else {
						LOGGER.info(" isProcedureExceHavingResult Get DB Connection Fail.");
					}
		            if(pstmt != null) {
		            	rs = pstmt.executeQuery();
		            }
		            while (null != rs && rs.next()) {
		            	int exeRe = rs.getInt(1);
		            	if (exeRe > 0) {
		            		return true;
		            	}
					}
				} catch (SQLException e) {
					LOGGER.error("isProcedureExceHavingResult Query SubscribEvents Fail!");
				} finally {
					releaseDBRes(conn, pstmt, rs);
				}
		    }
    	}		
		return false;
	}
    
    /**
     * Binds by SQL type and direction. IN sets the value, IN_OUT registers an output and sets the
     * value, and anything else only registers it. NUMERIC handles IN only, as a Long, and other
     * types are skipped. Any exception, including a value of the wrong class, is logged, and that
     * parameter stays unbound.
     */
    private static void convertParameter(CallableStatement cstmt, int num, SPParameter para) {
    	try {
			switch (para.getType()) {
			case Types.VARCHAR:
				if (para.getParameterType() == SPParameterType.IN) {
					cstmt.setString(num, (String) para.getValue());
				} else if (para.getParameterType() == SPParameterType.IN_OUT) {
					cstmt.registerOutParameter(num, java.sql.Types.VARCHAR);
					cstmt.setString(num, (String) para.getValue());
				} else {
					cstmt.registerOutParameter(num, java.sql.Types.VARCHAR);
				}
				break;
			case Types.INTEGER:
				if (para.getParameterType() == SPParameterType.IN) {
					cstmt.setInt(num, (Integer) para.getValue());
				} else if (para.getParameterType() == SPParameterType.IN_OUT) {
					cstmt.registerOutParameter(num, java.sql.Types.INTEGER);
					cstmt.setInt(num, (Integer) para.getValue());
				} else {
					cstmt.registerOutParameter(num, java.sql.Types.INTEGER);
				}
				break;
			case Types.NUMERIC:
				if (para.getParameterType() == SPParameterType.IN) {
					cstmt.setLong(num, (Long) para.getValue());
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			LOGGER.info("convertParameter Fail!", e);
		}             
    }
    
    /**
     *
     * 释放数据库资源
     * 
     */
    private static void releaseDBRes(Connection conn, Statement stmt, ResultSet rs) {
        // Closes the result set, then the statement, then the connection, skipping nulls.
        try {
            if (null != rs) {
                rs.close();
            }

            if (null != stmt) {
                stmt.close();
            }

            if (null != conn) {
                conn.close();
            }
        } catch (SQLException e) {
        	LOGGER.info("Close DB Connection Fail!");
        }
    }
}
