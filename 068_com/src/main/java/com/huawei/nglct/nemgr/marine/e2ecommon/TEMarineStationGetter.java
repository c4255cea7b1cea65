/*
 * Looks up marine station records and the items tied to them, namely network elements, CTBs,
 * cables and end cables. It loads whole tables through TECommonDaoService.findAll and scans them
 * in memory. Every station lookup calls getStationDataFromDB again, so each call reads the full
 * station table and nothing is cached. NE names and ids are resolved through the TENEListMgr
 * singleton, and geCablePObyCTB falls back to TEMarineRouteGetter for cables. The class holds no
 * state other than its static logger.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCTBPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEndCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationNEPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

public class TEMarineStationGetter
{
	private static Logger normalLogger = TELogFactory.getNormalLogger();
	
	/**
	 * Resolves the name through the TENEListMgr singleton and then delegates to getStationByNeID.
	 * An unknown name gives null without any database read.
	 */
	public TEMarineStationPO getStationByNeName(String neName)
	{
		TEMarineStationPO station = null;
		
		TENE ne = TENEListMgr.getInstance().getNEByNEName(neName);
		if(null != ne)
		{
			station = getStationByNeID(ne.getNEID());
		}
		
		return station;
	}
	
	public TEMarineStationPO getStationByNeID(int neid)
	{
		// Ids 0 and -1 are treated as no NE and return null before the station table is read.
		if(0 == neid || -1 == neid)
		{
			return null;
		}
		TEMarineStationPO station = null;
		// A null list from a failed read falls through to the not-found log below.
		List<TEMarineStationPO> stationLst = getStationDataFromDB();
		if(null != stationLst)
		{
			for(TEMarineStationPO aStation:stationLst)
			{
				Set<TEMarineStationNEPO> shelfSet = aStation.getShelfList();
				// The first station whose shelf set holds the id wins, so if two stations listed
				// the same NE, the earlier one in table order is returned.
				if(isContainNe(shelfSet,neid))
				{
					station = aStation;
					break;
				}
			}
		}
		if(null == station)
		{
			normalLogger.error("Can not find the right station! ‘station’ is null!");
		}
		else
		{
			normalLogger.debug("Get the right station. Its name is " + station.getName());
		}
		
		return station;
	}
	
	/**
	 * Scans the shelf set linearly, comparing NE ids. A null or empty set counts as not containing
	 * the NE.
	 */
	private boolean isContainNe(Set<TEMarineStationNEPO> shelfSet, int neid)
	{
		boolean isContain = false;
		if(null == shelfSet || shelfSet.isEmpty())
		{
			return isContain;
		}
		for(TEMarineStationNEPO nePO:shelfSet)
		{
			if(nePO.getNeID() == neid)
			{
				isContain = true;
				break;
			}
		}
		
		return isContain;
	}
	
	public boolean isStnContainNe(TEMarineStationPO station, int neid)
	{
		if(null == station)
		{
			normalLogger.debug("station is null! the result of isStnContainNe is false!");
			return false;
		}
		Set<TEMarineStationNEPO> shelfSet = station.getShelfList();
		return isContainNe(shelfSet,neid);
	}
	
	/**
	 * Names must match exactly and are case-sensitive. A null station or an empty CTB set gives
	 * false.
	 */
	public boolean isSTNContainCTB(TEMarineStationPO station,String ctbName)
	{
		if(null == station)
		{
			normalLogger.debug("station is null! the result of isSTNContainCTB is false!");
			return false;
		}
		Set<TEMarineCTBPO> ctbSet = station.getCTBList();
		if(null == ctbSet || ctbSet.isEmpty())
		{
			return false;
		}
		for(TEMarineCTBPO ctb:ctbSet)
		{
			if(ctb.getName().equals(ctbName))
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Returns null, not an empty list, when findAll throws, yields no result, returns a non-zero
	 * code or returns no rows, so callers must check for null. Only a zero code with at least one
	 * row produces a list.
	 */
	public List<TEMarineStationPO> getStationDataFromDB()
	{
        TEDaoOperationResult dbResult = null;

        List<TEMarineStationPO> stationList = null;
        
        try
        {
        	dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);
        }
        catch(Exception e)
        {
            normalLogger.error(e.toString());
        }

        if(null == dbResult)
		{
			normalLogger.error("The dbResult is null!");
			return null;
		}
		int retCode = dbResult.getResult();
		if(0 == retCode)
		{
			List<Object> data = dbResult.getData();
			if(null == data || data.isEmpty())
			{
				return stationList;
			}
			stationList = new ArrayList<TEMarineStationPO>(data.size());
			for(Object obj:data)
			{
				TEMarineStationPO stationPO = (TEMarineStationPO)obj;
				stationList.add(stationPO);
			}
		}
		else
		{
			normalLogger.info("Get Station operation is fail! Error Code is " + retCode);
		}

		return stationList;
	}
	
	/**
	 * Each shelf NE id is looked up in the NE list manager, and ids with no NE there are skipped.
	 * Only NEs whose type equals neType are collected. A null station yields an empty list rather
	 * than null.
	 */
	public List<Integer> getNEsFromStationByType( TEMarineStationPO station,int neType )
	{
		List<Integer> neidList = new ArrayList<Integer>();
		if(null == station)
		{
			return neidList;
		}
		Set<TEMarineStationNEPO> stationNeSet = station.getShelfList();
		for(TEMarineStationNEPO stationNE:stationNeSet)
		{
			TENE ne = TENEListMgr.getInstance().getNE((int) stationNE.getNeID());
			if(null == ne)
			{
				continue;
			}
			if(neType == ne.getNEType())
			{
				neidList.add(ne.getNEID());
			}
		}
		return neidList;
	}
	
	/**
	 * Uses the same scan as getStationByNeID but keyed on the station id, and no id value is
	 * rejected up front.
	 */
	public TEMarineStationPO getStationByID(int stationID)
	{
		TEMarineStationPO station = null;
		List<TEMarineStationPO> stationLst = getStationDataFromDB();
		if(null != stationLst)
		{
			for(TEMarineStationPO aStation:stationLst)
			{
				if(aStation.getStationID() == stationID)
				{
					station = aStation;
					break;
				}
			}
		}
		if(null == station)
		{
			normalLogger.error("Can not find the right station! ‘station’ is null!");
		}
		else
		{
			normalLogger.debug("Get the right station. Its name is " + station.getName());
		}
		
		return station;
	}

	public TEMarineStationPO getStationByName(String stationName)
	{
		TEMarineStationPO station = null;
		List<TEMarineStationPO> stationLst = getStationDataFromDB();
		// A failed or empty station read is logged separately from a name that simply isn't found.
		// Both cases end in null.
		if(null != stationLst && !stationLst.isEmpty())
		{
			for(TEMarineStationPO aStation:stationLst)
			{
				if(aStation.getName().equals(stationName))
				{
					station = aStation;
					break;
				}
			}
		}
		else
		{
			normalLogger.error("Can not get any station!");
		}
		if(null == station)
		{
			normalLogger.error("Can not find the station named " + stationName);
		}
		else
		{
			normalLogger.debug("Get the right station. Its name is " + station.getName());
		}
		
		return station;
	}
	
	/**
	 * Flattens the CTB sets of all stations into one list. The result is empty rather than null
	 * when no stations can be read.
	 */
	public List<TEMarineCTBPO> doQueryCTBInfo()
	{
		List<TEMarineCTBPO> ctbList = new ArrayList<TEMarineCTBPO>();
		List<TEMarineStationPO> stnList = getStationDataFromDB();
		if(null != stnList && !stnList.isEmpty())
		{
			for(TEMarineStationPO stationPO : stnList)
			{
				Set<TEMarineCTBPO> currentCTBSet = stationPO.getCTBList();
				ctbList.addAll(currentCTBSet);
			}
		}
		else
		{
			normalLogger.debug("stnList is null or empty!");
		}
		
		return ctbList;
	}

	public TEMarineCablePO geCablePObyCTB(TEMarineCTBPO ctbPO ,List<TEMarineCablePO> cableList)
	{
		if(null == ctbPO)
		{
			normalLogger.debug("ctbPO is null!");
			return null;
		}
		// When the caller passes no cable list, all cables are fetched here, so passing a
		// preloaded list avoids one read per call.
		if(null == cableList || cableList.isEmpty())
		{
			TEMarineRouteGetter routeGetter = new TEMarineRouteGetter();
			cableList = routeGetter.getAllCable();
		}
		if(null == cableList)
		{
			normalLogger.error("cableList is null!");
			return null;
		}
		for(TEMarineCablePO tmpCablePO:cableList)
		{
			// A cable matches when the CTB's name equals either its source or its sink node name.
			// The first match in list order is returned.
			if( tmpCablePO.getSrcNodeName().equals(ctbPO.getName())
						||
						tmpCablePO.getSinkNodeName().equals(ctbPO.getName())
					)
			{
				return tmpCablePO;
			}
		}
		return null;
	}
	
	/**
	 * Returns the first end cable in the station whose source end or destination end sits on the
	 * given NE and slot. It returns null when none matches or the station has no end cables.
	 */
	public TEMarineEndCablePO getEndCable(int stationID, int neid, int slotid)
	{
		TEMarineEndCablePO endCable = null;
		List<TEMarineEndCablePO> endCableLst = getEndCableInStnFromDB(stationID);
		if(null != endCableLst && !endCableLst.isEmpty())
		{
			for(TEMarineEndCablePO anEndCable:endCableLst)
			{
				if((anEndCable.SrcNEID == neid && anEndCable.SrcBoardID == slotid)
						|| (anEndCable.DstNEID == neid && anEndCable.DstBoardID == slotid)
						)
				{
					endCable = anEndCable;
					break;
				}
			}
		}
		
		return endCable;
	}
	
	/**
	 * Loads every end cable and keeps those whose station id equals stnID. If no cable matches the
	 * filter, the result is an empty list. A failed read, a non-zero code or an empty table gives
	 * null.
	 */
	public List<TEMarineEndCablePO> getEndCableInStnFromDB(int stnID)
	{
        TEDaoOperationResult dbResult = null;

        List<TEMarineEndCablePO> endCableList = null;
        
        try
        {
        	dbResult = TECommonDaoService.findAll(TEMarineEndCablePO.class);
        }
        catch(Exception e)
        {
            normalLogger.error(e.toString());
        }

        if(null == dbResult)
		{
			normalLogger.error("The dbResult is null!");
		}
        else
        {
    		int retCode = dbResult.getResult();
    		if(0 == retCode)
    		{
    			List<Object> data = dbResult.getData();
    			if(null == data || data.isEmpty())
    			{
    				return endCableList;
    			}
    			endCableList = new ArrayList<TEMarineEndCablePO>();
    			for(Object obj:data)
    			{
    				TEMarineEndCablePO endCablenPO = (TEMarineEndCablePO)obj;
    				if(endCablenPO.getStationID() == stnID)
    				{
    					endCableList.add(endCablenPO);
    				}
    			}
    		}
    		else
    		{
    			normalLogger.info("Get Station operation is fail! Error Code is " + retCode);
    		}
        }

		return endCableList;
	}
}
