/*
 * Runs a whole inventory export for one request within this call. It decodes the session ID, the
 * managed object class, the row filter and the column names from UTF-8 bytes. InventoryFactory
 * then builds the matching InventoryProcess, which runs, and the file paths it produced go into
 * the response. Once the parameters decode, the finally block always reports the mission to
 * Progress.missionFinished and sets isFinished and the remaining time, whether the export
 * succeeded or failed.
 */
package com.huawei.trans.utrafficinventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.trans.utrafficinventory.asn.AsnGetInvenResourceDataReq;
import com.huawei.trans.utrafficinventory.asn.AsnGetInvenResourceDataResp;
import com.huawei.trans.utrafficinventory.asn.AsnInventoryFilterSeqOf;
import com.huawei.trans.utrafficinventory.common.InventoryFactory;
import com.huawei.trans.utrafficinventory.common.Progress;
import com.huawei.trans.utrafficinventory.process.InventoryProcess;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetInventoryTask
{
    private final Logger logger = LoggerFactory.getLogger(GetInventoryTask.class);
    
    /**
     * Task manager 5 dispatches this handler for command code 2180222. The whole export runs on
     * the calling thread before it returns.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2180222)
    public void getInventoryDatas(AsnGetInvenResourceDataReq req, AsnGetInvenResourceDataResp rsp, Task task)
    {
        if ((null == req) || (null == rsp))
        {
            logger.error("req or rsp is null. execute Qtask error, className=" + getClass().getName());
            return;
        }
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        
        String missionID = null;
        String strMOC = null;
        String strFilterCon = null;
        List<String> lstColNames = null;
        // The column list is read here, outside the try block below, so only the decoding step is
        // covered by the parse catch.
        AsnInventoryFilterSeqOf asnColumnNameSeq = req.oFilterInfo.lstColumnName;
        
        try
        {
            missionID = new String(req.strSessionID, "UTF-8");
            strMOC = new String(req.strMocClass, "UTF-8");
            strFilterCon = new String(req.oFilterInfo.strRowFilter, "UTF-8");
            
            lstColNames = new LinkedList<String>();
            // Each element is cast to byte[]. Any other element type throws a ClassCastException,
            // which the catch below turns into an early return.
            for (Object colName : asnColumnNameSeq)
            {
                lstColNames.add(new String((byte[]) colName, "UTF-8"));
            }
        }
        catch (Exception e)
        {
            logger.error("req param parse error, className=" + getClass().getName(), e);
            return;
        }
        
        try
        {
            // The session ID is set before anything that can fail, so the error response still
            // carries it.
            rsp.strSessionID = req.strSessionID;
            InventoryProcess process = InventoryFactory.createInventory(strMOC, missionID, lstColNames, strFilterCon);
            // getInventory finishes its work before getFileNames is read, so the path list
            // reflects the completed run.
            process.getInventory();
            rsp.iRstCode = BigInteger.valueOf(0);
            for (String path : process.getFileNames())
            {
                rsp.lstResultFiles.add(path.getBytes("UTF-8"));
            }
        }
        catch (Exception e)
        {
            // 失败填rsp信息
            rsp.iRstCode = BigInteger.valueOf(1107499878L);
            // Paths added before a failure stay in lstResultFiles, next to the error code.
            logger.error("get utraffic inventory failed! ", e);
            return;
        }
        finally
        {
            // A finally block runs even after the return in the catch. This notification and the
            // finished flags therefore apply on both success and failure.
            Progress.inst.missionFinished(missionID);
            rsp.isFinished = BigInteger.ONE;
            rsp.iRemainTime = BigInteger.ZERO;
            
            logger.info(rsp.getClass().getName() + "="
                    + AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
        }
    }
}
