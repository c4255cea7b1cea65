/*
 * Answers radio 1+1 protection-group queries from the local database instead of the device. It
 * reads all group records of the NE and rebuilds the operation's outputs as one output per group,
 * each with a groupId part and a fault code of "0". The group query fills working and protection
 * slot, port and mode parts. It uses one of two naming styles, picked by the operation name. The
 * switch-enable query adds only switchEnable. If the read fails, the outputs are still cleared and
 * none are added.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1;

import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nemgr.dbmgr.QxOperation2DBMaping;
import com.huawei.nglct.nemgr.dbmgr.TENEQxDbMgrInterface;
import com.huawei.nglct.po.embeddednemgrmo.rtn.if1plus1.TERTNBoardMapMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.if1plus1.TERTNPGMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

/**
*
* 1+1保护组查询从数据库查
*
*/
public class TEQueryIF1p1FromDbBean implements TENEQxDbMgrInterface {
	// 查询保护组
	private static final int NSCMD_CFG_GET_RADIO_1J1PG = 0x7ce4;

	/**
	 * Command id for reading the switch-enable flag of each group.
	 */
	private static final int NSCMD_CFG_GET_RADIO_1J1PG_RDI_ENABLE = 0x7C98;

	/**
	 * Empty: nothing is converted in the to-device direction.
	 */
	@Override
	public void processQxOperationToDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {

	}

	@Override
	public void processQxOperationFromDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
		// Operations with other command ids keep their outputs.
		if ((oper.getCmdid() != NSCMD_CFG_GET_RADIO_1J1PG)
				&& (oper.getCmdid() != NSCMD_CFG_GET_RADIO_1J1PG_RDI_ENABLE)) {
			return;
		}
		int neID = ne.getNEID();
		// 从db中查询
		TEMODBMgr<TERTNPGMOPO> dbmgr = new TEMODBMgr<TERTNPGMOPO>();
		// No criteria are given, so every group record of this NE is returned.
		TECommonResult<List<TERTNPGMOPO>> result = dbmgr.getMOFromDB(neID, TERTNPGMOPO.class);

		// Cleared before the result is checked, so a failed read leaves an operation with no
		// outputs at all.
		oper.clearOutput();

		/**
		 * 根据结果进行处理
		 */
		if (result.getErrInfoRet().getResult() == 0 && result.getReturnObject() != null) {
			int size = result.getReturnObject().size();
			// The outputs follow the order of the database result, one per group.
			for (int i = 0; i < size; i++) {
				TERTNPGMOPO pgMO = result.getReturnObject().get(i);
				Output output = new Output();
				Part part = new Part();
				/**
				 * 根据业务填充返回结果
				 */
				part.setName("groupId");
				part.setValue(String.valueOf(pgMO.getPGID()));
				output.addPart(part);

				// Variant with camel-case part names such as workingPortId. A matching cmdid with
				// an operation name that fits neither branch gets only groupId and the fault.
				if (oper.getCmdid() == NSCMD_CFG_GET_RADIO_1J1PG && oper.getName().equals("NSCMD_PTN_CFG_GET_RADIO_1J1PG")) {
					// 工作板信息处理
					List<TERTNBoardMapMOPO> workBoardMapList = new ArrayList<TERTNBoardMapMOPO>(
							pgMO.getworkBoardMapList());
					// Only the first work board map is used; with none, slot and port are reported
					// as "0".
					if (workBoardMapList.size() > 0) {
						TERTNBoardMapMOPO workBoardMapMO = workBoardMapList.get(0);
						part = new Part();
						part.setName("workingSlotId");
						part.setValue(String.valueOf(workBoardMapMO.getslotID()));
						output.addPart(part);
						part = new Part();
						part.setName("workingSubSlotId");
						// The subslot is always reported as "255", whatever is stored.
						part.setValue("255");
						output.addPart(part);
						part = new Part();
						part.setName("workingPortId");
						part.setValue(String.valueOf(workBoardMapMO.getportID()));
						output.addPart(part);
					} else {
						part = new Part();
						part.setName("workingSlotId");
						part.setValue("0");
						output.addPart(part);
						part = new Part();
						part.setName("workingSubSlotId");
						part.setValue("255");
						output.addPart(part);
						part = new Part();
						part.setName("workingPortId");
						part.setValue("0");
						output.addPart(part);
					}

					// 保护板信息处理
					List<TERTNBoardMapMOPO> protectBoardMapList = new ArrayList<TERTNBoardMapMOPO>(
							pgMO.getprotectBoardMapList());
					// wMode, rMode and wtrTime come from the group only when a protection board
					// map exists; otherwise all three are reported as "0".
					if (protectBoardMapList.size() > 0) {
						TERTNBoardMapMOPO protectBoardMapMO = protectBoardMapList.get(0);
						part = new Part();
						part.setName("protectionSlotId");
						part.setValue(String.valueOf(protectBoardMapMO.getslotID()));
						output.addPart(part);
						part = new Part();
						part.setName("protectionSubSlotId");
						part.setValue("255");
						output.addPart(part);
						part = new Part();
						part.setName("protectionPortId");
						part.setValue(String.valueOf(protectBoardMapMO.getportID()));
						output.addPart(part);
						part = new Part();
						part.setName("wMode");
						part.setValue(String.valueOf(pgMO.getworkMode()));
						output.addPart(part);
						part = new Part();
						part.setName("rMode");
						part.setValue(String.valueOf(pgMO.getrecoverMode()));
						output.addPart(part);
						part = new Part();
						part.setName("wtrTime");
						part.setValue(String.valueOf(pgMO.getrecoverTime()));
						output.addPart(part);
					} else {
						part = new Part();
						part.setName("protectionSlotId");
						part.setValue("0");
						output.addPart(part);
						part = new Part();
						part.setName("protectionSubSlotId");
						part.setValue("255");
						output.addPart(part);
						part = new Part();
						part.setName("protectionPortId");
						part.setValue("0");
						output.addPart(part);
						part = new Part();
						part.setName("wMode");
						part.setValue("0");
						output.addPart(part);
						part = new Part();
						part.setName("rMode");
						part.setValue("0");
						output.addPart(part);
						part = new Part();
						part.setName("wtrTime");
						part.setValue("0");
						output.addPart(part);
					}
					// activeFlag is the constant "3" in both group-query variants.
					part = new Part();
					part.setName("activeFlag");
					part.setValue("3");
					output.addPart(part);
				} else if (oper.getCmdid() == NSCMD_CFG_GET_RADIO_1J1PG && oper.getName().equals("NSCMD_CFG_GET_RADIO_1J1PG")) {
					// 工作板信息处理
					List<TERTNBoardMapMOPO> workBoardMapList = new ArrayList<TERTNBoardMapMOPO>(
							pgMO.getworkBoardMapList());
					// Falls back to zeros the same way as the first variant when no work board map
					// exists.
					if (workBoardMapList.size() > 0) {
						TERTNBoardMapMOPO workBoardMapMO = workBoardMapList.get(0);
						part = new Part();
						part.setName("workingSlotId");
						part.setValue(String.valueOf(workBoardMapMO.getslotID()));
						output.addPart(part);
						part = new Part();
						part.setName("workingsubslotid");
						part.setValue("255");
						output.addPart(part);
						part = new Part();
						part.setName("workingport");
						part.setValue(String.valueOf(workBoardMapMO.getportID()));
						output.addPart(part);
					} else {
						part = new Part();
						part.setName("workingSlotId");
						part.setValue("0");
						output.addPart(part);
						part = new Part();
						part.setName("workingsubslotid");
						part.setValue("255");
						output.addPart(part);
						part = new Part();
						part.setName("workingport");
						part.setValue("0");
						output.addPart(part);
					}

					// 保护板信息处理
					List<TERTNBoardMapMOPO> protectBoardMapList = new ArrayList<TERTNBoardMapMOPO>(
							pgMO.getprotectBoardMapList());
					// As in the first variant, the mode and timing parts depend on a protection
					// board map being present.
					if (protectBoardMapList.size() > 0) {
						TERTNBoardMapMOPO protectBoardMapMO = protectBoardMapList.get(0);
						part = new Part();
						part.setName("protectionSlotId");
						part.setValue(String.valueOf(protectBoardMapMO.getslotID()));
						output.addPart(part);
						part = new Part();
						part.setName("protectionsubslotid");
						part.setValue("255");
						output.addPart(part);
						part = new Part();
						part.setName("protectionport");
						part.setValue(String.valueOf(protectBoardMapMO.getportID()));
						output.addPart(part);
						part = new Part();
						part.setName("wMode");
						part.setValue(String.valueOf(pgMO.getworkMode()));
						output.addPart(part);
						part = new Part();
						part.setName("rMode");
						part.setValue(String.valueOf(pgMO.getrecoverMode()));
						output.addPart(part);
						part = new Part();
						part.setName("wtrTime");
						part.setValue(String.valueOf(pgMO.getrecoverTime()));
						output.addPart(part);
					} else {
						part = new Part();
						part.setName("protectionSlotId");
						part.setValue("0");
						output.addPart(part);
						part = new Part();
						part.setName("protectionsubslotid");
						part.setValue("255");
						output.addPart(part);
						part = new Part();
						part.setName("protectionport");
						part.setValue("0");
						output.addPart(part);
						part = new Part();
						part.setName("wMode");
						part.setValue("0");
						output.addPart(part);
						part = new Part();
						part.setName("rMode");
						part.setValue("0");
						output.addPart(part);
						part = new Part();
						part.setName("wtrTime");
						part.setValue("0");
						output.addPart(part);
					}
					part = new Part();
					part.setName("activeFlag");
					part.setValue("3");
					output.addPart(part);
				} else if (oper.getCmdid() == NSCMD_CFG_GET_RADIO_1J1PG_RDI_ENABLE){
					part = new Part();
					part.setName("switchEnable");
					part.setValue(String.valueOf(pgMO.getuseFlag()));
					output.addPart(part);
				}

				// Every output gets a success fault of type int, because a failed read produces no
				// outputs at all.
				Fault fault = new Fault();
				fault.setCode(String.valueOf(0));
				fault.setType("int");
				output.addFault(fault);
				// Each output is added in turn, so the output count equals the number of groups
				// read.
				oper.addOutput(output);
			}
		}
	}

}
