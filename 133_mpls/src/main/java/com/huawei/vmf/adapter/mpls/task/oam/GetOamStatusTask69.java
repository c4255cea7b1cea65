/*
 * Builds the reply to a tunnel OAM info query on top of a base class by overriding its hooks:
 * where the keys come from, how a key that fails to parse is reported, how parsed tunnels are
 * encoded and how the overall result is set. A tunnel with no error code in the transaction
 * context becomes one info entry with deploy, alarm and running status. A tunnel with an error
 * code is reported in the result's error list instead. executeTask starts the result at 0 and
 * passes the request to the inherited executeTaskImpl.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOAMInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.task.IQueryTunnelOamDetailByFDNTaskExtPoint;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;

import java.util.Collection;

public class GetOamStatusTask69 extends AbstractGetOamStatusTask69<QAsnQueryOAMInfoReq, QAsnQueryOAMInfoRsp> implements
        IQueryTunnelOamDetailByFDNTaskExtPoint
{
    /**
     * Running-status codes for the reply, chosen by availability and by whether an alarm status is
     * present.
     */
    private static final int EML_NE_OAM_RUN_AVILIABLE = 1;

    private static final int EML_NE_OAM_RUN_DEFECT_AVILIABLE = 2;

    private static final int EML_NE_OAM_RUN_DEFECT_NONAVILIABLE = 3;

    private static final int EML_NE_OAM_RUN_NONAVILIABLE = 4;

    @Override
    protected void executeTask(QAsnQueryOAMInfoReq req, QAsnQueryOAMInfoRsp rsp, Task task)
    {
        // Preset to success; the hooks may later overwrite it with the failure code.
        rsp.oResult.result = 0;

        executeTaskImpl(req, rsp);
    }

    /**
     * A nonzero context error code sets the reply result to the fixed failure code and adds an
     * error record naming the tunnel's FDN to errList, which is created on first use. Such a
     * tunnel gets no info entry. Otherwise, for example, an available tunnel with an alarm status
     * gets running status 2, and an unavailable one without it gets 4.
     */
    @Override
    void encode(Collection<MplsOamTunnelExt> oamKeys, QAsnQueryOAMInfoRsp rsp, Context cxt)
    {
        for (MplsOamTunnelExt oam : oamKeys)
        {

            QAsnTunnelOAMInfo ret = newQAsnTunnelOAMInfo();
            ret.oOAMKey = getTunnelFdn(oam);
            ret.poOperResult = new QAsnErrInfo();
            int err = cxt.getMoErrorCode(oam);
            ret.poOperResult.errCode = err;
            if (0 != err)
            {
                rsp.oResult.result = 1107499878;
                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.errCode = err;
                errInfo.strOperDesc = AsnUtil.getBytes("");
                errInfo.objName = getTunnelFdn(oam).strFDN;

                if (rsp.oResult.errList == null)
                {

                    rsp.oResult.errList = new QAsnErrInfoList();
                }
                rsp.oResult.errList.add(errInfo);
                continue;
            }

            ret.poIDeployStatus = oam.getDeployStatus();
            ret.poIAlarmStatus = getOamAlarmStatus(oam);
            // Any non-null alarm status counts as a defect, whatever its value.
            boolean hasDefectType = null != ret.poIAlarmStatus;
            // Any other state, null included, takes the non-available branch.
            if (MplsOamTunnelExt.AVAILABLE_STATE_ENUM.AVAILABLE.equals(oam.getAvailableState()))
            {
                if (hasDefectType)
                {
                    ret.poIRunStatus = EML_NE_OAM_RUN_DEFECT_AVILIABLE;
                }
                else
                {
                    ret.poIRunStatus = EML_NE_OAM_RUN_AVILIABLE;
                }
            }
            else
            {
                if (hasDefectType)
                {
                    ret.poIRunStatus = EML_NE_OAM_RUN_DEFECT_NONAVILIABLE;
                }
                else
                {
                    ret.poIRunStatus = EML_NE_OAM_RUN_NONAVILIABLE;
                }
            }

            ret.poOperResult.errCode = cxt.getMoErrorCode(oam);
            ret.poOperResult.objName = ret.oOAMKey.strFDN;

            rsp.lstTunnelOAMInfo.add(ret);
        }
    }

    @Override
    void encodeResult(boolean hasParseFdnFailed, QAsnQueryOAMInfoRsp rsp)
    {
        // Depends only on the flag: the fixed failure code when it is set, otherwise 0.
        rsp.oResult.result = hasParseFdnFailed ? 1107499878 : 0;
    }

    @Override
    Collection<Object> getTunnelKeysFromReq(QAsnQueryOAMInfoReq req)
    {
        return req.lstTunnelOAMKey;
    }

    /**
     * Unlike an encode error, a key that fails to parse still gets an info entry, carrying the
     * exception's code and message and the key's FDN.
     */
    @Override
    void onParseTunnelFnnFailed(QAsnUniResID fdn, QAsnQueryOAMInfoRsp rsp, VMFException e)
    {
        QAsnTunnelOAMInfo ret = newQAsnTunnelOAMInfo();

        ret.oOAMKey = fdn;

        ret.poOperResult = new QAsnErrInfo();
        ret.poOperResult.errCode = e.getErrorCode();
        ret.poOperResult.strOperDesc = AsnUtil.getBytes(e.getErrorMessage());
        ret.poOperResult.objName = fdn.strFDN;

        rsp.lstTunnelOAMInfo.add(ret);
    }

}
