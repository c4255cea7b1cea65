/*
 * Answers the E-Aggr query subfunction 2106188 in two rounds and builds the reply with
 * TEQuernAggreOutputProducer; any other subfunction code returns null. The first round sends the
 * E-Aggr, VUNI and VNNI get commands. The VUNI and VNNI results then feed
 * createQueryPortAttrsOpers, which builds port attribute batches. Those batches are sent as the
 * second round. The producer receives the first round as batch 0, followed by the attribute
 * batches.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEBatchOperations;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEDefaultOperCreator;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthOperationCreator;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEOutputProducer;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title:聚合组管理
 */
public class TEQueryAggrProcessor implements TENEMgrInterface {
	/**
	 * This query never asks for an operation log.
	 */
	public boolean isNeedOperationlog() {
		return false;
	}

	@Override
	public Datainterface performBussinessProcess(int neID, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		List<Operation> opers = new ArrayList<Operation>();
		TEEthOperationCreator operCreator = new TEDefaultOperCreator();
		switch (subFunc.getCode()) {
		case 2106188:

			// 第一波：获取E-Aggr、VUNI和VNNI
			opers.addAll(operCreator.createOperation(inputData, neID,
					"NSCMD_SERVICE_GET_EAGGRINFO",
					"NSCMD_SERVICE_GET_EAGGRINFO"));
			opers.addAll(operCreator.createOperation(inputData, neID,
					"NSCMD_SERVICE_GET_ETHVUNI", "NSCMD_SERVICE_GET_ETHVUNI"));

			opers.addAll(operCreator.createOperation(inputData, neID,
					"NSCMD_SERVICE_GET_EVNNI_EX", "NSCMD_SERVICE_GET_EVNNI_EX"));
			// The first round must complete before the port batches are built, because
			// createQueryPortAttrsOpers reads the VUNI and VNNI operations after this call.
			TECommuNEMgr.getInstance().sendCommand(neID, (ArrayList) opers,
					50, subFunc);

			// 第二波：获取E-Aggr组成端口的属性
			List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();

			// 第一波也划分为一个Batch
			TEBatchOperations batch = new TEBatchOperations(false, opers);

			// 构建E-aggr端口属性列表
			batches.add(batch);
			// Indexes 1 and 2 assume each createOperation call above added exactly one operation,
			// in the order E-Aggr, VUNI, VNNI.
			batches.addAll(TEEthUtil.createQueryPortAttrsOpers(neID,
					opers.get(1), true));
			batches.addAll(TEEthUtil.createQueryPortAttrsOpers(neID,
					opers.get(2), false));

			// 下发第二波
			List<Operation> tmpOpers = new ArrayList<Operation>();
			int size = batches.size();
			// Starts at 1, so the first-round operations already sent are not sent again.
			for (int i = 1; i < size; i++) {
				tmpOpers.addAll(batches.get(i).operations);
			}
			TECommuNEMgr.getInstance().sendCommand(neID, (ArrayList) tmpOpers,
					50, subFunc);
			// 调用输出处理器生成输出
			TEOutputProducer outProducer = new TEQuernAggreOutputProducer();
			// The producer expects batch 0 to be the first round, and reads its three operations
			// by position.
			return (Datainterface) outProducer.produceOutput(neID, batches);
		}
		return null;
	}
}
