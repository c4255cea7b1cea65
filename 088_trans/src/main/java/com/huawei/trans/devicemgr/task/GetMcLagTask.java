/*
 * Returns every MC-LAG configured on each NE listed in the request, converting the DAO model into
 * the PTN ASN structure. execute only takes the NE ID from each request entry and passes the DAO
 * result to encode, which appends one response entry per MC-LAG.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.lag.AsnPTNGetMCLAGReq;
import com.huawei.trans.asn.lag.AsnPTNGetMCLAGRsp;
import com.huawei.trans.asn.lag.AsnPTNMCLAGInfo;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.vmf.adapter.fservice.ifm.model.McLag;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Iterator;

/**
 * RPC接口,根据传入的NE获取MCLAG.
 */
public class GetMcLagTask
{
    /**
     * RPC接口任务执行入口.
     * 
     * @param req 请求类
     * @param rsp 响应类
     * @param task 后台Task对象
     */
    public void execute(AsnPTNGetMCLAGReq req, AsnPTNGetMCLAGRsp rsp, Task task)
    {
        rsp.result.isSuccess = true;

        // The top-level wait-to-restore time is always 0; per-LAG revert times go in lagWtrTime.
        rsp.wtrTime = BigInteger.valueOf(0);
        
        for (Iterator<?> iterator = req.mcLagList.iterator(); iterator.hasNext();)
        {
            AsnPTNMCLAGInfo asn = (AsnPTNMCLAGInfo)iterator.next();

            // An NE that appears twice in the request is queried twice, and its MC-LAGs are added
            // twice.
            Collection<McLag> lags = TEDaoUtility.doGetMcLagByNeid(asn.neID.intValue());
            encode(rsp, lags);
        }
    }

    private void encode(AsnPTNGetMCLAGRsp rsp, Collection<McLag> McLags)
    {
        // A null list from the DAO adds nothing.
        if (McLags != null)
        {
            for (McLag mclag : McLags)
            {
                AsnPTNMCLAGInfo asn = new AsnPTNMCLAGInfo();

                asn.neID = BigInteger.valueOf(mclag.getDevID().intValue());
                asn.lagWtrTime = BigInteger.valueOf(mclag.getRevertTime().intValue());
                asn.lagworkState = BigInteger.valueOf(mclag.getWorkState().intValue());
                asn.lagRvtMode.rvtMode = BigInteger.valueOf(mclag.getRevertMode().intValue());
                asn.lagLoadType.loadType = BigInteger.valueOf(mclag.getLoadShareType().intValue());
                asn.lagBaseInfo.localLagID = BigInteger.valueOf(mclag.getLocalLagId()
                        .intValue());
                asn.lagBaseInfo.rmtLagID = BigInteger.valueOf(mclag.getPeerLagId().intValue());
                asn.lagBaseInfo.spPathID = BigInteger.valueOf(mclag.getProtocolTnlId().intValue());
                // Each encoded entry is marked successful on its own, apart from the overall
                // result.
                asn.lagBaseInfo.errCode.isSuccess = true;

                rsp.mcLagList.add(asn);
            }
        }
    }
}
