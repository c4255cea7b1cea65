/*
 * Answers a batch query asking, for each circuit-pack type ID in the request, whether it supports
 * each listed function ID, and fills one response entry per type with a 1 or 0 flag per function.
 * executeTask walks the request list in order and hands each type/function pair to getCpFuncAttr.
 * getCpFuncAttr checks board attributes through the TEGenCfgDataMgr singleton or reads the default
 * port-mode list from the TECircuitPackDescription singleton. The request and the response are
 * logged around the work with different truncation sizes.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnQryCPSupportFuncByTypeIDReq;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnQryCPSupportFuncByTypeIDRsp;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnQrySupportAttr;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnSupportFuncAttr;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnSupportFuncStru;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDPortIndex_EX;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.util.List;

public class QryCPSupportFuncHandler
        extends TEAbstractTaskHandler<QAsnQryCPSupportFuncByTypeIDReq, QAsnQryCPSupportFuncByTypeIDRsp> {
    /**
     * Function IDs that can appear in a request's funcIDlist; only the ones matched in
     * getCpFuncAttr's switch can report 1.
     */
    static final int Cp_SupModifySrvType = 131073;
    static final int Cp_SupModifyPortWorkMode = 131074;
    static final int Cp_SupRTNPlusProtect = 131075;
    static final int Cp_QryRegType = 131076;
    static final int Cp_QryStartPathNo = 131077;
    static final int Cp_SupportEOW = 131078;
    static final int Cp_SupportOD = 131079;
    static final int Cp_SupportFlexGrid = 131080;

    public QryCPSupportFuncHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<Object> executeTask(QAsnQryCPSupportFuncByTypeIDReq req, QAsnQryCPSupportFuncByTypeIDRsp rsp,
            Task task) {
        getLogger().info(req.getClass().getName() + "="
                + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // The result code is set to 0 up front and nothing below changes it, so a lack of support
        // shows only as isSupport 0.
        rsp.result.result = 0;

        // Each element is cast to QAsnQrySupportAttr, and each request entry yields exactly one
        // response entry, in request order, even when its funcIDlist is empty.
        for (Object asn : req.cpTypeIDList) {
            QAsnQrySupportAttr asnReq = (QAsnQrySupportAttr) asn;
            QAsnSupportFuncStru rspCP = new QAsnSupportFuncStru();
            int cpType = asnReq.typeID;
            rspCP.typeID = cpType;

            for (Object asnfuncID : asnReq.funcIDlist) {
                int funcID = (Integer) asnfuncID;
                QAsnSupportFuncAttr rspFunc = new QAsnSupportFuncAttr();
                rspFunc.funcID = funcID;
                rspFunc.isSupport = getCpFuncAttr(cpType, funcID);
                // The NE version is echoed from the request and plays no part in the support
                // decision.
                rspFunc.neVersion = asnReq.neVersion;
                rspCP.supportFuncList.add(rspFunc);
            }
            rsp.cpSupportFuncList.add(rspCP);
        }
        getLogger().info(rsp.getClass().getName() + "="
                + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        return Result.SUCESS();
    }

    /**
     * Turns a support check into 1 or 0, and each attribute lookup passes -1 as its first
     * argument. For example, funcID 131074 gives 0 when the type's default port-mode list is null
     * or empty and 1 when it is non-empty, while an unmatched funcID such as 131079 falls to the
     * default 0.
     */
    private Integer getCpFuncAttr(int cpType, int funcID) {
        List<TESDPortIndex_EX> list;
        switch (funcID) {
            case Cp_SupModifySrvType:
                return TEGenCfgDataMgr.getInstance().isBoardSupportAttr(-1, cpType, "W32PORT_ATTR_ST_SERVICETYPE") ? 1
                        : 0;
            case Cp_SupModifyPortWorkMode:
                list = TECircuitPackDescription.getInstance().getDefaultPortModeList(cpType);
                return (list == null || list.isEmpty()) ? 0 : 1;
            case Cp_QryRegType:
                return TEGenCfgDataMgr.getInstance().isBoardSupportAttr(-1, cpType, "W32BD_ATTR_SUBBDTYPE") ? 1
                        : 0;
            case Cp_SupportFlexGrid:
                return TEGenCfgDataMgr.getInstance().isBoardSupportAttr(-1, cpType, "W32PORT_ATTR_CFG_MIDFREQ") ? 1
                        : 0;
            default:
                return 0;
        }
    }
}
