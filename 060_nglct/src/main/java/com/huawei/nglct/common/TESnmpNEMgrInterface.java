package com.huawei.nglct.common;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.explorer.snmpfunctions.SubFun;

/**
 * SNMP网元管理接口。
 */
public interface TESnmpNEMgrInterface
{
	/**
	 * 执行各子功能的功能实现。
     * @param neIP String
	 * @param subFun SubFun
     * @param inputData  Datainterface
	 * @param outputData  Datainterface
      * @param mibName  String
     * @param wsName  String
	 * @return Datainterface
	 */
	public Datainterface performBussinessProcess(String neIP, SubFun subFun, Datainterface inputData,
			Datainterface outputData, String mibName, String wsName);

	/**
	 * 设置是否需要记录业务（发起和返回）操作日志。
	 * 
	 * @return boolean
	 */
	public abstract boolean isNeedOperationlog();

}
