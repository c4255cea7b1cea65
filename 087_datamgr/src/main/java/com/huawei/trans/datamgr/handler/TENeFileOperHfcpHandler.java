/*
 * Provides NE file retrieval over the hfcp protocol by delegating the five-argument getFileFromNe
 * to TEHFCPFileUtil. That method logs and returns any non-zero code, and returns 0 on success.
 */
package com.huawei.trans.datamgr.handler;

import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;
import com.huawei.trans.common.nefileoper.NeFileOperAdaperInterface;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TENeFileOperHfcpHandler implements NeFileOperAdaperInterface {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEDMhandler.class);


    /**
     * Constructor.
     * 
     */
    public TENeFileOperHfcpHandler() {

    }

    @Override
    public int getFileFromNe(int serviceType,int neid, String neFilePath, String localFilePath,
            String fileName) {
        // serviceType is not passed on, and the first argument to the utility is null.
        int iretcode = TEHFCPFileUtil.getFileFromNE(null, neid, neFilePath, localFilePath,
                fileName);
        if (0 != iretcode) {
            LOGGER.error("TENeFileOperHandler getFileFromNe failed, neid=" + neid);
            return iretcode;
        }
        return 0;
    }

    /**
     * getProtocolType.
     * 
     * 
     * @return String hfcp protocol
     */
    @Override
    public String getProtocolType() {
        return "hfcp";
    }

    public int getFileFromNe(int serviceType,int neid, String neFilePath, String localFilePath,
            String remoteFileName, String localFileName) {
        return 0;
    }
}
