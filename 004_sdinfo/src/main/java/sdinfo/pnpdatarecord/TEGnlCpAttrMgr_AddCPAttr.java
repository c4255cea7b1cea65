/*
 * Pairs a TECIRCUITPACKTYPE_EX value with a list of Integer values, both public. The two fields
 * are stored by reference and are null until set. As a result, the list returned by getIntNMAttrs
 * is the same list object the caller passed in.
 */
package sdinfo.pnpdatarecord;

import java.util.ArrayList;

import sdinfo.TECIRCUITPACKTYPE_EX;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TEGnlCpAttrMgrObj::AddCPAttr<br>
 */
public class TEGnlCpAttrMgr_AddCPAttr {
	/**第1个参数*/
	public TECIRCUITPACKTYPE_EX newCPTypeEX;
	/**第2个参数*/
	public ArrayList<Integer> intNMAttrs;
	/**设置第1个参数*/
	public void setNewCPTypeEX(TECIRCUITPACKTYPE_EX newCPTypeEX){
		this.newCPTypeEX = newCPTypeEX;
	}
	/** 设置第2个参数*/
	public void setIntNMAttrs(ArrayList<Integer> intNMAttrs){
		this.intNMAttrs = intNMAttrs;
	}
	
	/**获取第1个参数*/
	public TECIRCUITPACKTYPE_EX getNewCPTypeEX() {
		return newCPTypeEX;
	}
	/**获取第2个参数*/
	public ArrayList<Integer> getIntNMAttrs() {
		return intNMAttrs;
	}
}
