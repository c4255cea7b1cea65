package com.huawei.trans.datamgr.handler;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.common.nefileoper.NeFileOperAdaperInterface;
import com.huawei.trans.hftp.FTU;
import com.huawei.trans.hftp.HFTP;
import com.huawei.trans.hftp.constants.HFTPRetCode;
import com.huawei.trans.hftp.constants.HFTPTT;
import com.huawei.trans.hftp.error.HFTPException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TENeFileOperHftpHandler implements NeFileOperAdaperInterface {
    private static final Logger LOGGER = LoggerFactory.getLogger(TENeFileOperHftpHandler.class);

    /**
     * use HFTPClient to get file from NE.
     * 
     * @param serviceType service type
     * @param neid ne id
     * @param neFilePath remote path
     * @param localFilePath local file path
     * @param fileName file name
     * 
     * @return int errorcode
     */
    @Override
    public int getFileFromNe(int serviceType,int neid, String neFilePath, String localFilePath,
            String fileName) {
        // Uses the same name for the remote and local file.
        return getFileFromNe(serviceType, neid, neFilePath, localFilePath, fileName, fileName);
    }

    public int getFileFromNe(int serviceType, int neid, String neFilePath, String localFilePath,
            String remoteFileName, String localFileName) {
        List<FTU> ftuList = new ArrayList<FTU>();
        FTU ftu = new FTU();
        // A "/" is inserted on the NE side only; localFilePath must already end with a separator.
        ftu.setSourceFile(neFilePath + "/" + remoteFileName);
        ftu.setSinkFile(localFilePath + localFileName);
        ftu.setServiceType(serviceType);
        ftuList.add(ftu);
        // Resolves the physical NE; the HFTP session uses that NE's id, which may differ from
        // neid.
        TENE neData = TENEListMgr.getInstance().getPhyNE(neid);

        if (null == neData) {
            LOGGER.error("ne data is empty.");
            // A missing NE throws instead of returning an error code like the other failures.
            throw new IllegalArgumentException("ne data is empty.");
        }

        int devid = neData.getNEID();
        HFTP hftp = new HFTP(devid, ftuList, HFTPTT.UPLOAD);
        hftp.setDisableHFSFlag(true);
        try {
            int retCode = hftp.execute();
            if (retCode == HFTPRetCode.Ne_User_No_Right.getValue()) {
                LOGGER.error("NE user no authority for operation");
                // Only the no-right code is mapped (to 38160); every other return code from
                // execute is passed through to the caller.
                return 38160;
            }
            return retCode;
        } catch (HFTPException e) {
            LOGGER.error("getFileFromNe failed", e.getMessage());
            return e.getErrorCode();
        }
    }

    /**
     * getProtocolType.
     * 
     * 
     * @return String hftp protocol
     */
    @Override
    public String getProtocolType() {
        return "hftp";
    }
}
