/*
 * Carries seven values: a cpType int, three Integer lists (portidlist, pathidlist and
 * neeventidlist), and three ints (objType, fbType and domain). The lists are independent of one
 * another. Nothing here checks that they have equal length or lines up their entries. Each list is
 * null and each int is 0 until its setter runs, and the public fields can also be written
 * directly.
 */
package sdinfo.pnpdatarecord;

import java.util.ArrayList;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TEPfmBsStaticMgrObj::AddCPSupportPortFBEvent<br>
 */
public class TEPfmBsStaticMgr_AddCpSupportCPFBEvent {
	/**cpType*/
	public int cpType;
	/**portidlist*/
	public ArrayList<Integer> portidlist;
	/**pathidlist*/
	public ArrayList<Integer> pathidlist;
	/**neeventidlist*/
	public ArrayList<Integer> neeventidlist;
	/**objType*/
	public int objType;
	/**fbType*/
	public int fbType;
	/**domain*/
	public int domain;

	/** 获取cpType*/
	public int getCpType() {
		return cpType;
	}
	/** 获取portidlist*/
	public ArrayList<Integer> getPortidlist() {
		return portidlist;
	}
	/** 获取pathidlist*/
	public ArrayList<Integer> getPathidlist() {
		return pathidlist;
	}
	/** 获取neeventidlist*/
	public ArrayList<Integer> getNeeventidlist() {
		return neeventidlist;
	}
	/** 获取objType*/
	public int getObjType() {
		return objType;
	}
	/** 获取fbType*/
	public int getFbType() {
		return fbType;
	}
	/** 获取domain*/
	public int getDomain() {
		return domain;
	}
	
	/** 设置cpType*/
	public void setCpType(int cpType) {
		this.cpType = cpType;
	}
	/** 设置portidlist*/
	public void setPortidlist(ArrayList<Integer> portidlist) {
		// Keeps the caller's list itself, so adding to it afterwards also changes what
		// getPortidlist returns. The same holds for pathidlist and neeventidlist, whose setters
		// likewise store the passed reference.
		this.portidlist = portidlist;
	}
	/** 设置pathidlist*/
	public void setPathidlist(ArrayList<Integer> pathidlist) {
		this.pathidlist = pathidlist;
	}
	/** 设置neeventidlist*/
	public void setNeeventidlist(ArrayList<Integer> neeventidlist) {
		this.neeventidlist = neeventidlist;
	}
	/** 设置objType*/
	public void setObjType(int objType) {
		this.objType = objType;
	}
	/** 设置fbType*/
	public void setFbType(int fbType) {
		this.fbType = fbType;
	}
	/** 设置domain*/
	public void setDomain(int domain) {
		this.domain = domain;
	}
}
