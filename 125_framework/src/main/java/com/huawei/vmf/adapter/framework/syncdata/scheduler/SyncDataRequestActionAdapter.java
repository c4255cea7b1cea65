/*
 * Runs the request stage of a device data synchronization job. preExecute rejects jobs that are
 * already finished. processTarget checks the NETCONF connection, reads the device's capability
 * bits, picks a sync task and hands the job to it. postExecute fails a job that is neither
 * finished nor in the collect-data or NETCONF stage. getTimeout derives the wait budget from
 * SyncConfigInfoMgr settings. Each device query opens its own NETCONF client and closes it
 * afterwards, and all progress and results are recorded on the DataSyncProcessNode.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.api.SyncCollectorDataSaveAPI;
import com.huawei.vmf.adapter.framework.syncdata.impl.ISyncTask;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncFeatureInfoMgr;
import com.huawei.vmf.extendpoint.framework.ISessionFactory;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class SyncDataRequestActionAdapter extends AbstractActionAdapter {

	private static final Logger logger = LoggerFactory.getLogger(SyncDataRequestActionAdapter.class);

	@Override
	public void postExecute(DataSyncProcessNode syncJob) {
		if (syncJob.isFinished()) {
			logger.info("synchronize job finished:{}", syncJob);
			return;
		}
		// An unfinished job that has not reached the collect-data or NETCONF stage is closed with
		// a fixed error code at progress 100.
		if (!syncJob.isFinished() && !syncJob.isSyncCollectDataStage() && !syncJob.isSyncNetconfStage()) {
			logger.error("Syncjob is not Finished,and has not enter in isSyncCollectDataStage!");
			syncJob.setProcessResult(1107498880, null, 100);
		}
	}

	@Override
	public boolean preExecute(DataSyncProcessNode syncJob) {
		// A finished job gets false, so no further work starts on it; otherwise progress begins at
		// 5.
		if (syncJob.isFinished()) {
			logger.info("synchronize job has occur error:{}", syncJob);
			return false;
		}
		syncJob.setProgress(5);
		return true;
	}

	/**
	 * 判断设备的能力集中是否支持同步1.2
	 */
	private boolean supportSync12(DataSyncProcessNode syncJob) throws ServiceNotAvailableException, VMFException {

		// 获取网管数据库中设备信息:
		INetconfClientFactory<NetconfAccessInfo> netconfClientFactory = Activator
				.getService(INetconfClientFactory.class);
		// Declared outside the try so the finally can close it; if getNetconfClient throws, close
		// receives null.
		INetconfClient netconfClient = null;
		try {
			String devIp = Activator.getDeviceService().getDevIPByID(syncJob.getNeID());
			NetconfAccessInfo netconfAccessInfo = new NetconfAccessInfo(syncJob.getNeID(), devIp);
			netconfClient = netconfClientFactory.getNetconfClient(netconfAccessInfo, this.getClass().getName());
			return netconfClient.hasCapability(4194304);
		} finally {
			netconfClientFactory.close(netconfClient);
		}
	}

	/**
	 * 设备的能力集
	 */
	private int getDeviceAbilitys(DataSyncProcessNode syncJob) throws ServiceNotAvailableException, VMFException {
		// 获取网管数据库中设备信息:
		INetconfClientFactory<NetconfAccessInfo> netconfClientFactory = Activator
				.getService(INetconfClientFactory.class);
		// Same open, query and close pattern as supportSync12, but it returns the whole bit mask,
		// so processTarget can test several bits over one connection.
		INetconfClient netconfClient = null;
		try {
			String devIp = Activator.getDeviceService().getDevIPByID(syncJob.getNeID());
			NetconfAccessInfo netconfAccessInfo = new NetconfAccessInfo(syncJob.getNeID(), devIp);
			netconfClient = netconfClientFactory.getNetconfClient(netconfAccessInfo, this.getClass().getName());
			return netconfClient.getDeviceAbilitys();
		} finally {
			netconfClientFactory.close(netconfClient);
		}
	}

	/**
	 * 判断是否支持那个能力
	 */
	private boolean hasCapability(int deviceAbilitys, int deviceCapability) {
		// Any shared set bit counts: abilities 6 with capability 4 gives 6 & 4 = 4, so true; with
		// capability 8 it gives 0, so false.
		return (deviceAbilitys & deviceCapability) != 0;
	}

	@Override
	protected long getTimeout(DataSyncProcessNode syncJob) {
		// With no configured full-sync collection timeout the result is -1 and no NETCONF
		// connection is opened.
		if (null == SyncConfigInfoMgr.getInstance().getFullSyncCollectionTimeout()) {
			return -1;
		}
		try {
			// This opens a connection only to choose the formula, and any failure here is rethrown
			// below as a RuntimeException.
			boolean supportSync12 = this.supportSync12(syncJob);
			if (!supportSync12) {
				int maxWaitTimes = SyncConfigInfoMgr.getInstance().getFtpWaitTimes();
				int eachWaitTime = SyncConfigInfoMgr.getInstance().getWaitFileSleepTime();
				// Adds maxWaitTimes times eachWaitTime divided by 1000 to the timeout times 60,
				// then rounds up. For example, 30 waits of 2000 give 60, and a timeout of 10 adds
				// 600, for 660 in all. The int product is formed before the division.
				return (long) Math.ceil(maxWaitTimes * eachWaitTime / 1000.0d
						+ SyncConfigInfoMgr.getInstance().getFullSyncCollectionTimeout() * 60L);
			} else {
				// With the capability bit present the wait part is dropped, so a timeout of 10
				// gives 600.
				long value = (SyncConfigInfoMgr.getInstance().getFullSyncCollectionTimeout().longValue())
						* (Long.valueOf(60));
				return (long) Math.ceil(value);
			}

		} catch (Exception e) {
			logger.error("getConnectTimeout exception.", e);
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void processTarget(DataSyncProcessNode syncJob) {

		logger.info("begin handle synchronize node:{}", syncJob);
		try {
			syncJob.setProgress(5);
			int ret = 0;
			ISessionFactory sessionFactory = (ISessionFactory) FrameExtendPointServiceMgr.getInstance()
					.getExtendPoitService(ISessionFactory.class);
			// With no session factory registered, ret stays 0 and the device is treated as
			// connected.
			if (sessionFactory != null) {
				ret = sessionFactory.getConnectStatus(syncJob.getNeID());
			}
			if (0 != ret) {
				logger.debug("device netconf protocol is not connected.");
				// The non-zero connection status itself becomes the job's result code.
				syncJob.setProcessResult(ret, null, 100);
				return;
			}
			int deviceAbilitys = this.getDeviceAbilitys(syncJob);
			boolean supportSync12 = this.hasCapability(deviceAbilitys, 4194304);
			// Full-sync cancel is allowed when the 4194304 bit is set or the YANG extension point
			// reports support.
			syncJob.setSupportFullSyncCancel(supportSync12 || isSupportYang(syncJob.getNeID()));
			syncJob.setProgress(6);
			// Checked after the capability query, so a cancel that arrived meanwhile ends the job
			// before any task runs.
			if (syncJob.isCanceled()) {
				// 同步开始前已被取消
				syncJob.notifyCancelSuccess();
				return;
			}
			boolean supportsync13 = this.hasCapability(deviceAbilitys, 16777216);
			syncJob.setSupportsync13(supportsync13);
			ISyncTask<DataSyncProcessNode> syncTask = null;
			// The 16777216 bit wins. Only without it is a task requested for 4194304, passing
			// whether that bit is set.
			if (supportsync13) {
				// 同步1.3
				syncTask = syncJob.getSyncDataByNetConfAbility(16777216, supportsync13);
			} else { // 同步1.2
				syncTask = syncJob.getSyncDataByNetConfAbility(4194304, supportSync12);
			}
			if (null != syncTask) {
				// An empty list, or the single empty-string placeholder, is replaced by the
				// device's configured feature names before the task runs.
				if (CollectionUtils.isEmpty(syncJob.getProcessFeatureLst())
						|| isInValidFeatureList(syncJob.getProcessFeatureLst())) {
					syncJob.setProcessFeatureLst(
							SyncFeatureInfoMgr.getInstance().getSyncFeatureNames(syncJob.getNeID()));
				}
				syncTask.handle(syncJob);
			} else {
				logger.debug("no ISyncTask for dataSyncNode:{}", syncJob);
				syncJob.setProcessResult(1107497880, null, 100);
				return;
			}

		} catch (VMFException e) {
			// The job's sync zip file is passed to dealSyncfile with false before the result is
			// recorded; here the code and message come from the VMFException.
			SyncCollectorDataSaveAPI.getInstance().dealSyncfile(syncJob.getFtpServerVmfRootPath(),
					syncJob.getFullSyncZipFilePrefixName(), syncJob.getFullSyncZipFileName(), false);
			logger.error("DataSyncRequestActionAdapter process exception, devID=" + syncJob.getNeID(), e);
			syncJob.setProcessResult(e.getErrorCode(), e.getErrorMessage(), 100);
		} catch (Exception e) {
			SyncCollectorDataSaveAPI.getInstance().dealSyncfile(syncJob.getFtpServerVmfRootPath(),
					syncJob.getFullSyncZipFilePrefixName(), syncJob.getFullSyncZipFileName(), false);
			logger.error("DataSyncRequestActionAdapter process exception, devID=" + syncJob.getNeID(), e);
			// Any other exception gets the same fixed code that postExecute uses, with no message.
			syncJob.setProcessResult(1107498880, null, 100);
		}
	}

	/**
	 * 判断设备是否支持yang建模
	 */
	private boolean isSupportYang(Integer devID) {
		// Returns false when no IYangModelExtPoint is registered.
		Object yangModelObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
		boolean isSupportYang = false;
		if (yangModelObj != null) {
			isSupportYang = ((IYangModelExtPoint) yangModelObj).isSupportYang(devID, null);
		}
		return isSupportYang;
	}

	/**
	 * 判断列表是否有效即第一次不知道同步的特性,只会设置为""
	 */
	private boolean isInValidFeatureList(List<String> featureList) {
		// True only for exactly one empty string: [""] is true, while ["", "a"] and ["a"] are
		// false. processTarget's isEmpty check runs first and keeps null from reaching here.
		return featureList.size() == 1 && "".equals(featureList.iterator().next());
	}
}
