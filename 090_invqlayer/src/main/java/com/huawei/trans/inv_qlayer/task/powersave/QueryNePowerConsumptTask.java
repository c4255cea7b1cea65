/*
 * Queries overall power consumption for a list of NE IDs, running one PerNeTask per NE on a fixed
 * pool of four threads. Each task sends one NSCMD_CFG_GET_NE_POWERCONSUME operation and reads
 * nominal, current and mean-saved consumption from the first output row. executeTask collects the
 * futures in submission order, drops NEs that return null or throw, and marks the response as a
 * single package.
 */
package com.huawei.trans.inv_qlayer.task.powersave;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.trans.asn.config.power.AsnNEPowConsumpt;
import com.huawei.trans.asn.config.power.AsnQueryPowConsumptReq;
import com.huawei.trans.asn.config.power.AsnQueryPowConsumptRsp;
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
 * 查询NE功耗信息。
 */
public class QueryNePowerConsumptTask extends AbstractQTask<AsnQueryPowConsumptReq, AsnQueryPowConsumptRsp> {
	/**
	 * Time argument handed to sendCommand for each NE.
	 */
	private static int PER_NE_TIME = 5;
	private static int TOTAL_PROGRESS = 100;
	private static final Logger LOGGER = LoggerFactory.getLogger(QueryNePowerConsumptTask.class);

	/**
	 * 任务类。
	 * 
	 * 每次查询一个NE。
	 */
	private class PerNeTask implements Callable<AsnNEPowConsumpt> {
		private int neid;

		public PerNeTask(int neid) {
			this.neid = neid;
		}

		@Override
		public AsnNEPowConsumpt call() {
			Operation oper = TECreateObjectFactory.getOperation(neid,
					"NSCMD_CFG_GET_NE_POWERCONSUME");

			ArrayList<Operation> operationList = new ArrayList<Operation>();
			operationList.add(oper);

			OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operationList,
					PER_NE_TIME, null);

			// A non-zero return code yields null, so the NE is omitted from the response.
			if (result.retCode == 0) {
				AsnNEPowConsumpt pow = new AsnNEPowConsumpt();
				pow.neID = neid;

				Output[] outs = operationList.get(0).getOutput();

				// Only the first output row is read.
				Output out = outs[0];
				// When the row's fault code is not "0", the NE is still returned with only neID
				// set and the consumption fields left as constructed.
				if (out.getFault(0).getCode().equals(String.valueOf(0))) {
					pow.neNomConsumpt = new BigInteger(out.getPartValue("neNomConsumpt"));
					pow.neCurConsumpt = new BigInteger(out.getPartValue("neCurConsumpt"));
					pow.neMeanSaved = new BigInteger(out.getPartValue("neMeanSaved"));
				}
				return pow;
			} else {
				return null;
			}

		}

	}

	@Override
	protected void executeTask(AsnQueryPowConsumptReq req, AsnQueryPowConsumptRsp rsp, Task task) {
		int nTotal = req.neNeIDList.size();
		ExecutorService pool = null;
		try {
			// 获得任务池
			pool = Executors.newFixedThreadPool(4);

			List<Future<AsnNEPowConsumpt>> result = new ArrayList<Future<AsnNEPowConsumpt>>(nTotal);
			for (int i = 0; i < nTotal; i++) {
				// Request IDs arrive as BigInteger and are narrowed with intValue.
				int neid = ((BigInteger) req.neNeIDList.get(i)).intValue();
				PerNeTask queryTask = new PerNeTask(neid);

				result.add(pool.submit(queryTask)); // 提交给线程池
			}
			// Future.get blocks, so this loop waits for every submitted query. An exception from
			// one NE is logged, and the loop moves on to the next.
			for (Future<AsnNEPowConsumpt> r : result) {
				try {
					AsnNEPowConsumpt o = r.get();
					if (o != null) {
						rsp.nePowConsumptList.add(o);
					}
				} catch (InterruptedException e) {
					LOGGER.error("executeTask InterruptedException:" + e);
				} catch (ExecutionException e) {
					LOGGER.error("executeTask ExecutionException:" + e);
				}

			}
		} finally {
			if (pool != null) {
				pool.shutdown(); // 任务全部完成后，需要手动关闭该线程池
				pool = null;
			}

		}
		// Set after the finally block, so these lines are reached only when the try completes
		// without an exception.
		rsp.totalPackageNo = 1;
		rsp.curPackageNo = 1;

	}

}
