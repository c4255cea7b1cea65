/*
 * Builds SDHPort records for one device by joining its ports with lookup maps built for that
 * device: STM ports and optical info keyed by entity position, interfaces keyed by name, and
 * boards keyed by chassis and slot. queryInventoryByDev returns null when the port query, the
 * interface map or the board map is null, while a missing STM map is replaced by an empty one.
 * Each port that has a position, a name and a board goes with its matches to SDHPortUnit.create,
 * and each non-null unit adds its record.
 */
package com.huawei.trans.utrafficinventory.process;

import com.huawei.trans.utrafficinventory.common.BaseFuncs;
import com.huawei.trans.utrafficinventory.common.BoardKey;
import com.huawei.trans.utrafficinventory.common.Record;
import com.huawei.trans.utrafficinventory.exception.InventoryException;
import com.huawei.trans.utrafficinventory.process.unit.SDHPortUnit;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * SDHPort资源类
 */
public class SDHPortInventory  extends InventoryProcess {
	
	/**
	 * 构造函数，只负责将父类赋值
	 * 
	 * @param missionID
	 * @param lstColNames
	 * @param strRowFilter
	 * @throws InventoryException
	 */
	public SDHPortInventory(String missionID, List<String> lstColNames,
			String strRowFilter) throws InventoryException {
		super(missionID, lstColNames, strRowFilter);
	}

	@Override
	protected String getResType() {
		return "SDHPort";
	}

	@Override
	protected List<Record> queryInventoryByDev(Integer devID) {
		// A null port collection ends the query with null rather than an empty list.
		Collection<Port> ports = BaseFuncs.querySHPortInvByDevID(devID);
		if(ports == null) return null;

		Map<String, StmPort> spMapOfPosition = getStmPortMapOfPosition(devID);
		// STM data is optional: with an empty map every lookup below yields null, so ports are
		// still reported without it.
		if(spMapOfPosition == null) spMapOfPosition = new HashMap<String, StmPort>();

		Map<String, Interface> ifMap = getInterfaceMapOfName(devID);
		if(ifMap == null) return null;

		Map<BoardKey,Board> cardMap = getCardMap(devID);
		if(cardMap == null) return null;

		// This map may be null; it is checked for each port instead of ending the query.
		Map<String, OpticalInfo> opticalMapOfPosition = getOpticalInfoMapOfPosition(devID);

		List<Record> recordList = new LinkedList<Record>();
		for(Port port : ports) {
			// Ports without a position or name cannot be matched against the position- and
			// name-keyed maps, so they are skipped.
			if(port == null || port.getEntPosition() == null || port.getName() == null) continue;
			StmPort sp = spMapOfPosition.get(port.getEntPosition());
			BoardKey key = new BoardKey(port.getChassisID(), port.getSlotID());
			Board bd = cardMap.get(key);
			// A port whose chassis and slot have no entry in cardMap gives no record.
			if(bd == null) continue;
			
			OpticalInfo optical = null;
			if(opticalMapOfPosition != null && port.getEntPosition() != null) {
				optical = opticalMapOfPosition.get(port.getEntPosition());
			}
			String ifDescr = null;
			Interface ifm = ifMap.get(port.getName());
			if(ifm != null) {
				ifDescr = ifm.getIfDescr();
			}
			
			// sp, optical and ifDescr may each be null here; only port and bd are known to be
			// non-null.
			SDHPortUnit unit = SDHPortUnit.create(sp, port, bd, optical, ifDescr);
			if(unit != null) {
				recordList.add(unit.getRecord());
			}
		}

		return recordList;
	}
}
