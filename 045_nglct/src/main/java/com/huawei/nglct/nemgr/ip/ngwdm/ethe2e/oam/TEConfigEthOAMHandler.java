/*
 * Configures Ethernet link OAM error-frame monitoring on NE ports. handleRequestImpl takes the NE
 * and slot from the first request entry and validates them. It echoes every entry into the
 * response. convertAsn2RowParams turns each entry into a parameter row, or into nothing when no
 * window and threshold pair is set. If any rows remain, they go to the NE in one sub-function
 * call. The outcome code and the first error of each failed row are then mapped into the response.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthOamInfo;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnConfigEthOAMReq;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnConfigEthOAMRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.fdn.FDNUtil;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Description： 配置链路OAM处理类
 */
public class TEConfigEthOAMHandler extends TEWNEMgrHandler {
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    
    @Override
    protected int handleRequestImpl(final FStruct qReq, final FStruct qRsp, final TaskMgr tm) {
        E2ELOGGER.info("handleRequestImpl: handle QAsnConfigEthOAMReq begin.");
        
        QAsnConfigEthOAMReq oamReq = (QAsnConfigEthOAMReq) qReq;
        QAsnConfigEthOAMRsp oamRsp = (QAsnConfigEthOAMRsp) qRsp;
        
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        
        // At least one entry is required: the NE and slot that are checked come only from the
        // first entry, and later entries are not checked on their own.
        int neid = oamReq.oamInfoList.get(0).portIndex.neID;
        String fdnStr = TEEthServiceOAMUtil.getStr(oamReq.oamInfoList.get(0).portIndex.strFDN);
        int shelfID = FDNUtil.getFrameID(fdnStr);
        int slotID = FDNUtil.getSlotID(fdnStr);
        slotID = TEBoardUtil.neToSlotIDNM(shelfID, slotID);
        
        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neid, slotID);
        // When the check fails, its error code becomes the result and no entry is echoed or sent.
        if (errInfo != null) {
            oamRsp.oReturn.result = errInfo.errCode;
            return 0;
        }
        
        // 构造数据
        for (int i = 0, len = oamReq.oamInfoList.size(); i < len; i++) {
            QAsnEthOamInfo oamInfo = oamReq.oamInfoList.get(i);
            
            // The same object is added to the response just below, so the response also carries
            // this field as an empty array.
            oamInfo.errorFrameSignalPeriodicMonitorThreshold = new byte[0];
            oamRsp.oamInfoList.add(oamInfo);
            
            RowParams row = convertAsn2RowParams(oamInfo);
            if (row != null) {
                bussiness.addRowParams(row);
            }
        }
        
        // When no entry had a usable pair, there is nothing to send, so the NE call is skipped and
        // success is reported.
        if (bussiness.getRowParamsCount() == 0) {
            oamRsp.oReturn.result = 0;
            E2ELOGGER.info("handleRequestImpl: handle QAsnConfigEthOAMReq end.");
            return 0;
        }
        
        Datainterface oamOutputData = TEEthServiceOAMUtil.performSubFunc(neid, 2143035, inputData);
        
        bussiness = oamOutputData.getBussinessParams();
        QAsnErrInfoList errInfoList = new QAsnErrInfoList();
        // 添加业务错误
        for (int i = 0, len = bussiness.getRowParamsCount(); i < len; i++) {
            RowParams row = bussiness.getRowParams(i);
            if (row.getRowErrorsCount() > 0) {
                errInfoList.add(TEEthServiceOAMUtil.convertErrorRow2AsnErrInfo(row.getRowErrors(0)));
            }
        }
        
        // The outcome code arrives as a string; text that is not a number makes parseInt throw
        // NumberFormatException. A parsed 0 maps to 0, 1 maps to 1090600984, and any other value
        // maps to 1090646033.
        int errorCode = Integer.parseInt(oamOutputData.getErrorMessage().getErrorcode());
        if (0 == errorCode) {
            oamRsp.oReturn.result = 0;
        } else if (1 == errorCode) {
            oamRsp.oReturn.result = 1090600984;
        } else {
            oamRsp.oReturn.result = 1090646033;
        }
        // errList is replaced only when some row failed; otherwise it keeps its existing value.
        if (!errInfoList.isEmpty()) {
            oamRsp.oReturn.errList = errInfoList;
        }
        
        E2ELOGGER.info("handleRequestImpl: handle QAsnConfigEthOAMReq end.");
        return 0;
    }
    
    /**
     * 数据转换
     * @param oamInfo QAsnEthOamInfo
     * @return RowParams
     */
    private RowParams convertAsn2RowParams(final QAsnEthOamInfo oamInfo) {
        int neid = oamInfo.portIndex.neID;
        String fdnStr = TEEthServiceOAMUtil.getStr(oamInfo.portIndex.strFDN);
        int shelfID = FDNUtil.getFrameID(fdnStr);
        int slotID = FDNUtil.getSlotID(fdnStr);
        int portID = FDNUtil.getPortID(fdnStr);
        slotID = TEBoardUtil.neToSlotIDNM(shelfID, slotID);
        
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neid));
        row.addParam("slotid", String.valueOf(slotID));
        row.addParam("port", String.valueOf(portID));
        
        // A pair is sent only when both window and threshold are non-negative. For example, window
        // 10 with threshold -1 leaves out both parameters of that pair.
        if (oamInfo.errorFrameMonitorWindow >= 0 && oamInfo.errorFrameMonitorThreshold >= 0) {
            row.addParam("errormonitor", String.valueOf(oamInfo.errorFrameMonitorWindow));
            row.addParam("errormonitorrange", String.valueOf(oamInfo.errorFrameMonitorThreshold));
        }
        
        if (oamInfo.errorFrameSecondWindow >= 0 && oamInfo.errorFrameSecondThreshold >= 0) {
            row.addParam("errormonitorsecond", String.valueOf(oamInfo.errorFrameSecondWindow));
            row.addParam("errormonitorsecondrange", String.valueOf(oamInfo.errorFrameSecondThreshold));
        }
        
        if (oamInfo.errorFramePeriodWindow >= 0 && oamInfo.errorFramePeriodThreshold >= 0) {
            row.addParam("errormonitorperiod", String.valueOf(oamInfo.errorFramePeriodWindow));
            row.addParam("errormonitorperiodrange", String.valueOf(oamInfo.errorFramePeriodThreshold));
        }
        
        // Only neid, slotid and port were added, so no pair qualified. Returning null makes the
        // caller leave this entry out of the NE call.
        if (row.getParamCount() <= 3) {
            return null;
        }

        return row;
    }

}
