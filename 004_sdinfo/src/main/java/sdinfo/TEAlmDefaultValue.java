/*
 * Registers alarm data for a board type with the board data managers: decoupled alarm lists,
 * supported function ids, port alarm functions and insertable alarm positions. Most methods copy
 * or filter their input first. AddBoardSupportFunStr and AddInsertableAlm skip a manager call when
 * there is nothing to store, while addDecouplingAlarmData always forwards.
 */
package sdinfo;

import com.huawei.nglct.datamgr.TELoadPNPBoardDataMgr;
import com.huawei.nglct.jython.datamgr.TEBoardDataBufferMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEAlmDefaultValue {
	
	public static void addDecouplingAlarmData(int cpType,ArrayList<Integer> portlist,ArrayList<Integer> pathlist,ArrayList<Integer> aeidlist, int devtype, int fbType){
	    // Copies each incoming list into a new ArrayList, so the manager gets lists that are
	    // separate from the caller's.
	    ArrayList<Integer> listlist  = new ArrayList<Integer>();
	    listlist.addAll(portlist);
	    ArrayList<Integer> listlist1 = new ArrayList<Integer>();
	    listlist1.addAll(pathlist);
	    ArrayList<Integer> listlist2 = new ArrayList<Integer>();
	    listlist2.addAll(aeidlist);
	    TELoadPNPBoardDataMgr.getInstance().addDecouplingAlarmData(cpType, listlist, listlist1,listlist2,devtype,fbType);
	}

	public static void AddBoardSupportFunStr(TEAlmCPStr almFunc){
		final CPRange cpRange = almFunc.m_eType;
		final int cpType = cpRange.m_eType;
		final Map<Integer, String> funMap = almFunc.m_mSupport;  // key 是FBID , value 是是否支持
		final List<Map<String, Object>> portList = new ArrayList<Map<String, Object>>();
		portList.addAll(almFunc.m_lstPort);

		// Keeps only the ids whose flag reads "true", ignoring case. For example, {5:"TRUE",
		// 6:"false"} registers only 5. An empty map skips the registration completely.
		if(null!= funMap&&!funMap.isEmpty()){
			final TEPNPBDSupportFunObjPython bdFunObj = new TEPNPBDSupportFunObjPython();
			bdFunObj.cpType = cpType;

			final Set<Map.Entry<Integer, String>> funSet = funMap.entrySet();
			for(final Map.Entry<Integer, String> funEn : funSet){
				final int funID = funEn.getKey();
				if("true".equalsIgnoreCase(funEn.getValue())){
					bdFunObj.supportFunIdList.add(funID);
				}
			}

			TEBoardDataBufferMgr.getInstance().addPnpBDSupportFun(cpType,bdFunObj);
		}
		if(null != portList && !portList.isEmpty()){
			TELoadPNPBoardDataMgr.getInstance().addPortAlmFunction(cpType,portList);
		}
	}

	public static void AddInsertableAlm(int cpType,ArrayList<TEAlmPos> almInsertRecList){
		// An empty list returns before the manager call. A null list throws NullPointerException
		// here.
		if(almInsertRecList.isEmpty()){
			return;
		}
		TELoadPNPBoardDataMgr.getInstance().addAlmInsert(cpType,almInsertRecList);
	}
	
}
