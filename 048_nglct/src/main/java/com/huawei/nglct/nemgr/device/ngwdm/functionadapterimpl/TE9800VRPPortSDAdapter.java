/*
 * Translates port levels to and from the strings used in NetConf, using one static table, and
 * checks signal types against a fixed list. Both tables are filled once at class load and only
 * read afterwards.
 */
package com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.cpportmgr.service.IPortStaticDataAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TE9800VRPPortSDAdapter implements IPortStaticDataAdapter {

	/**
	 * Several codes share one name; for example, 1, 257 and 6401 all map to "STM-1", and 16389 and
	 * 8 both map to "10GE".
	 */
	private static Map<Integer, String> PortLevelMap;
	private static List<Integer> portSignType;
	 
	static {
		PortLevelMap = new HashMap<Integer, String>();

		PortLevelMap.put(1, "STM-1");
		PortLevelMap.put(2, "STM-4");
		PortLevelMap.put(3, "STM-16");
		PortLevelMap.put(80, "FE");
		PortLevelMap.put(81, "GE");
		PortLevelMap.put(6401, "STM-1");
		PortLevelMap.put(6404, "STM-4");
		PortLevelMap.put(6416, "STM-16");
		PortLevelMap.put(6464, "STM-64");
		PortLevelMap.put(4, "STM-64");
		PortLevelMap.put(257, "STM-1");
		PortLevelMap.put(258, "STM-4");
		PortLevelMap.put(259, "STM-16");
		PortLevelMap.put(12308, "OTUCn");
		PortLevelMap.put(12309, "OTU4");
		PortLevelMap.put(12310, "OTU3");
		PortLevelMap.put(12311, "OTU2");
		PortLevelMap.put(12313, "OTU1");
		PortLevelMap.put(12324, "ODUCn");
		PortLevelMap.put(12325, "ODU4");
		PortLevelMap.put(12326, "ODU3");
		PortLevelMap.put(12327, "ODU2");
		PortLevelMap.put(12329, "ODU1");
		PortLevelMap.put(16387, "FE");
		PortLevelMap.put(16388, "GE");
		PortLevelMap.put(16389, "10GE");
		PortLevelMap.put(16390, "10GE");
		PortLevelMap.put(16391, "40GE");
		PortLevelMap.put(16392, "100GE");
		
		PortLevelMap.put(7, "FE");
		PortLevelMap.put(6, "GE");
		PortLevelMap.put(8, "10GE");
		
		portSignType = new ArrayList<Integer>();

		portSignType.add(1);
		portSignType.add(2);
		portSignType.add(6);
		portSignType.add(7);
		portSignType.add(8);
		portSignType.add(9);
		portSignType.add(10);
		portSignType.add(11);
		portSignType.add(12);
		portSignType.add(16);
		portSignType.add(17);
		portSignType.add(18);
		portSignType.add(19);
		portSignType.add(22);
		portSignType.add(24);
		portSignType.add(25);
		portSignType.add(29);
	}

	@Override
	public String getPortLevelNetConfStr(int portLevel) {
		// Levels not in the table return null.
		return PortLevelMap.get(portLevel);
	}

	@Override
	public Result<Integer> getPortLevelByStr(String portLevelStr) {
		
		// The reverse lookup compares names without regard to case and returns the first match in
		// HashMap iteration order. For a shared name such as "STM-1", which of 1, 257 or 6401
		// comes back is not fixed. A null or unknown string yields FAILED.
		Set<Map.Entry<Integer, String>> allValue = PortLevelMap.entrySet();

		Iterator<Map.Entry<Integer, String>> it = allValue.iterator();
		while (it.hasNext()) {
			Map.Entry<Integer, String> en = it.next();
			
			if(en.getValue().equalsIgnoreCase(portLevelStr))
			{
				return Result.SUCESS(en.getKey());
			}
		}
	
		return Result.FAILED();
	}

	@Override
	public boolean isSignalType(int signalType) {
		// The int is boxed and compared by value against the list, which is scanned linearly.
		return portSignType.contains(signalType);
	}
}
