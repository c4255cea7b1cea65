/*
 * Holds the state for one NGWDM network element on top of TENESingleImpl. It keeps the same alarm,
 * board, subrack, threshold, timestamp, version and object type manager data as the MARINE class,
 * plus a board query period. Apart from the constructor, each method is a getter or setter that
 * hands out or replaces a field reference, so callers share the live collections and must set
 * objTypeMgr before relying on it.
 */
package com.huawei.nglct.nemgr.marine;

import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.nemgr.TENESingleImpl;

import java.util.HashMap;
import java.util.Vector;

/**
 * 
 * 实现接口 <br>
 * 完成NE的实现类 <br>
 * NGWDM的实现类
 *
 */
public class TENESingleImpl_NGWDM extends TENESingleImpl implements TENEImplInterface_NGWDM
{
   /**
    * 当前告警数据
    */
   HashMap almDataMap = TENEListConstant.getInstance().getAlmData();
   
   /**
    * Starts empty rather than null, so callers can iterate it before any setter runs; every Vector
    * field in this class is set up the same way.
    */
   private Vector alarmList = new Vector();
   
   private Vector historyAlarmList = new Vector();

   /**
    * 逻辑单板数据
    */
   private Vector boardList = new Vector();
   
   /**
    * Kept as its own Vector next to boardList; setBoardList and setOldboardList replace references
    * independently, so setting one list never changes the other.
    */
   private Vector oldboardList = new Vector();
   
   /**
    *  物理单板列表
    */
   private Vector phyBoardList = new Vector();
   
   private Vector subrackList = new Vector();
   
   /**
    * Like oldboardList, it is replaced only through its setter and is never filled from
    * subrackList by this class.
    */
   private Vector oldSubrackList = new Vector();
   
   /**
    * 当前性能阈值数据
    */
   private Vector cpThrshDataList = new Vector();
   
   /**
    * 查询逻辑单板信息的时间间隔
    */
   private int boardQueryPeriod = 10 * 1000;
   
   /**
    * Stays zero until setLastBoardModifyTime is called; nothing here updates it.
    */
   private long lastBoardModifyTime = 0;
   
   /**
    * Per-instance default that differs from the MARINE class's default;
    * setSUPPORT_QUERY_SUBRACK_VER changes it for this object only.
    */
   private long SUPPORT_QUERY_SUBRACK_VER = 0x05330414;
   
   /**
    * Only the id goes to TENESingleImpl; every other field takes its starting value from its
    * initializer.
    */
   public TENESingleImpl_NGWDM(int id)
   {
	   super(id);
   }

   /**
    * Holds whatever TENEListConstant.getInstance().getAlmData() returned when this object was
    * built, unless setAlmDataMap has replaced it; the same reference is returned.
    */
   public HashMap getAlmDataMap()
   {
       return almDataMap;
   }
 
   /**
    * Stores the argument as given with no null check.
    */
   public void setAlmDataMap(HashMap map)
   {
       this.almDataMap = map;
   }

   public Vector getAlarmList() {
       return alarmList;
   }

   public void setAlarmList(Vector alarmList) {
       this.alarmList = alarmList;
   }

   public Vector getHistoryAlarmList() {
       return historyAlarmList;
   }

   public void setHistoryAlarmList(Vector historyAlarmList) {
       this.historyAlarmList = historyAlarmList;
   }

   public Vector getBoardList() {
       return boardList;
   }

   public void setBoardList(Vector boardList) {
       this.boardList = boardList;
   }
   
   public Vector getOldboardList() {
       return oldboardList;
   }

   public void setOldboardList(Vector oldboardList) {
       this.oldboardList = oldboardList;
   }

   public Vector getPhyBoardList() {
       return phyBoardList;
   }

   public void setPhyBoardList(Vector phyBoardList) {
       this.phyBoardList = phyBoardList;
   }
   
   public Vector getSubrackList() {
       return subrackList;
   }

   public void setSubrackList(Vector subrackList) {
       this.subrackList = subrackList;
   }
   
   public Vector getOldSubrackList() {
       return oldSubrackList;
   }

   public void setOldSubrackList(Vector oldSubrackList) {
       this.oldSubrackList = oldSubrackList;
   }

   public Vector getCpThrshDataList() {
       return cpThrshDataList;
   }

   public void setCpThrshDataList(Vector cpThrshDataList) {
       this.cpThrshDataList = cpThrshDataList;
   }
   
   /**
    * Returns 10 * 1000 = 10000 unless setBoardQueryPeriod has replaced it.
    */
   public int getBoardQueryPeriod() {
       return boardQueryPeriod;
   }

   /**
    * Stores the value as given; zero or negative periods are not rejected here.
    */
   public void setBoardQueryPeriod(int boardQueryPeriod) {
       this.boardQueryPeriod = boardQueryPeriod;
   }

   public long getLastBoardModifyTime() {
       return lastBoardModifyTime;
   }

   public void setLastBoardModifyTime(long lastBoardModifyTime) {
       this.lastBoardModifyTime = lastBoardModifyTime;
   }
   
   public long getSUPPORT_QUERY_SUBRACK_VER() {
	return SUPPORT_QUERY_SUBRACK_VER;
   }

   public void setSUPPORT_QUERY_SUBRACK_VER(long support_query_subrack_ver) {
	SUPPORT_QUERY_SUBRACK_VER = support_query_subrack_ver;
   }
   
   /**
    * Package-private and null by default, so it is readable directly within the package as well as
    * through getObjTypeMgr, which returns null until setObjTypeMgr runs.
    */
   TEAlmObjTypeMgr objTypeMgr = null;
   
   public TEAlmObjTypeMgr getObjTypeMgr()
   {
   	return objTypeMgr;
   }

	public void setObjTypeMgr(TEAlmObjTypeMgr objTypeMgr) {
		this.objTypeMgr = objTypeMgr;
	}

}
