/*
 * Collects the IP ping results that network elements push back, keeping one collector per NE id.
 * getIPPingProcess hands out the shared instance for an id from a static map. registerListener
 * attaches one inner handler to three event names, and that handler parses each notice into
 * records appended to the result, timeout or statistic list while holding the instance lock.
 * Callers read the lists, then call unregister and cleardata. cleardata drops the map entry, so
 * the next getIPPingProcess for that id builds a fresh instance with empty lists and no listeners.
 * clear only empties the lists and keeps the instance.
 */
package com.huawei.nglct.nemgr.ptn.ipping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class TEIPPingProcess {
	private  List ipPingResList  = null;
	private  List ipPingOutTimeList = null;
	private  List ipPingStatList = null;
	private TEIPPingTestNoticeHandler ipPingTestNotice = null;
	private int neid;
	private Object lock = new Object();
	private boolean isRegister = false;//界面是否注册过
	
	//保存不同网元的上报数据
	private static Map<Integer,TEIPPingProcess> reportMap = new HashMap<Integer,TEIPPingProcess> ();
	
	private String NSEVT_PTN_IPPING_RESPONSE = "NSEVT_PTN_IPPING_RESPONSE";//上报ping结果
	private String NSEVT_PTN_IPPING_OVERTIME = "NSEVT_PTN_IPPING_OVERTIME"; //上报ping超时
	private String NSEVT_PTN_ROUTE_IPPING_STATISTIC = "NSEVT_PTN_ROUTE_IPPING_STATISTIC"; //上报统计结果
	
	/**
	 * Changes the NE id used by registerListener; unregister takes its own id argument and does
	 * not read this field.
	 */
	public void setNeid(int neid){
		this.neid = neid;
	}
	
	/**
	 * Returns the live list, not a copy, so the caller also sees records the handler adds later.
	 */
	public List getResData(){
		return this.ipPingResList;
	}
	
	public List getOutTimeData(){
		return this.ipPingOutTimeList;
	}
	
	public List getStatData(){
		return this.ipPingStatList;
	}
	
	/**
	 * Being static synchronized, creation and lookup are serialized on the class lock; the first
	 * call for an id creates and stores the instance, and each later call gets that same one until
	 * cleardata removes it.
	 */
	public synchronized static TEIPPingProcess getIPPingProcess(int neid){
		Integer key = neid;
		TEIPPingProcess ptr = null;
		if(!reportMap.containsKey(key)){
			ptr = new TEIPPingProcess(neid);
			reportMap .put(key, ptr);
			return ptr;
		}
		else {
			return reportMap.get(key);
		}
	}
	
	private TEIPPingProcess(int neid){
		this.neid = neid;
		ipPingResList  = new ArrayList(); 	
		ipPingOutTimeList = new ArrayList();	 
		ipPingStatList = new ArrayList();  
	}
	
	/**
	 * The isRegister check under the instance lock makes repeat calls no-ops. If any registration
	 * throws, the error is logged and the flag stays false, so a later call tries again with a new
	 * handler object.
	 */
	public void registerListener(){
		synchronized(lock){
			if(isRegister){
				return;
			}
			ipPingTestNotice = new TEIPPingTestNoticeHandler();
			try{
				TENECommMgr.getInstance().registerListener
					(TECreateObjectFactory.getOperation(neid,NSEVT_PTN_IPPING_RESPONSE),ipPingTestNotice);
				TENECommMgr.getInstance().registerListener
					(TECreateObjectFactory.getOperation(neid,NSEVT_PTN_IPPING_OVERTIME),ipPingTestNotice);
				TENECommMgr.getInstance().registerListener
					(TECreateObjectFactory.getOperation(neid,NSEVT_PTN_ROUTE_IPPING_STATISTIC),ipPingTestNotice);
				isRegister = true;
			}catch(Exception e){
				TELogFactory.getNormalLogger().error("TEIPPingTestProcess registerListener error!",e);
			}
		}
	}
	
	/**
	 * Detaches the handler made by the last registerListener from the three events for the given
	 * id and resets the flag, so a later registerListener registers again.
	 */
	public  void unregister(int neid){
		synchronized(lock){
			TENECommMgr.getInstance().unregisterListener
				(TECreateObjectFactory.getOperation(neid,NSEVT_PTN_IPPING_RESPONSE),ipPingTestNotice);
			TENECommMgr.getInstance().unregisterListener
				(TECreateObjectFactory.getOperation(neid,NSEVT_PTN_IPPING_OVERTIME),ipPingTestNotice);
			TENECommMgr.getInstance().unregisterListener
				(TECreateObjectFactory.getOperation(neid,NSEVT_PTN_ROUTE_IPPING_STATISTIC),ipPingTestNotice);
			isRegister = false;
		}
	}
	
	public boolean isRegisterd(){
		return isRegister;
	}
	
	/**
	 * This is done under lock, so it does not run while the notice handler is adding data.
	 */
	public void clear(){
		synchronized(lock){
			ipPingResList.clear(); 	
			ipPingOutTimeList.clear();	 
			ipPingStatList.clear();
		}
	}
	
	/**
	 * reportMap is changed under the class lock, as in getIPPingProcess.
	 */
	public synchronized void cleardata(int neid){
		synchronized(TEIPPingProcess.class){
			if(reportMap.containsKey(neid)){
				// The lists are emptied before the entry is removed, so anyone still holding the
				// old instance reads empty lists.
				reportMap.get(neid).clear();
				reportMap.remove(neid);
			}
		}
	}
	
	/**
	 * Dispatches each notice by trimmed operation name under the outer instance lock, so appends
	 * never overlap clear; unknown names are only logged.
	 */
	class TEIPPingTestNoticeHandler implements NoticeHandler{
		@Override
		public void handleNotice(int cmdkey, int neID, Operation operation) {
			String operName = operation.getName().trim();
			TELogFactory.getNormalLogger().info("IP Ping Test operName : " + operName + ", NE ID:" + neID);
			synchronized(lock){
				if(NSEVT_PTN_IPPING_RESPONSE.equals(operName)){
					//收到上报ping结果
					processIPPingRsp(neID, operation);
				}else if(NSEVT_PTN_IPPING_OVERTIME.equals(operName)){
					//收到上报ping超时
					processIPPingOutTime(neID, operation);
				}else if(NSEVT_PTN_ROUTE_IPPING_STATISTIC.equals(operName)){
					//收到上报统计结果
					processIPPingStat(neID, operation);
				}else{
					TELogFactory.getNormalLogger().error("IP Ping Test operName : " + operName + ", NE ID:" + neID);
				}
			}
		}
		
		/**
		 * 处理上报ping结果
		 */
		private void processIPPingRsp(int neid, Operation oper){
			// Each Output element becomes one record, with fields read by part name and the neid
			// taken from the notice rather than from the outer field.
			Output[] outputArr = oper.getOutput();
			int len = outputArr.length;
			for(int i=0; i<len; i++){
				TEIPPingResponse data = new TEIPPingResponse();
				data.setNeid(neid);
				data.setDestipAddress(outputArr[i].getPart("destipAddress").getValue());
				data.setPackageLen(outputArr[i].getPart("packageLen").getValue());
				data.setPackageSeq(outputArr[i].getPart("packageSeq").getValue());
				data.setDelayTime(outputArr[i].getPart("delayTime").getValue());
				getResData().add(data);
			}
		}
		
		/**
		 * 处理上报ping超时
		 */
		private void processIPPingOutTime(int neid, Operation oper){
			Output[] outputArr = oper.getOutput();
			int len = outputArr.length;
			for(int i=0; i<len; i++){
				TEIPPingTimeOut data = new TEIPPingTimeOut();
				data.setNeid(neid);
				data.setDestipAddress(outputArr[i].getPart("destipAddress").getValue());
				data.setPackagelen(outputArr[i].getPart("packageLen").getValue());
				data.setPackageseq(outputArr[i].getPart("packageSeq").getValue());
				getOutTimeData().add(data);
			}
		}
		
		/**
		 * 处理上报统计结果
		 */
		private void processIPPingStat(int neid, Operation oper){
			// Statistic records are what TEIPPingTestBean treats as the end of a ping run.
			Output[] outputArr = oper.getOutput();
			int len = outputArr.length;
			for(int i=0; i<len; i++){
				TEIPPingStatistic data = new TEIPPingStatistic();
				data.setNeid(neid);
				data.setDestipAddress(outputArr[i].getPart("destipAddress").getValue());
				data.setTxnum(outputArr[i].getPart("txnum").getValue());
				data.setRxnum(outputArr[i].getPart("rxnum").getValue());
				data.setLossrate(outputArr[i].getPart("lossrate").getValue());
				getStatData().add(data);
			}
		}
	}
}
