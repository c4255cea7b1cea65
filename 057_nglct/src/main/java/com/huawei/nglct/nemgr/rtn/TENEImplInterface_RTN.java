package com.huawei.nglct.nemgr.rtn;

import com.huawei.nglct.nelist.TENEImplInterface;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;

import java.util.HashMap;
import java.util.Vector;

/**
 * RTN-specific NE model: alarm caches and lists, board lists, board query timing, alarm object
 * type manager and optical port mode. Implementations may ignore setters, so a set value is not
 * always read back.
 */
public interface TENEImplInterface_RTN extends TENEImplInterface{
	/**
	    * @description: 获取当前设备上的告警缓存表
	    * @param @return
	    * @return HashMap
	    * @throws
	    */
	public HashMap getAlmDataMap();

	/**
	    * @description: 设置当前设备上的告警缓存表
	    * @param @param almDataMap
	    * @return void
	    * @throws
	    */
	public void setAlmDataMap(HashMap almDataMap);


	/**
	    * @description: 获取当前设备上的告警列表
	    * @param @return
	    * @return Vector
	    * @throws
	    */
	public Vector getAlarmList();

	/**
	    * @description: 设置当前设备上的告警列表
	    * @param @param alarmList
	    * @return void
	    * @throws
	    */
	public void setAlarmList(Vector alarmList);

	/**
	    * @description: 获取历史告警信息列表
	    * @param @return
	    * @return Vector
	    * @throws
	    */
	public Vector getHistoryAlarmList();

	/**
	    * @description: 设置历史告警信息列表
	    * @param @param historyAlarmList
	    * @return void
	    * @throws
	    */
	public void setHistoryAlarmList(Vector historyAlarmList);

	/**
	    * @description: 获取当前设备上的单板列表
	    * @param @return
	    * @return Vector
	    * @throws
	    */
	public Vector getBoardList();

	/**
	    * @description: 设置当前设备上的单板列表
	    * @param @param boardList
	    * @return void
	    * @throws
	    */
	public void setBoardList(Vector boardList);


	/**
	    * @description: 获取当前设备上的物理单板列表
	    * @param @return
	    * @return Vector
	    * @throws
	    */
	public Vector getPhyBoardList();

	/**
	    * @description: 设置当前设备上的物理单板列表
	    * @param @param boardList
	    * @return void
	    * @throws
	    */
	public void setPhyBoardList(Vector boardList);

	/**
	    * @description: 获取单板查询周期
	    * @param @return
	    * @return int
	    * @throws
	    */
	public int getBoardQueryPeriod();

	/**
	    * @description: 设置单板查询周期
	    * @param @param boardQueryPeriod
	    * @return void
	    * @throws
	    */
	public void setBoardQueryPeriod(int boardQueryPeriod);

	/**
	    * @description: 获取单板最后修改时间
	    * @param @return
	    * @return long
	    * @throws
	    */
	public long getLastBoardModifyTime();

	/**
	    * @description: 设置单板最后修改时间
	    * @param @param lastBoardModifyTime
	    * @return void
	    * @throws
	    */
	public void setLastBoardModifyTime(long lastBoardModifyTime);

	/**
	    * @description: 获取告警参数管理类
	    * @param @return
	    * @return TEAlmObjTypeMgr
	    * @throws
	    */
	public TEAlmObjTypeMgr getObjTypeMgr();

	/**
	    * @description: 设置告警参数管理类
	    * @param @param objTypeMgr
	    * @return void
	    * @throws
	    */
	public void setObjTypeMgr(TEAlmObjTypeMgr objTypeMgr);

	/**
	    * @description: 获取光口模式
	    * @param @return
	    * @return int
	    * @throws
	    */
	public int getCpriMode();

	/**
	    * @description: 设置光口模式
	    * @param @param cpriMode
	    * @return void
	    * @throws
	    */
	public void setCpriMode(int cpriMode);
}
