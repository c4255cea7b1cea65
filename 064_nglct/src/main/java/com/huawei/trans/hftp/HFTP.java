package com.huawei.trans.hftp;

import com.huawei.trans.hftp.constants.HFTPTT;
import com.huawei.trans.hftp.error.HFTPException;

import java.io.File;
import java.util.List;

/**
 * HFTP file transfer job between this host and one NE. The NE file channel (HFTP over the NE's
 * gateway) is not part of this deployment, so a job checks its files and then fails.
 */
public class HFTP {
    private final int neid;

    private final List<FTU> ftuList;

    private final HFTPTT type;

    private boolean disableHFSFlag;

    public HFTP(int neid, List<FTU> ftuList, HFTPTT type) {
        this.neid = neid;
        this.ftuList = ftuList;
        this.type = type;
    }

    /**
     * Sets whether the transfer may not go through the NE's file service (HFS).
     */
    public void setDisableHFSFlag(boolean disableHFSFlag) {
        this.disableHFSFlag = disableHFSFlag;
    }

    /**
     * Runs the transfer.
     *
     * @return the NE's return code (HFTPRetCode)
     * @throws HFTPException a source file of a download is missing, or the NE file channel is
     *         unavailable
     */
    public int execute() throws HFTPException {
        // A null ftuList throws NullPointerException here. An empty list goes straight to the
        // channel failure.
        for (FTU ftu : ftuList) {
            // Only DOWNLOAD checks source files, in list order. The first missing one or a
            // directory (isFile is false) ends the job. UPLOAD checks nothing.
            if (HFTPTT.DOWNLOAD == type && !new File(ftu.getSourceFile()).isFile()) {
                throw new HFTPException("source file not found: " + ftu.getSourceFile());
            }
        }
        // Reached once all checks pass, so execute never returns normally.
        throw new HFTPException("no HFTP file channel to NE " + neid);
    }
}
