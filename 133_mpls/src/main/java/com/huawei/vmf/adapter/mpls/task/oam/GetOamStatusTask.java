/*
 * Answers an OAM status query by splitting the requested tunnels between the extended and the
 * plain OAM models, syncing each group from the device and encoding both into one response.
 * executeTask asks, for each key, whether its network element supports the extended model, then
 * turns the key into an index object of the matching kind and puts it in one of two lists.
 * mplsDevSyncOamExtStatus syncs and encodes the extended list and, only if both steps succeed,
 * hands over to mplsDevSyncOamStatus for the plain list. Extended entries therefore come before
 * plain ones, and a failure at any stage stops the chain with that error code as the result.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnOamStatus;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetOamStatusReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetOamStatusRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsOamTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.fdn.MplsOamTunnelExtFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnOamExtStatusTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnOamStatusTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GetOamStatusTask extends AbstractQTask<QAsnGetOamStatusReq, QAsnGetOamStatusRsp>
{
    /**
     * A key whose support check or parsing throws VMFException is logged and left out of both
     * lists, so it gets no entry in the response and does not change the result code.
     */
    @Override
    public void executeTask(QAsnGetOamStatusReq req, QAsnGetOamStatusRsp rsp, Task task)
    {
        //初始化上下文
        IAsnTranslationContext context = new AsnTranslationContext();
        
        //用于判断设备是否支持OAM扩展模型
        MplsOamTunnelExt mplsOamTnlExt = new MplsOamTunnelExt();
        //原始OamTunnel Fdn 解析器
        IFdnParser<MplsOamTunnel> fdnParser = new MplsOamTunnelFdnParser();
        //待查询的MO列表
        List<MplsOamTunnel> mos = new ArrayList<MplsOamTunnel>(req.lstTunnelKey.size());
        //OamTunnelExt 解析器
        MplsOamTunnelExtFdnParser fdnParserExt = new MplsOamTunnelExtFdnParser();
        //待查询的扩展MO列表
        List<MplsOamTunnelExt> mosExt = new ArrayList<MplsOamTunnelExt>(req.lstTunnelKey.size());
        MplsOamTunnelExt menoam;
        // Elements are cast to QAsnUniResID, so the key list must hold only that type.
        for(Object resObj : req.lstTunnelKey)
        {
            // One MplsOamTunnelExt is reused as the probe for the support check; only its device
            // ID is set for each key.
            mplsOamTnlExt.setDevID(((QAsnUniResID)resObj).neID);
            try 
            {
            	boolean isSupportMplsOamTnlExt = MplsUtil.isSupportMplsOamTnlExt(mplsOamTnlExt);
            	if(isSupportMplsOamTnlExt)
            	{
                    // The extended parser takes the translation context created above; the plain
                    // parser below takes the key alone.
                    menoam = fdnParserExt.getIndexMo((QAsnUniResID)resObj, context);
                    mosExt.add(menoam);
            	}
            	else
            	{
                    mos.add(fdnParser.getIndexMo((QAsnUniResID) resObj));
            	}
            }
            catch (VMFException e)
            {
            	getLogger().error("GetOamStatusTask isSupportMplsOamTnlExt failed!", e);
            }
        }
        
        //同步扩展MO与原始MO的OAM状态并生成响应
        mplsDevSyncOamExtStatus(mosExt,mos,rsp);
    }


    /**
     * Leaves the result code unset on success, because the final stage writes 0. On a sync or
     * encode error it stores the exception's error code and returns, so the plain tunnels are
     * neither synced nor encoded.
     */
    protected void mplsDevSyncOamExtStatus(List<MplsOamTunnelExt> mosExt,List<MplsOamTunnel> mos,
                                     QAsnGetOamStatusRsp rsp)
    {
        //向设备查询oam状态后更新到后台
        try
        {
            MplsDevDao.newInstance().syncOamExtStatus(mosExt);
        }
        catch (VMFException e)
        {
            getLogger().error("QueryTnlRunStatusFromNETask syncTunnelStatus failed!", e);
            rsp.oResult.result = e.getErrorCode();
            return;
        }

        //反向生成将设备的返回告警状态报文中结果返回EML
        QAsnOamExtStatusTranslator translator = new QAsnOamExtStatusTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();
        // Encoding uses a fresh context carrying a new transaction context, not the one used while
        // parsing keys.
        context.setTransactionContext(new Context());
        try
        {
            Collection<QAsnOamStatus> asns = translator.encode(mosExt, context);
            rsp.lstOamStatus.addAll(asns);
        }
        catch (VMFException e)
        {
            getLogger().error("QueryTnlRunStatusFromNETask encode failed!", e);
            rsp.oResult.result = e.getErrorCode();
            return;
        }

        this.mplsDevSyncOamStatus(mos,rsp);
    }

    /**
     * Last stage of the chain; it runs even with an empty list whenever the extended stage
     * succeeds. The result becomes 0 only after encoding succeeds; an error leaves the exception's
     * code as the result.
     */
    protected void mplsDevSyncOamStatus(List<MplsOamTunnel> mos, QAsnGetOamStatusRsp rsp)
    {
        //向设备查询oam状态后更新到后台
        try
        {
            MplsDevDao.newInstance().syncOamStatus(mos);
        }
        catch (VMFException e)
        {
            getLogger().error("QueryTnlRunStatusFromNETask syncTunnelStatus failed!", e);
            rsp.oResult.result = e.getErrorCode();
            return;
        }

        //反向生成将设备的返回告警状态报文中结果返回EML
        QAsnOamStatusTranslator translator = new QAsnOamStatusTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTransactionContext(new Context());
        try
        {
            Collection<QAsnOamStatus> asns = translator.encode(mos, context);
            rsp.lstOamStatus.addAll(asns);
            rsp.oResult.result = 0;
        }
        catch (VMFException e)
        {
            getLogger().error("QueryTnlRunStatusFromNETask encode failed!", e);
            rsp.oResult.result = e.getErrorCode();
            return;
        }    
    }

}
