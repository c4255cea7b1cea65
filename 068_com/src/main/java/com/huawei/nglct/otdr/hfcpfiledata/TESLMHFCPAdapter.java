/*
 * Static pass-throughs that send a file to an NE, fetch one, or query transfer progress, each
 * going to the shared TEHFCPHandler instance.
 */
package com.huawei.nglct.otdr.hfcpfiledata;

import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPHandler;

public class TESLMHFCPAdapter {

    /**
     * The handler's int result code is passed back as is, with no checks here.
     */
    public static int sendFile(byte[] fileData, String neFilePath, String localFilePath, String fileName, int neid) {
        return TEHFCPHandler.instance().sendHFCPFile(fileData, neFilePath, localFilePath, fileName, neid);
    }

    public static byte[] getFile(String neFilePath, String localFilePath, String fileName, int neid) {
        return TEHFCPHandler.instance().getHFCPFile(neFilePath, localFilePath, fileName, neid);
    }

    public static int getTransferProgress(int neid) {
        return TEHFCPHandler.instance().getTransferProgress(neid);
    }
}
