/*
 * Reuses the whole bridge info query flow of TEE2EGetAllVBInfoHandler, but its handlerQueryResult
 * override returns only the stored records whose bridge ID equals the requested vbID.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVBInfoRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnVBIndex;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;

import java.util.List;

/**
 * 以太虚桥信息查询
 */
public class TEE2EGetVBInfoHandler extends TEE2EGetAllVBInfoHandler {


    /**
     * If no record matches, nothing is added for that index and no error is recorded.
     */
    @Override
    protected void handlerQueryResult(QAsnVBIndex vbIndex, List<TEEtherBridgeMOPO> vbMOList, QAsnGetAllVBInfoRsp rsp) {
        for (TEEtherBridgeMOPO vbMO : vbMOList) {
            if (vbMO.getVBID() == vbIndex.vbID) {
                rsp.vbInfoList.add(TEE2EVBUtil.convertPOVBToAsnVB(vbIndex.neID, vbIndex.slotID, vbMO));
            }
        }
    }

}
