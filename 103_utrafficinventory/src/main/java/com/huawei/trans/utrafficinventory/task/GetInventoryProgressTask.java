/*
 * Answers a progress query for one inventory mission, writing the result into rsp in place. The
 * mission ID is the UTF-8 text of the request's session ID, and the code looks it up in the shared
 * Progress.inst registry. For a finished mission it returns every file name and then removes the
 * mission from Progress. For a running mission it returns the remaining time and every file name
 * except the last. For an unknown mission it returns result code -1. The request and the response
 * are both logged, with AsnUtil truncating the output.
 */
package com.huawei.trans.utrafficinventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.trans.utrafficinventory.asn.AsnGetOperProgressReq;
import com.huawei.trans.utrafficinventory.asn.AsnGetOperProgressResp;
import com.huawei.trans.utrafficinventory.common.OperTask;
import com.huawei.trans.utrafficinventory.common.Progress;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetInventoryProgressTask
{
    private final Logger logger = LoggerFactory.getLogger(GetInventoryProgressTask.class);
    
    /**
     * Task manager 5 dispatches this handler for command code 2180223. It returns nothing; the
     * caller reads the filled rsp.
     */
    @TaskDes(taskmgrID=5, cmdCode=2180223)
    public void getInventoryProgress(AsnGetOperProgressReq req, AsnGetOperProgressResp rsp, Task task)
    {
        // With no response object there is nowhere to write a result, so the method returns
        // without the closing response log.
        if ((null == req) || (null == rsp))
        {
            logger.error("req or rsp is null. execute Qtask error, className=" + getClass().getName());
            return;
        }
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        
        String missionID = null;
        try
        {
            // UTF-8 is a charset every Java platform must support, so this catch is only a formal
            // exit.
            missionID = new String(req.strSessionID, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            logger.error("req param parse error, className=" + getClass().getName());
            return;
        }
        
        // The session ID is echoed back in every branch below, so the caller can match the reply
        // to its query.
        rsp.strSessionID = req.strSessionID;
        
        OperTask oCurProgressInfo = Progress.inst.getCurProgress(missionID);
        
        if (oCurProgressInfo != null)
        {
            // Zero means the mission was found, whether it is finished or still running.
            rsp.iRstCode = BigInteger.ZERO;
            if (oCurProgressInfo.bMissionFinish)
            {
                rsp.isFinished = BigInteger.ONE;
                rsp.iRemainTime = BigInteger.ZERO;
                if (oCurProgressInfo.lstFileNames != null)
                {
                    for (String name : oCurProgressInfo.lstFileNames)
                    {
                        try
                        {
                            rsp.lstResultFiles.add(name.getBytes("UTF-8"));
                        }
                        catch (UnsupportedEncodingException e)
                        {
                            logger.error("UnsupportedEncodingException, " + e.getMessage());
                        }
                    }
                }
                
                // Removal comes after the names are copied, so a finished list is delivered once.
                // A later query with the same ID finds nothing and takes the -1 branch.
                Progress.inst.missionRemoved(missionID);
            }
            else
            {
                rsp.isFinished = BigInteger.ZERO;
                // How the remaining time is computed is left to Progress.getRemainTime; this code
                // only wraps the value in a BigInteger.
                rsp.iRemainTime = BigInteger.valueOf(Progress.inst.getRemainTime(oCurProgressInfo));
                
                if (oCurProgressInfo.lstFileNames != null)
                {
                    // i counts names from 1, and the loop breaks when i reaches the list size. For
                    // names [a, b, c], a and b are added and c is skipped. A one-name list adds
                    // nothing.
                    int i = 1;
                    int count = oCurProgressInfo.lstFileNames.size();
                    for (String name : oCurProgressInfo.lstFileNames)
                    {
                        if (i == count)
                        {
                            // 最后一个文件为正在写的文件，不返回给前台
                            break;
                        }
                        i++;
                        
                        try
                        {
                            rsp.lstResultFiles.add(name.getBytes("UTF-8"));
                        }
                        catch (UnsupportedEncodingException e)
                        {
                            logger.error("UnsupportedEncodingException, " + e.getMessage());
                        }
                    }
                }
            }
        }
        else
        {
            // An unknown or already removed mission is still flagged finished with zero remaining
            // time, but it carries -1 as its result code.
            rsp.iRstCode = BigInteger.valueOf(-1);
            rsp.isFinished = BigInteger.ONE;
            rsp.iRemainTime = BigInteger.ZERO;
        }
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
    }
}
