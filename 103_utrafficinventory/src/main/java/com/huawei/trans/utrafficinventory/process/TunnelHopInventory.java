/*
 * Builds TunnelHop records for one device from its static tunnels, passing each tunnel together
 * with the device's whole interface-FDN map to TunnelHopUnit.create. A null device ID, a null or
 * empty tunnel collection, or a null FDN map gives null; otherwise each non-null unit adds one
 * record.
 */
package com.huawei.trans.utrafficinventory.process;

import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.utrafficinventory.common.Record;
import com.huawei.trans.utrafficinventory.exception.InventoryException;
import com.huawei.trans.utrafficinventory.process.unit.TunnelHopUnit;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TunnelHopInventory extends InventoryProcess
{
	private static Logger logger = LoggerFactory.getLogger(TunnelHopInventory.class);
	
	public TunnelHopInventory(String missionID, List<String> lstColNames, String strFilterCon) throws InventoryException
	{
		super(missionID,  lstColNames,  strFilterCon);
	}

	@Override
	public String getResType() 
	{
		return "TunnelHop";
	}

	@Override
	public List<Record> queryInventoryByDev(Integer devID) 
	{
		if(devID == null) return null;
		
		List<Record> resourceList = new LinkedList<Record>();

		Collection<StaticTunnel> tnls = TEDaoUtility.doGetStaticTunnelByNeid(devID);
		// An empty tunnel collection gives null, not the empty list created above.
		if(null == tnls || tnls.isEmpty()){
			return null;
		}
		
		Map<String, String> ifmFdns = getInterfaceFdnMap(devID);
		if(null == ifmFdns)
		{
			return null;
		}
		
		for(StaticTunnel tnl :tnls )
		{
			// The whole FDN map is passed, so matching the tunnel's hops to interface FDNs is left
			// to the unit.
			TunnelHopUnit unit = TunnelHopUnit.create(tnl, ifmFdns);
			if(null != unit)
			{
				resourceList.add(unit.getRecord());
			}
		}
		return resourceList;
	}

}
