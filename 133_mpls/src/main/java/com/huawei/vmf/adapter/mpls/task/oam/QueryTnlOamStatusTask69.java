/*
 * Builds OAM status entries for requested tunnels from their extension records. executeTask
 * presets a success result and delegates to the base class's executeTaskImpl. The other overrides
 * supply the request's tunnel keys and fill the response. encode adds a status entry for each
 * record that succeeded, or an error entry for each one that failed. The two failure hooks set the
 * overall result code.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnOamStatus;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetOamStatusReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetOamStatusRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;

import java.util.Collection;
import java.util.Objects;

/*
 *qasn接口：m_q_ip_tunnel_op
*/
        
public class QueryTnlOamStatusTask69 extends AbstractGetOamStatusTask69<QAsnGetOamStatusReq, QAsnGetOamStatusRsp>
{
    /**
     * IN_DETECT and NO_DETECT are the values written to both iCheckStatus and iDefectStatus.
     */
    private static final int IN_DETECT = 1;

    private static final int NO_DETECT = 0;

    private static final int START_DETECT = 1;

    private static final int STOP_DETECT = 0;

    @Override
    protected void executeTask(
        QAsnGetOamStatusReq req,
        QAsnGetOamStatusRsp rsp,
        Task task)
    {
        // 1.reponse默认创建成功
        rsp.oResult.result = 0;
        super.executeTaskImpl(req, rsp);
    }



    
    @Override
    void encode(Collection<MplsOamTunnelExt> oamKeys,
        QAsnGetOamStatusRsp rsp,
        Context cxt)
    {
        for (MplsOamTunnelExt oam : oamKeys)
        {
            int err = cxt.getMoErrorCode(oam);
            // Error code 0 and one other specific code both count as success. Any other code sets
            // the overall result to a fixed failure code and appends an error entry named by the
            // tunnel FDN.
            if (err != 0 && err != 1107499886) // 失败
            {
                rsp.oResult.result = 1107499878;
                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.errCode = err;
                errInfo.strOperDesc = AsnUtil.getBytes("");
                errInfo.objName = getTunnelFdn(oam).strFDN;
                // The error list is created on the first error, so it stays null when every record
                // succeeds.
                if (rsp.oResult.errList == null)
                {
                    rsp.oResult.errList = new QAsnErrInfoList();
                }
                rsp.oResult.errList.add(errInfo);
            }
            else // 成功
            {
                QAsnOamStatus ret = new QAsnOamStatus();
                ret.oTunnelKey = getTunnelFdn(oam);
                // The MOC of the returned key is overwritten with the fixed string "TPG", whatever
                // getTunnelFdn put there.
                ret.oTunnelKey.strMOC = AsnUtil.getBytes("TPG");
                // The destination LSR ID is sent as an empty string when the ingress LSR ID equals
                // the model's default; otherwise the ingress LSR ID itself is sent.
                ret.strDestLsrID = Objects.equals(
                    MplsOamTunnelExt.getDefaultIngressLsrId(),
                    oam.getIngressLsrId()) ?
                    AsnUtil.getBytes("")
                    : AsnUtil.getBytes(oam.getIngressLsrId());
                // Both statuses start at -1 and stay there for records whose deploy status is not
                // 1, since those are added before any detection check runs.
                ret.iDefectStatus = -1;
                ret.iCheckStatus = -1;
                //未激活不论什么方向都不检测
                if (!Objects.equals(Integer.valueOf(1),
                    oam.getDeployStatus()))
                {
                    rsp.lstOamStatus.add(ret);
                    continue;
                }

                // The check status depends on the mode. AUTO mode always counts as detecting. A
                // bidirectional tunnel counts if send or receive is enabled, an ingress tunnel
                // only if send is enabled, and any other tunnel only if receive is enabled. For
                // example, an ingress tunnel with send false and receive true gets NO_DETECT.
                if (MplsOamTunnelExt.DETECT_MODE_ENUM.AUTO
                    .equals(oam.getDetectMode()))
                {
                    ret.iCheckStatus = IN_DETECT;
                }
                else if (oam.isDetectBidirectionalTunnel())
                {
                    ret.iCheckStatus = Boolean.TRUE.equals(oam.getSendEnable())
                        || Boolean.TRUE.equals(oam.getReceiveEnable())
                        ? IN_DETECT : NO_DETECT;
                }
                else if (oam.isDetectIngressTunnel())
                {
                    ret.iCheckStatus = Boolean.TRUE.equals(oam.getSendEnable())
                        ? IN_DETECT : NO_DETECT;
                }
                else
                {
                    ret.iCheckStatus =
                        Boolean.TRUE.equals(oam.getReceiveEnable()) ? IN_DETECT
                            : NO_DETECT;
                }

                // The defect status is IN_DETECT when getOamAlarmStatus returns any non-null
                // value, and NO_DETECT when it returns null.
                ret.iDefectStatus =
                    getOamAlarmStatus(oam) == null ? NO_DETECT : IN_DETECT;
                rsp.lstOamStatus.add(ret);
            }
        }
    }

    @Override
    void encodeResult(boolean hasParseFdnFailed, QAsnGetOamStatusRsp rsp)
    {
        // This assigns rather than merges, replacing any earlier result: the failure code if any
        // key failed to parse, otherwise 0.
        rsp.oResult.result =
            hasParseFdnFailed ? 1107499878 : 0;
    }



    @Override
    Collection<Object> getTunnelKeysFromReq(QAsnGetOamStatusReq req)
    {
        // The request's raw key list is returned as-is.
        return req.lstTunnelKey;
    }



    @Override
    void onParseTunnelFnnFailed(
        QAsnUniResID objFdn,
        QAsnGetOamStatusRsp rsp,
        VMFException e)
    {
        // The exception's own code becomes the overall result, and its message becomes the error
        // entry's description, keyed by the unparsed FDN.
        rsp.oResult.result = e.getErrorCode();
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.errCode = e.getErrorCode();
        errInfo.objName = objFdn.strFDN;
        errInfo.strOperDesc = AsnUtil.getBytes(e.getErrorMessage());
        if (rsp.oResult.errList == null)
        {
            rsp.oResult.errList = new QAsnErrInfoList();
        }
        rsp.oResult.errList.add(errInfo);
    }

}
