/*
 * Builds and returns maps from virtual port type to port ID lists for a network element, by
 * sending a range query command and parsing each reply output. queryPortRange goes through a
 * shared time buffer keyed by NE ID and board type, and the buffer's refresher calls
 * queryPortRangeFromNE. queryPortRangeBySlot sends a query on every call and does not use the
 * buffer. Both parsers walk the parts of each output in order and pass the running type, begin and
 * end values to addVportList, which merges them into the map.
 */
package com.huawei.nglct.util.device.port;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * V8虚拟端口范围获取与缓存
 * 
 * */
public class TEV8VirtualPortRangeGetter {
	
	/** stm16虚拟端口类型 */
	public static final int VPTYPE_STM16 = 1;
	
	/** stm64虚拟端口类型 */
	public static final int VPTYPE_STM64 = 2;
	
	/** 以太网虚拟端口类型 */
    public static final int VPTYPE_ETH = 3;
    
    /**
     * Single shared instance; volatile so that the double-checked creation in getInstance
     * publishes a fully built object to other threads.
     */
    private static volatile TEV8VirtualPortRangeGetter uniqueInstance = null ;
    
	/**
	 * Cache of per-key query results, filled by the refresher set in the constructor.
	 */
	private TETimeBuffer<MapKey, Result<Map<Integer,List<Integer>>>> PortRageBuffer = new TETimeBuffer<MapKey, Result<Map<Integer,List<Integer>>>>();
	/**
	 * Timeout passed to each sendCommand call.
	 */
	private static final int TIME_OUT = 10;
	
    private TEV8VirtualPortRangeGetter() {	  
	    // The buffer is given a limit of 500 entries and a period of 60 * 1000 = 60000 ms.
	    PortRageBuffer.setBufferLimit(500);		
		PortRageBuffer.setPeriodTime(60 * 1000L);
		PortRageBuffer.setRefreshTimeBuffer
		(
	        new RefreshTimeBufferIF() {
	            // Called by the buffer with the lookup key. Only MapKey keys are accepted; any
	            // other key type raises TEUnknowmKeyTypeException.
	            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
		            if(key instanceof MapKey)
		            {
		                MapKey mapKey=(MapKey) key;		                 
		                return queryPortRangeFromNE(mapKey.neid,mapKey.cpType);
		            }
		            else
		            {
		                throw new TEUnknowmKeyTypeException("Unkown type for "+ key.toString());
		            }               
		        }
		    }
	    );
    }
	
	/**
	 * The second null check inside the lock stops two threads that both saw null from each
	 * building an instance.
	 */
	public static TEV8VirtualPortRangeGetter getInstance() {
		if(null == uniqueInstance)
	    {
	         synchronized(TEV8VirtualPortRangeGetter.class)
	         {
	              if(null == uniqueInstance)
	              {
	                   uniqueInstance = new TEV8VirtualPortRangeGetter();
	              }
	         }
	    }
	    return uniqueInstance;
	}
	
	/**
	 * Equal neid and bdType give equal keys, so repeat calls share one cached result. Buffer
	 * exceptions are logged and become Result.FAILED().
	 */
	public Result<Map<Integer, List<Integer>>> queryPortRange(int neid, int bdType) {
		try {
			return (Result<Map<Integer, List<Integer>>>) PortRageBuffer.get(new MapKey(neid, bdType));
		} catch (TEUnknowmKeyTypeException e) {
			TELogFactory.getNormalLogger().error("", e);
		} catch (UnkownRefresherException e) {
			TELogFactory.getNormalLogger().error("", e);
		}     
		
		return Result.FAILED();
	}
	
	/**
	 * Each call sends a command to the NE.
	 */
	public Result<Map<Integer, List<Integer>>> queryPortRangeBySlot(int neid, int slot) {
		return queryPortRangeFromNEBySlot(neid, slot);
	}
	
	/**
	 * Sets the boardType input part and sends one cloned operation. On retCode 0 it parses the
	 * outputs; any other retCode is logged and gives Result.FAILED().
	 */
	private Result<Map<Integer,List<Integer>>> queryPortRangeFromNE(int neid, int bdType)
	{		
		Operation oper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_VP_RANGE");
		Input input = oper.getInput();
		
		Part [] inputPartArr = input.getPart();
		ArrayList<Operation> operationList = new ArrayList<Operation>();
		for(Part part : inputPartArr)
		{
			if(part.getName().equals("boardType"))
		    {
				part.setValue(String.valueOf(bdType));
		    }
		}
		
		// The list holds a clone, so replies are later read from operationList.get(0), not from
		// oper.
		operationList.add(oper.clone());
		OperationResult retCode = TENECommMgrFacade.getInstance().sendCommand(neid,operationList,TIME_OUT);
		
		TELogFactory.getNormalLogger().debug("NE["+neid+"] NSCMD_CFG_GET_VP_RANGE  result:" + TECommuNEMgr.printOperation(operationList));
		
		if(retCode.retCode == 0)
		{
			Result<Map<Integer,List<Integer>>> result = Result.SUCESS();
			
			Map<Integer,List<Integer>> vpPortMap = new HashMap<Integer,List<Integer>>();			
						
			Operation vprangeOper = operationList.get(0);
			Output [] vpRageOutputArr = vprangeOper.getOutput();			       
		    if(vpRageOutputArr.length > 0)
			    {
			    for(int i = 0; i < vpRageOutputArr.length; i++)
			    {
				    Output output = vpRageOutputArr[i];
			        Fault[] faultArr = output.getFault();
			        // Each output is expected to carry at least one fault, and only the first
			        // fault's code is checked.
			        Fault fault = faultArr[0];			                        
			        String code = fault.getCode();
			        // A non-zero code is parsed into the error code and returned at once, without
			        // the map being set. A non-numeric code makes parseInt throw.
			        if(!"0".equals(code))
			        {
			        	result.setErrcode(Integer.parseInt(code));
				        return result;
			        }
			        
			        int vPortType = -1;
					int beginID = -1;
					int endID = -1;
					
			        Part [] outPartArr = output.getPart();
			        for(Part part : outPartArr)
					{
						// A boardType that is missing or differs from bdType stops reading the
						// rest of this output's parts. Entries already added from its earlier
						// parts stay in the map.
						if(part.getName().equals("boardType"))
						{
						    if(null == part.getValue() || !part.getValue().equals(String.valueOf(bdType)))
							{
		                        break;
							}
					    }
						else if(part.getName().equals("vPortType"))
						{
							vPortType = Integer.parseInt(part.getValue());
						}
						else if(part.getName().equals("beginID"))
						{
							beginID = Integer.parseInt(part.getValue());
						}
						else if(part.getName().equals("endID"))
						{
							endID = Integer.parseInt(part.getValue());
						}
						
						// Runs after every part with the values seen so far. For parts
						// vPortType=3, beginID=4, endID=6, the first call logs a failure, the
						// second adds 4, and the third adds 4..6 while skipping the duplicate 4,
						// giving [4,5,6].
						addVportList(vPortType,beginID, endID, vpPortMap);
					}				         
			   }
	        }
			
			// The map is attached only if no fault code changed the result.
			if(result.isSucess())
			{
				result.setResultObj(vpPortMap);
			}
			
			return result;
		}
		
		TELogFactory.getInterfaceLogger().info(TEV8VirtualPortRangeGetter.this.toString() + " NE: "+neid+" ,  queryVPPortRange failed.");
		return Result.FAILED();
	}
	
	/**
	 * Same flow as queryPortRangeFromNE, except that the request and the reply check use slotId.
	 */
	private Result<Map<Integer,List<Integer>>> queryPortRangeFromNEBySlot(int neid, int slot)
	{		
		Operation oper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_PORT_RANGE");
		Input input = oper.getInput();
		
		Part [] inputPartArr = input.getPart();
		ArrayList<Operation> operationList = new ArrayList<Operation>();
		for(Part part : inputPartArr)
		{
			if(part.getName().equals("slotId"))
		    {
				part.setValue(String.valueOf(slot));
		    }
		}
		
		operationList.add(oper.clone());
		OperationResult retCode = TENECommMgrFacade.getInstance().sendCommand(neid,operationList,TIME_OUT);
		
		TELogFactory.getNormalLogger().debug("NE["+neid+"] NSCMD_CFG_GET_PORT_RANGE  result:" + TECommuNEMgr.printOperation(operationList));
		
		if(retCode.retCode == 0)
		{
			Result<Map<Integer,List<Integer>>> result = Result.SUCESS();
			
			Map<Integer,List<Integer>> vpPortMap = new HashMap<Integer,List<Integer>>();			
			
			Operation vprangeOper = operationList.get(0);
			Output [] vpRageOutputArr = vprangeOper.getOutput();
			
		    if(vpRageOutputArr.length > 0)
			    {
			    for(int i = 0; i < vpRageOutputArr.length; i++)
			    {
				    Output output = vpRageOutputArr[i];
			        Fault[] faultArr = output.getFault();
			        Fault fault = faultArr[0];			                        
			        String code = fault.getCode();
			        if(!"0".equals(code))
			        {
			        	result.setErrcode(Integer.parseInt(code));
				        return result;
			        }
			        
			        int vPortType = -1;
					int beginID = -1;
					int endID = -1;
					
			        Part [] outPartArr = output.getPart();		
			        for(Part part : outPartArr)
					{
						if(part.getName().equals("slotId"))
						{
							String partValue = part.getValue();
							// A null slotId is logged together with the whole operation and ends
							// reading this output's parts.
							if (partValue == null) {
								TELogFactory.getNormalLogger().error("TEV8VirtualPortRangeGetter get slotid error! opers:{}", 
										TECommuNEMgr.printOperation(operationList));
								break;
							}
							if(!partValue.equals(String.valueOf(slot)))
							{					
		                        break;
							}
					    }
						else if(part.getName().equals("vPortType"))
						{
							vPortType = Integer.parseInt(part.getValue());
						}
						else if(part.getName().equals("beginID"))
						{
							beginID = Integer.parseInt(part.getValue());
						}
						else if(part.getName().equals("endID"))
						{
							endID = Integer.parseInt(part.getValue());
						}
						
						addVportList(vPortType, beginID, endID, vpPortMap);
					}				         
			   }
	        }
			
			if(result.isSucess())
			{
				result.setResultObj(vpPortMap);
			}
			
			return result;
		}
		
		TELogFactory.getInterfaceLogger().info(TEV8VirtualPortRangeGetter.this.toString() + " NE: "+neid+" , slotid: "+slot+" queryVPPortRange failed.");
		return Result.FAILED();
	}
	
	/**
	 * Merges one type and range reading into vpPortMap, keyed by virtual port type. A value of -1
	 * means that value has not been read yet.
	 */
	private void addVportList(int vPortType, int beginID, int endID, Map<Integer,List<Integer>> vpPortMap)
	{
		
		if(vPortType == -1)
		{
			TELogFactory.getNormalLogger().error( "Query vp port range failed:" + vPortType  + "," + beginID + "," + endID);
			return;
		}
		
		// When both ends are known, an existing list gets each missing ID from beginID to endID
		// without duplicates; for example, [4,5,6] merged with 5..8 becomes [4,5,6,7,8].
		if(beginID != -1 && endID != -1)
		{
			if(vpPortMap.containsKey(vPortType))
			{
				List<Integer> idlist = vpPortMap.get(vPortType);
				for( int portID = beginID; portID <= endID; portID++)
				{
					if(!idlist.contains(portID))
					{
						idlist.add(portID);
					}
				}			
			}
			else {
		        // For a new type with beginID > endID an empty list is stored, so the type still
		        // appears in the map.
		        if (beginID <= endID) {
			        List<Integer> vportList = new ArrayList<Integer>(endID-beginID+1);
					for( int portID = beginID; portID <= endID; portID++)
					{
						vportList.add(portID);
					}
					
					vpPortMap.put(vPortType, vportList);
				} else {
					vpPortMap.put(vPortType, new ArrayList());
				}
			}
		}
		else
		{
			if(beginID == -1 && endID == -1)
			{
				TELogFactory.getNormalLogger().error( "Query vp port range failed:" + vPortType );
				return;
			}
			// Only one end is known, so that single ID is added.
			int portID = (beginID == -1) ? endID : beginID;
			
			if(vpPortMap.containsKey(vPortType))
			{
				List<Integer> idlist = vpPortMap.get(vPortType);
				if(!idlist.contains(portID))
				{
					idlist.add(portID);
				}		
			}
			else {
				List<Integer> vportList = new ArrayList<Integer>();
				vportList.add(portID);
				vpPortMap.put(vPortType, vportList);
			}
		}
	}
	
	/**
	 * Buffer key. As a non-static inner class, its hashCode and equals also use the enclosing
	 * instance, which is the same for every key built in queryPortRange.
	 */
	class MapKey
	{
		int neid;
		int cpType;
		public MapKey(int neid, int cpType)
		{
			this.neid = neid;
			this.cpType = cpType;
		}
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + getOuterType().hashCode();
			result = prime * result + cpType;
			result = prime * result + neid;
			return result;
		}
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			MapKey other = (MapKey) obj;
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (cpType != other.cpType)
				return false;
			if (neid != other.neid)
				return false;
			return true;
		}
		private TEV8VirtualPortRangeGetter getOuterType() {
			return TEV8VirtualPortRangeGetter.this;
		}
		
	}
	
}
