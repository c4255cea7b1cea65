/*
 * Network element implementation that keeps each of its RTN values in fields: the alarm map and
 * lists, the logical and physical board lists, the board query period, the last board modify time,
 * the alarm object type manager and the optical port mode. Each getter returns the stored
 * reference and each setter replaces it. A caller that sets a Vector and later modifies it
 * therefore changes what this object returns.
 */
package com.huawei.nglct.nemgr.rtn;

import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.nemgr.TENESingleImpl;

import java.util.HashMap;
import java.util.Vector;

public class TENESingleImpl_RTN extends TENESingleImpl implements TENEImplInterface_RTN {
	/**
	    * 当前网元的当前告警数据
	    */
	HashMap almDataMap = TENEListConstant.getInstance().getAlmData();

    /**
     * 当前未清除的告警数据列表
     */
    private Vector alarmList = new Vector();

    /**
     * 历史告警数据
     */
    private Vector historyAlarmList = new Vector();

    /**
     * 当前网元上的单板列表
     */
    private Vector boardList = new Vector();

    /**
     * 物理单板列表全部单板
     */
    private Vector phyBoardList = new Vector();


    /**
     * 设备上单板查询周期
     */
    private int boardQueryPeriod;

    /**
     * 最后一次单板修改时间
     */
    private long lastBoardModifyTime;

	/**
	    * 告警参数管理类
	    */
	TEAlmObjTypeMgr objTypeMgr = null;

	/**
	    * 光口模式，默认255
	    */
	private int cpriMode = 255;
	public TENESingleImpl_RTN(int neID) {
		super(neID);
		// The query period starts at 10*1000 = 10000 and the last modify time at 0, until the
		// setters change them.
		this.boardQueryPeriod = 10*1000;
		this.lastBoardModifyTime = 0;
	}

	@Override
	public HashMap getAlmDataMap() {
		return this.almDataMap;
	}

	@Override
	public void setAlmDataMap(HashMap almDataMap) {
		this.almDataMap = almDataMap;
	}

	@Override
	public Vector getAlarmList() {
		return this.alarmList;
	}

	@Override
	public void setAlarmList(Vector alarmList) {
		this.alarmList = alarmList;
	}

	@Override
	public Vector getHistoryAlarmList() {
		return this.historyAlarmList;
	}

	@Override
	public void setHistoryAlarmList(Vector historyAlarmList) {
		this.historyAlarmList = historyAlarmList;
	}

	@Override
	public Vector getBoardList() {
		return this.boardList;
	}

	@Override
	public void setBoardList(Vector boardList) {
		this.boardList = boardList;
	}

	@Override
	public Vector getPhyBoardList() {
		return this.phyBoardList;
	}

	@Override
	public void setPhyBoardList(Vector phyBoardList) {
		this.phyBoardList = phyBoardList;
	}

	@Override
	public int getBoardQueryPeriod() {
		return this.boardQueryPeriod;
	}

	@Override
	public void setBoardQueryPeriod(int boardQueryPeriod) {
		this.boardQueryPeriod = boardQueryPeriod;
	}

	@Override
	public long getLastBoardModifyTime() {
		return this.lastBoardModifyTime;
	}

	@Override
	public void setLastBoardModifyTime(long lastBoardModifyTime) {
		this.lastBoardModifyTime = lastBoardModifyTime;
	}

	@Override
	public TEAlmObjTypeMgr getObjTypeMgr() {
		return objTypeMgr;
	}

	@Override
	public void setObjTypeMgr(TEAlmObjTypeMgr objTypeMgr) {
		this.objTypeMgr = objTypeMgr;
	}

	@Override
	public int getCpriMode() {
		return cpriMode;
	}

	@Override
	public void setCpriMode(int cpriMode) {
		this.cpriMode = cpriMode;
	}
}
