/*
 * Collects remote-service test reports pushed by an NE and keeps them separately for each NE.
 * getInstance(neid) looks the NE up in a static map. On the first lookup it creates the instance
 * and registers one notice handler for that NE's result event and timeout event. When a notice
 * arrives, the handler of the reporting NE turns each output into a TESevCnResponse or
 * TESevCnOutTime and appends it to that NE's result list or timeout list. Readers get those lists
 * through getResData and getOutTimeData, and clear() empties both.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethertest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance per NE that gathers remote-service probe reports for that NE. Results pile up in two lists
 * until clear() is called, and callers read the live lists, not copies.
 */
public class TESevCnTestProcess {
	/**
	 * Holds whichever instance getInstance looked up or created last; every call overwrites it, so
	 * it is not tied to any one NE.
	 */
	private static TESevCnTestProcess	instance	= null;

	/**
	 * Maps NE id to its instance; entries are added on first lookup and never removed, so an NE's
	 * instance and its registered handler live as long as the class.
	 */
	private static Map<Integer, TESevCnTestProcess> instances = new HashMap<Integer, TESevCnTestProcess>();

	/**
	 * Raw list of TESevCnResponse entries, appended in report order by the notice handler.
	 */
	private List						resList		= new ArrayList();
	
	/**
	 * Raw list of TESevCnOutTime entries, one for each output of each timeout event.
	 */
	private List                      outTimeList = new ArrayList();
	
    /**
     * Set by getInstance right after construction; registerListener reads it, so it must be set
     * before registration.
     */
    private int                         neid;

    public void setNeid(int neid)
    {
        this.neid = neid;
    }
    /**
     * Private so that instances come only from getInstance, which keeps one for each NE id in the
     * map.
     */
    private TESevCnTestProcess()
    {

    }

    /**
     * Returns the live list, not a copy; the handler adds to it through this method, so callers
     * see later additions.
     */
    public synchronized List getResData()
    {        
        return resList;
    }

    //得到超时信息
    public synchronized List getOutTimeData()
    {
        return outTimeList;
    }
    /**
     * Returns the instance for the given neid, creating it and binding its listeners to that NE
     * on the first call for that NE.
     */
    public static synchronized TESevCnTestProcess getInstance(int neid)
    {
        instance = instances.get(Integer.valueOf(neid));
        if (instance == null)
        {
        	instance = new TESevCnTestProcess();
            // neid must be set before registerListener, which builds the event operations for this
            // NE from it.
            instance.setNeid(neid);
            // Registration runs inside the synchronized factory, so the two listeners are added
            // once per NE. A failure here is only logged and is never retried.
            instance.registerListener();
            instances.put(Integer.valueOf(neid), instance);
        }
        return instance;
    }

	/**
	 * Builds the two event operations for this NE and registers the same handler for both, so one
	 * handler sorts results from timeouts by operation name.
	 */
	private void registerListener()
	{
		// 处理主动上报事件
		TESevCnTestNoticeHandler SevCnTestNotice = new TESevCnTestNoticeHandler(neid);
		try
		{
			TENECommMgr.getInstance().registerListener(
					TECreateObjectFactory.getOperation(neid,
							            "NSEVT_ETHN_RMTSRVINFO"), SevCnTestNotice);	
			TENECommMgr.getInstance().registerListener(
					TECreateObjectFactory.getOperation(neid,
					"NSEVT_ETHN_RMTSRVINFO_OVERTIME"), SevCnTestNotice);	
            
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("TESevCnTestProcess registerListener error!", e);
		}
	}

	/**
	 * Empties both lists in place; callers hold the same list objects, so any list they got
	 * earlier is emptied too.
	 */
	public void clear(){
		resList.clear();
		outTimeList.clear();
	}

	/**
	 * Receives both event types for one NE; ownerNeid filters out notices from other NEs.
	 */
	static class TESevCnTestNoticeHandler implements NoticeHandler
	{
		private final int ownerNeid;

		TESevCnTestNoticeHandler(int ownerNeid)
		{
			this.ownerNeid = ownerNeid;
		}

		@Override
		public void handleNotice(int cmdkey, int neID, Operation operation)
		{
			// Listeners are kept per command, so every NE's handler sees every event; only the
			// handler of the reporting NE takes it, so each report is stored once.
			if (neID != ownerNeid)
			{
				return;
			}
			// Operations with any other name are ignored.
			String operName = operation.getName();
			// 处理主动上报事件
			if ("NSEVT_ETHN_RMTSRVINFO".equals(operName))
			{
				processSevCnRsp(neID, operation);
			}			
			else if ("NSEVT_ETHN_RMTSRVINFO_OVERTIME".equals(operName))
			{
				processSevCnOutTime(neID, operation);
			}			
		}
		
		/**
		 * Turns every Output of the result event into one TESevCnResponse, reading the six parts
		 * by name; rmNeName is trimmed and the others are stored as sent. An event with no outputs
		 * adds nothing.
		 */
		private void processSevCnRsp(int neid, Operation oper)
		{
			Output[] outputArr = oper.getOutput();
			// The neid from the notice picks the instance, so every report lands with its own NE.
			TESevCnTestProcess instance = TESevCnTestProcess.getInstance(neid);
			int len = outputArr.length;
		
			for (int i = 0; i < len; i++) {
 				TESevCnResponse data = new TESevCnResponse();
				data.setSlotid(outputArr[i].getPart("slotid").getValue());
				data.setPort(outputArr[i].getPart("port").getValue());
				data.setRmNeId(outputArr[i].getPart("rmNeId").getValue());
				data.setRmNeName(outputArr[i].getPart("rmNeName").getValue().trim());
				data.setRmSlotid(outputArr[i].getPart("rmSlotid").getValue());
				data.setRmPort(outputArr[i].getPart("rmPort").getValue());
				instance.getResData().add(data);
			}
		}
        
		//得到超时信息
		private void processSevCnOutTime(int neid, Operation oper)
		{
			// Same pattern as processSevCnRsp, but each output carries only slot and port, which
			// are stored as a TESevCnOutTime.
			Output[] outputArr = oper.getOutput();
			TESevCnTestProcess instance = TESevCnTestProcess.getInstance(neid);
			int len = outputArr.length;
		
			for (int i = 0; i < len; i++) {
 				TESevCnOutTime data = new TESevCnOutTime();
				data.setSlotid(outputArr[i].getPart("slotid").getValue());
				data.setPort(outputArr[i].getPart("port").getValue());
				instance.getOutTimeData().add(data);
			}
		}
	}
         
    
	/**
	 * One remote peer found by the test: local slot and port plus remote NE id, name, slot and
	 * port, all kept as the strings the NE sent.
	 */
	static class TESevCnResponse
	{
		private String	slotid;
		private	String	port;
		private String	rmNeId;	
		private	String	rmNeName;
		private String	rmSlotid;	
		private String	rmPort;

	    public String getPort() {
			return port;
		}	    
		public void setPort(String port) {
			this.port = port;
		}
		public String getRmNeId() {
			return rmNeId;
		}
		public void setRmNeId(String rmNeId) {
			this.rmNeId = rmNeId;
		}
		public String getRmNeName() {
			return rmNeName;
		}		
		public void setRmNeName(String rmNeName) {
			this.rmNeName = rmNeName;
		}
		public String getRmPort() {
			return rmPort;
		}
		//两种显示方式：网络端口：vctruk，以太端口：port
		public String getRmPortName()
		{
			// Values from 0x8000 up show as a VCTRUNK number counted from 0x8000, lower ones as a
			// port number: rmPort "32771" gives "VCTRUNK3", and "5" gives "port5".
			StringBuilder name = new StringBuilder("");
			if (Integer.valueOf(rmPort).intValue() >= 0x8000)       //rmPort大于等于32768表示vctruk
			{
				name.append("VCTRUNK").append(Integer.valueOf(rmPort).intValue() - 0x8000);
			}
			else 
			{
				name.append("port").append(rmPort);
			}
			return name.toString();
		}

		public void setRmPort(String rmPort) {
			this.rmPort = rmPort;
		}
		public String getRmSlotid() {
			return rmSlotid;
		}	
		public void setRmSlotid(String rmSlotid) {
			this.rmSlotid = rmSlotid;
		}
		public String getSlotid() {
			return slotid;
		}
		public void setSlotid(String slotid) {
			this.slotid = slotid;
		}
			
		@Override
		public String toString()
		{
			// Builds one labelled, padded line for each remote field that is not empty, and ends
			// with a blank line. The remote NE id is parsed as an int and shown as the full NE id
			// from the configuration data; the port goes through getRmPortName.
			StringBuilder res = new StringBuilder("");
			if (!"".equals(rmNeId))
			{
				res.append("NeID:").append("            ").append(TEConfigurationDataMgr.getInstance().getFullNeID(Integer.valueOf(rmNeId).intValue()))
					.append("\n");
			}
			if (!"".equals(rmNeName))
			{
				res.append("Ne Name:").append("         ").append(rmNeName).append("\n");
			}
			if (!"".equals(rmSlotid))
			{
				res.append("Slot ID:").append("         ").append(rmSlotid).append("\n");
			}
			if (!"".equals(rmPort))
			{
				res.append("Port:").append("            ").append(getRmPortName()).append("\n");
			}		
			
			res.append("\n");
			return res.toString();
		}
	}
	
	//设备没有回应
    static class TESevCnOutTime
    {
        private String  slotid;
        private String  port;      

        public String getPort() {
            return port;
        }       
        public void setPort(String port) {
            this.port = port;
        }
        public String getSlotid() {
            return slotid;
        }
        public void setSlotid(String slotid) {
            this.slotid = slotid;
        }
        
        @Override
        public String toString()
        {     
            // Every timeout entry renders as the same message from a fixed error resource code;
            // slot and port are not part of the text.
            ErrorMessage errMsg = TEErrorResourceUtil.getErrorMessage(1090724359);
            return errMsg.getErrorinfo();
        }
    }	

}
