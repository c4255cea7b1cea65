/*
 * Installs one pnp device package at a time through a lazily created singleton. InstallDevPkg
 * drives a fixed sequence: unpack the task's archive into a temp folder, parse version_pnp.xml,
 * pick a staged version newer than what is installed, run the Jython interpreter over that
 * version's folder and cache it, then move the unpacked devicepnp2 tree into the pnp root.
 * AddTmpVersion must fill tmpVersionMap before a task runs. The task's package directory is
 * deleted whatever the outcome.
 */
package com.huawei.nglct.cbb.pnp.devpkg;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.pnp.constants.TEPnpConstants;
import com.huawei.nglct.cbb.pnp.model.TEDeviceStaticDataMgr;
import com.huawei.nglct.cbb.pnp.model.TEPnpVersion;
import com.huawei.nglct.cbb.pnp.model.TaskEntry;
import com.huawei.nglct.cbb.pnp.pythonexec.JPyPnPInterpreter;
import com.huawei.nglct.cbb.pnp.utils.TEPnpUtils;
import com.huawei.nglct.cbb.pnp.xmlparser.VersionXMLParser;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.zip.ZipUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;

public class TEDevSTask {
    private static final Logger logger = TELogFactory.getNormalLogger();	
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully constructed
	 * instance.
	 */
	private static volatile TEDevSTask instance = null;
	
	/**
	 * Staged versions keyed by device type, held in a ConcurrentHashMap so that AddTmpVersion can
	 * run while an install iterates over it. Nothing in this code removes entries.
	 */
	private Map<Integer, TEPnpVersion> tmpVersionMap;
	
	
	private TEDevSTask(){
		tmpVersionMap = new ConcurrentHashMap<Integer, TEPnpVersion>();
	}

	public static TEDevSTask getInstance() {
		if(null == instance){
			synchronized(TEDevSTask.class){
				if(instance == null){
					instance = new TEDevSTask();
				}
			}
		}
		
		return instance;
	}
	
	public void AddTmpVersion(int devtype, TEPnpVersion version){
		tmpVersionMap.put(devtype, version);
	}

	/**
	 * Synchronized on the singleton, so only one install runs at a time. The error of the first
	 * failing step is stored on the task and returned; 0 means every step passed.
	 */
	public synchronized int InstallDevPkg(TaskEntry curTask) {
		int errCode = 0;
		int missionID = curTask.getMissionID();
		logger.info(String.format("TEDevSTask begin exec new task:%d.", missionID));;
		
		// Deal new Task
		errCode = execTask(curTask);
		if (0 != errCode) {
			curTask.setErrCode(errCode);
			RollBack(curTask);
			logger.info(String.format("TEDevSTask::execTask failed:%d.", errCode));
		} else {
			Commit(curTask);
		}
		logger.info(String.format("TEDevSTask end exec new task:%d.", missionID));
		
		return errCode;
	}
	
	private int execTask(TaskEntry task) {
		int err = 0;

		// 处理前准备
		err = Prepare(task);
		if (0 != err) {
			logger.info(String.format("TEDevSTask::execTask: Prepare error:%d.", err));
			return err;
		} else {
			logger.info("TEDevSTask::execTask: Prepare OK");
		}

		// 检查版本是否不低于原有版本
		err = CheckVersion(task);
		if (0 != err) {
			logger.info(String.format("TEDevSTask::execTask: CheckVersion error:%d.", err));
			return err;
		} else {
			logger.info("TEDevSTask::execTask: CheckVersion OK");
		}

		// 构建添加静态数据
		err = BuildStaticData(task);
		if (0 != err) {
			logger.info(String.format("TEDevSTask::execTask: BuildDBStaticData error:%d.", err));
			return err;
		} else {
			logger.info("TEDevSTask::execTask: BuildDBStaticData OK");
		}

		// 文件移动到NM目录
		err = MoveFileToNM(task);
		if (0 != err) {
			logger.info(String.format("TEDevSTask::execTask: MoveFileToNM error:%d.", err));

			return err;
		} else {
			logger.info("TEDevSTask::execTask: MoveFileToNM OK");
		}

		return 0;
	}

    /**
     * Commit and RollBack do the same work, deleting the task's package directory. Cached versions
     * and files already moved stay in place.
     */
    private void Commit(TaskEntry task) {
		ClearTask(task);
	}

	private void RollBack(TaskEntry task) {

		ClearTask(task);
	}
	
	private int Prepare(TaskEntry task) {		
		// 把7z解压到临时文件
		String packPath = task.getPackagePath();
		// packPath is joined by concatenation, so it must end with a separator. A temp folder left
		// from an earlier run is removed first, so stale files cannot mix with the new extraction.
		String tempDir = packPath + TEPnpConstants.DEV_TEMP_DIR;
		TEFileUtil.deleteDirectory(tempDir);
		if (!TEFileUtil.makedir(tempDir)) {
			return 1090744442;
		}

		String tempOldDir = packPath + TEPnpConstants.DEV_TEMP_DIR_OLD;
		if (!TEFileUtil.makedir(tempOldDir)) {
			return 1090744442;
		}

		String zipFilePath = packPath + task.getPackageName();
		if (!ZipUtil.extractFile(zipFilePath, tempDir)){
			logger.info(String.format("TEDevSTask::extractFile error, zipfile: %s.", zipFilePath));
			return 1090744442;
		}

		// 删除压缩文件
		TEFileUtil.deleteFile(zipFilePath);

		return 0;
	}

	public void ClearTask(TaskEntry task) {
		String strDelTempDir = task.getPackagePath();
		if (!TEFileUtil.deleteDirectory(strDelTempDir)) {
			logger.info(String.format("TEDevSTask::ClearTask:rmdir %s failed", strDelTempDir));
		}		
	}
	
	/**
	 * Returns TE_ERR_VERSION_PARSE when no version_pnp.xml lies under devicepnp2 or a found file
	 * fails to parse. Returns TE_ERR_VERSION_UPDATE when no tmpVersionMap entry is newer, which
	 * includes an empty map.
	 */
	private int CheckVersion(TaskEntry task) {
		String strFilePath = getDevicePnp2Path(task);
		
		List<String> vecFileFullName = new ArrayList<String>();
		TEPnpUtils.getMatchFiles(strFilePath, vecFileFullName, TEPnpConstants.VERSION_PNP_XML_NAME);
		if(vecFileFullName.isEmpty()){
			logger.info(String.format("TEDevSTask::CheckVersion: Not Find version_pnp.xml in dir %s.", strFilePath));
			return TEPnpConstants.TE_ERR_VERSION_PARSE;
		}
		
		// step 2. 解析版本版本描述文件
		TEPnpVersion pnpVersion = null;
		for(String verFile: vecFileFullName){
			pnpVersion = new TEPnpVersion();
			if(0 != VersionXMLParser.parse(verFile, pnpVersion)){
				logger.info(String.format("TEDevSTask::CheckVersion: VersionXMLParser failed to prase %s.", verFile));
				return TEPnpConstants.TE_ERR_VERSION_PARSE;
			}
		}
		
		// step 3.0 版本比较
		Set<Map.Entry<Integer, TEPnpVersion>> entrySet = tmpVersionMap.entrySet();
		Iterator<Map.Entry<Integer, TEPnpVersion>> serIT = entrySet.iterator();
		int devType = -1;
		TEPnpVersion tmpPnpVer = null;
		boolean bResult = false;
		// Each entry visited overwrites the task's device type, versions and format. The task
		// therefore keeps the first newer entry or, when none is newer, the last entry seen.
		// ConcurrentHashMap has no fixed iteration order, so which newer entry wins is not fixed.
		while(serIT.hasNext())
		{
			java.util.Map.Entry<Integer, TEPnpVersion> entry = serIT.next();
			devType = entry.getKey().intValue();
			tmpPnpVer = entry.getValue();
			task.setDevType(devType);
			task.setDevVersion(tmpPnpVer.getPnpBaseVer());
			task.setPackageVersion(tmpPnpVer.getPnpVersion());
			task.setPackageFormat(tmpPnpVer.getPnpBaseFormatVer());
            bResult = TEDeviceStaticDataMgr.getInstance().PnpVersionIsNew(devType, tmpPnpVer);
            // 当前设备缓存中还没有加载时该pnp xml时，认为是新设备
            List<TEPnpVersion> installedVersions = new ArrayList<TEPnpVersion>();
            TEDeviceStaticDataMgr.getInstance().GetPnpVersion(devType, installedVersions);

            // A device type with no installed versions is flagged as new even when it is not the
            // entry finally chosen.
            if (installedVersions.isEmpty()) {
                tmpPnpVer.setNewDev(true);
            }
			if(bResult){
				break;
			}
		}
		
		if(!bResult){
			return TEPnpConstants.TE_ERR_VERSION_UPDATE;
		}

		return 0;
	}

	private int BuildStaticData(TaskEntry task) {
		int errCode = 0;
		int devType = task.getDevType();
		// Finds the entry chosen by CheckVersion through the device type stored on the task. With
		// no entry, the step does nothing and returns 0.
		TEPnpVersion tmpPnpVer = tmpVersionMap.get(devType);
		if(tmpPnpVer != null){
			String strInstallPath = getDevicePnp2Path(task);
			// getDevicePnp2Path ends with a separator, so this gives .../devicepnp2/<dir
			// name>/<base version>.
			strInstallPath += tmpPnpVer.getDevDirName() + File.separator 
					+ tmpPnpVer.getStrPnpBaseVer();
			
			// Only a zero result from the interpreter adds the version to the installed cache.
			errCode = JPyPnPInterpreter.getInstance().execPnpInterpretWhenInstall(strInstallPath);
			
			if(errCode == 0){
				// 解释成功后缓存PNP版本数据
				TEDeviceStaticDataMgr.getInstance().AddPnpVersion(devType,tmpPnpVer);
			}
		}
		return errCode;
	}
	
	private int MoveFileToNM(TaskEntry task)
	{
		int result = 0;

		String srcDir = getDevicePnp2Path(task);
		String desDir = getDstDevicePnp2Path();
		File src = new File(srcDir);
		File dest = new File(desDir);

		if (!TEFileUtil.move(src, dest))
		{
			result = 1090744442;
		}

		return result;
	}
	
	/**
	 * With package path /data/task/7/ and '/' as the separator, this gives
	 * /data/task/7/temp/pnp_xml/server/nemgr/nemgr_trans/conf/devicepnp2/.
	 */
	private String getDevicePnp2Path(TaskEntry task)
	{
		String strFilePath = task.getPackagePath();
		strFilePath += TEPnpConstants.DEV_TEMP_DIR;
		strFilePath += TEPnpConstants.PNP_XML_DIR_NAME;
		strFilePath += File.separator;
		strFilePath += TEPnpConstants.DEVPKG_DEVICEPNP2_DIR;

		return strFilePath;
	}
	
	private String getDstDevicePnp2Path()
	{
		return TEPnpUtils.getPnpFileRootPath();
	}
}
