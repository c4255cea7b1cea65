/*
 * Answers a request for the Ethernet OAM error-frame monitoring settings of one port on a network
 * element. handleRequestImpl reads shelf, slot and port from the request's FDN string and converts
 * the slot with the shelf ID. It then runs an interface check and builds a one-row query with
 * createQueryEthOAMInputData, which it sends through TEEthServiceOAMUtil.performSubFunc. Each
 * returned row adds either an error entry or one QAsnEthOamInfo to the response, and the reply's
 * error code picks the overall result. Every path returns 0, so callers must read the outcome from
 * rsp.oReturn.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthOamInfo;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnGetEthOAMReq;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnGetEthOAMRsp;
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

public class TEGetEthOAMHandler extends TEWNEMgrHandler {
    
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        E2ELOGGER.info("handleRequestImpl: handle QAsnGetEthOAMReq begin.");
        
        QAsnGetEthOAMReq req = (QAsnGetEthOAMReq) qReq;
        QAsnGetEthOAMRsp rsp = (QAsnGetEthOAMRsp) qRsp;
		

        // The NE ID comes straight from the port index, while shelf, slot and port are all taken
        // from the FDN string, not from separate request fields.
        int neid = req.portIndex.neID;
        String fdnStr = TEEthServiceOAMUtil.getStr(req.portIndex.strFDN);
        int shelfID = FDNUtil.getFrameID(fdnStr);
        int slotID = FDNUtil.getSlotID(fdnStr);
        int portID = FDNUtil.getPortID(fdnStr);
        
        // The converted slot ID, not the raw FDN slot, is what both the check and the query below
        // receive.
        slotID = TEBoardUtil.neToSlotIDNM(shelfID, slotID);
        // A non-null error ends the request here with that error code as the result; no query is
        // sent and oamInfoList stays empty.
        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neid, slotID);
        if (errInfo != null) {
            rsp.oReturn.result = errInfo.errCode;
            return 0;
        }

        // The query row carries neid, slotid and port as strings, plus isLogFlag "0".
        Datainterface inputData = createQueryEthOAMInputData(neid, slotID, portID);
        
        // 查询端口的OAM信息
        Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(neid, 0x20B33C, inputData);

        // 3 解析返回数据
        BussinessParams bussiness = outputData.getBussinessParams();
        // Returning here leaves rsp.oReturn.result and oamInfoList as they were before the query.
        if (bussiness == null) {
            E2ELOGGER.info("handleRequestImpl: handle QAsnGetEthOAMReq break,bussiness is null.");
            return 0;
        }
        
        // Reassigned for each successful row, and each instance is added to the list, so after the
        // loop only the list holds the results.
        QAsnEthOamInfo ethOam = null;
        QAsnErrInfoList errInfoList = new QAsnErrInfoList();
        int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams row = bussiness.getRowParams(i);

            // Only the first error of a failing row is converted, and such a row adds nothing to
            // oamInfoList. For example, three rows with errors only in the middle one give two OAM
            // entries and one error entry.
            if (row.getRowErrorsCount() > 0) {
            	errInfoList.add(TEEthServiceOAMUtil.convertErrorRow2AsnErrInfo(row.getRowErrors(0)));
            } else {
                ethOam = new QAsnEthOamInfo();
                // The periodic-monitor threshold is not read from the row; it is always sent back
                // as an empty byte array.
                ethOam.errorFrameSignalPeriodicMonitorThreshold = new byte[0];
                ethOam.portIndex = TEEthServiceOAMUtil.cloneAsnUniResID(req.portIndex);
                // Each window and threshold value is read by its NE param name, converted, and
                // narrowed to int with intValue().
                ethOam.errorFrameMonitorWindow = TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("errormonitor")).intValue();
                ethOam.errorFrameMonitorThreshold = TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("errormonitorrange")).intValue();
                ethOam.errorFramePeriodWindow = TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("errormonitorperiod")).intValue();
                ethOam.errorFramePeriodThreshold = TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("errormonitorperiodrange")).intValue();
                ethOam.errorFrameSecondWindow = TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("errormonitorsecond")).intValue();
                ethOam.errorFrameSecondThreshold = TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("errormonitorsecondrange")).intValue();
                rsp.oamInfoList.add(ethOam);
            }
        }
        
        // 0 maps to result 0, 1 to one fixed code, and any other value to another. A non-numeric
        // error code makes parseInt throw NumberFormatException before any result is set.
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
            // errList is attached only when at least one row reported an error, whatever the
            // overall error code was.
            rsp.oReturn.errList = errInfoList;
        }
        E2ELOGGER.info("handleRequestImpl: handle QAsnGetEthOAMReq end.");
        return 0;
    }
    

    /**
     * Builds the NE query as one BussinessParams holding a single RowParams with four string
     * params. For example, neID 9, slot 3 and port 1 give neid="9", slotid="3", port="1" and
     * isLogFlag="0".
     */
    protected static Datainterface createQueryEthOAMInputData(int neID, int slotID, int portid) {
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
