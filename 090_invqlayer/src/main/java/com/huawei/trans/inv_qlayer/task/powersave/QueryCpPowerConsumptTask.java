/*
 * Queries board power consumption for a set of NEs, one NE per worker in a fixed pool of four
 * threads. For each NE, PerNeTask sends one NSCMD_CFG_GET_BD_POWERCONSUME operation. It turns each
 * output row whose first fault code is "0" into an AsnCPPower, keeping only the slots the request
 * asked for. executeTask waits on the futures in submission order, so results follow the request's
 * NE order. NEs whose command fails, throws or is interrupted are left out of the response.
 */
package com.huawei.trans.inv_qlayer.task.powersave;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.trans.asn.base.data.configuration.AsnSlotIDList;
import com.huawei.trans.asn.config.power.AsnCPPower;
import com.huawei.trans.asn.config.power.AsnNECPPower;
import com.huawei.trans.asn.config.power.AsnQueryCPPowerReq;
import com.huawei.trans.asn.config.power.AsnQueryCPPowerRsp;
import com.huawei.trans.asn.inventory.AsnNESlots;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询CP功耗信息。
 */
public class QueryCpPowerConsumptTask extends AbstractQTask<AsnQueryCPPowerReq, AsnQueryCPPowerRsp> {

	/**
	 * Passed to sendCommand as the time argument for each NE's command.
	 */
	private static int PER_NE_TIME = 5;
	private static int TOTAL_PROGRESS = 100;
	private static final Logger LOGGER = LoggerFactory.getLogger(QueryCpPowerConsumptTask.class);

	/**
	 * 任务类。
	 * 
	 * 每次查询一个NE。
	 */
	private class PerNeTask implements Callable<AsnNECPPower> {
		private int neid;
		private AsnSlotIDList slots;

		public PerNeTask(int neid, AsnSlotIDList slotlist) {
			this.neid = neid;
			this.slots = slotlist;
		}

		@Override
		public AsnNECPPower call() throws Exception {
			// The request's slot list is not sent to the NE: slotId is fixed at "0" here, and
			// filtering happens on the returned rows.
			Operation oper = TECreateObjectFactory.getOperation(neid,
					"NSCMD_CFG_GET_BD_POWERCONSUME");

			oper.getInput().setPartValue("slotId", String.valueOf(0));
			ArrayList<Operation> operationList = new ArrayList<Operation>();
			operationList.add(oper);

			OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operationList,
					PER_NE_TIME, null);

			// Any non-zero return code makes this NE contribute null, which executeTask drops.
			if (result.retCode == 0) {
				AsnNECPPower pow = new AsnNECPPower();
				pow.neID = neid;

				Output[] outs = operationList.get(0).getOutput();
				int len = outs.length;
				for (int j = 0; j < len; j++) {
					Output out = outs[j];
					// Rows with a non-"0" fault code are skipped, but the NE is still returned,
					// possibly with an empty list.
					if (out.getFault(0).getCode().equals(String.valueOf(0))) {
						AsnCPPower bdPow = new AsnCPPower();
						bdPow.slotID = new BigInteger(out.getPartValue("slotId"));
						bdPow.cpLogType = new BigInteger(out.getPartValue("logicBdType"));
						bdPow.cpLogState = new BigInteger(out.getPartValue("logicBdStat"));
						bdPow.cpLogPower = new BigInteger(out.getPartValue("nomConsumpt"));
						bdPow.cpPhyType = new BigInteger(out.getPartValue("phyBdType"));
						bdPow.cpPhyPower = new BigInteger(out.getPartValue("curConsumpt"));
						// An empty slot list keeps every row. Otherwise, for requested slots [3,
						// 5] and returned rows for slots 1, 3 and 5, only 3 and 5 are added.
						if (slots.size() == 0 ||
                                isExist(slots,bdPow.slotID.intValue())) {
                            pow.cpPowerList.add(bdPow);
                        }
					}

				}

				return pow;
			} else {
				return null;
			}

		}

        /**
         * Linear scan of the requested slot IDs that returns true on the first match.
         */
        private boolean isExist(AsnSlotIDList slotlist,int intValue) {
            int size = slotlist.size();
            for (int i =0; i < size; i++){
                if(intValue == slotlist.get(i)){
                    return true;
                }
            }
            return false;
        }

    }

	@Override
	protected void executeTask(AsnQueryCPPowerReq req, AsnQueryCPPowerRsp rsp, Task task) {
		int nTotal = req.neSlotIDList.size();
		ExecutorService pool = null;
		try {
			// 获得任务池
			pool = Executors.newFixedThreadPool(4);

			List<Future<AsnNECPPower>> result = new ArrayList<Future<AsnNECPPower>>(nTotal);
			for (int i = 0; i < nTotal; i++) {
				int neid = ((AsnNESlots) req.neSlotIDList.get(i)).neID;
				AsnSlotIDList slotlist = ((AsnNESlots) req.neSlotIDList.get(i)).slotIDList;
				PerNeTask tt = new PerNeTask(neid, slotlist);

				result.add(pool.submit(tt)); // 提交给线程池
			}

			for (Future<AsnNECPPower> r : result) {
				try {
					AsnNECPPower o = r.get();
					if (o != null) {
						rsp.neCPPowerList.add(o);
					}
				} catch (InterruptedException e) {
					LOGGER.error("executeTask InterruptedException:" + e);
				} catch (ExecutionException e) {
					LOGGER.error("executeTask ExecutionException:" + e);
				}
			}

			// The whole answer goes out as one package, numbered 1 of 1.
			rsp.totalPackageNo = BigInteger.valueOf(1);
			rsp.curPackageNo = BigInteger.valueOf(1);
		} finally {
			if (pool != null) {
				// Placed in finally so the threads are released even when an exception escapes the
				// loops.
				pool.shutdown(); // 任务全部完成后，需要手动关闭该线程池
				pool = null;
			}
		}

	}
}
