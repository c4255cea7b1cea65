/*
 * Holds the port/path groups configured for one board and answers whether a given port, path and
 * level is supported. Each group lists either supported levels or unsupported levels. A group's
 * unsupported list, when not empty, decides the answer on its own.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;

/**
 *<p>Title:TL1WDM链路功能描述</p>
 *<p>Description:一个板级别可以有多组端口链路配置</p>
 *
 */
public class TETL1WDMBoardPathMulti {
	/**
	 * Each element is a TETL1WDMExcPortPath, added through addPortPath.
	 */
	public ArrayList port_path_list = null;
	public int cpType = -1;
	
	public TETL1WDMBoardPathMulti() {
		port_path_list = new ArrayList();
	}
	
	public void addPortPath(TETL1WDMExcPortPath exc) {
		this.port_path_list.add(exc);
	}
	
	/**
	 * Scans the groups in order. The first group containing both the port and the path whose
	 * unsupported list is non-empty decides the result immediately. A group with an empty
	 * unsupported list returns true only if its supported list holds the level; otherwise scanning
	 * continues. The method returns false when no group matches.
	 */
	public boolean isExistPortPath(int portid, int pathid, String _level) {
		int size = this.port_path_list.size();
		for(int i = 0; i < size; ++i) {
			TETL1WDMExcPortPath portpath = (TETL1WDMExcPortPath)this.port_path_list.get(i);
			
			Integer portInt = new Integer(portid);
			Integer pathInt = new Integer(pathid);
			
			TIntArrayList exclist = new TIntArrayList();
			SDXMLInterpreterMgr.getInstance().parseIntList(portpath.exc_level, exclist);
			TIntArrayList noexclist = new TIntArrayList();
			SDXMLInterpreterMgr.getInstance().parseIntList(portpath.noSupprot_exc_level, noexclist);
			
			// _level is parsed as an integer for each group, so a non-numeric level throws
			// NumberFormatException once any group exists.
			Integer excLevel = new Integer(_level);
			if(portpath.port_list.contains(portInt) && portpath.path_list.contains(pathInt)) {
				if(!noexclist.isEmpty()) {
					return !noexclist.contains(excLevel);
				}
				else {
					if(exclist.contains(excLevel)) {
						return true;
					}
				}
			}
		}

		return false;
	}
}
