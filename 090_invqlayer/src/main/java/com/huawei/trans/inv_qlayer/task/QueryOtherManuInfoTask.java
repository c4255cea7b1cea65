/*
 * Answers a manufacture-information request for a list of NEs. The requested NE IDs go to
 * TEQueryBoardOtherManuImpl, which returns the results per NE. Those results are copied into the
 * response in request order, and any non-empty text is written to a file for that NE. A
 * TETaskProgressMgr built from the request's missionID reports progress at 5, 90 and 100 percent.
 * saveOtherManuInfoToFile and loadBoardOtherManuInfoFromFile build the same file path from the NE
 * ID and the NE's physical ID, and readBoardOtherManuInfoFromFile keeps only the text between the
 * begin and end markers.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoRsp;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotIDs;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotManufactureInfo;
import com.huawei.trans.asn.base.data.configuration.AsnSlotManufactureInfo;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.inv_qlayer.handler.TEQueryBoardManuUtil;
import com.huawei.trans.inv_qlayer.handler.TEQueryBoardOtherManuImpl;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryOtherManuInfoTask extends AbstractQTask<AsnGetSlotManufactureInfoReq, AsnGetSlotManufactureInfoRsp> {
	
	private static final Logger logger = LoggerFactory.getLogger(QueryOtherManuInfoTask.class);
	
	/**
	 * These give a single-package response: initQueryRsp reports both the current and the maximum
	 * package number as 1, so the whole answer travels in one response.
	 */
	public static final int DEFULT_MAX_PACKAGE_NUM = 1;
	public static final int DEFULT_CURRENT_PACKAGE_NUM = 1;
	
	/**
	 * Set on each call by initProgressBar and null until then, so executeTask must initialise it
	 * before its first sendProgress.
	 */
	private TETaskProgressMgr progressBar=null;
	
	private static final int TECMDCODE_GET_OTHER_MANU_INFO = 2106088;
	/**
	 * These markers delimit the manufacture text inside a stored file; only what lies between the
	 * first occurrence of each is read back.
	 */
	private static final String OTHER_MANUBEGIN_SIGN = "[MANUINFO_BEGIN]";
	private static final String OTHER_MANUEND_SIGN = "[MANUINFO_END]";
	
	@Override
	protected void executeTask(AsnGetSlotManufactureInfoReq req, AsnGetSlotManufactureInfoRsp rsp, Task task) {
		logger.info("enter TEGetBoardManufactureHandler executeTask!"); 
		int result = 0;
		// With true this only sets isSuccess; retCode is left for the success or failure branch
		// below to fill.
		setSingleRspResult(rsp.result, true, 0);
		initProgressBar(req.missionID.intValue(), task);
		initQueryRsp(rsp);
		int slotTotal = 0;
		// Keys are NE IDs and every value is slot 0, so an NE listed twice in the request
		// collapses to one key here.
		Map<Integer, Integer>  mapNeSlots = new HashMap<Integer, Integer>();
		for (Object obj : req.neSlotIDsList) {
			AsnNESlotIDs slotIDs = (AsnNESlotIDs) obj;
			int neid = slotIDs.neID.intValue();
			int slotid = 0;
			mapNeSlots.put(neid, slotid);
			slotTotal ++;
		}	
		
		progressBar.sendProgress(null, 5, 0, 0);
		Map<Integer, AsnSlotManufactureInfo>  mapNeManu = new HashMap<Integer, AsnSlotManufactureInfo>();
		// process fills mapNeManu keyed by NE ID and returns 0 on success; any other value becomes
		// the response's retCode.
		result = TEQueryBoardOtherManuImpl.getInstance().process(progressBar, mapNeSlots, mapNeManu);
		progressBar.sendProgress(null, 90, 0, 0);
		if (result == 0)
		{
			rsp.result.retCode = BigInteger.valueOf(0L);
			// Walks the request rather than the result map so response entries follow request
			// order; an NE absent from mapNeManu gets no entry, and an NE listed twice gets two.
			for(Object obj : req.neSlotIDsList)
			{
				AsnNESlotIDs slotIDs = (AsnNESlotIDs)obj;
				Integer neid = slotIDs.neID.intValue();
				if(mapNeManu.containsKey(neid))
				{
					AsnNESlotManufactureInfo asnNeSlotManuInfo = new AsnNESlotManufactureInfo();
					AsnSlotManufactureInfo slotManu = mapNeManu.get(neid);
					combineSlotManuInfoAsn(neid, slotManu, asnNeSlotManuInfo);
					asnNeSlotManuInfo.result.isSuccess = true;
					rsp.neSlotManufactureInfoList.add(asnNeSlotManuInfo);
				}
			}
			/* 查询全部槽位信息完毕后，将非空的厂商信息保存到本地文件 */
			for (Map.Entry<Integer, AsnSlotManufactureInfo> mit : mapNeManu.entrySet())
			{
				int neid = mit.getKey().intValue();
				AsnSlotManufactureInfo slotManu = mit.getValue();
				String strManuInfo = new String(slotManu.slotManufactureInfo);
				logger.info("TEQueryBoardOtherManufactureHandler neid=" + neid 
					+ "manufacture information is:" + strManuInfo);
				// Empty text is skipped, so any file already stored for that NE is left untouched.
				if(strManuInfo.equals(""))
				{
					/* if no value, not save to local storage */
				}
				else
				{
					// The returned code is not checked here; a failed write is only logged inside
					// saveOtherManuInfoToFile and the loop moves on to the next NE.
					saveOtherManuInfoToFile(neid, strManuInfo);
				}
			}
		}
		else
		{
			logger.error("query manufacture from ne failed!");
			rsp.result.isSuccess = false;
			// isSuccess was set true at entry, so it must be overwritten here; whatever process
			// put into mapNeManu is not returned.
			rsp.result.retCode = BigInteger.valueOf(result);
		}
		// Reached on both branches, so the progress bar always finishes at 100.
		progressBar.sendProgress(null, 100, 0, 0);
		logger.info("leave TEGetBoardManufactureHandler executeTask!");		
	}
	
	/**
	 * Wraps the single slot record into the slot list of the per-NE entry and marks that entry
	 * successful with retCode 0.
	 */
	protected void combineSlotManuInfoAsn(int neid,
			AsnSlotManufactureInfo slotManuInfo, 
			AsnNESlotManufactureInfo asnNeSlotManuInfo)
	{
		asnNeSlotManuInfo.neID = neid;
		asnNeSlotManuInfo.result.isSuccess = true;
		asnNeSlotManuInfo.result.retCode = BigInteger.valueOf(0L);
		asnNeSlotManuInfo.slotManufactureInfoList.add(slotManuInfo);
	}
	
	private void initProgressBar(int missionID, Task task) {
		progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
		// Registers the task for cancellation under the same mission ID that was used to look up
		// the progress manager.
		progressBar.registerProgressCancel(task, missionID);
	}
	
	protected void setSingleRspResult(AsnSingleReturn result, boolean isSuccess, int errorCode) {
		if (isSuccess) {
			result.isSuccess = true;
		} else {
			result.isSuccess = false;
			result.retCode = BigInteger.valueOf(errorCode);
		}
	}
	
	private void initQueryRsp(AsnGetSlotManufactureInfoRsp rsp) {
		rsp.result.isSuccess = true;
		rsp.curPackageNo = BigInteger.valueOf(DEFULT_CURRENT_PACKAGE_NUM);
		rsp.maxPackageNo = BigInteger.valueOf(DEFULT_MAX_PACKAGE_NUM);
	}
	
	/**
	 * Presets slotManu as a success for the given slot, makes sure the NE's manufacture directory
	 * exists, then fills slotManufactureInfo from the NE's stored file if there is one. Returns
	 * createDir's nonzero code on failure; otherwise returns 0 whether or not the file was found,
	 * leaving slotManufactureInfo unchanged when it was absent.
	 */
	protected int loadBoardOtherManuInfoFromFile(int neid, int slotid,
			AsnSlotManufactureInfo slotManu)
	{
		int result = 0;
		slotManu.result.isSuccess = true;
		slotManu.result.retCode = BigInteger.valueOf(0L);
		slotManu.slotID = slotid;
		String strDirPath = TEQueryBoardManuUtil.getNeManuInfoFileDir(neid);
		result = TEQueryBoardManuUtil.createDir(strDirPath);
		if (0 != result)
		{
			logger.error("create dir failed, direct is :" + strDirPath);
			return result;
		}
		
		// The file name depends on the NE's physical ID, not only on neid, and matches the path
		// that saveOtherManuInfoToFile writes.
		TETransNE ne = TEServiceCenter.getTENEListIF().getNE(neid);
		int phyid = ne.getPhyId();
		String phyidPath = TEQueryBoardManuUtil.getNeidPath(phyid);
		String strFileFullName = TEQueryBoardManuUtil.getBoardOtherManuFileFullName(strDirPath, phyidPath);		
		
		boolean bFileExist = false;
		bFileExist = TEQueryBoardManuUtil.isFileExist(strFileFullName);
		if(bFileExist)
		{
			readBoardOtherManuInfoFromFile(strFileFullName, slotManu);
		}
		else
		{
			logger.info("file not exist!");
		}
		
		return 0;
	}
	
	protected void readBoardOtherManuInfoFromFile(String fileName,
			AsnSlotManufactureInfo slotManuInfo)
	{
		byte[] fileContent = null;
		fileContent = TEQueryBoardManuUtil.readFileBytes(fileName);
		// When readFileBytes returns null, slotManuInfo keeps the values the caller preset.
		if (fileContent == null)
		{
			logger.info("file data is empty!" + fileName);
			return;
		}			
		String boardManuInfo = new String(fileContent);
		String manuContent = "";
		int indexBegin = boardManuInfo.indexOf(OTHER_MANUBEGIN_SIGN);
		int indexEnd = boardManuInfo.indexOf(OTHER_MANUEND_SIGN);
		// Example: "x[MANUINFO_BEGIN]abc[MANUINFO_END]" gives indexBegin 1, a start of 1 + 16 = 17
		// and indexEnd 20, so "abc" is stored; if either marker is missing the field stays
		// unchanged.
		if((-1 != indexBegin)&&(-1 != indexEnd))
		{
			manuContent = boardManuInfo.substring(indexBegin + OTHER_MANUBEGIN_SIGN.length(), indexEnd);
			slotManuInfo.slotManufactureInfo = manuContent.getBytes();
		}
	}	
 
	
	/**
	 * Writes the manufacture text, formatted together with the NE object by
	 * makeManuInfoFileFormat, to the same directory and file name that
	 * loadBoardOtherManuInfoFromFile reads. Returns writeFile's nonzero code on failure, otherwise
	 * 0.
	 */
	protected int saveOtherManuInfoToFile(int neid, String strBdManuInfo)
	{
		int iresult = 0;
		String strManuDir = TEQueryBoardManuUtil.getNeManuInfoFileDir(neid);
		TETransNE ne = TEServiceCenter.getTENEListIF().getNE(neid);
		int phyid = ne.getPhyId();
		String phyidPath = TEQueryBoardManuUtil.getNeidPath(phyid);
		String strFileName = TEQueryBoardManuUtil.getBoardOtherManuFileFullName(strManuDir, phyidPath);
		
		logger.info("manufacture directory is :" + strManuDir);
		logger.info("manufacture filename is :" + strFileName);
		String fileContent = TEQueryBoardManuUtil.makeManuInfoFileFormat(strBdManuInfo, ne, 0);
		iresult = TEQueryBoardManuUtil.writeFile(strManuDir, strFileName, fileContent.getBytes());
		if (0 != iresult)
		{
			logger.error("saveManuInfoToFile failed: neid=" + neid);
			return iresult;
		}		
		return 0;
	}
	
}
