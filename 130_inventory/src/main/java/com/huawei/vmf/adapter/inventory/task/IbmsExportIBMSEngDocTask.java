/*
 * Exports an IBMS engineering document for each requested device and reports per-device and
 * overall results. executeTask normalizes the target directory and collects the device IDs. The
 * list overload of startExportIbms then runs each device in turn through the single-device
 * overload. That overload asks IbmsNetconfActionMgr to create a device task, polls its status and,
 * once it succeeds, transfers the zipped result to a destination path. The per-device booleans
 * become AsnDevRet entries plus one overall code for full success, partial success or failure.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnDevRet;
import com.huawei.network.qasn.asn1invnentorydefinition.QAsnExportIBMSEngDocReq;
import com.huawei.network.qasn.asn1invnentorydefinition.QAsnExportIBMSEngDocRsp;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.inventory.InventoryVmfActivator;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.ftpagent.FTPMgr;
import com.huawei.vmf.common.ftpagent.FtpInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IbmsExportIBMSEngDocTask extends AbstractQTask<QAsnExportIBMSEngDocReq, QAsnExportIBMSEngDocRsp>
{
    private static final Logger logger = LoggerFactory.getLogger(IbmsExportIBMSEngDocTask.class);

    public static final int DMS_SUCCESS = 0;

    public static final int IPDOMAIN_ERR_NET_EXPORT_FAILED = 1092089698;

    public static final int IPDOMAIN_ERR_OPERERROR_PART_SUCCESS = 1107329313;

    public static final int EML_ENTITY_NE_CMD_GET_TELNET_FAIL = 570425574;

    /**
     * The loop runs while tryTimes <= MAX_TRY, so polling allows MAX_TRY + 1 status checks: with 3
     * that is 4 checks.
     */
    public static final int MAX_TRY = 3;
    
    /**
     * Milliseconds slept before each status check, so a device that never succeeds holds the
     * thread for 4 × 5000 = 20000 ms.
     */
    public static final int WAIT_TIME = 5000;

    @Override
    protected void executeTask(QAsnExportIBMSEngDocReq req, QAsnExportIBMSEngDocRsp rsp, Task task)
    {
        // A missing device list fails the whole request and adds no per-device entries.
        if (req.lstDevID == null)
        {
            rsp.iReturnCode = BigInteger.valueOf(IPDOMAIN_ERR_NET_EXPORT_FAILED);
            return;
        }
        String strFileDir = AsnUtil.strValue(req.strPath);
        // Only one trailing slash or backslash is removed, so that getTaskName sees the last path
        // segment; for "xy/out/job1/" the task name becomes "job1".
        if (strFileDir.endsWith("\\") || strFileDir.endsWith("/"))
        {
            strFileDir = strFileDir.substring(0, strFileDir.length() - 1);
        }
        List<Integer> neIDs = new ArrayList<Integer>(req.lstDevID.size());
        for (int i = 0, size = req.lstDevID.size(); i < size; i++)
        {
            // Each element must be an Integer, and this cast is not inside any try block.
            Integer qasnNeid = (Integer) req.lstDevID.get(i);            
            neIDs.add(qasnNeid);
        }
        
        // Devices are exported one after another, so the total time grows with the number of
        // devices.
        Map<Integer, Boolean> exportResult = startExportIbms(neIDs, strFileDir);        
        int succCount = 0;
        for(Map.Entry<Integer, Boolean> entry : exportResult.entrySet())
        {
            AsnDevRet asnDevRet = new AsnDevRet();
            asnDevRet.iDevID = entry.getKey().intValue();
            // Every failure, including a polling timeout or an exception, is reported with the
            // same telnet-failure code.
            asnDevRet.iRet = entry.getValue()?BigInteger.valueOf(DMS_SUCCESS):BigInteger.valueOf(EML_ENTITY_NE_CMD_GET_TELNET_FAIL);
            rsp.lstRet.add(asnDevRet); 
            if (entry.getValue())
            {
                succCount++;
            }
        }
        
        // An empty device list also lands here, since no entry can succeed.
        if (succCount == 0)
        {
            rsp.iReturnCode = BigInteger.valueOf(IPDOMAIN_ERR_NET_EXPORT_FAILED);
        }
        else if (succCount == neIDs.size())
        {
            // Full success needs the success count to equal the number of listed IDs.
            rsp.iReturnCode = BigInteger.valueOf(DMS_SUCCESS);            
        }
        else
        {
            rsp.iReturnCode = BigInteger.valueOf(IPDOMAIN_ERR_OPERERROR_PART_SUCCESS);
        }
        

    }
    
    /**
     * The destination path is built from the request directory, not from the FTP root; the root is
     * fetched and trimmed only for logging. A VMFException from qryFtpInfo fails the device.
     */
    private String getDestFileName(String strFileDir, DevSysInfo devInfo) throws VMFException
    {
        FtpInfo ftpInfo = FTPMgr.getInstance().qryFtpInfo(devInfo.getDevIP());
        String ftpRoot = ftpInfo.getServerRootPath();
        if (ftpRoot.endsWith("\\") || ftpRoot.endsWith("/"))
        {
            ftpRoot = ftpRoot.substring(0, ftpRoot.length() - 1);
        }
        logger.info("ftpRoot:{}", ftpRoot.toString());

        // The first two characters are dropped, so "xy/out/job1" gives
        // "/out/job1/IB_U2000_<product>_<id>.7z"; a directory shorter than two characters throws,
        // which the caller records as a failed device.
        strFileDir = strFileDir.substring(2);
        return strFileDir + "/IB_U2000_" + devInfo.getDevProductName() + "_" + devInfo.getDevID() + ".7z";
    }
    
    /**
     * The device task is created with this .txt name, but the file transferred is the .zip name
     * from getSrcZipFileName; both use the same task name and device ID.
     */
    private String getSrcFileName(String taskName, DevSysInfo devInfo)
    {
        return "IB_U2000_" + taskName + "_" + devInfo.getDevID() + ".txt";
    }
    
    private String getSrcZipFileName(String taskName, DevSysInfo devInfo)
    {
        return "IB_U2000_" + taskName + "_" + devInfo.getDevID() + ".zip";
    }
    
    /**
     * Only forward slashes count as separators; a path with no slash, or one ending in a slash, is
     * returned whole.
     */
    private String getTaskName(String strFileDir)
    {
        int lastFlag = strFileDir.lastIndexOf("/");
        if (lastFlag > -1 && lastFlag < strFileDir.length() - 1)
        {
            return strFileDir.substring(lastFlag + 1);
        }        
        return strFileDir;
    }
    
    /**
     * Returns true only when the device task reports success within the polling window and
     * transferFile returns without throwing; any exception is logged and yields false.
     */
    private boolean startExportIbms(int devID, String strFileDir)
    {
        boolean succ = false;
        try
        {
            DevSysInfo devInfo = InventoryVmfActivator.getDeviceService().getDevSysInfo(devID);
            String taskName = getTaskName(strFileDir);
            String srcFileName = getSrcFileName(taskName, devInfo);
            String srcZipFileName = getSrcZipFileName(taskName, devInfo);
            String destFileName = getDestFileName(strFileDir, devInfo);
            IbmsNetconfActionMgr.getInstance().createTask(devID, getTaskName(strFileDir), srcFileName);
            int tryTimes = 0;
            boolean fileOK = false;
            // Each pass sleeps first, so even a task that finishes at once waits 5000 ms before
            // the first check.
            while(tryTimes <= MAX_TRY)
            {
                // An InterruptedException from this sleep is caught below and counts as a failed
                // device.
                Thread.sleep(WAIT_TIME);
                tryTimes++;
                fileOK = IbmsNetconfActionMgr.getInstance().queryStatusIsSuccess(devID, getTaskName(strFileDir));
                if (fileOK)
                {
                    break;
                }
            }
            if (fileOK)
            {
                IbmsNetconfActionMgr.getInstance().transferFile(devID, srcZipFileName, destFileName);
                succ = true;
            }
            else
            {
                succ = false;
            }
        }
        catch(Exception e)
        {
            logger.error("IbmsExportIBMSEngDocTask.startExportIbms() err: " + e.getMessage());
            succ = false;
        }
        return succ;
    }
    
    /**
     * Results go into a HashMap keyed by device ID, so a repeated ID keeps only its last outcome,
     * and iteration order need not follow the request order.
     */
    private Map<Integer, Boolean> startExportIbms(List<Integer> neIDs, String strFileDir)
    {
        Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
        for (Integer neID : neIDs)
        {
            boolean isOK = startExportIbms(neID.intValue(), strFileDir);
            map.put(neID, isOK);
        }
        return map;
    }
}
