/*
 * Serves a get-bulk-file command from the management layer. It logs the request, rereads
 * PMS_FILE_NUM from the device config, builds a TEBulkFileReq and pushes it into the shared
 * TEBulkFileReqBuffer, then writes the result code into the response and logs it. The download
 * happens later, when TEProcessBulkFileReqTask drains that buffer. The local directory comes from
 * the request when given, otherwise from an OS-dependent default; the element-side directory is
 * always /pmdata.
 */
package com.huawei.trans.ptn.performance.pmsbulk;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.q_interface.performance.QAsnGetBulkFileReq;
import com.huawei.nglct.nemgr.q_interface.performance.QAsnGetBulkFileRsp;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.PropertiesFileUtility;
import com.huawei.wrap.WrapUtil;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

	/**
	 * 接收到网管层bulk file request后添加到全局唯一bulkFileReq Buffer中。
	 */
public class TEPmsBulkFileTask {
	/**
	 * Resolved relative to the application path, e.g. APP_PATH/conf/devicemgr/devicemgr.cfg with
	 * the platform separator.
	 */
	private final String confFile = ProcessInfoHelper.APP_PATH + File.separator + "conf" + File.separator + "devicemgr"
            + File.separator + "devicemgr.cfg";
	private static final Logger LOGGER = LoggerFactory.getLogger(TEPmsBulkFileTask.class);
	/**nms最多一次获取边缘多少个pfm文件,默认20个*/
	private int pmsPfmFileNum_max = 20;
	private static final String WINDOWS_PATH = "var/dump/EM_BulkDataFile";
	private static final String SOLARIS_LINUX_PATH = "/opt/backup/pms/EM_BulkDataFile";
	private static final String NEFILEPATH = "/pmdata";
	/**
	 * Nothing in this class changes it, so every response carries 0.
	 */
	private int global_errcode = 0;
	
	/**
	 * The task framework binds this method to the given manager id and command code and supplies
	 * the request, response and task objects.
	 */
	@TaskDes(taskmgrID = 8, cmdCode = 11537746)
	public void getHistoryPfmFile(final QAsnGetBulkFileReq req,final QAsnGetBulkFileRsp rsp, final Task task) {
		TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(req));
		
		// Runs on every request, so edits to the config take effect without a restart.
		readDeviceCfg();
		//向bulkFileReq Buffer中添加请求
		addBulkFileReqToBuffer(req);
		// Filled after queueing, so the result reports acceptance of the request, not whether the
		// download later succeeds.
		encode(rsp);
		TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(rsp));
	}

	private void addBulkFileReqToBuffer(final QAsnGetBulkFileReq req) {
		int neID = req.neID;
		String localFilePath = getLocalPath(req);
		String fileName = new String(req.fileName);
		TEBulkFileReq bulkFileReq = new TEBulkFileReq();
		bulkFileReq.setNeID(neID);
		// The queueing time is part of equality, so identical paths and name queued at different
		// milliseconds are separate requests.
		bulkFileReq.setReqTime(new Date());
		bulkFileReq.setNeFilePath(NEFILEPATH);
		bulkFileReq.setLocalFilePath(localFilePath);
		bulkFileReq.setFileName(fileName);
		//从这儿调用了blockingbuffer
		LOGGER.info("<TEPmsBulkFileTask> add bulk file reqest to buffer, the request is " + bulkFileReq);
		// When the buffer is full, TEBulkFileReqHandler logs and discards this request; the
		// response is still sent afterwards.
		TEBulkFileReqBuffer.getInstance().addDataToBuffer(bulkFileReq);
	}

	private void readDeviceCfg() {

        Properties properties = PropertiesFileUtility.parse(TEFileUtil.getPath(confFile));
        
        // On a parse failure the previous value is kept: 20 at first, or whatever the last
        // successful read set.
        if (null == properties) {
            LOGGER.error("Cannot parse device config file..." + confFile);
            return;
        }
        //如果配置文件中PMS_FILE_NUM为空或不存在,则不设置,如果存在,则使用PMS_FILE_NUM的值
        pmsPfmFileNum_max =(properties.getProperty("PMS_FILE_NUM") == null) ? pmsPfmFileNum_max : Integer.parseInt(properties.getProperty("PMS_FILE_NUM"));
		
	}

	private void encode(final QAsnGetBulkFileRsp rsp) {
		// Only the result code is set; the response carries no per-file data.
		rsp.result.result = global_errcode;
		
	}

	/**
	 * used for get the localPath
	 * 
	 * @param req
	 *            get historyPfm request
	 * @return localAbsPath used for store file path
	 */
	private String getLocalPath(final QAsnGetBulkFileReq req) {
		String localPath = null;
		// A null or empty filePath both fall back to the built-in default directory.
		if ((req.filePath == null) || ("".equals(new String(req.filePath)))) {
			String OSName = System.getProperty("os.name");
			// On Windows the default sits under the application root, e.g. appRoot + separator +
			// var/dump/EM_BulkDataFile; elsewhere it is a fixed absolute path.
			if ((null != OSName) && (OSName.startsWith("Windows"))) {
				localPath = WrapUtil.getAppRoot() + File.separator
						+ WINDOWS_PATH;
			} else {
				localPath = SOLARIS_LINUX_PATH;
			}
		} else {
			localPath = new String(req.filePath);
			LOGGER.info("<TEPmsBulkFileTask> the local req path is "
					+ localPath);
			// The regex matches one backslash, so "D:\pm\" becomes "D:/pm/" and then "D:/pm"; only
			// a single trailing slash is removed, so "a//" ends as "a/".
			localPath = localPath.replaceAll("\\\\", "/");
			if (localPath.endsWith("/")) {
				localPath = localPath.substring(0, localPath.length() - 1);
			}
		}
		LOGGER.info("<TEPmsBulkFileTask> the final local path is" + localPath);
		return localPath;
	}

}
