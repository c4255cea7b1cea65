package com.huawei.nglct.nemgr.otn.handler.prbs;

import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_sdh_prbtest.QAsnStartPRBSTestReq;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.trans.basemoadapter.mo.TETransPort;

public class TEStopPRBSHandler extends TEAbstractDoPRBSHandler
{
    public final static int TECMDCODE_NGWDM_PRBS_TESTSTART = 2106547;
    
    public final static int TECMDCODE_NGWDM_PRBS_TESTSTOP = 2106548;
    
    public TEStopPRBSHandler(int cmdcode)
    {
        super(cmdcode);
    }

    /**
     * @see com.huawei.nglct.nemgr.otn.handler.prbs.TEAbstractDoPRBSHandler#sendToNESVCProc(com.huawei.network.qasn.m_q_sdh_prbtest.QAsnStartPRBSTestReq, com.huawei.network.qasn.m_q_common.QAsnSingleReturn)
     */
    @Override
    protected Result<TETransPort> sendToNESVCProc(QAsnStartPRBSTestReq req, QAsnSingleReturn rsp)
    {
        TEProcID procID = new TEProcID('\u0fc9', '\u0001');
        int errcode = TEASN1CommMgr.sendCommand(procID, req, rsp, 2621530);
        getLogger().info(
        rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
        
        if (errcode != 0)
        {
            return new Result<TETransPort>(errcode);
        }
        
        if (rsp.retCode != null)
        {
            errcode = rsp.retCode.intValue();
        }
        return new Result<TETransPort>(errcode);
    }

    /**
     * @see com.huawei.nglct.nemgr.otn.handler.prbs.TEAbstractDoPRBSHandler#getSfid()
     */
    @Override
    protected int getSfid()
    {
        return TECMDCODE_NGWDM_PRBS_TESTSTOP;
    }
}
