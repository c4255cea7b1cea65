/*
 * Declares the port service: adding ports for a board and adding logic ports, modifying, renaming
 * and deleting ports, and naming them. It also covers finding a port's level and signal type,
 * querying logic ports, and listing usable ports by slot, subslot or NE. Several operations come
 * as overloads that add ids to narrow their scope or add a board type.
 */
package com.huawei.trans.cpportmgr.service;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;

import java.util.Collection;
import java.util.List;

/**
 * 
 * [端口相关服务接口]
 */
public interface IPortService {
	/**
	 * 添加单板后的端口配置服务
	 */
	Result<?> addPortsByBoard(TETransBoard cp);

	/**
	 * This overload deletes by board; the one taking a port list is declared further down.
	 */
	Result<?> delPort(TETransBoard cp);

	Result<?> modifyPort(List<TETransPort> newPorts);

	List<Param> getPortParam(TETransPort port);

	String getPortWholeName(TETransPort port);

	/**
	 * Variant with an explicit board type; the next overload takes only the port.
	 */
	Result<Integer> getPortLevel(TETransPort port, int boardType);

	Result<Integer> getPortLevel(TETransPort pmOb);

	/**
	 * Turns a VMF Port into an integer port type.
	 */
	int getPortTypeFromVMF(Port vmfPort);

	Result<Collection<LogicPort>> queryLogicPort(int neId)
			throws VMFException;

	int getPortDefaultSubSlotID(int apType, int subSlotID);

	/**
	 * Narrows the NE-wide logic port query above to one shelf and slot.
	 */
	Result<Collection<LogicPort>> queryLogicPort(int neId, int shelfId,
			int slotId) throws VMFException;

	// 获取业务端口列表
	Result<List<TETransPort>> getEnablePortListBySlot(int neId, int shelfID,
			int slotID, int subSlotID);

	/**
	 * Same as the overload above but without a subslot id.
	 */
	Result<List<TETransPort>> getEnablePortListBySlot(int neId, int shelfID,
			int slotID);

	Result<List<TETransPort>> getEnablePortListByNE(int neId);

	// 判断端口是否可使用
	boolean isPortEnable(int neId, int shelfId, int slotId, int subSlotId,
			int portId);

	/**
	 * slotId is a boxed Integer, unlike the int ids elsewhere in this interface.
	 */
	Result<List<TETransPort>> getPortListFromNeProxy(List<Integer> subslots,
			int neId, Integer slotId);

	Result<Integer> getSignType(TETransPort port, int boardType);

	int getPortDomainPortID(TETransPort cpport);

	String convertPortLevelStrtoInt(int oldLevel);

	
	public String getVSDHPortName(int neID, int shelfID, int slotID, int subSlotID, int portID);

	Result<Integer> getDynSDHPortLevel(TETransPort pmOb, int boardType);

	String getPortDefaultName(TETransPort pmOb);
	
	Result<?> addLogicPorts(List<TETransPort> portList);
	
	
	Result<?> modifyPortName(List<TETransPort> newPorts);
	
	Result<?> delPort(List<TETransPort> newPorts);
}
