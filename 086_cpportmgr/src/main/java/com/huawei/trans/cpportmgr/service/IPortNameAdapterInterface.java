package com.huawei.trans.cpportmgr.service;

import com.huawei.trans.util.adapter.FunctionAdapterInterface;

/**
 * Extends FunctionAdapterInterface. getPortName takes fbType, while getPortEntName does not.
 */
public interface IPortNameAdapterInterface extends FunctionAdapterInterface{
	/**
	 * 让外部提供端口默认名称的逻辑
	 * @param neID
	 * @param shelfID
	 * @param slotID
	 * @param subSlotID
	 * @param portID
	 * @param fbType
	 */
	public String getPortName(int neID, int shelfID, int slotID, int subSlotID, int portID,
			int fbType);

	/**
	 * 获取端口的实体名称
	 * @param oid
	 * @param shelfid
	 * @param slotid
	 * @param subslotid
	 * @param portid
	 */
	public String getPortEntName(int oid, int shelfid, int slotid,
			int subslotid, int portid);
}
