package sdinfo;

import com.huawei.nglct.datamgr.TELoadPNPBoardDataMgr;

import java.util.ArrayList;

/**
 * ngwdm_p pfm新oid解析
 */
public class PtnNewObjectparser {
	/**
	 * 新oid解析
	 * @param pgCpType 单盘id
	 * @param portList export5491中的port
	 * @param pathList export5491中的path
	 * @param eventList export5491中的event
	 * @param objectType 物理对象type
	 */
	public static void AddPfmMapObject(int pgCpType,ArrayList<Integer> portList, ArrayList<Integer> pathList, ArrayList<Integer> eventList,short objectType) {
		ArrayList<Integer> lisport = new ArrayList<Integer>();
		lisport.addAll(portList);
		ArrayList<Integer> lispath = new ArrayList<Integer>();
		lispath.addAll(pathList);
		ArrayList<Integer> listevent = new ArrayList<Integer>();
		listevent.addAll(eventList);
		
		TELoadPNPBoardDataMgr.getInstance().AddPfmMapObject(pgCpType, lisport, lispath,listevent, objectType);
	}
}
