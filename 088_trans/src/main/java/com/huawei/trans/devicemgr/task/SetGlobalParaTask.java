/*
 * Applies the memo of a set-NE-attribute request to the device and, on failure, appends an error
 * entry to the ASN response. A null memo leaves the response untouched.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.trans.asn.base.data.configuration.AsnSetNEAttribReq;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devicemgr.devimpl.GlobalParaImpl;
import com.huawei.vmf.adapter.asn.common.AsnErrInfo;
import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;

public class SetGlobalParaTask
{

    public void execute(AsnSetNEAttribReq req, AsnErrInfoReturn rsp)
    {
        if (null != req.memo)
        {
            QAsnErrInfoReturn error = new GlobalParaImpl().setDevMemo(req.neID.intValue(), new String(req.memo));
            if (error.result != 0)
            {
                // Only the first failure sets rsp.result, so an earlier non-zero code is kept.
                if (rsp.result.intValue() == 0)
                {
                    rsp.result = BigInteger.valueOf(error.result);
                }
                AsnErrInfo asn = new AsnErrInfo();
                // Only the first returned error is copied; the object name is the NE's device name
                // read from the database.
                QAsnErrInfo qasn = (QAsnErrInfo) error.errList.get(0);
                asn.errCode = BigInteger.valueOf(qasn.errCode);
                asn.strObjName = AsnUtil.getBytes(TEDaoUtility.doQueryNeInfo(req.neID.intValue(), true).getDevName());
                asn.strOperDesc = qasn.strOperDesc;
                rsp.errList.add(asn);
            }
        }
    }
}
