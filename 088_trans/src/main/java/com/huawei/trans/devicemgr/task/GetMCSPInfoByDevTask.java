/*
 * Collects MCSP records for each requested NE and reports those whose bound static tunnel can be
 * resolved to an FDN. For each MCSP, the bound tunnel name is turned into a tunnel ID, that ID is
 * looked up again to get a StaticTunnel, and the parser produces the FDN used as the tunnel key.
 * MCSPs whose tunnel or FDN cannot be found are dropped and counted, and the two counts are logged
 * once after all NEs are processed instead of once per record.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnMCSPInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetMCSPInfoByDevReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetMCSPInfoByDevRsp;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.vmf.adapter.fservice.mcsp.model.Mcsp;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

import java.util.Collection;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 根据设备获取MCSP信息任务执行.
 */
public class GetMCSPInfoByDevTask
{
    private final static Logger LOGGER = LoggerFactory.getLogger(GetMCSPInfoByDevTask.class);

    /**
     * RPC接口任务执行入口.
     * 
     * @param req 请求类
     * @param rsp 响应类
     * @param task 后台Task对象
     */
    public void execute(final QAsnGetMCSPInfoByDevReq req, final QAsnGetMCSPInfoByDevRsp rsp, Task task)
    {
        // Result code 0 is set up front and stays 0 even when records are dropped.
        rsp.result.result = 0;

        // The counters span all NEs, so each error log summarises the whole request.
        int staticTunnelMoNullCount = 0;
        int fdnNullCount = 0;
        for (Iterator<?> iterator = req.neIDList.iterator(); iterator.hasNext();)
        {
            Integer neid = (Integer)iterator.next();
            Collection<Mcsp> mcsps = TEDaoUtility.doGetMcspsByNeid(neid);
            // A null collection from the DAO means the NE adds nothing and no counter is
            // incremented.
            if (null != mcsps)
            {
                for (Mcsp mcsp : mcsps)
                {
                    QAsnMCSPInfo asn = new QAsnMCSPInfo();
                    asn.neID = neid;
                    asn.mcspID = mcsp.getMcspId();
                    asn.bindTunnelID = TEDaoUtility.getTunnelIDByTunnelName(mcsp.getBindTunnelName(), neid);
                    asn.bindTunnelKey.neID = neid;
                    StaticTunnel staticTunnel = TEDaoUtility.getTunnelNameByTunnelID(asn.bindTunnelID, neid);
                    // Records without a resolvable tunnel are skipped before the FDN step, so the
                    // partly filled asn is discarded.
                    if (staticTunnel == null)
                    {
                        staticTunnelMoNullCount++;
                        continue;
                    }

                    StaticTunnelFdnParser parser = new StaticTunnelFdnParser();
                    String fdn = parser.getFdn(staticTunnel);
                    if (fdn != null)
                    {
                        asn.bindTunnelKey.strFDN = fdn.getBytes();
                        // The MOC tag is the fixed text TUNNEL for every key.
                        asn.bindTunnelKey.strMOC = "TUNNEL".getBytes();
                        rsp.lstMCSPInfo.add(asn);
                    }
                    else
                    {
                        fdnNullCount++;
                    }
                }
            }
        }

        if (staticTunnelMoNullCount > 0)
        {
            LOGGER.error("static tunnel mo is null, staticTunnelMoNullCount={}.", staticTunnelMoNullCount);
        }

        if (fdnNullCount > 0)
        {
            LOGGER.error("fdn is null, fdnNullCount={}.", fdnNullCount);
        }
    }
}
