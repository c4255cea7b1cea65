/*
 * Answers a batch query asking which functions each NE type supports, using fixed answers rather
 * than any device lookup. executeTask keeps only request entries whose type ID is one of six
 * hard-coded values. For each function ID of a kept entry it calls getNeFuncAttr, which decides
 * from the function ID alone.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnQryNESupportFuncByTypeIDReq;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnQryNESupportFuncByTypeIDRsp;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnQrySupportAttr;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnSupportFuncAttr;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnSupportFuncStru;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

public class QryNESupportFuncHandler
        extends TEAbstractTaskHandler<QAsnQryNESupportFuncByTypeIDReq, QAsnQryNESupportFuncByTypeIDRsp> {
    static final int Ne_IsSingleFrame = 1;
    static final int Ne_SupportOnTopo = 2;
    static final int Ne_SupportRTN = 3;
    static final int Ne_SupportEAPE = 4;
    static final int Ne_IsNA = 5;
    static final int Ne_QryNeType = 6;
    static final int Ne_SupportEOW = 7;
    static final int Ne_SupportOD = 8;
    static final int Ne_SupportOsnr = 9;
    static final int Ne_SupportPacketSrv = 11;

    public QryNESupportFuncHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<Object> executeTask(QAsnQryNESupportFuncByTypeIDReq req, QAsnQryNESupportFuncByTypeIDRsp rsp,
            Task task) {
        // The overall result is set to 0 no matter how many entries are skipped below.
        rsp.result.result = 0;
        for (Object asn : req.neTypeIDList) {
            QAsnQrySupportAttr asnReq = (QAsnQrySupportAttr) asn;
            QAsnSupportFuncStru rspNe = new QAsnSupportFuncStru();
            int neType = asnReq.typeID;
            rspNe.typeID = neType;

            // An entry whose type is not listed is skipped by continue before it is added, so the
            // response list can be shorter than the request list and entries line up by typeID,
            // not by position.
            switch (neType) {
                case 1915:
                case 1907:
                case 1992:
                case 1993:
                case 1921:
                case 1922:
                    break;
                default:
                    continue;
            }
            for (Object asnfuncID : asnReq.funcIDlist) {
                int funcID = (Integer) asnfuncID;
                QAsnSupportFuncAttr rspFunc = new QAsnSupportFuncAttr();
                rspFunc.funcID = funcID;
                // neVersion is copied before getNeFuncAttr runs, but the lookup reads only funcID.
                rspFunc.neVersion = asnReq.neVersion;
                rspFunc.isSupport = getNeFuncAttr(rspFunc);
                rspNe.supportFuncList.add(rspFunc);
            }
            rsp.neSupportFuncList.add(rspNe);
        }
        return Result.SUCESS();
    }

    /**
     * Returns 1 for function IDs 1, 2 and 11 and 0 for any other; for example, funcID 9 yields 0
     * for every accepted NE type.
     */
    private Integer getNeFuncAttr(QAsnSupportFuncAttr rspFunc) {
        switch (rspFunc.funcID) {
            case Ne_IsSingleFrame:
                return 1;
            case Ne_SupportOnTopo:
                return 1;
            case Ne_SupportPacketSrv:
                return 1;
            default:
                return 0;
        }
    }
}
