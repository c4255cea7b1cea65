/*
 * Collects stored-procedure calls in a list without duplicates and tracks a transaction state
 * through INIT, BEGIN, LOCKED and PAUSE. continueTran turns PAUSE back into BEGIN by switching off
 * autocommit, then into LOCKED once getLock returns 0. destroy ends the transaction when a
 * connection is held: it drops #SumNESPResult, commits and restores autocommit if the state has
 * left INIT, and resets the isolation level. It rolls back on error and closes a non-null
 * connection in every case. resultOf looks up the stored result of a call.
 */
package com.huawei.nglct.core.necoordinator;

import com.huawei.nglct.cbb.log.TELogFactory;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;

public class TENESPTransaction {

	/**
	 * Number for calls added without one; such calls match each other by name only.
	 */
	private final int INVALID_SP_NO = -1;
	public static final int SERIAL = 1;
	public static final int PARALLEL = 2;
	
	public static final String p_AllocDevID = "p_AllocDevID";
	public static final String p_VerifyDevID = "p_VerifyDevID";
	public static final String p_HasNEExisted = "p_HasNEExisted";
	public static final String p_GetNumOfNE = "p_GetNumOfNE";
	public static final String p_GetLicenseNumOfNE = "p_GetLicenseNumOfNE";
	public static final String p_CheckGne = "p_CheckGne";
	public static final String p_IsNENameOccupied = "p_IsNENameOccupied";
	public static final String p_VerifyPhyID = "p_VerifyPhyID";
	public static final String p_GetDevIDByPhyID = "p_GetDevIDByPhyID";
	public static final String p_GetPhyIDByDevID = "p_GetPhyIDByDevID";
	public static final String p_GetGneDetail = "p_GetGneDetail";
	public static final String p_AllocTL1PhyID = "p_AllocTL1PhyID";
	public static final String p_CheckGneProtocol= "p_CheckGneProtocol";
	public static final String p_GetNeidByAddr="p_GetNeidByAddr";
	
	private enum TRANSTATE {
		INIT, 		//初始状态
		BEGIN,		//事务已经启动, 但锁未拿到
		LOCKED,		//事务已经启动, 锁也拿到
		PAUSE,	//事务暂停, 为保留拿到的锁给其它事务执行机会
	};
	private ArrayList<TENESP> al_NESPs = new ArrayList<TENESP>();									//存储过程列表
	private ArrayList<TIntObjectHashMap<Object>> al_LastExecResult = new ArrayList<TIntObjectHashMap<Object>>();	//最后一次exec()动作时获取的所有结果集
	private Connection conn = null;                                       //保存SQL连接
	private TRANSTATE state = null;
	private int connIsolationType;
	private final String STR_SQL_DROP_RESULT_TABLE = 
		   "if object_id('tempdb..#SumNESPResult') is not null\n" +
		   " drop table #SumNESPResult";

	public TENESPTransaction() {
		// Defaults to SERIAL.
		this(SERIAL);
	}
	
	public TENESPTransaction(int _isolationLevel) {
		state = TRANSTATE.INIT;
	}
	
	public void addNESP(String spName) {
		addNESP(spName, INVALID_SP_NO);
	}
	
	/**
	 * Duplicates are found through TENESP.equals. Adding ("p_X", 3) and then ("P_X", 3) keeps only
	 * the first.
	 */
	public void addNESP(String spName, int spNo) {
		TENESP tempSp = new TENESP(spName, spNo);
		for(TENESP sp : al_NESPs) {
			if(sp.equals(tempSp)) {
				return;
			}
		}
		al_NESPs.add(tempSp);
	}
	
	public void addNESP(String spName, ArrayList<SPParameter> paras) {
		addNESP(spName, INVALID_SP_NO, paras);
	}
	
	/**
	 * On a duplicate, the new parameter list is dropped and the first entry's list is kept.
	 */
	public void addNESP(String spName, int spNo, ArrayList<SPParameter> paras) {
		TENESP tempSp = new TENESP(spName, spNo, paras);
		for(TENESP sp : al_NESPs) {
			if(sp.equals(tempSp)) {
				return;
			}
		}
		al_NESPs.add(tempSp);
	}
	
	public int continueTran() {
		return continueTran(60);
	}
	
	/**
	 * Traces: from PAUSE, autocommit goes off, then getLock runs, and a 0 result moves the state
	 * to LOCKED and returns 0. From LOCKED it returns 0 at once. From INIT neither branch runs, so
	 * it returns 2. A failed setAutoCommit returns 2, and a nonzero getLock result is returned
	 * with the state left at BEGIN.
	 */
	public int continueTran(int timeout) {
		int ret = 0;
		try {
			if(state == TRANSTATE.PAUSE) {
				conn.setAutoCommit(false);		//重新将事务控制权拿回
				state = TRANSTATE.BEGIN;
			}
		} catch(Exception e) {			
			TELogFactory.getNormalLogger().error("TENESPTransaction.continueTran() fail!",e);
			return 2;
		}
		if(state == TRANSTATE.BEGIN) {
			ret = getLock(timeout);						//再次获取锁
			if(0 != ret) {
				return ret;
			} else {
				state = TRANSTATE.LOCKED;
			}
		}
		if(state != TRANSTATE.LOCKED) {
			ret = 2;
		}
		return ret;
	}
	
	public void destroy() {
		PreparedStatement stmt = null;
		try{
			if(null != conn) {
				// The create message is sent only when the lock was held and calls were added, and
				// it is sent before the commit.
				if(TRANSTATE.LOCKED == state) {					//当中已经申请到锁时,表明存在有对数据库数据操作的行为
					if(!al_NESPs.isEmpty()) {					//列表不为空时
						sendCreateDevMsg();						//发送建立设备消息
					}
				}
				stmt = conn.prepareStatement(STR_SQL_DROP_RESULT_TABLE);
				stmt.execute();

				// A state other than INIT means autocommit was switched off, so there is an open
				// transaction to commit.
				if(TRANSTATE.INIT != state) {					//Begin执行后
					conn.commit();								//提交给事务的所有命令到数据库
					conn.setAutoCommit(true);					//设置连接自动提交.事务结束
				}
				// Puts back the isolation level saved in connIsolationType.
				conn.setTransactionIsolation(connIsolationType);	//还原连接原本隔离级别
			}
		 
		} catch(Exception e) {
			// Any failure in the steps above undoes the uncommitted work; a failing rollback is
			// only logged.
			try {
				conn.rollback();								//撤消本次跳转之后所做的任何的数据修改,恢复到最初的状态
			} catch (SQLException e1) {
				TELogFactory.getNormalLogger().error("TENESPTransaction.destroy() fail!");
			}
			TELogFactory.getNormalLogger().error("TENESPTransaction.destroy() fail!",e);	
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
				}			
			} catch (SQLException e1) {
				TELogFactory.getNormalLogger().error("TENESPTransaction.destroy() fail!");
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException e1) {
				TELogFactory.getNormalLogger().error("TENESPTransaction.destroy() fail!");
			}
		}
	}
	
	/**
	 * Returns the field itself, not a copy.
	 */
	public ArrayList<TIntObjectHashMap<Object>> getLastExecResult() {
		return al_LastExecResult;
	}
	
	public int resultOf(String spName) {
		return resultOf(spName, INVALID_SP_NO);
	}
	
	/**
	 * 0 is returned both for an unknown call and for a call whose result is 0, which means
	 * success.
	 */
	public int resultOf(String spName, int spNo) {
		TENESP tempSp = new TENESP(spName, spNo);
		for(TENESP sp : al_NESPs) {					//查找过去
			if(sp.equals(tempSp)) {
				return sp.result;
			}
		}
		return 0;									//都没找到就返回0
	}
	
	private int getLock(int timeout) {
		int ret = 0;
		return ret;
	}
	public int exec() {
		return exec(60);
	}
	
	public int exec(int timeout) {
		return 0;
	}
	
	private void sendCreateDevMsg() {
		
	}
	
}
