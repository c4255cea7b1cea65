/*
 * Answers a request for the Ethernet OAM port configuration of one port: enable flags, work mode,
 * remote loopback, maximum PDU size and loop states. handleRequestImpl reads shelf, slot and port
 * from the request's FDN string and converts the slot before the interface check. It then queries
 * the NE through createQueryEthPortInputData and TEEthServiceOAMUtil.performSubFunc with its own
 * function code. Each returned row becomes either an error entry or one QAsnEthOamPort, and the
 * reply's error code sets rsp.oReturn.result. Every path returns 0, so the outcome is carried only
 * in rsp.oReturn.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthOamPort;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnGetEthPortReq;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnGetEthPortRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.fdn.FDNUtil;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEGetEthPortHandler extends TEWNEMgrHandler {
    
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        E2ELOGGER.info("handleRequestImpl: handle QAsnGetEthPortReq begin.");
        
        QAsnGetEthPortReq req = (QAsnGetEthPortReq) qReq;
        QAsnGetEthPortRsp rsp = (QAsnGetEthPortRsp) qRsp;

        // The NE ID comes from the port index; shelf, slot and port all come from the FDN string.
        int neid = req.portIndex.neID;
        String fdnStr = TEEthServiceOAMUtil.getStr(req.portIndex.strFDN);
        int shelfID = FDNUtil.getFrameID(fdnStr);
        int slotID = FDNUtil.getSlotID(fdnStr);
        int portID = FDNUtil.getPortID(fdnStr);
        
        // Both the check and the query use the converted slot ID, not the raw FDN slot.
        slotID = TEBoardUtil.neToSlotIDNM(shelfID, slotID);
        // A non-null error ends the request with that code as the result, before any NE query and
        // with oamPortList left empty.
        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neid, slotID);
        if (errInfo != null) {
            rsp.oReturn.result = errInfo.errCode;
            return 0;
        }

        // The query row carries neid, slotid, port and a fixed isLogFlag of "0".
        Datainterface inputData = createQueryEthPortInputData(neid, slotID, portID);
        
        // 查询端口的OAM配置信息
        Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(neid, 0xF422B, inputData);

        // 3 解析返回数据
        BussinessParams bussiness = outputData.getBussinessParams();
        
        QAsnEthOamPort ethOamPort = null;
        QAsnErrInfoList errInfoList = new QAsnErrInfoList();
        // Every row in the reply is visited; only whether a row carries errors decides how it is
        // handled.
        int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams row = bussiness.getRowParams(i);

            // Only the first error of a failing row is kept, and that row adds no port entry, so
            // one reply can yield both port entries and error entries.
            if (row.getRowErrorsCount() > 0) {
            	errInfoList.add(TEEthServiceOAMUtil.convertErrorRow2AsnErrInfo(row.getRowErrors(0)));
            } else {
            	// Each successful row gets its own instance with a copy of the request's port
            	// index produced by cloneAsnUniResID.
            	ethOamPort = new QAsnEthOamPort();
                ethOamPort.portIndex = TEEthServiceOAMUtil.cloneAsnUniResID(req.portIndex);
                // oamenable, eventsupport, remoteresponse, portBlock and portEnable go through
                // convertPMEnableNE2NBI, and oamworktype goes through convertPMModeNE2NBI, so the
                // response holds converted values rather than raw NE values.
                ethOamPort.oamEnabled = TEEthServiceOAMUtil.convertPMEnableNE2NBI(TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("oamenable"))).intValue();
                ethOamPort.alarmEnabled = TEEthServiceOAMUtil.convertPMEnableNE2NBI(TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("eventsupport"))).intValue();
                ethOamPort.oamWorkMode = TEEthServiceOAMUtil.convertPMModeNE2NBI(TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("oamworktype"))).intValue();
                ethOamPort.remoteLBEnabled = TEEthServiceOAMUtil.convertPMEnableNE2NBI(TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("remoteresponse"))).intValue();
                // maxlength and circlestate are copied without any NE-to-NBI conversion, only
                // narrowed to int.
                ethOamPort.poPduMaxSize = TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("maxlength")).intValue();
                ethOamPort.poLookbackStatus = TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("circlestate")).intValue();
                // portBlock feeds poTriggerIfDownStatus and portEnable feeds poLoopDetectStatus;
                // the names on the two sides differ, so this pairing must be kept when editing.
                ethOamPort.poTriggerIfDownStatus = TEEthServiceOAMUtil.convertPMEnableNE2NBI(TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("portBlock"))).intValue();
                ethOamPort.poLoopDetectStatus = TEEthServiceOAMUtil.convertPMEnableNE2NBI(TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("portEnable"))).intValue();
                rsp.oamPortList.add(ethOamPort);
            }
        }
        
        // 0 gives result 0, 1 one fixed code, and any other value another. A non-numeric error
        // code throws NumberFormatException before the result is set.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 == errorCode) {
            rsp.oReturn.result = 0;
        } else if (1 == errorCode) {    // 部分成功
            //5 设置部分错误信息
            rsp.oReturn.result = 1090600984;
        } else {
            //5 设置错误码
            rsp.oReturn.result = 1090646033;
        }

        // 5.设置部分错误信息
        if (!errInfoList.isEmpty()) {
            // The error list is attached only when a row failed, independent of the overall error
            // code.
            rsp.oReturn.errList = errInfoList;
        }
        E2ELOGGER.info("handleRequestImpl: handle QAsnGetEthPortReq end.");
        return 0;
    }
    

    /**
     * Builds one BussinessParams with a single RowParams. For example, neID 9, slot 3 and port 1
     * give neid="9", slotid="3", port="1" and isLogFlag="0".
     */
    protected static Datainterface createQueryEthPortInputData(int neID, int slotID, int portid) {
        //1 创建NE操作数据结构
        Datainterface inputData = new Datainterface();

        // 2 组装NE操作请求数据
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);

        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);
        param = new Param("port", String.valueOf(portid));
        rowparams.addParam(param);
        param = new Param("isLogFlag", "0");
        rowparams.addParam(param);
        return inputData;
    }

}
