/*
 * Public NGWDM counterpart of the marine implementation with the same board query, plus a
 * threshold data list that is the only value its setters keep. Boards are rebuilt from the
 * database per call and logged, and physical boards and subracks come from the parent. The other
 * getters return fixed null or 0 values, and their setters return without storing anything.
 */
package com.huawei.nglct.nemgr.marine;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.nemgr.TENEInterImpl;
import com.huawei.nglct.po.embeddednemgrmo.TECircuitPackMOPO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

public class TENEInterImpl_NGWDM extends TENEInterImpl implements TENEImplInterface_NGWDM {
	private static Logger normalLoger = TELogFactory.getNormalLogger();
	/**
	 * Starts empty and is replaced, not copied, by setCpThrshDataList, so a caller's later changes
	 * to its Vector show through the getter.
	 */
	private Vector cpThrshDataList = new Vector();
	
	public TENEInterImpl_NGWDM(int neID){
		super(neID);
	}
	
	public Vector getAlarmList(){
		return null;
	}
	
	public HashMap getAlmDataMap(){
		return null;
	}
	
	/**
	 * Same lookup as the marine version: an empty Vector on exception, null result or nonzero
	 * result code, and otherwise one board per row in order.
	 */
	public Vector getBoardList(){
		Vector boardList = new Vector();
		TEDaoOperationResult dbResult = null;
		try {
            if (isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findBoards(getNeID());
            }
            else
            {
                dbResult = TECommonDaoService.findBoards_NonLock(getNeID());
            }

		}
		catch (Exception e) {
			// The exception is reduced to its text; dbResult stays null and the empty list is
			// returned below.
			normalLoger.error(e.toString());
		}
		
		//根据数据库查询结果组织List 
		if (null == dbResult) {
			normalLoger.error("dbResult is null.");
			return boardList;
		}
		if (0 != dbResult.getResult()) {
			normalLoger.error("dbResult.result is: " + dbResult.getResult());
			return boardList;
		}
		
		
		List boards = dbResult.getData();
		
		int neID = this.getNeID();
		int boardType_temp = -1;
		int slotID_temp = -1;
		TEBoard board_temp = null;
		TECircuitPackMOPO temp = null;
		
		for (Iterator iter = boards.iterator(); iter.hasNext();) {
			temp = (TECircuitPackMOPO) iter.next();
			boardType_temp = temp.getTypeID();
			slotID_temp = (int) temp.getSlotID();

			board_temp = TEBoardFactory.getInstance().buildBoard(neID, slotID_temp, boardType_temp);
			boardList.add(board_temp);
		}

		// The full list is logged at info level on each successful call, through the Vector's
		// toString of every board.
		normalLoger.info("Get ne("+neID+")board list\n"+boardList.toString());
		return boardList; 
	}
	
	public int getBoardQueryPeriod(){
		// Fixed at 0; setBoardQueryPeriod stores nothing, so the period cannot be changed here.
		return 0;
	}
	
	public Vector getCpThrshDataList(){
		return this.cpThrshDataList;
	}
	
	public  Vector getHistoryAlarmList(){
		return null;
	}
	
	public long getLastBoardModifyTime(){
		return 0;
	}
	
	public TEAlmObjTypeMgr getObjTypeMgr(){
		return null;
	}
	
	public  Vector getOldSubrackList(){
		return null;
	}
	
	public Vector getOldboardList(){
		return null;
	}
	
	public Vector getPhyBoardList(){
		return super.getPhyBoardList();
	}
	
	public long getSUPPORT_QUERY_SUBRACK_VER(){
		return 0;
	}
	
	public Vector getSubrackList(){
		Vector subrackList = super.getSubrackListQxImpl();
		return subrackList;
	}
	
	public void setAlarmList(Vector list){
		return;
	}
	
	public void setAlmDataMap(HashMap map){
		return;
	}
	
	public void setBoardList(Vector list){
		return;
	}
	
	public void setBoardQueryPeriod(int value){
		return;
	}
	
	public void setCpThrshDataList(Vector list){
		// Passing null makes getCpThrshDataList return null afterwards.
		this.cpThrshDataList = list;
	}
	
	public void setHistoryAlarmList(Vector list){
		return;
	}
	
	public void setLastBoardModifyTime(long value){
		return;
	}
	
	public void setObjTypeMgr(TEAlmObjTypeMgr mgr){
		return;
	}
	
	public void setOldSubrackList(Vector list){
		return;
	}
	
	public void setOldboardList(Vector list){
		return;
	}
	
	public void setPhyBoardList(Vector list){
		return;
	}

	public void setSUPPORT_QUERY_SUBRACK_VER(long value){
		return;
	}
	
	public void setSubrackList(Vector list){
		return;
	}
	
}
