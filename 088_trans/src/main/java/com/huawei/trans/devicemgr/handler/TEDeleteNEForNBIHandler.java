/*
 * Deletes a batch of network elements for a northbound request, one element at a time, and reports
 * one error entry per element plus an overall outcome. executeTask checks its arguments, casts the
 * request and response, and hands them to deleteNEForNBI. deleteNEForNBI walks the requested IDs
 * and skips IDs with no known element. It turns each remaining ID into a device-delete request
 * through qAsnDelReq2Asnreq and calls the inherited deleteNE. The overall result, 0, 1 or 2, is
 * written into the response and also becomes the task's error code.
 */
package com.huawei.trans.devicemgr.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.beldatra.imap.common.asn1.common.ems.AsnDelDevReq;
import com.huawei.network.intf.plat.AsnTopoRespMsg;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnDeleteNEReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnDeleteNERsp;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransNE;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEDeleteNEForNBIHandler extends TEDeleteNEHandler
{
    private final Logger logger = LoggerFactory.getLogger(TEDeleteNEForNBIHandler.class);
    /**
     * Fixed user ID put into every device-delete request built here, in place of one supplied by
     * the caller.
     */
    private static final int nAdminID = 377;
    /**
     * Holds the request most recently cast in executeTask; as an instance field it is overwritten
     * on each call to the same handler object.
     */
    QAsnDeleteNEReq qdeletereq = null;
    
    public TEDeleteNEForNBIHandler(int cmdcode)
    {
        super(cmdcode);
    }
    
    @Override
    protected Result<?> executeTask(FStruct req, FStruct rsp, Task task)
    {
        Result<?> result = new Result();
        // Any null argument ends the task at once with a fixed error code and leaves the response
        // untouched.
        if ((null == req) || (null == rsp) || (null == task))
        {
            result.setErrcode(1107427165);
            return result;
        }
        qdeletereq = (QAsnDeleteNEReq)req;
        QAsnDeleteNERsp qdeletersp = (QAsnDeleteNERsp)rsp;
        
        result = deleteNEForNBI(qdeletereq, qdeletersp, task);
        // Overrides the error code with the overall result that deleteNEForNBI stored in the
        // response, so the task reports 0, 1 or 2.
        result.setErrcode(qdeletersp.errorInfo.result);
        return result;
    }
    
    /*
     * 批量删除设备。
     */
    private Result<?> deleteNEForNBI(QAsnDeleteNEReq qreq, QAsnDeleteNERsp qrsp,
            Task task)
    {
        // A fresh error list is set on the response each call, so entries from an earlier request
        // are not carried into this one.
        qrsp.errorInfo = new QAsnErrInfoReturn();
        qrsp.errorInfo.errList = new QAsnErrInfoList();
        Result<?> ret = new Result();
        
        AsnDelDevReq asnDelReq = new AsnDelDevReq();
        AsnTopoRespMsg asnDelRsp = new AsnTopoRespMsg();
        QAsnErrInfo qasnErrInfo;
        
        int neIDListCount = 0;
        int nOprSucCount = 0;
        List<BigInteger> iDevIDList = new ArrayList<BigInteger>();
        // Every ID is counted before any check, so missing or failing elements count against the
        // success total compared below.
        Iterator<Integer> iter = qreq.neIDList.iterator();
        while (iter.hasNext())
        {
            neIDListCount++;
            int neid = iter.next();
            // 每个网元单独一条错误信息
            qasnErrInfo = new QAsnErrInfo();
            AsnUtil.setDefaultAsnValue(qasnErrInfo);
            qasnErrInfo.objID = new QAsnTinyIntList();
            try
            {
                // Unknown elements get errCode 2 and are only gathered for one summary log line
                // after the loop; no delete is attempted for them.
                if (TEServiceFactory.getTENEListIF().getNE(neid) == null)
                {
                    iDevIDList.add(BigInteger.valueOf(neid));
                    qasnErrInfo.errCode = 2;
                    qasnErrInfo.strOperDesc = "the specific ne is not existed.".getBytes();
                    qrsp.errorInfo.errList.add(qasnErrInfo);
                    continue;
                }
                asnDelReq = qAsnDelReq2Asnreq(neid); //根据qasn请求获取asn请求，即把int型的neid转成asn中BigInteger型的neID
                if (null == asnDelReq)
                {
                    qasnErrInfo.errCode = 2;
                    qasnErrInfo.strOperDesc = "asnDelReq is null".getBytes();
                    qrsp.errorInfo.errList.add(qasnErrInfo);
                    continue;
                }
                int iReturn = deleteNE(buildDelDevReqObj(asnDelReq),
                        asnDelRsp, task, logger);
                if (iReturn == 0)
                {
                    nOprSucCount++;
                }
                qasnErrInfo.errCode = iReturn;
                if (null != asnDelRsp.strErrInfo)
                {
                    qasnErrInfo.strOperDesc = asnDelRsp.strErrInfo;
                }
                qrsp.errorInfo.errList.add(qasnErrInfo);
            }
            catch (Exception e)
            {
                // An exception adds neither an error entry nor a success, so that element still
                // counts as a failure in the final result.
                logger.error("neID = " + neid + " .", e);
            }
        }
        if (!iDevIDList.isEmpty())
        {
            logger.error("these specific ne is not existed. iDevIDList = {}", iDevIDList);
        }
        // With 3 IDs and 2 successes the counts differ and neither is zero, giving 1 (partial); an
        // empty ID list gives 0 == 0 and reports success.
        if (nOprSucCount == neIDListCount)// 操作成功
        {
            ret = new Result(0);
            qrsp.errorInfo.result = 0;
        }
        else if (nOprSucCount == 0)// 操作全部失败
        {
            ret = new Result(2);
            qrsp.errorInfo.result = 2;
        }
        else
        {
            ret = new Result(1);
            qrsp.errorInfo.result = 1;
        }
        return ret;
    }
    
    private AsnDelDevReq qAsnDelReq2Asnreq(int neid)
    {
        AsnDelDevReq asnDelReq = new AsnDelDevReq();
        // The int device ID is widened to BigInteger because the ASN request carries it that way.
        asnDelReq.iUserID = BigInteger.valueOf(nAdminID);
        asnDelReq.iDevID = BigInteger.valueOf(neid);
        
        TETransNE neMO = TEServiceFactory.getTENEListIF().getNE(neid);
        // A missing name returns null, which makes the caller record "asnDelReq is null" for this
        // element instead of deleting it.
        if (null != neMO.getNEName())
        {
            asnDelReq.strDevName = neMO.getNEName().getBytes();
        }
        else
        {
            logger.error("can not get NeName. " + neid);
            return null;
        }
        return asnDelReq;
    }
}
