/*
 * Finds the lowest station ID from 1 to 65534 that no stored station uses, by loading every
 * TEMarineStationPO and scanning upward. Both getNextCableID overloads return a new instance
 * holding the chosen ID and a result of 0 for success or 2 for failure. The overload that takes a
 * response also marks that response as failed.
 */
package com.huawei.nglct.nemgr.marine.e2e.stationmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineStationReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineStationRsp;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;

import gnu.trove.list.array.TIntArrayList;

import java.util.List;

import org.slf4j.Logger;

/**
 * 海缆站点模块 获取NextStationID
 */

public class TEMarineGenerateNextStnID {
	
	private static Logger normalLogger = TELogFactory.getNormalLogger();
	
	/**
	 * The scan stops before STATION_ID_END, so the highest ID it can return is 65534.
	 */
	private static final int STATION_ID_BEGIN = 1;
	
	private static final int STATION_ID_END = 65535;
	
	private static final int STATION_ID_INVALID = -1;
	
	/**
	 * Stays at 0 when every ID in the range is taken, while result is still set to 0.
	 */
	private int stationID;
	
	/**
	 * Starts at 2, so any path that does not reach a successful scan reports failure.
	 */
	private int result = 2;

	public int getStationID() {
		return stationID;
	}

	public void setStationID(int stationID) {
		this.stationID = stationID;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
	
	/**
	 * Sets cRsp.result to failed with code 1092743443 when the read throws or returns nothing, and
	 * with the database code when the read reports an error.
	 */
	public static TEMarineGenerateNextStnID getNextCableID(AsnCreateMarineStationReq cReq,AsnCreateMarineStationRsp cRsp){
		
		TEMarineGenerateNextStnID nextStationID = new TEMarineGenerateNextStnID();
		
		//先查询出所有的stationID
		TEDaoOperationResult dbResult = null;
		try {
			dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);
		} catch (Exception e) {
			
			normalLogger.error("",e);
			cRsp.result.isSuccess = false;
			cRsp.result.setRetCode(1092743443);
			nextStationID.setResult(2);
			return nextStationID;
		}
		
		if (null == dbResult) {
			normalLogger.error("The dbResult is null!");
			cRsp.result.isSuccess = false;
			cRsp.result.setRetCode(1092743443);
			nextStationID.setResult(2);
			return nextStationID;
		}
		
		int retCode = dbResult.getResult();
		TEMarineStationPO stationPO = null;
		int curStationID = STATION_ID_INVALID;
		
		if (0 == retCode) {  //数据库操作成功
			List data = dbResult.getData();
			TIntArrayList usedStnIDList = new TIntArrayList();
			for (Object obj : data) {
				 stationPO = (TEMarineStationPO)(obj);
				 curStationID = stationPO.getStationID();
				 usedStnIDList.add(curStationID);
			}
			
			// With stored IDs {1, 2, 4} the scan checks 1 and 2, finds 3 unused and stops, so gaps
			// left by deleted stations are reused before larger IDs.
			int len = STATION_ID_END;
			for(int i = STATION_ID_BEGIN; i < len; i++){
				if(!usedStnIDList.contains(i)){
					nextStationID.setStationID(i);
					break;
				}
			}
			nextStationID.setResult(0);
		}else {
			
			cRsp.result.isSuccess = false;
			cRsp.result.setRetCode(retCode);
			nextStationID.setResult(2);
		}
		
		return nextStationID;
	}
	/**
	 * Same lookup and scan as the overload above, but failure is reported only through the result
	 * field.
	 */
	public static TEMarineGenerateNextStnID getNextCableID() {
		
		TEMarineGenerateNextStnID nextStationID = new TEMarineGenerateNextStnID();
		
		//先查询出所有的stationID
		TEDaoOperationResult dbResult = null;
		try {
			dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);
		} catch (Exception e) {
			
			normalLogger.error("",e);
			nextStationID.setResult(2);
			return nextStationID;
		}
		
		if (null == dbResult) {
			normalLogger.error("The dbResult is null!");
			nextStationID.setResult(2);
			return nextStationID;
		}
		
		int retCode = dbResult.getResult();
		TEMarineStationPO stationPO = null;
		int curStationID = STATION_ID_INVALID;
		
		if (0 == retCode) {  //数据库操作成功
			List data = dbResult.getData();
			TIntArrayList usedStnIDList = new TIntArrayList();
			for (Object obj : data) {
				 stationPO = (TEMarineStationPO)(obj);
				 curStationID = stationPO.getStationID();
				 usedStnIDList.add(curStationID);
			}
			
			int len = STATION_ID_END;
			for(int i = STATION_ID_BEGIN; i < len; i++){
				if(!usedStnIDList.contains(i)){
					nextStationID.setStationID(i);
					break;
				}
			}
			nextStationID.setResult(0);
		}else {
			
			nextStationID.setResult(2);
		}
		
		return nextStationID;
		
	}

}
