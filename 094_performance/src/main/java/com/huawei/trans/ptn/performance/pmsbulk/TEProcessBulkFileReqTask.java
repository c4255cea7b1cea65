/*
 * Drains TEBulkFileReqBuffer in batches of up to MAX_REQ_NUM requests and hands each one to a
 * shared thread pool. Each worker fetches the named file from the network element into the local
 * directory under a ".temp" name, then renames it to the final name when the fetch returns 0. The
 * single instance creates the static pool in its constructor, and closePool shuts it down. run
 * returns as soon as a fetch yields an empty batch, so it has to be invoked again for requests
 * queued later.
 */
package com.huawei.trans.ptn.performance.pmsbulk;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.common.nefileoper.NeFileOperAdaperInterface;
import com.huawei.trans.common.nefileoper.NeFileOperAdapterMgr;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

	/**
	 * 从bulkFile reqbuffer中取出每个bulk file请求，再去网元上下载bulk file到本地
	 */
public class TEProcessBulkFileReqTask implements Runnable {
	/**
	 * Used both as the batch size taken from the buffer and as the argument that sizes the worker
	 * pool.
	 */
	private static final int MAX_REQ_NUM = 20;
	private static final Logger LOGGER = LoggerFactory.getLogger(TEProcessBulkFileReqTask.class);
	/**
	 * Assigned by the constructor when INSTANCE is built during class initialisation; it is null
	 * only before that.
	 */
	private static ExecutorService threadPool = null;
	private static final TEProcessBulkFileReqTask INSTANCE = new TEProcessBulkFileReqTask();
	private TEProcessBulkFileReqTask(){
		threadPool = VMFSchedulerFactory.createExecutorServiceWithUnboundQueue(TEProcessBulkFileReqTask.class,
				MAX_REQ_NUM);
	}
	
	public static TEProcessBulkFileReqTask getInstance(){
		return INSTANCE;
	}
	

	/**
	 * ExecutorService.shutdown lets already queued downloads finish but refuses new ones, so run
	 * must not be called after this.
	 */
	public static void closePool(){
		if (threadPool != null) {
			threadPool.shutdown();
		}
	}

	@Override
	public void run() {
		
		List<TEBulkFileReq> buf = TEBulkFileReqBuffer.getInstance().getDataBuffer(MAX_REQ_NUM);
		
		while (!buf.isEmpty()){
			LOGGER.info(String.format("Begin process ,size %d", buf.size()));
			for (TEBulkFileReq req : buf) {
				// execute returns at once, so the loop fetches the next batch without waiting; the
				// pool's unbounded queue holds the backlog.
				threadPool.execute(new TEBulkFileReqUnit(req));
			}
			LOGGER.info(String.format("End process ,size %d", buf.size()));
			// The loop ends only when this fetch returns an empty list.
			buf = TEBulkFileReqBuffer.getInstance().getDataBuffer(MAX_REQ_NUM);
		}
		LOGGER.info("<TEProcessBulkFileReqTask> bulkfile request process batch task end");

	}
	
	private class TEBulkFileReqUnit implements Runnable{
		private static final int TRANSFERFILE_ADAPTER_HFCP = 1;
		private static final int TRANSFERFILE_ADAPTER_HFTP = 2;
		/**
		 * The HFTP adapter type is the one looked up in NeFileOperAdapterMgr for every download.
		 */
		private int transFileType = TRANSFERFILE_ADAPTER_HFTP;
		private static final int SERVICE_TYPE = 0;
		private TEBulkFileReq task;
		public TEBulkFileReqUnit(TEBulkFileReq req) {
			this.task = req;
		}

		@Override
		public void run() {
			if (this.task == null) {
				LOGGER.error("<TEProcessBulkFileReqTask> no bulk file task unit!");
				return;
			}
			String localAbsFilePath = task.getLocalFilePath() + File.separator + task.getFileName();
			// If no adapter is registered for this type, the download is skipped and the -1
			// default is logged as the error code.
			NeFileOperAdaperInterface fileOperAdt = NeFileOperAdapterMgr.getInstance().findInterface(transFileType);
			
			LOGGER.info("<TEProcessBulkFileReqTask> start download file to local, the task unit is " + this.task);
			TENE neData = TENEListMgr.getInstance().getNE(task.getNeID());
			// -1 marks "not attempted", covering a missing adapter or an empty path or file name.
			int iretcode = -1;
			// 调用接口从网元下载文件
			if (null != fileOperAdt && (task.getNeFilePath() != null)
					&& !task.getNeFilePath().equals("")
					&& (task.getLocalFilePath() != null)
					&& !task.getLocalFilePath().equals("")
					&& (task.getFileName() != null)
					&& !task.getFileName().equals("")) {
				// The file is written as fileName + ".temp" under localFilePath + separator, e.g.
				// "a.pfm" lands first as "/opt/x/a.pfm.temp", so readers never see a partial file
				// under the final name.
				iretcode = fileOperAdt.getFileFromNe(SERVICE_TYPE,
						neData.getRealNEID(), task.getNeFilePath(), task
								.getLocalFilePath()
								+ File.separator, task.getFileName(), task
								.getFileName()
								+ ".temp");
			}
			// A return code of 0 means success; any other value, including -1, goes to the error
			// branch.
			if (0 == iretcode) {
				File file = new File(task.getLocalFilePath()
						+ File.separator
						+ task.getFileName()
						+ ".temp");
				// renameTo returns false on failure; the result is only logged and the temp file
				// is not retried or removed.
				if (file.exists()) {
					boolean result = file.renameTo(new File(task.getLocalFilePath()
									+ File.separator
									+ task.getFileName()));
					LOGGER.info("<TEProcessBulkFileReqTask> rename result "+result+", for "+ task.getLocalFilePath()	+ File.separator + task.getFileName() 
							+ ".temp");
				} else {
					LOGGER.info("<TEProcessBulkFileReqTask> the file is not exists, rename failed!"+ task.getLocalFilePath()
							+ File.separator + task.getFileName()
							+ ".temp");
				}
				// Logged after the rename attempt whatever its outcome, so this line alone does
				// not prove the final file exists.
				LOGGER.info("<TEProcessBulkFileReqTask> download file to local, filename = "
								+ localAbsFilePath);
			} else {
				LOGGER.error("<TEProcessBulkFileReqTask> download file failed,errcode="
								+ iretcode
								+ ",filename = "
								+ localAbsFilePath);
			}
			LOGGER.info("<TEProcessBulkFileReqTask> end download file to local, the task unit is " + this.task);
		}
		
	}
}
