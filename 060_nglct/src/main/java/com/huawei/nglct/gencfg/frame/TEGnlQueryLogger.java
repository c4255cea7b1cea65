/*
 * Declares a logger for query operations with public fields for error codes and a per-key query
 * log; the constructor accepts the query context but stores none of it, so both fields start null.
 */
package com.huawei.nglct.gencfg.frame;

import gnu.trove.TIntArrayList;

import java.util.Map;

public class TEGnlQueryLogger  extends TEGnlLogger 
{
	public TIntArrayList errorCodeList;
	public Map<TEGenKey, TIntArrayList> queryLogMap;
	
	public TEGnlQueryLogger(final TEObjectID objectID,final TIntArrayList attrIDList,
			final XMLEquipmentInfo equipmentInfo, final Map<TEGenKey, TEGenValue> allResult, 
			final int userID, final TEGnlCfgMgr pGnlCfgMgr)
	{
		
	}
}
