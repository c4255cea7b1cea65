/*
 * Builds the reply to an available-resource query. The resource list is sorted, and each resource
 * becomes one row of named parameters: board and slot identity, simple grade and path, the slot's
 * line ports, and selectable ports and sink ports given as a first value plus options. The rows
 * and the message for error code 0 are stored in datainterface. Two per-call maps keyed by slot ID
 * limit getSimplePath and getLinePorts to one call per slot. The filtePortList override drops port
 * IDs over 50, removes duplicates and adds port+200 for ports whose work mode is 260.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v8sig;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.cache.TEV8AttrsCache;
import com.huawei.nglct.nemgr.elecmod.TEV8OtnDynAttrsForElecStructEnum;
import com.huawei.nglct.nemgr.elecmod.TEV8OtnPathObjStorage;
import com.huawei.nglct.nemgr.model.path.TEV8OtnDynAttrsGetter;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.ngwdm.exc_v2r7c02.TEWDMGetUsableResourceBean;
import com.huawei.nglct.nemgr.ngwdm.exc_v2r7c02.TEWDMUsableResource;
import com.huawei.nglct.ngwdm_pub.TEOTNPathObj;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEExcGetAvailResMgr extends TEWDMGetUsableResourceBean
{	
	@Override
	public Datainterface constructRtnData()
	{
		// These three variables are reused across resources and inner loops, so each block assigns
		// param before adding it.
		boolean isFirstPt = false;
		Param param = null;
		RowParams rParams = null;
		BussinessParams bParams = new BussinessParams();
		// Several resources can share a slot, so the path string and line-port list are computed
		// once per slot and reused within this call.
		Map<Integer, List<Integer>> simPortListBySlot = new HashMap<>();
		Map<Integer, String> simPathStrBySlot = new HashMap<>();
		// Rows come out in the natural ordering of the resources.
		Collections.sort(usableResourceList);
		int size = usableResourceList.size();
		for(int i = 0; i < size; i++)
		{
			TEWDMUsableResource res = (TEWDMUsableResource)usableResourceList.get(i);
			rParams = new RowParams();
			param = null;
			param = new Param("hasXCboard",String.valueOf(hasXCboard));
			rParams.addParam(param);
			param = new Param("sevType",String.valueOf(res.getSevType()));
			rParams.addParam(param);
			// Subrack ID, subrack name and displayed slot are all derived from the resource's
			// combined slot ID.
			param = new Param("subrackid",String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neID, res.getSlotID())));
			rParams.addParam(param);
			param = new Param("subrackname",TEBoardUtil.getSubrackNameFromSlot(neID, res.getSlotID()));
			rParams.addParam(param);
			param = new Param("showslotid",String.valueOf(TEBoardUtil.getSlotIDFromSlot(neID, res.getSlotID())));
			rParams.addParam(param);			
			param = new Param("slotID",String.valueOf(res.getSlotID()));
			rParams.addParam(param);
			param = new Param("bdType",String.valueOf(res.getBoardType()));
			rParams.addParam(param);
			param = new Param("bdName",res.getBoardName());
			rParams.addParam(param);
			param = new Param("simpleGrade",String.valueOf(res.getSimpleGrade()));
			rParams.addParam(param);
			// A grade of -1 gives an empty simplePath, and any other grade uses the slot's cached
			// path string.
			if(res.getSimpleGrade() != -1)
			{
				String pathStr = simPathStrBySlot.get(res.getSlotID());
				if(pathStr == null)
				{
					pathStr = getSimplePath(neID, res.getSlotID());
					simPathStrBySlot.put(res.getSlotID(), pathStr);
				}
				param = new Param("simplePath",pathStr);
			}
			else
			{
				param = new Param("simplePath","");
			}
			rParams.addParam(param);
			
			//simple port whole port list..
			List<Integer> linportIDList = simPortListBySlot.get(res.getSlotID());
			if(linportIDList == null)
			{
				linportIDList = getLinePorts(neID, res.getSlotID());
				simPortListBySlot.put(res.getSlotID(), linportIDList);
			}
			// Joins the line ports with commas and no trailing comma, e.g. [1, 2, 5] gives
			// "1,2,5".
			StringBuffer sb = new StringBuffer();
			for(Iterator<Integer> iterator = linportIDList.iterator();iterator.hasNext();)
			{
				sb.append(iterator.next());
				if(iterator.hasNext())
				{
					sb.append(',');
				}
			}
			param = new Param("simpleAllPort",sb.toString());
			rParams.addParam(param);
			
			// The first port string becomes the parameter value and the rest become options, e.g.
			// ["1","2","3"] gives value "1" with options "2" and "3". isFirstPt is reset so an
			// earlier resource's state is not carried over.
			if(null != res.getPorts() && res.getPorts().size() > 0)
			{
				isFirstPt = false;
				for(Iterator iterator = res.getPorts().iterator(); iterator.hasNext();)
				{
					String ptStr = (String)iterator.next();
					if(isFirstPt == false)
					{
						param = new Param("port",ptStr);
						isFirstPt = true;
					}
					else
					{
						Option option = new Option(ptStr);
						param.addOption(option);
					}
				}	
				if(isFirstPt)
				{
					rParams.addParam(param);
				}			
			}
			else
			{
				param = new Param("port","");
				rParams.addParam(param);
			}

			if(null != res.getSourthPorts() && res.getSourthPorts().size() > 0)
			{				
				param = new Param("southPort", (String) res.getSourthPorts().get(0));
				int size1 = res.getSourthPorts().size();
				for(int j = 1; j < size1; j++)
	            {
	                Option option = new Option((String)res.getSourthPorts().get(j));
	                param.addOption(option);
	            }								
			}

			// With sink ports present, the sink slot is the resource's own slot, and snkPort is
			// built the same way as port. snkSimplePath follows the same grade rule and cache as
			// simplePath.
			if(null != res.getSnkPortList() && res.getSnkPortList().size() > 0)
			{					
				param = new Param("snkSlotID",String.valueOf(res.getSlotID()));
				rParams.addParam(param);
				isFirstPt = false;
				for(Iterator iterator = res.getSnkPortList().iterator(); iterator.hasNext();)
				{
					String ptStr = (String)iterator.next();
					if(isFirstPt == false)
					{
						param = new Param("snkPort",ptStr);
						isFirstPt = true;
					}
					else
					{
						Option option = new Option(ptStr);
						param.addOption(option);
					}
				}	
				if(isFirstPt)
				{
					rParams.addParam(param);
				}

				if(res.getSimpleGrade() != -1)
				{
					String pathStr = simPathStrBySlot.get(res.getSlotID());
					if(pathStr == null)
					{
						pathStr = getSimplePath(neID, res.getSlotID());
						simPathStrBySlot.put(res.getSlotID(), pathStr);
					}
					param = new Param("snkSimplePath",pathStr);
				}
				else
				{
					param = new Param("snkSimplePath","");
				}
				rParams.addParam(param);
			}
			else
			{	
				// With no sink ports, snkSlotID and snkPort are sent empty and snkSimplePath is
				// not added.
				param = new Param("snkSlotID","");
				rParams.addParam(param);
				param = new Param("snkPort","");
				rParams.addParam(param);
			}
			
			rParams.addParam(param);
			bParams.addRowParams(rParams);
		}
		datainterface.setBussinessParams(bParams);		
		// The message for error code 0 is set for the whole reply.
		datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));		
		return datainterface;
	}
	
	/**
	 * Collects the distinct path IDs of the slot's logic ports with IDs up to 50, sorts them
	 * ascending and appends a comma after each, e.g. IDs {3, 1, 3} give "1,3,". No paths gives "".
	 */
	private String getSimplePath(int neID ,int slotID)
	{
		// Path and attribute lookups take shelf and slot separately, so both are split out of the
		// combined slot ID.
		int shelf = TEBoardUtil.getSubrackIDFromSlot(slotID);
		int slot = TEBoardUtil.getSlotIDFromSlot(slotID);
		ArrayList ptList = TEConfigurationDataMgr.getInstance().getLogicPortList(neID, slotID);
		
		Set<Integer> pathList = new HashSet<Integer>();
		for(Object pt:ptList)
		{
			int ptID = (Integer)pt;
			if(ptID > 50)
			{
				continue;
			}
			
			Map<Enum<TEV8OtnDynAttrsForElecStructEnum>, Integer> attrs = 
					TEV8OtnDynAttrsGetter.getPortAllDynAttrs(neID, shelf, slot, ptID);
			List<TEOTNPathObj> otnpaths = 
					TEV8OtnPathObjStorage.getOtnPortPath(neID, shelf, slot, ptID, attrs);
			
			// A port with no OTN path list adds nothing.
			if(otnpaths != null)
			{
				for (TEOTNPathObj path : otnpaths)
				{
					pathList.add(path.getPathID());
				}					
			}
			
		}
		List<Integer> filtedPathList = new ArrayList<Integer>(pathList);
		Collections.sort(filtedPathList);
		StringBuffer sb = new StringBuffer();
		for(Iterator<Integer> iterator = filtedPathList.iterator();iterator.hasNext();)
		{
			sb.append(iterator.next()).append(',');
		}
		
		return sb.toString();
	}
	
	/**
	 * Returns the slot's logic ports whose cached signal passes isSignalLine, sorted ascending; a
	 * slot with none gives an empty list.
	 */
	private List<Integer> getLinePorts(int neID,int slotID)
	{
		List<Integer> portList = new ArrayList<Integer>();
		
		ArrayList ptList = TEConfigurationDataMgr.getInstance().getLogicPortList(neID, slotID);
		
		for(Object pt:ptList)
		{
			int portID = (Integer)pt;	
			int sig = TEV8AttrsCache.getInstance().getPortSignal(neID, slotID, portID);
			if(TEWDMEXCUtil.isSignalLine(sig))
			{
				portList.add(portID);
			}
		}
		Collections.sort(portList);
		return portList;
	}
	
	/**
	 * Rewrites portList in place. Because the kept IDs pass through a HashSet, the output follows
	 * set order rather than input order. For example, input [3, 3, 60] with port 3 in work mode
	 * 260 becomes [203, 3].
	 */
	@Override
	protected void filtePortList(int bdType,int slotID,List portList)
	{		
		Set<Integer> filtedPorts = new HashSet<Integer>();
		for(Object o:portList)
		{
			int ids = (Integer)o;
			if(ids > 50)
			{
				continue;
			}
			filtedPorts.add(ids);
		}
		portList.clear();
		for (Integer integer : filtedPorts)
		{
			int port = integer;
            // The work mode is read for each kept port under the given board type; only the value
            // 260 adds the extra port+200 entry, which is placed before the port itself.
            int ptMode = TEV8AttrsCache.getInstance().getDynAttr(neID, slotID, port, bdType, TEV8OtnDynAttrsForElecStructEnum.PORT_WORKMODE);
            if (ptMode == 260)
            {
            	portList.add(port + 200);
            }
            portList.add(port);
		}
	}
}
