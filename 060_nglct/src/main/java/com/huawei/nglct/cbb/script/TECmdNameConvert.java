package com.huawei.nglct.cbb.script;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 提供命令名字与ID的查询.<br>
 * 
 */
public class TECmdNameConvert {
	/**
	 * 命令名称.<br>
	 */
	public static Map<Integer, String> cmdNameMap = new HashMap<Integer, String>();

	/**
	 * 根据传入的命令码获得对应的命令名称.<br>
	 * 
	 * @param cmdName
	 *            OUT, 返回命令名称
	 * @param cmdID
	 *            IN, 命令码
	 * @return true-获取成功,false-获取失败
	 */
	public static boolean getCorrespondCmdName(StringBuffer cmdName, int cmdID) {
		// Returns false without touching cmdName when the ID has no entry; on success the name is
		// appended, so callers should pass an empty buffer.
		String name = cmdNameMap.get(cmdID);
		if (name == null) {
			return false;
		}

		cmdName.append(name);

		return true;
	}

	/**
	 * 根据传入的命令名称获取对应的命令码.<br>
	 * 
	 * @param cmdName
	 *            IN, 命令名称
	 * @param cmdID
	 *            OUT, 返回命令码
	 * @return true-获取成功,false-获取失败
	 */
	public static boolean getCorrespondCmdID(String cmdName, List<Integer> cmdID) {
		// Linear scan over a HashMap, so if several IDs share a name, which ID is returned is
		// unspecified; only the first match found is added.
		Iterator<Map.Entry<Integer, String>> itr = cmdNameMap.entrySet().iterator();
		Map.Entry<Integer, String> entry;
		while (itr.hasNext()) {
			entry = itr.next();
			if (cmdName.equals(entry.getValue())) {
				cmdID.add(entry.getKey());
				return true;
			}
		}
		return false;
	}

	/**
	 * 将命令ID与命令名字的对应关系存入MAP.<br>
	 * 
	 * @param cmdName
	 *            IN, 命令名称
	 * @param cmdID
	 *            IN, 命令码
	 */
	public static void addCmdNameIDMap(String cmdName, int cmdID) {
		if (null == cmdName) {
			return;
		}

		// First registration wins: a later call with the same ID and a different name is ignored
		// rather than overwriting.
		if (!cmdNameMap.containsKey(cmdID)) {
			cmdNameMap.put(Integer.valueOf(cmdID), cmdName);
		}
	}

	/**
	 * 将命令ID与命令名字的对应关系表中删除.<br>
	 * 
	 * @param cmdID
	 *            命令对象ID
	 */
	public static void removeCmdNameIDMap(int cmdID) {
		// Removing an absent ID is a no-op.
		if (cmdNameMap.containsKey(cmdID)) {
			cmdNameMap.remove(Integer.valueOf(cmdID));
		}
	}
}
