/*
 * Answers a query for one network element's IF-to-ODU port mappings by filling the caller's
 * response object in place. A capability attribute looked up by the element's ID picks the branch.
 * A supporting element gets one port entry per board mapping and result 0. Any other element gets
 * result 1 and a single error entry.
 */
package com.huawei.nglct.nemgr.rtn.mwsdn.mwport;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUBoard;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwIFPortOdu;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwIFPortOduList;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwIFPortOduRsp;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwSDNGetIFPortReq;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEQueryIFOduNCETask {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEQueryIFOduNCETask.class);

    /**
     * Error code put in the lone error entry when the element lacks the query capability.
     */
    private static final int ERR_CODE = 50000;

    /**
     * Entry point; the response is written through rsp, so callers read the result from that
     * object after this returns.
     */
    public static void onReceiveAsnNceIFOdu(AsnMwSDNGetIFPortReq req, AsnMwIFPortOduRsp rsp, Task task) {
        LOGGER.info("TEQueryIFOduNCETask start: {}", req);
        queryIFOduByNeId(req, rsp);
        LOGGER.info("TEQueryIFOduNCETask end: {}", rsp);
    }

    private static void queryIFOduByNeId(AsnMwSDNGetIFPortReq req, AsnMwIFPortOduRsp rsp) {
        int neId = req.neID;
        boolean isSupportQueryIFRFMap = TESpecialAttrMgr.getInstance()
                .isNESupport(neId, "TE_FUNC_RTN_CFG_HOPMGR", "ATTR_NE_SUPPORT_QUERY_IF_RF_MAP");
        // Both branches set rsp.result.result, so the caller always sees either success or
        // failure.
        if (isSupportQueryIFRFMap) {
            List<TEIFODUBoard> ifOduMapList = TEIFODUCommonBean.getIFODUSlotMap(neId);
            fillResData(ifOduMapList, rsp);
        } else {
            QAsnErrInfoList errInfoList = new QAsnErrInfoList();
            QAsnErrInfo errInfo = new QAsnErrInfo();
            // The failure branch never assigns portOduList, so that field keeps whatever value rsp
            // already had.
            rsp.result.result = 1;
            errInfo.errCode = ERR_CODE;
            errInfoList.add(errInfo);
            rsp.result.errList = errInfoList;
        }

        LOGGER.info("TEQueryIFOduNCETask end");
    }

    /**
     * Copies the five slot, port and path IDs of each board into a fresh entry, keeping the input
     * order.
     */
    private static void fillResData(List<TEIFODUBoard> outputData, AsnMwIFPortOduRsp rsp) {
        AsnMwIFPortOduList portOduList = new AsnMwIFPortOduList();
        for (TEIFODUBoard oduInfo : outputData) {
            AsnMwIFPortOdu portInfo = new AsnMwIFPortOdu();
            portInfo.ifSlotID = oduInfo.getIfSlotID();
            portInfo.ifPortID = oduInfo.getIfPortID();
            portInfo.oduSlotID = oduInfo.getOduSlotID();
            portInfo.oduPortID = oduInfo.getOduPortID();
            portInfo.oduPathID = oduInfo.getOduPathID();
            portOduList.add(portInfo);
        }
        // Success is reported even for an empty mapping list, which yields an empty portOduList.
        rsp.result.result = 0;
        rsp.portOduList = portOduList;
    }
}
