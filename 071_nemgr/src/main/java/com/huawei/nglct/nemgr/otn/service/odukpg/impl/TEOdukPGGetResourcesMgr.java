/*
 * Collects the ODUk paths of an NE that are still free for a new protection group at the requested
 * cross-connect level, and returns one row per board. It reads the NE's virtual port to timeslot
 * mapping and keeps entries whose board type is in supportedBD and whose path level matches
 * xclevel. The kept entries are grouped into a slot, then port, then path-list map.
 * constructRtnData builds the same map shape from the work and protection units of every existing
 * group, and removes those paths. Each board that still has a free path becomes a row with NE,
 * shelf, slot, board name and one port-name option per free port.
 */
package com.huawei.nglct.nemgr.otn.service.odukpg.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOdukProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.odukpg.impl.mo.TEODUkPGMo;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.TEAvailableResForOPPG;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * get all unused otn port resources
 */
public class TEOdukPGGetResourcesMgr extends TENEExplorerBean
{
    private final Logger logger = LoggerFactory.getLogger(TEOdukPGGetResourcesMgr.class);

    // board types that offer ODUk PG resources
    private static Set<Integer> supportedBD;

    // get ports resources
    protected List<TEAvailableResForOPPG> availableResList;

    /**
     * Maps the numeric xclevel sent by the client to the level name that isFitLev compares,
     * case-insensitively, against each path's ODU level.
     */
    public static Map<Integer, String> levelTmp;
    static{
    	// Both tables are filled once, when the class loads, and are only read afterwards.
    	supportedBD = new HashSet<Integer>();
    	supportedBD.add(0xB0D);
    	supportedBD.add(0xB11);
    	supportedBD.add(0xB57);
    	supportedBD.add(0xB59);
    	supportedBD.add(0xB58);
    	supportedBD.add(0xB5A);
		supportedBD.add(0xE1C);
		supportedBD.add(0xE1D);
    	
		supportedBD.add(0xB5B);
		supportedBD.add(0xB5C);
		
    	supportedBD.add(0xE40);
    	supportedBD.add(0xE56);
    	supportedBD.add(0xE57);
    	supportedBD.add(0xE41);
    	
    	levelTmp = new HashMap<Integer, String>();
    	levelTmp.put(528,"ODU0");
    	levelTmp.put(529,"ODU1");
    	levelTmp.put(530,"ODU2");
    	levelTmp.put(531,"ODU3");
    	levelTmp.put(533,"ODU4");
    	levelTmp.put(534,"ODUFLEX");
    }

    public TEOdukPGGetResourcesMgr()
    {
        availableResList = new ArrayList<TEAvailableResForOPPG>();
    }

    /**
     * Collects the unused ODUk PG resources of the NE.
     *
     * @param neid NE ID
     * @param subFunc func
     * @param inputData input
     * @param memeryData mem
     * @param user user
     * @param ipAddress IP
     * @return output data
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
    	logger.info("TEOdukPGGetResourcesMgr start");
		// The level comes from the "xclevel" parameter of the first input row and must be an
		// integer key of levelTmp, because isFitLev lowercases the looked-up name.
		int xclevel=Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("xclevel").getValue());
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        List<TEAvailableResForOdukPG> res = new ArrayList<TEAvailableResForOdukPG>();
        
        // If the mapping query fails or returns nothing, res stays empty, but constructRtnData
        // still runs and can still report a failed group query.
        Result<List<TEPort2TimeSlotGroup>> mapping = TEVPortMappingDBMgr.getVPortMappingByNe(neid);
        if (mapping.isSucess())
        {
        	if (!mapping.getResultObj().isEmpty())
        	{
        		Map<Integer, Map<Integer, List<Integer>>> avalRes =
            			new HashMap<Integer, Map<Integer, List<Integer>>>();

                for(TEPort2TimeSlotGroup obj:mapping.getResultObj())
                {
                	int slotID = obj.getSlotID();
                	int portID = obj.getPhyPortID();
                	TEBoard board=ne.getBoard(slotID);
                	// Mapping entries for slots missing from the NE's board cache are logged and
                	// skipped, so the second loop only sees slots whose board was found.
                	if(board==null){
                		logger.error("TEOdukPGGetResourcesMgr get board is not in cache,TEPort2TimeSlotGroup data error. slotID="+slotID);
                		continue;
                	}
                	// An entry is kept only when both tests pass. For example, with xclevel 530
                	// ("ODU2"), an entry on a supported board whose path level reads "odu2" is
                	// added under its slot and port; an "ODU1" path is dropped.
                	if (supportedBD.contains(board.getBoardType()) && isFitLev(xclevel,obj.getBingObj()))
                	{
                		// The inner map and list are created on first use and put back every time,
                		// because newly created ones are not yet stored in avalRes.
                		Map<Integer, List<Integer>> portPathMap = avalRes.get(slotID);
                        if (portPathMap == null)
                        {
                        	portPathMap = new HashMap<Integer, List<Integer>>();
                        }
                        List<Integer> pathList = portPathMap.get(portID);
                        if (pathList == null)
                        {
                        	pathList = new ArrayList<Integer>();
                        }
                        pathList.add(obj.getBingObj());
                        portPathMap.put(portID, pathList);

                        avalRes.put(slotID, portPathMap);
                	}
                }

                // Builds one TEAvailableResForOdukPG per slot, holding the board type (used later
                // for port naming), the board name and the port-to-paths map.
                for (Map.Entry<Integer, java.util.Map<Integer, List<Integer>>> bd : avalRes.entrySet())
                {
                	int slotID = bd.getKey();
                	TEBoard board = ne.getBoard(slotID);
                	//将可用资源信息封装在TEAvailableResForOdukPG中
                    TEAvailableResForOdukPG avalBoard = new TEAvailableResForOdukPG();
                    avalBoard.setSlotID(slotID);
                    avalBoard.setCpType(board.getBoardType());
                    avalBoard.setBoardName(board.getBoardName());
                    avalBoard.setPortList(bd.getValue());

                    res.add(avalBoard);
                }
            }
        }
        // constructor data
        outputData = constructRtnData(neid,res);
        
        logger.info("TEOdukPGGetResourcesMgr end");
        return outputData;
    }
	/**
	 * Looks up the ODU level name of the path and compares it, ignoring case, with the name
	 * levelTmp gives for xclevel; for example, xclevel 531 matches only paths whose level
	 * lowercases to "odu3".
	 */
	private boolean isFitLev(int xclevel, int pathID) {
    	String pathLev=TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(pathID).toLowerCase();
    	String currentLev=levelTmp.get(xclevel).toLowerCase();
		return pathLev.equals(currentLev);
	}
    private Datainterface constructRtnData(int neid,List<TEAvailableResForOdukPG> res)
    {
    	Datainterface datainterface = new Datainterface();
    	
    	// find used ports
    	Result<List<TEOdukProtectionGroup>> used =TEODUkPGMo.getInstance().getAll(neid);
        if (used.isFailed())
        {
        	datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 
        			1090584577));
        	return datainterface;
        }
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    	
        // used port
        Map<Integer, Map<Integer, List<Integer>>> filter = new HashMap<Integer, Map<Integer, List<Integer>>>();
        for (TEOdukProtectionGroup pg : used.getResultObj())
        {
	        int workSlot = pg.getWorkUnitSlotID();
	        int workPort = pg.getWorkUnitPortID();
	        
	        Map<Integer, List<Integer>> wportPathMap = filter.get(workSlot);
	        if (wportPathMap == null)
	        {
	        	wportPathMap = new HashMap<Integer, List<Integer>>();
	        }
	        List<Integer> wpathList = wportPathMap.get(workPort);
	        if (wpathList == null)
	        {
	        	wpathList = new ArrayList<Integer>();
	        }
	        wpathList.add(pg.getWorkUnitPathID());
	        wportPathMap.put(workPort, wpathList);
	        
	        filter.put(workSlot, wportPathMap);
	        
	        int pctSlot = pg.getPctUnitSlotID();
	        int pctPort = pg.getPctUnitPortID();
	        Map<Integer, List<Integer>> pportPathMap = filter.get(pctSlot);
	        if (pportPathMap == null)
	        {
	        	pportPathMap = new HashMap<Integer, List<Integer>>();
	        }
	        List<Integer> ppathList = pportPathMap.get(pctPort);
	        if (ppathList == null)
	        {
	        	ppathList = new ArrayList<Integer>();
	        }
	        ppathList.add(pg.getPctUnitPathID());
	        pportPathMap.put(pctPort, ppathList);
	        
	        filter.put(pctSlot, pportPathMap);
        }
        
        // 依次遍历可用
    	BussinessParams bParams = new BussinessParams();
    	for (TEAvailableResForOdukPG availPort : res)
    	{
        	// need remove used Port and paths
        	Map<Integer, List<Integer>> tmpportList = new HashMap<Integer, List<Integer>>();
    		// A path is kept unless the filter lists it under the same slot and port. For example,
    		// available slot 3 port 1 [5, 6] with filter slot 3 port 1 [6] leaves [5]; ports left
    		// with no path are dropped.
    		for (Map.Entry<Integer, List<Integer>> ety : availPort.getPortList().entrySet())
        	{
    			List<Integer> tmpPathList = new ArrayList<Integer>();
    			for (int path : ety.getValue())
    			{
    				Map<Integer, List<Integer>> filPorts = filter.get(availPort.getSlotID());
    				if (filPorts != null)
    				{
    					List<Integer> filPaths = filPorts.get(ety.getKey());
    					if (filPaths != null)
    					{
    						if (!filPaths.contains(path))
    						{
    							tmpPathList.add(path);
    						}
    					}
    					else
    					{
    						tmpPathList.add(path);
    					}
    				}
    				else
    				{
    					tmpPathList.add(path);
    				}
    					
    			}
    			if (!tmpPathList.isEmpty())
    			{
    				tmpportList.put(ety.getKey(), tmpPathList);
    			}
        	}		    	
    		
    		// A board whose paths are all in use gets no row at all.
    		if (tmpportList.isEmpty())
    		{
    			continue;
    		}
    		
    		RowParams rParams = new RowParams();
            @SuppressWarnings("unused")
            Param param = null;

            param = new Param("neId", String.valueOf(neid));
            rParams.addParam(param);

            param = new Param("shelfName", TEBoardUtil.getSubrackNameFromSlot(neid,
                    availPort.getSlotID()));
            rParams.addParam(param);

            // Integer division by 0x10000 keeps the bits above the low 16 of the slot ID as the
            // shelf number, e.g. slot 0x20005 gives shelf 2.
            param = new Param("shelfId", String.valueOf(availPort.getSlotID()/0x10000));
            rParams.addParam(param);

            param = new Param("slotId", String.valueOf(availPort.getSlotID()));
            rParams.addParam(param);

            param = new Param("boardName", availPort.getBoardName());
            rParams.addParam(param);
		    	
	    	// port
	        Result<List<TETransPort>> portListResult = TEOtnServiceCenter.getTEMOService()
	                .getPortBySlot(neid, 0, 255, availPort.getSlotID());
	
	        // If the board's inventory ports cannot be read, the board is logged and skipped, and
	        // its row is never added to bParams.
	        if (portListResult.isFailed() || portListResult.getResultObj().isEmpty())
	        {
	        	logger.error("TEOdukPGGetResourcesMgr error get ports from t_inv_port,neid="+neid);
	        	continue;
	        }
	
	             // set port names
		    for (TETransPort pt : portListResult.getResultObj())
		    {
		        // Port names are resolved from the configuration data using the board type stored
		        // in the available-resource object.
		        pt.setName(mgr.getPortName(neid, pt.getSlotid(), availPort.getCpType(),
		                pt.getPortid()));
		    }

		    fillPortListToRowParams(portListResult.getResultObj(), tmpportList, rParams);
		    bParams.addRowParams(rParams);
    	}
    	
    	datainterface.setBussinessParams(bParams);
    	// Error code 0 marks success; the rows, possibly none, are already set.
    	datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    	return datainterface;
    }
    
    //fill portlist to rowParams
    protected void fillPortListToRowParams(List<TETransPort> invPorts,
            Map<Integer, List<Integer>> portList, RowParams rParams)
    {
        Map<Integer, String> portsName = new HashMap<Integer, String>();
        for(TETransPort p:invPorts){
        	portsName.put(p.getPortid(), p.getName());
        }
    	List<Integer> portIdList = new ArrayList<Integer>(portList.keySet());
		  Collections.sort(portIdList);
        boolean isFirstLineFlag = true;

        Param portNameParam = null;
        Option option = null;
		  for(int tp:portIdList) {
            if (isFirstLineFlag)
            {
                portNameParam = new Param("portName", "");
                isFirstLineFlag = false;
            }
			option = new Option(portsName.get(tp)+buildPathStr(portList.get(tp)));
            if (null != portNameParam)
            {
                portNameParam.addOption(option);
            }
        }
		  if (null != portNameParam)
		  {
	            rParams.addParam(portNameParam);
		  }
    }
    /**
     * Appends each path with a trailing comma and then cuts the last character, so [5, 6] becomes
     * "5,6,", then "5,6". constructRtnData only passes non-empty lists here.
     */
    private String buildPathStr(List<Integer> pathList) {
    	StringBuilder sb=new StringBuilder();
    	for(int path:pathList){
    		sb.append(path);
			sb.append(',');	
    	}
		return sb.toString().substring(0, sb.length()-1);
	}


}
