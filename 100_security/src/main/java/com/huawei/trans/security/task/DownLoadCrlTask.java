/*
 * Pushes a certificate revocation list file from a fixed server folder to each listed device, then
 * asks the device to reload it, reporting progress and a per-device result. executeTask checks the
 * file once first. If the file is missing, empty or over 2 MiB, it writes one failure log per
 * device and fails the whole request without contacting any device. Otherwise each device is
 * handled in list order by downAndLoadCRL, which sends the file and then issues a refresh command,
 * returning 0 or the first failing code. A cancel flag from the progress manager is checked before
 * each device.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.nglct.cbb.log.TELogUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileAdapter;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileCopyHandler;
import com.huawei.trans.asn.nesecurity.AsnCrlDownLoadRsp;
import com.huawei.trans.asn.nesecurity.AsnCrlSingleRsp;
import com.huawei.trans.asn.nesecurity.AsnDownLoadCrlReq;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DownLoadCrlTask extends AbstractQTask<AsnDownLoadCrlReq, AsnCrlDownLoadRsp>
{
    private static Logger logger = LoggerFactory.getLogger(DownLoadCrlTask.class);
    /**
     * Created per run in executeTask and shared with the cancel check in the device loop.
     */
    private TETaskProgressMgr progressMgr = null;
    
    /**
     * Server folder that must contain ne.crl; NE_FILE_PATH and NE_FILE_NAME give where the file
     * lands on the device.
     */
    private static final String SUB_FILE_PATH = "/opt/backup/ftpboot/hfs_public/";
    private static final String NE_FILE_NAME = "ne.crl";
    private static final String NE_FILE_PATH = "/mfs/pkg";
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes, the largest file size getCRLFilePathAndCheck accepts.
     */
    private final long MAX_CRL_FILE_LEN = 2 * 1024 * 1024;
    /**
     * {@inheritDoc}
     */
    @Override
    protected void executeTask(AsnDownLoadCrlReq req, AsnCrlDownLoadRsp rsp,
            Task task) {
        int missionID = req.missionID;
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        // Registers cancellation for this mission so that getbCancel() can change while devices
        // are being processed.
        progressMgr.registerProgressCancel(task, missionID);
        String senderIP = GetTerminalIP.getOperatorTerminalIP(task);
        
        String localFilePath = SUB_FILE_PATH;
        int retCode = getCRLFilePathAndCheck(localFilePath);
        AsnNEIDList nelist = req.nelist;
        // A failed file check ends the task here, before any progress is sent, and every device
        // gets a log line with the same code.
        if(retCode != 0)
        {
            //write dev log
            Iterator<?> neidIt = nelist.iterator();
            while (neidIt.hasNext()) {
                int neID = ((BigInteger)neidIt.next()).intValue();
                WriteLog.writeLog(req.userID, 2181524, retCode,
                        2, senderIP, LogConstants.ST_TM_INTERFACEMGR,
                        LogConstants.ST_TM_DEVICEMGR,
                        TEDeviceCache.getInstance().getDevice(neID).getDevName(),
                        "".toString());
            }
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(retCode);
            return;
        }
        progressMgr.sendProgress(null, 10, 0, 0);
        int size = nelist.size();
        int current = 1;
        Iterator<?> neidIt = nelist.iterator();
        while (neidIt.hasNext()) {
            int neID = ((BigInteger)neidIt.next()).intValue();
            // Cancelling stops before the next device. Devices not yet reached get no entry in
            // rsp.retCode, while the overall result below still reports success.
            if (progressMgr.getbCancel().get())
                break;
            retCode = downAndLoadCRL(localFilePath, neID);
            AsnCrlSingleRsp crlSingleRsp = new AsnCrlSingleRsp();
            crlSingleRsp.neID = neID;
            crlSingleRsp.errCode.retCode = BigInteger.valueOf(retCode);
            String devName = TEDeviceCache.getInstance().getDevice(neID).getDevName();
            StringBuilder sb = new StringBuilder();
            sb.append(TELogUtil.getDescByLanguage("NE_COMM_SERVICE")).append(": ");
            sb.append(TELogUtil.getDescByLanguage("DOWNLOAD_CRL")).append("\n");
            // Only the success log includes the localized service and action text; failure logs
            // pass an empty description.
            if (retCode == 0) {
            //write dev log
                crlSingleRsp.errCode.isSuccess = true;
                WriteLog.writeLog(req.userID, 2181524, retCode,
                        0, senderIP, LogConstants.ST_TM_INTERFACEMGR,
                        LogConstants.ST_TM_DEVICEMGR, devName, sb.toString());
            } else {
            //write dev log
                crlSingleRsp.errCode.isSuccess = false;
                WriteLog.writeLog(req.userID, 2181524, retCode,
                        2, senderIP, LogConstants.ST_TM_INTERFACEMGR,
                        LogConstants.ST_TM_DEVICEMGR, devName, "".toString());
            }
            rsp.retCode.add(crlSingleRsp);
            // This is integer division: with 3 devices, 95 / 3 is 31, so progress goes 31, 62, 93
            // before the final 100. The loop body only runs when the list is non-empty, so size is
            // never zero here.
            progressMgr.sendProgress(null, 95 / size * current++, 0, 0);
        }
        // Overall success means the loop finished or was cancelled; per-device failures appear
        // only in rsp.retCode.
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0);
        progressMgr.sendProgress(null, 100, 0, 0);
        TETaskProgressMgr.clearTaskProgressMgr(missionID);
    }

    private int downAndLoadCRL(String localFilePath, int neID) {
        //download file to NE
        int ret = TEHFCPFileAdapter.sendFile(TEHFCPFileCopyHandler.getFileBytes(localFilePath + File.separator + NE_FILE_NAME)
                , NE_FILE_PATH
                , localFilePath
                , NE_FILE_NAME
                , TENEListMgr.getInstance().getNE(neID).getRealNEID());
        if (ret != 0) {
            logger.error("DownloadFileToNE failed!");
            return ret;
        }
        //refresh CRL
        Operation refreshCRLOper = TECreateObjectFactory.getOperation(neID, "NSCMD_REFRESH_SIGNATURE_CRL");
        // When no operation definition exists for this device, a fixed error code is returned
        // without sending anything.
        if (null == refreshCRLOper) {
            return 1090598339;
        }
        ArrayList<Operation> tempOperations = new ArrayList<Operation>();
        tempOperations.add(refreshCRLOper);
        // A single refresh command is sent with a timeout argument of 20, and a nonzero transport
        // code is returned as is.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, tempOperations, 20);
        if (0 != result.retCode) 
        {
            logger.error("error to call TECommuNEMgr.getInstance().sendCommand! timeOut->20"
                    + " OperationResult: retCode->"
                    + result.retCode);
            return result.retCode;
        }
        // The device reply is read back from the same Operation object that was sent. The first
        // fault code of its first output is parsed as a decimal int, so a non-numeric code throws
        // NumberFormatException out of executeTask.
        Output refreshOutput =  tempOperations.get(0).getOutput(0);
        int errCode = Integer.parseInt(refreshOutput.getFault(0).getCode());
        if (0 != errCode) {
            return errCode;
        }
        return 0;
    }

    private int getCRLFilePathAndCheck(String localFilePath) {
        String filePath = localFilePath + File.separator + NE_FILE_NAME;
        File file = new File(filePath);
        if (file.exists()) {
            long fileSize = file.length();
            // Accepted sizes run from 1 to 2,097,152 bytes, and each failure case returns its own
            // code.
            if (fileSize ==0 || fileSize > MAX_CRL_FILE_LEN) {
                //Certificate revocation list file (ne.crl) does not meet the length requirement
                return 555802235;
            }
        } else {
            //Certificate revocation list file does not exist
            return 570425413;
        }
        return 0;
    }

}
