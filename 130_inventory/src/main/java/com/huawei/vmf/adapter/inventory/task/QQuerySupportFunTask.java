/*
 * Answers, for each FDN in a request, whether the requested function is supported. The answer is 1
 * when the FDN's NE field parses as an integer and the device service returns system info for that
 * device ID, and 0 otherwise. Parse and lookup failures are logged and treated as unsupported, so
 * each FDN gets exactly one entry.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnFdnSupoortFun;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnFdnSupoortFunList;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnQuerySupportFunReq;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnQuerySupportFunRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.inventory.Activator;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询网关中的vmf功能：一个对象所在的网元由本进程管理时，本进程支持该功能
 */
public class QQuerySupportFunTask
{
    private static final Logger LOGGER = LoggerFactory.getLogger(QQuerySupportFunTask.class);

    public void execute(QAsnQuerySupportFunReq req, QAsnQuerySupportFunRsp rsp, Task task)
    {
        // The overall result is set to 0 up front, so a failure for one FDN changes only that
        // FDN's entry, never the overall result.
        rsp.result.result = 0;
        rsp.supportFunList = new QAsnFdnSupoortFunList();
        // A null FDN list leaves an empty support list with result 0.
        if (req.fdnList == null)
        {
            return;
        }
        for (Object obj : req.fdnList)
        {
            QAsnUniResID resID = (QAsnUniResID) obj;
            QAsnFdnSupoortFun fun = new QAsnFdnSupoortFun();
            fun.funcID = req.funcID;
            fun.fdn = resID.strFDN;
            fun.iSupport = isManagedDevice(resID) ? BigInteger.ONE : BigInteger.ZERO;
            rsp.supportFunList.add(fun);
        }
    }

    private boolean isManagedDevice(QAsnUniResID resID)
    {
        try
        {
            StrUIDParser parser = new StrUIDParser();
            // The FDN bytes are decoded as UTF-8 before parsing.
            parser.parse(new String(resID.strFDN, StandardCharsets.UTF_8));
            // A missing or non-numeric NE value throws NumberFormatException, which the
            // RuntimeException branch catches.
            int devID = Integer.parseInt(parser.strValue("NE"));
            return Activator.getDeviceService().getDevSysInfo(devID) != null;
        }
        catch (VMFException | RuntimeException e)
        {
            LOGGER.info("no device for fdn, function not supported: {}", e.getMessage());
            return false;
        }
    }
}
