/*
 * Synchronises the test data files of one line of the NE given by neID into the management side.
 * handleRequestImpl checks the caller's rights, then SyncTestData runs a business process that
 * lists the NE's files. For each listed row, copyFile fetches the file, stores it under a
 * converted name and adds a test record. Only files that could not be fetched are reported back,
 * as an extra return list on the response.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNGetTestFileListReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNGetTestFileListRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNReturn;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNReturnList;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile.TEASNFileUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile.TEASNOneTestData;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile.TEASNTestDataUtil;
import com.huawei.nglct.security.TESecurityVerifyUtil;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEASNSyncTestDataHandler extends
		TEASNHandlerAbstractEx<AsnASNGetTestFileListReq, AsnASNGetTestFileListRsp> {


	@Override
	protected int handleRequestImpl(AsnASNGetTestFileListReq req,
					 AsnASNGetTestFileListRsp rsp) {
		int neID = req.neID.intValue();
		// userID and cmdID are inherited fields; on refusal the sync is skipped and a fixed code
		// is logged.
		if (!TESecurityVerifyUtil.checkRight(neID, userID, cmdID)) {
			return writeLog(1090615377);
		}
		int lineID = req.lineID.intValue();
		int retCode = SyncTestData(neID, lineID);
		// A failed sync is only logged; the response status still comes from the plain writeLog()
		// call below.
		if (0 != retCode) {
			normalLogger.error("Synchronize TestData failed,retCode->" + retCode);
		}
		return writeLog();
	}
	
	private int SyncTestData(int neID, int lineID) {
		// These keys and values go unchanged into the Datainterface that the business process
		// reads.
		Map<String, Object> inputMap = new HashMap<String, Object>();
		inputMap.put("neid", neID);
		inputMap.put("lineID", lineID);
		inputMap.put("testType", 0xff);
		inputMap.put("isLogFlag", 0);
		Datainterface din = TEMarineUtil.getDatainterface(inputMap);

		// This is the same command code that TEASNTestDataHandlerFactory maps to this handler.
		SubFunc subFunc = TEMarineUtil.getSubFunc(neID,
					2181489);
		TENEExplorerBean bean = new TENEExplorerBean();
		Datainterface allData = bean.performBussinessProcess(neID, subFunc, din, null,
				String.valueOf(userID),  senderProcIP);
		int retCode = dealOutputData(allData);
		// On failure no file is copied and no return list is added to the response.
		if (0 != retCode) {
			normalLogger.error("doSyncTestfileName failed,retCode->" + retCode);
			return retCode;
		}
		// With no business params, nothing is copied and retCode, which is 0 here, is returned.
		if (null != allData.getBussinessParams()) {
			List<RowParams> rowParamList = allData.getBussinessParams()
					.getRowParamList();
			AsnASNReturnList asnASNReturnList = new AsnASNReturnList();
			// Each row must hold a "testType" value that parses as a decimal int, or parseInt
			// throws, and a "fileName" value.
			for (RowParams rowParam : rowParamList) {
				AsnASNReturn asnReturn = copyFile(neID, lineID,
						Integer.parseInt(rowParam.getParam("testType").getValue()),
						rowParam.getParam("fileName").getValue());
				// copyFile returns null on success, so the list carries only failed fetches.
				if (null != asnReturn) {
					asnASNReturnList.add(asnReturn);
				}
			}
			addExtraReturnListToRsp(asnASNReturnList);
		}

		return retCode;
	}
	
	/**
	 * Returns a failure entry only when fetching from the NE fails: the name's bytes in the
	 * default charset, isSuccess false and the fetch code. Otherwise it returns null.
	 */
	private AsnASNReturn copyFile(int neID, int lineID, int testType, String fileName) {
		AsnASNReturn asnSingleReturn;
		int result = TEASNTestDataUtil.getFileFromNE(neID, fileName);
		if (0 != result) {
			asnSingleReturn = new AsnASNReturn();
			asnSingleReturn.operObj = fileName.getBytes();
			asnSingleReturn.isSuccess = false;
			asnSingleReturn.retCode = BigInteger.valueOf(result);
			return asnSingleReturn;
		}
		// fileName must contain a '.'; only the part before the first one is converted, e.g. "abc"
		// from "abc.x.y".
		String nmFileTime = TEASNTestDataUtil.convertNEFileTimeToNMFileTime(
				fileName.substring(0, fileName.indexOf('.')), neID);
		String nmFileName = "";
		String fileSuffixType = TEASNTestDataUtil.getFileSuffixTypeStr(fileName);
		// Only testType 2 marks the file as a baseline.
		boolean isBaseLine = (2 == testType) ? true : false;
		nmFileName = TEASNTestDataUtil.convertNEFileNameToNMFileName(neID, lineID, testType, 
				nmFileTime, isBaseLine, fileSuffixType);
		// An existing management-side file is kept, not overwritten, but the fetched file is still
		// deleted and a record still added.
		if(!TEASNTestDataUtil.fileExists(neID, lineID, nmFileName)) {
			TEASNTestDataUtil.copyNewFile(neID, fileName, nmFileName);
		}
		// Removes the fetched copy by its NE file name from this NE's path once its content has
		// been handled.
		TEASNFileUtil.deleteFile(TEASNTestDataUtil.getAbstractPath(neID), fileName);
		TEASNOneTestData testFile = new TEASNOneTestData(neID, lineID, testType, 
				isBaseLine, nmFileName);
		TEASNTestDataUtil.addTestRecord(testFile);
		return null;
	}

	/**
	 * Builds "<ne label>:<NE name>;<lineid label>:<line id>;". The NE must be found in
	 * TENEListMgr, or getNEName is called on null.
	 */
	@Override
	protected String getDetailStr(AsnASNGetTestFileListReq req) {
		StringBuilder sb = new StringBuilder();
		TENE ne = TENEListMgr.getInstance().getNE(req.neID.intValue());
		sb.append(res.getString("ne")).append(':').append(ne.getNEName())
				.append(";");
		sb.append(res.getString("lineid")).append(':').append(req.lineID.intValue())
				.append(";");
		return sb.toString();
	}

}
