/*
 * Resolves the signal type of each tunnel key in the request by parsing its FDN, and returns
 * key/signal-type pairs. The bestEffort flag decides how failures are handled. In strict mode the
 * first key that cannot be resolved sets an error code and ends the task. In best-effort mode
 * failing keys are skipped, and the final code tells apart complete failure, partial failure and
 * success.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyAndSignalTypeInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyAndSignalTypeInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySignalTypeByTunnelKeyReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySignalTypeByTunnelKeyRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKey;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKeyFdnParser;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.nio.charset.StandardCharsets;

/** 
 * 
 * 根据查询TunnelKey查询信令类型
 *
 */
public class QuerySignalTypeByTunnelKeyTask extends
        AbstractQTask<QAsnQuerySignalTypeByTunnelKeyReq, QAsnQuerySignalTypeByTunnelKeyRsp>
{

    @Override
    protected void executeTask(QAsnQuerySignalTypeByTunnelKeyReq asnQueryReq,
            QAsnQuerySignalTypeByTunnelKeyRsp asnQueryResp, Task task)
    {
        // 控制接口是否要以Best-effort方式运行
        boolean bestEffort = null != asnQueryReq.bestEffort && 1 == asnQueryReq.bestEffort.intValue();
        // 同时查询的TunnelKey数量(总数)
        int processCount = asnQueryReq.lstTunnelKey.size();
        // 查询时失败的TunnelKey数量(计数器)
        int failCount = 0;
        // Replaces the response list so only pairs from this request appear.
        asnQueryResp.lstTnlKeyAndSignalType = new QAsnTunnelKeyAndSignalTypeInfoList();
        // 逐个解析TunnelKey获取信令类型
        for (Object qasnTunnelKeyObj : asnQueryReq.lstTunnelKey)
        {
            QAsnUniResID qasnTunnelKey = (QAsnUniResID) qasnTunnelKeyObj;
            QAsnTunnelKeyAndSignalTypeInfo qasnTunnelKeyAndSignalType = new QAsnTunnelKeyAndSignalTypeInfo();
            qasnTunnelKeyAndSignalType.oTunnelKey = qasnTunnelKey;
            Integer signalType = getTunnelSignalType(qasnTunnelKey);
            if(null == signalType)
            {
                getLogger().error("getTunnelSignalType function error......");
                
                // 失败时若非best-effort方式则直接返回错误
                failCount += 1;
                // Strict mode returns at once; pairs resolved for earlier keys stay in the list.
                if (!bestEffort)
                {
                    asnQueryResp.oResult.result = 1107499878;
                    return;
                }
                continue;
            }
            qasnTunnelKeyAndSignalType.iSignalType = signalType;
            asnQueryResp.lstTnlKeyAndSignalType.add(qasnTunnelKeyAndSignalType);
        }
        // Example: three keys with one failure in best-effort mode give failCount 1 against
        // processCount 3, hence the partial-failure code. In strict mode this point is reached
        // only with no failures, and an empty key list also ends with 0.
        if (bestEffort && failCount > 0)
        {
            getLogger().info("ExecuteTask QAsnQuerySignalTypeByTunnelKeyReq failed.");
            if (failCount == processCount)
            {
                // 全部失败
                asnQueryResp.oResult.result = 1107499878;
            }
            else
            {
                // 部分失败
                asnQueryResp.oResult.result = 1107499879;
            }
        }
        else
        {
            getLogger().info("ExecuteTask QAsnQuerySignalTypeByTunnelKeyReq success.");
            asnQueryResp.oResult.result = 0;
        }
    }
    
    /**
     * 
     * 获取SignalType
     * 
     * @param qasnTunnelKey TunnelKey
     * @return signalType
     */
    private Integer getTunnelSignalType(QAsnUniResID qasnTunnelKey)
    {
        // A null key or FDN returns null, which the caller counts as a failure.
        if(null == qasnTunnelKey || null == qasnTunnelKey.strFDN)
        {
            getLogger().error("getTunnelSignalType qasnTunnelKey=null or strFDN=null");
            return null;
        }
        IFdnParser<TunnelKey> tunnelFdnParser = (IFdnParser) new TunnelKeyFdnParser();
        // The FDN bytes are decoded as UTF-8; a null signal type on the parsed key is likewise
        // treated as a failure by the caller.
        TunnelKey tunnel = (TunnelKey) tunnelFdnParser.getIndexMo(new String(qasnTunnelKey.strFDN, StandardCharsets.UTF_8));
        return tunnel.getSignalType();
    }
}
