/*
 * Singleton, created lazily through a holder class, that forwards NE commands and listener
 * registrations to the TETaskManager singleton and connection work to the TEQxCommuMgr singleton.
 * Before each send it looks up the NE's communication info, copies the NE version into the
 * request, and refuses the request unless the connect state is 1. It also keeps two mirrored maps
 * between logical and physical NE ids, plus a charset per logical id; putLogicNEID and deleteNEID
 * update these together. It also collects a set of command codes whose logs are filtered.
 */
package com.huawei.uflight.qxprotocol;

import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxCommuMgr;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TENECommMgr
{
	//用于逻辑neid和其他协议id(包括第三方协议)之间的对应关系保持
	private Map<Long, Long> logicID2PhyIDMap;
	//用于第三方协议id和逻辑neid之间的对应关系保持
	private Map<Long, Long> phyID2LoginIDMap;
	//用于逻辑id和网元字符集之间的对应关系保持
	private Map<Long, String> charsetMap;
	//日志过滤命令集合
	private HashSet<Integer> filterLogCmds;
	
	private Logger    log = LoggerFactory.getLogger(TENECommMgr.class);

	private TENECommMgr() {
		// Hashtable synchronizes each call and rejects null keys and values.
		logicID2PhyIDMap = new Hashtable<Long, Long>();
		phyID2LoginIDMap = new Hashtable<Long, Long>();
		charsetMap = new Hashtable<Long, String>();
		filterLogCmds = new HashSet<Integer>();
		
	}
	
	public static TENECommMgr getInstance() {
		return TENECommMgrHolder.INSTANCE;
	}

	private static class TENECommMgrHolder {
		private static final TENECommMgr INSTANCE = new TENECommMgr();
	}
	
	/**
	 * Asynchronous send marked msgType 2. Returns the request serial on success, the negative
	 * TETaskManager result on failure, or -10 when the NE is unknown or its connect state is not
	 * 1.
	 */
	public int sendMessage(int neID, List<Operation> operationList, MsgHandler handler, int timeOut)
	{
		TEFunInterfaceObject funObj = new TEFunInterfaceObject(neID,handler,operationList,timeOut);
		TENEInfo neInfo = TEQxCommuMgr.instance().getNECommuInfo(neID);
		if(neInfo != null){
			funObj.version = neInfo.getNEVersion();
		}
		funObj.msgType = 2;
		
		//核实网元是否注册
		int retCode = 0;
		if(neInfo != null && neInfo.getConnectState() == 1){
			retCode = TETaskManager.instance().sendMessage(funObj);
		}else{
			log.error("The neid(neid="+neID+") not register or ne status is abort.");
			retCode = -10;
		}
		if(retCode < 0){
			return retCode;
		}else{
			return funObj.getSerial();
		}
	}
	
	/**
	 * Synchronous send without a handler, so the request gets msgType 1.
	 */
	public OperationResult sendCommand(int neID, List<Operation> operList, int timeOut)
	{
		return sendCommand(neID, operList, (MsgHandler)null, timeOut);
	}
	
	/**
	 * Same as the handler-less send, but with the request's logging turned off before it goes out.
	 */
	public OperationResult sendCommandNoLog(int neID, List<Operation> operList, int timeOut)
	{
		TEFunInterfaceObject funObj = buildFunObject(neID, operList, (MsgHandler)null, timeOut);
		funObj.setWriteLog(false);
		return sendCommand(funObj);
	}
	
	public OperationResult sendCommand(int neID, List<Operation> operationList, int timeOut , boolean transFlag)
	{
		return sendCommand(neID, operationList, (MsgHandler)null, timeOut , transFlag);
	}
	
	/**
	 * msgType is 1 without a handler and 3 with one. An unknown or disconnected NE is not sent to
	 * and instead gets an OperationResult holding the fixed code 1090617361 and an empty string.
	 */
	public OperationResult sendCommand(int neID, List<Operation> operList,MsgHandler rspHandler, int timeOut , boolean transFlag)
	{
		TEFunInterfaceObject funObj = new TEFunInterfaceObject(neID,rspHandler,operList,timeOut,transFlag);
		TENEInfo neInfo = TEQxCommuMgr.instance().getNECommuInfo(neID);
		if(neInfo != null){
			funObj.version = neInfo.getNEVersion();
		}
		if(null == rspHandler)
		{
			funObj.msgType = 1;
		}
		else
		{
			funObj.msgType = 3;
		}
		//核实网元是否注册
		if(neInfo != null && neInfo.getConnectState() == 1){
			return TETaskManager.instance().sendCommand(funObj);
		}else{
			log.error("The neid(neid="+neID+") not register or ne status is abort.");
			OperationResult operResult = new OperationResult(1090617361, "");
			return operResult;
		}
	}
	
	public OperationResult sendCommand(int neID, List<Operation> operList,MsgHandler rspHandler, int timeOut)
	{
		TEFunInterfaceObject funObj = buildFunObject(neID, operList, rspHandler, timeOut);
		return sendCommand(funObj);
	}
	
	/**
	 * Used by the overloads that do not set the pass-through flag; the NE check happens later, in
	 * sendCommand(TEFunInterfaceObject).
	 */
	private TEFunInterfaceObject buildFunObject(int neID, List<Operation> operList, MsgHandler rspHandler, int timeOut){
		TEFunInterfaceObject funObj = new TEFunInterfaceObject(neID,rspHandler,operList,timeOut);
		if(null == rspHandler)
		{
			funObj.msgType = 1;
		}
		else
		{
			funObj.msgType = 3;
		}
		return funObj;
	}
	
	/**
	 * Looks up the NE by the id stored in the request, then applies the same version copy,
	 * connect-state check and failure result as the pass-through overload.
	 */
	private OperationResult sendCommand(TEFunInterfaceObject funObj){
		TENEInfo neInfo = TEQxCommuMgr.instance().getNECommuInfo(funObj.neID);
		if(neInfo != null){
			funObj.version = neInfo.getNEVersion();
		}
		//核实网元是否注册
		if(neInfo != null && neInfo.getConnectState() == 1){
			return TETaskManager.instance().sendCommand(funObj);
		}else{
			log.error("The neid(neid="+funObj.neID+") not register or ne status is abort.");
			OperationResult operResult = new OperationResult(1090617361, "");
			return operResult;
		}
	}
	
	/**
	 * Writes both directions so getNEID and getLogicNEID mirror each other. A later call with the
	 * same logical id but a new physical id replaces the forward entry, while the old reverse
	 * entry stays in place.
	 */
	public void putLogicNEID(long neID, long logicNEID){
		logicID2PhyIDMap.put(logicNEID, neID);
		phyID2LoginIDMap.put(neID, logicNEID);
	    log.info("put neID and LogicNEID map, the neID={}, logicNEID={}", neID, logicNEID);
	}
	
	public void putCharset(long logicNEID, String charsetName){
		charsetMap.put(logicNEID,charsetName);
		log.info("put LogicNEID and charsetName map, the logicNEID="+logicNEID+",charsetName="+charsetName);
	}
	
	/**
	 * Returns -1 for an unknown logical id, and intValue keeps only the low 32 bits of a stored
	 * id. Every lookup is logged at info level.
	 */
	public int getNEID(long logicNEID){
		Long phyID = logicID2PhyIDMap.get(logicNEID);
		log.info("logicNEID = {},phyNEID = {}",logicNEID,phyID);
		if(phyID == null){
			return -1;
		}
		return phyID.intValue();
	}
	
	public void deleteNEID(long logicNEID){
		// The removed forward value gives the physical key to drop from the reverse map.
		Long phyID = logicID2PhyIDMap.remove(logicNEID);
		
		//为防止phyID为空，为空就不再进行phyID2LoginIDMap中remove为空的key
		if (phyID != null)
		{
			phyID2LoginIDMap.remove(phyID);
		}else{
			log.warn("phyID is null, not remove phyID2LoginIDMap, logicNEID is {}", logicNEID);
		}
		
		// The charset entry is removed even when no id mapping existed.
		charsetMap.remove(logicNEID);
		log.info("delete LogicNEID, the logicNEID={}", logicNEID);
	}
	
	public int getLogicNEID(int neID){
		Long logicNEID = phyID2LoginIDMap.get((long)neID);
		if (logicNEID == null){
			// When no entry exists for this NE id, an entry registered under physical id 0 is
			// taken over: it is deleted and re-registered under the real NE id. Its charset
			// mapping is kept.
			logicNEID = phyID2LoginIDMap.get(0L);
			if (logicNEID == null)
				return -1;
			// The charset has to be read before deleteNEID drops it. For example, if logical id 1
			// sits under physical id 0 with a charset, getLogicNEID(20) re-registers 1 under 20,
			// restores the charset, and returns 1.
			String charsetName = charsetMap.get(logicNEID);
			deleteNEID(logicNEID);
			putLogicNEID(neID, logicNEID);
			if (charsetName != null)
				putCharset(logicNEID, charsetName);
		}
		
		return logicNEID.intValue();
	}

	public int createConect(QxNEConnectInfo connectInfo){
		return TEQxCommuMgr.instance().createConect(connectInfo);
	}
	
	/**
	 * Packs the arguments into a QxNEConnectInfo and takes the same path as
	 * createConect(QxNEConnectInfo); the overload below also sets the baud rate.
	 */
	public int createConect(long logicNeID, int port, String ipAddress, int commType){
		QxNEConnectInfo connectInfo = new QxNEConnectInfo();
		connectInfo.setLogicNeID(logicNeID);
		connectInfo.setPort(port);
		connectInfo.setIpAddress(ipAddress);
		connectInfo.setCommType(commType);

		return createConect(connectInfo);
	}
	
	public int createConect(long logicNeID, int port, String ipAddress, int commType, String baudrate){
		QxNEConnectInfo connectInfo = new QxNEConnectInfo();
		connectInfo.setLogicNeID(logicNeID);
		connectInfo.setPort(port);
		connectInfo.setIpAddress(ipAddress);
		connectInfo.setCommType(commType);
		connectInfo.setBaudrate(baudrate);

		return createConect(connectInfo);
	}
	
	public int closeConnect(long logicNEID, int port, String ipAddress, int commType){
		log.info("closeConnect :logicNEID={},ipAddress={},port={},commType={}", logicNEID, ipAddress, port, commType);
		return TEQxCommuMgr.instance().closeConnect(logicNEID,port,ipAddress,commType);
	}
	
	public boolean refreshConnect(long logicNEID, int port, String ipAddress, int commType){
		return TEQxCommuMgr.instance().refreshConnect(logicNEID,port,ipAddress,commType);
	}
	
	/**
	 * Returns the fixed value 67174400 when no communication info exists for the id; otherwise it
	 * returns the stored version cast to int.
	 */
	public int getNeVersion(long neID){
		int neVersion = 67174400;
		
		TENEInfo neInfo = TEQxCommuMgr.instance().getNECommuInfo(neID);
		if(neInfo == null){
			log.info("TEQxCommuMgr getNECommuInfo: No GateWay NE");
			return neVersion;
		}
		neVersion = (int)neInfo.getNEVersion();
		return neVersion;
	}
	
	/**
	 * Listener calls go straight to TETaskManager, and this class keeps no listener state of its
	 * own.
	 */
	public void registerListener(Operation oper, NoticeHandler rspHandler){
		TETaskManager.instance().registerListener(oper, rspHandler);
	}
	
	public void unregisterListener(Operation oper, NoticeHandler rspHandler){
		TETaskManager.instance().unRegisterListener(oper, rspHandler);
	}
	
	public void registerNEStateListener(int neID, NEStateNoticeHandle rspHandler){
		TETaskManager.instance().registerNEStateListener(neID, rspHandler);
	}
	
	public void unregisterNEStateListener(int neID){
		TETaskManager.instance().unregisterNEStateListener(neID);
	}
	
	public void registerNENMIDListener(int neID, NENMIDHandle rspHandler){
		TETaskManager.instance().registerNENMIDListener(neID, rspHandler);
	}
	
	public void unregisterNENMIDListener(int neID){
		TETaskManager.instance().unregisterNENMIDListener(neID);
	}
	
	public TECommInfo getCommInfo(int NeId){
		return TEQxCommuMgr.instance().getCommInfo(NeId);
	}
	
	/**
	 * Returns null for a logical id with no charset registered.
	 */
	public String getNECharset(long logicNEID){
		return charsetMap.get(logicNEID);
	}
	
	/**
	 * Returns -1 when no communication info exists for the id.
	 */
	public int getNEGateWay(long logicNEID){
		TENEInfo neInfo = TEQxCommuMgr.instance().getNECommuInfo(logicNEID);
		if(neInfo == null){
			log.info("TEQxCommuMgr getNECommuInfo: No GateWay NE");
			return -1;
		}
		return neInfo.getNEGateWay();
	}
	
	/**
	 * Synchronized on this manager. A null argument is ignored, and duplicate codes collapse in
	 * the set.
	 */
	public synchronized void addFilterLogCmds(HashSet<Integer> flogCmds)
	{
		if (flogCmds != null) {
			filterLogCmds.addAll(flogCmds);
		}
	}

	/**
	 * Returns the live set rather than a copy, so callers also see codes added later.
	 */
	public HashSet<Integer> getFilterLogCmds() {
		return filterLogCmds;
	}
}
