/*
 * Answers a monitoring-parameter port query for one NE by listing the OTN ports on boards that are
 * not flagged with ATTR_NOT_SUPPORT_API_MONPARA. Boards come from the MO service by NE ID and
 * ports by slot. Each qualifying port becomes one AsnSinglePortEx in the response, which always
 * reports success and echoes the request's pairID.
 */
package com.huawei.nglct.nemgr.otn.handler.portinfo;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.TETransMOServiceImpl;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.common.util.TEPortUtil;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ipa.AsnGetMonParaReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ipa.AsnGetMonParaRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ipa.AsnSinglePortEx;

import java.math.BigInteger;
import java.util.List;

public class TEGetIPAPortInfoHandler extends TEAbstractTaskHandler<AsnGetMonParaReq, AsnGetMonParaRsp> {

    /**
      * 构造器
     * @param cmdcode 命令码
     */
    public TEGetIPAPortInfoHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnGetMonParaReq req, AsnGetMonParaRsp rsp, Task task) {
        int neid = req.neID.intValue();
        Result<List<TETransBoard>> boardResult = TETransMOServiceImpl.getInstance().getBoardByNe(neid);
        List<TETransBoard> boartList = boardResult.getResultObj();
        for (TETransBoard board : boartList) {
            Result<List<TETransPort>> portResult = TETransMOServiceImpl.getInstance().getPortBySlot(board);
            List<TETransPort> portList = portResult.getResultObj();
            // The flag depends on board type, so it is computed once per board; a true value means
            // none of that board's ports are listed.
            boolean isNotSupportIPA = TESpecialAttrMgr.getInstance().isCPSupportByType(board.getType(), "TE_FUNC_CFG_WDM_UNIT",
                    "ATTR_NOT_SUPPORT_API_MONPARA");
            for (TETransPort port : portList) {
                // Only ports whose type TEPortUtil recognises as OTN are candidates.
                if (TEPortUtil.isOtnPort(port.getPortType())) {
                    if (!isNotSupportIPA) {
                        
                        // Each entry carries NE ID, board type, slot ID and port ID, all as
                        // BigInteger.
                        AsnSinglePortEx availablePort = new AsnSinglePortEx();
                        availablePort.neID = BigInteger.valueOf(neid);
                        availablePort.boardType = BigInteger.valueOf(board.getType());
                        availablePort.slotID = BigInteger.valueOf(board.getSlotid());
                        availablePort.portID = BigInteger.valueOf(port.getPortid());
                        rsp.availableMonParaList.add(availablePort);
                    }
                }
            }
        }
        // Success and return code 0 are set however many ports were found, so an empty list is
        // still a successful answer.
        rsp.pairID = req.pairID;
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0L);
        return Result.SUCESS();
    }
}
