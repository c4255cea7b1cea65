/*
 * Keeps a shared static table from command ID to name and looks it up both ways, reporting success
 * as a boolean and passing results out through caller-supplied containers.
 */
package com.huawei.trans.scriptservice.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TECmdNameConvert {
	
	public static final Map<Integer, String> cmdNameMap = new HashMap<>();
	
	public static boolean getCorrespondCmdName(StringBuffer cmdName, int cmdID){
		String name = cmdNameMap.get(cmdID);
		// A name stored as an empty string counts as absent, so nothing is appended.
		if(null != name && ! "".equals(name)){
			cmdName.append(name);
			return true;
		}else{
			return false;
		}
	}
	
	public static boolean getCorrespondCmdID(String cmdName, List<Integer> cmdID){
		Iterator<?> iterator = cmdNameMap.entrySet().iterator();
		while(iterator.hasNext()){
			Map.Entry<Integer, String> entry = (Map.Entry<Integer, String>)iterator.next();
			// Only the first matching ID is added; if several IDs share a name, HashMap iteration
			// order picks which one.
			if(cmdName.equals(entry.getValue())){
				cmdID.add(entry.getKey());
				return true;
			}
		}
		return false;
	}
	
	

	public static void addCmdNameIDMap(String cmdName, int cmdID){
		if(null == cmdName){
			return;
		}
		// The first name registered for an ID wins, and later adds for that ID are ignored.
		if(!cmdNameMap.containsKey(cmdID)){
			cmdNameMap.put(cmdID, cmdName);			
		}
	}
	
	public static void removeCmdNameIDMap(int cmdID){
		if(cmdNameMap.containsKey(cmdID))
		cmdNameMap.remove(cmdID);
	}
}
