/*
 * Caches dynamic port types by NE id, then slot id, then port. getDynportType reads the cache
 * first. On a miss it calls queryExistDynPortPort, which sends one NSCMD_CFG_GET_PORT operation
 * per port through TENECommMgr and stores each answer through addDynPortData. setDynportType
 * changes only entries already cached, and the delete methods clear an NE, a slot or a single
 * port. Only the two inner lists' owner, addDynPortData, is synchronized; the other readers and
 * writers run without a lock.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

/**
 * Cache of dynamic port types per NE and slot, filled by querying the NE.
 */
public class TENgwdmDynPortConfigurationDataCache {
	/**
	 * Created on first use inside the synchronized getInstance.
	 */
	private static TENgwdmDynPortConfigurationDataCache instance;
	/**
	 * Outer key is the NE id and inner key is the slot id. The Hashtables synchronize each map
	 * call, but the ArrayLists inside do not.
	 */
	private Hashtable<Integer, Hashtable<Integer, List<DynPort>>> dynPortData;	
	/**
	 * Passing -1 as portID asks queryExistDynPortPort for every dynamic port on the board.
	 */
	public static int ALL_PORT_FLAG=-1;
	
	
	private TENgwdmDynPortConfigurationDataCache(){
		dynPortData   = new Hashtable<Integer, Hashtable<Integer, List<DynPort>>>();
	}
	
	public static synchronized TENgwdmDynPortConfigurationDataCache getInstance(){
		if(instance==null){				
				instance = new TENgwdmDynPortConfigurationDataCache();
		}
		return instance;
	}
	
	/**
	 * Returns null when the operation cannot be created for the NE, and an empty list when no port
	 * qualifies or no output holds a usable answer.
	 */
	public List<DynPort> queryExistDynPortPort(int neId,int slotId ,int portID){
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		int boardType = mgr.getBoardType(neId, slotId);
		Operation oper = TECreateObjectFactory.getOperation(neId,"NSCMD_CFG_GET_PORT");
		Set dynPortSet= new HashSet(); //set of integer(portID)
		if(portID!=ALL_PORT_FLAG){
			dynPortSet.add(portID);
		}
		else{
			// For a board type that mgr reports as mutative, the ports chosen are those whose
			// property type has bit 0x0002 set. Other boards yield no ports.
			if(mgr.isMutativeBoardType(neId, boardType))
			{
				ArrayList dynProList = mgr.getDynPropertyList(neId, boardType);
				int size = dynProList.size();
				for(int i=0;i<size;i++)
				{
					TEPortProperty portProperty = (TEPortProperty)dynProList.get(i);
					int portType = portProperty.getPortType();
					// Example: port type 3 (binary 11) is included, and port type 4 (binary 100)
					// is not.
					if((portType&0x0002)==0x0002)
					{
						dynPortSet.add(portProperty.getPortNo());
					}
				}
			}
		}
		
		List<DynPort> portList = new ArrayList<DynPort>();
		if(dynPortSet.size()>0){
			ArrayList phyList = new ArrayList();
			phyList.addAll(dynPortSet);
			// The port ids are sorted so the operations are sent in ascending port order.
			Collections.sort(phyList);
			if (null == oper)
	        {
	            return null;
	        }
	       	         
	       	ArrayList operationList = new ArrayList();
	       	
	       	int n = phyList.size();
	       	for (int j = 0; j < n; j++)
			{
				int portId = ((Integer)phyList.get(j)).intValue();
				// One template operation is filled with the slot and port and cloned once for each
				// port. The clones are the operations that get sent.
				Input input = oper.getInput();
	            Part part = input.getPart("slotID");
	            part.setValue(String.valueOf(slotId));
	            part = input.getPart("portID");
	            part.setValue(String.valueOf(portId));
	            operationList.add(oper.clone());
			}	       	
	        if (operationList.isEmpty())
	        {
	            return null;
	        }	        

	        // faultCode changes only when an output carries a non-empty code, and it keeps its
	        // value from one output to the next.
	        int faultCode = 1090650120;
	        // A non-zero return code is only logged. The outputs are still read below.
	        int result = TENECommMgr.getInstance().sendCommand(neId, operationList, 10).retCode;
			if(result!=0)
	        {
				TELogFactory.getNormalLogger().debug("TENgwdmDynPortConfigurationDataCache  queryExistDynPortPort failed("+result+")");
	        }
	        
			int m = operationList.size();
				
			for (int k = 0; k < m; k++)
			{
				oper = (Operation)operationList.get(k);
				
				if(oper.getOutputCount()==0)
				{
					continue;
				}
				
				Output output = (Output)oper.getOutput()[0];
				
				if (!"".equalsIgnoreCase(output.getFault()[0].getCode()))
	            {
	            	// new Integer throws NumberFormatException if the code is not numeric.
	            	faultCode = new Integer(output.getFault()[0].getCode());
	            }
				
				if(faultCode==0)
				{
					 String portType = output.getPartValue("portType");
					 String portIDStr = output.getPartValue("portID");
					if(null!=portType&&null!=portIDStr)
					{
						DynPort port = new DynPort(Integer.parseInt(portIDStr),Integer.parseInt(portType));
						// Each answer is stored in the cache and also returned to the caller.
						this.addDynPortData(neId, slotId, port);
						portList.add(port);
					}
				}	
			}	
		}
		return portList;
	}

	/**
	 * Creates any missing NE or slot level. An entry that is the same under DynPort.equals is
	 * removed and the new one added, so the replacement moves to the end of the list.
	 */
	private synchronized void addDynPortData(int neID, int slotID, DynPort port){
		if(dynPortData.containsKey(neID)){
			Hashtable<Integer, List<DynPort>> slotPortMap = dynPortData.get(neID);
			if(slotPortMap.containsKey(slotID)){
				List<DynPort> dynPortList = slotPortMap.get(slotID);
				if(dynPortList.contains(port)){
					dynPortList.remove(port);
					dynPortList.add(port); //直接替换掉
				}
				else{
					dynPortList.add(port);
				}
			}
			else{
				List<DynPort> dynPortList = new ArrayList<DynPort>();
				dynPortList.add(port);
				slotPortMap.put(slotID, dynPortList);
			}
		}
		else{
			Hashtable<Integer, List<DynPort>> slotPortMap = new Hashtable<Integer, List<DynPort>>();
			List<DynPort> dynPortList = new ArrayList<DynPort>();
			dynPortList.add(port);
			slotPortMap.put(slotID, dynPortList);
			dynPortData.put(neID, slotPortMap);
		}
		
	}
	/**
	 * Returns the first cached entry whose port id matches. On a miss it queries the NE for that
	 * one port and returns the first result's type, or null.
	 */
	public Integer getDynportType(int neID, int slotID, int portID){
		Hashtable<Integer, List<DynPort>> slotPortMap = dynPortData.get(neID);
		if(slotPortMap!=null){
			List<DynPort> dynPortList = slotPortMap.get(slotID);
			if(dynPortList!=null){
				DynPort port;
				for(int i=0; i<dynPortList.size();i++){
					port = dynPortList.get(i);
					if(port.getPortID()==portID)
						return port.getPortType();
				}
			}
		}
		
		List<DynPort> portList = this.queryExistDynPortPort(neID, slotID, portID);
		if(portList!=null && !portList.isEmpty()){
			return portList.get(0).getPortType(); 
		}
		return null;
	}
	
	/**
	 * Does nothing when the NE, slot or port is not cached yet; it never adds an entry.
	 */
	public void setDynportType(int neID, int slotID, int portID,int portType){
		Hashtable<Integer, List<DynPort>> slotPortMap = dynPortData.get(neID);
		if(slotPortMap!=null){
			List<DynPort> dynPortList = slotPortMap.get(slotID);
			if(dynPortList!=null){
				DynPort port;
				for(int i=0; i<dynPortList.size();i++){
					port = dynPortList.get(i);
					if(port.getPortID()==portID){
						port.setPortType(portType);
						return;
					}
				}
			}
		}
	}
	
	
	public void deleteDynPortCacheDataByNEID(int neID){
		if(dynPortData.containsKey(neID)){
			dynPortData.remove(neID);
		}
	}
	
	public void deleteDynPortCacheDataBySlotID(int neID,int slotID){
		if(dynPortData.containsKey(neID)){
			Hashtable<Integer, List<DynPort>> slotCache = dynPortData.get(neID);
			if(slotCache.containsKey(slotID)){
				slotCache.remove(slotID);
			}
		}
	}
	public void deleteDynPortCacheDataByPortID(int neID,int slotID,int portID){
		if(dynPortData.containsKey(neID)){
			Hashtable<Integer, List<DynPort>> slotCache = dynPortData.get(neID);
			if(slotCache.containsKey(slotID)){
				List<DynPort> dynPortList = slotCache.get(slotID);				
				DynPort port;
				for(int i=0; i<dynPortList.size();i++){
					port = dynPortList.get(i);
					if(port.getPortID()==portID){
						// Only the first entry with the port id is removed.
						dynPortList.remove(i);
						return;
					}
				}
			}
		}
	}


}
