package com.huawei.nglct.jni.hfcp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.TECNEMgrService;
import com.huawei.nglct.jni.struct.TEJNIHFCPFileReq;
import com.huawei.nglct.jni.struct.TEJNIHFCPFileRsp;
import com.huawei.nglct.jni.struct.TEJNIHFCPGetGuageReq;
import com.huawei.nglct.jni.struct.TEJNIHFCPGetGuageRsp;
import com.huawei.nglct.jni.struct.TEJNIHFCPGetResultReq;
import com.huawei.nglct.jni.struct.TEJNIHFCPGetResultRsp;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPFileInfo;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPHandler;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileCopyHandler;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.math.BigInteger;
import java.security.SecureRandom;

import org.slf4j.Logger;

/**
 * HFCP File java local client.
 * 
 */
public class TEHFCPFileService {
    private static int TIME_OUT = 60;
    private static int TIME_OUT_600S = 600;
    private static String HFCP_FILE_PATH = "hfcp";
    private static Logger log = TELogFactory.getHFCPFileTransferLogger();
    private static SecureRandom random = new SecureRandom();  

    /**
     * The hfcp directory is created on first use; a mkdir failure is not checked and shows up
     * later as a missing file.
     */
    private static String getLocalFilePath() {
    	String cfgFileRootPath = TERWCfgFile.getBundleRWCfgFilePath(TEResourceManager.class, "");
        String result = cfgFileRootPath + HFCP_FILE_PATH;
        File filePath = new File(result);
        if (!filePath.exists()) {
            filePath.mkdir();
        }
        return result;
    }
    
    /**
     * The suffix keeps parallel transfers from the same NE from overwriting each other's local
     * temp file. Example: neid 7, "a.cfg" becomes "a_7_1234.cfg".
     */
    private static String getFileName(int neid, String fileName) {
        int index = fileName.lastIndexOf(".");
        String result = neid + "_" + random.nextInt(65535);   
        // Only the last dot counts as the extension, so "x.tar.gz" becomes "x.tar_7_1234.gz".
        if(index >= 0){
            result = fileName.substring(0, index) + "_" + result + fileName.substring(index);
        } else {
            result = fileName + "_" + result;
        }
        return result;
    }

    /**
     * Returns null on any failure and reports the error code through TEHFCPHandler instead of the
     * return value.
     */
    public static byte[] getFileWait(String neFilePath, String fileName, int neid) {
        String localFilePath = getLocalFilePath();
        // The unique local name is only the receiving name; the NE path passed to the upload is
        // used unchanged.
        fileName = getFileName(neid, fileName);
        log.info("<HFCP> File JNI ---- HFCP file TEHFCPFileService get file " + fileName + " from NE begin!");
        byte[] fileData = null;
        int retCode = 0;
        TEJNIHFCPFileRsp rsp = uploadHFCPFile(neFilePath, localFilePath, fileName, neid);
        retCode = (int) rsp.getErrCode();
        if (retCode == 0) {
            // The upload call only queues the transfer; getResult blocks until the NE reports
            // completion for that serial ID.
            retCode = (int) getResult(neid, rsp.getSerialID(), TIME_OUT);
            if (retCode == 0) {
                String filepath = localFilePath + File.separator + fileName;
                File tmpFile = new File(filepath);
                if (tmpFile.exists()) {
                    fileData = TEHFCPFileCopyHandler.getFileBytes(filepath);
                    // The local copy is deleted once its bytes are read, so the hfcp directory
                    // does not accumulate transferred files.
                    tmpFile.delete();
                } else {
                    log.info("<HFCP> File JNI ---- HFCP file " + filepath + " is not exist, getResult error.");
                    // Success from the NE but no local file is treated as a failure, with this
                    // fixed error code.
                    retCode = 1090615269;
                }
            }
        }
        if (retCode != 0) {
            log.info("<HFCP> File JNI ---- uploadHFCPFile is failed! The error code is " + retCode);
            TEHFCPHandler.instance().setRet(retCode);
        }
        log.info("<HFCP> File JNI ---- HFCP file TEHFCPFileService get file " + fileName + " from NE end!");
        return fileData;
    }
    
    /**
     * get File From NE with TEHFCPFileInfo firstly get a file from NE through the method uploadHFCPFile.<br>
     * Then, it is a blocked process to get the result from NE through method getResult.<br>
     * It is a synchronous process.<br>
     * 
     * @param hfcpFile
     *            type TEHFCPFileInfo
     * @return byte[] type hfcp file
     * @see #getFileWait(String, String,int)
     * @see #getResult(int neid, int serialID, int timeOut)
     */
    public static byte[] getFileWait(TEHFCPFileInfo hfcpFile) {
        String localFilePath = getLocalFilePath();
        int neid = hfcpFile.getNeid();
        String neFilePath = hfcpFile.getNeFilePath();
        String fileName = getFileName(hfcpFile.getNeid(), hfcpFile.getFileName());
        // The NE path uses the caller's original file name, while the local copy uses the unique
        // name from getFileName.
        String neFullName = neFilePath + "/" + hfcpFile.getFileName();
        log.info("<HFCP> File JNI ---- HFCP file TEHFCPFileService get file " + fileName + " from NE begin!");
        byte[] fileData = null;
        int retCode = 0;
        // This overload also passes a maximum file size in the request.
        TEJNIHFCPFileRsp rsp = uploadHFCPFile(neFullName, localFilePath, fileName, neid, hfcpFile.getFileType().getValue(), hfcpFile.getFileMaxSize());
        retCode = (int) rsp.getErrCode();
        if (retCode == 0) {
            retCode = (int) getResult(neid, rsp.getSerialID(), TIME_OUT);
            if (retCode == 0) {
                String filepath = localFilePath + File.separator + fileName;
                File tmpFile = new File(filepath);
                if (tmpFile.exists()) {
                    fileData = TEHFCPFileCopyHandler.getFileBytes(filepath);
                    tmpFile.delete();
                } else {
                    log.info("<HFCP> File JNI ---- HFCP file " + filepath + " is not exist, getResult error.");
                    retCode = 1090615269;
                }
            }
        }
        if (retCode != 0) {
            log.info("<HFCP> File JNI ---- uploadHFCPFile is failed! The error code is " + retCode);
            TEHFCPHandler.instance().setRet(retCode);
        }
        log.info("<HFCP> File JNI ---- HFCP file TEHFCPFileService get file " + fileName + " from NE end!");
        return  fileData;
    }
    
    /**
     * send a file to the file path of NE.<br>
     * This is a blocked process until it get the result or none response from NE<br>
     * The file name is same in NE and local place
     * 
     * @param fileData
     *            type byte[] file data which need to send to NE
     * @param neFilePath
     *            type String NE file path
     * @param fileName
     *            type String NE file name
     * @param neid
     * 			type int NE id           
     * @return long error code
     * @see #sendFileWait(String, String, String, int)
     */
    public static long sendFileWait(byte[] fileData, String neFilePath, String fileName, int neid){
        String localFilePath = getLocalFilePath();
        // The data is written locally under the same name first, because the transfer reads from
        // the local file.
        long result = TEHFCPFileCopyHandler.writeFile(localFilePath + File.separator + fileName, fileData);
        if(result == 0L){
            result = sendFileWait(neFilePath, localFilePath, fileName, neid);
        }
        return result;
    }
    
    /**
     * send a file to the file path of NE.<br>
     * This is a blocked process until it get the result or none response from NE<br>
     * The file name is same in NE and local place
     * 
     * @param neFilePath
     *            type String NE file path
     * @param localFilePath
     *            type String local file path
     * @param fileName
     *            type String NE file name
     * @param neid
     * 			type int NE id           
     * @return long error code
     */
    public static long sendFileWait(String neFilePath, String localFilePath, String fileName, int neid){
        log.info("<HFCP> File JNI ---- HFCP file TEHFCPFileService send file " + fileName + " from NE begin!");
        long result = 0L; 
        TEJNIHFCPFileRsp rsp = downloadHFCPFile(neFilePath, localFilePath, fileName, neid);
        if(rsp.getErrCode() == 0L){
            String filepath = localFilePath + File.separator + fileName;
            File tmpFile = new File(filepath);
            // If the local file is missing, 0 is returned even though nothing was sent.
            if(tmpFile.exists()){
                result = getResult(neid, rsp.getSerialID(), TIME_OUT);
                // The local copy is removed after the result arrives, whether the transfer
                // succeeded or failed.
                tmpFile.delete();
            } else {
                log.info("<HFCP> File JNI ---- HFCP file " + filepath + " is not exist!");
            }
        } else {
            result = rsp.getErrCode();
        }
        log.info("<HFCP> File JNI ---- HFCP file TEHFCPFileService send file " + fileName + " from NE end!");
        return result;
    }
    
    /**
     * @param neid
     * 					NE ID
     * @param serialID
     * 					The paired ret for get/send file
     * @param timeOut
     * 					Time out value
     * @return long - error code of the file transfer
     */
    public static long getResult(int neid, int serialID, int timeOut) {
        TEJNIHFCPGetResultReq req = new TEJNIHFCPGetResultReq(serialID, timeOut);
        TEJNIHFCPGetResultRsp rsp = new TEJNIHFCPGetResultRsp();
        log.info("Begin to call jni that provided by U2000 server." + "serialID=" + serialID);
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        TENE neData = TENEListMgr.getInstance().getPhyNE(neid);
        // If the NE is not in the list, the given id is used as is.
        neInfo.setNeid(null == neData ? neid : neData.getNEID());
        // NE type 61 gets a 600 s wait; all others get 240 s, and the timeOut argument is always
        // overwritten.
        if (null != neData && 61 == neData.getNEType()) {
            req.setTimeOut(TIME_OUT_600S);
        } else {
            req.setTimeOut(4 * 60);
        }

        long retCode = TECNEMgrService.dispatch(neInfo, 804, req, rsp);
        log.info("U2000 Server has return the result=" + retCode + "serialID=" + serialID);
        if (0L == retCode) {
            log.info("Successed to call JNI." + "serialID=" + serialID + "errorCode=" + rsp.getErrCode());
        } else {
            // A dispatch failure is stored as the response error code, so callers see a single
            // error code either way.
            rsp.setErrCode(retCode);
        }
        return rsp.getErrCode();
    }
    
    /**
     * @param neid
     * 					NE ID
     * @param serialID
     * 					The paired ret for get/send file
     * @return TEJNIHFCPGetGuageRsp - gauge response of the file transfer
     */
    public static TEJNIHFCPGetGuageRsp getGuage(int neid, int serialID) {
        TEJNIHFCPGetGuageReq req = new TEJNIHFCPGetGuageReq(serialID);
        TEJNIHFCPGetGuageRsp rsp = new TEJNIHFCPGetGuageRsp();
        log.info("Begin to call jni that provided by U2000 server." + "serialID=" + serialID);
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        neInfo.setNeid(getNeidFromrealNEID(neid));
        req.setTimeOut(4 * 60);
        long retCode = TECNEMgrService.dispatch(neInfo, 803, req, rsp);
        log.info("U2000 Server has return the result=" + retCode + "serialID=" + serialID);
        if (0L == retCode) {
            log.info("Successed to call JNI." + "serialID=" + serialID + "errorCode=" + rsp.getErrCode());
        } else {
            rsp.setErrCode(retCode);
        }
        return rsp;
    }
    
    /**
     * @param neFilePath
     * 					NE file path
     * @param localFilePath
     * 					local file path
     * @param fileName
     * 					local file name
     * @param neid
     * 					NE ID
     * @return TEJNIHFCPFileRsp - response of the upload request
     */
    public static TEJNIHFCPFileRsp uploadHFCPFile(String neFilePath, String localFilePath, String fileName, int neid) {
        TEJNIHFCPFileReq req = new TEJNIHFCPFileReq(neid, neFilePath, localFilePath, fileName);
        TEJNIHFCPFileRsp rsp = new TEJNIHFCPFileRsp();
        log.info("Begin to call jni that provided by U2000 server." + "neFilePath=" + neFilePath);
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        neInfo.setNeid(getNeidFromrealNEID(neid));
        req.setTimeOut(4 * 60);
        long retCode = TECNEMgrService.dispatch(neInfo, 801, req, rsp);
        log.info("U2000 Server has return the result=" + retCode);
        if (0L == retCode) {
            log.info("Successed to call JNI." + "serialID=" + rsp.getSerialID() + "errorCode=" + rsp.getErrCode());
        } else {
            rsp.setErrCode(retCode);
        }
        return rsp;
    }
    
    /**
     * @param neFilePath
     * 					NE file path
     * @param localFilePath
     * 					local file path
     * @param fileName
     * 					local file name
     * @param neid
     * 					NE ID
     * @param fileType
     * 					file type
     * @param fileMaxSize
     * 					maximum file size
     * @return TEJNIHFCPFileRsp - response of the upload request
     */
    public static TEJNIHFCPFileRsp uploadHFCPFile(String neFilePath, String localFilePath, String fileName, int neid, int fileType, long fileMaxSize) {
        TEJNIHFCPFileReq req = new TEJNIHFCPFileReq(neid, neFilePath, localFilePath, fileName);
        req.setFileMaxSize(BigInteger.valueOf(fileMaxSize));
        TEJNIHFCPFileRsp rsp = new TEJNIHFCPFileRsp();
        log.info("Begin to call jni that provided by U2000 server." + "neFilePath=" + neFilePath);
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        neInfo.setNeid(getNeidFromrealNEID(neid));
        req.setTimeOut(4 * 60);
        long retCode = TECNEMgrService.dispatch(neInfo, 801, req, rsp);
        log.info("U2000 Server has return the result=" + retCode);
        if (0L == retCode) {
            log.info("Successed to call JNI." + "serialID=" + rsp.getSerialID() + "errorCode=" + rsp.getErrCode());
        } else {
            rsp.setErrCode(retCode);
        }
        return rsp;
    }
   
    /**
     * @param neFilePath
     * 					NE file path
     * @param localFilePath
     * 					local file path
     * @param fileName
     * 					file name
     * @param neid
     * 					NE ID
     * @return TEJNIHFCPFileRsp - response of the download request
     */
    public static TEJNIHFCPFileRsp downloadHFCPFile(String neFilePath, String localFilePath, String fileName, int neid) {
        // The NE side path is the directory plus "/" plus the file name, and the local name is the
        // same.
        TEJNIHFCPFileReq req = new TEJNIHFCPFileReq(neid, neFilePath + "/" + fileName, localFilePath, fileName);
        TEJNIHFCPFileRsp rsp = new TEJNIHFCPFileRsp();
        log.info("Begin to call jni that provided by U2000 server." + "neFilePath=" + neFilePath);
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        neInfo.setNeid(getNeidFromrealNEID(neid));
        req.setTimeOut(4 * 60);
        long retCode = TECNEMgrService.dispatch(neInfo, 802, req, rsp);
        log.info("U2000 Server has return the result=" + retCode);
        if (0L == retCode) {
            log.info("Successed to call JNI." + "serialID=" + rsp.getSerialID() + "errorCode=" + rsp.getErrCode());
        } else {
            rsp.setErrCode(retCode);
        }
        return rsp;
    }
    
    /**
     * Maps an id to the NE id from the NE list, or returns it unchanged when the NE is unknown.
     */
    private static int getNeidFromrealNEID(int realNEID) {
        TENE neData = TENEListMgr.getInstance().getPhyNE(realNEID);
        if (null == neData) {
            return realNEID;
        } else {
            return neData.getNEID();
        }
    }
}
