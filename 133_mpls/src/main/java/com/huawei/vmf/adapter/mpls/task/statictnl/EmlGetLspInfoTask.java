/*
 * Answers an LSP information query for one device. It loads the static tunnels stored for the
 * request's device ID and returns one entry per tunnel, holding the tunnel name, the egress LSR ID
 * as the IP and a fixed host mask.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnEmlGetLspInfoReq;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnEmlGetLspInfoRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnEmlLspInfo;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnEmlLspInfoLst;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;

/**
 * OMC资源查询：获取LSP信息接口 Task
 */
public class EmlGetLspInfoTask extends AbstractQTask<QAsnEmlGetLspInfoReq, QAsnEmlGetLspInfoRsp>
{
    private Logger logger = RunLogger.getLogger(getClass());
    
    private static final String DEFAULT_LSP_MASK = "255.255.255.255";

    @Override
    protected void executeTask(QAsnEmlGetLspInfoReq req, QAsnEmlGetLspInfoRsp rsp, Task task) 
    {
        // The list is created before the query, so the response carries an empty list when the
        // query fails or finds no tunnels.
        rsp.lstLspInfo = new QAsnEmlLspInfoLst();
        int devID = req.iDevID;
        Collection<StaticTunnel> staticTunnels = null;
        try
        {
            // The query is limited to the single device ID taken from the request.
            staticTunnels = MplsDao.newInstance().queryByNeID(StaticTunnel.class, Arrays.asList(devID), false);
        }
        catch (VMFException e)
        {
            // The error is logged and not rethrown, so staticTunnels stays null and the method
            // returns with the empty list.
            logger.error("EmlGetLspInfoTask query StaticTunnel from DB error {}", e.getErrorMessage());
        }
        if (null == staticTunnels)
            return;
        for (StaticTunnel staticTunnel : staticTunnels)
        {
            QAsnEmlLspInfo lspInfo = new QAsnEmlLspInfo();
            lspInfo.strLspName = AsnUtil.getBytes(staticTunnel.getTunnelName());
            lspInfo.strIp = AsnUtil.getBytes(staticTunnel.getEgressLsrId());
            // Every entry gets the all-ones mask, which matches exactly one address.
            lspInfo.strMask = AsnUtil.getBytes(DEFAULT_LSP_MASK);
            rsp.lstLspInfo.add(lspInfo);
        }
    }

    
}
