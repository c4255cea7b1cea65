/*
 * Checks a chosen local command script, copies it to a network element and starts running it
 * there. performBussinessProcess checks the file named by the "realfilename" row value: it must
 * exist, carry a .txt or .cmd extension and fit the size limit before the base class processing
 * runs. handleMessage turns the element's reply into outputData and checks the local file again.
 * It then refuses to start while an earlier run for the same element is still open, uploads the
 * file, sends the start command and on success stores a fresh TECamEvent in TENECamCacheMgr.
 * writeLog records the operation with the file name appended.
 */
package com.huawei.nglct.nemgr.necommon.confscriptdw;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileAdapter;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileCopyHandler;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.text.Normalizer;
import java.util.ArrayList;

/**
 * <p>Description: Download Mml Bean</p>
 */
public class TEDownloadMMLBean extends TENEExplorerBean {
	
	/**
	 * Extensions are written with their leading dot and separated by pipes. The trailing pipe
	 * makes a lookup of ext + "|" match whole entries only: ".txt|" is found, ".tx|" is not.
	 */
	private static final String allowFileExt = ".txt|.cmd|";
	
	/**
	 * 10 MiB, that is 1024 * 1024 * 10 = 10,485,760 bytes.
	 */
	private static final long MAX_FILE_SIZE = 1024 * 1024 * 10; 
	
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		String filepathInput = inputData.getBussinessParams().getRowParams(0).getParam("realfilename")
				.getValue();
		// Normalizing to NFC makes a name typed with decomposed accents resolve to the same
		// composed path before the File is built.
		String filepath = Normalizer.normalize(filepathInput, Normalizer.Form.NFC);
		File file = new File(filepath);
		if (!file.exists() || !file.isFile()) {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(42805));
			return outputData;
		}
		// The extension is taken from the last dot, dot included; for example "/tmp/run.cmd" gives
		// ".cmd".
		String fileExt = filepath.substring(filepath.lastIndexOf("."));
		// This comparison is case-sensitive, so ".TXT" is rejected here even though
		// verifyLocalFile lowercases before it compares.
		if (allowFileExt.indexOf(fileExt + "|") == -1) {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090615392));
			return outputData;
		}
		
		// A file of exactly MAX_FILE_SIZE bytes still passes; only larger files are rejected.
		if(file.length() > MAX_FILE_SIZE ) {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090615421));
			return outputData;
		}
		
		// The base class is reached only after all three checks pass.
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}

	@Override
	public void handleMessage(int neid, ArrayList<Operation> operationList,
			SubFunc subfunc) {
		// The reply is converted into outputData first, so any error code the element returned
		// becomes the result unchanged.
		outputData = TEDataConverter.convertToDatainterface(neid,
				subfunc, operationList);		
		// The error code is a string, so success is tested against "0".
		if(!String.valueOf(0).equals(outputData.getErrorMessage().getErrorcode())) {
			return ;
		}
		
		String localfilepath = getLocalFilePath();
		
		// Each early return leaves outputData holding its error code, and no upload takes place.
		if(!verifyLocalFile(localfilepath)) {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(43138));
			return;
		}
		// The destination path on the element comes from the reply's first row, not from the
		// request.
		String nefilepath = outputData.getBussinessParams().getRowParams(0).
				getParam("filepath").getValue();
		nefilepath = IOStreamConvertor.replaceSpecialStr(nefilepath);
		// A path that is null or becomes empty after replaceSpecialStr is reported with 42805, the
		// same code used for a missing local file.
		if(nefilepath != null && !nefilepath.equals("")) {
			TECamEvent evt = TENECamCacheMgr.getInstance().getCamEvent(neid);
			// An event that is neither finished nor timed out means a run is still in progress, so
			// a second start is refused. Finished or timed-out events are simply replaced further
			// down.
			if(evt != null && !evt.isFinish() && !evt.isTimeout()) {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090744349));
				return;
			}
			// The steps are chained: the start command is sent only if the upload returned 0.
			int result = uploadFileToNE(localfilepath, nefilepath);
			if(result == 0) {
				//active file
				result = activeNEFile(neid);
			}
			if(result == 0 ) {
				// The new event is stored only when both the upload and the start succeed. It
				// replaces any earlier one and is the object the notice handlers update and
				// TEQueryDownloadMMLLogBean polls.
				TENECamCacheMgr.getInstance().addCamEvent(neid,
						new TECamEvent());
			}
			// The reported code is that of the first failing step, or 0 when both steps succeeded.
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		} else {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(42805));
		}
		
	}
	
	/**
	 * get localfilename 
	 */
	private String getLocalFilePath(){
		// This reads the key "realfileName". An absent parameter or value yields "", which
		// verifyLocalFile rejects.
		RowParams row = inputData.getBussinessParams().getRowParams(0);
		Param fileparam = row.getParam("realfileName");
		String localfilepath = "";
		if(fileparam!=null && fileparam.getValue()!=null){
			localfilepath = fileparam.getValue();
		}
		return localfilepath;
	}
	
	/**
	 * verify local file exists and has a txt or cmd extension
	 * @param localfilePath localfilePath
	 */
	private boolean verifyLocalFile(String localfilePath) {
		// Null or empty paths fail at once, before any file system access.
		if(localfilePath == null || localfilePath.isEmpty()) {
			return false;
		}
		// The path is resolved through TEFileUtil.getPath before the existence check.
		File file = new File(TEFileUtil.getPath(localfilePath));
		if(file.exists()) {
			String fileName = file.getName();
			// With no dot, lastIndexOf gives -1 and the +1 makes 0, so the whole name is compared;
			// a file named just "cmd" would pass.
			String prefix = fileName.substring(fileName.lastIndexOf(".") + 1);
			if(prefix.toLowerCase().equals("txt") || prefix.toLowerCase().equals("cmd")) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Both paths are split into directory and name. The local file's bytes are sent together with
	 * the element directory, the local directory and the element file name, addressed by the real
	 * NE id looked up for the neid field.
	 */
	private int uploadFileToNE(String localfilepath, String nefilepath) {
		String[] nefileinfo = splitAbFilePath(nefilepath); 
		String[] localfileinfo = splitAbFilePath(localfilepath);
		return TEHFCPFileAdapter.sendFile(TEHFCPFileCopyHandler.getFileBytes(localfilepath), nefileinfo[0], localfileinfo[0], nefileinfo[1],
				TENEListMgr.getInstance().getNE(neid).getRealNEID());
	}
	
	private String[] splitAbFilePath(String fileName) {
		// Backslashes become forward slashes so that Windows paths split the same way as Unix
		// paths. For example "C:\dir\a.txt" gives ["C:/dir", "a.txt"].
		fileName = fileName.replaceAll("\\\\", "/");
		String[] infos = new String[2];
		infos[0] = fileName.substring(0, fileName.lastIndexOf('/'));
		infos[1] = fileName.substring(fileName.lastIndexOf('/') + 1); 
		return infos;
	}
	
	/**
	 * Sends NSCMD_CAM_START_AUTO and returns the transport code if it is non-zero. Otherwise it
	 * returns the code of the first fault in the first output, or 0 when that fault has no code.
	 */
	private int activeNEFile(int neid) {
		ArrayList<Operation> operList = new ArrayList<Operation>();
		Operation oper = TECreateObjectFactory.getOperation(neid,
				"NSCMD_CAM_START_AUTO");
		if(null != oper){
			operList.add(oper);
		}
		int resultCode = 0;
		OperationResult result = TENECommMgrFacade.getInstance()
				.sendCommand(neid, operList,getTimeOut());
		if (result.retCode == 0) {//成功获取开始命令的执行结果
			Output output = operList.get(0).getOutput(0);
			if (output.getFault(0).getCode() != null) {
				// The fault code arrives as a string and is parsed to int so that it can serve as
				// an error resource key.
				resultCode = Integer.parseInt(output.getFault(0).getCode());
				
			}
		} else {
			resultCode = result.retCode;
		}
		return resultCode;
	}  
	
	@Override
	public void writeLog(int neid,SubFunc subfunc, Datainterface inputData,String user
			, String ipAddress,  Datainterface outputData ) {
		// The description is set on the shared utility before writeAllLog is called.
		TEOperationLogUtility.setOperaStr(getOperaStr(inputData));
		TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);		
	}

	/**
	 * Builds the sub-function description and, when "realfilename" is present, appends ":" and the
	 * part after the last File.separator. On Unix, "/tmp/run.cmd" gives "desc:run.cmd".
	 */
	private String getOperaStr(Datainterface inputData){
		StringBuffer des = new StringBuffer("");
		Param filePath = inputData.getBussinessParams().getRowParams(0).
				getParam("realfilename");
			if (filePath == null) {
				des.append(subfunc.getSubFuncDes(neid));
			} else {
				String desPath = filePath.getValue().substring(filePath.getValue().lastIndexOf(File.separator)+1);
				des.append(subfunc.getSubFuncDes(neid)).append(":").append(desPath);
			}
		return des.toString();
	}
	
	
}
