/*
 * Singleton that keeps per-NE DCN test state in a static map: the last reported communication
 * state, a count of consecutive unchanged reports and a count of failed connection attempts.
 * isNeedCommStatusSend decides whether a state must be reported: on first sighting, on any change,
 * and again after 100 unchanged reports. The connect-try methods track failures against a limit of
 * 3. Public manager methods are synchronized on the instance, so their read-then-update sequences
 * on the shared map run under one lock.
 */
package com.huawei.trans.trans_devicemgr.timetask;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DCN链路测试通信状态管理类,单例模式实现
 */
public class TEDcnTestCommStatusMgr
{
    private static final int NORMAL = 1;
    /**
     * IsMaxConnectTryCount turns true once the failure count reaches this value, for example on
     * the third IncConnectTryCount call.
     */
    private static final int nMaxConnectTryCount = 3;
    /**
     * The map itself is not synchronized; access is serialized by the manager's synchronized
     * methods.
     */
    private static Map<Integer, dcnNeState> mapDcnState = new HashMap<Integer, dcnNeState>();
    private static TEDcnTestCommStatusMgr DcnTestCommStateMgrInstance = null;

    /**
     * 获取实例对象
     * 
     * @return TEDcnTestCommStatusMgr
     */
    public static synchronized TEDcnTestCommStatusMgr getInstance()
    {
        // Lazy creation is guarded by the class lock, so concurrent first callers get the same
        // instance.
        if (DcnTestCommStateMgrInstance == null)
        {
            DcnTestCommStateMgrInstance = new TEDcnTestCommStatusMgr();
        }

        return DcnTestCommStateMgrInstance;
    }

    private final Logger logger = LoggerFactory.getLogger(TEDcnTestTimeTask.class);
    
    /**
     * 保存网元状态
     * 
     * @param neid
     * @param nestate
     */
    public synchronized void addElement(int neid, dcnNeState nestate)
    {
        // An existing entry for the same ID is replaced, and its counters are lost.
        mapDcnState.put(neid, nestate);
    }
    
    /**
     * 删除网元状态
     * 
     * @param neSerNo
     */
    public synchronized void removeElement(int neSerNo)
    {
        mapDcnState.remove(neSerNo);
    }
    
    /**
     * 判断是否需要发送通信状态
     * 
     * @param neSerNo
     * @param neCommuState
     * @return 需要发送时为true
     */
    public synchronized boolean isNeedCommStatusSend(int neSerNo, int neCommuState)
    {
    	dcnNeState nestate = null;
    	// 在Map中没有找到数据，说明这是该网元第一次处理，保存该网元数据
    	if(!mapDcnState.containsKey(neSerNo))
    	{
    		nestate = new dcnNeState();
    		nestate.initDcnTestNeState(neSerNo, neCommuState);
    		addElement(neSerNo, nestate);
    		return true;
    	}

    	// Map中已经有数据，取出来对比，如果通信状态发生变化，则发送通信状态改变事件
    	nestate = mapDcnState.get(neSerNo);
    	if(nestate.getCurrentCommuState() == neCommuState)
	    {
	    	// 通信状态没变化，且连续达到100次，则事件上报
	    	nestate.incNeCommuStateNochangeCount();
	    	// For example, after the first call stores state 1, each following call with 1 bumps
	    	// the counter. The 100th such call returns true and resets the counter to 0, so
	    	// reports recur every 100 unchanged calls.
	    	if(nestate.isNeCommuStateNochangeCountMax())
	    	{
	    		nestate.setCurrentCommuState(neCommuState);
		    	nestate.clearNeCommuStateNochangeCount();
		    	return true;
	    	}
	    	return false;

	    }
    	else
    	{
    		// 通信状态发生变化，更新后上报
    		nestate.initDcnTestNeState(neSerNo, neCommuState);
    		return true;
    	}
    }
    
    /**
     * 获取连接失败次数
     * 
     * @param neSerNo
     * @return 失败次数，无记录时为0
     */
    public synchronized int GetConnectTryCount(int neSerNo)
    {
    	if(!mapDcnState.containsKey(neSerNo))
    	{
    		// An unknown NE reports zero failures, and no entry is created.
    		return 0;
    	}
    	dcnNeState nestate = null;
    	nestate = mapDcnState.get(neSerNo);
    	return nestate.getFailCount();
    }
    
    /**
     * 连接失败次数加1
     * 
     * @param neSerNo
     */
    public synchronized void IncConnectTryCount(int neSerNo)
    {
    	dcnNeState nestate = null;
    	nestate = mapDcnState.get(neSerNo);
    	if(nestate == null)
    	{
    		nestate = new dcnNeState();
    		// An entry created here starts in NORMAL. A later isNeedCommStatusSend with NORMAL
    		// therefore counts as unchanged and returns false, while any other state counts as a
    		// change.
    		nestate.initDcnTestNeState(neSerNo, NORMAL);
    		addElement(neSerNo, nestate);
    	}
    	nestate.incFailCount();
    	logger.info("DcnTest commu failed, neid=" + neSerNo + ",count:" + nestate.getFailCount());
    }
        
    /**
     * 清除连接失败次数
     * 
     * @param neSerNo
     */
    public synchronized void ClearConnectTryCount(int neSerNo)
    {
    	// Unknown IDs are ignored, and no entry is created.
    	if(mapDcnState.containsKey(neSerNo))
    	{
        	dcnNeState nestate = null;
        	nestate = mapDcnState.get(neSerNo);
           	nestate.clearConnectFailCount();
    	}
    }
    
    /**
     * 判断连接失败次数是否达到上限
     * 
     * @param neSerNo
     * @return 达到上限时为true
     */
    public synchronized boolean IsMaxConnectTryCount(int neSerNo)
    {
    	if(mapDcnState.containsKey(neSerNo))
    	{
        	dcnNeState nestate = null;
        	nestate = mapDcnState.get(neSerNo);
    		// Unknown NEs fall through to false; a known NE is at the limit from 3 failures
    		// upward.
    		if(nestate.getFailCount() >= nMaxConnectTryCount)
    		{
    			return true;
    		}
    	}
    	return false;
    }
    
    /**
     * DCN网元状态类
     */
    public class dcnNeState
    {
    	 /**
    	  * 网元ID
    	  */
    	 private int neid;
    	 /**
    	  * Sets the ID and state and zeroes both counters; this runs for new entries and on every
    	  * state change.
    	  */
    	 public void initDcnTestNeState(int neid, int curstate)
    	 {
    		 setNeId(neid);
    		 setCurrentCommuState(curstate);
    		 clearConnectFailCount();
    		 clearNeCommuStateNochangeCount();
    	 }
    	 public void setNeId(int neid)
    	 {
    		 this.neid = neid;
    	 }
    	 public int getNeId()
    	 {
    		 return neid;
    	 }

         /**
          * 当前通信状态
          */
         private int neCommState;
         public int getCurrentCommuState()
         {
        	 return neCommState;
         }
    	 public void setCurrentCommuState(int neCommState)
         {
        	 this.neCommState = neCommState;
         }

    	  /**
    	  * DCN测试连接失败次数
    	  */
    	 private int connectFailCount;
    	 /**
    	  * The failure counter methods lock the state object itself, separately from the manager's
    	  * lock.
    	  */
    	 public synchronized void incFailCount()
    	 {
    		 connectFailCount++;
    	 }
    	 public synchronized void setFailCount(int connectFailCount)
    	 {
    		 this.connectFailCount = connectFailCount;
    	 }
    	 public synchronized int getFailCount()
    	 {
    		 return connectFailCount;
    	 }
    	 public synchronized void clearConnectFailCount()
    	 {
    		 this.connectFailCount = 0;
    	 }
    	  
    	/**
         * 网络通信状态不变化上报计数
         */
        private int neCommStateNoChangeCount;
  	 	public void clearNeCommuStateNochangeCount()
   	 	{
   	 		this.neCommStateNoChangeCount = 0;
   	 	}
   	 	public void incNeCommuStateNochangeCount()
   	 	{
   	 		this.neCommStateNoChangeCount++;
   	 	}
      	 public boolean isNeCommuStateNochangeCountMax()
      	 {
      		 // 100 consecutive unchanged reports is the repeat threshold used by
      		 // isNeedCommStatusSend.
      		 if(neCommStateNoChangeCount >= 100)
      			 return true;
      		 return false;
      	 }
    }
}
