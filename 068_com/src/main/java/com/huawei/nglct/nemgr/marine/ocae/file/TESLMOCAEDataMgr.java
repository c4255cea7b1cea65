package com.huawei.nglct.nemgr.marine.ocae.file;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPFileInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TETimeParams;
import com.huawei.nglct.nemgr.marine.linemonitor.TESLMSetHFCPStatusBean;
import com.huawei.nglct.nemgr.marine.ocae.file.data.TEOCAEFileInterpreter;
import com.huawei.nglct.nemgr.marine.ocae.file.data.TEOCAETraceInfo;
import com.huawei.nglct.otdr.TESLMConstants;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.slf4j.Logger;

/**
 * This class is used as the interface responsible to manage the OCAE data and
 * maintain the relationship for controlling the file list. All the operations
 * related to the OCAE file list can be performed by invoking this class.
 */
public final class TESLMOCAEDataMgr {
    //日志
    private static Logger log = TELogFactory.getNormalLogger();
    //基线文件名后缀
    private static final String OCAE_BASELINE_FILE_STR = "_ocae_baseline";
    //存储路径
    private static final String OCAE_STORAGEPATH = TESLMConstants.OCAE_BASELINE_RECORD_STORAGE_PATH;
    //event定义文件
    private static final String QX_DES_PATH = "conf" + File.separator + "qxdescrib.xml";
    private static final String EVT_DES_PATH = "conf" + File.separator + "eventqxdescrib.xml";
    private static final String NSEVT_SLM_OC_PROCESS_EXT        = "NSEVT_SLM_OC_PROCESS_EXT";
    private static final String NSEVT_SLM_OC_PDU_EXCEPTION        = "NSEVT_SLM_OC_PDU_EXCEPTION";
    private static final String NSEVT_SLM_OC_BASELINE_UPDATE   = "NSEVT_SLM_OC_BASELINE_UPDATE";
    private static final String NSEVT_SLM_PREEMPHASIS = "NSEVT_SLM_PREEMPHASIS";
    private static final String EVT_SLM_OC_POWEREXC_DEAL = "EVT_SLM_OC_POWEREXC_DEAL";
    private static final int HFCP_STATUS_STOP         = 0;//停止
    //版本
    private static final long SLM_OCAE_VALID_VERSION = 87884298L;

    //文件名时间索引
    private static final int FILENAME_DATE_INDEX = 2;
    //注册通告
    private static final TEOCAENoticeHandler handler = new TEOCAENoticeHandler();

    private static TEOCAEFileDataMgr fileMgr = null;

    //单例模式
    private static TESLMOCAEDataMgr ocaeInstance = new TESLMOCAEDataMgr();


    /**
     * Constructor of TESLMOCAEDataMgr.
     */
    private TESLMOCAEDataMgr() {
    }

    /**
     * Function: get the instance of TESLMOCAEDataMgr.
     *
     * @return an instance of TESLMOCAEDataMgr
     */
    public static synchronized TESLMOCAEDataMgr getInstance() {
        return ocaeInstance;
    }

    /**
     * Initialize the OCAE data manager.
     */
    public synchronized void initOCAE() throws Exception {
        // The file manager is created before the notice listeners are registered, so a notice that
        // arrives right after registration finds it set.
        initOCAEDataMgr();
        registerNoticeHandler();
    }

    /**
     * Initialize the OCAE data manager.
     */
    private static void initOCAEDataMgr() {
        try {
            log.info("MARINE ---- BEGIN to initOTDRDataMgr");
            // initialize the file manager.
            fileMgr = TEOCAEFileDataMgr.instance();
            log.info("MARINE ---- succeeded to initOTDRDataMgr");
        } catch (Exception e) {
            log.error("MARINE ---- failed to initOCAEDataMgr");
            log.error("TESLMOCAEDataMgr.initOCAEDataMgr() fail!", e);
        }
    }

    /**
     * Description: register the notice handler for the OCAE notices
     * NSEVT_SLM_PREEMPHASIS, NSEVT_SLM_OC_BASELINE_UPDATE, NSEVT_SLM_OC_PDU_EXCEPTION,
     * EVT_SLM_OC_POWEREXC_DEAL and, if defined, NSEVT_SLM_OC_PROCESS_EXT.
     */
    private static void registerNoticeHandler() {
        try {
            TENECommMgr instance = TENECommMgr.getInstance();
            if (instance == null) {
                log.info("MARINE ---- failed to initialize TENECommMgr instance. abort to register events");
                return;
            }

            //注册通告句柄
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(null, QX_DES_PATH);

            //注册预加重
            Operation operation = definitions.getOperation(NSEVT_SLM_PREEMPHASIS);
            // A clone of each operation from the parsed definitions is registered; a name missing
            // from qxdescrib.xml gives null and a NullPointerException that is not caught here.
            instance.registerListener((Operation) operation.clone(), handler);

            //注册基线更新通告
            operation = definitions.getOperation(NSEVT_SLM_OC_BASELINE_UPDATE);
            instance.registerListener((Operation) operation.clone(), handler);

            operation = definitions.getOperation(NSEVT_SLM_OC_PDU_EXCEPTION);
            instance.registerListener((Operation) operation.clone(), handler);

            operation = definitions.getOperation(EVT_SLM_OC_POWEREXC_DEAL);
            instance.registerListener((Operation) operation.clone(), handler);
            
            // The process-extension notice is looked up in a separate event description file and
            // registered only if that file defines it, without cloning.
            definitions = TECreateObjectFactory.parseQxDesFile(null, EVT_DES_PATH);
            //注册事件上报定制通告
            operation = definitions.getOperation(NSEVT_SLM_OC_PROCESS_EXT);
                if(operation != null)
                {
                    instance.registerListener(operation, handler);
                }
        }
        catch (MarshalException e) {
            TELogFactory.getNormalLogger().error("TESLMOCAEDataMgr.registerNoticeHandler() MarshalException!", e);
        }
        catch (FileNotFoundException e) {
            // The exception is logged without its stack trace, and any listeners already
            // registered stay in place.
            TELogFactory.getNormalLogger().error("TESLMOCAEDataMgr.registerNoticeHandler() FileNotFoundException!");
        }
        catch (ValidationException e) {
            TELogFactory.getNormalLogger().error("TESLMOCAEDataMgr.registerNoticeHandler() ValidationException!", e);
        }
    }

    /**
     * Get a file from a specified NE.
     *
     * @param neID the ID of the specified NE
     * @param indexID the ID of the test record of a line
     * @param baseLineType the type of other types of baselines besides initial,reference,test
     * @param fileName the file name
     *
     * @return the result code of the file transfer, -1 on local failure.
     */
    public static int getFileFromNE(int neID, int indexID, int baseLineType, String fileName) {
        int result = -1;

        log.info("MARINE ---- receive request to get file from ne");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- indexID->" + indexID);
        log.info("MARINE ---- baseLineType->" + baseLineType);
        log.info("MARINE ---- fileName->" + fileName);

        // get the ne object of the neId.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            log.info("MARINE ---- ne does exist. neID->" + neID);
            log.info("MARINE ---- failed to get file. result->" + result);
            return result;
        } else {
            String ipAdd = ne.getNEGWAddress();
            log.info("MARINE ---- ne ip address->" + ipAdd);
            int realNEID = ne.getRealNEID();
            log.info("MARINE ---- physical neid->" + realNEID);

            // to verify if the ocae storage path is exist.
            String neStoragePath = getAbstractPath(realNEID);
            log.info("MARINE ----- neStoragePath->" + neStoragePath);

            // make sure the storage path is a folder.
            File file = new File(neStoragePath);
            try {
                // A plain file with the folder's name would block mkdirs, so it is deleted first;
                // if the delete fails, the method returns -1.
                if (file.exists() && !file.isDirectory()) {
                    log.info("MARINE ---- file is not a folder, delete it. file->" + file.getPath());
                    if (!file.delete()) {
                        return -1;
                    }
                }

                // mkdirs also creates missing parent folders; it returning false while the folder
                // still does not exist is treated as a local failure.
                if (!file.exists() && !file.mkdirs()) {
                    return -1;
                }
            } catch (Exception e) {
                log.error("file operation error!", e);
                return -1;
            }

            // 调用JNI的网元获取文件接口
            log.info("MARINE ---- call jni interface to get file from ne");
            TEHFCPFileInfo hfcpFile = new TEHFCPFileInfo();
            // The transfer is capped at 50 MiB, which is 52428800 bytes.
            Long MAX_FILE_SIZE = 50 * 1024 * 1024l;
            hfcpFile.setFileMaxSize(MAX_FILE_SIZE);
            hfcpFile.setNeid(realNEID);
            hfcpFile.setFileName(fileName);
            hfcpFile.setNeFilePath("/ofs1/bdm");
            hfcpFile.setLocalFilePath(neStoragePath);
            result = TEHFCPFileUtil.getFileFromNE(ipAdd, hfcpFile);

            //check file
            if (0 == result) {
                // A transfer that reports success can still leave a file that does not parse, so
                // it is checked and fetched once more if the check fails.
                boolean needRedo = checkOCAEFile(neID, neStoragePath, fileName );
                if (needRedo) {
                    // 文件内容无法解析时，重新从网元侧获取文件
                    TELogFactory.getHFCPFileTransferLogger().info("file checksum not equals. need to get the file again.... file name -> " + fileName);
                    log.info("file checksum not equals. need to get the file again....file name -> " + fileName);
                    String absFilePathName = neStoragePath + fileName;
                    // The unreadable local copy is removed first, under the same name and folder,
                    // before the second transfer.
                    TEHFCPFileUtil.deleteRawFileFromNE(neID, absFilePathName);
                    // The second attempt uses the "/cfs1/bdm" folder on the NE rather than the
                    // "/ofs1/bdm" used for the first request.
                    result = TEHFCPFileUtil.getFileFromNE(ipAdd, realNEID, "/cfs1/bdm", neStoragePath, fileName);
                    // If the second copy still cannot be loaded, it is deleted so no corrupt file
                    // stays in storage, and a fixed error code replaces the transfer result.
                    if (checkOCAEFile(neID, neStoragePath, fileName ) ) {
                        TEHFCPFileUtil.deleteRawFileFromNE(neID, absFilePathName);
                        result = 1090650120;
                    }
                }
            }

            log.info("MARINE ---- END to get file, result->" + result);

            /** 获取文件成功或失败后，都需要更新网元侧的HFCP文件传输状态 */
            log.info("MARINE ---- Set HFCP status begin!");
            // The HFCP transfer status is set to stop on both success and failure, after any
            // retry; only the early returns for a missing NE or a folder error skip it.
            hfcpStatusSender(neID);
            log.info("MARINE ---- Set HFCP status end!");
            return result;
        }
    }

    /**
     * Check whether a downloaded OCAE file can be loaded.
     *
     * @return true if the file exists but cannot be loaded and has to be fetched again.
     */
    private static boolean checkOCAEFile(int neID, String neStoragePath, String fileName) {
        TELogFactory.getHFCPFileTransferLogger().info("check the checksum begin-------fileName: " + fileName);
        
        String absFilePathName = neStoragePath + fileName;
        // The lock object is obtained by path, so other code that locks the same path cannot
        // change the file while it is being loaded.
        Object fileLock = TEHFCPFileUtil.acquireFileReadWriteLock(absFilePathName);
        boolean needRedo = false;

        synchronized (fileLock) {
            File nsdFile = new File(absFilePathName);

            // A missing file is not counted as a parse failure, so it does not trigger a second
            // transfer.
            if (nsdFile.exists()) {
                TEOCAETraceInfo traceInfo = null;
                try {
                    String path = null;

                    try {
                        // A canonical path is used for loading when it can be resolved; if it
                        // throws IOException, the path as given is used instead.
                        path = nsdFile.getCanonicalPath();
                    } catch (IOException ex) {
                        log.info("IOException when getCanonicalPath");
                        path = nsdFile.getPath();
                    }

                    // Only an exception from loading marks the file for another transfer; the
                    // returned trace data is not used.
                    traceInfo = TEOCAEFileInterpreter.loadFileContent0(path, neID);
                } catch (Exception e) {
                    TELogFactory.getHFCPFileTransferLogger()
                            .info("OCAE file data error. need to get the file again....file name -> " + fileName);
                    log.info("OCAE file data error. need to get the file again....file name -> " + fileName);
                    log.info("", e);
                    needRedo = true;
                }
            } 
        }
        return needRedo;
    }
    
    /**
     * @param neID
     *            网元ID
     */
    private static void hfcpStatusSender(final int neID) {
        try {
            TENEExplorerBean neExplorerBean = new TESLMSetHFCPStatusBean();
            // This is the sub-function ID passed to getSubFunc to send the status-set request to
            // the NE.
            int sfId = 2556126;
            SubFunc subfunc = TECreateObjectFactory.getSubFunc(neID, sfId);

            Datainterface inputData = new Datainterface();
            inputData.setBussinessParams(new BussinessParams());

            RowParams rowParams = new RowParams();
            // Only the stop status (0) is ever sent from this class.
            rowParams.addParam("hfcpStatus", String.valueOf(HFCP_STATUS_STOP));
            inputData.getBussinessParams().addRowParams(rowParams);

            neExplorerBean.performBussinessProcess(neID, subfunc, inputData, null, null, null);
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("TESLMOTDRDataMgr.hfcpStatusSender() fail!", ex);
        }
    }


    public static String getAbstractPath(int phyNEID) {
        // The storage folder is per physical NE ID and ends with a separator, so callers append a
        // bare file name; an unknown NE gives the "ne_-1" folder.
        String path = OCAE_STORAGEPATH + File.separator + "ne_" + phyNEID + File.separator;
        return path;
    }

    /**
     * Description: build the NM file name in the form lineID_baselineType_time[_ocae_baseline].suffix.
     *
     * @param lineID               the line ID.
     * @param baelineType          the type of a baseline.
     * @param nmFileTime           the time of an uploaded file.
     * @param isBaseLine         if this parameter is true, it shows the file is ocae base line, or it is history test record.
     * @param fileSuffixType             the suffix type of a file.
     *
     * @return the NM file name.
     */
    public static String convertNEFileNameToNMFileName(int lineID, int baelineType, String nmFileTime, boolean isBaseLine, String fileSuffixType) {

        StringBuffer buf = new StringBuffer();
        buf.append(lineID);
        buf.append('_');
        buf.append(baelineType).append('_');
        buf.append(nmFileTime);

        // Baseline files get the "_ocae_baseline" tag before the suffix; for example, (3, 1,
        // "20240315120000", true, "dat") gives "3_1_20240315120000_ocae_baseline.dat".
        if (isBaseLine) {
            buf.append(OCAE_BASELINE_FILE_STR);
        }

        buf.append('.').append(fileSuffixType);

        return buf.toString();
    }


    /**
     * Function: delete the information of a line from the node.
     *
     * @param neID         the id of the NE.
     * @param lineID       the id of a line.
     * @param baseLineType the type of the baseline.
     */
    public static void deleteBaseLine(int neID, int lineID, int baseLineType) {
        // The logical NE ID is mapped to its physical ID here; an NE that is not found is passed
        // on as -1.
        fileMgr.deleteBaseLine(getRealNEID(neID), lineID, baseLineType);
    }

    /**
     * Function: update the information of a line from the node.
     *
     * @param neID         the id of the NE.
     * @param lineID       the id of the line.
     * @param baseLineType the type of the baseline.
     * @param fileName     the name of the ocae file.
     */
    public static void updateBaseLine(int neID, int lineID, int baseLineType, String fileName) {
        fileMgr.updateBaseLine(getRealNEID(neID), lineID, baseLineType, fileName);
    }

    /**
     * Function: add the information of a line from the node.
     *
     * @param neID         the id of the NE.
     * @param lineID       the id of the line.
     * @param baseLineType the type of the baseline.
     * @param fileName     the name of the ocae file.
     * @param isSaved      whether the record is saved.
     * @param isTmp        whether the record is temporary.
     * @param isComplete   whether the record is complete.
     */
    public static boolean addTestRecord(int neID,
            int lineID,
            int baseLineType,
            String fileName,
            boolean isSaved,
            boolean isTmp,
            boolean isComplete) {
        return fileMgr.addTestRecord(getRealNEID(neID), lineID, baseLineType, fileName, isSaved, isTmp, isComplete);
    }

    /**
     * Description: convert the input neID to realNEID.
     *
     * @param neID the neID to be converted.
     *
     * @return the realNEID, or -1 if the NE does not exist.
     */
    public static int getRealNEID(int neID) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            return -1;
        } else {
            return ne.getRealNEID();
        }
    }

    /**
     * Function: create a temporary file.
     *
     * @param neID         the id of the NE.
     * @param indexID      the id of the line.
     * @param baseLineType the type of the baseline.
     * @param fileName     the name of the ocae file.
     * @param isSaved      whether the record is saved.
     * @param isTmp        whether the record is temporary.
     * @param isComplete   whether the record is complete.
     */
    public static void makeTmpFile(int neID, int indexID, int baseLineType, String fileName, boolean isSaved, boolean isTmp, boolean isComplete) {
        // Unlike the other delegating methods, this one passes neID to the file manager without
        // mapping it to the physical ID.
        fileMgr.makeTmpFile(neID, indexID, baseLineType, fileName, isSaved, isTmp, isComplete);
    }

    /**
     * Function: clear all information.
     */
    public static void clear() {
        // fileMgr stays null until initOCAE has run, and this is the only method that checks for
        // that; the others throw NullPointerException before initialization.
        if (fileMgr != null) {
            fileMgr.clear();
        }
    }

    public static void deleteRecordFromFile(int realNEID, List<String> deletingFileList) {
        // The caller supplies the physical NE ID directly, and it is not converted here.
        fileMgr.deleteRecordFromFile(realNEID, deletingFileList);
    }

    /**
     * Function: delete a test record of a line: its file on disk and its entry in the record file.
     *
     * @param neID     the id of the NE.
     * @param lineID   the id of the line.
     * @param fileName the name of the record file.
     */
    public static void deleteTestRecord(int neID, int lineID, String fileName) {
        int realNEID = getRealNEID(neID);
        fileMgr.deleteFile(realNEID, fileName);
        deleteRecordFromFile(realNEID, fileName);
    }

    public static void deleteRecordFromFile(int realNEID, String fileName) {
        List<String> fileList = new ArrayList<String>();
        fileList.add(fileName);
        deleteRecordFromFile(realNEID, fileList);
    }

    /**
     * Function: obtain the content of the source file and copy to the target file.
     *
     * @param neID        the id of the NE.
     * @param srcFileName the name of the source file.
     * @param snkFileName the name of the target file.
     *
     * @return the copied file.
     */
    public static File copyNewFile(int neID, String srcFileName, String snkFileName) {
        // Source and target resolve to the same NE folder, so this copies a file under a new name
        // within the folder.
        String srcPath = getAbstractPath(getRealNEID(neID));
        String snkPath = getAbstractPath(getRealNEID(neID));
        return copyFile(srcPath, srcFileName, snkPath, snkFileName);
    }

    /**
     * Function: copy files.
     *
     * @param srcPath     the path of the source file.
     * @param srcFileName the name of the source file.
     * @param snkPath     the path of the target file.
     * @param snkFileName the name of the target file.
     *
     * @return the copied file.
     */
    public static File copyFile(String srcPath, String srcFileName, String snkPath, String snkFileName) {
        return TESLMFileUtil.copyFile(srcPath, srcFileName, snkPath, snkFileName);
    }


    /**
     * Function: verify if a file exists or not.
     *
     * @param neID     the id of the NE.
     * @param indexID  the id of a line.
     * @param fileName the name of the ocae file.
     *
     * @return whether the file exists or not.
     */
    public static boolean fileExists(int neID, int indexID, String fileName) {
        boolean exist = true;
        final int realNEID = getRealNEID(neID);
        // The file must be present both in the manager's record and on disk as a regular file;
        // either one alone returns false.
        exist = fileMgr.fileExists(realNEID, indexID, fileName);
        if (exist) {
            String absFilePath = getAbstractPath(realNEID) + fileName;
            File file = new File(absFilePath);
            if (!file.exists() || !file.isFile()) {
                exist = false;
            }
        }
        return exist;
    }


    /**
     * Function: get the NM filename of a baseline.
     *
     * @param neID         the id of the NE.
     * @param indexID      the id of a line.
     * @param baseLineType the type of the baseline file.
     *
     * @return the file name of the baseline.
     */
    public static String getBaseLineFileName(int neID, int indexID, int baseLineType) {
        return fileMgr.getBaseLineFileName(getRealNEID(neID), indexID, baseLineType);
    }

    /**
     * Description: get the history test records from the ocae file manager.
     *
     * @param neID         the id of the NE.
     * @param indexID      the index of a line.
     * @param baseLineType the baseline type.
     *
     * @return all history test records of the line.
     */
    public static List<String> getHistoryTestRecord(int neID, int indexID, int baseLineType) {
        return fileMgr.getHistoryTestRecord(getRealNEID(neID), indexID, baseLineType);
    }

    /**
     * Description: send the specified file to the selected node by NM.
     *
     * @param neID     the NE ID.
     * @param filePath the local folder of the file.
     * @param fileName the file name.
     *
     * @return the result code indicating whether the file is sent successfully.
     */
    public static int sendFileToNE(int neID, String filePath, String fileName) {
        int result = -1;

        log.info("MARINE ---- receive request to send file to ne");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- fileName->" + fileName);

        // get the ne object of the neId.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            log.info("MARINE ---- ne does exist. neID->" + neID);
            log.info("MARINE ---- failed to send file. result->" + result);
            return result;
        } else {
            String ipAdd = ne.getNEGWAddress();
            log.info("MARINE ---- ne ip address->" + ipAdd);
            int realNEID = ne.getRealNEID();
            log.info("MARINE ---- physical neid->" + realNEID);

            log.info("MARINE ---- call TESLMHFCPFileUtil interface to send file to ne");
            log.info("MARINE ---- filePath is->" + filePath);
            // Files are always sent to the NE folder "/ofs1/bdm", the same folder the first
            // download in getFileFromNE reads from.
            result = TEHFCPFileUtil.sendFileToNE(ipAdd, realNEID, "/ofs1/bdm", (filePath + File.separator), fileName);

            log.info("MARINE ---- END to send file to ne. result->" + result);

            return result;
        }
    }

    /**
     * Description: record the upload result of the record into the list.
     *
     * @param neID         the id of the NE.
     * @param indexID      the id of the line.
     * @param baseLineType the baseline type.
     * @param errList      the upload errors.
     */
    public static void recordUploadResult(int neID, int indexID, int baseLineType, List errList) {
        fileMgr.recordUploadResult(getRealNEID(neID), indexID, baseLineType, errList);
    }

    /**
     * Description: load the content of an OCAE file.
     *
     * @param neID     the id of the NE.
     * @param fileName the name of the file to be loaded.
     *
     * @return the loaded file content.
     */
    public static Object loadFileContent(int neID, String fileName) {
        log.info("MARINE ---- BEGIN to load file content, fileName->" + fileName);

        String absFileName = getAbstractPath(getRealNEID(neID)) + fileName;

        // neID is passed to the interpreter unmapped, while the path uses the physical ID.
        return TEOCAEFileInterpreter.loadFileContent(absFileName, neID);
    }
    
    public static String convertNMUTCFileNameToAppletFileName(String nmUTCFileName, int neID) {
        log.info("Marine Convert NMUTCFileName To AppletFileName. nmUTCFileName: " + nmUTCFileName );
        log.info("neID: " + neID);
        
        // The suffix is split off at the last dot, so dots earlier in the name stay in the base; a
        // name without a dot makes lastIndexOf return -1 and substring throws.
        String fileNameTmp = nmUTCFileName.substring(0, nmUTCFileName.lastIndexOf("."));        
        String[] propArray = fileNameTmp.split("_");
        // The time is the third underscore-separated field, matching the lineID_baselineType_time
        // layout built by convertNEFileNameToNMFileName; fewer than three fields throws
        // ArrayIndexOutOfBoundsException.
        String nmUTCTime = propArray[2];
        
        // convert nmUTCFileTime to appletFileTime
        String appletTime = convertNMUTCFileTimeToAppletFileTime(nmUTCTime, neID);
        
        propArray[2] = appletTime;
        
        StringBuffer appletFileName = new StringBuffer();
        // All fields except the last are rejoined with '_' and the last is added without one, so
        // an "_ocae_baseline" tail and the field count are kept as they were.
        int len = propArray.length - 1;
        for (int i = 0; i < len; i++) {
            appletFileName.append(propArray[i]).append('_');
        }
        
        appletFileName.append(propArray[propArray.length - 1]);
        
        String fileSuffix = nmUTCFileName.substring(nmUTCFileName.lastIndexOf("."));
        appletFileName.append(fileSuffix);
        
        String appletFileNameStr = appletFileName.toString();
        
        log.info("appletFileNameStr: " + appletFileNameStr);
        
        return appletFileNameStr;
    }
    
    public static String convertNMUTCFileTimeToAppletFileTime(String nmUTCFileTime, int neID) {
        log.info("MARINE Convert NMUTCFileTime To AppletFileTime. nmUTCFileTime: " + nmUTCFileTime);
        
        // 解析UTC时间 (yyyyMMddHHmmss)
        int year = Integer.parseInt(nmUTCFileTime.substring(0, 4) );
        // Calendar months are zero-based, so the two-digit month from the file name is reduced by
        // one; "20240315120000" sets MONTH to 2.
        int month = Integer.parseInt(nmUTCFileTime.substring(4, 6) ) - 1;
        int day = Integer.parseInt(nmUTCFileTime.substring(6, 8) );
        int hour = Integer.parseInt(nmUTCFileTime.substring(8, 10) );
        int minute = Integer.parseInt(nmUTCFileTime.substring(10, 12) );
        int second = Integer.parseInt(nmUTCFileTime.substring(12, 14) );

        // The calendar is pinned to GMT so the parsed fields are read as UTC and not as the JVM's
        // local time zone.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0") );
        // Calendar.set leaves the millisecond field at its current value, so two conversions of
        // the same name can differ in milliseconds; only fields down to seconds are printed below.
        cal.set(year, month, day, hour, minute, second);    
        
        // The calendar is shifted in place to the NE's server time, and the returned flag tells
        // whether daylight saving applied, which decides the "DST" suffix below.
        boolean isDST = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).changeCalendarToServerTime(cal);
        
        StringBuffer timeStr1= new StringBuffer();
        int yearnew = cal.get(Calendar.YEAR); 
        int monthnew = cal.get(Calendar.MONTH) + 1;
        int daynew = cal.get(Calendar.DAY_OF_MONTH);
        int hournew = cal.get(Calendar.HOUR_OF_DAY);
        int minutenew = cal.get(Calendar.MINUTE);
        int secondnew = cal.get(Calendar.SECOND);

        timeStr1.append(yearnew);
        // Each field is zero-padded to two digits so the result keeps the fixed yyyyMMddHHmmss
        // layout that the reverse conversion slices by position; month 3 becomes "03".
        timeStr1.append( (monthnew >= 10)?String.valueOf(monthnew): "0" + monthnew);
        timeStr1.append( (daynew >= 10)?String.valueOf(daynew): "0" + daynew);
        timeStr1.append( (hournew >= 10)?String.valueOf(hournew): "0" + hournew);
        timeStr1.append( (minutenew >= 10)?String.valueOf(minutenew): "0" + minutenew);
        timeStr1.append( (secondnew >= 10)?String.valueOf(secondnew): "0" + secondnew);
        // The "DST" marker is appended after the 14 digits, for example "20240315130000DST", and
        // convertAppletFileTimeToNMUTCFileTime strips it and undoes the extra offset.
        if(isDST)
        {
            timeStr1.append("DST");
        }
        String appletFileTime = timeStr1.toString();
        
        log.info("appletFileTime: " + appletFileTime);
        
        return appletFileTime;
    }

    public static String convertAppletFileNameToNMUTCFileName(String appletFileName, int neID) {
        log.info("Marine Convert AppletFileName To NMUTCFileName. appletFileName: " + appletFileName );
        log.info("neID: " + neID);
        
        String fileNameTmp = appletFileName.substring(0, appletFileName.lastIndexOf("."));
        // The same field layout as convertNMUTCFileNameToAppletFileName is assumed, so the two
        // methods convert in opposite directions over the third field.
        String[] propArray = fileNameTmp.split("_");
        String appletTime = propArray[2];

        // convert appletFileTime to nmUTCFileTime
        String nmTime = convertAppletFileTimeToNMUTCFileTime(appletTime, neID);
        propArray[2] = nmTime;
        
        StringBuffer nmUTCFileName = new StringBuffer();
        int len = propArray.length - 1;
        for (int i = 0; i < len; i++) {
            nmUTCFileName.append(propArray[i]).append('_');
        }

        nmUTCFileName.append(propArray[propArray.length - 1]);
        
        String fileSuffix = appletFileName.substring(appletFileName.lastIndexOf( ".") );
        nmUTCFileName.append(fileSuffix);
        
        String nmUTCFileNameStr = nmUTCFileName.toString();

        log.info("nmUTCFileNameStr: " + nmUTCFileNameStr);
        
        return nmUTCFileNameStr;
    }
    
    public static String convertAppletFileTimeToNMUTCFileTime(String mAppletFileTime, int neID){
        log.info("MARINE Convert AppletFileTimeTo NMFileTime. appletFileTime->" + mAppletFileTime);
        
        String appletFileTime = mAppletFileTime;
        boolean isDST = false;
        // A DST marker means the local time includes the daylight offset, which has to be removed
        // as well as the zone offset.
        if(appletFileTime.contains("DST"))
        {
            // Everything from the first "DST" onward is cut, leaving only the 14 digits that are
            // parsed by fixed position below.
            appletFileTime = appletFileTime.substring(0, appletFileTime.indexOf("DST"));
            isDST = true;
        }

        int year = Integer.parseInt(appletFileTime.substring(0, 4) );
        int month = Integer.parseInt(appletFileTime.substring(4, 6) ) - 1;
        int day = Integer.parseInt(appletFileTime.substring(6, 8) );
        int hour = Integer.parseInt(appletFileTime.substring(8, 10) );
        int minute = Integer.parseInt(appletFileTime.substring(10, 12) );
        int second = Integer.parseInt(appletFileTime.substring(12, 14) );
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+0") );
        calendar.set(year, month, day, hour, minute, second);    

        TETimeParams serverTimeParams = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).getServerTimeParams();
        
        int tzOffset = serverTimeParams.getTZOffset();                                        
        int dstOffset = serverTimeParams.getDSTOffset();
        // Offsets are in minutes and are subtracted to go from server local time back to UTC; with
        // a +480 zone offset, 20240315200000 becomes 20240315120000.
        calendar.add(Calendar.MINUTE, -tzOffset);  
        
        if(isDST)
        {
            // The daylight offset is removed only when the name carried the DST marker, so a name
            // without it converts with the zone offset alone.
            calendar.add(Calendar.MINUTE, -dstOffset);  
        }
        
        StringBuffer timeStr1 = new StringBuffer();
        int yearnew = calendar.get(Calendar.YEAR); 
        int monthnew = calendar.get(Calendar.MONTH) + 1;
        int daynew = calendar.get(Calendar.DAY_OF_MONTH);
        int hournew = calendar.get(Calendar.HOUR_OF_DAY);
        int minutenew = calendar.get(Calendar.MINUTE);
        int secondnew = calendar.get(Calendar.SECOND);
        
        timeStr1.append(yearnew);
        timeStr1.append( (monthnew >= 10)?String.valueOf(monthnew): "0" + monthnew);
        timeStr1.append( (daynew >= 10)?String.valueOf(daynew): "0" + daynew);
        timeStr1.append( (hournew >= 10)?String.valueOf(hournew): "0" + hournew);
        timeStr1.append( (minutenew >= 10)?String.valueOf(minutenew): "0" + minutenew);
        timeStr1.append( (secondnew >= 10)?String.valueOf(secondnew): "0" + secondnew);
        
        String nmUTCFileTime = timeStr1.toString();
        log.info("nmUTCFileTime: " + nmUTCFileTime);

        return nmUTCFileTime;
    }
}
