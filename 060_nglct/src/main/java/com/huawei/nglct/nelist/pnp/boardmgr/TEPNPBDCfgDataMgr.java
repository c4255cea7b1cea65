/*
 * Keeps one process-wide registry from board type code to the functions that board supports,
 * filled by TEPNPBDFunTreeInterpreter through addBDSupportFun. Both lookups first ask
 * TECircuitPackDescription to load the description for that board type, then read the map; clear
 * empties the registry.
 */
package com.huawei.nglct.nelist.pnp.boardmgr;

import com.huawei.nglct.cbb.pnp.TESDMgrInterface;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;

import java.util.HashMap;
import java.util.Map;

public class TEPNPBDCfgDataMgr implements TESDMgrInterface
{
    private static TEPNPBDCfgDataMgr instance = null;
    
    private Map<Integer, TEPNPBDSupportFunObj> supportFunIdMap = new HashMap<Integer, TEPNPBDSupportFunObj>();
    
    private TEPNPBDCfgDataMgr()
    {
        
    }
    
    /**
     * Only the creation of the instance is synchronized; the map inside is a plain HashMap.
     */
    public static synchronized TEPNPBDCfgDataMgr getInstance() 
    {
        if ( instance == null) 
        {
           instance = new TEPNPBDCfgDataMgr();
        }
        return instance;
    }
    
    /**
     * A second call for the same board type replaces the earlier object.
     */
    public void addBDSupportFun(int boardType, TEPNPBDSupportFunObj funObj)
    {
        supportFunIdMap.put(boardType, funObj);
    }
    
    public TEPNPBDSupportFunObj getBDSupportFun(int boardType)
    {
    	TECircuitPackDescription.getInstance().loadCircuitPackDescription(boardType);
        return supportFunIdMap.get(boardType);
    }
    
    /**
     * Null or empty input gives false; any other string is parsed with Integer.parseInt, so a
     * non-numeric value throws NumberFormatException.
     */
    public boolean isNewPNPBoard(String boardType)
    {
    	if(boardType == null || boardType.equals(""))
    		return false;
    	TECircuitPackDescription.getInstance().loadCircuitPackDescription(Integer.parseInt(boardType));
    	return supportFunIdMap.containsKey(Integer.parseInt(boardType));
    }

    @Override
    public void clear()
    {
        supportFunIdMap.clear();
    }

}
