/*
 * Queries FEC optical power for a list of network elements in parallel. executeTask makes sure the
 * response lists exist, starts progress at 10, and submits one PortPowerFECJob per element to a
 * fixed thread pool. The pool size comes from the g_FECPowerThreadNum setting, or 5 if that is not
 * an integer. The futures are then read in submission order and their info and error lists merged,
 * after which progress is set to 100 and the mission's progress manager is cleared. Each job
 * receives an 80/n share and the shared ProgressCountHandler, so together the jobs move progress
 * from 10 towards 90.
 */
package com.huawei.nglct.nemgr.otn.flayer.opticalpower;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.trans.asn.config.power.AsnGetOpticalPowerFECReq;
import com.huawei.trans.asn.config.power.AsnGetOpticalPowerFECRsp;
import com.huawei.trans.asn.config.power.AsnOpticalPowerFECErrorList;
import com.huawei.trans.asn.config.power.AsnOpticalPowerFECInfoList;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.util.sysmanager.TETransEmsCfgManagerBean;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 多线程查询端口FEC光功率
 */
public class TEQueryPortFECPowerHandler extends
        TEAbstractTaskHandler<AsnGetOpticalPowerFECReq, AsnGetOpticalPowerFECRsp> {

	private static final Logger logger = LoggerFactory.getLogger(TEQueryPortFECPowerHandler.class);
	/** 默认线程数 */
	private static final int DEFAULT_THREAD_NUM = 5;
	/**任务ID*/
	private int missionID;
	/** TETaskProgressMgr */
	private TETaskProgressMgr tETaskProgressMgr = null;
	/**每个网元的进度*/
	private double progressPerNE;

	/**
	 * Shared by all jobs of one request. Its methods are synchronized so concurrent increments add
	 * up and each sent value reflects one complete update. The running total stays a double, and
	 * only the sent value is truncated: with 3 elements each share is 26.67, so after one job
	 * progress is 36.67 and 36 is sent.
	 */
	public class ProgressCountHandler {
		private double realProgress = 0;

		public ProgressCountHandler(double start) {
			realProgress = start;
		}

		public synchronized double getProgress() {
			return realProgress;
		}

		public synchronized void increProgress(double count,
				TETaskProgressMgr tETaskProgressMgr) {
			realProgress = realProgress + count;
			tETaskProgressMgr.setCurrentProgress((int) realProgress);
			tETaskProgressMgr.sendProgress("",
					tETaskProgressMgr.getCurrentProgress(), 0, 0);
		}
	}

	public TEQueryPortFECPowerHandler(int cmdcode) {
		super(cmdcode);
	}

	 /**
     * 判断字符串是否为整型数字
     * @param str 字符串
     * @return 是整型数字时返回成功并携带数值，否则返回失败
     */
    private Result<Integer> isNumeric(String str) {
    	// Integer.valueOf throws NumberFormatException for null as well as for non-numeric text,
    	// so a missing setting also yields FAILED.
    	try {
    		Integer num = Integer.valueOf(str);
    		return Result.SUCESS(num);
    	} catch (NumberFormatException e) {
    		return Result.FAILED();
    	}
    }
	
	@Override
	protected Result<?> executeTask(AsnGetOpticalPowerFECReq req,
			AsnGetOpticalPowerFECRsp rsp, Task task) {
		
		// 初始化信息
		rsp.errList = Optional.ofNullable(rsp.errList).orElse(new AsnOpticalPowerFECErrorList());
		rsp.infolist = Optional.ofNullable(rsp.infolist).orElse(new AsnOpticalPowerFECInfoList());
		rsp.result = Optional.ofNullable(rsp.result).orElse(new AsnSingleReturn());
		
		// An empty element list returns success with empty lists, without touching progress or the
		// result's fields.
		if (req.objList.isEmpty()) {
			return Result.SUCESS();
		}
		
		missionID = req.missionID.intValue();
		tETaskProgressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
		tETaskProgressMgr.registerProgressCancel(task, missionID);
		// 初始进度
		int currentProgress = 10 ;
		tETaskProgressMgr.setCurrentProgress(currentProgress);
		tETaskProgressMgr.sendProgress(null, currentProgress, 0, 0);
		// For example, 4 elements give each job 20 points, reaching 90 when all are done.
		progressPerNE = 80.0 / req.objList.size();
		ProgressCountHandler progressHandler = new ProgressCountHandler(10);
		
		// 每个网元记录一个响应
		List<Future<AsnGetOpticalPowerFECRsp>> futureList = new ArrayList<>();
		String threadNum = TETransEmsCfgManagerBean.getInstance().getValue("g_FECPowerThreadNum");
		Result<Integer> tNum = isNumeric(threadNum);
		ExecutorService executorService = null;
		// The configured value is used as given; Executors.newFixedThreadPool throws
		// IllegalArgumentException for values below 1.
		if (tNum.isSucess()) {
			executorService = Executors.newFixedThreadPool(tNum.getResultObj());
		} else {
			executorService = Executors.newFixedThreadPool(DEFAULT_THREAD_NUM);
		}
		
		for (BigInteger neObj : req.objList) {
			Integer neID = neObj.intValue();
			 // 生成任务 neID, progressPerNE
			PortPowerFECJob pJob = new PortPowerFECJob(neID, progressPerNE, missionID, task, progressHandler);
			futureList.add(executorService.submit(pJob));
		}
		
		boolean collectFailed = false;
		try {
			for (Future<AsnGetOpticalPowerFECRsp> future : futureList) {
				// Each future is awaited for up to 3600 seconds. The first timeout or job
				// exception ends collection, so results from later futures are not merged and the
				// run is marked failed. A null job response is skipped.
				AsnGetOpticalPowerFECRsp tmpRsp = future.get(3600, TimeUnit.SECONDS);
				if (null != tmpRsp) {
					rsp.infolist.addAll(tmpRsp.infolist);
					rsp.errList.addAll(tmpRsp.errList);
				}
			}
		} catch (Exception e) {
			collectFailed = true;
			logger.error(e.getMessage());
		} finally {
			// shutdown stops new submissions but does not interrupt jobs still running after a
			// failure.
			executorService.shutdown();
		}
		
		// 100 is sent whether or not collection failed.
		tETaskProgressMgr.sendProgress(null, 100, 0, 0);
		TETaskProgressMgr.clearTaskProgressMgr(missionID);
		
		// Failure shows only in isSuccess; retCode and reason are the same in both cases, and the
		// method returns SUCESS either way.
		rsp.result.isSuccess = !collectFailed;
		rsp.result.retCode = BigInteger.valueOf(0);
		rsp.result.reason = "".getBytes();
		return Result.SUCESS();
	}

}
