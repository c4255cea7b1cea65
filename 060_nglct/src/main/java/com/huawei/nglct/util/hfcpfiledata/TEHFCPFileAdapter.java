package com.huawei.nglct.util.hfcpfiledata;

import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPFileInfo;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPHandler;

/**
 * Transfers files with NEs through the HFCP handler.
 */
public final class TEHFCPFileAdapter
{
    /**
     * Holds only static forwarders to the TEHFCPHandler singleton; it is never instantiated.
     */
    private TEHFCPFileAdapter()
    {
    }

    /**
     * Sends fileData to the NE as neFilePath/fileName.
     *
     * @return 0 on success, else an error code
     */
    public static int sendFile(byte[] fileData, String neFilePath, String localFilePath, String fileName, int neid)
    {
        // All state lives in the handler singleton, including the result code of the last call.
        return TEHFCPHandler.instance().sendHFCPFile(fileData, neFilePath, localFilePath, fileName, neid);
    }

    /**
     * @return the NE's file neFilePath/fileName, or null (the error is TEHFCPHandler.instance().getRet())
     */
    public static byte[] getFile(String neFilePath, String localFilePath, String fileName, int neid)
    {
        // A null return alone doesn't say why. Read the handler's result code right after this
        // call, before another transfer call can overwrite it.
        return TEHFCPHandler.instance().getHFCPFile(neFilePath, localFilePath, fileName, neid);
    }

    /**
     * @return the NE's file hfcpFile names, or null (the error is TEHFCPHandler.instance().getRet())
     */
    public static byte[] getFile(TEHFCPFileInfo hfcpFile)
    {
        return TEHFCPHandler.instance().getHFCPFile(hfcpFile);
    }

    /**
     * @return the progress of the NE's transfer
     */
    public static int getTransferProgress(int neid)
    {
        return TEHFCPHandler.instance().getTransferProgress(neid);
    }
}
