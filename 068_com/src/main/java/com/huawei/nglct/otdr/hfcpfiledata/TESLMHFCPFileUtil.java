package com.huawei.nglct.otdr.hfcpfiledata;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPHandler;
import com.huawei.nglct.nemgr.marine.linemonitor.TESLMSetHFCPStatusBean;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileAdapter;

import org.slf4j.Logger;

/**
 * Each transfer runs as register, transfer, then always unregister, so the map entry marks a
 * transfer in progress.
 */
public class TESLMHFCPFileUtil {
    private static Logger log = TELogFactory.getHFCPFileTransferLogger(); // Log

    private static final int BRBASE_UPLOAD_TYPE = 1;

    private static final int BRBASE_DOWNLOAD_TYPE = 2;

    private static final int HFCP_STATUS_STOP = 0; // hfcp status stop

    /**
     * upload file to NE.
     *
     * @param ipAddress     NE's IP address
     * @param neid          NE serial ID
     * @param neFilePath    NE file path
     * @param localFilePath local file path
     * @param fileName      file name
     * @return 0 on success, else an error code
     */
    public static int sendFileToNE(String ipAddress, int neid, String neFilePath, String localFilePath, String fileName) {
        log.info("<HFCP> Send File ---- IP address is : " + ipAddress + "File name is : " + fileName + "NE File Path is : "
            + neFilePath + "Local File Path is : " + localFilePath);

        // define the isSuccess flag
        int isSuccess = 0;

        // An NE that already has a registered file is busy; this is reported as 1090613365.
        synchronized (TESLMHFCPFileUtil.class) {
            if (null != TESLMHFCPFileMgr.instance().findFile(neid)) {
                log.info("<HFCP> Send File ---- The file " + fileName + " is being translated!");
                return 1090613365;
            }

            // registration operation on HFCP file
            isSuccess =
                TESLMHFCPFileMgr.instance().registerFile(neid, neFilePath, localFilePath, fileName, BRBASE_DOWNLOAD_TYPE);
        }
        if (0 != isSuccess) {
            log.info("<HFCP> Send File ---- The registration  of the file : " + fileName + " failed!"
                + "result is : " + isSuccess);
            // remove file
            TESLMHFCPFileMgr.instance().delFile(neid);
            return isSuccess;
        }

        // get the file according the NE serial ID
        TESLMHFCPFile hfcpFile = TESLMHFCPFileMgr.instance().getFile(neid);
        // get the isSuccess flag while sending the file
        isSuccess =
            TEHFCPFileAdapter.sendFile(hfcpFile.getFileData(), neFilePath, localFilePath, fileName, neid);
        log.info("<HFCP> Send File ---- Send file result is " + isSuccess);
        // remove file
        TESLMHFCPFileMgr.instance().delFile(neid);
        log.info("<HFCP> Send File ---- End!");
        return isSuccess;
    }

    /**
     * download files from NE.
     *
     * @param ipAddress     NE's IP address
     * @param neid          NE serial ID
     * @param neFilePath    NE file path
     * @param localFilePath local file path
     * @param fileName      file name
     * @return 0 on success, else an error code
     */
    public static int getFileFromNE(String ipAddress, int neid, String neFilePath, String localFilePath, String fileName) {
        log.info("<HFCP> Get File ---- IP address is : " + ipAddress + "File name is : " + fileName + "NE File Path is : "
            + neFilePath + "Local File Path is : " + localFilePath);
        // define the isSuccess flag
        int isSuccess = 0;
        synchronized (TESLMHFCPFileUtil.class) {
            if (null != TESLMHFCPFileMgr.instance().findFile(neid)) {
                log.info("<HFCP> Get File ---- The file " + fileName + " is being translated!");
                return 1090613365;
            }

            // registration operation on HFCP file
            isSuccess =
                TESLMHFCPFileMgr.instance().registerFile(neid, neFilePath, localFilePath, fileName, BRBASE_UPLOAD_TYPE);
        }
        if (0 != isSuccess) {
            log.info("<HFCP> Get File ---- The registration  of the file : " + fileName + " failed!"
                + " result is : " + isSuccess);
            // remove file
            TESLMHFCPFileMgr.instance().delFile(neid);
            return isSuccess;
        }
        // get the bytes of file
        byte[] fileData =
            TEHFCPFileAdapter.getFile(neFilePath, localFilePath, fileName, neid);
        // The result comes from the shared handler after the call, not from the returned data.
        isSuccess = TEHFCPHandler.instance().getRet();
        // This reads as (data non-empty) OR (result is 0), so a zero result writes even null data
        // as an empty file.
        if ((null != fileData) && (0 != fileData.length) || isSuccess == 0) {
            String filePathName = localFilePath + fileName;
            // write the file
            TESLMHFCPFileCopyHandler.writeFile(filePathName, fileData);
            // remove file
            TESLMHFCPFileMgr.instance().delFile(neid);
            return isSuccess;
        }
        log.info("<HFCP> Get File ---- The file length is 0 or file is null!");
        // remove file
        TESLMHFCPFileMgr.instance().delFile(neid);
        return isSuccess;
    }

    /**
     * get HFCP file transfer progress.
     *
     * @param neid the specific NE serial ID.
     * @return the transfer progress, or -1 if no file is registered for the NE
     */
    public static int getFileTransferProgress(int neid) {
        // find file by ne ID
        TESLMHFCPFile hfcpFile = TESLMHFCPFileMgr.instance().getFile(neid);
        // -1 means no transfer is registered for this NE.
        if (null == hfcpFile) {
            return -1;
        }
        return TEHFCPFileAdapter.getTransferProgress(neid);
    }

    /**
     * stop HFCP transfer.
     *
     * @param neID  NE serial ID
     */
    public static void hfcpStatusSender(int neID) {
        try {
            // 2556126 是该动作的subfunc id
            TENEExplorerBean neExplorerBean = new TESLMSetHFCPStatusBean();
            // This is the subfunction id of the set-status action.
            int sfId = 2556126;
            SubFunc subfunc = TECreateObjectFactory.getSubFunc(neID, sfId);
            Datainterface inputData = new Datainterface();
            BussinessParams businessParams = new BussinessParams();
            inputData.setBussinessParams(businessParams);
            RowParams rowParams = new RowParams();
            // The status is sent as the string "0", which means stop.
            rowParams.addParam("hfcpStatus", String.valueOf(HFCP_STATUS_STOP));
            inputData.getBussinessParams().addRowParams(rowParams);
            neExplorerBean.performBussinessProcess(neID, subfunc, inputData, null, null, null);
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("TESLMHFCPFileUtil.hfcpStatusSender() fail!", ex);
        }
    }
}
