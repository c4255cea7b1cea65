/*
 * Handles the query for NE power-saving mode. For each requested NE, on a pool of four threads, it
 * sends the same NSCMD_CFG_GET_NE_POWERCONSUME operation used by the consumption query. A reply
 * with return code 0 yields an AsnNEPower holding only the NE ID, and the command's output is not
 * read. Results are gathered in request order, failures are omitted, and the response is marked as
 * one package.
 */
package com.huawei.trans.inv_qlayer.task.powersave;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.trans.asn.config.power.AsnNEPower;
import com.huawei.trans.asn.config.power.AsnQueryNePowSaveReq;
import com.huawei.trans.asn.config.power.AsnQueryNePowerRsp;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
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
 * 查询NE节能模式
 */
public class QueryNeSaveModeTask extends AbstractQTask<AsnQueryNePowSaveReq, AsnQueryNePowerRsp> {
	/**
	 * Time argument passed to sendCommand for each NE.
	 */
	private static int PER_NE_TIME = 5;
	private static int TOTAL_PROGRESS = 100;
	private static final Logger LOGGER = LoggerFactory.getLogger(QueryNeSaveModeTask.class);

	/**
	 * 任务类。
	 * 
	 * 每次查询一个NE。
	 */
	private class PerNeTask implements Callable<AsnNEPower> {
		private int neid;

		public PerNeTask(int neid) {
			this.neid = neid;
		}

		@Override
		public AsnNEPower call() throws Exception {
			Operation oper = TECreateObjectFactory.getOperation(neid,
					"NSCMD_CFG_GET_NE_POWERCONSUME");

			ArrayList<Operation> operationList = new ArrayList<Operation>();
			operationList.add(oper);

			OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operationList,
					PER_NE_TIME, null);

			// Success is judged by the return code alone, so the response lists just the NEs that
			// answered.
			if (result.retCode == 0) {
				AsnNEPower pow = new AsnNEPower();
				pow.neID = neid;
				return pow;
			} else {
				return null;
			}

		}

	}

	@Override
	protected void executeTask(AsnQueryNePowSaveReq req, AsnQueryNePowerRsp rsp, Task task) {
		int nTotal = req.neNeIDList.size();
		ExecutorService pool = null;
		try {
			// 获得任务池
			pool = Executors.newFixedThreadPool(4);

			List<Future<AsnNEPower>> result = new ArrayList<Future<AsnNEPower>>(nTotal);
			for (int i = 0; i < nTotal; i++) {
				// IDs are BigInteger in the request and are converted with intValue.
				int neid = ((BigInteger) req.neNeIDList.get(i)).intValue();
				PerNeTask queryTask = new PerNeTask(neid);

				result.add(pool.submit(queryTask)); // 提交给线程池
			}
			// Waiting in submission order keeps the response in request order, even though the
			// queries finish in any order.
			for (Future<AsnNEPower> r : result) {
				try {
					AsnNEPower o = r.get();
					if (o != null) {
						rsp.nePowerList.add(o);
					}
				} catch (InterruptedException e) {
					LOGGER.error("executeTask InterruptedException:" + e);
				} catch (ExecutionException e) {
					LOGGER.error("executeTask ExecutionException:" + e);
				}

			}
		} finally {
			// In finally so the pool is shut down even if an exception escapes the loops.
			if (pool != null) {
				pool.shutdown(); // 任务全部完成后，需要手动关闭该线程池
				pool = null;
			}

		}
		// Reached only when the try block completes, and marks a single package numbered 1 of 1.
		rsp.totalPackageNo = BigInteger.valueOf(1);
		rsp.curPackageNo = BigInteger.valueOf(1);

	}

}
