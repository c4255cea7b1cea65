/*
 * Groups an neType int, a TECIRCUITPACKTYPE_EX value and a TETPAttrItem object, all public and
 * reached through accessors that only assign or return.
 */
package sdinfo.pnpdatarecord;

import sdinfo.TECIRCUITPACKTYPE_EX;
import sdinfo.TETPAttrItem;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TEGnlPortAttrMgrObj::AddAttrItem<br>
 */
public class TEGnlPortAttrMgr_AddAttrItem {

	/** 第1个参数*/
	public int neType;
	/** 第2个参数*/
	public TECIRCUITPACKTYPE_EX newCPTypeEX;
	/** 第3个参数*/
	public TETPAttrItem tpAttr;

	public int getNeType() {
		return neType;
	}

	public TECIRCUITPACKTYPE_EX getNewCPTypeEX() {
		return newCPTypeEX;
	}

	public TETPAttrItem getTpAttr() {
		return tpAttr;
	}

	public void setNeType(int neType) {
		this.neType = neType;
	}

	public void setNewCPTypeEX(TECIRCUITPACKTYPE_EX newCPTypeEX) {
		this.newCPTypeEX = newCPTypeEX;
	}

	/**
	 * Stores the TETPAttrItem reference without copying, so later changes to that object are
	 * visible through getTpAttr.
	 */
	public void setTpAttr(TETPAttrItem tpAttr) {
		this.tpAttr = tpAttr;
	}
}
