/*
 * Forces a hot-standby switch on RSVP-TE tunnels. Each requested resource ID is parsed into a
 * switch object carrying device, tunnel name and the request's action. The batch is sent through
 * MplsDevDao in one call, and the returned per-object error map becomes one result entry per
 * requested key. A VMFException from that call ends the task with the error written to the overall
 * result and no entries added.
 */
package com.huawei.vmf.adapter.mpls.task.dynamictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnRsvpTunnelForceSwitchingReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnRsvpTunnelForceSwitchingRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDParser;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.act.RsvpTeHotStandbySwitch;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * RsvpTunnel热备倒换
 */
public class RsvpTunnelForceSwitchTask extends
        AbstractQTask<QAsnRsvpTunnelForceSwitchingReq, QAsnRsvpTunnelForceSwitchingRsp>
{

    @Override
    protected void executeTask(QAsnRsvpTunnelForceSwitchingReq req, QAsnRsvpTunnelForceSwitchingRsp rsp, Task task)
    {

        Collection<RsvpTeHotStandbySwitch> mos = new ArrayList<>(req.lstTunnelKey.size());

        TunnelUniResIDParser tunnelParser = new TunnelUniResIDParser();
        // One parser is reused for every key. Each deserialize replaces its state, so its getters
        // must be read right after each call.
        for (int i = 0; i < req.lstTunnelKey.size(); i++)
        {
            // 构造倒换对象
            QAsnUniResID resID = (QAsnUniResID) req.lstTunnelKey.get(i);
            tunnelParser.deserialize(new String(resID.strFDN, StandardCharsets.UTF_8));
            RsvpTeHotStandbySwitch hsbSwitch = new RsvpTeHotStandbySwitch();
            hsbSwitch.setTunnelName(tunnelParser.getTunnelName());
            hsbSwitch.setDevID(tunnelParser.getDevID());
            // Every tunnel in the batch gets the same switch mode, req.iAction.
            hsbSwitch.setSwitchMode(req.iAction);
            mos.add(hsbSwitch);
        }
        // Starts as success, and any per-tunnel error found below overwrites it. With errors on
        // the first and third of three tunnels, the third one's code is the final result.
        rsp.oResult.result = 0;
        Map<VmfMO, ErrorInfo> errorInfo = null;

        try
        {
            // 执行倒换
            errorInfo = MplsDevDao.newInstance().executeRsvpHsbSwitchAction(mos);
        }
        catch (VMFException e)
        {
            getLogger().error("SwitchStatusTask executeSwitchStatusAction failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
            return;
        }

        int index = 0;
        for (RsvpTeHotStandbySwitch mo : mos)
        {
            // 异常流水
            QAsnTunnelKeyResult asn = new QAsnTunnelKeyResult();
            asn.result = new QAsnErrInfo();

            // A null or empty map means no tunnel reported an error, so each entry gets errCode 0.
            // Otherwise the map is looked up with the switch object itself.
            if (errorInfo != null && !errorInfo.isEmpty())
            {
                ErrorInfo error = errorInfo.get(mo);
                if (error != null)
                {
                    asn.result.errCode = error.getErrorCode();
                    if (error.getErrorMessage() != null)
                    {
                        asn.result.strOperDesc = error.getErrorMessage().getBytes(StandardCharsets.UTF_8);
                    }
                    else
                    {
                        getLogger().error("errormessage is null.");
                    }

                    rsp.oResult.result = error.getErrorCode();
                }
                else
                {
                    asn.result.errCode = 0;
                }
            }
            else
            {
                asn.result = new QAsnErrInfo();
                asn.result.errCode = 0;
            }
            asn.oTunnelKey.neID = mo.getDevID();
            asn.oTunnelKey.poSerialNum =
                    (null == mo.getSerialNum()) ? null : mo.getSerialNum().getBytes(StandardCharsets.UTF_8);
            // index walks lstTunnelKey in step with mos, which works because mos is the ArrayList
            // filled in request order above. The key is parsed again so that serialize and
            // getMOType describe this tunnel and not the last one parsed.
            tunnelParser.deserialize(
                    new String(((QAsnUniResID) req.lstTunnelKey.get(index++)).strFDN, StandardCharsets.UTF_8));
            asn.oTunnelKey.strFDN = tunnelParser.serialize().getBytes(StandardCharsets.UTF_8);
            asn.oTunnelKey.strMOC = tunnelParser.getMOType().getBytes(StandardCharsets.UTF_8);

            // Every requested tunnel is added to lstFail, including those with errCode 0.
            rsp.lstFail.add(asn);

        }

    }
}
