package com.huawei.trans.cpportmgr.service.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.cpportmgr.impl.TEV8AddPortBean;
import com.huawei.trans.cpportmgr.impl.TEV8DelPortBean;
import com.huawei.trans.cpportmgr.impl.TEV8GetPortBean;
import com.huawei.trans.cpportmgr.impl.TEV8ModifyPortBean;
import com.huawei.trans.cpportmgr.impl.netconf.TELogicEntityNetconf;
import com.huawei.trans.cpportmgr.service.IPortService;
import com.huawei.trans.cpportmgr.service.IPortStaticDataAdapter;
import com.huawei.trans.cpportmgr.util.TEPortActionResourceMgr;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implement the functions of port-related modules.
 * <p>
 * This class is combined with a singleton mode and can be called in a modular way.
 */
public class TEPortServiceImpl implements IPortService {

    /** The field name of log. */
    private final Logger logger = LoggerFactory.getLogger(TEPortServiceImpl.class);

    /**
     * Saves unique instances.
     */
    private static volatile TEPortServiceImpl uniqueInstance = null;

    /**
     * Maps an upper-case SDH interface level name to its numeric level code. It is filled once in
     * the static block and only read afterwards; lookups must upper-case the key first, as
     * getDynSDHPortLevel and convertSDHPortLevelStrToInt do.
     */
    private static Map<String, Integer> PortLevelMap = new HashMap<String, Integer>();
    
    /**
     * True only when the system language is exactly "zh"; every other language, English included,
     * gives false.
     */
    public static boolean isENorZH()
    {
        return TESysManagerBean.getInstance().getlanguage().equals("zh");
    }
    
    /**
     * Keys are upper case because callers upper-case the attribute text before looking it up, so
     * "stm-16" also resolves to the "STM-16" entry.
     */
    static
    {
        PortLevelMap.put("STM-1", 0x1901);
        PortLevelMap.put("STM-2", 0x1902);
        PortLevelMap.put("STM-4", 0x1904);
        PortLevelMap.put("STM-8", 0x1908);
        PortLevelMap.put("STM-16", 0x1910);
        PortLevelMap.put("STM-48", 0x1930);
        PortLevelMap.put("STM-64", 0x1940);
        PortLevelMap.put("STM-256", 0x1A00);
        PortLevelMap.put("STM-1024",0x1D00);
    }
    /**
     * Private constructor that ensures a singleton pattern.
     */
    private TEPortServiceImpl() {
    }

    /**
     * There are two lock detections for instance, but thread safety is guaranteed.
     * 
     * @return Instance of TEPortServiceImpl.
     */
    public static TEPortServiceImpl getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, keeps two threads that both saw null from creating two instances; volatile makes
        // the finished object visible to threads that skip the lock.
        if (null == uniqueInstance) {
            synchronized (TEPortServiceImpl.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TEPortServiceImpl();
                }
            }
        }

        return uniqueInstance;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Result<?> addLogicPorts(List<TETransPort> teportList) {
        // A new bean is built per call, so add and delete calls share no bean state.
        return new TEV8AddPortBean().addLogicPorts(teportList);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Result<?> addPortsByBoard(TETransBoard teboard) {
        return new TEV8AddPortBean().addPortsByBoard(teboard);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Result<?> delPort(List<TETransPort> teportList) {
        return new TEV8DelPortBean().delPort(teportList);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Result<?> delPort(TETransBoard teboard) {
        return new TEV8DelPortBean().delPort(teboard);
    }

    /**
     * Get the parameter information of the port.
     */
    @Override
    public List<Param> getPortParam(TETransPort port) {
        List<Param> paramList = new ArrayList<Param>();
        
        // -1 stands for "no subrack"; the subrack params are then left out, but the board lookup
        // below still gets -1.
        int subrackid = port.getSubrackid();
        int slotid = port.getSlotid();
        TETransNE neobj = TEServiceCenter.getTENEListIF().getNE(port.getDevID());
        // With an unknown NE the list comes back empty rather than null.
        if (null != neobj) {
            // Network element name.
            paramList.add(new Param("nename", neobj.getName()));
            
            // If the subrack ID is not -1, the subrack is added.
            if (subrackid != -1) {
                paramList.add(new Param("subrackid", String.valueOf(subrackid)));
                paramList.add(new Param("subrackname",
                		TEBoardUtil.getSubrackNameFromSubrackID(port.getDevID(), subrackid)));
            }
            else {
                logger.debug("TEPortServiceImpl.getPortParam():invalid subrack " + port.toString());
            }
            
            // Get the board information to which the port is to be delivered.
            Result<TETransBoard> boardRe = TEServiceCenter.getTEMOService().getBoardBySlot(port.getDevID(), subrackid,
                    slotid);
            
            if (boardRe.isSucess() && (boardRe.getResultObj() != null)) {
                TETransBoard board = boardRe.getResultObj();
                
                // Board type.
                paramList.add(new Param("boardtype", String.valueOf(board.getType())));
                // Board name.
                paramList.add(
                        new Param("boardname", TEConfigurationDataMgr.getInstance().getBoardTypeName(board.getNeid(), board.getType())));
                //Get the port name through the new interface.
                String portname = "";
                // A sub-slot other than 0 or 255 means the port sits on a sub-card, so the name is
                // looked up without a board type (-1). 0 and 255 both count as "no sub-card" and
                // use the board type and port type.
                if(((255 != port.getSubSlotid())) && (0 != port.getSubSlotid()))
                {
                	portname = TEConfigurationDataMgr.getInstance().getPortName(port.getDevID(), slotid, -1, port.getPortid());
                }
                else
                {
                	portname = TEConfigurationDataMgr.getInstance().getPortName(port.getDevID(), slotid, board.getType(), port.getPortid(),port.getPortType());
                }
                paramList.add(new Param("portname", portname));
            }
            else {
                logger.debug("TEPortServiceImpl.getPortParam():get board failed " + port.toString());
            }
        }

        return paramList;
    }

    /**
     * Get port rates. Port rates are obtained from objects. If the rate information does not exist, the rate information
     * is obtained based on the configuration.
     */
    @Override
    public Result<Integer> getPortLevel(TETransPort port, int cptype) {
        // Get the rate from the port object.
        Result<String> resultStr = port.getDynamicAttr("cInterfaceLevel");
        // A non-null attribute is handed to the NE's adapter to parse. If the NE has no adapter
        // the call fails; it does not fall back to the configuration.
        if (resultStr.isSucess() && resultStr.getResultObj() != null) {
        	
        	Object object = TENEFuntionAdapterMgr.getInstance().getNEAdapterObject(port.getDevID(),IPortStaticDataAdapter.class.getName());
        	if(object != null && object instanceof IPortStaticDataAdapter)
        	{
        		IPortStaticDataAdapter adapter = (IPortStaticDataAdapter)object;
        		return adapter.getPortLevelByStr(resultStr.getResultObj());
        	}
        	else
        	{
        		return Result.FAILED();
        	}
        }
        // Obtain the speed based on the configuration.
        else if (resultStr.getResultObj() == null) {
        	
        	int portSpeed = TEPortModelConfigurationDataMgr.getInstance()
    				.getBoardPortSpeed(port.getDevID(), cptype, port.getPortType());
        	return Result.SUCESS(portSpeed);
        }
        
        // Reached only when the attribute value is not null but the read reported failure.
        return Result.FAILED();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Result<Collection<LogicPort>> queryLogicPort(int neId) throws VMFException {
        return TELogicEntityNetconf.getInstance().queryLogicPort(neId);
    }

    
    /**
     * Queries logical ports based on the specified location.
     * 
     * @param neId
     *            Specified network element ID.
     * @param subrackid
     *            Specified network element subrack number.
     * @param slotid
     *            Specified subrack slot number.
     * @return A collection of logical ports that meet the conditions.
     * 
     * @throws VMFException
     *             If an fservice API error occurs.
     */
    @Override
    public Result<Collection<LogicPort>> queryLogicPort(int neId, int subrackid, int slotid) throws VMFException {
        return TELogicEntityNetconf.getInstance().queryLogicPort(neId, subrackid, slotid);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Result<List<TETransPort>> getEnablePortListByNE(int neid) {
        return TEV8GetPortBean.getInstance().getEnablePortListByNE(neid);
    }

    /**
     * Obtain the enabled ports in the given slot.
     * <p>
     * 
     * @param subrackid
     *            subrack ID.
     * @param slotid
     *            slot ID.
     * @param subslotid
     *            sub-slot ID.
     * @return A successful operation returns an enabled port object list.
     */
    @Override
    public Result<List<TETransPort>> getEnablePortListBySlot(int neid, int subrackid, int slotid, int subslotid) {
    	return TEV8GetPortBean.getInstance().getEnablePortListBySlot(neid, subrackid, slotid, subslotid);
    	
    }
    
    /**
     * Obtain the enabled ports in the given slot, for any sub-slot.
     * <p>
     * 
     * @param subrackid
     *            subrack ID.
     * @param slotid
     *            slot ID.
     * 
     * @return A successful operation returns an enabled port object list.
     */
    @Override
    public Result<List<TETransPort>> getEnablePortListBySlot(int neid,int subrackid, int slotid) {
    	
    	// -1 as the sub-slot asks for the ports of every sub-slot in the slot.
    	Result<List<TETransPort>>  result = TEV8GetPortBean.getInstance().getEnablePortListBySlot(neid, subrackid, slotid, -1);
    	return result;
    	
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getPortWholeName(TETransPort port) {
        int neId = port.getDevID();
        int subrackid = port.getSubrackid();
        int slotid = port.getSlotid();
        int subslotid = port.getSubSlotid();
        int portid = port.getPortid();

        // The result has the form subrack-slot-boardtype-port, e.g. a subrack name, "-", "3", "-",
        // a board type name, "-", a port name. A board type of 0 instead gives e.g.
        // "-3UNKNOWN-1UNKNOWN".
        StringBuffer sb = new StringBuffer(20);

        // If the subrack ID is not -1, the subrack name is displayed.
        if (subrackid != -1) {
            sb.append(TEBoardUtil.getSubrackNameFromSubrackID(neId, subrackid));
        }

        // Resolve the board type of the slot.
	    int bdType = 0;
	    // In V8 status the board type is read from the MO service and stays 0 if that lookup
	    // fails. Otherwise it is read from the configuration data by NM slot ID.
	    if(TESysManagerBean.getInstance().isV8Status())
	    {	
	        Result<TETransBoard> boardRe = TEServiceCenter.getTEMOService().getBoardBySlot(neId,
	                subrackid, slotid);
	 
	        if ((boardRe.isSucess()) && (boardRe.getResultObj() != null)) 
	        {
	            TETransBoard board = boardRe.getResultObj();
	            bdType = board.getType();
	        }
	    }else{
	    	
	    	TEBoard tb = TEConfigurationDataMgr.getInstance().getBoard(
	    			neId, TEBoardUtil.neToSlotIDNM(subrackid, slotid));
	    	
	    	bdType = tb.getBoardType();
	    }
	    
        sb.append("-");
        
        // A board type of 0 is treated as "board not resolved", so placeholders are written
        // instead of names.
        if (bdType != 0) 
        {
            sb.append(slotid);
            sb.append("-");
            sb.append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neId, bdType));
            sb.append("-");
            //Get the port name through the new interface.
            if(((255 != subslotid)) && (0 != subslotid))
            {            	
            	sb.append(TEConfigurationDataMgr.getInstance().getPortName(neId, slotid, -1, portid));
            }
            else
            {
            	sb.append(TEConfigurationDataMgr.getInstance().getPortName(neId, slotid, bdType, portid,port.getPortType()));
            }   
        }
        else 
        {
            sb.append(slotid).append("UNKNOWN").append("-")
                .append(portid).append("UNKNOWN");
        }

        return sb.toString();
    }
    
    /**
     * Obtain detailed information.
     * 
     * @param port
     *            Objects of ports that require additional information.
     */
    public String getDetailInfo(TETransPort port) {
        
        int neId = port.getDevID();
        int subrackid = port.getSubrackid();
        int slotid = port.getSlotid();
        int subslotid = port.getSubSlotid();
        int portid = port.getPortid();
        
        String shelf = TEPortActionResourceMgr.getInstance().getRes("shelf");
        String slotID = TEPortActionResourceMgr.getInstance().getRes("slotID");
        String boardType = TEPortActionResourceMgr.getInstance().getRes("boardType");
        String porT = TEPortActionResourceMgr.getInstance().getRes("port");
        
        // Labels come from the resource manager, so the text follows the UI language. Example:
        // "shelf:1,slot:3,board:X,port:2(name)".
        StringBuffer sb2 = new StringBuffer();
        // If the subrack ID is not -1, subrack information is displayed.
        if (subrackid != -1) {
        	sb2.append(shelf+":" + subrackid + ",");
        }
        
        // Get the board information to which the port is to be delivered.
        Result<TETransBoard> boardRe = TEServiceCenter.getTEMOService().getBoardBySlot(neId,
                subrackid, slotid);

        if ((boardRe.isSucess()) && (boardRe.getResultObj() != null)) {
            TETransBoard board = boardRe.getResultObj();
            sb2.append(slotID+":" + slotid + ",")
            .append(boardType+":");
            sb2.append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neId, board.getType()));
            
            sb2.append(","+porT+":" + portid + "(");
            
            //Get the port name through the new interface.
            if(((255 != subslotid)) && (0 != subslotid))
            {
            	sb2.append(TEConfigurationDataMgr.getInstance().getPortName(neId, slotid, -1, portid));
            }
            else
            {
            	sb2.append(TEConfigurationDataMgr.getInstance().getPortName(neId, slotid, board.getType(), portid,port.getPortType()));
            }
            sb2.append(")");
        }
        else {
        	sb2.append(slotID+":" + slotid + ",")
                .append(boardType+":").append("UNKNOWN")
                .append(","+porT+":").append(portid)
                .append("(").append("UNKNOWN").append(")");
        }

        return sb2.toString();
    }  
    
    /**
     * Get the port rate from the port object, or from the board configuration if the port has none.
     * 
     * @param port
     *            Port object.
     * @return Successful operation returns the port rate.
     */
    @Override
    public Result<Integer> getPortLevel(TETransPort port) {
        // Get the rate from the port object.
        Result<String> resultStr = port.getDynamicAttr("cInterfaceLevel");
        if (resultStr.isSucess() && resultStr.getResultObj() != null) {
        	Object object = TENEFuntionAdapterMgr.getInstance().getNEAdapterObject(port.getDevID(),IPortStaticDataAdapter.class.getName());
        	if(object != null && object instanceof IPortStaticDataAdapter)
        	{        	
        		IPortStaticDataAdapter adapter = (IPortStaticDataAdapter)object;
        		return adapter.getPortLevelByStr(resultStr.getResultObj());
        	}
        	return Result.FAILED();
        }
        else{
        	// With no attribute the board is looked up to get its type, because this overload is
        	// not given one. If the board lookup fails, the result is FAILED.
        	Result<TETransBoard> boardResult = TEServiceCenter.getTEMOService().getBoardBySlot(port.getDevID(), 
        		 port.getSubrackid(), port.getSlotid());
        	if(boardResult.isSucess() && boardResult.getResultObj() != null)
        	{
        	    int cptype =boardResult.getResultObj().getType();

        		// Always true here whenever the attribute read failed with a null value; a failed
        		// read that still carries a value ends in FAILED.
        		if (resultStr.getResultObj() == null) {
                	int portSpeed = TEPortModelConfigurationDataMgr.getInstance()
                			.getBoardPortSpeed(port.getDevID(), cptype, port.getPortType());
                	return Result.SUCESS(portSpeed);
        		}
        	}
        }        
        return Result.FAILED();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getPortTypeFromVMF(Port port) {
    	 
   	 int portType = -1;

   	 Result<TETransBoard> boardResult = TEServiceCenter.getTEMOService().getBoardBySlot(port.getDevID(), 
   			 																				port.getChassisID(), port.getSlotID());
        
   	 // The type comes from the board configuration by the port's position on its parent. -1, or a
   	 // failed board lookup, falls back to the type the VMF port object carries.
   	 if(boardResult.isSucess()&& boardResult.getResultObj() != null)
   	 {
   		 int cptype =boardResult.getResultObj().getType();
   		 portType = TEPortModelConfigurationDataMgr.getInstance()
   						.getPortType(port.getDevID(), cptype, port.getParentRelPosition());
   	 } 
   	 if(portType == -1)
   	 {
   		 portType = port.getPortType();
   	 }
   	 return portType;
    }

    
    @Override
    public boolean isPortEnable(int neid, int subrackid, int slotid, int subslotid, int portid) {

    	TETransPort teport = new TETransPort(neid, subrackid, slotid, subslotid, portid) ;
    	Result<Boolean> portExRet = TEServiceCenter.getTEMOService().isPortExit(teport) ;
    	// Asks for the enable state only for a port that exists; a missing port, or a failed or
    	// null existence check, gives false.
    	if(portExRet.isSucess() && (portExRet.getResultObj() !=  null) && portExRet.getResultObj())
    	{
	    	return TEV8GetPortBean.getInstance().isPortEnable(teport);
        }    
        return false ;
    }

    

    @Override
    public Result<Map<TETransPort, ErrorInfo>> modifyPort(List<TETransPort> teportList) {
        return TEV8ModifyPortBean.getInstance().modifyPort(teportList);
    }

    /**
     * Returns the default sub-card of the first install record whose port list holds the port ID.
     * 255 means no record holds it, the same "no sub-card" value used in the naming code above.
     */
    @Override
    public int getPortDefaultSubSlotID(int boardType, int portID) {
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance()
                .getInstallCPPort(boardType);
        TEInstallCPPortRecord portRecord = null;
        List<Integer> portList = null;
        int size = portRecordList.size();
        for (int i = 0; i < size; i++) {
            portRecord = portRecordList.get(i);
            portList = portRecord.getPortIDList();
            if (portList.contains(portID)) {
                return portRecord.default_subcard_id;
            }
        }
        return 255;
    }

    @Override
    public Result<?> modifyPortName(List<TETransPort> teportList) {
        return TEV8ModifyPortBean.getInstance().modifyPortName(teportList);
    }

    /**
     * Obtain the port signal type from objects. If the signal type does not exist, the signal information is obtained based on the configuration.
     */
    @Override
    public Result<Integer> getSignType(TETransPort port, int cptype) {
        // Obtain from the port object.
        Result<String> resultStr = port.getDynamicAttr("cSignalType");
        if (resultStr.isSucess() && resultStr.getResultObj() != null) {
        	try {
        		// Text that is not a number is logged and then ends in FAILED, since the value is
        		// not null and the configuration branch does not run.
        		Integer signType = Integer.parseInt(resultStr.getResultObj());
        		return Result.SUCESS(signType);
        	}catch (NumberFormatException e) {
        		logger.error("", e);
        	}
        }
        // Obtain the signal type based on the configuration.
        if (resultStr.isSucess() && resultStr.getResultObj() == null) {
        	int signType = TEPortModelConfigurationDataMgr.getInstance()
    				.getBoardPortSignType(port.getDevID(), cptype, port.getPortType());
        	return Result.SUCESS(signType);
        }
        return Result.FAILED();
    }

    @Override
    public String getPortDefaultName(TETransPort port) {
        return TEV8GetPortBean.getInstance().getPortDefaultName(port);
    }

    @Override
    public int getPortDomainPortID(TETransPort teport) {

        int nmslot = TEBoardUtil.neToSlotIDNM(teport.getSubrackid(), teport.getSlotid());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(teport.getDevID(),
                    nmslot);
        return TEQueryPortForDataMgr.getBoardAbstractPortID(teport.getDevID(),boardType,teport.getPortid());
    }

	@Override
	public Result<List<TETransPort>> getPortListFromNeProxy(
			List<Integer> neidList, int portsupportattr, Integer oneID) {
		return TEV8GetPortBean.getInstance().getPortListFromNeProxy(neidList,portsupportattr,oneID) ;
	}

	@Override
	public Result<Integer> getDynSDHPortLevel(TETransPort port, int cptype) {
		// Obtain from the port object.
        Result<String> resultStr = port.getDynamicAttr("cInterfaceLevel");
        if (resultStr.isSucess() && (resultStr.getResultObj() != null)) {
        	String levelStr = resultStr.getResultObj().toUpperCase();
        	// A level name not in PortLevelMap fails rather than falling back to the
        	// configuration. Example: "stm-16" gives 0x1910.
        	if (PortLevelMap.containsKey(levelStr)) 
        	{
        		return Result.SUCESS(PortLevelMap.get(levelStr));
        	}
        	return Result.FAILED();
        }
        // Obtain the rate based on configuration.
        else if (resultStr.getResultObj() == null) 
        {
        	
        	int portSpeed = TEPortModelConfigurationDataMgr.getInstance()
    				.getBoardPortSpeed(port.getDevID(), cptype, port.getPortType());
        	return Result.SUCESS(portSpeed);
        }       
        return Result.FAILED();
	}
	/**
	 * Returns 0 for null or an unknown name; no SDH level uses 0.
	 */
	public int convertSDHPortLevelStrToInt(String portlevel){
		int level = 0;
		if((portlevel != null)&&(PortLevelMap.containsKey(portlevel.toUpperCase()))) 
    	{
    		level = PortLevelMap.get(portlevel.toUpperCase());
    	}
		return level;
	}
	/**
	 * Reverse lookup from code to name by a linear scan; null when no entry matches. Codes are
	 * unique, so the order of the HashMap does not matter.
	 */
	@Override
	public String convertPortLevelStrtoInt(int portlevel) {
		
		Set<Map.Entry<String, Integer>> allValue = PortLevelMap.entrySet();
		
		for (Iterator<Map.Entry<String, Integer>> it = allValue.iterator(); it
				.hasNext();) {
			Map.Entry<String, Integer> en = it.next();
			
			if(en.getValue().intValue() == portlevel)
			{
				return en.getKey();
			}
		}
		return null;
	}
	
	@Override
	public String getVSDHPortName(int devID, int subrackID, int slotID,
			int subslotID, int portID) {
		// Only the low 16 bits are kept as the port ID. Example: 0x00020005 becomes 5.
		int portid = portID & 0xFFFF;
		TETransPort portIndex = new TETransPort(devID, subrackID, slotID, subslotID, portid);
		Result<TETransPort> result = TEServiceCenter.getTEMOService().getPortByNO(portIndex);
		
		if(result.isSucess() && (result.getResultObj() !=  null))
		{
			TETransPort teport = result.getResultObj();
			/*
			 * A port that still carries the default virtual SDH name is shown without its port ID.
			 */
			if (teport.getName().equals(TEVirtualPortUtil.getVirtualPortName(portid)))
			{
			    return TEVirtualPortUtil.getVirtualPortNameWithoutPortid(portid);
			}
		    return teport.getName();
		}
		else
		{
			// When the port is not found, the default virtual name without a port ID is used.
			return TEVirtualPortUtil.getVirtualPortNameWithoutPortid(portid);
		}
	}
}
