/*
 * Pairs a cpType int with a list of TECPPortRMONSupportValues entries, stored and returned by
 * reference through plain accessors. The list is null until setValues runs, and any int cpType is
 * accepted.
 */
package sdinfo.pnpdatarecord;

import java.util.ArrayList;

import sdinfo.TECPPortRMONSupportValues;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TERMONStaticDataMgrObj::AddCPPortRMONSupport<br>
 */
public class TERMONStaticDataMgr_AddCPPortRMONSupport {
	/**单板类型*/
	public int cpType;
	/**支持的PORT RMON的参数*/
	public ArrayList<TECPPortRMONSupportValues> values;

	public int getCpType() {
		return cpType;
	}
	public ArrayList<TECPPortRMONSupportValues> getValues() {
		return values;
	}

	public void setCpType(int cpType) {
		this.cpType = cpType;
	}
	public void setValues(ArrayList<TECPPortRMONSupportValues> values) {
		this.values = values;
	}
}
