/*
 * Configures per-port Ethernet OAM settings on an NE. handleRequestImpl validates the NE and slot
 * taken from the first request entry. It then echoes each entry into the response and turns it
 * into a parameter row with convertAsn2RowParams. All rows are sent in one sub-function call. The
 * returned outcome code and the first error of each failed row are mapped into the response in the
 * same way the link OAM handler does.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthOamPort;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnConfigEthPortReq;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnConfigEthPortRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.fdn.FDNUtil;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Description： 配置端口OAM处理类
 */
public class TEConfigEthPortHandler extends TEWNEMgrHandler {
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

    @Override
    protected int handleRequestImpl(final FStruct qReq, final FStruct qRsp, final TaskMgr tm) {
        E2ELOGGER.info("handleRequestImpl: handle QAsnConfigEthPortReq begin.");

        QAsnConfigEthPortReq req = (QAsnConfigEthPortReq) qReq;
        QAsnConfigEthPortRsp rsp = (QAsnConfigEthPortRsp) qRsp;

        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        // Only the first entry's NE and slot are validated, so the list must not be empty, and all
        // entries are sent to that first entry's NE.
        int neid = req.oamPortList.get(0).portIndex.neID;
        String fdnStr = TEEthServiceOAMUtil.getStr(req.oamPortList.get(0).portIndex.strFDN);
        int shelfID = FDNUtil.getFrameID(fdnStr);
        int slotID = FDNUtil.getSlotID(fdnStr);
        slotID = TEBoardUtil.neToSlotIDNM(shelfID, slotID);

        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neid, slotID);
        // A failed check stops before any entry is echoed or sent, and the result holds the
        // check's error code.
        if (errInfo != null) {
            rsp.oReturn.result = errInfo.errCode;
            return 0;
        }

        // 构造数据
        for (int i = 0, len = req.oamPortList.size(); i < len; i++) {
            QAsnEthOamPort oamPort = req.oamPortList.get(i);
            rsp.oamPortList.add(oamPort);
            // Every entry yields a row, even one with only the three address parameters, and the
            // NE call below is always made.
            bussiness.addRowParams(convertAsn2RowParams(oamPort));
        }

        Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(neid, 999978, inputData);

        // 构造返回数据
        bussiness = outputData.getBussinessParams();
        QAsnErrInfoList errInfoList = new QAsnErrInfoList();
        // 添加业务错误
        for (int i = 0, len = bussiness.getRowParamsCount(); i < len; i++) {
            RowParams row = bussiness.getRowParams(i);
            if (row.getRowErrorsCount() > 0) {
                errInfoList.add(TEEthServiceOAMUtil.convertErrorRow2AsnErrInfo(row.getRowErrors(0)));
            }
        }

        // A parsed 0 maps to 0, 1 maps to 1090600984, and any other value maps to 1090646033. Text
        // that is not a number makes parseInt throw NumberFormatException.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 == errorCode) {
            rsp.oReturn.result = 0;
        } else if (1 == errorCode) {
            rsp.oReturn.result = 1090600984;
        } else {
            rsp.oReturn.result = 1090646033;
        }
        // errList is replaced only when at least one row reported an error.
        if (!errInfoList.isEmpty()) {
            rsp.oReturn.errList = errInfoList;
        }

        E2ELOGGER.info("handleRequestImpl: handle QAsnConfigEthPortReq end.");
        return 0;
    }

    /**
     * 数据转换
     * @param oamPort QAsnEthOamPort
     * @return RowParams
     */
    private RowParams convertAsn2RowParams(final QAsnEthOamPort oamPort) {
        String fdnStr = TEEthServiceOAMUtil.getStr(oamPort.portIndex.strFDN);
        int neid = oamPort.portIndex.neID;
        int shelfID = FDNUtil.getFrameID(fdnStr);
        int slotID = FDNUtil.getSlotID(fdnStr);
        int portID = FDNUtil.getPortID(fdnStr);
        slotID = TEBoardUtil.neToSlotIDNM(shelfID, slotID);

        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neid));
        row.addParam("slotid", String.valueOf(slotID));
        row.addParam("port", String.valueOf(portID));

        // oam检测使能
        if (oamPort.oamEnabled >= 0) {
            row.addParam("oamenable", TEEthServiceOAMUtil.convertPMEnableNBI2NE(BigInteger.valueOf(oamPort.oamEnabled)).toString());
        }
        // 告警使能
        if (oamPort.alarmEnabled >= 0) {
            row.addParam("eventsupport", TEEthServiceOAMUtil.convertPMEnableNBI2NE(BigInteger.valueOf(oamPort.alarmEnabled)).toString());
        }
        // oam工作模式
        if (oamPort.oamWorkMode >= 0) {
            // Work mode is converted with the mode helper, while the four enable flags above and
            // below use the enable helper.
            row.addParam("oamworktype", TEEthServiceOAMUtil.convertPMModeNBI2NE(BigInteger.valueOf(oamPort.oamWorkMode)).toString());
        }
        // 远端状态
        if (oamPort.remoteLBEnabled >= 0) {
            row.addParam("remoteresponse", TEEthServiceOAMUtil.convertPMEnableNBI2NE(BigInteger.valueOf(oamPort.remoteLBEnabled)).toString());
        }
        // 端口阻塞使能
        if (null != oamPort.poTriggerIfDownStatus && oamPort.poTriggerIfDownStatus.intValue() >= 0) {
            row.addParam("portBlock",
                TEEthServiceOAMUtil.convertPMEnableNBI2NE(BigInteger.valueOf(oamPort.poTriggerIfDownStatus.intValue())).toString());
        }
        // 环路检测使能
        if (null != oamPort.poLoopDetectStatus && oamPort.poLoopDetectStatus.intValue() >= 0) {
            row.addParam("portEnable",
                TEEthServiceOAMUtil.convertPMEnableNBI2NE(BigInteger.valueOf(oamPort.poLoopDetectStatus.intValue())).toString());
        }

        return row;
    }
}
