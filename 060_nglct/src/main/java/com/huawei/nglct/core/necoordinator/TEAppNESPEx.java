/*
 * Runs one named stored procedure in every database that MCDB..p_GetAppNESPDBName returns for that
 * name, passing the same parameters each time. Each database's integer return code goes into the
 * session temp table #AppNESPResult. The codes are then read back into a per-database map and
 * added into a total. Result sets from the calls are collected in a list. exec returns 0, or 2
 * after any failure. It closes the connection given at construction in its finally block, so one
 * instance serves one exec call.
 */
package com.huawei.nglct.core.necoordinator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.CommonDaoService;

import gnu.trove.map.hash.TObjectIntHashMap;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;

public class TEAppNESPEx {

	/**
	 * Kept in call order; element i binds to placeholder i+2 because placeholder 1 is the return
	 * value.
	 */
	ArrayList<SPParameter>						m_paras;
	int 										m_result;
	/**
	 * Sum of the return codes of all databases from the last exec.
	 */
	int											m_nTotalResult;
	TObjectIntHashMap<String>					m_returnMap;
	ArrayList<ResultSet>						m_recordSetList;
	Connection 									m_pConnection;
	String 										m_strProcName;
	
	/**
	 * The # prefix makes this a SQL Server local temp table, seen only by this connection's
	 * session. dbName is the primary key, so each database can hold one row.
	 */
	private static final String STR_SQL_CREATE_APPNESP_RET_TABLE = 
		  "create table #AppNESPResult (dbName varchar(128) not null, result int, primary key(dbName))\n ";

	private static final String STR_SQL_SELECT_APPNESP_RET_TABLE = 
		  "select dbName, result from #AppNESPResult\n";

	/**
	 * Guarded by object_id, so the drop runs without error when the table does not exist.
	 */
	private static final String STR_SQL_DROP_APPNESP_RET_TABLE = 
		  "if object_id('tempdb..#AppNESPResult') is not null\n" +
		  " drop table #AppNESPResult\n";

	private static final String p_GetAppNESPDBName = "MCDB..p_GetAppNESPDBName";

	public TEAppNESPEx(String spName, Connection pConnection) {
        m_paras				= new ArrayList<SPParameter>();
        m_result			= 0;
        m_nTotalResult		= 0;
        m_returnMap			= new TObjectIntHashMap<String>();
        m_recordSetList		= new ArrayList<ResultSet>();
        m_pConnection		= null;
        
		m_strProcName = spName;
		m_pConnection = pConnection;
		m_nTotalResult = 0;
	}
	
	public TEAppNESPEx(String spName) {
		// Takes the connection from CommonDaoService.
		this(spName, CommonDaoService.conntection());
	}
	
	/**
	 * The order of calls sets the placeholder order in every per-database call.
	 */
	public void addParameter(SPParameter para) {
		m_paras.add(para);
	}
	
	public int exec() {
		
		CallableStatement cstmt = null;
		PreparedStatement stmt = null;
		
		try {
			// Clears the previous run so the getters reflect only this call.
			m_returnMap.clear();
			m_recordSetList.clear();
			m_result = 0;
			m_nTotalResult = 0;

			m_result = 0;
			ArrayList<String> strDBNameList = new ArrayList<String>();
			
			// Returns the database names as the first column of the first result set. The
			// procedure name is the only input.
			cstmt = m_pConnection.prepareCall("{? = call "+p_GetAppNESPDBName+"(?)}");
			cstmt.registerOutParameter(1, Types.INTEGER);														
			cstmt.setString(2, m_strProcName);
			cstmt.execute();	
			ResultSet rs = cstmt.getResultSet();
			
			// Without a result set, exec returns 2; the finally block still runs.
			if(null == rs) {
				return 2;
			}
			while(rs.next()) {
				strDBNameList.add(rs.getString(1));
			}
			
			// Created once before the loop. If the name list repeats a database, the second insert
			// breaks the primary key and throws, so exec returns 2.
			stmt = m_pConnection.prepareStatement(STR_SQL_CREATE_APPNESP_RET_TABLE);
			stmt.execute();
			
			for (String itDBName : strDBNameList) {
				
				// Example: database DB1, procedure p_X and two parameters give "{? = call
				// DB1.dbo.p_X(?,?)}". With no parameters the loop adds nothing and gives "{? =
				// call DB1.dbo.p_X}".
				StringBuffer osSQL=new StringBuffer();
				osSQL.append("{? = call "); 
				osSQL.append(itDBName); 
				osSQL.append(".dbo."); 
				osSQL.append(m_strProcName);
											
				int size = m_paras.size();
				for(int i=0;i<size;i++) {
					if(i == 0) {
						osSQL.append("(");
					}
					osSQL.append("?");
					if(i != (size-1)) {
						osSQL.append(",");
					} else {
						osSQL.append(")");
					}
				}
				osSQL.append("}");

				cstmt = m_pConnection.prepareCall(osSQL.toString());
				cstmt.registerOutParameter(1, Types.INTEGER);

				int size1 = m_paras.size();
				for(int i=0;i<size1;i++) {
					// Offset 2 skips the return-value placeholder.
					SPHelper.convertParameter(cstmt, i+2,m_paras.get(i));
				}

				cstmt.execute();
				ResultSet resultSet = null;
				int updateCount = -1;
				// Drains every result of the call: update counts are skipped and result sets are
				// kept. The loop stops when getUpdateCount is -1 and no result set remains, the
				// JDBC end-of-results condition.
				do {

					updateCount = cstmt.getUpdateCount();
					if(updateCount != -1 ) {
						cstmt.getMoreResults();
					} else {
						resultSet = cstmt.getResultSet();
						if(resultSet != null) {
							m_recordSetList.add(resultSet);
							cstmt.getMoreResults();
						}
					}
				} while(updateCount != -1 || resultSet != null);

				// Return code of this database, stored per database name.
				int ret = cstmt.getInt(1);
				String sql = "insert into #AppNESPResult values(?,?)";
				stmt = m_pConnection.prepareStatement(sql);
				int i = 1;
				stmt.setString(i++, itDBName);
				stmt.setInt(i++, ret);
				// A failed insert throws, which the catch block turns into m_result 2.
				stmt.executeUpdate();
			}

			// Example: return codes 0, 1 and 3 from three databases give a map of three entries
			// and a total of 4.
			stmt = m_pConnection.prepareStatement(STR_SQL_SELECT_APPNESP_RET_TABLE);
			rs = stmt.executeQuery();
			while(rs.next()) {
				String r_dbName = rs.getString(1);
				int r_result = rs.getInt(2);
				m_returnMap.put(r_dbName, r_result);
				m_nTotalResult += r_result;
			}

			// Reached only on success; after a failure the table is not dropped here.
			stmt = m_pConnection.prepareStatement(STR_SQL_DROP_APPNESP_RET_TABLE);
			stmt.execute();

		} catch(Exception e) {
			TELogFactory.getNormalLogger().error("TEAppNESPEx.exec() fail!",e);
			// Any SQL or driver failure in the sequence gives 2.
			m_result = 2;
		} finally {
			closeConnectionSta(cstmt, stmt);
		}
		
		return m_result;
	}
	
	/**
	 * Each close has its own try, so one failure does not skip the rest. Any failure, including a
	 * statement that was never prepared, sets m_result to 2. exec reads m_result after this runs.
	 */
	private void closeConnectionSta(CallableStatement cstmt, Statement stmt){
		try {
			stmt.close();
		} catch (Exception ex) {
			m_result = 2;
		}
		try {
			cstmt.close();
		} catch (Exception ex) {
			m_result = 2;
		}
		try {
			m_pConnection.close();
		} catch (Exception ex) {
			m_result = 2;
		}
	}
	
	/**
	 * 0 after a successful exec, 2 after any failure.
	 */
	public int getLastError() {
		return m_result;
	}
	
	public int getLastTotalResult() {
		return m_nTotalResult;
	}
	
	/**
	 * Returns the field itself, which the next exec clears.
	 */
	public TObjectIntHashMap<String> getLastReturn() {
		return m_returnMap;
	}
	
	public ArrayList<ResultSet> getLastRecordSetList() {
		return m_recordSetList;
	}
	
}
