/*
 * Implements the SDH NE interface on top of TENEInterImpl. getBoardList rebuilds boards from
 * database circuit-pack records on each call, and getSubrackList delegates to an inherited query.
 * The two version getters pass the inherited strings through convertVer. The remaining getters
 * return null or 0 and the setters discard their argument, so this class keeps no list, map or
 * period state of its own.
 */
package com.huawei.nglct.nemgr.sdh;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.nemgr.TENEInterImpl;
import com.huawei.nglct.po.embeddednemgrmo.TECircuitPackMOPO;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

public class TENEInterImpl_SDH extends TENEInterImpl implements
		TENEImplInterface_SDH {
	
	/**
	 * Amount subtracted from the third segment of a 5.62 version when that segment is above it.
	 */
	private static final int VERSION_OFFSET = 50;
	private static Logger normalLoger = TELogFactory.getNormalLogger();
	

	public TENEInterImpl_SDH(int neID) {
		super(neID);
	}
	
	/**
	 * Returns null rather than an empty Vector; callers of this and the other stub getters must
	 * handle null.
	 */
	@Override
	public Vector getAlarmList() {
		return null;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public HashMap<TEAlarmKey, TEAlarmData> getAlmDataMap() {
		return null;
	}

	/**
	 * Builds a new Vector on each call, so changes a caller makes to it are not stored. Any
	 * failure yields an empty list rather than null.
	 */
	@Override
	public Vector<TEBoard> getBoardList() {
		
		// 存放电路包susmo信息的vector
		Vector<TEBoard> boardList = new Vector<TEBoard>();
		
		TEDaoOperationResult dbResult = null;
		try
        {
            // The inherited isDataCfgStausNeedLock chooses between the locking and non-locking
            // board queries for the same NE.
            if (isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findBoards(getNeID());
            }
            else
            {
                dbResult = TECommonDaoService.findBoards_NonLock(getNeID());
            }
        }
        catch (Exception e)
        {
            // The exception is only logged; dbResult stays null, and the check below then returns
            // the empty list.
            normalLoger.error(e.toString());
        }
		if (null == dbResult)
        {
            normalLoger.error("dbResult is null.");
            return boardList;
        }
		// 获取电路包操作结果
        if (dbResult.getResult() != 0)
        {
            // Any non-zero result code counts as failure, and the empty list is returned.
            normalLoger.error("dbResult.result is: " + dbResult.getResult());
            return boardList;
        }
        
        // 电路包po对象结果集合
        List<Object> boards = dbResult.getData();
        
        int neID = getNeID();
        int boardType = -1;
        int slotId = -1;
        TEBoard board = null;
        
        for (Object cpObj : boards)
        {
            // Every element of the result data is cast to TECircuitPackMOPO, and the slot ID is
            // cast to int before the board is built.
            TECircuitPackMOPO cp = (TECircuitPackMOPO) cpObj;
            boardType = cp.getTypeID();
            slotId = (int) cp.getSlotID();
            
            // Each record becomes one board, keyed by this NE's ID, the slot and the type ID, and
            // is added in the order the query returned it.
            board = TEBoardFactory.getInstance().buildBoard(neID, slotId, boardType);
            
            boardList.add(board);
            
        }

		return boardList;
	}

	/**
	 * Stub values: the period, last modification time and SUPPORT_QUERY_SUBRACK_VER all read as 0.
	 */
	@Override
	public int getBoardQueryPeriod() {
		return 0;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Vector getCpThrshDataList() {
		return null;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Vector getHistoryAlarmList() {
		return null;
	}

	@Override
	public long getLastBoardModifyTime() {
		return 0;
	}

	@Override
	public TEAlmObjTypeMgr getObjTypeMgr() {
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Vector<TESubrack> getOldSubrackList() {
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Vector<TEBoard> getOldboardList() {
		return null;
	}

	@Override
	public long getSUPPORT_QUERY_SUBRACK_VER() {
		return 0;
	}

	@Override
	public Vector<TESubrack> getSubrackList() {
		
		Vector<TESubrack> subrackList = getSubrackListQxImpl();
		
		return subrackList;
	}

	/**
	 * This setter and the ones that follow have empty bodies, so the values passed in are dropped
	 * and the getters keep returning their fixed results.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void setAlarmList(Vector alarmList) {
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void setAlmDataMap(HashMap<TEAlarmKey, TEAlarmData> almDataMap) {
	}

	@Override
	public void setBoardList(Vector<TEBoard> boardList) {
	}

	@Override
	public void setBoardQueryPeriod(int boardQueryPeriod) {
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void setCpThrshDataList(Vector cpThrshDataList) {
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void setHistoryAlarmList(Vector historyAlarmList) {
	}
	
	@Override
	public void setLastBoardModifyTime(long lastBoardModifyTime) {
	}

	@Override
	public void setObjTypeMgr(TEAlmObjTypeMgr objTypeMgr) {
	}
	
	@Override
	public void setOldSubrackList(Vector<TESubrack> oldSubrackList) {
	}

	@Override
	public void setOldboardList(Vector<TEBoard> oldboardList) {
	}

	@Override
	public void setPhyBoardList(Vector phyBoardList) {
	}

	@Override
	public void setSUPPORT_QUERY_SUBRACK_VER(long supportQuerySubrackVer) {
	}

	@Override
	public void setSubrackList(Vector<TESubrack> subrackList) {
	}
	
	/**
     * 获取网元主机版本。5.62版本的第三段大于50时，减去50后显示。
     * 
     * @return 主机版本号
     */
    @Override
    public String getHostVersion()
    {
        String ver = super.getHostVersion();
        return convertVer(ver);
    }

    /**
     * 获取网元显示版本。5.62版本的第三段大于50时，减去50后显示。
     * 
     * @return 显示版本号
     */
    @Override
    public String getShowNEVersion()
    {
        String ver = super.getShowNEVersion();
        return convertVer(ver);
    }
    
    /**
     * 转换版本显示。
     * 
     * @param srcVersion 源版本字符串
     * @return 转换后的版本字符串，非5.62版本原样返回
     */
    private String convertVer(String srcVersion)
    {
        try
        {
            if (srcVersion.indexOf("5.62") == 0)
            {
                StringBuffer sb = new StringBuffer();
                String[] verSeg = srcVersion.split("\\.");
                sb.append(verSeg[0]).append('.').append(verSeg[1]).append('.');
                int thirdSeg = Integer.parseInt(verSeg[2]);
                if (thirdSeg > VERSION_OFFSET)
                {
                    int tmp = thirdSeg - VERSION_OFFSET;
                    
                    if (tmp < 10)
                    {
                        sb.append('0').append(tmp);
                    }
                    else
                    {
                        sb.append(tmp);
                    }
                }
                else
                {
                    sb.append(verSeg[2]);
                }
                sb.append('.').append(verSeg[3]);
                // srcVersion is replaced only after the whole string is built, so when parseInt
                // throws NumberFormatException the input is returned unchanged.
                srcVersion = sb.toString();
            }
        }
        catch (NumberFormatException e)
        {
            normalLoger.error("parse version error.");
        }
        return srcVersion;
    }

}
