/*
 * Turns each input row into device commands that delete IMA trunk bindings. For each row it reads
 * the trunk name, direction, level and path list, builds a TETrunckMbr, and splits it into
 * per-member path lists. Then it makes one NSCMD_PTN_ATM_DEL_TRUNKMBR_EX operation for each path
 * of each member and adds it to operationList, which is rebuilt on every call.
 */
package com.huawei.nglct.nemgr.ip.ptn.imamgr;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.atm.TEImamgrUtils;
import com.huawei.nglct.nemgr.ip.ptn.atm.TETrunckMbr;
import com.huawei.nglct.nemgr.ip.ptn.atm.TrunckInfo;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEImaDeleteBoundTrunkBean extends TENEExplorerBean {

	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
		operationList = new ArrayList();
		RowParams[] rows = inputData.getBussinessParams().getRowParams();
		// Each row must carry the vctrunck, direction, level and pathlistStr params.
		for (int i = 0; i < rows.length; i++) {// 逐个rows处理
			Param vctrunckParam = rows[i]
					.getParam("vctrunck");
			TrunckInfo trunckInfo = TEImamgrUtils.getTrunckInfo(vctrunckParam
					.getValue());
			Param directionParam = rows[i]
					.getParam("direction");
			Param levelParam= rows[i]
			      	.getParam("level");
			Param pathlistParam = rows[i]
					.getParam("pathlistStr");

			int slotid = trunckInfo.slotid;
			int trunckid = trunckInfo.trunckid;
			// Example: a parsed trunckid of 3 is sent as 8195.
			trunckid += 8192;
			TETrunckMbr trunckMbr = TETrunckMbrFactory
					.getInstance().createTrunckMbr(neid,slotid,
							trunckid,levelParam.getValue(),directionParam.getValue());

			// The path list is added only when pathlistStr is not empty.
			if (!pathlistParam.getValue().equalsIgnoreCase(
					"")) {
				trunckMbr.addPathList(pathlistParam.getValue());
			}
			toProcessTrunckMbr("NSCMD_PTN_ATM_DEL_TRUNKMBR_EX",
					trunckMbr.getQxTrunckPathList());
		}
		return operationList;

	}

	/**
	 * 
	 * @param cmdid
	 *            String
	 * @param arrayList
	 *            ArrayList
	 */
	private void toProcessTrunckMbr(String cmdid,
			ArrayList<com.huawei.nglct.nemgr.ip.ptn.atm.TEQxTrunckMbr> arrayList) {
		// A null or empty list adds no operations for this row.
		if (arrayList == null || arrayList.isEmpty()) {
			return;
		}
		// The operation count is the sum of all linktable sizes. Example: members with 3 paths and
		// 1 path give 4 operations.
		for (int i = 0; i < arrayList.size(); i++) {
			for (int j = 0; j < arrayList.get(i).linktable.size(); j++) {
				// A new Operation is made for each path, so no input is shared between commands.
				Operation oper = TECreateObjectFactory.getOperation(neid, cmdid);
				buildAddOrDelTrunckQxParam(oper.getInput(), arrayList.get(i),
						arrayList.get(i).linktable.get(j).intValue());
				operationList.add(oper);
			}
		}

	}

	/**
	 * 构建接口参数对象
	 * 
	 * @param input
	 *            Input
	 * @param qxmbr
	 *            TEQxTrunckMbr
	 * @param pathid
	 *            int
	 */
	private void buildAddOrDelTrunckQxParam(Input input,
			com.huawei.nglct.nemgr.ip.ptn.atm.TEQxTrunckMbr qxmbr, int pathid) {
		input
				.setPartValue("slotid", String
						.valueOf(qxmbr.slotid));
		input.setPartValue("childslotid", String
				.valueOf(255));
		input.setPartValue("trunckid", String
				.valueOf(qxmbr.trunckid));
		input.setPartValue("direction", String
				.valueOf(qxmbr.direction));

		// The bound slot is set to the trunk's own slot, not to a separate bound slot value.
		input
				.setPartValue("boundslotid", String
						.valueOf(qxmbr.slotid));
		input
				.setPartValue("boundchildslotid", String
						.valueOf(255));
		input.setPartValue("boundportid", String
				.valueOf(qxmbr.boundportid));
		input.setPartValue("bounduppath", String
				.valueOf(qxmbr.bounduppath));
		// Each command names a single path, taken from the member's linktable.
		input.setPartValue("pathid", String.valueOf(pathid));
	}


	@Override
	public ArrayList<Integer> getFilterErrorCodeList() {
		// Adds three codes to the superclass list, one fewer than the bind query bean adds.
		ArrayList<Integer>list= super.getFilterErrorCodeList();//获取父类中的过滤列表
		
		list.add(Integer.valueOf(38662));
		list.add(Integer.valueOf(40640));
		list.add(Integer.valueOf(40625));
		
		return list;
	}

}
