/*
 * Sends a local .pem certificate to a network element over HFTP and logs the outcome.
 * performBussinessProcess first copies its arguments into the inherited fields, because
 * getLocalFilePath, uploadFileToNE and getSubFuncDes read those fields rather than parameters. It
 * then checks the file, uploads it and writes its own log entry through TELogMgr. The result code
 * is 0 on success, 43138 when the file is rejected and 2 when the transfer fails.
 */
package com.huawei.nglct.nemgr.necommon.confscriptdw;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.hftp.FTU;
import com.huawei.trans.hftp.HFTP;
import com.huawei.trans.hftp.constants.HFTPTT;
import com.huawei.trans.hftp.error.HFTPException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: Download SSL Bean</p>
 */
public class TEDownloadSSLBean extends TENEExplorerBean {
	/**
	 * The language is read once, when the class loads, and is not refreshed later.
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	
	/**
	 * With language "en" and "/" as separator this gives
	 * "necommon/res/confscriptdw/confscriptdw_en.ini".
	 */
	private static final String STRING_SOURCE = "necommon" + File.separator
	         +"res" + File.separator + "confscriptdw"+ File.separator 
	         +"confscriptdw_" + LANGUAGE + ".ini";

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		// These assignments must come first, since the helper methods below depend on the fields
		// being set for this call.
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;
		this.outputData = new Datainterface();
		int cmdID = subFunc.getCode();
		// The description is computed before the upload so the log entry has it whatever the
		// outcome.
		String operateName = getSubFuncDes();
		String localfilepath = getLocalFilePath();
		int result;
		if (verifyLocalFile(localfilepath)) {
			result = uploadFileToNE(localfilepath);
		} else {
			// 43138 is the same code TEDownloadMMLBean uses for a rejected local file.
			result = 43138;
		}
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		// A log entry is written on success and on failure alike.
		writeLog(neid, cmdID, user, ipAddress, outputData,operateName);
		return outputData;
	}
	
	/**
	 * get localfilename 
	 */
	private String getLocalFilePath(){
		RowParams row = inputData.getBussinessParams().getRowParams(0);
		Param fileparam = row.getParam("realfileName");
		String localfilepath = "";
		if(fileparam!=null && fileparam.getValue()!=null){
			localfilepath = fileparam.getValue();
		}
		return localfilepath;
	}
	
	/**
	 * verify local file exists and has a pem extension
	 * @param localfilePath localfilePath
	 */
	private boolean verifyLocalFile(String localfilePath) {
		if(localfilePath == null || localfilePath.isEmpty()) {
			return false;
		}
		// Unlike the MML bean, the path is used as given, without TEFileUtil.getPath.
		File file = new File(localfilePath);
		if(file.exists()) {
			String fileName = file.getName();
			String prefix = fileName.substring(fileName.lastIndexOf(".") + 1);
			// The comparison is case-insensitive, so "PEM" is accepted as well.
			if(prefix.toLowerCase().equals("pem")) {
				return true;
			}
		}
		
		return false;
	}
	
	private int uploadFileToNE(String localfilepath) {
		 String  filePathName = localfilepath.replaceAll("\\\\", "/");
		 String tempfilename = filePathName.substring(filePathName.lastIndexOf('/') + 1); 
		 // Everything up to and including the first underscore is dropped. For example
		 // "C:\certs\12_server.pem" is written to "cfcard:/security/server.pem". With no
		 // underscore, indexOf gives -1, the +1 makes 0, and the whole name is kept.
		 String  filename =  tempfilename.substring(tempfilename.indexOf('_') +1);
		 List<FTU> ftuList = new ArrayList<FTU>();
		 FTU ftu = new  FTU();
		 ftu.setSourceFile(filePathName);
		 ftu.setSinkFile("cfcard:/security/" + filename);
		 ftu.setServiceType(0);
		 ftuList.add(ftu);
		 // The single FTU becomes one HFTP transfer of type DOWNLOAD for this element.
		 HFTP hftp = new HFTP(neid, ftuList, HFTPTT.DOWNLOAD);	
		 try {
			hftp.execute();
		 }catch(HFTPException e) {
			 TELogFactory.getNormalLogger().error("uploadFile to Ne fail!",e);
			 return 2;
     	 }
		 TELogFactory.getNormalLogger().info("uploadFile to Ne success!");
		 return 0;
	}
	
	protected void writeLog(int neid, int cmdID, String user,String ipAddr, Datainterface datainterface, String operateName){
		try {
			// The error code is parsed back from its string form. A parse failure or any other
			// exception falls to the outer catch, so logging problems never reach the caller.
			int errorCode = Integer.parseInt(datainterface.getErrorMessage().getErrorcode());
			int userID = 0;
			try {
				// A user string that is not numeric is logged as user id 0.
				userID = Integer.parseInt(user);
			} catch (Exception e) {
				userID = 0;
			}
			TENE neObj = TENEListMgr.getInstance().getNE(neid);
			String operObject = "";
			// The NE name is used when the element is listed, and its numeric id otherwise.
			if (null == neObj) {
				operObject = String.valueOf(neid);
			} else {
				operObject = neObj.getNEName();
			}
			/* 写日志，日志记录有操作成功/失败/其他 */
			TELogInfo log = new TELogInfo();
			// The log result is 0 for success and 2 for any non-zero code. The error code field is
			// always 0, with the detail carried in errInfo.
			if (errorCode == 0) {// 操作成功
				log.setResult(0);// 成功
			} else {// 操作失败
				log.setResult(2);// 错误
			}
			log.setErrCode(0);
			log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
			log.setCmdID(cmdID);
			log.setLocation(ipAddr);
			log.setUserID(userID);
			log.setUserName(TESysManagerBean.getInstance().getSysUser());
			log.setOperateName(operateName);
			log.setOperateObject(operObject);
			log.setOperateDesc(operateName);
			TELogMgr.writeLog(log);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
		}
	}
	
	/**
	 * Returns "" when the element is not listed. It gives the English text only for language "en"
	 * and the Chinese text for every other language.
	 */
	public String getSubFuncDes() {
		String subFuncDes = "";
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		if (ne != null) {
			if ("en".equals(LANGUAGE)) {
				subFuncDes = "Download SSL Certificate";
			} else {
				subFuncDes = "SSL证书下载";
			}
		}
		return subFuncDes;
	}
	
	
}
