/*
 * Registers board performance support functions with TELoadPNPBoardDataMgr.
 */
package sdinfo;

import com.huawei.nglct.datamgr.TELoadPNPBoardDataMgr;

import java.util.ArrayList;

public class TEPfmBsStaticMgr {

	public static void AddCPSupportFun(TEPfmBsCPSupport cpSupport)
	{
		TEPfmBsCPTag cpTag = cpSupport.m_CPTag;
		// Copies the function list into a new one, so a null list becomes empty and the caller's
		// list is not shared; registration is keyed by the tag's board type.
		ArrayList<Integer> supportFunction = new ArrayList<Integer>();
		if (cpSupport.m_SupportFunction != null) 
		{
			supportFunction.addAll(cpSupport.m_SupportFunction);
		}
		TELoadPNPBoardDataMgr.getInstance().addCPPfmFunction(cpTag.m_usCPType, supportFunction);
	}
	
	public static void AddCpSupportCPFBEvent(int cpType, int domain, ArrayList<Integer> portList,
			ArrayList<Integer> pathList, int fbType, ArrayList<Integer> eventList, short objType)
	{

	}
}
